/*
 * Backs a personal profile screen. It updates the head image, uploads a resource file, binds and
 * unbinds two third-party accounts, loads member data and logs out. Each method passes its api
 * request with a callback wrapper to addSubscription and forwards success or failure to a view
 * method named after it. They differ in progress handling. Some show progress and hide it on
 * completion, udpateHeadImage only hides it, and uploadResource, doWXBind and doQQBind show it
 * with an empty onCompleted. Every method except the constructor uses mvpView, which the
 * constructor attaches. No other state is kept.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityPersonContract;
import com.jalberia.onemoreagain.mvp.model.ResourceModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class ActivityPersonPresenter extends BasePresenter<ActivityPersonContract.View> implements ActivityPersonContract.Presenter {

    /**
     * Attaching in the constructor guarantees mvpView is available for every request method.
     */
    public ActivityPersonPresenter(ActivityPersonContract.View view) {
        attachView(view);
    }

    @Override
    public void udpateHeadImage(Map<String, String> params) {
        // No showProgress call comes before this request, yet onCompleted below calls
        // hideProgress.
        addSubscription(apiStores.udpateHeadImage(params),
                new SubscriberCallBack<>(new ApiCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel obj) {
                        // The updated UserModel goes straight to the view.
                        mvpView.udpateHeadImageSuccess(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.udpateHeadImageFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideProgress();
                    }
                }));

    }

    @Override
    public void uploadResource(RequestBody file, Map<String, String> params) {
        mvpView.showProgress();
        // The file body and the params map travel together in one api call. The result is a
        // ResourceModel for the view.
        addSubscription(apiStores.uploadResource(file, params),
                new SubscriberCallBack<>(new ApiCallback<ResourceModel>() {
                    @Override
                    public void onSuccess(ResourceModel obj) {
                        mvpView.uploadResourceSuccess(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.uploadResourceFail(code, msg);
                    }

                    // Completion does nothing here, so the progress shown at the start of
                    // uploadResource is not hidden by this presenter.
                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    public void doWXBind(Map<String, String> params) {
        mvpView.showProgress();
        // The bind result is a raw JSONObject that is passed to the view without inspection.
        addSubscription(apiStores.doWXBind(params),
                new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        mvpView.doWXBindSuccess(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.doWXBindFail(code, msg);
                    }

                    // Nothing runs on completion, so the progress shown for doWXBind stays as the
                    // view left it.
                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    public void doQQBind(Map<String, String> params) {
        mvpView.showProgress();
        // Same flow as doWXBind, with doQQBind's own api call and view methods.
        addSubscription(apiStores.doQQBind(params),
                new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        mvpView.doQQBindSuccess(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.doQQBindFail(code, msg);
                    }

                    // As with doWXBind, completion is empty, so this presenter never hides the
                    // progress shown for doQQBind.
                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    public void getMember(Map<String, String> params) {
        mvpView.showProgress();
        // Loads member data as a UserModel. Progress is shown first and hidden on completion.
        addSubscription(apiStores.getMember(params),
                new SubscriberCallBack<>(new ApiCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel obj) {
                        mvpView.getMemberSuccess(obj);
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

    @Override
    public void removeWechatbind(Map<String, String> params) {
        mvpView.showProgress();
        // Unbinding reports a JSONObject to the view. Progress is shown before the request and
        // hidden on completion.
        addSubscription(apiStores.removeWechatbind(params),
                new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        mvpView.removeWechatbindSuccess(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.removeWechatbindFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideProgress();
                    }
                }));
    }

    @Override
    public void removeQQbind(Map<String, String> params) {
        mvpView.showProgress();
        // Mirrors removeWechatbind, with the QQ unbind api call and view methods.
        addSubscription(apiStores.removeQQbind(params),
                new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        mvpView.removeQQbindSuccess(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.removeQQbindFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideProgress();
                    }
                }));
    }

    @Override
    public void loginOut(Map<String, String> params) {
        mvpView.showProgress();
        // The api method is named loginout while this presenter method is loginOut, and the view
        // callbacks follow the api spelling.
        addSubscription(apiStores.loginout(params),
                new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        mvpView.loginoutSuccess(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.loginoutFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        // Progress is hidden on completion, the same as for member and unbind
                        // calls.
                        mvpView.hideProgress();
                    }
                }));
    }
}
