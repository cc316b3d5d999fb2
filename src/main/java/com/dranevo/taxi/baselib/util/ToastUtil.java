/*
 * Holds at most one toast in a static field. Every show cancels the previous toast before making
 * the next one, and all toast work goes through runOnMain to the main looper.
 */
package com.dranevo.taxi.baselib.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * One toast at a time: a new text replaces the one on screen. Safe to call from any thread.
 */
public class ToastUtil {
    private static Toast toast;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(Context context, String msg) {
        show(context, msg, Gravity.NO_GRAVITY);
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId), Gravity.NO_GRAVITY);
        }
    }

    /** Shows the text near the top of the screen. */
    public static void showTopToast(Context context, String msg) {
        show(context, msg, Gravity.TOP);
    }

    public static void cancelToast() {
        runOnMain(() -> {
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
        });
    }

    private static void show(Context context, String msg, int gravity) {
        // A null context or empty text shows nothing and leaves any current toast on screen.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context keeps the static toast from holding on to an activity.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        runOnMain(() -> {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(app, msg, Toast.LENGTH_SHORT);
            // Only showTopToast passes a gravity. Its toast is centred horizontally, 200 pixels
            // down from the top.
            if (gravity != Gravity.NO_GRAVITY) {
                toast.setGravity(gravity | Gravity.CENTER_HORIZONTAL, 0, 200);
            }
            toast.show();
        });
    }

    private static void runOnMain(Runnable r) {
        // On the main thread the work runs at once, before the call returns. Other threads post it
        // and return straight away.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
