/*
 * Identifies the vendor system build of the device, checks processes and services, and starts
 * UpgradeService. getSystem reads build.prop from the system root directory and checks property
 * keys in a fixed order. It returns one of the SYS_ constants or an empty string, and on the
 * SYS_EMUI branch it also parses the version into the static EMUI_VERSION. If build.prop cannot be
 * read, it falls back to reading one property through reflection on the hidden SystemProperties
 * class. isBackground and isServiceWork query ActivityManager, and startUploadApk passes a url and
 * a version to UpgradeService as intent extras.
 */
package com.dranevo.taxi.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.services.UpgradeService;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Properties;

/**
 * Description : 服务相关工具类
 */

public class ServiceUtil {

    public static final String SYS_FLYME = "sys_flyme";
    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_EMUI = "sys_emui";

    private static final String PROP_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String PROP_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String PROP_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";
    private static final String PROP_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
    private static final String PROP_EMUI_VERSION = "ro.build.version.emui";
    private static final String PROP_HW_SYSTEM_VERSION = "ro.confg.hw_systemversion";
    //获取当前手机EMUI版本号
     public static double EMUI_VERSION = 0;

    /**
     * Calls the hidden SystemProperties.get(key, default) through reflection; any failure, such as
     * the class or method being unavailable, leaves defaultValue as the result.
     */
    private static String getSystemProperty(String propName, String defaultValue) {
        String value = defaultValue;
        Class c;
        try {
            c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            value = (String) (get.invoke(c, propName, defaultValue));
        } catch (Exception e) {
        }
        return value;
    }

    //获取EMUI版本号
    public static void getEmuiVersion(String emuiVersion) {
        try {
            // Keeps the text after the last underscore and at most its first three characters. For
            // "X_9.1.0" that is "9.1", so EMUI_VERSION becomes 9.1; "X_10.0.0" gives "10." and so
            // 10.0. An unparsable value is printed and leaves EMUI_VERSION unchanged.
            String[] version = emuiVersion.split("_");
            String s =version[version.length-1];
            if (s.length()>3) {
                ServiceUtil.EMUI_VERSION = Double.valueOf(s.substring(0,3));
            } else {
                ServiceUtil.EMUI_VERSION = Double.valueOf(s);
            }
            LogUtils.e("flag--", "getEmuiVersion(ServiceUtil.java:82)-->>"+EMUI_VERSION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取魅族手机 FlymeOS版本号
    public static String getMeizuFlymeOSFlag() {
        return getSystemProperty("ro.build.display.id", "");
    }

    public static String getSystem() {

        String SYS = "";
        try {
            Properties prop = new Properties();
            FileInputStream fis = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
            // The inner finally closes the stream even when load throws; the outer catch then
            // switches to the reflection fallback.
            try {
                prop.load(fis);
            } finally {
                fis.close();
            }
            // Order matters: any of the three MIUI keys wins before the EMUI keys are checked, and
            // the display id is consulted only when neither set of keys is present.
            if (prop.getProperty(PROP_MIUI_VERSION_CODE, null) != null
                    || prop.getProperty(PROP_MIUI_VERSION_NAME, null) != null
                    || prop.getProperty(PROP_MIUI_INTERNAL_STORAGE, null) != null) {
                SYS = SYS_MIUI;//小米手机
            } else if (prop.getProperty(PROP_EMUI_API_LEVEL, null) != null
                    || prop.getProperty(PROP_EMUI_VERSION, null) != null
                    || prop.getProperty(PROP_HW_SYSTEM_VERSION, null) != null) {
                SYS = SYS_EMUI;//华为手机
                if (!TextUtils.isEmpty(prop.getProperty(PROP_EMUI_VERSION, null))) {
                    getEmuiVersion(prop.getProperty(PROP_EMUI_VERSION, null));
                }
            } else if (getMeizuFlymeOSFlag().toLowerCase().contains("flyme")) {
                SYS = SYS_FLYME; //魅族手机
            } else {
                SYS = ""; //其他手机
            }
        } catch (Exception e) {
            // 读取build.prop失败时，通过SystemProperties读取EMUI版本判断是否为华为手机
            try {
                // Only a non-empty ro.build.version.emui selects SYS_EMUI here; if this reflection
                // also fails, SYS stays empty.
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getDeclaredMethod("get", String.class);
                SYS = (String) get.invoke(c, "ro.build.version.emui");
                //华为手机
                if (!TextUtils.isEmpty(SYS)) {
                    getEmuiVersion(SYS);
                    SYS = SYS_EMUI;
                } else {
                    SYS = "";
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return SYS;
    }

    /**
     * 判断当前应用是否在后台
     *
     * @param ctx
     */
    public static boolean isBackground(Context ctx) {
        // Finds this app's own process by matching the package name. Returns true when its
        // importance is anything other than foreground, and false when it is foreground or not
        // listed.
        ActivityManager am;
        am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : list) {
            if (info.processName.equals(ctx.getPackageName())) {
                if (info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * 判断服务是否开启
     */
    public static boolean isServiceWork(Context mContext, String serviceName) {
        boolean isWork = false;
        ActivityManager myManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(Integer.MAX_VALUE);
        // An empty list means no match is possible, so false is returned early.
        if (runningService.size() <= 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            // Compares fully qualified class names, so serviceName must be the full class name.
            // The loop keeps scanning after a match, but the result is the same.
            if (runningService.get(i).service.getClassName().toString()
                    .equals(serviceName)) {
                isWork = true;
            }
        }
        return isWork;
    }

    /**
     * 启动下载服务
     *
     * @param url     下载地址
     * @param version 版本号
     */
    public static void startUploadApk(Context context, String url, String version) {
        // Exceptions from startService are printed and swallowed, so the caller gets no signal
        // that the service did not start.
        try {
            Intent DownLoadServiceIntent = new Intent(context, UpgradeService.class);
            DownLoadServiceIntent.putExtra("intent_url", url);
            DownLoadServiceIntent.putExtra("intent_version", version);
            context.startService(DownLoadServiceIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
