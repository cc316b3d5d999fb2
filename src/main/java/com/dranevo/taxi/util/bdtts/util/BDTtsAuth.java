/*
 * Reads the three speech keys once into a process-wide instance and hands them out through
 * getters. Whichever context makes the first call decides the values, and later calls reuse them.
 */
package com.dranevo.taxi.util.bdtts.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The speech service keys, read from the manifest's meta-data (com.baidu.speech.APP_ID,
 * com.baidu.speech.API_KEY, com.baidu.speech.SECRET_KEY); empty when absent.
 */
public class BDTtsAuth {
    private static BDTtsAuth instance;
    private final String appId;
    private final String appKey;
    private final String secretKey;

    private BDTtsAuth(Context context) {
        Bundle meta = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            meta = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appId = read(meta, "com.baidu.speech.APP_ID");
        appKey = read(meta, "com.baidu.speech.API_KEY");
        secretKey = read(meta, "com.baidu.speech.SECRET_KEY");
    }

    private static String read(Bundle meta, String key) {
        Object value = meta == null ? null : meta.get(key);
        // Bundle.get hands back whatever type the manifest value was parsed into, such as an
        // Integer for a numeric app id. String.valueOf turns it back into text, so 12345 becomes
        // "12345".
        return value == null ? "" : String.valueOf(value);
    }

    public static synchronized BDTtsAuth getInstance(Context context) {
        if (instance == null) {
            // The application context is kept when there is one, so the long-lived instance does
            // not hold on to an Activity.
            instance = new BDTtsAuth(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
