/*
 * Supplies the home tab with adverts, trader types, nearby traders, addresses and an agent-open
 * check, each as a separate request. Each callback relays the typed result, or the failure code
 * and message, to the view's matching method. Only isAgentOpen shows progress. Progress is hidden
 * in four of the five failure callbacks, all except getNearTraderList's, and in
 * getNearTraderList's completion callback. Successful advert, trader-type, address and agent
 * checks leave hiding progress to the view or to the near-trader completion.
 */
package com.jalberia.onemoreagain.mvp.presenter;

import com.jalberia.onemoreagain.mvp.contract.FragmentTab0Contract;
import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.AdvertModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.ResultModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.model.TraderTypeModel;
import com.jalberia.onemoreagain.utils.base.BasePresenter;
import com.jalberia.onemoreagain.utils.rxjava.ApiCallback;
import com.jalberia.onemoreagain.utils.rxjava.SubscriberCallBack;

import java.util.Map;

public class FragmentTab0Presenter extends BasePresenter<FragmentTab0Contract.View> implements FragmentTab0Contract.Presenter {


    public FragmentTab0Presenter(FragmentTab0Contract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getAdvert(Map<String, String> map) {
        addSubscription(apiStores.getAdvert(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<AdvertModel>>() {
            @Override
            public void onSuccess(GroupModel<AdvertModel> model) {
                mvpView.getAdvertSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // hideProgress runs before the fail callback, so the spinner is already down when
                // the view handles the error. This request never shows progress itself, so the
                // spinner being hidden is one shown by the view or by another call.
                mvpView.hideProgress();
                mvpView.getAdvertFail(code, msg);

            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void getTraderType(Map<String, String> map) {
        // Trader types arrive as GroupModel<TraderTypeModel>. Failure hides progress and then
        // reports, in the same order as the advert request.
        addSubscription(apiStores.getTraderType(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<TraderTypeModel>>() {
            @Override
            public void onSuccess(GroupModel<TraderTypeModel> model) {
                mvpView.getTraderTypeSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.getTraderTypeFail(code, msg);

            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void getNearTraderList(Map<String, String> map) {
        addSubscription(apiStores.getNearTraderList(map), new SubscriberCallBack<>(new ApiCallback<GroupModel<TraderModel>>() {
            @Override
            public void onSuccess(GroupModel<TraderModel> model) {
                mvpView.getNearTraderListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Unlike the other failure paths in this presenter, this one does not hide
                // progress; hiding is done in onCompleted instead.
                mvpView.getNearTraderListFail(code, msg);

            }

            @Override
            public void onCompleted() {
                // This is the only completion callback here that hides progress.
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void getAddress(Map<String, String> map) {
        // Addresses arrive as GroupModel<AddressModel>, and failure hides progress before it
        // reports.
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
    public void isAgentOpen(Map<String, String> map) {
        // This is the only method in this presenter that shows progress before subscribing. Its
        // success path does not hide it, so isAgentOpenSuccess or a later call must dismiss the
        // spinner.
        mvpView.showProgress();
        addSubscription(apiStores.isAgentOpen(map), new SubscriberCallBack<>(new ApiCallback<ResultModel>() {
            @Override
            public void onSuccess(ResultModel model) {
                // The agent-open answer comes as a single ResultModel rather than a list.
                mvpView.isAgentOpenSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.isAgentOpenFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
