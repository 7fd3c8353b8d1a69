/*
 * Declares the personal-profile contract with eight Presenter requests: member lookup, resource
 * upload, head-image update, logout, and binding or removing two third-party accounts. Only
 * uploadResource takes a body as well as a map, and its success yields a ResourceModel.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.ResourceModel;
import com.jalberia.onemoreagain.mvp.model.UserModel;

import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class ActivityPersonContract {

    public interface Presenter {
        void getMember(Map<String, String> map);

        /**
         * Takes an okhttp3 RequestBody in addition to the parameter map. It is the only request in
         * these contracts with more than one argument.
         */
        void uploadResource(RequestBody requestBody, Map<String, String> map);

        void udpateHeadImage(Map<String, String> map);

        /**
         * Its View callbacks are loginoutSuccess and loginoutFail.
         */
        void loginOut(Map<String, String> map);

        void doQQBind(Map<String, String> map);

        void doWXBind(Map<String, String> map);

        void removeQQbind(Map<String, String> map);

        void removeWechatbind(Map<String, String> map);
    }

    public interface Model {

    }

    public interface View {

        void showProgress();

        void hideProgress();

        void getMemberSuccess(UserModel userModel);

        void getMemberFail(int errorCode, String message);

        void uploadResourceSuccess(ResourceModel resourceModel);

        void uploadResourceFail(int errorCode, String message);

        void doQQBindSuccess(JSONObject json);

        void doQQBindFail(int errorCode, String message);

        void doWXBindSuccess(JSONObject json);

        void doWXBindFail(int errorCode, String message);

        void removeQQbindSuccess(JSONObject json);

        void removeQQbindFail(int errorCode, String message);

        void removeWechatbindSuccess(JSONObject json);

        void removeWechatbindFail(int errorCode, String message);

        /**
         * Head-image update success returns a UserModel, like getMemberSuccess, while the four
         * bind and unbind callbacks return a raw JSONObject.
         */
        void udpateHeadImageSuccess(UserModel userModel);

        void udpateHeadImageFail(int errorCode, String message);

        void loginoutSuccess(JSONObject json);

        void loginoutFail(int errorCode, String message);
    }

}
