/*
 * Changes the password using the old one. updatePwd shows progress, passes the caller's parameter
 * map to apiStores.updatePwd and registers a callback with addSubscription. The UserModel reply
 * goes to updatePwdSuccess, and a failure's code and message go to updatePwdFail. Completion hides
 * progress.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityModifyPwdByOldPwdContract;
import com.jalberia.onemoreagain.mvp.model.UserModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class ActivityModifyPwdByOldPwdPresenter extends BasePresenter<ActivityModifyPwdByOldPwdContract.View> implements ActivityModifyPwdByOldPwdContract.Presenter{

    public ActivityModifyPwdByOldPwdPresenter(ActivityModifyPwdByOldPwdContract.View view) {attachView(view);}

    @Override
    public void updatePwd(Map<String, String> parm) {
        mvpView.showProgress();
        // The presenter does no checking of the map, so building it with the old and new values is
        // the view's job before this call.
        addSubscription(apiStores.updatePwd(parm), new SubscriberCallBack<>(new ApiCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel model) {
                mvpView.updatePwdSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.updatePwdFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
