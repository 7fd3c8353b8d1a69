/*
 * Looks up the five views of an Adapter_SearchResult_Goods_SubList.ViewHolder1 row inside the
 * source view and stores them in the holder's fields, and unbind sets those fields back to null.
 * Every lookup is required, so a row layout missing any of these ids fails as soon as the holder
 * is built.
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

public class Adapter_SearchResult_Goods_SubList$ViewHolder1_ViewBinding implements Unbinder {
  private Adapter_SearchResult_Goods_SubList.ViewHolder1 target;

  @UiThread
  public Adapter_SearchResult_Goods_SubList$ViewHolder1_ViewBinding(Adapter_SearchResult_Goods_SubList.ViewHolder1 target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is absent or the view has
    // another type.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lbl_name, "field 'lblName'", TextView.class);
    target.lblPraise = Utils.findRequiredViewAsType(source, R.id.lbl_praise, "field 'lblPraise'", TextView.class);
    target.lblSalenum = Utils.findRequiredViewAsType(source, R.id.lbl_salenum, "field 'lblSalenum'", TextView.class);
    target.lblPrice = Utils.findRequiredViewAsType(source, R.id.lbl_price, "field 'lblPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_SearchResult_Goods_SubList.ViewHolder1 target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.lblName = null;
    target.lblPraise = null;
    target.lblSalenum = null;
    target.lblPrice = null;
  }
}
