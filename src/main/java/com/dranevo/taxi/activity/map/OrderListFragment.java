/*
 * Keeps a pull-to-refresh list of the driver's orders, appends recommended orders fetched from the
 * gateway, and manages a footer banner that prompts the driver to take a new order or add one.
 * Callers pass orders into updateData. It fills the adapter, rebuilds the goods tags and loads
 * recommendations when that feature is on. On the first call after cancelSocSubscribe it also
 * subscribes to recommend pushes for each dispatch. onNotify writes those pushes into the
 * adapter's recommendation map. showAddOrder starts a 10-second timer that re-checks the banner
 * against the stored time. Touches fed to dispatchTouchEvent drive the item the adapter last
 * reported as touched.
 */
package com.dranevo.taxi.activity.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.order.Location;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.util.LogUtils;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.ForSDk;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.AddOrderListActivity;
import com.dranevo.taxi.activity.TakeOrderActivity;
import com.dranevo.taxi.activity.recommend.RecommendData;
import com.dranevo.taxi.activity.recommend.RecommendUtils;
import com.dranevo.taxi.adapter.HavedGotOrderAdapter;
import com.dranevo.taxi.baselib.AppAplication;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.base.BaseFragment;
import com.dranevo.taxi.model.GoodsBean;
import com.dranevo.taxi.model.request.HitchOrderRequest;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitGatewayClient;
import com.dranevo.taxi.util.DriverExtendUtils;
import com.dranevo.taxi.util.GoodsUtils;
import com.dranevo.taxi.view.widget.OrderListLeftSileRelativeLayout;
import com.example.Util.ClickFilter;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.swipemenu.MyListView;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.gclient.GMsg;
import com.lh.baseutil.gclient.Observer;
import com.lh.baseutil.utils.HandlerUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Shows the driver's orders with recommended orders appended. Pull-to-refresh and the recommend
 * socket push both feed into it. createView registers it as a socket observer; onDestroy removes it.
 */
public class OrderListFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener, Observer {

