/*
 * Bottom popup holding a six-cell pay-password field. When input finishes with six characters, it
 * sends the password to the caller's Handler as a Message and closes itself. Releasing a touch
 * above the layout_from box also closes it. The caller supplies the Handler and must pick out
 * message what 0x3111, reading the "pwd" string from its data.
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
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.jungly.gridpasswordview.GridPasswordView;
import com.jalberia.onemoreagain.R;

public class PopWindow_CheckPayPwd extends PopupWindow {
    private View mMenuView;// 布局
    /**
     * Receives the entered password; it is used without a null check, so it must be non-null by
     * the time input finishes.
     */
    private Handler mHandler;// 传递数据的handler
    private GridPasswordView gridpasswordview;

    public PopWindow_CheckPayPwd(Activity context, Handler handler) {
        super(context);
        //初始化值
        this.mHandler = handler;
        initValues(context);
    }

    @SuppressLint("InflateParams")
    private void initValues(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 获取自定义布局文件的视图
        mMenuView = inflater.inflate(R.layout.popview_checkpaypwd, null);
        // 支付密码框
        gridpasswordview = mMenuView.findViewById(R.id.gridpasswordview);
        gridpasswordview.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String text) {
            }

            @Override
            public void onInputFinish(String str) {
                // Shorter input sends nothing and leaves the popup open.
                if (str.length() == 6) {
                    Message msg = new Message();//发送一个消息
                    // The receiving Handler recognises the password message by this what value, so
                    // both sides must use the same constant.
                    msg.what = 0x3111;//消息标识
                    Bundle b = new Bundle();
                    b.putString("pwd", str);
                    msg.setData(b);//如果有字符串要传递，就可以使用这个
                    mHandler.sendMessage(msg);
                    // Dismissed only after the message is queued, so the caller gets the password
                    // even though the popup is closing.
                    PopWindow_CheckPayPwd.this.dismiss();
                }
            }
        });
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.mystyle);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // 触屏位置在选择框上方时隐藏弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Computed on every touch as the top edge of layout_from inside mMenuView, in the
                // same coordinates as event.getY(). For example, if layout_from starts 400 px
                // down, a release at y 250 closes the popup and one at y 500 does not.
                int height = mMenuView.findViewById(R.id.layout_from).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        PopWindow_CheckPayPwd.this.dismiss();
                    }
                }
                // Returns true for every event, so the root consumes each touch that reaches it,
                // not only the ones that close the popup.
                return true;
            }
        });
    }
}
