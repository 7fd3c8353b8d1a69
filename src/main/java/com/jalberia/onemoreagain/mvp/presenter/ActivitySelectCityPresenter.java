/*
 * Loads a combined province and city list for a city picker. It shows progress, hands the api
 * request with a callback wrapper to addSubscription, and sends a GroupModel of AreaModel or a
 * failure code and message to the view. Progress is hidden on completion.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivitySelectCityContract;
import com.jalberia.onemoreagain.mvp.model.AreaModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class ActivitySelectCityPresenter extends BasePresenter<ActivitySelectCityContract.View> implements ActivitySelectCityContract.Presenter {

    public ActivitySelectCityPresenter(ActivitySelectCityContract.View view) {
        // The view is attached at construction so the single request method can use mvpView.
        attachView(view);
    }

    @Override
    public void getProvinceCityList(Map<String, String> params) {
        mvpView.showProgress();
        // One call returns both levels together as AreaModel items. This differs from the area
        // picker presenter, which fetches each level separately.
        addSubscription(apiStores.getProvinceCityList(params),
                new SubscriberCallBack<>(new ApiCallback<GroupModel<AreaModel>>() {
                    @Override
                    public void onSuccess(GroupModel<AreaModel> obj) {
                        mvpView.getProvinceCityListSuccess(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.getProvinceCityListFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        // Progress clears only in onCompleted.
                        mvpView.hideProgress();
                    }
                }));
    }

}
