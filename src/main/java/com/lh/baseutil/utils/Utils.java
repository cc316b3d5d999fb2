package com.lh.baseutil.utils;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the application context for code that has none of its own. BaseApplication calls init.
 */
public final class Utils {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context != null) {
            return context;
        }
        throw new NullPointerException("should be initialized in application");
    }
}
