/*
 * Declares one request, updatePwd, which takes a string map. Its success returns a UserModel
 * rather than a bare confirmation, and its failure returns an int code with a message.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.UserModel;

import java.util.Map;

/**
 * 通过老密码修改密码的Contract
 */
public class ActivityModifyPwdByOldPwdContract {
    public interface Presenter {
        void updatePwd(Map<String, String> map);
    }

    public interface Model {

    }

    public interface View {
        void showProgress();

        void hideProgress();
        void updatePwdSuccess(UserModel userModel);
        void updatePwdFail(int errorCode, String msg);

    }
}
