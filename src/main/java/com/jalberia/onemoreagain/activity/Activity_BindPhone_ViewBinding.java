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

/**
 * Connects the views of Activity_BindPhone to its fields and forwards their listener callbacks to
 * its annotated methods. unbind() undoes this once.
 */
public class Activity_BindPhone_ViewBinding implements Unbinder {
  private Activity_BindPhone target;

  private View view2131165233;

  private TextWatcher view2131165592TextWatcher;

  private View view2131165592;

  private View view2131165246;

  private View view2131165257;

  private TextWatcher view2131165595TextWatcher;

  private View view2131165595;

  private View view2131165248;

  private View view2131165262;

  @UiThread
  public Activity_BindPhone_ViewBinding(Activity_BindPhone target) {
    // The window's decor view is the root, so every id is looked up across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_BindPhone_ViewBinding(final Activity_BindPhone target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and methods in that error.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    view2131165233 = view;
    // Clicks go to target.onClick through a debouncing listener, which filters out rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone', method 'onFocusChange', and method 'ontxtPhoneTextChanged'");
    target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", EditText.class);
    // The view is kept so unbind can detach exactly the listeners set here.
    view2131165592 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged is forwarded. The watcher is kept because removeTextChangedListener needs
    // the same instance.
    view2131165592TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131165592TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_phone, "field 'btnClearPhone' and method 'onClick'");
    target.btnClearPhone = Utils.castView(view, R.id.btn_clear_phone, "field 'btnClearPhone'", ImageButton.class);
    view2131165246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getvarcode, "field 'btnGetvarcode' and method 'onClick'");
    target.btnGetvarcode = Utils.castView(view, R.id.btn_getvarcode, "field 'btnGetvarcode'", Button.class);
    view2131165257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This field gets three hooks: editor action, focus change and text watcher. unbind removes
    // all three.
    view = Utils.findRequiredView(source, R.id.txt_varcode, "field 'txtVarcode', method 'onEditorAction', method 'onFocusChange', and method 'ontxtVarcodeTextChanged'");
    target.txtVarcode = Utils.castView(view, R.id.txt_varcode, "field 'txtVarcode'", EditText.class);
    view2131165595 = view;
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
    view2131165595TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131165595TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_varcode, "field 'btnClearVarcode' and method 'onClick'");
    target.btnClearVarcode = Utils.castView(view, R.id.btn_clear_varcode, "field 'btnClearVarcode'", ImageButton.class);
    view2131165248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_ok has only a click listener and no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view2131165262 = view;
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
    Activity_BindPhone target = this.target;
    // A second unbind throws. target is cleared first so this object no longer refers to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null for any later use.
    target.btnBarLeft = null;
    target.title = null;
    target.txtPhone = null;
    target.btnClearPhone = null;
    target.btnGetvarcode = null;
    target.txtVarcode = null;
    target.btnClearVarcode = null;

    view2131165233.setOnClickListener(null);
    view2131165233 = null;
    view2131165592.setOnFocusChangeListener(null);
    ((TextView) view2131165592).removeTextChangedListener(view2131165592TextWatcher);
    view2131165592TextWatcher = null;
    view2131165592 = null;
    view2131165246.setOnClickListener(null);
    view2131165246 = null;
    view2131165257.setOnClickListener(null);
    view2131165257 = null;
    ((TextView) view2131165595).setOnEditorActionListener(null);
    view2131165595.setOnFocusChangeListener(null);
    ((TextView) view2131165595).removeTextChangedListener(view2131165595TextWatcher);
    view2131165595TextWatcher = null;
    view2131165595 = null;
    view2131165248.setOnClickListener(null);
    view2131165248 = null;
    view2131165262.setOnClickListener(null);
    view2131165262 = null;
  }
}
