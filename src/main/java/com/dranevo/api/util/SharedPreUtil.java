/*
 * Typed static reads and writes over one private SharedPreferences file; each call looks the file
 * up again, and each read returns the caller's default when the key is absent.
 */
package com.dranevo.api.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * BBX 模块的本地存储, 全部保存在一个私有的 SharedPreferences 文件里
 */
public class SharedPreUtil {

	/**
	 * Changing this name switches every key to a different, empty file.
	 */
	private static final String SP_NAME = "bbx_driver_sp";

	private static SharedPreferences getSp(Context context) {
		// The passed Context is only used to reach the application context, so any Context can be
		// given.
		return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
	}

	public static String getStringValue(Context context, String key, String defValue) {
		return getSp(context).getString(key, defValue);
	}

	public static void putStringValue(Context context, String key, String value) {
		// apply updates the in-memory values at once and writes to disk in the background, so no
		// success result comes back.
		getSp(context).edit().putString(key, value).apply();
	}

	public static int getIntValue(Context context, String key, int defValue) {
		return getSp(context).getInt(key, defValue);
	}

	public static void putIntValue(Context context, String key, int value) {
		getSp(context).edit().putInt(key, value).apply();
	}

	public static long getLongValue(Context context, String key, long defValue) {
		return getSp(context).getLong(key, defValue);
	}

	public static void putLongValue(Context context, String key, long value) {
		getSp(context).edit().putLong(key, value).apply();
	}

	public static boolean getBooleanValue(Context context, String key, boolean defValue) {
		return getSp(context).getBoolean(key, defValue);
	}

	public static void putBooleanValue(Context context, String key, boolean value) {
		getSp(context).edit().putBoolean(key, value).apply();
	}
}
