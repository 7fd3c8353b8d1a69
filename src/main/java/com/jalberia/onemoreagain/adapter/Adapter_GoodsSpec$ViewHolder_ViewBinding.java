/*
 * Binds and releases the two views of an Adapter_GoodsSpec.ViewHolder: the title label and the
 * background layout of a spec row. A lookup throws when an id is missing or has another view type,
 * and a second unbind throws because the first one clears target.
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

public class Adapter_GoodsSpec$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_GoodsSpec.ViewHolder target;

  @UiThread
  public Adapter_GoodsSpec$ViewHolder_ViewBinding(Adapter_GoodsSpec.ViewHolder target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_GoodsSpec.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.layoutBack = null;
  }
}
