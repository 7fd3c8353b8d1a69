/*
 * Fetches the data behind an area picker at three levels: provinces, cities and areas. Each call
 * shows progress, hands its api request with a callback wrapper to addSubscription, passes a
 * GroupModel of AreaModel or a failure code and message to the view, and hides progress on
 * completion. The presenter stores no selection between calls. Any link between levels, such as
 * which province a city list belongs to, must be carried in the params the caller builds.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivitySelectAreaContract;
import com.jalberia.onemoreagain.mvp.model.AreaModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class ActivitySelectAreaPresenter extends BasePresenter<ActivitySelectAreaContract.View> implements ActivitySelectAreaContract.Presenter {

    public ActivitySelectAreaPresenter(ActivitySelectAreaContract.View view) {
        // Attaching here makes mvpView ready for any of the three list calls.
        attachView(view);
    }

    @Override
    public void getProvinceList(Map<String, String> params) {
        mvpView.showProgress();
        // Loads the top level list. The params are passed to the api call unchanged.
        addSubscription(apiStores.getProvinceList(params),
                new SubscriberCallBack<>(new ApiCallback<GroupModel<AreaModel>>() {
                    @Override
                    public void onSuccess(GroupModel<AreaModel> obj) {
                        mvpView.getProvinceListSuccess(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.getProvinceListFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideProgress();
                    }
                }));
    }

    @Override
    public void getCityList(Map<String, String> params) {
        mvpView.showProgress();
        // This call has the same shape as getProvinceList. Only the api call and view callbacks
        // differ.
        addSubscription(apiStores.getCityList(params),
                new SubscriberCallBack<>(new ApiCallback<GroupModel<AreaModel>>() {
                    @Override
                    public void onSuccess(GroupModel<AreaModel> obj) {
                        // City results go to their own view method, so the view can tell which
                        // level arrived.
                        mvpView.getCityListSuccess(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.getCityListFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideProgress();
                    }
                }));
    }

    @Override
    public void getAreaList(Map<String, String> params) {
        mvpView.showProgress();
        // Loads the area level with the same flow and the same AreaModel result type.
        addSubscription(apiStores.getAreaList(params),
                new SubscriberCallBack<>(new ApiCallback<GroupModel<AreaModel>>() {
                    @Override
                    public void onSuccess(GroupModel<AreaModel> obj) {
                        mvpView.getAreaListSuccess(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.getAreaListFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        // All three calls hide one shared progress indicator on completion.
                        mvpView.hideProgress();
                    }
                }));
    }
}
