/*
 * Stand-in for the Umeng common SDK configuration: accepts and records the app key, channel and
 * device type; nothing is sent anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;
    private static String channel;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        Log.d("UMConfigure", "preInit " + key + " " + channelName);
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init device type " + deviceType + ", key " + appKey + ", channel " + channel);
    }
}
