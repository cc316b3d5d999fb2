/*
 * Gathers the app's shared constants in one interface: storage paths built from the SD card root,
 * broadcast action names, key strings, validation regexes, timing values and order type codes.
 * Every field is implicitly public static final, so the code that writes a broadcast, extra or
 * stored value and the code that reads it meet only through the exact text defined here. The path
 * constants call SystemUtil.getSDCardPath once, when the interface is first initialised, and keep
 * that result for the rest of the process.
 */
package com.dranevo.api.sdk.model.comm;

import android.net.Uri;

import com.dranevo.androidapi.util.SystemUtil;

import java.io.File;

public interface CommValues {
    /**
     * Tag strings for the four fragments; a lookup by tag finds a fragment only when it was added
     * under the same string.
     */
    public static final String FRAGMENT_ACCOUNT = "account";
    public static final String FRAGMENT_ORDER_MAP = "order_map";
    public static final String FRAGMENT_ORDER_LIST = "order_list";
    public static final String FRAGMENT_ORDER_CHAT = "order_chat";

    /**
     * Computed once, at interface initialisation, so a storage root that changes later in the
     * process is not picked up. Each segment ends in File.separator so the next can be appended
     * directly; a root of /sdcard, for example, gives BBX_PATH /sdcard/bbxpc_android_driver_port/.
     */
    public static final String SD_PATH = SystemUtil.getSDCardPath() + File.separator;
    public static final String BBX_FIELS = "bbxpc_android_driver_port";
    public static final String BBX_PATH = SD_PATH + BBX_FIELS + File.separator;
    public static final String LOG_TXT = BBX_FIELS + "_logs";
    /**
     * Traced from the same /sdcard root: BBX_PATH, then log, a separator and LOG_TXT, gives
     * /sdcard/bbxpc_android_driver_port/log/bbxpc_android_driver_port_logs, so the log name reuses
     * the folder name with a _logs suffix.
     */
    public static final String LOG_PATH = BBX_PATH + "log" + File.separator + LOG_TXT;
    public static final String UPDATA_PATH = BBX_PATH + "/apk/";
    public static final Uri SMS_INBOX = Uri.parse("content://sms/");

    /**
     * These three values are the Android system broadcast actions for a connectivity change, a
     * phone state change and a new outgoing call, so a receiver registered with them hears
     * platform broadcasts; the actions after them are app-defined strings that only this app's own
     * senders produce.
     */
    public static final String ACTION_NET = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final String ACTION_PHONE_STATE = "android.intent.action.PHONE_STATE";
    public static final String ACTION_PHONE_OUT_CALL = "android.intent.action.NEW_OUTGOING_CALL";
    public static final String ACTION_TELEPHONY = "action.TELEPHONY";
    public static final String ACTION_SCREEN = "action_screen";
    public static final String ACTION_BE_LOGIN = "action_be_login";
    public static final String ACTION_NET_ERROR = "action_net_error";
    public static final String APP_CHANNEL_TENCENT = "tencent";
    public static final String APP_CHANNEL_SFC = "hitch";
    /**
     * Both are 20 * 1000 = 20000, twenty seconds when read as milliseconds.
     */
    public static final int CONNECTION_TIMEOUT = 20 * 1000;
    public static final int SO_TIMEOUT = 20 * 1000;

    /**
     * Distinct int codes 1 and 2, so whatever receives them can tell the two cases apart; a new
     * code added here must not reuse either value.
     */
    public static final int WHAT_TOAST_ERR_NET = 1;
    public static final int WHAT_SMS = 2;
    public static final int MSG_MIN_LENGTH = 4;
    /**
     * MSG_REGLE matches one or more digits only, e.g. "1234" matches and "12a4" does not; it sets
     * no length, so a bound such as MSG_MIN_LENGTH has to be checked separately.
     */
    public static final String MSG_REGLE = "\\d+";
    public static final String SERVICE_CALL = "4000000000";
    public static final String SERVICE2_CALL = "05550000000";

    /**
     * RULE_VERIFY matches exactly four digits, the same count as RULE_VERIFY_LENGTH, so changing
     * one without the other makes them disagree; "0421".matches(RULE_VERIFY) is true and "042" is
     * false.
     */
    public static final int RULE_VERIFY_LENGTH = 4;
    public static final String RULE_VERIFY = "\\d{4}";

