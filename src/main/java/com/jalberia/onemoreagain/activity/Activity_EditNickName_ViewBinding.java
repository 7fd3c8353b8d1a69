/*
 * Wires the nickname screen's layout to Activity_EditNickName. Required views are looked up under
 * a root view and stored in the activity's fields. Click listeners on the back, clear and OK
 * buttons all forward to the activity's onClick. The nickname field gets editor-action, focus and
 * text-change listeners that forward to the matching activity handlers. unbind undoes this once,
 * clearing fields and listeners, and throws if called again.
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

public class Activity_EditNickName_ViewBinding implements Unbinder {
  private Activity_EditNickName target;

  private View btnBarLeftView;

  private View txtNicknameView;

  private View btnClearNicknameView;

  private View btnOkView;

  /**
   * Kept because a TextWatcher is removed by passing the same instance, unlike the other
   * listeners, which are cleared by setting null.
   */
  private TextWatcher txtNicknameTextWatcher;

  @UiThread
  public Activity_EditNickName_ViewBinding(Activity_EditNickName target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_EditNickName_ViewBinding(final Activity_EditNickName target, View source) {
    this.target = target;

    View view;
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
    // One lookup serves the field and three handlers, so a missing txt_nickname is reported
    // against all four in the error.
    view = Utils.findRequiredView(source, R.id.txt_nickname, "field 'txtNickname', method 'onEditorAction', method 'onFocusChange', and method 'ontxtNicknameTextChanged'");
    target.txtNickname = Utils.castView(view, R.id.txt_nickname, "field 'txtNickname'", EditText.class);
    txtNicknameView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's return value is passed straight back and decides whether the action
        // counts as consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    txtNicknameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtNicknameTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(txtNicknameTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_nickname, "field 'btnClearNickname' and method 'onClick'");
    target.btnClearNickname = Utils.castView(view, R.id.btn_clear_nickname, "field 'btnClearNickname'", ImageButton.class);
    btnClearNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_ok has no activity field, so its view is kept here only for unbind.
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
    Activity_EditNickName target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing listeners on released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.txtNickname = null;
    target.btnClearNickname = null;

    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
    ((TextView) txtNicknameView).setOnEditorActionListener(null);
    txtNicknameView.setOnFocusChangeListener(null);
    ((TextView) txtNicknameView).removeTextChangedListener(txtNicknameTextWatcher);
    txtNicknameTextWatcher = null;
    txtNicknameView = null;
    btnClearNicknameView.setOnClickListener(null);
    btnClearNicknameView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
