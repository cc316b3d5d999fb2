/*
 * Central table of server endpoint strings and HTTP settings for the SDK's network code. Many
 * endpoints are absolute, made by joining BASE_URL (or, once, BASE_URL_GATEWAY) from the Config
 * singleton to a path. The rest are bare paths with no host, which whatever sends them must join
 * to a base. Interface fields are static and final, so each join runs once, when this interface is
 * first initialized. Config must already hold its base URLs by then, and later changes to Config
 * are not seen here.
 */
package com.dranevo.api.sdk.net.base;

import com.dranevo.api.sdk.Config;

public interface HttpComm {

	/**
	 * Standard HTTP header name under which a request's credential is sent.
	 */
	final String AUTH_KEY = "Authorization";
	final String AUTH_SECRET = "";

	/**
	 * Read from Config once, at interface initialization. If that field is still null then, Java
	 * string joining turns each endpoint below into text starting with "null", e.g. CONFIG_LINE
	 * becomes "nullsvconfig/getline".
	 */
	String BASE_URL = Config.getInstance().BASE_URL;

	String BASE_ACCOUNT_URL = "";

	String BASE_URL2 = "";

	String BASE_URL3 = "";

	String BASE_URL4 = "";

	String BASE_URL5 = "";

	/**
	 * Read from Config at the same moment as BASE_URL, so both must be set before any code first
	 * touches this interface.
	 */
	String BASE_URL_GATEWAY = Config.getInstance().BASE_URL_GATEWAY;

	/**
	 * Paths are appended with no separator added, so the slash between base and path has to come
	 * from BASE_URL itself: a base ending in "/api/" gives ".../api/svconfig/getline".
	 */
	String CONFIG_LINE = BASE_URL + "svconfig/getline";
	String V_CODE_Url = BASE_URL + "user/v_code";
	String LOGIN_Url = BASE_URL + "user/smslogin";
	String TOKEN_Url = BASE_URL + "user/token";
	String MYORDER_Url = BASE_URL + "order/lists";
	String SVCONFIG_Url = BASE_URL + "svconfig/getcfg";
	/**
	 * Resolves to the same string as CONFIG_LINE; they are separate constants, so editing one
	 * leaves the other unchanged.
	 */
	String LINE_Url = BASE_URL + "svconfig/getline";
	String VERSION_Url = BASE_URL + "version/latest";
	String V_COMMCODE_Url = BASE_URL + "user/v_code_with_type";
	String MYORDER_Unfini_Url = BASE_URL + "order/unfini_lists";
	String SETINFO_Url = BASE_URL + "user/setinfo";
	String GETINFO_Url = BASE_URL + "user/getinfo";
	String ORDER_SUBMIT_Url = BASE_URL + "order/submit";
	String ORDER_CANCEL_Url = BASE_URL + "order/passenger_cancel";
	String CANCEL_REASON_Url = BASE_URL + "cancel_reason/lists";
	String ORDER_DETAIL_Url = BASE_URL + "order/detail";
	String ORDER_DELETE_Url = BASE_URL + "order/delete";
	String ORDER_EVALUATE_Url = BASE_URL + "order/evaluate";
	String ORDER_CHANGE_Url = BASE_URL + "order/change";
	String COUPONSABLE_Url = BASE_URL + "coupon/getusable";
	String COUPON_Url = BASE_URL + "coupon/getlist";
	String COUPON_RECOMMEND_Url = BASE_URL + "coupon/getrecommend";
	String SHARELINK_Url = BASE_URL + "sharelink/generate";
	String PRICE_Url = BASE_URL + "price/v";
	String SHARE_DETAIL_Url = BASE_URL + "sharelink/getdetail";
	String SHARE_STAT_Url = BASE_URL + "sharelink/getstat";
	String VOLUMN_Url = BASE_URL + "package/volumn_lists";
	String WEIGHT_Url = BASE_URL + "package/weight_lists";
	String PAY_Url = BASE_URL + "pay/user_create_order";
	String Recommend_code_Url = BASE_URL + "recommend_code/my";
	String Coupon_Usablecnt_Url = BASE_URL + "coupon/usablecnt";
	String ACTIVITY_Url = BASE_URL + "activity/get";
	String NEARBYDRIVER_Url = BASE_URL + "order/nearbydriver"; // 周围车量
	String NEARBYDRIVER2_Url = BASE_URL + "user/nearbydriver2"; // 周围车量
	String GetNearbys_Url = BASE_URL + "lead_stops/get_nearbys"; // 获取位置
	String LOCATION_INFO_URL = BASE_URL + "user/get_location_info";

	String PUSHSTATUS_URL = BASE_URL + "order/pushstatus";// 订单是否需要推送

