/*
 * Binds the key and value labels of an Adapter_Person_Expandable.ViewHolder1 by id from its row
 * view, and clears them on unbind.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_Person_Expandable$ViewHolder1_ViewBinding implements Unbinder {
  private Adapter_Person_Expandable.ViewHolder1 target;

  @UiThread
  public Adapter_Person_Expandable$ViewHolder1_ViewBinding(Adapter_Person_Expandable.ViewHolder1 target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, if the row lacks the id or holds another view class.
    target.lblKey = Utils.findRequiredViewAsType(source, R.id.lbl_key, "field 'lblKey'", TextView.class);
    target.lblValue = Utils.findRequiredViewAsType(source, R.id.lbl_value, "field 'lblValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Person_Expandable.ViewHolder1 target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblKey = null;
    target.lblValue = null;
  }
}
