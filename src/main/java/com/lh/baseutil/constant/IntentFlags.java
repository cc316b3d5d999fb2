/*
 * String keys for passing data between pages, grouped by feature: web pages, wallet, login,
 * dispatch, locations and addresses, orders, face detection and payment. A nested From class holds
 * origin markers. Sender and receiver must use the same constant, since a mismatched key simply
 * finds no value. All key values in the outer class are distinct, so putting several into one set
 * of extras never overwrites another.
 */
package com.lh.baseutil.constant;

/**
 * <p>
 * Function：页面跳转常量
 */


public class IntentFlags {

    public static final String INTENT_TITLE = "intent_title";
    public static final String INTENT_URL = "intent_url";
    public static final String INTENT_VERSION = "intent_version";
    public static final String FROM_WEB = "from_web";
    public static final String INTENT_WALLET_AVIAL_BALANCE = "intent_wallet_avial_balance";


    public static final String INTENT_LOGIN_PHONE_NUMBER = "intent_login_phone_number";

    public static final String INTENT_DISPATCHED_ID = "intent_dispatched_id";
    //调度系统车辆id
    public static final String INTENT_VEHICLE_CALL_KEY = "intent_vehicle_call_key";
    public static final String INTENT_INVITED_ID = "intent_invited_id";
    public static final String INTENT_SIMILARITY = "intent_similarity";

    public static final String INTENT_ORDER_BILLING_TYPE = "intent_order_billing_type";

    public static final String INTENT_LOCATION_BEAN = "intent_location_bean";
    /**
     * The constant names say LOCATION but the stored values leave it out (intent_start_lat), so
     * code that reads extras by literal string must use the value, not the name.
     */
    public static final String INTENT_LOCATION_START_LAT = "intent_start_lat";
    public static final String INTENT_LOCATION_START_LNG = "intent_start_lng";
    public static final String INTENT_LOCATION_END_LAT = "intent_end_lat";
    public static final String INTENT_LOCATION_END_LNG = "intent_end_lng";

    public static final String INTENT_APPOINT_TIME = "intent_appoint_time";

    public static final String INTENT_LOAD_CONFIG = "intent_load_config";

    public static final String INTENT_BUSINESS_TYPE = "intent_business_type";

    public static final String INTENT_PERSONAL_CENTER_CAR_INFO = "intent_personal_center_car_info";

    public static final String INTENT_DRIVER_OID = "intent_driver_oid";

    public static final String INTENT_CONTRACT_NAME = "intent_contract_name";
    public static final String INTENT_SCHEDULE_ID = "intent_schedule_id";

    /**
     * These keys use a key_ prefix instead of intent_. The prefix is part of the value and must
     * match exactly.
     */
    public static final String KEY_FLOAT_INFO = "key_float_info";

    public static final String KEY_JUMP_TO_START_ADDRESS = "key_jump_to_start_address";

    public static final String KEY_LOCATION_START = "key_location_start";
    public static final String KEY_LOCATION_END = "key_location_end";
    //跳转图片对比新增多个行程标识
    public static final String INTENT_FORM_ADD_MORE = "intent_form_add_more";
    public static final String INTENT_FACE_DETECTION_RESULT = "intent_face_detection_result";
    public static final String INTENT_FACE_SCHEDULE_ID_DATA = "intent_face_schedule_id_data";
    public static final String INTENT_START_ADDRESS_FLAG = "intent_start_address_flag";
    public static final String INTENT_START_ADDRESS_DATA = "intent_start_address_data";
    /**
     * Each address side has three separate keys: flag, data and location flag. Start and end
     * variants differ only in that one word, so swapping them reads the other side's entry.
     */
    public static final String INTENT_START_ADDRESS_LOCATION_FLAG = "intent_start_address_location_flag";
    public static final String INTENT_END_ADDRESS_FLAG = "intent_end_address_flag";
    public static final String INTENT_END_ADDRESS_DATA = "intent_end_address_data";
    public static final String INTENT_END_ADDRESS_LOCATION_FLAG = "intent_end_address_location_flag";

    public static final String INTENT_LINE_EDIT_DATA = "intent_line_edit_data";

    public static final String INTENT_PHONE = "intent_phone";
    public static final String INTENT_ORDER_TYPE = "intent_order_type";
    public static final String INTENT_ORDER_LIST = "intent_order_list";
    public static final String INTENT_ORDER_ID = "intent_order_id";
    public static final String INTENT_FROM = "intent_from";
    public static final String INTENT_ORDER_LOCATION = "intent_order_location";
    public static final String INTENT_GRAB_MODE = "intent_grab_mode";
    //支付页面
    public static final String INTENT_PAY_URL = "intent_pay_url";

    /**
     * Origin marker values use three prefixes with different case (from_, F_ and f_). Comparisons
     * such as String.equals are case-sensitive, so compare against these constants rather than
     * retyped strings.
     */
    public static class From {
        public static final String F_HOME_SCHDULE = "from_home_schdule";
        /**
         * The value spells orderlist without the underscore that the constant name has.
         */
        public static final String F_HOME_ORDER_LIST = "from_home_orderlist";
        public static final String F_SCHDULE_ORDER_LIST = "from_schdule_order_list";
        public static final String F_FLOAT_WINDOW = "F_float_window";
        public static final String F_MY_CAR = "F_my_car";
        public static final String F_NET_WITHDRAW = "F_net_withdraw";
        public static final String F_FREE_WITHDRAW = "F_free_withdraw";
        public static final String F_TRIP_ORDER_DETAIL = "f_trip_order_detail";
        public static final String F_PERSONAL_ORDER_LIST = "f_personal_order_list";
        public static final String F_TRIP_ORDER_OFF_CAR = "f_trip_order_off_car";
        public static final String F_DRIVER_SIGN_OUT = "f_driver_sign_out";
    }
}
