/*
 * Runs a repeating fare meter for the one active order on a Handler's looper. fareMeter starts the
 * loop and FareMeterRun ticks every 5 seconds, posting message 1. The handler then loads the order
 * and its stored MeteredFee, updates mileage, asks the server for the current fee, and writes the
 * result both to the application cache under "key_faremeter" and to the order database. Mileage
 * comes from trace distance queries (setTraceDistance, answered in trackListener), limited to one
 * every 20 seconds, or else from summing straight-line distances between location fixes. All state
 * is static and shared. The loop ends when isStop is set or order_id is cleared, which happens
 * when the order is missing or has reached STATUS_OFFCAR, and it then resets the trace state.
 */
package com.dranevo.taxi.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.SupplementMode;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.TransportMode;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.LastPriceInfo;
import com.dranevo.api.sdk.model.driver.port.LastPriceInfoBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.port.MeteredFee;
import com.dranevo.api.sdk.model.driver_account.GetMeteredBuild;
import com.dranevo.api.sdk.model.driver_account.TraceLog;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.LogUtils;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.db.TimeDb;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.GetLastPriceInfoTask;
import com.dranevo.taxi.net.task.GetMeteredFeeTask;

/**
 * 当一笔订单开始计费和计时后，开启计费线程，定时获取费用，当订单状态结束时，则关闭线程，所有参数重置。
 */
public class FareMeterUtil implements CommValues {

	/**
	 * Metres sent to the server as miles. It is seeded from the stored fee's miles, replaced by
	 * accepted trace results, or increased by straight-line distances when the trace service can't
	 * be used.
	 */
	public static long traceDistance;// 轨迹里程
	/**
	 * endTime of the last accepted trace result. While it is 0, the next result is accepted
	 * without the speed check. It is also sent to the server as last_time.
	 */
	private static long lastSuccessTime;
	public static String order_id;
	/**
	 * Cleared once an order runs more than 24 hours past its start, which moves mileage to
	 * straight-line summing. reSetData sets it back.
	 */
	private static boolean canUseTraceService= true;//是否是支持轨迹
    /**
     * Seconds, current time plus the TimeDb offset, of the last trace query. 0 means no query yet.
     */
    private static long endTime; // 结束时间
	/**
	 * Minimum number of seconds between two trace distance queries.
	 */
	public static final int timeInterval = 20; // 设置间隔时间20秒
    /**
     * Sent with the fee request only for orders of type 8.
     */
    public static int estimate;
    /**
     * True while no loop is running. fareMeter starts a new loop only when it sees true, so at
     * most one chain of posts runs.
     */
    public static boolean isStop = true;
	private static Login login;

	/**
	 * Last trace response, attached as text to the trace log. It is set to null when a query is
	 * skipped by the 20-second limit.
	 */
	private static DistanceResponse distanceResponse;

