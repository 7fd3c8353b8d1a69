/*
 * Backs the login screen with six server calls: login, sendMsgCode, mobileLogin, doWXlogin,
 * doQQlogin and getMember. Each method passes the caller's parameter map to the apiStores request
 * of the same name and registers a callback with addSubscription. The callback forwards a success
 * result to the view's matching Success method and a failure code and message to its Fail method.
 * Progress handling varies: login and mobileLogin show progress and leave completion empty, while
 * sendMsgCode, doWXlogin and doQQlogin show progress and then hide it. getMember only hides it.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityLoginContract;
import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class ActivityLoginPresenter extends BasePresenter<ActivityLoginContract.View> implements ActivityLoginContract.Presenter {



    /**
     * 构造方法 并调用attachView()，关联view层
     */
    public ActivityLoginPresenter(ActivityLoginContract.View view) {
        // This must run before any request method, since every callback reports through mvpView.
        attachView(view);
    }

    @Override
    public void login(Map<String, String> parm) {
        mvpView.showProgress();
        // The presenter does not alter the parameter map, and the LoginModel from the reply goes
        // straight to the view.
        addSubscription(apiStores.login(parm), new SubscriberCallBack<>(new ApiCallback<LoginModel>() {
            @Override
            public void onSuccess(LoginModel model) {
                mvpView.loginSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.loginFail(code, msg);
            }

            // Completion does nothing here, so this request never calls hideProgress itself after
            // the showProgress above.
            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void sendMsgCode(Map<String, String> parm) {
        mvpView.showProgress();
        // Unlike the two login calls, completion here hides progress, and the JSONObject reply is
        // not parsed before the view gets it.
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
        // Follows the same steps as login, but goes through apiStores.mobileLogin and the view's
        // mobileLogin callbacks.
        addSubscription(apiStores.mobileLogin(parm), new SubscriberCallBack<>(new ApiCallback<LoginModel>() {
            @Override
            public void onSuccess(LoginModel model) {
                mvpView.mobileLoginSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.mobileLoginFail(code, msg);
            }

            // As with login, completion does nothing, so this request does not call hideProgress.
            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void doWXlogin(Map<String, String> parm) {
        mvpView.showProgress();
        // doWXlogin and doQQlogin have the same shape and differ only in the endpoint and the view
        // methods, and both hide progress on completion.
        addSubscription(apiStores.doWXlogin(parm), new SubscriberCallBack<>(new ApiCallback<LoginModel>() {
            @Override
            public void onSuccess(LoginModel model) {
                mvpView.doWXloginSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.doWXloginFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void doQQlogin(Map<String, String> parm) {
        mvpView.showProgress();
        addSubscription(apiStores.doQQlogin(parm), new SubscriberCallBack<>(new ApiCallback<LoginModel>() {
            @Override
            public void onSuccess(LoginModel model) {
                mvpView.doQQloginSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.doQQloginFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void getMember(Map<String, String> parm) {

        // No showProgress call comes before this request, yet completion still calls hideProgress.
        addSubscription(apiStores.getMember(parm), new SubscriberCallBack<>(new ApiCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel model) {
                mvpView.getMemberSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getMemberFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }




}
