package com.jalberia.onemoreagain.mvp.model;

/**
 * An uploaded file; its id is sent on as text (headImageResId).
 */
public class ResourceModel {
    private String resourceId;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