    /**
     * RULE_PHONE accepts exactly eleven digits whose first is 1, so a ten-digit string or one
     * starting with 0 fails. RULE_MIMA requires exactly six digits; its ^ and $ anchors only
     * matter with Matcher.find, since String.matches already tests the whole input.
     */
    public static final String RULE_PHONE = "1\\d{10}";
    public static final String RULE_MIMA = "^\\d{6}$";

    /**
     * Key strings from here on are matched by exact text wherever they are written and read, so it
     * is a value's text, not the constant name, that links a writer to a reader; changing the text
     * cuts off anything already saved or sent under the old one.
     */
    public static final String GAODE_STAUTS = "gaode_stauts";
    public static final String SHA_LAST_ACTION = "last_action";
    public static final String SHA_REASON = "reason";
    public static final String KEY_ACTION = "key_action";
    public static final String KEY_BankList = "key_bank_list";
    public static final String KEY_BankInfo = "key_bank_info";
    public static final String KEY_REASON = "key_reason";
    public static final String KEY_WORK = "key_work";
    public static final String KEY_WORKS = "key_works";
    public static final String KEY_WORK_SINGLE = "key_single";
    public static final String KEY_CALLER = "key_caller";
    public static final String SHA_DATA_LINE = "data_line";
    public static final String SHA_DATA_REASON = "data_reason";
    public static final String SHA_DATA_INFO = "data_info";
    /**
     * Its text is the common prefix of SHA_DATA_LINE, SHA_DATA_REASON and SHA_DATA_INFO.
     */
    public static final String SHA_DATA_TAG = "data_";
    public static final String USER_DEVIE_ID = "user_devie_id";
    public static final String KEY_ACCOUNT = "key_account";
    
    public static final String KEY_ACCOUNT_ALIPAY = "key_account_alipay";
    public static final String INTENT_ALIPAY_IS_REGIST = "intent_alipay_is_regist";
    public static final String KEY_ACCOUNT_CITIC = "key_account_citic";
    public static final String KEY_ACCOUNT_MAAS_FLIGHT_ACCESS = "key_account_maas_flight_access";
    public static final String KEY_AccountInfo = "key_Account_info";
    public static final String KEY_PoiSearch = "key_poisearch";
    public static final String KEY_FareMeter = "key_faremeter";
    public static final String KEY_NAVI_POI = "key_navi_poi";
    public static final String KEY_NAVI_SINGLE = "key_navi_single";
    public static final String KEY_LOCATION_START = "start_location";
    public static final String KEY_LOCATION_END = "end_location";

    public static final String KEY_ISFIRST = "key_isfirst";
    public static final String KEY_MIMA_EASY = "key_mima_easy";

    public static final String KEY_ORDER = "key_order";
    public static final String KEY_ORDER_DEAIL = "key_order_deails";
    public static final String KEY_DRIVERPHONE = "key_driver_phone";
    public static final String KEY_IS_U_DRIVER = "key_is_u_driver";
    public static final String KEY_IS_STOPService = "key_is_stop_service";
    public static final String KEY_IS_PICKUP = "is_pickup";
    public static final String KEY_IS_AIINFO = "is_aiinfo";
    public static final String KEY_TAKEODRE_DISPATCH_ID = "key_takeorder_dispatch_id";
    public static final String KEY_ORDER_LIST = "key_order_list";
    public static final String KEY_ORDER_LIST_IDS = "key_order_list_ids";
    public static final String KEY_ORDER_ID = "key_order_id";
    public static final String KEY_ORDER_UID = "key_order_uid";
    public static final String KEY_ORDER_NEARBY = "key_order_nearny";
    public static final String KEY_ORDER_U = "key_new_order";
    public static final String MAP_ROUNT = "map_rount";
    /**
     * 3 * 1000 = 3000, one twentieth of the 60 * 1000 = 60000 used for
     * LOCAITON_TIMESPAN_CANCEL_REPORT below.
     */
    public static final int LOCAITON_TIMESPAN_NORMAL = 3 * 1000; //定位时间
    public static final int LOCAITON_TIMESPAN_CANCEL_REPORT = 60*1000;//取消上报时间

    public static final int MAX_NAVI_COUNT = 5;
    public static final int MAX_NAVI_DISTANCE = 50;
    /**
     * Withdrawal type codes 1 and 2; the same numbers appear in other int groups here, so a value
     * means a withdrawal type only when it is read from a withdrawal-type field.
     */
    public static final int WITHDRAW_TYPE_CASH_BBX = 1;
    public static final int WITHDRAW_TYPE_CASH_CITIC = 2;

