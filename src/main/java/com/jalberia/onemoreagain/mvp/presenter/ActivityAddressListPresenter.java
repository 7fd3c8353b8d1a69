/*
 * Loads and deletes addresses for a list screen and forwards each server result to the attached
 * view. getAddress returns the addresses wrapped in a GroupModel, while deleteAddress yields a raw
 * JSONObject that the presenter passes on without reading. Both show progress before subscribing
 * and hide it from onCompleted. Neither reloads the list after a delete, so refreshing is left to
 * the view.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityAddressListContract;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class ActivityAddressListPresenter extends BasePresenter<ActivityAddressListContract.View> implements ActivityAddressListContract.Presenter {

    /**
     * Attaches the view up front because both request methods call mvpView immediately.
     */
    public ActivityAddressListPresenter(ActivityAddressListContract.View view) {
        attachView(view);
    }

    @Override
    public void getAddress(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.getAddress(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<AddressModel>>() {
            @Override
            public void onSuccess(GroupModel<AddressModel> model) {
                mvpView.getAddressSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getAddressFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void deleteAddress(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.deleteAddress(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                mvpView.deleteAddressSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.deleteAddressFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
