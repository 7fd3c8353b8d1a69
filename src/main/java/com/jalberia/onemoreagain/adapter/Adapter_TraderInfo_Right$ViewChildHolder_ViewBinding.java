/*
 * Binds the eight child-row views of Adapter_TraderInfo_Right.ViewChildHolder by id from a row
 * view, and clears them again on unbind. The constructor looks up each view with Butter Knife's
 * required-view helper, which throws if an id is missing or the view has another type. unbind
 * nulls the same fields and may run only once, because a second call finds target already null and
 * throws.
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

public class Adapter_TraderInfo_Right$ViewChildHolder_ViewBinding implements Unbinder {
  private Adapter_TraderInfo_Right.ViewChildHolder target;

  @UiThread
  public Adapter_TraderInfo_Right$ViewChildHolder_ViewBinding(
      Adapter_TraderInfo_Right.ViewChildHolder target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lblName'", TextView.class);
    target.lblSalenum = Utils.findRequiredViewAsType(source, R.id.lbl_salenum, "field 'lblSalenum'", TextView.class);
    target.lblPrice = Utils.findRequiredViewAsType(source, R.id.lbl_price, "field 'lblPrice'", TextView.class);
    target.lblNum = Utils.findRequiredViewAsType(source, R.id.lbl_num, "field 'lblNum'", TextView.class);
    target.lblOldprice = Utils.findRequiredViewAsType(source, R.id.lbl_oldprice, "field 'lblOldprice'", TextView.class);
    target.btnDec = Utils.findRequiredViewAsType(source, R.id.btn_dec, "field 'btnDec'", ImageView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_TraderInfo_Right.ViewChildHolder target = this.target;
    // target is nulled before the fields, so a second unbind fails here and does not touch a
    // holder that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.lblName = null;
    target.lblSalenum = null;
    target.lblPrice = null;
    target.lblNum = null;
    target.lblOldprice = null;
    target.btnDec = null;
    target.btnAdd = null;
  }
}
