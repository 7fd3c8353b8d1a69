/*
 * Carries the details of one takeout order as plain fields with getters and setters, and works out
 * the titles of up to three action buttons from the order's status code. Each of the three button
 * getters switches on the status field and compares it for exact equality against the int
 * constants near the end of the class. A status that matches no constant therefore gives an empty
 * title. The right-button title also depends on the isComment flag, so both fields must be set
 * before the titles are read. Apart from getHeadImageUrl, getDeliveryName and getDeliveryPhone,
 * every accessor stores or returns its field unchanged.
 */
package com.jalberia.onemoreagain.mvp.model;

import com.jalberia.onemoreagain.utils.MyApplication;

import java.util.ArrayList;

/**
 * 外卖订单详情
 */

public class BillDetailTakeOutModel {
    /**
     * Kept as a long; like every other field here, it is stored without any check or validation.
     */
    private long orderId;
    private String headImageUrl;
    private String shopName;
    private String shopMobilePhone;
    private String shopAddress;
    /**
     * Compared against the status constants by getBtnRightTitle, getBtnLeftTitle and getBtn3Title.
     * Its default of 0 matches none of them, so all three titles stay empty until it is set.
     */
    private int status;
    /**
     * Stored separately from status and never derived from it here, so the two can disagree if
     * only one of them is set.
     */
    private String statusLabel;
    /**
     * None of the button getters reads this field or its label; only status drives the titles.
     */
    private int dispatchStatus;
    private String dispatchStatusLabel;
    private String orderDate;
    /**
     * payMoney, deliveryCost, cutleryCost and the discount amounts are stored independently, and
     * nothing here checks that they add up. As doubles they carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double payMoney;
    /**
     * Declared as Object, so whatever is stored is kept unchecked, and callers must cast it before
     * use.
     */
    private Object commodityNameList;
    private String remark;
    private double deliveryCost;
    /**
     * Stored as text next to the isAppointment flag; nothing here ties the two together.
     */
    private String appointmentTime;
    private String receiveName;
    private String receiveMobilePhone;
    private String receiveAddress;
    private String paySource;
    private double cutleryCost;
    /**
     * These delivery fields are separate from deliverName and deliverPhone further down. Only
     * getDeliveryName and getDeliveryPhone replace null with "".
     */
    private String delivery;
    private String deliveryName;
    private String deliveryPhone;
    /**
     * Each text field here has a matching money field, and the two are set independently of each
     * other.
     */
    private String manjian;
    private double manjianMoney;
    private String xinke;
    private double xinkeMoney;
    private String merchantPhone;//商家电话
    private long merchantId;
    /**
     * Read by getBtnRightTitle: once this is true, a Finished order gets an empty right-button
     * title instead of 立即评价.
     */
    private boolean isComment;//是否已评价
    private int remindStatus;
    private String remindDate;
    private String remindHandDate;
    private String userName;
    private String userMobilePhone;
    private String orderComment;
    private String deliveryRequirements;
    private int takeSeqNumber;
    private int orderNumber;
    /**
     * Stored as given and not computed from receiveLongitude and receiveLatitude, which are kept
     * as strings and must be parsed before any numeric use.
     */
    private double distance;
    private boolean isAppointment;//是否是预约单	布尔
    private String receiveLongitude;//收货地址经度
    private String receiveLatitude;//收货地址纬度
    private String applyReturnDate;//申请售后时间
    private String applyReturnReason;//申请售后原因
    private String deliverName;//骑手姓名
    private String deliverPhone;//骑手手机号
    private String distTakeOutDate;//派送员取餐时间
    private String distSendDate;//派送员送达时间
    private String orderFinishDate;//完成时间
    private String busCancleDate;//商家取消时间
    private String busCancleReason;//商家取消原因
    private String userCancleDate;//用户取消时间
    private String userCancleReason;//用户取消原因


