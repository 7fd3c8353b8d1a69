/*
 * Assigns the layoutIndex and picPager fields of an Activity_PicList from its layout, and clears
 * them again in unbind. Either constructor must run after setContentView, and unbind may run only
 * once.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_PicList_ViewBinding implements Unbinder {
  private Activity_PicList target;

  @UiThread
  public Activity_PicList_ViewBinding(Activity_PicList target) {
    // The decor view is used as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_PicList_ViewBinding(Activity_PicList target, View source) {
    this.target = target;

    target.layoutIndex = Utils.findRequiredViewAsType(source, R.id.layout_index, "field 'layoutIndex'", LinearLayout.class);
    target.picPager = Utils.findRequiredViewAsType(source, R.id.pic_pager, "field 'picPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_PicList target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutIndex = null;
    target.picPager = null;
  }
}
