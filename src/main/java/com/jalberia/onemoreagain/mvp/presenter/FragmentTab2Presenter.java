/*
 * Backs the orders tab with six requests. Two load lists of take-out and errand orders. Three are
 * order actions: cancel, affirm and remind. The last loads a single take-out bill detail. Each of
 * the six shows progress, subscribes through addSubscription with a callback that forwards the
 * result or the failure to the matching view method, and hides progress in onCompleted. The three
 * actions return raw JSONObject results, the lists arrive as GroupModel, and the detail as one
 * BillDetailTakeOutModel.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.FragmentTab2Contract;
import com.jalberia.onemoreagain.mvp.model.BillDetailErrandModel;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class FragmentTab2Presenter extends BasePresenter<FragmentTab2Contract.View> implements FragmentTab2Contract.Presenter {


    public FragmentTab2Presenter(FragmentTab2Contract.View mvpView) {
        attachView(mvpView);
    }


    @Override
    public void getTakeOutFood(Map<String, String> map) {
        mvpView.showProgress();
        // Take-out orders are listed as GroupModel<BillDetailTakeOutModel>, the same model type
        // that getBillDetail returns for a single bill.
        addSubscription(apiStores.getTakeOutFood(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<BillDetailTakeOutModel>>() {
            @Override
            public void onSuccess(GroupModel<BillDetailTakeOutModel> model) {
                mvpView.getTakeOutFoodSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getTakeOutFoodFail(code, msg);

            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void getDistribution(Map<String, String> map) {
        mvpView.showProgress();
        // The distribution list uses BillDetailErrandModel, so errand orders are a separate type
        // from take-out orders.
        addSubscription(apiStores.getDistribution(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<BillDetailErrandModel>>() {
            @Override
            public void onSuccess(GroupModel<BillDetailErrandModel> model) {
                mvpView.getDistributionSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getDistributionFail(code, msg);

            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void cancelOrder(Map<String, String> map) {
        mvpView.showProgress();
        // The cancel result is passed on as a raw JSONObject, and any refresh of the lists after
        // cancelling is left to the view.
        addSubscription(apiStores.cancelOrder(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                mvpView.cancelOrderSuccess(model);

            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.cancelOrderFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void userAffirm(Map<String, String> map) {
        mvpView.showProgress();
        // Confirmation follows the same show, forward and hide sequence as cancelOrder, with its
        // own success and fail view methods.
        addSubscription(apiStores.userAffirm(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                mvpView.userAffirmSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.userAffirmFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void doRemind(Map<String, String> map) {
        mvpView.showProgress();
        // Reminders also return a raw JSONObject, so the view decides what to display after a
        // successful reminder.
        addSubscription(apiStores.doRemind(map), new SubscriberCallBack<>(new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                mvpView.doRemindSuccess(model);

            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.doRemindFail(code, msg);

            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void getBillDetail(Map<String, String> map) {
        mvpView.showProgress();
        // The detail is fetched from apiStores.getBillDetailTakeOut, so this method loads only
        // take-out bill details, delivered as one model.
        addSubscription(apiStores.getBillDetailTakeOut(map), new SubscriberCallBack<>(new ApiCallback<BillDetailTakeOutModel>() {
            @Override
            public void onSuccess(BillDetailTakeOutModel model) {
                mvpView.getBillDetailSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getBillDetailFail(code, msg);

            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
