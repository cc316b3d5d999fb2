/*
 * Lists pay-cost records page by page and opens the detail screen for the record the user taps.
 * onCreate sets up the loading states, the recycler view and its load-more listener, then shows
 * loading and asks the presenter for data. setPayCostData replaces the adapter's rows, and
 * addPayCostData appends to them. Both turn load-more off when a page has ten or fewer items. A
 * tapped row starts PayCostDetailsActivity for a result. When that returns RESULT_OK, this screen
 * re-enables load-more, refreshes through the presenter, and passes RESULT_OK back to its own
 * caller.
 */
package com.dranevo.taxi.activity.mywallet.paycost;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.NetworkLoadingUtils;
import com.dranevo.taxi.model.response.PayCostResponse;

import java.util.List;

public class PayCostListActivity extends BaseAppCompatActivity implements PayCostContract.PayCostListView {

    @BindView(R.id.XRecyclerView)
    XRecyclerView mXRecyclerView;

    /**
     * Request code matched in onActivityResult when the detail screen returns.
     */
    static final int DETAIL_REQUEST_CODE = 0x01;//结算进来之后的操作

    private PayCostAdapter payCostAdapter;
    private NetworkLoadingUtils loadingUtils;
    private PayCostPresenter payCostPresenter;

    @Override
    public void addPayCostData(List<PayCostResponse> listData) {
        // loadMoreComplete ends the footer's loading state before the page size is checked.
        mXRecyclerView.loadMoreComplete();
        // A page of exactly 10 items also turns load-more off. For example, 10 items stops paging,
        // while 11 keeps it on.
        if (null == listData || listData.size() <= 10)//数据不足时关闭加载更多
            mXRecyclerView.setLoadingMoreEnabled(false);
        payCostAdapter.addData(listData);
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != payCostPresenter && requestCode == DETAIL_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            showLoading(false);
            // load-more is turned back on because an earlier short page may have switched it off,
            // and the refresh starts the listing again.
            mXRecyclerView.setLoadingMoreEnabled(true);
            payCostPresenter.refreshPayCostData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_cast_list);
        super.onCreate(savedInstanceState);
        setTopBgColor(R.color.online_car_top_bg_color);
        setTopTitle(getString(R.string.pay_cost_list_title));

        payCostPresenter = new PayCostPresenter(this, this);
        loadingUtils = new NetworkLoadingUtils(this);
        loadingUtils.setReloadCallback(new NetworkLoadingUtils.ReloadCallback() {
            @Override
            public void reload() {
                // The loading state is shown again before the first request is retried.
                showLoading(false);
                payCostPresenter.getPayCostData();
            }
        });
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mXRecyclerView.setPullRefreshEnabled(false);
        payCostAdapter = new PayCostAdapter(this);
        mXRecyclerView.setAdapter(payCostAdapter);//适配adapter
        // The footer shows the loading text while a page is being fetched and the no-data text
        // once there is no more to load.
        mXRecyclerView.setFootViewText(getString(com.pelrovik.taxi.R.string.loading), getString(R.string.no_data));
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {//下拉刷新
            }

            @Override
            public void onLoadMore() {//加载更多
                // This is the same call as the first load. Which page comes back is decided by the
                // presenter.
                payCostPresenter.getPayCostData();
            }
        });
        showLoading(false);
        payCostPresenter.getPayCostData();
        payCostAdapter.setOnItemClickCallBack(new PayCostAdapter.ItemClickCallback() {
            @Override
            public void onItemClick(PayCostResponse payCostResponse) {
                //点击之后跳转详情页
                Intent intent = new Intent(PayCostListActivity.this, PayCostDetailsActivity.class);
                // The literal key must equal PayCostDetailsActivity.PAY_COST_DATA_KEY, which reads
                // the record back with getParcelableExtra.
                intent.putExtra("payCostDataKey", payCostResponse);
                startActivityForResult(intent,DETAIL_REQUEST_CODE);
            }
        });

    }

    @Override
    protected BasePresenter getmPresenter() {
        // Unlike the details screen, this screen hands its presenter to the base class.
        return payCostPresenter;
    }

    @Override
    public void showLoading(boolean isShowLoading) {
        loadingUtils.showLoading();
    }

    @Override
    public void complete(boolean isShowLoading) {
        loadingUtils.complete();
    }

    @Override
    public void showNetworkErr(boolean isShowLoading) {
        loadingUtils.showNetwrokErr();
    }

    @Override
    public void showNoData(boolean isShowLoading) {
        loadingUtils.showNoData(getString(R.string.no_data));
    }

    @Override
    public void setPayCostData(List<PayCostResponse> listData) {
        if (null == listData || listData.size() <= 10)//数据不足时关闭加载更多
            mXRecyclerView.setLoadingMoreEnabled(false);
        // A non-empty list clears the loading state. A null or empty list shows the no-data view
        // instead.
        if (null != listData && listData.size() > 0)
            complete(false);
        else
            showNoData(false);
        payCostAdapter.setmData(listData);
    }


}
