/*
 * A plain holder with no logic: an order id plus two id/name pairs, one under the payCom prefix
 * and one under the giveCom prefix.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 满赠
 */

public class ManzengOrderModel {
    private long orderId;
    /**
     * Each id and its name are set separately. Nothing in the class checks that they belong
     * together.
     */
    private long payComId;
    private String payComName;
    private String giveComName;
    private long giveComId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getPayComId() {
        return payComId;
    }

    public void setPayComId(long payComId) {
        this.payComId = payComId;
    }

    public String getPayComName() {
        return payComName;
    }

    public void setPayComName(String payComName) {
        this.payComName = payComName;
    }

    public String getGiveComName() {
        return giveComName;
    }

    public void setGiveComName(String giveComName) {
        this.giveComName = giveComName;
    }

    public long getGiveComId() {
        return giveComId;
    }

    public void setGiveComId(long giveComId) {
        this.giveComId = giveComId;
    }
}
