package com.jalberia.onemoreagain.mvp.model;

import com.jalberia.onemoreagain.utils.MyApplication;

/**
 * A notice of the message centre. orderId > 0 links it to that order; msgDateString is the time
 * as the server gives it ("yyyy-MM-dd HH:mm:ss").
 */
public class MessageModel {
    private String title;
    private String content;
    private String msgDateString;
    private long orderId;

    public String getTitle() {
        return MyApplication.ReturnStringForNull(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return MyApplication.ReturnStringForNull(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsgDateString() {
        return MyApplication.ReturnStringForNull(msgDateString);
    }

    public void setMsgDateString(String msgDateString) {
        this.msgDateString = msgDateString;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
