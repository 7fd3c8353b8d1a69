/*
 * Binds the change-password-by-phone screen's views into an Activity_ModifyPwdByPhone and sends
 * their events back to it. The constructor finds each view by id under a root view and stores the
 * typed reference in the target's field. It then attaches listeners that only pass clicks, focus
 * changes, editor actions and text changes on to the target's handler methods. Each view that got
 * a listener, and each text watcher, is also kept here so that unbind can detach exactly those
 * listeners later. unbind clears the target's fields and the listeners, and a second call throws.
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
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_ModifyPwdByPhone_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value here is how unbind detects
   * that it already ran.
   */
  private Activity_ModifyPwdByPhone target;

  /**
   * These views are kept only so unbind can remove the listeners attached to them; they include
   * the OK button, which has no field on the target.
   */
  private View boundBtnBarLeft;
  private View boundTxtPhone;
  /**
   * Watchers are held by reference because removeTextChangedListener removes a listener only when
   * given the same instance that was added.
   */
  private TextWatcher boundTxtPhoneWatcher;
  private View boundBtnClearPhone;
  private View boundTxtVarcode;
  private TextWatcher boundTxtVarcodeWatcher;
  private View boundBtnClearVarcode;
  private View boundTxtPwd;
  private TextWatcher boundTxtPwdWatcher;
  private View boundBtnClearPwd;
  private View boundBtnShowhide;
  private View boundBtnGetvarcode;
  private View boundBtnOk;

  @UiThread
  public Activity_ModifyPwdByPhone_ViewBinding(Activity_ModifyPwdByPhone target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout; the layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_ModifyPwdByPhone_ViewBinding(final Activity_ModifyPwdByPhone target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException with this description when the id is
    // absent, so a missing view fails at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    // castView checks the found view against ImageButton and throws if the layout uses another
    // view type for this id.
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    boundBtnBarLeft = view;
    // The debouncing listener drops further clicks that arrive before the main thread has handled
    // the first one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup serves the field and two listeners, which is why the description names all three.
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone', method 'onFocusChange', and method 'ontxtPhoneTextChanged'");
    target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", EditText.class);
    boundTxtPhone = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged passes the call on; beforeTextChanged and afterTextChanged are empty, so
    // the target is told of each change but never sees the Editable after it.
    boundTxtPhoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtPhoneTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(boundTxtPhoneWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_phone, "field 'btnClearPhone' and method 'onClick'");
    target.btnClearPhone = Utils.castView(view, R.id.btn_clear_phone, "field 'btnClearPhone'", ImageButton.class);
    boundBtnClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the phone field: a focus listener and a watcher on one view, both handled
    // again in unbind.
    view = Utils.findRequiredView(source, R.id.txt_varcode, "field 'txtVarcode', method 'onFocusChange', and method 'ontxtVarcodeTextChanged'");
    target.txtVarcode = Utils.castView(view, R.id.txt_varcode, "field 'txtVarcode'", EditText.class);
    boundTxtVarcode = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    boundTxtVarcodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtVarcodeTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(boundTxtVarcodeWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_varcode, "field 'btnClearVarcode' and method 'onClick'");
    target.btnClearVarcode = Utils.castView(view, R.id.btn_clear_varcode, "field 'btnClearVarcode'", ImageButton.class);
    boundBtnClearVarcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password field gets three listeners, one more than the other text fields, because it
    // also handles editor actions.
    view = Utils.findRequiredView(source, R.id.txt_pwd, "field 'txtPwd', method 'onEditorAction', method 'onFocusChange', and method 'ontxtPwdTextChanged'");
    target.txtPwd = Utils.castView(view, R.id.txt_pwd, "field 'txtPwd'", EditText.class);
    boundTxtPwd = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The target's boolean is returned unchanged; true tells the TextView the action was
        // handled, so its default handling for that action is skipped.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    boundTxtPwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtPwdTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(boundTxtPwdWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_pwd, "field 'btnClearPwd' and method 'onClick'");
    target.btnClearPwd = Utils.castView(view, R.id.btn_clear_pwd, "field 'btnClearPwd'", ImageButton.class);
    boundBtnClearPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_showhide, "field 'btnShowhide' and method 'onClick'");
    target.btnShowhide = Utils.castView(view, R.id.btn_showhide, "field 'btnShowhide'", ImageButton.class);
    boundBtnShowhide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getvarcode, "field 'btnGetvarcode' and method 'onClick'");
    target.btnGetvarcode = Utils.castView(view, R.id.btn_getvarcode, "field 'btnGetvarcode'", Button.class);
    boundBtnGetvarcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The OK button is found only to attach a click listener; with no target field, unbind only
    // removes that listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    boundBtnOk = view;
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
    Activity_ModifyPwdByPhone target = this.target;
    // Checked before anything else so that a second unbind throws here instead of failing on the
    // bound view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the views; the views themselves stay in
    // the layout.
    target.btnBarLeft = null;
    target.title = null;
    target.txtPhone = null;
    target.btnClearPhone = null;
    target.txtVarcode = null;
    target.btnClearVarcode = null;
    target.txtPwd = null;
    target.btnClearPwd = null;
    target.btnShowhide = null;
    target.btnGetvarcode = null;

    // Each listener is removed before its view reference is dropped, since after that the binding
    // has no way to reach the view.
    boundBtnBarLeft.setOnClickListener(null);
    boundBtnBarLeft = null;
    boundTxtPhone.setOnFocusChangeListener(null);
    ((TextView) boundTxtPhone).removeTextChangedListener(boundTxtPhoneWatcher);
    boundTxtPhoneWatcher = null;
    boundTxtPhone = null;
    boundBtnClearPhone.setOnClickListener(null);
    boundBtnClearPhone = null;
    boundTxtVarcode.setOnFocusChangeListener(null);
    ((TextView) boundTxtVarcode).removeTextChangedListener(boundTxtVarcodeWatcher);
    boundTxtVarcodeWatcher = null;
    boundTxtVarcode = null;
    boundBtnClearVarcode.setOnClickListener(null);
    boundBtnClearVarcode = null;
    ((TextView) boundTxtPwd).setOnEditorActionListener(null);
    // txtPwd had three listeners attached, so all three are detached, the watcher by the same
    // instance that was added.
    boundTxtPwd.setOnFocusChangeListener(null);
    ((TextView) boundTxtPwd).removeTextChangedListener(boundTxtPwdWatcher);
    boundTxtPwdWatcher = null;
    boundTxtPwd = null;
    boundBtnClearPwd.setOnClickListener(null);
    boundBtnClearPwd = null;
    boundBtnShowhide.setOnClickListener(null);
    boundBtnShowhide = null;
    boundBtnGetvarcode.setOnClickListener(null);
    boundBtnGetvarcode = null;
    boundBtnOk.setOnClickListener(null);
    boundBtnOk = null;
  }
}
