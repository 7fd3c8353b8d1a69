/*
 * Holds one spec option of a commodity: its id, name, price and cutlery cost, plus a boolean sel
 * flag. GoodsSelModel's two-argument constructor copies the id, name, price and cutlery cost into
 * a cart line.
 */
package com.jalberia.onemoreagain.mvp.model;

import com.jalberia.onemoreagain.utils.MyApplication;

/**
 * 规格model
 */

public class SpecModel {
    private long commoditySpecId;
    private long merchantId;
    private long commodityId;
    private String specName;
    private double price;
    private double cutleryCost;

    private boolean sel;

    /**
     * The defaults give an id of 0, which GoodsSelModel treats as no spec. A blank SpecModel
     * therefore yields a line priced by the commodity price.
     */
    public SpecModel() {
        this.commoditySpecId = 0;
        this.specName = "";
        this.price = 0;
        this.cutleryCost = 0;
    }

    public long getCommoditySpecId() {
        return commoditySpecId;
    }

    public void setCommoditySpecId(long commoditySpecId) {
        this.commoditySpecId = commoditySpecId;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }

    public String getSpecName() {
        // The getter does not return the field directly; it passes specName through
        // MyApplication.ReturnStringForNull first.
        return MyApplication.ReturnStringForNull(specName);
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getCutleryCost() {
        return cutleryCost;
    }

    public void setCutleryCost(double cutleryCost) {
        this.cutleryCost = cutleryCost;
    }

    public boolean isSel() {

        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
