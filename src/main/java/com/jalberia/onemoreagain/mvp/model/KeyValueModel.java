/*
 * Holds the data of one list row. The constructor that is used decides type, and the adapter reads
 * type to pick the layout. The icon Drawable can only be given through the three-argument
 * constructor, because it has no setter.
 */
package com.jalberia.onemoreagain.mvp.model;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * One row of a key/value list. type picks the row layout of the adapter showing it: the
 * constructors give 0 for key and value, 1 with an icon, 2 with a head image. showRight is the
 * row's tick or arrow, and tag, tag2 and tag3 carry extra texts (they start as "", never null).
 */
public class KeyValueModel {
    private String key;
    private String value;
    private String tag = "";
    private String tag2 = "";
    private String tag3 = "";
    private int type;
    private boolean showRight;
    private String imgUrl;
    private Drawable imgDrawable;
    /**
     * Starts empty, so callers can add image URLs without creating the list first.
     */
    private ArrayList<String> imglist = new ArrayList<>();

    /**
     * Leaves key and value null and type 0.
     */
    public KeyValueModel() {
    }

    /**
     * Only the key is set, so value stays null and type stays 0.
     */
    public KeyValueModel(String key) {
        this.key = key;
    }

    public KeyValueModel(String key, String value) {
        this.key = key;
        this.value = value;
        this.type = 0;
    }

    /**
     * type stays 0 and value stays null, so the row shows the key with a tick or an arrow.
     */
    public KeyValueModel(String key, boolean showRight) {
        this.key = key;
        this.showRight = showRight;
    }

    public KeyValueModel(String key, String value, Drawable imgDrawable) {
        this.key = key;
        this.value = value;
        this.imgDrawable = imgDrawable;
        this.type = 1;
    }

    /**
     * imgUrl is a text address, unlike the icon, which is a Drawable object.
     */
    public KeyValueModel(String key, String value, String imgUrl, boolean showRight) {
        this.key = key;
        this.value = value;
        this.imgUrl = imgUrl;
        this.showRight = showRight;
        this.type = 2;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag2() {
        return tag2;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public String getTag3() {
        return tag3;
    }

    public void setTag3(String tag3) {
        this.tag3 = tag3;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getShowRight() {
        return showRight;
    }

    public void setShowRight(boolean showRight) {
        this.showRight = showRight;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Drawable getImgDrawable() {
        return imgDrawable;
    }

    /**
     * Returns the list itself, so changes the caller makes show in this row. setImglist can
     * replace it with null.
     */
    public ArrayList<String> getImglist() {
        return imglist;
    }

    public void setImglist(ArrayList<String> imglist) {
        this.imglist = imglist;
    }
}
