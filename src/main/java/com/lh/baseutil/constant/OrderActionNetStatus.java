/*
 * Uses the same step names as OrderActionStatus, but each value is ten times larger, running 0 to
 * 60 in steps of 10. Arriving at the point is 2 there and 20 here, so read a value with the set it
 * came from.
 */
package com.lh.baseutil.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderActionNetStatus {
    /**
     * 未开始-待应答
     */
    int ORDER_STATUS_WAIT = 0;
    /**
     * 开始
     */
    int ORDER_STATUS_START = 10;
    /**
     * 到达指定地点
     */
    int ORDER_STATUS_ARRIVE_POINT = 20;
    /**
     * 到达--乘客上车
     */
    int ORDER_STATUS_ONCAR_PASSENGER = 30;
    /**
     * 到达--司机上车
     */
    int ORDER_STATUS_ONCAR_DRIVER = 40;
    /**
     * 完成--乘客下车
     */
    int ORDER_STATUS_OFFCAR_PASSENGER = 50;
    /**
     * 完成--司机下车
     */
    int ORDER_STATUS_OFFCAR_DRIVER = 60;

}
