/*
 * Runs as a started service that follows screen state: when the screen turns off it starts the
 * keep-live activity, and when the screen turns on it finishes that activity.
 */
package com.pelrovik.taxi.keepliveprocess;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MyService extends Service {

    private ScreenListener screenListener;

    @Override
    public void onCreate() {
        super.onCreate();
        // The listener is created in onCreate and unregistered in onDestroy, so it lives as long
        // as the service.
        screenListener = new ScreenListener(this);
        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                KeepLiveActivityManager.getInstance(MyService.this).finishKeepLiveActivity();
            }

            @Override
            public void onScreenOff() {
                KeepLiveActivityManager.getInstance(MyService.this).startKeepLiveActivity();
            }

            @Override
            public void onUserPresent() {

            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (screenListener != null) {
            screenListener.unregisterListener();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }
}
