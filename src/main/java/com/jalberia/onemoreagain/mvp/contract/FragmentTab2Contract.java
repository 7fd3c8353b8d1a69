/*
 * Contract for the third tab, covering order lists and order actions. The two list requests return
 * GroupModel collections of take-out and errand details. getBillDetail returns one
 * BillDetailTakeOutModel, and cancelOrder, doRemind and userAffirm answer with a raw JSONObject.
 * Each of the six Presenter requests has a matching Success and Fail callback on View.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.BillDetailErrandModel;
import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

import java.util.Map;

import org.json.JSONObject;

public class FragmentTab2Contract {
    public interface View {
        void showProgress();

        void hideProgress();

        /**
         * The same BillDetailTakeOutModel type serves both as a list item here and as the single
         * detail result of getBillDetailSuccess.
         */
        void getTakeOutFoodSuccess(GroupModel<BillDetailTakeOutModel> data);

        void getTakeOutFoodFail(int code, String msg);

        void cancelOrderSuccess(JSONObject data);

        void cancelOrderFail(int code, String msg);

        void doRemindSuccess(JSONObject data);

        void doRemindFail(int code, String msg);

        void getDistributionSuccess(GroupModel<BillDetailErrandModel> data);

        void getDistributionFail(int code, String msg);

        void getBillDetailSuccess(BillDetailTakeOutModel data);

        void getBillDetailFail(int code, String msg);


        void userAffirmSuccess(JSONObject data);

        void userAffirmFail(int code, String msg);
    }

    public interface Model {
    }

    public interface Presenter {
        void getTakeOutFood(Map<String, String> params);

        void getDistribution(Map<String, String> params);

        void getBillDetail(Map<String, String> params);

        void cancelOrder(Map<String, String> params);

        void doRemind(Map<String, String> params);

        void userAffirm(Map<String, String> params);
    }
}
