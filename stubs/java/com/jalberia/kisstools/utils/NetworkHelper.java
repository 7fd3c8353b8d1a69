// Stand-in for kisstools NetworkHelper: asks ConnectivityManager whether a network is connected.
package com.jalberia.kisstools.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkHelper {
    public static boolean checkNetWorkStatus() {
        ConnectivityManager cm = (ConnectivityManager) KissTools.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