	String WAIT_URL = BASE_URL + "order/wait"; // 等待

	String V_ALL_URL = BASE_URL + "price/v_all";

	String ADD_THANKS_URL = BASE_URL + "order/add_schedule_fee";

	String API_DRIVER_TO_FRIENDS = BASE_URL + "driver_share/to_friends";

	String API_DRIVER_DELETE_FRIEND = BASE_URL + "driver_share/delete_friend";

	String API_DRIVER_LOGIN = BASE_URL + "driver_share/login"; // 用户登陆

	String API_DRIVER_BIND_CAR = BASE_URL + "driver_share/bind_car"; // 绑定车号

	String API_DRIVER_WETCAT_REGISTER = BASE_URL + "driver_share/wechat_register";
	String API_DRIVER_WETCAT_LOGIN = BASE_URL + "driver_share/wechat_login";
	String API_DRIVER_REGISTER = BASE_URL + "driver_share/register";

	String API_DRIVER_REGISTER_CODE = BASE_URL + "driver_share/v_code"; // 获取验证码

	String API_DRIVER_GET_FRIEND_LIST = BASE_URL + "driver_share/get_friend_lists"; // 更新好友列表

	String API_DRIVER_RANK = BASE_URL + "driver/rank"; // 排行榜

	String API_UNPAY_COUNT = BASE_URL + "driver/unfinished_pay_count"; // 未结算

	String API_DISPATH_LIST = BASE_URL + "driver/dispatched_list"; // 订单记录

	String API_STANDBY = BASE_URL + "driver/standby"; // 开始接单

	String API_STANDBY_CALCEL = BASE_URL + "driver/cancel_standby"; // 取消接单

	String API_DRIVER_LINE = BASE_URL + "driver/lines"; // 选择路线

	String API_ACTION_ASSIGN = BASE_URL + "distribute/cancel"; // 拒绝分配

	String API_ACTION_ON = BASE_URL + "driver/oncar"; // 接上客
	String API_ACTION_OFF = BASE_URL + "driver/offcar"; // 放下客
	String API_ACTION_OUTLINE_PAY = BASE_URL + "driver/cash_finish";
	String API_ACTION_ORDER_INFO = BASE_URL + "driver/order_info";
	String API_ACTION_FINISH = BASE_URL + "order/finish";// 订单结束
	/**
	 * Same URL as API_ACTION_OUTLINE_PAY; a change to that server path has to be made in both.
	 */
	String API_CASH_FINISH = BASE_URL + "driver/cash_finish";;
	String API_ORDER_HISTORY_ = BASE_URL + "distribute/my_history";
	String API_UNPAY_LIST = BASE_URL + "distribute/lists";
	String API_CANCEL_REASON = BASE_URL + "cancel_reason/driver_lists";
	String API_CHANGE_ORDER = BASE_URL + "order/driver_cancel";
	String API_CUR_DRIVER_LINE = BASE_URL + "driver/cur_line_info";
	String API_CUR_DISPATHCH_ID = BASE_URL + "driver/cur_dispatched_id";
	String API_DRIVER_INFO = BASE_URL + "driver/getinfo";
	String API_DISPATCH_IDS = BASE_URL + "driver/dispatched_id_list";
	String API_ORDER_COUNT = BASE_URL + "distribute/order_count";
	String API_LOG_UP = BASE_URL + "driverlog/save";
	String API_FIND_NEAR_ACTIVE_ORDER = BASE_URL + "auto_orders/find_near_active_order";
	String API_ADD_ORDERS = BASE_URL + "auto_orders/add_orders";
	String API_DRIVER_dispatched_info = BASE_URL + "driver/dispatched_info";
	String API_ORDER_NEARBY = BASE_URL + "order/nearby";
	String API_ORDER_TAKE = BASE_URL + "order/take";
	/**
	 * Same URL as API_UNPAY_LIST.
	 */
	String API_DISTRIBUTE_lIST = BASE_URL + "distribute/lists";
	String API_DRIVER_RECHARGE = BASE_URL + "driver/recharge";
	String API_CHANNEL_SET = BASE_URL + "order/set_channel_status";
	String API_CHANNEL_GET = BASE_URL + "driver/get_channel_status";
	String API_BIND_ALI_PUSH = BASE_URL + "user/bind_alipush";
	String API_ACTIVE_CAR = BASE_URL + "driver/active_car";
	String API_UNACTIVE_CAR = BASE_URL + "driver/unactive_car";

