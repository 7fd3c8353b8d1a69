/*
 * Looks up the key label, the subtitle label and the clickable container of a style-1 location
 * row. unbind nulls all three so the holder keeps no view after release.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_SelectLocation$ViewHolder1_ViewBinding implements Unbinder {
  private Adapter_SelectLocation.ViewHolder1 target;

  @UiThread
  public Adapter_SelectLocation$ViewHolder1_ViewBinding(Adapter_SelectLocation.ViewHolder1 target,
      View source) {
    this.target = target;

    target.lblKey = Utils.findRequiredViewAsType(source, R.id.lbl_key, "field 'lblKey'", TextView.class);
    target.lblSubtitle = Utils.findRequiredViewAsType(source, R.id.lbl_subtitle, "field 'lblSubtitle'", TextView.class);
    // The holder's constructor attaches its click listener to layoutLocation right after binding,
    // so this field must be set before that constructor continues.
    target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layout_location, "field 'layoutLocation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_SelectLocation.ViewHolder1 target = this.target;
    // The guard makes unbind single-use, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblKey = null;
    target.lblSubtitle = null;
    target.layoutLocation = null;
  }
}