    /**
     * Stored as the String "0" rather than a number; Double.parseDouble turns each into 0.0.
     */
    public static final String DEFAULT_LAT = "0";
    public static final String DEFAULT_LNG = "0";

    /**
     * Both are long values: 2000, and 2500 for the second, which is 500 longer.
     */
    public static final long LOGO_TIME_DELAY = 2000;
    public static final long LOGO_TIME_DELAY1 = 2500;

    /**
     * App-defined broadcast actions; a sender and a receiver connect only when both use the same
     * text, and two constants given equal text would trigger each other's receivers.
     */
    public static final String ACTION_CANCEL = "action_cacel";
    public static final String ACTION_COMPLETE = "action_complete";
    public static final String ACTION_GET_ORDER = "action_get_order";
    public static final String ACTION_CANCEL_CALLER = "action_cancel_caller";

    /**
     * Several of these values differ only by a suffix, e.g. action_notify_adapter_bbx,
     * action_notify_adapter_bbx1 and action_notify_adapter_bbx2; exact matching is what keeps each
     * one apart.
     */
    public static final String ACTION_NOTIFY_ADAPTER_COMMENTS = "action_notify_adapter_comments";
    public static final String ACTION_NOTIFY_ADAPTER_BBX = "action_notify_adapter_bbx";
    public static final String ACTION_NOTIFY_ADAPTER_PREPAY = "action_notify_adapter_prepay";
    public static final String ACTION_NOTIFY_ADAPTER_BBX1 = "action_notify_adapter_bbx1";
    public static final String ACTION_NOTIFY_ADAPTER_BBX2 = "action_notify_adapter_bbx2";
    public static final String ACTION_NOTIFY_ADAPTER_BBX_FAIL = "action_notify_adapter_bbx_fail";
    public static final String ACTION_NOTIFY_ONCAR_BBX = "action_notify_oncar_bbx";
    public static final String ACTION_NOTIFY_ONCAR = "action_notify_oncar";
    public static final String ACTION_NOTIFY_OFFCAR = "action_notify_offcar";
    public static final String ACTION_NOTIFY_refresh = "action_notify_refreshs";

    /**
     * Further app-defined actions for list refreshes, navigation returns and the main screen
     * status; they follow the same exact-text rule as the groups above.
     */
    public static final String ACTION_REFRESH_LIST = "action_refresh_list";
    public static final String ACTION_OPEN_GPS = "action_open_gps"; // 没有开启gps
    public static final String ACTION_POISEARCH = "action_poisearch_data";
    public static final String ACTION_CLOSE_POP = "action_close_pop";
    public static final String ACTION_REFRESH_ORDERLIST = "action_refresh_orderlist";
    public static final String ACTION_UPDATE_ORDERLIST = "action_update_orderlist";
    public static final String ACTION_RENAVI = "action_renavi";
    public static final String ACTION_BACK_FROM_MAP = "action_back_from_map";
    public static final String ACTION_BACK_FROM_MainFragment = "action_mainFragment";
    public static final String ACTION_BACK_FromHavedGot = "action_back_from_HavedGot";
    public static final String ACTION_BACK_FROM_MapListOrder = "action_back_from_MapListOrder";
    public static final String ACTION_MAIN_STATUS = "main_activity_status";

    /**
     * Actions tied to data fetches, SMS and bank information; ACTION_BankInfo and ACTION_BankInfo2
     * have distinct texts, so a receiver registered for one does not hear the other.
     */
    public static final String ACTION_GET_REASON = "action_get_reason";
    public static final String ACTION_GET_INFO = "action_get_info";
    public static final String ACTION_GET_INFO_TO = "action_get_info_to";
    public static final String ACTION_GET_SMS = "action_get_SMS";
    public static final String ACTION_BankInfo2 = "action_bank_info2";
    public static final String ACTION_BankInfo = "action_bank_info";
    public static final String ACTION_BankLists = "action_banks_list";

    public static final String ACTION_REFREASH_RANK = "action_is_show_rank";
    public static final String ACTION_REFREASH_RANK_GONE = "action_is_show_rank_gone";

