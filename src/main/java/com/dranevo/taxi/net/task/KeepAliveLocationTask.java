/*
 * Runs a repeating keep-alive loop for the driver's online status on a static Handler. start()
 * logs in through ForSDk and posts a TimerTask as a plain Runnable; while its instance's taskId is
 * still the active keepAliveTaskid, that task hands KeepAliveTask to a thread pool. Each round
 * checks how long Notify.TimeData has gone without changing, logs out or asks for a token refresh
 * (handler message 1) as needed, calls the SDK keepAlive, and posts the timer task again.
 * TokenRefreshTask resends the stored token and logs in again afterwards. stop() resets the shared
 * static state and clears the handler, which ends the loop.
 */
package com.dranevo.taxi.net.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.passanger.Token;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.sdk.net.passeger.conn.TokenNet;
import com.dranevo.api.util.LogUtils;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.ForSDk;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.interfaces.comm.HttpComm;
import com.dranevo.taxi.net.base.BaseAsyncTask;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.services.Notify;
import com.dranevo.taxi.util.LoginUtil;
import com.dranevo.taxi.util.ThreadPoolManager;
import com.lh.baseutil.sdk.SDK;
import com.pelrovik.taxi.MyApplication;

import java.util.TimerTask;

/**
 * 司机在线状态
 */
public class KeepAliveLocationTask implements CommValues, HttpComm {

    /**
     * Id of the one instance whose timer task may still act. start() sets it to that instance's
     * taskId and stop() sets it to -1, so a task left over from an older instance does nothing.
     */
    public static long keepAliveTaskid;
    /**
     * Makes start() a no-op while a loop is running; only stop() clears it.
     */
    private static boolean keepAliveStarted;
    /**
     * Milliseconds between keep-alive rounds, used for the first post in start() and for every
     * repost after a round.
     */
    public long nextRefreshDelay = 5 * 1000;
    /**
     * Keeps message 1 from starting a second TokenRefreshTask while one is in flight; both
     * callbacks, start() and stop() clear it.
     */
    private static boolean tokenRefreshing = false;
    /**
     * Static, so the static handler and TokenRefreshTask always use the application context of the
     * most recently constructed instance.
     */
    public static Context context;
    /**
     * Set to 1 by start() and reset to 0 by stop().
     */
    public static int count = 0;

    public KeepAliveLocationTask(Context context) {
        // Stores the application context rather than the passed one, so the static field never
        // holds an Activity.
        this.context = context.getApplicationContext();
    }

    private KeepAliveTask keepAliveRunnable = new KeepAliveTask();

    private TimerTask keepAliveTimerTask = new TimerTask() {
        @Override
        public void run() {
            // The id check turns a repost from a stale or stopped instance into a no-op. The round
            // itself then runs off the main thread.
            if (keepAliveTaskid == taskId)
                ThreadPoolManager.getInstance().execute(keepAliveRunnable);
        }
    };

    private static long lastTaskId = 100;
    /**
     * Each instance takes the next id from the static counter, so the first instance gets 101.
     */
    public long taskId = ++lastTaskId;

