/*
 * Wires the five text labels of a coupon row holder to the views of an inflated row, and clears
 * them again. The constructor looks each one up by id in source and stores it in the holder it
 * keeps. unbind then nulls those fields and its own reference, so a second call finds nothing to
 * clear and throws.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_CouponList$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private Adapter_CouponList.ViewHolder target;

  @UiThread
  public Adapter_CouponList$ViewHolder_ViewBinding(Adapter_CouponList.ViewHolder target,
      View source) {
    this.target = target;

    target.lblMinConsum = Utils.findRequiredViewAsType(source, R.id.lbl_minConsum, "field 'lblMinConsum'", TextView.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lbl_amount, "field 'lblAmount'", TextView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.lblEndtime = Utils.findRequiredViewAsType(source, R.id.lbl_endtime, "field 'lblEndtime'", TextView.class);
    target.lblTips = Utils.findRequiredViewAsType(source, R.id.lbl_tips, "field 'lblTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_CouponList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblMinConsum = null;
    target.lblAmount = null;
    target.lblTitle = null;
    target.lblEndtime = null;
    target.lblTips = null;
  }
}
