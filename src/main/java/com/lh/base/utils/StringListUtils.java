/*
 * Builds option lists for pickers. Car types, car extras and sexes come from string-array
 * resources, and seat counts come from the driver's stored maximum.
 */
package com.lh.base.utils;

import android.content.Context;

import com.lh.base.R;
import com.lh.baseutil.db.UserDb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringListUtils {

    public static List<String> getCarTypeList(Context context) {
        //车型
        String[] typeStr = context.getResources().getStringArray(R.array.string_list_car_type);
        // Arrays.asList gives a fixed-size list backed by the array; only the empty case returns a
        // resizable ArrayList.
        return typeStr.length > 0 ? Arrays.asList(typeStr) : new ArrayList<>();
    }

    public static List<String> getCarOthers(Context context) {
        //车辆其他
        String[] typeStr = context.getResources().getStringArray(R.array.string_list_car_has_other);
        return typeStr.length > 0 ? Arrays.asList(typeStr) : new ArrayList<>();
    }

    public static List<String> getCarSeatList(Context context) {
        //座位数选项
        List<String> list = new ArrayList<>();

        int maxSeats = UserDb.getDriverVehicleMaxSeats();
        // The loop stops below maxSeats, so a maximum of 5 yields entries 1 to 4, and a maximum of
        // 1 or less yields an empty list.
        for (int i = 1; i < maxSeats; i++) {
            list.add(i + context.getString(R.string.string_seat));
        }
        return list;
    }

    public static List<String> getSex(Context context) {
        String[] capationsStr = context.getResources().getStringArray(R.array.string_list_sex);
        return capationsStr.length > 0 ? Arrays.asList(capationsStr) : new ArrayList<>();
    }
}
