// Stand-in for kisstools DeviceUtil: display sizes, dp conversion, soft keyboard and GPS state.
package com.jalberia.kisstools.utils;

import android.content.Context;
import android.location.LocationManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class DeviceUtil {
    private static DisplayMetrics metrics() {
        return KissTools.context().getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getWidth_px() {
        return metrics().widthPixels;
    }

    public static int getHeight_px() {
        return metrics().heightPixels;
    }

    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) KissTools.context().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public static boolean isGPSOpen() {
        LocationManager lm = (LocationManager) KissTools.context().getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
