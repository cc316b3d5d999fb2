/*
 * Remembers, for the life of the process, which order ids have already been checked. Empty or null
 * ids are never stored and never count as checked, and setCheckOrder skips ids already present so
 * each id is stored once.
 */
package com.pelrovik.taxi.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderCheckUtils {
    private static List<String> checkedOrders = new ArrayList<>();

    public static boolean isCheckOrder(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return false;
        }
        return checkedOrders.contains(orderId);
    }

    public static void setCheckOrder(String orderId) {
        if (!TextUtils.isEmpty(orderId) && !checkedOrders.contains(orderId)) {
            checkedOrders.add(orderId);
        }
    }
}
