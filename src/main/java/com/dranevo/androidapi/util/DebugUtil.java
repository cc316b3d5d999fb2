/*
 * Sends text to logcat at debug level under one fixed tag; null text is dropped.
 */
package com.dranevo.androidapi.util;

import android.util.Log;

/**
 * 调试信息输出, isDebug 为 false 时不输出
 */
public class DebugUtil {

	private static final String TAG = "DebugUtil";
	public static boolean isDebug = true;

	public static void printDebugInfo(String info) {
		if (isDebug && info != null) {
			Log.d(TAG, info);
		}
	}
}
