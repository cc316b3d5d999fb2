/*
 * Keeps per-number call counters, the cached journey and today's schedule in shared preferences,
 * each read and written back in full as a map or as Gson JSON. Journey and schedule entries live
 * in "journey_info_save_file_name_sp" and "today_order_save_file_name_sp". Their keys are prefixed
 * with the "sha_phone_c" preference value, so each prefix has its own copy. Passenger changes are
 * applied to the parsed FlightInfoBean, saved, and then posted on RxBus with message code 6
 * whether or not the cache changed. The one-argument counter methods share the static
 * tellPhoneCache.
 */
package com.dranevo.taxi.fastbus.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.fastbus.entity.response.FlightInfoBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerPushBean;
import com.dranevo.taxi.fastbus.entity.response.SchedulePlanResponse;
import com.dranevo.taxi.fastbus.entity.response.SchedulePlanResponseBean;
import com.dranevo.taxi.fastbus.entity.response.StationInfosBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class UpdateCachaUtil {


    public static Map getTellPhoneMap(String share_key) {
        Map map = null;
        try {
            // The key is share_key followed by "tell_phone_key". A read error or missing entry
            // gives an empty HashMap, so callers never get null.
            map = BaseApplication.getmInstance().getSharedPreferenceUtil().getMapData("journey_info_save_file_name_sp", share_key + "tell_phone_key");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (map == null) {
            map = new HashMap();
        }
        return map;
    }

    public static int getTellPhoneNumber(Map map, String phoneNum) {
        int value = 0;
        try {
            // For a missing number, map.get returns null and String.valueOf turns it into "null".
            // Integer.valueOf then throws, which is caught, and the count is 0.
            value = Integer.valueOf(String.valueOf(map.get(phoneNum)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static Map updateTellPhoneNumber(Map map, String phoneNum, String share_key) {
        int value = 0;
        try {
            value = Integer.valueOf(String.valueOf(map.get(phoneNum)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Counts are stored as strings, so "2" is read back as 2, incremented to 3 and saved as
        // "3". The whole map is rewritten under share_key + "tell_phone_key".
        value++;

        map.put(phoneNum, String.valueOf(value));
        BaseApplication.getmInstance().getSharedPreferenceUtil().saveData("journey_info_save_file_name_sp", share_key + "tell_phone_key", map);
        return map;
    }

    /**
     * This map is loaded from storage on first use with an empty share_key and is not reloaded
     * afterwards. Later writes through the map-based methods with an empty share_key do not reach
     * it.
     */
    static Map tellPhoneCache;

    public static int getTellPhoneNumber(String phoneNum) {
        if (tellPhoneCache == null)
            tellPhoneCache = getTellPhoneMap("");
        int value = 0;
        try {
            value = Integer.valueOf(String.valueOf(tellPhoneCache.get(phoneNum)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static Map updateTellPhoneNumber(String phoneNum) {
        if (tellPhoneCache == null)
            tellPhoneCache = getTellPhoneMap("");
        int value = 0;
        try {
            value = Integer.valueOf(String.valueOf(tellPhoneCache.get(phoneNum)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        value++;
        tellPhoneCache.put(phoneNum, String.valueOf(value));
        // The key "tell_phone_key" equals "" + "tell_phone_key", the same entry that
        // getTellPhoneMap("") reads.
        BaseApplication.getmInstance().getSharedPreferenceUtil().saveData("journey_info_save_file_name_sp", "tell_phone_key", tellPhoneCache);
        return tellPhoneCache;
    }



    public static void removePassengerCache(Context mContext, PassengerPushBean passengerPushBean, String dispathced_id) {
        Gson gson = new Gson();
        if (passengerPushBean != null) {
            // The prefix comes from the "sha_phone_c" preference with "" as default, and the same
            // key is rebuilt for the save below, so the two must stay in step.
            String string = BaseApplication.getmInstance().getSharedPreferenceUtil().
                    getData("journey_info_save_file_name_sp", SharedPreUtil.getStringValue(mContext, "sha_phone_c", "")
                            + "journey_info_save_key");
            FlightInfoBean flightInfoBean = gson.fromJson(string, FlightInfoBean.class);

            // The cache changes only when both dispatched ids are non-empty and equal. Otherwise
            // nothing is written, but the event is still posted.
            if (flightInfoBean != null &&
                    !StringUtils.isEmpty(flightInfoBean.getDispatched_id()) &&
                    !TextUtils.isEmpty(dispathced_id) && dispathced_id.equals(flightInfoBean.getDispatched_id())) {
                for (StationInfosBean stationInfo : flightInfoBean.getStation_infos()) {
                    // One station can match both the start and the end id, and each removal is
                    // done separately by order id.
                    if (passengerPushBean.getStart_station_id().equals(stationInfo.getStation_id())) {
                        stationInfo.removeGetOnData(passengerPushBean.getOrder_id());
                    }
                    if (passengerPushBean.getEnd_station_id().equals(stationInfo.getStation_id())) {
                        stationInfo.removeGetOffData(passengerPushBean.getOrder_id());
                    }
                }
                BaseApplication.getmInstance().getSharedPreferenceUtil().
                        saveData("journey_info_save_file_name_sp",
                                SharedPreUtil.getStringValue(mContext, "sha_phone_c", "")
                                        + "journey_info_save_key", gson.toJson(flightInfoBean));
            }
        }
        // The event is posted even when passengerPushBean is null or the cache was left alone.
        RxBus.getDefault().post(new RxBusMessage(6, passengerPushBean));
    }


    /**
     * 更新缓存中的站点乘客信息
     *
     * @param mContext
     * @param passengerBean 站点乘车统计
     */
    public static void updateCache(Context mContext, PassengerBean passengerBean) {
        // With a null id the dispatched-id comparison below is skipped, so any cached flight with
        // a non-empty dispatched id is updated.
        updateCache(mContext, passengerBean, null);
    }

    public static void updateCache(Context mContext, PassengerBean passengerBean, String dispathced_id) {
        Gson gson = new Gson();
        if (passengerBean != null) {
            String string = BaseApplication.getmInstance().getSharedPreferenceUtil().
                    getData("journey_info_save_file_name_sp", SharedPreUtil.getStringValue(mContext, "sha_phone_c", "") + "journey_info_save_key");
            FlightInfoBean flightInfoBean = gson.fromJson(string, FlightInfoBean.class);
            if (flightInfoBean != null) {
                // The update proceeds when the cached flight has a dispatched id and the given id
                // is either empty or equal to it.
                if (!StringUtils.isEmpty(flightInfoBean.getDispatched_id())
                        && (TextUtils.isEmpty(dispathced_id)
                        || (!TextUtils.isEmpty(dispathced_id) && dispathced_id.equals(flightInfoBean.getDispatched_id())))) {
                    boolean isGetOnAdd = false;
                    boolean isGetOffAdd = false;
                    for (StationInfosBean stationInfo : flightInfoBean.getStation_infos()) {
                        if (passengerBean.getStart_station_id().equals(stationInfo.getStation_id())) {//上车
                            // The passed bean itself is stamped with the start station's time, so
                            // the bean later posted on RxBus carries that time.
                            passengerBean.setStation_dispatched_time(stationInfo.getFlights_dispatched_time());
                            stationInfo.updataGetOnData(passengerBean);
                            isGetOnAdd = true;
                        }
                        if (passengerBean.getEnd_station_id().equals(stationInfo.getStation_id())) {//下车
                            // The get-off entry uses a clone, so setting the end station's time
                            // does not change the bean already given to the start station.
                            PassengerBean cloneTemp = passengerBean.clone();
                            cloneTemp.setStation_dispatched_time(stationInfo.getFlights_dispatched_time());
                            stationInfo.updataGetOffData(cloneTemp);
                            isGetOffAdd = true;
                        }
                    }
                    // A start station missing from the cache is appended as a new station with
                    // this passenger's station id and name and an empty time. The end station is
                    // handled the same way below.
                    if (!isGetOnAdd) {
                        StationInfosBean stationInfo = new StationInfosBean();
                        PassengerBean cloneTemp = passengerBean.clone();
                        cloneTemp.setStation_dispatched_time("");
                        stationInfo.setStation_id(cloneTemp.getStart_station_id());
                        stationInfo.setStation_name(cloneTemp.getStart_station_name());
                        stationInfo.addGetOnPassenger(cloneTemp);
                        flightInfoBean.getStation_infos().add(stationInfo);
                    }
                    if (!isGetOffAdd) {
                        StationInfosBean stationInfo = new StationInfosBean();
                        PassengerBean cloneTemp = passengerBean.clone();
                        cloneTemp.setStation_dispatched_time("");
                        stationInfo.setStation_id(cloneTemp.getEnd_station_id());
                        stationInfo.setStation_name(cloneTemp.getEnd_station_name());
                        stationInfo.addGetOffPassenger(cloneTemp);
                        flightInfoBean.getStation_infos().add(stationInfo);
                    }
                    // The cache is saved only inside the id check, while the event below is posted
                    // in every case.
                    BaseApplication.getmInstance().getSharedPreferenceUtil().
                            saveData("journey_info_save_file_name_sp",
                                    SharedPreUtil.getStringValue(mContext, "sha_phone_c", "") + "journey_info_save_key",
                                    gson.toJson(flightInfoBean));
                }
            }
        }
        RxBus.getDefault().post(new RxBusMessage(6, passengerBean));
    }

    /**
     * 把缓存中当日排班里指定班次的状态置为-1
     *
     * @param mContext
     * @param dispatched_id
     */
    public static void updateToDaySchedulingPlan(Context mContext, String dispatched_id) {
        Gson gson = new Gson();
        String string = BaseApplication.getmInstance().getSharedPreferenceUtil().
                getData("today_order_save_file_name_sp", SharedPreUtil.getStringValue(mContext, "sha_phone_c", "") + "today_order_save_key");
        // The TypeToken gives Gson the full type. An absent entry parses to null, and the loop
        // guard then skips matching.
        SchedulePlanResponse schedulePlanResponse = gson.fromJson(string, new TypeToken<SchedulePlanResponse>() {
        }.getType());

        for (int i = 0; schedulePlanResponse != null &&
                schedulePlanResponse.getList() != null && i < schedulePlanResponse.getList().size(); i++) {
            // Only the first entry whose dispatched id equals dispatched_id is set to -1.
            if (dispatched_id.equals(schedulePlanResponse.getList().get(i).getDispatched_id())) {
                schedulePlanResponse.getList().get(i).setStatus(-1);
                break;
            }
        }

        // The schedule is written back even when nothing matched, and when it parsed to null Gson
        // writes the text "null".
        BaseApplication.getmInstance().getSharedPreferenceUtil().
                saveData("today_order_save_file_name_sp",
                        SharedPreUtil.getStringValue(mContext, "sha_phone_c", "")
                                + "today_order_save_key", gson.toJson(schedulePlanResponse));
    }
}
