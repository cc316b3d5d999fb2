package com.lh.baseutil.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * The system and service checks of com.dranevo.taxi.util.ServiceUtil, plus whether the app is in
 * the foreground.
 */
public class ServiceUtil extends com.dranevo.taxi.util.ServiceUtil {

    /**
     * True when one of this app's processes is the foreground process.
     */
    public static boolean isRunningForeground(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName != null && info.processName.startsWith(packageName)) {
                return true;
            }
        }
        return false;
    }
}
