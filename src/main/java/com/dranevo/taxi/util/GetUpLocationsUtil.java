/*
 * Samples the device location on a repeating timer and stores valid points in the local database
 * through OrderListManager. The constructor starts the loop once, seeds lastGpsInfo and posts
 * UpLocationRun on uploadHandler. Each run measures how far the device has moved from the last
 * stored point and picks the next delay. Then it messages the handler, which fetches a fresh
 * location, validates it, stores it and updates lastGpsInfo. The run then reposts itself until
 * isStop is set.
 */
package com.dranevo.taxi.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.UpLocation;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.db.manager.OrderListManager;

import java.util.List;

/**
 * 定时获取定位点并缓存到本地。
 */
public class GetUpLocationsUtil {

    /**有订单时停留休眠时间*/
    public static int Stop_TIME1 = 6000;
    /**休息计数*/
    public static int Stop_Count1 = 0;
    /**空车停留计数*/
    public static int Stop_Count2 = 0;
    /**休息时间*/
    public static int Stop_TIME2 = 12000;
    /**定位间隔*/
    public static int MIN_TIME = 3000;
    /**
     * The delay in milliseconds used when there are no orders. It also sets the starting value of
     * delay_time.
     */
    public static int MAX_TIME = 6000;
    public static int delay_time = 0;

    public static int discard = 0;

    public static boolean isStart = false;//是否已开始定位
    /**
     * Checked at the start of each run. Setting it true ends the loop, because that run returns
     * before reposting.
     */
    public static boolean isStop = true;

    public static UpLocationRun upLocationRun;
    /**
     * The constructor seeds this from BaseSDK.getGps, so the first movement check compares against
     * that point.
     */
    protected static GpsInfo lastGpsInfo;

    public GetUpLocationsUtil(Context context) {
        // Only the first construction starts the loop. Later ones return at once while isStart
        // stays true, even after isStop has stopped the loop.
        if (isStart) return;
        isStart = true;//已经开始定位了.
        delay_time = MAX_TIME;
        isStop = false;
        lastGpsInfo = BaseSDK.getGps(context);
        if (upLocationRun == null) {
            upLocationRun = new UpLocationRun();
        }
        // post runs the first sample without delay on the handler's thread.
        uploadHandler.post(upLocationRun);
    }



    public static class UpLocationRun implements Runnable {

        @Override
        public void run() {
            delay_time = MAX_TIME;
            if (isStop) {
                return;
            }
            List<Order> mOrderList = OrderListManager.getInstance(BaseApplication.getmInstance().getBaseAppContext()).getOrders();
            GpsInfo gps = BaseSDK.getLocationBD(BaseApplication.getmInstance().getBaseAppContext());
            // lastGpsInfo changes only when the handler stores a valid point, so the distance is
            // measured from the last stored point.
            // The distance is in metres. A move of 2 m or less counts as standing still.
            int me = Integer.MAX_VALUE;
            // If either point is missing, me stays at Integer.MAX_VALUE, so the sample counts as
            // movement and resets the still counter.
            if (lastGpsInfo != null && gps != null) {
                LatLng lastLatLng = PosUtil.get(lastGpsInfo.getLat(), lastGpsInfo.getLng());
                LatLng nowLatLng = PosUtil.get(gps.getLat(), gps.getLng());
                me = (int) DistanceUtil.getDistance(lastLatLng, nowLatLng);
            }
            if (mOrderList == null || mOrderList.isEmpty()) {//空车状态
                delay_time = MAX_TIME;
                // Idle car: the counter is capped at 10, so it holds at 10 while the car stays
                // still and drops to 0 on any move. After 10 still samples at 6000 ms, about a
                // minute, the delay becomes Stop_TIME2, 12000 ms.
                if (me <= 2) {
                    Stop_Count2++;
                    if(Stop_Count2 > 10) Stop_Count2 = 10;
                } else {
                    Stop_Count2 = 0;
                }
                if(Stop_Count2 == 10) {
                    delay_time = Stop_TIME2;
                }
            } else {
                delay_time = MIN_TIME;
                // With orders, the cap is 20. After 20 still samples at 3000 ms, about a minute,
                // the delay becomes Stop_TIME1, 6000 ms.
                if (me <= 2) {
                    Stop_Count1++;
                    if(Stop_Count1 > 20) Stop_Count1 = 20;
                } else {
                    Stop_Count1 = 0;
                }
                if(Stop_Count1 == 20) {
                    delay_time = Stop_TIME1;
                }
            }
            // Storing happens in handleMessage, which reads the location again and does not use
            // gps from this run.
            uploadHandler.sendEmptyMessage(1);
            // Rescheduling itself keeps the loop alive; only the isStop check above breaks it.
            uploadHandler.postDelayed(upLocationRun, delay_time);
        }
    }


    /**
     * The no-argument Handler constructor binds this handler to the Looper of the thread that
     * initializes this class, so that thread must have a Looper. Both the runs and the messages
     * execute on it.
     */
    private static Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //获取当前定位并存储
                GpsInfo gps = BaseSDK.getLocationBD(BaseApplication.getmInstance().getBaseAppContext());
                if (gps != null) {
                    // Rejects non-positive coordinates and any within 0.5 of zero, so a stored
                    // point has latitude and longitude of at least 0.5. A rejected point leaves
                    // lastGpsInfo unchanged.
                    if (gps.getLat() <= 0 || gps.getLng() <= 0
                            || Math.abs(gps.getLat()) < 0.5 || Math.abs(gps.getLng()) < 0.5
                            || gps.getLat() == Double.MIN_VALUE || gps.getLng() == Double.MIN_VALUE) {
                        return;
                    }
                    lastGpsInfo = gps;
                    UpLocation l = new UpLocation();
                    l.lat = gps.getLat() + "";
                    l.lng = gps.getLng() + "";
                    l.time = TimeUtil.getTime();
                    // The time_stamp is parsed from the same time string, so both fields describe
                    // one moment.
                    l.time_stamp = TimeUtil.getStringToDate(l.time);
                    //存储到本地数据库
                    OrderListManager.getInstance(BaseApplication.getmInstance().getBaseAppContext()).insert(l);
                }
            }
        }
    };
}
