/*
 * Attaches a ViewChildHolder5 to the title and amount views of its row and releases them on
 * unbind.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_BillConfirm$ViewChildHolder5_ViewBinding implements Unbinder {
  private Adapter_BillConfirm.ViewChildHolder5 target;

  @UiThread
  public Adapter_BillConfirm$ViewChildHolder5_ViewBinding(Adapter_BillConfirm.ViewChildHolder5 target,
      View source) {
    this.target = target;

    // Both lookups throw with the quoted field name if source lacks the id or the view is not a
    // TextView.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lbl_amount, "field 'lblAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_BillConfirm.ViewChildHolder5 target = this.target;
    // Guards against a second unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblAmount = null;
  }
}
