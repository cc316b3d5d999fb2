/*
 * Lazily created singleton that starts the one-pixel activity and finishes it again.
 * startKeepLiveActivity launches the activity, whose onCreate hands itself back through
 * setKeepLiveActivity. finishKeepLiveActivity then finishes whatever that weak reference still
 * holds. State is shared through the single instance.
 */
package com.pelrovik.taxi.keepliveprocess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * 锁屏时启动一个像素的 KeepLiveActivity 提高进程优先级，亮屏时关闭它。
 */
public class KeepLiveActivityManager {
    private static KeepLiveActivityManager instance;
    private final Context context;
    private WeakReference<Activity> activityRef;

    private KeepLiveActivityManager(Context context) {
        // Holds the application context, so the singleton does not keep the component it was first
        // created from. The contexts passed to later getInstance calls are ignored.
        this.context = context.getApplicationContext();
    }

    public static synchronized KeepLiveActivityManager getInstance(Context context) {
        if (instance == null) {
            instance = new KeepLiveActivityManager(context);
        }
        return instance;
    }

    void setKeepLiveActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void startKeepLiveActivity() {
        Intent intent = new Intent(context, KeepLiveActivity.class);
        // startActivity from a non-activity context, such as the application context, requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void finishKeepLiveActivity() {
        // Finishes nothing if the activity has not registered yet or was already collected. The
        // reference is cleared in every case.
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity != null) {
            activity.finish();
        }
        activityRef = null;
    }
}
