/*
 * Looks up the key label, value label and right-hand image of an Adapter_KeyValue.ViewHolder1 row
 * by id and stores them in the holder. unbind later nulls those fields and the stored holder.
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

public class Adapter_KeyValue$ViewHolder1_ViewBinding implements Unbinder {
  private Adapter_KeyValue.ViewHolder1 target;

  @UiThread
  public Adapter_KeyValue$ViewHolder1_ViewBinding(Adapter_KeyValue.ViewHolder1 target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from source
    // or the view has another class.
    target.lblKey = Utils.findRequiredViewAsType(source, R.id.lbl_key, "field 'lblKey'", TextView.class);
    target.lblValue = Utils.findRequiredViewAsType(source, R.id.lbl_value, "field 'lblValue'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_KeyValue.ViewHolder1 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblKey = null;
    target.lblValue = null;
    target.imgRight = null;
  }
}
