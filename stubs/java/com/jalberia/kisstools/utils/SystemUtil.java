// Stand-in for kisstools SystemUtil: the app's versionName and versionCode.
package com.jalberia.kisstools.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class SystemUtil {
    private static PackageInfo info(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String GetSystemVersionName(Context ctx) {
        PackageInfo info = info(ctx);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int GetSystemVersionCode(Context ctx) {
        PackageInfo info = info(ctx);
        return info == null ? 0 : info.versionCode;
    }
}
