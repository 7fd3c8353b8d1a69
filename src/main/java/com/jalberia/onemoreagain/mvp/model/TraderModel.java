/*
 * Holds one merchant record: shop details, location text, prices and fees, scores, daily figures,
 * balances, document image ids and URLs, and lists of activities, goods and business-scope
 * entries. Most members are plain getters and setters with no checks, so any value, null included,
 * is stored as given. A few getters derive display values. getDistString scales dist into a metre
 * or kilometre string. Some string getters route through MyApplication.ReturnStringForNull or swap
 * null for the empty string. getLatLngList collects one LatLng per business-scope entry.
 */
package com.jalberia.onemoreagain.mvp.model;

import com.baidu.mapapi.model.LatLng;
import com.jalberia.onemoreagain.utils.MyApplication;

import java.util.ArrayList;

public class TraderModel {
    /**
     * Distance in metres as getDistString reads it. That method labels values up to 1000 with m
     * and larger ones with km.
     */
    private double dist;
    private String shopName;
    private String averageDistTime;
    private double averagePayMoney;
    private String avgDeliveryTime;
    private int busStatus;
    /**
     * The licence, food, health and three idcard images are each kept as a long id plus a separate
     * URL string. Each setter changes only one half of a pair, so nothing here keeps an id and its
     * URL in step.
     */
    private long businessLicenseResId;
    private String businessLicenseResUrl;
    private String businessTime;
    private double canWithdrawBalance;
    private String categroyCode;
    private String area;
    private String city;
    private double cutleryCost;
    private int dayOrderNumber;
    private double dayTurnover;
    private double deliveryCost;
    private String deliveryGroupName;
    private String developerName;
    private String developerPhone;
    private long foodResId;
    private String foodResUrl;
    private String headImageUrl;
    private long healthResId;
    private String healthResUrl;
    private int hour;
    private long idcardContraryResId;
    private String idcardContraryResUrl;
    private long idcardFrontResId;
    private String idcardFrontResUrl;
    private long idcardHandResId;
    private String idcardHandResUrl;
    /**
     * These boolean fields keep the is prefix, while their accessors are isBus24Hour/setBus24Hour
     * and isPredetermine/setPredetermine.
     */
    private boolean isBus24Hour;
    private boolean isPredetermine;
    /**
     * Stored as an int rather than a boolean. This class gives its values no meaning and checks no
     * range.
     */
    private int isSetPayPassWord;
    private int isSysDelivery;
    /**
     * Coordinates are kept as strings and never parsed here. getLatLngList builds its points from
     * busScopeList, not from these two fields.
     */
    private String latitude;
    private String longitude;
    private long merchantId;
    private String mobilePhone;
    private String orderingPhone;
    /**
     * Scores are floats, while money amounts in this class are doubles.
     */
    private float overallScore;
    private String province;
    private int remindTime;
    private int salesVolume;
    private String shopNotice;
    private float shopPackScore;
    private float shopTasteScore;
    private double startPrice;
    private String topCategoryName;
    private String topCategroyCode;
    private String town;
    private String userName;
    private int verifyStatus;
    private double waitBalance;
    private String address;
    /**
     * The three lists start empty rather than null, so a fresh model can be iterated at once.
     * Their setters store whatever reference is passed, null included.
     */
    private ArrayList<ActiveModel> activityList = new ArrayList<>();
    private ArrayList<GoodsModel> commodityList = new ArrayList<>();
    private ArrayList<TraderbusScopeModel> busScopeList = new ArrayList<>();

