/*
 * Holds shared constants: result codes, account and ticket state codes, other numeric codes,
 * activity request codes, storage file names and keys, intent extra keys, and goods tag texts.
 * Values are distinct only within a group; for example, 100 is UADD_DRIVER_TYPE,
 * TICKET_STATE_COMPLETE1 and REQUEST_CODE_TO_PASSENGERS_modify at once, so a number only means
 * something next to the field it came from.
 */
package com.dranevo.taxi.baselib.constant;

public class CommonValue {

    /**
     * Same value, 0, as STATE_SUCCESS, so either constant matches a successful code.
     */
    public static final int API_SUCCESS = 0;

    // 用车账号类型
    public final static int UADD_DRIVER_TYPE = 100;
    // 快巴加盟类型
    public final static int FASTBUS_DRIVER_TYPE = 400;
    // 商旅账号类型
    public final static int COMPANY_ORDER_TYPE = 500;
    /**
     * Follows COMPANY_ORDER_TYPE as 500 and 501; these account types are ints, unlike the String
     * codes "400" and "401" further down, so comparing the two kinds needs a conversion.
     */
    public final static int COMPANY_PEOPLE_ORDER_TYPE = 501;

    // 待付款
    public final static int TICKET_STATE_NOMAl = 2;
    // 已完成
    public final static int TICKET_STATE_COMPLETE = 10;
    /**
     * Both 10 and 100 carry COMPLETE names, so a state of either value matches one of them.
     */
    public final static int TICKET_STATE_COMPLETE1 = 100;
    // 已取消 未付款
    public final static int TICKET_STATE_CANCEL = 20;
    // 司机取消
    public final static int TICKET_STATE_DRIVER_CANCEL = 23;
    // 订单过期 未付款
    public final static int TICKET_STATE_OVERDUE = 25;
    //  待补单
    public final static int TICKET_STATE_CLICK = 4;

    /**
     * 刷新千里眼实时航班
     */
    public final static int UPDATE_CACHE_FLIGHT = 6;

    /**
     * 发送订单列表数据
     */
    public final static int SEND_ORDER_DATA = 599;

    /**
     * 接口返回成功
     */
    public final static int STATE_SUCCESS = 0;
    /**
     * 移动端接入合作方埋点埋点关闭
     */
    public final static int STATE_DATAREPORT_CLOSE = 602;

    /**
     * 登陆重试提示获取验证码
     */
    public final static int GET_DRIVER_INFO_HINT = 19;
    /**
     * 移动端接入合作方警告使用
     */
    public final static int GET_DATAREPOT_WARRING = 119;

    public static final String DRIVER_CODE_SAVE_KEY = "driver_code_save_key"; // 驾驶证号码
    public static final String IDCARD_CODE_SAVE_KEY = "idcard_code_save_key"; // 身份证填写
    public static final String SWEEP_CODE_SAVE_FILE_NAME = "sweep_code_save_file_name_sp"; // 扫码保存
    public static final String SWEEP_CODE_SAVE_KEY = "sweep_code_save_key"; // 扫码保存

    public static final String DESIGNATED_DRIVER_SWEEP_CODE_SAVE_FILE_NAME = "designated_driver_sweep_code_save_file_name_sp"; // 代驾扫码保存
    public static final String DESIGNATED_DRIVER_SWEEP_CODE_SAVE_KEY = "designated_driver_sweep_code_save_key"; // 代驾扫码保存

    /**
     * File name and key pair like the sweep-code ones above; only the file name carries the _sp
     * suffix.
     */
    public static final String TODAY_ORDER_SAVE_FILE_NAME = "today_order_save_file_name_sp";
    public static final String TODAY_ORDER_SAVE_KEY = "today_order_save_key";

    public static final String JOURNEY_INFO_SAVE_FILE_NAME = "journey_info_save_file_name_sp"; // 行程信息保存
    public static final String JOURNEY_INFO_SAVE_KEY = "journey_info_save_key"; // 行程
    public static final String TELL_PHONE_KEY = "tell_phone_key"; // 行程订单打电话

    public static final String JOURNEY_INFO_CAR_STATUS = "journey_info_car_status"; // 司机状态
    /**
     * Trip status runs -1, 0, 1, so finished sorts below waiting and in progress.
     */
    public final static int STATUS_FINISH = -1; // 行程结束
    public final static int STATUS_WAIT = 0; // 行程待进行
    public final static int STATUS_WORK = 1; // 行程进行中

    public static final int PHONE_TYPE_CHINA = 0; // 国内电话
    public static final int PHONE_TYPE_CHINA_HK = 1; // 海外电话

    public final static String CAR_CODE_SAVE_KEY = "car_code_save_key"; // 车牌号码
    public final static String CAR_SEAT_NUM = "car_seat_num"; // 车的座位数


    public static final String REPLACE_CONFIG = "replace_config"; // 跳转配置
    public static final String REPLACE_CONFIG_KEY = "replace_config_key"; // 跳转配置
    public static final String REPALCE_PAY_SUCCESS = "replace_pay_success"; // groovy 支付成功当前页面的回调

    /**
     * A file name with a .json extension, not a storage key.
     */
    public static final String CUSTOM_MAP_CONFIG = "custom_map_config.json"; // 地图自定义样式

    public static final String GAODE_PRO_STATUS_SAVE_FILE_NAME = "gaode_pro_status_save_file_name"; // 初始化高德广告sp

