/*
 * Shows a screen for moving a balance. On start it keeps an optional parcelable from the launching
 * intent, prepares the title bar and list, then requests the transferable balance and the first
 * page of transfer records. Record paging runs on shared fields: loadMode chooses between
 * replacing the list (0: pull-to-refresh or after a transfer) and appending to it (1: load-more),
 * and currentPage advances only when a page returns rows. The take-money button opens a dialog
 * seeded with the displayed balance. A non-empty amount from that dialog is sent to the server,
 * and on success the balance and the record list are reloaded from page one.
 */
package com.dranevo.taxi.activity.balancetransfer;

import android.content.Intent;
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

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.mypay.GetMyPayBuild;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.port.AccountLeftPortBuild;
import com.dranevo.api.sdk.model.driver.port.CiticTransData;
import com.dranevo.api.sdk.model.driver.port.CiticTransTrace;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver_account.BankDriverInfoBuild;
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
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.CiticWhiteInfo;
import com.dranevo.taxi.model.response.DriverTabResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.view.dialog.TranBalanceDilaog;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.pullListView.PullableListView;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;

/**
 * @description 余额转移
 */
public class BalanceTransferActivity extends BaseAppCompatActivity implements View.OnClickListener, PullableListView.OnLoadListener, PullToRefreshLayout.OnRefreshListener {

