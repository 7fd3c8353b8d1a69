/*
 * Runs server calls for the main screen without a loading state. xingeBind and jpushBind each send
 * the caller's parameter map to the matching apiStores request, and getMember fetches a UserModel.
 * Each request goes through addSubscription with a callback that passes the result to the view's
 * Success method, or the failure code and message to its Fail method. None of the three calls
 * showProgress or hideProgress, and their completion handlers are empty.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityMainContract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class ActivityMainPresenter extends BasePresenter<ActivityMainContract.View> implements ActivityMainContract.Presenter{

    public ActivityMainPresenter(ActivityMainContract.View view) {attachView(view);}

    @Override
    public void xingeBind(Map<String, String> parm) {
        // The JSONObject reply reaches the view unparsed, and nothing here retries or reports a
        // failure beyond xingeBindFail.
        addSubscription(apiStores.xingeBind(parm), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                mvpView.xingeBindSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.xingeBindFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void jpushBind(Map<String, String> parm) {
        // Follows the same steps as xingeBind, using the jpushBind endpoint and view callbacks.
        addSubscription(apiStores.jpushBind(parm), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                mvpView.jpushBindSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.jpushBindFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void getMember(Map<String, String> parm) {

        // Calls the same apiStores.getMember request as the login screen's getMember, but here
        // completion does not call hideProgress.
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

            }
        }));
    }
}
