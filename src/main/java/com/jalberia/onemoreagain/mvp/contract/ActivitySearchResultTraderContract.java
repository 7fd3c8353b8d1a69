/*
 * Declares two trader searches, by active and by type, each taking a string map. Both success
 * callbacks deliver a GroupModel<TraderModel>, and both failures an int code and a message.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;

import java.util.Map;

public class ActivitySearchResultTraderContract {

    public interface Presenter{
        void getTraderByActive(Map<String, String> map);
        void getTraderByType(Map<String, String> map);
    }

    public interface Model{

    }

    public interface View{
        void showProgress();
        void hideProgress();
        void getTraderByActiveSuccess(GroupModel<TraderModel> model);
        void getTraderByActiveFail(int errcode, String msg);
        void getTraderByTypeSuccess(GroupModel<TraderModel> model);
        void getTraderByTypeFail(int errcode, String msg);
    }
}