    /**
     * The no-argument Handler binds to the looper of the thread that initialises this class, so
     * the class must be loaded on a looper thread such as the main thread.
     */
    @SuppressLint("HandlerLeak")
    public static Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Message 1 is sent by KeepAliveTask when the driver is not logged in and a
                    // network is available.
                    if (tokenRefreshing)
                        return;
                    tokenRefreshing = true;
                    new TokenRefreshTask(context).start();
                    break;
            }
        }

        ;
    };

    public static void stop() {
        tokenRefreshing = false;
        keepAliveStarted = false;
        keepAliveTaskid = -1;
        count = 0;
        // Passing null removes every pending post and message, including a queued timer task and
        // any waiting message 1.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

    }

    public class KeepAliveTask implements Runnable {
        @Override
        public void run() {
            // Times are whole seconds since the epoch, matching the unit of Notify.TimeData.
            String currentTime = getTime();
            long current = StringUtils.parseStringToLong(currentTime);
            long time = StringUtils.parseStringToLong(Notify.TimeData);
            // A stored value of 0 means no baseline yet, so the current second becomes the
            // baseline and this round cannot time out.
            if (time == 0) {
                Notify.TimeData = String.valueOf(current);
                time = current;
            }
            // With a baseline of 1000, a current time of 1020 gives 20 and logs out; a current
            // time of 1019 continues. In both the logout and not-logged-in paths the baseline is
            // reset to "0", so the next round starts a fresh window.
            if (current - time >= 20) {
                //超过20秒未更新，重新登录
                ForSDk.unlogin(context);
                Notify.TimeData = "0";
            } else {
                // loginflag 0 means not logged in. The token refresh then runs on the main thread
                // through the handler, not on this pool thread.
                if (ForSDk.loginflag == 0) {
                    Notify.TimeData = "0";
                    if (SystemUtil.getNetworkStatus(context) && handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    // When logged in, the round only asks the application to check its location
                    // client.
                    BaseApplication.getmInstance().checkLocationClient();
                }
            }
            LogUtils.e("run(KeepAliveLocationTask.java:161)-->>loginflag==" + ForSDk.loginflag);
            // The keep-alive call goes out every round, whichever branch ran, with the same
            // seconds value used for the timeout check.
            SDK.GetSDK().keepAlive(BaseApplication.getmInstance().getUid(), currentTime, 20);
            // Reposting here keeps the loop alive; stop() or a new start() ends it through the id
            // check, not by skipping this line.
            if (handler != null)
                handler.postDelayed(keepAliveTimerTask, nextRefreshDelay);
        }
    }

    public String getTime() {
        // Integer division drops the milliseconds, so calls within the same second return the same
        // string.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    ;

    public void start() {
        // A second start() while a loop runs keeps the existing loop and its taskId.
        if (keepAliveStarted) {
            return;
        }
        tokenRefreshing = false;
        keepAliveStarted = true;
        keepAliveTaskid = taskId;
        count = 1;
        // Logs in before the first post, so the first round runs nextRefreshDelay later, after
        // login has been requested.
        ForSDk.login();
        if (handler != null)
            handler.postDelayed(keepAliveTimerTask, nextRefreshDelay);
    }

    /**
     * Static nested, so it relies on the outer static context field, which must be set by
     * constructing an instance first.
     */
    private static class TokenRefreshTask extends BaseBBXTask {
        public TokenRefreshTask(Context context) {
            super(context, false);
        }

        @Override
        protected Object doInBackground(Object... args) {
            Token tInfo = new Token(context);
            tInfo.access_token = BaseApplication.getmInstance().getAccess_token();
            tInfo.uid = BaseApplication.getmInstance().getUid();
            // imei and device_code are both read from the same "imei" preference with the same
            // default.
            tInfo.imei = SharedPreUtil.getStringValue(context, "imei", "00:00:00:00:00:00");
            tInfo.device_code = SharedPreUtil.getStringValue(context, "imei", "00:00:00:00:00:00");
            JsonBuild json = new JsonBuild();
            json.setModel(tInfo);
            return new TokenNet(context, json.getJson());
        }

        @Override
        public void onFailed(int errorCode, String errorMsg, Object data) {// 回调失败
            // The flag is cleared before any branch runs, so a later message 1 can start a new
            // refresh.
            tokenRefreshing = false;
            // OUTTIME_TOKEN or -11 shows the server message and sends the driver to log in again.
            // Any other error logs in and restarts the notify service only when a network is
            // available; otherwise nothing more happens until a later round.
            if (errorCode == BaseAsyncTask.OUTTIME_TOKEN || errorCode == -11) {
                ToastUtil.showToast(context, errorMsg);
                LoginUtil.reLogin(context);
            } else {
                if (SystemUtil.getNetworkStatus(context)) {
                    ForSDk.login();
                    ForSDk.startNotifyService(MyApplication.mIns.getApplicationContext());
                }
            }
        }

        @Override
        public void onSuccess(Object data) {// 回调成功
            tokenRefreshing = false;
            if (data != null && data instanceof Token) {
                Token token = (Token) data;
                // An empty access_token from the server is ignored, so the stored token is kept. A
                // new token is written both to the order database manager and to the application.
                if (!TextUtils.isEmpty(token.access_token)) {
                    OrderListManager.getInstance(context).updateUserToken(token.access_token);
                    BaseApplication.getmInstance().setAccess_token(token.access_token);
                }
            }
            // Login and the notify service restart run even when no token was returned. The
            // service is started through the fully qualified pelrovik ForSDk, not the imported
            // one.
            ForSDk.login();
            com.pelrovik.taxi.sdk.ForSDk.startNotifyService(BaseApplication.getmInstance().getBaseAppContext());
            return;
        }
    }
}
