// Stand-in for Tencent XG push's XGPushClickedResult: a notification clicked (action type 0) or
// cleared (2), with its custom JSON.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    /**
     * Title and content have no getters in this stub, unlike XG's getTitle() and getContent().
     */
    private final String title;
    private final String content;
    private final String customContent;
    private final long actionType;

    XGPushClickedResult(String title, String content, String customContent, long actionType) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.actionType = actionType;
    }

    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [title=" + title + ", content=" + content + ", customContent=" + customContent
                + ", actionType=" + actionType + "]";
    }
}
