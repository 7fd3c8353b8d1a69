/*
 * Carries one ordered commodity line, with its spec, prices, review fields and special-sale
 * activities, and can pass between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor handle the same fields in the same order, and the framework reaches that
 * constructor through CREATOR. setDefaultSpecialSaleModel chooses the activity from activityList
 * by the same rule that GoodsModel uses.
 */
package com.jalberia.onemoreagain.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GoodsOrderModel implements Parcelable {

    private long orderCommodityId;
    private long orderId;//订单
    private long commodityId;//商品
    private String commodityName;
    private double unitPrice;
    private double price;
    private int quantity;
    private int userComment;//订单商品评论对象
    private String specName;//规格名
    private long specId;//规格id
    private String coverUrl;//图片
    private double cutleryCost;
    private boolean isGood;//是否好评
    private ArrayList<GoodsSpecialSaleModel> activityList;//特价商品信息
    private GoodsSpecialSaleModel specialSaleModel;//当前商品选择的最优活动

    public long getOrderCommodityId() {
        return orderCommodityId;
    }

    public void setOrderCommodityId(long orderCommodityId) {
        this.orderCommodityId = orderCommodityId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public long getSpecId() {
        return specId;
    }

    public void setSpecId(long specId) {
        this.specId = specId;
    }

    public double getCutleryCost() {
        return cutleryCost;
    }

    public void setCutleryCost(double cutleryCost) {
        this.cutleryCost = cutleryCost;
    }

    public int getUserComment() {
        return userComment;
    }

    public void setUserComment(int userComment) {
        this.userComment = userComment;
    }

    public boolean isGood() {
        return isGood;
    }

    public void setGood(boolean good) {
        isGood = good;
    }

    /**
     * No-argument constructor. Every field keeps its Java default (0, null or false) until a
     * setter runs.
     */
    public GoodsOrderModel() {
    }

    public ArrayList<GoodsSpecialSaleModel> getActivityList() {
        return activityList;
    }

    public void setActivityList(ArrayList<GoodsSpecialSaleModel> activityList) {
        this.activityList = activityList;
    }

    public GoodsSpecialSaleModel getSpecialSaleModel() {
        return specialSaleModel;
    }

    public void setSpecialSaleModel(GoodsSpecialSaleModel specialSaleModel) {
        this.specialSaleModel = specialSaleModel;
    }

    /**
     * Takes the first activity whose kind is 6. When the list is null, empty or has no match, the
     * current selection stays in place.
     */
    public void setDefaultSpecialSaleModel(){
        if (getActivityList() != null && getActivityList().size() > 0){
            for (int i = 0;i < getActivityList().size();i++){
                GoodsSpecialSaleModel specialSaleModel = getActivityList().get(i);
                if (specialSaleModel.getKind() == 6){
                    setSpecialSaleModel(specialSaleModel);
                    return;
                }
            }
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 tells the framework that the parcel holds no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format. The Parcel constructor must read the same types in
        // exactly this order, so adding, removing or reordering a field means changing both places
        // together.
        dest.writeLong(this.orderCommodityId);
        dest.writeLong(this.orderId);
        dest.writeLong(this.commodityId);
        dest.writeString(this.commodityName);
        dest.writeDouble(this.unitPrice);
        dest.writeDouble(this.price);
        dest.writeInt(this.quantity);
        dest.writeInt(this.userComment);
        dest.writeString(this.specName);
        dest.writeLong(this.specId);
        dest.writeDouble(this.cutleryCost);
        dest.writeString(this.coverUrl);
        // Each element is written with its own writeToParcel. A null list is also recorded, so
        // createTypedArrayList returns null for it.
        dest.writeTypedList(this.activityList);
        // The activity is written together with its class name so that readParcelable can find its
        // type. The flags are passed through unchanged.
        dest.writeParcelable(this.specialSaleModel, flags);
        // A boolean goes into the parcel as one byte, 1 for true and 0 for false. The reader
        // treats any nonzero byte as true.
        dest.writeByte(this.isGood ? (byte) 1 : (byte) 0);
    }

    protected GoodsOrderModel(Parcel in) {
        this.orderCommodityId = in.readLong();
        this.orderId = in.readLong();
        this.commodityId = in.readLong();
        this.commodityName = in.readString();
        this.unitPrice = in.readDouble();
        this.price = in.readDouble();
        this.quantity = in.readInt();
        this.userComment = in.readInt();
        this.specName = in.readString();
        this.specId = in.readLong();
        this.cutleryCost = in.readDouble();
        this.coverUrl = in.readString();
        // Rebuilds the list through GoodsSpecialSaleModel.CREATOR, matching writeTypedList above.
        this.activityList = in.createTypedArrayList(GoodsSpecialSaleModel.CREATOR);
        // The class loader lets readParcelable load GoodsSpecialSaleModel while unmarshalling.
        this.specialSaleModel = in.readParcelable(GoodsSpecialSaleModel.class.getClassLoader());
        this.isGood = in.readByte() != 0;
    }

    /**
     * Android requires this static CREATOR field on Parcelable classes. createFromParcel hands off
     * to the Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<GoodsOrderModel> CREATOR = new Parcelable.Creator<GoodsOrderModel>() {
        @Override
        public GoodsOrderModel createFromParcel(Parcel source) {
            return new GoodsOrderModel(source);
        }

        @Override
        public GoodsOrderModel[] newArray(int size) {
            return new GoodsOrderModel[size];
        }
    };
}