    /**
     * Both lists stay null until they are set. The getters hand back the same list object, so
     * changes a caller makes show up in this model.
     */
    private ArrayList<GoodsOrderModel> commodityList;
    private ArrayList<ManzengOrderModel> manzengList;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getHeadImageUrl() {
        // Unlike most getters here, this one passes the stored value through
        // MyApplication.ReturnStringForNull instead of returning it directly.
        return MyApplication.ReturnStringForNull(headImageUrl);
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopMobilePhone() {
        return shopMobilePhone;
    }

    public void setShopMobilePhone(String shopMobilePhone) {
        this.shopMobilePhone = shopMobilePhone;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public int getDispatchStatus() {
        return dispatchStatus;
    }

    public void setDispatchStatus(int dispatchStatus) {
        this.dispatchStatus = dispatchStatus;
    }

    public String getDispatchStatusLabel() {
        return dispatchStatusLabel;
    }

    public void setDispatchStatusLabel(String dispatchStatusLabel) {
        this.dispatchStatusLabel = dispatchStatusLabel;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public Object getCommodityNameList() {
        return commodityNameList;
    }

    public void setCommodityNameList(Object commodityNameList) {
        this.commodityNameList = commodityNameList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(double deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceiveMobilePhone() {
        return receiveMobilePhone;
    }

    public void setReceiveMobilePhone(String receiveMobilePhone) {
        this.receiveMobilePhone = receiveMobilePhone;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getPaySource() {
        return paySource;
    }

    public void setPaySource(String paySource) {
        this.paySource = paySource;
    }

    public double getCutleryCost() {
        return cutleryCost;
    }

    public void setCutleryCost(double cutleryCost) {
        this.cutleryCost = cutleryCost;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getDeliveryName() {
        // Maps a null name to "", so callers can pass the result straight into text or
        // concatenation. A name that is already empty is returned as is.
        if (deliveryName == null) {
            return "";
        }
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getDeliveryPhone() {
        // Follows the same null-to-"" rule as getDeliveryName. getDeliverPhone has no such guard
        // and can return null.
        if (deliveryPhone == null) {
            return "";
        }
        return deliveryPhone;
    }

    public void setDeliveryPhone(String deliveryPhone) {
        this.deliveryPhone = deliveryPhone;
    }

    public String getManjian() {
        return manjian;
    }

    public void setManjian(String manjian) {
        this.manjian = manjian;
    }

    public double getManjianMoney() {
        return manjianMoney;
    }

    public void setManjianMoney(double manjianMoney) {
        this.manjianMoney = manjianMoney;
    }

    public String getXinke() {
        return xinke;
    }

    public void setXinke(String xinke) {
        this.xinke = xinke;
    }

    public double getXinkeMoney() {
        return xinkeMoney;
    }

    public void setXinkeMoney(double xinkeMoney) {
        this.xinkeMoney = xinkeMoney;
    }

    public ArrayList<GoodsOrderModel> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(ArrayList<GoodsOrderModel> commodityList) {
        this.commodityList = commodityList;
    }

    public ArrayList<ManzengOrderModel> getManzengList() {
        return manzengList;
    }

    public void setManzengList(ArrayList<ManzengOrderModel> manzengList) {
        this.manzengList = manzengList;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public boolean isComment() {
        return isComment;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }

    public int getRemindStatus() {
        return remindStatus;
    }

    public void setRemindStatus(int remindStatus) {
        this.remindStatus = remindStatus;
    }

    public String getRemindDate() {
        return remindDate;
    }

    public void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }

    public String getRemindHandDate() {
        return remindHandDate;
    }

    public void setRemindHandDate(String remindHandDate) {
        this.remindHandDate = remindHandDate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobilePhone() {
        return userMobilePhone;
    }

    public void setUserMobilePhone(String userMobilePhone) {
        this.userMobilePhone = userMobilePhone;
    }

    public String getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(String orderComment) {
        this.orderComment = orderComment;
    }

    public String getDeliveryRequirements() {
        return deliveryRequirements;
    }

    public void setDeliveryRequirements(String deliveryRequirements) {
        this.deliveryRequirements = deliveryRequirements;
    }

    public int getTakeSeqNumber() {
        return takeSeqNumber;
    }

    public void setTakeSeqNumber(int takeSeqNumber) {
        this.takeSeqNumber = takeSeqNumber;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public boolean isAppointment() {
        return isAppointment;
    }

    public void setAppointment(boolean appointment) {
        isAppointment = appointment;
    }

    public String getReceiveLongitude() {
        return receiveLongitude;
    }

    public void setReceiveLongitude(String receiveLongitude) {
        this.receiveLongitude = receiveLongitude;
    }

    public String getReceiveLatitude() {
        return receiveLatitude;
    }

    public void setReceiveLatitude(String receiveLatitude) {
        this.receiveLatitude = receiveLatitude;
    }

    public String getApplyReturnDate() {
        return applyReturnDate;
    }

    public void setApplyReturnDate(String applyReturnDate) {
        this.applyReturnDate = applyReturnDate;
    }

    public String getApplyReturnReason() {
        return applyReturnReason;
    }

    public void setApplyReturnReason(String applyReturnReason) {
        this.applyReturnReason = applyReturnReason;
    }

    public String getDeliverName() {
        return deliverName;
    }

    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }

    public String getDeliverPhone() {
        return deliverPhone;
    }

    public void setDeliverPhone(String deliverPhone) {
        this.deliverPhone = deliverPhone;
    }

    public String getDistTakeOutDate() {
        return distTakeOutDate;
    }

    public void setDistTakeOutDate(String distTakeOutDate) {
        this.distTakeOutDate = distTakeOutDate;
    }

    public String getDistSendDate() {
        return distSendDate;
    }

    public void setDistSendDate(String distSendDate) {
        this.distSendDate = distSendDate;
    }

    public String getOrderFinishDate() {
        return orderFinishDate;
    }

    public void setOrderFinishDate(String orderFinishDate) {
        this.orderFinishDate = orderFinishDate;
    }

    public String getBusCancleDate() {
        return busCancleDate;
    }

    public void setBusCancleDate(String busCancleDate) {
        this.busCancleDate = busCancleDate;
    }

    public String getBusCancleReason() {
        return busCancleReason;
    }

    public void setBusCancleReason(String busCancleReason) {
        this.busCancleReason = busCancleReason;
    }

    public String getUserCancleDate() {
        return userCancleDate;
    }

    public void setUserCancleDate(String userCancleDate) {
        this.userCancleDate = userCancleDate;
    }

    public String getUserCancleReason() {
        return userCancleReason;
    }

    public void setUserCancleReason(String userCancleReason) {
        this.userCancleReason = userCancleReason;
    }

    //待支付
    public static final int UnPay = 1;
    //已下单
    public static final int Ordered = 2;
    //待派送
    public static final int WaitForDistribution = 4;
    //用户取消
    public static final int UserCancled = 8;
    //配送中
    public static final int Disting = 16;
    //商家取消
    public static final int BusCancled = 32;
    //已完成
    public static final int Finished = 64;
    //已退货
    public static final int Returned = 256;
    //商家拒绝退货
    public static final int BusRefuseReturned = 512;
    //超时
    public static final int Timeout = 1024;
    //已送达
    public static final int Sended = 2048;
    //待退货
    public static final int AwaitReturn = 128;

    //右按钮
    //再来一单：用户取消，商家取消，已退货，超时时显示
    //确认送达：已送达状态
    public String getBtnRightTitle() {
        // The title starts empty, so any status without a case, such as AwaitReturn or
        // BusRefuseReturned, leaves it "". Because the switch tests equality, a combined value
        // such as 6 (Ordered plus WaitForDistribution) also matches nothing.
        String btnRightTitle = "";
        switch (status) {
            // Ordered and WaitForDistribution reach the same 取消订单 title through separate cases.
            case WaitForDistribution:
                btnRightTitle = "取消订单";
                break;
            case Ordered:
                btnRightTitle = "取消订单";
                break;
            // These four cases fall through to a single assignment.
            case Timeout:
            case Returned:
            case UserCancled:
            case BusCancled:
                btnRightTitle = "再来一单";
                break;
            case Finished:
                // A Finished order that has already been commented on keeps the empty title, while
                // getBtn3Title still offers 再来一单 for it. With status 64 and isComment false, the
                // right title is 立即评价, the left is 申请售后 and the third is 再来一单.
                if (!isComment) {
                    btnRightTitle = "立即评价";
                }
                break;
            case Sended:
                btnRightTitle = "确认送达";
                break;
            // For UnPay, 立即支付 on the right pairs with 取消订单 from getBtnLeftTitle.
            case UnPay:
                btnRightTitle = "立即支付";
                break;
            // During Disting the contact option is on the right; for Sended, getBtnLeftTitle puts
            // it on the left instead.
            case Disting:
                btnRightTitle = "联系骑士";
                break;
            // Covers AwaitReturn, BusRefuseReturned and any unknown code, all of which leave "".
            default:
                break;

        }
        return btnRightTitle;
    }

    //左按钮“取消订单”，“催单”，“申请售后”，“联系骑士”
    //联系骑士：已送达状态
    public String getBtnLeftTitle() {
        // Only Finished, UnPay, WaitForDistribution and Sended get a left title. Ordered, Disting,
        // the cancelled, returned and timeout states all return "".
        String btnLeftTitle = "";
        switch (status) {
            case Finished:
                btnLeftTitle = "申请售后";
                break;
            case UnPay:
                btnLeftTitle = "取消订单";
                break;
            // With status 4 the left title is 催单 and the right title is 取消订单.
            case WaitForDistribution:
                btnLeftTitle = "催单";
                break;
            // With status 2048 the left title is 联系骑士 and the right title is 确认送达.
            case Sended:
                btnLeftTitle = "联系骑士";
                break;
            default:
                break;
        }
        return btnLeftTitle;
    }

    //第三个按钮“再来一单”，仅已完成时显示
    public String getBtn3Title() {
        // Only Finished yields a title.
        String btn3Title = "";
        // Uses the same equality match as the other button getters, so status 64 gives 再来一单
        // whatever isComment holds.
        switch (status) {
            case Finished:
                btn3Title = "再来一单";
                break;
            default:
                break;

        }
        return btn3Title;
    }
}
