/*
 * Stores whether location permission was granted as always allowed, read back as false until a
 * value has been saved.
 */
package com.lh.baseutil.db;

import com.lh.baseutil.utils.MMkvUtils;

public class PermissionDb {

    /**
     * 定位权限是否始终允许
     */
    public static final String DB_PERMISSION_LOCATION_ALWAYS = "db_permission_location_always";

    public static void savePermissionLocationAlways(boolean alwaysGranted) {
        MMkvUtils.putBooleanValue(DB_PERMISSION_LOCATION_ALWAYS, alwaysGranted);
    }

    public static boolean getPermissionLocationAlways() {
        return MMkvUtils.getBooleanValue(DB_PERMISSION_LOCATION_ALWAYS, false);
    }

}
