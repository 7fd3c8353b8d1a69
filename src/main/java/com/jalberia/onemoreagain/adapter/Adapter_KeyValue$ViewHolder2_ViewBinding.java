/*
 * Fills the picture, key and value fields of an Adapter_KeyValue.ViewHolder2 from a row view by
 * id, and clears them again on unbind.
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

public class Adapter_KeyValue$ViewHolder2_ViewBinding implements Unbinder {
  private Adapter_KeyValue.ViewHolder2 target;

  @UiThread
  public Adapter_KeyValue$ViewHolder2_ViewBinding(Adapter_KeyValue.ViewHolder2 target,
      View source) {
    this.target = target;

    // The holder's fields are set in place, so the row must contain all three ids or construction
    // throws.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.lblKey = Utils.findRequiredViewAsType(source, R.id.lbl_key, "field 'lblKey'", TextView.class);
    target.lblValue = Utils.findRequiredViewAsType(source, R.id.lbl_value, "field 'lblValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_KeyValue.ViewHolder2 target = this.target;
    // Because this.target is cleared before the fields, a repeated unbind hits this null check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.lblKey = null;
    target.lblValue = null;
  }
}
