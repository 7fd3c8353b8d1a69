/*
 * Holds one review as shown from the shop side. It has the same fields as EvaluateModel, except
 * that it has no shop head image and keeps the delivery score as a float. The user head image URL
 * passes through MyApplication.ReturnStringForNull when read. Every other accessor stores or
 * returns its field unchanged, and the two lists start as empty ArrayLists.
 */
package com.jalberia.onemoreagain.mvp.model;

import com.jalberia.onemoreagain.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

//评价实体类 商家评价评论
public class EvaluateTraderModel {
    private long orderId;//订单Id
    private String userName;//用户名	字符串
    private String userHeadImageUrl;//用户头像	字符串
    private String appraiseDate;//评价日期	字符串
    /**
     * The scores are stored as given; no range is enforced, and score is not derived from the
     * sub-scores.
     */
    private float score;//总评价分数	小数
    private float shopTasteScore;//商家口味评价分数	小数
    private float shopPackScore;//商家包装评价分数	小数
    private String content;//评价内容	字符串
    private String replyContent;//回复评论   字符串
    private String replyDate ;//回复时间
    /**
     * Set independently of replyContent and replyDate, so callers must keep the flag consistent
     * with them.
     */
    private boolean haveReply; //商家是否已回复
    private String shopName;//店铺名称	字符串
    /**
     * A float, so a delivery score such as 4.5 is kept, unlike the int field in EvaluateModel.
     */
    private float distScore;//派送评分	小数
    private String distContent;//派送评价	字符串
    /**
     * Both lists start empty, so getPhotoUrlList and getComList return non-null unless a setter
     * stores null. The getters return the live lists, not copies.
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
        // Passes the stored value through MyApplication.ReturnStringForNull rather than returning
        // it directly, unlike the other getters in this class.
        return MyApplication.ReturnStringForNull(userHeadImageUrl);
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

    public List<String> getPhotoUrlList() {
        return photoUrlList;
    }

    public void setPhotoUrlList(List<String> photoUrlList) {
        // Stores the caller's list reference as is, so a null argument makes the matching getter
        // return null.
        this.photoUrlList = photoUrlList;
    }

    public List<EvaluateGoodsModel> getComList() {
        return comList;
    }

    public void setComList(List<EvaluateGoodsModel> comList) {
        this.comList = comList;
    }
}
