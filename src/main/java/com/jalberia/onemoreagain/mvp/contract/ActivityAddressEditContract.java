/*
 * Declares the request and callback interfaces for adding and updating an address. The Presenter
 * takes each request as a string map. The View receives either an AddressModel or an int error
 * code with a message.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.AddressModel;

import java.util.Map;

public class ActivityAddressEditContract {

    public interface Presenter {
        void addAddress(Map<String, String> map);

        void updateAddress(Map<String, String> map);
    }

    public interface Model {
    }

    public interface View {
        void showProgress();

        void hideProgress();

        void updateAddressSuccess(AddressModel addressModel);

        void updateAddressFail(int errcode, String msg);

        void addAddressSuccess(AddressModel addressModel);

        void addAddressFail(int errcode, String msg);
    }
}
