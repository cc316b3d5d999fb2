/*
 * Stores a single order id, the one recorded as arrived, as a string in the "order_db" preferences
 * file. Each save replaces the previous id.
 */
package com.dranevo.taxi.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 订单缓存
 */
public class OrderDb {

    public static final String DB_NAME = "order_db";
    /**
     * 记录已经已经到达的订单ID
     */
    private static final String KEY_ORDER_HAS_ARRIVED = "key_order_has_arrived";

    /**
     * Returns an empty string until an id has been saved.
     */
    public static String getOrderArrivedId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        return preferences.getString(KEY_ORDER_HAS_ARRIVED, "");
    }

    public static void saveOrderArrivedId(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(KEY_ORDER_HAS_ARRIVED, value).apply();
    }
}
