/*
 * Declares the three-level area selection contract: province, city and area lists, each fetched
 * with a string map. All three succeed with GroupModel<AreaModel>, so one element type covers
 * every level.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.AreaModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

import java.util.Map;

public class ActivitySelectAreaContract {

    public interface Presenter{
        /**
         * Nothing here enforces fetching provinces before cities or cities before areas, so any
         * ordering is left to the implementations.
         */
        void getProvinceList(Map<String, String> map);

        void getCityList(Map<String, String> map);

        void getAreaList(Map<String, String> map);
    }

    public interface Model{

    }

    public interface View{
        void showProgress();

        void hideProgress();

        void getProvinceListSuccess(GroupModel<AreaModel> model);

        void getProvinceListFail(int errcode, String msg);

        void getCityListSuccess(GroupModel<AreaModel> model);

        void getCityListFail(int errcode, String msg);

        void getAreaListSuccess(GroupModel<AreaModel> model);

        void getAreaListFail(int errcode, String msg);
    }
}
