/*
 * Connects an Activity_Distribution screen to its layout. The constructor looks up each required
 * view by id under a root view and stores it in the matching activity field. It also attaches
 * click listeners that all forward to the activity's single onClick(View), which must tell the
 * views apart by id. Click-only views with no activity field are still kept here so unbind can
 * reach them. unbind reverses the work once: it nulls the activity's view fields, detaches every
 * click listener and drops the stored views. A second call to unbind throws.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_Distribution_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null and checks it to detect an already-cleared
   * binding.
   */
  private Activity_Distribution target;

  /**
   * Each ...View field holds a view that got a click listener and exists only so unbind can remove
   * that listener. Views that were only looked up have no counterpart here.
   */
  private View btnBarLeftView;

  private View layoutGetView;

  private View layoutSendView;

  private View layoutDistribut1View;

  private View layoutDistribut2View;

  private View layoutDistribut3View;

  private View btnClearMemoView;

  private View btnPayView;

  /**
   * This and the next three views are bound for clicks only, so this class holds the only stored
   * reference to them.
   */
  private View layoutSeldatetimeView;

  private View layoutAlipayView;

  private View layoutWxpayView;

  private View layoutBalancepayView;

  @UiThread
  public Activity_Distribution_ViewBinding(Activity_Distribution target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Distribution_ViewBinding(final Activity_Distribution target, View source) {
    this.target = target;

    // Reused as a scratch variable for every view that needs both a field and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
    target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
    btnBarLeftView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread has handled
    // the one already accepted, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lblGetname = Utils.findRequiredViewAsType(source, R.id.lbl_getname, "field 'lblGetname'", TextView.class);
    target.lblGetphone = Utils.findRequiredViewAsType(source, R.id.lbl_getphone, "field 'lblGetphone'", TextView.class);
    target.lblGetaddress = Utils.findRequiredViewAsType(source, R.id.lbl_getaddress, "field 'lblGetaddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_get, "field 'layoutGet' and method 'onClick'");
    target.layoutGet = Utils.castView(view, R.id.layout_get, "field 'layoutGet'", LinearLayout.class);
    layoutGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblSendname = Utils.findRequiredViewAsType(source, R.id.lbl_sendname, "field 'lblSendname'", TextView.class);
    target.lblSendphone = Utils.findRequiredViewAsType(source, R.id.lbl_sendphone, "field 'lblSendphone'", TextView.class);
    target.lblSendaddress = Utils.findRequiredViewAsType(source, R.id.lbl_sendaddress, "field 'lblSendaddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_send, "field 'layoutSend' and method 'onClick'");
    target.layoutSend = Utils.castView(view, R.id.layout_send, "field 'layoutSend'", LinearLayout.class);
    layoutSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgDistribut1 = Utils.findRequiredViewAsType(source, R.id.img_distribut1, "field 'imgDistribut1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_distribut1, "field 'layoutDistribut1' and method 'onClick'");
    target.layoutDistribut1 = Utils.castView(view, R.id.layout_distribut1, "field 'layoutDistribut1'", LinearLayout.class);
    layoutDistribut1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgDistribut2 = Utils.findRequiredViewAsType(source, R.id.img_distribut2, "field 'imgDistribut2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_distribut2, "field 'layoutDistribut2' and method 'onClick'");
    target.layoutDistribut2 = Utils.castView(view, R.id.layout_distribut2, "field 'layoutDistribut2'", LinearLayout.class);
    layoutDistribut2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgDistribut3 = Utils.findRequiredViewAsType(source, R.id.img_distribut3, "field 'imgDistribut3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_distribut3, "field 'layoutDistribut3' and method 'onClick'");
    target.layoutDistribut3 = Utils.castView(view, R.id.layout_distribut3, "field 'layoutDistribut3'", LinearLayout.class);
    layoutDistribut3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblDatetime = Utils.findRequiredViewAsType(source, R.id.lbl_datetime, "field 'lblDatetime'", TextView.class);
    target.txtMemo = Utils.findRequiredViewAsType(source, R.id.txt_memo, "field 'txtMemo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_memo, "field 'btnClearMemo' and method 'onClick'");
    target.btnClearMemo = Utils.castView(view, R.id.btn_clear_memo, "field 'btnClearMemo'", ImageButton.class);
    btnClearMemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnChargedescription is bound as a field only, with no click listener attached here.
    target.btnChargedescription = Utils.findRequiredViewAsType(source, R.id.btn_chargedescription, "field 'btnChargedescription'", Button.class);
    target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'imgAlipay'", ImageView.class);
    target.imgWxpay = Utils.findRequiredViewAsType(source, R.id.img_wxpay, "field 'imgWxpay'", ImageView.class);
    target.imgBalancepay = Utils.findRequiredViewAsType(source, R.id.img_balancepay, "field 'imgBalancepay'", ImageView.class);
    target.lblDistance = Utils.findRequiredViewAsType(source, R.id.lbl_distance, "field 'lblDistance'", TextView.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lbl_amount, "field 'lblAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method, so a missing layout_seldatetime is reported against
    // onClick and not against any field.
    view = Utils.findRequiredView(source, R.id.layout_seldatetime, "method 'onClick'");
    layoutSeldatetimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_alipay, "method 'onClick'");
    layoutAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wxpay, "method 'onClick'");
    layoutWxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_balancepay, "method 'onClick'");
    layoutBalancepayView = view;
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
    // The activity is copied to a local and the field is nulled before any clearing. A repeated
    // call then hits the IllegalStateException check instead of touching views already released.
    Activity_Distribution target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout, so the views can be
    // collected even if the activity object stays reachable.
    target.btnBarLeft = null;
    target.title = null;
    target.lblGetname = null;
    target.lblGetphone = null;
    target.lblGetaddress = null;
    target.layoutGet = null;
    target.lblSendname = null;
    target.lblSendphone = null;
    target.lblSendaddress = null;
    target.layoutSend = null;
    target.imgDistribut1 = null;
    target.layoutDistribut1 = null;
    target.imgDistribut2 = null;
    target.layoutDistribut2 = null;
    target.imgDistribut3 = null;
    target.layoutDistribut3 = null;
    target.lblDatetime = null;
    target.txtMemo = null;
    target.btnClearMemo = null;
    target.btnChargedescription = null;
    target.imgAlipay = null;
    target.imgWxpay = null;
    target.imgBalancepay = null;
    target.lblDistance = null;
    target.lblAmount = null;
    target.btnPay = null;

    // Each anonymous listener captures the activity, so a view left holding one would keep the
    // activity reachable. Every listener is removed before the view reference is dropped.
    btnBarLeftView.setOnClickListener(null);
    btnBarLeftView = null;
    layoutGetView.setOnClickListener(null);
    layoutGetView = null;
    layoutSendView.setOnClickListener(null);
    layoutSendView = null;
    layoutDistribut1View.setOnClickListener(null);
    layoutDistribut1View = null;
    layoutDistribut2View.setOnClickListener(null);
    layoutDistribut2View = null;
    layoutDistribut3View.setOnClickListener(null);
    layoutDistribut3View = null;
    btnClearMemoView.setOnClickListener(null);
    btnClearMemoView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    layoutSeldatetimeView.setOnClickListener(null);
    layoutSeldatetimeView = null;
    layoutAlipayView.setOnClickListener(null);
    layoutAlipayView = null;
    layoutWxpayView.setOnClickListener(null);
    layoutWxpayView = null;
    layoutBalancepayView.setOnClickListener(null);
    layoutBalancepayView = null;
  }
}
