/*
 * Connects Activity_Login's fields to the views of its layout and wires their listeners. The bar
 * buttons, the clear buttons, the code button and the login, WeChat, QQ and forgot-password
 * entries all call the single onClick. All four input fields share onFocusChange, each field has
 * its own text-changed method, and the password and code fields also forward editor actions. Each
 * wired view is kept in a bound field, with its TextWatcher, so unbind can detach exactly what was
 * attached after clearing the activity's fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

/**
 * Binds the views of Activity_Login and routes their clicks, focus changes, text changes and
 * editor actions to it. unbind() detaches every listener again.
 */
public class Activity_Login_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, so this binding can be released only once.
   */
  private Activity_Login target;

  /**
   * Views that got listeners, kept apart from the activity's fields so unbind can still reach them
   * after those fields are set to null.
   */
  private View boundBtnBarLeft;
  private View boundBtnBarRight;
  private View boundTxtAccount;
  /**
   * The watcher instance has to be kept, because removeTextChangedListener only removes the same
   * object that was added.
   */
  private TextWatcher boundTxtAccountWatcher;
  private View boundTxtPwd;
  private TextWatcher boundTxtPwdWatcher;
  private View boundBtnClearAccount;
  private View boundBtnClearPwd;
  private View boundTxtPhone;
  private TextWatcher boundTxtPhoneWatcher;
  private View boundTxtVarcode;
  private TextWatcher boundTxtVarcodeWatcher;
  private View boundBtnClearPhone;
  private View boundBtnClearVarcode;
  private View boundBtnGetvarcode;
  private View boundBtnLogin;
  private View boundLayoutWxlogin;
  private View boundLayoutQqlogin;
  private View boundBtnForgetpwd;

  @UiThread
  public Activity_Login_ViewBinding(Activity_Login target) {
    // Looks up the views under the window's decor view, which holds the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Login_ViewBinding(final Activity_Login target, View source) {
    this.target = target;

    View view;
    // title, layoutAccountpwd, layoutPhonecode, layoutForgetpwd and lblTips are looked up by type
    // only and get no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    boundBtnBarLeft = view;
    // Debounced click. The same onClick serves every clickable view here, so the view passed on is
    // the only way to tell which one fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bar_right, "field 'btnBarRight' and method 'onClick'");
    target.btnBarRight = Utils.castView(view, R.id.btn_bar_right, "field 'btnBarRight'", Button.class);
    boundBtnBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names every binding on this view, and findRequiredView fails with it if the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.txt_account, "field 'txtAccount', method 'onFocusChange', and method 'ontxtAccountTextChanged'");
    target.txtAccount = Utils.castView(view, R.id.txt_account, "field 'txtAccount'", EditText.class);
    boundTxtAccount = view;
    // Focus changes from all four input fields go to one onFocusChange, with the view and whether
    // it gained focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged is forwarded, with the text, start, replaced length and new length; the
    // other two callbacks stay empty.
    boundTxtAccountWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtAccountTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(boundTxtAccountWatcher);
    // The password field also forwards editor actions, such as the keyboard's action key, besides
    // focus and text changes.
    view = Utils.findRequiredView(source, R.id.txt_pwd, "field 'txtPwd', method 'onEditorAction', method 'onFocusChange', and method 'ontxtPwdTextChanged'");
    target.txtPwd = Utils.castView(view, R.id.txt_pwd, "field 'txtPwd'", EditText.class);
    boundTxtPwd = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The target's return value tells the field whether it handled the action.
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
    // Both clear buttons, for account and password, call the same onClick as the bar buttons.
    view = Utils.findRequiredView(source, R.id.btn_clear_account, "field 'btnClearAccount' and method 'onClick'");
    target.btnClearAccount = Utils.castView(view, R.id.btn_clear_account, "field 'btnClearAccount'", ImageButton.class);
    boundBtnClearAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_pwd, "field 'btnClearPwd' and method 'onClick'");
    target.btnClearPwd = Utils.castView(view, R.id.btn_clear_pwd, "field 'btnClearPwd'", ImageButton.class);
    boundBtnClearPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container of the account/password inputs, bound without a listener.
    target.layoutAccountpwd = Utils.findRequiredViewAsType(source, R.id.layout_accountpwd, "field 'layoutAccountpwd'", LinearLayout.class);
    // The phone field is wired like the account field: focus changes plus its own text-changed
    // method, but no editor action.
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone', method 'onFocusChange', and method 'ontxtPhoneTextChanged'");
    target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", EditText.class);
    boundTxtPhone = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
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
    // The code field is wired like the password field: editor action, focus change and its own
    // text-changed method.
    view = Utils.findRequiredView(source, R.id.txt_varcode, "field 'txtVarcode', method 'onEditorAction', method 'onFocusChange', and method 'ontxtVarcodeTextChanged'");
    target.txtVarcode = Utils.castView(view, R.id.txt_varcode, "field 'txtVarcode'", EditText.class);
    boundTxtVarcode = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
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
    // The clear buttons for phone and code are wired the same way as the account and password
    // clear buttons.
    view = Utils.findRequiredView(source, R.id.btn_clear_phone, "field 'btnClearPhone' and method 'onClick'");
    target.btnClearPhone = Utils.castView(view, R.id.btn_clear_phone, "field 'btnClearPhone'", ImageButton.class);
    boundBtnClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_varcode, "field 'btnClearVarcode' and method 'onClick'");
    target.btnClearVarcode = Utils.castView(view, R.id.btn_clear_varcode, "field 'btnClearVarcode'", ImageButton.class);
    boundBtnClearVarcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The get-code button is bound both as a field and as an onClick source.
    view = Utils.findRequiredView(source, R.id.btn_getvarcode, "field 'btnGetvarcode' and method 'onClick'");
    target.btnGetvarcode = Utils.castView(view, R.id.btn_getvarcode, "field 'btnGetvarcode'", Button.class);
    boundBtnGetvarcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone-code and forgot-password containers and the tips label get no listener.
    target.layoutPhonecode = Utils.findRequiredViewAsType(source, R.id.layout_phonecode, "field 'layoutPhonecode'", LinearLayout.class);
    target.layoutForgetpwd = Utils.findRequiredViewAsType(source, R.id.layout_forgetpwd, "field 'layoutForgetpwd'", LinearLayout.class);
    target.lblTips = Utils.findRequiredViewAsType(source, R.id.lbl_tips, "field 'lblTips'", TextView.class);
    // The next four views are click sources only. Their description names no field, so nothing is
    // assigned to the activity for them.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    boundBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wxlogin, "method 'onClick'");
    boundLayoutWxlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qqlogin, "method 'onClick'");
    boundLayoutQqlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forgetpwd, "method 'onClick'");
    boundBtnForgetpwd = view;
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
    Activity_Login target = this.target;
    // The first unbind set this.target to null, so a second call throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first. The listeners are then removed through the bound
    // views, which still hold the references.
    target.title = null;
    target.btnBarLeft = null;
    target.btnBarRight = null;
    target.txtAccount = null;
    target.txtPwd = null;
    target.btnClearAccount = null;
    target.btnClearPwd = null;
    target.layoutAccountpwd = null;
    target.txtPhone = null;
    target.txtVarcode = null;
    target.btnClearPhone = null;
    target.btnClearVarcode = null;
    target.btnGetvarcode = null;
    target.layoutPhonecode = null;
    target.layoutForgetpwd = null;
    target.lblTips = null;

    boundBtnBarLeft.setOnClickListener(null);
    boundBtnBarLeft = null;
    boundBtnBarRight.setOnClickListener(null);
    boundBtnBarRight = null;
    // Each input field loses its focus listener and its own watcher instance. Editor listeners are
    // removed only from the password and code fields, the two that received one.
    boundTxtAccount.setOnFocusChangeListener(null);
    ((TextView) boundTxtAccount).removeTextChangedListener(boundTxtAccountWatcher);
    boundTxtAccountWatcher = null;
    boundTxtAccount = null;
    ((TextView) boundTxtPwd).setOnEditorActionListener(null);
    boundTxtPwd.setOnFocusChangeListener(null);
    ((TextView) boundTxtPwd).removeTextChangedListener(boundTxtPwdWatcher);
    boundTxtPwdWatcher = null;
    boundTxtPwd = null;
    boundBtnClearAccount.setOnClickListener(null);
    boundBtnClearAccount = null;
    boundBtnClearPwd.setOnClickListener(null);
    boundBtnClearPwd = null;
    boundTxtPhone.setOnFocusChangeListener(null);
    ((TextView) boundTxtPhone).removeTextChangedListener(boundTxtPhoneWatcher);
    boundTxtPhoneWatcher = null;
    boundTxtPhone = null;
    ((TextView) boundTxtVarcode).setOnEditorActionListener(null);
    boundTxtVarcode.setOnFocusChangeListener(null);
    ((TextView) boundTxtVarcode).removeTextChangedListener(boundTxtVarcodeWatcher);
    boundTxtVarcodeWatcher = null;
    boundTxtVarcode = null;
    boundBtnClearPhone.setOnClickListener(null);
    boundBtnClearPhone = null;
    boundBtnClearVarcode.setOnClickListener(null);
    boundBtnClearVarcode = null;
    boundBtnGetvarcode.setOnClickListener(null);
    boundBtnGetvarcode = null;
    // The click-only views lose their listeners and references as well.
    boundBtnLogin.setOnClickListener(null);
    boundBtnLogin = null;
    boundLayoutWxlogin.setOnClickListener(null);
    boundLayoutWxlogin = null;
    boundLayoutQqlogin.setOnClickListener(null);
    boundLayoutQqlogin = null;
    boundBtnForgetpwd.setOnClickListener(null);
    boundBtnForgetpwd = null;
  }
}
