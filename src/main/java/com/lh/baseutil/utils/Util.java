package com.lh.baseutil.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.lh.baseutil.db.OaidDb;

/**
 * Device identity helpers.
 */
public class Util {

    /**
     * Stores the device's anonymous id in OaidDb once; no vendor id service is present, so the
     * system's per-app ANDROID_ID serves as that id.
     */
    @SuppressLint("HardwareIds")
    public static void initOaid(Context context) {
        if (!TextUtils.isEmpty(OaidDb.getOaid())) {
            return;
        }
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(id)) {
                OaidDb.saveOaid(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
