/*
 * Wires the views of the change-password-by-old-password screen to its activity. It looks up each
 * required view under the source view, stores typed references in the activity's fields, and
 * attaches click, focus, editor-action and text-change listeners that only forward to the
 * activity's handlers. Every view that gets a listener, and both text watchers, are also kept here
 * so that unbind can later detach exactly those listeners. Unbind can run only once, because it
 * clears the target reference and then rejects any later call.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_ModifyPwdByOldPwd_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private Activity_ModifyPwdByOldPwd target;

  private View btnBarLeftView;
  private TextWatcher txtOldpwdTextWatcher;
  private View txtOldpwdView;
  private View btnClearOldpwdView;
  private TextWatcher txtNewpwdTextWatcher;
  private View txtNewpwdView;
  private View btnClearNewpwdView;
  private View btnShowhideView;
  private View btnOkView;

  @UiThread
  public Activity_ModifyPwdByOldPwd_ViewBinding(Activity_ModifyPwdByOldPwd target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set into the
    // window before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_ModifyPwdByOldPwd_ViewBinding(final Activity_ModifyPwdByOldPwd target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description if the id is absent, so
    // every id here must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftView = view;
    // Clicks reach the activity's single onClick, which tells the buttons apart by view id; the
    // debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_oldpwd, "field 'txtOldpwd', method 'onFocusChange', and method 'ontxtOldpwdTextChanged'");
    target.txtOldpwd = Utils.castView(view, R.id.txt_oldpwd, "field 'txtOldpwd'", EditText.class);
    txtOldpwdView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged forwards to the activity. The watcher is kept in a field because
    // removeTextChangedListener needs the same instance that was added.
    txtOldpwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtOldpwdTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(txtOldpwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_oldpwd, "field 'btnClearOldpwd' and method 'onClick'");
    target.btnClearOldpwd = Utils.castView(view, R.id.btn_clear_oldpwd, "field 'btnClearOldpwd'", ImageButton.class);
    btnClearOldpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The new-password field gets three listeners: editor action, focus change and text change.
    view = Utils.findRequiredView(source, R.id.txt_newpwd, "field 'txtNewpwd', method 'onEditorAction', method 'onFocusChange', and method 'ontxtNewpwdTextChanged'");
    target.txtNewpwd = Utils.castView(view, R.id.txt_newpwd, "field 'txtNewpwd'", EditText.class);
    txtNewpwdView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's return value goes straight back to the framework, so the activity decides
        // whether the editor action counts as handled.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    txtNewpwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtNewpwdTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(txtNewpwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_newpwd, "field 'btnClearNewpwd' and method 'onClick'");
    target.btnClearNewpwd = Utils.castView(view, R.id.btn_clear_newpwd, "field 'btnClearNewpwd'", ImageButton.class);
    btnClearNewpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_showhide, "field 'btnShowhide' and method 'onClick'");
    target.btnShowhide = Utils.castView(view, R.id.btn_showhide, "field 'btnShowhide'", ImageButton.class);
    btnShowhideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The OK button has no field on the activity; the view is kept here only so that unbind can
    // detach its click listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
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
    Activity_ModifyPwdByOldPwd target = this.target;
    // Reading and clearing the target first makes a second unbind throw instead of failing on the
    // view references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so that it no longer holds views after unbinding.
    target.btnBarLeft = null;
    target.title = null;
    target.txtOldpwd = null;
    target.btnClearOldpwd = null;
    target.txtNewpwd = null;
    target.btnClearNewpwd = null;
    target.btnShowhide = null;

    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
    txtOldpwdView.setOnFocusChangeListener(null);
    ((TextView) txtOldpwdView).removeTextChangedListener(txtOldpwdTextWatcher);
    txtOldpwdTextWatcher = null;
    txtOldpwdView = null;
    btnClearOldpwdView.setOnClickListener(null);
    btnClearOldpwdView = null;
    ((TextView) txtNewpwdView).setOnEditorActionListener(null);
    txtNewpwdView.setOnFocusChangeListener(null);
    ((TextView) txtNewpwdView).removeTextChangedListener(txtNewpwdTextWatcher);
    txtNewpwdTextWatcher = null;
    txtNewpwdView = null;
    btnClearNewpwdView.setOnClickListener(null);
    btnClearNewpwdView = null;
    btnShowhideView.setOnClickListener(null);
    btnShowhideView = null;
    // Each listened-to view is detached and then forgotten, so no listener can call back into an
    // activity that has been unbound.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
