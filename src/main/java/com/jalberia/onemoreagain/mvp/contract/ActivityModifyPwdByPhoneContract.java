/*
 * Declares the phone-based reset contract, with sendMsgCode and resetPwd each taking a string map.
 * Here sendMsgCodeSuccess takes a String, unlike the JSONObject used by the same-named callback in
 * ActivityLoginContract.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.UserModel;

import java.util.Map;

public class ActivityModifyPwdByPhoneContract {

    public interface Presenter {
        void sendMsgCode(Map<String, String> map);

        void resetPwd(Map<String, String> map);
    }

    public interface Model {
    }

    public interface View {
        void showProgress();

        void hideProgress();

        void sendMsgCodeSuccess(String msg);

        void sendMsgCodeFail(int code, String msg);

        void resetPwdSuccess(UserModel userModel);

        void resetPwdFail(int code, String msg);
    }
}
