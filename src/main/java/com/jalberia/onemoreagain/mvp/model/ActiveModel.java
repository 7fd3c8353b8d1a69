/*
 * Holds one activity record tied to a merchant. String getters pass their fields through
 * MyApplication.ReturnStringForNull, and getKindName turns the numeric kind into a short display
 * label.
 */
package com.jalberia.onemoreagain.mvp.model;

import com.jalberia.onemoreagain.utils.MyApplication;

public class ActiveModel {
    private long activityId;
    private long merchantId;
    /**
     * Drives getKindName; see that method for the values it recognises.
     */
    private int kind;
    private String title;
    private String coverResUrl;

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
        return MyApplication.ReturnStringForNull(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverResUrl() {
        return MyApplication.ReturnStringForNull(coverResUrl);
    }

    public void setCoverResUrl(String coverResUrl) {
        this.coverResUrl = coverResUrl;
    }

    /**
     * Only kinds 1, 2, 5 and 6 have labels. Any other value returns an empty string, including the
     * default 0 of a kind that was never set, so 3 or 4 show nothing.
     */
    public String getKindName(){
        if (kind == 1){
            return "减";
        }else if (kind == 2){
            return "赠";
        }else if (kind == 5){
            return "新";
        }else if (kind == 6){
            return "特价";
        }
        return "";
    }
}
