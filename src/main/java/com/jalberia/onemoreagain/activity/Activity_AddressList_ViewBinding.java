/*
 * Connects Activity_AddressList's views to its fields and click handlers, and undoes that in
 * unbind. The one-argument constructor searches from the activity window's decor view. The back
 * button and the add row both forward clicks to the activity's onClick, which switches on the view
 * id. Views that get listeners are held here so unbind can detach them.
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

public class Activity_AddressList_ViewBinding implements Unbinder {
  private Activity_AddressList target;

  private View btnBarLeftView;

  private View layoutAddView;

  @UiThread
  public Activity_AddressList_ViewBinding(Activity_AddressList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_AddressList_ViewBinding(final Activity_AddressList target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
    // layout_add has no field in the activity, only a click handler, so its view is kept here
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.layout_add, "method 'onClick'");
    layoutAddView = view;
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
    Activity_AddressList target = this.target;
    // Bindings can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.list = null;

    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
    layoutAddView.setOnClickListener(null);
    layoutAddView = null;
  }
}
