/*
 * Represents one line of the local shopping cart: a commodity, an optional spec and an optional
 * special-sale activity with its price rule. Instances are built from a tShoppingCart cursor row,
 * from a GoodsModel with or without a SpecModel, from a CheckGoodsModel plus sale info, or from a
 * GoodsOrderModel, and they can be passed between components as a Parcelable.
 * updateApplyNumToLocal writes a quantity change for this line back into tShoppingCart through
 * DBManager. getAmount, getCost and getSpecialPrice work out figures from the fields alone. An
 * activityId above zero and a commoditySpecId above zero are the two switches the pricing methods
 * branch on.
 */
package com.jalberia.onemoreagain.mvp.model;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.onemoreagain.utils.sqlite.DBManager;

/**
 * 购物车model
 */
public class GoodsSelModel implements Parcelable {
    /**
     * Part of the key that each select in updateApplyNumToLocal matches on, together with
     * commodityId, commoditySpecId and activityId.
     */
    private long merchantId;
    private long commodityId;
    private String name;
    private double price;
    private int quantity;

    /**
     * Commodity-level cutlery cost. specCutleryCost below is the spec-level one, and getCost
     * chooses between the two.
     */
    private double goodsCutleryCost;

    /**
     * Zero means the line has no spec. getAmount uses priceSpec only when this is above zero.
     */
    private long commoditySpecId;
    private String specName;
    private double priceSpec;
    private double specCutleryCost;

    /**
     * Zero means no special sale. When it is above zero, limitQuantity caps the cart total for the
     * whole activity, and specialPriceType selects how specialPriceValue is applied: type 2 uses
     * it as a discount factor divided by ten, and any other type uses it as a fixed unit price.
     */
    private long activityId;
    private int limitQuantity;
    private int specialPriceType;
    private double specialPriceValue;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public long getCommoditySpecId() {
        return commoditySpecId;
    }

