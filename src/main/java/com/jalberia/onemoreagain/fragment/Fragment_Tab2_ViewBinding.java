/*
 * Connects Fragment_Tab2's title, expandable list, pull-to-refresh view and empty-state button to
 * views found in an inflated layout, and sends the button's clicks to the fragment's onBtnClick.
 * The constructor fills the fragment's fields, and unbind later clears them and the listener.
 */
package com.jalberia.onemoreagain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

public class Fragment_Tab2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private Fragment_Tab2 target;

  /**
   * Kept so unbind can detach the click listener even after the fragment's btnEmpty field has been
   * set to null.
   */
  private View btnEmptyClickView;

  @UiThread
  public Fragment_Tab2_ViewBinding(final Fragment_Tab2 target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
    target.mainPullRefreshView = Utils.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", PullToRefreshView.class);
    // The button is looked up once as a plain View and then cast. That one reference serves both
    // the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_empty, "field 'btnEmpty' and method 'onBtnClick'");
    target.btnEmpty = Utils.castView(view, R.id.btn_empty, "field 'btnEmpty'", Button.class);
    btnEmptyClickView = view;
    // The debouncing listener drops rapid repeat taps, so onBtnClick runs once per burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Tab2 target = this.target;
    // Calling unbind a second time fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.list = null;
    target.mainPullRefreshView = null;
    target.btnEmpty = null;

    btnEmptyClickView.setOnClickListener(null);
    btnEmptyClickView = null;
  }
}
