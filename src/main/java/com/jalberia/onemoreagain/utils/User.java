/*
 * Keeps the signed-in state in a private preferences file named "user". The token is written after
 * sign-in and the profile fields after the profile loads. clear removes everything except the push
 * token. Every getter reads the preferences again, so values survive restarts and show the latest
 * apply.
 */
package com.jalberia.onemoreagain.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;

/**
 * 当前登录的用户，保存在SharedPreferences中，重启后仍然有效；未登录时token为""
 */
public class User {
    private SharedPreferences sp;

    public User(Context context) {
        sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * 登录成功后保存token（LoginModel的result）
     */
    public void initWithToken(LoginModel model) {
        // Stores result whatever the login status says. For status 2 that is the bind token, not a
        // session token.
        sp.edit().putString("token", model.getResult()).apply();
    }

    public void initWithUserModel(UserModel model) {
        // Balance is saved as text, e.g. 12.5 as "12.5", and getBalance parses it back with
        // Double.parseDouble.
        sp.edit().putString("userName", model.getUserName())
                .putString("headImageUrl", model.getHeadImageUrl())
                .putString("mobilePhone", model.getMobilePhone())
                .putString("balance", String.valueOf(model.getBalance()))
                .putString("openId", model.getOpenId())
                .putString("qqopenId", model.getQqopenId())
                .apply();
    }

    /**
     * 退出登录，信鸽token属于设备，保留
     */
    public void clear() {
        // Read before clearing, because clear would otherwise drop it. In one edit, Android
        // applies clear before the puts, so the token written back survives.
        String xingeToken = getXingeToken();
        sp.edit().clear().putString("xingeToken", xingeToken).apply();
    }

    public String getToken() {
        return sp.getString("token", "");
    }

    public String getUserName() {
        return sp.getString("userName", "");
    }

    public String getHeadImageUrl() {
        return sp.getString("headImageUrl", "");
    }

    public String getMobilePhone() {
        return sp.getString("mobilePhone", "");
    }

    public double getBalance() {
        // Defaults to "0", so a signed-out user reads 0.0.
        return Double.parseDouble(sp.getString("balance", "0"));
    }

    public String getOpenId() {
        // Defaults to null, unlike the other getters. After a profile has been saved it is "" when
        // WeChat is not bound.
        return sp.getString("openId", null);
    }

    public String getQqopenId() {
        return sp.getString("qqopenId", null);
    }

    public String getXingeToken() {
        return sp.getString("xingeToken", "");
    }

    public void setXingeToken(String xingeToken) {
        sp.edit().putString("xingeToken", xingeToken).apply();
    }
}
