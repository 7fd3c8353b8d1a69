/*
 * Binds and releases the two text labels of an Adapter_Active.ViewHolder1. The constructor finds
 * each label by id in the row view and stores it on the holder. unbind clears both references and
 * works only once per binding.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_Active$ViewHolder1_ViewBinding implements Unbinder {
  private Adapter_Active.ViewHolder1 target;

  @UiThread
  public Adapter_Active$ViewHolder1_ViewBinding(Adapter_Active.ViewHolder1 target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is not a TextView.
    target.lblTips = Utils.findRequiredViewAsType(source, R.id.lbl_tips, "field 'lblTips'", TextView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Active.ViewHolder1 target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTips = null;
    target.lblTitle = null;
  }
}
