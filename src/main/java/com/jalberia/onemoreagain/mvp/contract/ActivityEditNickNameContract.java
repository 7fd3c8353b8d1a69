/*
 * Declares the nickname update contract. updateUserName sends a string map, and the View receives
 * the resulting UserModel on success or an error code and message on failure.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.UserModel;

import java.util.Map;

public class ActivityEditNickNameContract {


    public interface Presenter {
        void updateUserName(Map<String, String> map);
    }

    public interface Model {

    }

    public interface View {

        void showProgress();

        void hideProgress();

        void updateUserNameSuccess(UserModel userModel);

        void updateUserNameFail(int errorCode, String message);
    }
}
