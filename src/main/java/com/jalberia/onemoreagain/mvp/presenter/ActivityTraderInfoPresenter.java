/*
 * Loads the data for a trader's page through five independent requests: trader details, hot goods,
 * categories, the goods list and the trader's active items. Each method passes an apiStores
 * observable and a SubscriberCallBack wrapping an ApiCallback to addSubscription. The callback
 * relays the typed result, or the failure code and message, to the view's matching success or fail
 * method. No method here calls showProgress. Progress is hidden only in the goods list's
 * completion callback, so any spinner the view shows for this page stays up until that request
 * completes.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityTraderInfoContract;
import com.jalberia.onemoreagain.mvp.model.ActiveModel;
import com.jalberia.onemoreagain.mvp.model.CategoryModel;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class ActivityTraderInfoPresenter extends BasePresenter<ActivityTraderInfoContract.View> implements ActivityTraderInfoContract.Presenter {


    /**
     * The view is attached before any request can be made, because every callback below reports
     * through mvpView.
     */
    public ActivityTraderInfoPresenter(ActivityTraderInfoContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getTraderInfo(Map<String, String> map) {
        // Trader details arrive as one TraderModel, while the other four requests in this
        // presenter return a GroupModel of items.
        addSubscription(apiStores.getTraderInfo(map), new SubscriberCallBack<>(new ApiCallback<TraderModel>() {
            @Override
            public void onSuccess(TraderModel model) {
                mvpView.getTraderInfoSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getTraderInfoFail(code, msg);

            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void getHotGoods(Map<String, String> map) {
        // Hot goods and the goods list both return GroupModel<GoodsModel> but report to separate
        // view methods, so the view can fill two lists independently.
        addSubscription(apiStores.getHotGoods(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<GoodsModel>>() {
            @Override
            public void onSuccess(GroupModel<GoodsModel> model) {
                mvpView.getHotGoodsSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getHotGoodsFail(code, msg);

            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void getCategoryList(Map<String, String> map) {
        // Categories are requested separately from goods, so the view gets the two results at
        // different times.
        addSubscription(apiStores.getCategoryList(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<CategoryModel>>() {
            @Override
            public void onSuccess(GroupModel<CategoryModel> model) {
                mvpView.getCategoryListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getCategoryListFail(code, msg);

            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void getGoodsList(Map<String, String> map) {
        addSubscription(apiStores.getGoodsList(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<GoodsModel>>() {
            @Override
            public void onSuccess(GroupModel<GoodsModel> model) {
                mvpView.getGoodsListSuccess(model);

            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getGoodsListFail(code, msg);

            }

            // This is the only completion callback in this presenter that hides progress. Removing
            // it would leave the page's spinner with no dismissal here.
            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void getTraderActive(Map<String, String> map) {
        // Active items come back as GroupModel<ActiveModel>, and failures go to their own fail
        // method so one failed section does not affect the others.
        addSubscription(apiStores.getTraderActive(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<ActiveModel>>() {
            @Override
            public void onSuccess(GroupModel<ActiveModel> model) {
                mvpView.getTraderActiveSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getTraderActiveFail(code, msg);

            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
