/*
 * Binds the single grid view of a ViewChildHolder2 by resource id when ButterKnife.bind runs in
 * the holder's constructor. unbind clears it and may run only once.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.gridviewforscrollview.GridViewForScrollView;
import com.jalberia.onemoreagain.R;

public class Adapter_Tab0$ViewChildHolder2_ViewBinding implements Unbinder {
  private Adapter_Tab0.ViewChildHolder2 target;

  @UiThread
  public Adapter_Tab0$ViewChildHolder2_ViewBinding(Adapter_Tab0.ViewChildHolder2 target,
      View source) {
    this.target = target;

    // The grid must be in the inflated layout and be a GridViewForScrollView. If it is not, the
    // quoted text names the field in the error.
    target.grid = Utils.findRequiredViewAsType(source, R.id.id_grid, "field 'grid'", GridViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Tab0.ViewChildHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid = null;
  }
}
