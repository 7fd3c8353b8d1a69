/*
 * Declares one getAddress request with string map parameters. Its View callbacks have the same
 * signatures as those in ActivityAddressListContract.View.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;

import java.util.Map;

public interface ActivitySelectLocationContract {

    public interface Presenter{
        void getAddress(Map<String, String> map);
    }

    public interface Model{

    }

    public interface View{
        void showProgress();

        void hideProgress();

        void getAddressSuccess(GroupModel<AddressModel> model);

        void getAddressFail(int errcode, String msg);
    }
}
