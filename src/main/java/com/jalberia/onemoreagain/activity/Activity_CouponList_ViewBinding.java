/*
 * Binds the coupon list activity's back button, title, tab layout and expandable list to its
 * fields. Only the back button gets a listener, a debounced click that calls the activity's
 * onClick. unbind nulls the four fields and detaches that listener, and it throws if called a
 * second time.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.jalberia.onemoreagain.R;

public class Activity_CouponList_ViewBinding implements Unbinder {
  private Activity_CouponList target;

  private View boundBtnBarLeft;

  @UiThread
  public Activity_CouponList_ViewBinding(Activity_CouponList target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_CouponList_ViewBinding(final Activity_CouponList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    boundBtnBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    // The tab layout and list get no listeners here; the activity attaches its own in onCreate.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_CouponList target = this.target;
    // A cleared target means unbind already ran, so the repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.tabLayout = null;
    target.list = null;

    boundBtnBarLeft.setOnClickListener(null);
    boundBtnBarLeft = null;
  }
}
