/*
 * Integer codes used to identify pushed notifications, order events and command responses, plus
 * three timing limits. Fields in an interface are implicitly public, static and final, so any
 * class that implements it can use the names without qualification. The notify codes written in
 * hex run from 0x1 up to 0x21 (33), and the decimal ones from 34 to 37 continue that range. A new
 * code must therefore be checked against both forms to avoid reusing a value.
 */
package com.dranevo.taxi.interfaces.comm;

public interface HttpComm {

    /**
     * The order and fastbus codes (104 to 148) are all distinct, so one switch can handle every
     * one of them.
     */
    public static final int ORDER_GET_MORE = 112;
    public static final int ORDER_AWARDER_NOTIFY = 104;
    public static final int ORDER_GET_NOTIFY = 105;
    public static final int ORDER_CHANGE_NOFITY = 113;
    public static final int ORDER_CANCLE_NOFITY = 114;
    /**
     * 34 follows NOTIFY_CHANGE_BASEPRICE_BY_KF, which is 0x21 or 33.
     */
    public static final int NOTIFY_CHANGE_OtherPRICE_BY_KF = 34;

    //公告通知
    public static final int NOTIFY_SYS_NOTICE = 35;
    /*
     * 取消接单notify
     */
    public static final int NOTIFY_TAKE_ORDER_CANCEL = 36;
    public static final int NOTIFY_PASSANGER_PAY = 37;
    public static final int USER_ARREARS = 115;
    public static final int CODE_BUY_TICKET_SUCESS = 145;

    public static final int FASTBUS_NEW_ORDER = 144;
    public static final int FASTBUS_CHANGE_ORDER = 148;
    public static final int FASTBUS_CANCEL_ORDER = 147;

    public static final int CK_ONCAR = 146;
    /**
     * Values 3 and 5 equal NOTIFY_ACCOUNT_OFFLINE and NOTIFY_ACCOUNT_ONLINE, so a single switch
     * cannot use both sets as case labels.
     */
    public static final int CMD_TYPE_UPGPS_RESPONSE = 3;
    public static final int CMD_TYPE_OFFLINE_RESPONSE = 4;
    public static final int CMD_TYPE_DOWNGPS_RESPONSE = 5;
    /**
     * MAX_DELAY_TIME is six times MIN_DELAY_TIME (60000 against 10000), and MAX_VERIFY_TIM has the
     * same value as MAX_DELAY_TIME.
     */
    public static final int MAX_DELAY_TIME = 60000;
    public static final int MIN_DELAY_TIME = 10000;
    public static final int DATAREPORT_RESULT = 700;
    public static final int MAX_VERIFY_TIM = 60000;


    /**
     * 修改乘车人数
     */
    public static final int MODIFY_CARSEAT = 117;


    /**
     * 新的订单notify
     */
    public static final int NOTIFY_NEW_ORDERS = 0x1;
    /**
     * 下单取消Notify
     */
    public static final int NOTIFY_ORDER_CANCEL = 0x2;
    /**
     * 下线离线通知(下线指数分趋近)
     */
    public static final int NOTIFY_ACCOUNT_OFFLINE = 0x3;
    /**
     * 下线在线通知 (从指数分离线到正常)
     */
    public static final int NOTIFY_ACCOUNT_ONLINE = 0x5;

    /**
     * 司机开始行程
     */
    public static final int NOTIFY_DRIVER_START = 0x6;

    /**
     * 服务单取消
     */
    public static final int NOTIFY_SERVICE_CANCEL = 0x7;

    /**
     * 下线服务变更通知
     */
    public static final int NOTIFY_SERVICE_CHANGE = 0x8;

    /**
     * 接单通知
     */
    public static final int NOTIFY_TAKE_NEW_ORDERS = 0x9;

    /**
     * 服务单待服通知
     */
    public static final int NOTIFY_SERVICE_STANDBY = 19;
    /**
     * 服务单待服取消通知
     */
    public static final int NOTIFY_SERVICE_CANCEL_STANDBY = 18;

    /**
     * 服务单上车通知
     */
    public static final int NOTIFY_SERVICE_ONCAR = 0x10;
    /**
     * 服务单离车通知
     */
    public static final int NOTIFY_SERVICE_OFFCAR = 0x11;

    /**
     * 服务单线上支付通知
     */
    public static final int NOTIFY_SERVICE_PAY_ONLINE = 0x14;

    /**
     * 服务单修改金额通知
     */
    public static final int NOTIFY_SERVICE_CHANGE_ORDER_PRICE = 0x15;

    /**
     * 重新登录通知
     */
    public static final int NOTIFY_RELOGIN = 0x16;

    /**
     * 派单通知
     */
    public static final int NOTIFY_DRIVER_GAIPAI = 0x17;

    /**
     * 发送短信
     */
    public static final int NOTIFY_TEXTMSG = 0x18;

    /**
     * 增加修改卡号
     */
    public static final int NOTIFY_ADDCARD = 0x19;

    /**
     * 客服修改订单通知司机
     */
    public static final int NOTIFY_CHANGE_ORDER_KF = 0x20;


    /**
     * 客服修改订单基本信息推送司机
     */
    public static final int NOTIFY_CHANGE_BASEPRICE_BY_KF = 0x21;
}
