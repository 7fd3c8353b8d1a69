/*
 * Binds the key label, value label and right-hand image of a search row's holder from the inflated
 * row, and clears them again on unbind. The constructor does all the lookups, and unbind can run
 * only once per binding.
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

public class Adapter_Search$ViewHolder1_ViewBinding implements Unbinder {
  private Adapter_Search.ViewHolder1 target;

  @UiThread
  public Adapter_Search$ViewHolder1_ViewBinding(Adapter_Search.ViewHolder1 target, View source) {
    this.target = target;

    // Each lookup finds the child view by id inside the row and casts it to the given class,
    // failing at once if the view is absent; the quoted field name only labels that failure.
    target.lblKey = Utils.findRequiredViewAsType(source, R.id.lbl_key, "field 'lblKey'", TextView.class);
    target.lblValue = Utils.findRequiredViewAsType(source, R.id.lbl_value, "field 'lblValue'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Search.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblKey = null;
    target.lblValue = null;
    target.imgRight = null;
  }
}
