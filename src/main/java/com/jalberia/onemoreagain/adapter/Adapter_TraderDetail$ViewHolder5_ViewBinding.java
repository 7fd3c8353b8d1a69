/*
 * Binds the picture container of Adapter_TraderDetail.ViewHolder5 to the row's layout_piclist
 * view, and clears it on unbind.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_TraderDetail$ViewHolder5_ViewBinding implements Unbinder {
  private Adapter_TraderDetail.ViewHolder5 target;

  @UiThread
  public Adapter_TraderDetail$ViewHolder5_ViewBinding(Adapter_TraderDetail.ViewHolder5 target,
      View source) {
    this.target = target;

    // The view must exist and be a LinearLayout, or the lookup throws.
    target.layoutPiclist = Utils.findRequiredViewAsType(source, R.id.layout_piclist, "field 'layoutPiclist'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_TraderDetail.ViewHolder5 target = this.target;
    // Only the first unbind succeeds; after it target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPiclist = null;
  }
}
