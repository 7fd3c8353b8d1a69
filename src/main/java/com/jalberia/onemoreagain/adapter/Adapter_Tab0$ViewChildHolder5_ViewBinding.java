/*
 * Binds the fifteen views of a ViewChildHolder5 shop row by resource id when ButterKnife.bind runs
 * in the holder's constructor. These are the picture, the labels, the rating bar, the divider and
 * the activity layouts. unbind reverses this, nulling every field so the holder no longer
 * references the row, and it throws if called twice.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_Tab0$ViewChildHolder5_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is null once unbind has run.
   */
  private Adapter_Tab0.ViewChildHolder5 target;

  @UiThread
  public Adapter_Tab0$ViewChildHolder5_ViewBinding(Adapter_Tab0.ViewChildHolder5 target,
      View source) {
    this.target = target;

    // Each lookup needs the id to be present in the source row and the view to match the field's
    // type. The quoted text identifies the field in the resulting error.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lblName'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.lblPraise = Utils.findRequiredViewAsType(source, R.id.lbl_praise, "field 'lblPraise'", TextView.class);
    target.lblSalenum = Utils.findRequiredViewAsType(source, R.id.lbl_salenum, "field 'lblSalenum'", TextView.class);
    target.lblTips1 = Utils.findRequiredViewAsType(source, R.id.lbl_tips1, "field 'lblTips1'", TextView.class);
    target.lblTips2 = Utils.findRequiredViewAsType(source, R.id.lbl_tips2, "field 'lblTips2'", TextView.class);
    target.lblDistance = Utils.findRequiredViewAsType(source, R.id.lbl_distance, "field 'lblDistance'", TextView.class);
    target.lblTips5 = Utils.findRequiredViewAsType(source, R.id.lbl_tips5, "field 'lblTips5'", TextView.class);
    // line1 is typed as a plain View, so it is looked up without a type check.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.layoutActive = Utils.findRequiredViewAsType(source, R.id.layout_active, "field 'layoutActive'", LinearLayout.class);
    target.lblListcount = Utils.findRequiredViewAsType(source, R.id.lbl_listcount, "field 'lblListcount'", TextView.class);
    target.imgListcount = Utils.findRequiredViewAsType(source, R.id.img_listcount, "field 'imgListcount'", ImageView.class);
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    target.layoutList = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layoutList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Tab0.ViewChildHolder5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeat call fail at the check above.
    this.target = null;

    target.imgPic = null;
    target.lblName = null;
    target.ratingbar = null;
    target.lblPraise = null;
    target.lblSalenum = null;
    target.lblTips1 = null;
    target.lblTips2 = null;
    target.lblDistance = null;
    target.lblTips5 = null;
    target.line1 = null;
    target.layoutActive = null;
    target.lblListcount = null;
    target.imgListcount = null;
    target.layoutMore = null;
    target.layoutList = null;
  }
}
