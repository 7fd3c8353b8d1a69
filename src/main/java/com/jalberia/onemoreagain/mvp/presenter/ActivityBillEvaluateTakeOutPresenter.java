/*
 * Submits a take-out order evaluation and reports the outcome to the attached view. The single
 * method shows progress and sends the caller's map through apiStores.submitTakeoutEvaluate. It
 * then forwards either the JSONObject reply or the failure code and message, and hides progress in
 * onCompleted.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityBillEvaluateTakeOutContract;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class ActivityBillEvaluateTakeOutPresenter extends BasePresenter<ActivityBillEvaluateTakeOutContract.View> implements ActivityBillEvaluateTakeOutContract.Presenter {

    /**
     * Attaches the view before submitTakeoutEvaluate can use mvpView.
     */
    public ActivityBillEvaluateTakeOutPresenter(ActivityBillEvaluateTakeOutContract.View view) {
        attachView(view);
    }

    @Override
    public void submitTakeoutEvaluate(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.submitTakeoutEvaluate(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                mvpView.submitTakeoutEvaluateSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.submitTakeoutEvaluateFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
