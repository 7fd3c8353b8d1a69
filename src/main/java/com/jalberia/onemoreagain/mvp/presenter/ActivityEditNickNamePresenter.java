/*
 * Submits a nickname change. updateUserName shows progress, passes the caller's parameter map to
 * apiStores.updateUserName and registers a callback through addSubscription. The UserModel reply
 * goes to updateUserNameSuccess, and a failure sends its code and message to updateUserNameFail.
 * Completion hides progress.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityEditNickNameContract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class ActivityEditNickNamePresenter extends BasePresenter<ActivityEditNickNameContract.View> implements ActivityEditNickNameContract.Presenter{

    public ActivityEditNickNamePresenter(ActivityEditNickNameContract.View view) {attachView(view);}

    @Override
    public void updateUserName(Map<String, String> parm) {
        mvpView.showProgress();
        // No entry of the map is checked here, so the view must build it with the keys the request
        // expects.
        addSubscription(apiStores.updateUserName(parm), new SubscriberCallBack<>(new ApiCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel model) {
                mvpView.updateUserNameSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.updateUserNameFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
