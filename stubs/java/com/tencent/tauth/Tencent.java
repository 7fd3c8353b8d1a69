// Stand-in for Tencent QQ SDK's Tencent (QQ sign-in). No QQ app or server is asked: login starts
// the stand-in AssistActivity for a result under request code 11101, as the SDK does, carrying the
// "openid" and "access_token" taken from the system properties qq.openid and qq.accessToken
// (defaults below); that screen answers at once with them. The caller's onActivityResult hands the
// result Intent to handleLoginData, which answers its listener with a JSONObject of the two (an
// empty openid answers onError). As the SDK does, a login that answered onComplete leaves a valid
// session (isSessionValid() is true) until logout.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.common.AssistActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    static final String DEFAULT_OPENID = "A1B2C3D4E5F60718293A4B5C6D7E8F90";
    static final String DEFAULT_ACCESS_TOKEN = "QQTESTACCESSTOKEN0123456789ABCDEF";

    private final String appId;
    private boolean sessionValid;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return sessionValid;
    }

    public void logout(Context context) {
        sessionValid = false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        activity.startActivityForResult(new Intent(activity, AssistActivity.class)
                .putExtra("openid", System.getProperty("qq.openid", DEFAULT_OPENID))
                .putExtra("access_token", System.getProperty("qq.accessToken", DEFAULT_ACCESS_TOKEN)), 11101);
        return 0;
    }

    public boolean handleLoginData(Intent data, IUiListener listener) {
        answer(data == null ? null : data.getStringExtra("openid"),
                data == null ? null : data.getStringExtra("access_token"), listener);
        return true;
    }

    private void answer(String openid, String accessToken, IUiListener listener) {
        if (openid == null || openid.isEmpty()) {
            listener.onError(new UiError(-1, "QQ登录失败", "no openid for app " + appId));
            return;
        }
        JSONObject response = new JSONObject();
        try {
            response.put("openid", openid);
            response.put("access_token", accessToken == null ? "" : accessToken);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        sessionValid = true;
        listener.onComplete(response);
    }
}
