/*
 * Fetches a list of evaluations. getEvaluateList shows progress, passes the caller's parameter map
 * to apiStores.getEvaluateList and registers a callback with addSubscription. A GroupModel of
 * EvaluateModel entries reaches the view's Success method, and a failure reaches its Fail method
 * with the code and message. Completion hides progress.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityEvaluateListContract;
import com.jalberia.onemoreagain.mvp.model.EvaluateModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class ActivityEvaluateListPresenter extends BasePresenter<ActivityEvaluateListContract.View> implements ActivityEvaluateListContract.Presenter{

    public ActivityEvaluateListPresenter(ActivityEvaluateListContract.View view) {attachView(view);}

    @Override
    public void getEvaluateList(Map<String, String> parm) {
        mvpView.showProgress();
        // Each call issues its own request through apiStores, and nothing here cancels or merges
        // an earlier request that is still running.
        addSubscription(apiStores.getEvaluateList(parm), new SubscriberCallBack<>(new ApiCallback<GroupModel<EvaluateModel>>() {
            @Override
            public void onSuccess(GroupModel<EvaluateModel> model) {
                mvpView.getEvaluateListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getEvaluateListFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