    public void setCommoditySpecId(long commoditySpecId) {
        this.commoditySpecId = commoditySpecId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public double getPriceSpec() {
        return priceSpec;
    }

    public void setPriceSpec(double priceSpec) {
        this.priceSpec = priceSpec;
    }

    public double getSpecCutleryCost() {
        return specCutleryCost;
    }

    public void setSpecCutleryCost(double specCutleryCost) {
        this.specCutleryCost = specCutleryCost;
    }

    public double getGoodsCutleryCost() {
        return goodsCutleryCost;
    }

    public void setGoodsCutleryCost(double goodsCutleryCost) {
        this.goodsCutleryCost = goodsCutleryCost;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public int getLimitQuantity() {
        return limitQuantity;
    }

    public void setLimitQuantity(int limitQuantity) {
        this.limitQuantity = limitQuantity;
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
     * Reads the row the caller has already positioned the cursor on. The column names match the
     * ones written by the insert statements in updateApplyNumToLocal, so the query is expected to
     * return all fourteen columns.
     */
    public GoodsSelModel(Cursor cursor) {
        this.merchantId = cursor.getLong(cursor.getColumnIndex("merchantId"));
        this.commodityId = cursor.getLong(cursor.getColumnIndex("commodityId"));
        this.name = cursor.getString(cursor.getColumnIndex("name"));
        this.price = cursor.getDouble(cursor.getColumnIndex("price"));
        this.quantity = cursor.getInt(cursor.getColumnIndex("quantity"));

        this.goodsCutleryCost = cursor.getDouble(cursor.getColumnIndex("goodsCutleryCost"));

        this.commoditySpecId = cursor.getLong(cursor.getColumnIndex("commoditySpecId"));
        this.specName = cursor.getString(cursor.getColumnIndex("specName"));
        this.priceSpec = cursor.getDouble(cursor.getColumnIndex("priceSpec"));
        // The spec cutlery cost is stored in the column named cutleryCost, not specCutleryCost,
        // matching the insert statements.
        this.specCutleryCost = cursor.getDouble(cursor.getColumnIndex("cutleryCost"));

        this.activityId = cursor.getLong(cursor.getColumnIndex("activityId"));
        this.limitQuantity = cursor.getInt(cursor.getColumnIndex("limitQuantity"));
        this.specialPriceType = cursor.getInt(cursor.getColumnIndex("specialPriceType"));
        this.specialPriceValue = cursor.getDouble(cursor.getColumnIndex("specialPriceValue"));
    }

    /**
     * Builds a line without a spec. The spec fields are reset to 0 and an empty name, so getAmount
     * falls through to price times quantity unless a special sale is attached.
     */
    public GoodsSelModel(GoodsModel model) {
        this.merchantId = model.getMerchantId();
        this.commodityId = model.getCommodityId();
        this.name = model.getName();
        this.price = model.getPrice();
        this.quantity = model.getQuantity();
        this.goodsCutleryCost = model.getCutleryCost();

        this.commoditySpecId = 0;
        this.specName = "";
        this.priceSpec = 0;
        this.specCutleryCost = 0;

        // When there is no sale object, only activityId is assigned. limitQuantity,
        // specialPriceType and specialPriceValue keep Java's default zero for fields.
        if (model.getSpecialSaleModel() != null) {
            this.activityId = model.getSpecialSaleModel().getActivityId();
            this.limitQuantity = model.getSpecialSaleModel().getLimitQuantity();
            this.specialPriceType = model.getSpecialSaleModel().getSpecialPriceType();
            this.specialPriceValue = model.getSpecialSaleModel().getSpecialPriceValue();
        } else {
            this.activityId = 0;
        }
    }

    /**
     * Works like the previous constructor but copies the chosen spec's id, name, price and cutlery
     * cost. A spec id above zero then makes getAmount use priceSpec.
     */
    public GoodsSelModel(GoodsModel model, SpecModel specModel) {
        this.merchantId = model.getMerchantId();
        this.commodityId = model.getCommodityId();
        this.name = model.getName();
        this.price = model.getPrice();
        this.quantity = model.getQuantity();
        this.goodsCutleryCost = model.getCutleryCost();

        this.commoditySpecId = specModel.getCommoditySpecId();

        this.specName = specModel.getSpecName();
        this.priceSpec = specModel.getPrice();
        this.specCutleryCost = specModel.getCutleryCost();

        if (model.getSpecialSaleModel() != null) {
            this.activityId = model.getSpecialSaleModel().getActivityId();
            this.limitQuantity = model.getSpecialSaleModel().getLimitQuantity();
            this.specialPriceType = model.getSpecialSaleModel().getSpecialPriceType();
            this.specialPriceValue = model.getSpecialSaleModel().getSpecialPriceValue();
        } else {
            this.activityId = 0;
        }
    }

    /**
     * merchantId is not assigned here and stays 0 unless setMerchantId is called. The unit price
     * is copied into both price and priceSpec, and the cutlery cost into both cost fields, so the
     * spec and plain branches of getAmount and getCost give the same figure.
     */
    public GoodsSelModel(CheckGoodsModel model, GoodsSpecialSaleModel specialSaleModel, int quantity) {
        this.commodityId = model.getCommodityId();
        this.name = model.getComName();
        this.quantity = quantity;
        this.price = model.getUnitPrice();
        this.goodsCutleryCost = model.getCutleryCost();

        this.commoditySpecId = model.getSpecId();

        this.specName = model.getSpecName();
        this.priceSpec = model.getUnitPrice();
        this.specCutleryCost = model.getCutleryCost();

        // A null sale clears all four activity fields explicitly, which leaves the line at normal
        // price.
        if (specialSaleModel != null) {
            this.activityId = specialSaleModel.getActivityId();
            this.limitQuantity = specialSaleModel.getLimitQuantity();
            this.specialPriceType = specialSaleModel.getSpecialPriceType();
            this.specialPriceValue = specialSaleModel.getSpecialPriceValue();
        } else {
            this.activityId = 0;
            this.limitQuantity = 0;
            this.specialPriceType = 0;
            this.specialPriceValue = 0;
        }
    }

    /**
     * Takes merchantId from the argument because the order model does not supply it here. As in
     * the previous constructor, the unit price doubles as the spec price.
     */
    public GoodsSelModel(long merchantId, GoodsOrderModel model) {
        this.merchantId = merchantId;
        this.commodityId = model.getCommodityId();
        this.name = model.getCommodityName();
        this.price = model.getUnitPrice();
        this.quantity = model.getQuantity();
        this.goodsCutleryCost = model.getCutleryCost();

        this.commoditySpecId = model.getSpecId();

        this.specName = model.getSpecName();
        this.priceSpec = model.getUnitPrice();
        this.specCutleryCost = model.getCutleryCost();

        if (model.getSpecialSaleModel() != null) {
            this.activityId = model.getSpecialSaleModel().getActivityId();
            this.limitQuantity = model.getSpecialSaleModel().getLimitQuantity();
            this.specialPriceType = model.getSpecialSaleModel().getSpecialPriceType();
            this.specialPriceValue = model.getSpecialSaleModel().getSpecialPriceValue();
        } else {
            this.activityId = 0;
            this.limitQuantity = 0;
            this.specialPriceType = 0;
            this.specialPriceValue = 0;
        }
    }

    /**
     * SQL字符串字面量中的单引号转义
     */
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside its quoted literal. For example,
        // it's becomes it''s. A null value is returned as is.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 规格菜加减数量更新购物车
     */
    public void updateApplyNumToLocal(Context context, int applyNum) {
        DBManager dbManager = new DBManager(context);

        // Special-sale lines go through the purchase-limit check first. Other lines go straight to
        // the row with activityId 0.
        if (this.getActivityId() > 0) {
            // 特价菜
            // 当前活动在购物车中的总份数
            Cursor cursor = dbManager.sqlQuery("Select sum(quantity) as quantity from tShoppingCart where merchantId=" + merchantId + " and activityId=" + this.getActivityId());
            // The sum covers every row of this merchant with the same activityId, across
            // commodities and specs, so the whole activity shares one limit. Example:
            // limitQuantity 5 with rows already totalling 3. An applyNum of 2 gives 5 and passes;
            // an applyNum of 3 gives 6 and goes to the normal-price branch.
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.getInt(cursor.getColumnIndex("quantity")) + applyNum <= this.getLimitQuantity()) {

                    // The sum cursor is closed before the variable is reused for the rowid lookup.
                    // The close after this if-block then applies to the second cursor.
                    cursor.close();
                    // 更新购物车数据
                    cursor = dbManager.sqlQuery("Select rowid from tShoppingCart where merchantId=" + merchantId + " and commodityId=" + commodityId + " and commoditySpecId=" + commoditySpecId + " and activityId=" + this.getActivityId());
                    if (cursor != null && cursor.moveToFirst()) {
                        // The increment happens in SQL rather than by writing this.quantity, so
                        // the stored count becomes whatever was there plus applyNum. Only the
                        // first matching rowid is updated.
                        dbManager.execSQL("update tShoppingCart set quantity=quantity+" + applyNum + " where rowid=" + cursor.getLong(cursor.getColumnIndex("rowid")));
                    } else {
                        // No row exists yet for this commodity, spec and activity, so a new one
                        // starts at applyNum and stores all fourteen columns, including the sale
                        // fields.
                        dbManager.execSQL("Insert into tShoppingCart(merchantId,commodityId,quantity,price,name,goodsCutleryCost,commoditySpecId,specName,priceSpec,cutleryCost,activityId,limitQuantity,specialPriceType,specialPriceValue)"
                                + "values(" + merchantId
                                + "," + commodityId
                                + "," + applyNum
                                + "," + price
                                + ",'" + escapeSql(name) + "'"
                                + "," + goodsCutleryCost
                                + "," + commoditySpecId
                                + ",'" + escapeSql(specName) + "'"
                                + "," + priceSpec
                                + "," + specCutleryCost
                                + "," + activityId
                                + "," + limitQuantity
                                + "," + specialPriceType
                                + "," + specialPriceValue
                                + ")"
                        );
                    }
                } else {
                    // Over the limit, the whole applyNum goes to this spec's normal-price row with
                    // activityId 0. Nothing is split between the special and normal rows.
                    MsgToastUtil.MsgBox(context, "已超出特价可购买数量，将恢复正常价格购买");

                    cursor.close();

                    // 更新购物车数据
                    cursor = dbManager.sqlQuery("Select rowid from tShoppingCart where merchantId=" + merchantId + " and commodityId=" + commodityId + " and commoditySpecId=" + commoditySpecId + " and activityId=0");
                    // Looks up the normal-price row for the same commodity and spec, keyed on
                    // activityId 0.
                    if (cursor != null && cursor.moveToFirst()) {
                        dbManager.execSQL("update tShoppingCart set quantity=quantity+" + applyNum + " where rowid=" + cursor.getLong(cursor.getColumnIndex("rowid")));
                    } else {
                        // This insert omits limitQuantity, specialPriceType and specialPriceValue,
                        // so those columns take the table's defaults, and activityId is written as
                        // 0.
                        dbManager.execSQL("Insert into tShoppingCart(merchantId,commodityId,quantity,price,name,goodsCutleryCost,commoditySpecId,specName,priceSpec,cutleryCost,activityId)"
                                + "values(" + merchantId
                                + "," + commodityId
                                + "," + applyNum
                                + "," + price
                                + ",'" + escapeSql(name) + "'"
                                + "," + goodsCutleryCost
                                + "," + commoditySpecId
                                + ",'" + escapeSql(specName) + "'"
                                + "," + priceSpec
                                + "," + specCutleryCost
                                + "," + 0
                                + ")"
                        );
                    }
                }
            }
            cursor.close();
        } else {
            // Plain lines use the same update-or-insert as the over-limit case, keyed on
            // activityId 0.
            Cursor cursor = dbManager.sqlQuery("Select rowid from tShoppingCart where merchantId=" + merchantId + " and commodityId=" + commodityId + " and commoditySpecId=" + commoditySpecId + " and activityId=0");
            if (cursor != null && cursor.moveToFirst()) {
                dbManager.execSQL("update tShoppingCart set quantity=quantity+" + applyNum + " where rowid=" + cursor.getLong(cursor.getColumnIndex("rowid")));
            } else {
                dbManager.execSQL("Insert into tShoppingCart(merchantId,commodityId,quantity,price,name,goodsCutleryCost,commoditySpecId,specName,priceSpec,cutleryCost,activityId)"
                        + "values(" + merchantId
                        + "," + commodityId
                        + "," + applyNum
                        + "," + price
                        + ",'" + escapeSql(name) + "'"
                        + "," + goodsCutleryCost
                        + "," + commoditySpecId
                        + ",'" + escapeSql(specName) + "'"
                        + "," + priceSpec
                        + "," + specCutleryCost
                        + "," + 0
                        + ")"
                );
            }
            cursor.close();
        }
        // 删除份数为0或负数的数据
        dbManager.execSQL("Delete from tShoppingCart where quantity<=0");
        // The cleanup delete has no merchant filter, so any row pushed to zero or below is
        // removed. This is how a decrement to zero takes a line out of the cart.
        dbManager.close();
    }

    /**
     * 计算总价时，区分特价、规格和普通
     */
    public double getAmount() {
        // The special-sale branch is checked first, so a sale line ignores priceSpec even when it
        // has a spec. Type 2 example: quantity 3, price 20, value 8 gives 3*20*8/10 = 48. For any
        // other type the value is the unit price, so quantity 3 with value 15 gives 45.
        if (this.getActivityId() > 0) {
            if (this.getSpecialPriceType() == 2) {
                return this.getQuantity() * this.getPrice() * this.getSpecialPriceValue() / 10.0;
            }
            return this.getQuantity() * this.getSpecialPriceValue();
        } else if (commoditySpecId > 0) {
            return this.getPriceSpec() * this.getQuantity();
        } else {
            return this.getPrice() * this.getQuantity();
        }
    }

    /**
     * 餐具费: 特价或无规格且商品餐具费大于0时用商品餐具费，否则用规格餐具费
     */
    public double getCost() {
        // The cost is returned per line and is not multiplied by quantity. Example: a spec line
        // with no sale, goodsCutleryCost 0 and specCutleryCost 1. The first test fails on the zero
        // goods cost, the second passes, and the result is 1. When neither cost is positive, the
        // result stays 0.
        double cost = 0.0;

        if ((this.getActivityId() > 0 || this.getCommoditySpecId() == 0) && this.getGoodsCutleryCost() > 0) {
            cost = this.getGoodsCutleryCost();
        } else {
            if (this.getCommoditySpecId() > 0 && this.getSpecCutleryCost() > 0) {
                cost = this.getSpecCutleryCost();
            }
        }

        return cost;
    }

    /**
     * 特价活动的单价，无活动时为0
     */
    public double getSpecialPrice() {
        // Follows the same rule as GoodsSpecialSaleModel.getPrice, applied to price rather than
        // priceSpec even on spec lines. Type 2 scales the price by value/10, so price 20 with
        // value 8 gives 16. Other types return the value itself.
        if (this.getActivityId() > 0) {
            if (this.getSpecialPriceType() == 2) {
                return this.getPrice() * this.getSpecialPriceValue() / 10.0;
            } else {
                return this.getSpecialPriceValue();
            }
        }
        return 0.0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field. A
        // new field has to be added at the same position in both places.
        dest.writeLong(this.merchantId);
        dest.writeLong(this.commodityId);
        dest.writeString(this.name);
        dest.writeDouble(this.price);
        dest.writeInt(this.quantity);
        dest.writeDouble(this.goodsCutleryCost);
        dest.writeLong(this.commoditySpecId);
        dest.writeString(this.specName);
        dest.writeDouble(this.priceSpec);
        dest.writeDouble(this.specCutleryCost);
        dest.writeLong(this.activityId);
        dest.writeInt(this.limitQuantity);
        dest.writeInt(this.specialPriceType);
        dest.writeDouble(this.specialPriceValue);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected GoodsSelModel(Parcel in) {
        this.merchantId = in.readLong();
        this.commodityId = in.readLong();
        this.name = in.readString();
        this.price = in.readDouble();
        this.quantity = in.readInt();
        this.goodsCutleryCost = in.readDouble();
        this.commoditySpecId = in.readLong();
        this.specName = in.readString();
        this.priceSpec = in.readDouble();
        this.specCutleryCost = in.readDouble();
        this.activityId = in.readLong();
        this.limitQuantity = in.readInt();
        this.specialPriceType = in.readInt();
        this.specialPriceValue = in.readDouble();
    }

    /**
     * CREATOR is the static field the Android Parcelable mechanism uses to rebuild instances and
     * arrays.
     */
    public static final Parcelable.Creator<GoodsSelModel> CREATOR = new Parcelable.Creator<GoodsSelModel>() {
        @Override
        public GoodsSelModel createFromParcel(Parcel source) {
            return new GoodsSelModel(source);
        }

        @Override
        public GoodsSelModel[] newArray(int size) {
            return new GoodsSelModel[size];
        }
    };
}
