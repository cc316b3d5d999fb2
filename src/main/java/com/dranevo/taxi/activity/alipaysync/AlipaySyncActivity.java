/*
 * Drives the driver's withdrawal screen, where the user picks a bank card or a bound Alipay
 * account and requests a cash-out. onCreate starts two requests, for the withdrawal floor and the
 * account balances, and the shared loading view is completed only after both succeed. onResume
 * starts the bank-card and Alipay queries, which both toggle the same radio buttons and rows.
 * Those queries, clicks and the amount TextWatcher all share the fields withdrawType, the balances
 * and withdrawAmount, and applyWithdraw reads them to choose and send the request. Binding Alipay
 * runs showBindAlipayDialog, then openAuthScheme, then bindAlipayAccount and commitBindInfo, then
 * queryAlipayInfo and refreshAlipayView.
 */
package com.dranevo.taxi.activity.alipaysync;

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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.order.AlipayInfo;
import com.dranevo.api.sdk.model.driver.order.BankCiticInfo;
import com.dranevo.api.sdk.model.driver.port.AccountLeftPortBuild;
import com.dranevo.api.sdk.model.driver.port.GetDrawLimit;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver_account.BankInfoBuild;
import com.dranevo.api.sdk.model.driver_account.BbxWithdraw;
import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.MineGetCashSuccessActivity;
import com.dranevo.taxi.activity.WebActivity;
import com.dranevo.taxi.activity.bankcard.NewAddBankCardActivity;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.UserDb;
import com.dranevo.taxi.fastbus.utils.NetworkLoadingUtils;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.model.DriverServiceCharge;
import com.dranevo.taxi.model.response.CiticResponse;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.AlipayGetCashTask;
import com.dranevo.taxi.net.task.BankAccountLeftTask;
import com.dranevo.taxi.net.task.BankCITICGetCashTask;
import com.dranevo.taxi.net.task.BankGetDrawLimitTask;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.BankCiticInfoUtil;
import com.dranevo.taxi.util.DriverWithdrawLimitUtils;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.Util;
import com.dranevo.taxi.view.dialog.BottomBankCardDialog;
import com.example.Util.ClickFilter;
import com.lh.base.widget.dialog.BindingAlipayDialog;
import com.lh.baseutil.entity.request.agent.PayAgentRequest;
import com.lh.baseutil.entity.request.agent.WithdrawBindAgent;
import com.lh.baseutil.entity.respone.agent.BindingInfoBean;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.AgentModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.utils.AlipaySdkUtils;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class AlipaySyncActivity extends BaseActivity implements NetworkLoadingUtils.ReloadCallback {

    @BindView(R.id.edit_withdraw_money)
    EditText editWithdrawMoney;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_withdraw_charge_note)
    TextView tvWithdrawChargeNote;
    @BindView(R.id.tv_withdraw_cash)
    TextView tvWithdrawCash;
    @BindView(R.id.tv_apply_withdraw)
    TextView tvApplyWithdraw;

    @BindView(R.id.iv_withdraw_icon)
    ImageView alipayIcon;
    @BindView(R.id.alipay_holder_name)
    TextView alipayHolderName;
    @BindView(R.id.alipay_content)
    TextView alipayContent;
    @BindView(R.id.toPayis)
    TextView toPayis;
    @BindView(R.id.linright)
    LinearLayout linright;
    @BindView(R.id.radio_alipay)
    RadioButton radioAlipay;

    @BindView(R.id.icon_card)
    ImageView iconCard;//切换支付方式，左边的图标
    @BindView(R.id.card_holder_name)
    TextView cardHolderName;
    @BindView(R.id.card_content)
    TextView cardContent;
    @BindView(R.id.toBanks)
    TextView toBanks;

    @BindView(R.id.rel_setalipay)
    RelativeLayout RelSetalipay;//切换支付方式，左边的布局
    @BindView(R.id.radio_bank)
    RadioButton radioBank;
    @BindView(R.id.linright_bank)
    LinearLayout linright_bank;
    @BindView(R.id.rel_setbank)
    RelativeLayout RelSetbank;//切换支付方式，右边的布局

    @BindView(R.id.iv_addcard_icon)
    ImageView addcard_icon;
    @BindView(R.id.iv_add_icon)
    ImageView addIcon;
    @BindView(R.id.tv_banknum)
    TextView tv_banknum;

    /**
     * Created in initView and shown as loading there. complete() is called by whichever of
     * loadDrawLimit or loadAccountBalance succeeds second, and showNetwrokErr() by either one's
     * failure.
     */
    private NetworkLoadingUtils loadingUtils;
    /**
     * 账户是否已加载
     */
    private boolean accountLoaded = false;
    /**
     * 提现额度是否已加载
     */
    private boolean drawLimitLoaded = false;

    /**
     * Passed to startActivityForResult when opening NewAddBankCardActivity; onActivityResult
     * matches it to re-fetch the card info after a card is added.
     */
    private static final int REQUEST_CODE_ADD_CARD = 1;
    /**
     * 可提现余额
     */
    private double withdrawableBalance = 0.00;
    /**
     * 欠款
     */
    private double owedBalance = 0.00;
    /**
     * 可用余额
     */
    private double availableBalance = 0.00;
    /**
     * 银行余额
     */
    private double bankBalance = 0.00;
    /**
     * 输入框里的提现金额
     */
    private double withdrawAmount = 0.00;
    /**
     * 提现额度
     */
    private double drawLimit = 0.00;
    /**
     * 提现类型，1：银行卡，2：支付宝
     */
    private int withdrawType = 0;

    /**
     * Set by queryBankCardInfo and handleCiticInfo. It is null until the first card query returns;
     * rel_setbank checks for null, but applyWithdraw for bank withdrawals, setBankCardInfo and the
     * card dialog read it directly and assume it is set.
     */
    private BankCiticInfo bankCiticInfo;
    /**
     * Filled by queryAlipayInfo. An acct_type of "ALIPAY" is what the code treats as a bound
     * account; null means the query has not succeeded yet, and the Alipay row click then does
     * nothing.
     */
    private AlipayInfo alipayInfo;
    /**
     * Read once from the intent extra in onCreate. When true, the bank row is hidden at first and
     * is shown again by loadAccountBalance only if the bank balance is positive.
     */
    private boolean isAlipayRegistered = false;
    /**
     * Kept equal to whether RelSetbank is visible. handleCiticInfo calls getCiticAuthentionInfo
     * only while it is true.
     */
    private boolean showBankSetting = false;

    /**
     * 重新获取银行卡信息
     */
    void reloadCiticInfo() {
        // Unlike queryBankCardInfo, this only hands the result to handleCiticInfo and does not
        // rebuild the card row. It runs after a card is added, after a successful unbind and after
        // an authentication that returns status "0".
        BankCiticInfoUtil.INSTANCE.getDriverCiticInfo(mContext, new BaseBBXTask.Back() {
            @Override
            public void success(Object result) {
                handleCiticInfo(result);
            }

            @Override
            public void fail(int errcode, String msg, Object data) {
                ToastUtil.showToast(mContext, msg);
            }
        });
    }

    /**
     * Thin wrappers over Util's bank-code lookups, used to show the icon and name of a selected
     * card.
     */
    int getBankIconRes(String bankCode) {
        return Util.getBankIconBybankcode(bankCode);
    }

    String getBankName(String bankCode) {
        return Util.getBankNameBybankcode(bankCode);
    }

    /**
     * Builds an account-bind request of type "ALIPAY" for the agent endpoint "/openAcct/acctBind",
     * with the driver id taken from the base-util UserDb and the uid from the SDK login. It
     * returns the SingleLiveEvent that commonRequest later posts the response into, so the caller
     * must observe the returned object to see the outcome.
     */
    public MutableLiveData<BaseResponse<BindingInfoBean>> commitBindInfo(String userName, String acctNo, String authToken, String cardNo) {
        SingleLiveEvent<BaseResponse<BindingInfoBean>> commitAlipay = new SingleLiveEvent<>();
        WithdrawBindAgent withdrawBindAgent = new WithdrawBindAgent();
        Login user = BaseSDK.getUser(this);
        withdrawBindAgent.setDriver_id(com.lh.baseutil.db.UserDb.getUid());
        withdrawBindAgent.setUid(user.uid);
        withdrawBindAgent.setAcct_type("ALIPAY");
        withdrawBindAgent.setAcct_no(acctNo);
        withdrawBindAgent.setUser_name(userName);
        withdrawBindAgent.setAuth_token(authToken);
        withdrawBindAgent.setAppid("YOUR_ALIPAY_APP_ID");
        withdrawBindAgent.setBind_card_no(cardNo);
        PayAgentRequest request = new PayAgentRequest();
        request.setDomain("/openAcct/acctBind");
        request.setBody(withdrawBindAgent);
        // The network call is asynchronous. commitAlipay is returned empty here and receives a
        // value when the response arrives.
        CommonModel.getInstance().mDataSource.commonRequest(AgentModel.getInstance().getRequest().commitBindingInfo(request), commitAlipay, BindingInfoBean.class, true);
        return commitAlipay;
    }

    private void bindAlipayAccount(String userName, String acctNo, String authToken, String bindCardNo) {
        // Observed with this activity as lifecycle owner, so the callback is delivered only while
        // the screen is active.
        commitBindInfo(userName, acctNo, authToken, bindCardNo).observe(AlipaySyncActivity.this, new Observer<BaseResponse<BindingInfoBean>>() {
            @Override
            public void onChanged(BaseResponse<BindingInfoBean> bindingInfoBeanBaseResponse) {
                // A bind counts as successful only when the envelope code is 0, a result body
                // exists and its status is "0". Then the bound account is re-read so the Alipay
                // row shows it. On any other outcome the server message is toasted, and nothing is
                // shown if there is no result body.
                if (bindingInfoBeanBaseResponse.getCode() == 0 && bindingInfoBeanBaseResponse.getResult() != null && "0".equals(bindingInfoBeanBaseResponse.getResult().getStatus())) {
                    queryAlipayInfo();
                } else {
                    if (bindingInfoBeanBaseResponse.getResult() != null) {
                        ToastUtils.showShort(bindingInfoBeanBaseResponse.getResult().getMessage());
                    }
                }
            }
        });
    }

    /**
     * Fetches the Alipay binding through BankCiticInfoUtil. On success it stores alipayInfo and
     * rebuilds the Alipay row, which also makes Alipay the selected withdrawal type when it is
     * bound. Failures leave alipayInfo and the row as they were.
     */
    private void queryAlipayInfo() {
        BankCiticInfoUtil.INSTANCE.getAlipayAcctBindQuery(this, new BaseBBXTask.Back() {
            @Override
            public void success(Object result) {
                if (result instanceof AlipayInfo) {
                    alipayInfo = (AlipayInfo) result;
                    refreshAlipayView();
                }
            }

            @Override
            public void fail(int errcode, String msg, Object data) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A card was added in NewAddBankCardActivity, so the binding state held in bankCiticInfo
        // is refreshed.
        if (requestCode == REQUEST_CODE_ADD_CARD && resultCode == RESULT_OK) {
            reloadCiticInfo();
        }
    }

    /**
     * Rebuilds the bank-card row from the server state. It runs in onResume alongside
     * queryAlipayInfo, and both set radioAlipay and radioBank, so the selection shown depends on
     * which response arrives last.
     */
    private void queryBankCardInfo() {
        BankCiticInfoUtil.INSTANCE.getDriverCiticInfo(this, new BaseBBXTask.Back() {
            @Override
            public void success(Object result) {
                if (result instanceof BankCiticInfo) {
                    // The row is first reset to the "add card" look and is switched back to a card
                    // only if the binding status below is "2".
                    radioBank.setVisibility(View.GONE);//银行卡选中按钮
                    iconCard.setVisibility(View.GONE);//银行卡前面的logo
                    linright_bank.setVisibility(View.GONE);
                    toBanks.setVisibility(View.GONE);
                    addcard_icon.setVisibility(View.VISIBLE);
                    cardHolderName.setText(getString(R.string.bank_card_add));//银行卡姓名
                    cardContent.setText(getString(R.string.bank_card_note));//银行卡显示文字样式
                    bankCiticInfo = (BankCiticInfo) result;
                    // Bind status "2" is treated as a bound card. The bank becomes the selected
                    // type (withdrawType 1), and the hint shows the bank balance.
                    if ("2".equals(bankCiticInfo.getBind_card_stat())) {
                        withdrawType = 1;
                        addcard_icon.setVisibility(View.GONE);//银行卡添加图片
                        iconCard.setVisibility(View.VISIBLE);
                        RelSetalipay.setVisibility(View.VISIBLE);
                        radioBank.setVisibility(View.VISIBLE);
                        radioBank.setChecked(true);
                        toBanks.setVisibility(View.VISIBLE);
                        linright_bank.setVisibility(View.VISIBLE);
                        tvWithdrawCash.setText(getString(R.string.withdraw_cash_money, FormatUtil.onFormatDoublePriceYuan(bankBalance)));
                        tvWithdrawCash.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                        // Shows the first card in the list, with its number masked by
                        // formatPhoneNumber. For example, "6222021234567890" becomes
                        // "622****7890". The holder name comes from the identity name stored in
                        // UserDb, and tv_banknum shows the number of cards.
                        if (bankCiticInfo.getList().size() > 0) {
                            iconCard.setImageResource(getBankIconRes(bankCiticInfo.getList().get(0).getBank_code()));
                            cardHolderName.setText(formatPhoneNumber(bankCiticInfo.getList().get(0).getBank_card_no()));
                            cardContent.setText(getBankName(bankCiticInfo.getList().get(0).getBank_code()) + "  " + StringUtils.formatFirstName(UserDb.getIdentityName(AlipaySyncActivity.this)));
                            tv_banknum.setText(StringUtils.jointStr(String.valueOf(bankCiticInfo.getList().size()), "张"));
                        }
                    } else if (alipayInfo == null || !"ALIPAY".equals(alipayInfo.getAcct_type())) {
                        radioAlipay.setVisibility(View.GONE);
                        radioAlipay.setChecked(false);
                    }
                }
                // This runs for every result, even one that is not a BankCiticInfo.
                // handleCiticInfo ignores other types.
                handleCiticInfo(result);
            }

            @Override
            public void fail(int errcode, String msg, Object data) {

            }
        });
    }

    /**
     * The floor is fetched at most once per screen, because a reload after it succeeded returns
     * here and leaves only the balance request to be retried.
     */
    private void loadDrawLimit() {
        if (drawLimitLoaded) {
            return;
        }
        BankGetDrawLimitTask getDrawLimitTask = new BankGetDrawLimitTask(mContext, new BaseBBXTask.Back() {
            @Override
            public void fail(int code, String message, Object data) {
                loadingUtils.showNetwrokErr();
            }

            @Override
            public void success(Object result) {
                // The flags let the two parallel loads finish in either order. The second one to
                // succeed sees the other's flag set and completes the loading view.
                drawLimitLoaded = true;
                if (accountLoaded) {
                    loadingUtils.complete();
                }
                if (result != null && result instanceof GetDrawLimit) {
                    GetDrawLimit getDrawLimit = (GetDrawLimit) result;
                    // Only a non-empty, positive amtLimit replaces drawLimit. Otherwise it stays
                    // 0, and the check in applyWithdraw then never blocks.
                    if (!TextUtils.isEmpty(getDrawLimit.amtLimit) && StringUtils.parseStringToDouble(getDrawLimit.amtLimit) > 0) {
                        drawLimit = StringUtils.parseStringToDouble(getDrawLimit.amtLimit);
                    }
                }
            }
        });
        getDrawLimitTask.start();
    }

    /**
     * Loads the wallet and bank balances and derives what can be withdrawn. Unlike loadDrawLimit
     * it is not guarded, so each reload requests it again.
     */
    private void loadAccountBalance() {
        BankAccountLeftTask task = new BankAccountLeftTask(mContext, new BaseBBXTask.Back() {
            @Override
            public void fail(int errcode, String msg, Object data) {
                loadingUtils.showNetwrokErr();
            }

            @Override
            public void success(Object result) {
                // A null or unexpected result returns before accountLoaded is set, which leaves
                // the loading view waiting.
                if (result == null || !(result instanceof AccountLeftPortBuild))
                    return;

                accountLoaded = true;
                AccountLeftPortBuild accountLeft = (AccountLeftPortBuild) result;
                // The total withdrawable pool is the available balance plus the bank balance
                // parsed from citicBalance. For example, 100.00 + 50.00 = 150.00.
                double eWallet = ArithUtil.add(accountLeft.availBlanck, StringUtils.getBalance(accountLeft.citicBalance));
                double owedBlanch = accountLeft.owedBlanch;
                // The server reports debt as a negative owedBlanch. It is stored as a positive
                // owedBalance so the Alipay figures can use availableBalance - owedBalance.
                if (owedBlanch < 0) {
                    owedBalance = Math.abs(owedBlanch);
                }

                availableBalance = accountLeft.availBlanck;
                bankBalance = StringUtils.getBalance(accountLeft.citicBalance);
                // When the screen was opened with Alipay registered, the bank row is shown again
                // only if there is money in the bank account.
                if (isAlipayRegistered) {
                    if (bankBalance > 0) {
                        RelSetbank.setVisibility(View.VISIBLE);
                        showBankSetting = true;
                    } else {
                        RelSetbank.setVisibility(View.GONE);
                        showBankSetting = false;
                    }
                }

                // A non-negative owedBlanch means there is no debt, so the whole pool counts. A
                // negative one is added to reduce it: 150.00 + (-30.00) gives 120.00. Both results
                // pass through FormatUtil.onFormatDoublePriceRoundDown.
                if (accountLeft.owedBlanch >= 0) {
                    withdrawableBalance = FormatUtil.onFormatDoublePriceRoundDown(eWallet);
                } else {
                    withdrawableBalance = FormatUtil.onFormatDoublePriceRoundDown(ArithUtil.add(eWallet, accountLeft.owedBlanch));
                }
                tvWithdrawCash.setText(getString(R.string.withdraw_cash_money, FormatUtil.onFormatDoublePriceYuan(withdrawableBalance)));//可提现金额

                // See loadDrawLimit: whichever load finishes second closes the loading view.
                if (drawLimitLoaded) {
                    loadingUtils.complete();
                }
            }
        });
        task.start();
    }
    
    /**
     * Sends the withdrawal for the type currently selected. Type 1 posts the bank account number
     * and type 2 posts only the amount. With withdrawType still 0, no request is sent and nothing
     * is shown.
     */
    private void applyWithdraw() {
        // drawLimit acts as a minimum. With drawLimit 10 and an amount of 5, the request is
        // refused, and the error is both toasted and spoken through BaiduTTSUtil.
        if (drawLimit > withdrawAmount) {
            ToastUtil.showToast(mContext, getString(R.string.withdraw_cash_money_error, "" + drawLimit));
            BaiduTTSUtil.play(mContext, getString(R.string.withdraw_cash_money_error, "" + drawLimit));
            return;
        }

        if (withdrawType == 1) {
            // The card number comes from bankCiticInfo, which setBankCardInfo overwrites when the
            // user picks another card in the dialog. An empty value is sent as "".
            String bankAccount = bankCiticInfo.getBank_card_no();
            if (StringUtils.isEmpty(bankAccount)) {
                bankAccount = "";
            }
            BankCITICGetCashTask bankCITICGetCashTask = new BankCITICGetCashTask(mContext, withdrawAmount, bankAccount, new BaseBBXTask.Back() {
                @Override
                public void success(Object result) {
                    if (result instanceof BbxWithdraw) {
                        BbxWithdraw bbxWithdraw = (BbxWithdraw) result;
                        LogUtils.e("bbxWithdraw status = " + bbxWithdraw.getStatus());//提现结果 0为成功，其余为失败信息
                        LogUtils.e("bbxWithdraw message = " + bbxWithdraw.getMessage());
                        if (!StringUtils.isEmpty(bbxWithdraw.getStatus())) {
                            // A status of "0" means success. The server message is still toasted
                            // and spoken after the success screen opens, and an empty status shows
                            // the generic service error.
                            if ("0".equals(bbxWithdraw.getStatus())) {
                                Intent intent = new Intent(AlipaySyncActivity.this, MineGetCashSuccessActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("type",1);
                                bundle.putDouble("orderAmt", withdrawAmount);
                                intent.putExtras(bundle);

                                // The success screen receives type 1 and the amount through the
                                // bundle, and this screen is then closed.
                                startActivity(MineGetCashSuccessActivity.class, bundle);
                                AlipaySyncActivity.this.finish();
                            }
                            ToastUtil.showToast(AlipaySyncActivity.this, bbxWithdraw.getMessage());
                            BaiduTTSUtil.play(AlipaySyncActivity.this, bbxWithdraw.getMessage());
                        } else {
                            ToastUtil.showToast(AlipaySyncActivity.this, getString(R.string.service_error));
                        }

                    }
                }

                @Override
                public void fail(int errcode, String msg, Object data) {
                    ToastUtil.showToast(mContext, msg);
                    BaiduTTSUtil.play(mContext, msg);
                }
            });
            bankCITICGetCashTask.start();
        } else if (withdrawType == 2) {
            AlipayGetCashTask alipayGetCashTask = new AlipayGetCashTask(mContext, withdrawAmount, new BaseBBXTask.Back() {
                @Override
                public void success(Object result) {
                    if (result instanceof BbxWithdraw) {
                        BbxWithdraw bbxWithdraw = (BbxWithdraw) result;
                        LogUtils.e("bbxWithdraw status = " + bbxWithdraw.getStatus());//提现结果 0为成功，其余为失败信息
                        LogUtils.e("bbxWithdraw message = " + bbxWithdraw.getMessage());
                        if (!StringUtils.isEmpty(bbxWithdraw.getStatus())) {

                            if ("0".equals(bbxWithdraw.getStatus())) {
                                // An Alipay success just closes the screen, without the success
                                // page opened on the bank path.
                                AlipaySyncActivity.this.finish();
                            }
                            ToastUtil.showToast(AlipaySyncActivity.this, bbxWithdraw.getMessage());
                            BaiduTTSUtil.play(AlipaySyncActivity.this, bbxWithdraw.getMessage());
                        } else {
                            ToastUtil.showToast(AlipaySyncActivity.this, getString(R.string.service_error));
                        }
                    }
                }

                @Override
                public void fail(int errcode, String msg, Object data) {
                    ToastUtil.showToast(mContext, msg);
                    BaiduTTSUtil.play(mContext, msg);
                }
            });
            alipayGetCashTask.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate. RelSetbank is used right after it returns, so
        // the bound views must be ready by then.
        setContentView(R.layout.activity_balance_alipaysync);
        super.onCreate(savedInstanceState);
        // The extra decides the initial bank-row visibility and showBankSetting.
        // loadAccountBalance may change both once the bank balance is known.
        isAlipayRegistered = getIntent().getBooleanExtra("intent_alipay_is_regist", false);
        if (isAlipayRegistered) {
            RelSetbank.setVisibility(View.GONE);
            showBankSetting = false;
        } else {
            RelSetbank.setVisibility(View.VISIBLE);
            showBankSetting = true;
        }
        // Both loads start together. See loadDrawLimit for how the loading view waits on the pair.
        loadDrawLimit();
        loadAccountBalance();
    }

    @Override
    protected void onPause() {
        // Ends the analytics page session that onResume starts under the same page name.
        MobclickAgent.onPageEnd("MineGetBalanceActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("MineGetBalanceActivity");
        super.onResume();
        // The card and Alipay state is re-queried on every resume, so returning from the add-card
        // or Alipay modify screens shows the new state.
        queryBankCardInfo();
        queryAlipayInfo();
    }

    /**
     * Called when a card is picked in the bottom dialog. It copies the card number and bank code
     * into bankCiticInfo, so the next bank withdrawal uses that card, and it switches the
     * selection to the bank.
     */
    public void setBankCardInfo(BankCiticInfo.ListBean bankInfo) {
        bankCiticInfo.setBank_card_no(bankInfo.getBank_card_no());
        bankCiticInfo.setBank_code(bankInfo.getBank_code());
        withdrawType = 1;
        // The Alipay radio stays visible but unchecked when an account is bound. Otherwise it is
        // hidden.
        if (alipayInfo != null && "ALIPAY".equals(alipayInfo.getAcct_type())) {
            radioAlipay.setVisibility(View.VISIBLE);
            radioAlipay.setChecked(false);
        } else {
            radioAlipay.setVisibility(View.GONE);
            radioAlipay.setChecked(false);
        }
        toPayis.setVisibility(View.GONE);
        toBanks.setVisibility(View.VISIBLE);
        radioBank.setVisibility(View.VISIBLE);
        radioBank.setChecked(true);
        addcard_icon.setVisibility(View.GONE);
        iconCard.setVisibility(View.VISIBLE);
        RelSetalipay.setVisibility(View.VISIBLE);
        iconCard.setImageResource(getBankIconRes(bankInfo.getBank_code()));
        cardHolderName.setText(getBankName(bankInfo.getBank_code()));
        // Once the bank is selected, the hint shows the bank balance instead of the wallet total.
        tvWithdrawCash.setText(getString(R.string.withdraw_cash_money,FormatUtil.onFormatDoublePriceYuan(bankBalance)));
        tvWithdrawCash.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
    }

    /**
     * Keeps the first three and last four digits and masks the rest: "13812345678" becomes
     * "138****5678". Null or strings shorter than 7 characters are returned unchanged, and a
     * string the digit pattern does not match also comes back as it was.
     */
    public static String formatPhoneNumber(String phoneNumber) {
        if (phoneNumber != null && phoneNumber.length() >= 7) {
            return phoneNumber.replaceAll("(\\d{3})\\d*(\\d{4})", "$1****$2");
        }
        return phoneNumber;
    }

    /**
     * Fills the bank row from a BankInfoBuild cached in the application under "key_bank_info".
     * When nothing is cached, the views are left untouched.
     */
    public void setBankData() {
        BankInfoBuild bankGetInfo = (BankInfoBuild) BaseApplication.getmInstance().get("key_bank_info");
        if (bankGetInfo != null) {
            iconCard.setVisibility(View.VISIBLE);
            radioBank.setVisibility(View.VISIBLE);
            radioBank.setChecked(true);
            toBanks.setVisibility(View.VISIBLE);
            addcard_icon.setVisibility(View.GONE);
            RelSetalipay.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(bankGetInfo.acctName)) {
                cardHolderName.setText(bankGetInfo.acctName);//银行卡名称
            }

            if (!TextUtils.isEmpty(bankGetInfo.instName) && !TextUtils.isEmpty(bankGetInfo.bankNo)) {
                int imgId = Util.getBankIconBybankcode(bankGetInfo.bankCode);
                // Util returns -1 for an unknown bank code, and the icon is then hidden instead of
                // loading a missing drawable.
                if (imgId != -1) {
                    iconCard.setVisibility(View.VISIBLE);
                    iconCard.setImageDrawable(getResources().getDrawable(imgId));//银行卡图标
                } else {
                    iconCard.setVisibility(View.GONE);
                }

                // The description combines the bank name with the card number masked by getCardNo.
                cardContent.setText(String.format(getString(R.string.withdraw_bank_and_carnumber), bankGetInfo.instName, getCardNo(bankGetInfo.bankNo)));
            }
        }
    }

    /**
     * This one handler serves the listed views. Ids not listed in the switch fall through to
     * BaseActivity.onClick.
     */
    @OnClick({R.id.rel_setalipay, R.id.rel_setbank, R.id.tv_apply_withdraw, R.id.tv_full_withdraw, R.id.top_left_layout, R.id.top_right, R.id.linright_bank, R.id.linright})
    @Override
    public void onClick(View v) {
        // When ClickFilter.filter() returns false, the click is dropped before any action runs.
        if (!ClickFilter.filter()) {
            return;
        }
        switch (v.getId()) {
            case R.id.linright_bank://银行卡修改
                // The dialog starts with a one-item list built from the card currently held in
                // bankCiticInfo.
                BottomBankCardDialog bottomDialog = new BottomBankCardDialog(AlipaySyncActivity.this);
                List<BankCiticInfo.ListBean> bankLists = new ArrayList<>();
                BankCiticInfo.ListBean bean = new BankCiticInfo.ListBean();
                bean.setBank_card_no(bankCiticInfo.getBank_card_no());
                bean.setBank_code(bankCiticInfo.getBank_code());
                bankLists.add(bean);

                bottomDialog.setBankList(bankLists);
                // When isMoreCard is "0" and the list is non-empty, the dialog stays single-card.
                // Otherwise the list is replaced by copies of every card from the server and
                // multi-card mode is enabled.
                if ("0".equals(bankCiticInfo.getIsMoreCard()) && bottomDialog.getBankListSize() != 0) {
                    bottomDialog.isSupportMultiCard(false);
                } else {
                    if (bankCiticInfo.getList() != null && bankCiticInfo.getList().size() > 0) {
                        bankLists.clear();
                        for (BankCiticInfo.ListBean bankItem : bankCiticInfo.getList()) {
                            BankCiticInfo.ListBean item = new BankCiticInfo.ListBean();
                            item.setBank_card_no(bankItem.getBank_card_no());
                            item.setBank_code(bankItem.getBank_code());
                            bankLists.add(item);
                        }
                        bottomDialog.setBankList(bankLists);
                    }
                    bottomDialog.isSupportMultiCard(true);
                }
                bottomDialog.show();
                bottomDialog.setOnDialogClickListener(new BottomBankCardDialog.OnDialogClickListener() {
                    @Override
                    public void gotoAddCard() {
                        // Uses the same single-card test as above. In that mode adding is refused
                        // with a toast saying multi-card binding is not open yet.
                        if ("0".equals(bankCiticInfo.getIsMoreCard()) && bottomDialog.getBankListSize() != 0) {
                            ToastUtil.showToast(AlipaySyncActivity.this, "多卡绑定功能暂未开放");
                        } else {
                            startActivityForResult(new Intent(AlipaySyncActivity.this, NewAddBankCardActivity.class), REQUEST_CODE_ADD_CARD);
                        }
                    }

                    @Override
                    public void onItemClick(BankCiticInfo.ListBean bankInfo) {
                        setBankCardInfo(bankInfo);
                    }

                    @Override
                    public void onUnbind(boolean isUnBindSucc) {
                        // After an unbind, both the card row and the stored binding state are
                        // re-fetched.
                        if (isUnBindSucc) {
                            queryBankCardInfo();
                            reloadCiticInfo();
                        }
                    }
                });
                break;
            case R.id.linright://支付宝切换
                // Opens the Alipay modify screen. Any change made there is picked up by
                // queryAlipayInfo in onResume.
                startActivity(AlipaySyncModifyActivity.class, new Bundle());
                break;
            case R.id.rel_setalipay:
                //未绑定支付宝时弹出绑定对话框
                if (alipayInfo == null) break;
                if (!"ALIPAY".equals(alipayInfo.getAcct_type())) {
                    showBindAlipayDialog();
                } else {
                    withdrawType = 2;
                    radioBank.setVisibility(View.VISIBLE);//银行卡选中按钮
                    radioBank.setChecked(false);
                    toBanks.setVisibility(View.GONE);

                    toPayis.setVisibility(View.VISIBLE);
                    radioAlipay.setVisibility(View.VISIBLE);
                    radioAlipay.setChecked(true);
                    // For Alipay the shown withdrawable amount is availableBalance - owedBalance.
                    // For example, 100.00 - 30.00 = 70.00, so the bank balance is left out.
                    tvWithdrawCash.setText(getString(R.string.withdraw_cash_money, FormatUtil.onFormatDoublePriceYuan(availableBalance - owedBalance)));
                    tvWithdrawCash.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                }
                break;
            case R.id.rel_setbank:
                // Bind status "1" opens the add-card screen. Any other status selects the bank as
                // type 1 and shows the bank balance.
                if (bankCiticInfo == null) break;
                if ("1".equals(bankCiticInfo.getBind_card_stat())) {
                    startActivityForResult(new Intent(AlipaySyncActivity.this, NewAddBankCardActivity.class), REQUEST_CODE_ADD_CARD);
                } else {
                    if (alipayInfo != null && "ALIPAY".equals(alipayInfo.getAcct_type())) {
                        radioAlipay.setVisibility(View.VISIBLE);
                        radioAlipay.setChecked(false);
                    } else {
                        radioAlipay.setVisibility(View.GONE);
                        radioAlipay.setChecked(false);
                    }
                    withdrawType = 1;
                    toPayis.setVisibility(View.GONE);
                    toBanks.setVisibility(View.VISIBLE);
                    radioBank.setVisibility(View.VISIBLE);
                    radioBank.setChecked(true);
                    tvWithdrawCash.setText(getString(R.string.withdraw_cash_money, FormatUtil.onFormatDoublePriceYuan(bankBalance)));
                    tvWithdrawCash.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                }
                break;
            case R.id.top_left_layout://返回按钮
                finish();
                break;
            case R.id.tv_full_withdraw://点击全额提现时
                // Fills the amount field with the full amount for the selected type. setText
                // triggers the TextWatcher, which then re-checks the amount and the button state.
                // The bank case writes the raw double, such as "50.0", while the Alipay case
                // writes the formatted value.
                if (withdrawType == 2) {
                    String date = String.valueOf(FormatUtil.onFormatDoublePriceYuan(availableBalance - owedBalance));
                    editWithdrawMoney.setText(date);
                    editWithdrawMoney.setSelection(date.length());
                    tvWithdrawCash.setText(getString(R.string.withdraw_cash_money, FormatUtil.onFormatDoublePriceYuan(availableBalance - owedBalance)));
                    tvWithdrawCash.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                } else if (withdrawType == 1) {
                    String date = String.valueOf(bankBalance);
                    editWithdrawMoney.setText(date);
                    editWithdrawMoney.setSelection(date.length());
                    tvWithdrawCash.setText(getString(R.string.withdraw_cash_money, FormatUtil.onFormatDoublePriceYuan(bankBalance)));
                    tvWithdrawCash.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                } else {
                    String date = String.valueOf(withdrawableBalance);
                    editWithdrawMoney.setText(date);
                    editWithdrawMoney.setSelection(date.length());
                    tvWithdrawCash.setText(getString(R.string.withdraw_cash_money, FormatUtil.onFormatDoublePriceYuan(withdrawableBalance)));
                    tvWithdrawCash.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                }
                break;

            // Opens the help page URL from Config in the in-app web screen.
            case R.id.top_right: {
                Bundle bundle = new Bundle();
                bundle.putString("url", Config.getInstance().USER_HELP_API);
                bundle.putString("title", getString(R.string.use_help));
                startActivity(WebActivity.class, bundle);
            }
            break;
            case R.id.tv_apply_withdraw:
                // An empty field skips the fee check and goes straight to applyWithdraw, where
                // withdrawAmount is still 0.
                String etMoneyStr = editWithdrawMoney.getText().toString().trim();
                if (!TextUtils.isEmpty(etMoneyStr)) {
                    double money = Double.parseDouble(etMoneyStr);
                    // If the amount is below the fee-free threshold from getServiceCharge, a fee
                    // dialog is shown first and the withdrawal is sent only from its callback. At
                    // or above the threshold, or with no fee data, the request is sent directly.
                    DriverServiceCharge driverServiceCharge = DriverWithdrawLimitUtils.getInstance().getServiceCharge(money);
                    if (driverServiceCharge != null && !TextUtils.isEmpty(driverServiceCharge.getWithdrawMoney())) {
                        double limitMoney = Double.parseDouble(driverServiceCharge.getWithdrawMoney());
                        if (money < limitMoney) {
                            DriverWithdrawLimitUtils.getInstance().showWithdrawDialog(this, money, new DriverWithdrawLimitUtils.OnWithdrawCallback() {
                                @Override
                                public void onWithdraw() {//提现请求接口
                                    applyWithdraw();
                                }
                            });
                        } else {
                            applyWithdraw();
                        }
                    } else {
                        applyWithdraw();
                    }
                } else {
                    applyWithdraw();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Shows the per-withdrawal channel fee and the amount above which it is waived. The note is
     * hidden when fee data is missing or either value is empty.
     */
    public void setServiceChargeNote(double money) {
        DriverServiceCharge driverServiceCharge = DriverWithdrawLimitUtils.getInstance().getServiceCharge(money);
        if (driverServiceCharge == null
                || TextUtils.isEmpty(driverServiceCharge.getServiceCharge())
                || TextUtils.isEmpty(driverServiceCharge.getWithdrawMoney())
        ) {
            tvWithdrawChargeNote.setVisibility(View.GONE);
        } else {
            tvWithdrawChargeNote.setVisibility(View.VISIBLE);
            String note = StringUtils.jointStr("提现通道费用：",
                    driverServiceCharge.getServiceCharge(),
                    "元/笔，单笔超过",
                    driverServiceCharge.getWithdrawMoney(),
                    "元，免提现通道费用");
            tvWithdrawChargeNote.setText(note);
        }
    }

    @Override
    protected void initData() {
        // Listens for connectivity changes and toasts a no-network message when SystemUtil reports
        // the device offline.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                // 如果相等的话就说明网络状态发生了变化
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    boolean net = SystemUtil.getNetworkStatus(context);
                    if (!net) {
                        ToastUtil.showToast(context, getResources().getString(R.string.no_network));
                    }
                }
            }
        };
        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, intentFilter);
        // Fetches the withdrawal rules and lets DriverWithdrawLimitUtils fill tvRule and keep the
        // fee data used by getServiceCharge.
        DriverWithdrawLimitUtils.getInstance().getWithdrawLimit(this, tvRule);
    }

    /**
     * Sets up the title bar, starts the loading view and wires the amount field. The apply button
     * starts disabled and is enabled only by the TextWatcher.
     */
    @Override
    protected void initView() {
        top_left_back.setVisibility(View.VISIBLE);//返回按钮
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_more.setText(getString(R.string.help));
        tx_more.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
        tx_more.setVisibility(View.VISIBLE);
        tx_title.setVisibility(View.VISIBLE);
        tx_title.setText(getString(R.string.withdraw_cash));
        loadingUtils = new NetworkLoadingUtils(this);
        loadingUtils.showLoading();
        loadingUtils.setReloadCallback(this);
        setWithdrawCashBtnStatus(false);

        editWithdrawMoney.addTextChangedListener(new TextWatcher() {//字符改变的时候回调
            @Override
            public void afterTextChanged(Editable s) {//改变后的回调
                // withdrawAmount is reset to 0 first, so an emptied field counts as zero and
                // disables the button.
                withdrawAmount = 0.00;
                if (!TextUtils.isEmpty(editWithdrawMoney.getText().toString())) {
                    withdrawAmount = StringUtils.parseStringToDouble(editWithdrawMoney.getText().toString());
                }
                setServiceChargeNote(withdrawAmount);
                // Each type checks the amount against its own maximum: withdrawableBalance while
                // no type is chosen, bankBalance for the bank, and available minus owed for
                // Alipay. A positive amount within that maximum enables the button. A larger
                // amount shows the over-limit warning.
                if (withdrawType == 0) {
                    if (withdrawAmount > 0) {
                        if (withdrawAmount <= withdrawableBalance) {
                            setWithdrawCashBtnStatus(true);
                            setWithdrawCashStatus(false);
                        } else {
                            setWithdrawCashBtnStatus(false);
                            setWithdrawCashStatus(true);
                        }
                    } else {
                        setWithdrawCashStatus(false);
                        setWithdrawCashBtnStatus(false);
                    }
                } else if (withdrawType == 1) {
                    if (withdrawAmount > 0) {
                        if (withdrawAmount <= bankBalance) {
                            setWithdrawCashBtnStatus(true);
                            setWithdrawCashStatus(false);
                        } else {
                            setWithdrawCashBtnStatus(false);
                            setWithdrawCashStatus(true);
                        }
                    } else {
                        setWithdrawCashStatus(false);
                        setWithdrawCashBtnStatus(false);
                    }
                } else if (withdrawType == 2) {
                    if (withdrawAmount > 0) {
                        // The subtraction is done in BigDecimal built from Double.toString, so
                        // decimal values subtract exactly before rounding half-up to cents. For
                        // example, 100.1 - 0.2 gives 99.90.
                        BigDecimal availablebd = new BigDecimal(Double.toString(availableBalance));
                        BigDecimal owedBalancebd = new BigDecimal(Double.toString(owedBalance));
                        BigDecimal result = availablebd.subtract(owedBalancebd).setScale(2, RoundingMode.HALF_UP);
                        System.out.println("正确结果: " + result);
                        if (withdrawAmount <= result.doubleValue()) {
                            setWithdrawCashBtnStatus(true);
                            setWithdrawCashStatus(false);
                        } else {
                            setWithdrawCashBtnStatus(false);
                            setWithdrawCashStatus(true);
                        }
                    } else {
                        setWithdrawCashStatus(false);
                        setWithdrawCashBtnStatus(false);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The text is normalized as it is typed. Each setText here fires the watcher
                // again, and that repeats until the text needs no further change.
                String temp = s.toString().trim();
                // A leading dot gets a zero prepended, so ".5" becomes "0.5".
                if (temp.startsWith(".")) {
                    editWithdrawMoney.setText("0" + temp);
                    editWithdrawMoney.setSelection(editWithdrawMoney.length());

                }

                // A leading zero not followed by a dot is dropped, so "05" becomes "5" while "0.5"
                // is kept.
                if (temp.startsWith("0")) {
                    if (temp.length() > 1) {
                        if (!temp.substring(1, 2).equals(".")) {
                            editWithdrawMoney.setText(temp.substring(1, temp.length()));
                            editWithdrawMoney.setSelection(editWithdrawMoney.length());
                        }
                    }
                }
                // More than two digits after the dot are cut to two, so "12.345" becomes "12.34".
                if (temp.contains(".")) {
                    if (temp.length() - 1 - temp.indexOf(".") > 2) {
                        temp = temp.substring(0, temp.indexOf(".") + 3);
                        editWithdrawMoney.setText(temp);
                        editWithdrawMoney.setSelection(editWithdrawMoney.length());
                    }
                }
            }
        });
    }

    /**
     * 根据设置的金额动态显示提示内容
     *
     * @param beyond 是否超出最大可提现金额
     */
    public void setWithdrawCashStatus(boolean beyond) {
        // When beyond is false, the hint goes back to the maximum for the selected type, computed
        // the same way as in the TextWatcher.
        if (beyond) {
            tvWithdrawCash.setText(getString(R.string.outstrip_max_withdraw));
            tvWithdrawCash.setTextColor(getResources().getColor(R.color.pub_red_color));
        } else {
            if (withdrawType == 2) {
                tvWithdrawCash.setText(getString(R.string.withdraw_cash_money, FormatUtil.onFormatDoublePriceYuan(availableBalance - owedBalance)));
                tvWithdrawCash.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
            } else if (withdrawType == 1) {
                tvWithdrawCash.setText(getString(R.string.withdraw_cash_money, FormatUtil.onFormatDoublePriceYuan(bankBalance)));
                tvWithdrawCash.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
            } else {
                tvWithdrawCash.setText(getString(R.string.withdraw_cash_money, FormatUtil.onFormatDoublePriceYuan(withdrawableBalance)));
                tvWithdrawCash.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
            }
        }
    }

    /**
     * 设置输入金额后，去申请提现按钮的状态
     */
    public void setWithdrawCashBtnStatus(boolean enable) {
        // Disabling the button is what stops the apply click while the amount is zero or over the
        // limit.
        tvApplyWithdraw.setEnabled(enable);
    }

    /**
     * 补全显示的银行卡号
     */
    public static String getCardNo(String cardNumber) {
        // Keeps the first four and last three characters and masks the middle, with a space before
        // every fourth star. A 16-digit number such as "6222021234567890" has 9 hidden digits and
        // becomes "6222 **** **** * 890". Numbers of 10 or fewer characters are returned
        // unchanged, and empty or null input gives "".
        if (TextUtils.isEmpty(cardNumber)) return "";

        String lastStr = cardNumber.toString();
        String strNum = "";

        if (!TextUtils.isEmpty(lastStr) && lastStr.length() > 10) {
            strNum = lastStr.substring(4, lastStr.length() - 3);

            String phoneStr = "";
            int phoneNum = lastStr.length() - 4 - 3;
            for (int j = 0; j < phoneNum; j++) {
                if (j % 4 == 0) {
                    phoneStr += " *";
                } else {
                    phoneStr += "*";
                }
            }
            lastStr = lastStr.substring(0, 4) + phoneStr + " " + lastStr.substring(lastStr.length() - 3);
        }

        return lastStr;
    }

    /**
     * 处理获取到的银行卡信息
     */
    void handleCiticInfo(Object citicInfo) {
        // Stores the binding info and decides whether to re-run the server authentication. A
        // reg_stat of "3" calls it with isBinding false, and a bind status of "1" with true. Both
        // happen only while the bank row is shown.
        if (citicInfo instanceof BankCiticInfo) {
            this.bankCiticInfo = (BankCiticInfo) citicInfo;
            if ("3".equals(bankCiticInfo.getReg_stat())) {
                if (showBankSetting) {
                    getCiticAuthentionInfo(false);
                }
            } else if ("1".equals(bankCiticInfo.getBind_card_stat())) {
                if (showBankSetting) {
                    getCiticAuthentionInfo(true);
                }
            } else if ("2".equals(bankCiticInfo.getBind_card_stat())) {
                BankCiticInfo.ListBean listBean = new BankCiticInfo.ListBean();
                listBean.setBank_card_no(bankCiticInfo.getBank_card_no());
                listBean.setBank_code(bankCiticInfo.getBank_code());
            }
        }
    }

    /**
     * 重新请求citicAuthentication接口获取绑定状态
     */
    public void getCiticAuthentionInfo(boolean isBinding) {
        // Sends the user's uid and access token to the authentication endpoint. Only a non-binding
        // call with status "0" triggers reloadCiticInfo, and that result comes back through
        // handleCiticInfo. Errors are toasted.
        BankCiticInfoUtil.INSTANCE.setCiticAuthentication(mContext, BaseSDK.getUser(mContext).uid, BaseSDK.getUser(mContext).access_token, new BaseBBXTask.Back() {
            @Override
            public void success(Object result) {
                if (result instanceof CiticResponse) {
                    CiticResponse citicResponse = (CiticResponse) result;
                    if ("0".equals(citicResponse.getStatus()) && !isBinding) {
                        reloadCiticInfo();
                    }
                }
            }

            @Override
            public void fail(int errcode, String msg, Object data) {
                ToastUtil.showToast(mContext, msg);
            }
        });
    }

    /**
     * Maps a bank's display name, compared with the localized bank-name strings, to its icon
     * drawable. Empty or unknown names return -1, and either of two postal-bank names maps to the
     * same icon.
     */
    public int getinstName(String name) {
        if (TextUtils.isEmpty(name))
            return -1;

        if (name.equals(getString(R.string.BOC)))
            return R.drawable.icon_yh_zg;
        if (name.equals(getString(R.string.ABC)))
            return R.drawable.icon_yh_ny;
        if (name.equals(getString(R.string.CCB)))
            return R.drawable.icon_yh_js;
        if (name.equals(getString(R.string.ICBC)))
            return R.drawable.icon_yh_gs;
        if (name.equals(getString(R.string.CIB)))
            return R.drawable.icon_yh_xy;
        if (name.equals(getString(R.string.PSBC)) || name.equals(getString(R.string.PSBC1)))
            return R.drawable.icon_yh_yzcx;
        if (name.equals(getString(R.string.RCB)))
            return R.drawable.icon_yh_ns;
        if (name.equals(getString(R.string.SPDB)))
            return R.drawable.icon_yh_pf;
        if (name.equals(getString(R.string.BCM)))
            return R.drawable.icon_yh_jt;
        if (name.equals(getString(R.string.CMB)))
            return R.drawable.icon_yh_zs;

        return -1;
    }

    /**
     * 修改数据后刷新数据
     */
    private void refreshAlipayView() {
        // alipayInfo must be non-null here, since it is called only after queryAlipayInfo stores a
        // result. A bound account makes Alipay the selected type and shows the masked account with
        // the available-minus-owed amount. Otherwise the row switches to the bind prompt.
        if ("ALIPAY".equals(alipayInfo.getAcct_type())) {
            withdrawType = 2;
            addIcon.setVisibility(View.GONE);
            radioAlipay.setVisibility(View.VISIBLE);
            radioAlipay.setChecked(true);
            toPayis.setVisibility(View.VISIBLE);
            alipayIcon.setVisibility(View.VISIBLE);
            linright.setVisibility(View.VISIBLE);
            radioBank.setVisibility(View.VISIBLE);
            radioBank.setChecked(false);
            toBanks.setVisibility(View.GONE);
            alipayHolderName.setText("支付宝（" + formatPhoneNumber(alipayInfo.getAcct_no()) + ")");
            alipayContent.setText("72小时内到账");
            tvWithdrawCash.setText(getString(R.string.withdraw_cash_money, FormatUtil.onFormatDoublePriceYuan(availableBalance - owedBalance)));
            tvWithdrawCash.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
        } else {
            radioAlipay.setVisibility(View.GONE);
            radioAlipay.setChecked(false);
            alipayIcon.setVisibility(View.GONE);
            linright.setVisibility(View.GONE);
            addIcon.setVisibility(View.VISIBLE);
            alipayHolderName.setText(getString(R.string.my_wallet_binding_alipay));
            alipayContent.setText(getString(R.string.string_bind_alipay_content));
        }
    }

    /**
     * The dialog collects the name, account and card number. Committing it starts Alipay
     * authorization instead of binding directly.
     */
    private void showBindAlipayDialog() {
        BindingAlipayDialog alert = new BindingAlipayDialog(this);
        alert.show();
        alert.setOnBindingAlipayCallback(new BindingAlipayDialog.OnBindingAlipayCallback() {
            @Override
            public void onCommit(String userName, String acctNo, String cardNo) {
                openAuthScheme(userName, acctNo, cardNo);
            }
        });
    }

    /**
     * AlipaySdkUtils returns an auth code, which is sent with the entered details as the bind
     * auth_token.
     */
    public void openAuthScheme(String userName, String acctNo, String cardNo) {
        AlipaySdkUtils.getAlipayAuth(this, new AlipaySdkUtils.AlipayAuthCallback() {
            @Override
            public void onResult(String alipayCode) {
                bindAlipayAccount(userName, acctNo, alipayCode, cardNo);
            }
        });
    }

    @Override
    public void reload() {
        // Called by the loading view's retry. The limit request is skipped if it already
        // succeeded, while the balance request runs again.
        loadDrawLimit();
        loadAccountBalance();
    }
}
