/*
 * Binds the three views of a ViewChildHolder1 row by resource id when ButterKnife.bind runs in the
 * holder's constructor, storing each in the holder's fields. unbind releases them again.
 */
package com.jalberia.onemoreagain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.jalberia.onemoreagain.R;

public class Adapter_Tab0$ViewChildHolder1_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by unbind, which marks the bindings as
   * cleared.
   */
  private Adapter_Tab0.ViewChildHolder1 target;

  @UiThread
  public Adapter_Tab0$ViewChildHolder1_ViewBinding(Adapter_Tab0.ViewChildHolder1 target,
      View source) {
    this.target = target;

    // Each lookup needs the id to be present in the source row and the view to match the field's
    // type. The quoted text names the field in the resulting error.
    target.autoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.id_autoScrollViewPager, "field 'autoScrollViewPager'", AutoScrollViewPager.class);
    target.layoutPic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layoutPic'", RelativeLayout.class);
    target.layoutIndex = Utils.findRequiredViewAsType(source, R.id.layout_index, "field 'layoutIndex'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Tab0.ViewChildHolder1 target = this.target;
    // A second unbind fails here rather than clearing the fields of an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoScrollViewPager = null;
    target.layoutPic = null;
    target.layoutIndex = null;
  }
}