    /**
     * Values strictly above 1000 are divided by 1000 and suffixed with km: 1500 becomes 1.5 before
     * MyApplication.numberFormattter renders it. Exactly 1000 and anything smaller, zero and
     * negatives included, keep their value and get m.
     */
    public String getDistString() {
       if(dist>1000){
           double dis=dist/1000;
           return MyApplication.numberFormattter(dis)+"km";
       }else{
           return MyApplication.numberFormattter(dist)+"m";
       }
    }



    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * Unlike shopName and userName, this getter passes the field through
     * MyApplication.ReturnStringForNull before returning it. orderingPhone and businessTime do the
     * same.
     */
    public String getHeadImageUrl() {
        return MyApplication.ReturnStringForNull(headImageUrl);
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public float getOverallScore() {
        return overallScore;
    }

    public void setOverallScore(float overallScore) {
        this.overallScore = overallScore;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public double getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(double startPrice) {
        this.startPrice = startPrice;
    }

    public double getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(double deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public double getCutleryCost() {
        return cutleryCost;
    }

    public void setCutleryCost(double cutleryCost) {
        this.cutleryCost = cutleryCost;
    }

    public double getAveragePayMoney() {
        return averagePayMoney;
    }

    public void setAveragePayMoney(double averagePayMoney) {
        this.averagePayMoney = averagePayMoney;
    }

    /**
     * Returns the raw number. getDistString gives the unit-labelled text.
     */
    public double getDist() {
        return dist;
    }

    public void setDist(double dist) {
        this.dist = dist;
    }

    /**
     * Kept as text, unlike the numeric dist, and not formatted by this class.
     */
    public String getAverageDistTime() {
        return averageDistTime;
    }

    public void setAverageDistTime(String averageDistTime) {
        this.averageDistTime = averageDistTime;
    }

    public String getOrderingPhone() {
        return MyApplication.ReturnStringForNull(orderingPhone);
    }

    public void setOrderingPhone(String orderingPhone) {
        this.orderingPhone = orderingPhone;
    }

    public String getShopNotice() {
        return shopNotice;
    }

    public void setShopNotice(String shopNotice) {
        this.shopNotice = shopNotice;
    }

    public String getBusinessTime() {
        return MyApplication.ReturnStringForNull(businessTime);
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public boolean isBus24Hour() {
        return isBus24Hour;
    }

    public void setBus24Hour(boolean bus24Hour) {
        isBus24Hour = bus24Hour;
    }

    /**
     * Stored as an int flag rather than a boolean, with no range check.
     */
    public int getIsSysDelivery() {
        return isSysDelivery;
    }

    public void setIsSysDelivery(int isSysDelivery) {
        this.isSysDelivery = isSysDelivery;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this model.
     */
    public ArrayList<ActiveModel> getActivityList() {
        return activityList;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list are seen here.
     */
    public void setActivityList(ArrayList<ActiveModel> activityList) {
        this.activityList = activityList;
    }

    public ArrayList<GoodsModel> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(ArrayList<GoodsModel> commodityList) {
        this.commodityList = commodityList;
    }

    public int getIsSetPayPassWord() {
        return isSetPayPassWord;
    }

    public void setIsSetPayPassWord(int isSetPayPassWord) {
        this.isSetPayPassWord = isSetPayPassWord;
    }

    public boolean isPredetermine() {
        return isPredetermine;
    }

    public void setPredetermine(boolean predetermine) {
        isPredetermine = predetermine;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(int remindTime) {
        this.remindTime = remindTime;
    }

    public int getBusStatus() {
        return busStatus;
    }

    public void setBusStatus(int busStatus) {
        this.busStatus = busStatus;
    }

    public double getDayTurnover() {
        return dayTurnover;
    }

    public void setDayTurnover(double dayTurnover) {
        this.dayTurnover = dayTurnover;
    }

    public int getDayOrderNumber() {
        return dayOrderNumber;
    }

    public void setDayOrderNumber(int dayOrderNumber) {
        this.dayOrderNumber = dayOrderNumber;
    }

    /**
     * Both balances are plain doubles set from outside; nothing here relates canWithdrawBalance to
     * waitBalance.
     */
    public double getCanWithdrawBalance() {
        return canWithdrawBalance;
    }

    public void setCanWithdrawBalance(double canWithdrawBalance) {
        this.canWithdrawBalance = canWithdrawBalance;
    }

    public double getWaitBalance() {
        return waitBalance;
    }

    public void setWaitBalance(double waitBalance) {
        this.waitBalance = waitBalance;
    }
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTopCategroyCode() {
        return topCategroyCode;
    }

    public void setTopCategroyCode(String topCategroyCode) {
        this.topCategroyCode = topCategroyCode;
    }

    public String getCategroyCode() {
        return categroyCode;
    }

    public void setCategroyCode(String categroyCode) {
        this.categroyCode = categroyCode;
    }


    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Null becomes the empty string here, while getTopCategroyCode and getCategroyCode return null
     * unchanged.
     */
    public String getTopCategoryName() {
        if(topCategoryName==null)
        return "";
        else
            return topCategoryName;
    }

    public void setTopCategoryName(String topCategoryName) {
        this.topCategoryName = topCategoryName;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public String getDeveloperPhone() {
        return developerPhone;
    }

    public void setDeveloperPhone(String developerPhone) {
        this.developerPhone = developerPhone;
    }

    public String getDeliveryGroupName() {
        return deliveryGroupName;
    }

    public void setDeliveryGroupName(String deliveryGroupName) {
        this.deliveryGroupName = deliveryGroupName;
    }

    public String getBusinessLicenseResUrl() {
        return businessLicenseResUrl;
    }

    public void setBusinessLicenseResUrl(String businessLicenseResUrl) {
        this.businessLicenseResUrl = businessLicenseResUrl;
    }

    public String getIdcardFrontResUrl() {
        return idcardFrontResUrl;
    }

    public void setIdcardFrontResUrl(String idcardFrontResUrl) {
        this.idcardFrontResUrl = idcardFrontResUrl;
    }

    public String getIdcardContraryResUrl() {
        return idcardContraryResUrl;
    }

    public void setIdcardContraryResUrl(String idcardContraryResUrl) {
        this.idcardContraryResUrl = idcardContraryResUrl;
    }

    public String getIdcardHandResUrl() {
        return idcardHandResUrl;
    }

    public void setIdcardHandResUrl(String idcardHandResUrl) {
        this.idcardHandResUrl = idcardHandResUrl;
    }

    public String getFoodResUrl() {
        return foodResUrl;
    }

    public void setFoodResUrl(String foodResUrl) {
        this.foodResUrl = foodResUrl;
    }

    public String getHealthResUrl() {
        return healthResUrl;
    }

    public void setHealthResUrl(String healthResUrl) {
        this.healthResUrl = healthResUrl;
    }

    public long getBusinessLicenseResId() {
        return businessLicenseResId;
    }

    public void setBusinessLicenseResId(long businessLicenseResId) {
        this.businessLicenseResId = businessLicenseResId;
    }

    public long getIdcardFrontResId() {
        return idcardFrontResId;
    }

    public void setIdcardFrontResId(long idcardFrontResId) {
        this.idcardFrontResId = idcardFrontResId;
    }

    public long getIdcardContraryResId() {
        return idcardContraryResId;
    }

    public void setIdcardContraryResId(long idcardContraryResId) {
        this.idcardContraryResId = idcardContraryResId;
    }

    public long getIdcardHandResId() {
        return idcardHandResId;
    }

    public void setIdcardHandResId(long idcardHandResId) {
        this.idcardHandResId = idcardHandResId;
    }

    public long getFoodResId() {
        return foodResId;
    }

    public void setFoodResId(long foodResId) {
        this.foodResId = foodResId;
    }

    public long getHealthResId() {
        return healthResId;
    }

    public void setHealthResId(long healthResId) {
        this.healthResId = healthResId;
    }

    public String getAvgDeliveryTime() {
        return avgDeliveryTime;
    }

    public void setAvgDeliveryTime(String avgDeliveryTime) {
        this.avgDeliveryTime = avgDeliveryTime;
    }

    public float getShopTasteScore() {
        return shopTasteScore;
    }

    public void setShopTasteScore(float shopTasteScore) {
        this.shopTasteScore = shopTasteScore;
    }

    public float getShopPackScore() {
        return shopPackScore;
    }

    public void setShopPackScore(float shopPackScore) {
        this.shopPackScore = shopPackScore;
    }

    /**
     * Returns the list that getLatLngList reads, so edits through this reference change the next
     * getLatLngList result.
     */
    public ArrayList<TraderbusScopeModel> getBusScopeList() {
        return busScopeList;
    }

    public void setBusScopeList(ArrayList<TraderbusScopeModel> busScopeList) {
        this.busScopeList = busScopeList;
    }

    /**
     * Builds a new ArrayList on each call, with one entry per busScopeList item in the same order,
     * each taken from TraderbusScopeModel.getLatLng. An empty scope list gives an empty result.
     * busScopeList must not be null here, because the loop calls size() on it, and it can only be
     * null after setBusScopeList(null).
     */
    public ArrayList<LatLng> getLatLngList(){
        ArrayList<LatLng> list=new ArrayList<>();
        for(int i=0;i<busScopeList.size();i++){
            TraderbusScopeModel model=busScopeList.get(i);
            list.add(model.getLatLng());
        }
        return list;
    }
}
