/*
 * Binds the tips and title labels of Adapter_TraderDetail.ViewHolder4 to their views in a row, and
 * nulls both on unbind.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_TraderDetail$ViewHolder4_ViewBinding implements Unbinder {
  private Adapter_TraderDetail.ViewHolder4 target;

  @UiThread
  public Adapter_TraderDetail$ViewHolder4_ViewBinding(Adapter_TraderDetail.ViewHolder4 target,
      View source) {
    this.target = target;

    // Lookups run in order, so if lbl_tips is missing the exception is thrown before lbl_title is
    // bound.
    target.lblTips = Utils.findRequiredViewAsType(source, R.id.lbl_tips, "field 'lblTips'", TextView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_TraderDetail.ViewHolder4 target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTips = null;
    target.lblTitle = null;
  }
}
