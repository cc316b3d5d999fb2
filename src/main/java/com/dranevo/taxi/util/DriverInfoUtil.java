/*
 * Gives driver-related display text and mode checks from a DriverDetail. It builds the localized
 * car class name, decides whether scan ordering is hidden and whether the driver may report, and
 * starts a background rank fetch. The designated-driver checks are shared: isGoneScanOrder and
 * isReport both call isDesignateDriverMode, which calls isSupportDesignateDriver.
 */
package com.dranevo.taxi.util;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.constant.CommonValue;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.net.task.GetDriverRankTask;

public class DriverInfoUtil implements CommValues {

    public static String getCarClassName(Context context, String model, int carClass, int carLevel, int type) {
        String className = "";
        // A class of 7 or less with a nonzero level uses the numbered class text plus the level
        // name; type 0 chooses car_class_name2 and any other type chooses car_class_name1.
        // Otherwise the text before the first "/" in model is used, so "A/B" gives "A". A model
        // without "/" gives an empty car type.
        if (carClass <= 7 && carLevel != 0) {
            String levelName = getCarLevelName(context, carLevel);
            if (type == 0) {
                className = context.getString(R.string.car_class_name2, StringUtils.getNumToChinese(carClass),
                        levelName);
            } else {
                className = context.getString(R.string.car_class_name1, StringUtils.getNumToChinese(carClass),
                        levelName);
            }

        } else {
            String carType = !TextUtils.isEmpty(model) && model.contains("/") ? model.split("/")[0] : "";
            className = context.getString(R.string.car_class_name, carType);
        }

        return className;
    }

    private static String getCarLevelName(Context context, int carLevel) {
        String levelName = "";
        // Levels 1 and 2 have names; any other level gives an empty string.
        switch (carLevel) {
            case 1:
                levelName = context.getString(R.string.car_level_comfortable);
                break;
            case 2:
                levelName = context.getString(R.string.car_level_luxury);
                break;
        }
        return levelName;
    }

    /**
     * Scan ordering is hidden when there is no detail or the driver is the UADD type. It is also
     * hidden when the application's driverPriceUnit is 1 or designated-driver mode is on.
     */
    public static boolean isGoneScanOrder(DriverDetail driverDetail) {
        if (driverDetail == null) {
            return true;
        }
        if (driverDetail.driver_type == CommonValue.UADD_DRIVER_TYPE) {
            return true;
        }
        if (1 == BaseApplication.getmInstance().driverPriceUnit) {
            return true;
        }
        if (isDesignateDriverMode(driverDetail)) {
            return true;
        }
        return false;
    }

    public static boolean isDesignateDriverMode(DriverDetail driverDetail) {
        return isSupportDesignateDriver(driverDetail) && driverDetail.is_drivering_service_mode == 1;
    }

    /**
     * Starts from allowing the report and returns false only for the blocking cases. In
     * designated-driver mode those are a service status of -1 or a status of -200. Otherwise the
     * cases depend on authority: "0" blocks status -1 or -200, and "1" blocks -1 only when
     * city_status is also -1, as well as -200. Any other authority blocks only -200, and an empty
     * authority blocks nothing.
     */
    public static boolean isReport(DriverDetail driverDetail) {
        if (driverDetail == null)
            return true;
        if (driverDetail.driver_type == CommonValue.FASTBUS_DRIVER_TYPE || driverDetail.driver_type == CommonValue.UADD_DRIVER_TYPE)
            return true;
        if (isDesignateDriverMode(driverDetail)) {
            if (driverDetail.drivering_service_status == -1)
                return false;
            if (driverDetail.status == -200) {
                return false;
            }
        } else {
            if (!TextUtils.isEmpty(driverDetail.authority)) {
                if (driverDetail.authority.equals("0")) {
                    if (driverDetail.status == -1) {
                        return false;
                    }
                    if (driverDetail.status == -200) {
                        return false;
                    }
                } else if (driverDetail.authority.equals("1")) {
                    if (driverDetail.status == -1 && driverDetail.city_status == -1) {
                        return false;
                    }
                    if (driverDetail.status == -200) {
                        return false;
                    }
                } else {
                    if (driverDetail.status == -200) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 是否支持代驾模式
     */
    public static boolean isSupportDesignateDriver(DriverDetail driverDetail) {
        return driverDetail != null && driverDetail.driver_type != CommonValue.UADD_DRIVER_TYPE && driverDetail.support_desinated_driver_flag == 1;
    }

    /**
     * Nothing is started when the line id from BaseSDK is empty.
     */
    public static void getDriverRank(Context context, boolean refresh) {
        String uid = BaseSDK.getLineId(context);
        if (!TextUtils.isEmpty(uid)) {
            new GetDriverRankTask(context, uid, refresh).start();
        }
    }


}
