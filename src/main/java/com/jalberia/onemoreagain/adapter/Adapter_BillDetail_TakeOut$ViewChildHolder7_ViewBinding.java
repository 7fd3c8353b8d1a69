package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_BillDetail_TakeOut$ViewChildHolder7_ViewBinding implements Unbinder {
  private Adapter_BillDetail_TakeOut.ViewChildHolder7 target;

  @UiThread
  public Adapter_BillDetail_TakeOut$ViewChildHolder7_ViewBinding(
      Adapter_BillDetail_TakeOut.ViewChildHolder7 target, View source) {
    this.target = target;

    // Throws if lbl_title is missing or is not a TextView, so a layout that drops the id fails as
    // soon as its first row is built.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_BillDetail_TakeOut.ViewChildHolder7 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
  }
}
