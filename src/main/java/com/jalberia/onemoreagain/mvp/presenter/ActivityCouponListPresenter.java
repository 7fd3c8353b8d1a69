/*
 * Loads coupon lists from two sources for one screen. getCouponFromPlat and getCouponFromTrader
 * each show progress, send the caller's parameter map through apiStores and register a callback
 * with addSubscription. On success the view's matching Success method receives a GroupModel of
 * CouponModel entries, and on failure the Fail method receives the code and message. Completion
 * hides progress. The two methods share no state, so both can be called on the same presenter.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityCouponListContract;
import com.jalberia.onemoreagain.mvp.model.CouponModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class ActivityCouponListPresenter extends BasePresenter<ActivityCouponListContract.View> implements ActivityCouponListContract.Presenter{

    public ActivityCouponListPresenter(ActivityCouponListContract.View view) {attachView(view);}

    @Override
    public void getCouponFromPlat(Map<String, String> parm) {
        mvpView.showProgress();
        // The view gets the whole GroupModel, and no emptiness check happens in this presenter.
        addSubscription(apiStores.getCouponFromPlat(parm), new SubscriberCallBack<>(new ApiCallback<GroupModel<CouponModel>>() {
            @Override
            public void onSuccess(GroupModel<CouponModel> model) {
                mvpView.getCouponFromPlatSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getCouponFromPlatFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void getCouponFromTrader(Map<String, String> parm) {
        mvpView.showProgress();
        // Mirrors getCouponFromPlat and differs only in the apiStores endpoint and the view
        // methods it reports to.
        addSubscription(apiStores.getCouponFromTrader(parm), new SubscriberCallBack<>(new ApiCallback<GroupModel<CouponModel>>() {
            @Override
            public void onSuccess(GroupModel<CouponModel> model) {
                mvpView.getCouponFromTraderSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getCouponFromTraderFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
