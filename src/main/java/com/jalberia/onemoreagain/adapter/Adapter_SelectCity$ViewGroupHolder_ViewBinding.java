/*
 * Finds the lbl_title TextView in a group row and stores it in
 * Adapter_SelectCity.ViewGroupHolder.lblTitle, failing at once if the id is missing. unbind nulls
 * the field and the stored target, so a second call throws IllegalStateException.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_SelectCity$ViewGroupHolder_ViewBinding implements Unbinder {
  private Adapter_SelectCity.ViewGroupHolder target;

  @UiThread
  public Adapter_SelectCity$ViewGroupHolder_ViewBinding(Adapter_SelectCity.ViewGroupHolder target,
      View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_SelectCity.ViewGroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
  }
}
