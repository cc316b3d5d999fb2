/*
 * Shows toasts from any thread. The public methods take text or a string resource and use the
 * context held by Utils or the caller's. show then runs the toast directly on the main thread or
 * posts it there, cancelling the previous one first.
 */
package com.lh.baseutil.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts on the application context (see Utils.init); may be called from any thread.
 */
public class ToastUtils {
    /**
     * Main-looper handler that moves toasts requested on other threads onto the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Last toast shown, cancelled before a new one appears; it is read and written only inside the
     * main-thread runnable.
     */
    private static Toast toast;

    public static void showShort(CharSequence text) {
        show(Utils.getContext(), text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        // Utils.getContext throws when Utils.init has not run, so these methods need application
        // start-up done.
        Context context = Utils.getContext();
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(Utils.getContext(), text, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        Context context = Utils.getContext();
        show(context, context.getString(resId), Toast.LENGTH_LONG);
    }

    /**
     * A short toast on the given context.
     */
    public static void s(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * Empty text shows nothing; a new toast replaces the one still showing.
     */
    private static void show(final Context context, final CharSequence text, final int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Runnable showIt = new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                // The application context keeps the toast from holding an activity.
                toast = Toast.makeText(context.getApplicationContext(), text, duration);
                toast.show();
            }
        };
        // On the main thread the toast shows at once; from any other thread it is posted and
        // appears later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showIt.run();
        } else {
            HANDLER.post(showIt);
        }
    }
}
