/*
 * Shows one dispatch's passenger orders as a single list. initData creates the presenter and reads
 * the dispatch id, flight id and flight number from the intent. initView sets up the list and the
 * loading overlay, then starts the first load. The presenter reports back through the contract
 * View methods: the loading, complete, network-error and no-data callbacks drive the
 * NetworkLoadingUtils overlay, and showDetails passes the merged list to the adapter. initView
 * uses the presenter and ids that initData sets, so initData has to run first.
 */
package com.dranevo.taxi.fastbus.completedorder;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.NetworkLoadingUtils;

import java.util.List;

public class PassengerOrderListActivity extends BaseAppCompatActivity implements PassengerOrderListContract.View {
    @BindView(R.id.XRecyclerView)
    XRecyclerView mXRecyclerView;
    /**
     * dispatchedId and flightId are sent on every load, including each retry from the error
     * overlay.
     */
    private String dispatchedId;
    private String flightId;
    /**
     * flightsNo is never sent to the server; it only reaches the adapter, which prints it in the
     * shift line of every bus row.
     */
    private String flightsNo;
    private PassengerOrderListAdapter adapter;
    private NetworkLoadingUtils loadingUtils;
    private PassengerOrderListPresenter presenter;

    @Override
    public void complete(boolean isAnim) {
        loadingUtils.complete();
    }

    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new PassengerOrderListPresenter(this, this);
        dispatchedId = getIntent().getStringExtra("dispatched_id_key");
        flightId = getIntent().getStringExtra("flight_id_key");
        flightsNo = getIntent().getStringExtra("flights_no_key");
    }

    @Override
    protected void initView() {
        setTopTitle(getString(R.string.finish_order_list));
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter field is assigned inside this call, so showDetails relies on initView having
        // run before any result arrives.
        mXRecyclerView.setAdapter(adapter = new PassengerOrderListAdapter(this));
        // Pull-to-refresh and load-more are both off because one request returns the whole list;
        // the error overlay's reload is the only way to fetch again.
        mXRecyclerView.setPullRefreshEnabled(false);
        mXRecyclerView.setLoadingMoreEnabled(false);
        // The overlay has to exist before the loadDetails call below, because loadDetails calls
        // showLoading straight away and showLoading uses this object.
        loadingUtils = new NetworkLoadingUtils(this);
        loadingUtils.setReloadCallback(new NetworkLoadingUtils.ReloadCallback() {
            @Override
            public void reload() {
                // A retry repeats the first request with the same ids.
                presenter.loadDetails(dispatchedId, flightId);
            }
        });
        presenter.loadDetails(dispatchedId, flightId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_passenger_order_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showDetails(List<Object> list) {
        // The list keeps both row kinds as plain Objects; the adapter tells them apart by their
        // runtime class.
        adapter.setData(list,flightsNo);
    }

    @Override
    public void showLoading(boolean isAnim) {
        loadingUtils.showLoading();
    }

    @Override
    public void showNetworkErr(boolean isAnim) {
        loadingUtils.showNetwrokErr();
    }

    @Override
    public void showNoData(boolean isAnim) {
        loadingUtils.showNoData(getString(R.string.no_data));
        // Hiding the list leaves only the no-data message on screen, even if showDetails is later
        // called with an empty list.
        mXRecyclerView.setVisibility(android.view.View.GONE);
    }
}
