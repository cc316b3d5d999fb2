/*
 * Stand-in for the Umeng analytics agent: accepts and records only. Each call is written to the
 * log; nothing is sent anywhere.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private static void record(String what) {
        Log.d(TAG, what);
    }

    public static void onEvent(Context context, String eventId) {
        record("event " + eventId);
    }

    public static void onPageStart(String page) {
        record("pageStart " + page);
    }

    public static void onPageEnd(String page) {
        record("pageEnd " + page);
    }

    public static void onResume(Context context) {
        record("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        record("pause " + context.getClass().getSimpleName());
    }

    public static void reportError(Context context, Throwable error) {
        record("error " + error);
    }
}
