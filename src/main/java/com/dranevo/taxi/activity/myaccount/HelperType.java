/*
 * Groups the integer codes 1 to 19 as constants of a source-retained annotation, so they are
 * referenced as HelperType.NAME while the annotation itself is discarded at compile time.
 */
package com.dranevo.taxi.activity.myaccount;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HelperType {
    int CALL_SERVICE = 1;
    int SCAN_ORDER = 2;
    int OFFLINE_MAP = 3;
    int RECOMMEND_FOCUS = 4;
    int MINE_LINE = 5;
    int ORDER_SETTING = 6;

    int DESIGNATER_MODE = 7;
    int CAR_DRIVER_MODE = 8;
    int DESIGNATED_DRIVER_INSURANCE = 9;
    int PLACE_ORDER = 10;
    int MINE_ACCOUNT = 11;
    int DATA_REPORT = 12;

    int DRIVER_RECRUIT = 13;
    int DRIVER_MY_PAY = 14;
    int DRIVER_MY_PROFIT = 15;

    int DRIVER_PREVENTION = 16;
    int DRIVER_MY_CAR_CHARGE = 17;
    int DRIVER_BALANCE_TRANSFER = 18;
    int ONE_KEY_ALARM = 19;


}
