/*
 * Runs a self-rescheduling keep-alive loop every 5 seconds for the current login mode. start()
 * logs in and posts keepAliveTimer to the static main handler. Each timer firing hands
 * KeepAliveTask to a thread pool, but only while keepAliveTaskid matches taskId. The task measures
 * the gap since the previous timestamp in Notify.TimeData and logs out if it reaches 20 seconds.
 * Otherwise it either asks the handler to refresh the token or keeps the location client on, then
 * sends the SDK heartbeat and reposts the timer. stop() invalidates the id and clears the handler,
 * which ends the chain.
 */
package com.pelrovik.taxi.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.respone.login.LoginBean;
import com.lh.baseutil.manager.ThreadPoolManager;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.sdk.SDK;
import com.lh.baseutil.utils.DeviceUtil;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.MapUtil;
import com.lh.baseutil.utils.ServiceUtil;
import com.lh.mvvmhabit.base.BaseModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.sdk.ForSDk;
import com.pelrovik.taxi.services.Notify;
import com.pelrovik.taxi.utils.map.gaode.GaodeMapUtils;

import java.util.TimerTask;

public class KeepAliveLocationTask extends BaseModel {

    /**
     * This is a generation marker. The timer runs the task only while it equals taskId, and stop
     * sets it to -1 so that an already-posted timer does nothing.
     */
    public static long keepAliveTaskid;
    /**
     * Prevents overlapping token-refresh requests. It is cleared when a refresh response arrives,
     * or forcibly by the tick counter in tryRefreshToken.
     */
    public static boolean isLoadingToken = false;
    public static Context context;
    public static int count = 0;
    @SuppressLint("HandlerLeak")
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                onRefreshTick();
            }
        }
    };
    /**
     * The 5000 ms are counted from the end of each run, because the task reposts the timer only
     * after it finishes.
     */
    public long nextRefreshDelay = 1000 * 5;// 5秒执行一次

    private static KeepAliveLocationTask instance;
    /**
     * 定时器
     */
    private TimerTask keepAliveTimer = new TimerTask() {
        @Override
        public void run() {
            // For example, after start both values are 100 and the task runs. After stop the id is
            // -1, so a pending post fires and returns without doing any work.
            if (keepAliveTaskid == taskId) {
                ThreadPoolManager.getInstance().execute(keepAliveTask);
            }
        }
    };
    private static boolean running = false;
    /**
     * The singleton's taskId is fixed at 100, so a start after a stop reuses the same id.
     */
    public long taskId = 100;
    private KeepAliveTask keepAliveTask;
    private static int tokenCheckCount = 0;

    private KeepAliveLocationTask(@NonNull Context context) {
        KeepAliveLocationTask.context = context.getApplicationContext();
        // There is one KeepAliveTask per instance, and since the class is a singleton, one in
        // total.
        if (keepAliveTask == null) {
            keepAliveTask = new KeepAliveTask();
        }
    }

    static void onRefreshTick() {
        tryRefreshToken();
    }

    /**
     * token失效尝试刷新
     */
    private static void tryRefreshToken() {
        // The counter counts ticks and is never cleared on success. For example, if no response
        // arrives, isLoadingToken stays true. On the sixth call the counter reaches 6, which is
        // above 5, so the flag and counter reset and that call may send a new request.
        if (++tokenCheckCount > 5) {
            isLoadingToken = false;
            tokenCheckCount = 0;
        }
        if (!isLoadingToken) {
            isLoadingToken = true;
            // The flag is set before this foreground check. While the app is in the background no
            // request is sent, and later ticks wait for the counter reset.
            if (ServiceUtil.isRunningForeground(MyApplication.mIns.context)) {
                refreshToken();
            }
        }
    }

    /**
     * The instance is created lazily, once, using MyApplication's context.
     */
    public static KeepAliveLocationTask getInstance() {
        if (instance == null) {
            synchronized (KeepAliveLocationTask.class) {
                if (instance == null) {
                    instance = new KeepAliveLocationTask(MyApplication.mIns.context);
                }
            }
        }
        return instance;
    }

    public String getTime() {
        // Returns Unix time in seconds, the unit that the 20-second gap checks compare in.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public void start() {
        // running is static, so a second start before stop does nothing.
        if (running) {
            return;
        }

        isLoadingToken = false;
        running = true;
        keepAliveTaskid = taskId;
        count = 1;
        tokenCheckCount = 0;
        // The SDK login happens immediately; the first keep-alive run comes 5 seconds later.
        ForSDk.login();
        if (handler != null) {
            synchronized (this) {
                // Removing the timer before posting it keeps at most one pending timer on the
                // handler.
                handler.removeCallbacks(keepAliveTimer);
                handler.postDelayed(keepAliveTimer, nextRefreshDelay); // 5秒后重新启动保其存活线程
            }
        }
    }

    public void stop() {
        isLoadingToken = false;
        running = false;
        MyApplication.isTaskRunning = false;
        keepAliveTaskid = -1;
        count = 0;
        tokenCheckCount = 0;
        if (handler != null) {
            // Clears both the pending timer and any queued what==1 refresh message.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void keepAliveNormal(String nowTime) {

        long nowTimeL = com.lh.baseutil.utils.StringUtils.parseStringToLong(nowTime);
        long preSendTimeL = com.lh.baseutil.utils.StringUtils.parseStringToLong(Notify.TimeData);

        // A TimeData of 0 means no timestamp has been recorded yet. The current time becomes the
        // baseline and the gap is 0. For example, TimeData "1000" and now 1025 gives a gap of 25,
        // which is at least 20, so the SDK logs out and TimeData resets to "0". The next tick then
        // starts a fresh baseline.
        if (preSendTimeL == 0) {
            Notify.TimeData = String.valueOf(nowTimeL);
            preSendTimeL = nowTimeL;
        }
        if ((nowTimeL - preSendTimeL) >= 20) {
            LogUtils.e("run(KeepAliveLocationTask.java:92)" + "-->>链路已断开");
            ForSDk.unlogin(context);
            LogUtils.d("onNotify(KeepAliveLocationTask.java:94) ForSDk.unlogin(context);-----nowTime - preSendTime >= 20------ ");
            Notify.TimeData = "0";
        } else {
            // When not logged in, TimeData is reset and a token refresh is requested, but only
            // while the network is available. When logged in, the location client is checked
            // instead.
            if (ForSDk.loginflag == 0 || MyApplication.loginMode == 1) {
                Notify.TimeData = "0";
                if (com.lh.baseutil.utils.SystemUtil.getNetworkStatus(context)) {
                    if (handler != null) {
                        handler.sendEmptyMessage(1); // 触发刷新token
                    }
                }
            } else {

                GaodeMapUtils.getInstance().checkLocationClient();// 保证定位处于开启状态
            }
        }

        LogUtils.d("run(KeepAliveLocationTask.java:106)" + "-fride->>loginflag==" + ForSDk.loginflag);
        LogUtils.d("getUid()  =====--KeepAliveLocationTask----");

        LogUtils.d("getUid() ---------- KeepAliveLocationTask    " + UserDb.getUid());
        if (MyApplication.loginMode == 0)
            keepAliveValue(ForSDk.loginflag == 1);
        MyApplication.isTaskRunning = true;
        // The heartbeat and the RxBus login-flag broadcast are sent on every tick, including right
        // after a logout above.
        SDK.GetSDK().keepAlive(UserDb.getUid(), nowTime, 20);
        RxBus.getDefault().post(RxBusFlags.MSG_GLOBAL_LOGIN_FLAG_UPDATE, ForSDk.loginflag);
    }

    /**
     * Follows the same steps as keepAliveNormal, but against the second package's Notify.TimeData
     * and ForSDk, and it skips the RxBus broadcast.
     */
    private void keepAliveBbx(String nowTime) {
        long nowTimeL = StringUtils.parseStringToLong(nowTime);
        long preSendTimeL = StringUtils.parseStringToLong(com.dranevo.taxi.services.Notify.TimeData);

        if (preSendTimeL == 0) {
            com.dranevo.taxi.services.Notify.TimeData = String.valueOf(nowTimeL);
            preSendTimeL = nowTimeL;
        }
        if ((nowTimeL - preSendTimeL) >= 20) {

            com.dranevo.taxi.ForSDk.unlogin(context);
            com.dranevo.taxi.services.Notify.TimeData = "0";
        } else {
            if (com.dranevo.taxi.ForSDk.loginflag == 0 || MyApplication.loginMode == 0) {
                com.dranevo.taxi.services.Notify.TimeData = "0";
                if (SystemUtil.getNetworkStatus(context)) {
                    if (handler != null) {
                        handler.sendEmptyMessage(1); // 触发刷新token
                    }
                }
            } else {

                BaseApplication.getmInstance().checkLocationClient();// 保证定位处于开启状态
            }
        }

        if (MyApplication.loginMode == 1)
            keepAliveValueBbx(com.dranevo.taxi.ForSDk.loginflag == 1);
        MyApplication.isTaskRunning = true;
        LogUtils.d("run(KeepAliveLocationTask.java:161)" + "-bbx->>loginflag==" + com.dranevo.taxi.ForSDk.loginflag);

        // The heartbeat here uses the uid from UserDb.getUidBbx rather than getUid.
        SDK.GetSDK().keepAlive(UserDb.getUidBbx(), nowTime, 20);
    }

    /**
     * 刷新token
     */
    private static void refreshToken() {
        // With no stored token nothing is requested, and isLoadingToken stays true until the tick
        // counter resets it.
        if (TextUtils.isEmpty(UserDb.getToken())) {
            return;
        }
        // When the response arrives, the flag is cleared. On code 0 the new user data is stored
        // and the SDK for the current mode logs out and back in. The notify service is started
        // whether or not the refresh succeeded.
        CommonModel.getInstance().getRefreshToken().observeForever(new Observer<BaseResponse<LoginBean>>() {
            @Override
            public void onChanged(BaseResponse<LoginBean> response) {
                isLoadingToken = false;
                if (response != null && response.getCode() == 0) {
                    UserDb.updateUser(response.getResult());
                    if (MyApplication.loginMode == 0) {
                        ForSDk.unlogin();
                        ForSDk.login();
                    } else {
                        com.dranevo.taxi.ForSDk.unlogin(UserDb.getUidBbx());
                        com.dranevo.taxi.ForSDk.login();
                    }

                }

                ForSDk.startNotifyService(MyApplication.mIns.getApplicationContext());
            }
        });
    }

    /***
     * 上传log
     */
    public void keepAliveValue(boolean loginflag) {
        // A log is uploaded only when the connection flag is false, the app is in the foreground,
        // and both a uid and a token are stored.
        if (!loginflag && ServiceUtil.isRunningForeground(MyApplication.mIns.context)) {
            if (!TextUtils.isEmpty(UserDb.getUid()) && !TextUtils.isEmpty(UserDb.getToken())) {
                ArrayMap<String, Object> paramsMap = MapUtil.mapOf("log", "全能车主" + (loginflag ? "，链接正常" : "，链接异常断开"), "type", 2
                        , "ua", DeviceUtil.getDeviceUa(), "uid", UserDb.getUid(), "platform", "Android");
                CommonModel.getInstance().updateLog(paramsMap);
            }
        }
    }

    public void keepAliveValueBbx(boolean loginflag) {
        if (!loginflag && ServiceUtil.isRunningForeground(MyApplication.mIns.context)) {
            if (!TextUtils.isEmpty(UserDb.getUid()) && !TextUtils.isEmpty(UserDb.getToken())) {
                ArrayMap<String, Object> paramsMap = MapUtil.mapOf("log", "城际司机" + (loginflag ? "，链接正常" : "，链接异常断开"), "type", 2
                        , "ua", DeviceUtil.getDeviceUa(), "uid", UserDb.getUid(), "platform", "Android");
                CommonModel.getInstance().updateLog(paramsMap);
            }
        }
    }


    /**
     * 保存设备在线任务
     */
    public class KeepAliveTask implements Runnable {
        @Override
        public void run() {

            // Runs on a pool thread: it picks the keep-alive routine for the current mode, then
            // reschedules itself.
            String nowTime = getTime();
            MyApplication.isTaskRunning = true;
            if (MyApplication.loginMode == 0)
                keepAliveNormal(nowTime);
            else keepAliveBbx(nowTime);
            if (handler != null) {
                {
                    // Locks the same instance as start(), so a remove-and-post pair here can't
                    // interleave with the one in start. After stop, the reposted timer finds
                    // keepAliveTaskid at -1 and the chain ends.
                    synchronized (KeepAliveLocationTask.this) {
                        handler.removeCallbacks(keepAliveTimer);
                        handler.postDelayed(keepAliveTimer, nextRefreshDelay);
                    }
                }
            }
        }
    }
}
