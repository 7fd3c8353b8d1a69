/*
 * Holds one commodity's listing data, turns its chosen special-sale activity into a price, and
 * writes the commodity into the local tShoppingCart table. setDefaultSpecialSaleModel picks the
 * activity from activityList, and getSpecialPrice derives a price from that choice.
 * updateapplyNumToLocal reads the same choice to decide whether added units go to an activity row
 * or to a normal-price row. Each cart update opens its own DBManager, runs concatenated SQL,
 * deletes rows whose quantity has reached zero, and then closes the database. Most string getters
 * pass the field through MyApplication.ReturnStringForNull instead of returning it directly.
 */
package com.jalberia.onemoreagain.mvp.model;

import android.content.Context;
import android.database.Cursor;

import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.sqlite.DBManager;

import java.util.ArrayList;

public class GoodsModel {

    private long commodityId;
    private long merchantId;
    private String name;
    private long categoryId;
    private String describe;
    private String tags;
    /**
     * Base price. getSpecialPrice scales it for type-2 activities, and cart inserts store it in
     * the price column, while the spec's own price goes to priceSpec.
     */
    private double price;
    private int quantity;
    private String prop;
    private int status;
    private int salesVolume;
    private int totalSalesVolume;
    private String shopName;
    private String coverUrl;
    private String cateName;//所属分类名
    private float goodRatio;//商品好评率
    private ArrayList<SpecModel> specList;//规格列表
    private double cutleryCost;//商品餐具费
    private ArrayList<GoodsSpecialSaleModel> activityList;//特价商品信息
    /**
     * Null until a setter or setDefaultSpecialSaleModel fills it. While it is null,
     * getSpecialPrice returns 0 and cart additions go only to normal-price rows.
     */
    private GoodsSpecialSaleModel specialSaleModel;//当前商品选择的最优活动

