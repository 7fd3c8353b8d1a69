/*
 * Shows the detail of one take-out order as an expandable list and lets the user act on it. The
 * order id comes from the launching intent. Each resume, pull-down refresh, call to Refresh, or
 * matching handler message asks the presenter for the bill. getBillDetailSuccess then rebuilds
 * four groups of key/value rows (status, shop and charges, delivery info, order info), notifies
 * the adapter and expands every group. The handler is given to both the adapter and the main
 * activity, and it sends message codes to the cancel, pay, confirm, rate, return, remind, reorder
 * or dial actions. Dialing goes through a CALL_PHONE permission check that parks the number in
 * telPhone until the permission result arrives.
 */
package com.jalberia.onemoreagain.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.adapter.Adapter_BillDetail_TakeOut;
import com.jalberia.onemoreagain.mvp.contract.ActivityBillDetailTakeOutContract;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;
import com.jalberia.onemoreagain.mvp.model.GoodsOrderModel;
import com.jalberia.onemoreagain.mvp.model.GoodsSelModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.KeyValueModel;
import com.jalberia.onemoreagain.mvp.model.ManzengOrderModel;
import com.jalberia.onemoreagain.mvp.presenter.ActivityBillDetailTakeOutPresenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpActivity;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the presenter's view contract and the list and pull-to-refresh listeners, so one
 * object receives both server results and user gestures.
 */
