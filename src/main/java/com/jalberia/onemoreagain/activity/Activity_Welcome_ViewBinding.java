/*
 * Connects the animation view and version label of Activity_Welcome to their views and releases
 * them again. The one-argument constructor searches the window's decor view, so setContentView
 * must already have run.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalberia.onemoreagain.R;

/**
 * Binds the animation view and the version label of Activity_Welcome, and clears both in unbind().
 */
public class Activity_Welcome_ViewBinding implements Unbinder {
  private Activity_Welcome target;

  @UiThread
  public Activity_Welcome_ViewBinding(Activity_Welcome target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Welcome_ViewBinding(Activity_Welcome target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has a different
    // type, and names the field in its message.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.lblBeta = Utils.findRequiredViewAsType(source, R.id.lblBeta, "field 'lblBeta'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Welcome target = this.target;
    // Nulling target first makes a second unbind throw instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
    target.lblBeta = null;
  }
}
