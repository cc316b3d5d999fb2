/*
 * Runs the withdrawal screen, where a driver moves money from their balance to a bank card. On
 * creation it starts three requests: the minimum withdrawal amount, the account balance and the
 * card number. The first two must both succeed before the loading view clears; a failure in either
 * shows the network error view, and reload() retries them. A text watcher limits the amount field
 * to two decimal places and turns the apply button on only when 0 < amount ≤ maxWithdrawable.
 * Apply may first show a service-charge dialog, then calls submitWithdraw, which opens the success
 * screen on status "0".
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.order.BankCiticInfo;
import com.dranevo.api.sdk.model.driver.port.AccountLeftPortBuild;
import com.dranevo.api.sdk.model.driver.port.GetDrawLimit;
import com.dranevo.api.sdk.model.driver_account.BankInfoBuild;
import com.dranevo.api.sdk.model.driver_account.BbxWithdraw;
import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.utils.NetworkLoadingUtils;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.model.DriverServiceCharge;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.BankAccountLeftTask;
import com.dranevo.taxi.net.task.BankGetCashTask;
import com.dranevo.taxi.net.task.BankGetDrawLimitTask;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.BankCiticInfoUtil;
import com.dranevo.taxi.util.DriverWithdrawLimitUtils;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.Util;
import com.example.Util.ClickFilter;
import com.umeng.analytics.MobclickAgent;

//提现页面
public class MineGetBalanceActivity extends BaseActivity implements NetworkLoadingUtils.ReloadCallback{

    /**
     * Created in initView and used by both load callbacks; it stays on the loading view until both
     * the draw limit and the balance have loaded.
     */
    private NetworkLoadingUtils networkLoading;

    /**
     * Set only when the balance response is an AccountLeftPortBuild; loadDrawLimit checks it to
     * decide whether it is the second load to finish.
     */
    private boolean accountLoaded = false;//账户信息加载是否成功
    private boolean drawLimitLoaded = false;//提现金额限制是否加载成功
    /**
     * Stays null until loadCiticInfo succeeds with a BankCiticInfo; until then submitWithdraw
     * sends an empty card number.
     */
    private BankCiticInfo citicInfo;
    /**
     * Largest amount the driver may withdraw, as set by loadAccountBalance; the text watcher
     * compares the typed amount with it, and "withdraw all" copies it into the field.
     */
    private double maxWithdrawable = 0;

    /**
     * Written only by afterTextChanged, so it always matches the current field text; it is 0 when
     * the field is empty.
     */
    private double withdrawAmount = 0;//提现金额
    /**
     * Stays 0 unless the server sends a positive limit, so a missing or unparsable limit never
     * blocks a withdrawal.
     */
    private double drawLimit = 0;//最少提现金额

    @BindView(R.id.icon_card)
    ImageView iconCard;
    @BindView(R.id.card_holder_name)
    TextView cardHolderName;
    @BindView(R.id.card_content)
    TextView cardContent;
    @BindView(R.id.edit_withdraw_money)
    EditText editWithdrawMoney;
    @BindView(R.id.tv_withdraw_cash)
    TextView tvWithdrawCash;
    @BindView(R.id.tv_apply_withdraw)
    TextView tvApplyWithdraw;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_withdraw_charge_note)
    TextView tvWithdrawChargeNote;

    //加载中信银行账号信息
    private void loadCiticInfo() {
        // The call is not part of the loading-view gate and is not repeated by reload(); a failure
        // is ignored and leaves citicInfo null.
        BankCiticInfoUtil.INSTANCE.getDriverCiticInfo(this, new BaseBBXTask.Back() {
            @Override
            public void success(Object obj) {
                if (obj instanceof BankCiticInfo){
                    citicInfo= (BankCiticInfo) obj;
                }
            }

            @Override
            public void fail(int status, String msg, Object o) {

            }
        });
    }

    //读取提现金额限制
    private void loadDrawLimit() {
        // The limit is fetched at most once, so reload() after a balance failure does not request
        // it again.
        if (drawLimitLoaded){
            return;
        }
        BankGetDrawLimitTask task=new BankGetDrawLimitTask(mContext, new BaseBBXTask.Back() {
            @Override
            public void success(Object obj) {
                // The flag is set before the type check, so even a null or wrong-typed response
                // counts as loaded and drawLimit keeps its old value.
                drawLimitLoaded = true;
                //如果提现金额限制和账户余额都加载完成
                if (accountLoaded){
                    networkLoading.complete();
                }
                if (obj == null || !(obj instanceof GetDrawLimit)){
                    return;
                }
                GetDrawLimit drawLimitP=(GetDrawLimit)obj;
                // A positive value is required, so "0" or a string that fails to parse leaves
                // drawLimit unchanged.
                if (!TextUtils.isEmpty(drawLimitP.amtLimit) &&
                        StringUtils.parseStringToDouble(drawLimitP.amtLimit)>0){
                    drawLimit= StringUtils.parseStringToDouble(drawLimitP.amtLimit);
                }
            }

            @Override
            public void fail(int status, String msg, Object failData) {
                // Either failing load shows the error view; its reload callback runs reload().
                networkLoading.showNetwrokErr();
            }
        });
        task.start();
    }

    //获取账户余额
    private void loadAccountBalance() {
        BankAccountLeftTask task=new BankAccountLeftTask(mContext, new BaseBBXTask.Back() {
            @Override
            public void success(Object obj) {
                // A null or wrong-typed response leaves accountLoaded false, so the loading view
                // does not clear. The error view does not appear either, because fail is not
                // called.
                if (obj == null) {
                    return;
                }
                if (obj instanceof AccountLeftPortBuild) {
                    accountLoaded = true;
                    AccountLeftPortBuild info = (AccountLeftPortBuild) obj;
                    //available Balance=现金余额+银行转账余额
                    double availableBalance = ArithUtil.add(info.availBlanck, StringUtils.getBalance(info.citicBalance));
                    //voucherBalance < 0（负债）时从可用余额中扣除
                    double voucherBalance = info.owedBlanch;
                    // A non-negative voucher balance is ignored. A negative one is debt and is
                    // subtracted: availBlanck 100 plus citic balance 20.5 with owedBlanch -30
                    // gives 90.5.
                    if (voucherBalance >= 0) {
                        maxWithdrawable = FormatUtil.onFormatDoublePriceRoundDown(availableBalance);
                    } else {
                        maxWithdrawable = FormatUtil.onFormatDoublePriceRoundDown(
                                ArithUtil.add(availableBalance, voucherBalance));
                    }
                    // Shows the limit right away; setWithdrawCashStatus(false) later restores the
                    // same text after an over-limit warning.
                    tvWithdrawCash.setText(getString(R.string.withdraw_cash_money,
                            FormatUtil.onFormatDoublePriceYuan(maxWithdrawable)));
                    if (drawLimitLoaded) {
                        networkLoading.complete();
                    }
                }
            }

            @Override
            public void fail(int status, String msg, Object failData) {
                networkLoading.showNetwrokErr();
            }
        });
        task.start();
    }

    //提现
    private void submitWithdraw() {
        // The amount must be at least drawLimit. For example, with drawLimit 10 and withdrawAmount
        // 5 the request is not sent, and the error is shown and spoken.
        if (drawLimit>withdrawAmount) {
            ToastUtil.showToast(mContext, getString(R.string.withdraw_cash_money_error,""+drawLimit));
            BaiduTTSUtil.play(mContext,getString(R.string.withdraw_cash_money_error,""+drawLimit));
            return;
        }
        String cardNum="";
        // Uses an empty card number when the card info has not loaded or holds no number, so the
        // request is still sent.
        String cardNo=citicInfo == null ? null : citicInfo.getBank_card_no();
        if (StringUtils.isEmpty(cardNo)) {
            cardNum= "";
        } else {
            cardNum=cardNo;
        }
        BankGetCashTask bankGetCashTask=new BankGetCashTask(mContext, withdrawAmount, cardNum,
                new BaseBBXTask.Back() {
            @Override
            public void success(Object obj) {
                if (obj instanceof BbxWithdraw){
                    BbxWithdraw withdraw = (BbxWithdraw) obj;
                    LogUtils.e("bbxWithdraw status = "+withdraw.getStatus());
                    LogUtils.e("bbxWithdraw message = "+withdraw.getMessage());
                    // An empty status counts as a service error. Any non-empty status shows and
                    // speaks the server message, and status "0" also opens the success screen
                    // first.
                    if (StringUtils.isEmpty(withdraw.getStatus())){
                        ToastUtil.showToast(MineGetBalanceActivity.this,
                                getString(R.string.service_error));
                    } else {
                        if ("0".equals(withdraw.getStatus())) {
                            Intent intent = new Intent(MineGetBalanceActivity.this, MineGetCashSuccessActivity.class);
                            Bundle bundle = new Bundle();
                            // The success screen receives type 1 and the withdrawn amount in the
                            // bundle passed to startActivity.
                            bundle.putInt("type", 1);
                            bundle.putDouble("orderAmt",withdrawAmount);
                            intent.putExtras(bundle);
                            startActivity(MineGetCashSuccessActivity.class, bundle);
                            finish();
                        }
                        ToastUtil.showToast(MineGetBalanceActivity.this, withdraw.getMessage());
                        BaiduTTSUtil.play(MineGetBalanceActivity.this,withdraw.getMessage());
                    }
                }
            }

            @Override
            public void fail(int status, String msg, Object failData) {
                // The transport failure message is both shown and spoken, the same as the server
                // messages on success.
                ToastUtil.showToast(mContext, msg);
                BaiduTTSUtil.play(mContext,msg);
            }
        });
        bankGetCashTask.start();
    }

    /**
     * Masks a card number for display. Numbers of 10 or fewer characters come back unchanged, and
     * null or empty gives "".
     */
    public static String getCardNo(String bankno) {
        if (TextUtils.isEmpty(bankno)) {
            return "";
        }
        String result = bankno.toString();
        if (!TextUtils.isEmpty(result) && result.length() > 10) {
            // For "1234567890123" (13 characters), the middle replacestr is "567890" and fsodoso
            // is 6.
            String replacestr = result.substring(4, result.length() - 3);
            int fsodoso = result.length() - 4 - 3;
            String resultNo = "";
            // A space is put before every fourth mask, starting with the first, so 6 masks become
            // " **** **". The trailing space added next then gives "1234 **** ** 123".
            for (int i = 0; i < fsodoso; i++) {
                if (i % 4 == 0)
                    resultNo = resultNo + " " + "*";
                else
                    resultNo = resultNo + "*";
            }
            resultNo = resultNo + " ";
            // The masked groups take the place of the characters between the first 4 and the
            // last 3, by position.
            result = result.substring(0, 4) + resultNo + result.substring(4 + replacestr.length());
        }
        return result;
    }


    /**
     * Maps a bank name, compared against localized string resources, to its icon drawable. It
     * returns -1 for empty or unknown names, and both PSBC strings share one icon.
     */
    public int getinstName(String instName) {
        if (TextUtils.isEmpty(instName)) {
            return -1;
        }
        if (instName.equals(getString(R.string.BOC))) {
            return R.drawable.icon_yh_zg;
        }
        if (instName.equals(getString(R.string.ABC))) {
            return R.drawable.icon_yh_ny;
        }
        if (instName.equals(getString(R.string.CCB))) {
            return R.drawable.icon_yh_js;
        }
        if (instName.equals(getString(R.string.ICBC))) {
            return R.drawable.icon_yh_gs;
        }
        if (instName.equals(getString(R.string.CIB))) {
            return R.drawable.icon_yh_xy;
        }
        if (instName.equals(getString(R.string.PSBC))
                || instName.equals(getString(R.string.PSBC1))) {
            return R.drawable.icon_yh_yzcx;
        }
        if (instName.equals(getString(R.string.RCB))) {
            return R.drawable.icon_yh_ns;
        }
        if (instName.equals(getString(R.string.SPDB))) {
            return R.drawable.icon_yh_pf;
        }
        if (instName.equals(getString(R.string.BCM))) {
            return R.drawable.icon_yh_jt;
        }
        if (instName.equals(getString(R.string.CMB))) {
            return R.drawable.icon_yh_zs;
        }

        return -1;
    }

    @Override
    @OnClick({R.id.top_left_layout, R.id.tv_full_withdraw, R.id.tv_apply_withdraw, R.id.top_right})
    public void onClick(View v) {
        // When ClickFilter.filter() returns false the click is dropped before any branch runs.
        if (!ClickFilter.filter()) {
            return;
        }
        switch (v.getId()) {
            case R.id.top_left_layout:
                finish();
                break;
            case R.id.tv_full_withdraw:
                // setText fires the text watcher, so the apply button and the limit message update
                // as if the driver had typed the amount.
                String balance = String.valueOf(maxWithdrawable);
                editWithdrawMoney.setText(balance);
                editWithdrawMoney.setSelection(balance.length());
                break;
            case R.id.tv_apply_withdraw:
                String withdrawMoneyStr = editWithdrawMoney.getText().toString().trim();
                // An empty field skips the charge check and goes straight to submitWithdraw, where
                // an amount of 0 is tested against drawLimit.
                if (!TextUtils.isEmpty(withdrawMoneyStr)){
                    double amount = Double.parseDouble(withdrawMoneyStr);
                    DriverServiceCharge serviceCharge = DriverWithdrawLimitUtils.getInstance().getServiceCharge(amount);
                    // When a charge rule exists and the amount is below its fee-free threshold, a
                    // confirmation dialog runs first and submitWithdraw runs only from its
                    // callback. For example, 50 against a threshold of 100 shows the dialog.
                    if (serviceCharge != null && !TextUtils.isEmpty(serviceCharge.getWithdrawMoney()) &&
                            amount < Double.parseDouble(serviceCharge.getWithdrawMoney())){
                        DriverWithdrawLimitUtils.getInstance().showWithdrawDialog(this, amount, new DriverWithdrawLimitUtils.OnWithdrawCallback() {
                            @Override
                            public void onWithdraw() {
                                submitWithdraw();
                            }
                        });
                    } else {
                        submitWithdraw();
                    }
                } else {
                    submitWithdraw();
                }
                break;
            case R.id.top_right:
                Bundle bundle = new Bundle();
                bundle.putString("url", Config.getInstance().USER_HELP_API);
                bundle.putString("title", getString(R.string.use_help));
                startActivity(WebActivity.class, bundle);
                break;
            default:
                // Clicks on ids not handled here go to the base class handler.
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_balance_withdrawal);
        super.onCreate(savedInstanceState);
        // The two gated loads and the card-info load start together; their callbacks may return in
        // any order.
        loadDrawLimit();
        loadAccountBalance();
        loadCiticInfo();
    }

    @Override
    protected void initView() {
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_more.setText(getString(R.string.help));
        tx_more.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
        tx_more.setVisibility(View.VISIBLE);
        tx_title.setVisibility(View.VISIBLE);
        tx_title.setText(getString(R.string.withdraw_cash));
        // The load callbacks use networkLoading, so it must exist before any of them returns.
        networkLoading = new NetworkLoadingUtils(this);
        networkLoading.showLoading();
        networkLoading.setReloadCallback(this);
        // The apply button stays off until the watcher sees a valid amount.
        setWithdrawCashBtnStatus(false);
        editWithdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Calling setText inside this method runs the watcher again on the new text, so
                // each rule below also applies to the corrected value.
                String temp = charSequence.toString().trim();
                // ".5" becomes "0.5".
                if (temp.startsWith(".")){//首字元小数点时，赋值为0开始
                    editWithdrawMoney.setText("0" + temp);
                    editWithdrawMoney.setSelection(editWithdrawMoney.length());
                }
                // Drops one leading zero unless a decimal point follows it: "05" becomes "5", but
                // "0.5" is kept.
                if (temp.startsWith("0") && (temp.length() > 1) && !temp.substring(1, 2).equals(".")) {
                    editWithdrawMoney.setText(temp.substring(1, temp.length()));
                    editWithdrawMoney.setSelection(editWithdrawMoney.length());
                }
                if (temp.contains(".")){//小数点后保留2位
                    // Counts the digits after the point: "1.234" has 3, so it is cut to "1.23".
                    int index = temp.length() - 1 - temp.indexOf(".");
                    if (index > 2){
                        editWithdrawMoney.setText(temp.substring(0, temp.indexOf(".") + 3));
                        editWithdrawMoney.setSelection(editWithdrawMoney.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                withdrawAmount = 0;
                // Reads the field again rather than the editable argument, so it sees the text
                // after any nested corrections.
                if (!TextUtils.isEmpty(editWithdrawMoney.getText().toString())){
                    withdrawAmount = StringUtils.parseStringToDouble(editWithdrawMoney.getText().toString());
                }
                setServiceChargeNote(withdrawAmount);
                // 0 < amount ≤ maxWithdrawable enables apply. A larger amount disables it and
                // shows the over-limit warning, and 0 or less disables it with the normal text.
                if(withdrawAmount > 0){
                    if (withdrawAmount <= maxWithdrawable) {
                        setWithdrawCashBtnStatus(true);
                        setWithdrawCashStatus(false);
                    } else{
                        setWithdrawCashBtnStatus(false);
                        setWithdrawCashStatus(true);
                    }
                } else {
                    setWithdrawCashStatus(false);
                    setWithdrawCashBtnStatus(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Shows a no-network toast on each connectivity change that finds the network down; it
        // does not retry the loads.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    if (!SystemUtil.getNetworkStatus(context)) {
                        ToastUtil.showToast(context, getResources().getString(R.string.no_network));
                        return;
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, intentFilter);
        // Card details come from an application-level cache, not from a request.
        setBankData();
        DriverWithdrawLimitUtils.getInstance().getWithdrawLimit(MineGetBalanceActivity.this, tvRule);
    }

    /**
     * Used by the text watcher, and by initView to start with the button off.
     */
    public void setWithdrawCashBtnStatus(boolean isAble) {
        tvApplyWithdraw.setEnabled(isAble);
    }

    /**
     * True shows the over-limit text in red; false restores the maximum-withdrawable amount in the
     * normal color.
     */
    public void setWithdrawCashStatus(boolean isOutstrip){
        if (isOutstrip){
            tvWithdrawCash.setText(getString(R.string.outstrip_max_withdraw));
            tvWithdrawCash.setTextColor(getResources().getColor(R.color.pub_red_color));
        }else {
            tvWithdrawCash.setText(getString(R.string.withdraw_cash_money, FormatUtil.onFormatDoublePriceYuan(maxWithdrawable)));
            tvWithdrawCash.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
        }
    }

    public void setBankData() {
        // When nothing is cached under "key_bank_info", the card views keep their layout defaults.
        BankInfoBuild bankInfoBuild = (BankInfoBuild) BaseApplication.getmInstance().get("key_bank_info");
        if (bankInfoBuild == null)
            return;
        cardHolderName.setText(bankInfoBuild.acctName);
        // The icon and masked number are shown only when both the bank name and the number are
        // present. The icon is chosen by bank code, and getinstName is not used here.
        if (!TextUtils.isEmpty(bankInfoBuild.instName)
                && !TextUtils.isEmpty(bankInfoBuild.bankNo)) {
            int bankResId=Util.getBankIconBybankcode(bankInfoBuild.bankCode);
            if (bankResId != -1) {
                iconCard.setVisibility(View.VISIBLE);
                iconCard.setImageDrawable(getResources().getDrawable(bankResId));
            } else {
                iconCard.setVisibility(View.GONE);
            }
            cardContent.setText(String.format(getString(R.string.withdraw_bank_and_carnumber),
                    bankInfoBuild.instName,getCardNo(bankInfoBuild.bankNo)));
        }
    }

    @Override
    public void reload() {
        loadDrawLimit();
        loadAccountBalance();
    }

    /**
     * 根据提现金额显示提现通道费用计算规则
     */
    public void setServiceChargeNote(double withdrawAmount) {
        // Called on every text change. The note is hidden unless the rule for this amount has both
        // a fee and a threshold; for example, fee "2" with threshold "100" shows
        // "提现通道费用：2元/笔，单笔超过100元，免提现通道费用".
        DriverServiceCharge serviceCharge = DriverWithdrawLimitUtils.getInstance().getServiceCharge(withdrawAmount);
        if (serviceCharge == null || TextUtils.isEmpty(serviceCharge.getServiceCharge()) ||
                TextUtils.isEmpty(serviceCharge.getWithdrawMoney())) {
            tvWithdrawChargeNote.setVisibility(View.GONE);
        } else {
            tvWithdrawChargeNote.setVisibility(View.VISIBLE);
            String rule = StringUtils.jointStr("提现通道费用：", serviceCharge.getServiceCharge(), "元/笔，单笔超过",
                    serviceCharge.getWithdrawMoney(), "元，免提现通道费用");
            tvWithdrawChargeNote.setText(rule);
        }
    }

    @Override
    protected void onPause() {
        // Ends the analytics page that onResume starts under the same name, so the page time
        // covers only while the screen is in the foreground.
        MobclickAgent.onPageEnd("MineGetBalanceActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("MineGetBalanceActivity");
        super.onResume();
    }

}
