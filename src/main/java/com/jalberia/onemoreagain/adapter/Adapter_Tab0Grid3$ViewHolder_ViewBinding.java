/*
 * Binds the title label and picture of a grid cell's holder from the inflated cell and nulls both
 * on unbind, which throws if called a second time.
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

public class Adapter_Tab0Grid3$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Tab0Grid3.ViewHolder target;

  @UiThread
  public Adapter_Tab0Grid3$ViewHolder_ViewBinding(Adapter_Tab0Grid3.ViewHolder target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    // A missing img_pic, or a view with that id that is not an ImageView, makes binding fail when
    // the holder is built.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Tab0Grid3.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.imgPic = null;
  }
}
