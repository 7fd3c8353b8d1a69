/*
 * Fetches address results for location selection. It hands the api request and a callback wrapper
 * to addSubscription, and forwards a GroupModel of AddressModel or a failure code and message to
 * the view. No progress indicator is shown or hidden at any point.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivitySelectLocationContract;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class ActivitySelectLocationPresenter extends BasePresenter<ActivitySelectLocationContract.View> implements ActivitySelectLocationContract.Presenter {
    public ActivitySelectLocationPresenter(ActivitySelectLocationContract.View view) {
        // The view is attached at construction, before getAddress can use mvpView.
        attachView(view);
    }

    @Override
    public void getAddress(Map<String, String> params) {

        // Progress is not shown here, and the caller supplies the query details in params.
        addSubscription(apiStores.getAddress(params),
                new SubscriberCallBack<>(new ApiCallback<GroupModel<AddressModel>>() {
                    @Override
                    public void onSuccess(GroupModel<AddressModel> obj) {
                        mvpView.getAddressSuccess(obj);
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.getAddressFail(code, msg);
                    }
                    // Completion is left empty, matching the absence of any showProgress call in
                    // getAddress.
                    @Override
                    public void onCompleted() {

                    }
                }));

    }
}
