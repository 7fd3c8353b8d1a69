/*
 * Connects an Activity_BillEvaluate_TakeOut to its layout. The constructor looks up each view by
 * id, stores it in the activity's fields, and routes click, focus and text-change events to the
 * activity's handler methods. It keeps its own references to each view that got a listener, plus
 * the text watcher, so unbind can later detach exactly those listeners and null the activity's
 * fields. Lookups need the layout to be in place, and unbind may run only once.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.listviewforscrollview.ListViewForScrollView;
import com.jalberia.onemoreagain.R;

public class Activity_BillEvaluate_TakeOut_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as
   * released.
   */
  private Activity_BillEvaluate_TakeOut target;

  private View btnBarLeftView;

  private View txtMemo1View;

  /**
   * Kept so unbind can pass this same instance to removeTextChangedListener, since a new watcher
   * would not match the registered one.
   */
  private TextWatcher txtMemo1TextWatcher;

  private View btnClearMemo1View;

  private View btnSubmitView;

  @UiThread
  public Activity_BillEvaluate_TakeOut_ViewBinding(Activity_BillEvaluate_TakeOut target) {
    // Uses the window's decor view as the search root, so every id below must be present somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_BillEvaluate_TakeOut_ViewBinding(final Activity_BillEvaluate_TakeOut target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws on a wrong view type; the
    // quoted description only feeds that error message.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftView = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables it, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.lblTradername = Utils.findRequiredViewAsType(source, R.id.lbl_tradername, "field 'lblTradername'", TextView.class);
    target.ratingbar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'ratingbar1'", RatingBar.class);
    target.ratingbar2 = Utils.findRequiredViewAsType(source, R.id.ratingbar2, "field 'ratingbar2'", RatingBar.class);
    // This one view carries three bindings: the field, a focus listener and a text watcher.
    view = Utils.findRequiredView(source, R.id.txt_memo1, "field 'txtMemo1', method 'onFocusChange', and method 'ontxtMemo1TextChanged'");
    target.txtMemo1 = Utils.castView(view, R.id.txt_memo1, "field 'txtMemo1'", EditText.class);
    txtMemo1View = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged is forwarded to the activity; the before and after callbacks do nothing.
    txtMemo1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtMemo1TextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(txtMemo1TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_memo1, "field 'btnClearMemo1' and method 'onClick'");
    target.btnClearMemo1 = Utils.castView(view, R.id.btn_clear_memo1, "field 'btnClearMemo1'", ImageButton.class);
    btnClearMemo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListViewForScrollView.class);
    // The submit button gets a click listener but no activity field, so unbind only has to clear
    // its listener.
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
    Activity_BillEvaluate_TakeOut target = this.target;
    // A second call finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.imgPic = null;
    target.lblTradername = null;
    target.ratingbar1 = null;
    target.ratingbar2 = null;
    target.txtMemo1 = null;
    target.btnClearMemo1 = null;
    target.list = null;

    // Removing listeners drops the anonymous classes holding the final target reference, so the
    // views no longer reach the activity.
    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
    txtMemo1View.setOnFocusChangeListener(null);
    ((TextView) txtMemo1View).removeTextChangedListener(txtMemo1TextWatcher);
    txtMemo1TextWatcher = null;
    txtMemo1View = null;
    btnClearMemo1View.setOnClickListener(null);
    btnClearMemo1View = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
