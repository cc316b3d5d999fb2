/*
 * Keeps a keep-live activity in step with the screen. On creation it registers a ScreenListener
 * whose callbacks start that activity through KeepLiveActivityManager when the screen turns off
 * and finish it when the screen turns on. User-present events do nothing, and on destruction the
 * listener is unregistered.
 */
package com.dranevo.taxi.keepliveprocess;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.pelrovik.taxi.keepliveprocess.KeepLiveActivityManager;
import com.pelrovik.taxi.keepliveprocess.ScreenListener;

public class MyService extends Service {

    private ScreenListener screenListener;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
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
}
