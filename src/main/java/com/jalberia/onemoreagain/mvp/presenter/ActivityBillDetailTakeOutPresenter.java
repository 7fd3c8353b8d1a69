/*
 * Serves a take-out order's detail screen with four requests: loading the detail, cancelling,
 * userAffirm and doRemind. Each method shows progress, subscribes to its apiStores call with the
 * caller's map, and routes success or the failure code and message to its own view callback.
 * Progress is hidden in onCompleted. Apart from getBillDetail, every reply is a raw JSONObject
 * passed through unread.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityBillDetailTakeOutContract;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class ActivityBillDetailTakeOutPresenter extends BasePresenter<ActivityBillDetailTakeOutContract.View> implements ActivityBillDetailTakeOutContract.Presenter {

    /**
     * Attaches the view before any request method uses mvpView.
     */
    public ActivityBillDetailTakeOutPresenter(ActivityBillDetailTakeOutContract.View view) {
        attachView(view);
    }

    @Override
    public void getBillDetail(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.getBillDetailTakeOut(map), new SubscriberCallBack<>(new ApiCallback<BillDetailTakeOutModel>() {
            @Override
            public void onSuccess(BillDetailTakeOutModel model) {
                mvpView.getBillDetailSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getBillDetailFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void cancelOrder(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.cancelOrder(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                mvpView.cancelOrderSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.cancelOrderFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void userAffirm(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.userAffirm(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                mvpView.userAffirmSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.userAffirmFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void doRemind(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.doRemind(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                mvpView.doRemindSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.doRemindFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
