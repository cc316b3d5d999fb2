/*
 * Keeps a set of airport names, persisted as a JSON array in shared preferences under
 * "key_driver_airport_remind". init must run first, because getData and setData use the static
 * context it stores; isShow then checks names against the in-memory list, and setData appends a
 * name and writes the whole list back.
 */
package com.dranevo.taxi.util;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.fastbus.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class AirportOperation {
    private static List<String> airportList = new ArrayList<>();
    private static Context context;

    public static void getData() {
        String airport = SharedPreUtil.getStringValue(context, "key_driver_airport_remind", "");
        if (!TextUtils.isEmpty(airport)) {
            // Replaces the list only when something is stored; with no stored value the empty list
            // from the field initializer stays in use.
            airportList = GsonUtil.getInstance().fromJson(airport, List.class);
        }
    }

    public static void init(Context context) {
        AirportOperation.context = context;
        getData();
    }

    public static boolean isShow(String airportName) {
        return airportList.size() > 0 && airportList.contains(airportName);
    }

    public static void setData(String airportName) {
        if (airportList != null) {
            airportList.add(airportName);
            String airport = GsonUtil.getInstance().toJson(airportList);
            SharedPreUtil.putStringValue(context, "key_driver_airport_remind", airport);
        }
    }
}
