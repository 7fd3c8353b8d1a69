/*
 * Mirrors the errand evaluation contract for takeout orders. submitTakeoutEvaluate sends a string
 * map, and the View receives a JSONObject or an error code with a message.
 */
package com.jalberia.onemoreagain.mvp.contract;

import java.util.Map;

import org.json.JSONObject;

public interface ActivityBillEvaluateTakeOutContract {
    public interface Presenter{
        void submitTakeoutEvaluate(Map<String, String> map);
    }

    public interface Model{

    }

    public interface View{
        void showProgress();
        void hideProgress();
        void submitTakeoutEvaluateSuccess(JSONObject json);
        void submitTakeoutEvaluateFail(int errcode, String msg);
    }
}
