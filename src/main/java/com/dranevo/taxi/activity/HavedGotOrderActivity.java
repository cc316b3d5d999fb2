/*
 * Shows the driver's received orders and keeps them in step with the server, the local order store
 * and app-wide broadcasts. getOrderDatas fetches the dispatch id list, then the orders for those
 * ids, stores each order's JSON and replaces the local store on completion. getCommentsData
 * rebuilds the visible list from the store, sorting with comp1, comp, an optional appoint-time
 * quicksort and an express-order move to the front. It then calls checkDriverStatus, which either
 * hides the add-order entries or asks the server for a pick deadline. refreshTakeOrderTip shows
 * the deadline and reruns on a 10-second timer until the window passes.
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.DispatchIdsBuild;
import com.dranevo.api.sdk.model.driver.DispatchOrderBuild;
import com.dranevo.api.sdk.model.driver.order.Address;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.order.Location;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.returns.DispatchIds;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.LoadingDialog;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.map.OrderMapActivity;
import com.dranevo.taxi.adapter.HavedGotOrderAdapter;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.utils.SharedPreferenceUtil;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.interfaces.listener.OnShowAndDissDialogListener;
import com.dranevo.taxi.model.request.CheckDriverAddOrderRequest;
import com.dranevo.taxi.model.response.DispatchOrderResponse;
import com.dranevo.taxi.model.response.DriverPickExpireResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.net.task.GetDriverInfoTask;
import com.dranevo.taxi.util.AIInfoManager;
import com.dranevo.taxi.util.BaiduNaviUtil;
import com.dranevo.taxi.util.CommonUtil;
import com.dranevo.taxi.util.DriverInfoUtil;
import com.dranevo.taxi.util.FareMeterUtil;
import com.dranevo.taxi.util.SecurityNumberUtil;
import com.dranevo.taxi.view.dialog.BillingDetailsDialog;
import com.dranevo.taxi.view.dialog.NaviMapListDialog;
import com.dranevo.taxi.view.widget.MyLinearLayout;
import com.dranevo.taxi.view.widget.OrderListLeftSileRelativeLayout;
import com.example.Util.ClickFilter;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.swipemenu.MyListView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Also serves as the pull-to-refresh listener: a pull runs a silent server refresh through
 * onRefresh.
 */
