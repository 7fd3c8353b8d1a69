/*
 * Connects Activity_EvaluateTraderList's fields, including the three score labels, to views in its
 * layout, and sends back-button clicks to its onClick. unbind clears all these fields and removes
 * the click listener.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

/**
 * Binds the views of Activity_EvaluateTraderList and routes the back button to its onClick.
 */
public class Activity_EvaluateTraderList_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, so the binding works only once.
   */
  private Activity_EvaluateTraderList target;

  /**
   * Holds the back button apart from the activity field, so the listener can still be removed
   * after that field is cleared.
   */
  private View boundBtnBarLeft;

  @UiThread
  public Activity_EvaluateTraderList_ViewBinding(Activity_EvaluateTraderList target) {
    // Looks up the views under the window's decor view, which holds the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_EvaluateTraderList_ViewBinding(final Activity_EvaluateTraderList target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout has no view with that id.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    boundBtnBarLeft = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, so a double tap does
    // not call onClick twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.mainPullRefreshView = Utils.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", PullToRefreshView.class);
    // The score labels are looked up by type only and get no listener.
    target.lblScore = Utils.findRequiredViewAsType(source, R.id.lbl_score, "field 'lblScore'", TextView.class);
    target.lblTasteScore = Utils.findRequiredViewAsType(source, R.id.lbl_tasteScore, "field 'lblTasteScore'", TextView.class);
    target.lblPackScore = Utils.findRequiredViewAsType(source, R.id.lbl_packScore, "field 'lblPackScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_EvaluateTraderList target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.list = null;
    target.mainPullRefreshView = null;
    target.lblScore = null;
    target.lblTasteScore = null;
    target.lblPackScore = null;

    boundBtnBarLeft.setOnClickListener(null);
    boundBtnBarLeft = null;
  }
}
