/*
 * Shows a bottom popup for choosing how to pay and reports the choice to the caller's Handler as a
 * message code. The constructor keeps the handler and builds the view at once. Four buttons share
 * one click handler, including a balance button that is looked up only by id. Each click sends one
 * message with no data and dismisses the window, while a release above the button panel dismisses
 * it without sending anything.
 */
package com.jalberia.onemoreagain.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.jalberia.onemoreagain.R;

public class PopWindow_PayTypeSelect extends PopupWindow implements View.OnClickListener {
    private Button btnAlipay, btnWxpay, btnCancel;
    private View mMenuView;
    private Handler mHandler;

    public PopWindow_PayTypeSelect(Activity context, Handler handler) {
        super(context);
        mHandler = handler;

        initValues(context);
    }

    // 说明：先初始化相关值，再进行初始化
    @SuppressLint("InflateParams")
    private void initValues(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popview_paytypeselect, null);
        btnAlipay = mMenuView.findViewById(R.id.btn_alipay);
        btnWxpay = mMenuView.findViewById(R.id.btn_wxpay);
        btnCancel = mMenuView.findViewById(R.id.btn_cancel);

        // 设置self为按钮的监听器
        btnAlipay.setOnClickListener(this);
        btnWxpay.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // The balance button is not kept in a field; only its listener is needed, because onClick
        // tells the buttons apart by view id.
        mMenuView.findViewById(R.id.btn_balancepay).setOnClickListener(this);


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

                // The touch y is relative to the root view. A release with y smaller than the
                // panel's top dismisses the popup, say 200 against a top of 480. True is returned,
                // so the root consumes all touches it receives.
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
        // A fresh Message with no Bundle, so the handler tells the choices apart only by what.
        Message ms = new Message();
        switch (v.getId()) {
            case R.id.btn_alipay:
                ms.what = 0x2112;
                break;
            case R.id.btn_wxpay:
                ms.what = 0x2113;
                break;
            case R.id.btn_balancepay:
                ms.what = 0x2111;
                break;
            // Cancel and any other view map to 0x2110, so the handler always receives exactly one
            // of four codes. The window closes in every case.
            default:
                ms.what = 0x2110;
                break;
        }
        mHandler.sendMessage(ms);
        // 销毁弹出框
        dismiss();
    }

}
