/*
 * Records when the app last checked for an update and decides whether at least an hour has passed
 * since then.
 */
package com.lh.baseutil.db;

import com.lh.baseutil.utils.MMkvUtils;

public class VersionDb {

    public static final String DB_CHECK_VERSION_TIME = "db_check_version_time";

    public static void saveCheckVersionTime(long time) {
        MMkvUtils.putLongValue(DB_CHECK_VERSION_TIME, time);
    }

    public static long getCheckVersionTime() {
        return MMkvUtils.getLongValue(DB_CHECK_VERSION_TIME, 0L);
    }

    /**
     * 是否需要检测版本更新
     */
    public static boolean needCheckVersion() {
        // needCheckVersion never saves the time itself, so it keeps returning true until a caller
        // calls saveCheckVersionTime.
        long checkVersionTime = getCheckVersionTime();
        // 两次检测间隔一小时
        if ((System.currentTimeMillis() - checkVersionTime) / 1000 > 60 * 60) {
            return true;
        } else {
            return false;
        }
    }

}
