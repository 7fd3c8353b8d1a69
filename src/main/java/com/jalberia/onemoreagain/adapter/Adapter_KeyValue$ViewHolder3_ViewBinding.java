/*
 * Binds the round head image and key label of an Adapter_KeyValue.ViewHolder3 by id from the
 * style3 row. unbind drops both references and the stored holder.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.jalberia.roundimageview.RoundImageView;

public class Adapter_KeyValue$ViewHolder3_ViewBinding implements Unbinder {
  private Adapter_KeyValue.ViewHolder3 target;

  @UiThread
  public Adapter_KeyValue$ViewHolder3_ViewBinding(Adapter_KeyValue.ViewHolder3 target,
      View source) {
    this.target = target;

    // The head view must be a RoundImageView, not just any ImageView, or the typed lookup fails.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.lblKey = Utils.findRequiredViewAsType(source, R.id.lbl_key, "field 'lblKey'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_KeyValue.ViewHolder3 target = this.target;
    // Unbind works only once; a later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.lblKey = null;
  }
}
