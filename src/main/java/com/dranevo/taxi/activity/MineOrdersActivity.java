/*
 * Shows a driver's past orders for a chosen period, together with the order count, the total
 * passengers paid and the amount still owed. initData sets today's range and sends two independent
 * requests. getHistoryList fetches orders a page at a time, passing lastOrderId as start_id, while
 * getMoneyAll fetches the price list behind the paid total. The shared loadMode field decides
 * whether a returned page replaces the list (0) or is appended to it (1). Pull-to-refresh, picking
 * a new period and an OK result from the details screen all set mode 0 and clear lastOrderId
 * before requesting again.
 */
package com.dranevo.taxi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.HistoryOrderBuild;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.OrderPriceAllBuild;
import com.dranevo.api.sdk.model.driver.port.OrderPriceAllList;
import com.dranevo.api.sdk.model.driver.returns.DispatchOrder;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.adapter.MineOrderHistoriesAdapter;
import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.HistoryOrderTask;
import com.dranevo.taxi.net.task.OrderPriceAllTask;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.OrderUtil;
import com.dranevo.taxi.view.popupwindow.HistoryOrderPeriodPopWindow;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.pullListView.PullableListView;
import com.example.mylistview.swipemenu.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 历史订单的界面
 */
public class MineOrdersActivity extends BaseActivity implements PullableListView.OnLoadListener, PullToRefreshLayout.OnRefreshListener {
    /**
     * Range bounds taken from OrderUtil.getTimes and reused by refresh and by paging, so every
     * page asks for the same period; if getTimes gives null or not two values they keep their old
     * values, which on the first load means null.
     */
    public String time_start, time_end;
    /**
     * The adapter is built on this same list instance, so filling or clearing it and then
     * notifying the adapter is how rows change.
     */
    private List<Order> orders = new ArrayList<>();
    private Comparator orderTimeComparator;
    private BaseApplication.Count countRange = BaseApplication.Count.Today;//今天  默认值
    private MineOrderHistoriesAdapter orderHistoriesAdapter;
    private HistoryOrderPeriodPopWindow periodPopWindow;
    @BindView(R.id.orderNum)
    TextView orderNum;//本期订单数
    @BindView(R.id.orderMoney)
    TextView orderMoney;//乘客已付总金额
    @BindView(R.id.unPayMoney)
    TextView unPayMoney;//未收乘客
    @BindView(R.id.MyListView)
    MyListView mMyListView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.nodata)
    View nodata;//没有数据的时候显示
    @BindView(R.id.tv_obligation_fees)
    TextView tv_obligation_fees;//带合规费文字显示
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;

    /**
     * Count asked for per page; a page only counts as possibly having more when it returns at
     * least this many orders.
     */
    private int pageSize = 10;
    /**
     * Id of the last order on the latest page, sent as start_id; an empty string asks for the
     * first page.
     */
    private String lastOrderId = "";
    /**
     * 请求方式   无限下拉数据
     * 0：刷新
     * 1：添加
     */
    private int loadMode = 0;//0：刷新  1：添加

    /**
     * Loaded in initView; setTvMoreStyle reads them, so it must not run before initView.
     */
    private Drawable arrowUpDrawable, arrowDownDrawable;

    /**
     * 下一页
     */
    private void loadNextPage() {
        // lastOrderId is left as it is so the next page continues after the last order shown; the
        // totals are not fetched again.
        loadMode = 1;
        getHistoryList(time_start, time_end);
    }

    /**
     * 刷新数据
     */
    private void refreshOrders() {
        // Clearing the cursor makes the request return the first page, and mode 0 makes that page
        // replace the list; the paid total is fetched again too.
        loadMode = 0;
        lastOrderId = "";
        getHistoryList(time_start, time_end);
        getMoneyAll(time_start, time_end);
    }

    /**
     * 选择周期的PopWindow
     */
    private void showPeriodPopWindow() {
        // The popup is created once and reused, so its item callback and dismiss listener are
        // attached only on the first open.
        if (periodPopWindow == null) {
            periodPopWindow = new HistoryOrderPeriodPopWindow(this, new HistoryOrderPeriodPopWindow.OnItemCallBack() {//时间范围的点击事件
                @Override
                public void callBack(String s) {
                    periodPopWindow.dismiss();
                    tx_more.setText(s);
                    // The chosen label is matched against string resources; a label that matches
                    // none leaves countRange as it was, but the reload below still runs.
                    if (getString(com.pelrovik.taxi.R.string.today).equals(s)) {
                        countRange = BaseApplication.Count.Today;
                    } else if (getString(com.pelrovik.taxi.R.string.yesterday).equals(s)) {
                        countRange = BaseApplication.Count.Yesterday;
                    } else if (getString(R.string.this_week).equals(s)) {
                        countRange = BaseApplication.Count.Week;
                    } else if (getString(R.string.last_week).equals(s)) {
                        countRange = BaseApplication.Count.LastWeek;
                    } else if (getString(R.string.this_month).equals(s)) {
                        countRange = BaseApplication.Count.Month;
                    } else if (getString(R.string.last_month).equals(s)) {
                        countRange = BaseApplication.Count.LastMonth;
                    }
                    // The old period's rows are cleared at once, before the requests return.
                    orders.clear();
                    orderHistoriesAdapter.setmDatas(orders);
                    orderHistoriesAdapter.notifyDataSetChanged();

                    String[] times = OrderUtil.getTimes(mContext, countRange);
                    // If the range cannot be computed, the list stays empty, no request is sent
                    // and the old bounds are kept.
                    if (times != null && times.length == 2) {
                        time_start = times[0];
                        time_end = times[1];
                        loadMode = 0;
                        lastOrderId = "";
                        getHistoryList(time_start, time_end);
                        getMoneyAll(time_start, time_end);
                    }

                }
            });
            periodPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    setTvMoreStyle(false);
                }
            });
        }
        // The arrow points up while the popup is open; the dismiss listener turns it back down.
        setTvMoreStyle(true);
        periodPopWindow.showPop(mRelativeLayout, mRelativeLayout.getMeasuredHeight());
    }

    @Override
    protected void initData() {
        // 按预约时间排序：2 表示相同，1 表示第一个在前，-1 表示第二个在前
        orderTimeComparator = (Comparator) (o1, o2) -> {
            Order order1 = (Order) o1;
            Order order2 = (Order) o2;
            int i = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", order1.appoint_time,
                    order2.appoint_time);
            if (i == 2)
                return 0;
            else if (i == 1)
                return -1;
            else if (i == -1)
                return 1;
            else
                return i;
        };
        // Starting on today matches the default countRange and the label set on tx_more in
        // initView.
        String[] times = OrderUtil.getTimes(mContext, BaseApplication.Count.Today);
        if (times != null && times.length == 2) {
            time_start = times[0];
            time_end = times[1];
        }
        orderHistoriesAdapter = new MineOrderHistoriesAdapter(this, orders);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The header is inflated without a parent and added as non-selectable before setAdapter,
        // and it shifts every row position by the header count.
        View inflater = layoutInflater.inflate(R.layout.headerview, null);
        mMyListView.addHeaderView(inflater, null, false);
        mMyListView.setAdapter(orderHistoriesAdapter);

        getHistoryList(time_start, time_end);
        getMoneyAll(time_start, time_end);
    }

    @Override
    protected void initView() {
        arrowUpDrawable = getResources().getDrawable(R.mipmap.withdrawal_icon_up);
        arrowDownDrawable = getResources().getDrawable(R.mipmap.withdrawal_icon_unfold);

        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);

        tx_more.setVisibility(View.VISIBLE);
        tx_more.setText(getString(com.pelrovik.taxi.R.string.today));
        tx_title.setText(getString(R.string.history_orders));
        tx_title.setVisibility(View.VISIBLE);
        setTvMoreStyle(false);

        LinearLayout.LayoutParams rlPriceParams = (LinearLayout.LayoutParams) rlPrice.getLayoutParams();
        // The price box height follows the window width in a 495:1125 ratio with integer division;
        // for example a width of 1080 gives 1080*495/1125 = 475.
        rlPriceParams.height = (DeviceUtil.getWindowWidth(this) * 495) / 1125;
        rlPriceParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rlPrice.setLayoutParams(rlPriceParams);

        pullToRefreshLayout.setOnRefreshListener(this);
        mMyListView.setDividerHeight(0);
        mMyListView.setOnLoadListener(this);

        mMyListView.hideStateTextView(true);
        mMyListView.setBackgroundLoadingRelative(android.R.color.transparent);
        mMyListView.setTextColorStateTextView(R.color.pub_second_level_text_color);

        // Pull-to-refresh is blocked while a row's swipe menu is open and allowed again when it
        // closes.
        mMyListView.setOnSwipeListener(new MyListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // 侧滑打开
                pullToRefreshLayout.setIsProhibitPull(true);
            }

            @Override
            public void onSwipeEnd(int position) {
                // 侧滑关闭
                pullToRefreshLayout.setIsProhibitPull(false);
            }
        });
        mMyListView.setOnItemClickListener((AdapterView.OnItemClickListener) (parent, view, position, id) -> {
            // Header rows are subtracted to index into orders; with one header, a tap at position
            // 3 opens orders.get(2).
            int realPosition = position - mMyListView.getHeaderViewsCount();
            // The order goes to the details screen through the application-wide store under this
            // key, not as an Intent extra; request code 1 is what onActivityResult checks.
            BaseApplication.getmInstance().put("key_order_deails", orders.get(realPosition));
            Intent intent = new Intent(MineOrdersActivity.this, OrderDeailsActivity.class);
            startActivityForResult(intent, 1);
        });

        // A driverPriceUnit of 0 selects the first fee label; any other value selects the hkd one.
        if (BaseApplication.getmInstance().driverPriceUnit == 0)
            tv_obligation_fees.setText(R.string.tv_obligation_fees);
        else
            tv_obligation_fees.setText(R.string.tv_obligation_fees_hkd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_order_histories);
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.top_left_layout, R.id.top_right})
    @Override
    public void onClick(View v) {
        // Only the back area and the period button are handled here; any other id goes to the base
        // class.
        switch (v.getId()) {
            case R.id.top_left_layout:
                this.finish();
                break;
            case R.id.top_right:
                showPeriodPopWindow();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A details screen that returns RESULT_OK for request 1 causes a full reload from the
        // first page.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            refreshOrders();
        }
    }

    /**
     * 获取历史接单的列表--总体
     */
    public void getHistoryList(String start_appoint_time, String end_appoint_time) {
        HistoryOrderBuild historyOrderBuild = new HistoryOrderBuild(mContext);
        // start_id is the paging cursor, and the appoint-time bounds limit orders to the selected
        // period.
        historyOrderBuild.start_id = lastOrderId;
        historyOrderBuild.start_appoint_time = start_appoint_time;
        historyOrderBuild.end_appoint_time = end_appoint_time;
        historyOrderBuild.count = pageSize;
        new HistoryOrderTask(this, historyOrderBuild, new BaseBBXTask.Back() {
            @Override
            public void success(Object mObj) {
                if (mObj != null && mObj instanceof DispatchOrder) {
                    DispatchOrder data = (DispatchOrder) mObj;
                    // Mode 0 replaces the list, mode 1 appends to it.
                    if (loadMode == 0) {//首次进入界面的时候就是为0
                        if (data.list != null && data.list.size() != 0) {
                            orders.clear();
                            orders.addAll(data.list);
                            // More pages are assumed only if this page was full and smaller than
                            // all_count; for example 10 of 25 gives more, but 10 of 10 does not.
                            if(data.list.size() >= pageSize && data.list.size() < data.all_count) {
                                mMyListView.setHasMoreData(true);
                            }
                            else
                                mMyListView.setHasMoreData(false);
                            // The last order's id becomes the cursor for the next page.
                            Order historyOrder = data.list.get(data.list.size() - 1);
                            lastOrderId = historyOrder.id;
                        } else {
                            orders.clear();
                            lastOrderId = "";
                            mMyListView.setHasMoreData(false);
                        }
                        // all_count comes from the server, so the count is shown even when the
                        // list is empty.
                        orderNum.setText(getString(R.string.orders_number, data.all_count));
                        // The owed amount is recomputed over every loaded order, so it covers only
                        // the pages loaded so far.
                        unPayMoney.setText(GetUnPayMoney(orders));
                        orderHistoriesAdapter.setmDatas(orders);
                        orderHistoriesAdapter.notifyDataSetChanged();
                        // 0 ends the pull as a success; the fail path passes 1.
                        pullToRefreshLayout.refreshFinish(0);
                    } else {          //滑到底加载更多的情况
                        if (data.list != null && data.list.size() != 0) {
                            orders.addAll(data.list);
                            if(data.list.size() >= pageSize && data.list.size() < data.all_count)
                                mMyListView.setHasMoreData(true);
                            else
                                mMyListView.setHasMoreData(false);
                            Order historyOrder = data.list.get(data.list.size() - 1);
                            lastOrderId = historyOrder.id;
                        } else {
                            mMyListView.setHasMoreData(false);
                            // An empty next page ends paging and tells the user there is nothing
                            // more.
                            ToastUtil.showToast(mContext, getString(R.string.it_is_over));
                        }

                        unPayMoney.setText(GetUnPayMoney(orders));
                        orderHistoriesAdapter.setmDatas(orders);
                        orderHistoriesAdapter.notifyDataSetChanged();
                    }

                    // After either mode, an empty list shows the toast for the current period and
                    // hides the list's state text.
                    if (orders.size() == 0) {
                        if (countRange.equals(BaseApplication.Count.Today)) {
                            ToastUtil.showToast(mContext, getString(R.string.no_orders_of_today));
                        } else if (countRange.equals(BaseApplication.Count.Yesterday)) {
                            ToastUtil.showToast(mContext, getString(R.string.no_orders_of_yesterday));
                        } else if (countRange.equals(BaseApplication.Count.Week)) {
                            ToastUtil.showToast(mContext, getString(R.string.no_orders_of_this_week));
                        } else if (countRange.equals(BaseApplication.Count.Month)) {
                            ToastUtil.showToast(mContext, getString(R.string.no_orders_of_this_month));
                        } else if (countRange.equals(BaseApplication.Count.LastMonth)) {
                            ToastUtil.showToast(mContext, getString(R.string.no_orders_of_last_month));
                        } else if (countRange.equals(BaseApplication.Count.LastWeek)) {
                            ToastUtil.showToast(mContext, getString(R.string.no_orders_of_last_week));
                        }
                        mMyListView.hideStateTextView(true);
                        mMyListView.setBackgroundLoadingRelative(android.R.color.transparent);
                    } else {
                        mMyListView.hideStateTextView(false);
                        mMyListView.setBackgroundLoadingRelative(R.color.gray);
                    }
                }
            }

            @Override
            public void fail(int errorCode, String msg, Object mObj) {
                // In refresh mode the pull is ended with the failure code and the server message
                // shown; in load mode a generic message is shown.
                if (loadMode == 0) {
                    pullToRefreshLayout.refreshFinish(1);
                    ToastUtil.showToast(mContext, msg);
                } else if (loadMode == 1) {
                    ToastUtil.showToast(mContext, getString(R.string.get_history_orders_list_fail));
                }
            }
        }).start();
    }

    /**
     * 获取历史接单的列表--乘客付款
     */
    public void getMoneyAll(String start_time, String end_time) {
        // The total is not paged; it is requested only together with a first-page load.
        OrderPriceAllBuild priceAllBuild = new OrderPriceAllBuild(mContext);
        priceAllBuild.start_time = start_time;
        priceAllBuild.end_time = end_time;
        new OrderPriceAllTask(this, priceAllBuild, new BaseBBXTask.Back() {
            @Override
            public void success(Object mObj) {
                if (mObj != null && mObj instanceof OrderPriceAllList) {
                    OrderPriceAllList data = (OrderPriceAllList) mObj;
                    if (data.list != null) {
                        // The total is replaced only on a non-null list. A failure clears the
                        // figure.
                        orderMoney.setText(getString(R.string.order_history_passenger_pay, GetMoney(data.list)));
                    }
                }
            }

            @Override
            public void fail(int errorCode, String msg, Object mObj) {
                orderMoney.setText("");
            }
        }).start();
    }

    /**
     * Adds every price with ArithUtil.add and formats the sum with FormatUtil; an empty list
     * formats 0.0.
     */
    public String GetMoney(List<OrderPriceAllList.OrderPriceAll> orders) {
        double gotMonney = 0.0;
        for (OrderPriceAllList.OrderPriceAll order : orders) {
            gotMonney = ArithUtil.add(gotMonney, order.price);
        }
        return FormatUtil.onFormatDoublePriceRoundingCeil(gotMonney);
    }

    public String GetUnPayMoney(List<Order> listno) {
        double unpaymoney1 = 0.0;
        for (Order order : listno) {
            double mActual_price = 0.0;//已收金额
            // An amount already received counts only for status 10 or above and a non-empty
            // actual_price.
            if (order.order_status >= Order.STATUS_OFFCAR && null != order.actual_price && !order.actual_price.equals("")) {
                mActual_price = StringUtils.parseStringToDouble(order.actual_price);
            }
            // Only orders whose status is exactly STATUS_OFFCAR, that have price_detail and no
            // pay_gate, add to the owed amount.
            if (order.price_detail != null && order.price_detail.pay_gate == null && order.getOrder_status() == Order.STATUS_OFFCAR) {//需计算
                double money = 0.0;//该订单需收
                // With discount_paymode 1 the owed amount is total minus what was received,
                // otherwise actual_price minus that; a negative result counts as 0, so a total of
                // 30 with 25 received owes 5, but with 35 received owes 0.
                if (order.price_detail.discount_paymode == 1) {
                    money = ArithUtil.sub(order.price_detail.total, mActual_price);
                    if (money < 0)
                        money = 0.0;
                } else {
                    money = ArithUtil.sub(order.price_detail.actual_price, mActual_price);
                    if (money < 0)
                        money = 0.0;
                }
                unpaymoney1 = ArithUtil.add(unpaymoney1, money);
            }
        }
        return FormatUtil.onFormatDoublePriceRoundingCeil(unpaymoney1);
    }

    /**
     * true shows the up arrow and false the down arrow; bounds are set first because
     * setCompoundDrawables uses the bounds already on the drawable.
     */
    public void setTvMoreStyle(boolean flag) {
        if (flag) {
            arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getIntrinsicWidth(), arrowUpDrawable.getIntrinsicHeight());
            tx_more.setCompoundDrawables(null, null, arrowUpDrawable, null);
        } else {
            arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getIntrinsicWidth(), arrowDownDrawable.getIntrinsicHeight());
            tx_more.setCompoundDrawables(null, null, arrowDownDrawable, null);
        }
        tx_more.setCompoundDrawablePadding(10);
    }

    @Override
    protected void desotryItems() {
        super.desotryItems();
    }

    @Override
    protected void onResume() {
        // Page tracking is started here and ended in onPause under the same name, so each visible
        // period is counted once.
        MobclickAgent.onPageStart("MineOrdersActivity");
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("MineOrdersActivity");
        super.onPause();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-to-refresh reloads from the first page.
        refreshOrders();
    }

    @Override
    public void onLoad(PullableListView view) {
        // Reaching the list end loads the next page after lastOrderId.
        loadNextPage();
    }
}
