/*
 * Declares the trader evaluation list contract, whose results arrive as
 * GroupModel<EvaluateTraderModel>. That is a different element type from the EvaluateModel used in
 * ActivityEvaluateListContract.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.EvaluateTraderModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

import java.util.Map;

/**
 * As an interface, its nested interfaces are implicitly public and static.
 */
public interface ActivityEvaluateTraderContract {

    public interface Presenter{
        void getEvaluateTraderList(Map<String, String> map);
    }

    public interface Model{

    }

    public interface View{
        void showProgress();
        void hideProgress();
        void getEvaluateTraderListSuccess(GroupModel<EvaluateTraderModel> model);
        void getEvaluateTraderListFail(int errcode, String msg);
    }
}
