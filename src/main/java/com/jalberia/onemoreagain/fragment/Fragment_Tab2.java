/*
 * Shows the signed-in user's take-out orders as a paged, pull-to-refresh expandable list in which
 * each group holds exactly one order, loading ten orders per request through the presenter and
 * filling the list from its success and failure callbacks. Action buttons inside the adapter rows
 * post Messages to the handler with the group and child position. The handler records that order
 * in orderId, groupPosition and childPosition, then runs the matching action (cancel, pay, rate,
 * after-sales, reorder, remind, confirm, call the rider). After an action succeeds, or when the
 * user comes back to this screen, only that one order is fetched again and its group is replaced.
 * The pagesNum field links each request to the way its reply is merged into the list.
 */
package com.jalberia.onemoreagain.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.activity.Activity_ApplyService_Step1;
import com.jalberia.onemoreagain.activity.Activity_BillDetail_TakeOut;
import com.jalberia.onemoreagain.activity.Activity_BillEvaluate_TakeOut;
import com.jalberia.onemoreagain.activity.Activity_BillPay;
import com.jalberia.onemoreagain.activity.Activity_CancelBill;
import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_TraderInfo;
import com.jalberia.onemoreagain.adapter.Adapter_TakeOutFood;
import com.jalberia.onemoreagain.mvp.contract.FragmentTab2Contract;
import com.jalberia.onemoreagain.mvp.model.BillDetailErrandModel;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;
import com.jalberia.onemoreagain.mvp.model.GoodsOrderModel;
import com.jalberia.onemoreagain.mvp.model.GoodsSelModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.presenter.FragmentTab2Presenter;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.MvpFragment;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the MVP view for FragmentTab2Presenter and as the listener for pull-down, pull-up, group
 * clicks and child clicks on the order list.
 */
public class Fragment_Tab2 extends MvpFragment<FragmentTab2Presenter> implements FragmentTab2Contract.View, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {
    @BindView(R.id.title)
    TextView title;
    private LayoutInflater inflater;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;
    @BindView(R.id.list)
    ExpandableListView list;
    @BindView(R.id.btn_empty)
    Button btnEmpty;
    // 定义Dialog对象
    private MaterialDialog mDialog;

    // 订单数据
    private ArrayList<ArrayList<BillDetailTakeOutModel>> takeOutFoodModels;
    /**
     * Gets the fragment's handler so buttons in each row can post actions back here.
     */
    private Adapter_TakeOutFood takeOutFoodAdapter;

    // 是否到最后一页
    private boolean lastPage = false;
    // 当前分页查询的页码
    private int pagesNum;
    // 记录当前操作的订单，方便后续动作
    private long orderId = 0;//订单id
    /**
     * -1 means no order has been touched since the list was loaded from page 1, so onResume skips
     * the single-order refresh. Otherwise these index the order that the detail refresh replaces.
     */
    private int groupPosition = -1;//当前要操作的是第几个
    private int childPosition = -1;//当前要操作的是第几个
    // 记录电话号码
    private String telPhone;
    // 记录拨打电话权限
    private String[] permissions = new String[]{Manifest.permission.CALL_PHONE};

    @Override
    protected FragmentTab2Presenter createPresenter() {
        // The presenter is given this fragment, so every reply arrives through the View callbacks
        // below.
        return new FragmentTab2Presenter(this);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_tab2, null);
        super.onViewCreated(view, savedInstanceState);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        title.setText("订单");
        // 创建进度对话框
        mDialog = new MaterialDialog.Builder(getActivity())
                .title("提示")
                .content("正在加载...")
                .progress(true, 0)
                .build();
        // The same list object is given to the adapter. Later code changes it in place (clear,
        // add, set) and then calls notifyDataSetChanged.
        takeOutFoodModels = new ArrayList<>();
        takeOutFoodAdapter = new Adapter_TakeOutFood(getActivity(), takeOutFoodModels, handler);
        list.setAdapter(takeOutFoodAdapter);
        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        // The empty-state button shows until a page with at least one order has been loaded.
        mainPullRefreshView.setVisibility(View.GONE);
        btnEmpty.setVisibility(View.VISIBLE);

