package com.lh.baseutil.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>
 * Function：个人中心跳转类型
 */


@Retention(RetentionPolicy.SOURCE)
public @interface PersonalCenterType {
    /**
     * 车主认证
     */
    int PC_TYPE_CAR_AUTH = 1;
    /**
     * 我的行程
     */
    int PC_TYPE_TRIP = 2;
    /**
     * 联系客服
     */
    int PC_TYPE_CALL_SERVICE = 3;
    /**
     * 邀请有礼
     */
    int PC_TYPE_INVITE_GIFT = 4;
    /**
     * 设置
     */
    int PC_TYPE_SETTING = 5;

    /**
     * 注销账号
     */
    int PC_TYPE_SIGN_OUT = 6;

    /**
     * 隐私政策
     */
    int PC_TYPE_PRIVACY_POLICY = 7;
    /**
     *  反馈建议
     */
    int PC_TYPE_FEED_BACK = 8;
    /**
     *  账户可用余额申请
     */
   int PC_TYPE_ACCOUNT_VAILABLE_APPLY = 9;
    /**
     *  任务单扫描
     */
    int PC_TYPE_SCAN_ORDER = 10;

    /**
     *  易龙订单单
     */
    int PC_TYPE_ORDER_YILONG = 11;

    /**
     *  PC_TYPE_CHECK_VERSION
     */
    int PC_TYPE_CHECK_VERSION= 12;

    /**
     *  PC_TYPE_FLOAT_WINDOW
     */
    int PC_TYPE_FLOAT_WINDOW= 13;
    /**
     *  一键报警
     */
    int PC_TYPE_ONE_KEY_ALARM= 14;

    /**
     *  文件下载
     */
    int PC_TYPE_FILE_LOADTION= 100;
}
