/*
 * Declares the message list contract. getMessageList takes a string map; success delivers a
 * GroupModel<MessageModel>, and failure an int code and a message.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.MessageModel;

import java.util.Map;

public class ActivityMessageListContract {

    public interface Presenter{
        void getMessageList(Map<String, String> map);
    }

    public interface View{
        void showProgress();

        void hideProgress();

        void getMessageListSuccess(GroupModel<MessageModel> model);

        void getMessageListFail(int errcode, String msg);
    }

    public interface Model{

    }
}
