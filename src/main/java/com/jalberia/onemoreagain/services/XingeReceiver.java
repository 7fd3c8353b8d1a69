/*
 * Handles the push SDK's callbacks for this device. Registration and unregistration results keep
 * the current user's push token on the MyApplication singleton. Text messages and notification
 * clicks carry a JSON custom content that Gson maps to JPushMessageModel to get an order id.
 * MyApplication.isHaveMainActivity() is checked on each callback to decide whether the static
 * Activity_Main.instance may be used. With a live main screen, that screen is refreshed or asked
 * to bind the token; otherwise a click goes through the welcome screen with the raw payload.
 */
package com.jalberia.onemoreagain.services;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.jalberia.kisstools.utils.JSONUtil;
import com.jalberia.onemoreagain.activity.Activity_BillDetail_TakeOut;
import com.jalberia.onemoreagain.activity.Activity_Main;
import com.jalberia.onemoreagain.activity.Activity_Welcome;
import com.jalberia.onemoreagain.mvp.model.JPushMessageModel;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONObject;

/**
 * 信鸽推送的广播
 */
public class XingeReceiver extends XGPushBaseReceiver {
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult xgPushRegisterResult) {
        if (context == null || xgPushRegisterResult == null) {
            return;
        }
        // Zero is the only code treated as success. The token is saved on the current user first,
        // and only then is the main screen's autoBeindXinge triggered.
        if (errorCode == 0) {
            System.out.println("信鸽 注册成功" + " getToken=" + xgPushRegisterResult.getToken());
            MyApplication.getInstance()
                    .getCurrentUser()
                    .setXingeToken(xgPushRegisterResult.getToken());

            // This check comes before touching Activity_Main.instance, a static field that is read
            // only when the application reports the main activity as present.
            if (MyApplication.getInstance().isHaveMainActivity()) {
                Activity_Main.instance.autoBeindXinge();
            }
        } else {
            System.out.println(xgPushRegisterResult + "信鸽 注册失败" + "错误码：" + errorCode);
        }
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        if (errorCode == 0) {
            System.out.println("信鸽 反注册成功");
            // Unregistering blanks the stored token to an empty string rather than null.
            MyApplication.getInstance()
                    .getCurrentUser()
                    .setXingeToken("");
        } else {
            System.out.println("信鸽 反注册失败" + errorCode);
        }
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tag) {
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tag) {
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        if (context == null || xgPushTextMessage == null) {
            return;
        }
        System.out.println("信鸽 收到消息:" + xgPushTextMessage.toString() + ":"
                + xgPushTextMessage.getCustomContent());

        String customContent = xgPushTextMessage.getCustomContent();
        // Without a main activity the message is only logged; nothing is refreshed or stored.
        if (MyApplication.getInstance().isHaveMainActivity()) {
            // The payload is parsed to a JSONObject and then written back to a string for Gson, so
            // a payload for which JSONUtil returns null is dropped before mapping.
            JSONObject jsonObject = JSONUtil.parseObject(customContent);
            if (jsonObject != null) {
                Gson gson = new Gson();
                JPushMessageModel model = gson.fromJson(jsonObject.toString(), JPushMessageModel.class);
                // An empty orderId skips the refresh; a value such as "1024" is parsed to 1024L
                // and handed to the main screen's reFlashBillDetail.
                if (model != null && model.getOrderId().length() > 0) {
                    Activity_Main.instance.reFlashBillDetail(Long.parseLong(model.getOrderId()));
                }
            }
        }
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {
        // cancelAll removes every notification this app has posted, not only the clicked one, and
        // it runs for both click and clear callbacks.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        if (context == null || xgPushClickedResult == null) {
            return;
        }
        // 0: 通知被点击
        if (xgPushClickedResult.getActionType() == 0L) {
            System.out.println("信鸽 点击了消息 :" + xgPushClickedResult);

            String EXTRAString = xgPushClickedResult.getCustomContent();
            System.out.println("EXTRAString=" + EXTRAString);

            // Cold path: the welcome screen gets the unparsed custom content under the key
            // extraString and must handle it itself.
            if (!MyApplication.getInstance()
                    .isHaveMainActivity()) {
                Intent intent = new Intent(context, Activity_Welcome.class);
                Bundle bundle = new Bundle();
                bundle.putString("extraString", EXTRAString);
                intent.putExtras(bundle);
                // FLAG_ACTIVITY_NEW_TASK is set here and on the detail intent because the
                // receiver's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                JSONObject jsonObject = JSONUtil.parseObject(EXTRAString);
                if (jsonObject != null) {
                    Gson gson = new Gson();
                    JPushMessageModel model = gson.fromJson(jsonObject.toString(), JPushMessageModel.class);
                    // Same orderId rule as in onTextMessage; when it holds, the take-out bill
                    // detail screen opens with the id passed as a long under the key orderId.
                    if (model != null && model.getOrderId().length() > 0) {
                        Intent intent = new Intent(context, Activity_BillDetail_TakeOut.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("orderId", Long.parseLong(model.getOrderId()));
                        intent.putExtras(bundle);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }
        } else if (xgPushClickedResult.getActionType() == 2L) {
            // 2: 通知被清除
            System.out.println("信鸽 通知被清除 :" + xgPushClickedResult);
        }
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {
    }
}
