/*
 * Polls the server for the current order's metered fee about every 5 seconds on a main-looper
 * Handler, and posts each non-null result on the RxBus under MSG_SN_METERED_FEE. fareMeter sets
 * the order and starts the loop only when none is running. The loop ends itself on its next run
 * once isStop is true or order_id is empty. All state is static, so there is only one meter for
 * the whole app.
 */
package com.pelrovik.taxi.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.lh.baseutil.entity.MeteredFee;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.LogUtils;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.http.BaseResponse;

public class FareMeterUtil {

    /**
     * Time in seconds of the last accepted trace update; 0 means none has been accepted yet since
     * reSetData.
     */
    private static long lastTraceTime;
    public static long traceDistance;
    private static MeteredFee meteredFee;
    /**
     * True means no polling loop is scheduled. fareMeter sets it to false before start() so the
     * first run does not stop straight away.
     */
    public static boolean isStop = true;
    public static String order_id;
    public static int estimate;

    private static int callCount;
    private static int defaultInterval = 5000;
    /**
     * Minimum gap in seconds between accepted trace updates in setTraceDistance.
     */
    public static final int timeInterval = 20;
    public static final int mMaxSpeed = 42;
    /**
     * Delay in milliseconds before the next run; FareMeterRun resets it to defaultInterval on
     * every run.
     */
    private static int currentInterval;


    /**
     * An empty id clears order_id, and the running loop then stops on its next run. A new id while
     * the loop is running only replaces order_id and fetches once, so only one polling chain
     * exists at a time.
     */
    public static synchronized void fareMeter(String order_id) {
        callCount = 0;
        if (TextUtils.isEmpty(order_id)) {
            FareMeterUtil.order_id = null;
            return;
        }
        try {
            FareMeterUtil.order_id = order_id;

            if (FareMeterUtil.isStop) {
                currentInterval = defaultInterval;
                FareMeterUtil.isStop = false;
                reSetData();
                start();
            }
            // Fetches at once. On a fresh start the first run posted by start() also fetches, so
            // two requests go out close together.
            fetchMeteredFee();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("HandlerLeak")
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only message handled; each one triggers one fetch.
            if (msg.what == 1) {
                tick();
            }
        }
    };

    static void tick() {
        fetchMeteredFee();
    }

    private static void fetchMeteredFee() {
        // Uses whatever order_id holds when the request starts. Only code 0 with a non-null result
        // is posted; other responses are ignored.
        CommonModel.getInstance().getMeteredFee(order_id).observeForever(new Observer<BaseResponse<MeteredFee>>() {
            @Override
            public void onChanged(BaseResponse<MeteredFee> response) {
                if (response.getCode() == 0) {
                    if (response.getResult() != null) {
                        RxBus.getDefault().post(RxBusFlags.MSG_SN_METERED_FEE, response.getResult());
                    }
                }
            }
        });
    }

    public static void reSetData() {
        lastTraceTime = 0;
        traceDistance = 0;
    }

    /**
     * Throttles updates to one every timeInterval seconds. With lastTraceTime 1000, a call at 1015
     * is ignored and a call at 1020 is accepted. The 24-hour check compares current seconds with
     * serverCurrentTime plus 86400, so the server time must be in seconds.
     */
    public static void setTraceDistance(long serverCurrentTime) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeSeconds = currentTimeMillis / 1000;

        if (lastTraceTime == 0 || currentTimeSeconds - lastTraceTime >= timeInterval) {
            lastTraceTime = currentTimeSeconds;
            if (currentTimeSeconds > serverCurrentTime + (24L * 60 * 60)) {
                LogUtils.e("flag--", "setTraceDistance(FareMeterUtil.java:341)-->>" + "超出24小时");
            }
        }

    }

    /**
     * Each call posts the runnable again. A second post while a loop is running would start a
     * second chain, which is why fareMeter only calls this when isStop is true.
     */
    public static void start() {
        if (fareMeterRun == null) {
            fareMeterRun = new FareMeterRun();
        }
        handler.post(fareMeterRun);
    }

    private static FareMeterRun fareMeterRun;

    public static class FareMeterRun implements Runnable {
        @Override
        public void run() {
            currentInterval = defaultInterval;

            // The stop condition is only checked here, so polling can continue for up to one
            // interval after stopping is requested.
            if (FareMeterUtil.isStop || TextUtils.isEmpty(order_id)) {
                FareMeterUtil.isStop = true;
                reSetData();
            } else {
                // The fetch goes through the handler message first, then the next run is scheduled
                // currentInterval ms later.
                handler.sendEmptyMessage(1);
                handler.postDelayed(fareMeterRun, currentInterval);
            }
        }
    }
}
