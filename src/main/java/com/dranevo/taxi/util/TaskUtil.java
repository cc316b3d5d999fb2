/*
 * Inspects the running task list through ActivityManager.getRunningTasks to find phone or dialer
 * tasks and the first task that is not one, and can bring up the home screen through a home
 * Intent. isPhoneTask is the shared test: it matches a base activity's package against three
 * phone-related package names. getPhoneTask scans up to five tasks, while getPresentTaskInfo and
 * movePhoneTaskToFront scan up to ten. The move methods pass task ids on to the int
 * moveTaskToFront overload.
 */
package com.dranevo.taxi.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dranevo.androidapi.util.DebugUtil;

import java.util.Iterator;
import java.util.List;

public class TaskUtil {

    public static final String PHONE_APP_PKG1 = "com.android.phone";
    public static final String PHONE_APP_PKG2 = "com.google.android.dialer";
    /**
     * Set once in the static initializer, and true only when the SDK level is 12 or higher.
     */
    public static boolean API12;

    static {
        if (Build.VERSION.SDK_INT >= 12){
            API12 = true;
        }
    }

    public static RunningTaskInfo getPhoneTask(Context context){
        // 列出当前的托管的Task
        DebugUtil.printDebugInfo(String.format("getPhoneTask"));
        RunningTaskInfo inComeTask = null;
        // Returns the first of up to five listed tasks whose base activity is a phone package, or
        // null when none is.
        List<RunningTaskInfo> tasks = ((ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE)).getRunningTasks(5);
        for(final Iterator<RunningTaskInfo> i = tasks.iterator(); i.hasNext();){
            inComeTask = i.next();
            if(isPhoneTask(inComeTask.baseActivity.getPackageName())){
                return inComeTask;
            }
        }
        return null;
    }

    public static RunningTaskInfo getPresentTaskInfo(Context context){
        List<RunningTaskInfo> tasks = ((ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE)).getRunningTasks(10);
        RunningTaskInfo topTask = null;
        // Skips leading phone tasks and stops at the first other one. If every listed task is a
        // phone task, the last one examined is returned; an empty list gives null.
        for(final Iterator<RunningTaskInfo> i = tasks.iterator(); i.hasNext();){
            topTask = i.next();
            if(isPhoneTask(topTask.baseActivity.getPackageName())){
                continue;
            }else{
                break;
            }
        }
        if (topTask != null) {
            DebugUtil.printDebugInfo(String.format("getPresentTaskInfo: %s", topTask.topActivity.getPackageName()));
        }
        return topTask;
    }

    /**
     * Uses exact package-name equality, so a null taskName returns false.
     */
    public static final boolean isPhoneTask(String taskName){
        if (PHONE_APP_PKG1.equals(taskName)
                || PHONE_APP_PKG2.equals(taskName)
                || "com.android.incallui".equals(taskName)){
            return true;
        }
        return false;
    }

    public static void moveTaskBackwards(Context context, int i){
    }

    public static void moveTaskToBack(Context context, int taskId) {
    }

    public static void moveTaskToFront(Context context, int i){
    }

    public static void movePhoneTaskToFront(Context context){
        List<RunningTaskInfo> tasks = ((ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE)).getRunningTasks(10);
        RunningTaskInfo task = null;
        // Unlike getPhoneTask, this does not stop at the first match; every phone task among the
        // ten is passed on by id.
        for(final Iterator<RunningTaskInfo> i = tasks.iterator(); i.hasNext();){
            task = i.next();
            final String pkgName = task.baseActivity.getPackageName();
            if(isPhoneTask(pkgName)){
                DebugUtil.printDebugInfo(String.format("movePhoneTaskToFront: %s", pkgName));
                moveTaskToFront(context, task.id);
            }else{
                continue;
            }
        }
    }

    public static void moveTaskToFront(Context context, RunningTaskInfo taskinfo){
        // A null context or null task info makes this do nothing.
        if(context!=null&&taskinfo!=null){
            DebugUtil.printDebugInfo(String.format("moveTaskToFront: %s", taskinfo.topActivity.getPackageName()));
            moveTaskToFront(context, taskinfo.id);
        }
    }

    public static void sendHomeKey(Context context){
        DebugUtil.printDebugInfo(String.format("sendHomeKey"));
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MAIN").addCategory("android.intent.category.HOME");
        // NEW_TASK lets a non-Activity context start the launcher; the HOME category intent brings
        // the home screen forward, as pressing the home key does.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }
}
