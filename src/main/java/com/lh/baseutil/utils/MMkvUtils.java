/*
 * Stores key-value settings by writing each primitive, string or list into both the default MMKV
 * instance and SharedPreferencesUtil, while every read comes back from SharedPreferencesUtil only.
 * All public methods are synchronized on the class, so a write to the two stores cannot interleave
 * with another call here. Objects and lists are turned into JSON with Gson before storage and
 * parsed back on load, with errors logged and swallowed.
 */
package com.lh.baseutil.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.lh.baseutil.utils.sharepreferences.SharedPreferencesUtil;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.List;

public class MMkvUtils {

    private static final String TAG = "MMkvUtils";

    private static MMKV mDefaultMMKV = null;

    /**
     * Looks up MMKV's default instance on every call rather than caching it.
     */
    private static MMKV getMMkvUtils() {
        return MMKV.defaultMMKV();
    }

    public synchronized static void putStringValue(String key, String value) {
        SharedPreferencesUtil.getInstance().putString(key, value);
        getMMkvUtils().encode(key, value);
    }

    /**
     * A missing key yields an empty string, not null.
     */
    public synchronized static String getStringValue(String key) {
        String spValue = SharedPreferencesUtil.getInstance().getString(key, "");
        return spValue;
    }

    public synchronized static void putIntValue(String key, int value) {
        getMMkvUtils().encode(key, value);
        SharedPreferencesUtil.getInstance().putInt(key, value);
    }

    public synchronized static int getIntValue(String key, int defaultValue) {
        return SharedPreferencesUtil.getInstance().getInt(key, defaultValue);
    }

    public synchronized static void putBooleanValue(String key, boolean value) {
        getMMkvUtils().encode(key, value);
        SharedPreferencesUtil.getInstance().putBoolean(key, value);
    }

    public synchronized static boolean getBooleanValue(String key, boolean defaultValue) {
        return SharedPreferencesUtil.getInstance().getBoolean(key, defaultValue);
    }

    public synchronized static void putLongValue(String key, long value) {
        getMMkvUtils().encode(key, value);
        SharedPreferencesUtil.getInstance().putLong(key, value);
    }

    public synchronized static long getLongValue(String key, long defaultValue) {
        return SharedPreferencesUtil.getInstance().getLong(key, defaultValue);
    }

    /**
     * Removal clears both stores, and on the MMKV side only a key it already holds is removed.
     */
    public synchronized static void removeValueForKey(String key) {
        if (getMMkvUtils().containsKey(key)) {
            getMMkvUtils().removeValueForKey(key);
        }
        SharedPreferencesUtil.getInstance().removeValue(key);
    }

    /**
     * Unlike saveList, the JSON goes to SharedPreferencesUtil only; a serialization failure is
     * logged and nothing is stored.
     */
    public synchronized static <T> void saveData(String key, T obj) {
        try {
            SharedPreferencesUtil.getInstance().putString(key, new Gson().toJson(obj));
        } catch (Exception e) {
            Log.e(TAG, "Save list failed. Exception: " + e);
        }
    }

    /**
     * For a missing key the stored text is empty and Gson returns null, which is also what a parse
     * failure returns after logging.
     */
    public synchronized static <T> T loadData(String key, Class<T> clazz) {
        try {
            String text = SharedPreferencesUtil.getInstance().getString(key, "");
            return new Gson().fromJson(text, clazz);
        } catch (Exception e) {
            Log.e(TAG, "Load list failed. Exception: " + e);
        }
        return null;
    }

    public synchronized static <T> void saveList(String key, List<T> list) {
        try {
            // 将List变成json格式的String
            getMMkvUtils().encode(key, new Gson().toJson(list));
            SharedPreferencesUtil.getInstance().putString(key, new Gson().toJson(list));
        } catch (Exception e) {
            Log.e(TAG, "Save list failed. Exception: " + e);
        }
    }

    /**
     * clazz must be the array type, e.g. Item[].class, and the list from Arrays.asList is
     * fixed-size. A missing key makes Gson return null, which Arrays.asList rejects, so the error
     * is logged and null is returned.
     */
    public synchronized static <T> List<T> loadList(String key, Class<T[]> clazz) {
        try {
            // 将json格式的String还原成List
            String text = SharedPreferencesUtil.getInstance().getString(key, "");
            return Arrays.asList(new Gson().fromJson(text, clazz));
        } catch (Exception e) {
            Log.e(TAG, "Load list failed. Exception: " + e);
        }
        return null;
    }

}
