/*
 * Receives WeChat's reply through the application's shared IWXAPI, which calls onResp on this
 * activity. A successful authorization reply is routed by its state string to the static instance
 * of the login screen or of the personal screen, and the activity finishes whatever the outcome.
 */
package com.jalberia.onemoreagain.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jalberia.onemoreagain.activity.Activity_Login;
import com.jalberia.onemoreagain.activity.Activity_Person;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信授权的回调（微信SDK按类名启动）：按请求的state把授权码交给登录页或个人信息页
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads WeChat's intent and calls back onReq or onResp on this handler.
        MyApplication.getInstance().getIWXAPI().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or denied replies, and replies that are not authorizations, skip to finish
        // without telling any screen.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            // The SDK returns the state sent with the authorization request, so it tells which
            // screen asked; any other state is ignored.
            if ("xiayidan_wx_login".equals(authResp.state)) {
                Activity_Login.instance.doWXlogin(authResp.code);
            } else if ("xiayidan_wx_binding".equals(authResp.state)) {
                Activity_Person.instance.doWXbinding(authResp.code);
            }
        }
        finish();
    }
}
