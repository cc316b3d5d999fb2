package com.lh.baseutil.utils;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * The system helpers of com.dranevo.androidapi.util.SystemUtil, plus the application context that
 * init keeps.
 */
public class SystemUtil extends com.dranevo.androidapi.util.SystemUtil {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }
}
