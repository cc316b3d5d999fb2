/*
 * Holds the names the local SQLite store is built from: the CREATE prefix, the schema version, the
 * database file name, the table names and the column names. DBHelper implements this interface so
 * it can use every constant unqualified when it builds SQL by string concatenation. Any code that
 * reads or writes these tables must use the same strings to match the schema on disk. Changing a
 * value here affects only statements built afterwards. A table already on the device keeps its old
 * name and columns until VERSION is raised and the upgrade path rebuilds the schema.
 */
package com.lh.baseutil.db.common;

public interface DBComm {
    /**
     * The prefix ends in a space so a table name can follow directly. For example, creatT +
     * T_PUSH_DATA + "(" gives "CREATE TABLE IF NOT EXISTS push_data(". IF NOT EXISTS makes each
     * create statement a no-op on a database that already has the table, leaving its rows and its
     * old column list in place.
     */
    public static final String creatT = "CREATE TABLE IF NOT EXISTS ";
    /**
     * DBHelper passes this to SQLiteOpenHelper as the schema version. When the version stored on
     * the device is lower, say 37 against 38, onUpgrade drops every table and recreates it empty.
     * Because CREATE TABLE IF NOT EXISTS never adds columns to an existing table, this number must
     * rise whenever a column list changes.
     */
    public static final int VERSION = 38;

    /****** ---PC端排单--- *******/
    public static final String T_PUSH_DATA = "push_data";                          //返回的所有数据
    public static final String T_ORDER_LIST = "order_list";                        //今日PC端订单
    public static final String T_USER_MSG = "user_msg";                            //用户信息（userId、userToken..）
    public static final String T_GetMetered = "t_get_metered";                            //自动获取信息
    public static final String T_LT = "user_location";                             //定位数据
    public static final String T_ORDER_HISTORY_LIST = "order_history_list";        //历史订单数据
    /**
     * This is the database file name, not a table. DBHelper hands it to SQLiteOpenHelper, so every
     * table declared here lives in this one file.
     */
    public static final String T_DB = "driver_order_s";                            //本地数据库名
    public static final String T_ZONE = "zone";                                    //zone表
    /**
     * This has the same value as T_BBX_ERROR_LOG, so both constants refer to one physical table.
     * Whichever create statement runs second does nothing, so the two column lists in DBHelper
     * must be kept identical.
     */
    public static final String T_ERROR_LOG = "error_log";                          //错误日志表
    public static final String T_PERMISSION_LIST = "permmision_list";              //权限信息表
    public static final String T_MESSAGE = "message";                                 //消息表
    public static final String T_MESSAGE_LIST = "t_message_list";                  //消息信息表
    public static final String T_TRACE = "t_trace";
    /**
     * Tables created with this name store a local time column, a uid, an order_id, a visibility
     * integer and the order JSON under FIELD_order_json1.
     */
    public static final String T_MORE_ORDER_LIST = "more_order_list";               //多单列表

    /****** ---网约车--- *******/
    public static final String T_BBX_PUSH_DATA = "bbx_push_data";                           //推送保存到的列表
    public static final String T_USER_NOR = "user_nor";                                //用户信息表(unumber)
    public static final String T_BBX_USER_MSG = "bbx_user_msg";                             //网约车用户信息
    /**
     * DBHelper gives this table the same column layout as T_ORDER_LIST. The same pairing holds for
     * T_BBX_GetMetered with T_GetMetered, T_BBX_LT with T_LT, and T_BBX_PUSH_DATA with
     * T_PUSH_DATA. A column change to one table of a pair is not copied to the other.
     */
    public static final String T_BBX_ORDER_LIST = "bbx_order_list";                 //网约车当前的订单
    public static final String T_BBX_GetMetered = "t_bbx_get_metered";              //一口价的订单详语
    public static final String T_MSG_LIST = "msg_list";                             //消息列表表
    public static final String T_BBX_LT = "bbx_user_location";                      //网约车用户定位数据
    /**
     * This shares the string "error_log" with T_ERROR_LOG, so it names the same table rather than
     * a separate one.
     */
    public static final String T_BBX_ERROR_LOG = "error_log";                         //错误日志
    public static final String T_FIRST = "user_first";                               //判断是否是第一次进入app
    public static final String T_LoginType = "user_login_type";                      //用户使用的账号表
    public static final String T_AIINFO_LIST = "aiinfo_list";                        //AI派单信息


