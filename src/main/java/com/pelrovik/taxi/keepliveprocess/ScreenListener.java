/*
 * Registers one receiver in code for screen-on, screen-off and user-present broadcasts. It
 * forwards each broadcast to the listener given to begin. begin must run before broadcasts can
 * arrive, and unregisterListener stops delivery. Both use the same receiver instance, which the
 * register and unregister pair needs.
 */
package com.pelrovik.taxi.keepliveprocess;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听亮屏、锁屏和解锁广播，转给 ScreenStateListener。
 */
public class ScreenListener {
    private final Context mContext;
    /**
     * A single instance, so unregisterListener removes exactly the receiver that begin registered.
     */
    private final ScreenBroadcastReceiver mScreenReceiver = new ScreenBroadcastReceiver();
    private ScreenStateListener mScreenStateListener;

    public ScreenListener(Context context) {
        mContext = context;
    }

    public void begin(ScreenStateListener listener) {
        mScreenStateListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Screen on and off broadcasts reach only receivers registered in code, not ones declared
        // in the manifest, so registration happens here.
        mContext.registerReceiver(mScreenReceiver, filter);
    }

    public void unregisterListener() {
        // unregisterReceiver throws IllegalArgumentException if this receiver is not registered,
        // for example when begin never ran or this is called twice.
        mContext.unregisterReceiver(mScreenReceiver);
    }

    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Reads the listener field on each broadcast. Any other action is ignored.
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                mScreenStateListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                mScreenStateListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                mScreenStateListener.onUserPresent();
            }
        }
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}
