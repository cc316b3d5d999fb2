/*
 * Shows the driver's withdrawal history as a paged list in an XRecyclerView, fetched 10 rows at a
 * time by BankCashOrdersTask. initView builds the loading helper, adapter, footer and pull
 * listeners. initData then registers a connectivity receiver and starts the first fetch, so
 * initView has to run first because initData uses loadingUtils. Every fetch goes through
 * getRefresh, which reads the shared page and loadType fields to decide whether a response
 * replaces or extends the orders list. Leaving by the back arrow or back key closes the page and,
 * when launched with isFromMineGetCashSuccess set to 1, broadcasts
 * action_MineGetCashSuccessActivity.
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.model.driver.port.BankAccountOrder;
import com.dranevo.api.sdk.model.driver.port.BankOrder;
import com.dranevo.api.sdk.model.driver_account.GetOrderBuild;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.adapter.MineGetCashRecordsAdapter;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.view.xrecycerview.CustomFooterViewCallBack;
import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;
import com.dranevo.taxi.fastbus.utils.NetworkLoadingUtils;
import com.dranevo.taxi.fastbus.view.CustomLoadingMoreFooter;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.BankCashOrdersTask;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录页面
 */
public class MineGetCashRecordsActivity extends BaseActivity {

    @BindView(R.id.XRecyclerView)
    XRecyclerView XRecyclerView;
    private MineGetCashRecordsAdapter adapter;
    private CustomLoadingMoreFooter footer;
    /**
     * Backing list shared with the adapter; getRefresh clears or extends it in place and passes it
     * back through setmDatas.
     */
    private List<BankOrder> orders = new ArrayList<>();
    private NetworkLoadingUtils loadingUtils;
    private int pageSize = 10;
    /**
     * Next page to request, starting at 1; only a successful response with rows advances it, so a
     * failed or empty load-more asks for the same page again.
     */
    private int page = 1;
    private int loadType = 0;   // 0-刷新
    // 1-加载更多

    @Override
    protected void desotryItems() {
        super.desotryItems();
    }

    @Override
    protected void initData() {
        // Reacts only to connectivity changes, toasting when the network is reported as down; it
        // does not start a reload.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action) && (!SystemUtil.getNetworkStatus(context))) {
                    ToastUtil.showToast(context, MineGetCashRecordsActivity.this.getResources().getString(R.string.no_network));
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);
        // The full-screen loading state shows before the first fetch. A success later swaps it for
        // the list or a no-data view, and a failure swaps it for the network-error view.
        loadingUtils.showLoading();
        loadType = 0;
        page = 1;

