/*
 * Finds the lbl_key TextView in a child row and stores it in
 * Adapter_SelectCity.ViewHolder1.lblKey, failing if the id is missing or of another type. unbind
 * nulls that field and the target, so calling it twice throws IllegalStateException.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_SelectCity$ViewHolder1_ViewBinding implements Unbinder {
  private Adapter_SelectCity.ViewHolder1 target;

  @UiThread
  public Adapter_SelectCity$ViewHolder1_ViewBinding(Adapter_SelectCity.ViewHolder1 target,
      View source) {
    this.target = target;

    target.lblKey = Utils.findRequiredViewAsType(source, R.id.lbl_key, "field 'lblKey'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_SelectCity.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblKey = null;
  }
}
