/*
 * Declares the main-screen contract: a member lookup and two bind requests, each taking a string
 * map. Unlike most contracts here, its View has no showProgress or hideProgress methods, only
 * success and fail callbacks.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.UserModel;

import java.util.Map;

import org.json.JSONObject;

public class ActivityMainContract {

    public interface Presenter{
        void getMember(Map<String, String> map);

        void jpushBind(Map<String, String> map);

        void xingeBind(Map<String, String> map);
    }

    public interface Model{

    }

    public interface View{
        void getMemberSuccess(UserModel userModel);

        void getMemberFail(int errorCode, String message);

        void jpushBindSuccess(JSONObject json);

        void jpushBindFail(int errorCode, String message);

        void xingeBindSuccess(JSONObject json);

        void xingeBindFail(int errorCode, String message);
    }
}
