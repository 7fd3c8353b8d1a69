/*
 * Declares the three parts of a model-view-presenter screen for one trader. Presenter has five
 * requests, each taking a map of string parameters. View has a Success and a Fail callback for
 * each request, plus calls to show and hide progress. Model declares no members.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.ActiveModel;
import com.jalberia.onemoreagain.mvp.model.CategoryModel;
import com.jalberia.onemoreagain.mvp.model.GoodsModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;

import java.util.Map;

public class ActivityTraderInfoContract {
    public interface View {

        void getTraderInfoSuccess(TraderModel data);

        void getTraderInfoFail(int code, String msg);

        void getCategoryListSuccess(GroupModel<CategoryModel> data);

        void getCategoryListFail(int code, String msg);

        void getGoodsListSuccess(GroupModel<GoodsModel> data);

        void getGoodsListFail(int code, String msg);

        void getHotGoodsSuccess(GroupModel<GoodsModel> data);

        void getHotGoodsFail(int code, String msg);

        void getTraderActiveSuccess(GroupModel<ActiveModel> data);

        void getTraderActiveFail(int code, String msg);

        void showProgress();

        void hideProgress();
    }

    public interface Model {
    }

    public interface Presenter {
        /**
         * Each request pairs by name with a Success and a Fail callback on View. A Fail callback
         * receives an int code and a message instead of data.
         */
        void getTraderInfo(Map<String, String> params);

        void getCategoryList(Map<String, String> params);

        void getGoodsList(Map<String, String> params);

        void getHotGoods(Map<String, String> params);

        void getTraderActive(Map<String, String> params);

    }
}
