/*
 * Fetches the evaluations list for traders. getEvaluateTraderList shows progress, hands the
 * caller's parameter map to apiStores.getEvaluateTraderList and registers a callback through
 * addSubscription. A GroupModel of EvaluateTraderModel entries goes to the view's Success method,
 * and a failure code and message go to its Fail method. Completion hides progress.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityEvaluateTraderContract;
import com.jalberia.onemoreagain.mvp.model.EvaluateTraderModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class ActivityEvaluateTraderPresenter extends BasePresenter<ActivityEvaluateTraderContract.View> implements ActivityEvaluateTraderContract.Presenter{

    public ActivityEvaluateTraderPresenter(ActivityEvaluateTraderContract.View view) {attachView(view);}

    @Override
    public void getEvaluateTraderList(Map<String, String> parm) {
        mvpView.showProgress();
        // The flow matches the other list presenters, and only the endpoint and the element type
        // EvaluateTraderModel differ; nothing here reads or changes the map.
        addSubscription(apiStores.getEvaluateTraderList(parm), new SubscriberCallBack<>(new ApiCallback<GroupModel<EvaluateTraderModel>>() {
            @Override
            public void onSuccess(GroupModel<EvaluateTraderModel> model) {
                mvpView.getEvaluateTraderListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getEvaluateTraderListFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
