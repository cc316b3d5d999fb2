/*
 * Keeps a local trace log as a Gson-serialized list of timestamped messages in the "trace_info_db"
 * preferences file. saveLogInfo reads the whole list through getLogInfoList, appends one LogEntry
 * and writes the list back. clearData empties the file, and getLogInfo exposes the raw stored JSON
 * string.
 */
package com.dranevo.taxi.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.fastbus.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 日志信息保存和清除
 */
public class LogInfoDb {

    public static final String DB_NAME = "trace_info_db";
    /*用于记录缓存信息*/
    private static final String KEY_TRACE_INFO = "key_trace_info";

    /**
     * Removes every key in the trace_info_db file in one apply(), which drops all saved entries.
     */
    public static void clearData(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    public static String getLogInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        return preferences.getString(KEY_TRACE_INFO, "");
    }

    public static ArrayList<LogEntry> getLogInfoList(Context context) {
        Type type = new TypeToken<ArrayList<LogEntry>>() {
        }.getType();
        ArrayList<LogEntry> list = GsonUtil.getInstance().fromJson(LogInfoDb.getLogInfo(context), type);
        // A null result from parsing becomes an empty list, so saveLogInfo can always append.
        if (list == null) list = new ArrayList<>();
        return list;
    }

    public static void saveLogInfo(Context context, String message) {
        // Each save rewrites the entire list, so the cost grows with the entries kept since the
        // last clearData. For example, the third save writes three entries.
        ArrayList<LogEntry> logEntries = LogInfoDb.getLogInfoList(context);
        // The timestamp comes from TimeUtils.getTime() at the moment of saving, not from the
        // caller.
        logEntries.add(new LogEntry(message, TimeUtils.getTime()));
        String s = GsonUtil.getInstance().toJson(logEntries);
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(KEY_TRACE_INFO, s).apply();
    }

    /**
     * One log record. Gson uses its field names as the JSON keys, so renaming them stops older
     * stored entries from filling these fields.
     */
    static class LogEntry {
        String time;
        String message;

        /**
         * Takes the message first and the time second, the reverse of the field declaration order.
         */
        public LogEntry(String message, String time) {
            this.time = time;
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public String getTime() {
            return time;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
