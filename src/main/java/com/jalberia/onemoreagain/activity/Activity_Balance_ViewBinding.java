/*
 * Connects Activity_Balance's three view fields and its onClick handler to the layout, and removes
 * them in unbind. The back button and the recharge button both forward their clicks to the same
 * onClick, which receives the clicked view to tell them apart. Both clickable views are kept so
 * that unbind can detach their listeners.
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

public class Activity_Balance_ViewBinding implements Unbinder {
  private Activity_Balance target;

  private View btnBarLeftClickView;
  private View btnRechargeClickView;

  @UiThread
  public Activity_Balance_ViewBinding(Activity_Balance target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target,target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Balance_ViewBinding(final Activity_Balance target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lblBalance = Utils.findRequiredViewAsType(source, R.id.lbl_balance, "field 'lblBalance'", TextView.class);
    // The recharge button is looked up only for its click listener; it has no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    btnRechargeClickView = view;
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
    Activity_Balance target = this.target;
    // Throws on a second call because the first call cleared target, so each binder can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.lblBalance = null;

    btnBarLeftClickView.setOnClickListener(null);
    btnBarLeftClickView = null;
    btnRechargeClickView.setOnClickListener(null);
    btnRechargeClickView = null;
  }
}
