/*
 * Looks up the two text views that a ViewChildHolder10 fills and stores them in its fields, then
 * clears them again on unbind. The constructor must run before the holder reads either field, and
 * unbind may run only once.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

/**
 * Holds the target only from construction until unbind.
 */
public class Adapter_BillDetail_TakeOut$ViewChildHolder10_ViewBinding implements Unbinder {
  private Adapter_BillDetail_TakeOut.ViewChildHolder10 target;

  @UiThread
  public Adapter_BillDetail_TakeOut$ViewChildHolder10_ViewBinding(
      Adapter_BillDetail_TakeOut.ViewChildHolder10 target, View source) {
    this.target = target;

    // Each lookup throws if the source view lacks the id or holds a view of another type. The
    // quoted field name is used in that error, so a missing label fails when the row is created.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lbl_amount, "field 'lblAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_BillDetail_TakeOut.ViewChildHolder10 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblAmount = null;
  }
}
