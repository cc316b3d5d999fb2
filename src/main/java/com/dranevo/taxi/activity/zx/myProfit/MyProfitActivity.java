/*
 * Shows profit-share records in a paged list with pull-to-refresh and load-more. initView creates
 * the presenter, requests page 1 and attaches the refresh listeners. The presenter sends back the
 * accumulated list and a status code that decides how the refresh layout finishes. Tapping a row
 * opens the detail screen with that record's share fields.
 */
package com.dranevo.taxi.activity.zx.myProfit;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.zx.myProfit.adapter.MyProfitInfoAdapter;
import com.dranevo.taxi.activity.zx.myProfit.detail.MyProfitDetailActivity;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.model.response.MyProfitInfoRespone;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyProfitActivity extends BaseAppCompatActivity implements MyProfitContract.MyProfitView {

	private RecyclerView recyclerView;
	private SmartRefreshLayout refreshLayout;
	private MyProfitInfoAdapter adapter;

	private MyProfitPresenter presenter;
	/**
	 * Page number counting from 1; refresh resets it to 1, load-more raises it before the request,
	 * and it is not lowered when a request fails.
	 */
	private int page = 1;

	@Override
	public void complete(boolean isLoading) {
		// Hides the loading dialog whatever the argument; showLoading also ignores its flag.
		dismissLoadingDialog();
	}

	@Override
	protected BasePresenter getmPresenter() {
		return presenter;
	}

	@Override
	protected void initView() {
		presenter = new MyProfitPresenter(this, this);
		setTopTitle(getString(R.string.my_profit_info_title));
		recyclerView = (RecyclerView)findViewById(R.id.rvProfitInfo);
		refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);

		recyclerView.setLayoutManager(new LinearLayoutManager(this));

		adapter = new MyProfitInfoAdapter(this);
		recyclerView.setAdapter(adapter);

		//每个item设置点击事件
		adapter.setOnItemClickListener(new MyProfitInfoAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// position indexes the adapter's data, which is the presenter's accumulated list
				// passed in showMyProfitInfo.
				MyProfitInfoRespone ample = adapter.getDates().get(position);
				Intent intent = new Intent();
				intent.putExtra("share_id", ample.getShare_id());
				intent.putExtra("share_amt", ample.getShare_amt());
				intent.putExtra("share_name", ample.getShare_name());
				// The start date arrives as yyyyMMdd and is passed on as yyyy-MM-dd.
				intent.putExtra("share_start_time", TimeUtil.changeTimeFormat(ample.getStart_date(), "yyyyMMdd", "yyyy-MM-dd"));//换成可以阅读的日期样式;

				intent.setClass(MyProfitActivity.this,MyProfitDetailActivity.class);
				startActivity(intent);
			}
		});

		// The first page is requested before the refresh header, footer and listeners are
		// attached.
		presenter.getMyProfitInfo(page);

		refreshLayout.setRefreshHeader(new ClassicsHeader(this));
		refreshLayout.setRefreshFooter(new ClassicsFooter(this));
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				page = 1;
				presenter.getMyProfitInfo(page);
			}
		});
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				page++;
				presenter.getMyProfitInfo(page);
			}
		});
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_profit_info);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void showLoading(boolean isShow) {
		showLoadingDialog();
	}

	@Override
	public void showNetworkErr(boolean isErr) {

	}

	@Override
	public void showNoData(boolean isNoData) {

	}

	@Override
	public void showRefreshStatus(int status) {
		// Status 1 ends a refresh and 2 ends a load-more; 3, 4 and any other value end load-more
		// and mark that no more data exists.
		switch (status){
			case MyProfitPresenter.REFRESH_STATUS_FINISH:
				refreshLayout.finishRefresh();
				break;
			case MyProfitPresenter.REFRESH_STATUS_FINISH_LOAD_MORE:
				refreshLayout.finishLoadMore();
				break;
			case MyProfitPresenter.REFRESH_STATUS_FINISH_LOAD_MORE_WITH_NO_MORE_DATA:
				refreshLayout.finishLoadMoreWithNoMoreData();
				break;
			case MyProfitPresenter.REFRESH_STATUS_FINISH_NO_MORE_DATA:
				refreshLayout.finishLoadMoreWithNoMoreData();
				break;
			default:
				refreshLayout.finishLoadMoreWithNoMoreData();
		}
	}

	@Override
	public void showMyProfitInfo(List<MyProfitInfoRespone> list) {
		adapter.setDates(list);
	}
}
