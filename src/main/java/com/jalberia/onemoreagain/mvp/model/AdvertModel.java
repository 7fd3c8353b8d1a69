package com.jalberia.onemoreagain.mvp.model;

import com.jalberia.onemoreagain.utils.MyApplication;

/**
 * A banner of the home tab: its picture and the page a tap opens (empty means no link).
 */
public class AdvertModel {
    private String coverUrl;
    private String linkUrl;

    public String getCoverUrl() {
        return MyApplication.ReturnStringForNull(coverUrl);
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getLinkUrl() {
        return MyApplication.ReturnStringForNull(linkUrl);
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
