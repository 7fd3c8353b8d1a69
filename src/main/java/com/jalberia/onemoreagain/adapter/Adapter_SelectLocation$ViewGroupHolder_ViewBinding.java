/*
 * Binds the one title label of a location group header and releases it on unbind. A second unbind
 * throws, because the first call nulls target.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_SelectLocation$ViewGroupHolder_ViewBinding implements Unbinder {
  private Adapter_SelectLocation.ViewGroupHolder target;

  @UiThread
  public Adapter_SelectLocation$ViewGroupHolder_ViewBinding(Adapter_SelectLocation.ViewGroupHolder target,
      View source) {
    this.target = target;

    // Binding fails here if the header layout lacks lbl_title or the view with that id is not a
    // TextView.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_SelectLocation.ViewGroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
  }
}
