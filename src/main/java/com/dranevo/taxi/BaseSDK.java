/*
 * Static helpers that read the current location from the application object, cache it for one
 * minute, read the saved line id from shared preferences, and build a Login from the stored uid
 * and token.
 */
package com.dranevo.taxi;

import android.content.Context;

import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.util.SharedPreUtil;
import com.lh.baseutil.db.UserDb;

public abstract class BaseSDK implements CommValues {

	/**
	 * Shared by every caller in the process; getGps overwrites both, while getLocationBD leaves
	 * them untouched.
	 */
	static GpsInfo lastGpsInfo = null;
	static long lastGpsTime = 0;

	public static GpsInfo getGps(Context context) {
		lastGpsInfo = new GpsInfo();
		lastGpsInfo.setLat(BaseApplication.getmInstance().getNowBDLocation().getLatitude());
		lastGpsInfo.setLng(BaseApplication.getmInstance().getNowBDLocation().getLongitude());
		lastGpsTime = System.currentTimeMillis();
		return lastGpsInfo;
	}

	public static GpsInfo getGpsInfo(Context context) {
		if (lastGpsInfo == null) {
			lastGpsTime = System.currentTimeMillis();
			return getGps(context);
		} else {
			long gap = System.currentTimeMillis() - lastGpsTime;
			// Example: after a fetch at T, a call at T+30 s returns the cached object and one at
			// T+61 s reads a fresh location.
			if (gap < 60 * 1000) {
				return lastGpsInfo;
			} else {
				return getGps(context);
			}
		}
	}

	public static String getLineId(Context context) {
		// A null context yields an empty string instead of a preference read.
		if (context != null)
			return SharedPreUtil.getStringValue(context, "line_ID_bbx", "");
		return "";
	}

	public static GpsInfo getLocationBD(Context context) {
		GpsInfo info = new GpsInfo();
		info.setLat(BaseApplication.getmInstance().getNowBDLocation().getLatitude());
		info.setLng(BaseApplication.getmInstance().getNowBDLocation().getLongitude());
		return info;
	}

	public static Login getUser(Context context) {
		Login info = new Login();
		info.access_token = UserDb.getTokenBbx();
		info.uid = UserDb.getUidBbx();
		return info;
	}

}