        getRefresh();
    }

    @Override
    protected void initView() {
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_more.setVisibility(View.GONE);
        tx_title.setText(getString(R.string.withdrawal_record));
        tx_title.setVisibility(View.VISIBLE);

        loadingUtils = new NetworkLoadingUtils(this);
        // Retry from the loading helper's error view repeats the initial load in refresh mode from
        // page 1.
        loadingUtils.setReloadCallback(new NetworkLoadingUtils.ReloadCallback() {
            @Override
            public void reload() {
                loadingUtils.showLoading();

                loadType = 0;
                page = 1;
                getRefresh();
            }
        });

        XRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        XRecyclerView.setAdapter(adapter = new MineGetCashRecordsAdapter(this, orders));
        // Forwards the recycler's load-more lifecycle to the custom footer as loading, finished,
        // or no-more when isNoMore is true.
        XRecyclerView.setFootView(footer = new CustomLoadingMoreFooter(this), new CustomFooterViewCallBack() {
            @Override
            public void onLoadMoreComplete(View footerView) {
                if (footer != null) {
                    footer.setState(1);
                }
            }

            @Override
            public void onLoadingMore(View footerView) {
                if (footer != null) {
                    footer.setState(0);
                }
            }

            @Override
            public void onSetNoMore(View footerView, boolean isNoMore) {
                if (footer != null) {
                    footer.setState(isNoMore ? 2 : 1);
                }
            }
        });
        footer.setFootViewText(getString(com.pelrovik.taxi.R.string.loading), getString(R.string.no_withdraw_cash_data_no_more));
        footer.setNoMoreTextColor(getResources().getColor(R.color.pub_third_level_text_color));

        XRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadType = 0;
                page = 1;
                getRefresh();
            }

            @Override
            public void onLoadMore() {
                // Load-more keeps the current page, which already points past the last page
                // received.
                loadType = 1;
                getRefresh();
            }
        });
    }

    // 提现记录列表
    public void getRefresh() {
        // The request is built from the current page and pageSize, so callers must set page and
        // loadType before calling; with the defaults it asks for the first 10 of the driver's
        // withdrawal orders.
        final GetOrderBuild orderBuild = new GetOrderBuild(mContext);
        orderBuild.driverID = BaseSDK.getUser(mContext).uid;
        orderBuild.transType = "2023";
        orderBuild.page = page;
        orderBuild.rows = pageSize;
        new BankCashOrdersTask(mContext, false, orderBuild, new BaseBBXTask.Back() {

            @Override
            public void fail(int code, String msg, Object obj) {
                // A failed refresh switches to the network-error view, whose retry reloads page 1.
                // A failed load-more keeps the rows already shown and only toasts.
                if (loadType == 0) {
                    loadingUtils.showNetwrokErr();
                    XRecyclerView.refreshComplete();
                } else if (loadType == 1) {
                    XRecyclerView.loadMoreComplete();
                    ToastUtil.showToast(mContext, getString(R.string.get_withdraw_cash_list_fail));
                }
            }

            @Override
            public void success(Object obj) {
                if (obj != null) {
                    // Only a BankAccountOrder response is handled; null or any other result leaves
                    // the list and the loading state as they were.
                    if (obj instanceof BankAccountOrder) {
                        BankAccountOrder listBean = (BankAccountOrder) obj;
                        if (loadType == 0) {
                            XRecyclerView.refreshComplete();

                            if (listBean != null) {
                                // A refresh replaces the list only when the page has rows, and
                                // then moves page to 2.
                                if (!listBean.data.isEmpty()) {
                                    orders.clear();
                                    orders.addAll(listBean.data);
                                    page++;
                                }
                                // count is compared with the rows held so far to decide whether
                                // load-more stays on. With count 25: refresh gives 10 rows (page
                                // becomes 2, more to load), load-more gives 20 (page 3, more),
                                // then 25 (page 4, no more).
                                if (orders.size() >= listBean.count) {
                                    XRecyclerView.setNoMore(true);
                                } else {
                                    XRecyclerView.setNoMore(false);
                                }
                            }
                            adapter.setmDatas(orders);
                        } else {
                            XRecyclerView.loadMoreComplete();

                            if (listBean != null) {
                                if (!listBean.data.isEmpty()) {
                                    // Load-more appends the new page; an empty page changes
                                    // neither the list nor page.
                                    orders.addAll(listBean.data);
                                    page++;
                                }
                                if (orders.size() < listBean.count) {
                                    XRecyclerView.setNoMore(false);
                                } else {
                                    XRecyclerView.setNoMore(true);
                                }
                            } else {
                                XRecyclerView.setNoMore(true);
                                ToastUtil.showToast(mContext, getString(R.string.it_is_over));
                            }
                            adapter.setmDatas(orders);
                        }
                        // This is checked after either mode. An empty list after a response shows
                        // the no-data view and a toast; otherwise the loading overlay is
                        // dismissed.
                        if (orders.size() == 0) {
                            ToastUtil.showToast(mContext, getString(R.string.no_withdraw_cash_data));
                            loadingUtils.showNoData(getString(R.string.no_withdraw_cash_data));
                        } else {
                            loadingUtils.complete();
                        }
                    }
                }
            }
        }).start();
    }

    @Override
    protected void onResume() {
        // Analytics page start and end are paired in onResume and onPause under the activity's
        // simple class name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        super.onPause();
    }

    @Override
    @OnClick(value = {R.id.top_left_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_layout:
                // The flag is read from the launching intent before finish. With value 1, the
                // action_MineGetCashSuccessActivity broadcast goes out after finishing, so
                // receivers for that action learn this page closed.
                int isFromMineGetCashSuccess = getIntent().getIntExtra("isFromMineGetCashSuccess", 0);
                finish();
                if (isFromMineGetCashSuccess == 1) {
                    sendBroadcast(new Intent("action_MineGetCashSuccessActivity"));
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and views are bound before the superclass onCreate, so the bound fields exist by
        // the time anything it runs touches them.
        setContentView(R.layout.activity_withdrawal_record);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back on key-down with the same close-and-broadcast steps as the top-left button.
        // It consumes the event, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            int isFromMineGetCashSuccess = getIntent().getIntExtra("isFromMineGetCashSuccess", 0);
            finish();
            if (isFromMineGetCashSuccess == 1) {
                sendBroadcast(new Intent("action_MineGetCashSuccessActivity"));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
