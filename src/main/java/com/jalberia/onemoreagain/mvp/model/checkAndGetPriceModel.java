/*
 * Holds the result of a price check for one merchant's order: delivery and cutlery charges, a
 * total, the amount to pay, discount amounts for several activity kinds, a distance and the goods
 * checked. Every member is a plain getter or setter. Nothing here computes payMoney from the other
 * figures or checks that they agree; each value is kept exactly as set.
 */
package com.jalberia.onemoreagain.mvp.model;

import java.util.List;

public class checkAndGetPriceModel {

    private long merchantId;
    /**
     * Spelled deliveryCust, unlike the deliveryCost field of TraderModel, and its accessors keep
     * the same spelling.
     */
    private double deliveryCust;
    /**
     * Boolean field with the is prefix; its accessors are isNewUser and setNewUser.
     */
    private boolean isNewUser;
    /**
     * The xinke and manjian activities each use an id, a title and a deducted amount held in three
     * separate fields. Each setter changes one field, so filling one activity takes three calls.
     */
    private long xinkeActivityId;
    private String xinkeTitle;
    private double xinkeDecMoney;
    private long manjianActivityId;
    private String manjianTitle;
    private double manjianDecMoney;
    private double totalPrice;
    private double payMoney;
    private double cutleryCost;
    private double comPrice;
    private double distance;
    private double commodityActivityDecPrice;
    /**
     * Unlike the scalar fields, these three lists start as null, so each getter returns null until
     * its setter is called. The two manzeng lists are held apart, and nothing ties their lengths
     * together.
     */
    private List<Long> manzengActivityIdList;
    private List<String> manzengTitleList;
    private List<CheckGoodsModel> commodityIdList;

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public double getDeliveryCust() {
        return deliveryCust;
    }

    public void setDeliveryCust(double deliveryCust) {
        this.deliveryCust = deliveryCust;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public long getXinkeActivityId() {
        return xinkeActivityId;
    }

    public void setXinkeActivityId(long xinkeActivityId) {
        this.xinkeActivityId = xinkeActivityId;
    }

    public String getXinkeTitle() {
        return xinkeTitle;
    }

    public void setXinkeTitle(String xinkeTitle) {
        this.xinkeTitle = xinkeTitle;
    }

    public double getXinkeDecMoney() {
        return xinkeDecMoney;
    }

    public void setXinkeDecMoney(double xinkeDecMoney) {
        this.xinkeDecMoney = xinkeDecMoney;
    }

    public long getManjianActivityId() {
        return manjianActivityId;
    }

    public void setManjianActivityId(long manjianActivityId) {
        this.manjianActivityId = manjianActivityId;
    }

    public String getManjianTitle() {
        return manjianTitle;
    }

    public void setManjianTitle(String manjianTitle) {
        this.manjianTitle = manjianTitle;
    }

    public double getManjianDecMoney() {
        return manjianDecMoney;
    }

    public void setManjianDecMoney(double manjianDecMoney) {
        this.manjianDecMoney = manjianDecMoney;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getCutleryCost() {
        return cutleryCost;
    }

    public void setCutleryCost(double cutleryCost) {
        this.cutleryCost = cutleryCost;
    }

    public double getComPrice() {
        return comPrice;
    }

    public void setComPrice(double comPrice) {
        this.comPrice = comPrice;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Returns the stored list reference, not a copy, so caller edits change this model.
     */
    public List<Long> getManzengActivityIdList() {
        return manzengActivityIdList;
    }

    public void setManzengActivityIdList(List<Long> manzengActivityIdList) {
        this.manzengActivityIdList = manzengActivityIdList;
    }

    public List<String> getManzengTitleList() {
        return manzengTitleList;
    }

    public void setManzengTitleList(List<String> manzengTitleList) {
        this.manzengTitleList = manzengTitleList;
    }

    public List<CheckGoodsModel> getCommodityIdList() {
        return commodityIdList;
    }

    public void setCommodityIdList(List<CheckGoodsModel> commodityIdList) {
        this.commodityIdList = commodityIdList;
    }

    public double getCommodityActivityDecPrice() {
        return commodityActivityDecPrice;
    }

    public void setCommodityActivityDecPrice(double commodityActivityDecPrice) {
        this.commodityActivityDecPrice = commodityActivityDecPrice;
    }
}
