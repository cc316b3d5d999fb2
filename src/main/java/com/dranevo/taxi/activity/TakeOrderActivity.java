/*
 * Lets a driver choose nearby orders to take, showing candidates both in a list and as map markers
 * around the driver's position. Each fetch runs GetTakeOrderTask, which builds its request from
 * the car's current load and the ids already shown (except_orders), keeps at most two
 * distance-sorted orders that fit the remaining capacity, and redraws the markers from them. A
 * 21-second OrderCountdownTimer, restarted by the change button and by its own expiry, triggers
 * the next fetch; after any fetch but the first, an empty result makes the next expiry close the
 * screen instead. Tapping a row or marker toggles its "sel" flag and redraws the markers; the get
 * button checks selected counts against remaining space before AddOrdersTask submits them. Every
 * exit path stops the timer and broadcasts "action_notify_adapter_bbx".
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.model.driver.AddOrdersBuild;
import com.dranevo.api.sdk.model.driver.Count;
import com.dranevo.api.sdk.model.driver.ToTakeOrderBuild;
import com.dranevo.api.sdk.model.driver.order.AddOrders;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.returns.ToTakeOrder;
import com.dranevo.api.sdk.model.driver.returns.ToTakeOrderList;
import com.dranevo.api.sdk.net.driver.conn.AddOrdersNet;
import com.dranevo.api.sdk.net.driver.conn.ToTakeOrderNet;
import com.dranevo.api.util.LogUtils;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.adapter.TakeOrderAdapter;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.interfaces.listener.MyOverlyManager;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.OrderNotifyUtils;
import com.dranevo.taxi.util.OrderUtil;
import com.dranevo.taxi.util.ToOrderUtil;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.dranevo.taxi.view.marker.MarkerUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class TakeOrderActivity extends BaseActivity {

	@BindView(R.id.list_shade)
	View listShade;
	@BindView(R.id.bmapViews)
	MapView mMapView;// 百度地图View
	private BaiduMap baiduMap;
	@BindView(R.id.lv_orders)
	ListView lv_orders;
	@BindView(R.id.m_btnGet)
	TextView m_btnGet;


	/**
	 * Once true, updateMyLocation no longer pans the camera; initView sets it even when no
	 * location was available.
	 */
	private boolean hasCenteredMap = false;


	//for mark operation
	private List<OverlayOptions> overlayOptions = new ArrayList<OverlayOptions>();
	/**
	 * Cleared on every redraw; refreshOverlays adds each marker to the list stored under its
	 * order's start address.
	 */
	private Map<String, List<OverlayOptions>> overlayOptionsByAddress = OrderUtil.getMapOver();
	private MyOverlyManager overlayManager;
	/**
	 * Backing list handed to the adapter when it is created.
	 */
	private List<Map<String,Object>> adapterData = new ArrayList<Map<String, Object>>();
	private TakeOrderAdapter takeOrderAdapter;
	/**
	 * Static, so it is shared by every instance; onOrderStart replaces it and the timer's onFinish
	 * dismisses whatever it holds.
	 */
	private static MyAlertDailog alertDialog;
	private OrderCountdownTimer countdownTimer;
	/**
	 * Number of fetches after the first one, made from the change button or from timer expiry;
	 * zero marks the first fetch, for which an empty result only toasts instead of scheduling a
	 * close.
	 */
	public int havedChangeNum = 0;
	/**
	 * Reset to false by each GetTakeOrderTask constructor and set true only by an empty result
	 * when havedChangeNum is non-zero; the timer's onFinish reads it to decide between closing and
	 * fetching again.
	 */
	boolean finishWhenNoOrders = false;
	/**
	 * Collects every batch that was shown, while the adapter only holds the latest one;
	 * AddOrdersTask removes accepted entries from it.
	 */
	List<Map<String,Object>> orderMaps;
	/**
	 * Ids of every order already offered; the same list object is handed to each request, so later
	 * fetches skip orders shown before, whether or not they were taken.
	 */
	public List<String> except_orders;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_takeorder);
		super.onCreate(savedInstanceState);
		BaiduTTSUtil.play(mContext,getString(R.string.open_select_order_start));
		ToastUtil.showToast(mContext,getString(R.string.open_select_order_start));
	}

	@Override
	protected void initView() {

		mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(com.pelrovik.taxi.R.color.white));
		top_left_back.setVisibility(View.VISIBLE);
		top_left_back.setImageResource(R.mipmap.confirm_fee_arrow_back);
		tx_mine.setVisibility(View.GONE);
		top_logo.setVisibility(View.GONE);
		tx_title.setVisibility(View.VISIBLE);
		tx_title.setText(getString(R.string.open_select_order));
		tx_title.setTextColor(getResources().getColor(R.color.contentcolor));

		// The map must exist before updataLocation, because updateMyLocation writes into baiduMap.
		initMap();
		if (!hasCenteredMap) {
			updataLocation();
			hasCenteredMap = true;
		}

		// The timer starts here while initData makes the first fetch, so the first countdown runs
		// alongside the first request.
		startCountdown();
	}

	@Override
	protected void initData() {
		// Only reacts to connectivity changes, and only with a toast when the network is gone.
		receiver = new BaseBroadcast(this){
			@Override
			public void onReceive(Context context, Intent intent) {
				super.onReceive(context, intent);
				if("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction()))
					if(!SystemUtil.getNetworkStatus(context)){
						ToastUtil.showToast(context, TakeOrderActivity.this.getResources().getString(R.string.no_network));
					}

			}
		};

		IntentFilter filter = new IntentFilter ();
		filter.addAction ("android.net.conn.CONNECTIVITY_CHANGE");// 网络环境改变
		registerReceiver(receiver, filter);

		takeOrderAdapter = new TakeOrderAdapter(mContext, adapterData);
		lv_orders.setAdapter(takeOrderAdapter);
		// Each row map must hold an Integer under "sel"; a tap flips it between 1 and 0, and the
		// redraw passes 0 so the camera is not re-zoomed.
		lv_orders.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				if ((Integer) takeOrderAdapter.getItem(position).get("sel") == 1) {
					takeOrderAdapter.getItem(position).put("sel", 0);
				} else {
					takeOrderAdapter.getItem(position).put("sel", 1);
				}

				takeOrderAdapter.notifyDataSetChanged();
				refreshOverlays(takeOrderAdapter.getOrders(), 0);
			}

		});

		// Resets shared state so a new screen starts in the first-fetch state with no excluded
		// orders.
		havedChangeNum = 0;
		if(orderMaps == null)
			orderMaps = new ArrayList<Map<String,Object>>();
		else
			orderMaps.clear();
		if(except_orders == null)
			except_orders = new ArrayList<String>();
		else
			except_orders.clear();

		(new GetTakeOrderTask(mContext)).start();
	}


	/**
	 * The request is fully built in the constructor, so load and capacity are read when the task
	 * is created, not when it runs.
	 */
	public class GetTakeOrderTask extends BaseBBXTask {

		ToTakeOrderBuild takeOrderBuild;

		public GetTakeOrderTask(Context context) {
			super(context);
			finishWhenNoOrders = false;
			takeOrderBuild = new ToTakeOrderBuild(context);
			Login user = BaseSDK.getUser(context);
			takeOrderBuild.access_token = user.access_token;
			takeOrderBuild.uid = user.uid;

			String line_id = BaseSDK.getLineId(context);
			// Without a line id the constructor stops here and leaves line_id, need_type, limit
			// and except_orders at whatever the build object starts with.
			if (TextUtils.isEmpty(line_id)) {
				BaiduTTSUtil.play(context,getString(R.string.line_id_is_null));
				ToastUtil.showToast(context, getString(R.string.line_id_is_null));
				return;
			}
			takeOrderBuild.line_id = line_id;

			takeOrderBuild.need_type = 0;
			takeOrderBuild.max_distance = 10000;

			//车上有人没货，车上有件没人，车上有货有人，车上没人没货
			if(getCountOnCar(0, mContext,true) == 0
					&& getCountOnCar(2, mContext,false) == 0
					&& getCountOnCar(1, mContext,false) == 0){
				takeOrderBuild.need_type = 2;
			}else if(getCountOnCar(0, mContext,true) >0
					|| getCountOnCar(2, mContext,false) >0){
				if(isCarFull(0, mContext,false)){
					takeOrderBuild.need_type = 1;
				}else if(isCarFull(2, mContext,false)){
					takeOrderBuild.need_type = 4;
				}else
					takeOrderBuild.need_type = 0;
			}else
				takeOrderBuild.need_type = 0;

			// Asks the server for at most five candidates.
			takeOrderBuild.limit = 5;
			takeOrderBuild.except_orders = except_orders;
		}

		@Override
		protected Object doInBackground(Object... params) {
			return new ToTakeOrderNet(context, takeOrderBuild.toJson1());
		}

		@Override
		public void onFailed(int statusCode, String response, Object errorObject) {
			super.onFailed(statusCode, response, errorObject);
			if(!TextUtils.isEmpty(response)){
				BaiduTTSUtil.play(context,response);
				ToastUtil.showToast(context, response);
			}
		}

		@Override
		public void onSuccess(Object object) {
			if (object != null && object instanceof ToTakeOrderList) {
				ToTakeOrderList result = (ToTakeOrderList) object;
				List<ToTakeOrder> toTakeOrders = result.list;
				if (toTakeOrders != null && !toTakeOrders.isEmpty()) {
					List<Order> lists = ToOrderUtil.toOrderList(result.list);
					if (lists != null) {
						// Sorts nearest first by the sign of the distance difference, so a gap
						// like 0.3 is not lost as it would be by casting the difference to int.
						Collections.sort(lists, new Comparator(){
							@Override
							public int compare(Object lhs, Object rhs) {
								double y = ((Order)lhs).distance - ((Order)rhs).distance;
								if (y > 0)
									return 1;
								else if (y < 0){
									return -1;
								}else {
									return 0;
								}
							}
						});
						// Remaining space is read once and not reduced as orders are kept, so each
						// candidate is checked against the full remainder: with 3 seats left, two
						// orders of 2 seats each both pass.
						int lastGoodsCount = getRemainCountOnCar(2, mContext,false);
						int lastOrderCount = getRemainCountOnCar(0, mContext,false);
						boolean goodsFull = isCarFull(2, mContext,false);
						boolean orderFull = isCarFull(0, mContext,false);

						List<Order> temporderlist = new ArrayList<>();
						// Keeps at most two orders, and only types 0 and 2; every kept id goes
						// into except_orders so the next fetch leaves it out.
						for(Order o:lists){
							if(temporderlist.size() >= 2)
								break;
							if(o.order_type == 2){
								if(!goodsFull && o.locations.count <= lastGoodsCount){
									temporderlist.add(o);
									except_orders.add(o.order_id);
								}
							}else if(o.order_type == 0){
								if(!orderFull && o.locations.count <= lastOrderCount){
									temporderlist.add(o);
									except_orders.add(o.order_id);
								}
							}
						}

						// When conversion yields no list, markers are redrawn from the adapter's
						// current rows instead.
						List<Map<String, Object>> mapList = ToOrderUtil.toOrderMapList(temporderlist);
						if (mapList != null) {
							refreshOverlays(mapList, 1);
						} else {
							refreshOverlays(takeOrderAdapter.getOrders(), 1);
						}

						if(mapList != null && mapList.size()>0)
							listShade.setVisibility(View.VISIBLE);
						if (mapList != null) {
							orderMaps.addAll(mapList);
							// The adapter gets only this batch, while orderMaps keeps the running
							// total.
							takeOrderAdapter.setLists(mapList);
							setHeight();
						} else {
							BaiduTTSUtil.play(context,getString(R.string.nearby_not_have_orders));
							ToastUtil.showToast(context, getString(R.string.nearby_not_have_orders));
						}

					} else {
						BaiduTTSUtil.play(context,getString(R.string.nearby_not_have_orders));
						ToastUtil.showToast(context, getString(R.string.nearby_not_have_orders));
					}
				} else {
					// A non-empty result whose conversion returns null takes the branch above;
					// this one handles an empty or missing list from the server.
					if(havedChangeNum != 0){
						finishWhenNoOrders = true;
						alertDialog = onOrderStart(context, getString(R.string.not_have_orders));
						BaiduTTSUtil.play(context, getString(R.string.not_have_orders));
					}else{
						BaiduTTSUtil.play(context,getString(R.string.nearby_not_have_orders));
						ToastUtil.showToast(context, getString(R.string.nearby_not_have_orders));
					}
				}
			}
		}
	}


	/**
	 * 绘制订单
	 * @param list
	 * @param isFromTake :1 从接单传参
	 */
	private void refreshOverlays(List<Map<String, Object>> list, int isFromTake) {
		// Old markers are removed from the map and both option lists emptied before rebuilding, so
		// stale markers never stay on the map.
		if (overlayManager == null) {
			// do nothing
		} else {
			overlayManager.removeFromMap();
			overlayManager.clear();
		}
		if (overlayOptionsByAddress != null) {
			overlayOptionsByAddress.clear();
		}
		if (overlayOptions != null) {
			overlayOptions.clear();
		}
		// The inner loop runs once per entry, true meaning start point; with only true here, only
		// start points are drawn.
		boolean[] saddr = {true};
		// At most seven rows (indexes 0 to 6) get markers.
		for (int i = 0; i < list.size(); i++) {
			if (i > 6) {
				break;
			}
			Order order = (Order) list.get(i).get("order");
			int sel = (Integer) list.get(i).get("sel");
			for (int j = 0; j < saddr.length; j++) {
				boolean booladdr = saddr[j];
				if(order != null){
					// Orders at or past STATUS_FINISH, and sides without GPS, get no marker.
					if (order.getOrderStatus() >= Order.STATUS_FINISH) {
						break;
					}

					if ((booladdr?order.getStartGps():order.getEndGps()) == null) {
						continue;
					}
					// The row index i is passed along; the marker click handler reads a row
					// position back from the marker's "order_num" extra.
					OverlayOptions overlay = MarkerUtil.getForTakeOder(mContext, order, booladdr, sel, i);
					overlayOptions.add(overlay);
					if (booladdr) {
						overlayOptionsByAddress.get(order.getStartAddress()).add(overlay);
					} else {
						overlayOptionsByAddress.get(order.getEndAddress()).add(overlay);
					}
				}
			}
		}

		overlayManager = new MyOverlyManager(baiduMap, overlayOptions);
		overlayManager.addToMap();
		// Only a fetch (1) zooms to fit the markers and current location, inside the map size less
		// 50dp in width and 40dp in height; selection toggles (0) keep the camera still.
		if (isFromTake == 1){
			overlayManager.zoomToSpan(mMapView.getWidth() - DensityUtil.dip2px(mContext,50),
					mMapView.getHeight() - DensityUtil.dip2px(mContext,40), BaseApplication.getmInstance().getLocationData());
		}
	}


	/**
	 * Rounds by adding 0.5 before truncating: 10dp at density 2.0 gives 20.5, so 20px.
	 */
	public static int dip2px(Context context, float dpValue) {  
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }  

    /**
     * Same rounding in reverse: 45px at density 3.0 gives 15.5, so 15dp.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;  
        return (int) (pxValue / scale + 0.5f);
    }
	private void initMap() {

		// Hides any ZoomControls child the map view creates, on top of showZoomControls(false).
		for (int i = 0; i < mMapView.getChildCount(); i++) {
			View child = mMapView.getChildAt(i);
			if (child instanceof ZoomControls) {
				child.setVisibility(View.INVISIBLE);
			}
		}
		baiduMap = mMapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		mMapView.showScaleControl(false);
		mMapView.showZoomControls(false);

		// Zooms to level 18 first, then animates to the application's last known location.
		MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(18.0f);
		baiduMap.setMapStatus(u);
		u = MapStatusUpdateFactory.newLatLng(new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude()));
		baiduMap.animateMapStatus(u);

		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResource(R.drawable.icon_map_current)));
		baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				/** 点击订单图标执行*/
				try {
					Bundle extraInfo = marker.getExtraInfo();
					Order order = (Order) extraInfo.getSerializable("order");
					// Markers without an "order_num" extra yield -1 and are ignored; a marker with
					// no extras at all throws and is caught below.
					int position = extraInfo.getInt("order_num", -1);
					if (position != -1) {
						// Same toggle as the list click, so a marker tap and a row tap change the
						// same "sel" value.
						if ((Integer) takeOrderAdapter.getItem(position).get("sel") == 1) {
							takeOrderAdapter.getItem(position).put("sel", 0);
						} else {
							takeOrderAdapter.getItem(position).put("sel", 1);
						}

						takeOrderAdapter.notifyDataSetChanged();
						refreshOverlays(takeOrderAdapter.getOrders(), 0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return false;
			}
		});

	}

	private void updateMyLocation(MyLocationData locData) {
		try {

			baiduMap.setMyLocationData(locData);
			LatLng ll = new LatLng(locData.latitude, locData.longitude);
			// Only the first centering pans, over 1000 ms; later updates just move the location
			// dot.
			if (!hasCenteredMap) {
				//我把地图中心点移动到了当前位置（且方法是平移，移动的效果就能看得很清楚）
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
				baiduMap.animateMapStatus(u, 1000);
				hasCenteredMap = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	@OnClick({R.id.top_left_layout, R.id.m_btnGet, R.id.m_btnChange})
	public void onClick(View v) {
		switch (v.getId()) {
			// A manual change restarts the countdown so the new batch gets the full 21 seconds,
			// and counts as a later fetch.
			case R.id.m_btnChange:
				startCountdown();
				havedChangeNum ++;
				GetTakeOrderTask getTakeOrderTask = new GetTakeOrderTask(mContext);
				getTakeOrderTask.start();
				break;
			case R.id.m_btnGet:

				if (takeOrderAdapter.getSelCount() == 0) {
					BaiduTTSUtil.play(mContext,getString(R.string.select_order_not_null));
					ToastUtil.showToast(mContext, getString(R.string.select_order_not_null));
				}else{
					// Selected amounts are summed by type: type 2 goes to goods and every other
					// type to passengers. Example: 1 goods slot left and 2 goods selected opens
					// the over-count dialog instead of submitting.
					int lastGoodsCount = getRemainCountOnCar(2, mContext,false);
					int lastOrderCount = getRemainCountOnCar(0, mContext,false);
					int selGoodsCount = 0;
					int selOrderCount = 0;
					List<AddOrders> addOdersList = takeOrderAdapter.getSelListOrder();
					for (AddOrders ao:addOdersList) {
						if(ao.order_type == 2)
							selGoodsCount += ao.count;
						else
							selOrderCount += ao.count;
					}

					// 货超
					if(lastGoodsCount < selGoodsCount){
						alertDialog = onOrderStart(mContext, getString(R.string.take_goods_over_count));
						BaiduTTSUtil.play(mContext,getString(R.string.take_goods_over_count));
					}
					// 客超
					else if(lastOrderCount < selOrderCount){
						alertDialog = onOrderStart(mContext, getString(R.string.take_orders_over_count));
						BaiduTTSUtil.play(mContext,getString(R.string.take_orders_over_count));
					}else{
						AddOrdersTask ads = new AddOrdersTask(mContext,addOdersList);
						ads.start();
					}
				}
				break;
			// Stops the timer before finishing so its onFinish cannot start another fetch.
			case R.id.top_left_layout:
				cancelCountdown();
				BaiduTTSUtil.playRemoveEqual(getString(R.string.open_select_order_close));
				ToastUtil.showToast(mContext,getString(R.string.open_select_order_close));
				this.finish();
				sendBroadcast(new Intent("action_notify_adapter_bbx"));
				break;
			default:
				super.onClick(v);
		}
	}

	/**
	 * Runs 21 seconds with one tick per second; each expiry either closes the screen or starts the
	 * next fetch and a new timer, so the cycle repeats until the screen closes.
	 */
	private class OrderCountdownTimer extends CountDownTimer {

		public OrderCountdownTimer() {
			super(21000, 1000);
		}

		@Override
		public void onFinish() {

			m_btnGet.setText(getString(R.string.add_order_submit, "0s"));
			// Any dialog still open from the last batch is dismissed before the next step.
			if(alertDialog != null && alertDialog.isShowing() && !isFinishing())
				alertDialog.dismiss();
			//点击了“换一批”订单
			if(finishWhenNoOrders){
				BaiduTTSUtil.playRemoveEqual(getString(R.string.open_select_order_close));
				ToastUtil.showToast(mContext,getString(R.string.open_select_order_close));
				finish();
				sendBroadcast(new Intent("action_notify_adapter_bbx"));
			}else{
				// No new fetch or timer once the activity is finishing.
				if(!isFinishing()){
					havedChangeNum ++;
					new GetTakeOrderTask(mContext).start();
					startCountdown();
				}
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division of the remaining milliseconds: 20999 shows as 20s.
			int progress = (int) (millisUntilFinished / 1000);
			m_btnGet.setText(getString(R.string.add_order_submit, progress + "s"));
		}

	}

	private void startCountdown() {
		// Cancelling first keeps only one timer running; two would each fetch on expiry.
		if (countdownTimer != null) {
			cancelCountdown();
		}
		countdownTimer = new OrderCountdownTimer();
		countdownTimer.start();
	}

	private void cancelCountdown() {
		try {
			if (countdownTimer != null) {
				countdownTimer.cancel();
				countdownTimer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
     * 获取需要的信息
     * isStart  true：数取货后的车数   false：取货完成的车位数，通俗一点就是送完的剩余
     * type：0是乘客车，1是进车车，2是送货车
     */
    public static int getCountOnCar(int type,Context context,boolean isStart){
        // The dispatch id and max passengers (default "4") come from shared preferences; only
        // orders on the current line are counted.
        String dispatched_id = SharedPreUtil.getStringValue(context, "dispatch_id_bbx","");
        String maxp = SharedPreUtil.getStringValue(context, "sha_max_user","4");
		String line_id = BaseSDK.getLineId(context);
		List<Order> orders = OrderListManager.getInstance(context).getOrdersTS();
		List<Order> temp = new ArrayList<Order>();
		for(Order ms : orders){
			if(ms != null && !TextUtils.isEmpty(ms.line_id) && ms.line_id.equals(line_id)){
				temp.add(ms);
			}
		}
		int count = 0;
        // 送货车
        if(type == 2){
            for(Order ms : temp){
                // 如果是送货车
                if(ms.order_type == 2){
                    // 验证本车的单子
					if(ms.dispatched_id != null && ms.dispatched_id.equals(dispatched_id)){
						count += ms.locations.count;
					}
                }
            }
        }
        // 如果是进车车
        else if(type == 1 || type == 5){
            for(Order ms : temp){
                if(ms.order_type == 1){
					LogUtils.e("lbb",ms.order_type+"---------ms.dispatched_id---"+ms.dispatched_id);
                    if(ms.dispatched_id != null && ms.dispatched_id.equals(dispatched_id)){
                        return Integer.parseInt(maxp);
                    }
                }
            }
            return count;
        }
        // 乘客车
        else{
			// Passenger types 0, 3, 333 and 4 on this car are summed; with isStart false only
			// orders from STATUS_ASSIGN up to, but not including, STATUS_OFFCAR count.
			for(Order ms : temp){
				//如果是乘客车
				if(ms.order_type == 0 || ms.order_type == 3 || ms.order_type == 333){
					// 验证本车的单子
					if(ms.dispatched_id != null && ms.dispatched_id.equals(dispatched_id)){
						//接人后的车上位置
						if(isStart){
							count += ms.locations.count;
						}else{
							if(ms.order_status < Order.STATUS_OFFCAR && ms.order_status >= Order.STATUS_ASSIGN){
								count += ms.locations.count;
							}
						}
					}
				}
				//4 路途遇乘
				if(ms.order_type == 4){
					// 验证本车的单子
					if(ms.dispatched_id != null && ms.dispatched_id.equals(dispatched_id)){

						//接人后的车上位置
						if(isStart){
							count += ms.locations.count;
						}else{
							if(ms.order_status < Order.STATUS_OFFCAR && ms.order_status >= Order.STATUS_ASSIGN)
								count += ms.locations.count;
						}
					}
				}
            }
        }
        return count;
    }

	public static int getRemainCountOnCar(int type,Context context,boolean isStart){

		// Capacity minus load, with defaults of 4 passengers and 2 goods; example: goods max 2
		// with 1 on board leaves 1. The result goes negative when load exceeds capacity.
		int maxp = Integer.parseInt(SharedPreUtil.getStringValue(context, "sha_max_user","4"));
		int maxg = Integer.parseInt(SharedPreUtil.getStringValue(context, "sha_max_package","2"));

		int has = getCountOnCar(type,context,isStart);
		if(type == 2){
			return maxg - has;
		}else if(type == 1){
			return maxp - has;
		}
		return maxp - has;
	}

	/**
	 * 车上的空间是否已经满载了
	 */
	public static boolean isCarFull(int type,Context context,boolean isStart){

		// Full means remaining space is zero or less, using the same limits and load as
		// getRemainCountOnCar.
		int maxp = Integer.parseInt(SharedPreUtil.getStringValue(context, "sha_max_user","4"));
		int maxg = Integer.parseInt(SharedPreUtil.getStringValue(context, "sha_max_package","2"));
		int has = getCountOnCar(type,context,isStart);

		if(type == 2){
			return maxg - has <= 0? true : false;
		}else if(type == 1){
			return maxp - has <= 0? true : false;
		}
		return maxp - has <= 0? true : false;
	}


	public class AddOrdersTask extends BaseBBXTask {

		AddOrdersBuild addOrdersBuild;
		List<AddOrders> selectedOrders;

		/**
		 * Sends the selected orders with this car's dispatch id, line id and current location.
		 */
		public AddOrdersTask(Context context, List<AddOrders> selectedOrders) {
			super(context);
			this.selectedOrders = selectedOrders;
			addOrdersBuild = new AddOrdersBuild(context);
			Login user = BaseSDK.getUser(context);
			addOrdersBuild.access_token = user.access_token;
			addOrdersBuild.uid = user.uid;
			addOrdersBuild.dispatched_id = SharedPreUtil.getStringValue(context, "dispatch_id_bbx","");
			addOrdersBuild.line_id = BaseSDK.getLineId(context);
			addOrdersBuild.orders = selectedOrders;
			addOrdersBuild.location = BaseSDK.getLocationBD(mContext);
		}


		@Override
		protected Object doInBackground(Object... params) {
			return new AddOrdersNet(context, addOrdersBuild.toJson());
		}

		@Override
		public void onFailed(int statusCode, String response, Object errorObject) {
			super.onFailed(statusCode, response, errorObject);
			// This status code gets a fixed message; any other failure speaks the server's
			// response text when it is not empty.
			if(statusCode == -10101){
				BaiduTTSUtil.play(context,getString(R.string.currenty_not_be_report));
				ToastUtil.showToast(mContext,getString(R.string.currenty_not_be_report));
			}else if(!TextUtils.isEmpty(response)){
				BaiduTTSUtil.play(context,response);
				ToastUtil.showToast(mContext,response);
			}

		}

		@Override
		public void onSuccess(Object object) {
			int acceptCount = selectedOrders.size();
			// Each accepted order removes the first entry whose id contains it, matched by
			// substring, not by equality.
			for (AddOrders ao:selectedOrders) {
				for(int i= 0 ; i<orderMaps.size() ; i++){
					Order ms = (Order) orderMaps.get(i).get("order");
					if(ms.order_id.contains(ao.order_id)){
						orderMaps.remove(i);
						break;
					}
				}
			}
			// A Count from the server replaces the selected-list size in the success message.
			if(object != null){
				if(object instanceof Count){
					acceptCount = ((Count)object).getCount();
				}
			}
			BaiduTTSUtil.play(mContext, getString(R.string.select_order_success_number, acceptCount));
			ToastUtil.showToast(mContext,getString(R.string.select_order_success_number,acceptCount));
			// Stops the timer, reports RESULT_OK and closes, then notifies listeners through the
			// broadcast.
			cancelCountdown();
			setResult(RESULT_OK);
			finish();
			context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the timer so no further tick or expiry runs against a destroyed screen.
		cancelCountdown();
	}

	@Override
	protected void onResume() {
		// Page start and end use the same name so the analytics library can pair them.
		MobclickAgent.onPageStart( "TakeOrderActivity" );
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd( "TakeOrderActivity" );
		super.onPause();
	}

	public void setHeight(){
	}


	public MyAlertDailog onOrderStart(Context context, String msg){
		try {
			alertDialog = new MyAlertDailog(context);
			alertDialog.setContent(msg);
			alertDialog.setSingle(getString(R.string.order_awarder_know));
			// Shown only while OrderNotifyUtils.isRunningAct reports the activity running; the
			// dialog is stored and returned either way.
			if(alertDialog != null && !alertDialog.isShowing() && OrderNotifyUtils.isRunningAct(context)){
				alertDialog.show();
			}

			alertDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener(){

				@Override
				public void onClickSingle() {
					if(alertDialog != null && alertDialog.isShowing()){
						alertDialog.dismiss();
					}
				}

			});
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return alertDialog;
	}
	
	public void updataLocation(){
		MyLocationData locData = BaseApplication.getmInstance().getLocationData();
		// Skips the update when no location is known yet or the screen is closing.
		if(locData != null && !isFinishing())
			updateMyLocation(locData);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on key-down takes the same exit as the top-left button and returns true so the
		// default back handling is skipped.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
			cancelCountdown();
			BaiduTTSUtil.playRemoveEqual(getString(R.string.open_select_order_close));
			ToastUtil.showToast(mContext, getString(R.string.open_select_order_close));
			this.finish();
			sendBroadcast(new Intent("action_notify_adapter_bbx"));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
