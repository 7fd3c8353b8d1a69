/*
 * Shows one errand order's detail and runs the actions a user can take on it. getData sends the
 * token parameters plus orderId to the presenter. getBillDetailSuccess then rebuilds three groups
 * (status, delivery, order info) for the shared takeout adapter and shows them fully expanded.
 * Buttons in the status row reach the activity as messages on handler, which opens the cancel,
 * pay, confirm, evaluate, distribution or dial steps. Cancel, confirm, balance payment and a
 * successful Alipay payment each call getData again, so the status row updates. Every failure
 * callback goes through showFail.
 */
package com.jalberia.onemoreagain.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_BillDetail_TakeOut;
import com.jalberia.onemoreagain.mvp.contract.ActivityBillDetailErrandContract;
import com.jalberia.onemoreagain.mvp.model.AliPayOrderModel;
import com.jalberia.onemoreagain.mvp.model.AliPayResult;
import com.jalberia.onemoreagain.mvp.model.BillDetailErrandModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.mvp.model.WeiXinParams;
import com.jalberia.onemoreagain.mvp.presenter.ActivityBillDetailErrandPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.pulltorefreshview.PullToRefreshView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 跑腿订单详情：订单状态、配送信息、订单信息三组，和外卖订单详情用同一个适配器。每次回到页面、下拉时重新加载
 */
