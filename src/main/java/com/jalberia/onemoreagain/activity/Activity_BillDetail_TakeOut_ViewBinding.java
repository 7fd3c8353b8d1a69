/*
 * Binds the title, list, pull-to-refresh view and left bar button of Activity_BillDetail_TakeOut's
 * layout into the activity's fields, and forwards the button's clicks to the activity's onClick.
 * The single-argument constructor uses the window's decor view as the search root. unbind clears
 * the fields and the listener, and throws IllegalStateException if it is called after the bindings
 * are already cleared.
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

import com.jalberia.onemoreagain.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

public class Activity_BillDetail_TakeOut_ViewBinding implements Unbinder {
  private Activity_BillDetail_TakeOut target;

  /**
   * Kept apart from the activity's btnBarLeft field so that the click listener can be removed
   * after that field is set to null.
   */
  private View btnBarLeftView;

  @UiThread
  public Activity_BillDetail_TakeOut_ViewBinding(Activity_BillDetail_TakeOut target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_BillDetail_TakeOut_ViewBinding(final Activity_BillDetail_TakeOut target, View source) {
    this.target = target;

    View view;
    // A missing id under source makes this lookup throw, using the descriptive string in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftView = view;
    // The debouncing listener ignores clicks posted while a previous one is still pending, so
    // onClick is not run twice by one fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
    target.mainPullRefreshView = Utils.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_BillDetail_TakeOut target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.list = null;
    target.mainPullRefreshView = null;

    // Removing the listener drops the anonymous class's reference back to the activity.
    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
  }
}
