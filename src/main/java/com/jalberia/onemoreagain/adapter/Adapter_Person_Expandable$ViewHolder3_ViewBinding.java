/*
 * Binds the head image and key label of an Adapter_Person_Expandable.ViewHolder3 by id, and clears
 * them again in unbind.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_Person_Expandable$ViewHolder3_ViewBinding implements Unbinder {
  private Adapter_Person_Expandable.ViewHolder3 target;

  @UiThread
  public Adapter_Person_Expandable$ViewHolder3_ViewBinding(Adapter_Person_Expandable.ViewHolder3 target,
      View source) {
    this.target = target;

    // Here the head only needs to be an ImageView, so any ImageView subclass in the layout is
    // accepted.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.lblKey = Utils.findRequiredViewAsType(source, R.id.lbl_key, "field 'lblKey'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then nulling it makes a repeated unbind throw instead of clearing twice.
    Adapter_Person_Expandable.ViewHolder3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.lblKey = null;
  }
}
