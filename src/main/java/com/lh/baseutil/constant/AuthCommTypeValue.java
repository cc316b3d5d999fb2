/*
 * String keys for vehicle and driver attribute categories. As interface fields they are implicitly
 * public static final. NATION_TYPE's value alone mixes case, so match it through the constant.
 */
package com.lh.baseutil.constant;

/**
 * <p>
 * Function：车辆公共配置常量
 */


public interface AuthCommTypeValue {
    String CAR_TYPE = "car_type";
    String EFFECTIVE_TYPE = "effective_type";
    String CAR_TYPE_MODEL = "car_type_model";
    String CAR_NO_PROFIT = "car_no_profit";
    String USE_TYPE = "use_type";
    String REASSIGNMENT_REASON = "reassignment_reason";
    String CAR_SEAT = "car_seat";
    String CAR_COLOR = "car_color";
    String SEX_TYPE = "sex_type";
    String NATION_TYPE = "NATION_type";

}
