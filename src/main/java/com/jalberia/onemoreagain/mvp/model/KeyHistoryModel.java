/*
 * Holds one saved search keyword and its findex. It is built either from a database cursor row
 * with columns findex and fSearchKey, or from a keyword string.
 */
package com.jalberia.onemoreagain.mvp.model;

import android.database.Cursor;

/**
 * 搜索关键字历史
 */

public class KeyHistoryModel {
    private int findex;
    private String fSearchKey;

    public String getfSearchKey() {
        return fSearchKey;
    }

    public void setfSearchKey(String fSearchKey) {
        this.fSearchKey = fSearchKey;
    }

    public int getFindex() {
        return findex;
    }

    public void setFindex(int findex) {
        this.findex = findex;
    }

    /**
     * A null cursor leaves findex at 0 and fSearchKey null.
     */
    public KeyHistoryModel(Cursor cursor) {
        if(cursor!=null){
            this.findex = cursor.getInt(cursor.getColumnIndex("findex"));
            this.fSearchKey = cursor.getString(cursor.getColumnIndex("fSearchKey"));
        }
    }

    /**
     * findex is fixed at 0 for a keyword passed in directly.
     */
    public KeyHistoryModel(String fSearchKey) {
        this.fSearchKey = fSearchKey;
        this.findex = 0;
    }
}
