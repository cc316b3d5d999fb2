/*
 * Shows the scan-code order history as a paged list with pull-to-refresh and load-more. onCreate
 * asks the presenter for the first page. The list's refresh and load-more callbacks ask for page 1
 * or the next page, and the presenter answers through setListData, setMoreData and the complete
 * and show callbacks. The page field counts the pages the adapter holds and moves only when rows
 * arrive, so a failed load-more asks for the same page again. The loading, error and empty
 * overlays appear only while the adapter is empty, and their reload callback reruns onRefresh.
 */
package com.dranevo.taxi.fastbus.sweepcodeticket.order;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.entity.response.OrderBean;
import com.dranevo.taxi.fastbus.utils.NetworkLoadingUtils;

import java.util.List;

/**
 * 扫码历史订单
 */
public class HistoryOrderActivity extends BaseAppCompatActivity implements HistoryOrderContract.View, XRecyclerView.LoadingListener {

    HistoryOrderAdapter adapter;
    HistoryOrderPresenter presenter;
    @BindView(R.id.XRecyclerView)
    XRecyclerView xRecyclerView;
    private NetworkLoadingUtils loadingUtils;
    int page = 1;
    int pageSize = 10;

    /**
     * One callback serves both refresh and load-more requests, so it stops both indicators and
     * hides the overlay.
     */
    @Override
    public void complete(boolean callOK) {
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        loadingUtils.complete();
    }

    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new HistoryOrderAdapter(this);
        presenter = new HistoryOrderPresenter(this, this);
        loadingUtils = new NetworkLoadingUtils(this);
        loadingUtils.setReloadCallback(this::onRefresh);
    }

    @Override
    protected void initView() {
        setTopTitle(getString(R.string.tv_code_order));
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(this);
    }

    /**
     * The request after super.onCreate needs presenter, which only initData creates, and initView
     * needs xRecyclerView bound, so setContentView and ButterKnife.bind must stay ahead of both.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_history_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        presenter.getListData(page, pageSize);
    }

    @Override
    public void onLoadMore() {
        // page is not changed here; setMoreData advances it only once the next page's rows have
        // arrived.
        presenter.getListData(page + 1, pageSize);
    }

    @Override
    public void onRefresh() {
        presenter.getListData(1, pageSize);
    }

    /**
     * count is the server's count, not the list size: count 7 with pageSize 10 turns the no-more
     * footer on, and count 10 or more turns it off again. The empty-first-page path passes 0 and
     * null, which empties the adapter and sets no-more.
     */
    @Override
    public void setListData(int count, List<OrderBean> orders) {
        page = 1;
        adapter.setData(orders);
        if (count < pageSize) {
            xRecyclerView.setNoMore(true);
        } else {
            xRecyclerView.setNoMore(false);
        }
    }

    /**
     * Compares with the literal 10, the value pageSize starts at. Unlike setListData it never
     * clears the no-more flag.
     */
    @Override
    public void setMoreData(int count, List<OrderBean> orders) {
        page++;
        adapter.addMoreData(orders);
        if (count < 10) {
            xRecyclerView.setNoMore(true);
        }
    }

    /**
     * Runs at the start of every request. The full-screen loader appears only on an empty list, so
     * a load-more keeps the current rows visible.
     */
    @Override
    public void showLoading(boolean isComplete) {
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        xRecyclerView.setFootViewText(getString(com.pelrovik.taxi.R.string.listview_loading), getString(R.string.tv_history_order_no_more));
        if (adapter.getItemCount() == 0) {
            loadingUtils.showLoading();
        }
    }

    /**
     * With rows already shown, only the indicators stop and the rows stay; the error overlay
     * appears just for an empty list.
     */
    @Override
    public void showNetworkErr(boolean isComplete) {
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        if (adapter.getItemCount() == 0) {
            loadingUtils.showNetwrokErr();
        }
    }

    @Override
    public void showNoData(boolean isComplete) {
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        xRecyclerView.setNoMore(true);
        if (adapter.getItemCount() == 0) {
            loadingUtils.showNoData(getString(R.string.tv_no_data));
        }
    }
}
