/*
 * Tracks whether any activity of the app is visible by counting started minus stopped activities,
 * using the lifecycle callbacks that init registers. When the count crosses between zero and one,
 * isForeground flips and onForegroundStateChanged runs. If needToHome is set, that method first
 * closes every page except a home activity chosen by the driver flag and driver type, then sends a
 * local broadcast and logs the change. init must run before getInstance, which throws otherwise,
 * and the state is read and written without locking.
 */
package com.pelrovik.taxi.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.baselib.constant.CommonValue;
import com.dranevo.taxi.fastbus.scheduleplan.SchedulingPlanActivity;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.manager.AppManager;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.ui.main.MainActivity;

/**
 * 应用前后台状态检测器
 * 
 * 功能特性：
 * 1. 检测 APP 前后台状态
 * 2. 通过 LocalBroadcastManager 发送前后台状态变化广播
 * 3. 需要时回到前台后关闭首页以外的页面
 */
public class AppForegroundChecker implements Application.ActivityLifecycleCallbacks {
    
    private static final String TAG = "AppForeground";

    private static AppForegroundChecker instance;
    /**
     * Counts activities started minus stopped: starting A and then B makes it 2, and stopping both
     * brings it back to 0.
     */
    private int activityCount = 0;
    private boolean isForeground = false;
    private Application application;

    /**
     * Public flag: when true, the next return to the foreground from a non-home page closes the
     * other pages; it is reset only when that closing happens.
     */
    public boolean needToHome = false;

    private AppForegroundChecker(Application app) {
        this.application = app;
    }

    /**
     * Static and volatile, updated in onActivityResumed; onForegroundStateChanged reads it to
     * decide whether the current page is already the home page.
     */
    private static volatile Activity currentActivity; // 记录当前Activity


    @Override 
    public void onActivityResumed(Activity activity) {
        // The platform calls onActivityStarted before onActivityResumed, so at a switch to the
        // foreground this still holds the activity that was last resumed before the app went to
        // the background.
        currentActivity = activity;
    }


    /**
     * 获取单例实例
     */
    public static AppForegroundChecker getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppForegroundChecker \u672a\u521d\u59cb\u5316\uff0c\u8bf7\u5148\u5728 Application \u4e2d\u8c03\u7528 init()");
        }
        return instance;
    }

    /**
     * 初始化检测器
     * @param application 应用实例
     */
    public static void init(Application application) {
        // Only the first call creates the instance and registers it, so the callbacks are never
        // registered twice and later calls are ignored.
        if (instance == null) {
            instance = new AppForegroundChecker(application);
            application.registerActivityLifecycleCallbacks(instance);
        }
    }
    
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Activity创建时不处理，只在启动时更新计数
    }
    
    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        Log.d(TAG, "onActivityStarted: " + activity.getClass().getSimpleName() + ", count: " + activityCount);
        // Only the first start after the count was zero flips the state; starting a second
        // activity leaves it unchanged.
        if (!isForeground && activityCount > 0) {
            isForeground = true;
            onForegroundStateChanged(true);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Activity暂停时不处理
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        Log.d(TAG, "onActivityStopped: " + activity.getClass().getSimpleName() + ", count: " + activityCount);
        // The switch to the background happens only when the last started activity stops; moving
        // between activities starts the new one before stopping the old, so the count stays above
        // zero.
        if (isForeground && activityCount == 0) {
            isForeground = false;
            onForegroundStateChanged(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Activity保存实例状态时不处理
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Activity销毁时不处理
    }
    
    /**
     * 前后台状态变化回调
     * @param isForeground true-前台，false-后台
     */
    private void onForegroundStateChanged(boolean isForeground) {
        Log.d(TAG, "\u5e94\u7528\u524d\u540e\u53f0\u72b6\u6001\u53d8\u5316: " + (isForeground ? "\u524d\u53f0" : "\u540e\u53f0"));

        // Outside driver mode MainActivity is kept. In driver mode SchedulingPlanActivity is kept
        // for the FASTBUS driver type and HomePageActivity for any other type. Nothing closes when
        // the current page is already the class being checked, and in that case needToHome stays
        // set for a later switch.
        if (!MyApplication.getGlobalFloatWindowViewModel().isBbxDriver.getValue()) {
            if (isForeground && currentActivity != null && currentActivity.getClass() != MainActivity.class) {
                if (needToHome) {
                    needToHome = false;
                    AppManager.finishOtherAllActivity(MainActivity.class);
                }
            }
        }else {
            if (isForeground && currentActivity != null && currentActivity.getClass() != HomePageActivity.class) {
                if (needToHome) {
                    needToHome = false;
                    
                    // 根据司机类型判断保留哪个页面
                    if (UserDb.getDriverType() == CommonValue.FASTBUS_DRIVER_TYPE) {
                        AppManager.finishOtherAllActivity(SchedulingPlanActivity.class);
                    } else {
                        AppManager.finishOtherAllActivity(HomePageActivity.class);
                    }
                }
            }
        }
        
        // 发送广播通知
        sendForegroundBroadcast(isForeground);
        
        // 根据前后台状态进行相应处理
        if (isForeground) {
            onEnterForeground();
        } else {
            onEnterBackground();
        }
    }
    
    /**
     * 进入前台时的处理
     */
    private void onEnterForeground() {
        Log.i(TAG, "\u5e94\u7528\u8fdb\u5165\u524d\u53f0");
    }
    
    /**
     * 进入后台时的处理
     */
    private void onEnterBackground() {
        Log.i(TAG, "\u5e94\u7528\u8fdb\u5165\u540e\u53f0");
    }
    
    /**
     * 发送前后台状态变化广播
     * @param isForeground true-前台，false-后台
     */
    private void sendForegroundBroadcast(boolean isForeground) {
        try {
            // Receivers registered with LocalBroadcastManager for APP_FOREGROUND_STATE_CHANGED
            // read the boolean extra is_foreground. Any failure is logged and swallowed, so the
            // state change still completes.
            Intent intent = new Intent("APP_FOREGROUND_STATE_CHANGED");
            intent.putExtra("is_foreground", isForeground);
            LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
            Log.d(TAG, "\u53d1\u9001\u5e7f\u64ad: " + (isForeground ? "\u524d\u53f0" : "\u540e\u53f0"));
        } catch (Exception e) {
            Log.e(TAG, "\u53d1\u9001\u5e7f\u64ad\u5931\u8d25: " + e.getMessage());
        }
    }
    
    /**
     * 获取当前Activity数量
     * @return Activity数量
     */
    public int getActivityCount() {
        // Counts activities that have started and not yet stopped, not activities that have been
        // created.
        return activityCount;
    }
    
    /**
     * 是否在前台
     * @return true-前台，false-后台
     */
    public boolean isAppInForeground() {
        return isForeground;
    }
}
