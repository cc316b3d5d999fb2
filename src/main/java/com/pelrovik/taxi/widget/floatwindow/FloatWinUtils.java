/*
 * Helpers that gate the floating window on system permissions and start or stop the service that
 * draws it. Overlay permission is checked with Settings.canDrawOverlays on API 23 and above and
 * treated as granted below that. When it is missing, the user gets a toast and the app's overlay
 * settings screen is opened for result with REQUEST_FLOAT_CODE, so the calling activity should
 * recheck in onActivityResult. The accessibility check only opens system settings when the manager
 * reports accessibility off. startService and stopService both target SuspendwindowService.
 */
package com.pelrovik.taxi.widget.floatwindow;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import com.pelrovik.taxi.widget.floatwindow.service.SuspendwindowService;

import java.lang.ref.WeakReference;
import java.util.List;

public class FloatWinUtils {

    /**
     * Request code that jump2Setting passes to startActivityForResult; the caller matches it in
     * onActivityResult to recheck the permission.
     */
    public final static int REQUEST_FLOAT_CODE = 100001;

    /**
     * 引导用户到辅助服务的页面去开启当前服务
     */
    private static void openAccessibilitySettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            // NEW_TASK is set because context may be a service or application context rather than
            // an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // 捕获异常，可打开一般辅助服务页面
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            e.printStackTrace();
        }
    }

    //检查Accessobility权限
    public static void checkAccessibilityPermission(Context mContext) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) mContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // AccessibilityManager.isEnabled reports whether accessibility is on at all, not whether
        // this app's own service is enabled.
        if (!accessibilityManager.isEnabled()) {
            //没有开启AccessibilityService则开启
            openAccessibilitySettings(mContext);
        }
    }

    //检查悬浮窗权限
    public static void checkSuspendedWindowPermission(Activity activity) {
        WeakReference<Context> context = new WeakReference<Context>(activity);
        if (!com.pelrovik.taxi.widget.floatwindow.FloatWinUtils.commonROMPermissionCheck(context.get())) {
            Toast.makeText(context.get(), "请开启悬浮窗权限", Toast.LENGTH_SHORT).show();
            com.pelrovik.taxi.widget.floatwindow.FloatWinUtils.jump2Setting(activity);
        }
    }

    public static boolean commonROMPermissionCheck(Context context) {
        //6.0才用动态权限
        boolean permission = true;
        // Below API 23 the overlay permission is granted at install time, so the method returns
        // true without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permission = Settings.canDrawOverlays(context);
        }
        return permission;
    }

    public static void jump2Setting(Activity activity) {
        WeakReference<Activity> activity1 = new WeakReference<>(activity);
        // The package: URI limits the overlay settings screen to this app.
        activity1.get().startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                .setData(Uri.parse("package:" + activity.getPackageName())), REQUEST_FLOAT_CODE);
    }

    //启动后台
    public static void startService(Context context) {

        context.startService(new Intent(context, SuspendwindowService.class));
    }

    //关闭后台
    public static void stopService(Context context) {
        try {
            context.stopService(new Intent(context, SuspendwindowService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans at most 1000 running services and returns true at the first whose class name equals
     * className exactly; a null or empty className returns false without querying. Unlike the
     * other helpers, this method needs an instance.
     */
    public boolean isServiceRunning(Context context, String className) {
        // 校验服务是否还存活
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(1000);

        for (ActivityManager.RunningServiceInfo info : serviceList) {
            if (info.service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
}
