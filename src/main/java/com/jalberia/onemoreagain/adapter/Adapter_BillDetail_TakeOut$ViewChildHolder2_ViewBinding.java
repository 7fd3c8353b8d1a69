package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_BillDetail_TakeOut$ViewChildHolder2_ViewBinding implements Unbinder {
  private Adapter_BillDetail_TakeOut.ViewChildHolder2 target;

  @UiThread
  public Adapter_BillDetail_TakeOut$ViewChildHolder2_ViewBinding(
      Adapter_BillDetail_TakeOut.ViewChildHolder2 target, View source) {
    this.target = target;

    // These lookups finish before the holder's constructor attaches its click listeners, so the
    // listeners get non-null buttons. A missing or wrongly typed id throws here instead.
    target.lblStateName = Utils.findRequiredViewAsType(source, R.id.lbl_stateName, "field 'lblStateName'", TextView.class);
    target.lblStateTips = Utils.findRequiredViewAsType(source, R.id.lbl_stateTips, "field 'lblStateTips'", TextView.class);
    target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", LinearLayout.class);
    target.btnStateLeft = Utils.findRequiredViewAsType(source, R.id.btn_state_left, "field 'btnStateLeft'", Button.class);
    target.btnStateRight = Utils.findRequiredViewAsType(source, R.id.btn_state_right, "field 'btnStateRight'", Button.class);
    target.btnStateMiddle = Utils.findRequiredViewAsType(source, R.id.btn_state_middle, "field 'btnStateMiddle'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_BillDetail_TakeOut.ViewChildHolder2 target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblStateName = null;
    target.lblStateTips = null;
    target.layoutBtn = null;
    target.btnStateLeft = null;
    target.btnStateRight = null;
    target.btnStateMiddle = null;
  }
}
