/*
 * Loads lists of traders for search results in two ways, one by type and one by active. Both
 * follow the same path: show progress, hand the api request and a callback wrapper to
 * addSubscription, send a GroupModel of TraderModel or a failure code and message to the view, and
 * hide progress on completion. The presenter keeps no state of its own, so the two calls do not
 * depend on each other.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivitySearchResultTraderContract;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class ActivitySearchResultTraderPresenter extends BasePresenter<ActivitySearchResultTraderContract.View> implements ActivitySearchResultTraderContract.Presenter {

    public ActivitySearchResultTraderPresenter(ActivitySearchResultTraderContract.View view) {
        // Attaches the view so both query methods can use mvpView.
        attachView(view);
    }

    @Override
    public void getTraderByType(Map<String, String> params) {
        mvpView.showProgress();
        // Whatever type filter applies is carried in params. This presenter adds nothing to the
        // map.
        addSubscription(apiStores.getTraderByType(params),
                new SubscriberCallBack<>(new ApiCallback<GroupModel<TraderModel>>() {
                    @Override
                    public void onSuccess(GroupModel<TraderModel> obj) {
                        // The grouped result goes to the view unchanged.
                        mvpView.getTraderByTypeSuccess(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.getTraderByTypeFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideProgress();
                    }
                }));
    }

    @Override
    public void getTraderByActive(Map<String, String> params) {
        mvpView.showProgress();
        // Same result type as getTraderByType, but it goes through its own api call and view
        // callbacks.
        addSubscription(apiStores.getTraderByActive(params),
                new SubscriberCallBack<>(new ApiCallback<GroupModel<TraderModel>>() {
                    @Override
                    public void onSuccess(GroupModel<TraderModel> obj) {
                        mvpView.getTraderByActiveSuccess(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.getTraderByActiveFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        // Both methods hide the same progress indicator, so overlapping calls
                        // share one indicator.
                        mvpView.hideProgress();
                    }
                }));
    }
}
