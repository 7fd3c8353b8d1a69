package com.jalberia.onemoreagain.mvp.model;

import com.jalberia.onemoreagain.utils.MyApplication;

/**
 * A row of the employ list of the second tab: its title and its content.
 */
public class EmployModel {
    private String title;
    private String content;

    public String getTitle() {
        return MyApplication.ReturnStringForNull(title);
    }

    public String getContent() {
        return MyApplication.ReturnStringForNull(content);
    }
}
