package com.dranevo.taxi.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * Facts about the app and the device written into crash and error logs.
 */
public class CustomActivityOnCrash {

    /** The app's version name, or "Unknown". */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "Unknown" : info.versionName;
        } catch (Exception e) {
            return "Unknown";
        }
    }

    /** Manufacturer and model, e.g. "Xiaomi MI 8"; the model alone when it already names the maker. */
    public static String getDeviceModelName() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    private static String capitalize(String s) {
        if (s == null || s.isEmpty()) {
            return "";
        }
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
