/*
 * Binds the title label of Adapter_TraderDetail.ViewHolder6 to its view in a row, and nulls it
 * again on unbind.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_TraderDetail$ViewHolder6_ViewBinding implements Unbinder {
  private Adapter_TraderDetail.ViewHolder6 target;

  @UiThread
  public Adapter_TraderDetail$ViewHolder6_ViewBinding(Adapter_TraderDetail.ViewHolder6 target,
      View source) {
    this.target = target;

    // Throws when the row holds no TextView with id lbl_title.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_TraderDetail.ViewHolder6 target = this.target;
    // A repeated unbind is rejected here, because target was cleared before.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
  }
}
