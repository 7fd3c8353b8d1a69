/*
 * Connects each annotated view field of an Adapter_EvaluateTraderList.ViewHolder1 to its view in
 * an inflated row, and later clears those fields. The constructor looks up all nine views by id
 * under the given source view and assigns them to the holder. unbind nulls the same nine fields
 * and can run only once per binding.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.jalberia.roundimageview.RoundImageView;

public class Adapter_EvaluateTraderList$ViewHolder1_ViewBinding implements Unbinder {
  private Adapter_EvaluateTraderList.ViewHolder1 target;

  @UiThread
  public Adapter_EvaluateTraderList$ViewHolder1_ViewBinding(Adapter_EvaluateTraderList.ViewHolder1 target, View source) {
    // Kept so unbind can reach the holder; a null here marks the binding as already released.
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent under source
    // or the view is not of the requested class. The row layout must therefore contain all nine
    // ids with matching view types.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", RoundImageView.class);
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lblName'", TextView.class);
    target.lblDate = Utils.findRequiredViewAsType(source, R.id.lbl_date, "field 'lblDate'", TextView.class);
    target.ratingbar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'ratingbar1'", RatingBar.class);
    target.lblStarts1 = Utils.findRequiredViewAsType(source, R.id.lbl_starts1, "field 'lblStarts1'", TextView.class);
    target.lblContent = Utils.findRequiredViewAsType(source, R.id.lbl_content, "field 'lblContent'", TextView.class);
    target.lblRecontent = Utils.findRequiredViewAsType(source, R.id.lbl_recontent, "field 'lblRecontent'", TextView.class);
    target.layoutPhotolist = Utils.findRequiredViewAsType(source, R.id.layout_photolist, "field 'layoutPhotolist'", LinearLayout.class);
    target.layoutPhoto = Utils.findRequiredViewAsType(source, R.id.layout_photo, "field 'layoutPhoto'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_EvaluateTraderList.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.lblName = null;
    target.lblDate = null;
    target.ratingbar1 = null;
    target.lblStarts1 = null;
    target.lblContent = null;
    target.lblRecontent = null;
    target.layoutPhotolist = null;
    target.layoutPhoto = null;
  }
}
