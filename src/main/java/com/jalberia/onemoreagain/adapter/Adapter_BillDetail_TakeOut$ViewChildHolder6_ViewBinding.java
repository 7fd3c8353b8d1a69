package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_BillDetail_TakeOut$ViewChildHolder6_ViewBinding implements Unbinder {
  private Adapter_BillDetail_TakeOut.ViewChildHolder6 target;

  @UiThread
  public Adapter_BillDetail_TakeOut$ViewChildHolder6_ViewBinding(
      Adapter_BillDetail_TakeOut.ViewChildHolder6 target, View source) {
    this.target = target;

    // This runs inside ButterKnife.bind, before the holder's constructor attaches its click
    // listener to this layout. A missing id throws here.
    target.layoutLinktrader = Utils.findRequiredViewAsType(source, R.id.layout_linktrader, "field 'layoutLinktrader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_BillDetail_TakeOut.ViewChildHolder6 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLinktrader = null;
  }
}
