/*
 * Starts the two external payment requests for an order payment screen and hands their results to
 * the view. payOrderByAlipay returns an AliPayOrderModel and payOrderByWxpay returns WeiXinParams.
 * Both show progress before subscribing and hide it in onCompleted. The same two requests also
 * appear in the errand detail presenter, which adds balance payment.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityBillPayContract;
import com.jalberia.onemoreagain.mvp.model.AliPayOrderModel;
import com.jalberia.onemoreagain.mvp.model.WeiXinParams;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class ActivityBillPayPresenter extends BasePresenter<ActivityBillPayContract.View> implements ActivityBillPayContract.Presenter {

    /**
     * Attaches the view so both payment methods can call mvpView straight away.
     */
    public ActivityBillPayPresenter(ActivityBillPayContract.View view) {
        attachView(view);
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
}