    /**
     * 21 * 1000 = 21000, one second more than the 20000 network timeouts above.
     */
    public static final int TAKE_ORDER_TIME = 21 * 1000;
    /**
     * Order type codes run from 0 to 5, plus 8, and 333 for ORDER_TYPE_SN_TAXI, well outside that
     * run. The bus codes reuse 1, 2 and 3, so a bare 2 could be ORDER_TYPE_KJ or
     * ORDER_TYPE_BUS_DELIVERY; which one it is depends on the field the number was read from.
     */
    public static final int ORDER_TYPE_PC = 0;
    public static final int ORDER_TYPE_BC = 1;
    public static final int ORDER_TYPE_KJ = 2;
    public static final int ORDER_TYPE_SN = 3;
    public static final int ORDER_TYPE_SN_TAXI = 333;
    public static final int ORDER_TYPE_FAST_BUS = 4; //公交快线
    public static final int ORDER_TYPE_MULTIPLE_BC = 5; //多人拼车
    public static final int ORDER_TYPE_DESIGNATED_DRIVER = 8;
    public static final int ORDER_TYPE_BUS_PICK_UP = 1; //接
    public static final int ORDER_TYPE_BUS_DELIVERY = 2; //送
    public static final int ORDER_TYPE_BUS_PICK_UP_AND_DELIVERY = 3; //接送
    /**
     * The SHA_ keys below follow the exact-text rule; SHA_LAST_LAT and SHA_LAST_LNG only work as a
     * pair when both are written and read together.
     */
    public static final String SHA_LAST_LAT = "last_lat";
    public static final String SHA_LAST_LNG = "last_lng";

    public static final String SHA_LAST_PAYMENT_NEW_MODE = "last_mode_new_payment";
    public static final String SHA_SERVICE = "service";
    public static final String SHA_PHONE_C = "sha_phone_c";
    public static final String SHA_MAC = "imei";
    public static final String SHA_OPENID = "open_id";

    public static final String SHA_MAX_PACKAGE = "sha_max_package";

    public static final String SHA_MAXID = "maxid";

    public static final String SHA_MAX_USER = "sha_max_user";
    public static final String SHA_LINE_ID_BBX = "line_ID_bbx";
    public static final String SHA_LINE_SERVICE_PHONE = "line_service_phone";

    public static final String KEY_INFO = "key_info";

    /**
     * Keys under the INTENT_ prefix; a value put under one of these names can only be read back
     * with the same constant on the receiving side.
     */
    public static final String INTENT_TITLE = "title";
    public static final String INTENT_URL = "intent_url";
    public static final String INTENT_MD5 = "intnet_md5";
    public static final String INTENT_VERSION = "intent_version";

    public static final String SHA_NET_ERROR_DAILOG_ISSHOWING = "net_error_dailog_isShowing";

    /**
     * Keys for prompts and explanations, plus DRIVER_TYPE and DRIVER_TYPE_UNIT_KEY, which are two
     * separate texts and so two separate entries.
     */
    public static final String SECURITY_NUMBER_PROMPT = "security_number_prompt";

    public static final String SUBMIT_CERTIFICATES_EXPLAIN = "submit_certificates_explain";
    public static final String DRIVER_IS_BROWSE_INFORMATION_FEE_EXPLAIN = "driver_is_browse_information_fee_explain";
    public static final String DRIVER_TYPE = "driver_type";
    public static final String DRIVER_TYPE_UNIT_KEY = "driver_type_unit";

    public static final String KEY_CHANENEL_UMENG = "UMENG_CHANNEL";