	/**
	 * Starts metering for order_id. A null or empty id does nothing, and a runtime failure is
	 * printed rather than thrown.
	 */
	public static synchronized void fareMeter(String order_id) {
		// The price-info fallback counts failures afresh for each call.
		failCount = 0;
		FareMeterUtil.login = BaseSDK.getUser(BaseApplication.getmInstance()
				.getBaseAppContext());
		if (!TextUtils.isEmpty(order_id)) {
			try {
				FareMeterUtil.order_id = order_id;
				// If a loop is already running, only order_id changes, and the next tick uses the
				// new id.
				if (isStop) {
					BaseApplication.getmInstance().startGather();
					runInterval = defaultInterval;
					FareMeterUtil.isStop = false;
					// Clears the previous order's trace mileage and times before the first tick.
					reSetData();
					start();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that initialises this class.
	 * handleMessage and FareMeterRun run on that thread.
	 */
	@SuppressLint("HandlerLeak")
	private static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// Message 1 is the only one handled. FareMeterRun sends it once per tick.
			if (msg.what == 1) {
				Order order = OrderListManager.getInstance(
						BaseApplication.getmInstance().getBaseAppContext())
						.getOrder(order_id);
				// Clearing order_id makes the next FareMeterRun tick stop the loop.
				if (order == null) {
					//订单不存在
					LogUtils.e("bbx", "---------------GetLastPriceInfoTask200---------");
					order_id = null;
					BaseApplication.getmInstance().put("key_faremeter", null);
					return;
				}

				// For a finished order, only the stored fee's status is updated and saved as a
				// final snapshot. No fee request is made.
				if (order.getOrderStatus() >= Order.STATUS_OFFCAR) {
					// 订单已经结束，关闭计费线程
					meteredFee = OrderListManager.getInstance(
							BaseApplication.getmInstance()
									.getBaseAppContext()).getGetMetered(
							order.order_id);
					if (meteredFee != null) {
						LogUtils.e("bbx", "---------------GetLastPriceInfoTask201---------");
						meteredFee.order_status = order.getOrderStatus();
						meteredFee.jsonData = null;
						meteredFee.jsonData = new JsonBuild().setModel(
								meteredFee).getJsonString1();
						BaseApplication.getmInstance().put("key_faremeter",
								meteredFee);

						OrderListManager
								.getInstance(
										BaseApplication.getmInstance().getBaseAppContext())
								.insert(meteredFee);
					}
					LogUtils.e("bbx", "---------------GetLastPriceInfoTask202---------");
					// Stops the loop on the next tick.
					FareMeterUtil.order_id = null;
				} else {
					meteredFee = OrderListManager.getInstance(
							BaseApplication.getmInstance()
									.getBaseAppContext()).getGetMetered(
							FareMeterUtil.order_id);
					// With no stored fee, this tick only asks for the last price info. A fee
					// request is made on a later tick, once a fee has been stored.
					if (meteredFee == null) {
						LogUtils.e("bbx", "---------------GetLastPriceInfoTask203---------");
						LastPriceInfoBuild lastPriceInfoBuild = new LastPriceInfoBuild(
								BaseApplication.getmInstance()
										.getBaseAppContext());
						lastPriceInfoBuild.line_id = order.line_id;
						lastPriceInfoBuild.order_id = order.order_id;
						new GetLastPriceInfoTask(BaseApplication.getmInstance()
								.getBaseAppContext(), lastPriceInfoBuild, false,
								new BaseBBXTask.Back() {

									@Override
									public void fail(int code, String msg,
													 Object obj) {
										LogUtils.e("bbx", "---------------GetLastPriceInfoTask2---------");
										failCount++;
										// failCount is checked after the increment, so failures 1
										// to 3 retry on later ticks and the 4th builds a zeroed
										// fee. Type 8 orders build it on the first failure. The
										// zeroed fee lets metering go on from nothing.
										if (failCount>3||order.order_type==8) {
											failCount = 0;
											MeteredFee meteredFee = new MeteredFee();
											meteredFee.line_id = order.line_id;
											meteredFee.order_id = order.order_id;
											if(order.price_detail!=null){
												meteredFee.base_discount = order.price_detail.base_discount;
											}
											meteredFee.order_status = order
													.getOrder_status();
											meteredFee.order_type = order.order_type;
											meteredFee.calc_type = order.calc_type;
											meteredFee.business_type = order.business_type;
											meteredFee.appoint_time = order.appoint_time;
											if(order.price_detail!=null){
												meteredFee.price_id = order.price_detail.price_id;

											}
											meteredFee.car_class_id = order.car_class_id;
											// The start time is the order's boarding time
											// converted by TimeUtil, written as a string.
											meteredFee.start_time = ""
													+ TimeUtil
													.getStringToDate(order.oncar_time);

											meteredFee.location = BaseSDK
													.getLocationBD(BaseApplication
															.getmInstance()
															.getBaseAppContext());

											meteredFee.combo_price = "0";
											meteredFee.mile_price = "0";
											meteredFee.miles = 0;
											meteredFee.minutes = "0";
											meteredFee.time_price = "0";
											meteredFee.total_price = "0";
											meteredFee.wait_times = 1;
											meteredFee.remote_fee = "0";
											meteredFee.beyond_remote_miles = 0;
											meteredFee.jsonData = null;
											meteredFee.jsonData = new JsonBuild()
													.setModel(meteredFee)
													.getJsonString1();
											BaseApplication
													.getmInstance()
													.put("key_faremeter",
															meteredFee);
											OrderListManager
													.getInstance(
															BaseApplication
																	.getmInstance()
																	.getBaseAppContext())
													.insert(meteredFee);
										}
									}

									@Override
									public void success(Object obj) {

										failCount = 0;
										if (obj != null&&obj instanceof LastPriceInfo) {
											LastPriceInfo info = (LastPriceInfo) obj;
											if(info.info!=null){
												MeteredFee meteredFee = new MeteredFee();
												// Keeps the server's last_time. FareMeterRun resets
												// it to 0 when the loop stops.
												SharedPreUtil.putLongValue(BaseApplication.getmInstance().getBaseAppContext(), "key_setmetered_distance_last_time", info.info.last_time);

												LogUtils.e("bbx", "---------------GetLastPriceInfoTask204---------");
												meteredFee.order_status = order.getOrder_status();
												meteredFee.order_type = order.getOrder_type();
												meteredFee.calc_type = order.calc_type;
												meteredFee.line_id = order.line_id;
												meteredFee.order_id = order.order_id;
												if(order.price_detail!=null){
													meteredFee.base_discount = order.price_detail.base_discount;
												}
												meteredFee.business_type = order.business_type;
												if(order.price_detail!=null){
													meteredFee.price_id = order.price_detail.price_id;

												}
												meteredFee.car_class_id = order.car_class_id;
												meteredFee.appoint_time = order.appoint_time;
												// The server's start_time is used only if it is
												// non-empty and parses to a non-negative number.
												// Otherwise the order's oncar_time is used.
												if(!TextUtils.isEmpty(info.info.start_time)&&StringUtils.parseStringToLong(info.info.start_time)>=0){
													meteredFee.start_time = info.info.start_time;
												}else{
													meteredFee.start_time = ""
															+ TimeUtil
															.getStringToDate(order.oncar_time);
												}

												meteredFee.location = info.info.location;
												meteredFee.combo_price = info.info.combo_price;
												meteredFee.miles = info.info.miles;
												meteredFee.mile_price = info.info.mile_price;
												meteredFee.minutes = info.info.minutes;
												meteredFee.time_price = info.info.time_price;
												meteredFee.total_price = info.info.total_price;
												meteredFee.wait_times = info.info.wait_times;
												meteredFee.jsonData = null;
												meteredFee.jsonData = new JsonBuild()
														.setModel(meteredFee)
														.getJsonString1();
												BaseApplication
														.getmInstance()
														.put("key_faremeter",
																meteredFee);
												OrderListManager
														.getInstance(
																BaseApplication
																		.getmInstance()
																		.getBaseAppContext())
														.insert(meteredFee);
											}
										}

									}

								}).start();
					} else {
						// Straight-line metres between this fix and the location stored on the
						// previous tick.
						long disTance = 0;
						GpsInfo tmpGpsLocation = new GpsInfo(BaseApplication.getmInstance()
								.getNowBDLocation()
								.getLatitude(), BaseApplication.getmInstance()
								.getNowBDLocation()
								.getLongitude());
						// If the current fix is invalid, disTance stays 0 and the stored location
						// is kept, so the next valid fix is measured from that older point.
						if (!CommonUtil.isPointInvalid(tmpGpsLocation.getLat(),tmpGpsLocation.getLng())) {
							if (FareMeterUtil.meteredFee.location != null &&
									!CommonUtil.isPointInvalid(FareMeterUtil.meteredFee.location.getLat(),
											FareMeterUtil.meteredFee.location.getLng())) {
								disTance = (long) DistanceUtil
										.getDistance(
												PosUtil.get(
														tmpGpsLocation.getLat(),
														tmpGpsLocation.getLng()),
												PosUtil.get(FareMeterUtil.meteredFee.location.getLat(),
														FareMeterUtil.meteredFee.location.getLng()));
								FareMeterUtil.meteredFee.location = tmpGpsLocation;
							}else{
								// With no valid earlier point, the first fix only seeds the
								// location and adds no distance.
								disTance = 0;
								FareMeterUtil.meteredFee.location = tmpGpsLocation;
							}
						}
						// After reSetData or a reset from a trace error, mileage continues from
						// the stored miles instead of restarting at 0.
						if(traceDistance == 0){
							traceDistance = FareMeterUtil.meteredFee.miles;
						}

						// The order's oncar_time takes precedence. The stored fee's start_time is
						// used only when oncar_time is empty.
						long startTime = !TextUtils.isEmpty(order.oncar_time)?TimeUtil.getStringToDate(order.oncar_time): StringUtils.parseStringToLong(FareMeterUtil.meteredFee.start_time);
						// Fallback when any trace flag is off: add the straight-line step. For
						// example, traceDistance 3000 plus disTance 45 gives 3045.
						if (!canUseTraceService ||
								BaseApplication.getmInstance().mTraceServiceIsOver ||
								!BaseApplication.getmInstance().isTraceStarted ||
								!BaseApplication.getmInstance().isGatherStarted) {
							traceDistance += disTance;
						} else {
							// The trace answer arrives later through trackListener, so this tick's
							// request uses the mileage from before the query. Type 8 orders skip
							// the query, so their mileage does not change on this branch.
							if(order.order_type!=8) {
								// 计算里程距离
								setTraceDistance(startTime);
							}
						}

						// Without driver details no fee request is made this tick. The location
						// has already been updated.
						DriverDetail detail = (DriverDetail)BaseApplication.getmInstance().get("key_info");
						if( detail==null){
							return;
						}
						GetMeteredBuild getMeteredBuild = new GetMeteredBuild(
								BaseApplication.getmInstance()
										.getBaseAppContext());
						getMeteredBuild.uid = FareMeterUtil.login.uid;
						getMeteredBuild.access_token = FareMeterUtil.login.access_token;
						getMeteredBuild.order_id = FareMeterUtil.meteredFee.order_id;
						getMeteredBuild.line_id = FareMeterUtil.meteredFee.line_id;
						// The order's current business_type wins when it differs from the stored
						// one.
						if(FareMeterUtil.meteredFee.business_type!=order.business_type){
							getMeteredBuild.business_type = order.business_type;
						}else{
							getMeteredBuild.business_type = FareMeterUtil.meteredFee.business_type;
						}
						// Each car field is parsed as an integer only when its string is
						// non-empty. Otherwise the build's default is left in place.
						if(!TextUtils.isEmpty(detail.clevel)) {
							getMeteredBuild.car_level = Integer.parseInt(detail.clevel);
						}
						if(!TextUtils.isEmpty(detail.ctype)) {
							getMeteredBuild.car_type = Integer.parseInt(detail.ctype);
						}
						if(!TextUtils.isEmpty(detail.seat_num)) {
							getMeteredBuild.car_seats =Integer.parseInt(detail.seat_num);
						}
						getMeteredBuild.price_id = FareMeterUtil.meteredFee.price_id;
						getMeteredBuild.car_class_id = FareMeterUtil.meteredFee.car_class_id;
						getMeteredBuild.appoint_time = FareMeterUtil.meteredFee.appoint_time;
						getMeteredBuild.type = FareMeterUtil.meteredFee.order_type;
						getMeteredBuild.calc_type = FareMeterUtil.meteredFee.calc_type;
						// Falls back to the stored miles when traceDistance is 0 or less.
						getMeteredBuild.miles = traceDistance<=0?FareMeterUtil.meteredFee.miles:traceDistance;
						getMeteredBuild.start_time = startTime;
						if(FareMeterUtil.meteredFee.location!=null){
							getMeteredBuild.location = FareMeterUtil.meteredFee.location;
						}
						getMeteredBuild.version = SystemUtil
								.getAppVersionName(BaseApplication
										.getmInstance()
										.getBaseAppContext());

						// Lets the server know which trace time the mileage was last accepted at.
						getMeteredBuild.last_time = lastSuccessTime;
						getMeteredBuild.now_second_speed = BaseApplication.getmInstance().getNowBDLocation().getSpeedMs();
						// A diagnostic snapshot of trace flags, times, speeds, device and error
						// count, sent along with the request.
						getMeteredBuild.trace_log = new TraceLog()
								.setCanUseTraceService(canUseTraceService)
								.setTraceServiceIsOver(BaseApplication.getmInstance().mTraceServiceIsOver)
								.setTraceStarted(BaseApplication.getmInstance().isTraceStarted)
								.setGatherStarted(BaseApplication.getmInstance().isGatherStarted)
								.setTraceDistance(traceDistance)
								.setStart_time(startTime)
								.setEnd_time(endTime)
								.setDistance(disTance)
								.setOncar_time(TextUtils.isEmpty(order.oncar_time)?"":order.oncar_time)
								.setMeteredFee_start_time(TextUtils.isEmpty(FareMeterUtil.meteredFee.start_time)?"":FareMeterUtil.meteredFee.start_time)
								.setGpsInfo(tmpGpsLocation)
								.setGetTraceDistanceSuccessTime(lastSuccessTime)
								.setSpeedBdMs(BaseApplication.getmInstance().getNowBDLocation().getSpeedMs())
								.setSpeedGpsMs(BaseApplication.getmInstance().getSpeedGps())
								.setPhone_info(StringUtils.jointStr(Build.BRAND, "_", Build.MODEL, "_Android ", Build.VERSION.RELEASE, "_SDK ", ""+Build.VERSION.SDK_INT))
								.setErrorCount(errorCount)
								.setTraceDistanceResponse(distanceResponse!=null?distanceResponse.toString():"");
						if (FareMeterUtil.meteredFee.order_type == 8) {
							getMeteredBuild.estimate = estimate;
						}


						new GetMeteredFeeTask(BaseApplication.getmInstance()
								.getBaseAppContext(), getMeteredBuild,
								new BaseBBXTask.Back() {

									@Override
									public void fail(int code, String msg,
													 Object obj) {
										// On failure the stored fee is saved again, with miles set
										// to the local traceDistance when that is positive, so the
										// shown mileage keeps moving.
										if (meteredFee != null) {
											meteredFee.jsonData = null;
											if(traceDistance>0){
												meteredFee.miles = traceDistance;
											}
											meteredFee.jsonData = new JsonBuild()
													.setModel(meteredFee)
													.getJsonString1();
											BaseApplication.getmInstance().put("key_faremeter",
													meteredFee);

											OrderListManager.getInstance(
													BaseApplication
															.getmInstance()
															.getBaseAppContext())
													.insert(meteredFee);

										}
									}

									@Override
									public void success(Object obj) {

										// Copies the server's computed values into the stored fee.
										// combo_price is kept if the reply's value is empty. The
										// server's location replaces the local one, so the next
										// tick's straight-line step is measured from it.
										if (obj != null&&obj instanceof MeteredFee && FareMeterUtil.meteredFee!=null) {
											MeteredFee fee = (MeteredFee)obj;
											if(!TextUtils.isEmpty(fee.combo_price)){
												FareMeterUtil.meteredFee.combo_price = fee.combo_price;
											}

											FareMeterUtil.meteredFee.miles = fee.miles;
											FareMeterUtil.meteredFee.mile_price = fee.mile_price;
											FareMeterUtil.meteredFee.minutes = fee.minutes;
											FareMeterUtil.meteredFee.time_price = fee.time_price;
											FareMeterUtil.meteredFee.total_price = fee.total_price;
											FareMeterUtil.meteredFee.wait_times = fee.wait_times;
											FareMeterUtil.meteredFee.remote_fee = fee.remote_fee;
											FareMeterUtil.meteredFee.beyond_remote_miles = fee.beyond_remote_miles;
											FareMeterUtil.meteredFee.default_mins = fee.default_mins;
											FareMeterUtil.meteredFee.default_miles = fee.default_miles;
											FareMeterUtil.meteredFee.beyond_miles = fee.beyond_miles;
											FareMeterUtil.meteredFee.beyond_default_mins = fee.beyond_default_mins;
											FareMeterUtil.meteredFee.wait_fee = fee.wait_fee;
											FareMeterUtil.meteredFee.remote_mile = fee.remote_mile;
											FareMeterUtil.meteredFee.free_wait_times = fee.free_wait_times;
											FareMeterUtil.meteredFee.location = fee.location;
											FareMeterUtil.meteredFee.jsonData = null;
											 FareMeterUtil.meteredFee.jsonData = new JsonBuild()
													.setModel(FareMeterUtil.meteredFee)
													.getJsonString1();
											BaseApplication.getmInstance().put("key_faremeter",
													FareMeterUtil.meteredFee);
											OrderListManager.getInstance(
													BaseApplication
															.getmInstance()
															.getBaseAppContext())
													.insert(FareMeterUtil.meteredFee);
										}
									}

								});
					}
				}
			}
		}
	};

	/**
	 * @param startTime 多次请求里程应该是以开始计费时间为标准，而返回里程应该是距离上次时间的里程
	 */
	public static void setTraceDistance(long startTime) {
		// 查询历程距离
        long ctm = System.currentTimeMillis() / 1000+ TimeDb.getTimeOffset(BaseApplication.getmInstance().getBaseAppContext());

		// Less than 20 seconds since the last query: no query is made and the old response is
		// dropped. For example, endTime 1000 and ctm 1015 returns here.
		if (endTime != 0 && ctm - endTime < timeInterval) {
			distanceResponse = null;
			return;// 小于时间间隔时不执行
		}
		// Set before the query, so a result is checked against this query time.
		endTime = ctm;
		// 86400 seconds after startTime, compared in the same seconds as ctm. Past that point the
		// trace service is turned off for this order.
		if(endTime>startTime+60*60*24){
			LogUtils.e("flag--", "setTraceDistance(FareMeterUtil.java:341)-->>超出24小时");
			canUseTraceService = false;
			return;
		}
		// 轨迹参数
		DistanceRequest distanceRequest = new DistanceRequest(2, 159308, login.uid);
		distanceRequest.setStartTime(startTime);
		distanceRequest.setEndTime(endTime);
		// Asks for denoised, map-matched distance in driving mode, with gaps filled as driving.
		distanceRequest.setProcessed(true);
		ProcessOption processOption = new ProcessOption();
		processOption.setNeedDenoise(true);
		processOption.setNeedMapMatch(true);
		processOption.setTransportMode(TransportMode.driving);
		distanceRequest.setProcessOption(processOption);
		distanceRequest.setSupplementMode(SupplementMode.driving);

		// Asynchronous. The result is delivered to trackListener.
		BaseApplication.getmInstance().mLBSTraceClient.queryDistance(distanceRequest, trackListener);

	}



	/**
	 * Handles trace distance results. Statuses 261, 301, 302, 401 and 402 set mTraceServiceIsOver,
	 * which moves the handler to straight-line summing.
	 */
	private static OnTrackListener trackListener = new OnTrackListener() {
		/**
		 * 距离回调
		 *
		 * @param response
		 *            距离响应
		 */
		@Override
		public void onDistanceCallback(DistanceResponse response) {
			// Stored before checking the status, so errors appear in the next trace log too.
			distanceResponse = response;
			int errorId = response.getStatus();
			if (errorId == 0 && response.getDistance() != 0) {
                long distance = (long) (response.getDistance());
                Log.d("aaa","" +distance);
                LogUtils.d("saveLatLng ===保存上报经纬度===OnTrackListener=轨迹 里程回调 =distance = " + "" + distance);
				// The speed check applies only after a previous success and when the last result
				// was not rejected.
				if(lastSuccessTime!=0&&errorCount<1){
					// This is long division in metres per second. For example, distance 5000,
					// traceDistance 4000 and a 20-second gap give 1000/20=50, which is not below
					// 42, so the result is rejected.
					if((Math.abs((distance-traceDistance)/(endTime-lastSuccessTime))< mMaxSpeed)){
						errorCount = 0;
						traceDistance = distance;
						lastSuccessTime = endTime;//记录上次有效时间
					}else{
						// After one rejection errorCount is 1, so the next result goes to the else
						// branch and is accepted without a check. At most one result in a row is
						// dropped.
						errorCount++;

					}
				}else{
					errorCount = 0;
					traceDistance = distance;
					lastSuccessTime = endTime;//记录上次有效时间
				}

			} else if (errorId == 261 || errorId == 301 || errorId == 302
					|| errorId == 401 || errorId == 402) {
				// 轨迹服务不可用
				BaseApplication.getmInstance().mTraceServiceIsOver = true;
			} else {

				// Any other status, or a zero distance, clears trace mileage and times. The next
				// tick reseeds mileage from the stored miles.
				reSetData();
			}
		}

	};
	/**
	 * 计费参数
	 */
    private static int defaultInterval = 5000;
    /**
     * Delay between ticks. run() sets it to defaultInterval, 5000 ms.
     */
    private static int runInterval;
    /**
     *
     * 允许的最大速度，米/秒
     */
    public static final int mMaxSpeed = 42;
    /**
     * Consecutive failures of the last-price-info request. It is reset by fareMeter and on
     * success.
     */
    private static int failCount;
    /**
     * The working fee for the current order. It is reloaded from OrderListManager on each tick and
     * updated by the task callbacks.
     */
    private static MeteredFee meteredFee;
    /**
     * Number of trace results rejected in a row by the speed check, at most 1.
     */
    private static int errorCount;

    /**
     * Resets only the trace mileage state. order_id, the stored fee, errorCount and failCount are
     * left unchanged.
     */
    public static void reSetData(){
        canUseTraceService = true;
        endTime = 0;
        traceDistance = 0;
        lastSuccessTime = 0;
    }

	/**
	 * Each call posts the runnable once more. fareMeter calls it only after seeing isStop true,
	 * which keeps a single chain running.
	 */
	public static void start() {

		if(fareMeterRun==null){
			fareMeterRun = new FareMeterRun();
		}

		handler.post(fareMeterRun);
	}

	/**
	 * Created once and reused, so postDelayed always reposts the same instance.
	 */
	private static FareMeterRun fareMeterRun;

	/**
	 * One tick of the loop: it either stops for good or queues work and reposts itself.
	 */
	public static class FareMeterRun implements Runnable {

		@Override
		public void run() {
			runInterval = defaultInterval;


            // Stopping sets isStop so that a later fareMeter call can start a fresh loop.
            if (isStop || TextUtils.isEmpty(order_id)) {
                isStop = true;
                reSetData();
				// Clears the last time stored by the price-info request.
				SharedPreUtil.putLongValue(BaseApplication.getmInstance().getBaseAppContext(), "key_setmetered_distance_last_time", 0L);

				return;
            }else{
				// The message is queued before the repost, so each tick's work is queued ahead of
				// the next tick, which runs 5000 ms later.
				handler.sendEmptyMessage(1);
            	handler.postDelayed(fareMeterRun, runInterval);
            }
		}

	}
}
