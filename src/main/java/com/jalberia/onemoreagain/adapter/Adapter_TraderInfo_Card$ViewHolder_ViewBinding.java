/*
 * Connects a card-row ViewHolder to its seven child views and later detaches them;
 * ButterKnife.bind on that holder finds this class by its name, and unbind undoes what the
 * constructor assigns.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Adapter_TraderInfo_Card$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_TraderInfo_Card.ViewHolder target;

  @UiThread
  public Adapter_TraderInfo_Card$ViewHolder_ViewBinding(Adapter_TraderInfo_Card.ViewHolder target,
      View source) {
    // Kept so that unbind can later clear the fields of this same holder.
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted field name appears only in that error message.
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lblName'", TextView.class);
    target.lblSpecname = Utils.findRequiredViewAsType(source, R.id.lbl_specname, "field 'lblSpecname'", TextView.class);
    target.lblPrice = Utils.findRequiredViewAsType(source, R.id.lbl_price, "field 'lblPrice'", TextView.class);
    target.btnDec = Utils.findRequiredViewAsType(source, R.id.btn_dec, "field 'btnDec'", ImageView.class);
    target.lblNum = Utils.findRequiredViewAsType(source, R.id.lbl_num, "field 'lblNum'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", ImageView.class);
    target.lblOldprice = Utils.findRequiredViewAsType(source, R.id.lbl_oldprice, "field 'lblOldprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_TraderInfo_Card.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblName = null;
    target.lblSpecname = null;
    target.lblPrice = null;
    target.btnDec = null;
    target.lblNum = null;
    target.btnAdd = null;
    target.lblOldprice = null;
  }
}
