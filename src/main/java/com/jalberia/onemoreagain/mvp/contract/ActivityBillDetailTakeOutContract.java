/*
 * Declares the takeout order detail contract: fetch the bill, affirm, cancel and send a reminder,
 * each requested with a string map. Only getBillDetail returns a typed model,
 * BillDetailTakeOutModel. The other three successes hand back a raw JSONObject.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.BillDetailTakeOutModel;

import java.util.Map;

import org.json.JSONObject;

public interface ActivityBillDetailTakeOutContract {

    public interface Presenter{
        void getBillDetail(Map<String, String> map);

        void userAffirm(Map<String, String> map);

        void cancelOrder(Map<String, String> map);

        /**
         * doRemind has the same map-in, JSONObject-out shape as userAffirm and cancelOrder.
         */
        void doRemind(Map<String, String> map);
    }

    public interface Model{

    }

    public interface View{
        void showProgress();
        void hideProgress();
        void getBillDetailSuccess(BillDetailTakeOutModel model);
        void getBillDetailFail(int errcode, String msg);
        void userAffirmSuccess(JSONObject json);
        void userAffirmFail(int errcode, String msg);
        void cancelOrderSuccess(JSONObject json);
        void cancelOrderFail(int errcode, String msg);
        void doRemindSuccess(JSONObject json);
        void doRemindFail(int errcode, String msg);
    }
}
