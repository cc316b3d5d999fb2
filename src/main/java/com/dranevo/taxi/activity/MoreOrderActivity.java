/*
 * Lists shareable orders that the driver can take. getDBData reads order ids from
 * OrderListManager's local store, reorders them and hands index ranges to loadData. loadData asks
 * the server for the details of those ids in pages of ten, appends the returned items to
 * shareOrders and shows them through MoreOrderAdapter. orders, shareOrders and pageOffset are
 * shared by getDBData, loadData, onLoad and onRefresh, and pageOffset is the index in orders where
 * the next page starts. Tapping an item opens a confirmation dialog that can send a take-order
 * request, and broadcasts can refresh the list or the share buttons.
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.share.BaseModelRespBean;
import com.dranevo.api.sdk.model.share.MoreOrderData;
import com.dranevo.api.sdk.model.share.MoreOrdersListBean;
import com.dranevo.api.sdk.model.share.MoreOrdersListResBean;
import com.dranevo.api.sdk.model.share.ShareOrderSdkResBean;
import com.dranevo.api.sdk.model.share.TakeOrderBean;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.map.OrderHomePageActivity;
import com.dranevo.taxi.adapter.MoreOrderAdapter;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;
import com.dranevo.taxi.net.task.DriverLineTask;
import com.dranevo.taxi.util.NotifyDialogUtil;
import com.dranevo.taxi.util.OrderOperateUtil;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.pullListView.PullableListView;
import com.example.mylistview.swipemenu.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多订单
 */
public class MoreOrderActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		PullableListView.OnLoadListener, PullToRefreshLayout.OnRefreshListener{
	
