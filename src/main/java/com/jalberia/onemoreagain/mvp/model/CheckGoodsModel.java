/*
 * Holds the product, spec, quantity, price and activity choices picked in a product option popup,
 * and can preselect one activity. setDefaultSpecialSaleModel scans activityList and stores the
 * first entry whose kind is 6 into specialSaleModel. For that reason, activityList must be set
 * before the method is called.
 */
package com.jalberia.onemoreagain.mvp.model;

import java.util.List;

/**
 * 选择商品属性弹出
 */

public class CheckGoodsModel {
    private long commodityId;//商品Id
    private int quantity;//商品数量
    private String comName;//商品名
    private String specName;//商品规格名
    /**
     * unitPrice, quantity and cutleryCost are stored separately; this class computes no line total
     * from them.
     */
    private double unitPrice;//商品单价
    private double cutleryCost;//餐盒费
    private long specId;//规格id
    /**
     * Kept apart from specialSaleModel; nothing in this class keeps the id in step with the chosen
     * activity.
     */
    private long activityIds;//选择的商品活动id
    private List<GoodsSpecialSaleModel> activityList;//商品的所有活动
    private GoodsSpecialSaleModel specialSaleModel;//选中的活动

    public long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getCutleryCost() {
        return cutleryCost;
    }

    public void setCutleryCost(double cutleryCost) {
        this.cutleryCost = cutleryCost;
    }

    public long getSpecId() {
        return specId;
    }

    public void setSpecId(long specId) {
        this.specId = specId;
    }

    public long getActivityIds() {
        return activityIds;
    }

    public void setActivityIds(long activityIds) {
        this.activityIds = activityIds;
    }

    public List<GoodsSpecialSaleModel> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<GoodsSpecialSaleModel> activityList) {
        this.activityList = activityList;
    }

    public GoodsSpecialSaleModel getSpecialSaleModel() {
        return specialSaleModel;
    }

    public void setSpecialSaleModel(GoodsSpecialSaleModel specialSaleModel) {
        this.specialSaleModel = specialSaleModel;
    }

    //默认选中第一个类型为6的活动
    public void setDefaultSpecialSaleModel() {
        // A null or empty list returns at once, leaving any current selection untouched.
        if (getActivityList() == null || getActivityList().size() <= 0) {
            return;
        }
        // Scans in list order and stops at the first match, so kinds [3, 6, 6] select the element
        // at index 1. If no element has kind 6, the loop ends without touching specialSaleModel,
        // and an earlier selection is not cleared.
        for (int i = 0; i < getActivityList().size(); i++) {
            GoodsSpecialSaleModel model = getActivityList().get(i);
            if (model.getKind() == 6) {
                setSpecialSaleModel(model);
                return;
            }
        }
    }
}
