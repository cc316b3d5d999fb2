/*
 * Collects int constants used as message codes; the class holds no state and only exposes these
 * public static final values.
 */
package com.lh.baseutil.rxbus;

/**
 * 常量统一管理
 */

public class RxBusFlags {
    // desc : 免费及续时刷新
    public static final int MSG_FREE_ORDER_UPDATE = 10001;
    // desc : 登录token失效
    public static final int MSG_LOGIN_TOKEN_TIME_OUT = 1;
    // desc : 时刻表
    public static final int MSG_SCHDULE_REFRESH = 2;
    // desc : 行程时刻表
    public static final int MSG_ORDER_TRIP_SCHDULE_REFRESH = 3;
    // desc : 线上认证结果
    public static final int MSG_ONLINE_AUTHENTICATION_RESULT = 4;
    // desc : 出发地地址选择返回
    public static final int MSG_START_ADDRESS_RESULT = 5;
    // desc : 目的地地址选择返回
    public static final int MSG_END_ADDRESS_RESULT = 6;
    // desc : 出发地地址变更返回
    public static final int MSG_START_ADDRESS_CHANGE_RESULT = 7;
    // desc : 目的地地址变更返回
    public static final int MSG_END_ADDRESS_CHANGE_RESULT = 8;
    // desc : 地图城市变更
    public static final int MSG_MAIN_CITY_CHANGE_RESULT = 9;
    // desc : 定位页的地址首次获取
    public static final int MSG_LOCATION_FIRST_RESULT = 10;

    //主页面地址管理使用
    public static final int MSG_EDIT_MANAGER_ADDRESS = 11;

    //主页面地址管理使用
    public static final int MSG_EDIT_MANAGER_START_ADDRESS_RESULT = 12;

    //主页面地址管理使用
    public static final int MSG_EDIT_MANAGER_END_ADDRESS_RESULT = 13;

    /**
     * Codes run 1 through 24 in declaration order, apart from MSG_FREE_ORDER_UPDATE at 10001; a
     * new constant needs a value not already taken, or any handler that switches on the code
     * cannot tell the two apart.
     */
    public static final int MSG_GLOBAL_LOGIN_FLAG_UPDATE = 14;
    public static final int MSG_GLOBAL_FACE_AUTH = 15;
    public static final int MSG_GLOBAL_FACE_AUTH_RESULT = 16;
    //认证提交成功通知
    public static final int MSG_COMMIT_AUTH = 17;
    //js->native 回调
    public static final int MSG_WEBVIEW_CALLBACK_WEB_PAGE = 18;

    //监听计费数据
    public static final int MSG_SN_METERED_FEE = 19;

    //定位成功上传服务
    public static final int MSG_LOCATION_UPLOAD_SERVICE = 20;

    //订单状态变化，需要取消服务
    public static final int MSG_ORDER_CANCEL = 21;

    /**
     * The sequence continues here with 22 and 23, and 24 follows below, so 25 is the next unused
     * value after 1 through 24.
     */
    public static final int MSG_UPDATE_WITHDRAW_ACCOUNT = 22;
    public static final int MSG_GLOBAL_UN_AUTH = 23;

    //分享刷新
    public static final int MSG_MAIN_ORDER_SHARE = 24;
    /**
     * A public constructor exists although every member is static, so an instance carries nothing.
     */
    public RxBusFlags() {
    }
}
