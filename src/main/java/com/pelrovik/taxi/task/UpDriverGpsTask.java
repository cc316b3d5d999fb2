/*
 * Uploads the driver's stored GPS points in batches while logged in, adjusting the pace to the
 * backlog. start posts timerTask to a shared handler. The timer runs UpLocationRun on a thread
 * pool, but only for the instance whose taskId matches runningTaskId. UpLocationRun reads up to 10
 * points, sends them, chooses a 1 s or 8 s delay and reposts the timer. The running flag, active
 * id, delay and handler are static, so they are shared by all instances and only one upload chain
 * is active at a time.
 */
package com.pelrovik.taxi.task;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.db.manager.OrderListManagerNew;
import com.lh.baseutil.entity.LocationLatLng;
import com.lh.baseutil.entity.UpLocation;
import com.lh.baseutil.entity.build.UpLocationBuild;
import com.lh.baseutil.manager.ThreadPoolManager;
import com.lh.baseutil.utils.LogUtils;
import com.pelrovik.taxi.sdk.ForSDk;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.TimerTask;

public class UpDriverGpsTask {

    // 每批上传的点位数量
    private static final int BATCH_SIZE = 10;
    // 上传间隔（毫秒）
    private static final int FAST_INTERVAL = 1000;   // 高频：点多时
    private static final int SLOW_INTERVAL = 8000;   // 低频：点少或无点时

    public Context context;
    private long taskId = 1;
    private static boolean running = false;
    /**
     * Holds the id of the instance allowed to upload. stop sets it to -1, and a start after that
     * hands it to the starting instance.
     */
    private static long runningTaskId = -1;
    /**
     * Being static, the last chosen delay survives stop, so a new start waits that long before its
     * first upload.
     */
    private static int currentInterval = SLOW_INTERVAL;
    private UpLocationRun locationRun = new UpLocationRun();
    public static Handler handler;

    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Timers from earlier instances that are still queued see a mismatched id and neither
            // upload nor repost.
            if (runningTaskId == taskId) {
                ThreadPoolManager.getInstance().execute(locationRun);
            }
        }
    };

    public UpDriverGpsTask(Context context) {
        // A random id per instance lets the shared runningTaskId tell stale timer chains apart
        // from the current one.
        taskId = new Random().nextLong();
        this.context = context;
    }

    public static void stop() {
        running = false;
        runningTaskId = -1;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // The handler is dropped, so the next start creates a new one on its calling thread.
            // That thread needs a Looper, or the Handler constructor throws.
            handler = null;
        }
    }

    public void start() {
        // While a chain is running, start on any instance is ignored, and that instance's id never
        // becomes active.
        if (!running) {
            running = true;
            runningTaskId = taskId;
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(timerTask, currentInterval);
        }
    }

    public class UpLocationRun implements Runnable {
        @Override
        public void run() {
            // While not logged in nothing is read, and the next attempt comes after the slow
            // 8-second delay.
            if (ForSDk.loginflag == 1) {
                List<LocationLatLng> list = OrderListManagerNew.getInstance(context)
                        .getLocationList(UserDb.getUid(), BATCH_SIZE);
                if (list != null && list.size() > 0) {
                    UpLocationBuild upLocationBuild = new UpLocationBuild();
                    upLocationBuild.command = 10;
                    upLocationBuild.type = 1;
                    upLocationBuild.serial = "";
                    upLocationBuild.start_time = "";
                    upLocationBuild.end_time = "";
                    LogUtils.d("getUid() ---------- UpLocationRun   " + UserDb.getUid());
                    upLocationBuild.uid = UserDb.getUid(); //车主id
                    List<UpLocation> locationList = new ArrayList<>();
                    for (LocationLatLng latLng : list) {
                        UpLocation upLocation = new UpLocation();
                        upLocation.lat = latLng.lat;
                        upLocation.lng = latLng.lng;
                        upLocation.time = latLng.time;
                        locationList.add(upLocation);
                    }
                    upLocationBuild.locations = locationList;
                    ForSDk.upLocations(UserDb.getUid(), JSON.toJSONString(upLocationBuild));

                    // 根据上传数量决定下次间隔：达到批量大小说明积压多，用高频补齐；否则用低频
                    if (list.size() >= BATCH_SIZE) {
                        currentInterval = FAST_INTERVAL;
                    } else {
                        currentInterval = SLOW_INTERVAL;
                    }
                } else {
                    currentInterval = SLOW_INTERVAL;
                }
            } else {
                currentInterval = SLOW_INTERVAL;
            }

            // A local copy is taken because stop can null the handler between the check and the
            // post. If stop has run, the chain ends here.
            Handler h = handler;
            if (h != null) {
                h.postDelayed(timerTask, currentInterval);
            }
        }
    }
}
