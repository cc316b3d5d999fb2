/*
 * Location helpers that log fixes to daily files in debug builds, pick the location update
 * interval from the driver's cached profile, and send JSON GPS packets through ForSDk.
 * setLocationTime reads the DriverDetail stored under "key_info" in BaseApplication, sends the
 * head packet first, and then starts location with an interval of either 3000 or 60000.
 * upDriverCurGpsHead builds a command 18 packet with the driver's identity and line ids, and
 * upDriverCurGps builds a command 16 packet with the position. Both send only when
 * ForSDk.loginflag is non-zero and the uid is non-empty.
 */
package com.dranevo.taxi.util;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.comm.gps.UpDriverCurGpsBuild;
import com.dranevo.api.sdk.model.comm.gps.UpDriverCurGpsHeadBuild;
import com.dranevo.api.sdk.model.comm.returns.DriverLineInfo;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.ForSDk;
import com.dranevo.taxi.baselib.constant.CommonValue;
import com.dranevo.taxi.fastbus.utils.GsonUtil;
import com.pelrovik.taxi.MyApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationUtils {

    /**
     * 把所有偏转数据，都保存到log文件里面
     *
     * @param lat            当前维度信息
     * @param lng            当前精度信息
     * @param distanse       当前距离上次定位点距离
     * @param nowTime        当前时间
     * @param lastSaveTime   距离上次保存的时间
     * @param lastLat        上次悬着的维度数据
     * @param lastLng        上次定位点精度数据
     * @param error_location_count 累积偏差过大次数
     */
    public static void saveLocToFile(double lat, double lng, double distanse, long nowTime,
                                     long lastSaveTime, double lastLat, double lastLng, int error_location_count ) {

        // Returns at once unless LogUtils.isDebug is set, so release builds never touch the file
        // system here.
        if (!LogUtils.isDebug) {
            return;
        }
        String saveData;
        saveData = "nowTime=" + TimeUtil.getDateToString(nowTime) + "    lat=" + lat + "   lng=" + lng +
                "    lastlat=" + lastLat + "   lastLng=" + lastLng + "  lastSaveTime = "
                + TimeUtil.getDateToString(lastSaveTime) +
                "    distanse =" + distanse + "   errorCount=" + error_location_count + "\n";
        // All entries for one day go to one file in this folder, named with the yyyy_MM_dd date,
        // so each calendar day starts a new log.
        String filePath = CommValues.BBX_PATH + "定位数据采集/";
        File floder = new File(filePath);
        if (!floder.exists()) {
            floder.mkdirs();
        }
        String fileName = filePath +
                TimeUtil.getCurTime("yyyy_MM_dd") + ".log";
        File file = new File(fileName);

        if (!file.exists()) {

            try {
                // A failure here is only printed; the append-mode FileWriter below also creates a
                // missing file as long as the folder exists.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileWriter fileWriter = null;
        try {
            // Append mode keeps earlier entries from the same day; without true, each call would
            // overwrite the file.
            fileWriter = new FileWriter(file, true);

            fileWriter.write(saveData);

            fileWriter.flush();

            fileWriter.close();

            fileWriter = null;

        } catch (IOException e) {

            e.printStackTrace();

        }
    }


    //根据司机状态设置定位时间间隔
    public static void setLocationTime() {
        // If nothing is stored under "key_info", all the branches below are skipped and the 3000
        // interval at the end is used.
        DriverDetail driverDetial = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (driverDetial != null) {
            // The head packet is sent on every call, before the interval is chosen, whatever the
            // driver's status.
            upDriverCurGpsHead(MyApplication.mIns.getApplicationContext(), BaseApplication.getmInstance().getUid());
            // Fastbus and UADD drivers always get the 3000 interval, whatever their status fields
            // hold.
            if (driverDetial.driver_type == CommonValue.FASTBUS_DRIVER_TYPE ||
                    driverDetial.driver_type == CommonValue.UADD_DRIVER_TYPE) {
                BaseApplication.getmInstance().startLocation(3000);
                return;
            }
            if (DriverInfoUtil.isDesignateDriverMode(driverDetial)) {
                //指定代驾模式
                if (driverDetial.drivering_service_status == -1 || driverDetial.status == -200) {
                    BaseApplication.getmInstance().startLocation(60000);
                    return;
                }
            } else {
                // An empty or null authority skips all status checks and leaves the 3000 interval.
                if (!TextUtils.isEmpty(driverDetial.authority)) {
                    if (driverDetial.authority.equals("0")) {
                        if (driverDetial.status == -1 || driverDetial.status == -200) {
                            BaseApplication.getmInstance().startLocation(60000);
                            return;
                        }
                    } else if (driverDetial.authority.equals("1")) {
                        // Authority "1" needs both status -1 and city_status -1: for example,
                        // status -1 with city_status 0 falls through to 3000, while status -200
                        // alone gives 60000.
                        if ((driverDetial.status == -1 && driverDetial.city_status == -1) || driverDetial.status == -200) {
                            BaseApplication.getmInstance().startLocation(60000);
                            return;
                        }
                    } else {
                        // Any authority other than "0" or "1" checks city_status instead of
                        // status, with -200 still selecting 60000.
                        if (driverDetial.city_status == -1 || driverDetial.status == -200) {
                            BaseApplication.getmInstance().startLocation(60000);
                            return;
                        }
                    }
                }
            }
        }

        BaseApplication.getmInstance().startLocation(3000);

    }


    public static void upDriverCurGps(String uid, double lat, double lng, double az, double iv, double al) {
        // The packet is dropped without notice unless loginflag is non-zero, the uid is non-empty
        // and MyApplication.loginMode is non-zero.
        if (ForSDk.loginflag != 0) {
            if ((!TextUtils.isEmpty(uid)) && MyApplication.loginMode != 0) {
                UpDriverCurGpsBuild gpsBuild = new UpDriverCurGpsBuild();
                // Command 16 marks a position packet, unlike the command 18 head packet built in
                // upDriverCurGpsHead.
                gpsBuild.setCommand(16);
                gpsBuild.setLat(lat);
                gpsBuild.setLng(lng);
                gpsBuild.setIv(iv);
                gpsBuild.setAz(az);
                gpsBuild.setAl(al);

                String data = GsonUtil.getInstance().toJson(gpsBuild);

                LogUtils.d("upDriverCurGps(LocationUtils.java:141)-->>" + data);

                ForSDk.upCurGpsInfo(uid, data);
            }
        }
    }


    public static void upDriverCurGpsHead(Context mContext, String uid) {

        // This if has no braces and governs the whole block that follows.
        if (ForSDk.loginflag != 0)
            if (!TextUtils.isEmpty(uid)) {

                DriverDetail driverDetial = (DriverDetail) BaseApplication.getmInstance().get("key_info");
                if (driverDetial != null) {

                    UpDriverCurGpsHeadBuild gpsBuild = new UpDriverCurGpsHeadBuild();
                    UpDriverCurGpsHeadBuild.HeadBean headBean = new UpDriverCurGpsHeadBuild.HeadBean(mContext);
                    // The head uid comes from BaseApplication, not from the uid parameter, which
                    // is used only for the empty check and as the send target.
                    headBean.setUid(BaseApplication.getmInstance().getUid());
                    headBean.setType(1);
                    headBean.setDriver_type(driverDetial.driver_type);
                    headBean.setCar_class_name(driverDetial.car_class_name);
                    headBean.setCar_no(driverDetial.car_number);


                    List<String> lineList = new ArrayList<>();//存放线路 id
                    List<DriverLineInfo> driverLineInfoList = (List<DriverLineInfo>) BaseApplication.getmInstance().get("key_driver_lines");
                    if (driverLineInfoList != null) {
                        // UADD drivers report every cached line; other drivers report only lines
                        // whose type is 1 or 4.
                        if (driverDetial.driver_type == CommonValue.UADD_DRIVER_TYPE) {
                            for (DriverLineInfo driverLineInfo : driverLineInfoList) {
                                lineList.add(driverLineInfo.line_id);
                            }
                        } else {
                            for (DriverLineInfo driverLineInfo : driverLineInfoList) {
                                if (driverLineInfo.type == 1 ||
                                        driverLineInfo.type == 4) {
                                    lineList.add(driverLineInfo.line_id);
                                }

                            }
                        }
                    }


                    String upCurLineId = BaseSDK.getLineId(mContext);
                    //补上当前线路 id
                    if (!TextUtils.isEmpty(upCurLineId)) {

                        // The current line is added only when it is missing, so there are no
                        // duplicates: with [A, B], current B leaves the list unchanged, and
                        // current C gives [A, B, C].
                        if (!lineList.contains(upCurLineId)) {
                            lineList.add(upCurLineId);
                        }
                    }
                    headBean.setLine_ids(lineList);


                    // The head fields are filled in before serialising, because toJson captures
                    // the object's state at the moment it is called.
                    gpsBuild.setCommand(18);
                    gpsBuild.setHead(headBean);


                    String data = GsonUtil.getInstance().toJson(gpsBuild);

                    LogUtils.e("upDriverCurGpsHead(LocationUtils.java:167)-->>" + data);

                    ForSDk.upCurGpsHeadInfo(uid, data);


                }


            }
    }


    /**
     * A shorter overload that records only the current time and coordinates, in a folder separate
     * from the other overload's, with the same debug gate and one file per day.
     */
    public static void saveLocToFile(double lat, double lng) {

        if (!LogUtils.isDebug) {
            return;
        }
        String saveData;
        saveData = "nowTime=" + TimeUtil.getDateToString(System.currentTimeMillis()) + "    lat=" + lat + "   lng=" + lng + "\n";
        String filePath = CommValues.BBX_PATH + "实时定位数据采集/";
        File floder = new File(filePath);
        if (!floder.exists()) {
            floder.mkdirs();
        }
        String fileName = filePath +
                TimeUtil.getCurTime("yyyy_MM_dd") + ".log";
        File file = new File(fileName);

        if (!file.exists()) {

            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileWriter fileWriter = null;
        try {
            // Appends as in the longer overload, so several fixes in one day build up as one line
            // each in the same file.
            fileWriter = new FileWriter(file, true);

            fileWriter.write(saveData);

            fileWriter.flush();

            fileWriter.close();

            fileWriter = null;

        } catch (IOException e) {

            e.printStackTrace();

        }


    }


}
