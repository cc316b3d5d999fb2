/*
 * Stand-in for the NewbieGuide log helper: android.util.Log.
 */
package com.app.hubert.guide.util;

import android.util.Log;

public class LogUtil {
    public static void e(String msg) {
        Log.e("NewbieGuide", String.valueOf(msg));
    }
}
