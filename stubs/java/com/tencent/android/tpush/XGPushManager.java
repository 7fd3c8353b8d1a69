// Stand-in for Tencent XG push's XGPushManager: registration hands out this device's token (made
// once and kept in the "xg_push" preferences until unregistration) through a FEEDBACK broadcast to
// the app's own package, which its XGPushBaseReceiver turns into onRegisterResult; unregistration
// drops the token and answers onUnregisterResult. The protocol is described in XGPushBaseReceiver.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushManager {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("xg_push", Context.MODE_PRIVATE);
    }

    public static void registerPush(Context context) {
        String token = prefs(context).getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString("token", token).apply();
        }
        send(context, feedback("register").putExtra("token", token));
    }

    public static void unregisterPush(Context context) {
        prefs(context).edit().remove("token").apply();
        send(context, feedback("unregister"));
    }

    private static Intent feedback(String type) {
        return new Intent(XGPushBaseReceiver.ACTION_FEEDBACK)
                .putExtra("feedback_type", type)
                .putExtra("error_code", 0);
    }

    private static void send(Context context, Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
