/*
 * Shows a driver's owed balance and a pageable list of bank account records. On start, initData
 * registers a broadcast receiver, builds the list adapter and sends three requests: a record count
 * (getRecords), the first record page (getRefresh) and the balance (getMoneyData). Pull-to-refresh
 * sets loadMode 0 and pageIndex 1, while pull-up loading sets loadMode 1 and keeps pageIndex; the
 * getRefresh callback reads both fields to decide whether to replace or append. allOrders holds
 * every returned record and drives the end-of-list check, while displayOrders holds only the
 * filtered records that the adapter shows. Balance replies are also passed back to the calling
 * screen through setResult.
 */
package com.dranevo.taxi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.AccountLeftPortBuild;
import com.dranevo.api.sdk.model.driver.port.BankAccountOrder;
import com.dranevo.api.sdk.model.driver.port.BankOrder;
import com.dranevo.api.sdk.model.driver.port.DriverOrderInfo;
import com.dranevo.api.sdk.model.driver_account.GetOrderBuild;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.adapter.MineBalanceListViewAdapter;
import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.BankAccountLeftTask;
import com.dranevo.taxi.net.task.BankCashOrdersTask;
import com.dranevo.taxi.net.task.BankInfoTak;
import com.dranevo.taxi.net.task.DriverOrderInfoTask;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.IntentUtil;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.pullListView.PullableListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * 欠费账户
 */
