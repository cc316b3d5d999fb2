/*
 * Shows one payment record, passed as the Parcelable "data" extra, in a list header, and pages
 * that record's charge trace in the list below it. initData reads the record and account type and
 * sets up the list, header holder and adapter. initView relies on those: it fills the header
 * according to the account type, sets up the pay button, and starts the first load. getRefresh is
 * the single loader for that first load, for pull-to-refresh (loadMode 0, page 1, replace) and for
 * load-more (loadMode 1, append). page and records are shared state that the response advances.
 */
package com.dranevo.taxi.activity.zx.mypay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.api.sdk.model.driver.mypay.GetMyPayBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver_account.PayAgentBuild;
import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.myaccount.HelperType;
import com.dranevo.taxi.activity.zx.mypay.adapter.CostDetailAdapter;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BasePageResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.MyPayRecordResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.pullListView.PullableListView;

import java.util.ArrayList;
import java.util.List;

public class CostDetailActivity extends BaseAppCompatActivity implements PullableListView.OnLoadListener, PullToRefreshLayout.OnRefreshListener {
    @BindView(R.id.MyListView)
    PullableListView MyListView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_complate_status)
    TextView tv_complate_status;
    CostDetailAdapter adapter;
    MyPayRecordResponse payRecord;
    private HeaderViewHolder headerHolder;
    /**
     * Rows requested per call to getRefresh.
     */
    int pageSize = 10;
    /**
     * Next page to request; it is reset to 1 on refresh and advanced only when a reply carries
     * data.
     */
    int page = 1;
    int loadMode = 0; // 0-刷新 1-加载
    int spare = 0;
    List<MyPayRecordResponse> records = new ArrayList<>();
    // 14: rent car account, 17: revenue account
    int accountType = HelperType.DRIVER_MY_PAY;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_cost_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle data) {
        // getParcelableExtra gives null when the extra is absent; initView then fills nothing and
        // never starts a load.
        payRecord = (MyPayRecordResponse) getIntent().getParcelableExtra("data");
        accountType = getIntent().getIntExtra("intent_jump_from_my_account_type", HelperType.DRIVER_MY_PAY);
        MyListView.setDividerHeight(0);
        MyListView.setOnLoadListener(this);
        MyListView.hideStateTextView(false);
        MyListView.setBackgroundLoadingRelative(android.R.color.transparent);
        MyListView.setBackgroundColor(getResources().getColor(R.color.bg_page));

        // The header is inflated with no parent and added above the adapter's rows.
        View headerView = LayoutInflater.from(this).inflate(R.layout.cost_detail_head, null, false);
        headerHolder = new HeaderViewHolder(headerView);
        MyListView.addHeaderView(headerView);

        adapter = new CostDetailAdapter(this, records, accountType);
        MyListView.setAdapter(adapter);
        // Load-more stays off until the first reply sets it from the server count.
        MyListView.setHasMoreData(false);
        pullToRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initView() {
        setTopTitle(getString(R.string.my_cost_detail));
        setTopBgColor(R.color.online_car_top_bg_color);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CostDetailActivity.this, PayManagerActivity.class)
                        .putExtra("data", payRecord)
                        .putExtra("intent_jump_from_my_account_type", accountType);
                startActivity(intent);
            }
        });
        if (payRecord != null) {
            // The title and period text depend on the account type. With curr_num 3 and charge_num
            // 12, DRIVER_MY_PAY shows "3期" and other types show "3/12期".
            headerHolder.tv_name.setText(accountType == HelperType.DRIVER_MY_PAY ? payRecord.getContract_name() : payRecord.getCate_name());
            headerHolder.tv_qi.setText(accountType == HelperType.DRIVER_MY_PAY ? payRecord.getCurr_num() + "期"
                    : payRecord.getCurr_num() + "/" + payRecord.getCharge_num() + "期");
            // When a car-charge record has the literal charge_amt "-1", a per-order rate replaces
            // the amount. Charge type "1" shows a percentage such as "每笔订单流水：5%"; other types show
            // a formatted yuan amount in a smaller 15dp size.
            if (accountType == HelperType.DRIVER_MY_CAR_CHARGE && "-1".equals(payRecord.getCharge_amt())) {
                headerHolder.tv_sign.setVisibility(View.GONE);
                headerHolder.tv_money.setText("1".equals(payRecord.getCharge_type()) ?
                        "每笔订单流水：" + payRecord.getCharge_ratio() + "%"
                        :
                        "每笔订单流水：" + FormatUtil.onFormatDoublePriceYuan(StringUtils.getBalance(payRecord.getCharge_ratio())) + "元");
                headerHolder.tv_money.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            } else {
                headerHolder.tv_sign.setVisibility(View.VISIBLE);
                headerHolder.tv_money.setText(FormatUtil.onFormatDoublePriceYuan(StringUtils.getBalance(payRecord.getCharge_amt())));
                headerHolder.tv_money.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            }

            // The date shown is charge_date for DRIVER_MY_PAY and end_date for other types; an
            // empty value hides the line.
            if (accountType == HelperType.DRIVER_MY_PAY) {
                if (!TextUtils.isEmpty(payRecord.getCharge_date())) {
                    headerHolder.tv_laste_date.setVisibility(View.VISIBLE);
                    String laste_date = getResources().getString(R.string.revenue_laster_pay, TimeUtils.initDateFormatYYYY_MM_DD(payRecord.getCharge_date()));
                    headerHolder.tv_laste_date.setText(laste_date);
                } else {
                    headerHolder.tv_laste_date.setVisibility(View.GONE);
                }
            } else {
                if (TextUtils.isEmpty(payRecord.getEnd_date())) {
                    headerHolder.tv_laste_date.setVisibility(View.GONE);
                } else {
                    headerHolder.tv_laste_date.setVisibility(View.VISIBLE);
                    String laste_date = getResources().getString(R.string.revenue_laster_pay, TimeUtils.initDateFormatYYYY_MM_DD(payRecord.getEnd_date()));
                    headerHolder.tv_laste_date.setText(laste_date);
                }
            }


            // The status code comes from order_stat for DRIVER_MY_PAY and from charge_stat
            // otherwise.
            String orderStat = accountType == HelperType.DRIVER_MY_PAY ? payRecord.getOrder_stat()
                    : payRecord.getCharge_stat();
            // Grey text for "0", and for car charge also for "6" or "7"; every other status is
            // red.
            if ("0".equals(orderStat) || (accountType == HelperType.DRIVER_MY_CAR_CHARGE && ("6".equals(orderStat) || "7".equals(orderStat)))) {
                headerHolder.tv_status.setTextColor(getResources().getColor(R.color.pub_third_level_text_color));
            } else {
                headerHolder.tv_status.setTextColor(getResources().getColor(R.color.pub_red_color));
            }

            // Only "0", or "6" for car charge, hides the pay button and shows the completion
            // label. A car-charge "7" is grey but still shows the button.
            if ("0".equals(orderStat) || (accountType == HelperType.DRIVER_MY_CAR_CHARGE && "6".equals(orderStat))) {
                tv_confirm.setVisibility(View.GONE);
                tv_complate_status.setVisibility(View.VISIBLE);
            } else {
                tv_confirm.setVisibility(View.VISIBLE);
                tv_complate_status.setVisibility(View.GONE);
                String payAmount = "";
                if (accountType == HelperType.DRIVER_MY_PAY) {
                    payAmount = FormatUtil.onFormatDoublePriceYuan(StringUtils.getBalance(payRecord.getWait_charge_amt()));
                } else {
                    // Amount still due = charge_amt − has_charge_amt; for example, 500 − 120 gives
                    // 380, which is then formatted.
                    payAmount = FormatUtil.onFormatDoublePriceYuan(ArithUtil.sub(StringUtils.getBalance(payRecord.getCharge_amt()), StringUtils.getBalance(payRecord.getHas_charge_amt())));
                }
                tv_confirm.setText(getResources().getString(R.string.pay_manager_confirm, payAmount));
                // The button text is set first, then the button is hidden again for the "-1"
                // per-order case.
                if (accountType == HelperType.DRIVER_MY_CAR_CHARGE && "-1".equals(payRecord.getCharge_amt())) {
                    tv_confirm.setVisibility(View.GONE);
                }
            }

            // The title is replaced only for DRIVER_MY_PAY records whose charge type is not "3";
            // otherwise the layout's own text stays.
            if (!"3".equals(payRecord.getCharge_type()) && accountType == HelperType.DRIVER_MY_PAY) {
                headerHolder.tv_wait_amt_title.setText("待缴金额");
            }

            headerHolder.tv_status.setText(accountType == HelperType.DRIVER_MY_PAY ? payRecord.getOrder_stat_name() : payRecord.getCharge_stat_nm());
            // String.valueOf turns a null charge type into "null", which falls through to the
            // empty default.
            switch (String.valueOf(payRecord.getCharge_type())) {
                case "1":
                    headerHolder.tv_type.setText("每日等比缴费");
                    break;
                case "2":
                    headerHolder.tv_type.setText(accountType == HelperType.DRIVER_MY_PAY ? "固定日期缴费" : "固定金额缴费");
                    break;
                case "3":
                    headerHolder.tv_type.setText("营收比例缴费");
                    break;
                default:
                    headerHolder.tv_type.setText("");
            }

            // The first load is a fresh load of page 1.
            loadMode = 0;
            page = 1;
            getRefresh();
        }
    }

    public void getRefresh() {
        // Returns without any request when there is no record or the charge type is empty.
        if (payRecord == null || TextUtils.isEmpty(payRecord.getCharge_type()))
            return;
        showLoadingDialog();
        PayAgentBuild agentRequest = new PayAgentBuild(this);
        Login user = BaseSDK.getUser(this);
        GetMyPayBuild myPayRequest = new GetMyPayBuild(this);
        myPayRequest.driver_id = user.uid;
        myPayRequest.curr_num = payRecord.getCurr_num();

        // DRIVER_MY_PAY records are looked up by contract id and other types by charge id.
        if (accountType == HelperType.DRIVER_MY_PAY) {
            myPayRequest.contract_id = payRecord.getContract_id();
        } else {
            myPayRequest.charge_id = payRecord.getCharge_id();
        }
        myPayRequest.page = page;
        myPayRequest.rows = pageSize;

        // Endpoint choice: car charge always uses the daily car trace. Otherwise charge type "3"
        // uses the daily total and any other type uses the account trace.
        if (accountType == HelperType.DRIVER_MY_CAR_CHARGE) {
            agentRequest.domain = "/openCharge/getCarTraceDaily";
        } else {
            if ("3".equals(payRecord.getCharge_type()))
                agentRequest.domain = "/openCharge/getCiticChargeDailyTotal";
            else
                agentRequest.domain = "/openCharge/getCiticChargeAcctTrace";
        }

        // Credentials come from BaseApplication here, while driver_id above comes from the BaseSDK
        // user.
        agentRequest.access_token = BaseApplication.getmInstance().getAccess_token();
        agentRequest.uid = BaseApplication.getmInstance().getUid();
        agentRequest.params = myPayRequest;
        BaseObserver<BasePageResponse<List<MyPayRecordResponse>>> disposable = RetrofitEncryptClient.getInstance().getApiService().getCiticChargeTrace(agentRequest)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BasePageResponse<List<MyPayRecordResponse>>>(this, true) {
                    @Override
                    public void onNext(BasePageResponse<List<MyPayRecordResponse>> response) {
                        CostDetailActivity.this.dismissLoadingDialog();
                        // A reply with no data keeps records and page unchanged but still
                        // recomputes hasMoreData below.
                        if (response != null) {
                            if (response.getData() != null) {
                                // loadMode 0 replaces the list; loadMode 1 appends to it.
                                if (loadMode == 0) records.clear();
                                records.addAll(response.getData());
                                // page advances only after data arrives, so a failed or empty load
                                // asks for the same page next time.
                                page++;
                                adapter.notifyDataSetChanged();
                            }
                            // For example, with a count of 25, holding 20 rows keeps load-more on
                            // and holding 25 turns it off.
                            MyListView.setHasMoreData(records.size() < response.getCount());
                        }
                        // refreshFinish gets 0 after any reply and 1 from onError.
                        pullToRefreshLayout.refreshFinish(0);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        CostDetailActivity.this.dismissLoadingDialog();
                        // Shows a fixed message rather than errorMsg.
                        ToastUtil.showToast(CostDetailActivity.this, "数据异常");
                        pullToRefreshLayout.refreshFinish(1);
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void onLoad(PullableListView view) {
        // Load-more keeps the page already advanced by the last reply.
        loadMode = 1;
        getRefresh();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Refresh resets to page 1 so the reply replaces the list.
        loadMode = 0;
        page = 1;
        getRefresh();
    }

    /**
     * Holds the header's TextViews; ButterKnife.bind fills them from the inflated header view when
     * the holder is built.
     */
    static class HeaderViewHolder {
        @BindView(com.pelrovik.taxi.R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_qi)
        TextView tv_qi;
        @BindView(R.id.tv_sign)
        TextView tv_sign;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_laste_date)
        TextView tv_laste_date;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_wait_amt_title)
        TextView tv_wait_amt_title;
        @BindView(R.id.tv_type)
        TextView tv_type;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
