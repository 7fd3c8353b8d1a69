/*
 * Fetches a list of messages. getMessageList shows progress, passes the caller's parameter map to
 * apiStores.getMessageList and registers a callback with addSubscription. A GroupModel of
 * MessageModel entries goes to the view's Success method, and a failure delivers its code and
 * message to the Fail method. Completion hides progress.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityMessageListContract;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.MessageModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class ActivityMessageListPresenter extends BasePresenter<ActivityMessageListContract.View> implements ActivityMessageListContract.Presenter{

    public ActivityMessageListPresenter(ActivityMessageListContract.View view) {attachView(view);}

    @Override
    public void getMessageList(Map<String, String> parm) {
        mvpView.showProgress();
        // Each call starts its own request, and the presenter neither caches earlier results nor
        // checks the map's contents.
        addSubscription(apiStores.getMessageList(parm), new SubscriberCallBack<>(new ApiCallback<GroupModel<MessageModel>>() {
            @Override
            public void onSuccess(GroupModel<MessageModel> model) {
                mvpView.getMessageListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getMessageListFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