public class ArrearageActivity extends BaseActivity implements PullableListView.OnLoadListener, PullToRefreshLayout.OnRefreshListener {
    /**
     * Page name reported to the analytics calls in onResume and onPause.
     */
    public static final String TAG = ArrearageActivity.class.getSimpleName();
    @BindView(R.id.MyListView)
    PullableListView mMyListView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.unMoney)
    TextView unMoney;
    @BindView(R.id.mTVAddMoney)
    TextView mTVAddMoney;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    /**
     * Records the adapter shows, after the zero-fee filter in getRefresh. The list is given to the
     * adapter at construction and again after every page.
     */
    private ArrayList<BankOrder> displayOrders = new ArrayList<BankOrder>();
    private MineBalanceListViewAdapter balanceAdapter;
    /**
     * Every record returned so far, unfiltered. Its size is compared with the server's total
     * count, so hidden zero-fee records still count toward reaching the end of the list.
     */
    private ArrayList<BankOrder> allOrders = new ArrayList<BankOrder>();
    private int pageSize = 10;
    /**
     * Next page to request. It is raised only after a page returns at least one record.
     */
    private int pageIndex = 1;
    private int loadMode = 0;//0 : 刷新，1：加载更多
    /**
     * Reset to 0 on each getRecords call, and set to the returned count when that count is
     * positive.
     */
    private int orderCount = 0;
    /**
     * Requests the account balance and shows the owed amount. A successful reply also sets
     * RESULT_OK with owedBlanch and availBlanck extras, so the screen that started this one
     * receives the latest figures. A reply of another type, or a failure, shows 0.00 and leaves
     * the result as it was.
     */
    public void getMoneyData() {
        BankAccountLeftTask task = new BankAccountLeftTask(this, new BaseBBXTask.Back() {
            @Override
            public void success(Object data) {
                if (data != null && data instanceof AccountLeftPortBuild) {
                    AccountLeftPortBuild bankAccount = (AccountLeftPortBuild) data;
                    setResult(Activity.RESULT_OK,new Intent().putExtra("owedBlanch",bankAccount.owedBlanch).putExtra("availBlanck", bankAccount.availBlanck));
                    unMoney.setText(FormatUtil.onFormatDoubleAllPrice(bankAccount.owedBlanch));
                }else {
                    unMoney.setText("0.00");
                }
            }

            @Override
            public void fail(int resultCode, String resultMsg, Object data) {
                unMoney.setText("0.00");
            }
        });
        task.start();
    }

    /*查询出账记录*/
    public void getRecords() {
        orderCount = 0;
        GetOrderBuild build = new GetOrderBuild(mContext);
        build.driverID = BaseSDK.getUser(mContext).uid;
        build.transType = "2023";
        build.page = 1;
        build.rows = 10;

        BankCashOrdersTask asyncTask = new BankCashOrdersTask(mContext, false, build, new BaseBBXTask.Back() {
            @Override
            public void success(Object data) {
                if (data != null && data instanceof BankAccountOrder) {
                    BankAccountOrder bankAccountOrder = (BankAccountOrder) data;
                    if (bankAccountOrder != null) {
                        int count = bankAccountOrder.count;
                        if (count > 0){
                            orderCount = count;
                            tx_more.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
                        }
                    }

                }
            }

            @Override
            public void fail(int resultCode, String resultMsg, Object data) {
            }
        });
        asyncTask.start();
    }
    /**
     * Requests page pageIndex of transType 2016 records. The callback filters, stores and shows
     * them according to loadMode, then looks up order details for some of the shown records.
     * Callers set loadMode and pageIndex before calling, but the callback reads them only when the
     * reply arrives.
     */
    public void getRefresh() {
        final GetOrderBuild build = new GetOrderBuild(mContext);
        build.driverID = BaseSDK.getUser(mContext).uid;
        build.transType = "2016";
        build.page = pageIndex;
        build.rows = pageSize;
        BankCashOrdersTask asyncTask = new BankCashOrdersTask(mContext, true, build, new BaseBBXTask.Back() {
            @Override
            public void success(Object data) {
                if (data != null && data instanceof BankAccountOrder) {
                    BankAccountOrder bankAccountOrder = (BankAccountOrder) data;
                    // Filtered copy of this page. Null entries are dropped, as are transType 2004
                    // records whose fees are all zero; every other record passes unchanged.
                    List<BankOrder> bankOrderList = new ArrayList<>();
                    if (bankAccountOrder != null) {
                        List<BankOrder> bankOrders = bankAccountOrder.data;
                        if (bankOrders != null) {
                            for (BankOrder bankOrder : bankOrders) {
                                if (bankOrder != null) {
                                    // transType is parsed as an integer, so a non-empty,
                                    // non-numeric value makes Integer.parseInt throw
                                    // NumberFormatException.
                                    if (!TextUtils.isEmpty(bankOrder.transType) && Integer.parseInt(bankOrder.transType) == 2004) {
                                        // 各项费用都为0的记录不显示
                                        if (bankOrder.safeFeeAmt == 0 && bankOrder.sysFeeAmt == 0 && (TextUtils.isEmpty(bankOrder.infoFeeAmt) || bankOrder.infoFeeAmt.equals("0"))) {
                                        } else {
                                            // Reached when any fee is non-zero. infoFeeAmt is
                                            // compared as text, so only an empty value or exactly
                                            // "0" counts as zero; a value like "0.00" keeps the
                                            // record.
                                            bankOrderList.add(bankOrder);
                                        }
                                    } else {
                                        bankOrderList.add(bankOrder);
                                    }
                                }
                            }
                        }
                    }

                    // Refresh mode replaces both lists, and the else branch (load mode) appends to
                    // them.
                    if (loadMode == 0) {
                        if (bankAccountOrder != null) {
                            // An empty page empties both lists and leaves pageIndex as it was.
                            allOrders.clear();
                            displayOrders.clear();
                            if (bankAccountOrder.data == null || bankAccountOrder.data.isEmpty()) {
                            } else {
                                allOrders.addAll(bankAccountOrder.data);
                                displayOrders.addAll(bankOrderList);
                                pageIndex++;
                            }

                            // The unfiltered allOrders is checked against the server count. For
                            // example, with count 12 and pages of 10, the first page leaves 10 <
                            // 12 and loading stays on; the second leaves 12 and turns it off.
                            if (allOrders.size() >= bankAccountOrder.count) {
                                mMyListView.setHasMoreData(false);
                            } else {
                                mMyListView.setHasMoreData(true);
                            }
                        }

                        balanceAdapter.setmDatas(displayOrders);
                        pullToRefreshLayout.refreshFinish(0);
                    } else {
                        if (bankAccountOrder != null) {
                            if (bankAccountOrder.data == null || bankAccountOrder.data.isEmpty()) {
                            } else {
                                allOrders.addAll(bankAccountOrder.data);
                                displayOrders.addAll(bankOrderList);
                                pageIndex++;
                            }

                            // Reaching the end in load mode also shows the it_is_over toast, which
                            // refresh mode does not.
                            if (allOrders.size() >= bankAccountOrder.count) {
                                mMyListView.setHasMoreData(false);
                                ToastUtil.showToast(mContext, getString(R.string.it_is_over));
                            } else {
                                mMyListView.setHasMoreData(true);
                            }
                        } else {
                            mMyListView.setHasMoreData(false);
                            ToastUtil.showToast(mContext, getString(R.string.it_is_over));
                        }
                        balanceAdapter.setmDatas(displayOrders);
                        pullToRefreshLayout.refreshFinish(0);
                    }

                    // Second pass over this page's shown records. Each transType 2004 record with
                    // an orderID starts its own detail request, so the replies can arrive in any
                    // order.
                    if (!bankOrderList.isEmpty()) {
                        for (BankOrder bankOrder : bankOrderList) {
                            if (bankOrder != null) {
                                if (!TextUtils.isEmpty(bankOrder.transType) && Integer.parseInt(bankOrder.transType) == 2004) {
                                    if (!TextUtils.isEmpty(bankOrder.orderID)) {
                                        DriverOrderInfoTask asyncTask = new DriverOrderInfoTask(mContext, bankOrder.orderID, new BaseBBXTask.Back() {
                                            @Override
                                            public void success(Object data) {
                                                if (data != null && data instanceof DriverOrderInfo) {
                                                    DriverOrderInfo driverOrderInfo = (DriverOrderInfo) data;
                                                    if (driverOrderInfo != null) {
                                                        Order order = driverOrderInfo.info;
                                                        if (order != null) {
                                                            // Searches the adapter's current data, a list of
                                                            // maps holding each record under the key
                                                            // "BankOrder", rather than bankOrderList. Only the
                                                            // first record with the same orderID gets the
                                                            // detail, and then the list redraws. If a refresh
                                                            // has already removed that record, nothing matches
                                                            // and the reply is dropped.
                                                            for (int i = 0; i < balanceAdapter.getmDatas().size(); i++) {
                                                                Map<String, Object> hashMap = balanceAdapter.getmDatas().get(i);
                                                                BankOrder bankOrder = (BankOrder) hashMap.get("BankOrder");
                                                                if (!TextUtils.isEmpty(bankOrder.orderID) && bankOrder.orderID.equals(order.order_id)) {
                                                                    bankOrder.orderDetail = order;
                                                                    hashMap.put("BankOrder", bankOrder);
                                                                    balanceAdapter.notifyDataSetChanged();
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            @Override
                                            public void fail(int resultCode, String resultMsg, Object data) {
                                            }
                                        });
                                        asyncTask.start();
                                    }
                                }
                            }
                        }
                    }

                    // Checked in both modes. An empty displayed list, including one where every
                    // record was filtered out, shows the no_data toast and hides the list's state
                    // text.
                    if (displayOrders.size() == 0) {
                        ToastUtil.showToast(mContext, getString(R.string.no_data));
                        mMyListView.hideStateTextView(true);
                    } else {
                        /*隐藏底部视图*/
                        mMyListView.hideStateTextView(false);
                    }
                }
            }

            @Override
            public void fail(int resultCode, String resultMsg, Object data) {
                // A refresh failure ends the pull animation and shows the server's message. A load
                // failure shows a fixed message instead.
                if (loadMode == 0) {
                    pullToRefreshLayout.refreshFinish(1);
                    ToastUtil.showToast(mContext, resultMsg);
                } else if (loadMode == 1) {
                    ToastUtil.showToast(mContext, getString(R.string.get_list_fail));
                }
            }
        });
        asyncTask.start();
    }

    /**
     * Sets up the screen and runs the first loads. The adapter is built before getRefresh is
     * called because the getRefresh callback writes to balanceAdapter. getRecords does not use the
     * paging state, which is set to refresh mode and page 1 just before the first page request.
     */
    @Override
    protected void initData() {
        // 注册广播
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                // super.onReceive runs first, so BaseBroadcast's own handling happens for every
                // action before the checks below.
                super.onReceive(context, intent);
                String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {// 网络状态变化
                    boolean isOnline = SystemUtil.getNetworkStatus(context);//返回TRUE,则是有网络
                    if (!isOnline) {
                        ToastUtil.showToast(context, getResources().getString(R.string.no_network));
                    }
                } else if ("action_MineGetCashSuccessActivity".equals(action)) {
                    // A finished cash withdrawal or recharge reloads the balance and restarts the
                    // list at page 1 in refresh mode, the same state that onRefresh sets.
                    getMoneyData();
                    loadMode = 0;
                    pageIndex=1;
                    getRefresh();
                } else if ("action_RechargeActivity".equals(action)) {
                    getMoneyData();
                    loadMode = 0;
                    pageIndex=1;
                    getRefresh();
                } else if ("action_bank_info".equals(action)) {
                } else if ("action_MineAddCardWaitingActivity".equals(action)) {
                    // Card-related actions only restart the BankInfoTak request that onCreate also
                    // runs; the list and balance are left unchanged.
                    new BankInfoTak(mContext, false,1).start();
                } else if ("action_notify_adapter_bbx".equals(action)) {
                    new BankInfoTak(mContext, false,1).start();
                }
            }
        };
        // Every action that onReceive handles must be listed here, or the receiver never gets it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION); // 网络变化
        filter.addAction("action_MineAddCardWaitingActivity");
        filter.addAction("action_MineGetCashSuccessActivity");
        filter.addAction("action_RechargeActivity");
        filter.addAction("action_bank_info");
        filter.addAction("action_notify_adapter_bbx");
        registerReceiver(receiver, filter);

        // The adapter receives displayOrders and the value 2 at construction; getRefresh later
        // passes the list again through setmDatas.
        balanceAdapter = new MineBalanceListViewAdapter(ArrearageActivity.this, displayOrders,2);
        LayoutInflater inflater=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        View headerView=inflater.inflate(R.layout.headerview,null);
        // The header is added before setAdapter, with isSelectable false, so it cannot be clicked
        // as a row.
        mMyListView.addHeaderView(headerView,null,false);
        mMyListView.setAdapter(balanceAdapter);

        //查询出账记录
        getRecords();
        loadMode = 0;
        pageIndex = 1;
        getRefresh();
        getMoneyData();
    }

    @Override
    protected void initView() {
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_title.setText(getString(R.string.arrears_account));
        tx_more.setVisibility(View.GONE);

        pullToRefreshLayout.setOnRefreshListener(this);

        mMyListView.setDividerHeight(0);

        mMyListView.setOnLoadListener(this);

        // 隐藏底部视图
        mMyListView.hideStateTextView(true);
        // 列表没数据时样式
        mMyListView.setBackgroundLoadingRelative(android.R.color.transparent);
        mMyListView.setBackgroundColor(getResources().getColor(R.color.transparent));

        android.widget.FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) ivBg
                .getLayoutParams();
        // Sets the background image height to 351/1125 of the window width. The multiplication
        // comes first because 351 / 1125 in integer math is 0. A 1080-pixel width gives 379080 /
        // 1125 = 336 (336.96 truncated).
        params.height = 351 * DeviceUtil.getWindowWidth(this) / 1125;
        ivBg.setLayoutParams(params) ;
    }
    /**
     * Handles the four ids bound to this method. top_right has no case, so it falls to the default
     * and goes to BaseActivity's onClick.
     */
    @OnClick({R.id.mTVAddMoney,R.id.top_left_layout,R.id.tv_account_description,R.id.top_right})
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.top_left_layout:

                // setResult with only a code replaces any result data set earlier by getMoneyData,
                // so leaving this way returns code 10 with no extras.
                setResult(10);
                finish();
                break;
            case R.id.mTVAddMoney:
                // Fetches the balance again before opening RechargeActivity, which then receives
                // the current owedBlanch and availBlanck. The same reply also updates this
                // screen's result with two more extras. On failure nothing opens and the server's
                // message is shown.
                BankAccountLeftTask task = new BankAccountLeftTask(this,true, new BaseBBXTask.Back() {
                    @Override
                    public void success(Object data) {
                        if (data != null && data instanceof AccountLeftPortBuild) {
                            AccountLeftPortBuild bankAccount = (AccountLeftPortBuild) data;
                            setResult(Activity.RESULT_OK,new Intent().putExtra("owedBlanch",bankAccount.owedBlanch).
                                    putExtra("availBlanck", bankAccount.availBlanck).
                                    putExtra("waitBlanck", bankAccount.waitBalance).putExtra("citicBlanck",bankAccount.citicBalance));

                            intent.setClass(ArrearageActivity.this, RechargeActivity.class);
                            intent.putExtra("owedBlanch", bankAccount.owedBlanch);
                            intent.putExtra("availBlanck", bankAccount.availBlanck);
                            startActivity(intent);

                        }
                    }

                    @Override
                    public void fail(int resultCode, String resultMsg, Object data) {
                        ToastUtil.showToast(mContext, resultMsg);

                    }
                });
                task.start();
                break;
            case R.id.tv_account_description:
                IntentUtil.toAccountDescritionActivity(mContext);
                break;
            default:
                super.onClick(view);
                break;

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_arrearage);
        super.onCreate(savedInstanceState);

        //查询提现收款账户
        new BankInfoTak(mContext,false,1).start();
    }
    @Override
    public void onLoad(PullableListView pullableListView) {
        // Load mode keeps pageIndex where getRefresh last left it, so the page after the last one
        // that returned data is requested.
        loadMode = 1;

        //查询出账记录
        getRefresh();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(TAG);
        super.onPause();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Restarts at page 1 in replace mode. The pull animation ends through refreshFinish in
        // either getRefresh callback.
        loadMode = 0;
        pageIndex = 1;

        //查询出账记录
        getRefresh();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart(TAG);
        super.onResume();

    }
}
