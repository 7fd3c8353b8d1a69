/*
 * Submits a user's return-money request and reports the outcome to the view. Progress is shown
 * before the call and hidden in the completion callback.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityUserReturnMoneyContract;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class ActivityUserReturnMoneyPresenter extends BasePresenter<ActivityUserReturnMoneyContract.View> implements ActivityUserReturnMoneyContract.Presenter {


    public ActivityUserReturnMoneyPresenter(ActivityUserReturnMoneyContract.View mvpView) {
        attachView(mvpView);
    }


    @Override
    public void doUserReturn(Map<String, String> map) {
        // Progress is shown before subscribing so it covers the whole request, and hideProgress in
        // onCompleted is the matching step.
        mvpView.showProgress();
        // The response reaches the view as a raw JSONObject with no typed model, so the view has
        // to read the fields it needs itself.
        addSubscription(apiStores.userReturn(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                mvpView.doUserReturnSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure passes the code and message straight to the view. Hiding progress is
                // left to onCompleted.
                mvpView.doUserReturnFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
