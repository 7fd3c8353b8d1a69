package com.jalberia.onemoreagain.mvp.model;

import com.jalberia.onemoreagain.utils.MyApplication;

/**
 * The custom content of a push message, e.g. {"orderId":"10001"}. The id is text; "" means none.
 */
public class JPushMessageModel {
    private String orderId;

    public String getOrderId() {
        return MyApplication.ReturnStringForNull(orderId);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
