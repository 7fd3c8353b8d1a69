/*
 * Connects Activity_ApplyService_Step1's back button and title to its fields. It routes clicks
 * from the back button and the trader, qishi and money rows to the activity's onClick, which picks
 * an action by view id. The one-argument constructor looks the views up from the activity window's
 * decor view. Each view given a listener is kept in a field so unbind can remove it, since the
 * three rows have no activity fields of their own.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_ApplyService_Step1_ViewBinding implements Unbinder {
  private Activity_ApplyService_Step1 target;

  private View btnBarLeftView;

  private View layoutMoneyView;

  private View layoutQishiView;

  private View layoutTraderView;

  @UiThread
  public Activity_ApplyService_Step1_ViewBinding(Activity_ApplyService_Step1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_ApplyService_Step1_ViewBinding(final Activity_ApplyService_Step1 target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftView = view;
    // DebouncingOnClickListener damps rapid repeat taps, so a quick double tap does not run
    // onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_trader, "method 'onClick'");
    layoutTraderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qishi, "method 'onClick'");
    layoutQishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_money, "method 'onClick'");
    layoutMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_ApplyService_Step1 target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;

    // Removing the listeners stops these views from calling back into an unbound activity.
    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
    layoutTraderView.setOnClickListener(null);
    layoutTraderView = null;
    layoutQishiView.setOnClickListener(null);
    layoutQishiView = null;
    layoutMoneyView.setOnClickListener(null);
    layoutMoneyView = null;
  }
}
