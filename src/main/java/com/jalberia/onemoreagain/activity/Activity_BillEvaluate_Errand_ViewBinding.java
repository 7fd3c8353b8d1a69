/*
 * Wires Activity_BillEvaluate_Errand's layout to the activity's fields and handler methods. The
 * left bar, clear and submit buttons all forward clicks to the single onClick, and the memo field
 * forwards focus changes and text changes to their own handlers. Every listener is added to a view
 * held by this binding, so unbind can clear the activity's fields and then detach each listener. A
 * second unbind throws IllegalStateException.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_BillEvaluate_Errand_ViewBinding implements Unbinder {
  private Activity_BillEvaluate_Errand target;

  /**
   * These views are held here, not only in the activity, so that their listeners can still be
   * removed after the activity's fields are nulled.
   */
  private View btnBarLeftView;

  private View txtMemoView;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher txtMemoTextWatcher;

  private View btnClearMemoView;

  /**
   * The activity has no field for the submit button, so this is its only reference.
   */
  private View btnSubmitView;

  @UiThread
  public Activity_BillEvaluate_Errand_ViewBinding(Activity_BillEvaluate_Errand target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_BillEvaluate_Errand_ViewBinding(final Activity_BillEvaluate_Errand target,
      View source) {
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
    target.lblSendername = Utils.findRequiredViewAsType(source, R.id.lbl_sendername, "field 'lblSendername'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    // One lookup serves the field and both listeners, so the description names all three for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.txt_memo, "field 'txtMemo', method 'onFocusChange', and method 'ontxtMemoTextChanged'");
    target.txtMemo = Utils.castView(view, R.id.txt_memo, "field 'txtMemo'", EditText.class);
    txtMemoView = view;
    // Passes the focused view and flag straight through; the activity reads focus from the view
    // itself.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged is forwarded, because the activity has no handlers for the before or
    // after callbacks.
    txtMemoTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtMemoTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(txtMemoTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_memo, "field 'btnClearMemo' and method 'onClick'");
    target.btnClearMemo = Utils.castView(view, R.id.btn_clear_memo, "field 'btnClearMemo'", ImageButton.class);
    btnClearMemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit is bound only to a method, so the view is not cast to a type and no activity field is
    // set.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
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
    Activity_BillEvaluate_Errand target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before any other step makes a repeated call fail at the check above rather
    // than touch views whose references are already cleared.
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.lblSendername = null;
    target.ratingbar = null;
    target.txtMemo = null;
    target.btnClearMemo = null;

    // Each anonymous listener captures the activity, so removing them drops those references once
    // the activity is unbound.
    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
    txtMemoView.setOnFocusChangeListener(null);
    ((TextView) txtMemoView).removeTextChangedListener(txtMemoTextWatcher);
    txtMemoTextWatcher = null;
    txtMemoView = null;
    btnClearMemoView.setOnClickListener(null);
    btnClearMemoView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
