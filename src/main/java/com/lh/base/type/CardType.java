/*
 * Lists the string keys for each kind of card or photo as a source-only StringDef, so lint limits
 * annotated strings to these eight values.
 */
package com.lh.base.type;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef(value = {CardType.IDCARDNO_FRONT, CardType.IDCARDNO_BACK, CardType.DRIVING_LICENCE, CardType.VEHICLE_BODY,
        CardType.CAR_LICENCE, CardType.CAR_LICENCE_SECOND, CardType.CAR_TRANSPORTATION_VEHICLE, CardType.CAR_DRIVERS_LICENSE})
public @interface CardType {
    /**
     * idcard  身份证
     * driving_license 驾驶证
     * vehicle_body 车身照
     * vehicle_license 网约车车辆信息,
     * vehicle_license2 网约车车辆信息
     * taxi_vehicle 道路运输车辆证
     * taxi_driver 道路运输驾驶员证
     */
    String IDCARDNO_FRONT = "idcard";
    // The back of the ID card has its own key, the front's key with a "_back" suffix, which the
    // list above does not name.
    String IDCARDNO_BACK = "idcard_back";
    String DRIVING_LICENCE = "driving_license";
    String VEHICLE_BODY = "vehicle_body";
    String CAR_LICENCE = "vehicle_license";
    // The list above describes this key the same way as vehicle_license, so only the trailing 2
    // tells the two apart.
    String CAR_LICENCE_SECOND = "vehicle_license2";
    String CAR_TRANSPORTATION_VEHICLE = "taxi_vehicle";
    String CAR_DRIVERS_LICENSE = "taxi_driver";
}
