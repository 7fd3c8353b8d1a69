/*
 * Holds one order review: the reviewer's scores and text, the merchant's reply with its date, and
 * a separate rating for delivery. All fields are set only through setters, with no validation and
 * no derived values. Scores are floats, so fractional ratings pass through unchanged. Dates are
 * kept as strings and are never parsed here.
 */
package com.jalberia.onemoreagain.mvp.model;

/**
 * 订单评价model
 */

public class OrderCommentModel {
    private long orderId;//订单主键
    private long appraiserId;//评价人主键
    private String appraiseDate;//评价时间
    /**
     * This score is a field of its own and is not computed from shopTasteScore, shopPackScore or
     * distScore.
     */
    private float score;//总分
    private float shopTasteScore;//美味分
    private float shopPackScore;//包装分
    private String content;//评价内容

    private long merchantId;//商家id
    private String replyContent;//店铺回复内容
    private String replyDate;//店铺回复时间
    /**
     * This flag is stored on its own. Nothing ties it to replyContent or replyDate, so setting a
     * reply does not set the flag.
     */
    private boolean haveReply;//店铺是否已回复
    /**
     * distScore and distContent form a second rating that is kept apart from the shop scores.
     */
    private float distScore;//配送员得分
    private String distContent;//对配送员的评价

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getAppraiserId() {
        return appraiserId;
    }

    public void setAppraiserId(long appraiserId) {
        this.appraiserId = appraiserId;
    }

    public String getAppraiseDate() {
        return appraiseDate;
    }

    public void setAppraiseDate(String appraiseDate) {
        this.appraiseDate = appraiseDate;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyDate() {
        return replyDate;
    }

    public void setReplyDate(String replyDate) {
        this.replyDate = replyDate;
    }

    public boolean isHaveReply() {
        return haveReply;
    }

    public void setHaveReply(boolean haveReply) {
        this.haveReply = haveReply;
    }

    public float getDistScore() {
        return distScore;
    }

    public void setDistScore(float distScore) {
        this.distScore = distScore;
    }

    public String getDistContent() {
        return distContent;
    }

    public void setDistContent(String distContent) {
        this.distContent = distContent;
    }
}
