package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_BillDetail_TakeOut$ViewChildHolder9_ViewBinding implements Unbinder {
  private Adapter_BillDetail_TakeOut.ViewChildHolder9 target;

  @UiThread
  public Adapter_BillDetail_TakeOut$ViewChildHolder9_ViewBinding(
      Adapter_BillDetail_TakeOut.ViewChildHolder9 target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.lblValue = Utils.findRequiredViewAsType(source, R.id.lbl_value, "field 'lblValue'", TextView.class);
    // The badge is looked up for every row, so its id must be in the layout even for rows that
    // never show a badge.
    target.lblTagReduce = Utils.findRequiredViewAsType(source, R.id.lbl_tag_reduce, "field 'lblTagReduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_BillDetail_TakeOut.ViewChildHolder9 target = this.target;
    // Throws when unbind runs a second time, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblValue = null;
    target.lblTagReduce = null;
  }
}
