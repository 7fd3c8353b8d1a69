/*
 * Receives WeChat payment replies through the shared IWXAPI and finishes once each reply is
 * handled. The bill-pay screen's static instance is told only of a successful payment made while
 * the saved payment marker names a take-out order paid by WeChat.
 */
package com.jalberia.onemoreagain.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.onemoreagain.activity.Activity_BillPay;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付的回调（微信SDK按类名启动）：外卖订单（Activity_BillPay记下的支付方式）支付成功后交给支付页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getIWXAPI().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // All three checks must hold: the reply is a payment, it succeeded, and the saved string
        // read through FileUtil equals "TakeOutPayByWX". A failed or cancelled payment leaves the
        // pay screen untold.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK
                && "TakeOutPayByWX".equals(FileUtil.readSharedString("xiayidan_client_system", "WeiXinPay"))) {
            Activity_BillPay.instance.doPaySuccess();
        }
        // Finishing in every case keeps this pass-through screen from staying on top.
        finish();
    }
}