public class Activity_BillDetail_TakeOut extends MvpActivity<ActivityBillDetailTakeOutPresenter> implements ActivityBillDetailTakeOutContract.View, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    /**
     * Built once in onCreate, shown and hidden through the presenter's showProgress/hideProgress
     * calls, and dismissed in onDestroy so it does not outlive the window.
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
     * Set in onCreate to the most recently created instance, so other classes can reach this
     * screen statically.
     */
    public static Activity_BillDetail_TakeOut instance;
    /**
     * Last bill delivered by the presenter; it stays null until the first successful load, and the
     * row-click and action methods read it.
     */
    private BillDetailTakeOutModel theBillModel;
    /**
     * This same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private ArrayList<GroupModel<KeyValueModel>> listModels;
    private Adapter_BillDetail_TakeOut listAdapter;

    /**
     * Read from the "orderId" extra; it keeps the primitive default 0 when the intent carries no
     * extras, and it is sent with every request and compared against refresh messages.
     */
    private long orderId;
    /**
     * Both phones start as empty strings, so the emptiness checks treat a not-yet-loaded bill as
     * having no number; each load overwrites them, possibly with null, which is why every check
     * also tests for null.
     */
    private String deliveryPhone = "";
    private String shopMobilePhone = "";
    /**
     * Number waiting on the CALL_PHONE request: set just before requestPermissions and dialed in
     * onRequestPermissionsResult.
     */
    private String telPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);

        instance = this;

        // Marks on the application object that a bill-detail screen exists; onDestroy sets it back
        // to false.
        MyApplication.getInstance().setHaveBillDetailActivity(true);
        // Gives the main activity's static instance this screen's handler, so messages it sends
        // reach the switch in handleMessage below.
        Activity_Main.instance.setmHandler(handler);

        btnBarLeft.setImageResource(R.drawable.svg_back);
        mDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("正在加载")
                .progress(true, 0).build();

        listModels = new ArrayList<>();
        // The adapter receives the handler, so actions from its rows come back through
        // handleMessage rather than through direct calls.
        listAdapter = new Adapter_BillDetail_TakeOut(this, listModels, handler);
        list.setAdapter(listAdapter);
        list.setOnGroupClickListener(this);
        list.setOnChildClickListener(this);
        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        // The footer is hidden and onFooterRefresh only completes it, since the detail has no
        // further pages to load.
        mainPullRefreshView.setVisibleFooter(View.INVISIBLE);

        // No request is made here; onResume runs after onCreate and performs the first fetch, and
        // it fetches again each time the user returns to the screen.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getLong("orderId");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the progress dialog here keeps it from staying attached to a destroyed
        // window.
        mDialog.dismiss();
        MyApplication.getInstance().setHaveBillDetailActivity(false);
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        mDialog.hide();
    }

    @Override
    public void getBillDetailSuccess(BillDetailTakeOutModel model) {
        // Cached for the dial paths, which can run long after this callback.
        deliveryPhone = model.getDeliveryPhone();
        shopMobilePhone = model.getShopMobilePhone();

        theBillModel = model;
        title.setText(model.getShopName());

        // Clearing first means repeated refreshes replace the four groups instead of appending
        // duplicates.
        listModels.clear();

        // Group 0 holds a single row: the status labels as key and value, the numeric status as a
        // string tag, and the comment flag deciding whether the right side is shown.
        GroupModel<KeyValueModel> statusGroup = new GroupModel<>();

        KeyValueModel kvm0 = new KeyValueModel();
        kvm0.setKey(model.getStatusLabel());
        kvm0.setValue(model.getDispatchStatusLabel());
        kvm0.setTag("" + model.getStatus());
        kvm0.setType(0);
        kvm0.setShowRight(model.isComment());
        statusGroup.getData().add(kvm0);

        listModels.add(statusGroup);

        // Group 1 starts with the shop image and name row; it is child 0 of group 1, which is the
        // position onChildClick opens the shop screen for, so nothing may be inserted before it.
        GroupModel<KeyValueModel> traderGroup = new GroupModel<>();

        KeyValueModel kvm = new KeyValueModel();
        kvm.setImgUrl(model.getHeadImageUrl());
        kvm.setKey(model.getShopName());
        kvm.setType(3);
        traderGroup.getData().add(kvm);

        // Sum of getCutleryCost over all commodity entries, shown later as one 餐具费 row; for
        // example, entries of 1 and 2 give a single row of ¥3.
        double boxCost = 0;

        if (model.getCommodityList() != null) {
            for (int i = 0; i < model.getCommodityList().size(); i++) {
                GoodsOrderModel gom = model.getCommodityList().get(i);
                // Called before getSpecialSaleModel is read, so the branch below sees whatever
                // default sale model this sets.
                gom.setDefaultSpecialSaleModel();
                KeyValueModel kvm1 = new KeyValueModel();
                kvm1.setKey(gom.getCommodityName());
                if (gom.getSpecialSaleModel() != null) {
                    // The sale model derives the price from the unit price. The value shows price
                    // and quantity, and the tag shows the line total; for example, a price of 12.5
                    // and quantity 2 give a value of formatted 12.5 plus " x2" and a tag of "¥"
                    // plus formatted 25.
                    double money = gom.getSpecialSaleModel().getPrice(gom.getUnitPrice());
                    kvm1.setValue(MyApplication.numberFormattter(money) + " x" + gom.getQuantity());
                    kvm1.setTag("¥" + MyApplication.numberFormattter(gom.getQuantity() * money));
                    kvm1.setTag2(gom.getSpecialSaleModel().getTitle());
                } else {
                    // Without a sale model, the plain unit price is used and the spec name takes
                    // the place of the sale title in tag2.
                    double money = gom.getUnitPrice();
                    kvm1.setValue(MyApplication.numberFormattter(money) + " x" + gom.getQuantity());
                    kvm1.setTag("¥" + MyApplication.numberFormattter(gom.getQuantity() * money));
                    kvm1.setTag2(gom.getSpecName());
                }
                kvm1.setType(4);
                traderGroup.getData().add(kvm1);

                boxCost += gom.getCutleryCost();
            }
        }
        // Delivery and cutlery rows appear only for positive amounts; a zero cost adds no row at
        // all.
        if (model.getDeliveryCost() > 0) {
            KeyValueModel kvm1 = new KeyValueModel();
            kvm1.setKey("配送费");
            kvm1.setValue("");
            kvm1.setTag("¥" + MyApplication.numberFormattter(model.getDeliveryCost()));
            kvm1.setType(4);
            traderGroup.getData().add(kvm1);
        }
        if (boxCost > 0) {
            KeyValueModel kvm2 = new KeyValueModel();
            kvm2.setKey("餐具费");
            kvm2.setValue("");
            kvm2.setTag("¥" + MyApplication.numberFormattter(boxCost));
            kvm2.setType(4);
            traderGroup.getData().add(kvm2);
        }

        // Each gift entry becomes its own row with a fixed "x1" quantity and tag2 "2".
        if (model.getManzengList() != null) {
            for (int i = 0; i < model.getManzengList().size(); i++) {
                ManzengOrderModel mom = model.getManzengList().get(i);
                KeyValueModel kvm3 = new KeyValueModel();
                kvm3.setKey(mom.getGiveComName());
                kvm3.setValue("x1");
                kvm3.setTag2("2");
                kvm3.setType(8);
                traderGroup.getData().add(kvm3);
            }
        }

        // Math.abs makes any nonzero amount, including a negative one, produce a row; only exact
        // zero is skipped. The same test applies to the next block.
        if (Math.abs(model.getManjianMoney()) > 0) {
            KeyValueModel kvm3 = new KeyValueModel();
            kvm3.setKey(model.getManjian());
            kvm3.setValue("¥" + MyApplication.numberFormattter(model.getManjianMoney()));
            kvm3.setTag2("1");
            kvm3.setType(8);
            traderGroup.getData().add(kvm3);
        }

        if (Math.abs(model.getXinkeMoney()) > 0) {
            KeyValueModel kvm3 = new KeyValueModel();
            kvm3.setKey(model.getXinke());
            kvm3.setValue("¥" + MyApplication.numberFormattter(model.getXinkeMoney()));
            kvm3.setTag2("5");
            kvm3.setType(8);
            traderGroup.getData().add(kvm3);
        }

        // The paid row is added unconditionally. It is followed by an empty type-5 row whose look
        // comes entirely from the adapter's handling of that type.
        KeyValueModel kvm3 = new KeyValueModel();
        kvm3.setKey("实付");
        kvm3.setValue("¥" + MyApplication.numberFormattter(model.getPayMoney()));
        kvm3.setType(9);
        traderGroup.getData().add(kvm3);

        KeyValueModel kvm4 = new KeyValueModel();
        kvm4.setType(5);
        traderGroup.getData().add(kvm4);

        listModels.add(traderGroup);

        // Group 2 is a heading row followed by four type-7 rows. The rider row lands at child
        // index 4, the exact position onChildClick dials on, so reordering these rows breaks that
        // click.
        GroupModel<KeyValueModel> sendInfoGroup = new GroupModel<>();

        KeyValueModel kvm11 = new KeyValueModel();
        kvm11.setKey("配送信息");
        kvm11.setType(6);
        sendInfoGroup.getData().add(kvm11);

        KeyValueModel kvm12 = new KeyValueModel();
        kvm12.setKey("预约时间");
        kvm12.setValue(model.getAppointmentTime());
        kvm12.setType(7);
        sendInfoGroup.getData().add(kvm12);

        KeyValueModel kvm13 = new KeyValueModel();
        kvm13.setKey("收货地址");
        // Name and phone are separated by three spaces, and the address goes on the following
        // line.
        kvm13.setValue(model.getReceiveName() + "   " + model.getReceiveMobilePhone() + "\n" + model.getReceiveAddress());
        kvm13.setType(7);
        sendInfoGroup.getData().add(kvm13);

        KeyValueModel kvm14 = new KeyValueModel();
        kvm14.setKey("配送方式");
        kvm14.setValue(model.getDelivery());
        kvm14.setType(7);
        sendInfoGroup.getData().add(kvm14);

        KeyValueModel kvm15 = new KeyValueModel();
        kvm15.setKey("配送骑手");
        kvm15.setValue(model.getDeliveryName() + "   " + model.getDeliveryPhone());
        kvm15.setType(7);
        sendInfoGroup.getData().add(kvm15);

        listModels.add(sendInfoGroup);

        // Group 3 follows the same heading-then-type-7 pattern and carries order number, payment
        // method, order time and remark.
        GroupModel<KeyValueModel> billInfoGroup = new GroupModel<>();

        KeyValueModel kvm21 = new KeyValueModel();
        kvm21.setKey("订单信息");
        kvm21.setType(6);
        billInfoGroup.getData().add(kvm21);

        KeyValueModel kvm22 = new KeyValueModel();
        kvm22.setKey("订单号");
        kvm22.setValue("" + model.getOrderId());
        kvm22.setType(7);
        billInfoGroup.getData().add(kvm22);

        KeyValueModel kvm23 = new KeyValueModel();
        kvm23.setKey("支付方式");
        kvm23.setValue(model.getPaySource());
        kvm23.setType(7);
        billInfoGroup.getData().add(kvm23);

        KeyValueModel kvm24 = new KeyValueModel();
        kvm24.setKey("下单时间");
        kvm24.setValue(model.getOrderDate());
        kvm24.setType(7);
        billInfoGroup.getData().add(kvm24);

        KeyValueModel kvm25 = new KeyValueModel();
        kvm25.setKey("备注");
        kvm25.setValue(model.getRemark());
        kvm25.setType(7);
        billInfoGroup.getData().add(kvm25);

        listModels.add(billInfoGroup);

        // The adapter is notified only after all four groups are rebuilt. Every group is then
        // expanded, because onGroupClick consumes group clicks and the user cannot expand groups
        // by hand.
        listAdapter.notifyDataSetChanged();

        for (int i = 0; i < listModels.size(); i++) {
            list.expandGroup(i);
        }

        // Both refresh indicators are completed. The header gets a time stamp, for example 14:05
        // produces "最近更新于:14:05".
        mainPullRefreshView.onFooterRefreshComplete();
        String lastTime = "最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm");
        mainPullRefreshView.onHeaderRefreshComplete(lastTime);
    }

    @Override
    public void getBillDetailFail(int code, String msg) {
        // Completing both indicators on failure too keeps the pull-to-refresh spinner from hanging
        // after an error.
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        // When MyApplication.isOutOfLine flags the code, the offline string is shown and the login
        // screen is opened on top, and this screen is not finished. Other codes just show the
        // server message. The other *Fail callbacks follow the same pattern.
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(this, Activity_Login.class);
            startActivity(intent);
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void cancelOrderSuccess(JSONObject json) {
        // Reloads so the status row and the adapter's actions reflect the cancelled order.
        getData();
        toastShow("订单取消成功");
    }

    @Override
    public void cancelOrderFail(int code, String msg) {
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(this, Activity_Login.class);
            startActivity(intent);
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void userAffirmSuccess(JSONObject json) {
        // Reloads so the confirmed order's new status is displayed.
        getData();
        toastShow("订单已完成");
    }

    @Override
    public void userAffirmFail(int code, String msg) {
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(this, Activity_Login.class);
            startActivity(intent);
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void doRemindSuccess(JSONObject json) {
        // A successful reminder changes nothing on screen, so no reload is done.
        toastShow("已经帮你催单了，请耐心等待");
    }

    @Override
    public void doRemindFail(int code, String msg) {
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(this, Activity_Login.class);
            startActivity(intent);
        } else {
            toastShow(msg);
        }
    }

    @Override
    protected ActivityBillDetailTakeOutPresenter createPresenter() {
        return new ActivityBillDetailTakeOutPresenter(this);
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        // Returning true consumes every group click, so the groups stay as getBillDetailSuccess
        // left them, fully expanded.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
        // The positions are tied to the build order in getBillDetailSuccess: (1,0) is the shop
        // header row and (2,4) is the rider row.
        if (groupPosition == 1 && childPosition == 0) {
            Intent intent = new Intent(this, Activity_TraderInfo.class);
            Bundle bundle = new Bundle();
            bundle.putLong("merchantId", theBillModel.getMerchantId());
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (groupPosition == 2 && childPosition == 4 && deliveryPhone != null && !deliveryPhone.isEmpty()) {
            // Without the permission, the number is parked in telPhone and request code 321 is
            // used, so onRequestPermissionsResult can dial it after the user answers.
            if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                telPhone = deliveryPhone;
                ActivityCompat.requestPermissions(this, permissions, 321);
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + deliveryPhone));
                this.startActivity(intent);
            }
        }
        // Returning false leaves the click unconsumed for the list.
        return false;
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        mainPullRefreshView.onFooterRefreshComplete();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A pull-down simply repeats the normal fetch, and the success or failure callbacks end
        // the header indicator.
        getData();
    }

    @OnClick({R.id.btn_bar_left})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_bar_left) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the startActivityForResult in cancelBill. Only a RESULT_OK reply
        // with extras sends the cancel request, using the "reason" extra as the cancel reason.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        if (NetworkHelper.checkNetWorkStatus()) {
                            String reason = bundle.getString("reason");
                            Map<String, String> parames = MyApplication.getInstance().getDefaultParamsUseToken();
                            parames.put("orderId", "" + orderId);
                            parames.put("userCancleReason", reason);
                            mvpPresenter.cancelOrder(parames);
                        } else {
                            toastShow("没有网络，不可操作");
                        }
                    }
                }
                break;
        }

        // The superclass is called after the local handling for every request code, including ones
        // this switch ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the token-bearing default params plus the order id as a string; the result comes back
     * through getBillDetailSuccess or getBillDetailFail.
     */
    private void getData() {
        if (NetworkHelper.checkNetWorkStatus()) {
            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
            params.put("orderId", "" + orderId);
            mvpPresenter.getBillDetail(params);
        } else {
            toastShow("没有网络，不可操作");
        }
    }

    /**
     * Reads the status from theBillModel, so it needs a completed load. Nothing is cancelled here:
     * the request is sent only after Activity_CancelBill returns a reason through onActivityResult
     * with request code 1.
     */
    private void cancelBill() {
        // An order waiting for delivery offers a call to the shop instead of starting the cancel
        // flow.
        if (theBillModel.getStatus() == BillDetailTakeOutModel.WaitForDistribution) {
            new MaterialDialog.Builder(this)
                    .title("商家已经接单，取消请联系商家\n\n" + shopMobilePhone)
                    .positiveText("确定")
                    .negativeText("不取消了")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The dialog's positive button follows the same dial-or-request path
                            // as message code 4384, including the invalid-number toast.
                            if (shopMobilePhone != null && !shopMobilePhone.isEmpty()) {
                                if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                                    telPhone = shopMobilePhone;
                                    ActivityCompat.requestPermissions(Activity_BillDetail_TakeOut.this, permissions, 321);
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + shopMobilePhone));
                                    startActivity(intent);
                                }
                            } else {
                                toastShow("无效的联系号码");
                            }
                        }
                    })
                    .show();
        } else {
                new MaterialDialog.Builder(this)
                        .title("确定要取消订单吗？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Request code 1 links this launch to the cancel branch of
                                // onActivityResult.
                                Intent intent = new Intent(getApplicationContext(), Activity_CancelBill.class);
                                startActivityForResult(intent, 1);
                            }
                        }).show();
        }
    }

    /**
     * Wraps each ordered commodity, after setting its default sale model, in a GoodsSelModel tied
     * to the merchant. It opens the shop screen with these under "goodsModels", which is the same
     * screen the shop row opens but with goods preselected.
     */
    private void oneMoreAgain() {
        if (theBillModel != null) {
            ArrayList<Parcelable> models = new ArrayList<>();

            for (int i = 0; i < theBillModel.getCommodityList().size(); i++) {
                GoodsOrderModel gom = theBillModel.getCommodityList().get(i);
                gom.setDefaultSpecialSaleModel();
                models.add(new GoodsSelModel(theBillModel.getMerchantId(), gom));
            }

            Intent intent = new Intent(this, Activity_TraderInfo.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("goodsModels", models);
            bundle.putLong("merchantId", theBillModel.getMerchantId());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Passes the loaded bill's id, date, amount and shop name to the pay screen, with
     * isShowBillDetail set to false.
     */
    private void payBill() {
        Intent intent = new Intent(this, Activity_BillPay.class);

        Bundle bundle = new Bundle();
        bundle.putLong("orderId", theBillModel.getOrderId());
        bundle.putString("createDate", theBillModel.getOrderDate());
        bundle.putDouble("payMoney", theBillModel.getPayMoney());
        bundle.putString("traderName", theBillModel.getShopName());

        bundle.putBoolean("isShowBillDetail", false);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Connectivity is checked when the dialog opens, not when the user confirms; the confirm
     * callback sends the request directly.
     */
    private void userAffirm() {
        if (NetworkHelper.checkNetWorkStatus()) {
            new MaterialDialog.Builder(this)
                    .title("确认完成订单？")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                            params.put("orderId", "" + orderId);
                            mvpPresenter.userAffirm(params);
                        }
                    }).show();
        } else {
            toastShow("没有网络，不可操作");
        }
    }

    /**
     * Hands the loaded commodity list and shop and rider names to the rating screen, keyed by this
     * screen's orderId.
     */
    private void doEvaluate() {
        Intent intent = new Intent(this, Activity_BillEvaluate_TakeOut.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putParcelableArrayList("goods", theBillModel.getCommodityList());
        bundle.putString("headImageUrl", theBillModel.getHeadImageUrl());
        bundle.putString("shopName", theBillModel.getShopName());
        bundle.putString("deliveryName", theBillModel.getDeliveryName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The return/service flow receives the paid amount as "allAmount" and the shop phone from the
     * loaded bill.
     */
    private void doUserReturn() {
        Intent intent = new Intent(this, Activity_ApplyService_Step1.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putDouble("allAmount", theBillModel.getPayMoney());
        bundle.putString("shopMobilePhone", theBillModel.getShopMobilePhone());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Like userAffirm, it checks the network before showing the confirmation, then sends the
     * remind request from the positive button.
     */
    private void doRemind() {
        if (NetworkHelper.checkNetWorkStatus()) {
            new MaterialDialog.Builder(this)
                    .title("确定要催单吗？")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                            params.put("orderId", "" + orderId);
                            mvpPresenter.doRemind(params);
                        }
                    }).show();
        } else {
            toastShow("没有网络，不可操作");
        }
    }

    // Handles actions sent by the list adapter and by Activity_Main
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Each message code maps to exactly one action; code 4369 is accepted and ignored.
            switch (msg.what) {
                case 4369:
                    break;
                case 4385:
                    // A refresh is sent only when the order id in the message data equals this
                    // screen's orderId, so messages about other orders are dropped.
                    long bId = msg.getData().getLong("orderId");
                    if (bId == orderId) {
                        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                        params.put("orderId", "" + bId);
                        mvpPresenter.getBillDetail(params);
                    }
                    break;
                case 4370:
                    cancelBill();
                    break;
                case 4375:
                    payBill();
                    break;
                case 4376:
                    doEvaluate();
                    break;
                case 4374:
                    userAffirm();
                    break;
                case 4371:
                    doUserReturn();
                    break;
                case 4377:
                    doRemind();
                    break;
                case 4372:
                    oneMoreAgain();
                    break;
                case 4384:
                    // Opens the dialer for the shop, or first requests CALL_PHONE, parking the
                    // number; a null or empty number shows the invalid-number toast instead.
                    if (shopMobilePhone != null && !shopMobilePhone.isEmpty()) {
                        if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                            telPhone = shopMobilePhone;
                            ActivityCompat.requestPermissions(Activity_BillDetail_TakeOut.this, permissions, 321);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + shopMobilePhone));
                            startActivity(intent);
                        }
                    } else {
                        toastShow("无效的联系号码");
                    }
                    break;
                case 4373:
                    // The same dial flow as the shop case, but for the rider's phone cached from
                    // the last load.
                    if (deliveryPhone != null && !deliveryPhone.isEmpty()) {
                        if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                            telPhone = deliveryPhone;
                            ActivityCompat.requestPermissions(Activity_BillDetail_TakeOut.this, permissions, 321);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + deliveryPhone));
                            startActivity(intent);
                        }
                    } else {
                        toastShow("无效的联系号码");
                    }
                    break;
            }
        }
    };

    /**
     * Public entry point for reloading from outside the class; it behaves exactly like getData,
     * including the connectivity check.
     */
    public void Refresh() {
        getData();
    }

    /**
     * The single-permission array that every dial path checks and requests. Its initializer runs
     * at construction, before any click or message can use it.
     */
    private String[] permissions = {
            Manifest.permission.CALL_PHONE
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The permissions parameter shadows the field here. The grant is re-checked through
        // MyApplication instead of reading grantResults, and telPhone, set by whichever dial path
        // asked, is dialed on success.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 321:
                if (MyApplication.getInstance().checkSelfPermission(permissions)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + telPhone));
                    startActivity(intent);
                } else {
                    toastShow("无法获取拨打电话权限");
                }
                break;
        }
    }
}
