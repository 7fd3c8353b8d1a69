/*
 * Declares the login contract: password login, mobile login with a message-code request, two
 * third-party logins and a member lookup. All four login routes report success with a LoginModel.
 * getMember reports a UserModel and sendMsgCode a raw JSONObject. Each failure gets an int code
 * and a message.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.LoginModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;

import java.util.Map;

import org.json.JSONObject;

public class ActivityLoginContract {

    public interface Presenter {
        void login(Map<String, String> map);

        /**
         * getMember is the only request here whose success carries a UserModel rather than a
         * LoginModel or a JSONObject.
         */
        void getMember(Map<String, String> map);

        void mobileLogin(Map<String, String> map);
        void sendMsgCode(Map<String, String> map);

        void doQQlogin(Map<String, String> map);
        void doWXlogin(Map<String, String> map);
    }

    public interface Model {

    }

    public interface View {

        void showProgress();

        void hideProgress();

        void loginSuccess(LoginModel loginModel);

        void loginFail(int errorCode, String message);

        void getMemberSuccess(UserModel userModel);

        void getMemberFail(int errorCode, String message);

        void mobileLoginSuccess(LoginModel loginModel);

        void mobileLoginFail(int errorCode, String message);

        void sendMsgCodeSuccess(JSONObject json);

        void sendMsgCodeFail(int errorCode, String message);

        void doQQloginSuccess(LoginModel loginModel);

        void doQQloginFail(int errorCode, String message);

        void doWXloginSuccess(LoginModel loginModel);

        void doWXloginFail(int errorCode, String message);
    }
}
