/*
 * Connects an Activity_BillPay to its layout: the constructor finds each view by id, stores it in
 * the activity's fields, and routes both button clicks to onClick and list row taps to
 * onListItemClick with the row position. References to the three views carrying listeners are kept
 * so unbind can detach them and clear the activity's fields; unbind may be called only once.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_BillPay_ViewBinding implements Unbinder {
  private Activity_BillPay target;

  private View btnBarLeftView;

  private View listView;

  private View btnPayView;

  @UiThread
  public Activity_BillPay_ViewBinding(Activity_BillPay target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_BillPay_ViewBinding(final Activity_BillPay target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or, in castView, of the wrong type; the quoted text only names
    // the binding in that error.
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
    target.lblTime = Utils.findRequiredViewAsType(source, R.id.lbl_time, "field 'lblTime'", TextView.class);
    target.lblTradername = Utils.findRequiredViewAsType(source, R.id.lbl_tradername, "field 'lblTradername'", TextView.class);
    target.lblBilltype = Utils.findRequiredViewAsType(source, R.id.lbl_billtype, "field 'lblBilltype'", TextView.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lbl_amount, "field 'lblAmount'", TextView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lbl_title, "field 'lblTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onListItemClick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onListItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // Debounced like the back button, so a quick double tap on pay collapses into a single
    // onClick.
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
    Activity_BillPay target = this.target;
    // A repeat call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBarLeft = null;
    target.title = null;
    target.lblTime = null;
    target.lblTradername = null;
    target.lblBilltype = null;
    target.lblAmount = null;
    target.lblTitle = null;
    target.list = null;
    target.btnPay = null;

    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