	String API_PAY_AGENT = BASE_URL + "pay/agent";
	/**
	 * Same URL as API_ACTIVE_CAR, just as API_DRIVER_UNACTIVE_CAR matches API_UNACTIVE_CAR and
	 * API_DRIVER_ORDER_INFO matches API_ACTION_ORDER_INFO, so renaming a server path means editing
	 * each pair.
	 */
	String API_DRIVER_ACTIVE_CAR = BASE_URL + "driver/active_car";
	String API_DRIVER_UNACTIVE_CAR = BASE_URL + "driver/unactive_car";
	String API_DRIVER_GET_EVALUATE_INFO = BASE_URL + "driver/get_evaluate_info";
	String API_DRIVER_ORDER_INFO = BASE_URL + "driver/order_info";

	// 预估费用
	String API_Distribute_Order_Price_All = BASE_URL + "distribute/order_price_all";

	String API_GET_METERED_FEE = BASE_URL + "price/get_metered_fee";

	String API_CAR_TYPE_AVAILABE = BASE_URL + "price/car_type_available";// 可用车型

	String API_GET_LAST_PRICE_INFO = BASE_URL + "price/get_last_price_info";// 预估和费用
	String API_recommend_list_info = BASE_URL + "driver/recommend_list_info";
	String API_sacn_list_info = BASE_URL + "direct_order/direct_driver_count";
	String API_reset_password_info = BASE_URL + "user/reset_password";// 重置密码
	String API_modify_password_info = BASE_URL + "user/modify_password";// 修改密码
	String API_user_cache_set_info = BASE_URL + "user_cache/set";// 缓存业务数据
	String API_user_cache_get_info = BASE_URL + "user_cache/get";// 获取缓存业务数据

	String VESION_LIST_URL = BASE_URL + "version/function_list";
	String CHECK_OWN_URL = BASE_URL + "pay/driver_owe_status";
	String VESION_DETAIL_URL = BASE_URL + "version/function_detail";

	/**
	 * From here to order_redispatch the values are bare paths without BASE_URL, so the sending
	 * code has to join them to a base. order_info holds the same path as OFFICIAL_ORDERINFO_Url
	 * below.
	 */
	String driver_tcenter = "driver/tcenter";
	String driver_info = "driver/info";
	String kv_get = "kv/get";
	String kv_set = "kv/set";
	String kv_del = "kv/del";
	String tc_info = "tc/info";
	String vehicle_info = "vehicle/info";
	String devaluate_list = "devaluate/list";
	String devaluate_star = "devaluate/star";
	String official_login = "official/login";
	String syn_price = "syn/price";

	String order_srvstatus = "order/srvstatus";
	String order_info = "order/info";
	String order_driverorders = "order/driverorders";
	String order_check = "order/check";
	String order_settrip = "order/settrip";
	String order_arrive = "order/arrive";
	String orderpay_cash = "orderpay/cash";
	String order_oncar = "order/oncar";
	String order_offcar = "order/offcar";
	String order_redispatch = "order/redispatch";

	public static final String METHOD_GET = "GET";
	public static final String GZIP = "gzip";// 压缩

	/**
	 * 15 * 1000 = 15000. HTTP_TIMEOUT, SO_TIMEOUT and CONNECTION_TIMEOUT below each equal 20 *
	 * 1000 = 20000. TIMEOUT_CODE is -10 * 1000 = -10000, a negative value distinct from
	 * API_CODE_SUCCESS (0).
	 */
	public static final int TIME_OUT_FIFTEEN = 15 * 1000;

	/** HTTP超时 */
	public static final int HTTP_TIMEOUT = 20 * 1000;

	/** Socket SO TimeOut */
	public static final int SO_TIMEOUT = 20 * 1000;

	/** Connection Time out */
	public static final int CONNECTION_TIMEOUT = 20 * 1000;

	/** Return code of request success */
	public static final int API_CODE_SUCCESS = 0;

	/** when request TimeOut, return TIMEOUT_CODE */
	public static final int TIMEOUT_CODE = -10 * 1000;

	/** Json key 'result' */
	public static final String RESULT = "result";
	/** HTTP ACCEPT_CHARSET */
	public static final String ACCEPT_CHARSET = "Accept-Charset";
	/** HTTP ACCEPT_ENCODING */
	public static final String ACCEPT_ENCODING = "Accept-Encoding";

