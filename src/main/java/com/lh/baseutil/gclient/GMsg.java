/*
 * Parses one JSON message string into an event type, an optional service type and, for
 * login-status events only, a status, and keeps the parsed object for handlers. GMsgListener
 * broadcasts raw strings inside the app, GMsgBroadcastReceiver builds a GMsg from each one, and
 * GMsgPublisher passes it to every registered Observer, which can compare type and serType against
 * the int constants here. The msg_* strings are JSON key names; the constructor itself reads only
 * evtype, srvtype and status.
 */
package com.lh.baseutil.gclient;

import org.json.JSONObject;

public class GMsg {
	/**
	 * This is the one event type for which the constructor also reads the status key.
	 */
	public static final int NOTIFY_TYPE_LOGIN_STATUS_CHANGE = 0;
	public static final int NOTIFY_TYPE_RESPONE = 1;
	public static final int NOTIFY_lOGIN_OK = 2;
	public static final int NOTIFY_TYPE_ONLINE = 10000;
	public static String msg_msgs = "msgs";
	public static String msg_jmsg = "jmsg";
	public static String msg_body = "body";
	public static String msg_type = "type";
	public static String msg_text = "text";
	public static String msg_code = "code";
	public static String msg_sn = "sn";
	public static String msg_time = "time";
	public static String msg_data = "data";
	public static String msg_evtype = "evtype";
	public static String msg_srvtype = "srvtype";
	public static String msg_status = "status";
	public static String msg_cid = "cid";
	public static String msg_list = "list";
	public static String msg_position = "position";
	public static String msg_order_id = "order_id";
	/**
	 * These values belong to the srvtype key, which the constructor stores in serType rather than
	 * in type.
	 */
	public static final int SRVTYPE_PUSH = 10;// push
	public static final int SRVTYPE_KEEPALIVE = 20;// 保活
	public static final int SRVTYPE_GPS = 30;

	public static final int CODE_BUY_TICKET_SUCESS = 103;
	public static final int SUBWAY_SHUTTLE_PLAN_NOTIFY = 109;

	public static final int DATAREPORT_RESULT = 700;//上传图片返回结果
	public static final int NET_ONLINE_NEW_ORDER = 100;//新訂單


	public static final int OFFICAIL_AA = 9999;// AA文字推送
	public static final int OFFICAIL_ONLINE_PAIDAN = 1001;// 听派单
	public static final int OFFICAIL_ONLINE_CANCEL = 1002;// 听取消
	public static final int OFFICAIL_ONLINE_GAIPAI = 1003;// 听改派
	public static final int OFFICAIL_ONLINE_ONCAR = 1004;// 听上车
	public static final int OFFICAIL_ONLINE_ARRIVE = 1005;// 听到达
	public static final int OFFICAIL_ONLINE_OFFCAR = 1006;// 听下车
	public static final int OFFICAIL_ONLINE_PRICE = 1080;// 差异
	public static final int OFFICAIL_ONLINE_ROUND_TRIP = 1079;// 往返
	public static final int OFFICAIL_ONLINE_FINISH = 1081;// 订单完成
	
	/**
	 * OFFLINE and NOTIFY_TYPE_ONLINE are both 10000, and several other codes share values (200001,
	 * 100, 81, 23, 6, 5 and more). Two equal constants cannot both be case labels in one switch,
	 * and an equality test cannot tell them apart.
	 */
	public static final int OFFLINE = 10000;
	public static final int ONLINE_PAIDAN = 1;// 听派单
	public static final int ONLINE_CANCEL = 2;// 听取消
	public static final int ONLINE_GAIPAI = 3;// 听更派
	public static final int ONLINE_RELOGIN = 4;// 被挤
	public static final int ONLINE_FINISH = 7;// 订单完成
	public static final int ONLINE_ONCAR = 5;// 听上车
	public static final int ONLINE_OFFCAR = 6;// 听下车
	public static final int ONLINE_CHECKIN_ONCAR = 104;// 听上车
	public static final int ONLINE_CHECKIN_FINISH = 181;// 订单完成
	public static final int ONLINE_START = 99;
	public static final int ONLINE_POSITION = 100;

