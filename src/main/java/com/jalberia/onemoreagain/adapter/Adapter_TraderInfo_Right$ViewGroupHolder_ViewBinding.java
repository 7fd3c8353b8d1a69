/*
 * Butter Knife binding for the group header holder: the constructor fills lblTitle from the row
 * view by id, and unbind clears it once, throwing if it is called again after target was nulled.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_TraderInfo_Right$ViewGroupHolder_ViewBinding implements Unbinder {
  private Adapter_TraderInfo_Right.ViewGroupHolder target;

  @UiThread
  public Adapter_TraderInfo_Right$ViewGroupHolder_ViewBinding(
      Adapter_TraderInfo_Right.ViewGroupHolder target, View source) {
    this.target = target;

    // Fails when the holder is built if the header layout has no TextView with id lbl_title.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_TraderInfo_Right.ViewGroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
  }
}