	/**
	 * Unlike its neighbours from OFFICIAL_VCODE_Url to OFFICIAL_CANCEL_PRICE_Url, this path has no
	 * BASE_URL prefix, so the caller must supply the base.
	 */
	String OFFICIAL_GET_CREDIT_Url = "official/get_pay_credit";// 获取用户额度信息
	String OFFICIAL_VCODE_Url = BASE_URL + "user/get_vcode";
	String OFFICIAL_TOKEN_Url = BASE_URL + "user/verify_token";
	String OFFICIAL_INFO_Url = BASE_URL + "user/getinfo";
	/**
	 * Same string as OFFICIAL_TOKEN_Url. Likewise GETVCODE_Url matches OFFICIAL_VCODE_Url, and
	 * both user_getinfo and OFFICIAL_INFO_Url match GETINFO_Url.
	 */
	String VERIFYTOKEN_Url = BASE_URL + "user/verify_token";
	String USERLOGIN_Url = BASE_URL + "user/login";
	String GETVCODE_Url = BASE_URL + "user/get_vcode";
	String get_price_info = BASE_URL + "price/get_price";
	String user_getinfo = BASE_URL + "user/getinfo";
	/**
	 * Same string as get_price_info.
	 */
	String OFFICIAL_PRICE_Url = BASE_URL + "price/get_price";
	String OFFICIAL_COMBO_Url = BASE_URL + "price/get_combo";
	String OFFICIAL_CANCEL_PRICE_Url = BASE_URL + "price/get_cancel_price";
	/**
	 * Same relative path as official_login. OFFICIAL_STAR_Url likewise matches devaluate_star, and
	 * OFFICIAL_VERSION_Url is the bare form of the path in VERSION_Url.
	 */
	String OFFICIAL_LOGIN_Url = "official/login";
	String OFFICIAL_PAY_Url = "orderpay/online";
	String OFFICIAL_CARLIST_Url = "vehicle/list";
	String OFFICIAL_AA_Url = "orderpay/aa";
	String OFFICIAL_MONTHLY_Url = "orderpay/monthly";
	String OFFICIAL_ORG_Url = "org/myorg";
	String OFFICIAL_UNPROCESSED_Url = "org/order_query";
	String OFFICIAL_OPERATE_Url = "org/order_operate";
	String OFFICIAL_ORDERLIST_Url = "order/passengerorders";
	String OFFICIAL_ORDERINFO_Url = "order/info";
	String OFFICIAL_VCLASS_Url = "vclass/passengeruseable";
	String OFFICIAL_VERSION_Url = "version/latest";
	String OFFICIAL_UTILS_TIME = "utils/time";
	String OFFICIAL_CANCEL_Url = "order/cancel";
	String OFFICIAL_ORG_CHILDS_Url = "org/childs";
	String OFFICIAL_ORG_PATH_Url = "org/path";
	String OFFICIAL_ORDER_COUNT_Url = "org/order_count";
	String OFFICIAL_ORDER_EVALUATE_Url = "devaluate/add";//评价
	String OFFICIAL_ORDER_EVALUATE_INFO_Url = "devaluate/info";//评价信息获取
	String OFFICIAL_STAR_Url = "devaluate/star";// 获取评星
	String OFFICIAL_TC = "tc/mytc";

	String OFFICIAL_VCLASS_INFO_Url = "vclass/info";
	String OFFICIAL_ORDER_DEL = "order/del";// 订单删除
	String OFFICIAL_ORDER_SUBMIT_Url = "org/order_submit";

	/**
	 * A complete fixed address that does not go through Config, so changing the configured base
	 * does not redirect it; the same holds for WEIXINPAY_Url.
	 */
	String UPLOAD_IMGE_URL = "http://source.upload-host.example/pub/image/user_upload2";

	String API_OPENCHARGE_CITICCHARGECASHIER = BASE_URL + "openCharge/citicChargeCashier";
	String WEIXINPAY_Url = "https://203.0.113.33:8080/paymanage-web/notify/orderCreate";
	/**
	 * Built on BASE_URL_GATEWAY rather than BASE_URL, so it follows the gateway setting in Config
	 * instead of the main base.
	 */
	String API_DRIVER_PATH_UPLOAD = BASE_URL_GATEWAY + "open/p38/driver/realLocation";


	/**
	 * The paths from here to the end begin with either open/ or api/ and have no base joined in
	 * this interface.
	 */
	String API_ADDBANKINFO = "open/driverRegister";//银行注册

	String API_PAYMENTQuery = "api/paymentQuery";//支付查询

	String API_MINIBALANCE = "api/getDrawLimit";//最低提现额度

	String API_BANKGETCASH = "open/withDraw";//提现申请

	String API_BANKLOGIN = "api/pwdQuery";//登录

	String API_BANKACCOUNTINFO = "api/withQuery";//账户信息

	String API_BANKACCOUNTLEFT =  "api/blanchQuery";//账户余额

	String API_BANKCASHORDERS = "api/orderQuery";//现金记录

	String API_BANKLISTINFO = "api/getBankInfo";//银行信息
	
	String API_BANKINFO = "api/bankInfoQuery";//提现账户信息
	
	String API_BANKCHANGE_PWD = "api/pwdEdit";//修改提现密码

}
