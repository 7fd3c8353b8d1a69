/*
 * Pairs listing addresses with deleting them. getAddress results arrive as a GroupModel of
 * AddressModel. deleteAddress results arrive as a raw JSONObject, so a deletion yields no typed
 * model.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

import java.util.Map;

import org.json.JSONObject;

public class ActivityAddressListContract {

    public interface Presenter{
        void getAddress(Map<String, String> map);

        void deleteAddress(Map<String, String> map);
    }

    public interface Model{

    }

    public interface View{
        void showProgress();

        void hideProgress();

        void getAddressSuccess(GroupModel<AddressModel> model);

        void getAddressFail(int errcode, String msg);

        /**
         * Delete success carries the untyped JSONObject, and callers read any fields they need
         * from it by key.
         */
        void deleteAddressSuccess(JSONObject json);

        void deleteAddressFail(int errcode, String msg);
    }
}
