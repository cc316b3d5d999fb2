/*
 * Static accessors over the private "goods_db" SharedPreferences file: a passenger notice flag is
 * kept as a boolean and the task list as one string. Each call reopens the preferences by name, so
 * callers need no setup and no instance.
 */
package com.dranevo.taxi.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 本地数据存取
 */
public class GoodsDb {

    public static final String DB_NAME = "goods_db";
    /**
     * 任务列表
     */
    private static final String KEY_TASK_LIST = "key_task_list";
    /**
     * 任务详情
     */
    private static final String KEY_GOODS_DETAIL = "key_goods_detail";
    /**
     * 司机订单标志
     */
    private static final String KEY_DRIVER_GOODS_ORDER_TAG = "key_driver_goods_order_tag";
    /**
     * 乘客订单显示隐藏标志
     */
    private static final String KEY_PASSENGERS_NOTICE_TAG = "key_passengers_notice_tag";

    /**
     * Returns false while nothing has been saved under this key.
     */
    public static boolean getPsssengersShow(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(KEY_PASSENGERS_NOTICE_TAG, false);
    }

    /**
     * The task list is kept as a single string that callers must parse themselves. It is an empty
     * string until saveTaskList has stored a value.
     */
    public static String getTaskList(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        return preferences.getString(KEY_TASK_LIST, "");
    }

    /**
     * Writes with apply(), so later reads in this process see the value at once while the disk
     * write runs in the background.
     */
    public static void savePsssengersShow(Context context, boolean tag) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(KEY_PASSENGERS_NOTICE_TAG, tag).apply();
    }

    public static void saveTaskList(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(KEY_TASK_LIST, value).apply();
    }

}