    @BindView(R.id.MyListView)
    MyListView myListView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.tv_no_data_prompt)
    TextView tvNoDataPrompt;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    @BindView(R.id.tv_new_take_order_tip)
    TextView tvNewTakeOrderTip;
    @BindView(R.id.tv_new_take_order)
    TextView tvNewTakeOrder;
    @BindView(R.id.ll_new_take_order)
    LinearLayout llNewTakeOrder;
    @BindView(R.id.layout_addOrder)
    FrameLayout layoutAddOrder;
    private HavedGotOrderAdapter adapter;
    /**
     * Last list given to updateData. It is null until then, and initData hands that value to the
     * adapter.
     */
    private List<Order> orders;
    private Unbinder unbinder2;
    private FrameLayout footerView;
    /**
     * Rebuilt on each updateData with one entry for every order of type 2, then saved through
     * GoodsUtils.
     */
    private ArrayList<GoodsBean> goodsBeans = new ArrayList<>();
    /**
     * Set once any order has origin 999 and type 1. While true, the upcoming-time branch of
     * showAddOrder keeps the take-order row hidden.
     */
    private boolean hasSpecialOrder = false;
    private String lastOid = "";
    /**
     * Lets updateData subscribe only once, until cancelSocSubscribe sets this back to true.
     */
    private boolean needSubscribe = true;
    private boolean needRefresh = true;
    private Activity activity;
    /**
     * Last time string passed to showAddOrder. Each timer tick reads it again.
     */
    private String addOrderTime;
    private RecommendData recommendData = new RecommendData();
    /**
     * Ids subscribed by updateData, which cancelSocSubscribe later unsubscribes.
     */
    private List<String> oidList = new ArrayList<>();
    /**
     * Handle of the running interval, or null when none runs.
     */
    private Disposable timerDisposable;

    /**
     * Disposes the interval and clears the handle, so calling this with no timer running, or
     * twice, does nothing.
     */
    private void cancelTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * Reads the dispatch and line ids from shared preferences and stops when the line id is empty.
     * It requests page 1 with packaged type 0 when the driver already has orders and 1 when the
     * list is empty (for example, 3 orders gives 0). Work runs on io and results arrive on the
     * main thread.
     */
    private void loadRecommendOrders(final int orderListSize) {
        String dispatch_id = SharedPreUtil.getStringValue(activity, "dispatch_id_bbx", "");
        String lineId = SharedPreUtil.getStringValue(activity, "line_ID_bbx", "");
        if (TextUtils.isEmpty(lineId))
            return;
        HitchOrderRequest request = new HitchOrderRequest();
        request.setBbx_driver_id(UserDb.getUidBbx());
        request.setBbx_dispatched_id(dispatch_id);
        request.setPackaged_type(orderListSize > 0 ? 0 : 1);
        request.setPage(1);
        addDisposable(RetrofitGatewayClient.getInstance().getApiGatewayService().getListRecommendHitchOrder(request)
                .compose(RxSchedulersHelper.<BaseResponse<List<com.lh.baseutil.entity.bean.Order>>>io_main())
                .subscribeWith(new BaseObserver<BaseResponse<List<com.lh.baseutil.entity.bean.Order>>>(getActivity(), true) {

                    @Override
                    public void onNext(BaseResponse<List<com.lh.baseutil.entity.bean.Order>> response) {
                        // Recommended orders are appended with addDatas, not set, so they follow
                        // the orders from the adapter's last setData. The no-data panel is hidden
                        // only when at least one arrived; the null check covers a reply landing
                        // after onDestroyView cleared the bindings.
                        if (response != null && response.getResult() != null) {
                            List<com.lh.baseutil.entity.bean.Order> lists = response.getResult();
                            adapter.addDatas(lists);
                            LogUtils.e("nodata  ========== =  " + nodata);
                            if (null == lists || !(lists.size() > 0))
                                return;
                            if (null != nodata)
                                nodata.setVisibility(View.GONE);
                        }
                    }

                    // Failures are dropped, so the list keeps only the driver's own orders.
                    @Override
                    protected void onError(int errorCode, String msg) {

                    }
                }));
    }

    /**
     * First tick comes 10 s after subscribing, then every 10 s, on the main thread. Cancelling
     * first keeps at most one interval. Because showAddOrder ends by calling this method, each
     * tick disposes and restarts the interval, so ticks stay 10 s apart.
     */
    private void startAddOrderTimer() {
        cancelTimer();
        Observable.interval(10, 10, TimeUnit.SECONDS).compose(RxSchedulersHelper.<Long>io_main())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Saving the handle here, before any tick, is what lets cancelTimer stop
                        // this interval.
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Long aLong) {
                        showAddOrder(addOrderTime);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Driver type 100 takes priority, then either banner row being visible, then the default text.
     * It must run after visibilities change, which is why each banner method ends with it.
     */
    private void updateNoDataPrompt() {
        if (adapter.getDriver_type() == 100) {
            tvNoDataPrompt.setText(R.string.order_list_no_data_uadd);
        } else if (layoutAddOrder.getVisibility() == View.VISIBLE || llNewTakeOrder.getVisibility() == View.VISIBLE) {
            tvNoDataPrompt.setText(R.string.order_list_no_data_add_order);
        } else {
            tvNoDataPrompt.setText(R.string.order_list_no_data);
        }
    }

    /**
     * Re-arms needSubscribe so the next updateData subscribes again, then unsubscribes the ids
     * from the last subscription. The ids stay in oidList until updateData clears them.
     */
    public void cancelSocSubscribe() {
        needSubscribe = true;
        if (null != oidList && oidList.size() > 0)
            RecommendUtils.cancelSocSubscribe(BaseApplication.getmInstance().getUid(), BaseApplication.getmInstance().getToken(), 1, oidList);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        ForSDk.addSDkObs(this);
        return inflater.inflate(R.layout.fragment_order_list, container, false);
    }

    /**
     * swipingLayout is set by the adapter's onTouchView, and pull-to-refresh is blocked while it
     * is set. This check runs before the switch, so pull is released on the event after UP. Moves
     * only count to the right of the down point, passing the step since the last move. For
     * example, a down at 100 followed by moves to 130 and 150 passes 30, then 20. UP commits the
     * swipe; other actions such as cancel reset it.
     */
    public void dispatchTouchEvent(MotionEvent ev) {
        if (null != swipingLayout) {
            pullToRefreshLayout.setIsProhibitPull(true);
        } else {
            pullToRefreshLayout.setIsProhibitPull(false);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                if (null != swipingLayout) {
                    swipingLayout.setActionUp();
                }
                swipingLayout = null;
                break;
            case MotionEvent.ACTION_DOWN:
                lastX = downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float rawX = ev.getX();
                if (null != swipingLayout && rawX > downX) {
                    swipingLayout.setActionMoving((int) (rawX - lastX));
                    lastX = rawX;
                }
                break;
            default:
                if (null != swipingLayout) {
                    swipingLayout.reset();
                }
                swipingLayout = null;
                break;
        }
    }

    /**
     * Stops the timer and hides the footer and both banner rows, so nothing brings the banner back
     * until showAddOrder is called again.
     */
    public void goneAddOrder() {
        cancelTimer();
        setFooterViewVisi(View.GONE);
        layoutAddOrder.setVisibility(View.GONE);
        llNewTakeOrder.setVisibility(View.GONE);
        updateNoDataPrompt();
    }

    private OrderMapPresenter presenter;

    /**
     * The presenter comes only from an OrderHomePageActivity host. With any other host it stays
     * null, and navigation, calls, pull-to-refresh and take-order clicks do nothing.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        activity = getActivity();
        if (getActivity() instanceof OrderHomePageActivity) {
            OrderHomePageActivity activity = (OrderHomePageActivity) getActivity();
            presenter = activity.getPresenter();
        }
        pullToRefreshLayout.setOnRefreshListener(this);
        myListView.setBackgroundLoadingRelative(android.R.color.transparent);
        myListView.setCacheColorHint(0);
        myListView.setMargin();
        myListView.hideLoad();
        myListView.setTextColorStateTextView(com.pelrovik.taxi.R.color.white);
        myListView.hideStateTextView(true);
        // Swipe menus in the list are off; item swipes go through dispatchTouchEvent instead.
        myListView.setIsSwipe(false);
        myListView.setOnSwipeListener(new MyListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                //滑动开始
                pullToRefreshLayout.setIsProhibitPull(true);
            }

            @Override
            public void onSwipeEnd(int position) {
                //滑动结束
                pullToRefreshLayout.setIsProhibitPull(false);
            }
        });
        adapter = new HavedGotOrderAdapter(activity, null);
        adapter.setData(orders, false);
        myListView.setAdapter(adapter);

        // Driver settings come from the application store under "key_info". When absent, the
        // adapter keeps its own defaults.
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (driverDetail != null) {
            adapter.sethideChangeButtonStatus(driverDetail.hide_change_button);
            adapter.setDriver_type(driverDetail.driver_type);
            adapter.setDriverCarClassId(driverDetail.car_class_id);
        }
        // An empty placeholder is added as the footer once; setFooterViewVisi fills or empties it
        // instead of adding and removing footers.
        footerView = new FrameLayout(getActivity());
        myListView.addFooterView(footerView);
        myListView.setAdapter(adapter);
        adapter.setOnSildeListener(new HavedGotOrderAdapter.OnSlideListener() {
            @Override
            public void onTouchView(OrderListLeftSileRelativeLayout itemP) {
                swipingLayout = itemP;
            }

            // ClickFilter drops repeated taps. A null waypoint starts navigation for the whole
            // order; otherwise the order status at that waypoint is updated with the stamp status.
            @Override
            public void onStartNavi(Order order, Location.Multiple wayPoint, int stampStatus) {
                if (!ClickFilter.filter())
                    return;
                if (null != presenter) {
                    if (wayPoint == null)
                        presenter.startNavi(order);
                    else
                        presenter.updateOrderStatus(order, wayPoint, stampStatus);
                }
            }

            @Override
            public void callPhone(Order order, String phone) {
                if (null != presenter) {
                    presenter.callPhone(order, phone);
                }
            }
        });
        // Subscribed under this fragment's hashCode. Codes 102 and 103 turn location back on after
        // 200 ms. Code 10001 carries a Boolean, and true turns location off. In both 10001 cases,
        // after 500 ms, if recommendations are enabled, the orders are reloaded from the local
        // store with an empty filter and recommendations are appended based on that list's size.
        RxBus.getDefault().toSubscribe(RxBusMessage.class, hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage message) throws Exception {
                if (null != message) {
                    if (102 == message.getCode() || 103 == message.getCode()) {
                        new Handler().postDelayed(() -> presenter.setLocationEnabled(true), 200);
                    } else if (message.getCode() == 10001) {
                        boolean isRecommend = (Boolean) message.getObject();
                        if (isRecommend) {
                            presenter.setLocationEnabled(false);
                        }
                        //刷新数据
                        HandlerUtils.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (DriverExtendUtils.init().isShowRecommendDriverOrder()) {
                                    List<Order> ordersOrderByStatusAndNoOrderBy = OrderListManager.getInstance(activity).getOrdersOrderByStatusAndNoOrderBy("");
                                    adapter.setData(ordersOrderByStatusAndNoOrderBy);
                                    loadRecommendOrders(ordersOrderByStatusAndNoOrderBy.size());
                                }
                            }
                        }, 500);
                    }
                }
            }
        });
    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The take-order row shows a toast instead of reloading when its button is hidden, which is
     * the depart-reminder state set by showAddOrder.
     */
    @OnClick({R.id.layout_addOrder, R.id.ll_new_take_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_addOrder:
                startActivityForResult(new Intent(activity, AddOrderListActivity.class), 1);
                break;
            case R.id.ll_new_take_order:
                if (tvNewTakeOrder.getVisibility() == View.GONE) {
                    ToastUtil.showToast(activity, getString(R.string.not_takeorder_please_depart));
                    return;
                }
                if (null != presenter)
                    presenter.loadOrders();
                break;
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void refreshData() {

    }

    /**
     * Binds the annotated fields to the root built by the base class and keeps the unbinder for
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder2 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Runs after onDestroyView has already cleared the bound views. The timer, socket and observer
     * steps here use no bound view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.finishPage();
        cancelTimer();
        cancelSocSubscribe();
        ForSDk.remSDKObs(this);
    }

    /**
     * After unbind the bound view fields are null. This is why updateData checks myListView and
     * the recommend callback checks nodata.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder2.unbind();
    }

    /**
     * Only recommend-service messages are handled. Their JSON is parsed into the single
     * recommendData kept across pushes, and its map goes to the adapter. The method returns 0 in
     * every case.
     */
    @Override
    public int onNotify(GMsg gMsg) {
        if (gMsg.serType == Config.getInstance().SOCKET_SERVICE_TYPE_RECOMMEND) {
            recommendData.initData((JSONObject) gMsg.data);
            Map<String, RecommendData> recommendMap = recommendData.getRecommendMap();
            adapter.setRecommendMap(recommendMap);
        }
        return 0;
    }

    /**
     * Only with a presenter: the socket subscriptions are dropped so the next updateData
     * subscribes again, and location is turned off through the presenter. The pull indicator is
     * closed in updateData.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        if (null != presenter) {
            cancelSocSubscribe();
            needRefresh = true;
            presenter.setLocationEnabled(false);
        }
    }

    /**
     * Does nothing before initData creates the placeholder. VISIBLE inflates an 85 dp footer only
     * when the placeholder is empty, so repeated calls never stack footers. Any other value
     * empties it.
     */
    public void setFooterViewVisi(int visi) {
        if (footerView == null) {
            return;
        }
        if (visi == View.VISIBLE) {
            if (footerView.getChildCount() == 0) {
                View footer = LayoutInflater.from(activity).inflate(R.layout.footer_havedgotorder, null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(activity, 85));
                footerView.addView(footer, params);
            }
        } else {
            if (footerView.getChildCount() > 0) {
                footerView.removeAllViews();
            }
        }


    }

    /**
     * The add-order layout is always hidden here. When parserCurTime returns below 1 for the time,
     * the tip shows it as HH:mm and the take button is visible. Otherwise, a getBeforeTime result
     * of 5 or less shows the depart reminder without the button, while 6 or more hides the row. An
     * empty time hides everything.
     */
    public void showAddOrder(String time) {
        addOrderTime = time;
        layoutAddOrder.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(time)) {
            if (TimeUtil.parserCurTime("yyyy-MM-dd HH:mm:ss", time) < 1) {
                setFooterViewVisi(View.VISIBLE);
                llNewTakeOrder.setVisibility(!hasSpecialOrder ? View.VISIBLE : View.GONE);
                tvNewTakeOrder.setVisibility(View.VISIBLE);
                String dateStr = TimeUtil.changeTimeFormat(time, "HH:mm");
                String spec = getString(R.string.takeorder_remind_time, dateStr);
                tvNewTakeOrderTip.setText(Html.fromHtml(spec));
            } else {
                if (TimeUtil.getBeforeTime("yyyy-MM-dd HH:mm:ss", time) <= 5) {
                    setFooterViewVisi(View.VISIBLE);
                    llNewTakeOrder.setVisibility(View.VISIBLE);
                    tvNewTakeOrder.setVisibility(View.GONE);
                    tvNewTakeOrderTip.setText(getString(R.string.takeorder_remind_depart));
                } else {
                    setFooterViewVisi(View.GONE);
                    cancelTimer();
                    llNewTakeOrder.setVisibility(View.GONE);
                }
            }
        } else {
            cancelTimer();
            setFooterViewVisi(View.GONE);
            llNewTakeOrder.setVisibility(View.GONE);
        }
        // Both of these run in every branch, so even after the hide branches cancel the timer, it
        // restarts and the banner is checked again 10 s later.
        updateNoDataPrompt();
        startAddOrderTimer();
    }

    /**
     * Hides the take-order banner and decides only the add-order layout. It is hidden when count 1
     * is above 0. Otherwise, if count 2 is above 0, it is hidden only when isCarFull is true for
     * both 0 and 2. For example, count 2 = 2, count 1 = 0, isCarFull(0) true and isCarFull(2)
     * false gives visible.
     */
    public void showAddOrderNormal() {
        llNewTakeOrder.setVisibility(View.GONE);
        setFooterViewVisi(View.GONE);
        if (TakeOrderActivity.getCountOnCar(2, activity, false) > 0) {
            if (TakeOrderActivity.getCountOnCar(1, activity, false) > 0) {
                layoutAddOrder.setVisibility(View.GONE);
            } else {
                if (TakeOrderActivity.isCarFull(0, activity, false)) {
                    if (TakeOrderActivity.isCarFull(2, activity, false))
                        layoutAddOrder.setVisibility(View.GONE);
                    else
                        layoutAddOrder.setVisibility(View.VISIBLE);
                } else
                    layoutAddOrder.setVisibility(View.VISIBLE);
            }
        } else {
            if (TakeOrderActivity.getCountOnCar(1, activity, false) > 0)
                layoutAddOrder.setVisibility(View.GONE);
            else
                layoutAddOrder.setVisibility(View.VISIBLE);
        }
        updateNoDataPrompt();
    }

    /**
     * Item under the current swipe, set by the adapter callback and cleared on UP or any unhandled
     * action.
     */
    private OrderListLeftSileRelativeLayout swipingLayout;
    /**
     * X of the last down event. Leftward moves from here are ignored.
     */
    private float downX;
    /**
     * X of the last applied move, used to send per-move steps rather than the total distance.
     */
    private float lastX;

    public void updateData(List<Order> orders) {
        this.orders = orders;
        // Without a bound view only the list is stored; the adapter, tags and subscriptions wait
        // for a later call.
        if (null != myListView) {
            pullToRefreshLayout.refreshFinish(0);
            if (null != orders && orders.size() > 0) {
                nodata.setVisibility(View.GONE);
            } else {
                nodata.setVisibility(View.VISIBLE);
            }
            boolean showAll = false;
            // Pickup mode shows a partial list. Without a presenter, or outside pickup mode,
            // everything is shown.
            if (null != presenter && presenter.isPickUpMode()) {
                showAll = false;
            } else {
                showAll = true;
            }
            adapter.setData(orders, showAll);
            goodsBeans.clear();
            for (Order order : orders) {
                if (order.getOrder_type() == 2) {
                    goodsBeans.add(new GoodsBean(order.getOrder_id(), 1, 1));
                }
                if (order.getOrder_origin() == 999 && order.getOrder_type() == 1) {
                    hasSpecialOrder = true;
                }
            }
            GoodsUtils.saveGoodsTagList(goodsBeans);
            if (null != presenter)
                presenter.showOrderInfo();
            if (DriverExtendUtils.init().isShowRecommendDriverOrder()) {
                loadRecommendOrders(orders.size());
            }
            List<String> dispatches = new ArrayList<>();
            dispatches.clear();
            // Subscribes once for each distinct dispatched_id. The id is built from that dispatch
            // and the line of the first order that carries it. For example, dispatches A, A, B
            // give two subscriptions, and lastOid ends as B's id.
            if (needSubscribe) {
                needSubscribe = false;
                oidList.clear();
                for (Order order : orders) {
                    if (!dispatches.contains(order.dispatched_id)) {
                        dispatches.add(order.dispatched_id);
                        String oid = RecommendUtils.creatOid(order.dispatched_id, order.line_id);
                        lastOid = oid;
                        oidList.add(oid);
                        RecommendUtils.requestSocSubscribe(BaseApplication.getmInstance().getUid(), "get", oid,
                                AppAplication.getInstance().getToken(), 1, BaseApplication.getmInstance().getUid(),
                                order.dispatched_id, order.getLine_id());
                    }
                }

            }
        }
    }
}
