/*
 * Connects an Adapter_MessageList.ViewHolder1 to its row view by looking up the picture, title,
 * time and content views by id, and releases all four on unbind.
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

public class Adapter_MessageList$ViewHolder1_ViewBinding implements Unbinder {
  private Adapter_MessageList.ViewHolder1 target;

  @UiThread
  public Adapter_MessageList$ViewHolder1_ViewBinding(Adapter_MessageList.ViewHolder1 target,
      View source) {
    this.target = target;

    // Each call requires the id to exist in source with the stated class; otherwise it throws with
    // the quoted field name in the message.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    target.lblTime = Utils.findRequiredViewAsType(source, R.id.lbl_time, "field 'lblTime'", TextView.class);
    target.lblContent = Utils.findRequiredViewAsType(source, R.id.lbl_content, "field 'lblContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_MessageList.ViewHolder1 target = this.target;
    // The target is cleared first, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.lblTitle = null;
    target.lblTime = null;
    target.lblContent = null;
  }
}
