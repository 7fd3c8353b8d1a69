/*
 * Shows a bottom popup with two choice buttons and a cancel button, and reports the tap to the
 * caller through a Handler. The constructor stores the handler and a type code, then builds the
 * view. The type code picks the two button labels and is sent back in every message, so one
 * handler can serve several of these popups. Each tap sends one message and then closes the
 * window.
 */
package com.jalberia.onemoreagain.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.jalberia.onemoreagain.R;

public class PopWindow_FromType extends PopupWindow implements View.OnClickListener {
    private Button btnFrom1, btnFrom2, btnCancel;
    private View mMenuView;
    private Handler mHandler;
    /**
     * Type code: 1 labels the buttons album and camera, and 2 labels them for changing a password
     * by old password or by phone code. Any other value keeps the labels from the layout.
     */
    private int mType;

    public PopWindow_FromType(Activity context, Handler handler, int type) {
        super(context);
        mHandler = handler;
        mType = type;
        initValues(context);
    }

    // 说明：先初始化相关值，再进行初始化
    @SuppressLint("InflateParams")
    private void initValues(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popview_fromtype, null);
        btnFrom1 = mMenuView.findViewById(R.id.btn_from1);
        btnFrom2 = mMenuView.findViewById(R.id.btn_from2);
        btnCancel = mMenuView.findViewById(R.id.btn_cancel);

        // 设置self为按钮的监听器
        btnFrom1.setOnClickListener(this);
        btnFrom2.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        if (mType == 1) {
            btnFrom1.setText("相册");
            btnFrom2.setText("拍照");
        } else if (mType == 2) {
            btnFrom1.setText("通过旧密码修改");
            btnFrom2.setText("通过手机验证码修改");
        }

        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.mystyle);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);

        // 点击弹出框上方的空白处时关闭弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Coordinates are relative to the root view. A release above the top edge of the
                // button panel closes the popup, for example at y=300 when the panel starts at
                // 500. Returning true consumes every touch that reaches the root.
                int height = mMenuView.findViewById(R.id.layout_from).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    // 实现onClick方法
    public void onClick(View v) {
        Message ms = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("type", mType);
        ms.setData(bundle);
        // Cancel falls through to default and leaves what at 0, so the handler still receives a
        // message, with what 0 and the type in its data.
        switch (v.getId()) {
            case R.id.btn_from1:
                ms.what = 0x1111;
                break;
            case R.id.btn_from2:
                ms.what = 0x1112;
                break;
            default:
                break;
        }
        mHandler.sendMessage(ms);
        // 销毁弹出框
        dismiss();
    }

}
