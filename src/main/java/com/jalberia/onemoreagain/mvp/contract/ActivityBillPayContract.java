/*
 * Declares two payment routes that take string maps. payOrderByAlipay answers with an
 * AliPayOrderModel and payOrderByWxpay with WeiXinParams, and each route has its own fail
 * callback.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.AliPayOrderModel;
import com.jalberia.onemoreagain.mvp.model.WeiXinParams;

import java.util.Map;

public interface ActivityBillPayContract {
    /**
     * The same two payment requests also appear on ActivityBillDetailErrandContract.Presenter,
     * with matching View callback signatures.
     */
    public interface Presenter{
        void payOrderByAlipay(Map<String, String> map);

        void payOrderByWxpay(Map<String, String> map);
    }

    public interface Model{

    }

    public interface View{
        void showProgress();
        void hideProgress();

        void payOrderByAlipaySuccess(AliPayOrderModel model);
        void payOrderByAlipayFail(int errcode, String msg);

        void payOrderByWxpaySuccess(WeiXinParams weiXinParams);
        void payOrderByWxpayFail(int errcode, String msg);
    }
}
