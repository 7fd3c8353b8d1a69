/*
 * Declares the order-confirmation contract with four Presenter requests: address, trader info,
 * price check and order creation. The View answers each with a typed success method, or with a
 * fail method that takes an int code and a message. Nothing in these interfaces orders the
 * requests, so any sequencing lives in the implementing classes.
 */
package com.jalberia.onemoreagain.mvp.contract;

import com.jalberia.onemoreagain.mvp.model.AddressModel;
import com.jalberia.onemoreagain.mvp.model.CreateOrderIdModel;
import com.jalberia.onemoreagain.mvp.model.GroupModel;
import com.jalberia.onemoreagain.mvp.model.TraderModel;
import com.jalberia.onemoreagain.mvp.model.checkAndGetPriceModel;

import java.util.Map;

public class ActivityBillConfirmContract {

    public interface Presenter {
        void getAddress(Map<String, String> map);

        void getTraderInfo(Map<String, String> map);

        void checkAndGetPrice(Map<String, String> map);

        void createOrder(Map<String, String> map);
    }

    public interface Model {
    }

    public interface View {
        void showProgress();

        void hideProgress();

        /**
         * Takes the same GroupModel<AddressModel> type as
         * ActivityAddressListContract.View.getAddressSuccess.
         */
        void getAddressSuccess(GroupModel<AddressModel> model);

        void getAddressFail(int errcode, String msg);

        void getTraderInfoSuccess(TraderModel model);

        void getTraderInfoFail(int errcode, String msg);

        void checkAndGetPriceSuccess(checkAndGetPriceModel model);

        void checkAndGetPriceFail(int errcode, String msg);

        void createOrderSuccess(CreateOrderIdModel model);

        void createOrderFail(int errcode, String msg);

    }
}
