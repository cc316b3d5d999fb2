/*
 * Shows a paged, pull-to-refresh list of repayment records, or another record list when the screen
 * is opened with a different account type, fetched from the server. initData reads the account
 * type from the intent, and that one value picks the list header, the adapter mode and the
 * endpoint used. onResume, pull-down refresh and scroll-to-bottom loading all lead to getRefresh,
 * which uses the shared fields pageIndex and loadMoreFlag to pick the page and whether to replace
 * or append records. For the repayment type, onResume also asks for two totals that fill the
 * header. Each request is handed to addDisposable.
 */
package com.dranevo.taxi.activity.zx.mypay.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dranevo.api.sdk.model.driver.mypay.GetMyPayBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver_account.PayAgentBuild;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.myaccount.HelperType;
import com.dranevo.taxi.activity.zx.mypay.adapter.MyPayRecordAdapter;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BasePageResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.AmtTotalResponse;
import com.dranevo.taxi.model.response.MyPayRecordResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.FormatUtil;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.pullListView.PullableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 还款记录
 */
public class MyPayRecordActivity extends BaseAppCompatActivity implements PullableListView.OnLoadListener,
        PullToRefreshLayout.OnRefreshListener {

    /**
     * Set by MyPayRecordActivity_ViewBinding from R.id.MyListView; set to null again when that
     * binding is unbound.
     */
    @BindView(R.id.MyListView)
    PullableListView MyListView;

    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;

    MyPayRecordAdapter adapter;

    /**
     * Created only when accountType is DRIVER_MY_PAY and null otherwise; only the DRIVER_MY_PAY
     * branch of onResume requests the totals that write to them.
     */
    TextView waitAmtText, overdueAmtText;

    /**
     * Rows asked for per page; together with the count the server returns it decides whether more
     * pages remain.
     */
    int pageSize = 10;
    /**
     * One-based number of the page the next getRefresh asks for; it moves forward only after a
     * response that carries data.
     */
    int pageIndex = 1;
    int loadMoreFlag = 0;//0:刷新1:加载

    int spareCounter = 0;

    /**
     * The same list object is given to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    List<MyPayRecordResponse> records = new ArrayList<>();

    /**
     * Stays DRIVER_MY_PAY when the intent has no type extra.
     */
    int accountType = HelperType.DRIVER_MY_PAY;


    @Override
    protected void initData(Bundle savedInstanceState) {
        accountType = getIntent().getIntExtra("intent_jump_from_my_account_type", HelperType.DRIVER_MY_PAY);
        MyListView.setDividerHeight(0);
        MyListView.setOnLoadListener(this);
        MyListView.hideStateTextView(false);
        MyListView.setBackgroundLoadingRelative(android.R.color.transparent);
        MyListView.setBackgroundColor(getResources().getColor(R.color.bg_page));
        if (accountType == HelperType.DRIVER_MY_PAY) {
            // Inflated with no parent because addHeaderView attaches it to the list itself.
            View view = LayoutInflater.from(this).inflate(R.layout.my_pay_record_head, null, false);
            MyListView.addHeaderView(view);

            waitAmtText = view.findViewById(R.id.tv_wait_chaege_amt);

            overdueAmtText = view.findViewById(R.id.tv_overdue_arrears_amt);

        }
        adapter = new MyPayRecordAdapter(MyPayRecordActivity.this, records, accountType);
        MyListView.setAdapter(adapter);
        // Paging stays off until the first response reports a total count.
        MyListView.setHasMoreData(false);
        pullToRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    protected void initView() {
        setTopTitle(getString(R.string.my_pay_record));
        setTopBgColor(R.color.online_car_top_bg_color);
    }

    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_pay_record);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoad(PullableListView pullableView) {
        // pageIndex is left alone because it already points at the page after the last one loaded.
        loadMoreFlag = 1;
        getRefresh();
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        loadMoreFlag = 0;
        pageIndex = 1;
        getRefresh();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (accountType == HelperType.DRIVER_MY_PAY) {
            getOverAmtTotal();
            getWaitAmtTotal();
        }

        // Every return to the screen starts again from page 1 and replaces the list.
        loadMoreFlag = 0;
        pageIndex = 1;
        getRefresh();
    }

    // 类型 14 查询还款流水，其他类型查询月卡车列表
    public void getRefresh() {
        showLoadingDialog();
        PayAgentBuild payAgentBuild = new PayAgentBuild(this);
        Login login = BaseSDK.getUser(this);
        GetMyPayBuild myPayBuild = new GetMyPayBuild(this);
        myPayBuild.driver_id = login.uid;
        myPayBuild.page = pageIndex;
        myPayBuild.rows = pageSize;
        // DRIVER_MY_PAY asks for repayment trace records; any other type asks for the monthly
        // list. Both go through the same service call and response type.
        payAgentBuild.domain = accountType == HelperType.DRIVER_MY_PAY ? "/openCharge/getCiticChargeTrace" : "/openCharge/getCiticCarMonthList";
        payAgentBuild.access_token = BaseApplication.getmInstance().getAccess_token();
        payAgentBuild.uid = login.uid;
        payAgentBuild.params = myPayBuild;
        // These captures let the response use the mode and page of this request, even if a later
        // refresh or load changes the fields before it returns.
        final int requestFlag = loadMoreFlag;
        final int requestPage = pageIndex;
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().getCiticChargeTrace(payAgentBuild)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BasePageResponse<List<MyPayRecordResponse>>>(this, true) {
            @Override
            public void onNext(BasePageResponse<List<MyPayRecordResponse>> basePageResponse) {
                MyPayRecordActivity.this.dismissLoadingDialog();
                if (basePageResponse != null) {
                    if (basePageResponse.getData() != null) {
                        // A refresh (flag 0) replaces the list; a load (flag 1) appends to it.
                        if (requestFlag == 0) {
                            records.clear();
                        }
                        records.addAll(basePageResponse.getData());
                        // Built from the requested page, not the current field. For example, a
                        // response for page 2 sets the next request to page 3.
                        pageIndex = requestPage + 1;
                        adapter.notifyDataSetChanged();
                    }

                    // More data exists while the loaded rows are fewer than the server count. For
                    // example, with a count of 25: after pages 1 and 2 the size is 20, so loading
                    // stays on; after page 3 the size is 25, so it turns off.
                    MyListView.setHasMoreData(records.size() >= basePageResponse.getCount() ? false : true);
                }
                // Argument 0 ends the pull animation as a success; the error path passes 1.
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onError(int code, String msg) {
                MyPayRecordActivity.this.dismissLoadingDialog();
                pullToRefreshLayout.refreshFinish(1);
                ToastUtil.showToast(MyPayRecordActivity.this, "数据异常");
            }
        }));
    }

    //获取待还款总金额
    public void getWaitAmtTotal() {
        PayAgentBuild payAgentBuild = new PayAgentBuild(this);
        Login login = BaseSDK.getUser(this);
        GetMyPayBuild myPayBuild = new GetMyPayBuild(this);
        myPayBuild.driver_id = login.uid;
        // Asks the server for the total still waiting to be repaid, using only driver_id and no
        // paging fields.
        payAgentBuild.domain = "/openCharge/getCiticChargeAmtTotal";
        payAgentBuild.access_token = BaseApplication.getmInstance().getAccess_token();
        payAgentBuild.uid = login.uid;
        payAgentBuild.params = myPayBuild;

        addDisposable(RetrofitEncryptClient.getInstance().getApiService().getCiticChargeAmtTotal(payAgentBuild)
                .compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<AmtTotalResponse>(this, true) {
            @Override
            public void onNext(AmtTotalResponse response) {
                if ("0".equals(response.getStatus())) {
                    if (response != null) {
                        // The raw amount passes through StringUtils.getBalance and is then
                        // formatted as yuan before it is shown.
                        waitAmtText.setText(FormatUtil.onFormatDoublePriceYuan(StringUtils.getBalance(response.getAll_wait_charge_amt())));
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(MyPayRecordActivity.this, "数据异常");
            }
        }));
    }

    //获取逾期总金额
    public void getOverAmtTotal() {
        PayAgentBuild payAgentBuild = new PayAgentBuild(this);
        Login login = BaseSDK.getUser(this);
        GetMyPayBuild myPayBuild = new GetMyPayBuild(this);
        myPayBuild.driver_id = login.uid;
        // Uses the same service method and response type as the waiting total, with a different
        // endpoint, and reads all_over_amt from the reply.
        payAgentBuild.domain = "/openCharge/getCiticChargeDriverOverAmt";
        payAgentBuild.access_token = BaseApplication.getmInstance().getAccess_token();
        // This request takes uid from BaseApplication, while the other requests take it from
        // BaseSDK.getUser.
        payAgentBuild.uid = BaseApplication.getmInstance().getUid();
        payAgentBuild.params = myPayBuild;

        addDisposable(RetrofitEncryptClient.getInstance().getApiService().getCiticChargeAmtTotal(payAgentBuild)
                .compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<AmtTotalResponse>(this, true) {
            @Override
            public void onNext(AmtTotalResponse response) {
                if ("0".equals(response.getStatus())) {
                    if (response != null) {
                        overdueAmtText.setText(FormatUtil.onFormatDoublePriceYuan(StringUtils.getBalance(response.getAll_over_amt())));
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(MyPayRecordActivity.this, "数据异常");
            }
        }));
    }


}