    /**
     * Spacer whose height onCreate sets to the status bar height, so the title bar sits below the
     * translucent status bar.
     */
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.top_left)
    TextView tx_mine;
    @BindView(R.id.top_right)
    public TextView tx_more;
    @BindView(R.id.top_title)
    public TextView tx_title;
    @BindView(R.id.top_left_layout)
    public LinearLayout top_left_layout;
    @BindView(R.id.top_left_me)
    public ImageView top_left_me;
    @BindView(R.id.top_logo)
    public ImageView top_logo;
    @BindView(R.id.top_left_back)
    public ImageView top_left_back;
    @BindView(R.id.mRelativeLayout)
    public RelativeLayout mRelativeLayout;

    @BindView(R.id.waitMoney)
    TextView tv_waitMoney;
    @BindView(R.id.unMoney)
    TextView tv_unMoney;
    /**
     * Rows asked for per request, sent as rows.
     */
    private int pageSize = 10;
    /**
     * One-based page to request next. A refresh resets it to 1, and it only increments after a
     * page that returned rows. An empty response therefore leaves it unchanged, and the next
     * load-more asks for the same page again.
     */
    private int currentPage = 1;
    /**
     * Selects how getRefresh applies its response: 0 replaces the list and 1 appends to it. onLoad
     * sets 1, while onRefresh and a successful transfer set 0.
     */
    private int loadMode = 0;
    private int placeholderCount = 0;

    @BindView(R.id.MyListView)
    PullableListView mMyListView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.ll_head_hint)
    LinearLayout llHeadHint;

    //余额对象
    private CiticWhiteInfo whiteInfo = null;
    //交易记录集合
    private ArrayList<CiticTransData> transList = new ArrayList<>();
    //适配器
    private CiticTraceAdapter traceAdapter = null;


    /**
     * Requests page currentPage of pageSize records, starting six days before today's date in
     * yyyyMMdd form, and applies the result according to loadMode. It returns early, without the
     * loading dialog and without finishing the refresh header, when the cached driver detail is
     * absent or its om_code is empty.
     */
    private void getRefresh() {
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (driverDetail == null || TextUtils.isEmpty(driverDetail.om_code)) {
            return;
        }
        showLoadingDialog();
        Login user = BaseSDK.getUser(this);
        PayAgentBuild baseBuild = new PayAgentBuild(this);
        baseBuild.domain = "/openAcct/getCiticTransTraceList";
        baseBuild.access_token = user.access_token;
        baseBuild.uid = user.uid;

        GetCiticTransBuild item = new GetCiticTransBuild(this);
        item.driver_id = BaseSDK.getUser(this).uid;
        item.start_time = TimeUtil.getOldDate(TimeUtil.getCurTime("yyyyMMdd"), -6);
        item.page = currentPage;
        item.rows = pageSize;

        baseBuild.params = item;
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().getCiticTransTraceList(baseBuild)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<CiticTransTrace>(this) {
                    @Override
                    public void onNext(CiticTransTrace response) {
                        dismissLoadingDialog();
                        // Any non-zero status is ignored: the list, header and paging flags keep
                        // their previous state, and only the loading dialog closes.
                        if (response != null && response.status == 0) {
                            // 订单总金额
                            if (!TextUtils.isEmpty(response.all_order_amt)) {
                                // The header total is only overwritten when the server sends a
                                // non-empty amount, so an empty field keeps the old text. The
                                // value is shown rounded down by FormatUtil.
                                double fifteen_order_amt = TextUtils.isEmpty(response.all_order_amt) ? 0 : Double.valueOf(response.all_order_amt);
                                tv_waitMoney.setText(FormatUtil.onFormatDoubleAllPriceRoundDown(fifteen_order_amt));
                            }

                            // Replace mode: a non-empty page swaps out the held rows and moves
                            // currentPage from 1 to 2, while an empty page keeps the old rows.
                            // More data is reported while fewer rows are held than the server's
                            // count; for example, 10 held of count 25 enables load-more, and 10 of
                            // 10 disables it.
                            if (loadMode == 0) {
                                if (response != null) {
                                    if (!response.data.isEmpty()) {
                                        llHeadHint.setVisibility(View.VISIBLE);
                                        transList.clear();
                                        transList.addAll(response.data);
                                        currentPage++;
                                    }
                                    if (transList.size() >= response.count) {
                                        mMyListView.setHasMoreData(false);
                                    } else {
                                        mMyListView.setHasMoreData(true);
                                    }
                                }
                                traceAdapter.setDatas(transList);
                                pullToRefreshLayout.refreshFinish(0);
                            } else {
                                if (response != null) {
                                    if (!response.data.isEmpty()) {
                                        transList.addAll(response.data);
                                        currentPage++;
                                    }
                                    if (transList.size() < response.count) {
                                        mMyListView.setHasMoreData(true);
                                    } else {
                                        mMyListView.setHasMoreData(false);
                                        ToastUtil.showToast(BalanceTransferActivity.this, getString(R.string.it_is_over));
                                    }
                                } else {
                                    mMyListView.setHasMoreData(false);
                                    ToastUtil.showToast(BalanceTransferActivity.this, getString(R.string.it_is_over));
                                }
                                traceAdapter.setDatas(transList);
                                pullToRefreshLayout.refreshFinish(0);

                            }
                            // Chooses how the list's state area looks after the page is applied: a
                            // first page that stayed empty and a non-empty list both pass false
                            // with a gray background, and the remaining case toasts no data with a
                            // transparent background.
                            if (currentPage == 1 && transList.size() == 0) {
                                mMyListView.hideStateTextView(false);
                                mMyListView.setBackgroundLoadingRelative(R.color.gray);

                            } else if (transList.size() == 0) {

                                ToastUtil.showToast(BalanceTransferActivity.this, getString(R.string.no_data));
                                mMyListView.hideStateTextView(true);
                                mMyListView.setBackgroundLoadingRelative(android.R.color.transparent);

                            } else {
                                mMyListView.hideStateTextView(false);
                                mMyListView.setBackgroundLoadingRelative(R.color.gray);

                            }
                        }
                    }

                    // A failed refresh closes the header with result 1 and shows the server's
                    // message. A failed load-more only shows a generic failure toast and does not
                    // call refreshFinish.
                    @Override
                    protected void onError(int code, String message) {
                        dismissLoadingDialog();
                        if (loadMode == 0) {
                            pullToRefreshLayout.refreshFinish(1);
                            ToastUtil.showToast(BalanceTransferActivity.this, message);
                        } else if (loadMode == 1) {
                            ToastUtil.showToast(BalanceTransferActivity.this, getString(R.string.get_list_fail));
                        }
                    }
                }));
    }

    /**
     * 发起转移余额
     *
     * @param amt 转移余额金额
     */
    private void transferBalance(String amt) {
        // Returns without a request when the cached driver detail or its om_code is missing, the
        // same guard getRefresh uses.
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (driverDetail == null || TextUtils.isEmpty(driverDetail.om_code)) {
            return;
        }
        showLoadingDialog();
        Login user = BaseSDK.getUser(this);
        PayAgentBuild baseBuild = new PayAgentBuild(this);
        GetMyPayBuild item = new GetMyPayBuild(this);
        baseBuild.domain = "/openAcct/citicWhiteTransPay";
        baseBuild.access_token = user.access_token;
        // The chained assignment puts the same uid into both the request parameters and the outer
        // envelope.
        item.driver_id = baseBuild.uid = user.uid;
        item.order_amt = amt;
        baseBuild.params = item;
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().getDriverTabQuery(baseBuild)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<DriverTabResponse>(this) {
                    @Override
                    public void onNext(DriverTabResponse response) {
                        dismissLoadingDialog();
                        // A zero status reloads the balance and resets to replace mode at page 1.
                        // The transfer record list is then rebuilt from scratch, so it includes
                        // the new transfer.
                        if (response != null && response.getStatus() == 0) {
                            loadAccountBalance();
                            loadMode = 0;
                            currentPage = 1;
                            getRefresh();
                        } else {
                            ToastUtils.s(BalanceTransferActivity.this, response.getMessage());
                        }
                    }

                    @Override
                    protected void onError(int code, String message) {
                        dismissLoadingDialog();
                    }
                }));
    }


    @Override
    protected void initData(Bundle bundle) {
        // The extra is only kept when present. Without it whiteInfo stays null and the take-money
        // button just shows a toast.
        if (getIntent().getParcelableExtra("data") != null) {
            whiteInfo = getIntent().getParcelableExtra("data");
        }
    }

    /**
     * Sets up the title bar and the list listeners, then fires the balance request and the
     * first-page request one after another without waiting on either.
     */
    @Override
    protected void initView() {

        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);

        tx_more.setText("转移明细");
        tx_more.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
        tx_more.setVisibility(View.VISIBLE);
        tx_title.setVisibility(View.VISIBLE);
        tx_title.setText("余额转移");

        mRelativeLayout.setBackground(getResources().getDrawable(R.drawable.btn_main_vertical_shade));

        pullToRefreshLayout.setOnRefreshListener(this);
        mMyListView.setDividerHeight(0);
        mMyListView.setOnLoadListener(this);
        // The list starts with its state text hidden over a transparent background until the first
        // page decides which state to show.
        mMyListView.hideStateTextView(true);
        mMyListView.setBackgroundLoadingRelative(android.R.color.transparent);
        // The adapter must exist before getRefresh runs, because the response callback calls
        // traceAdapter.setDatas.
        traceAdapter = new CiticTraceAdapter(this);
        mMyListView.setAdapter(traceAdapter);
        loadAccountBalance();
        getRefresh();
    }

    /**
     * Reached through the listeners attached by BalanceTransferActivity_ViewBinding for three ids.
     * Back closes the screen, the right title text opens the detail screen, and mTVTakeMoney opens
     * the transfer dialog.
     */
    @Override
    @OnClick({R.id.top_left_back, R.id.top_right, R.id.mTVTakeMoney})
    public void onClick(View v) {
        if (v.getId() == R.id.top_left_back) {
            finish();
        } else if (v.getId() == R.id.top_right) {
            startActivity(new Intent(this, BalanceTransferDetailMainActivity.class));
        } else if (v.getId() == R.id.mTVTakeMoney) {
            if (whiteInfo != null) {
                // The dialog receives whatever text loadAccountBalance last put in tv_unMoney, not
                // a freshly queried balance.
                TranBalanceDilaog dialog = new TranBalanceDilaog(this, whiteInfo, tv_unMoney.getText().toString());
                dialog.setBtnCloseListener(new TranBalanceDilaog.OnPriceDataListener() {
                    @Override
                    public void getPrice(String result) {
                        // An empty result only closes the dialog. A non-empty one starts the
                        // transfer request and then closes it.
                        if (!TextUtils.isEmpty(result)) {
                            transferBalance(result);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else {
                ToastUtils.s(BalanceTransferActivity.this, "未获取到数据，无法转移余额");
            }

        }
    }

    /**
     * Views are inflated before super.onCreate, and statusBar is only touched after that call
     * returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), hence the version check for
        // dark status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏黑色字体
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_balance_transfer);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarTranslucent(this);

        //设置状态栏高度
        int statusHeight = StatusBarUtil.getStatusBarHeight(this);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) statusBar
                .getLayoutParams();
        // The spacer takes exactly the status bar height in pixels, so the content below starts
        // under the bar once it is translucent.
        layoutParams.height = statusHeight;
        statusBar.setLayoutParams(layoutParams);
    }

    /**
     * Load-more keeps currentPage as it is, because after a successful page it already points to
     * the next unfetched page.
     */
    @Override
    public void onLoad(PullableListView listView) {
        loadMode = 1;
        getRefresh();
    }

    /**
     * Going back to page 1 in replace mode makes the next response overwrite the held rows rather
     * than extend them.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        loadMode = 0;
        currentPage = 1;
        getRefresh();
    }

    /**
     * 查询可转移余额
     */
    void loadAccountBalance() {
        // Queries the transferable balance using the uid and token cached on the application
        // object, and shows citicBalance rounded down in tv_unMoney. On a non-zero status or an
        // error, the previous text stays.
        showLoadingDialog();
        BankDriverInfoBuild item = new BankDriverInfoBuild(this);
        item.driverID = BaseApplication.getmInstance().getUid();
        PayAgentBuild baseBuild = new PayAgentBuild(this);
        baseBuild.uid = BaseApplication.getmInstance().getUid();
        baseBuild.access_token = BaseApplication.getmInstance().getAccess_token();
        baseBuild.domain = "/api/blanchQuery";
        baseBuild.params = item;

        addDisposable(RetrofitEncryptClient.getInstance().getApiService().getAccountBalance(baseBuild)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<AccountLeftPortBuild>(this, false) {
                    @Override
                    public void onNext(AccountLeftPortBuild response) {
                        dismissLoadingDialog();
                        if (response != null && response.status == 0) {
                            //设置可提现金额Money
                            double citicBalance = StringUtils.getBalance(response.citicBalance);
                            tv_unMoney.setText(FormatUtil.onFormatDoubleAllPriceRoundDown(citicBalance));
                        }

                    }

                    @Override
                    protected void onError(int code, String message) {
                        dismissLoadingDialog();
                    }
                }));
    }

    /**
     * No presenter is supplied; this screen issues its requests directly.
     */
    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

}
