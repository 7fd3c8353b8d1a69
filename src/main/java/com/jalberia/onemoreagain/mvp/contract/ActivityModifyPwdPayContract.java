/*
 * Declares sendMsgCodeAtSetPayPwd and updatePayPwd, both taking string maps. The first succeeds
 * with a JSONObject and the second with a UserModel, and both fail with an int code and a message.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.UserModel;

import java.util.Map;

import org.json.JSONObject;

public class ActivityModifyPwdPayContract {

    public interface Presenter {
        void sendMsgCodeAtSetPayPwd(Map<String, String> map);

        void updatePayPwd(Map<String, String> map);
    }

    public interface Model {

    }

    public interface View {
        void showProgress();

        void hideProgress();

        void sendMsgCodeAtSetPayPwdSuccess(JSONObject json);

        void sendMsgCodeAtSetPayPwdFail(int errorCode, String msg);

        void updatePayPwdSuccess(UserModel model);

        void updatePayPwdFail(int errorCode, String msg);
    }
}
