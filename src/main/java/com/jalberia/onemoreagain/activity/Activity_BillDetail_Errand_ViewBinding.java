/*
 * Binds the views of Activity_BillDetail_Errand's layout into the activity's fields and routes
 * clicks on the left bar button to the activity's onClick; unbind undoes both. The one-argument
 * constructor searches the window's decor view, while the two-argument form accepts any root view.
 * A binding can be unbound only once: target is nulled first, so a second unbind call throws
 * IllegalStateException.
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

public class Activity_BillDetail_Errand_ViewBinding implements Unbinder {
  private Activity_BillDetail_Errand target;

  /**
   * The button is held here as well as in the activity's field so that unbind can still detach its
   * listener after clearing that field.
   */
  private View btnBarLeftView;

  @UiThread
  public Activity_BillDetail_Errand_ViewBinding(Activity_BillDetail_Errand target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_BillDetail_Errand_ViewBinding(final Activity_BillDetail_Errand target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, so a layout without this button
    // makes construction fail; the string names what was being bound for that error.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a rapid double tap reaches onClick only once.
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
    Activity_BillDetail_Errand target = this.target;
    // Target is cleared before anything else, so this check is what rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.list = null;
    target.mainPullRefreshView = null;

    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
  }
}
