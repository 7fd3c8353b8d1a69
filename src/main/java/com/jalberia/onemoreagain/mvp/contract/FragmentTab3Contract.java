/*
 * Contract for the fourth tab with one request, getMember, answered by a single UserModel or by a
 * failure code and message.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.UserModel;

import java.util.Map;

public class FragmentTab3Contract {
    public interface View {

        void showProgress();

        void hideProgress();

        void getMemberSuccess(UserModel data);

        void getMemberFail(int code, String msg);
    }

    public interface Model {
    }

    public interface Presenter {
        void getMember(Map<String, String> params);
    }
}
