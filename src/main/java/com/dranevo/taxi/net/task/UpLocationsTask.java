/*
 * Drives a 30-second upload cycle for stored positions. start makes this instance the active one
 * and posts getOrderTimerTask after 1 s. Each firing starts a GetOrderTask thread that compares
 * sendTime with Notify.preUpLocationSendTime, deletes the recorded range when they match, and
 * messages requestHandler with a batch size. requestHandler calls requestUp, which stamps sendTime
 * and records the first and last time_stamp of the next batch. The thread always reposts the
 * timer, but work only happens while onlyTaskid equals this instance's taskId.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.UpLocationBuild;
import com.dranevo.api.sdk.model.driver.port.UpLocation;
import com.dranevo.api.sdk.model.driver.port.UpLocation1;
import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.services.Notify;

import java.util.List;
import java.util.Random;
import java.util.TimerTask;

/**
 * Use : 上传位置任务
 */
public class UpLocationsTask {

    /** 上次请求上传时的时间戳 */
    long sendTime = 0;
    /** 上次发送的数据的开始时刻 */
    long startTimeStamp = 0;
    /** 上次发送的数据结束时刻 */
    long endTimeStamp = 0;
    /** 重试次数 */
    int retryCount = 0;
    /** 全局单一任务ID（线程唯一标识） */
    public static long onlyTaskid = -1;
    /** 上传请求构建器 */
    public UpLocationBuild build;
    /**
     * App上下文对象
     */
    public Context context;
    /**
     * 线程唯一标识
     */
    public long taskId = 1;

    /** 延迟刷新时间（默认30秒） */
    public long nextRefreshDelay = 30 * 1000;
    /** 延迟请求任务 */
    public Handler handler = new Handler();
    /** 任务运行状态标记 */
    public static boolean isTask = false;

    /**
     * 构造函数（初始化任务ID和上下文）
     * @param context Android上下文对象
     */
    public UpLocationsTask(Context context) {
        super();
        // Holds a random per-instance id; start copies it into the static onlyTaskid.
        taskId = new Random().nextLong();
        this.context = context;
    }

    /**
     * 延迟后执行位置上传的定时器任务
     * 使用Handler的postDelayed() 方法实现延迟执行
     */
    private TimerTask getOrderTimerTask = new TimerTask() {
        @Override
        public void run() {
            // After stop sets onlyTaskid to -1, or another instance starts, this fires without
            // starting a thread, so the cycle ends.
            if (onlyTaskid == taskId) {
                new GetOrderTask().start();
            }
        }
    };

    /**
     * 手动停止上传任务
     * 设置onlytaskid为无效值
     */
    public static void stop() {
        // Only clears the static flags. A post already queued still fires once and then finds the
        // id changed.
        isTask = false;
        onlyTaskid = -1;
    }

