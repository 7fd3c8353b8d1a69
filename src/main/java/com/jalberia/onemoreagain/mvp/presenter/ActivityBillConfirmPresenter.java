/*
 * Drives an order confirmation screen through four requests: trader details, saved addresses, a
 * price check and order creation. The first two handle progress differently from the others.
 * getTraderInfo shows the indicator but leaves it up on success, getAddress never shows it, and
 * both hide it only on failure, with empty onCompleted bodies. checkAndGetPrice and createOrder
 * each show progress and hide it in onCompleted. Any order between the calls is left to the view.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityBillConfirmContract;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.CreateOrderIdModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.model.checkAndGetPriceModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class ActivityBillConfirmPresenter extends BasePresenter<ActivityBillConfirmContract.View> implements ActivityBillConfirmContract.Presenter {

    /**
     * Attaches the view before any request can call mvpView.
     */
    public ActivityBillConfirmPresenter(ActivityBillConfirmContract.View view) {
        attachView(view);
    }

    @Override
    public void getTraderInfo(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.getTraderInfo(map), new SubscriberCallBack<>(new ApiCallback<TraderModel>() {
            @Override
            public void onSuccess(TraderModel model) {
                mvpView.getTraderInfoSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.getTraderInfoFail(code, msg);
            }

            // Left empty, so completion of this request does not hide the progress indicator.
            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void getAddress(Map<String, String> map) {
        addSubscription(apiStores.getAddress(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<AddressModel>>() {
            @Override
            public void onSuccess(GroupModel<AddressModel> model) {
                mvpView.getAddressSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.getAddressFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void checkAndGetPrice(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.checkAndGetPrice(map), new SubscriberCallBack<>(new ApiCallback<checkAndGetPriceModel>() {
            @Override
            public void onSuccess(checkAndGetPriceModel model) {
                mvpView.checkAndGetPriceSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.checkAndGetPriceFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void createOrder(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(apiStores.createOrder(map), new SubscriberCallBack<>(new ApiCallback<CreateOrderIdModel>() {
            @Override
            public void onSuccess(CreateOrderIdModel model) {
                mvpView.createOrderSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.createOrderFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