        list.setOnGroupClickListener(this);
        list.setOnChildClickListener(this);
        // Starts the first load at page 1.
        getNewData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 when another part of the app has set the shared "haveNewBill" flag
        // or nothing is listed yet. The flag is cleared first so the next resume does not reload
        // again. Otherwise it refreshes only the order last touched, if any.
        if (FileUtil.readSharedBoolean("xiayidan_client_system", "haveNewBill") ||
                takeOutFoodModels.size() == 0) {
            FileUtil.writeShared("xiayidan_client_system", false, "haveNewBill");
            getNewData();
        } else if (groupPosition >= 0 && childPosition >= 0) {
            getBillDetail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The progress dialog is only hidden between loads. It is dismissed here when the fragment
        // goes away.
        mDialog.dismiss();
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            // Reset first, so a Message without a bundle leaves orderId at 0, and cancelBill then
            // does nothing.
            orderId = 0;
            if (bundle != null) {
                // These positions are kept after the action so that getBillDetail, run from
                // onResume or a success callback, fetches this same order again.
                groupPosition = bundle.getInt("groupPosition");
                childPosition = bundle.getInt("childPosition");
                BillDetailTakeOutModel orderModel = takeOutFoodModels.get(groupPosition).get(childPosition);
                orderId = orderModel.getOrderId();
                String phone = orderModel.getDeliveryPhone();
                switch (msg.what) {
                    // 取消订单
                    case 4370:
                        cancelBill(orderModel);
                        break;

                    // 支付
                    case 4375:
                        payBill(orderModel);
                        break;

                    // 评价
                    case 4376:
                        doEvaluate(orderModel);
                        break;

                    // 申请售后
                    case 4371:
                        doUserReturn(orderModel);
                        break;

                    // 再来一单
                    case 4372:
                        oneMoreAgainTakeOut(orderModel);
                        break;

                    // 催单
                    case 4377:
                        doRemind();
                        break;

                    // 确认完成
                    case 4374:
                        userAffirm();
                        break;

                    // 联系骑手
                    case 4373:
                        if (phone.isEmpty()) {
                            toastShow("无效的联系号码");
                            return;
                        }
                        // With the call permission the dialer opens on a tel: URI. Without it, the
                        // number is kept in telPhone for reCall and the permission is requested
                        // with code 322.
                        if (MyApplication.getInstance().checkSelfPermission(permissions)) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            startActivity(intent);
                        } else {
                            telPhone = phone;
                            ActivityCompat.requestPermissions(getActivity(), permissions, 322);
                        }
                        break;
                }
            }
        }
    };

    @Override
    public void showProgress() {
        mDialog.show();
    }

    @Override
    public void hideProgress() {
        mDialog.hide();
    }

    @Override
    public void getTakeOutFoodSuccess(GroupModel<BillDetailTakeOutModel> modelGroup) {
        // Page 1 replaces the whole list and resets paging. Later pages are appended to what is
        // already there.
        if (pagesNum == 1) {
            takeOutFoodModels.clear();
            // The order touched before is no longer at its place: onResume leaves it alone.
            groupPosition = -1;
            lastPage = false;
            mainPullRefreshView.setVisibleFooter(View.VISIBLE);
        }
        // Decides whether this is the last page by comparing rows requested so far with the server
        // total. With a total of 25, page 2 gives 20 < 25 (more to load) and page 3 gives 30 >= 25
        // (last). An empty result on page 1 gives 10 >= 0 (last).
        if (pagesNum * 10 >= modelGroup.getTotal()) {
            lastPage = true;
        }
        // Each order becomes its own group with a single child. So for rows built here the group
        // index selects the order and the child index is 0.
        for (int i = 0; i < modelGroup.getData().size(); i++) {
            ArrayList<BillDetailTakeOutModel> orderModels = new ArrayList<>();
            orderModels.add(modelGroup.getData().get(i));
            takeOutFoodModels.add(orderModels);
        }
        takeOutFoodAdapter.notifyDataSetChanged();
        // Every group is expanded so its order row shows. onGroupClick consumes group clicks, so
        // groups stay expanded.
        for (int i = 0; i < takeOutFoodModels.size(); i++) {
            list.expandGroup(i);
        }
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
        if (lastPage) {
            mainPullRefreshView.setVisibleFooter(View.INVISIBLE);
        }

        // Switches between the list and the empty-state button, depending on whether any order is
        // loaded.
        if (takeOutFoodModels.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
        } else {
            mainPullRefreshView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getTakeOutFoodFail(int code, String errorMsg) {
        // Ends both pull indicators first so a failed load does not leave a spinner running.
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        // When isOutOfLine reports the code, the current user is cleared and getData is run again
        // instead of showing the error text.
        if (MyApplication.isOutOfLine(code)) {
            MyApplication.getInstance().getCurrentUser().clear();
            getData();
        } else {
            toastShow(errorMsg);
        }
    }

    @Override
    public void getDistributionSuccess(GroupModel<BillDetailErrandModel> orderModelGroup) {

    }

    @Override
    public void getDistributionFail(int code, String errorMsg) {
        // Same handling as getTakeOutFoodFail: end the pulls, then either clear the user and
        // reload or show the message.
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        if (MyApplication.isOutOfLine(code)) {
            MyApplication.getInstance().getCurrentUser().clear();
            getData();
        } else {
            toastShow(errorMsg);
        }
    }

    @Override
    public void cancelOrderSuccess(JSONObject data) {
        // Fetches the cancelled order again at the positions the handler recorded, so its row
        // shows the new state.
        toastShow("订单取消成功");
        getBillDetail();
    }

    @Override
    public void cancelOrderFail(int errorCode, String errorMsg) {
        // For the single-order actions, an offline code opens the login screen instead of clearing
        // the user as the list loaders do.
        if (MyApplication.isOutOfLine(errorCode)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(getActivity(), Activity_Login.class));
        } else
            toastShow(errorMsg);
    }

    @Override
    public void userAffirmSuccess(JSONObject data) {
        // Like cancelling, a confirmed order is fetched again so its row shows the new state.
        toastShow("订单已完成");
        getBillDetail();
    }

    @Override
    public void userAffirmFail(int errorCode, String errorMsg) {
        if (MyApplication.isOutOfLine(errorCode)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(getActivity(), Activity_Login.class));
        } else
            toastShow(errorMsg);
    }

    @Override
    public void doRemindSuccess(JSONObject data) {
        toastShow("已经帮你催单了，请耐心等待");
    }

    @Override
    public void doRemindFail(int errorCode, String errorMsg) {
        if (MyApplication.isOutOfLine(errorCode)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(getActivity(), Activity_Login.class));
        } else
            toastShow(errorMsg);
    }

    /**
     * 获取某一个订单的信息成功
     *
     * @param billDetailTakeOutModel 新的订单信息
     */
    @Override
    public void getBillDetailSuccess(BillDetailTakeOutModel billDetailTakeOutModel) {
        // Wraps the fresh order in a new one-child group and puts it in place of the group at
        // groupPosition. childPosition is not used here because each group holds one order.
        ArrayList<BillDetailTakeOutModel> billDetailTakeOutModels = new ArrayList<>();
        billDetailTakeOutModels.add(billDetailTakeOutModel);

        takeOutFoodModels.set(groupPosition, billDetailTakeOutModels);
        takeOutFoodAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBillDetailFail(int errorCode, String errorMsg) {
        if (MyApplication.isOutOfLine(errorCode)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(getActivity(), Activity_Login.class));
        } else
            toastShow(errorMsg);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes the click, so tapping a group header never collapses it.
        return true;
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // At the last page no request is sent; the user is told and both pull indicators are
        // ended.
        if (lastPage) {
            toastShow("没有更多的数据了");
            mainPullRefreshView.onFooterRefreshComplete();
            mainPullRefreshView.onHeaderRefreshComplete();
        } else {
            getMoreData();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        getNewData();
    }

    /**
     * 下拉刷新
     */
    private void getNewData() {
        // Page 1 makes getTakeOutFoodSuccess clear the list before adding the reply.
        pagesNum = 1;
        getData();
    }

    /**
     * 上拉加载更多
     */
    private void getMoreData() {
        // The page after those the list shows, set before the request; getTakeOutFoodSuccess uses
        // pagesNum to decide the last page. A load that failed or was not sent leaves no gap.
        pagesNum = (takeOutFoodModels.size() + 9) / 10 + 1;
        // For example, with 20 orders shown, (20 + 9) / 10 + 1 = 3, so getData asks for offset 20.
        getData();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Records the tapped order so that onResume, after the detail screen closes, fetches only
        // this order again.
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        BillDetailTakeOutModel model = takeOutFoodModels.get(groupPosition).get(childPosition);
        Intent intent = new Intent(getActivity(), Activity_BillDetail_TakeOut.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", model.getOrderId());
        intent.putExtras(bundle);
        startActivity(intent);
        return false;
    }

    /**
     * 接受其他Activity传送的数据
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 22 is the request cancelBill uses to open Activity_CancelBill. Only a RESULT_OK
        // reply from it sends the cancel request.
        if (resultCode == Activity.RESULT_OK && requestCode == 22) {
            if (!NetworkHelper.checkNetWorkStatus()) {
                toastShow("没有网络，不可操作");
                return;
            }
            //取消订单
            String reason = data.getExtras().getString("reason");
            // The reason from the cancel screen is sent with the orderId the handler recorded. The
            // reply arrives in cancelOrderSuccess or cancelOrderFail.
            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
            params.put("orderId", orderId + "");
            params.put("userCancleReason", reason);

            mvpPresenter.cancelOrder(params);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_empty})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.btn_empty) {
            getNewData();
        }
    }

    /**
     * Sends the request for the page in pagesNum, ten orders per page. For example, pagesNum 3
     * gives offset 20. The reply arrives in getTakeOutFoodSuccess or getTakeOutFoodFail.
     */
    public void getData() {
        // Without a network connection no request is made, and any pull in progress is ended so
        // its indicator stops.
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            mainPullRefreshView.onFooterRefreshComplete();
            mainPullRefreshView.onHeaderRefreshComplete();
            return;
        }
        // No request is made without a login token, and a pull in progress ends.
        if (MyApplication.getInstance().getCurrentUser().getToken().isEmpty()) {
            mainPullRefreshView.onFooterRefreshComplete();
            mainPullRefreshView.onHeaderRefreshComplete();
            return;
        }
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        int offset = (pagesNum - 1) * 10;
        params.put("offset", offset + "");
        params.put("pageSize", "10");
        mvpPresenter.getTakeOutFood(params);
    }

    /**
     * 取消订单
     *
     * @param theBillModel 被取消的订单
     */
    private void cancelBill(final BillDetailTakeOutModel theBillModel) {
        // An orderId of 0 means the handler found no order, so no dialog is shown.
        if (orderId == 0) {
            return;
        }

        int status = theBillModel.getStatus();
        // 商家已接单
        if (status == BillDetailTakeOutModel.WaitForDistribution) {
            // When the status is WaitForDistribution, the order cannot be cancelled from here. The
            // dialog shows the shop's phone number, and its positive button starts a call to the
            // shop.
            new MaterialDialog.Builder(getActivity())
                    .title("商家已经接单，取消请联系商家\n\n" + theBillModel.getShopMobilePhone())
                    .positiveText("确定")
                    .negativeText("不取消了")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Uses the same empty-number check and permission flow as the rider
                            // call in the handler, keeping the shop number in telPhone for reCall.
                            if (theBillModel.getShopMobilePhone().isEmpty()) {
                                toastShow("无效的联系号码");
                                return;
                            }
                            if (MyApplication.getInstance().checkSelfPermission(permissions)) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + theBillModel.getShopMobilePhone());
                                intent.setData(data);
                                startActivity(intent);
                            } else {
                                telPhone = theBillModel.getShopMobilePhone();
                                ActivityCompat.requestPermissions(getActivity(), permissions, 322);
                            }
                        }
                    }).show();
        } else {
            // For any other status, after confirmation, Activity_CancelBill is opened for result
            // 22. onActivityResult sends the cancel once a reason comes back.
            new MaterialDialog.Builder(getActivity())
                    .title("确定要取消订单吗？")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            Intent intent = new Intent(getActivity(), Activity_CancelBill.class);
                            startActivityForResult(intent, 22);
                        }
                    }).show();
        }
    }

    /**
     * 订单支付
     *
     * @param model 被支付的订单
     */
    private void payBill(BillDetailTakeOutModel model) {
        // Passes the order's id, date, amount and shop name to the payment screen and asks it to
        // show the order detail.
        Intent intent = new Intent(getActivity(), Activity_BillPay.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", model.getOrderId());
        bundle.putString("createDate", model.getOrderDate());
        bundle.putDouble("payMoney", model.getPayMoney());
        bundle.putString("traderName", model.getShopName());
        bundle.putBoolean("isShowBillDetail", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 确认完成
     */
    private void userAffirm() {
        // The network is checked before the dialog opens. The request is sent only from the
        // positive button, using orderId as it is when the button is pressed.
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .title("确认完成订单？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                        params.put("orderId", orderId + "");

                        mvpPresenter.userAffirm(params);
                    }
                }).show();
    }

    /**
     * 再来一单——外卖
     *
     * @param model 当前需要一单的订单
     */
    private void oneMoreAgainTakeOut(BillDetailTakeOutModel model) {
        // A null model does nothing.
        if (model != null) {
            ArrayList<GoodsSelModel> selModels = new ArrayList<>();
            // Each ordered item gets setDefaultSpecialSaleModel and is wrapped as a selection for
            // the order's merchant. The whole set and the merchant id go to Activity_TraderInfo so
            // the same order can be placed again.
            for (int i = 0; i < model.getCommodityList().size(); i++) {
                GoodsOrderModel orderModel = model.getCommodityList().get(i);
                orderModel.setDefaultSpecialSaleModel();
                GoodsSelModel goodsSelModel = new GoodsSelModel(model.getMerchantId(), orderModel);
                selModels.add(goodsSelModel);
            }
            Intent intent = new Intent(getActivity(), Activity_TraderInfo.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("goodsModels", selModels);
            bundle.putLong("merchantId", model.getMerchantId());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 再来一单——跑腿
     *
     * @param orderModel 当前需要一单的订单
     */
    private void oneMoreAgainErrand(BillDetailErrandModel orderModel) {

    }

    /**
     * 评价
     *
     * @param model 当前需要评价的订单
     */
    private void doEvaluate(BillDetailTakeOutModel model) {
        // Sends orderId, which the handler took from this model, together with the goods, shop and
        // delivery details shown on the rating screen.
        Intent intent = new Intent(getActivity(), Activity_BillEvaluate_TakeOut.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putParcelableArrayList("goods", model.getCommodityList());
        bundle.putString("headImageUrl", model.getHeadImageUrl());
        bundle.putString("shopName", model.getShopName());
        bundle.putString("deliveryName", model.getDeliveryName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 申请售后
     *
     * @param model 需要申请售后的订单
     */
    private void doUserReturn(BillDetailTakeOutModel model) {
        // Passes the order's paid amount and shop phone number to the first after-sales screen.
        Intent intent = new Intent(getActivity(), Activity_ApplyService_Step1.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putDouble("allAmount", model.getPayMoney());
        bundle.putString("shopMobilePhone", model.getShopMobilePhone());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 催单
     */
    private void doRemind() {
        // Same flow as userAffirm: check the network, confirm in a dialog, then send the request
        // for the recorded orderId.
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .title("确定要催单吗？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                        params.put("orderId", orderId + "");

                        mvpPresenter.doRemind(params);
                    }
                }).show();
    }

    /**
     * 向服务器请求该订单信息
     */
    private void getBillDetail() {
        // Requires groupPosition and childPosition to point at an existing order. onResume calls
        // this only when both are 0 or more. The cancel and confirm success callbacks call it
        // after the handler has set them.
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        // The order id is read from the list entry itself, not from the orderId field.
        BillDetailTakeOutModel oldModel = takeOutFoodModels.get(groupPosition).get(childPosition);
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        params.put("orderId", oldModel.getOrderId() + "");

        mvpPresenter.getBillDetail(params);
    }

    /**
     * 刷新列表并打开当前订单详情
     */
    public void Refresh() {
        // Reloads from page 1 and opens the detail screen for the last recorded orderId. When page
        // 1 arrives, groupPosition becomes -1, so the next onResume does not refresh a single
        // order.
        getNewData();
        Intent intent = new Intent(getActivity(), Activity_BillDetail_TakeOut.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 获得权限后重新拨打记录的电话
     */
    public void reCall() {
        // Checks the permission again before dialling telPhone, the number saved when the
        // permission was requested.
        if (MyApplication.getInstance().checkSelfPermission(permissions)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + telPhone);
            intent.setData(data);
            startActivity(intent);
        } else {
            toastShow("无法获取拨打电话权限");
        }
    }

    /**
     * 刷新局部订单数据
     *
     * @param orderId 需要刷新的订单的id
     */
    public void RefreshItem(long orderId) {
        // Finds the group whose first order has this id, records it as the current order and
        // requests its detail. getBillDetailSuccess then replaces that group. The search stops at
        // the first match, and an unknown id sends nothing.
        for (int i = 0; i < takeOutFoodModels.size(); i++) {
            BillDetailTakeOutModel thisOrderModel = takeOutFoodModels.get(i).get(0);
            if (thisOrderModel.getOrderId() != orderId) {
                continue;
            }
            groupPosition = i;
            childPosition = 0;
            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
            params.put("orderId", thisOrderModel.getOrderId() + "");

            mvpPresenter.getBillDetail(params);
            break;
        }
    }
}
