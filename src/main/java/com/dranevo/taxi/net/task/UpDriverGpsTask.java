/*
 * Periodically uploads the driver's stored GPS points. start posts a TimerTask on a static
 * Handler, and each firing hands UpLocationRun to the thread pool. UpLocationRun reads up to ten
 * stored points for the user, sends them through ForSDk.upLocations and reposts the TimerTask
 * after 8 s or 1 s. activeToken, isRunning, delayMillis and handler are static and shared by all
 * instances. Only the instance whose random token equals activeToken keeps running, and stop ends
 * whichever one is active.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;
import android.os.Handler;

import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.UpLocationBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.port.UpLocation1;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.ForSDk;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.interfaces.comm.HttpComm;
import com.dranevo.taxi.model.LocationLatLng;
import com.dranevo.taxi.util.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.TimerTask;

public class UpDriverGpsTask implements CommValues, HttpComm {

    /** 最大批量上传记录数 */
    private static final int MAX_BATCH_SIZE = 10;
    /** 记录间隔时间（毫秒）- 慢速（8秒），用于基本同步 */
    private static final int SLOW_INTERVAL = 8000;
    /** 记录间隔时间（毫秒）- 快速（1秒），用于快速上传累积数据 */
    private static final int FAST_INTERVAL = 1000;
    /** 任务唯一性保证 - 全局唯一的运行任务ID */
    private static long activeToken = -1;
    /** 当前任务ID */
    private long taskToken = 1;
    /** 全局运行状态标志 */
    private static boolean isRunning = false;

    /** 当前延迟时间（毫秒）- 动态调整间隔 */
    private static int delayMillis = SLOW_INTERVAL;

    public static Handler handler;

    /** 定时器任务 - 周期性触发位置上传 */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // An instance whose token no longer matches stops here without rescheduling, because
            // only UpLocationRun reposts the TimerTask.
            if (activeToken == taskToken) {
                ThreadPoolManager.getInstance().execute(upLocationRunner);
            }
        }
    };
    /**
     * App上下文对象
     */
    public Context context;
    /**
     * 司机登录信息
     */
    public Login user;

    /**
     * 上传位置任务器 - 实际执行上传操作
     */
    private UpLocationRun upLocationRunner = new UpLocationRun();

    /**
     * 构造函数（初始化任务ID）
     * @param context Android上下文对象
     */
    public UpDriverGpsTask(Context context) {
        super();
        // Holds a random token; start copies it into activeToken to make this instance the active
        // one.
        taskToken = new Random().nextLong();
        this.context = context;
    }

    /**
     * 强制停止位置上传任务
     */
    public static void stop() {
        // Resetting activeToken makes a TimerTask that is already queued do nothing when it fires.
        isRunning = false;
        activeToken = -1;
        // 清理Handler维护的定时器任务，防止泄漏
        if (handler != null) {
            // Removing all callbacks drops the pending TimerTask. Nulling handler also stops a
            // UpLocationRun still on the pool from rescheduling.
            handler.removeCallbacksAndMessages(null);  // 移除所有待执行消息
            handler = null;  // 允许GC回收Handler实例
        }
    }

    /**
     * 启动位置上传定时任务
     */
    public void start() {
        // isRunning is static, so another instance's start is ignored until stop is called, and
        // the first instance keeps its token.
        if (!isRunning) {
            isRunning = true;
            activeToken = taskToken; // 激活当前任务实例
            user = BaseSDK.getUser(context); // 获取最新用户信息
            if (handler == null) {
                // new Handler() binds to the calling thread's Looper, so start must be called on a
                // thread that has one, such as the main thread.
                handler = new Handler();  // 延迟创建Handler，仅在需要时初始化
            }
            // The first run waits the current delayMillis, which is static and may still be 1 s
            // from an earlier run.
            handler.postDelayed(timerTask, delayMillis);
        }
    }

    /**
     * 位置上传实现类 - 封装数据收集与请求构建
     * 职责：从本地数据库获取未上传位置数据，构建请求并执行上传，根据本批数量调整同步间隔
     */
    public class UpLocationRun implements Runnable {
        @Override
        public void run() {
            // When loginflag is not 1 nothing is sent, but polling continues at the slow interval.
            if (ForSDk.loginflag == 1) {
                // 1. 从数据库获取待上传的位置数据
                List<LocationLatLng> locations = OrderListManager.getInstance(context)
                        .getLocationList(user.uid,
                                MAX_BATCH_SIZE);

                // 2. 检查是否有有效位置数据
                if (locations != null && locations.size() > 0) {
                    // 3. 构建上传请求对象
                    UpLocationBuild build = new UpLocationBuild(context);
                    build.command = 10;
                    build.type = 1;
                    build.serial = "";
                    build.start_time = "";
                    build.end_time = "";
                    build.uid = BaseApplication.getmInstance().getUid();

                    // 转换位置数据格式
                    List<UpLocation1> ups = new ArrayList<>();
                    for (LocationLatLng location : locations) {
                        UpLocation1 up = new UpLocation1();
                        up.lat = location.lat;
                        up.lng = location.lng;
                        up.time = location.time;
                        ups.add(up);
                    }
                    build.locations = ups;
                    // 4. 执行数据上传
                    ForSDk.upLocations(user.uid, build.toJsonStr());

                    // 5. 根据本批数量调整同步间隔
                    if (locations.size()>=MAX_BATCH_SIZE) {
                        // A full batch suggests more points are waiting, so 10 points gives a next
                        // delay of 1000 ms and 7 points gives 8000 ms.
                        delayMillis = FAST_INTERVAL;
                    } else {
                        delayMillis = SLOW_INTERVAL;
                    }
                } else {
                    // 无数据时保持慢速同步间隔
                    delayMillis = SLOW_INTERVAL;
                }
            } else {
                delayMillis = SLOW_INTERVAL;
            }

            // 6. 重新调度定时任务（延迟后继续执行）
            Handler h = handler;
            // The static handler is read once into a local, so a concurrent stop that nulls it
            // cannot cause a null dereference between the check and the post.
            if (h != null) {
                h.postDelayed(timerTask, delayMillis);
            }
        }
    }
}
