/*
 * Contract for the second tab with a single request, getEmploy. Its result reaches View as a
 * GroupModel of EmployModel, or as a code and a message on failure.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.EmployModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

import java.util.Map;

public class FragmentTab1Contract {
    public interface View {


        void getEmploySuccess(GroupModel<EmployModel> data);

        void getEmployFail(int code, String msg);

        void showProgress();

        void hideProgress();
    }

    public interface Model {
    }

    public interface Presenter {
        void getEmploy(Map<String, String> params);

    }
}
