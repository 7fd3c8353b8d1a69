/*
 * Attaches a ViewChildHolder3 to the title, subtitle, count and price views of its row, and
 * releases them on unbind. The constructor needs all four ids to be present in source as
 * TextViews; otherwise the lookup throws with the quoted field name.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_BillConfirm$ViewChildHolder3_ViewBinding implements Unbinder {
  private Adapter_BillConfirm.ViewChildHolder3 target;

  @UiThread
  public Adapter_BillConfirm$ViewChildHolder3_ViewBinding(Adapter_BillConfirm.ViewChildHolder3 target,
      View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.lblSubtitle = Utils.findRequiredViewAsType(source, R.id.lbl_subtitle, "field 'lblSubtitle'", TextView.class);
    target.lblNum = Utils.findRequiredViewAsType(source, R.id.lbl_num, "field 'lblNum'", TextView.class);
    target.lblPrice = Utils.findRequiredViewAsType(source, R.id.lbl_price, "field 'lblPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_BillConfirm.ViewChildHolder3 target = this.target;
    // target is cleared before the fields, so the binding cannot be released twice; the second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblSubtitle = null;
    target.lblNum = null;
    target.lblPrice = null;
  }
}
