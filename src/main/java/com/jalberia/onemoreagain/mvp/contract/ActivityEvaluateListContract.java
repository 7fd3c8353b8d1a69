/*
 * Declares the evaluation list contract. getEvaluateList takes a string map, and its success
 * delivers a GroupModel<EvaluateModel>. Model declares no methods.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.EvaluateModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

import java.util.Map;

public class ActivityEvaluateListContract {

    public interface Model{

    }

    public interface View{
        void showProgress();

        void hideProgress();

        void getEvaluateListSuccess(GroupModel<EvaluateModel> model);

        void getEvaluateListFail(int errcode, String msg);

    }

    public interface Presenter{
        void getEvaluateList(Map<String, String> map);
    }
}
