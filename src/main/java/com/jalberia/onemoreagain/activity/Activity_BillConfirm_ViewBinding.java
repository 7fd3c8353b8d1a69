/*
 * Connects the fields and handlers of Activity_BillConfirm to its layout, and detaches them in
 * unbind. The constructor binds thirteen view fields, most by a plain typed lookup. It also
 * installs click forwarding: the back button, the address layout, the pay button and view_back all
 * call the activity's single onClick, each passing the clicked view. Item taps on list_right call
 * onListItemClick with the row position. The other two lists, list and list_left, get no listeners
 * here. Every view that received a listener is also stored in a field, so unbind can clear that
 * listener.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_BillConfirm_ViewBinding implements Unbinder {
  private Activity_BillConfirm target;

  private View btnBarLeftClickView;
  private View listRightClickView;
  private View layoutAddressClickView;
  private View btnPayClickView;
  private View viewBackClickView;

  @UiThread
  public Activity_BillConfirm_ViewBinding(Activity_BillConfirm target) {
    // Defaults the lookup root to the decor view, which holds the layout only after setContentView
    // has run.
    this(target,target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_BillConfirm_ViewBinding(final Activity_BillConfirm target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, stops binding with an exception naming the field
    // and method, so the layout and the activity's fields must agree.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lblAddress = Utils.findRequiredViewAsType(source, R.id.lbl_address, "field 'lblAddress'", TextView.class);
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lblName'", TextView.class);
    target.lblPhone = Utils.findRequiredViewAsType(source, R.id.lbl_phone, "field 'lblPhone'", TextView.class);
    // Bound as ExpandableListView, so the activity's list field must have that type or a
    // supertype.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lbl_amount, "field 'lblAmount'", TextView.class);
    target.lblDiscount = Utils.findRequiredViewAsType(source, R.id.lbl_discount, "field 'lblDiscount'", TextView.class);
    target.listLeft = Utils.findRequiredViewAsType(source, R.id.list_left, "field 'listLeft'", ListView.class);
    view = Utils.findRequiredView(source, R.id.list_right, "field 'listRight' and method 'onListItemClick'");
    target.listRight = Utils.castView(view, R.id.list_right, "field 'listRight'", ListView.class);
    listRightClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onListItemClick(p2);
      }
    });
    target.layoutSendtime = Utils.findRequiredViewAsType(source, R.id.layout_sendtime, "field 'layoutSendtime'", LinearLayout.class);
    // The memo field here is bound without editor, focus or text listeners.
    target.txtMemo = Utils.findRequiredViewAsType(source, R.id.txt_memo, "field 'txtMemo'", EditText.class);
    target.layoutMemo = Utils.findRequiredViewAsType(source, R.id.layout_memo, "field 'layoutMemo'", LinearLayout.class);
    // Views bound only for clicks are not assigned to activity fields; only their listener holders
    // are kept.
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onClick'");
    layoutAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    btnPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_back goes to the same onClick, so what tapping it does is decided there by its id.
    view = Utils.findRequiredView(source, R.id.view_back, "method 'onClick'");
    viewBackClickView = view;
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
    Activity_BillConfirm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.lblAddress = null;
    target.lblName = null;
    target.lblPhone = null;
    target.list = null;
    target.lblAmount = null;
    target.lblDiscount = null;
    target.listLeft = null;
    target.listRight = null;
    target.layoutSendtime = null;
    target.txtMemo = null;
    target.layoutMemo = null;

    // Detaching each listener drops the anonymous classes' reference to the activity, so the views
    // cannot keep it alive after unbinding.
    btnBarLeftClickView.setOnClickListener(null);
    btnBarLeftClickView = null;
    ((AdapterView<?>) listRightClickView).setOnItemClickListener(null);
    listRightClickView = null;
    layoutAddressClickView.setOnClickListener(null);
    layoutAddressClickView = null;
    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;
    viewBackClickView.setOnClickListener(null);
    viewBackClickView = null;
  }
}
