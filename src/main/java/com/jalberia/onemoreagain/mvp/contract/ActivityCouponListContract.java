/*
 * Declares coupon listing from two sources, trader and platform, each fetched with a string map.
 * Both success callbacks take a GroupModel<CouponModel>, so the View gets the same list type
 * whichever source answered.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.CouponModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

import java.util.Map;

public class ActivityCouponListContract {

    public interface Presenter{
        void getCouponFromTrader(Map<String, String> map);

        void getCouponFromPlat(Map<String, String> map);
    }

    public interface Model{

    }

    public interface View{
        void showProgress();

        void hideProgress();

        void getCouponFromTraderSuccess(GroupModel<CouponModel> model);

        void getCouponFromTraderFail(int errcode, String msg);

        void getCouponFromPlatSuccess(GroupModel<CouponModel> model);

        void getCouponFromPlatFail(int errcode, String msg);
    }
}
