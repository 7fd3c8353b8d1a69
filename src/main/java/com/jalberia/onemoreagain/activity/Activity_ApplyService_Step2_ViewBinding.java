/*
 * Connects Activity_ApplyService_Step2's annotated fields and handler methods to the views in its
 * layout, and detaches them again in unbind. The constructor looks up each required view under a
 * source view and stores it in the activity's package-private fields. It then installs listeners
 * that forward to the activity: bar-left and submit clicks go to onClick, list item taps go to
 * onItemCLick with the position, and the memo field's editor action, focus and text changes go to
 * their own handlers. The views that received listeners are also kept here, so unbind can remove
 * exactly the listeners it added.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.listviewforscrollview.ListViewForScrollView;
import com.jalberia.onemoreagain.R;

public class Activity_ApplyService_Step2_ViewBinding implements Unbinder {
  private Activity_ApplyService_Step2 target;

  private View btnBarLeftClickView;
  private View listItemClickView;
  private View txtMemoView;
  private TextWatcher txtMemoTextWatcher;
  private View btnSubmitClickView;

  @UiThread
  public Activity_ApplyService_Step2_ViewBinding(Activity_ApplyService_Step2 target) {
    // With no explicit source, lookups start at the window's decor view, so this must run after
    // setContentView.
    this(target,target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_ApplyService_Step2_ViewBinding(final Activity_ApplyService_Step2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the message, if the id is missing
    // from the layout. castView then fails if the view is not of the declared type.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftClickView = view;
    // The debouncing listener ignores a repeated click that arrives right after another, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lbl_amount, "field 'lblAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onItemCLick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListViewForScrollView.class);
    listItemClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the row view and row id are dropped.
        target.onItemCLick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_memo, "field 'txtMemo', method 'onEditorAction', method 'onFocusChange', and method 'ontxtMemoTextChanged'");
    target.txtMemo = Utils.castView(view, R.id.txt_memo, "field 'txtMemo'", EditText.class);
    txtMemoView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override 
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's return value is passed back, so its false leaves the action to the
        // default handling.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(android.view.View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // The watcher is kept in a field because removeTextChangedListener needs this same instance.
    // Only onTextChanged forwards; the other two callbacks do nothing.
    txtMemoTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(txtMemoTextWatcher);
    target.btnClearMemo = Utils.findRequiredViewAsType(source, R.id.btn_clear_memo, "field 'btnClearMemo'", ImageButton.class);
    target.layoutOtherreason = Utils.findRequiredViewAsType(source, R.id.layout_otherreason, "field 'layoutOtherreason'", RelativeLayout.class);
    // The submit button has no field in the activity, only a click handler, so only its view is
    // kept here.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitClickView = view;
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
    Activity_ApplyService_Step2 target = this.target;
    // A second unbind throws instead of silently succeeding, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.lblAmount = null;
    target.list = null;
    target.txtMemo = null;
    target.btnClearMemo = null;
    target.layoutOtherreason = null;

    // Clearing the listeners means the views no longer hold the activity through these anonymous
    // classes.
    btnBarLeftClickView.setOnClickListener(null);
    btnBarLeftClickView = null;
    ((AdapterView<?>) listItemClickView).setOnItemClickListener(null);
    listItemClickView = null;
    ((TextView) txtMemoView).setOnEditorActionListener(null);
    txtMemoView.setOnFocusChangeListener(null);
    ((TextView) txtMemoView).removeTextChangedListener(txtMemoTextWatcher);
    txtMemoTextWatcher = null;
    txtMemoView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
