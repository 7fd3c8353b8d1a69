/*
 * Drives a password reset done through a phone message code. One method asks the backend to send
 * the code and the other submits the reset. Each shows progress, then passes the api request and a
 * callback wrapper to the inherited addSubscription. Success, failure and completion are each
 * routed to a matching view method. The constructor attaches the view, which both methods need
 * because they use mvpView.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityModifyPwdByPhoneContract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class ActivityModifyPwdByPhonePresenter extends BasePresenter<ActivityModifyPwdByPhoneContract.View> implements ActivityModifyPwdByPhoneContract.Presenter {

    /**
     * Attaches the view at construction so mvpView is set before any request method can run.
     */
    public ActivityModifyPwdByPhonePresenter(ActivityModifyPwdByPhoneContract.View view) {
        attachView(view);
    }

    @Override
    public void sendMsgCode(Map<String, String> params) {
        mvpView.showProgress();
        // The params map goes to the api call as given, and the String result reaches
        // sendMsgCodeSuccess untouched.
        addSubscription(apiStores.sendMsgCode(params),
                new SubscriberCallBack<>(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String obj) {
                        mvpView.sendMsgCodeSuccess(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.sendMsgCodeFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        // Progress is hidden in onCompleted rather than in onSuccess, so clearing
                        // it depends on the wrapper's completion signal.
                        mvpView.hideProgress();
                    }
                }));
    }

    @Override
    public void resetPwd(Map<String, String> params) {
        mvpView.showProgress();
        // A successful reset yields a UserModel, which is handed to the view as is.
        addSubscription(apiStores.resetPwd(params),
                new SubscriberCallBack<>(new ApiCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel obj) {
                        mvpView.resetPwdSuccess(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.resetPwdFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideProgress();
                    }
                }));
    }
}
