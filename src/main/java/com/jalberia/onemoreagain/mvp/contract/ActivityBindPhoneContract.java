/*
 * Declares the phone-binding contract. It has a code request and a phone update for changing the
 * number, plus a separate code request and mobile login. Successes carry a JSONObject for code
 * sending, a UserModel for the update and a LoginModel for login. Every failure gets an int code
 * and a message.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;

import java.util.Map;

import org.json.JSONObject;

public class ActivityBindPhoneContract {

    public interface Presenter {
        void sendMsgCodeAtChangeMobilePhone(Map<String, String> map);

        void updateMobilePhone(Map<String, String> map);

        /**
         * sendMsgCode and mobileLogin have the same names and View callback signatures as in
         * ActivityLoginContract.
         */
        void sendMsgCode(Map<String, String> map);

        void mobileLogin(Map<String, String> map);
    }

    public interface Model {

    }

    public interface View {
        void showProgress();

        void hideProgress();

        void sendMsgCodeSuccess(JSONObject json);

        void sendMsgCodeFail(int errcode, String msg);

        void sendMsgCodeAtChangeMobilePhoneSuccess(JSONObject json);

        void sendMsgCodeAtChangeMobilePhoneFail(int errcode, String msg);

        void updateMobilePhoneSuccess(UserModel userModel);

        void updateMobilePhoneFail(int errorCode, String msg);

        void mobileLoginSuccess(LoginModel loginModel);

        void mobileLoginFail(int errorCode, String msg);

    }
}
