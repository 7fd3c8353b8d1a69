/*
 * Holds one special-sale activity for a merchant: its identity, title, status, purchase limits and
 * price rule. getPrice applies the rule to a normal unit price, and the object can be passed in a
 * Parcel. GoodsSelModel copies activityId, limitQuantity, specialPriceType and specialPriceValue
 * from it into cart lines. kind, title, status and limitQuantityByDay are not copied there.
 */
package com.jalberia.onemoreagain.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 特价信息
 */

public class GoodsSpecialSaleModel implements Parcelable {
    private long activityId;    // 主键
    private long merchantId;    // 商家主键
    private int kind;               // 特价类型
    private String title;         // 活动标题
    private int status;             // 活动状态
    private int limitQuantity;  // 限购数量
    private int limitQuantityByDay; // 当天限购数量
    private int specialPriceType;   // 特价活动类型: 2:打折，其它为特价金额
    private double specialPriceValue;  // 特价活动值

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLimitQuantity() {
        return limitQuantity;
    }

    public void setLimitQuantity(int limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public int getLimitQuantityByDay() {
        return limitQuantityByDay;
    }

    public void setLimitQuantityByDay(int limitQuantityByDay) {
        this.limitQuantityByDay = limitQuantityByDay;
    }

    public int getSpecialPriceType() {
        return specialPriceType;
    }

    public void setSpecialPriceType(int specialPriceType) {
        this.specialPriceType = specialPriceType;
    }

    public double getSpecialPriceValue() {
        return specialPriceValue;
    }

    public void setSpecialPriceValue(double specialPriceValue) {
        this.specialPriceValue = specialPriceValue;
    }

    /**
     * Example: with type 2 and value 8, a price of 30 gives 30*8/10 = 24. With any other type the
     * argument is ignored and the value itself is returned, for example 15. For the same inputs
     * the result matches GoodsSelModel.getSpecialPrice.
     */
    public double getPrice(double price) {
        if (this.getSpecialPriceType() == 2) {
            return price * this.getSpecialPriceValue() / 10;
        } else {
            return this.getSpecialPriceValue();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeLong(this.activityId);
        dest.writeLong(this.merchantId);
        dest.writeInt(this.kind);
        dest.writeString(this.title);
        dest.writeInt(this.status);
        dest.writeInt(this.limitQuantity);
        dest.writeInt(this.limitQuantityByDay);
        dest.writeInt(this.specialPriceType);
        dest.writeDouble(this.specialPriceValue);
    }

    /**
     * Leaves numeric fields at 0 and title null. An activityId of 0, once copied into
     * GoodsSelModel, is treated there as no sale.
     */
    public GoodsSpecialSaleModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected GoodsSpecialSaleModel(Parcel in) {
        this.activityId = in.readLong();
        this.merchantId = in.readLong();
        this.kind = in.readInt();
        this.title = in.readString();
        this.status = in.readInt();
        this.limitQuantity = in.readInt();
        this.limitQuantityByDay = in.readInt();
        this.specialPriceType = in.readInt();
        this.specialPriceValue = in.readDouble();
    }

    public static final Parcelable.Creator<GoodsSpecialSaleModel> CREATOR = new Parcelable.Creator<GoodsSpecialSaleModel>() {
        @Override
        public GoodsSpecialSaleModel createFromParcel(Parcel source) {
            return new GoodsSpecialSaleModel(source);
        }

        @Override
        public GoodsSpecialSaleModel[] newArray(int size) {
            return new GoodsSpecialSaleModel[size];
        }
    };
}
