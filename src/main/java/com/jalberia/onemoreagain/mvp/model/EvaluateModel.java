/*
 * Holds one review of an order: user and shop details, several scores, the review text, an
 * optional shop reply, photo URLs and the products rated. Every accessor stores or returns its
 * field unchanged. The two lists start as empty ArrayLists, so a fresh instance never hands back
 * null for them.
 */
package com.jalberia.onemoreagain.mvp.model;

import java.util.ArrayList;
import java.util.List;

//评价实体类
public class EvaluateModel {
    private long orderId;//订单Id
    private String userName;//用户名	字符串
    private String userHeadImageUrl;//用户头像	字符串
    private String appraiseDate;//评价日期	字符串
    /**
     * The float scores and the int distScore are stored as given. No range is enforced, and score
     * is not computed from the taste and pack sub-scores.
     */
    private float score;//总评价分数	小数
    private float shopTasteScore;//商家口味评价分数	小数
    private float shopPackScore;//商家包装评价分数	小数
    private String content;//评价内容	字符串
    private String replyContent;//回复评论   字符串
    private String replyDate ;//回复时间
    /**
     * A flag of its own: nothing here sets it from replyContent or replyDate, so callers must set
     * them together for them to agree.
     */
    private boolean haveReply; //商家是否已回复
    private String shopName;//店铺名称	字符串
    private String shopHeadImageUrl;//店铺头像	字符串
    /**
     * An int here, while EvaluateTraderModel keeps the delivery score as a float, so a value such
     * as 4.5 cannot be held in this field.
     */
    private int distScore;//派送评分	整型
    private String distContent;//派送评价	字符串
    /**
     * Both lists start empty, so their getters return a non-null list until a setter passes null.
     */
    private List<String> photoUrlList = new ArrayList<>();//评价图片路径集合	数组
    private List<EvaluateGoodsModel> comList = new ArrayList<>();//商品集合	数组

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadImageUrl() {
        return userHeadImageUrl;
    }

    public void setUserHeadImageUrl(String userHeadImageUrl) {
        this.userHeadImageUrl = userHeadImageUrl;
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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopHeadImageUrl() {
        return shopHeadImageUrl;
    }

    public void setShopHeadImageUrl(String shopHeadImageUrl) {
        this.shopHeadImageUrl = shopHeadImageUrl;
    }

    public int getDistScore() {
        return distScore;
    }

    public void setDistScore(int distScore) {
        this.distScore = distScore;
    }

    public String getDistContent() {
        return distContent;
    }

    public void setDistContent(String distContent) {
        this.distContent = distContent;
    }

    public List<String> getPhotoUrlList() {
        // Returns the live list rather than a copy, so items a caller adds appear in this model.
        return photoUrlList;
    }

    public void setPhotoUrlList(List<String> photoUrlList) {
        // Replaces the list reference, so later changes to the list passed in also show here;
        // passing null makes the getter return null.
        this.photoUrlList = photoUrlList;
    }

    public List<EvaluateGoodsModel> getComList() {
        return comList;
    }

    public void setComList(List<EvaluateGoodsModel> comList) {
        // Like setPhotoUrlList, stores the reference as given, with no copy and no null check.
        this.comList = comList;
    }
}
