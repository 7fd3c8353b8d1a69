/*
 * Connects the search results activity to its layout. Each view is looked up by id under a root
 * view, cast, and stored in the activity's fields. Listeners are attached that forward clicks, the
 * Done action, focus changes, text changes and row taps to the activity's handlers. Views that
 * received listeners are also kept here, along with the text watcher, so unbind can detach exactly
 * those listeners and clear the fields; after that, a second unbind is refused.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.jalberia.onemoreagain.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

public class Activity_SearchResult_Goods_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private Activity_SearchResult_Goods target;

  private View viewBtnBarLeft;
  private View viewTxtKey;
  /**
   * Kept because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher txtKeyTextWatcher;
  private View viewBtnClearKey;
  private View viewList;
  private View viewBtnEmpty;
  private View viewBtnBarRight;

  @UiThread
  public Activity_SearchResult_Goods_ViewBinding(Activity_SearchResult_Goods target) {
    // Binds against the window's decor view, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_SearchResult_Goods_ViewBinding(final Activity_SearchResult_Goods target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that names this description when the id is absent,
    // so a layout missing one of these views breaks at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    viewBtnBarLeft = view;
    // Clicks pass through the debouncing listener, which filters rapid repeats, before reaching
    // the shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_key, "field 'txtKey', method 'onEditorAction', method 'onFocusChange', and method 'ontxtKeyTextChanged'");
    target.txtKey = Utils.castView(view, R.id.txt_key, "field 'txtKey'", EditText.class);
    viewTxtKey = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // Forwards the view and the flag; the activity reads focus from the view itself.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    txtKeyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.ontxtKeyTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(txtKeyTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear_key, "field 'btnClearKey' and method 'onClick'");
    target.btnClearKey = Utils.castView(view, R.id.btn_clear_key, "field 'btnClearKey'", ImageButton.class);
    viewBtnClearKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onListItemClick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
    viewList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onListItemClick(p2);
      }
    });
    // No listeners are attached to these two, so they are stored without keeping a view for
    // unbind.
    target.mainPullRefreshView = Utils.findRequiredViewAsType(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'", PullToRefreshView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_empty, "field 'btnEmpty' and method 'onClick'");
    target.btnEmpty = Utils.castView(view, R.id.btn_empty, "field 'btnEmpty'", Button.class);
    viewBtnEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Has no field in the activity; it is looked up only to route its click to onClick.
    view = Utils.findRequiredView(source, R.id.btn_bar_right, "method 'onClick'");
    viewBtnBarRight = view;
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
    Activity_SearchResult_Goods target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first, and then listeners are removed through the views saved
    // here, since the fields no longer hold them.
    target.btnBarLeft = null;
    target.txtKey = null;
    target.btnClearKey = null;
    target.list = null;
    target.mainPullRefreshView = null;
    target.tabLayout = null;
    target.btnEmpty = null;

    viewBtnBarLeft.setOnClickListener(null);
    viewBtnBarLeft = null;
    ((TextView) viewTxtKey).setOnEditorActionListener(null);
    viewTxtKey.setOnFocusChangeListener(null);
    ((TextView) viewTxtKey).removeTextChangedListener(txtKeyTextWatcher);
    txtKeyTextWatcher = null;
    viewTxtKey = null;
    viewBtnClearKey.setOnClickListener(null);
    viewBtnClearKey = null;
    ((AdapterView<?>) viewList).setOnItemClickListener(null);
    viewList = null;
    viewBtnEmpty.setOnClickListener(null);
    viewBtnEmpty = null;
    viewBtnBarRight.setOnClickListener(null);
    viewBtnBarRight = null;
  }
}
