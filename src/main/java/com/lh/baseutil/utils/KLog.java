/*
 * Thin switchable front to android.util.Log. Each level has a tag overload and a one-argument form
 * that logs under "KLog", and String.valueOf turns every message into text, so null logs as
 * "null".
 */
package com.lh.baseutil.utils;

import android.util.Log;

/**
 * Log wrapper of the http layer; a single argument is logged under the default tag.
 */
public class KLog {
    private static final String DEFAULT_TAG = "KLog";
    /**
     * Logging stays on until init(false); the flag is shared by all callers.
     */
    private static boolean isShowLog = true;

    public static void init(boolean showLog) {
        isShowLog = showLog;
    }

    public static void d(Object msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, Object msg) {
        if (isShowLog) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(Object msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, Object msg) {
        if (isShowLog) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, Object msg) {
        if (isShowLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
