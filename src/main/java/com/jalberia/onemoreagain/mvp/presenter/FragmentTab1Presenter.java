/*
 * Loads the employment list for this tab. getEmploy shows progress, requests a GroupModel of
 * EmployModel, relays the result or the failure code and message to the view, and hides progress
 * in the completion callback.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.FragmentTab1Contract;
import com.jalberia.onemoreagain.mvp.model.EmployModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class FragmentTab1Presenter extends BasePresenter<FragmentTab1Contract.View> implements FragmentTab1Contract.Presenter {


    public FragmentTab1Presenter(FragmentTab1Contract.View mvpView) {
        attachView(mvpView);
    }


    @Override
    public void getEmploy(Map<String, String> map) {
        // Progress is shown before subscribing so it is visible for the whole request.
        mvpView.showProgress();
        addSubscription(apiStores.getEmploy(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<EmployModel>>() {
            @Override
            public void onSuccess(GroupModel<EmployModel> model) {
                mvpView.getEmploySuccess(model);

            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure only reports to the view; the spinner is dismissed by onCompleted.
                mvpView.getEmployFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
