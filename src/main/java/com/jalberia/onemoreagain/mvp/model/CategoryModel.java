package com.jalberia.onemoreagain.mvp.model;

import com.jalberia.onemoreagain.utils.MyApplication;

/**
 * A goods category of a merchant. Goods belong to it by categoryId; isSel marks the category
 * chosen in the left menu.
 */
public class CategoryModel {
    private long categoryId;
    private String name;
    private boolean isSel;

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return MyApplication.ReturnStringForNull(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }
}
