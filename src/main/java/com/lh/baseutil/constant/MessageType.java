/*
 * Source-retention annotation holding the string type values of push messages: order cancel, joint
 * order invite, and driver disabled or enabled. Compare incoming types against these constants.
 */
package com.lh.baseutil.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MessageType {
    /**
     * 推送消息：订单取消
     */
    String MESSAGE_TYPE_ORDER_CANCEL = "cancel_order";
    /**
     * 推送消息：联合供单
     */
    String MESSAGE_TYPE_ORDER_INVITE = "order_invite";
    /**
     * 被禁用
     */
    String MESSAGE_TYPE_DRIVER_DISABLE = "driver_disable";
    /**
     * 被启用
     */
    String MESSAGE_TYPE_DRIVER_ENABLE = "driver_enable";

}