    /****** ---网约车字段--- *******/
    public static final String FIELD_isFrom = "isFrom";
    public static final String FIELD_isCheck = "isCheck";
    public static final String FIELD_id = "id";
    public static final String FIELD_maintype = "maintype";
    public static final String FIELD_service_uid = "service_uid";
    public static final String FIELD_type = "type";
    public static final String FIELD_KEY = "key";
    public static final String FIELD_PARENT = "parent";
    public static final String FIELD_level = "level";
    public static final String FIELD_json = "json";
    public static final String FIELD_user_phone = "user_phone";
    public static final String FIELD_user_uid = "user_uid";
    public static final String FIELD_user_u = "user_u";
    public static final String FIELD_device_id = "device_id";
    public static final String FIELD_user_extra_auth_status = "user_extra_auth_status";
    public static final String FIELD_user_access_token_hitch = "user_access_token_hitch";
    /**
     * The constant name and the column text differ here; the column on disk is
     * user_access_token_uid_hitch. SQL must go through this constant rather than spelling the
     * column out by hand.
     */
    public static final String FIELD_user_access_uid_hitch = "user_access_token_uid_hitch";
    public static final String FIELD_user_access_token = "user_access_token";
    public static final String FIELD_user_uid_bbx = "user_uid_bbx";
    public static final String FIELD_user_access_token_bbx = "user_access_token_bbx";
    public static final String FIELD_login_mode = "login_mode";
    public static final String FIELD_login_mode_switch = "login_mode_switch";
    public static final String FIELD_login_driver_type = "login_driver_type";
    public static final String FIELD_getmetered_order_id = "getmetered_order_id";
    public static final String FIELD_getmetered_order_status = "getmetered_order_status";
    public static final String FIELD_getmetered_base_discount = "getmetered_base_discount";
    public static final String FIELD_getmetered_combo_price = "getmetered_combo_price";
    public static final String FIELD_getmetered_mile = "getmetered_mile";
    public static final String FIELD_getmetered_mile_price = "getmetered_mile_price";
    public static final String FIELD_getmetered_minutes = "getmetered_minutes";
    public static final String FIELD_getmetered_time_price = "getmetered_time_price";
    public static final String FIELD_getmetered_total_price = "getmetered_total_price";
    public static final String FIELD_getmetered_start_time = "getmetered_start_time";
    public static final String FIELD_getmetered_wait_times = "getmetered_wait_times";
    public static final String FIELD_getmetered_default_mins = "getmetered_default_mins";
    public static final String FIELD_getmetered_default_miles = "getmetered_default_miles";
    public static final String FIELD_getmetered_beyond_miles = "getmetered_beyond_miles";
    public static final String FIELD_getmetered_beyond_default_mins = "getmetered_beyond_default_mins";
    public static final String FIELD_getmetered_beyond_remote_miles = "getmetered_beyond_remote_miles";
    public static final String FIELD_getmetered_remote_fee = "getmetered_remote_fee";
    public static final String FIELD_getmetered_remote_mile = "getmetered_remote_mile";
    public static final String FIELD_getmetered_wait_fee = "getmetered_wait_fee";
    public static final String FIELD_getmetered_free_wait_times = "getmetered_free_wait_times";
    public static final String FIELD_getmetered_json = "getmetered_json";
    public static final String FIELD_location_lat = "user_location_lat";
    public static final String FIELD_location_lng = "user_location_lng";
    public static final String FIELD_location_timestamp = "user_location_timestamp";
    public static final String FIELD_location_time = "user_location_time";
    public static final String FIELD_location_altitude = "user_location_altitude";
    public static final String FIELD_location_speed = "user_location_speed";
    public static final String FIELD_location_direction = "user_location_direction";
    public static final String FIELD_origin = "origin";
    public static final String FIELD_app = "app";
    public static final String FIELD_create_time = "create_time";
    public static final String FIELD_message = "message";
    public static final String FIELD_permission_type = "permission_type";
    public static final String FIELD_msg_type = "msg_type";
    public static final String FIELD_msg_title = "msg_title";
    public static final String FIELD_msg_time = "msg_time";
    public static final String FIELD_msg_content = "msg_content";
    public static final String FIELD_msg_isread = "msg_isread";
    public static final String FIELD_msg_isshow = "msg_isshow";
    public static final String FIELD_order_id = "order_id";
    /**
     * This and FIELD_order_json1 both hold "order_json", so they name the same column. The order
     * tables use this constant and more_order_list uses the other.
     */
    public static final String FIELD_order_json = "order_json";
    public static final String FIELD_push_json = "push_json";
    public static final String FIELD_order_status = "order_status";
    public static final String FIELD_is_maas = "is_maas";
    public static final String FIELD_msg_id = "msg_id";
    public static final String FIELD_msg_json = "msg_json";
    public static final String FIELD_msg_createtime = "msg_createtime";
    public static final String FIELD_consignee = "consignee";
    public static final String FIELD_consigneetel = "consigneetel";
    public static final String FIELD_isPassFromBy = "isPassFromBy";
    public static final String FIELD_isPassToBy = "isPassToBy";
    public static final String FIELD_is_mutiple_oncar = "is_mutiple_oncar";
    public static final String FIELD_order_type = "order_type";
    public static final String FIELD_dispatched_id = "order_dispatched_id";
    /**
     * The column text "aifo_json" differs from the constant name. Existing databases hold the
     * column under exactly this spelling, so editing the string also needs a VERSION rise.
     */
    public static final String FIELD_aiinfo_json = "aifo_json";


