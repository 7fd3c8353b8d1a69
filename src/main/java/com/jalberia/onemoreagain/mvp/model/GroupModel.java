package com.jalberia.onemoreagain.mvp.model;

import java.util.ArrayList;

/**
 * One page of a list (data) with the count of all rows (total). The title names a group when the
 * client shows several lists in one view.
 */
public class GroupModel<T> {
    private int total;
    private ArrayList<T> data = new ArrayList<>();
    private String title = "";

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Never null, so rows can be added right after construction.
     */
    public ArrayList<T> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setData(ArrayList<T> data) {
        this.data = data;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