    public long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public String getName() {
        return MyApplication.ReturnStringForNull(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getDescribe() {
        return MyApplication.ReturnStringForNull(describe);
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getTags() {
        return MyApplication.ReturnStringForNull(tags);
    }

    public void setTags(String tags) {
        this.tags = tags;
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

    public String getProp() {
        return MyApplication.ReturnStringForNull(prop);
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public int getTotalSalesVolume() {
        return totalSalesVolume;
    }

    public void setTotalSalesVolume(int totalSalesVolume) {
        this.totalSalesVolume = totalSalesVolume;
    }

    public String getShopName() {
        return MyApplication.ReturnStringForNull(shopName);
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCoverUrl() {
        return MyApplication.ReturnStringForNull(coverUrl);
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCateName() {
        return MyApplication.ReturnStringForNull(cateName);
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public float getGoodRatio() {
        return goodRatio;
    }

    public void setGoodRatio(float goodRatio) {
        this.goodRatio = goodRatio;
    }

    public ArrayList<SpecModel> getSpecList() {
        return specList;
    }

    public void setSpecList(ArrayList<SpecModel> specList) {
        this.specList = specList;
    }

    public double getCutleryCost() {
        return cutleryCost;
    }

    public void setCutleryCost(double cutleryCost) {
        this.cutleryCost = cutleryCost;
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
     * Selects the first entry in activityList whose kind is 6 and stops there. With a null or
     * empty list, or with no such entry, the current selection is left as it was rather than
     * cleared.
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

    /**
     * Returns 0 when no activity is selected. With specialPriceType 2 the value is applied to the
     * base price in tenths, so price 20 and value 8 give 20 * 8 / 10 = 16. Any other type returns
     * the value itself as the price.
     */
    public double getSpecialPrice(){
        return specialSaleModel != null ? specialSaleModel.getSpecialPriceType() == 2 ? price * specialSaleModel.getSpecialPriceValue() / 10 : specialSaleModel.getSpecialPriceValue() : 0;
    }

    //转义SQL字符串中的单引号
    private static String escapeSql(String value){
        // Doubles each single quote so that a name such as Kid's becomes Kid''s inside a quoted
        // SQL literal. A null value comes back as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 商品规格出发改变保存至本地数据库
     */
    public void updateapplyNumToLocal(Context context,SpecModel specModel,int changeAmount){

        // Adds changeAmount units of one spec to the cart, or removes them when changeAmount is
        // negative. A fresh DBManager is opened for each call and closed at the end, so the caller
        // passes only a Context.
        DBManager db = new DBManager(context);
        Cursor cursor;
        // Removals ignore the spec and take this commodity's row with the highest activityId. Rows
        // with a higher activityId therefore shrink before the normal-price row with activityId 0.
        // If no row matches, the cart is not changed.
        if (changeAmount < 0){
            cursor = db.sqlQuery("Select rowid from tShoppingCart where merchantId="
                    +merchantId+" and commodityId="+this.commodityId + " order by activityId desc limit 1");
            if (cursor != null && cursor.moveToFirst()){
                db.execSQL("update tShoppingCart set quantity=quantity+"+changeAmount+" where rowid="+cursor.getLong(cursor.getColumnIndex("rowid")));
            }
        }else{
            if (getSpecialSaleModel() != null){   //选定的活动不为空
                // The sum covers every commodity of this merchant in the same activity, so the
                // limit is checked against the activity's whole cart total and not against this
                // commodity alone. An aggregate query without GROUP BY returns one row even when
                // nothing matches.
                cursor = db.sqlQuery("Select sum(quantity) as quantity from tShoppingCart where merchantId="
                        +merchantId+" and activityId="+getSpecialSaleModel().getActivityId());
                if (cursor != null && cursor.moveToFirst()){
                    int quantity = cursor.getInt(cursor.getColumnIndex("quantity"));
                    // Take a limit of 3 with 2 units already in the cart. Adding 1 gives 3, which
                    // stays at the activity price, while adding 2 gives 4, which goes to the
                    // normal-price row.
                    if (quantity + changeAmount <= getSpecialSaleModel().getLimitQuantity()){
                        // Releases the sum cursor before the variable is pointed at the next
                        // query.
                        cursor.close();
                        // This lookup does not filter by commoditySpecId, so one row per
                        // commodity and activity holds the units of all its specs.
                        cursor = db.sqlQuery("Select rowid from tShoppingCart where merchantId="
                                +merchantId+" and commodityId="+this.commodityId + " and activityId="+getSpecialSaleModel().getActivityId());
                        if (cursor != null && cursor.moveToFirst()){
                            db.execSQL("update tShoppingCart set quantity=quantity+"+changeAmount+" where rowid="+cursor.getLong(cursor.getColumnIndex("rowid")));
                        }else{
                            // A new activity row copies the activity id, its limit, and its price
                            // type and value next to the goods and spec fields.
                            db.execSQL("Insert into tShoppingCart(merchantId,commodityId,quantity,price,name,goodsCutleryCost,commoditySpecId,specName,priceSpec,cutleryCost,activityId,limitQuantity,specialPriceType,specialPriceValue)"
                                    + "values("+merchantId + "," + commodityId+","+changeAmount+","+price
                                    +",'" + escapeSql(name)+"'," + cutleryCost+","+specModel.getCommoditySpecId()+",'"+escapeSql(specModel.getSpecName())+"'"
                                    +","+specModel.getPrice()+","+specModel.getCutleryCost()+","+specialSaleModel.getActivityId()+","+specialSaleModel.getLimitQuantity()
                                    +","+specialSaleModel.getSpecialPriceType()+","+specialSaleModel.getSpecialPriceValue()
                                    +")");
                        }
                    }else{
                        // The whole change goes to this spec's normal-price row. It is not split
                        // between the activity price and the normal price.
                        MsgToastUtil.MsgBox(context,"已超出特价可购买数量，将恢复正常价格购买");
                        // Closes the sum cursor before the variable is reused, as in the branch
                        // above.
                        cursor.close();
                        // Normal-price rows are matched by commodity, spec and activityId 0, so
                        // each spec keeps its own row.
                        cursor = db.sqlQuery("Select rowid from tShoppingCart where merchantId="
                                +merchantId+" and commodityId="+this.commodityId + " and commoditySpecId="+specModel.getCommoditySpecId()+" and activityId=0");
                        if (cursor != null && cursor.moveToFirst()){
                            db.execSQL("update tShoppingCart set quantity=quantity+"+changeAmount+" where rowid="+cursor.getLong(cursor.getColumnIndex("rowid")));
                        }else{
                            db.execSQL("Insert into tShoppingCart(merchantId,commodityId,quantity,price,name,goodsCutleryCost,commoditySpecId,specName,priceSpec,cutleryCost,activityId)"
                                    + "values("+merchantId + "," + commodityId+","+changeAmount+","+price
                                    +",'" + escapeSql(name)+"'," + cutleryCost+","+specModel.getCommoditySpecId()+",'"+escapeSql(specModel.getSpecName())+"'"
                                    +","+specModel.getPrice()+","+specModel.getCutleryCost()+",0)");
                        }
                    }
                }
            }else{
                // With no activity selected, the change goes straight to this spec's normal-price
                // row, which is created on first use with activityId 0.
                cursor = db.sqlQuery("Select rowid from tShoppingCart where merchantId="
                        +merchantId+" and commodityId="+this.commodityId + " and commoditySpecId="+specModel.getCommoditySpecId()+" and activityId=0");
                if (cursor != null && cursor.moveToFirst()){
                    db.execSQL("update tShoppingCart set quantity=quantity+"+changeAmount+" where rowid="+cursor.getLong(cursor.getColumnIndex("rowid")));
                }else{
                    db.execSQL("Insert into tShoppingCart(merchantId,commodityId,quantity,price,name,goodsCutleryCost,commoditySpecId,specName,priceSpec,cutleryCost,activityId)"
                            + "values("+merchantId + "," + commodityId+","+changeAmount+","+price
                            +",'" + escapeSql(name)+"'," + cutleryCost+","+specModel.getCommoditySpecId()+",'"+escapeSql(specModel.getSpecName())+"'"
                            +","+specModel.getPrice()+","+specModel.getCutleryCost()+",0)");
                }
            }
        }
        // Closes whichever cursor the branch taken opened last.
        cursor.close();

        //删除0购买数量的记录数据
        db.execSQL("Delete from tShoppingCart where quantity=0");
        db.close();
    }
}
