/*
 * Persists one long time offset in the "time_init_db" preferences file, read and written through
 * static methods.
 */
package com.dranevo.taxi.db;

import android.content.Context;
import android.content.SharedPreferences;

public class TimeDb {

    public static final String DB_NAME = "time_init_db";
    /**
     * 时间偏移值
     */
    private static final String KEY_TIME_OFFSET = "key_time_offset";

    /**
     * Returns 0 when no offset is stored. The primitive is boxed into a Long, so the result is
     * never null.
     */
    public static Long getTimeOffset(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        return preferences.getLong(KEY_TIME_OFFSET, 0L);
    }

    public static void saveTimeOffset(Context context, long value) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        preferences.edit().putLong(KEY_TIME_OFFSET, value).apply();
    }
}