    /**
     * <p>
     * 判断上次上传结果并发起下一次上传请求
     * </p>
     * @ClassName: GetOrderTask
     */
    public class GetOrderTask extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                //获取当前时间
                String nowTimeString = TimeUtil.getTime();
                //获取当前时间的时间戳
                long timeStamp = TimeUtil.getStringToDate(nowTimeString);
                //最新上传成功的请求时间戳
                long last = Notify.preUpLocationSendTime;
                //如果是第一次上传数据
                if (sendTime == 0) {
                    // sendTime is 0 only before the first requestUp, so the first round asks for
                    // 50 records and deletes nothing.
                    LogUtils.e("lbb", "-----requestUp-0----");
                    Message msg = new Message();
                    msg.arg1 = (int) timeStamp;//当前时间的时间戳
                    msg.arg2 = 50;
                    msg.obj = nowTimeString;
                    msg.what = 1;//标记：要执行上传
                    requestHandler.sendMessage(msg);
                }
                //如果上次的上传已成功
                else if (last != 0 && last == sendTime) {
                    // A match means Notify's last send time equals the stamp of the last request,
                    // so the rows between the recorded start and end stamps are removed and
                    // retries reset. When last is 0 the else branch runs instead.
                    OrderListManager.getInstance(context).delete(
                            startTimeStamp, endTimeStamp);//删除这段时间的数据
                    retryCount = 0;
                    LogUtils.e("lbb", "-----requestUp-1----");
                    Message msg = new Message();
                    msg.arg1 = (int) timeStamp;
                    msg.arg2 = 50;
                    msg.obj = nowTimeString;
                    msg.what = 1;
                    requestHandler.sendMessage(msg);
                } else {
                    // retryCount stays between 1 and 2. The first miss goes 0 to 1 and asks for 50
                    // records, the second goes 1 to 2 and asks for 100, and a third is clamped
                    // back to 2 and asks for 100 again.
                    retryCount++;
                    if (retryCount > 2)
                        retryCount = 2;
                    if (retryCount == 0) {
                        retryCount = 1;
                    }
                    LogUtils.e("lbb", "-----requestUp-2----");
                    Message msg = new Message();
                    msg.arg1 = (int) timeStamp;
                    msg.arg2 = 50 * retryCount;
                    msg.obj = nowTimeString;
                    msg.what = 1;
                    requestHandler.sendMessage(msg);
                }
                LogUtils.e("lbb", "-----requestUp-3----");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after the try block, so the cycle continues even if reading the time or
            // deleting throws.
            handler.postDelayed(getOrderTimerTask, nextRefreshDelay);
        }
    }

    /**
     * 构建上传请求对象
     * @param uid 用户UID
     * @param serial 序列号
     * @param start_time 开始时间
     * @param end_time 结束时间
     * @param locations 位置列表
     * @return UpLocationBuild 构建好的请求对象
     */
    public UpLocationBuild build(String uid, String serial, String start_time,
                                 String end_time, List<UpLocation1> locations) {
        // 若已有缓存则重新构建
        if (build != null)
            build = null;

        // Each call replaces the cached build with a fresh one set to command 10 and type 1.
        build = new UpLocationBuild(context);

        build.command = 10;
        build.uid =  uid;
        build.serial = serial;
        build.start_time = start_time;
        build.end_time = end_time;
        build.locations = locations;
        build.type = 1;

        return build;
    }

    /**
     * 异步HANDLER
     */
    private Handler requestHandler = new Handler() {
        // The Handler runs on the Looper of the thread that created this object, so requestUp
        // executes there rather than on the GetOrderTask thread. Only what == 1 triggers it.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {//执行上传
                requestUp((String) msg.obj, msg.arg1, msg.arg2);
            }
        }
    };


    /**
     * 记录本次待上传位置的范围
     * @param nowTinme 当前时间字符串
     * @param timess 时间戳
     * @param num 每批数量
     */
    public void requestUp(String nowTinme, long timess, int num) {
        // sendTime is set even when no records are found, and the next round compares Notify's
        // value against this stamp.
        sendTime = timess;
        BaseSDK.getUser(context);
        // 获取指定数量的位置记录
        List<UpLocation> locations = OrderListManager.getInstance(context).getUpLocations(num);
        // With no records, startTimeStamp and endTimeStamp keep their previous values.
        if (locations.size() > 0) {
            // 记录位置范围
            startTimeStamp = locations.get(0).time_stamp;
            // The first and last entries bound the range that a later GetOrderTask deletes once
            // the upload is confirmed.
            endTimeStamp = locations.get(locations.size() - 1).time_stamp;
            String start = locations.get(0).time;
            String end = locations.get(locations.size() - 1).time;
        }
    }

    /**
     * 开始位置上传
     * 1. 重置刷新间隔为默认值（30秒）
     * 2. 启动上传任务
     */
    public void start() {
        // Restores the 30 s period before marking this instance as the active one.
        nextRefreshDelay = 30 * 1000;
        isTask = true;
        onlyTaskid = taskId;
        // The first check comes 1 s after start, and later checks come nextRefreshDelay apart.
        handler.postDelayed(getOrderTimerTask, 1000L);
    }

}
