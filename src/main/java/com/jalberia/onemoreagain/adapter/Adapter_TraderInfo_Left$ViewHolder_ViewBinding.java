/*
 * Attaches a category-row ViewHolder to its indicator view, title label and background layout, and
 * clears those fields again on unbind.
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

public class Adapter_TraderInfo_Left$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_TraderInfo_Left.ViewHolder target;

  @UiThread
  public Adapter_TraderInfo_Left$ViewHolder_ViewBinding(Adapter_TraderInfo_Left.ViewHolder target,
      View source) {
    this.target = target;

    // viewLeft needs no cast, so a plain required lookup is used; it still throws if the id is
    // absent.
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_TraderInfo_Left.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLeft = null;
    target.lblTitle = null;
    target.layoutBack = null;
  }
}
