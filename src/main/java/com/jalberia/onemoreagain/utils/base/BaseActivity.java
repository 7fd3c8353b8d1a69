/*
 * Gives every screen a reference to itself in mActivity, and binds ButterKnife views right after
 * the layout is set.
 */
package com.jalberia.onemoreagain.utils.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Activity基类：setContentView之后绑定ButterKnife，提供toastShow
 */
public class BaseActivity extends AppCompatActivity {
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null until onCreate runs.
        mActivity = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Must follow super.setContentView, because the views exist only once the layout is
        // inflated. The setContentView(View) overloads are not overridden and do not bind.
        ButterKnife.bind(this);
    }

    public void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
