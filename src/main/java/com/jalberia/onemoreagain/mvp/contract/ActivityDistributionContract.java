/*
 * Declares a single confirmDistribution request. Its success hands the View an okhttp3
 * ResponseBody rather than parsed data, and that body can be read only once and must be closed by
 * whoever consumes it.
 */
package com.jalberia.onemoreagain.mvp.contract;

import java.util.Map;

import okhttp3.ResponseBody;

public class ActivityDistributionContract {
    public interface Model {

    }

    public interface View {
        void showProgress();

        void hideProgress();

        void confirmDistributionSuccess(ResponseBody responseBody);

        void confirmDistributionFail(int errcode, String msg);
    }

    public interface Presenter {
        void confirmDistribution(Map<String, String> map);
    }
}
