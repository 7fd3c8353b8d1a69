/*
 * Binds the pay-password screen's views into an Activity_ModifyPwdPay and forwards their events to
 * its handlers. The constructor finds each required view by id, assigns the typed field, and
 * attaches listeners that call onClick, onFocusChange or ontxtVarcodeTextChanged on the target.
 * Views with listeners and the text watcher are kept so that unbind can detach them. unbind runs
 * only once and clears the target's fields.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jungly.gridpasswordview.GridPasswordView;
import com.jalberia.onemoreagain.R;

public class Activity_ModifyPwdPay_ViewBinding implements Unbinder {
  private Activity_ModifyPwdPay target;

  /**
   * Kept only for unbind; the OK button is held here although the target has no field for it.
   */
  private View boundBtnBarLeft;
  private View boundTxtVarcode;
  /**
   * Held so that unbind can pass the same watcher instance to removeTextChangedListener.
   */
  private TextWatcher boundTxtVarcodeWatcher;
  private View boundBtnClearVarcode;
  private View boundBtnGetvarcode;
  private View boundBtnOk;

  @UiThread
  public Activity_ModifyPwdPay_ViewBinding(Activity_ModifyPwdPay target) {
    // Searches from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_ModifyPwdPay_ViewBinding(final Activity_ModifyPwdPay target, View source) {
    this.target = target;

    View view;
    // A missing id throws an IllegalStateException with this description, which names every field
    // and method tied to the view.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    boundBtnBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_varcode, "field 'txtVarcode', method 'onFocusChange', and method 'ontxtVarcodeTextChanged'");
    target.txtVarcode = Utils.castView(view, R.id.txt_varcode, "field 'txtVarcode'", EditText.class);
    boundTxtVarcode = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged passes the change to the target; the other two callbacks do nothing.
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
    // The password grid gets a field but no listener, so unbind only nulls the field.
    target.gridpasswordview = Utils.findRequiredViewAsType(source, R.id.gridpasswordview, "field 'gridpasswordview'", GridPasswordView.class);
    view = Utils.findRequiredView(source, R.id.btn_getvarcode, "field 'btnGetvarcode' and method 'onClick'");
    target.btnGetvarcode = Utils.castView(view, R.id.btn_getvarcode, "field 'btnGetvarcode'", Button.class);
    boundBtnGetvarcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only for its click listener; the btn_ok case in the target's onClick then calls
    // doOK.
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
    Activity_ModifyPwdPay target = this.target;
    // A second call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.txtVarcode = null;
    target.btnClearVarcode = null;
    target.gridpasswordview = null;
    target.btnGetvarcode = null;

    boundBtnBarLeft.setOnClickListener(null);
    boundBtnBarLeft = null;
    // The code field had both a focus listener and a watcher, and both are removed before the
    // reference is dropped.
    boundTxtVarcode.setOnFocusChangeListener(null);
    ((TextView) boundTxtVarcode).removeTextChangedListener(boundTxtVarcodeWatcher);
    boundTxtVarcodeWatcher = null;
    boundTxtVarcode = null;
    boundBtnClearVarcode.setOnClickListener(null);
    boundBtnClearVarcode = null;
    boundBtnGetvarcode.setOnClickListener(null);
    boundBtnGetvarcode = null;
    boundBtnOk.setOnClickListener(null);
    boundBtnOk = null;
  }
}
