/*
 * Wakes the device and brings the app's task forward. wakeUpAndUnlock disables the keyguard and
 * then holds a dim-screen wake lock that also turns the screen on, for at most 10 seconds; release
 * re-enables the keyguard and drops a still-held wake lock. getTaskRunningStatus and setWakeApp
 * inspect up to 100 running tasks to tell whether the app is in front, behind or absent, and
 * setWakeApp then moves the app's task to the front or starts WelcomeActivity. The wake lock and
 * keyguard lock are static and shared by every call.
 */
package com.pelrovik.taxi.utils;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.pelrovik.taxi.ui.WelcomeActivity;

import java.util.List;

/**
 * app唤起工具类
 */
public class WakeAppUtil {
    /**
     * Created once and reused; ACQUIRE_CAUSES_WAKEUP makes acquiring it turn the screen on, not
     * just keep it on.
     */
    private static PowerManager.WakeLock wakeLock;

    /**
     * Kept so release can re-enable the keyguard.
     */
    private static KeyguardManager.KeyguardLock mKeyguardLock;


    // 唤醒屏幕
    public static void acquire(Context context) {

        try {
            if (wakeLock == null) {
                PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            }
            // Releasing a held lock first keeps a single hold, so one release in release() is
            // enough, and the 10000 ms timeout restarts from this call.
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock.acquire(10000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 取消屏幕锁
    public static void disableKeyguard(Context context) {

        try {
            KeyguardManager mKeyguardManager = (KeyguardManager) context.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
            // The keyguard lock is kept, so release can re-enable the keyguard.
            if (mKeyguardLock == null) {
                mKeyguardLock = mKeyguardManager.newKeyguardLock("");
            }

            mKeyguardLock.disableKeyguard();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 获取应用状态
    public static int getTaskRunningStatus(Context context) {
        // Returns 1 when the first listed task's top activity belongs to this app, 2 when only a
        // later task does, and 0 when none does or the lookup throws; e.g. the app sitting behind
        // another app's task gives 2.
        int nResult = 0;
        try {
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);

            {

                // An empty task list makes get(0) throw, which the catch turns into a result of 0.
                if (!(taskList.get(0).topActivity.getPackageName().equals(context.getPackageName()))) {
                    for (ActivityManager.RunningTaskInfo taskInfo : taskList) {
                        if (taskInfo.topActivity.getPackageName().equals(
                                context.getPackageName())) {
                            nResult = 2;
                            break;
                        }
                    }
                } else {
                    nResult = 1;
                }
            }
            taskList.clear();

        } catch (Exception e) {

            e.printStackTrace();
        }
        return nResult;
    }

    public static void release() {

        try {
            if (mKeyguardLock != null) {
                mKeyguardLock.reenableKeyguard();
                mKeyguardLock = null;
            }
            // The wake lock is cleared only while held; after its timeout it stays cached and
            // acquire reuses it.
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
                wakeLock = null;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    // 唤醒应用
    public static void setWakeApp(Context context) {
        try {
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);


            // Nothing to do when the app already owns the front task.
            if (taskList.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
                return;
            }


            for (ActivityManager.RunningTaskInfo taskInfo : taskList) {
                if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                    // A task topped by PopupPushActivity is skipped, so the search goes on and may
                    // fall through to launching WelcomeActivity.
                    if (!taskInfo.topActivity.getClassName().equals("com.dranevo.taxi.alipush.PopupPushActivity")) {
                        am.moveTaskToFront(taskInfo.id, 0);
                        taskList.clear();
                        return;
                    }
                }
            }

            taskList.clear();


            //以上代码可能会出现在最近任务里,不能找到的情况 则强制启动应用
            Intent intent = new Intent(context,
                    WelcomeActivity.class);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setAction(Intent.ACTION_MAIN);
            // NEW_TASK is needed because the Context may not be an Activity; SINGLE_TOP keeps a
            // second WelcomeActivity from stacking on one already on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    public static void wakeUpAndUnlock(Context context) {

        // The keyguard is disabled before the wake lock turns the screen on.
        disableKeyguard(context);
        acquire(context);
    }
}
