/*
 * Wires the views of Activity_TraderInfo's layout into the activity's fields and routes their
 * clicks back to it, then undoes all of that in unbind. The constructor looks up each view under a
 * root view and casts it to the field's declared type. For clickable views it installs a listener
 * that forwards to the activity's shared onClick or onListItemClick, and it also keeps that view
 * in one of this object's own fields. unbind may run once; afterwards the activity's view fields
 * are null and every listener installed here has been removed.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_TraderInfo_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind tells that it already
   * ran.
   */
  private Activity_TraderInfo target;

  /**
   * Each ...ClickView field keeps a view that received a listener so unbind can detach it. Eight
   * of them (layoutHead, layoutCart, the four viewGoods sides, btnSelspec, layoutCenter) have no
   * matching activity field, so these are the only references kept to them.
   */
  private View btnBarLeftClickView;

  private View listLeftClickView;

  private View viewBackClickView;

  private View layoutClearClickView;

  private View btnSettlementClickView;

  private View btnAddcartClickView;

  private View gridClickView;

  private View listActiveClickView;

  private View layoutActiveClickView;

  private View layoutHeadClickView;

  private View layoutCartClickView;

  private View viewGoodsTopClickView;

  private View viewGoodsLeftClickView;

  private View viewGoodsRightClickView;

  private View viewGoodsBottomClickView;

  private View btnSelspecClickView;

  private View layoutCenterClickView;

  @UiThread
  public Activity_TraderInfo_ViewBinding(Activity_TraderInfo target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // are found; the activity must have called setContentView first, or every required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_TraderInfo_ViewBinding(final Activity_TraderInfo target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, and the
    // quoted description names what needed the view; castView then throws if the view is not of
    // the field's type.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    // Kept so unbind can clear this listener later.
    btnBarLeftClickView = view;
    // The debouncing listener ignores a click that comes in while an earlier one is still being
    // handled. Every plain-click view in this class forwards to the same target.onClick, so that
    // method has to tell the source apart, for example by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views: findRequiredViewAsType does the lookup and the cast in one call,
    // installs no listener and keeps no copy in this object.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lblName'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.lblTips1 = Utils.findRequiredViewAsType(source, R.id.lbl_tips1, "field 'lblTips1'", TextView.class);
    target.lblTips2 = Utils.findRequiredViewAsType(source, R.id.lbl_tips2, "field 'lblTips2'", TextView.class);
    target.lblNotice = Utils.findRequiredViewAsType(source, R.id.lbl_notice, "field 'lblNotice'", TextView.class);
    target.lblTagReduce = Utils.findRequiredViewAsType(source, R.id.lbl_tag_reduce, "field 'lblTagReduce'", TextView.class);
    // listLeft, grid and listActive all forward item clicks to the single onListItemClick, which
    // gets the AdapterView in p0 to know which one fired, the row position in p2 and the adapter's
    // row id in p3.
    view = Utils.findRequiredView(source, R.id.list_left, "field 'listLeft' and method 'onListItemClick'");
    target.listLeft = Utils.castView(view, R.id.list_left, "field 'listLeft'", ListView.class);
    listLeftClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onListItemClick(p0, p1, p2, p3);
      }
    });
    // Bound without a listener, so none of listRight's clicks pass through this class.
    target.listRight = Utils.findRequiredViewAsType(source, R.id.list_right, "field 'listRight'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack' and method 'onClick'");
    // Assigned without a cast, so the activity's field takes a plain View; only the click listener
    // depends on it.
    target.viewBack = view;
    viewBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear, "field 'layoutClear' and method 'onClick'");
    target.layoutClear = Utils.castView(view, R.id.layout_clear, "field 'layoutClear'", LinearLayout.class);
    layoutClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listSel = Utils.findRequiredViewAsType(source, R.id.list_sel, "field 'listSel'", ListView.class);
    target.layoutSel = Utils.findRequiredViewAsType(source, R.id.layout_sel, "field 'layoutSel'", LinearLayout.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lbl_amount, "field 'lblAmount'", TextView.class);
    target.lblCutlerycost = Utils.findRequiredViewAsType(source, R.id.lbl_cutlerycost, "field 'lblCutlerycost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_settlement, "field 'btnSettlement' and method 'onClick'");
    target.btnSettlement = Utils.castView(view, R.id.btn_settlement, "field 'btnSettlement'", Button.class);
    btnSettlementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgGoodspic = Utils.findRequiredViewAsType(source, R.id.img_goodspic, "field 'imgGoodspic'", ImageView.class);
    target.lblGoodsname = Utils.findRequiredViewAsType(source, R.id.lbl_goodsname, "field 'lblGoodsname'", TextView.class);
    target.lblEvaluate = Utils.findRequiredViewAsType(source, R.id.lbl_evaluate, "field 'lblEvaluate'", TextView.class);
    target.lblSalenum = Utils.findRequiredViewAsType(source, R.id.lbl_salenum, "field 'lblSalenum'", TextView.class);
    target.lblPrice = Utils.findRequiredViewAsType(source, R.id.lbl_price, "field 'lblPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_addcart, "field 'btnAddcart' and method 'onClick'");
    target.btnAddcart = Utils.castView(view, R.id.btn_addcart, "field 'btnAddcart'", Button.class);
    btnAddcartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutGoods = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'layoutGoods'", LinearLayout.class);
    target.layoutGoodsPic = Utils.findRequiredViewAsType(source, R.id.layout_goods_pic, "field 'layoutGoodsPic'", LinearLayout.class);
    target.layoutSpec = Utils.findRequiredViewAsType(source, R.id.layout_spec, "field 'layoutSpec'", LinearLayout.class);
    target.lblGoodsName2 = Utils.findRequiredViewAsType(source, R.id.lbl_goodsname2, "field 'lblGoodsName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grid, "field 'grid' and method 'onListItemClick'");
    target.grid = Utils.castView(view, R.id.grid, "field 'grid'", GridView.class);
    gridClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onListItemClick(p0, p1, p2, p3);
      }
    });
    // Bound from R.id.lbl_cutleryCost, a different id from the lblCutlerycost field bound earlier
    // from R.id.lbl_cutlerycost, so the layout must contain both views.
    target.lblCutleryCost = Utils.findRequiredViewAsType(source, R.id.lbl_cutleryCost, "field 'lblCutleryCost'", TextView.class);
    target.lblPrice2 = Utils.findRequiredViewAsType(source, R.id.lbl_price2, "field 'lblPrice2'", TextView.class);
    target.lblBadgeView = Utils.findRequiredViewAsType(source, R.id.lbl_badgeView, "field 'lblBadgeView'", TextView.class);
    target.lblActiveflag = Utils.findRequiredViewAsType(source, R.id.lbl_activeflag, "field 'lblActiveflag'", TextView.class);
    target.lblReduceCount = Utils.findRequiredViewAsType(source, R.id.lbl_reduce_count, "field 'lblReduceCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list_active, "field 'listActive' and method 'onListItemClick'");
    target.listActive = Utils.castView(view, R.id.list_active, "field 'listActive'", ListView.class);
    listActiveClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onListItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_active, "field 'layoutActive' and method 'onClick'");
    target.layoutActive = Utils.castView(view, R.id.layout_active, "field 'layoutActive'", LinearLayout.class);
    layoutActiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblDeliverycost = Utils.findRequiredViewAsType(source, R.id.lbl_deliverycost, "field 'lblDeliverycost'", TextView.class);
    // From here on views are bound only for click handling. The description names just the method
    // because the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.layout_head, "method 'onClick'");
    layoutHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cart, "method 'onClick'");
    layoutCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_goods_top, "method 'onClick'");
    viewGoodsTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_goods_left, "method 'onClick'");
    viewGoodsLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_goods_right, "method 'onClick'");
    viewGoodsRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_goods_bottom, "method 'onClick'");
    viewGoodsBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_selspec, "method 'onClick'");
    btnSelspecClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding; once the constructor returns, every plain-click view in this class forwards to
    // the same onClick.
    view = Utils.findRequiredView(source, R.id.layout_center, "method 'onClick'");
    layoutCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_TraderInfo target = this.target;
    // Because target is nulled on the next line, any second call to unbind lands on this check and
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity view field so the activity stops referencing the view hierarchy; code
    // that reads these fields after unbind gets null.
    target.btnBarLeft = null;
    target.title = null;
    target.imgHead = null;
    target.lblName = null;
    target.ratingbar = null;
    target.lblTips1 = null;
    target.lblTips2 = null;
    target.lblNotice = null;
    target.lblTagReduce = null;
    target.listLeft = null;
    target.listRight = null;
    target.viewBack = null;
    target.layoutClear = null;
    target.listSel = null;
    target.layoutSel = null;
    target.lblAmount = null;
    target.lblCutlerycost = null;
    target.btnSettlement = null;
    target.imgGoodspic = null;
    target.lblGoodsname = null;
    target.lblEvaluate = null;
    target.lblSalenum = null;
    target.lblPrice = null;
    target.btnAddcart = null;
    target.layoutGoods = null;
    target.layoutGoodsPic = null;
    target.layoutSpec = null;
    target.lblGoodsName2 = null;
    target.grid = null;
    target.lblCutleryCost = null;
    target.lblPrice2 = null;
    target.lblBadgeView = null;
    target.lblActiveflag = null;
    target.lblReduceCount = null;
    target.listActive = null;
    target.layoutActive = null;
    target.lblDeliverycost = null;

    // Listeners are removed in the same order they were added; a plain-click view gets a null
    // OnClickListener, and then the kept reference is dropped.
    btnBarLeftClickView.setOnClickListener(null);
    btnBarLeftClickView = null;
    ((AdapterView<?>) listLeftClickView).setOnItemClickListener(null);
    listLeftClickView = null;
    viewBackClickView.setOnClickListener(null);
    viewBackClickView = null;
    layoutClearClickView.setOnClickListener(null);
    layoutClearClickView = null;
    btnSettlementClickView.setOnClickListener(null);
    btnSettlementClickView = null;
    btnAddcartClickView.setOnClickListener(null);
    btnAddcartClickView = null;
    ((AdapterView<?>) gridClickView).setOnItemClickListener(null);
    gridClickView = null;
    ((AdapterView<?>) listActiveClickView).setOnItemClickListener(null);
    listActiveClickView = null;
    layoutActiveClickView.setOnClickListener(null);
    layoutActiveClickView = null;
    layoutHeadClickView.setOnClickListener(null);
    layoutHeadClickView = null;
    layoutCartClickView.setOnClickListener(null);
    layoutCartClickView = null;
    viewGoodsTopClickView.setOnClickListener(null);
    viewGoodsTopClickView = null;
    viewGoodsLeftClickView.setOnClickListener(null);
    viewGoodsLeftClickView = null;
    viewGoodsRightClickView.setOnClickListener(null);
    viewGoodsRightClickView = null;
    viewGoodsBottomClickView.setOnClickListener(null);
    viewGoodsBottomClickView = null;
    btnSelspecClickView.setOnClickListener(null);
    btnSelspecClickView = null;
    layoutCenterClickView.setOnClickListener(null);
    layoutCenterClickView = null;
  }
}
