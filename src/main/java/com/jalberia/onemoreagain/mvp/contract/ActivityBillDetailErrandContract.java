/*
 * Declares the contract for an errand order's detail screen: loading the bill, user affirmation,
 * cancellation and three payment routes. Each Presenter request takes a string map, and the View
 * has one success and one fail method per request.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.AliPayOrderModel;
import com.jalberia.onemoreagain.mvp.model.BillDetailErrandModel;
import com.jalberia.onemoreagain.mvp.model.WeiXinParams;

import java.util.Map;

import org.json.JSONObject;

/**
 * Declared as an interface, so the nested Presenter, Model and View are implicitly public and
 * static, and their explicit public modifiers change nothing.
 */
public interface ActivityBillDetailErrandContract {

    public interface Presenter{
        void getBillDetail(Map<String, String> map);

        void userAffirm(Map<String, String> map);

        void cancelOrder(Map<String, String> map);

        void payOrderByAlipay(Map<String, String> map);

        void payOrderByWxpay(Map<String, String> map);

        void payOrderByBalance(Map<String, String> map);
    }

    public interface Model{

    }

    public interface View{
        void showProgress();
        void hideProgress();
        void getBillDetailSuccess(BillDetailErrandModel model);
        void getBillDetailFail(int errcode, String msg);
        void userAffirmSuccess(JSONObject json);
        void userAffirmFail(int errcode, String msg);
        void cancelOrderSuccess(JSONObject json);
        void cancelOrderFail(int errcode, String msg);

        /**
         * The three payment routes return different success types: AliPayOrderModel, WeiXinParams,
         * and a plain JSONObject for the balance route.
         */
        void payOrderByAlipaySuccess(AliPayOrderModel model);
        void payOrderByAlipayFail(int errcode, String msg);

        void payOrderByWxpaySuccess(WeiXinParams weiXinParams);
        void payOrderByWxpayFail(int errcode, String msg);

        void payOrderByBalanceSuccess(JSONObject json);
        void payOrderByBalanceFail(int errcode, String msg);
    }
}
