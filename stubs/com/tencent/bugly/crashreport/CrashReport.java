/*
 * Stand-in for Bugly crash reporting (native library, remote service): accepts and records the
 * app id and the user strategy only; no crash is collected or sent.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Logs the app id, plus the five UserStrategy fields when a strategy is given, and does nothing
 * else; the context and debug flag are ignored.
 */
public class CrashReport {
    public static void initCrashReport(Context context, String id, boolean debug, UserStrategy userStrategy) {
        Log.d("CrashReport", "init " + id + (userStrategy == null ? "" : ", device " + userStrategy.deviceId
                + ", model " + userStrategy.deviceModel + ", channel " + userStrategy.appChannel
                + ", package " + userStrategy.appPackageName + ", version " + userStrategy.appVersion));
    }

    public static class UserStrategy {
        String deviceId;
        String deviceModel;
        String appChannel;
        String appPackageName;
        String appVersion;

        public UserStrategy(Context context) {
        }

        public UserStrategy setDeviceID(String id) {
            deviceId = id;
            return this;
        }

        public UserStrategy setDeviceModel(String model) {
            deviceModel = model;
            return this;
        }

        public UserStrategy setAppChannel(String channel) {
            appChannel = channel;
            return this;
        }

        public UserStrategy setAppPackageName(String packageName) {
            appPackageName = packageName;
            return this;
        }

        public UserStrategy setAppVersion(String version) {
            appVersion = version;
            return this;
        }
    }
}