	public static final int ONLINE_NEW_ORDER = 100002;// 新订单
	public static final int ONLINE_ORDER_COMFIRM = 100003;
	public static final int ONLINE_ORDER_CANNEL = 100004;
	public static final int ONLINE_ORDER_PASSENGER_INVITED = 100005;
	public static final int ONLINE_ORDER_STATUS_CHANGE = 100006;
	public static final int ONLINE_SCHEDULE_CANNEL = 100007;

	public static final int ONLINE_BUSY = 8;
	public static final int ONLINE_NEW_ORDER_SN = 400001;// SN码上车单推送
	public static final int ONLINE_SN_ORDER_STATUS_CHANGE = 400002;// sn状态推送
	public static final int ONLINE_SN_ORDER_PAY = 400004;

	public static final int ONLINE_NEW_ORDER_NOTIFY = 101000;// 新订单推送
	public static final int ONLINE_ORDER_CONTINUTE = 101001;// 订单延时:司机点击继续服务
	public static final int ONLINE_ORDER_RUSH = 101002;// 抢单通知新订单推送
	public static final int ONLINE_ORDER_CONTINUTE_AUTO = 400005;// 订单延时

	public static final int ONLINE_MESSAGE_LOCAL = 190000;
	public static final int ONLINE_ENTER_COUPON = 40;
	public static final int ONLINE_PASSANGER_PAY = 90;

	public static final int ONLINE_SYS_NOTICE = 87;
	public static final int ONLINE_NEW_ORDER_CANCEL = 89;

	public static final int ONLINE_CHECK_ZHAOHU_PRICE_CHANGE = 600;// 司机抢单，招呼乘客需要改价
	public static final int ONLINE_CHECK_ZHAOHU_PRICE_SPREAD = 601;// 司机抢单，招呼乘客需要改价


	public static final int ONLINE_ACTIVITY = 100000;

	public static final int ONLINE_AUTHENTICATION_RESULT = 100001;// 审核结果
	public static final int ONLINE_LOGOUT = 200001;// 注销
	/**
	 * Same value as ONLINE_LOGOUT, so a message of type 200001 matches both names.
	 */
	public static final int ONLINE_RELOGIN_BBX = 200001;

	public static final int ONLINE_SNTIMEOUT = 25;// SN单未接单超时
	public static final int ONLINE_SNQIANGDAN = 200000;
	public static final int ONLINE_SNTOQIANGDAN = 70;
	public static final int ONLINE_SYS_EMPTY_NEW_ORDER = 999;// 新单被抢
	public static final int ONLINE_MODIFY_CARSEAT = 301;// 修改坐席通知

	public static final int ONLINE_ONLINE_PAY_SUCC = 81;// 司机端支付完成通知
	public static final int ONLINE_ONTLINE_PAY_SUCC = 81;// 司机端支付完成通知



	public static final int ONLINE_UNPROCESSED_RESULT = 201;

	public static final int ONLINE_NEW_UNPROCESSED = 200;
	public static final int ONLINE_XIADAN = 202;


	public static final int ONLINE_NEW_ORDER_TEST = 100;
	public static final int BANKINFO_NOTIFY = 88;// 发送银行卡的信息给司机
	

	public static final int U_SHARE_ORDER_MSG = 9527;
	public static final int ORDER_CHANGE_NOTIFY = 9528;// 修改通知
	public static final int ORDER_GET_NOTIFY = 9529;// 获取通知
	public static final int ORDER_CANCE_NOTIFY = 9530;// 取消通知
	public static final int ORDER_AWARDER_NOTIFY  = 9531;
	public static final int USER_ARREARS = 9532;
	
	public static final int ONLINE_BG_ORDER = 30;// 背景单
	public static final int ONLINE_DRIVERCN = 71;//    顺风车

	
	public static final int ONLINE_OFFICIAL_CANCEL = 1102;// 听取消
	public static final int ONLINE_OFFICIAL_GAIPAIL = 1103;// 听改派
	public static final int ONLINE_OFFICIAL_PAIDAN = 1101;
	public static final int ONLINE_OFFICIAL_PAY = 1181;
	public static final int ONLINE_OFFICIAL_COMMENT = 1182;
	public static final int ONLINE_OFFICIAL_TEXTMSG = 9999;

	public static final int ONLINE_SJ_GAIPAIL = 21;


	public static final int ONLINE_KF_CANCEL = 20;// 听取消
	public static final int ONLINE_KF_GAIPAIL = 24;
	public static final int ONLINE_KF_CHANGE = 82;
	public static final int ONLINE_KF_StandBy = 51;
	public static final int ONLINE_KF_CANCEL_StandBy = 50;
	
