/*
 * Keeps the CPU awake while the service runs by calling WakeAppUtil.acquire on a fixed schedule. A
 * Timer thread fires after 2 seconds and then every 90 seconds. It only posts message 1 to a
 * Handler, so acquire runs on the thread that created the Handler in onCreate. onDestroy cancels
 * the timer and task, drops pending messages, nulls the handler and calls WakeAppUtil.release.
 */
package com.dranevo.taxi.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;

import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.util.WakeAppUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ExerciseService extends Service {
    private ServiceHandler handler;
    private ServiceTimerTask timerTask;

    Timer timer = new Timer();

    Context context;

    public  String TAG="rick";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (timerTask == null) {
            timerTask = new ServiceTimerTask();
        }
        // 4500L * 20 = 90,000 ms, the 90-second period. The first run at 2,000 ms comes after
        // onCreate has also created the handler, and the run method checks for null in any case.
        timer.schedule(timerTask, 2000L, 4500L * 20); //1分30秒
        context = this;
        if (handler == null) {
            handler = new ServiceHandler();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        WakeAppUtil.release();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY_COMPATIBILITY;
    }


    class ServiceTimerTask extends TimerTask {
        @Override
        public void run() {
            // The field is copied first so that a handler nulled by onDestroy between the check
            // and the send is never dereferenced.
            ServiceHandler h = handler;
            if (h != null) {
                h.sendEmptyMessage(1);
            }
        }
    }

    class ServiceHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LogUtils.e(TAG, "handleMessage:激活cpu 服务运行");
                WakeAppUtil.acquire(context);
            }
        }
    }
}
