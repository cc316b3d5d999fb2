/*
 * Shows the result screen after a withdrawal request: the requested amount and the bank card it
 * goes to. initView reads type from the intent (default 1), and initData depends on it, so
 * initView must run first. Type 1 shows card details cached in the application under
 * key_bank_info. It falls back to querying the driver's bank info when the cache is missing or
 * lacks bankNo or instName; type 2 always queries. Closing the screen also finishes
 * MineGetBalanceActivity and broadcasts action_MineGetCashSuccessActivity.
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.model.driver.order.BankCiticInfo;
import com.dranevo.api.sdk.model.driver_account.BankInfoBuild;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.db.UserDb;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.util.BankCiticInfoUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.Util;
import com.umeng.analytics.MobclickAgent;

/**
 * 提现成功页面
 */
public class MineGetCashSuccessActivity extends BaseActivity {

    @BindView(R.id.card_holder_name)
    TextView cardHolderName;
    @BindView(R.id.card_bank)
    TextView cardBank;
    @BindView(R.id.card_number)
    TextView cardNumber;
    @BindView(R.id.get_cash_money)
    TextView getCashMoney;
    private int type;

    @Override
    protected void initData() {
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                // An action_bank_info broadcast re-reads the cached card details, so the card
                // fields refresh while the screen is open.
                if ("action_bank_info".equals(action)) {
                    setBankData();
                } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action) && (!SystemUtil.getNetworkStatus(context))) {
                    ToastUtil.showToast(context, MineGetCashSuccessActivity.this.getResources().getString(R.string.no_network));
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_bank_info");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);


        // A default of -1 marks a missing amount. The amount text is only set for values of 0 or
        // more, formatted by onFormatDoubleAllPriceDown.
        double orderAmt = getIntent().getDoubleExtra("orderAmt", -1);
        if (orderAmt >= 0){
            getCashMoney.setText(FormatUtil.onFormatDoubleAllPriceDown(orderAmt));
        }
        // Any type other than 1 or 2 leaves the card fields as the layout set them.
        if(type == 1){
            setBankData();
        }else if(type == 2){
            loadDriverBankInfo();
        }
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 1);
        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(com.pelrovik.taxi.R.color.white));

        top_left_back.setVisibility(View.GONE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_more.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
        tx_title.setText(getString(R.string.get_cash_wait_for_account));
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        super.onPause();
    }

    @Override
    public void onBackPressed() {

        // Back, whether from the key or the complete button, closes the balance screen as well,
        // then this one, then announces it with the broadcast.
        AppAcitvityManager.finishActivity(MineGetBalanceActivity.class);
        finish();
        sendBroadcast(new Intent("action_MineGetCashSuccessActivity"));
    }

    @OnClick(R.id.tv_complete)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_complete:
                // The result is set before onBackPressed finishes the activity, so the caller
                // receives RESULT_OK.
                setResult(RESULT_OK);
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_getcash_success);
        super.onCreate(savedInstanceState);
    }

    public void setBankData(){
        BankInfoBuild bankInfoBuild = (BankInfoBuild) BaseApplication.getmInstance().get("key_bank_info");
        if(bankInfoBuild != null){
            // A cache entry without a card number or bank name counts as missing and triggers the
            // server lookup instead.
            if(TextUtils.isEmpty(bankInfoBuild.bankNo) || TextUtils.isEmpty(bankInfoBuild.instName)){
                loadDriverBankInfo();
            }else{
                cardHolderName.setText(bankInfoBuild.acctName + "");
                cardBank.setText(bankInfoBuild.instName + "");
                cardNumber.setText(MineGetBalanceActivity.getCardNo(bankInfoBuild.bankNo) + "");
            }
        }else{
            loadDriverBankInfo();
        }
    }

    private void loadDriverBankInfo() {
        BankCiticInfoUtil.INSTANCE.getDriverCiticInfo(this, new BaseBBXTask.Back() {
            @Override
            public void fail(int code, String msg, Object obj) {
                ToastUtil.showToast(MineGetCashSuccessActivity.this, msg);
            }

            @Override
            public void success(Object data) {
                // Card fields are filled only for a BankCiticInfo with bind status "2"; any other
                // status leaves them unchanged, and a failure only toasts the server's message.
                if (data instanceof BankCiticInfo) {
                    BankCiticInfo bankCiticInfo = (BankCiticInfo) data;
                    // "2": card bound successfully
                    if("2".equals(bankCiticInfo.getBind_card_stat())) {
                        BankCiticInfo.ListBean info = new BankCiticInfo.ListBean();
                        info.setBank_card_no(bankCiticInfo.getBank_card_no());
                        info.setBank_code(bankCiticInfo.getBank_code());
                        // The holder name comes from the locally stored identity name rather than
                        // the response, and the bank name is looked up from the bank code.
                        cardHolderName.setText(StringUtils.formatFirstName(UserDb.getIdentityName(MineGetCashSuccessActivity.this)));
                        cardBank.setText(Util.getBankNameBybankcode(info.getBank_code()));
                        cardNumber.setText(StringUtils.getCardNo(info.getBank_card_no()));
                    }
                }
            }
        });
    }
}
