/*
 * Sends a distribution confirmation. confirmDistribution shows progress, submits the caller's
 * parameter map through apiStores and registers a callback with addSubscription. On success the
 * view gets the raw okhttp3 ResponseBody, and on failure its Fail method gets the code and
 * message. Completion hides progress.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityDistributionContract;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import okhttp3.ResponseBody;

public class ActivityDistributionPresenter extends BasePresenter<ActivityDistributionContract.View> implements ActivityDistributionContract.Presenter{

    public ActivityDistributionPresenter(ActivityDistributionContract.View view) {attachView(view);}

    @Override
    public void confirmDistribution(Map<String, String> parm) {
        mvpView.showProgress();
        // The result is an unparsed ResponseBody, so the view must read its content, and an
        // okhttp3 ResponseBody can be consumed only once.
        addSubscription(apiStores.confirmDistribution(parm), new SubscriberCallBack<>(new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody model) {
                mvpView.confirmDistributionSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.confirmDistributionFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