    /**
     * KEY_FIRSTUSER's text, key_is_firstuser, differs from KEY_ISFIRST's key_isfirst, so the two
     * never share an entry.
     */
    public static final String KEY_FIRSTUSER = "key_is_firstuser";
    public static final String INTENT_IS_ORDER = "isOrder";
    public static final String INTENT_ISSHOW_LEFT_MENU = "intent_show_ment";
    /**
     * incoming_number and state are the same texts as TelephonyManager.EXTRA_INCOMING_NUMBER and
     * EXTRA_STATE, so these two keys read the extras of the platform broadcast named by
     * ACTION_PHONE_STATE.
     */
    public static final String INTENT_CALL_NUMBER = "incoming_number";
    public static final String INTENT_CALL_STATE = "state";
    public static final String INTENT_CALL_ID = "call_id";
    public static final String INTENT_LOCATION_CITY = "intnet_locationCity";
    public static final String INTENT_GET_PLACE = "get_place";
    public static final String INTENT_SMS_NO = "sms_no";
    public static final String INTENT_SMS_BODY = "sms_body";
    public static final String INTENT_LAT = "navi_lat";
    public static final String INTENT_LNG = "nvai_lng";
    public static final String INTENT_ORDER = "order";
    public static final String INTENT_ORDER_ID = "order_id";
    public static final String INTENT_JUMP_FROM_IS_LOGIN = "intent_jump_from_is_login";
    public static final String INTENT_JUMP_FROM_FASTBUS_LOGIN = "intent_jump_from_fastbus_login";
    // 开启账户类型
    public static final String INTENT_JUMP_FROM_MY_ACCOUNT_TYPE = "intent_jump_from_my_account_type";
    /**
     * Further INTENT_ keys; INTENT_TIME_START and INTENT_TIME_END are separate keys, so a range
     * needs both of them set on the sending side.
     */
    public static final String INTENT_JUMP_FROM_NOTIFY = "intent_jump_from_notify";
    public static final String INTENT_PLAY_LOGIN_SUCCESS_VOICE = "intent_play_login_success_voice";
    public static final String INTENT_END = "nvai_end";
    public static final String INTENT_DATE = "date";
    public static final String INTENT_CODE = "intent_code";
    public static final String INTENT_TIME_START = "time_start";
    public static final String INTENT_TIME_END = "time_end";
    public static final String INTENT_LINE_ID = "line_id";
    public static final String INTENT_ORDER_NUM = "order_num";
    public static final String INTENT_TYPE = "intent_type";
    public static final String INTENT_UPDATA = "intent_updata";
    public static final String INTENT_IS_FROM = "isFrom";
    public static final String INTENT_IS_FORCE = "intent_isForce";
    public static final String INTENT_IS_SINGLE_NAVI = "intnet_is_single_navi";
    /**
     * Stored-value and lookup keys for route mode, line version, dispatch and offline IDs, line
     * config, order type and passenger ID.
     */
    public static final String SHA_ROUNT_MOD = "rount_mod";
    public static final String SHA_LAST_LINE_VERSION = "last_line_version";
    public static final String SHA_DISPATCH_ID_BBX = "dispatch_id_bbx";
    public static final String SHA_LINE_ID_BBX_SERVICEPHONE = "line_ID_bbx_service_phone";
    public static final String SHA_LAST_OFFLINE_ID = "offline_id";
    public static final String KEY_SVCONFIG_LINE = "key_svconfig_line";
    public static final String KEY_ORDER_TYPE = "key_order_type";
    public static final String KEY_ORDER_PASSANGERID = "key_order_passangerid";

    /**
     * Camel-case keys, unlike the snake-case ones around them; the exact text, including case, has
     * to match wherever it is read.
     */
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    public static final String RESET_END_NODE = "resetEndNode";
    public static final String VOID_MODE = "voidMode";
    public static final String SHOW_CUSTOM_ITEM = "showCustomItem";

    /**
     * Six dispatch-failure actions with six distinct texts, so each one can be registered for on
     * its own.
     */
    public static final String ACTION_DispatchOrder_Failed = "action_DispatchOrder_Faileds";
    public static final String ACTION_DispatchOrder_Failed1 = "action_DispatchOrder_Failed1";
    public static final String ACTION_DispatchOrder_Failed2 = "action_DispatchOrder_Failed2";
    public static final String ACTION_DispatchOrder_Failed3 = "action_DispatchOrder_Failed3";
    public static final String ACTION_DispatchOrder_Failed4 = "action_DispatchOrder_Failed4";
    public static final String ACTION_DispatchOrder_Failed5 = "action_DispatchOrder_Failed6";

    /**
     * Actions for standby, cancel-report, line-info and wallet screens; each text is compared
     * exactly, including case, so action_DriverLinesInfo and action_driverlinesinfo would be
     * different actions.
     */
    public static final String ACTION_SubmitStandBy_SUCCESSED = "action_submitstandby_successed";
    public static final String ACTION_CancelReport = "action_cancelreport";
    public static final String ACTION_CancelReportNew = "action_cancelreportnew";
    public static final String ACTION_DriverLineInfo = "action_DriverLinesInfo";
    public static final String ACTION_MineGetCashSuccessActivity = "action_MineGetCashSuccessActivity";

    public static final String ACTION_RechargeActivity = "action_RechargeActivity";

    public static final String ACTION_RechargeFailActivity = "action_RechargeFailActivity";

