/*
 * Holds one coupon with a getter and setter per field. The text getters turn a missing title or
 * tips into "" through MyApplication.ReturnStringForNull, so views need no null checks. The
 * numbers and the type are returned as stored.
 */
package com.jalberia.onemoreagain.mvp.model;

import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.onemoreagain.utils.MyApplication;

/**
 * A coupon worth amount off an order of at least minConsum. type 0 is a platform coupon, 1 a
 * merchant's; endTime is in milliseconds.
 */
public class CouponModel {
    private double amount;
    private double minConsum;
    private String title;
    private String tips;
    private long endTime;
    private int type;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getMinConsum() {
        return minConsum;
    }

    public void setMinConsum(double minConsum) {
        this.minConsum = minConsum;
    }

    public String getTitle() {
        return MyApplication.ReturnStringForNull(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return MyApplication.ReturnStringForNull(tips);
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The end day, e.g. "2024-05-01".
     */
    public String getEndTimeString() {
        // Turns the millisecond endTime into a Date and formats only the day part, so the hour and
        // minute are dropped. An endTime that was never set is 0 and is formatted like any other
        // value.
        return DateTimeUtil.format(DateTimeUtil.getDateFromMillis(endTime), "yyyy-MM-dd");
    }
}
