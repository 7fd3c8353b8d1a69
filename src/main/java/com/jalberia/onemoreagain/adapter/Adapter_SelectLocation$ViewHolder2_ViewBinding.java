/*
 * Binds the key and subtitle labels of a style-2 location row and clears both on unbind. This row
 * has no clickable container.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_SelectLocation$ViewHolder2_ViewBinding implements Unbinder {
  private Adapter_SelectLocation.ViewHolder2 target;

  @UiThread
  public Adapter_SelectLocation$ViewHolder2_ViewBinding(Adapter_SelectLocation.ViewHolder2 target,
      View source) {
    this.target = target;

    // These ids are the same ones the style-1 row uses, so both row layouts must define lbl_key
    // and lbl_subtitle.
    target.lblKey = Utils.findRequiredViewAsType(source, R.id.lbl_key, "field 'lblKey'", TextView.class);
    target.lblSubtitle = Utils.findRequiredViewAsType(source, R.id.lbl_subtitle, "field 'lblSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_SelectLocation.ViewHolder2 target = this.target;
    // On a second call target is already null, so unbind throws rather than touching a released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblKey = null;
    target.lblSubtitle = null;
  }
}
