/*
 * Binds the single title label of an Adapter_AddressList.ViewGroupHolder by looking up its id in
 * the titled group row. unbind clears the label again.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_AddressList$ViewGroupHolder_ViewBinding implements Unbinder {
  private Adapter_AddressList.ViewGroupHolder target;

  @UiThread
  public Adapter_AddressList$ViewGroupHolder_ViewBinding(Adapter_AddressList.ViewGroupHolder target,
      View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_AddressList.ViewGroupHolder target = this.target;
    // Only the first unbind succeeds, because target is nulled before the field is cleared, so a
    // repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
  }
}