	public static final int CK_ONCAR = 140;// 一客一车上车通知
	

	public static final int ONLINE_KF_PAY_ONLINE = 81;// 呼叫中心代替司机付款
	public static final int ONLINE_KF_OFFCAR = 6;// 呼叫中心代替司机 下车
	public static final int ONLINE_KF_ONCAR = 5;// /呼叫中心代替司机 上车
	

	
	public static final int ONLINE_OFFCAR_BY_KF = 6;// 呼叫中心代替司机 下车准备付款流程
	public static final int ONLINE_ONCAR_BY_KF = 5;// /呼叫中心代替司机
	public static final int ONLINE_CHANGE_PRICE_BY_KF = 82;
	public static final int ONLINE_CHANGE_ORDER_KF = 83;// 呼叫中心代替司机修改订单
	public static final int ONLINE_CHANGE_BASEPRICE_BY_KF = 84;// 呼叫中心代替司机修改订单
	public static final int ONLINE_DRIVER_AUTORECHARGE = 85;
	
	public static final int ONLINE_ALTER_ADDRESS = 301000;
	public static final int ONLINE_KF_CANCEL_ORDER = 23;// 呼叫中心代替司机 取消订单
	public static final int ONLINE_KF_CANCEL1 = 23;// 呼叫中心代替司机 取消订单
	public static final int ONLINE_KF_STANDY = 51;
	public static final int ONLINE_KF_STANDY_CANCEL = 50;
	public static final int ONLINE_KF_CHANGE_ORDER = 83;// 呼叫中心代替司机修改订单
	public static final int ONLINE_KF_CHANGE_PRICE = 84;
	public static final int ONLINE_KF_CHANGE_Order_Price = 82;
	public static final int ONLINE_KF_CHANGE_AUTOPRICE = 86;// 呼叫中心代替司机
	public static final int ONLINE_KF_CHANGE_PRICE2 = 86;

	public static final int ONLINE_FASTBUS_CHANGE_ORDER = 121;// 快巴-修改订单(司机收)
	public static final int ONLINE_FASTBUS_CANCEL_ORDER = 123;// 快巴-取消订单（司机收）
	public static final int ONLINE_FASTBUS_ENDORSE_ORDER = 127;// 快巴-准备改派（已有司机接单，乘客等待司机同意）
	public static final int ONLINE_FASTBUS_PASSENGER_CHANGE_ORDER = 120;// 快巴-乘客确认修改订单（司机收）
	public static final int ONLINE_FASTBUS_NEW_ORDER = 101;// 快巴-新订单（所有邻市的司机都会收到）新订单推送

	public String code;
	/**
	 * The whole parsed JSONObject. It is assigned last, so it stays null whenever any earlier
	 * parse step throws.
	 */
	public Object data;
	/**
	 * The raw JSON text; it is assigned before parsing starts, so it is kept even when parsing
	 * fails.
	 */
	public String msg;
	/**
	 * Stays -1 when the message has no srvtype key or parsing fails before that key is read.
	 */
	public int serType = -1;
	/**
	 * Set only for login-status events; in every other case it keeps its default of 0.
	 */
	public int stauts;
	public int type;

	/**
	 * Exceptions thrown while parsing are caught and printed, never passed to the caller, and
	 * fields keep whatever was set before the failure. Example: {"evtype":"0","status":"1"} yields
	 * type 0, serType -1 and stauts 1, while {"evtype":"1","srvtype":"10"} yields type 1, serType
	 * 10 and stauts 0.
	 */
	public GMsg(String msg) {
		try {
			this.msg = msg;
			JSONObject j = new JSONObject(msg);
			// A missing evtype key makes getString throw before type is assigned, so type stays 0,
			// the login-status value, and data stays null. Text that is not a decimal int throws
			// NumberFormatException, which is also caught below.
			type = Integer.parseInt(j.getString(msg_evtype));
			if (j.has(msg_srvtype)) {
				serType = Integer.parseInt(j.getString(msg_srvtype));
			}
			// For this type the status key is required; if it is absent, parsing stops before data
			// is set.
			if (type == NOTIFY_TYPE_LOGIN_STATUS_CHANGE) {
				stauts = Integer.parseInt(j.getString(msg_status));
			}
			data = j;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
