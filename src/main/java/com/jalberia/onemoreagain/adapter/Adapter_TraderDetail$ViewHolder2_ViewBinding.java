/*
 * Binds the single score label of Adapter_TraderDetail.ViewHolder2 to its view in a row, and nulls
 * it again on unbind.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_TraderDetail$ViewHolder2_ViewBinding implements Unbinder {
  private Adapter_TraderDetail.ViewHolder2 target;

  @UiThread
  public Adapter_TraderDetail$ViewHolder2_ViewBinding(Adapter_TraderDetail.ViewHolder2 target, View source) {
    this.target = target;

    // Throws if source has no view with this id, or if that view is not a TextView.
    target.lblScore = Utils.findRequiredViewAsType(source, R.id.lbl_score, "field 'lblScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_TraderDetail.ViewHolder2 target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblScore = null;
  }
}
