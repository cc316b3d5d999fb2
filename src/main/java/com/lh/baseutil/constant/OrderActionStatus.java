/*
 * Source-retention order step codes 0 to 6, rising in the order the steps are listed, from waiting
 * to the driver getting off. OrderActionNetStatus uses the same names with values ten times
 * larger.
 */
package com.lh.baseutil.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderActionStatus {
    /**
     * 未开始-待应答
     */
    int ORDER_STATUS_WAIT = 0;
    /**
     * 开始
     */
    int ORDER_STATUS_START = 1;
    /**
     * 到达指定地点
     */
    int ORDER_STATUS_ARRIVE_POINT = 2;
    /**
     * 到达--乘客上车
     */
    int ORDER_STATUS_ONCAR_PASSENGER = 3;
    /**
     * 到达--司机上车
     */
    int ORDER_STATUS_ONCAR_DRIVER = 4;
    /**
     * 完成--乘客下车
     */
    int ORDER_STATUS_OFFCAR_PASSENGER = 5;
    /**
     * 完成--司机下车
     */
    int ORDER_STATUS_OFFCAR_DRIVER = 6;

}
