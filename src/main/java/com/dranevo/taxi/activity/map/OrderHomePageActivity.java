/*
 * Runs an order screen whose radio group switches between a lazily created customer list fragment
 * and one map fragment that serves both the pick-up and delivery tabs, toggling the presenter's
 * pick-up flag to match. The presenter drives the screen through the view interface, and each call
 * is forwarded to the matching fragment or dropped while that fragment is null. Broadcasts and
 * location callbacks from the application object are registered in onCreate and mostly answered by
 * asking the presenter to reload orders. The map fragment must be added before the first tab is
 * checked, because the pick-up and delivery tabs show it without a null check.
 */
package com.dranevo.taxi.activity.map;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;

import java.util.List;

public class OrderHomePageActivity extends BaseActivity implements OrderMapContract.OrderHomePageView,
	OrderMapContract.MyOnReceiveLocation{
	/**
	 * Intent extra with the dispatched order id; when it is empty or absent the screen opens on
	 * the list tab, otherwise the list tab is hidden.
	 */
	public static final String DISPATCHED_ID_KEY = "dispatched_id";

	/**
	 * Intent extra read as a boolean that defaults to true and is handed to the presenter
	 * constructor.
	 */
	public static final String IS_ON_CAR_KEY = "is_on_car";

	@BindView(R.id.rbtn_order_list)
	RadioButton rbtnOrderList;
	@BindView(R.id.rbtn_pick_up)
	RadioButton rbtnPickUp;
	@BindView(R.id.rbtn_delivery)
	RadioButton rbtnDelivery;
	@BindView(R.id.map_type)
	RadioGroup mapType;

	private FragmentManager fragmentManager;

	/**
	 * Created only the first time the list tab is checked, so every list-forwarding method does
	 * nothing before that.
	 */
	private OrderListFragment orderListFragment;
	private OrderMapFragment orderMapFragment;
	private OrderMapPresenter orderMapPresenter;

	private String dispatchedId;
	/**
	 * Set by the off-car broadcast and consumed once in onResume, which then reloads orders
	 * through clearOrder.
	 */
	private boolean offCarPending = false;

	@Override
	public void addOverlayFinish() {
		if (orderMapFragment != null) {
			orderMapFragment.addOverlayFinish();
		}
	}

	@Override
	public void complete(boolean show) {
		disLoadingDialog();
		if (orderListFragment != null) {
			// The list is reloaded from the local order manager, not from data passed by the
			// caller.
			List<Order> orderList = OrderListManager.getInstance(mContext).getOrdersOrderByStatusAndNoOrderBy("");
			orderListFragment.updateData(orderList);
		}
	}


	@Override
	public void disLoading() {
		disLoadingDialog();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Touches go to the list fragment only while its tab is checked, and are still dispatched
		// normally afterwards.
		if (orderListFragment != null && rbtnOrderList.isChecked()) {
			orderListFragment.dispatchTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public BaiduMap getBaiduMap() {
		if (orderMapFragment != null) {
			return orderMapFragment.getBaiduMap();
		}
		return null;
	}

	public OrderMapPresenter getPresenter() {
		return orderMapPresenter;
	}


	@Override
	public void goneAddOrder() {
		if (orderListFragment != null) {
			orderListFragment.goneAddOrder();
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request codes 1, 99 and 105 returning RESULT_OK turn off the presenter's location
		// display.
		if ((requestCode == 1 || requestCode == 99 || requestCode == 105)
			&& resultCode == Activity.RESULT_OK) {
			if (orderMapPresenter != null) {
				orderMapPresenter.setLocationEnabled(false);
			}
		}
	}

	@Override
	@OnClick(R.id.iv_map_back)
	public void onClick(View view) {
		if (view.getId() == R.id.iv_map_back) {
			finish();
			// After finishing, an "action_mainFragment" broadcast is sent for whichever receiver
			// listens for it.
			sendBroadcast(new Intent("action_mainFragment"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content view is set before the base onCreate runs, and the bound radio views are
		// used right after it.
		setContentView(R.layout.activity_order_home_page);
		super.onCreate(savedInstanceState);
		fragmentManager = getFragmentManager();

		Intent intent = getIntent();
		boolean isOnCar = intent.getBooleanExtra(IS_ON_CAR_KEY, true);
		dispatchedId = intent.getStringExtra(DISPATCHED_ID_KEY);
		orderMapPresenter = new OrderMapPresenter(this, this, isOnCar, dispatchedId);

		// Seeds the presenter with the application's last stored location before any tab is
		// selected.
		orderMapPresenter.setCurrentLocation(new LatLng(
			BaseApplication.getmInstance().getNowBDLocation().getLatitude(),
			BaseApplication.getmInstance().getNowBDLocation().getLongitude()));
		mapType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Both fragments are hidden and the chosen one is shown within a single
				// transaction, so only one is visible at a time.
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				if (orderListFragment != null) {
					fragmentTransaction.hide(orderListFragment);
				}
				if (orderMapFragment != null) {
					fragmentTransaction.hide(orderMapFragment);
				}
				switch (checkedId) {
					case R.id.rbtn_order_list://顾客列表
						// The checked tab gets 17dp text and the other two 15dp.
						rbtnOrderList.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
						rbtnPickUp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
						rbtnDelivery.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
						if (orderListFragment == null) {
							orderListFragment = new OrderListFragment();
							fragmentTransaction.add(R.id.rl_fragment, orderListFragment);
						}
						fragmentTransaction.show(orderListFragment);
						orderListFragment.notifyDataSetChanged();
						break;
					case R.id.rbtn_delivery://送客页面
						rbtnOrderList.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
						rbtnPickUp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
						rbtnDelivery.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

						// Assumes orderMapFragment was already created further down in onCreate;
						// delivery and pick-up share the same fragment.
						fragmentTransaction.show(orderMapFragment);
						break;
					case R.id.rbtn_pick_up://接客页面
						rbtnOrderList.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
						rbtnPickUp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
						rbtnDelivery.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

						fragmentTransaction.show(orderMapFragment);
						break;
					default:
						break;
				}
				fragmentTransaction.commitAllowingStateLoss();

				// The pick-up flag changes only after the commit, and only for the two map tabs;
				// choosing the list tab leaves it as it was.
				switch (checkedId) {
					case R.id.rbtn_delivery:
						orderMapPresenter.setPickUp(false);
						break;
					case R.id.rbtn_pick_up:
						orderMapPresenter.setPickUp(true);
						break;
				}
			}
		});
		// The field is always null at this point, so the map fragment is added here, before the
		// setChecked calls below fire the listener.
		if (orderMapFragment == null) {
			orderMapFragment = new OrderMapFragment();
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.add(R.id.rl_fragment, orderMapFragment);
			ft.commitAllowingStateLoss();
		}

		// With no dispatched order the list tab opens and orders reload; otherwise the tab follows
		// the presenter's pick-up state and location updates start.
		if (StringUtils.isEmpty(dispatchedId)) {//无正在送的单时
			rbtnOrderList.setChecked(true);

			orderMapPresenter.clearOrder();
		} else {
			rbtnOrderList.setVisibility(View.GONE);

			if (orderMapPresenter.isPickUp()) {
				rbtnPickUp.setChecked(true);
			} else {
				rbtnDelivery.setChecked(true);
			}
			if (orderMapPresenter != null) {
				orderMapPresenter.startLocation();
			}
		}
		receiver = new BaseBroadcast(this) {
			@Override
			public void onReceive(Context context, Intent intent) {
				super.onReceive(context, intent);
				String action = intent.getAction();
				if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
					if (!SystemUtil.getNetworkStatus(context)) {
						ToastUtil.showToast(context, getResources().getString(R.string.no_network));
					}
				} else if ("action_notify_adapter_bbx".equals(intent.getAction())) {
					if (orderMapPresenter != null) {
						// Reloads orders on the list tab; on a map tab it consumes the
						// application's new-order flag, refreshing and either redrawing the
						// pick-up view or switching to pick-up, which also sets the flag through
						// the listener.
						if (rbtnOrderList.isChecked()) {
							orderMapPresenter.clearOrder();
						} else {
							if (BaseApplication.getmInstance().haveNewOrder) {
								BaseApplication.getmInstance().haveNewOrder = false;
								orderMapPresenter.refreshOrderList();
								if (rbtnPickUp.isChecked()) {
									orderMapPresenter.updateView();
								} else {
									rbtnPickUp.setChecked(true);
								}
							} else {
								orderMapPresenter.clearOrder();
							}
						}
					}
				} else if ("action_notify_oncar".equals(intent.getAction())
					|| "action_notify_payline".equals(intent.getAction())) {
					if (orderMapPresenter != null) {
						orderMapPresenter.clearOrder();
					}
				} else if ("action_notify_adapter_bbx_fail".equals(action)) {
					if (orderListFragment != null) {
						orderListFragment.notifyDataSetChanged();
					}
					if (orderMapFragment != null) {
						orderMapFragment.leftSileReset();
					}
				} else if ("action_notify_adapter_prepay".equals(action)) {
					if (orderMapPresenter != null) {
						orderMapPresenter.setLocationEnabled(false);
					}
				} else if ("action_get_info".equals(action)) {
					if (orderMapPresenter != null) {
						orderMapPresenter.showOrderInfo();
					}
				} else if ("action_notify_adapter_bbx2".equals(action)) {
					if (orderMapPresenter != null) {
						orderMapPresenter.clearOrder();
					}
				} else if ("action_notify_offcar".equals(intent.getAction())) {
					// Only recorded here; the reload waits for the next onResume.
					offCarPending = true;
				}
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction("action_notify_adapter_bbx");
		filter.addAction("action_notify_adapter_bbx1");
		filter.addAction("action_notify_oncar");
		filter.addAction("action_notify_offcar");
		filter.addAction("action_notify_payline");
		filter.addAction("action_notify_adapter_bbx_fail");
		filter.addAction("action_notify_adapter_prepay");
		filter.addAction("action_get_info");//获取信息
		filter.addAction("action_notify_adapter_bbx2");
		this.registerReceiver(this.receiver, filter);//动态注册广播
		// Registers this activity for location callbacks; onDestroy removes it.
		BaseApplication.getmInstance().setMyOnReceiveLocation(this);//设置监听定位
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BaseApplication.getmInstance().removeMyOnReceiveLocation();
		// The presenter is closed after the location listener is removed, so no further location
		// reaches it.
		orderMapPresenter.close();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only the tab is reset; extras of the new intent are not read.
		rbtnOrderList.setChecked(true);
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		if (orderMapPresenter != null) {
			// The presenter gets the application's stored location, while the fragment receives
			// the callback's own location object.
			orderMapPresenter.setCurrentLocation(new LatLng(
				BaseApplication.getmInstance().getNowBDLocation().getLatitude(),
				BaseApplication.getmInstance().getNowBDLocation().getLongitude()));
		}
		if (orderMapFragment != null) {
			orderMapFragment.onReceiveLocation(bdLocation);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (orderListFragment != null) {
			orderListFragment.notifyDataSetChanged();
		}
		// Clearing the flag first makes a pending off-car reload run once.
		if (offCarPending) {
			offCarPending = false;
			if (orderMapPresenter != null) {
				orderMapPresenter.clearOrder();
			}
		}
	}

	@Override
	public void setLocationConfiguration(boolean showEnable) {
		if (orderMapFragment != null) {
			orderMapFragment.setLocationConfiguration(showEnable);
		}
	}

	@Override
	public void setMapStatus(LatLngBounds bounds, int defaultPaddind) {
		if (orderMapFragment != null) {
			orderMapFragment.setMapStatus(bounds, defaultPaddind);
		}
	}

	@Override
	public void setOrderInfo(Order correctingOrder, int validInt) {
		// Skipped while finishing so the fragment is not updated during teardown.
		if (orderMapFragment != null && !isFinishing()) {
			orderMapFragment.setOrderInfo(correctingOrder, validInt);
		}
	}

	@Override
	public void setPageDelivery() {//设置页面
		// Has no effect while the list tab is checked.
		if (!rbtnOrderList.isChecked()) {
			rbtnDelivery.setChecked(true);
		}
	}

	@Override
	public void showAddOrder(String actionAddOrder) {
		if (orderListFragment != null) {
			orderListFragment.showAddOrder(actionAddOrder);
		}
	}

	@Override
	public void showAddOrderNormal() {
		if (orderListFragment != null) {
			orderListFragment.showAddOrderNormal();
		}
	}

	@Override
	public void showLoading(boolean b) {
		// The boolean argument is ignored; a loading dialog is always shown.
		showLoadingDialog();
	}

	@Override
	public void showMapEmptyOrder(boolean haveEmptyOrder) {//是否为空
		if (orderMapFragment != null) {
			orderMapFragment.showEmptyPrompt(haveEmptyOrder);
		}
	}

	@Override
	public List<Overlay> showOrderMarker(List<OverlayOptions> markerOptions) {
		if (orderMapFragment != null) {
			return orderMapFragment.showOrderMarker(markerOptions);
		}
		// Returns null when no map fragment exists, so callers get no overlays.
		return null;
	}

	@Override
	public void showNoData(boolean haveNoData) {

	}

	@Override
	public void showNetworkErr(boolean isNetworkErr) {

	}

	@Override
	public void updateDataView(List<Order> orderList) {//列表数据更新
		if (orderListFragment != null) {
			orderListFragment.updateData(orderList);
			LogUtils.e("-=====================orderhomePageAct========updateData=====================");
		}
	}
}
