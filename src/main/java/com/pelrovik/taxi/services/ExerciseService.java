/*
 * Wakes the app on a fixed schedule while this unbound service is alive. The Timer thread runs
 * WakeTask 2 s after onCreate and then every 90 s. The task posts message 1 to WakeHandler, which
 * runs on the thread that created it and calls WakeAppUtil.acquire with the service as context.
 * onDestroy cancels the timer and task, drops pending messages and calls WakeAppUtil.release.
 */
package com.pelrovik.taxi.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.pelrovik.taxi.utils.WakeAppUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.Nullable;

public class ExerciseService extends Service {
    Timer timer = new Timer();
    /**
     * Volatile because the Timer thread reads it while the main thread writes it. If it is null,
     * before creation or after onDestroy, the task posts nothing.
     */
    private volatile WakeHandler wakeHandler;
    private WakeTask wakeTask;
    public String TAG = "tomo";
    Context context;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY_COMPATIBILITY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (wakeTask == null) {
            wakeTask = new WakeTask();
        }
        // The first run is at 2000 ms and later runs every 90000 ms. A TimerTask can be scheduled
        // only once, and a cancelled Timer cannot schedule again.
        timer.schedule(wakeTask, 2000, 90*1000);
        context = this;
        if (wakeHandler == null) {
            wakeHandler = new WakeHandler();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (wakeTask != null) {
            wakeTask.cancel();
            wakeTask = null;
        }
        if (wakeHandler != null) {
            wakeHandler.removeCallbacksAndMessages(null);
            wakeHandler = null;
        }
        WakeAppUtil.release();
    }

    // Wakes the app when the periodic task posts message 1
    class WakeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The identity check ignores a message that reaches a handler onDestroy has already
            // detached.
            if (msg.what == 1 && wakeHandler == this) {
                WakeAppUtil.acquire(context);
            }
        }
    }

    class WakeTask extends TimerTask {

        @Override
        public void run() {
            WakeHandler handler = wakeHandler;
            if (handler != null) {
                handler.sendEmptyMessage(1);
            }
        }
    }
}
