/*
 * Shows the driver a list of extra orders to add to the current dispatch, and submits the one the
 * driver picks. Orders are fetched in up to four rounds by loadOrdersByRound, which calls itself
 * for the next round until at least five orders are listed or round 4 is reached. Each round sends
 * the IDs already listed so they are not returned again, sorts the results by distance, and drops
 * orders that do not fit the free seats or package boxes that getRemainCountOnCar works out from
 * locally stored orders. addOrder repeats that capacity check before posting the chosen order.
 * When a time limit is passed in, a 10-second timer shows a dialog that closes the screen once the
 * deadline has passed, and dispatchTouchEvent freezes list scrolling while the adapter reports a
 * row being swiped.
 */
package com.dranevo.taxi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.AddOrdersBuild;
import com.dranevo.api.sdk.model.driver.ToTakeOrderBuild;
import com.dranevo.api.sdk.model.driver.order.AddOrders;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.returns.ToTakeOrderList;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.map.OrderHomePageActivity;
import com.dranevo.taxi.adapter.AddOrderListAdapter;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.baselib.view.xrecycerview.CustomFooterViewCallBack;
import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.utils.NetworkLoadingUtils;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.view.CustomLoadingMoreFooter;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.ToOrderUtil;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.dranevo.taxi.view.widget.OrderListLeftSileRelativeLayout;
import com.example.Util.ClickFilter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddOrderListActivity extends BaseActivity implements AddOrderListAdapter.AddOrderCallback {

    /**
     * Intent extra keys: the deadline string for adding orders, and whether the top-right task
     * hall button is shown.
     */
    public static final String TIME_LIMIT_KEY = "time_limit_key";
    public static final String IS_HOME_KEY = "is_home";

    @BindView(com.lh.base.R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.XRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    private AddOrderListAdapter adapter;
    /**
     * Deadline string from the intent, expected in yyyy-MM-dd HH:mm:ss form by the timeout check;
     * when it is empty no prompt or timer is started.
     */
    private String timeLimit;
    private boolean isHome;
    /**
     * Request built on the first addOrder call and reused; later calls only replace its orders
     * list.
     */
    private AddOrdersBuild addOrdersBuild;
    private CustomLoadingMoreFooter loadMoreFooter;

    /**
     * IDs of orders already put in the list during the current load sequence, sent as
     * except_orders so later rounds skip them; pull-to-refresh and the refresh icon clear it
     * before restarting at round 1.
     */
    private List<String> exceptOrderIds;
    /**
     * Request reused across rounds, with only round and except_orders changed per call.
     */
    private ToTakeOrderBuild takeOrderBuild;
    /**
     * Last round (1 to 4) whose response reached onNext; load-more continues from the round after
     * it.
     */
    private int currentRound;
    /**
     * Handle of the deadline polling timer, kept so cancelTimeoutTimer can stop it; null when no
     * timer runs.
     */
    private Disposable timeoutDisposable;
    private NetworkLoadingUtils loadingUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate already runs with
        // the views in place.
        setContentView(R.layout.activity_add_order_list);
        super.onCreate(savedInstanceState);
        tx_title.setText(getString(R.string.add_order_title));
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);

        timeLimit = getIntent().getStringExtra(TIME_LIMIT_KEY);
        isHome = getIntent().getBooleanExtra(IS_HOME_KEY,false);
        // The task hall text on the top-right control is only shown when the caller marks this as
        // opened from home; otherwise the control is hidden.
        if(isHome){
            tx_more.setText(getString(R.string.task_hall));
            tx_more.setTextColor(Color.WHITE);
        }else {
            tx_more.setVisibility(View.GONE);
        }
        // With a deadline, the prompt shows it reduced to HH:mm and the periodic timeout check
        // starts.
        if(!StringUtils.isEmpty(timeLimit)){
            tvPrompt.setVisibility(View.VISIBLE);
            tvPrompt.setText(getString(R.string.add_order_time_limit, TimeUtil.changeTimeFormat(timeLimit, "HH:mm")));
            startTimeoutCheck();
        }

        exceptOrderIds = new ArrayList<>();
        loadingUtils = new NetworkLoadingUtils(this);
        // Retry from the network error or no-data view restarts at round 1 with the loading dialog
        // and no success toast.
        loadingUtils.setReloadCallback(new NetworkLoadingUtils.ReloadCallback() {
            @Override
            public void reload() {
                loadOrdersByRound(1,true,false);
            }
        });
        adapter = new AddOrderListAdapter(this);
        adapter.setmAddOrderCallback(this);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mXRecyclerView.setAdapter(adapter);

        loadMoreFooter = new CustomLoadingMoreFooter(this);
        // Footer state follows the list callbacks: 0 while loading more, 1 when a load finishes, 2
        // when there is no more data.
        mXRecyclerView.setFootView(loadMoreFooter, new CustomFooterViewCallBack() {
            @Override
            public void onLoadMoreComplete(View view) {
                if(loadMoreFooter != null){
                    loadMoreFooter.setState(1);
                }
            }

            @Override
            public void onSetNoMore(View view, boolean noMore) {
                if(loadMoreFooter != null){
                    loadMoreFooter.setState(noMore ? 2 : 1);
                }
            }

            @Override
            public void onLoadingMore(View yourFooterView) {
                if(loadMoreFooter != null){
                    loadMoreFooter.setState(0);
                }
            }
        });
        loadMoreFooter.setFootViewText(getString(com.pelrovik.taxi.R.string.listview_loading),getString(R.string.add_order_on_data));
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the round after the last one answered, and stops at 4; for
                // example, after round 2 it requests round 3, after round 4 it only marks the list
                // as complete.
                if(currentRound < 4){
                    ivRefresh.setVisibility(View.GONE);
                    loadOrdersByRound(currentRound + 1,false,false);
                }else {
                    mXRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh clears the no-more flag and the exclusion list, then reloads
                // from round 1 without a dialog but with a success toast.
                ivRefresh.setVisibility(View.GONE);
                mXRecyclerView.setNoMore(false);
                exceptOrderIds.clear();
                loadOrdersByRound(1,false,true);
            }
        });

        // Initial load starts at round 1 behind a cancellable loading dialog.
        loadOrdersByRound(1,true,false);
    }

    @Override
    protected void initView() {
    }

    /**
     * Every way of leaving the screen goes through here, so the timer is stopped, the closure is
     * spoken and shown, and the broadcast is sent after finish().
     */
    private void closeOrderList(){
        cancelTimeoutTimer();
        BaiduTTSUtil.playRemoveEqual(getString(R.string.open_select_order_close));
        ToastUtil.showToast(mContext,getString(R.string.open_select_order_close));
        finish();
        sendBroadcast(new Intent("action_notify_adapter_bbx"));
    }

    private void cancelTimeoutTimer(){
        // Disposing and nulling the handle makes repeated calls harmless.
        if(timeoutDisposable != null){
            timeoutDisposable.dispose();
            timeoutDisposable = null;
        }
    }

    /**
     * Loads one round of candidate orders and, through the response handler, may chain to later
     * rounds; isCanCancel controls the loading dialog and isShowSuccessToast the toast shown when
     * loading stops.
     */
    private void loadOrdersByRound(int round, boolean isCanCancel, boolean isShowSuccessToast){
        // The request is built once, from the stored user, dispatch id and line id; without a line
        // id the driver is told by voice and toast and nothing is requested.
        if(takeOrderBuild == null){
            String lineId = BaseSDK.getLineId(this);
            if (TextUtils.isEmpty(lineId)) {
                BaiduTTSUtil.play(AddOrderListActivity.this,getString(R.string.line_id_is_null));
                ToastUtil.showToast(AddOrderListActivity.this, getString(R.string.line_id_is_null));
                return;
            }

            takeOrderBuild = new ToTakeOrderBuild(AddOrderListActivity.this);
            Login user = BaseSDK.getUser(AddOrderListActivity.this);
            takeOrderBuild.access_token = user.access_token;
            takeOrderBuild.uid = user.uid;
            takeOrderBuild.dispatched_id = SharedPreUtil.getStringValue(AddOrderListActivity.this, "dispatch_id_bbx", "");
            takeOrderBuild.line_id = lineId;
            // Up to 100 orders are asked for per round.
            takeOrderBuild.limit = 100;
        }

        takeOrderBuild.round = round;
        // The same list object is assigned, so IDs added after this call are seen by the next
        // round's request.
        takeOrderBuild.except_orders = exceptOrderIds;
        if(isCanCancel){
            showLoadingDialog();
        }
        RetrofitEncryptClient.getInstance().getApiService()
                .getAddOrder(takeOrderBuild)
                .compose(RxSchedulersHelper.<ToTakeOrderList>io_main())
                .subscribeWith(new BaseObserver<ToTakeOrderList>(this,false) {
                    @Override
                    protected void onError(int status, String message) {
                        disLoadingDialog();
                        mXRecyclerView.loadMoreComplete();
                        mXRecyclerView.refreshComplete();

                        // A failed first round clears the old list; failed later rounds keep what
                        // was already loaded.
                        if(round == 1){
                            adapter.removeAllData();
                        }
                        ivRefresh.setVisibility(View.VISIBLE);
                        // An empty list shows the network error view; a non-empty list under five
                        // items is marked as having no more to load.
                        if(adapter.getItemCount() == 0){
                            loadingUtils.showNetwrokErr();
                        }else {
                            if(adapter.getItemCount() < 5){
                                mXRecyclerView.setNoMore(true);
                            }
                            loadingUtils.complete();
                            if(isShowSuccessToast){
                                ToastUtil.showToast(mContext,getString(R.string.add_order_list_refresh_success));
                            }
                        }
                    }

                    @Override
                    public void onNext(ToTakeOrderList toOrderList) {
                        // Round 1 replaces the list, later rounds append to it.
                        if(round == 1){
                            adapter.removeAllData();
                        }
                        currentRound = round;

                        if (toOrderList != null && toOrderList.status == 0) {
                            if(toOrderList.list == null || toOrderList.list.isEmpty()){
                                // An empty round does not end the search: the next round is
                                // requested with the same flags, and only an empty round 4
                                // finishes loading, showing either the no-more footer or the
                                // no-data view.
                                if(round < 4){
                                    loadOrdersByRound(round + 1,isCanCancel,isShowSuccessToast);
                                    return;
                                }else {
                                    mXRecyclerView.loadMoreComplete();
                                    mXRecyclerView.refreshComplete();
                                    ivRefresh.setVisibility(View.VISIBLE);
                                    disLoadingDialog();

                                    loadingUtils.complete();
                                    if(isShowSuccessToast){
                                        ToastUtil.showToast(mContext,getString(R.string.add_order_list_refresh_success));
                                    }
                                    if (adapter.getItemCount() > 0) {
                                        mXRecyclerView.setNoMore(true);
                                    }else {
                                        loadingUtils.showNoData(getString(R.string.add_order_on_data));
                                    }
                                    return;
                                }
                            }

                            // Converted orders that come out empty are handled exactly like an
                            // empty response list.
                            List<Order> addList = ToOrderUtil.toOrderList(toOrderList.list);
                            if(addList == null || addList.size() == 0){
                                if(round < 4){
                                    loadOrdersByRound(round + 1,isCanCancel,isShowSuccessToast);
                                    return;
                                }else {
                                    mXRecyclerView.loadMoreComplete();
                                    mXRecyclerView.refreshComplete();
                                    ivRefresh.setVisibility(View.VISIBLE);
                                    disLoadingDialog();

                                    loadingUtils.complete();
                                    if(isShowSuccessToast){
                                        ToastUtil.showToast(mContext,getString(R.string.add_order_list_refresh_success));
                                    }
                                    if (adapter.getItemCount() > 0) {
                                        mXRecyclerView.setNoMore(true);
                                    }else {
                                        loadingUtils.showNoData(getString(R.string.add_order_on_data));
                                    }
                                    return;
                                }
                            }

                            // Sorts nearest first: distances 1.5 and 3.2 give a difference of
                            // -1.7, so the 1.5 order comes first; equal distances compare as 0.
                            Collections.sort(addList, new Comparator() {
                                @Override
                                public int compare(Object o1, Object o2) {
                                    Order order1 = (Order) o1;
                                    Order order2 = (Order) o2;
                                    final double diff = order1.distance - order2.distance;
                                    if (diff > 0) {
                                        return 1;
                                    } else if (diff < 0) {
                                        return -1;
                                    }
                                    return 0;
                                }
                            });

                            //空座
                            int emptySeat = getRemainCountOnCar(0);
                            //空邮包箱
                            int emptyBox = getRemainCountOnCar(2);
                            // Keeps only type 2 orders that fit the free package boxes and type 0
                            // orders that fit the free seats; other types are dropped. Each order
                            // is checked alone against the same free count, which is not reduced
                            // as orders are kept, so with 2 free seats two orders of 2 passengers
                            // both stay. For example, a type 0 order with count 3 is dropped,
                            // while one with count 2 is kept and its ID recorded.
                            List<Order> filterList = new ArrayList<>();
                            for (Order order : addList){
                                if(order.order_type == 2){
                                    if(emptyBox > 0){
                                        //空邮包箱大于订单预约数
                                        if(order.locations.count <= emptyBox){
                                            filterList.add(order);
                                            exceptOrderIds.add(order.order_id);
                                        }
                                    }
                                }else if(order.order_type == 0){
                                    if(emptySeat > 0){
                                        //空座>预约单数
                                        if(order.locations.count <= emptySeat){
                                            filterList.add(order);
                                            exceptOrderIds.add(order.order_id);
                                        }
                                    }
                                }
                            }

                            adapter.addData(filterList);

                            // Keeps chaining while fewer than five orders are listed: if round 1
                            // yields 3, round 2 is requested, and so on until five are listed or
                            // round 4 has answered.
                            if (round < 4 && adapter.getItemCount() < 5) {
                                loadOrdersByRound(round + 1,isCanCancel,isShowSuccessToast);
                            }else {
                                mXRecyclerView.loadMoreComplete();
                                mXRecyclerView.refreshComplete();
                                ivRefresh.setVisibility(View.VISIBLE);
                                disLoadingDialog();

                                loadingUtils.complete();
                                if(isShowSuccessToast){
                                    ToastUtil.showToast(mContext,getString(R.string.add_order_list_refresh_success));
                                }
                                // After round 4 the footer shows no more only when this round
                                // added nothing, and an empty list shows the no-data view.
                                if(round == 4){
                                    if(filterList.size() == 0){
                                        mXRecyclerView.setNoMore(true);
                                    }
                                    if(adapter.getItemCount() == 0){
                                        loadingUtils.showNoData(getString(R.string.add_order_on_data));
                                    }
                                }
                            }
                        } else {
                            // A null response or a non-zero status ends loading with what is
                            // already listed.
                            mXRecyclerView.loadMoreComplete();
                            mXRecyclerView.refreshComplete();
                            disLoadingDialog();

                            loadingUtils.complete();
                            ivRefresh.setVisibility(View.VISIBLE);
                            if(isShowSuccessToast){
                                ToastUtil.showToast(mContext,getString(R.string.add_order_list_refresh_success));
                            }
                            if (adapter.getItemCount() == 0) {
                                loadingUtils.showNoData(getString(R.string.add_order_on_data));
                            }else {
                                mXRecyclerView.setNoMore(true);
                            }
                        }
                    }
                });
    }

    /**
     * Polls the deadline every 10 seconds, starting 10 seconds after subscription, on the main
     * thread; any earlier timer is cancelled first so only one runs.
     */
    private void startTimeoutCheck() {
        cancelTimeoutTimer();
        Observable.interval(10, 10, TimeUnit.SECONDS)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept for cancelTimeoutTimer and also handed to the
                        // base class through addDisposable.
                        timeoutDisposable = d;
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // A positive result from TimeUtil.beforeTime1 for the deadline against the
                        // current time is treated as the deadline having passed.
                        long diff = TimeUtil.beforeTime1("yyyy-MM-dd HH:mm:ss", timeLimit, TimeUtil.getTime());
                        if (diff > 0) {
                            // The timer is stopped before the dialog is built, so the timeout
                            // dialog is raised once; confirming it closes the screen.
                            cancelTimeoutTimer();

                            MyAlertDailog alertDailog = new MyAlertDailog(mContext);
                            alertDailog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                                @Override
                                public void onClickSingle() {
                                    closeOrderList();
                                }
                            });
                            alertDailog.setContent(getString(R.string.add_order_list_timeout));
                            alertDailog.setSingle(getString(R.string.order_awarder_know));
                            // The dialog is not shown on an activity that is already finishing.
                            if(!isFinishing()){
                                alertDailog.show();
                            }
                        }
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
     * Created on the first price response and reused, so repeated responses do not stack dialogs.
     */
    private MyAlertDailog priceAlertDialog;

    @Override
    public void addOrder(final Order order) {
        if (order == null) {
            return;
        }

        ArrayList<AddOrders> list = new ArrayList<>();
        // One entry is sent per request, with the order's location count as the quantity, or 1
        // when it has no locations.
        AddOrders info = new AddOrders(order.getOrder_id(), order.getOrder_type(), order.getLocations() != null ? order.getLocations().getCount() : 1);
        list.add(info);

        // Capacity is checked again before sending: type 2 orders against free package boxes,
        // every other type against free seats. With 1 free seat, an order of 2 is refused, removed
        // from the list and no request is made.
        if(order.getOrder_type() == 2){
            //邮包箱
            int vacCount = getRemainCountOnCar(2);
            if(vacCount < info.count){
                ToastUtil.showToast(mContext,getString(R.string.take_goods_over_count));
                BaiduTTSUtil.play(getString(R.string.take_goods_over_count));
                adapter.removeData(order);
                return;
            }
        }else {
            //空座
            int vacCount = getRemainCountOnCar(0);
            if(vacCount < info.count){
                ToastUtil.showToast(mContext,getString(R.string.take_orders_over_count));
                BaiduTTSUtil.play(getString(R.string.take_orders_over_count));
                adapter.removeData(order);
                return;
            }
        }

        // User, dispatch id, line id and location are read on the first add and kept for later
        // adds.
        if(addOrdersBuild == null){
            addOrdersBuild = new AddOrdersBuild(mContext);

            Login user = BaseSDK.getUser(mContext);
            addOrdersBuild.access_token = user.access_token;
            addOrdersBuild.uid = user.uid;
            addOrdersBuild.dispatched_id = SharedPreUtil.getStringValue(mContext,"dispatch_id_bbx","");
            addOrdersBuild.line_id = BaseSDK.getLineId(mContext);
            addOrdersBuild.location = BaseSDK.getLocationBD(mContext);
        }

        addOrdersBuild.orders = list;

        RetrofitEncryptClient.getInstance().getApiService()
                .addOrder(addOrdersBuild)
                .compose(RxSchedulersHelper.<BaseResponse>io_main())
                .subscribeWith(new BaseObserver<BaseResponse>(mContext,true) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Every response removes the order from the list: status 0 confirms
                        // success, -10156 shows the price dialog, -10166 shows and speaks the
                        // server message, and any other status does so only when a message is
                        // present.
                        if (baseResponse != null && baseResponse.getStatus() == 0) {
                            adapter.removeData(order);
                            ToastUtil.showToast(mContext, getString(R.string.add_order_success));
                            BaiduTTSUtil.play(getString(R.string.add_order_success));
                        } else if (baseResponse != null && baseResponse.getStatus() == -10156){
                            adapter.removeData(order);
                            if (priceAlertDialog == null) {
                                priceAlertDialog = new MyAlertDailog(mContext);
                                priceAlertDialog.setContent(getString(R.string.add_order_price_to_more));
                                priceAlertDialog.setSingle(getString(R.string.alert_know));
                            }
                            if (!priceAlertDialog.isShowing() && !isFinishing()) {
                                priceAlertDialog.show();
                            }
                        }else if (baseResponse != null && baseResponse.getStatus() == -10166){
                            adapter.removeData(order);
                            ToastUtil.showToast(mContext, StringUtils.parseEmpty(baseResponse.getMessage()));
                            BaiduTTSUtil.play(StringUtils.parseEmpty(baseResponse.getMessage()));
                        }else {
                            adapter.removeData(order);
                            if (baseResponse != null && !StringUtils.isEmpty(baseResponse.getMessage())) {
                                ToastUtil.showToast(mContext, baseResponse.getMessage());
                                BaiduTTSUtil.play(baseResponse.getMessage());
                            }
                        }
                        // Once the last order is gone the no-data view replaces the list.
                        if (adapter.getItemCount() == 0) {
                            loadingUtils.showNoData(getString(R.string.add_order_on_data));
                        }
                    }

                    @Override
                    protected void onError(int status, String message) {
                        // A failed request only redraws the list; the order stays.
                        adapter.notifyDataSetChanged();
                    }

                });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeOrderList();
    }

    @OnClick({R.id.top_left_layout,R.id.top_right,R.id.iv_refresh})
    @Override
    public void onClick(View v) {
        // Clicks for which ClickFilter.filter() returns false are ignored.
        if(!ClickFilter.filter()) {
            return;
        }
        switch (v.getId()){
            // Refresh icon: same restart as pull-to-refresh, but behind the loading dialog.
            case R.id.iv_refresh:
                mXRecyclerView.setNoMore(false);
                exceptOrderIds.clear();
                loadOrdersByRound(1,true,true);
                break;
            case R.id.top_right:
                // Task hall: finishes InCityTakeOrderActivity if it is running, opens
                // OrderHomePageActivity, then closes this list.
                if(SystemUtil.isActRunning(AddOrderListActivity.this,InCityTakeOrderActivity.class.getName())){
                    AppAcitvityManager.finishActivity(InCityTakeOrderActivity.class);
                }
                startActivity(OrderHomePageActivity.class);
                closeOrderList();
                break;
            case R.id.top_left_layout:
                closeOrderList();
                break;
            default:
                break;
        }
    }

    /**
     * Row currently being swiped, set by the adapter through onTouchView and cleared when the
     * gesture ends.
     */
    private OrderListLeftSileRelativeLayout swipingLayout;
    /**
     * X position where the gesture started and where the last move was handled, used to pass only
     * the new movement to the row.
     */
    private float downX,lastX;
    /**
     * 处理分发事件
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 禁止滑动的时候listview滑动,否则使用当前的listview滑动来判断是否为滑动事件
        if (swipingLayout != null) {
            // Freezing is decided anew on every event, so the list stays still for the whole time
            // a swiping row is set.
            mXRecyclerView.setLayoutFrozen(true);
        } else {
            mXRecyclerView.setLayoutFrozen(false);
        }
        // 获得当前的事件的x坐标
        final float x = ev.getX();
        // 当前事件的类型
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                lastX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only movement to the right of the starting point reaches the row, as the change
                // since the last move: from 100 to 130 passes 30.
                if (swipingLayout != null && x > downX) {
                    swipingLayout.setActionMoving((int)(x - lastX));
                    lastX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swipingLayout != null) {
                    swipingLayout.setActionUp();
                }
                // 解散冻结的listview
                mXRecyclerView.setLayoutFrozen(false);
                swipingLayout = null;
                break;
            default:
                // Any other action, such as cancel, puts the row back and drops it.
                if (swipingLayout != null) {
                    swipingLayout.reset();
                }
                swipingLayout = null;
                break;
        }
        // The event is always passed on, so the list and its rows still receive it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onTouchView(OrderListLeftSileRelativeLayout swipingLayout) {
        this.swipingLayout = swipingLayout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(loadMoreFooter != null){
            // Releases the footer created in onCreate.
            loadMoreFooter.destroy();
        }
    }

    //获取在车人数
    public int getCountOnCar(int orderStatus) {
        // Returns how much of the vehicle is taken for one kind, based on the stored orders on the
        // current line and dispatch. Argument 2 sums the counts of type 2 orders; 1 or 5 returns
        // the whole sha_max_user value as soon as one type 1 order exists, else 0; any other value
        // sums the counts of type 0, 3, 333 and 4 orders whose status is at least STATUS_ASSIGN
        // and below STATUS_OFFCAR.
        String dispatch_id = SharedPreUtil.getStringValue(mContext, "dispatch_id_bbx", "");
        String max_user = SharedPreUtil.getStringValue(mContext, "sha_max_user", "4");
        String lineId = BaseSDK.getLineId(mContext);

        List<Order> works = OrderListManager.getInstance(mContext).getOrdersTS();
        int max = 0;
        if (orderStatus == 2) {
            for (int i = 0; i < works.size(); i++) {
                Order cityRideWork = works.get(i);
                if (cityRideWork != null && !TextUtils.isEmpty(cityRideWork.line_id) && cityRideWork.line_id.equals(lineId) && cityRideWork.order_type == 2 && cityRideWork.dispatched_id != null && cityRideWork.dispatched_id.equals(dispatch_id)) {
                    max = max + cityRideWork.locations.count;
                }
            }
        } else if ((orderStatus == 1) || (orderStatus == 5)){
            for (int i = 0; i < works.size(); i++) {
                Order cityRideWork = works.get(i);
                if (cityRideWork != null && !TextUtils.isEmpty(cityRideWork.line_id) && cityRideWork.line_id.equals(lineId) && cityRideWork.order_type == 1 && cityRideWork.dispatched_id != null && cityRideWork.dispatched_id.equals(dispatch_id)) {
                    // One type 1 order is enough to count the vehicle as full, so the loop stops
                    // at the first match.
                    max = Integer.parseInt(max_user);
                    break;
                }
            }
        } else {
            for (int i = 0; i < works.size(); i++) {
                Order cityRideWork = works.get(i);
                if (cityRideWork != null && !TextUtils.isEmpty(cityRideWork.line_id) && cityRideWork.line_id.equals(lineId) && cityRideWork.order_status < Order.STATUS_OFFCAR && cityRideWork.order_status >= Order.STATUS_ASSIGN) {
                    if (cityRideWork.order_type == 0
                            || cityRideWork.order_type == 3
                            || cityRideWork.order_type == 333
                            ||cityRideWork.order_type == 4)
                        if (cityRideWork.dispatched_id != null && cityRideWork.dispatched_id.equals(dispatch_id)) {
                            max = max + cityRideWork.locations.count;
                        }
                }
            }
        }
        return max;
    }

    /**
     * Free capacity is the configured maximum minus what getCountOnCar reports: seats from
     * sha_max_user (default 4), or boxes from sha_max_package (default 2) for type 2. With 4 seats
     * and orders of 2 and 1 passengers on board, 1 seat is left. Both stored values must be
     * integer strings for parseInt.
     */
    public int getRemainCountOnCar(int order_type) {
        String max_user = SharedPreUtil.getStringValue(mContext, "sha_max_user", "4");
        String max_package = SharedPreUtil.getStringValue(mContext, "sha_max_package", "2");
        int remain = 0;
        int rule_count = Integer.parseInt(max_user);
        int package_count = Integer.parseInt(max_package);
        if (order_type == 2) {
            rule_count = package_count;
        }
        remain = getCountOnCar(order_type);
        if (order_type == 2) {
            remain = rule_count - remain;
        } else if (order_type == 1) {
            remain = rule_count - remain;
        } else {
            remain = rule_count - remain;
        }
        return remain;
    }

}
