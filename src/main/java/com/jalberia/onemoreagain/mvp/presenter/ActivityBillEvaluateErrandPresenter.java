/*
 * Submits an errand order evaluation and reports the outcome to the attached view. The single
 * method shows progress and sends the caller's map through apiStores.submitErrandEvaluate. It then
 * forwards either the JSONObject reply or the failure code and message, and hides progress in
 * onCompleted.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityBillEvaluateErrandContract;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class ActivityBillEvaluateErrandPresenter extends BasePresenter<ActivityBillEvaluateErrandContract.View> implements ActivityBillEvaluateErrandContract.Presenter {

    /**
     * Attaches the view before submitErrandEvaluate can use mvpView.
     */
    public ActivityBillEvaluateErrandPresenter(ActivityBillEvaluateErrandContract.View view) {
        attachView(view);
    }

    @Override
    public void submitErrandEvaluate(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.submitErrandEvaluate(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                mvpView.submitErrandEvaluateSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.submitErrandEvaluateFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