    public static final String INTENT_FLAG = "intent_flag";
    /**
     * Values carried under INTENT_FLAG run 10 to 13; 10 equals TICKET_STATE_COMPLETE numerically
     * but belongs to this group.
     */
    public final static int REFRESH_HOME_DATA = 10;
    public final static int PERSON_INFO_IDCARD_STATUS = 11;
    public final static int PERSON_INFO_CAR_LICENCE_STATUS = 12;
    public final static int PERSON_INFO_DRIVER_CARD_STATUS = 13;
    public final static int ONCAR_DISTANCE_LIMIT = 1000000; // 接到乘客的范围
    public final static String NOTIFY_CHANNEL_ID = "bbxdrivernotify"; // 推送渠道

    /**
     * 更新最新的派单列表
     */
    public final static int UPDATA_NEW_ORDER_FLIGHTS_ID_LIST = 9;

    public static final String NEW_ORDER_DISPATCHED_ID_LIST_KEY = "new_order_dispatched_id_list_key"; // 最新派单订单ID存储

    /**
     * 统一方法传递固定拿取的身份ID等基本信息
     */
    public static final String ORDER_ID = "order_id"; // 订单ID，非订单号
    public static final String ORDER_TYPE = "order_type"; // 新旧版，区分是否使用新规则
    /**
     * These codes are Strings, so they compare with equals, not ==.
     */
    public final static String CODE_ORDER_ORIGIN = "400"; // 额度订单 码单
    public final static String CODE_ORDER_ORIGIN_GENERAL = "401"; // 个人用户身份

    /**
     * 身份key标签
     */
    public static final String AUTHENTICATION_USER_ID = "authentication_user_id"; // 个人账号中查询到的ID
    public static final String AUTHENTICATION_USERNAME = "authentication_user_name"; // 个人账号中查询到的姓名
    public static final String AUTHENTICATION_PASSENGER_ID = "authentication_passenger_id";  // 乘车人账号中查询的ID
    public static final String AUTHENTICATION_PASSENGER_LIST = "authentication_passenger_list";  // 乘车人账号中查询的所有乘车人
    public static final String AUTHENTICATION_PASSENGER_INFO = "authentication_passenger_info";
    /**
     * Only this entry in the group ends in _sp; the AUTHENTICATION_ entries around it are keys.
     */
    public static final String AUTH_SAVE_FILE_NAME = "auth_save_file_name_sp";
    public static final String AUTHENTICATION_INDEX = "authentication_index"; // 本地储存，记录乘车人时直接采用
    public static final String AUTHENTICATION_IDCARD = "authentication_id_card";

    /**
     * 跳转乘车人界面
     */
    public final static int REQUEST_CODE_TO_PASSENGERS = 99;
    /**
     * Request codes 99 to 105 are consecutive; 100 and 101 follow REQUEST_CODE_TO_PASSENGERS for
     * the modify and add cases.
     */
    public final static int REQUEST_CODE_TO_PASSENGERS_modify = 100;
    public final static int REQUEST_CODE_TO_PASSENGERS_add = 101;
    /**
     * 跳转列表编辑页面
     */
    public final static int REQUEST_CODE_TO_ORDER_LIST_UPDATE = 102;
    /**
     * 跳转专车下单价格确认
     */
    public final static int REQUEST_CODE_TO_ORDER_ZHAOHU_CHECK_PRICE = 103;

    /**
     * 地铁安检页面
     */
    public final static int REQUEST_CODE_TO_SUBWAY_NOTIFY = 104;
    /**
     * 跳转免费订单详情页面
     */
    public final static int REQUEST_CODE_TO_FREEORDER_DETAIL = 105;

    public final static int ORDER_TYPE_ZHAOHU = 998;

    /**
     * 跳转定位后的导航
     */
    public final static int REQUEST_CODE_TO_NEXT_NAVI = 122;

    /**
     * 跳转定位
     */
    public final static int REQUEST_CODE_TO_LOCATION_BBX = 100001;

    /**
     * 航班更新重试
     */
    public final static int RELOAD_FLIGHT = 7;


    /**
     * Three distinct codes share the OUTTIME_TOKEN name, so matching that case means testing each
     * of -10105, -10108 and -11.
     */
    public final static int OUTTIME_TOKEN = -10105;
    public final static int OUTTIME_TOKEN1 = -10108;
    public final static int OUTTIME_TOKEN2 = -11;


    /**
     * 公共订单
     */
    public final static int SYS_EMPTY_ORDER_TYPE = 999;

    /**
     * 今日类型
     */
    public final static int TODAYTYPE = 2;

    /**
     * 昨日类型
     */
    public final static int YESTERDATTYPE = 1;

    /**
     * 明日类型
     */
    public final static int TOMORROWTYPE = 3;

    /** 货物标签*/

    public static final String GOODS_TAG_DIGITAL="数码产品";
    public static final String GOODS_TAG_PHONE_DIGITAL="手机数码";
    public static final String GOODS_TAG_BIG="大物件";
    public static final String GOODS_TAG_OTHER="其它";
    /**
     * Differs from GOODS_TAG_OTHER by one character, so String.equals treats 其它 and 其他 as two
     * separate tags.
     */
    public static final String GOODS_TAG_OTHER_HE="其他";

}
