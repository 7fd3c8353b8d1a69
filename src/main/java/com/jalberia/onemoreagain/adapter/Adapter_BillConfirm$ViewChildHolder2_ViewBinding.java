/*
 * Attaches a ViewChildHolder2 to the single title view of its row and detaches it; unbind may run
 * only once per binding.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_BillConfirm$ViewChildHolder2_ViewBinding implements Unbinder {
  private Adapter_BillConfirm.ViewChildHolder2 target;

  @UiThread
  public Adapter_BillConfirm$ViewChildHolder2_ViewBinding(Adapter_BillConfirm.ViewChildHolder2 target,
      View source) {
    this.target = target;

    // The lookup throws, naming lblTitle, if source lacks a TextView with this id.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_BillConfirm.ViewChildHolder2 target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
  }
}
