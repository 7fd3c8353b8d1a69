/*
 * Attaches a ViewChildHolder1 to four views of one inflated row and detaches them again: the
 * constructor fills the holder's fields from source, and unbind sets them back to null.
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

public class Adapter_BillConfirm$ViewChildHolder1_ViewBinding implements Unbinder {
  private Adapter_BillConfirm.ViewChildHolder1 target;

  @UiThread
  public Adapter_BillConfirm$ViewChildHolder1_ViewBinding(Adapter_BillConfirm.ViewChildHolder1 target,
      View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, when source has no view with that id or the view
    // is of another type, so the row layout must hold all four ids.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.lblTags = Utils.findRequiredViewAsType(source, R.id.lbl_tags, "field 'lblTags'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.lblSubtitle = Utils.findRequiredViewAsType(source, R.id.lbl_subtitle, "field 'lblSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_BillConfirm.ViewChildHolder1 target = this.target;
    // Taking target and clearing it before the fields makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblTags = null;
    target.imgRight = null;
    target.lblSubtitle = null;
  }
}
