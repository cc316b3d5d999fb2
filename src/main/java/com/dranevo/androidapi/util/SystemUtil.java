/*
 * Static helpers that read device and app state through system services, the package manager, a
 * sysfs file and java.net. They keep no state, and several of them turn a missing service or an
 * exception into false, null or an empty string instead of throwing. isActRunning alone combines
 * two sources, checking AppManager's activity stack before the system task list.
 */
package com.dranevo.androidapi.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.Settings;

import com.lh.baseutil.manager.AppManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 系统信息: 网络状态, 版本, 设备, 正在运行的界面
 */
public class SystemUtil {

	/**
	 * 是否有可用的网络
	 */
	public static boolean getNetworkStatus(Context context) {
		if (context == null) {
			return false;
		}
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Only a network that is actually connected counts; one that is still connecting gives
		// false.
		return info != null && info.isConnected();
	}

	/**
	 * 某个 Activity 是否在本应用的任务栈里: 先查 AppManager 记下的界面, 再查系统的任务列表
	 */
	@SuppressWarnings("deprecation")
	public static boolean isActRunning(Context context, String className) {
		for (Activity activity : AppManager.getActivityStack().toArray(new Activity[0])) {
			// Activities that are finishing are skipped, so one that is closing does not count as
			// running.
			if (activity.getClass().getName().equals(className) && !activity.isFinishing()) {
				return true;
			}
		}
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null) {
			return false;
		}
		// Reads at most 100 tasks; getRunningTasks is deprecated, which the annotation silences,
		// and on newer Android versions it reports only the caller's own tasks.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
		if (tasks == null) {
			return false;
		}
		for (ActivityManager.RunningTaskInfo task : tasks) {
			// A task matches when the class is either its top activity or its base activity.
			if (isClass(task.topActivity, className) || isClass(task.baseActivity, className)) {
				return true;
			}
		}
		return false;
	}

	private static boolean isClass(ComponentName component, String className) {
		// A null component gives false; className is dereferenced here, so it must not be null.
		return component != null && className.equals(component.getClassName());
	}

	public static String getAppVersionName(Context context) {
		try {
			// Flags 0 asks for no extra package data; any failure is printed and yields an empty
			// string.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String getAppPackageName(Context context) {
		return context.getPackageName();
	}

	/**
	 * 读取 AndroidManifest 中 application 的 meta-data
	 */
	public static String getMetaValue(Context context, String metaKey) {
		if (context == null || metaKey == null) {
			return null;
		}
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (ai.metaData != null && ai.metaData.get(metaKey) != null) {
				// String.valueOf turns any stored value into text, so an integer meta-data entry
				// comes back as its decimal digits.
				return String.valueOf(ai.metaData.get(metaKey));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 设备标识 (ANDROID_ID)
	 */
	public static String getMac(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	/**
	 * 从 /sys/class/net/wlan0/address 读取 MAC 地址, 取不到时为 ""
	 */
	public static String getMac() {
		// Try-with-resources closes the reader on every path; only the first line is used, trimmed
		// and upper-cased, and any read failure returns an empty string.
		try (BufferedReader reader = new BufferedReader(new FileReader("/sys/class/net/wlan0/address"))) {
			String line = reader.readLine();
			return line == null ? "" : line.trim().toUpperCase();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 无线网卡的 MAC 地址, 取不到时为 ""
	 */
	public static String getLocalMacAddress() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				// Only the interface named wlan0, compared without regard to case, is considered,
				// and the method returns on the first such match.
				if (!"wlan0".equalsIgnoreCase(ni.getName())) {
					continue;
				}
				byte[] mac = ni.getHardwareAddress();
				if (mac == null) {
					return "";
				}
				StringBuilder sb = new StringBuilder();
				for (byte b : mac) {
					if (sb.length() > 0) {
						sb.append(':');
					}
					// Each byte becomes two upper-case hex digits joined by colons; bytes 0x0A and
					// 0xFF give 0A:FF, since %02X prints a negative byte as its unsigned value.
					sb.append(String.format("%02X", b));
				}
				return sb.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getSDCardPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getBrand() {
		return Build.BRAND;
	}

	/**
	 * 震动 milliseconds 毫秒
	 */
	public static void vibrate(Activity activity, long milliseconds) {
		Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
		if (vib != null) {
			vib.vibrate(milliseconds);
		}
	}
}
