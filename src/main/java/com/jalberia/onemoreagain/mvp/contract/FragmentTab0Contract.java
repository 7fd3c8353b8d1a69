/*
 * Declares the contract for the first tab. It has five Presenter requests, each taking a map of
 * string parameters and answered through a matching Success or Fail callback on View. Address,
 * trader, trader type and advert results arrive as GroupModel collections, while isAgentOpen
 * yields a single ResultModel.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.AdvertModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.ResultModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.model.TraderTypeModel;

import java.util.Map;

public class FragmentTab0Contract {
    public interface View {

        void isAgentOpenSuccess(ResultModel data);

        void isAgentOpenFail(int code, String msg);

        void getNearTraderListSuccess(GroupModel<TraderModel> data);

        void getNearTraderListFail(int code, String msg);

        void getTraderTypeSuccess(GroupModel<TraderTypeModel> data);

        void getTraderTypeFail(int code, String msg);

        void getAdvertSuccess(GroupModel<AdvertModel> data);

        void getAdvertFail(int code, String msg);

        void getAddressSuccess(GroupModel<AddressModel> data);

        void getAddressFail(int code, String msg);

        void showProgress();

        void hideProgress();
    }

    public interface Model {
    }

    public interface Presenter {
        /**
         * These requests are declared in a different order from View's callbacks, so callbacks
         * pair with requests by name, not by position.
         */
        void getAddress(Map<String, String> params);

        void isAgentOpen(Map<String, String> params);

        void getNearTraderList(Map<String, String> params);

        void getTraderType(Map<String, String> params);

        void getAdvert(Map<String, String> params);
    }
}
