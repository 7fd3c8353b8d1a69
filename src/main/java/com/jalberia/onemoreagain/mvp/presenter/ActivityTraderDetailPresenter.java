/*
 * Loads the parts of a trader detail screen: trader info, the trader's active list and merchant
 * resources. Each method hands its api request with a callback wrapper to addSubscription and
 * forwards success or failure to a matching view method. Progress handling differs by method. Only
 * getTraderActive calls showProgress, while only getTraderInfo hides progress on completion. The
 * presenter keeps no state besides the attached view, so the three calls can be made in any order.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.ActivityTraderDetailContract;
import com.jalberia.onemoreagain.mvp.model.ActiveModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class ActivityTraderDetailPresenter extends BasePresenter<ActivityTraderDetailContract.View> implements ActivityTraderDetailContract.Presenter {

    public ActivityTraderDetailPresenter(ActivityTraderDetailContract.View view) {
        // The constructor attaches the view because every request method uses mvpView.
        attachView(view);
    }

    @Override
    public void getTraderInfo(Map<String, String> params) {
        // No showProgress call comes first. The result is a single TraderModel, not a group.
        addSubscription(apiStores.getTraderInfo(params),
                new SubscriberCallBack<>(new ApiCallback<TraderModel>() {
                    @Override
                    public void onSuccess(TraderModel obj) {
                        mvpView.getTraderInfoSuccess(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.getTraderInfoFail(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        // This is the only onCompleted in this presenter that hides progress,
                        // including the progress shown by getTraderActive.
                        mvpView.hideProgress();
                    }
                }));
    }

    @Override
    public void getTraderActive(Map<String, String> params) {
        // Shows progress before loading a GroupModel of ActiveModel for the trader named in
        // params.
        mvpView.showProgress();
        addSubscription(apiStores.getTraderActive(params),
                new SubscriberCallBack<>(new ApiCallback<GroupModel<ActiveModel>>() {
                    @Override
                    public void onSuccess(GroupModel<ActiveModel> obj) {
                        mvpView.getTraderActiveSuccess(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.getTraderActiveFail(code, msg);
                    }

                    // Completion does nothing, so progress is hidden only if getTraderInfo's
                    // completion fires.
                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    public void getMerchantRes(Map<String, String> params) {
        // Merchant resources arrive as a GroupModel of plain Strings. No progress is shown for
        // this call.
        addSubscription(apiStores.getMerchantRes(params),
                new SubscriberCallBack<>(new ApiCallback<GroupModel<String>>() {
                    @Override
                    public void onSuccess(GroupModel<String> obj) {
                        mvpView.getMerchantResSuccess(obj);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.getMerchantResFail(code, msg);
                    }

                    // Completion is empty here, so this call has no effect on the progress
                    // indicator.
                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