    /****** ---共有字段--- *******/
    public static final String FIELD_origin_type = "origin_type";
    /**
     * Every table DBHelper creates uses this as its integer primary key with autoincrement. It is
     * the local row key, separate from server-side ids such as order_id or msg_id.
     */
    public static final String FIELD_ID = "db_id";
    public static final String FIELD_tel = "tel";
    public static final String FIELD_uid = "uid";
    public static final String FIELD_open_id = "open_id";
    public static final String FIELD_line_id = "line_id";
    public static final String FIELD_customerid = "customerid";
    public static final String FIELD_customername = "customername";
    public static final String FIELD_orderstate = "orderstate";
    public static final String FIELD_time = "time";
    public static final String FIELD_dispatchid = "dispatchid";
    public static final String FIELD_dispatchtime = "dispatchtime";
    public static final String FIELD_dispatchstatus = "dispatchstatus";
    public static final String FIELD_travel_type = "travel_type";
    public static final String FIELD_startid = "startid";
    public static final String FIELD_endid = "endid";
    public static final String FIELD_startlocationL = "startlocation";
    public static final String FIELD_endlocation = "endlocation";
    public static final String FIELD_PLACE = "place";
    public static final String FIELD_PLACE_ID = "place_id";
    public static final String FIELD_ordermessage = "ordermessage";
    public static final String FIELD_ordertype = "ordertype";
    public static final String FIELD_orderjson = "orderinfo_json";
    /**
     * The column on disk is "order_times1". It is declared varchar(35) in more_order_list, so
     * values are stored with text affinity.
     */
    public static final String FIELD_order_time = "order_times1";
    public static final String FIELD_order_json1 = "order_json";
    public static final String FIELD_order_name = "order_name";
    public static final String FIELD_order_message = "order_message";
    public static final String FIELD_table_message = "table_message";
    public static final String FIELD_coupon_id = "coupon_id";
    public static final String FIELD_coupon_sum = "coupon_sum";
    public static final String FIELD_discount_sum = "discount_sum";
    public static final String FIELD_price = "price";
    public static final String FIELD_count = "count";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_weight = "weight";
    public static final String FIELD_volume = "volume";
    public static final String FIELD_appoint_time = "appoint_time";
    public static final String FIELD_appoint_type = "appoint_type";
    public static final String FIELD_start_lng = "start_lng";
    public static final String FIELD_start_lat = "start_lat";
    public static final String FIELD_end_lat = "end_lat";
    public static final String FIELD_end_lng = "end_lng";
    public static final String FIELD_endname = "endname";
    public static final String FIELD_startname = "startname";
    public static final String FIELD_startmark = "startmark";
    public static final String FIELD_endmark = "endmark";
    public static final String FIELD_ordernumber = "ordernumber";
    public static final String FIELD_ordertime = "ordertime";
    public static final String FIELD_order_origin = "order_origin";
    public static final String FIELD_order_visable = "order_visable";
    public static final String FIELD_is_first = "is_first";
    public static final String FIELD_login_type = "login_type";
    /**
     * The trailing underscore is part of the column name in user_login_type, so queries built with
     * this constant must not trim it.
     */
    public static final String FIELD_login_pwd = "login_pwd_";
    /**
     * Interface fields are implicitly public, static and final in Java. These entries declared
     * without final are still compile-time constants and cannot be reassigned.
     */
    public static String FIELD_start_name = "start_name";
    public static String FIELD_start_phone = "start_phone";
    public static String FIELD_start_address = "start_address";
    public static String FIELD_end_name = "end_name";
    public static String FIELD_end_phone = "end_phone";
    public static String FIELD_end_address = "end_address";
    public static String FIELD_start_sex = "start_sex";
    public static String FIELD_end_sex = "end_sex";

    /**
     * This becomes the last column of t_message_list, declared as text.
     */
    public static String FIELD_msg_params = "msg_msg_params";


}
