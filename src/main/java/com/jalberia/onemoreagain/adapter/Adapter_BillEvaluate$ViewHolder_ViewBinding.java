/*
 * Attaches an Adapter_BillEvaluate.ViewHolder to its title and two rating images and releases them
 * on unbind.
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

public class Adapter_BillEvaluate$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BillEvaluate.ViewHolder target;

  @UiThread
  public Adapter_BillEvaluate$ViewHolder_ViewBinding(Adapter_BillEvaluate.ViewHolder target,
      View source) {
    this.target = target;

    // The holder's constructor uses these fields right after binding, so every lookup must
    // succeed; a missing id or a wrong view type throws, naming the field.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.imgBad = Utils.findRequiredViewAsType(source, R.id.img_bad, "field 'imgBad'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_BillEvaluate.ViewHolder target = this.target;
    // Nulling target first makes any repeat unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.imgGoods = null;
    target.imgBad = null;
  }
}