public class HavedGotOrderActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
	@BindView(R.id.pullToRefreshLayout)
	PullToRefreshLayout pullToRefreshLayout;
	@BindView(R.id.MyListView)
	MyListView mMyListView;
	@BindView(R.id.layout_addOrder)
	View layoutAddOrder;
	private BaiduNaviUtil baiduNaviUtil;
	/**
	 * The adapter holds this exact list instance, so it is cleared and refilled in place, never
	 * reassigned.
	 */
	private List<Order> orders = new ArrayList<Order>();
	/**
	 * Buffer that collects orders as a server fetch emits them; it is only written to the store in
	 * onComplete, so a failed fetch leaves the stored list alone.
	 */
	private List<Order> fetchedOrders = new ArrayList<>();
	@BindView(R.id.nodata)
	LinearLayout nodata;
	/** 上次滑动的按钮 ,每次触屏事件中更新*/
	private OrderListLeftSileRelativeLayout swipingLayout;
	/**
	 * downX is the x of the last ACTION_DOWN and limits swipes to rightward moves; lastX is the
	 * last x forwarded, so each move sends only the delta since then.
	 */
	private float downX, lastX;
	private HavedGotOrderAdapter orderAdapter;
	@BindView(R.id.ll_new_take_order)
	LinearLayout llNewTakeOrder;
	@BindView(R.id.tv_new_take_order)
	TextView tvNewTakeOrder;
	@BindView(R.id.tv_no_data_prompt)
	TextView tvNoDataPrompt;
	@BindView(R.id.tv_new_take_order_tip)
	TextView tvNewTakeOrderTip;
	private LoadingDialog loadingDialog;
	private FrameLayout footerContainer;
	private LatLng startLatLng;
	private Address targetAddress;
	private Login driverLogin;
	private String orderId;
	private SecurityNumberUtil securityNumberUtil;
	private NaviMapListDialog naviMapListDialog;
	private BillingDetailsDialog billingDetailsDialog;
	/**
	 * Server pick deadline in "yyyy-MM-dd HH:mm:ss" form; empty means no deadline, and the tip,
	 * timer and error paths branch on that.
	 */
	private String pickEndTime;
	/**
	 * Subscription of the in-flight deadline request; cancelTimers disposes it together with the
	 * 10-second timer.
	 */
	private Disposable takeOrderDisposable;
	private Disposable refreshDisposable;
	/**
	 * Blocks a second navigation start until the navi helper reports its dialog dismissed.
	 */
	private boolean naviStarting = false;
	/**
	 * Allows only one deadline request at a time; it is cleared in both callbacks and by
	 * cancelTimers.
	 */
	private boolean checkingTakeOrder = false;

	private static String activityName = HavedGotOrderActivity.class.getName();

	/**
	 * 比较
	 */
	public static Comparator comp = new Comparator() {
		@Override
		public int compare(Object o1, Object o2) {
			// Defines the metered predicate M as type 3 with calc_type 1, or type 1 with
			// business_type 1 or 2; on-car metered orders sort first, and among two of them the
			// fare meter's current order leads.
			Order order1 = (Order) o1;
			Order order2 = (Order) o2;
			//已上车
			if(order2.order_status == Order.STATUS_ONCAR&&order1.order_status==Order.STATUS_ONCAR){
				//都是预估价的 或者 都是计价器的
				if(((order1.order_type==3&&order1.calc_type==1)||(order1.order_type==1&&(order1.business_type==1||order1.business_type==2)))&&
						((order2.order_type==3&&order2.calc_type==1)||(order2.order_type==1&&(order2.business_type==1||order2.business_type==2)))){
					// Example: if both are on-car metered orders and FareMeterUtil.order_id equals
					// order2's id, the result is 1, so order2 moves ahead.
					if(!TextUtils.isEmpty(FareMeterUtil.order_id)&&FareMeterUtil.order_id.equals(order1.order_id)){
						return -1;
					}else if(!TextUtils.isEmpty(FareMeterUtil.order_id)&&FareMeterUtil.order_id.equals(order2.order_id)){
						return 1;
					}
					//先判断快车
					if(order1.calc_type == 1 && order1.calc_typeFlag == 1){//快车预估价
						return -1;
					}
					if(order2.calc_type == 1 && order2.calc_typeFlag == 1){
						return 1;
					}
				}else if(((order1.order_type==3&&order1.calc_type==1)||(order1.order_type==1&&(order1.business_type==1||order1.business_type==2)))){
					return -1;
				}else if(((order2.order_type==3&&order2.calc_type==1)||(order2.order_type==1&&(order2.business_type==1||order2.business_type==2)))){
					return 1;
				}
				return 0;
			}else if(order1.order_status==Order.STATUS_ONCAR){
				//计价器一直占背景色
				if(order1.order_type==3&&order1.calc_type==1){
					return -1;
				}else if(order1.order_type==1&&(order1.business_type==1||order1.business_type==2)){
					return -1;
				}
			}
			// Reached only when at most one order is on car; an on-car metered order2 outranks
			// anything order1 is here.
			if(order2.order_status==Order.STATUS_ONCAR){
				//计价器一直占背景色
				if(order2.order_type==3&&order2.calc_type==1){
					return 1;
				}else if(order2.order_type==1&&(order2.business_type==1||order2.business_type==2)){
					return 1;
				}
			}
			//去待接待抢状态靠前
			if (order1.order_status < Order.STATUS_OFFCAR&&order2.order_status == Order.STATUS_OFFCAR) {
				// Orders with a status below STATUS_OFFCAR come before those exactly at
				// STATUS_OFFCAR; every other pair ties, so the stable sort keeps comp1's order for
				// them.
				return -1;
			} else if (order2.order_status < Order.STATUS_OFFCAR&&order1.order_status == Order.STATUS_OFFCAR) {
				return 1;
			}
			if(order1.order_status<Order.STATUS_OFFCAR&&order2.order_status<Order.STATUS_OFFCAR){
			}
			return 0;
		}
	};

	/**
	 * 比较
	 */
	public static Comparator comp1 = new Comparator() {
		@Override
		public int compare(Object o1, Object o2) {
			// Type 3 orders come before all others; two type 3 orders compare by create_time, and
			// any other pair compares by appoint_time.
			Order order1 = (Order) o1;
			Order order2 = (Order) o2;
			// TimeUtil.parserTime returns -1 when the first time is earlier, so create_time
			// ascends among type 3 orders.
			if(order1.getOrder_type()==3&&order2.getOrder_type() == 3){//预约单
				int time = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", order1.create_time,order2.create_time);//第一个参数小于第二个参数返回-1
				if (time == 1) {//大于1
					return 1;
				}  else  if (time == -1) {//小于-1
					return -1;
				}  else  if (time != 2) {
					return time;
				}
			}else if(order1.getOrder_type() == 3&&order2.getOrder_type() != 3){//order1为预约单order2为实时单
				return -1;
			}else if(order1.getOrder_type() != 3&&order2.getOrder_type() == 3){//order1为实时单order2为预约单
				return 1;
			}else {//都为实时单

				// Example: appoint times 10:00 and 09:30 give 1, so the 09:30 order comes first.
				int time = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", order1.appoint_time,order2.appoint_time);//第一个参数小于第二个参数返回-1
				if (time == 1) {//大于1
					return 1;
				}  else  if (time == -1) {//小于-1
					return -1;
				}  else  if (time != 2) {
					return time;
				}

			}
			return 0;
		}
	};

	/**
	 * Stops both the 10-second tip timer and any pending deadline request.
	 */
	private void cancelTimers() {
		if (refreshDisposable != null) {
			refreshDisposable.dispose();
			refreshDisposable = null;
		}
		if (takeOrderDisposable != null) {
			takeOrderDisposable.dispose();
			takeOrderDisposable = null;
			// The disposed request's callbacks will not run to clear this flag, so it is reset
			// here; otherwise getTakeOrderBtnStatus would keep returning early.
			checkingTakeOrder = false;
		}
	}

	/**
	 * The title depends on the first order after sorting; when it is type 3, only the total count
	 * is shown.
	 */
	private void updateTitle() {
		if(orders!=null&&orders.size()>0){
			// Example: three orders with the first of type 3 show received_orders_sn with "3".
			if(orders.get(0).getOrder_type()==3){
				tx_title.setText(getString(R.string.received_orders_sn, String.valueOf(orders.size())));
			}else {
				int orderTypebao=0;
				int orderTypepin=0;
				int orderTypehuo=0;
				int orderTypeshi=0;
				// Types 1 and 5 share one counter, and other types are not counted; example: types
				// 1, 5, 0 give "2" plus type_bao, then "1" plus type_pin.
				for (int i = 0; i<orders.size();i++){
					switch (orders.get(i).order_type){
						case 0://拼车
							orderTypepin = orderTypepin+1;
							break;
						case 1://包车
							orderTypebao = orderTypebao+1;
							break;
						case 2://货的
							orderTypehuo = orderTypehuo+1;
							break;
						case 3://预约单
							orderTypeshi = orderTypeshi+1;
							break;
						case 5://接机
							orderTypebao = orderTypebao+1;
							break;
						default:
							break;
					}
				}
				// Counts are appended in a fixed order (bao, pin, huo, shi), and zero counts are
				// skipped.
				StringBuilder stringBuilder = new StringBuilder();
				if (orderTypebao>0){
					stringBuilder.append(orderTypebao);
					stringBuilder.append(getString(R.string.type_bao));
				}
				if (orderTypepin>0){
					stringBuilder.append(orderTypepin);
					stringBuilder.append(getString(R.string.type_pin));
				}
				if (orderTypehuo>0){
					stringBuilder.append(orderTypehuo);
					stringBuilder.append(getString(R.string.type_huo));
				}
				if (orderTypeshi>0){
					stringBuilder.append(orderTypeshi);
					stringBuilder.append(getString(R.string.type_shi));
				}

				tx_title.setText(getString(R.string.received_orders,stringBuilder.toString()));
			}
		}else{
			tx_title.setText(getString(R.string.received_orders_no_data));
		}
	}

	/**
	 * In-place ascending quicksort of a[low..high] by appoint_time, which
	 * TimeUtils.getStringToDate1 parses to a long; the first element is the pivot, and its slot is
	 * the first hole.
	 */
	private void quickSortByAppointTime(List<Order> a, int low, int high) {

		int start = low;
		int end = high;
		// Requires low and high to be valid indices; getCommentsData only calls this with more
		// than one order.
		long key = TimeUtils.getStringToDate1(a.get(low).appoint_time);
		Order myKeyPerson = a.get(low);
		while (start < end) {
			while (end > start && TimeUtils.getStringToDate1(a.get(end).appoint_time) >= key)
				// 如果尾部的元素没有小于头部元素，指针向前移
			{
				end--;
			}
			// Moves the later, earlier-timed element into the hole at start, so end becomes the
			// new hole; the next branch mirrors this.
			if (start < end) {
				a.set(start, a.get(end));
			} else {
				break;
			}
			while (start < end && TimeUtils.getStringToDate1(a.get(start).appoint_time) <= key)
				// 如果头部元素小于尾部元素，指针向前移
			{
				start++;
			}
			if (start < end) {
				a.set(end, a.get(start));
				end--;// 尾部指针向前移一位
			} else {
				break;
			}
		}
		// The loop ends with start == end, and the pivot fills the last hole; example: times 5, 3,
		// 8 become 3, 5, 8 with the pivot at index 1, and each side is then sorted on its own.
		a.set(start, myKeyPerson);
		if (start > low) {
			quickSortByAppointTime(a, low, start - 1);
		}
		if (end < high) {
			quickSortByAppointTime(a, end + 1, high);
		}
	}

	private void refreshOrders(boolean showLoadingDialog) {
		getOrderDatas(showLoadingDialog);
	}

	/**
	 * Cancels any running timer and request first, so only one timer ticks; the first tick comes
	 * 10 seconds after the start.
	 */
	private void startRefreshTimer() {
		cancelTimers();
		Observable.interval(10, 10, TimeUnit.SECONDS)
				.compose(RxSchedulersHelper.io_main())
				.subscribe(new Observer<Long>() {
					@Override
					public void onSubscribe(Disposable d) {
						// Kept both here and in the base disposable set, so cancelTimers can stop
						// this timer alone.
						refreshDisposable = d;
						addDisposable(d);
					}

					@Override
					public void onNext(Long aLong) {
						refreshTakeOrderTip();
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onComplete() {
					}
				});
	}

	/**
	 * Re-evaluates pickEndTime on each tick and hides the add-order entry, since this path
	 * replaces it with the take-order tip.
	 */
	private void refreshTakeOrderTip() {
		layoutAddOrder.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(pickEndTime)) {
			// A result below 1 from TimeUtil.parserCurTime shows the take-order button with the
			// deadline in HH:mm.
			if (TimeUtil.parserCurTime("yyyy-MM-dd HH:mm:ss", pickEndTime) < 1) {
				setFooterViewVisi(View.VISIBLE);
				llNewTakeOrder.setVisibility(View.VISIBLE);
				tvNewTakeOrder.setVisibility(View.VISIBLE);
				tvNewTakeOrderTip.setText(Html.fromHtml(
						getString(R.string.takeorder_remind_time, TimeUtil.changeTimeFormat(pickEndTime, "HH:mm"))
				));
			} else if (TimeUtil.getBeforeTime("yyyy-MM-dd HH:mm:ss", pickEndTime) <= 5) {
				// When TimeUtil.getBeforeTime returns at most 5, only the depart reminder is
				// shown; hiding tvNewTakeOrder makes onClick turn a tap into a toast.
				setFooterViewVisi(View.VISIBLE);
				llNewTakeOrder.setVisibility(View.VISIBLE);
				tvNewTakeOrder.setVisibility(View.GONE);
				tvNewTakeOrderTip.setText(getString(R.string.takeorder_remind_depart));
			} else {
				// Past both windows the tip is removed and the timer stops, so no further ticks
				// run.
				setFooterViewVisi(View.GONE);
				cancelTimers();
				llNewTakeOrder.setVisibility(View.GONE);
			}
		} else {
			// Without a deadline nothing is left to count down, so the timer is stopped.
			cancelTimers();
			setFooterViewVisi(View.GONE);
			llNewTakeOrder.setVisibility(View.GONE);
		}
		updateEmptyPrompt();
	}

	/**
	 * Fallback when no pick deadline applies: clears the tip and footer, then decides on the
	 * add-order entry from TakeOrderActivity's on-car counts and car-full checks.
	 */
	private void updateAddOrderLayout() {
		llNewTakeOrder.setVisibility(View.GONE);
		setFooterViewVisi(View.GONE);
		// When the count for 2 is positive, the entry shows only if the count for 1 is zero and
		// either car-full check (0 or 2) reports the car not full.
		if (TakeOrderActivity.getCountOnCar(2, mContext, false) > 0) {
			if (TakeOrderActivity.getCountOnCar(1, mContext, false) > 0) {
				layoutAddOrder.setVisibility(View.GONE);
			} else if (!TakeOrderActivity.isCarFull(0, mContext, false)) {
				layoutAddOrder.setVisibility(View.VISIBLE);
			} else if (!TakeOrderActivity.isCarFull(2, mContext, false)) {
				layoutAddOrder.setVisibility(View.VISIBLE);
			} else {
				layoutAddOrder.setVisibility(View.GONE);
			}
		} else {
			if (TakeOrderActivity.getCountOnCar(1, mContext, false) > 0) {
				layoutAddOrder.setVisibility(View.GONE);
			} else {
				layoutAddOrder.setVisibility(View.VISIBLE);
			}
		}
		updateEmptyPrompt();
	}

	/**
	 * Reads the cached driver detail stored under "key_info"; only a driver who is not in
	 * designate mode, has a non-empty authority other than "2", need_auto_orders 1 and status 1
	 * gets a server deadline check.
	 */
	private void checkDriverStatus() {
		DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
		if (driverDetail != null) {
			if (!DriverInfoUtil.isDesignateDriverMode(driverDetail) && !TextUtils.isEmpty(driverDetail.authority) && !driverDetail.authority.equals("2")
					&& driverDetail.need_auto_orders == 1 && driverDetail.status == 1) {
				getTakeOrderBtnStatus();
			} else {
				// Clearing pickEndTime makes any later tip refresh or request error treat the
				// driver as having no deadline.
				pickEndTime = "";
				cancelTimers();
				setFooterViewVisi(View.GONE);
				layoutAddOrder.setVisibility(View.GONE);
				llNewTakeOrder.setVisibility(View.GONE);
				updateEmptyPrompt();
			}
		} else {
			// With no cached detail, info is fetched; the receiver's "action_get_info" case runs
			// this check again.
			new GetDriverInfoTask(mContext, 0).start();
		}
	}

	/**
	 * Must run after the add-order and tip visibilities are set, which is why each of those paths
	 * calls it last; driver_type 100 overrides both.
	 */
	private void updateEmptyPrompt() {
		if (orderAdapter.getDriver_type() == 100) {
			tvNoDataPrompt.setText(R.string.order_list_no_data_uadd);
		} else if (layoutAddOrder.getVisibility() == View.VISIBLE || llNewTakeOrder.getVisibility() == View.VISIBLE) {
			tvNoDataPrompt.setText(R.string.order_list_no_data_add_order);
		} else {
			tvNoDataPrompt.setText(R.string.order_list_no_data);
		}
	}

	/**
	 * Rebuilds the visible list from the local store; it never touches the network.
	 */
	private void getCommentsData() {
		List<Order> manager = OrderListManager.getInstance(mContext).getOrders();
		// Collections.sort is stable, so sorting by comp1 first keeps that order among orders comp
		// ranks equal.
		Collections.sort(manager, comp1);
		Collections.sort(manager, comp);
		// When the first order is type 3, the whole list is re-sorted by appoint_time, replacing
		// the comparator order.
		if (manager.size()>1&&manager.get(0).getOrder_type()==3){
			quickSortByAppointTime(manager,0,manager.size()-1);
		}

		// Runs last, so an express estimated-price order ends up first regardless of the sorts
		// above.
		if (manager.size()>1) setExpressionOrderInFirst(manager);

		// Copies into the adapter's list instead of replacing it, so the adapter sees the change.
		orders.clear();
		orders.addAll(manager);
		orderAdapter.notifyDataSetChanged();
		if (orders.size() > 0) {
			nodata.setVisibility(View.GONE);
			tx_more.setVisibility(View.VISIBLE);
			updateTitle();
		} else {
			nodata.setVisibility(View.VISIBLE);
			tx_more.setVisibility(View.GONE);
			tx_title.setText(getString(R.string.received_orders_no_data));
		}
		// Each rebuild also refreshes the add-order and take-order state.
		checkDriverStatus();
	}

	/**
	 * Empties both the local store and the visible list; getOrderDatas calls it just before
	 * writing fresh results.
	 */
	public void clearData() {
		OrderListManager.getInstance(mContext).deletedAll();
		orders.clear();
		orderAdapter.notifyDataSetChanged();
	}

	@Override
	protected void desotryItems() {
		if (securityNumberUtil != null) {
			securityNumberUtil.clearDisposable();
		}
		orderAdapter.finishPage();
		super.desotryItems();
	}

	/**
	 * 意图拦截，处理侧滑菜单
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		//如果侧滑按钮显示，按下的时候屏蔽底层的PullToRefreshLayout之类的"拖动"
		if (swipingLayout != null) {
			// While a row is being swiped, the pull-to-refresh drag is blocked so the two gestures
			// do not compete.
			pullToRefreshLayout.setIsProhibitPull(true);
		} else {
			pullToRefreshLayout.setIsProhibitPull(false);
		}
		// This runs before the event reaches the rows, so swipingLayout is normally set by the
		// adapter's onTouchView during ACTION_DOWN and is used on later events.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = lastX = event.getX();//触摸开始的坐标
				break;
			// Lift finishes the swipe animation and drops the reference, so the next gesture
			// starts clean.
			case MotionEvent.ACTION_UP:
				if (swipingLayout != null) {
					swipingLayout.setActionUp();
				}
				swipingLayout = null;
				break;
			case MotionEvent.ACTION_MOVE:
				//当前坐标
				float currentX = event.getX();
				//活动侧滑按钮存在 并且向右移动
				if (swipingLayout != null && currentX > downX) {
					// Example: with downX 100 and lastX 120, a move to 130 sends 10 and stores
					// 130; moves left of downX are not forwarded.
					swipingLayout.setActionMoving((int)(currentX - lastX));//设置距离(相对于上次的坐标)
					lastX = currentX;//记录上次坐标
				}
				break;
			// Any other action, such as a cancel, snaps the row back instead of finishing it.
			default:
				if (swipingLayout != null) {
					swipingLayout.reset();
				}
				swipingLayout = null;
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * 获取派发单列表
	 */
	public void getOrderDatas(final boolean  showLoadingDialog) {
		// Request fields come from the application's token and uid, while the guard below checks
		// the driverLogin copy.
		DispatchIdsBuild dispatchIdsBuild = new DispatchIdsBuild(mContext);
		final DispatchOrderBuild dispatchOrderBuild = new DispatchOrderBuild(mContext);
		dispatchIdsBuild.access_token = BaseApplication.getmInstance().getAccess_token();
		dispatchIdsBuild.uid = BaseApplication.getmInstance().getUid();
		dispatchIdsBuild.need_prepay = 0;
		dispatchOrderBuild.access_token = BaseApplication.getmInstance().getAccess_token();
		dispatchOrderBuild.uid = BaseApplication.getmInstance().getUid();
		// Without a stored login no request is made, and the loading dialog is not shown.
		if (TextUtils.isEmpty(driverLogin.access_token) || TextUtils.isEmpty(driverLogin.uid)) {
			return;
		}
		// The id list request feeds its list into the order request, and the response is then
		// split into single orders.
		RetrofitEncryptClient.getInstance().getApiService().getDispatIdlist(dispatchIdsBuild)
				.flatMap(new Function<DispatchIds, ObservableSource<DispatchOrderResponse>>() {
					@Override
					public ObservableSource<DispatchOrderResponse> apply(DispatchIds dispatchIds) throws Exception {
						dispatchOrderBuild.setDispatched_id(dispatchIds.list);
						return RetrofitEncryptClient.getInstance().getApiService().getdisss(dispatchOrderBuild);
					}
				})
				.flatMap(new Function<DispatchOrderResponse, ObservableSource<Order>>() {
					@Override
					public ObservableSource<Order> apply(DispatchOrderResponse dispatchOrderResponse) throws Exception {
						// AI info is cleared before being replaced, so a response without ai_list
						// leaves the list empty instead of stale.
						AIInfoManager.getInstance().getAiInfoListBeans().clear();
						if (dispatchOrderResponse != null && dispatchOrderResponse.result != null && dispatchOrderResponse.result.ai_list != null) {
							AIInfoManager.getInstance().setAiInfoListBeans(dispatchOrderResponse.result.ai_list);
						}
						return Observable.fromIterable(dispatchOrderResponse.getList());
					}
				})
				.map(new Function<Order, Order>() {
					@Override
					public Order apply(Order order) throws Exception {
						// Each order carries its own serialized JSON before it reaches the store.
						order.jsonData = new JsonBuild().setModel(order).getJsonString1();
						return order;
					}
				})
				.compose(RxSchedulersHelper.io_main())
				.subscribeWith(new Observer<Order>() {
					@Override
					public void onSubscribe(Disposable d) {
						addDisposable(d);
						// Clearing at subscribe time keeps a previous fetch's orders out of this
						// result.
						fetchedOrders.clear();//开始请求网络先清空列表
						if (showLoadingDialog){
							// The dialog is created once and reused by later loading refreshes.
							if (loadingDialog == null) {
								loadingDialog = new LoadingDialog(mContext, false);
								loadingDialog.setTextMsg(getString(com.pelrovik.taxi.R.string.loading));
							}
							if (!loadingDialog.isShowing()) {
								loadingDialog.show();
							}
						}

					}
					@Override
					public void onNext(Order order) {
						fetchedOrders.add(order);
						}

					@Override
					public void onError(Throwable e) {
						// On failure the store and visible list are left untouched.
						if (loadingDialog != null) loadingDialog.dismiss();
						// A failed first load shows the empty state; a failed pull only closes the
						// refresh header with code 1.
						if (showLoadingDialog){
							nodata.setVisibility(View.VISIBLE);
							tx_more.setVisibility(View.GONE);
							tx_title.setText(getString(R.string.received_orders_no_data));
						}else {
							pullToRefreshLayout.refreshFinish(1);
						}
					}

					@Override
					public void onComplete() {
						if (loadingDialog != null) loadingDialog.dismiss();

						// Old stored orders are cleared before inserting, so orders no longer on
						// the server disappear.
						clearData();
						pullToRefreshLayout.refreshFinish(0);
						// The fetched list is passed so saved data for orders not in it can be
						// dropped.
						new SharedPreferenceUtil(mContext).clearOldData(fetchedOrders);
						// A non-empty result is only inserted here; the visible list is reloaded
						// when a refresh broadcast reaches getCommentsData.
						if (fetchedOrders.size() > 0) {
							//保存订单信息至数据库
							OrderListManager.getInstance(mContext).insert1(fetchedOrders);
						} else {
							//接口请求成功，未返回数据刷新列表
							BaseApplication.getmInstance().getSharedPreferenceUtil().deleteData("journey_info_save_file_name_sp","tell_phone_key");
							nodata.setVisibility(View.VISIBLE);
							tx_more.setVisibility(View.GONE);
							tx_title.setText(getString(R.string.received_orders_no_data));
							// An empty result sends a broadcast that this activity's receiver
							// handles with getCommentsData, which redraws the cleared list and
							// rechecks driver status.
							mContext.sendBroadcast(new Intent("action_notify_adapter_bbx1"));
						}
					}
				});
	}

	/**
	 * Asks the server for the pick deadline for the current line and dispatch id, then chooses
	 * between the take-order tip and the add-order entry.
	 */
	public void getTakeOrderBtnStatus() {
		if (checkingTakeOrder) {
			return;
		}
		checkingTakeOrder = true;
		CheckDriverAddOrderRequest checkAddBuild = new CheckDriverAddOrderRequest(mContext);
		checkAddBuild.setAccess_token(driverLogin.access_token);
		checkAddBuild.setUid(driverLogin.uid);
		checkAddBuild.setLine_id(BaseSDK.getLineId(mContext));
		checkAddBuild.setDispatched_id(SharedPreUtil.getStringValue(mContext, "dispatch_id_bbx", ""));
		// The subscription is kept in takeOrderDisposable so cancelTimers can abort it.
		addDisposable(takeOrderDisposable = RetrofitEncryptClient.getInstance().getApiService().getDriverPickExpire(checkAddBuild)
				.compose(RxSchedulersHelper.io_main())
				.subscribeWith(new BaseObserver<BaseResponse<DriverPickExpireResponse>>(mContext, false, false) {
					@Override
					protected void onError(int code, String msg) {
						checkingTakeOrder = false;
						// On error an already-known deadline is kept and its countdown continues;
						// otherwise the add-order fallback is shown.
						if (TextUtils.isEmpty(pickEndTime)) {
							updateAddOrderLayout();
						} else {
							refreshTakeOrderTip();
							startRefreshTimer();
						}
					}

					@Override
					public void onNext(BaseResponse<DriverPickExpireResponse> response) {
						checkingTakeOrder = false;
						// Status 0 or -10151 with a non-empty pick_end_datetime counts as a
						// deadline; any other reply falls back to the add-order entry.
						if (response != null &&
								(response.getStatus() == 0 || response.getStatus() == -10151) &&
								response.getResult() != null && !TextUtils.isEmpty(response.getResult().getPick_end_datetime())) {
							pickEndTime = response.getResult().getPick_end_datetime();
							refreshTakeOrderTip();
							startRefreshTimer();
						} else {
							updateAddOrderLayout();
						}
					}
				}));
	}

	/**
	 * A re-delivered intent only redraws from the local store.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		getCommentsData();
	}

	@Override
	protected void initView() {
		// getOrderDatas and the deadline requests dereference driverLogin, so it must be set
		// before any refresh runs.
		driverLogin = BaseSDK.getUser(mContext);
		top_left_back.setVisibility(View.VISIBLE);
		tx_mine.setVisibility(View.GONE);
		top_logo.setVisibility(View.GONE);
		tx_title.setVisibility(View.VISIBLE);
		tx_more.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
		mRelativeLayout.setBackgroundDrawable(getResources()
				.getDrawable(R.color.online_car_top_bg_color));
		tx_mine.setText(getString(R.string.arrow_to_back));
		tx_more.setText(getString(R.string.map));
		tx_title.setText(getString(R.string.received_orders_no_data));

		pullToRefreshLayout.setOnRefreshListener(this);
		mMyListView.setBackgroundLoadingRelative(android.R.color.transparent);
		mMyListView.setCacheColorHint(0);
		mMyListView.setMargin();
		mMyListView.hideLoad();
		mMyListView.setTextColorStateTextView(com.pelrovik.taxi.R.color.white);
		mMyListView.hideStateTextView(true);
		mMyListView.setIsSwipe(false);
		// An open row menu blocks pull-to-refresh until it closes, which matches the touch
		// handling in dispatchTouchEvent.
		mMyListView.setOnSwipeListener(new MyListView.OnSwipeListener() {
			@Override
			public void onSwipeEnd(int position) {
				// 侧滑菜单关闭时，恢复下拉刷新
				pullToRefreshLayout.setIsProhibitPull(false);
			}

			@Override
			public void onSwipeStart(int position) {
				// 侧滑菜单打开时，禁止下拉刷新
				pullToRefreshLayout.setIsProhibitPull(true);
			}
		});
	}

	@Override
	protected void initData() {
		//订单数据
		orders.clear();
		// The adapter is bound to the orders list, and the driver flags are applied only when
		// cached info exists.
		orderAdapter = new HavedGotOrderAdapter(this, orders);
		DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
		if (driverDetail != null) {
			orderAdapter.sethideChangeButtonStatus(driverDetail.hide_change_button);
			orderAdapter.setDriver_type(driverDetail.driver_type);
			orderAdapter.setDriverCarClassId(driverDetail.car_class_id);
		}

        // The footer is an empty container registered once; setFooterViewVisi adds or removes its
        // child.
        footerContainer = new FrameLayout(this);
		mMyListView.addFooterView(footerContainer);
		mMyListView.setAdapter(orderAdapter);
		orderAdapter.setOnSildeListener(new HavedGotOrderAdapter.OnSlideListener() {
			@Override
			public void callPhone(Order order, String phone) {
				if (securityNumberUtil == null){
					securityNumberUtil = new SecurityNumberUtil(mContext);
				}
				// A null order passes an empty order id to the call helper.
				securityNumberUtil.callPhone(order!=null ? order.order_id : "",phone,	driverLogin);
			}

			@Override
			public void onTouchView(OrderListLeftSileRelativeLayout orderListLeftSileRelativeLayout) {
				//通过侧滑按钮的action_down事件 拿到引用
				swipingLayout = orderListLeftSileRelativeLayout;
			}

			@Override
			public void onStartNavi(Order order, Location.Multiple multiple, int position) {
				// ClickFilter.filter drops rapid repeat taps.
				if(!ClickFilter.filter()){
					return;
				}
				startLatLng = new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude() , BaseApplication.getmInstance().getNowBDLocation().getLongitude());
				// Before boarding, navigation goes to the pickup address; after boarding, to the
				// destination. The same condition sets toStart.
				targetAddress = (order.order_status < Order.STATUS_ONCAR ? order.getStart() : order.getEnd());
				orderId = order.order_id;
				if (!CommonUtil.isErrorNavi(mContext, startLatLng, targetAddress, order.order_status < Order.STATUS_ONCAR)) {
					//没有坐标错误才走这里
					if (!naviStarting) {
						// Reset only in onDissDialog, so navigation cannot restart until the
						// helper dismisses its dialog.
						naviStarting = true;
						startNavi(order.order_status, order.order_status < Order.STATUS_ONCAR ? true : false);
					}
				}
			}
		});

		// Most actions redraw from the local store; "action_notify_offcar" and
		// "action_notify_adapter_prepay" also trigger a silent server refresh. The
		// DispatchOrder_Failed actions have no case here and reach only super.onReceive.
		receiver = new BaseBroadcast(this) {
			@Override
			public void onReceive(Context context, Intent intent) {
				super.onReceive(context, intent);
				String action = intent.getAction();
				switch (action){
					case "action_get_info":
						/**
						 * 司机信息获取成功后，刷新接单按钮状态
						 */
						checkDriverStatus();
						break;
					case "action_notify_offcar":
						getCommentsData();
						// When offline, only the adapter is notified; the stored list redrawn
						// above stays in place.
						if (!SystemUtil.getNetworkStatus(context)) {
							orderAdapter.notifyDataSetChanged();
						} else {
							refreshOrders(false);
						}
						break;
					case "action_notify_oncar":
					case "action_notify_adapter_bbx":
						getCommentsData();
						break;
					case "action_notify_adapter_bbx1":
						getCommentsData();
						break;
					case "action_notify_adapter_bbx2":
						getCommentsData();
						break;
					case "action_back_from_HavedGot":
						getCommentsData();
						break;
					case "action_back_from_MapListOrder":
						getCommentsData();
						break;
					case "action_notify_refreshs":
						getCommentsData();
						break;
					case ConnectivityManager.CONNECTIVITY_ACTION:
						if (!SystemUtil.getNetworkStatus(context)) {
							ToastUtil.showToast(context, getResources().getString(R.string.no_network));
						}
						break;
					case "action_notify_adapter_bbx_fail":
						orderAdapter.notifyDataSetChanged();
						break;
					case "action_notify_adapter_prepay":
						refreshOrders(false);
						break;
				}

			}
		};

		// Each action handled by the switch above must also be added here to be received.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action_DispatchOrder_Failed1");
		intentFilter.addAction("action_DispatchOrder_Failed2");
		intentFilter.addAction("action_DispatchOrder_Failed3");
		intentFilter.addAction("action_DispatchOrder_Failed4");
		intentFilter.addAction("action_DispatchOrder_Failed6");
		intentFilter.addAction("action_get_info");//司机信息更新
		intentFilter.addAction("action_notify_offcar");//下车 获取订单
		intentFilter.addAction("action_notify_oncar");//上车 获取订单
		intentFilter.addAction("action_notify_adapter_bbx");
		intentFilter.addAction("action_notify_adapter_bbx1");
		intentFilter.addAction("action_notify_adapter_bbx2");
		intentFilter.addAction("action_back_from_HavedGot"); //页面返回刷新
		intentFilter.addAction("action_back_from_MapListOrder"); //页面返回刷新
		intentFilter.addAction("action_notify_refreshs"); //刷新
		intentFilter.addAction("action_notify_adapter_bbx_fail");
		intentFilter.addAction("action_notify_adapter_prepay");
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(receiver, intentFilter);

		nodata.setVisibility(View.GONE);
		tx_more.setVisibility(View.GONE);
		layoutAddOrder.setVisibility(View.GONE);

		// The first load shows the loading dialog; later refreshes are silent.
		refreshOrders(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches the AddOrderListActivity launches in onClick, and an OK result
		// refreshes silently.
		if (1 == requestCode && RESULT_OK == resultCode) {
			refreshOrders(false);
		}
	}

	@Override
	@OnClick({R.id.top_left_layout, R.id.top_right,R.id.layout_addOrder,R.id.ll_new_take_order})
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.top_left_layout:
				// Closing also broadcasts "action_mainFragment"; the back key in onKeyDown does
				// the same.
				finish();
				sendBroadcast(new Intent("action_mainFragment"));
				break;
			case R.id.top_right:
				// Opened from the map screen, this returns to it instead of stacking another map
				// screen.
				if(getIntent().getBooleanExtra("isFromMap", false)){
					finish();
					sendBroadcast(new Intent("action_mainFragment"));
				}else{
					Bundle bdl = new Bundle();
					bdl.putBoolean("isFromHavedGot", true);
					startActivity(OrderMapActivity.class, bdl);
				}
				break;
			case R.id.layout_addOrder:
				Intent intent = new Intent(HavedGotOrderActivity.this, AddOrderListActivity.class);
				startActivityForResult(intent, 1);
				break;
			case R.id.ll_new_take_order:
				// A hidden tvNewTakeOrder means refreshTakeOrderTip is in its depart-reminder
				// state, so taking an order is refused with a toast.
				if (tvNewTakeOrder.getVisibility() == View.GONE) {
					ToastUtil.showToast(mContext, getString(R.string.not_takeorder_please_depart));
					return;
				}
				CheckDriverAddOrderRequest addBuild = new CheckDriverAddOrderRequest(mContext);
				addBuild.setAccess_token(driverLogin.access_token);
				addBuild.setUid(driverLogin.uid);
				addBuild.setLine_id(BaseSDK.getLineId(mContext));
				addBuild.setDispatched_id(SharedPreUtil.getStringValue(mContext, "dispatch_id_bbx", ""));
				addDisposable(RetrofitEncryptClient.getInstance().getApiService().checkDriverAddOrder(addBuild)
						.compose(RxSchedulersHelper.io_main())
						.subscribeWith(new BaseObserver<BaseResponse>(mContext, true) {
							@Override
							protected void onError(int code, String msg) {
							}

							@Override
							public void onNext(BaseResponse addResponse) {
								// Status -10150 only shows the server message; any other reply
								// opens the add list.
								if (addResponse != null && addResponse.getStatus() == -10150) {
									ToastUtil.showToast(mContext, addResponse.getMessage());
								} else {
									Intent intent = new Intent(HavedGotOrderActivity.this, AddOrderListActivity.class);
									// The deadline is passed along unless the status is -10113 or
									// the response is null.
									if (addResponse != null && addResponse.getStatus() != -10113) {
										intent.putExtra("time_limit_key", pickEndTime);
									}
									startActivityForResult(intent, 1);
								}
							}
						}));
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so the view tree already exists when the base
		// class's onCreate runs.
		setContentView(R.layout.activity_havedgotorder);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Resets a static flag shared with MyLinearLayout, since it outlives this activity.
		MyLinearLayout.isTask = false;
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog.cancel();
			loadingDialog = null;
		}
		super.onDestroy();
		if (orderAdapter!=null) orderAdapter.setCancelOnSiledeListener();
		if (baiduNaviUtil != null) {
			baiduNaviUtil.releaseHandler();
			baiduNaviUtil = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key acts like the top-left button, closing the screen and broadcasting
		// "action_mainFragment".
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			sendBroadcast(new Intent("action_mainFragment"));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("HavedGotOrderActivity");
		super.onPause();
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		refreshOrders(false);
	}

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart("HavedGotOrderActivity");
		// Redraws rows on return, since stored orders may have changed while the screen was away.
		orderAdapter.notifyDataSetChanged();
		super.onResume();
		// Closes a loading dialog left from navigation startup.
		disLoadingDialog();
	}

	/**
	 * Moves the first type 3 order with calc_type 1 and calc_typeFlag 1 to the front, keeping the
	 * others in order; example: A, B, X, C with X matching becomes X, A, B, C.
	 */
	public void setExpressionOrderInFirst(List<Order> orderList){
		int index = 0;
		int size = orderList.size();
		for (int i = 0; i < size; i++) {
			if (orderList.get(i).getOrder_type()==3&&orderList.get(i).calc_type == 1 && orderList.get(i).calc_typeFlag == 1){
				index = i;
				break;
			}
		}
		// An index of 0 means no match or a match already first; both leave the list unchanged.
		if (index>0){
			Order order = orderList.get(index);
			orderList.remove(index);
			orderList.add(0, order);
		}
	}

	/**
	 * Safe to call repeatedly: the footer child is added only if it is missing and removed only if
	 * present, and calls before initData are ignored.
	 */
	public void setFooterViewVisi(int isvisi) {
		if (footerContainer == null) {
			return;
		}
		if (isvisi == View.VISIBLE) {
			if (footerContainer.getChildCount() == 0) {
				LayoutInflater inflater = LayoutInflater.from(this);
                View view = inflater.inflate(R.layout.footer_havedgotorder, null);
				// The footer row is 85dp high, converted to pixels for this screen.
				footerContainer.addView(view, new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						DensityUtil.dip2px(this, 85)));
			}
		} else {
			if (footerContainer.getChildCount() > 0) {
				footerContainer.removeAllViews();
			}
		}
	}

	/**
	 * Uses the startLatLng, targetAddress and orderId that onStartNavi sets just before calling
	 * this; the helper is created lazily and released in onDestroy.
	 */
	public void startNavi(int orderStatus, boolean toStart) {
		if (baiduNaviUtil == null) {
			baiduNaviUtil = new BaiduNaviUtil(this);
		}
		baiduNaviUtil.startPointNavi(startLatLng, targetAddress, orderId, new OnShowAndDissDialogListener() {
			@Override
			public void onShowDialog() {
				showLoadingDialog();
			}

			@Override
			public void onDissDialog() {
				disLoadingDialog();
				// Dismissal is the only place the navigation guard is cleared.
				naviStarting = false;
			}
		},toStart,orderStatus);
	}

}
