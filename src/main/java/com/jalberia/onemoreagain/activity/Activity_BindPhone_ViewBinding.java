/*
 * Connects Activity_BindPhone to its layout. The constructor finds each view under a root view,
 * assigns the activity's view fields and installs listeners that forward clicks, focus changes,
 * text changes and editor actions to the activity's handler methods. Each view that received a
 * listener is also kept here, as are both text watchers, so unbind can detach exactly what was
 * attached. unbind undoes everything and may be called only once.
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

public class Activity_BindPhone_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind clears it first, and that is how a repeated unbind is detected.
   */
  private Activity_BindPhone target;

  private View btnBarLeftView;

  private TextWatcher txtPhoneWatcher;

  private View txtPhoneView;

  private View btnClearPhoneView;

  private View btnGetvarcodeView;

  private TextWatcher txtVarcodeWatcher;

  private View txtVarcodeView;

  private View btnClearVarcodeView;

  private View btnOkView;

  @UiThread
  public Activity_BindPhone_ViewBinding(Activity_BindPhone target) {
    // Searches from the window's decor view, so every required id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_BindPhone_ViewBinding(final Activity_BindPhone target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the description string to name what
    // needed it; castView fails the same way if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftView = view;
    // DebouncingOnClickListener ignores clicks that follow another click in quick succession, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone', method 'onFocusChange', and method 'ontxtPhoneTextChanged'");
    target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", EditText.class);
    txtPhoneView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged forwards to the activity; the before and after hooks are left empty.
    txtPhoneWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(txtPhoneWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_phone, "field 'btnClearPhone' and method 'onClick'");
    target.btnClearPhone = Utils.castView(view, R.id.btn_clear_phone, "field 'btnClearPhone'", ImageButton.class);
    btnClearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getvarcode, "field 'btnGetvarcode' and method 'onClick'");
    target.btnGetvarcode = Utils.castView(view, R.id.btn_getvarcode, "field 'btnGetvarcode'", Button.class);
    btnGetvarcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code field gets three hooks, for editor action, focus and text changes, one for each of
    // the activity's handlers bound to it.
    view = Utils.findRequiredView(source, R.id.txt_varcode, "field 'txtVarcode', method 'onEditorAction', method 'onFocusChange', and method 'ontxtVarcodeTextChanged'");
    target.txtVarcode = Utils.castView(view, R.id.txt_varcode, "field 'txtVarcode'", EditText.class);
    txtVarcodeView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Passes the activity's return value back, so the activity decides whether the editor
        // action is consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    txtVarcodeWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(txtVarcodeWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_varcode, "field 'btnClearVarcode' and method 'onClick'");
    target.btnClearVarcode = Utils.castView(view, R.id.btn_clear_varcode, "field 'btnClearVarcode'", ImageButton.class);
    btnClearVarcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The OK button has no field on the activity; only its click listener is set, and the view is
    // kept here so unbind can remove the listener.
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
    Activity_BindPhone target = this.target;
    // Calling unbind again after the target was cleared fails immediately rather than touching
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields; title never had a listener, so clearing its field is all
    // it needs.
    target.btnBarLeft = null;
    target.title = null;
    target.txtPhone = null;
    target.btnClearPhone = null;
    target.btnGetvarcode = null;
    target.txtVarcode = null;
    target.btnClearVarcode = null;

    // Detaches the listeners from each kept view. The watchers are removed using the same
    // instances that were added, because removeTextChangedListener matches by instance.
    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
    txtPhoneView.setOnFocusChangeListener(null);
    ((TextView) txtPhoneView).removeTextChangedListener(txtPhoneWatcher);
    txtPhoneWatcher = null;
    txtPhoneView = null;
    btnClearPhoneView.setOnClickListener(null);
    btnClearPhoneView = null;
    btnGetvarcodeView.setOnClickListener(null);
    btnGetvarcodeView = null;
    ((TextView) txtVarcodeView).setOnEditorActionListener(null);
    txtVarcodeView.setOnFocusChangeListener(null);
    ((TextView) txtVarcodeView).removeTextChangedListener(txtVarcodeWatcher);
    txtVarcodeWatcher = null;
    txtVarcodeView = null;
    btnClearVarcodeView.setOnClickListener(null);
    btnClearVarcodeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
