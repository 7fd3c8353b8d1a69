/*
 * Checks for a newer app version and tells the user the result. checkForDialog fetches and parses
 * the update JSON on a new thread and compares its versionCode with the installed one. It then
 * posts back to the main looper to show either a download dialog or a toast. Any failure in
 * fetching, parsing or reading package info ends in an error toast. The onemoreagain.updateUrl
 * system property overrides the configured address.
 */
package com.jalberia.onemoreagain.autoupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalberia.onemoreagain.utils.ConfigInfo;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 检查更新：读取更新地址的json {"versionCode":2,"versionName":"1.1","content":"...","url":"..."}，
 * 有新版本时弹框提示下载，否则提示已是最新版本
 */
public class UpdateChecker {

    public static void checkForDialog(final Context context) {
        // Bound to the main looper so the posted runnables can touch the UI, whichever thread
        // calls this.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Network and parsing run off the main thread; a body that is not a JSON
                    // object throws and lands in the catch below.
                    final JSONObject json = new JSONObject(download(
                            System.getProperty("onemoreagain.updateUrl", ConfigInfo.getUpdateUrl())));
                    final int versionCode = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0).versionCode;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // optInt gives 0 when versionCode is missing or not a number, so such
                            // a reply counts as up to date; remote 2 against installed 1 shows the
                            // dialog.
                            if (json.optInt("versionCode") > versionCode) {
                                showDialog(context, json);
                            } else {
                                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "检查更新失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    private static void showDialog(final Context context, final JSONObject json) {
        new MaterialDialog.Builder(context)
                .title("发现新版本 " + json.optString("versionName"))
                .content(json.optString("content"))
                .positiveText("立即更新")
                .negativeText("以后再说")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // ACTION_VIEW hands the download link to whatever app handles that URI.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(json.optString("url"))));
                    }
                })
                .show();
    }

    private static String download(String url) throws Exception {
        // try-with-resources closes the response; the body is returned whatever the HTTP status,
        // so a non-JSON error page shows up as a parse failure in the caller.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
