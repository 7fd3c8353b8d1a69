/*
 * Declares a single getProvinceCityList request taking a string map. Its success delivers
 * GroupModel<AreaModel>, the same element type used by the three lists in
 * ActivitySelectAreaContract.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.AreaModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

import java.util.Map;

public interface ActivitySelectCityContract {

    public interface Presenter{
        void getProvinceCityList(Map<String, String> map);
    }

    public interface Model{

    }

    public interface View{
        void showProgress();

        void hideProgress();

        void getProvinceCityListSuccess(GroupModel<AreaModel> model);

        void getProvinceCityListFail(int errcode, String msg);
    }
}
