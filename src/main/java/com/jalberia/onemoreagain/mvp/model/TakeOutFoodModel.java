/*
 * Holds one take-out order for display: the seller's picture and name, a creation time, the food
 * name, a numeric state and an amount. Getters and setters store and return the fields as given.
 * Two extra getters turn the raw state and timestamp into display text without changing any field.
 */
package com.jalberia.onemoreagain.mvp.model;

import com.jalberia.kisstools.utils.DateTimeUtil;

public class TakeOutFoodModel {

    private String traderPicUrl;
    private String traderName;
    /**
     * Raw timestamp as a long. getCreateDatetimeString hands it unchanged to
     * DateTimeUtil.getTheTimeDesc for display.
     */
    private long createDatetime;
    private String foodName;
    private int state;
    private double amount;

    public String getTraderPicUrl() {
        return traderPicUrl;
    }

    public void setTraderPicUrl(String traderPicUrl) {
        this.traderPicUrl = traderPicUrl;
    }

    public String getTraderName() {
        return traderName;
    }

    public void setTraderName(String traderName) {
        this.traderName = traderName;
    }

    public long getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(long createDatetime) {
        this.createDatetime = createDatetime;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
    /**
     * Maps state to a Chinese label: 0 is unpaid, 1 is waiting for the merchant to accept, 2 is
     * rider delivering, and 3 is order completed. Any other value, negatives included, matches no
     * case and returns the empty string set before the switch.
     */
    public String getStateString() {
        String str="";
        switch (state){
            case 0:
                str="未付款";
                break;
            case 1:
                str="等待商家接单";
                break;
            case 2:
                str="骑士正在配送";
                break;
            case 3:
                str="订单已完成";
                break;
        }
        return str;
    }
    public String getCreateDatetimeString(){
        return DateTimeUtil.getTheTimeDesc(createDatetime);
    }
}
