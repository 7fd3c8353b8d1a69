/*
 * Handles changing the payment password. It first requests a message code, then submits the new
 * password. Both calls follow the same pattern: show progress, hand the api request with a
 * callback wrapper to addSubscription, forward the result or the failure code and message to the
 * view, and hide progress on completion. The constructor attaches the view, and this presenter
 * keeps no other state.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityModifyPwdPayContract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class ActivityModifyPwdPayPresenter extends BasePresenter<ActivityModifyPwdPayContract.View> implements ActivityModifyPwdPayContract.Presenter {

    /**
     * The view is attached here because every request method calls mvpView right away.
     */
    public ActivityModifyPwdPayPresenter(ActivityModifyPwdPayContract.View view) {
        attachView(view);
    }

    @Override
    public void sendMsgCodeAtSetPayPwd(Map<String, String> params) {
        mvpView.showProgress();
        // Unlike the phone reset flow, the message code result arrives as a JSONObject, which the
        // view receives without any parsing here.
        addSubscription(apiStores.sendMsgCodeAtSetPayPwd(params),
                new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        mvpView.sendMsgCodeAtSetPayPwdSuccess(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.sendMsgCodeAtSetPayPwdFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        // Each of the two calls hides the same progress indicator when it
                        // completes.
                        mvpView.hideProgress();
                    }
                }));
    }

    @Override
    public void updatePayPwd(Map<String, String> params) {
        mvpView.showProgress();
        // The caller builds params, so any message code from the first step must be put into this
        // map.
        addSubscription(apiStores.updatePayPwd(params),
                new SubscriberCallBack<>(new ApiCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel obj) {
                        mvpView.updatePayPwdSuccess(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.updatePayPwdFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideProgress();
                    }
                }));
    }
}
