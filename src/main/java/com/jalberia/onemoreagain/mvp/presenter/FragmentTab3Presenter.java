/*
 * Fetches a member profile for this tab's view. It shows progress, passes the UserModel or the
 * failure code and message to the view, and hides progress when the request completes.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.FragmentTab3Contract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class FragmentTab3Presenter extends BasePresenter<FragmentTab3Contract.View> implements FragmentTab3Contract.Presenter {


    public FragmentTab3Presenter(FragmentTab3Contract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getMember(Map<String, String> map) {
        // Progress is shown before subscribing, and its only dismissal in this presenter is the
        // hideProgress call in onCompleted.
        mvpView.showProgress();
        addSubscription(apiStores.getMember(map), new SubscriberCallBack<>(new ApiCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel model) {
                mvpView.getMemberSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure passes the code and message to the view without hiding progress here.
                mvpView.getMemberFail(code, msg);

            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
