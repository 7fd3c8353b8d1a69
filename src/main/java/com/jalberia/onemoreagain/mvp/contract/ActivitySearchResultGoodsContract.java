/*
 * Declares goods search by keyword, but results come back as a GroupModel<TraderModel>, so each
 * hit is a TraderModel rather than a goods model.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;

import java.util.Map;

public class ActivitySearchResultGoodsContract {

    public interface Presenter{
        void getTradeGoodsByKey(Map<String, String> map);
    }

    public interface Model{

    }

    public interface View{
        void showProgress();
        void hideProgress();
        void getTradeGoodsByKeySuccess(GroupModel<TraderModel> model);
        void getTradeGoodsByKeyFail(int errcode, String msg);
    }
}
