/*
 * Runs a keyword search for trader goods. It shows progress, hands the request with a callback
 * wrapper to addSubscription, and returns a GroupModel of TraderModel on success, or a code and
 * message on failure, to the view. Progress is hidden on completion.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivitySearchResultGoodsContract;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class ActivitySearchResultGoodsPresenter extends BasePresenter<ActivitySearchResultGoodsContract.View> implements ActivitySearchResultGoodsContract.Presenter {

    public ActivitySearchResultGoodsPresenter(ActivitySearchResultGoodsContract.View view) {
        // The view is attached before any search can run, since the search method uses mvpView.
        attachView(view);
    }

    @Override
    public void getTradeGoodsByKey(Map<String, String> params) {
        mvpView.showProgress();
        // The search keyword and any other filters come in params built by the caller. The results
        // arrive as a GroupModel holding TraderModel items.
        addSubscription(apiStores.getTradeGoodsByKey(params),
                new SubscriberCallBack<>(new ApiCallback<GroupModel<TraderModel>>() {
                    @Override
                    public void onSuccess(GroupModel<TraderModel> obj) {
                        mvpView.getTradeGoodsByKeySuccess(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.getTradeGoodsByKeyFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        // Progress is hidden in onCompleted, so it clears only after the wrapper
                        // signals the end.
                        mvpView.hideProgress();
                    }
                }));
    }
}