public class Activity_BillDetail_Errand extends MvpActivity<ActivityBillDetailErrandPresenter> implements ActivityBillDetailErrandContract.View, ExpandableListView.OnGroupClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    /**
     * Modal progress dialog that showProgress shows and hideProgress hides; it is built once in
     * onCreate and dismissed in onDestroy.
     */
    private MaterialDialog mDialog;

    @BindView(R.id.btn_bar_left)
    ImageButton btnBarLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ExpandableListView list;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;
    /**
     * Last loaded order. Handler cases 4376 and 4373 read the rider name and phone from it, so
     * they need a detail load to have succeeded first.
     */
    private BillDetailErrandModel theBillModel;
    /**
     * Backing list handed to listAdapter. It is cleared and refilled in place and never replaced,
     * because the adapter holds this exact instance.
     */
    private ArrayList<GroupModel<KeyValueModel>> listModels;
    private Adapter_BillDetail_TakeOut listAdapter;
    /**
     * Read from the "orderId" extra and stays 0 when the intent has no extras; orderParams sends
     * it with every request.
     */
    private long orderId;
    /**
     * Order string from the last Alipay order reply, passed to PayTask on a worker thread.
     */
    private String aliPayOrderString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail_errand);

        title.setText("订单详情");
        btnBarLeft.setImageResource(R.drawable.svg_back);
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在加载")
                .progress(true, 0).build();

        listModels = new ArrayList<>();
        // handler is a field initializer, so it already exists before onCreate runs and can be
        // given to the adapter here.
        listAdapter = new Adapter_BillDetail_TakeOut(this, listModels, handler);
        list.setAdapter(listAdapter);
        list.setOnGroupClickListener(this);
        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        // Only the header pull is used. The footer is hidden, and onFooterRefresh just ends that
        // gesture.
        mainPullRefreshView.setVisibleFooter(View.INVISIBLE);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getLong("orderId");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is the only place the first load starts, so the detail also reloads every time the
        // page comes back to the front, for example after the cancel-reason or evaluation screen
        // closes.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismiss, not hide, so the dialog window is removed together with the activity.
        mDialog.dismiss();
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        // Hiding keeps the built dialog, so the next showProgress can reuse it.
        mDialog.hide();
    }

    @Override
    public void getBillDetailSuccess(BillDetailErrandModel model) {
        theBillModel = model;
        // Rows are rebuilt from scratch on every load, so a refresh replaces them instead of
        // appending.
        listModels.clear();

        // 状态行的按钮由状态决定，与外卖订单相同
        GroupModel<KeyValueModel> statusGroup = new GroupModel<>();
        // The status row has the status label as key and an empty value, and its tag holds the
        // numeric status as text; for example, status 3 becomes tag "3".
        KeyValueModel kvm0 = addRow(statusGroup, model.getStatusLabel(), "", 0);
        kvm0.setTag("" + model.getStatus());
        listModels.add(statusGroup);

        // The delivery and order groups each start with a type-6 row holding only a title,
        // followed by type-7 key/value rows. Names and phones are joined with three spaces, and
        // the address goes on a new line.
        GroupModel<KeyValueModel> sendInfoGroup = new GroupModel<>();
        addRow(sendInfoGroup, "配送信息", "", 6);
        addRow(sendInfoGroup, "取件地址", model.getSenderName() + "   " + model.getSenderMobilePhone() + "\n" + model.getSenderAddress(), 7);
        addRow(sendInfoGroup, "收货地址", model.getReceiveName() + "   " + model.getReceiveMobilePhone() + "\n" + model.getReceiveAddress(), 7);
        addRow(sendInfoGroup, "预约时间", model.getAppointmentTime(), 7);
        addRow(sendInfoGroup, "配送要求", model.getDistRequirements(), 7);
        addRow(sendInfoGroup, "配送骑手", model.getHorseman() + "   " + model.getHorsemanPhone(), 7);
        listModels.add(sendInfoGroup);

        GroupModel<KeyValueModel> billInfoGroup = new GroupModel<>();
        addRow(billInfoGroup, "订单信息", "", 6);
        addRow(billInfoGroup, "订单号", "" + model.getOrderId(), 7);
        // The paid amount is formatted by MyApplication.numberFormattter and prefixed with the
        // yuan sign.
        addRow(billInfoGroup, "实付", "¥" + MyApplication.numberFormattter(model.getPayMoney()), 7);
        addRow(billInfoGroup, "支付方式", model.getPaySource(), 7);
        addRow(billInfoGroup, "下单时间", model.getOrderDate(), 7);
        addRow(billInfoGroup, "备注", model.getRemark(), 7);
        listModels.add(billInfoGroup);

        // The adapter is notified before the groups are expanded. All groups are expanded on every
        // load, because onGroupClick swallows clicks and the user could not open them.
        listAdapter.notifyDataSetChanged();
        for (int i = 0; i < listModels.size(); i++) {
            list.expandGroup(i);
        }
        // Both refresh states are ended here because this one method answers the first load,
        // resumes and header pulls. The header shows the current time as HH:mm.
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
    }

    /**
     * Appends a key/value row of the given type to the group and returns it, so the caller can set
     * more fields on it, as with the status tag.
     */
    private KeyValueModel addRow(GroupModel<KeyValueModel> group, String key, String value, int type) {
        KeyValueModel kvm = new KeyValueModel(key, value);
        kvm.setType(type);
        group.getData().add(kvm);
        return kvm;
    }

    /**
     * Ends both pull states before reporting, so the list leaves its refreshing state even when
     * the load fails.
     */
    @Override
    public void getBillDetailFail(int code, String msg) {
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        showFail(code, msg);
    }

    @Override
    public void userAffirmSuccess(JSONObject json) {
        // Reloads first so the status row shows the completed order.
        getData();
        toastShow("订单已完成");
    }

    @Override
    public void userAffirmFail(int code, String msg) {
        showFail(code, msg);
    }

    @Override
    public void cancelOrderSuccess(JSONObject json) {
        getData();
        toastShow("订单取消成功");
    }

    @Override
    public void cancelOrderFail(int code, String msg) {
        showFail(code, msg);
    }

    @Override
    public void payOrderByAlipaySuccess(AliPayOrderModel model) {
        // PayTask.payV2 blocks while the Alipay flow runs, so it is called on a new thread. Its
        // result map is posted to handler as message 0x2114 and handled on the main thread.
        aliPayOrderString = model.getResult();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(Activity_BillDetail_Errand.this).payV2(aliPayOrderString, true);
                Message msg = new Message();
                msg.what = 0x2114;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void payOrderByAlipayFail(int code, String msg) {
        showFail(code, msg);
    }

    @Override
    public void payOrderByWxpaySuccess(WeiXinParams weiXinParams) {
        try {
            // The result string is parsed as JSON and serialized again before Gson maps it to
            // WeiXinParams. A parse error or any other exception is only printed, so no payment
            // request is sent and the user sees no message.
            WeiXinParams params = new Gson().fromJson(new JSONObject(weiXinParams.getResult()).toString(), WeiXinParams.class);
            // 微信支付的回调按这个值区分外卖和跑腿；跑腿订单回到本页时重新加载
            FileUtil.writeShared("xiayidan_client_system", "ErrandPayByWX", "WeiXinPay");
            // PayReq is filled field by field from the server's parameters and sent through the
            // app-wide WeChat API object. Nothing in this class receives the outcome; the page
            // reloads when it comes back to the front.
            PayReq req = new PayReq();
            req.appId = params.getAppId();
            req.partnerId = params.getPartnerId();
            req.prepayId = params.getPrepayId();
            req.packageValue = params.getPackageValue();
            req.nonceStr = params.getNonceStr();
            req.timeStamp = params.getTimeStamp();
            req.sign = params.getSign();
            MyApplication.getInstance().getIWXAPI().sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void payOrderByWxpayFail(int code, String msg) {
        showFail(code, msg);
    }

    @Override
    public void payOrderByBalanceSuccess(JSONObject json) {
        // Reloads so the status row shows the paid state.
        getData();
        toastShow("支付成功");
    }

    @Override
    public void payOrderByBalanceFail(int code, String msg) {
        showFail(code, msg);
    }

    private void showFail(int code, String msg) {
        // When isOutOfLine accepts the code, the offline string is shown and Activity_Login is
        // started on top of this page. Otherwise the server message is shown as it is.
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(this, Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }

    @Override
    protected ActivityBillDetailErrandPresenter createPresenter() {
        return new ActivityBillDetailErrandPresenter(this);
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        return true;
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The footer is hidden, so this only ends any footer gesture.
        mainPullRefreshView.onFooterRefreshComplete();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull reloads the whole detail.
        getData();
    }

    @OnClick({R.id.btn_bar_left})
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1：取消原因
        if (requestCode == 1 && resultCode == RESULT_OK && data.getExtras() != null) {
            // Reached only when the reason screen returned RESULT_OK with extras; backing out of
            // it cancels nothing. The "reason" extra is sent as "userCancleReason" together with
            // the order parameters.
            Map<String, String> params = orderParams();
            params.put("userCancleReason", data.getExtras().getString("reason"));
            mvpPresenter.cancelOrder(params);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private Map<String, String> orderParams() {
        // Default token parameters plus the current orderId as a string. Every order request in
        // this class is built from this.
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        params.put("orderId", "" + orderId);
        return params;
    }

    private void getData() {
        // Without a network connection, only a toast is shown and no request is made.
        if (NetworkHelper.checkNetWorkStatus()) {
            mvpPresenter.getBillDetail(orderParams());
        } else {
            toastShow("没有网络，不可操作");
        }
    }

    // 状态行按钮（适配器发送）、支付方式选择和支付宝结果
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Opens the cancel-reason screen with request code 1, which onActivityResult
                // matches.
                case 4370:
                    startActivityForResult(new Intent(getApplicationContext(), Activity_CancelBill.class), 1);
                    break;
                // The popup gets this same handler, so it can post follow-up messages here.
                case 4375:
                    new PopWindow_PayTypeSelect(Activity_BillDetail_Errand.this, handler)
                            .showAtLocation(list, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
                // Opens the pay-password popup, again handing it this handler.
                case 0x2111:
                    new PopWindow_CheckPayPwd(Activity_BillDetail_Errand.this, handler)
                            .showAtLocation(list, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
                // Balance payment sends the "pwd" string from the message bundle together with the
                // order parameters.
                case 0x3111:
                    Map<String, String> params = orderParams();
                    params.put("payPwd", msg.getData().getString("pwd"));
                    mvpPresenter.payOrderByBalance(params);
                    break;
                // Alipay and WeChat payments need only the order parameters; no password is sent.
                case 0x2112:
                    mvpPresenter.payOrderByAlipay(orderParams());
                    break;
                case 0x2113:
                    mvpPresenter.payOrderByWxpay(orderParams());
                    break;
                // Message from the Alipay worker thread. Only a resultStatus of "9000" counts as
                // success and reloads the order; any other status just shows the failure toast.
                case 0x2114:
                    if (TextUtils.equals(new AliPayResult((Map<String, String>) msg.obj).getResultStatus(), "9000")) {
                        toastShow("支付成功");
                        getData();
                    } else {
                        toastShow("支付失败");
                    }
                    break;
                case 4374:
                    // Confirming the order sends only the order parameters; userAffirmSuccess
                    // reloads the detail.
                    mvpPresenter.userAffirm(orderParams());
                    break;
                case 4376:
                    // Passes orderId and the rider name from the loaded order to the evaluation
                    // screen.
                    Intent intent = new Intent(Activity_BillDetail_Errand.this, Activity_BillEvaluate_Errand.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("deliveryName", theBillModel.getHorseman());
                    startActivity(intent);
                    break;
                case 4372:
                    startActivity(new Intent(Activity_BillDetail_Errand.this, Activity_Distribution.class));
                    break;
                case 4373:
                    // An empty rider phone shows a toast instead of opening the dialer. Otherwise
                    // ACTION_DIAL fills in the number, and the user still has to place the call.
                    if (theBillModel.getHorsemanPhone().isEmpty()) {
                        toastShow("无效的联系号码");
                    } else {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + theBillModel.getHorsemanPhone())));
                    }
                    break;
            }
        }
    };
}
