/*
 * Shows a merchant's profit detail for one of four date ranges chosen by tabs, with
 * pull-to-refresh and paging. Tapping a tab restyles the tabs, sets startDate, endDate and
 * yearOrAllRange, and asks the presenter for page 1. Refresh and load-more reuse the same range
 * with a reset or incremented pageIndex. The presenter answers through the view callbacks: rows
 * and header text go to the adapter, the empty state toggles ll_nodata, and a status code tells
 * the refresh layout how to finish. The presenter must exist before the first tab is selected,
 * since selection loads at once.
 */
package com.dranevo.taxi.activity.zx.myProfit.detail;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.zx.myProfit.adapter.MyProfitDetailAdapter;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.model.response.MyProfitDetailRespone;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 我的收益详情
 */

public class MyProfitDetailActivity extends BaseAppCompatActivity implements MyProfitDetailContract.MyProfitDetailView, View.OnClickListener {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rvProfitDetail)
    RecyclerView rvProfitDetail;
    @BindView(R.id.tvThisMonth)
    TextView tvThisMonth;
    @BindView(R.id.tvLastMonth)
    TextView tvLastMonth;
    @BindView(R.id.tvThisYear)
    TextView tvThisYear;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.iv_top_back)
    ImageView iv_top_back;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    @BindView(R.id.flThisMonth)
    FrameLayout flThisMonth;

    @BindView(R.id.flLastMonth)
    FrameLayout flLastMonth;

    @BindView(R.id.flThisYear)
    FrameLayout flThisYear;

    @BindView(R.id.flAll)
    FrameLayout flAll;

    /**
     * Created in initView and returned by getmPresenter; null before initView runs.
     */
    MyProfitDetailPresenter presenter;

    MyProfitDetailAdapter adapter;

    /**
     * Currently selected tab, one of the SEARCH_ constants; it starts at -1, so the first
     * selection is never skipped as a repeat.
     */
    private int searchType = -1;

    /**
     * Bounds for the current tab, reused by refresh and load-more; both are empty for the all-time
     * tab.
     */
    String startDate;
    String endDate;

    /**
     * Page requested last: set to 1 after any tab change or refresh, and raised by one per
     * load-more.
     */
    int pageIndex = 1;

    /**
     * True for the year and all-time tabs; it is passed to the adapter with each result list.
     */
    private boolean yearOrAllRange = false;

    public static final int SEARCH_THIS_MONTH = 1;
    public static final int SEARCH_LAST_MONTH = 2;
    public static final int SEARCH_THIS_YEAR = 3;
    public static final int SEARCH_ALL = 4;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base class does with views
        // during its onCreate finds them.
        setContentView(R.layout.activity_my_profit_detail);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {


        // The launching intent is handed to the presenter before the first load, which
        // selectSearchType below triggers.
        presenter = new MyProfitDetailPresenter(this, this);
        presenter.handleIntent(getIntent());

        rvProfitDetail.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyProfitDetailAdapter(this);
        rvProfitDetail.setAdapter(adapter);

        tvThisMonth.setOnClickListener(this);
        tvLastMonth.setOnClickListener(this);
        tvThisYear.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        iv_top_back.setOnClickListener(this);

        // searchType is still -1 here, so this call passes the repeat check and loads page 1 of
        // this month.
        selectSearchType(SEARCH_THIS_MONTH);


        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts the current range at page 1.
                pageIndex = 1;
                presenter.loadProfitDetail(startDate, endDate, pageIndex);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is raised before the request, so the first load-more asks for page 2.
                pageIndex++;
                presenter.loadProfitDetail(startDate, endDate, pageIndex);
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }


    @Override
    public void showLoading(boolean isShow) {
        // Shows the loading dialog; complete dismisses it.
        showLoadingDialog();
    }

    @Override
    public void showNetworkErr(boolean isShow) {

    }

    @Override
    public void showNoData(boolean isShow) {

    }

    @Override
    public void complete(boolean success) {
        dismissLoadingDialog();
    }

    @Override
    public void showMyProfitDetail(List<MyProfitDetailRespone.DataBean> dataList) {
        // setDates replaces the adapter rows with this list. yearOrAllRange is read when results
        // arrive, not when the request was sent.
        adapter.setDates(dataList, yearOrAllRange);
    }

    @Override
    public void showIsNoData(boolean isNodata) {
        ll_nodata.setVisibility(isNodata ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDetailTopInfo(String totalPrice, String startDate, String shareName) {
        adapter.setTotalPriceAndTime(totalPrice, startDate, shareName);
    }

    @Override
    public void showRefreshStatus(int code) {
        // Any code other than the three known ones is handled as no more data.
        switch (code) {
            case MyProfitDetailPresenter.REFRESH_STATUS_FINISH:
                smartRefreshLayout.finishRefresh();
                break;
            case MyProfitDetailPresenter.REFRESH_STATUS_FINISH_LOAD_MORE:
                smartRefreshLayout.finishLoadMore();
                break;
            case MyProfitDetailPresenter.REFRESH_STATUS_FINISH_LOAD_MORE_WITH_NO_MORE_DATA:
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                break;
            default:
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The back arrow closes the screen; each tab goes through selectSearchType.
        switch (view.getId()) {
            case R.id.tvThisMonth:
                selectSearchType(SEARCH_THIS_MONTH);
                break;
            case R.id.tvLastMonth:
                selectSearchType(SEARCH_LAST_MONTH);
                break;
            case R.id.tvThisYear:
                selectSearchType(SEARCH_THIS_YEAR);
                break;
            case R.id.tvAll:
                selectSearchType(SEARCH_ALL);
                break;
            case R.id.iv_top_back:
                finish();
                break;
        }

    }

    /**
     * Returns all four tabs to 17dp dimmed text and hides their indicators; INVISIBLE keeps each
     * indicator's space, so the tab row does not shift.
     */
    private void resetTabStyles() {
        tvThisMonth.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tvLastMonth.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tvThisYear.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tvAll.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

        tvThisMonth.setTextColor(getResources().getColor(R.color.white50));
        tvLastMonth.setTextColor(getResources().getColor(R.color.white50));
        tvThisYear.setTextColor(getResources().getColor(R.color.white50));
        tvAll.setTextColor(getResources().getColor(R.color.white50));


        flThisMonth.setVisibility(View.INVISIBLE);
        flLastMonth.setVisibility(View.INVISIBLE);
        flThisYear.setVisibility(View.INVISIBLE);
        flAll.setVisibility(View.INVISIBLE);
    }

    /**
     * Each case first returns if its tab is already selected, so a repeat tap does not reload.
     * Otherwise it restyles the tabs, highlights the chosen one at 18dp in white with its
     * indicator, and sets the range.
     */
    private void selectSearchType(int type) {
        switch (type) {
            case SEARCH_THIS_MONTH:
                if (searchType == SEARCH_THIS_MONTH) {
                    return;
                } else {
                    searchType = SEARCH_THIS_MONTH;
                }
                resetTabStyles();
                tvThisMonth.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                tvThisMonth.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));

                flThisMonth.setVisibility(View.VISIBLE);

                yearOrAllRange = false;
                startDate = TimeUtil.getMonthTime2();
                endDate = TimeUtil.getMonthEndTime2();
                break;
            case SEARCH_LAST_MONTH:
                if (searchType == SEARCH_LAST_MONTH) {
                    return;
                } else {
                    searchType = SEARCH_LAST_MONTH;
                }
                resetTabStyles();
                tvLastMonth.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                tvLastMonth.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));

                flLastMonth.setVisibility(View.VISIBLE);

                yearOrAllRange = false;
                startDate = TimeUtil.getLastMonthStartDay2();
                endDate = TimeUtil.getLastMonthEndDay2();
                break;
            case SEARCH_THIS_YEAR:
                if (searchType == SEARCH_THIS_YEAR) {
                    return;
                } else {
                    searchType = SEARCH_THIS_YEAR;
                }
                resetTabStyles();
                tvThisYear.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                tvThisYear.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));

                flThisYear.setVisibility(View.VISIBLE);

                yearOrAllRange = true;
                String thisYear = TimeUtil.getThisYear();
                // The year tab spans the whole year as yyyyMMdd: a year string YYYY gives YYYY0101
                // to YYYY1231.
                startDate = thisYear + "0101";
                endDate = thisYear + "1231";
                break;
            case SEARCH_ALL:
                if (searchType == SEARCH_ALL) {
                    return;
                } else {
                    searchType = SEARCH_ALL;
                }
                resetTabStyles();
                tvAll.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                tvAll.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));

                flAll.setVisibility(View.VISIBLE);


                yearOrAllRange = true;
                // The all-time tab sends empty bounds to the presenter.
                startDate = "";
                endDate = "";
                break;
        }
        // The range just chosen is loaded from page 1.
        pageIndex = 1;
        presenter.loadProfitDetail(startDate, endDate, pageIndex);
    }
}
