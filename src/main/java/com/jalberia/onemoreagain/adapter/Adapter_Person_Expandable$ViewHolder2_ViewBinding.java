/*
 * Binds the picture, key and value views of an Adapter_Person_Expandable.ViewHolder2 from a child
 * row view. unbind nulls them so the holder stops referring to that row.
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

public class Adapter_Person_Expandable$ViewHolder2_ViewBinding implements Unbinder {
  private Adapter_Person_Expandable.ViewHolder2 target;

  @UiThread
  public Adapter_Person_Expandable$ViewHolder2_ViewBinding(Adapter_Person_Expandable.ViewHolder2 target,
      View source) {
    this.target = target;

    // All three lookups are required; a missing id or wrong class throws with the quoted field
    // name.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.lblKey = Utils.findRequiredViewAsType(source, R.id.lbl_key, "field 'lblKey'", TextView.class);
    target.lblValue = Utils.findRequiredViewAsType(source, R.id.lbl_value, "field 'lblValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Person_Expandable.ViewHolder2 target = this.target;
    // unbind may run only once; a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.lblKey = null;
    target.lblValue = null;
  }
}
