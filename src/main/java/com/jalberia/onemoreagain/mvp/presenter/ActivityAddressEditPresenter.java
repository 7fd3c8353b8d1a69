/*
 * Sends address create and update requests for an edit screen and passes each outcome to the
 * attached view. Both methods follow the same steps: show progress, hand the caller's map to the
 * matching apiStores call, and register it through addSubscription. The callback forwards either
 * the model or the failure code and message. Progress is hidden only from onCompleted, so on
 * failure, hiding it depends on the callback wrapper still reaching onCompleted.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityAddressEditContract;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class ActivityAddressEditPresenter extends BasePresenter<ActivityAddressEditContract.View> implements ActivityAddressEditContract.Presenter {

    /**
     * Attaches the view at construction, since each request method calls mvpView as its first
     * step.
     */
    public ActivityAddressEditPresenter(ActivityAddressEditContract.View view) {
        attachView(view);
    }

    @Override
    public void addAddress(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.addAddress(map), new SubscriberCallBack<>(new ApiCallback<AddressModel>() {
            @Override
            public void onSuccess(AddressModel model) {
                mvpView.addAddressSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.addAddressFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void updateAddress(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.updateAddress(map), new SubscriberCallBack<>(new ApiCallback<AddressModel>() {
            @Override
            public void onSuccess(AddressModel model) {
                mvpView.updateAddressSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.updateAddressFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
