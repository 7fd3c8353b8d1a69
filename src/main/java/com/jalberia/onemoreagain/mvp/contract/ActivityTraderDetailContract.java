/*
 * Declares the trader detail contract with three requests taking string maps: trader info, trader
 * activities and merchant resources. Info succeeds with one TraderModel, activities with
 * GroupModel<ActiveModel>, and resources with a GroupModel whose elements are plain Strings.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.ActiveModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;

import java.util.Map;

/**
 * As an interface, its nested Presenter, Model and View are implicitly public and static.
 */
public interface ActivityTraderDetailContract {

    public interface Presenter {
        void getTraderInfo(Map<String, String> map);

        void getTraderActive(Map<String, String> map);

        void getMerchantRes(Map<String, String> map);
    }

    public interface Model {
    }

    public interface View {
        void showProgress();

        void hideProgress();

        void getTraderInfoSuccess(TraderModel model);

        void getTraderInfoFail(int errcode, String msg);

        void getTraderActiveSuccess(GroupModel<ActiveModel> model);

        void getTraderActiveFail(int errcode, String msg);

        void getMerchantResSuccess(GroupModel<String> model);

        void getMerchantResFail(int errcode, String msg);
    }
}
