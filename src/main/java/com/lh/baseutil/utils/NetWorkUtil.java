/*
 * Answers two device-state questions from system services reached through the application context:
 * whether the GPS location provider is on and whether an active network is available.
 */
package com.lh.baseutil.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtil {

    /**
     * 判断gps是否开启
     */
    public static boolean isGpsOpen(Context context) {
        LocationManager lm = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // With no LocationManager the check reports GPS as open.
        if (lm == null || lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        }
        return false;
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo networkinfo = cm.getActiveNetworkInfo();
        // True only when an active network exists and reports itself available.
        return !(networkinfo == null || !networkinfo.isAvailable());
    }
}
