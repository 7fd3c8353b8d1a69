/*
 * Binds the key label of a ViewChildHolder4 by resource id when ButterKnife.bind runs in the
 * holder's constructor. unbind nulls the label and refuses a second call.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_Tab0$ViewChildHolder4_ViewBinding implements Unbinder {
  private Adapter_Tab0.ViewChildHolder4 target;

  @UiThread
  public Adapter_Tab0$ViewChildHolder4_ViewBinding(Adapter_Tab0.ViewChildHolder4 target,
      View source) {
    this.target = target;

    target.lblKey = Utils.findRequiredViewAsType(source, R.id.lbl_key, "field 'lblKey'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Tab0.ViewChildHolder4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so any later unbind call stops at the check above.
    this.target = null;

    target.lblKey = null;
  }
}
