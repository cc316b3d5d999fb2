/*
 * Stand-in for the GDT ad SDK's entry point. No ad service exists here: initWithoutStart records
 * the app id, and start reports onStartFailed, so every ad afterwards answers "no ad".
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        if (listener != null) {
            listener.onStartFailed(new IllegalStateException("no ad service (stand-in), app id " + appId));
        }
    }
}
