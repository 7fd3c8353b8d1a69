/*
 * Handles an errand order's detail screen: fetching the detail, cancelling, paying by balance,
 * payOrderByAlipay, payOrderByWxpay and userAffirm. Every method follows one pattern. It shows
 * progress, subscribes to the matching apiStores call with the caller's map, forwards success or
 * the failure code and message to its own view callback, and hides progress in onCompleted. The
 * class declares no fields of its own, so any sequencing between these requests, such as paying
 * before userAffirm, rests with the view.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityBillDetailErrandContract;
import com.jalberia.onemoreagain.mvp.model.AliPayOrderModel;
import com.jalberia.onemoreagain.mvp.model.BillDetailErrandModel;
import com.jalberia.onemoreagain.mvp.model.WeiXinParams;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class ActivityBillDetailErrandPresenter extends BasePresenter<ActivityBillDetailErrandContract.View> implements ActivityBillDetailErrandContract.Presenter {

    /**
     * Attaches the view so the request methods below can reach mvpView from their first statement.
     */
    public ActivityBillDetailErrandPresenter(ActivityBillDetailErrandContract.View view) {
        attachView(view);
    }

    @Override
    public void getBillDetail(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.getBillDetailErrand(map), new SubscriberCallBack<>(new ApiCallback<BillDetailErrandModel>() {
            @Override
            public void onSuccess(BillDetailErrandModel model) {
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
    public void payOrderByBalance(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.payOrderByBalance(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                mvpView.payOrderByBalanceSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.payOrderByBalanceFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void payOrderByAlipay(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.payOrderByAlipay(map), new SubscriberCallBack<>(new ApiCallback<AliPayOrderModel>() {
            @Override
            public void onSuccess(AliPayOrderModel model) {
                mvpView.payOrderByAlipaySuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.payOrderByAlipayFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void payOrderByWxpay(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.payOrderByWxpay(map), new SubscriberCallBack<>(new ApiCallback<WeiXinParams>() {
            @Override
            public void onSuccess(WeiXinParams model) {
                mvpView.payOrderByWxpaySuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.payOrderByWxpayFail(code, msg);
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
}
