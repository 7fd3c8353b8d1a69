/*
 * Binds the cancel-bill activity's views to its fields and forwards their events to its handler
 * methods, and undoes both in unbind. The constructor finds each required view by id in the source
 * view and casts it into the matching field on the target. It also keeps the raw view in a bound
 * field, so unbind can still detach the listeners after the target fields are cleared. Construct
 * once and unbind once; a second unbind throws.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_CancelBill_ViewBinding implements Unbinder {
  private Activity_CancelBill target;

  /**
   * Raw views kept only so unbind can remove their listeners; the typed target fields are nulled
   * separately.
   */
  private View boundBtnBarLeft;
  private View boundList;
  private View boundTxtMemo;
  /**
   * Held so unbind can remove this same watcher instance, because removeTextChangedListener
   * matches by object.
   */
  private TextWatcher txtMemoWatcher;
  private View boundBtnSubmit;

  @UiThread
  public Activity_CancelBill_ViewBinding(Activity_CancelBill target) {
    // Uses the window's decor view as the search root, so the content view must already be set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_CancelBill_ViewBinding(final Activity_CancelBill target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    boundBtnBarLeft = view;
    // ButterKnife's debouncing listener drops a click that arrives while the previous one is still
    // being handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onItemCLick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
    boundList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position is passed on; the clicked view and the row id are dropped.
        target.onItemCLick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_memo, "field 'txtMemo', method 'onEditorAction', method 'onFocusChange', and method 'ontxtMemoTextChanged'");
    target.txtMemo = Utils.castView(view, R.id.txt_memo, "field 'txtMemo'", EditText.class);
    boundTxtMemo = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's boolean goes straight back to the EditText and tells it whether the editor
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
    txtMemoWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtMemoTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(txtMemoWatcher);
    target.btnClearMemo = Utils.findRequiredViewAsType(source, R.id.btn_clear_memo, "field 'btnClearMemo'", ImageButton.class);
    target.layoutOtherreason = Utils.findRequiredViewAsType(source, R.id.layout_otherreason, "field 'layoutOtherreason'", RelativeLayout.class);
    // The submit button has no field on the target; it is looked up only to attach the shared
    // onClick handler, and kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    boundBtnSubmit = view;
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
    Activity_CancelBill target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of detaching
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else marks the binding as spent, even if a later step
    // throws.
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.list = null;
    target.txtMemo = null;
    target.btnClearMemo = null;
    target.layoutOtherreason = null;

    boundBtnBarLeft.setOnClickListener(null);
    boundBtnBarLeft = null;
    ((AdapterView<?>) boundList).setOnItemClickListener(null);
    boundList = null;
    ((TextView) boundTxtMemo).setOnEditorActionListener(null);
    boundTxtMemo.setOnFocusChangeListener(null);
    ((TextView) boundTxtMemo).removeTextChangedListener(txtMemoWatcher);
    txtMemoWatcher = null;
    boundTxtMemo = null;
    boundBtnSubmit.setOnClickListener(null);
    boundBtnSubmit = null;
  }
}
