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
 * in unbind. Each view2131165… field keeps the view so that unbind can detach the same listener
 * later.
 */
public class Activity_AddressEdit_ViewBinding implements Unbinder {
  private Activity_AddressEdit target;

  private View view2131165233;

  private View view2131165588;
  private TextWatcher view2131165588TextWatcher;
  private View view2131165242;

  private View view2131165592;
  private TextWatcher view2131165592TextWatcher;
  private View view2131165246;

  private View view2131165584;
  private TextWatcher view2131165584TextWatcher;
  private View view2131165238;

  private View view2131165266;

  private View view2131165347;

  private View view2131165357;

  @UiThread
  public Activity_AddressEdit_ViewBinding(Activity_AddressEdit target) {
    // The lookup root is the window's decor view, so setContentView must already have run, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_AddressEdit_ViewBinding(final Activity_AddressEdit target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the required view is missing, naming
    // the field and methods that needed it.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    view2131165233 = view;
    // The debouncing listener ignores a repeated tap until the main thread has handled the first
    // one, so quick double taps on save do not call doSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_name, "field 'txtName', method 'onFocusChange', and method 'ontxtNameTextChanged'");
    target.txtName = Utils.castView(view, R.id.txt_name, "field 'txtName'", EditText.class);
    view2131165588 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // The watcher is kept in a field because removeTextChangedListener needs this same instance.
    // Only onTextChanged forwards to the target. The other two callbacks do nothing.
    view2131165588TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131165588TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_name, "field 'btnClearName' and method 'onClick'");
    target.btnClearName = Utils.castView(view, R.id.btn_clear_name, "field 'btnClearName'", ImageButton.class);
    view2131165242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone', method 'onFocusChange', and method 'ontxtPhoneTextChanged'");
    target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", EditText.class);
    view2131165592 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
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
    target.lblArea = Utils.findRequiredViewAsType(source, R.id.lbl_area, "field 'lblArea'", TextView.class);
    // txt_address receives three listeners: editor action, focus and text. unbind clears all
    // three.
    view = Utils.findRequiredView(source, R.id.txt_address, "field 'txtAddress', method 'onEditorAction', method 'onFocusChange', and method 'ontxtAddressTextChanged'");
    target.txtAddress = Utils.castView(view, R.id.txt_address, "field 'txtAddress'", EditText.class);
    view2131165584 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The target's return value passes straight through, and false leaves the editor action
        // unconsumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view2131165584TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131165584TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_address, "field 'btnClearAddress' and method 'onClick'");
    target.btnClearAddress = Utils.castView(view, R.id.btn_clear_address, "field 'btnClearAddress'", ImageButton.class);
    view2131165238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgDefault = Utils.findRequiredViewAsType(source, R.id.img_default, "field 'imgDefault'", ImageView.class);
    // btn_save, layout_area and layout_default have no field on the target. They are bound only
    // for clicks, but unbind still detaches them.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131165266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_area, "method 'onClick'");
    view2131165347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_default, "method 'onClick'");
    view2131165357 = view;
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
    // target is cleared before the views are released, so a second unbind call throws instead of
    // running on null fields.
    Activity_AddressEdit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views once unbind has run.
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

    // Each listener is detached and its view reference dropped. This way the views no longer reach
    // the activity through the listeners, and this object no longer holds the views.
    view2131165233.setOnClickListener(null);
    view2131165233 = null;
    view2131165588.setOnFocusChangeListener(null);
    ((TextView) view2131165588).removeTextChangedListener(view2131165588TextWatcher);
    view2131165588TextWatcher = null;
    view2131165588 = null;
    view2131165242.setOnClickListener(null);
    view2131165242 = null;
    view2131165592.setOnFocusChangeListener(null);
    ((TextView) view2131165592).removeTextChangedListener(view2131165592TextWatcher);
    view2131165592TextWatcher = null;
    view2131165592 = null;
    view2131165246.setOnClickListener(null);
    view2131165246 = null;
    ((TextView) view2131165584).setOnEditorActionListener(null);
    view2131165584.setOnFocusChangeListener(null);
    ((TextView) view2131165584).removeTextChangedListener(view2131165584TextWatcher);
    view2131165584TextWatcher = null;
    view2131165584 = null;
    view2131165238.setOnClickListener(null);
    view2131165238 = null;
    view2131165266.setOnClickListener(null);
    view2131165266 = null;
    view2131165347.setOnClickListener(null);
    view2131165347 = null;
    view2131165357.setOnClickListener(null);
    view2131165357 = null;
  }
}
