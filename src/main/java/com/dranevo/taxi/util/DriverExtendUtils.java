/*
 * Answers feature-visibility questions for the current driver from a DriverDetail held in a static
 * field. Every call to init reloads that field from the application store under "key_info" and
 * returns one lazily created shared instance. The query methods read whatever detail the latest
 * init loaded, and each returns false when none was found.
 */
package com.dranevo.taxi.util;

import android.text.TextUtils;

import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.taxi.BaseApplication;

public class DriverExtendUtils {
    private static DriverDetail driverDetail;

    private static DriverExtendUtils instance;

    public static DriverExtendUtils init() {
        driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (instance == null) {
            synchronized (DriverExtendUtils.class) {
                if (instance == null) {
                    instance = new DriverExtendUtils();
                }
            }
        }
        return instance;
    }

    public boolean isShowFeeSplitting() {
        return (driverDetail != null && "1".equals(driverDetail.fee_splitting_config));
    }

    public boolean isShowCiticCarCharge() {
        if (driverDetail != null && driverDetail.driver_extend != null) {
            if (TextUtils.isEmpty(driverDetail.driver_extend.getCitic_car_charge())) {
                return false;
            }
            // Only the exact string "1" turns this on; an empty or any other value gives false.
            if ("1".equals(driverDetail.driver_extend.getCitic_car_charge())) {
                return true;
            }
        }
        return false;
    }

    public boolean isShowPayCost() {
        return (driverDetail != null && driverDetail.isPayCost());
    }

    public boolean isShowCiticPayCost() {
        return (driverDetail != null && driverDetail.isCiticPayCost());
    }

    public boolean isShowRecommendDriverOrder() {
        return (driverDetail != null && driverDetail.getRecommend_driver_order() == 1);
    }
}
