/*
 * Wires the trader-detail screen's back button, title and list to the activity's fields. It
 * forwards debounced back-button clicks to `btnOnClick` and keeps the button view so `unbind` can
 * remove that listener. `unbind` works once; a second call throws.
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

public class Activity_TraderDetail_ViewBinding implements Unbinder {
  private Activity_TraderDetail target;

  private View btnBarLeftView;

  @UiThread
  public Activity_TraderDetail_ViewBinding(Activity_TraderDetail target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_TraderDetail_ViewBinding(final Activity_TraderDetail target, View source) {
    this.target = target;

    View view;
    // Throws with the description text in its message if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'btnOnClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_TraderDetail target = this.target;
    // The target is cleared before its fields are nulled, so a repeated call fails at the null
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.list = null;

    // Removing the listener stops the button from keeping a reference to the released activity.
    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
  }
}
