/*
 * Holds the member profile. User.initWithUserModel copies every field of it into
 * SharedPreferences, so the profile survives a restart. Every text getter maps null to "", so none
 * of the values written there is null.
 */
package com.jalberia.onemoreagain.mvp.model;

import com.jalberia.onemoreagain.utils.MyApplication;

/**
 * The signed-in member's profile. openId and qqopenId are empty while WeChat or QQ is not bound.
 */
public class UserModel {
    private String userName;
    private String mobilePhone;
    private String headImageUrl;
    private String openId;
    private String qqopenId;
    /**
     * balance is a plain double. User saves it as text, so 12.5 is stored as "12.5", and reads it
     * back with Double.parseDouble.
     */
    private double balance;

    public String getUserName() {
        return MyApplication.ReturnStringForNull(userName);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobilePhone() {
        return MyApplication.ReturnStringForNull(mobilePhone);
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getHeadImageUrl() {
        return MyApplication.ReturnStringForNull(headImageUrl);
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    /**
     * Returns "" rather than null for an unbound account, and that "" is what gets saved.
     * User.getOpenId therefore returns its null default only before any profile has been saved.
     */
    public String getOpenId() {
        return MyApplication.ReturnStringForNull(openId);
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getQqopenId() {
        return MyApplication.ReturnStringForNull(qqopenId);
    }

    public void setQqopenId(String qqopenId) {
        this.qqopenId = qqopenId;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
