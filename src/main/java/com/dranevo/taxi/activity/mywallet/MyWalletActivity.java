/*
 * Shows the driver's wallet screen: total, withdrawable, arrears and pending balances, today's
 * income and expense breakdown, and an optional pay-cost amount. initData creates the presenter
 * and starts the balance and bill loads, plus the pay-cost load when the cached driver record asks
 * for it. The presenter answers through the contract's View methods, which fill the bound text
 * views. A broadcast receiver registered in initData reloads the balance when a withdrawal or
 * recharge succeeds, and onDestroy unregisters it. Buttons open child screens for a result, and
 * onActivityResult hands each result to the presenter, which decides what to refresh.
 */
package com.dranevo.taxi.activity.mywallet;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.ArrearageActivity;
import com.dranevo.taxi.activity.MineBalanceActivity;
import com.dranevo.taxi.activity.mywallet.paycost.PayCostListActivity;
import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.model.response.DriverTodayBillResponse;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.IntentUtil;
import com.example.Util.ClickFilter;

public class MyWalletActivity extends BaseAppCompatActivity implements MyWalletContract.View {

    @BindView(R.id.rl_account_balance)
    RelativeLayout rlAccountBalance;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_withdrawal_balance)
    TextView tvWithdrawalBalance;
    @BindView(R.id.tv_arrearage_balance)
    TextView tvArrearageBalance;
    @BindView(R.id.tv_today_income_balance)
    TextView tvTodayIncomeBalance;
    @BindView(R.id.tv_wait_balance)
    TextView tvWaitBalance;
    @BindView(R.id.tv_today_income_detail)
    TextView tvTodayIncomeDetail;
    @BindView(R.id.tv_today_expend_balance)
    TextView tvTodayExpendBalance;
    @BindView(R.id.tv_today_expend_detail)
    TextView tvTodayExpendDetail;
    //活动
    @BindView(R.id.tv_activity_expend_detail)
    TextView tvActivityExpendDetail;
    @BindView(R.id.tv_activity_expend_balance)
    TextView tvActivityExpendBalance;
    //代缴费
    @BindView(R.id.tv_pay_cost)
    TextView tvPayCost;
    @BindView(R.id.ll_pay_cost)
    RelativeLayout llPayCost;

    /**
     * Null until initData runs, so getmPresenter and the callbacks below must allow for null.
     */
    private MyWalletPresenter presenter;
    /**
     * Created and registered in initData, unregistered in onDestroy.
     */
    private BroadcastReceiver balanceReceiver;

    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the views already exist when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_my_wallet);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver exists only once initData has run, so a screen torn down earlier skips the
        // unregister.
        if (balanceReceiver != null) {
            unregisterReceiver(balanceReceiver);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new MyWalletPresenter(this, this);
        presenter.loadAccountBalance();
        presenter.loadTodayBill();
        // The driver record comes from the application-wide store under "key_info". The pay-cost
        // row and its load appear only when that record exists and isPayCost() is true; otherwise
        // the row keeps the layout's visibility.
        DriverDetail driver = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (driver != null && driver.isPayCost()) {
            llPayCost.setVisibility(View.VISIBLE);
            presenter.loadPayCost();
        }

        //监听提现、充值成功的广播,刷新账户余额
        balanceReceiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The base broadcast's handling runs first; only the two wallet actions below
                // cause extra work.
                super.onReceive(context, intent);

                String action = intent.getAction();
                // Only the balance is reloaded here; the bill and pay cost are left as they are.
                if ("action_MineGetCashSuccessActivity".equals(action) || "action_RechargeActivity".equals(action)) {
                    if (presenter != null) {
                        presenter.loadAccountBalance();
                    }
                }
            }
        };

        // The filter lists the same two actions the receiver checks, so it receives nothing else.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_MineGetCashSuccessActivity");
        intentFilter.addAction("action_RechargeActivity");
        registerReceiver(balanceReceiver, intentFilter);
    }

    @Override
    protected void initView() {

        setTopTitle(getString(R.string.my_wallet));
        setTopRightTxt(getString(R.string.account_description));
        setTopBgColor(R.color.online_car_top_bg_color);

        //重新调整控件布局的高度
        int layoutHeight = DeviceUtil.getWindowWidth(MyWalletActivity.this) - DensityUtil.dip2px(MyWalletActivity.this, 30f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlAccountBalance.getLayoutParams();
        // The block keeps a 765:1035 height-to-width ratio. It multiplies before dividing so the
        // integer division loses as little as possible. Example: window width 1080 and a 30dp
        // margin of 90px give 990 * 765 / 1035 = 731.
        layoutParams.height = layoutHeight * 765 / 1035;
        rlAccountBalance.setLayoutParams(layoutParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter chooses what to reload from the request code and result code.
        if (presenter != null) {
            presenter.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.tv_to_withdrawal, R.id.tv_to_recharge, R.id.ll_pay_cost})
    public void onClick(View v) {
        // A click rejected by ClickFilter is dropped before any screen is opened.
        if (!ClickFilter.filter()) {
            return;
        }

        Intent intent;
        switch (v.getId()) {
            // Withdrawal and recharge share REQUEST_BALANCE, so the presenter reads balance extras
            // from either result. The pay-cost list uses REQUEST_PAY_COST, which reloads data from
            // the server instead.
            case R.id.tv_to_withdrawal:
                intent = new Intent(MyWalletActivity.this, MineBalanceActivity.class);
                startActivityForResult(intent, MyWalletPresenter.REQUEST_BALANCE);
                break;
            case R.id.tv_to_recharge:
                intent = new Intent(MyWalletActivity.this, ArrearageActivity.class);
                startActivityForResult(intent, MyWalletPresenter.REQUEST_BALANCE);
                break;
            case R.id.ll_pay_cost:
                intent = new Intent(MyWalletActivity.this, PayCostListActivity.class);
                startActivityForResult(intent, MyWalletPresenter.REQUEST_PAY_COST);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onTopLeftBtnClick() {
        super.onTopLeftBtnClick();
        // RESULT_OK is set before finishing so the calling screen can tell the user left through
        // the top-left button.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onTopRightBtnClick() {
        //进入关于我的钱包的说明界面
        IntentUtil.toAccountDescritionActivity(MyWalletActivity.this);
    }

    @Override
    public void showWaitBalance(String waitBalance) {
        tvWaitBalance.setText(waitBalance);
    }

    @Override
    public void showAccountBalance(String availBalance,String withdrawalBalance, String arrearageBalance) {
        // The presenter has already formatted these strings, so they are shown unchanged.
        tvAccountBalance.setText(availBalance);
        tvWithdrawalBalance.setText(withdrawalBalance);
        tvArrearageBalance.setText(arrearageBalance);
    }

    @Override
    public void showTodayBill(DriverTodayBillResponse bill) {
        // A null bill leaves every bill view as it was.
        if (bill==null) {
            return;
        }

        tvTodayIncomeBalance.setText(getString(R.string.positive, FormatUtil.onFormatDoublePriceYuan(StringUtils.parseStringToDouble(bill.getOrder_amt()))));
        // The detail splits order_amt into order_amt minus cash_amt and cash_amt. For example, 100
        // and 30 give 70 and 30.
        tvTodayIncomeDetail.setText(getString(R.string.my_wallet_today_income_detail,
                FormatUtil.onFormatDoublePriceYuan(ArithUtil.sub(StringUtils.parseStringToDouble(bill.getOrder_amt()), StringUtils.parseStringToDouble(bill.getCash_amt()))),
                FormatUtil.onFormatDoublePriceYuan(StringUtils.parseStringToDouble(bill.getCash_amt()))));
        // Total expense is the system fee plus the information fee plus the safety fee, summed
        // with ArithUtil. For example, 5 + 2 + 1 gives 8, shown through the negative format.
        double total_expend = ArithUtil.add(ArithUtil.add(StringUtils.parseStringToDouble(bill.getSys_fee_amt()), StringUtils.parseStringToDouble(bill.getInfo_fee_amt())), StringUtils.parseStringToDouble(bill.getSafe_fee_amt()));
        tvTodayExpendBalance.setText(getString(R.string.negative, FormatUtil.onFormatDoublePriceYuan(total_expend)));
        //有安全服务费时一并展示安全服务费
        if (StringUtils.parseStringToDouble(bill.getSafe_fee_amt()) != 0){
            tvTodayExpendDetail.setText(getString(R.string.designated_driver_my_wallet_today_expend_detail,
                    FormatUtil.onFormatDoublePriceYuan(StringUtils.parseStringToDouble(bill.getSys_fee_amt())),
                    FormatUtil.onFormatDoublePriceYuan(StringUtils.parseStringToDouble(bill.getInfo_fee_amt())),
                    FormatUtil.onFormatDoublePriceYuan(StringUtils.parseStringToDouble(bill.getSafe_fee_amt()))));
        }else{
            // With a zero safety fee, the two-fee template is used so no empty third amount
            // appears.
            tvTodayExpendDetail.setText(getString(R.string.my_wallet_today_expend_detail,
                    FormatUtil.onFormatDoublePriceYuan(StringUtils.parseStringToDouble(bill.getSys_fee_amt())),
                    FormatUtil.onFormatDoublePriceYuan(StringUtils.parseStringToDouble(bill.getInfo_fee_amt()))));
        }
        //活动有值才显示
        if (StringUtils.parseStringToDouble(bill.getReward_amt()) != 0){
            // When the reward is zero these two views are not set, so they keep their layout text.
            tvActivityExpendDetail.setText(getString(R.string.invite_gift_content,
                    FormatUtil.onFormatDoublePriceYuan(StringUtils.parseStringToDouble(bill.getReward_amt()))));
            tvActivityExpendBalance.setText(getString(R.string.positive, FormatUtil.onFormatDoublePriceYuan(StringUtils.parseStringToDouble(bill.getReward_amt()))));
        }
    }

    @Override
    public void showPayCost(String pay_cost) {
        // The raw amount string is parsed to a double and formatted in yuan before display.
        tvPayCost.setText(FormatUtil.onFormatDoublePriceYuan(StringUtils.parseStringToDouble(pay_cost)));
    }
}
