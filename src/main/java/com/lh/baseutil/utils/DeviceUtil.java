package com.lh.baseutil.utils;

import android.os.Build;

/**
 * The window metrics of com.dranevo.taxi.baselib.util.DeviceUtil, plus the device's user agent.
 */
public class DeviceUtil extends com.dranevo.taxi.baselib.util.DeviceUtil {

    /**
     * "brand model (Android release)", e.g. "google Pixel 7 (Android 14)".
     */
    public static String getDeviceUa() {
        return Build.BRAND + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")";
    }
}
