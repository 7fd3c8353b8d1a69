/*
 * Connects the holder of one evaluated-goods row to its views: an image for the good or bad mark
 * and a name label. The constructor looks up both ids in source and fails if either is missing or
 * of the wrong class. unbind nulls them, and throws if the bindings were already cleared.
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

public class Adapter_EvaluateGoodsList$ViewHolder1_ViewBinding implements Unbinder {
  private Adapter_EvaluateGoodsList.ViewHolder1 target;

  @UiThread
  public Adapter_EvaluateGoodsList$ViewHolder1_ViewBinding(Adapter_EvaluateGoodsList.ViewHolder1 target,
      View source) {
    this.target = target;

    target.imgGoodbad = Utils.findRequiredViewAsType(source, R.id.img_goodbad, "field 'imgGoodbad'", ImageView.class);
    target.lblGoodsname = Utils.findRequiredViewAsType(source, R.id.lbl_goodsname, "field 'lblGoodsname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_EvaluateGoodsList.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoodbad = null;
    target.lblGoodsname = null;
  }
}
