/*
 * Connects an Activity_Person screen's views to that activity's fields and sends clicks on two
 * buttons to target.onClick, then undoes both in unbind. The constructor finds each required view
 * under the given root view and assigns it to the activity. It also keeps the clickable views so
 * that unbind can detach their listeners. unbind may run once; a second call throws.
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

public class Activity_Person_ViewBinding implements Unbinder {
  private Activity_Person target;

  private View btnBarLeftView;
  private View btnLoginoutView;

  @UiThread
  public Activity_Person_ViewBinding(Activity_Person target) {
    // Using the window's decor view as root means setContentView must already have run, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Person_ViewBinding(final Activity_Person target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    // The view is kept here so unbind can remove its listener later.
    btnBarLeftView = view;
    // Both buttons call the same target.onClick, so the activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
    // btn_loginout is looked up only to attach the click listener; the activity has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.btn_loginout, "method 'onClick'");
    btnLoginoutView = view;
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
    Activity_Person target = this.target;
    // Clearing target before the views are released is what makes a repeated unbind throw instead
    // of failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.list = null;

    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
    btnLoginoutView.setOnClickListener(null);
    btnLoginoutView = null;
  }
}
