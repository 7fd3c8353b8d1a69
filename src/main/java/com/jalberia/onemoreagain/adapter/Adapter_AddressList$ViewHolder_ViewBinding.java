/*
 * Binds the six views of an address row to its Adapter_AddressList.ViewHolder fields and nulls
 * them all in unbind. These are the three labels, the edit and delete buttons, and the block
 * marking a default address. The holder's constructor depends on these fields being set before it
 * attaches its button listeners.
 */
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

public class Adapter_AddressList$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_AddressList.ViewHolder target;

  @UiThread
  public Adapter_AddressList$ViewHolder_ViewBinding(Adapter_AddressList.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has a different type, so the
    // layout and these field types must stay in step.
    target.lblAddress = Utils.findRequiredViewAsType(source, R.id.lbl_address, "field 'lblAddress'", TextView.class);
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lblName'", TextView.class);
    target.lblPhone = Utils.findRequiredViewAsType(source, R.id.lbl_phone, "field 'lblPhone'", TextView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", Button.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", Button.class);
    target.layoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'layoutDefault'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_AddressList.ViewHolder target = this.target;
    // target is cleared before its fields, so a repeat unbind call fails right away instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblAddress = null;
    target.lblName = null;
    target.lblPhone = null;
    target.btnEdit = null;
    target.btnDel = null;
    target.layoutDefault = null;
  }
}
