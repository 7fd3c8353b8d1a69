/*
 * Binding lasts from the constructor until unbind, which can run only once: it clears target
 * first, so a second call throws IllegalStateException. The constructor looks each view up under
 * the given root, stores it in the activity's field, and attaches forwarding listeners in
 * layout-id order; txtAddress alone gets three (editor action, focus and text). btn_save,
 * layout_area and layout_default have no activity field and are kept here only so unbind can
 * remove their click listeners.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

/**
 * Connects Activity_AddressEdit's view fields and handler methods to the layout, and undoes this
 * in unbind. Each *View field keeps the view so that unbind can detach the same listener
 * later.
 */
public class Activity_AddressEdit_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it doubles as the "already unbound" marker.
   */
  private Activity_AddressEdit target;

  private View btnBarLeftView;

  private View txtNameView;
  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object, unlike
   * click or focus listeners, which are cleared by setting null.
   */
  private TextWatcher txtNameWatcher;
  private View btnClearNameView;

  private View txtPhoneView;
  private TextWatcher txtPhoneWatcher;
  private View btnClearPhoneView;

  private View txtAddressView;
  private TextWatcher txtAddressWatcher;
  private View btnClearAddressView;

  private View btnSaveView;

  private View layoutAreaView;

  private View layoutDefaultView;

  @UiThread
  public Activity_AddressEdit_ViewBinding(Activity_AddressEdit target) {
    // The one-argument form searches the activity's whole decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_AddressEdit_ViewBinding(final Activity_AddressEdit target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the described field and methods if the id is
    // missing under source, so a layout without any of these ids cannot bind.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftView = view;
    // The debouncing listener drops repeated clicks in quick succession, so one tap on save or
    // back runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_name, "field 'txtName', method 'onFocusChange', and method 'ontxtNameTextChanged'");
    target.txtName = Utils.castView(view, R.id.txt_name, "field 'txtName'", EditText.class);
    txtNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged forwards, matching the TEXT_CHANGED callback the activity asked for; the
    // other two callbacks are empty.
    txtNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtNameTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(txtNameWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_name, "field 'btnClearName' and method 'onClick'");
    target.btnClearName = Utils.castView(view, R.id.btn_clear_name, "field 'btnClearName'", ImageButton.class);
    btnClearNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone', method 'onFocusChange', and method 'ontxtPhoneTextChanged'");
    target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", EditText.class);
    txtPhoneView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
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
    target.lblArea = Utils.findRequiredViewAsType(source, R.id.lbl_area, "field 'lblArea'", TextView.class);
    // This view carries the editor action, focus and text-change handlers, and unbind removes all
    // three.
    view = Utils.findRequiredView(source, R.id.txt_address, "field 'txtAddress', method 'onEditorAction', method 'onFocusChange', and method 'ontxtAddressTextChanged'");
    target.txtAddress = Utils.castView(view, R.id.txt_address, "field 'txtAddress'", EditText.class);
    txtAddressView = view;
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
    txtAddressWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtAddressTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(txtAddressWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_address, "field 'btnClearAddress' and method 'onClick'");
    target.btnClearAddress = Utils.castView(view, R.id.btn_clear_address, "field 'btnClearAddress'", ImageButton.class);
    btnClearAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgDefault gets no listener; its state changes through the layout_default click.
    target.imgDefault = Utils.findRequiredViewAsType(source, R.id.img_default, "field 'imgDefault'", ImageView.class);
    // Views bound only for their click handler have no field in the activity, just the View kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_area, "method 'onClick'");
    layoutAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_default, "method 'onClick'");
    layoutDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so the fields and listeners below are
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    Activity_AddressEdit target = this.target;
    // Fails on a second call, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be collected after unbinding even if the
    // activity object lives on.
    target.btnBarLeft = null;
    target.title = null;
    target.txtName = null;
    target.btnClearName = null;
    target.txtPhone = null;
    target.btnClearPhone = null;
    target.lblArea = null;
    target.txtAddress = null;
    target.btnClearAddress = null;
    target.imgDefault = null;

    // Removing listeners stops callbacks into the activity's handlers after unbinding, where its
    // view fields are already null.
    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
    txtNameView.setOnFocusChangeListener(null);
    ((TextView) txtNameView).removeTextChangedListener(txtNameWatcher);
    // Each watcher is dropped only after removal, since removal needs the exact instance.
    txtNameWatcher = null;
    txtNameView = null;
    btnClearNameView.setOnClickListener(null);
    btnClearNameView = null;
    txtPhoneView.setOnFocusChangeListener(null);
    ((TextView) txtPhoneView).removeTextChangedListener(txtPhoneWatcher);
    txtPhoneWatcher = null;
    txtPhoneView = null;
    btnClearPhoneView.setOnClickListener(null);
    btnClearPhoneView = null;
    ((TextView) txtAddressView).setOnEditorActionListener(null);
    // The address field's three listeners are all detached before its reference is cleared.
    txtAddressView.setOnFocusChangeListener(null);
    ((TextView) txtAddressView).removeTextChangedListener(txtAddressWatcher);
    txtAddressWatcher = null;
    txtAddressView = null;
    btnClearAddressView.setOnClickListener(null);
    btnClearAddressView = null;
    // The three click-only views are cleared the same way as the bound fields above.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    layoutAreaView.setOnClickListener(null);
    layoutAreaView = null;
    layoutDefaultView.setOnClickListener(null);
    layoutDefaultView = null;
  }
}
