/*
 * Wraps one private SharedPreferences file behind a lazily created shared instance that offers
 * typed get, put and remove methods. Strings go through SDK.aesEncrypt on write and SDK.aesDecrypt
 * on read; the other types are stored as they are. The no-argument getInstance reads the static
 * context, so init must run first unless the Context overload already created the instance. Every
 * write uses apply(), which commits to disk asynchronously.
 */
package com.lh.baseutil.utils.sharepreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lh.baseutil.sdk.SDK;

public class SharedPreferencesUtil {

    private static final String SharedPreferenceName = "bbx_free_rider_sp_new";
    private static SharedPreferences mPreferences;
    private static SharedPreferencesUtil mSharedPreferencesUtil;
    private static Context context;

    private SharedPreferencesUtil() {
        mPreferences = context.getSharedPreferences(SharedPreferenceName, Context.MODE_PRIVATE);
    }

    private SharedPreferencesUtil(Context context) {
        mPreferences = context.getSharedPreferences(SharedPreferenceName, Context.MODE_PRIVATE);
    }

    public static void init(Context applicationContext) {
        context = applicationContext;
    }

    /**
     * Whichever getInstance runs first fixes the instance, and any later Context is ignored.
     * Taking getApplicationContext() keeps the singleton from holding an Activity.
     */
    public static SharedPreferencesUtil getInstance(Context context) {
        if (mSharedPreferencesUtil == null) {
            mSharedPreferencesUtil = new SharedPreferencesUtil(context.getApplicationContext());
        }
        return mSharedPreferencesUtil;
    }

    /**
     * If init was never called and no instance exists, context is null and this throws a
     * NullPointerException.
     */
    public static SharedPreferencesUtil getInstance() {
        if (mSharedPreferencesUtil == null) {
            mSharedPreferencesUtil = new SharedPreferencesUtil(context.getApplicationContext());
        }
        return mSharedPreferencesUtil;
    }

    public void clearAllValue() {
        mPreferences.edit().clear().apply();
    }

    public boolean getBoolean(String key, boolean defVal) {
        return mPreferences.getBoolean(key, defVal);
    }

    public int getInt(String key, int defVal) {
        return mPreferences.getInt(key, defVal);
    }

    public long getLong(String key, long defVal) {
        return mPreferences.getLong(key, defVal);
    }

    /**
     * Reads the raw value with a default of "" and decrypts it. If decryption yields null or an
     * empty string, defVal is returned instead.
     */
    public String getString(String key, String defVal) {
        String temp = mPreferences.getString(key, "");
        temp = SDK.aesDecrypt(temp);
        return !TextUtils.isEmpty(temp) ? temp : defVal;
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    /**
     * The boxed Long is unboxed for putLong, so a null value throws a NullPointerException.
     */
    public void putLong(String key, Long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    /**
     * A null or empty value is stored as a plain "" without encryption. Anything else is stored
     * encrypted.
     */
    public void putString(String key, String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        } else {
            value = SDK.aesEncrypt(value);
        }
        mPreferences.edit().putString(key, value).apply();
    }

    public void removeValue(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
