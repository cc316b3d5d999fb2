/*
 * Wakes the screen and lifts the keyguard, and brings the app's task forward or relaunches it.
 * wakeUpAndUnlock fills two static fields, a keyguard lock and a dim wake lock with a 10-second
 * timeout, and release undoes both, so the two calls belong in pairs. setWakeApp and
 * getTaskRunningStatus inspect up to 100 running tasks to tell whether the app's task is on top,
 * behind others or absent.
 */
package com.dranevo.taxi.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.dranevo.taxi.activity.WelcomeActivity;

import java.util.List;

public class WakeAppUtil {
    /**
     * 点亮屏幕用的唤醒锁
     */
    static private PowerManager.WakeLock    wakeLock;

    /**
     * Keyguard lock kept so release can re-enable the keyguard
     */
    static private KeyguardManager.KeyguardLock keyguardLock;

    public static void wakeUpAndUnlock(Context mContext) {
        disableKeyguard(mContext);
        acquire(mContext);
    }

    // 解锁
    public static void disableKeyguard(Context mContext) {
        try {
            KeyguardManager km = (KeyguardManager) mContext.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
            // The keyguard lock object is kept, so release can re-enable the keyguard.
            if (keyguardLock == null) {
                keyguardLock = km.newKeyguardLock("");
            }
            keyguardLock.disableKeyguard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取唤醒锁并点亮屏幕
     *
     * @param mContext
     */
    public static void acquire(Context mContext) {
        try {
            // Created once and kept static; ACQUIRE_CAUSES_WAKEUP makes acquiring it turn the
            // screen on.
            if (wakeLock == null) {
                PowerManager powerManager = (PowerManager) mContext.getApplicationContext().getSystemService(Context.POWER_SERVICE);
                wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            }
            // Releasing a held lock first keeps the reference count at one, so a second call
            // within 10 seconds restarts the timeout instead of stacking acquisitions that a
            // single release would not undo.
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock.acquire(10 * 1000L /* 10 seconds */);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放唤醒锁
     */
    public static void release() {
        try {
            // Fields are cleared so the next wakeUpAndUnlock creates new locks. wakeLock is
            // cleared only while held; after its timeout has expired it stays set and acquire
            // reuses it.
            if (keyguardLock != null) {
                keyguardLock.reenableKeyguard();
                keyguardLock = null;
            }
            if(wakeLock != null && wakeLock.isHeld()){
                wakeLock.release();
                wakeLock = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setWakeApp(Context context){
        try {
            // Returns at once when the app's task is on top. Otherwise it moves to the front the
            // first app task whose top activity is not PopupPushActivity. If no task qualifies, it
            // starts WelcomeActivity as a launcher entry in a new task. An empty list makes get(0)
            // throw, which is caught, so nothing starts.
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(100);
            if(tasks.get(0).topActivity.getPackageName().equals(context.getPackageName())){
                return;
            }
            for (ActivityManager.RunningTaskInfo task : tasks) {
                // 如果是当前应用的栈，把它顶到最前面
                if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                    if(!task.topActivity.getClassName().equals("com.dranevo.taxi.alipush.PopupPushActivity")){
                        activityManager.moveTaskToFront(task.id, 0);
                        tasks.clear();
                        return;
                    }
                }
            }
            tasks.clear();
            Intent it = new Intent(context, WelcomeActivity.class);
            it.addCategory(Intent.CATEGORY_LAUNCHER);
            it.setAction(Intent.ACTION_MAIN);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(it);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取当前栈活动
     * @param context
     * @return 0 未运行，1 在最前台，2 在后台
     */
    public static int getTaskRunningStatus(Context context){
        final int INVALID_APP = 0;
        final int ABOVE_APP   = 1;
        final int BELOW_APP   = 2;

        int state = INVALID_APP;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(100);
            // 1 when the app's task is first in the list, 2 when it appears further down, and 0
            // when it is absent or on any exception, including an empty list.
            if(tasks.get(0).topActivity.getPackageName().equals(context.getPackageName())){
                state = ABOVE_APP;
            }else{
                for (ActivityManager.RunningTaskInfo task : tasks) {
                    // 当前应用的栈在后台
                    if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                        state = BELOW_APP;
                        break;
                    }
                }
            }

            tasks.clear();
        }catch (Exception e){
            e.printStackTrace();
        }
        return state;
    }
}
