/*
 * Shows a driver's transfer detail list with a pull-to-refresh and load-more list, plus a total
 * amount text. onCreate sets up the window and status bar, and initView configures the title bar
 * and list and then makes the first request. Pull-down (onRefresh) and pull-up (onLoad) set
 * loadMode and call getRefresh. getRefresh posts one encrypted paged request, and its observer
 * merges rows into traceList according to loadMode. pageIndex, loadMode and traceList are shared
 * between those callbacks and the observer, so the observer reads loadMode as it is when the reply
 * arrives.
 */
package com.dranevo.taxi.activity.balancetransfer;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.port.CiticTransData;
import com.dranevo.api.sdk.model.driver.port.CiticTransTrace;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver_account.GetCiticTransBuild;
import com.dranevo.api.sdk.model.driver_account.PayAgentBuild;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.adapter.CiticTraceAdapter;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.StatusBarUtil;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.FormatUtil;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.pullListView.PullableListView;

import java.util.ArrayList;

/**
 * 转移明细
 */
public class BalanceTransferDetailMainActivity extends BaseAppCompatActivity implements View.OnClickListener, PullableListView.OnLoadListener, PullToRefreshLayout.OnRefreshListener {
    @BindView(R.id.statusBar) View statusBar;
    @BindView(R.id.top_left)  TextView tx_mine;
    @BindView(R.id.top_right) public TextView tx_more;
    @BindView(R.id.top_title) public TextView tx_title;
    @BindView(R.id.top_left_layout) public LinearLayout top_left_layout;
    @BindView(R.id.top_left_me) public ImageView top_left_me;
    @BindView(R.id.top_logo) public ImageView top_logo;
    @BindView(R.id.top_left_back) public ImageView top_left_back;
    @BindView(R.id.mRelativeLayout) public RelativeLayout mRelativeLayout;
    @BindView(R.id.MyListView) PullableListView mMyListView;
    @BindView(R.id.pullToRefreshLayout) PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.tv_waitMoney) TextView tv_waitMoney;


    /**
     * Rows requested per page; it is sent as rows and is the step by which pageIndex pages through
     * the total count.
     */
    private int pageSize = 10;
    /**
     * Pages are 1-based. The value is sent as the requested page of a load-more and moves forward
     * only after a page comes back with rows.
     */
    private int pageIndex = 1;
    // 0 下拉刷新, 1 上拉加载
    private int loadMode = 0;

    // 转移明细列表
    private ArrayList<CiticTransData> traceList = new ArrayList<>();
    /**
     * Created in initView; each reply hands it the whole accumulated traceList rather than only
     * the new page.
     */
    private CiticTraceAdapter traceAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // android6.0以后可以对状态栏文字颜色和图标进行修改
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            // Asks for dark status bar icons so they stay visible on a light background; older
            // versions skip this flag.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_balance_transfer_detail_main);
        super.onCreate(savedInstanceState);

        //设置顶部状态栏状态
        StatusBarUtil.setStatusBarTranslucent(this);
        // The spacer view is sized to the system status bar height, so the content laid out below
        // it starts under the translucent bar.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) statusBar.getLayoutParams();
        params.height = statusBarHeight;
        statusBar.setLayoutParams(params);
    }

    @Override
    protected BasePresenter getmPresenter() {
        // No presenter is used; getRefresh calls the API service directly.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) { }

    @Override
    protected void initView() {
        // The title bar is shared layout: only the back arrow and the title are shown here, and
        // the other top items are hidden.
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_more.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_title.setText("转移明细");

        mRelativeLayout.setBackground(getResources().getDrawable(R.drawable.btn_main_vertical_shade));
        pullToRefreshLayout.setOnRefreshListener(this);
        mMyListView.setDividerHeight(0);

        // 设置listview上拉加载、下拉刷新方法
        mMyListView.setOnLoadListener(this);
        // The state text is hidden and the background made transparent until a reply decides
        // whether the empty look is needed.
        mMyListView.hideStateTextView(true);
        mMyListView.setBackgroundLoadingRelative(android.R.color.transparent);
        traceAdapter = new CiticTraceAdapter(this);
        mMyListView.setAdapter(traceAdapter);

        // The first load runs with loadMode still 0, so page 1 is requested.
        getRefresh();

    }

    @OnClick(R.id.top_left_back)
    @Override
    public void onClick(View v) {
        // Only the back arrow is routed here, both by @OnClick and by the binding class, and it
        // closes the screen.
        switch (v.getId()){
            case R.id.top_left_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        loadMode = 0;
        // A refresh always requests page 1. pageIndex goes back to 1 here only while nothing is
        // loaded, because a refresh that returns rows sets it to 2 anyway.
        if (traceList.isEmpty()) pageIndex = 1;
        getRefresh();
    }

    @Override
    public void onLoad(PullableListView pullableListView) {
        // Requests page pageIndex. That is the next page, since pageIndex moves forward only after
        // a page that came back with rows.
        loadMode = 1;
        getRefresh();
    }

    /**
     * 获取网络数据
     */
    private void getRefresh() {
        // Without stored driver info or with an empty om_code, the method returns before the
        // loading dialog is shown, and nothing is requested.
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (driverDetail==null || TextUtils.isEmpty(driverDetail.om_code)) {
            return;
        }

        showLoadingDialog();


        // 获取转移明细列表
        Login account = BaseSDK.getUser(this);
        PayAgentBuild payAgentBuild = new PayAgentBuild(this);
        // The outer build carries the endpoint path and the caller's token and uid, and the inner
        // GetCiticTransBuild carries the paging query as params.
        payAgentBuild.domain = "/openAcct/getCiticTransTraceList";
        payAgentBuild.access_token = account.access_token;
        payAgentBuild.uid = account.uid;

        GetCiticTransBuild transBuild = new GetCiticTransBuild(this);
        transBuild.driver_id = BaseSDK.getUser(this).uid;
        // Example with a count of 25: the refresh asks for page 1, then the loads ask for pages 2
        // and 3.
        transBuild.page = loadMode == 0 ? 1 : pageIndex;
        transBuild.rows = pageSize;

        payAgentBuild.params = transBuild;
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().getCiticTransTraceList(payAgentBuild)
                .compose(RxSchedulersHelper.<CiticTransTrace>io_main())
                .subscribeWith(new BaseObserver<CiticTransTrace>(this){
                    @Override
                    protected void onError(int errorType, String messages) {
                        // The dialog is closed on every outcome: error, non-zero status, or
                        // success.
                        BalanceTransferDetailMainActivity.this.dismissLoadingDialog();
                        if (loadMode == 0) {
                            // A failed refresh finishes the pull indicator with code 1 and shows
                            // the server's message. A failed load-more shows only the generic
                            // list-failure string.
                            pullToRefreshLayout.refreshFinish(1);
                            ToastUtil.showToast(BalanceTransferDetailMainActivity.this, messages);
                        } else if (loadMode == 1) {
                            ToastUtil.showToast(BalanceTransferDetailMainActivity.this, BalanceTransferDetailMainActivity.this.getString(R.string.get_list_fail));
                        }
                    }
                    @Override
                    public void onNext(CiticTransTrace msg) {
                        BalanceTransferDetailMainActivity.this.dismissLoadingDialog();
                        // A null reply only closes the dialog; the list and the pull indicator are
                        // left as they are.
                        if (null != msg) {
                            // Only status 0 changes the list or the total. Any other status only
                            // closes the dialog and the pull indicator.
                            if (msg.status == 0) {
                                // The total text changes only when all_order_amt is non-empty. The
                                // value is parsed with Double.valueOf, so a non-numeric string
                                // makes that call throw.
                                if (!TextUtils.isEmpty(msg.all_order_amt)){
                                    double tSumMoney = TextUtils.isEmpty(msg.all_order_amt) ? 0.0 : Double.valueOf(msg.all_order_amt);
                                    tv_waitMoney.setText(FormatUtil.onFormatDoubleAllPriceRoundDown(tSumMoney));
                                }

                                if (loadMode == 0) {
                                    if (msg != null) {
                                        if (!msg.data.isEmpty()) {
                                            // A refresh replaces the list only when the reply has
                                            // rows. An empty page 1 keeps the rows and pageIndex
                                            // from before.
                                            traceList.clear();
                                            traceList.addAll(msg.data);
                                            pageIndex = 2;
                                        }
                                        // Load-more stays enabled while fewer rows are held than
                                        // the server's count. For example, 10 held with a count of
                                        // 25 leaves it on.
                                        if ((traceList.size() >= msg.count)) {
                                            mMyListView.setHasMoreData(false);
                                        } else {
                                            mMyListView.setHasMoreData(true);
                                        }
                                    }
                                    traceAdapter.setDatas(traceList);
                                    pullToRefreshLayout.refreshFinish(0);
                                } else {
                                    if (msg != null) {
                                        if (!msg.data.isEmpty()) {
                                            // A non-empty page is appended and pageIndex advances.
                                            // Tracing a count of 25: 10 rows, then 20 with
                                            // pageIndex 3, then 25 with pageIndex 4. At 25 of 25,
                                            // load-more is turned off and the it_is_over toast is
                                            // shown.
                                            traceList.addAll(msg.data);
                                            pageIndex++;
                                        }
                                        if (traceList.size() < msg.count) {
                                            mMyListView.setHasMoreData(true);
                                        } else {
                                            mMyListView.setHasMoreData(false);
                                            ToastUtil.showToast(BalanceTransferDetailMainActivity.this, BalanceTransferDetailMainActivity.this.getString(R.string.it_is_over));
                                        }
                                    } else {
                                        mMyListView.setHasMoreData(false);
                                        ToastUtil.showToast(BalanceTransferDetailMainActivity.this, BalanceTransferDetailMainActivity.this.getString(R.string.it_is_over));
                                    }
                                    traceAdapter.setDatas(traceList);
                                    pullToRefreshLayout.refreshFinish(0);
                                }
                                // An empty list while pageIndex is still 1 means no page with rows
                                // has arrived, and it shows the state text on a gray background.
                                // An empty list otherwise gives the no_data toast with the state
                                // text hidden. A non-empty list also shows the state text on gray.
                                if (pageIndex == 1 && traceList.size() == 0) {
                                    mMyListView.hideStateTextView(false);
                                    mMyListView.setBackgroundLoadingRelative(R.color.gray);
                                } else if (traceList.size() == 0) {
                                    ToastUtil.showToast(BalanceTransferDetailMainActivity.this, BalanceTransferDetailMainActivity.this.getString(R.string.no_data));
                                    mMyListView.hideStateTextView(true);
                                    mMyListView.setBackgroundLoadingRelative(android.R.color.transparent);
                                } else {
                                    mMyListView.hideStateTextView(false);
                                    mMyListView.setBackgroundLoadingRelative(R.color.gray);
                                }
                            } else {
                                // A non-zero status finishes the pull indicator with code 1, the
                                // same code used by onError for a refresh.
                                pullToRefreshLayout.refreshFinish(1);
                            }
                        }
                    }
                }));
    }

}
