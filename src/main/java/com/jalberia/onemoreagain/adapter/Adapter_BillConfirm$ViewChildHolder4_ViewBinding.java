/*
 * Attaches a ViewChildHolder4 to the badge, title and value views of its row and releases them on
 * unbind.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_BillConfirm$ViewChildHolder4_ViewBinding implements Unbinder {
  private Adapter_BillConfirm.ViewChildHolder4 target;

  @UiThread
  public Adapter_BillConfirm$ViewChildHolder4_ViewBinding(Adapter_BillConfirm.ViewChildHolder4 target,
      View source) {
    this.target = target;

    // Every lookup throws, quoting its field name, if source lacks that id or the view is not a
    // TextView; the badge view is required even though rows may hide it.
    target.lblTagReduce = Utils.findRequiredViewAsType(source, R.id.lbl_tag_reduce, "field 'lblTagReduce'", TextView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.lblValue = Utils.findRequiredViewAsType(source, R.id.lbl_value, "field 'lblValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_BillConfirm.ViewChildHolder4 target = this.target;
    // Once target is null, later unbind calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTagReduce = null;
    target.lblTitle = null;
    target.lblValue = null;
  }
}
