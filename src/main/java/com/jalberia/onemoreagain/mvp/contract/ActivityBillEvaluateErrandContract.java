/*
 * Declares one request, submitErrandEvaluate, which takes a string map. The View gets a raw
 * JSONObject on success, or an int code and message on failure.
 */
package com.jalberia.onemoreagain.mvp.contract;

import java.util.Map;

import org.json.JSONObject;

public interface ActivityBillEvaluateErrandContract {
    public interface Presenter{
        void submitErrandEvaluate(Map<String, String> map);
    }

    public interface Model{

    }

    public interface View{
        void showProgress();
        void hideProgress();
        void submitErrandEvaluateSuccess(JSONObject json);
        void submitErrandEvaluateFail(int errcode, String msg);
    }
}
