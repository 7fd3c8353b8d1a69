// Stand-in for Tencent XG push's XGPushBaseReceiver: a BroadcastReceiver that turns the push
// broadcasts below into its callbacks. Declare the subclass in the manifest with an intent-filter
// holding both actions. XGPushManager sends the FEEDBACK ones for (un)registration; a message, a
// shown notification or a click is delivered by sending the broadcast yourself (to the app's package).
//
//   action com.tencent.android.tpush.action.PUSH_MESSAGE       -> onTextMessage
//       extras: "title", "content", "custom_content" (String; custom_content is the app's JSON)
//   action com.tencent.android.tpush.action.FEEDBACK, extra "feedback_type" (String) is one of
//       "register"    extras "error_code" (int, 0 = success), "token" (String) -> onRegisterResult
//       "unregister"  extras "error_code"                                     -> onUnregisterResult
//       "set_tag"     extras "error_code", "tag" (String)                     -> onSetTagResult
//       "delete_tag"  extras "error_code", "tag"                              -> onDeleteTagResult
//       "clicked"     extras "title", "content", "custom_content", "action_type" (long or int:
//                     0 = notification clicked, 2 = cleared)                  -> onNotifactionClickedResult
//       "showed"      extras "title", "content", "custom_content"             -> onNotifactionShowedResult
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tag);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tag);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String custom = intent.getStringExtra("custom_content");
        int errorCode = intent.getIntExtra("error_code", 0);
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(title, content, custom));
            return;
        }
        if (!ACTION_FEEDBACK.equals(intent.getAction()) || intent.getStringExtra("feedback_type") == null) {
            return;
        }
        switch (intent.getStringExtra("feedback_type")) {
            case "register":
                onRegisterResult(context, errorCode, new XGPushRegisterResult(intent.getStringExtra("token")));
                break;
            case "unregister":
                onUnregisterResult(context, errorCode);
                break;
            case "set_tag":
                onSetTagResult(context, errorCode, intent.getStringExtra("tag"));
                break;
            case "delete_tag":
                onDeleteTagResult(context, errorCode, intent.getStringExtra("tag"));
                break;
            case "clicked":
                Object type = intent.getExtras().get("action_type");
                long actionType = type instanceof Number ? ((Number) type).longValue() : 0L;
                onNotifactionClickedResult(context, new XGPushClickedResult(title, content, custom, actionType));
                break;
            case "showed":
                onNotifactionShowedResult(context, new XGPushShowedResult(title, content, custom));
                break;
        }
    }
}
