/*
 * Holds the details of one errand order: the sender's and receiver's contacts and addresses,
 * timing, payment, status, and the assigned horseman with a phone number. Every String getter
 * routes its field through MyApplication.ReturnStringForNull, whereas setters store whatever they
 * receive. Numeric fields come back as raw values, and unset ones read as 0.
 */
package com.jalberia.onemoreagain.mvp.model;

import com.jalberia.onemoreagain.utils.MyApplication;

public class BillDetailErrandModel {
    /**
     * A primitive long, so an order that was never given an id reads as 0 rather than null.
     */
    private long orderId;
    private String senderName;
    private String senderMobilePhone;
    private String senderAddress;
    private String receiveName;
    private String receiveMobilePhone;
    private String receiveAddress;
    /**
     * Kept as a String, like orderDate, so this class does no parsing or time-zone handling.
     */
    private String appointmentTime;
    private String remark;
    /**
     * paySource and payMethod are separate strings, each with its own getter, and neither is
     * checked against a fixed set of values here.
     */
    private String paySource;
    private String payMethod;
    /**
     * This display text is kept apart from the numeric status field, and nothing in this class
     * keeps the two consistent; setting one leaves the other unchanged.
     */
    private String statusLabel;
    /**
     * A double amount, copied as is by its getter and setter, with no rounding or currency
     * scaling.
     */
    private double payMoney;
    private int status;
    private String orderDate;
    private String distRequirements;
    /**
     * horseman and horsemanPhone are plain strings set separately, so either may be present
     * without the other.
     */
    private String horseman;
    private String horsemanPhone;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getSenderName() {
        return MyApplication.ReturnStringForNull(senderName);
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderMobilePhone() {
        return MyApplication.ReturnStringForNull(senderMobilePhone);
    }

    public void setSenderMobilePhone(String senderMobilePhone) {
        this.senderMobilePhone = senderMobilePhone;
    }

    public String getSenderAddress() {
        return MyApplication.ReturnStringForNull(senderAddress);
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public String getReceiveName() {
        return MyApplication.ReturnStringForNull(receiveName);
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceiveMobilePhone() {
        return MyApplication.ReturnStringForNull(receiveMobilePhone);
    }

    public void setReceiveMobilePhone(String receiveMobilePhone) {
        this.receiveMobilePhone = receiveMobilePhone;
    }

    public String getReceiveAddress() {
        return MyApplication.ReturnStringForNull(receiveAddress);
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getRemark() {
        return MyApplication.ReturnStringForNull(remark);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAppointmentTime() {
        return MyApplication.ReturnStringForNull(appointmentTime);
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getDistRequirements() {
        return MyApplication.ReturnStringForNull(distRequirements);
    }

    public void setDistRequirements(String distRequirements) {
        this.distRequirements = distRequirements;
    }

    public String getPayMethod() {
        return MyApplication.ReturnStringForNull(payMethod);
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Returns the stored amount without formatting; callers decide how many decimal places to
     * show.
     */
    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusLabel() {
        return MyApplication.ReturnStringForNull(statusLabel);
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getOrderDate() {
        return MyApplication.ReturnStringForNull(orderDate);
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getHorseman() {
        return MyApplication.ReturnStringForNull(horseman);
    }

    public void setHorseman(String horseman) {
        this.horseman = horseman;
    }

    /**
     * Like every String getter here, returns the field through MyApplication.ReturnStringForNull
     * rather than the raw value stored by setHorsemanPhone.
     */
    public String getHorsemanPhone() {
        return MyApplication.ReturnStringForNull(horsemanPhone);
    }

    public void setHorsemanPhone(String horsemanPhone) {
        this.horsemanPhone = horsemanPhone;
    }

    public String getPaySource() {
        return MyApplication.ReturnStringForNull(paySource);
    }

    public void setPaySource(String paySource) {
        this.paySource = paySource;
    }
}
