/*
 * Wires the location-selection screen's views to its activity. The constructor looks up each
 * required view under `source` by id, stores it in the target's field, and attaches listeners that
 * forward events to the target's handlers. Five views send clicks to the target's `onClick`, and
 * the key field also forwards editor actions, focus changes and text changes. It keeps its own
 * references to every view that has a listener, and to the text watcher, so that `unbind` can
 * detach them. `unbind` works once after construction; a second call throws.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

public class Activity_SelectLocation_ViewBinding implements Unbinder {
  private Activity_SelectLocation target;

  private View btnBarLeftView;

  private View txtKeyView;

  private TextWatcher txtKeyTextWatcher;

  private View btnClearKeyView;

  private View btnBarRightView;

  private View btnEmptyView;

  private View layoutCityView;

  @UiThread
  public Activity_SelectLocation_ViewBinding(Activity_SelectLocation target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_SelectLocation_ViewBinding(final Activity_SelectLocation target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails with an error that includes the description string if the id is
    // absent, so a layout without this view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftView = view;
    // `DebouncingOnClickListener` ignores rapid repeat clicks, so a double tap reaches the target
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lblCity = Utils.findRequiredViewAsType(source, R.id.lbl_city, "field 'lblCity'", TextView.class);
    target.mainPullRefreshView = Utils.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", PullToRefreshView.class);
    view = Utils.findRequiredView(source, R.id.txt_key, "field 'txtKey', method 'onEditorAction', method 'onFocusChange', and method 'ontxtKeyTextChanged'");
    target.txtKey = Utils.castView(view, R.id.txt_key, "field 'txtKey'", EditText.class);
    txtKeyView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's boolean is passed back to the `TextView` to report whether the editor
        // action was consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // The watcher is kept in a field because `removeTextChangedListener` in `unbind` must receive
    // this same instance.
    txtKeyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtKeyTextChanged(p0, p1, p2, p3);
      }

      // Only `onTextChanged` is forwarded; the before and after callbacks are left empty.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(txtKeyTextWatcher);
    // The clear, right-bar, empty and city views and the left-bar button all call the same target
    // `onClick`, so the target must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_clear_key, "field 'btnClearKey' and method 'onClick'");
    target.btnClearKey = Utils.castView(view, R.id.btn_clear_key, "field 'btnClearKey'", ImageButton.class);
    btnClearKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.btn_bar_right, "field 'btnBarRight' and method 'onClick'");
    target.btnBarRight = Utils.castView(view, R.id.btn_bar_right, "field 'btnBarRight'", Button.class);
    btnBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_empty, "field 'btnEmpty' and method 'onClick'");
    target.btnEmpty = Utils.castView(view, R.id.btn_empty, "field 'btnEmpty'", Button.class);
    btnEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The city layout has no field on the target; only its click listener is attached, and the
    // view is kept so that `unbind` can remove that listener.
    view = Utils.findRequiredView(source, R.id.layout_city, "method 'onClick'");
    layoutCityView = view;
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
    // The target is read into a local and the field is cleared before any other work, so a
    // repeated call reaches the null check and throws.
    Activity_SelectLocation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.lblCity = null;
    target.mainPullRefreshView = null;
    target.txtKey = null;
    target.btnClearKey = null;
    target.list = null;
    target.btnBarRight = null;
    target.btnEmpty = null;

    // Clearing each listener stops these views from keeping references to the released target.
    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
    ((TextView) txtKeyView).setOnEditorActionListener(null);
    txtKeyView.setOnFocusChangeListener(null);
    ((TextView) txtKeyView).removeTextChangedListener(txtKeyTextWatcher);
    txtKeyTextWatcher = null;
    txtKeyView = null;
    btnClearKeyView.setOnClickListener(null);
    btnClearKeyView = null;
    btnBarRightView.setOnClickListener(null);
    btnBarRightView = null;
    btnEmptyView.setOnClickListener(null);
    btnEmptyView = null;
    layoutCityView.setOnClickListener(null);
    layoutCityView = null;
  }
}