    public static final String ACTION_MineAddCard_Fail = "action_mine_AddCard_fail";

    public static final String ACTION_MineAddCardActivity = "action_MineAddCardActivity";

    public static final String ACTION_MineAddCardWaitingActivity = "action_MineAddCardWaitingActivity";

    /**
     * Payline, report, line-status and payment actions; the _TO and _TO1 variants are separate
     * texts, so each needs its own receiver registration.
     */
    public static final String ACTION_NOTIFY_PAYLINE = "action_notify_payline";
    public static final String ACTION_NOTIFY_REPORT = "action_notify_report";

    public static final String ACTION_GETINFO_SUCCESS = "action_getinfo_success";
    public static final String ACTION_OFF_LINE = "action_off_line";
    public static final String ACTION_OFF_LINE_TO = "action_off_line_to";
    public static final String ACTION_OFF_LINE_TO1 = "action_off_line_to1";
    public static final String ACTION_ON_LINE_TO = "action_on_line_to";

    public static final String ACTION_ON_LINE = "action_on_line";

    public static final String ACTION_PAY_ONLINE_TO = "action_pay_online_to";
    public static final String ACTION_PAY_ONLINE_TO1 = "action_pay_online_to1";
    public static final String ACTION_CurDriverLine = "action_curdriverline";
    public static final String ACTION_SERVICE_CANCEL_STANDBY = "action_SERVICE_CANCEL_STANDBY";
    public static final String ACTION_SERVICE_STANDBY = "action_SERVICE_STANDBY";
    public static final String ACTION_MODIFY_CARSEAT = "action_modify_carseat";

    /**
     * Keys for driver lines, account details, last rank, the airport reminder, meter timing and
     * the order-display interval.
     */
    public static final String KEY_DRIVER_LINES = "key_driver_lines";
    public static final String KEY_DRIVER_WETCAT = "key_driver_wetcat";
    public static final String KEY_DRIVER_carNo = "key_driver_carNo";

    public static final String KEY_DRIVER_LAST_RANK = "key_driver_last_rank_str";
    //是否显示机场提醒
    public static final String KEY_DRIVER_AIRPORT_REMIND = "key_driver_airport_remind";

    public static final String KEY_SETMETERED_DISTANCE_LAST_TIME = "key_setmetered_distance_last_time";

    public static final String KEY_SN_ORDER_SHOW_SPACE_TIME = "key_sn_order_show_space_time";

    /**
     * Actions for switching fragments and for new, nearby or cancelled orders; ACTION_TO_MORE,
     * ACTION_TO_MINE and ACTION_TO_MAIN each carry a different target text.
     */
    public static final String ACTION_NOTIFY_SWITCH_TO_OFFCAR_FRAGMENT = "action_notify_switch_to_offcar_fragment";
    public static final String ACTION_TAKE_NEW_ORDER = "action_take_new_order";
    public static final String ACTION_ORDER_NEARBY = "action_order_nearby";

    public static final String ACTION_NOTIFY_NEW_ORDER_CANCEL = "action_notify_new_order_cancel";
    public static final String ACTION_NOTIFY_NEW_ORDER = "action_notify_new_order";

    public static final String ACTION_TO_MORE = "action_to_morefragment";
    public static final String ACTION_TO_MINE = "action_to_minefragment";
    public static final String ACTION_TO_MAIN = "action_to_mainfragment";

    public static final String KEY_DRIVER_STATUS = "key_driver_status";

    public static final String KEY_MineAddCardActivity = "key_mineAddCardactivity";

    /**
     * The value ends in _t, which the constant name does not; receivers match on the value, not
     * the name.
     */
    public static final String ACTION_standbyStart = "action_standbyStart_t";

    public static final String ACTION_SubmitStandByCarNew = "action_submitstandbycarnew";

    public static final String ACTION_cancleStandbyStart = "action_cancleStandbyStart";

    public static final String ACTION_onOrderStart = "action_onOrderStart";

    /**
     * The key text prestandbycitys differs from the constant name, so data saved under it is found
     * by the value, not by searching for the name.
     */
    public static final String ORDER_TYPE_PRE_SENT_KEY = "prestandbycitys";

    /**
     * A compile-time constant false: an if on it is removed by javac, and like every primitive and
     * String constant here its value is inlined into the classes that use it, so changing it only
     * takes effect after those classes are recompiled.
     */
    public static final boolean IS_DEBUG_FOR_NAVI = false;
    
    
}
