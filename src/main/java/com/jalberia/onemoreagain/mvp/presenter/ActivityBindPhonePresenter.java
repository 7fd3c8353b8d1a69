/*
 * Drives the screen that binds or changes a phone number. Each method calls showProgress, passes
 * the caller's parameter map to the apiStores request of the same name and registers a callback
 * through addSubscription. The callback sends a successful result to the view's matching Success
 * method and sends a failure code and message to its Fail method. The three calls
 * updateMobilePhone, sendMsgCodeAtChangeMobilePhone and sendMsgCode hide progress on completion,
 * while mobileLogin leaves completion empty. The presenter keeps no fields of its own.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityBindPhoneContract;
import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class ActivityBindPhonePresenter extends BasePresenter<ActivityBindPhoneContract.View> implements ActivityBindPhoneContract.Presenter{

    /**
     * Hands the view to attachView at construction, before any request method can run, because
     * every callback below reports through mvpView.
     */
    public ActivityBindPhonePresenter(ActivityBindPhoneContract.View view) {attachView(view);}

    @Override
    public void updateMobilePhone(Map<String, String> parm) {
        mvpView.showProgress();
        // The map goes straight to apiStores without any check here, so an empty or null map
        // reaches the request as given, and the UserModel reply is passed to the view as is.
        addSubscription(apiStores.updateMobilePhone(parm), new SubscriberCallBack<>(new ApiCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel model) {
                mvpView.updateMobilePhoneSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.updateMobilePhoneFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void sendMsgCodeAtChangeMobilePhone(Map<String, String> parm) {
        mvpView.showProgress();
        // The reply arrives as a JSONObject, and the view receives it unparsed through
        // sendMsgCodeAtChangeMobilePhoneSuccess.
        addSubscription(apiStores.sendMsgCodeAtChangeMobilePhone(parm), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                mvpView.sendMsgCodeAtChangeMobilePhoneSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.sendMsgCodeAtChangeMobilePhoneFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void sendMsgCode(Map<String, String> parm) {
        mvpView.showProgress();
        // Follows the same steps as sendMsgCodeAtChangeMobilePhone, but it uses the plain
        // sendMsgCode endpoint and the view's sendMsgCode callbacks.
        addSubscription(apiStores.sendMsgCode(parm), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                mvpView.sendMsgCodeSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.sendMsgCodeFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void mobileLogin(Map<String, String> parm) {
        mvpView.showProgress();
        addSubscription(apiStores.mobileLogin(parm), new SubscriberCallBack<>(new ApiCallback<LoginModel>() {
            @Override
            public void onSuccess(LoginModel model) {
                mvpView.mobileLoginSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.mobileLoginFail(code, msg);
            }

            // Completion does nothing here, so unlike the other three requests this one never
            // calls hideProgress after the showProgress above.
            @Override
            public void onCompleted() {

            }
        }));
    }
}