	@BindView(R.id.MyListView)
    MyListView mMyListView;
	@BindView(R.id.nodata)
    LinearLayout nodata;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.lin_ok_share)
    LinearLayout linOkShare;
    @BindView(R.id.lin_cancl_share)
    LinearLayout linCanclShare;

	/**
	 * Local orders after reordering; loadData reads ids from this list by index, so it must be
	 * filled before any loadData call.
	 */
	private List<MoreOrderData> orders;
	/**
	 * Server details for the ids requested so far, in request order; this is the list the adapter
	 * shows.
	 */
	private List<ShareOrderSdkResBean> shareOrders;
	/**
	 * Copy of orders taken in onRefresh, restored if the refresh request fails, together with
	 * savedPageOffset.
	 */
	private List<MoreOrderData> snapshotOrders;
	private MoreOrderAdapter adapter;
	private final static String TAG = MoreOrderActivity.class.getName();
	private Login login;
	private String orderListUrl,createOrderUrl;
	/**
	 * Index in orders of the first id not yet requested; it is set to end after each successful
	 * page.
	 */
	private int pageOffset = 0;
	private int savedPageOffset = 0;
	private final static int PAGE_SIZE = 10;
	private final static int MODE_INIT = 0;
	private final static int MODE_REFRESH = 1;
	private final static int MODE_LOAD_MORE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_more_order);
        ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initData() {
		// Both URLs embed the current driver's uid, and onClick passes them to
		// HelpGetOrderActivity under the key url.
		orderListUrl = Config.getInstance().BASE_WEB_URL+"/order_list?driver_id="+ BaseSDK.getUser(mContext).uid+"&from_more_order=app";
		createOrderUrl = Config.getInstance().BASE_WEB_URL+"/create_order?driver_id="+ BaseSDK.getUser(mContext).uid;
		receiver = new BaseBroadcast(this) {
			@Override
			public void onReceive(Context context, Intent intent) {
				super.onReceive(context, intent);
				String action = intent.getAction();
				if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
					if (!SystemUtil.getNetworkStatus(context)) {
						ToastUtil.showToast(context, getResources().getString(R.string.no_network));
					}
				} else if ("action_get_info".equals(action)){ //获取个人
					updateShareButtons();
				} else if ("action_refresh_orderlist".equals(action)) {
					// onRefresh does not use its argument, so passing null here is fine.
					onRefresh(null);
				}
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction("action_get_info");
		filter.addAction("action_refresh_orderlist");
		registerReceiver(receiver, filter);
	}

	@Override
	protected void initView() {
		orders = new ArrayList<>();
		shareOrders = new ArrayList<>();
		snapshotOrders = new ArrayList<>();
		// login supplies the uid and access token sent with every list request in loadData.
		login = OrderListManager.getInstance(this).getUserMessage2();
		tx_title.setText(getText(R.string.more_order));
		tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
		tx_title.setVisibility(View.VISIBLE);
		top_left_back.setVisibility(View.VISIBLE);
		top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
		mTop_lin.setVisibility(View.VISIBLE);
		top_logo.setVisibility(View.GONE);
		tx_mine.setVisibility(View.GONE);
		tx_more.setVisibility(View.VISIBLE);
		tx_more.setText(getString(R.string.my_share_order));
		tx_more.setTextColor(getResources().getColor(R.color.maincolor));
		tx_more.setTextSize(15);
		mRelativeLayout.setBackgroundResource(com.pelrovik.taxi.R.color.white);
		adapter = new MoreOrderAdapter(this);
		mMyListView.setBackgroundLoadingRelative(android.R.color.transparent);
		mMyListView.hideStateTextView(true);
		mMyListView.setHasMoreData(false);
		mMyListView.setAdapter(adapter);
		mMyListView.setOnItemClickListener(this);
		mMyListView.setIsSwipe(false);
		mMyListView.setOnLoadListener(this);
		pullToRefreshLayout.setOnRefreshListener(this);
		// The share buttons are set before the first load, and the action_get_info broadcast
		// updates them again later.
		updateShareButtons();
		getDBData(MODE_INIT);
	}

	// 更新按钮是否显示
	private void updateShareButtons() {
		// Only order_share equal to 1 shows linOkShare; any other value shows linCanclShare, and a
		// missing detail leaves both as they were.
		DriverDetail detail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
		if (detail != null) {
			if (detail.order_share == 1) {
				linOkShare.setVisibility(View.VISIBLE);
				linCanclShare.setVisibility(View.GONE);
			} else {
				linCanclShare.setVisibility(View.VISIBLE);
				linOkShare.setVisibility(View.GONE);
			}
		}
	}

	/*
	 * 获取更多订单数据
	 */
	public void getDBData(int p_refreshMode){
		try{
			// Each call starts over from the local store: both lists are cleared and paging
			// restarts at index 0, which is why onRefresh snapshots the old state first.
			orders.clear();
			shareOrders.clear();
			pageOffset = 0;
			List<MoreOrderData> temp =  OrderListManager.getInstance(MoreOrderActivity.this).getMoreOrders();
			if(temp != null && temp.size() > 0){
				nodata.setVisibility(View.GONE);
				List<MoreOrderData> staleOrders = new ArrayList<MoreOrderData>();
				for(MoreOrderData od:temp){
					// 预约时间已过去3小时以上的订单排到最后
					if((System.currentTimeMillis()-od.getAppointTime())*1.0/(1000*3600)>3.0){
						staleOrders.add(od);
					}else{
						orders.add(od);
					}
				}
				if(staleOrders.size() > 0){
					// Stale orders are appended after all current ones, in the reverse of their
					// stored order.
					for(int i = staleOrders.size()-1;i>=0;i--){
						orders.add(staleOrders.get(i));
					}
				}
				// With more than ten orders, the first request covers indices 0 to 9 and isLoadAll
				// is true, so loadData may chain further pages; otherwise one request covers every
				// order.
				if(orders.size() > PAGE_SIZE){
					loadData(0, PAGE_SIZE,true,p_refreshMode);
				}else{
					loadData(0, orders.size(),false,p_refreshMode);
				}
			}else{
				// With no local orders, the adapter gets the empty list and the empty view is
				// shown with pulling disabled.
				adapter.setData(shareOrders);
				pullToRefreshLayout.refreshFinish(0);
				setNoData();
			}
		}catch(Exception e){
			// Any exception while reading or sorting ends the load as a failure, with an empty
			// list and the empty view.
			shareOrders.clear();
			adapter.setData(shareOrders);
			pullToRefreshLayout.refreshFinish(1);
			setNoData();
		}
	}

	/*
	 * 加载更多订单
	 */
	public void loadData(final int begin, final int end,final boolean isLoadAll,final int p_refreshMode) {
		if (orders == null || orders.size() == 0) {
			return;
		}
		// Only the first request of an initial load shows the dialog; chained requests keep it
		// open and the final one dismisses it.
		if (begin == 0 && p_refreshMode == MODE_INIT) {
			showLoadingDialog();
		}
		MoreOrdersListBean bean = new MoreOrdersListBean();
		bean.setDriver_id(login.uid);
		bean.setAccess_token(login.access_token);
		final List<String> orderIds = new ArrayList<>();
		// end is exclusive: ids from index begin up to end minus one are sent.
		for (int i = begin; i < end; i++) {
			orderIds.add(orders.get(i).getOrder_id());
		}
		bean.setOrder_ids(orderIds);
		addDisposable(RetrofitClient.getInstance().getApiService().getMoreOrdersList(bean)
				.compose(RxSchedulersHelper.io_main())
				.subscribeWith(new BaseObserver<MoreOrdersListResBean>(this) {
					/**
					 * 请求成功
					 *
					 * @param response
					 */
					@Override
					public void onNext(MoreOrdersListResBean response) {
						// Status 0 means the page succeeded, so pageOffset moves to end even when
						// no details come back.
						if (response.getStatus() == 0) {
							pageOffset = end;
							if (response.getResult() != null && response.getResult().size() > 0) {
								// Each requested id without a matching result is marked through
								// updateMoreOrderStatus; if the result is empty, every id of the
								// page is marked.
								for (String orderId : orderIds) {
									boolean has = false;
									for (ShareOrderSdkResBean order : response.getResult()) {
										if (orderId.equals(order.getOrder_id())) {
											has = true;
										}
									}
									if(!has){
										OrderListManager.getInstance(MoreOrderActivity.this).updateMoreOrderStatus(orderId);
									}
								}
								shareOrders.addAll(response.getResult());
							}else {
								for (String orderId : orderIds) {
									OrderListManager.getInstance(MoreOrderActivity.this).updateMoreOrderStatus(orderId);
								}
							}

							pullToRefreshLayout.setIsProhibitPull(false);
							if (p_refreshMode == MODE_LOAD_MORE) {
								adapter.setData(shareOrders);
								setCanLoadMore();
							}else{
								// For init and refresh, pages keep chaining until at least ten
								// items are collected or the local ids run out. With 25 orders,
								// page 0 to 10 returns 4 items, so 10 to 20 is requested. If the
								// total is then 7, 25 is not above 30, so the last call covers 20
								// to 25 with isLoadAll false and the chain ends.
								if(isLoadAll && shareOrders.size() < PAGE_SIZE){
									if(orders.size() > (pageOffset+PAGE_SIZE)){
										loadData(pageOffset, pageOffset+PAGE_SIZE,true,p_refreshMode);
									}else{
										loadData(pageOffset, orders.size(), false,p_refreshMode);
									}
								}else{
									disLoadingDialog();
									pullToRefreshLayout.refreshFinish(0);
									adapter.setData(shareOrders);
									setCanLoadMore();
									// The empty view appears only if no page in the whole chain
									// returned any item.
									if (adapter.getCount() == 0) {
										setNoData();
									}
								}
							}
						} else {

							disLoadingDialog();
							// On a failed status, load-more keeps the footer on so the user can
							// try again. Refresh restores the snapshot from onRefresh, so the list
							// shown before the refresh stays. Init disables pulling.
							if (p_refreshMode == MODE_LOAD_MORE) {
								mMyListView.setHasMoreData(true);
							} else if (p_refreshMode == MODE_REFRESH) {
								pageOffset = savedPageOffset;
								orders.clear();
								orders.addAll(snapshotOrders);
								shareOrders.clear();
								shareOrders.addAll(adapter.getAllData());
								pullToRefreshLayout.refreshFinish(1);
							} else {
								pullToRefreshLayout.setIsProhibitPull(true);
							}
						}
					}

					/**
					 * 请求失败
					 * @param code
					 * @param msg
					 */
					@Override
					protected void onError(int code,String msg) {
						// Request errors finish the refresh and hide the footer in every mode;
						// refresh also restores its snapshot and init disables pulling.
						pullToRefreshLayout.refreshFinish(1);
						disLoadingDialog();
						mMyListView.setHasMoreData(false); //隐藏底部状态view
						mMyListView.hideStateTextView(true); //隐藏底部显示字符view
						if (p_refreshMode == MODE_REFRESH) {
							pageOffset = savedPageOffset;
							orders.clear();
							orders.addAll(snapshotOrders);
							shareOrders.clear();
							shareOrders.addAll(adapter.getAllData());
						} else if (p_refreshMode == MODE_INIT) { //其他错误,禁止刷新
							pullToRefreshLayout.setIsProhibitPull(true);
						}
					}
				})
		);
	}

	@Override
	@OnClick({R.id.top_left_layout, R.id.toSetOrder,R.id.top_right})
	public void onClick(View view) {
		// Both web pages get the same bundle shape; only the url value differs.
		Bundle bundle = new Bundle();
		switch (view.getId()) {
			case R.id.top_left_layout:
				onBackPressed();
				break;
			case R.id.top_right:
				bundle.putString("url", orderListUrl);
				startActivity(HelpGetOrderActivity.class,bundle);
				break;
			case R.id.toSetOrder:
				bundle.putString("url", createOrderUrl);
				startActivity(HelpGetOrderActivity.class, bundle);
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		//抢单提示
		NotifyDialogUtil.OrderPushNotify(BaseApplication.getmInstance().getBaseAppContext(),
				adapter.getItem(position),
				true,
				new NotifyDialogUtil.OnAction() {

					@Override
					public void onOk() {
						// The item is read again by position inside onOk, after the dialog's
						// confirmation.
						final ShareOrderSdkResBean shareOrder = adapter.getItem(position);
						String driver_id = BaseSDK.getUser(mContext).uid;
						String line_id = shareOrder.getLine_id();
						String order_id = shareOrder.getOrder_id();
						String passenger_id = shareOrder.getPassenger_id();
						TakeOrderBean takeOrderBean = new TakeOrderBean(MoreOrderActivity.this);
						takeOrderBean.setDriver_id(driver_id);
						takeOrderBean.setLine_id(line_id);
						takeOrderBean.setOrder_id(order_id);
						takeOrderBean.setPassenger_id(passenger_id);
						addDisposable(RetrofitClient.getInstance().getApiService().takeOrder(takeOrderBean)
								.compose(RxSchedulersHelper.io_main())
								.subscribeWith(new BaseObserver<BaseModelRespBean>(MoreOrderActivity.this, true) {
									@Override
									protected void onError(int code,String msg) {

									}

									@Override
									public void onNext(BaseModelRespBean response) {
										// Status 0 takes the order: the entry is marked locally
										// and removed from the list, OrderHomePageActivity opens
										// and DriverLineTask starts.
										if (response.getStatus() == 0) {
											Toast.makeText(mContext, getString(R.string.take_order_success), Toast.LENGTH_SHORT).show();
											OrderListManager.getInstance(MoreOrderActivity.this).updateMoreOrderStatus(adapter.getItem(position).getOrder_id());
											adapter.reMoveItem(position);
											Intent intent = new Intent(mContext, OrderHomePageActivity.class);
											mContext.startActivity(intent);
											new DriverLineTask(mContext).start();
										} else if (response.getStatus() == -101) {
											ToastUtil.showToast(mContext, getString(R.string.take_order_fail_order_cancel));
											OrderListManager.getInstance(MoreOrderActivity.this).updateMoreOrderStatus(adapter.getItem(position).getOrder_id());
											adapter.reMoveItem(position);
										} else if (response.getStatus() == -202) {
											ToastUtil.showToast(mContext, getString(R.string.take_order_fail_order_robbed));
											OrderListManager.getInstance(MoreOrderActivity.this).updateMoreOrderStatus(adapter.getItem(position).getOrder_id());
											adapter.reMoveItem(position);
										} else if (response.getStatus() == -2) {
											// For -2, a driverPriceUnit of 1 shows only a toast;
											// otherwise createUserArrears offers recharge-later
											// and recharge-now choices.
											if (1 == BaseApplication.getmInstance().driverPriceUnit) {
												ToastUtil.showToast(mContext, getString(R.string.dispatch_is_over_limit));
											} else {
												OrderOperateUtil.createUserArrears(mContext,
														getString(R.string.dispatch_is_over_limit),
														getString(R.string.recharge_later),
														getString(R.string.recharge_now));
											}
										} else {
											// Any other status shows the server's message, or a
											// generic failure text when that message is empty.
											if (!TextUtils.isEmpty(response.getMessage())) {
												ToastUtil.showToast(mContext, response.getMessage());
											} else {
												ToastUtil.showToast(mContext, getString(R.string.take_order_fail));
											}
										}
									}
								}));
					}

					@Override
					public void onCancel() {
					}
				});
	}

	@Override
	public void onLoad(PullableListView pullableListView) {
		// The next page is ten ids from pageOffset, or up to the end of orders; with 25 orders and
		// pageOffset 20, it requests indices 20 to 24.
		if(orders.size()>(pageOffset+PAGE_SIZE)){
        	loadData(pageOffset,pageOffset+PAGE_SIZE,false,MODE_LOAD_MORE);
        }else{
        	loadData(pageOffset,orders.size(),false,MODE_LOAD_MORE);
        }
	}

	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		// The current state is copied before getDBData clears it, so a failed refresh in loadData
		// can put it back.
		savedPageOffset = pageOffset;
		snapshotOrders.clear();
		snapshotOrders.addAll(orders);
        getDBData(MODE_REFRESH);
	}

	 //设置是否可以加载更多
	public void setCanLoadMore() {
		// More data remains while some local ids lie beyond pageOffset.
		if (orders.size() > pageOffset) {
			mMyListView.setHasMoreData(true);
		} else {
			mMyListView.setHasMoreData(false);
			mMyListView.hideStateTextView(true);
		}
	}

	public void setNoData(){
		nodata.setVisibility(View.VISIBLE);
		// Pulling is disabled together with the empty view, so the list is reloaded through the
		// refresh broadcast rather than a pull gesture.
		pullToRefreshLayout.setIsProhibitPull(true);
	}
}
