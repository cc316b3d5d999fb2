/*
 * Lets a driver enter an amount and top up their account through one of three channels, chosen by
 * payMent: WeChat H5 pay (0), Alipay (1) or the account balance "bbxpay" (2). inits picks the
 * starting channel from the last successful one saved under "last_mode_new_payment" and from the
 * owed and available amounts passed in the intent, and the amount watcher keeps the input well
 * formed and turns the balance option on or off. Tapping mCZ dispatches on payMent to PayAlipay,
 * requestWxH5Pay or payByBbxPay. The WeChat and Alipay paths both show a "trading" overlay
 * animated by PageTicker through pollHandler. After 2 seconds they query the order with
 * PaymentTask, sharing pollingActive, orderId and payAmount across these steps. Success opens
 * RechargeSuccessActivity and finishes; failure opens RechargeFailActivity.
 */
package com.dranevo.taxi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.port.DriverRecharge;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.port.Payment;
import com.dranevo.api.sdk.model.driver.port.RechargeInfo;
import com.dranevo.api.sdk.model.driver_account.DriverRechargeBuild;
import com.dranevo.api.util.LoadingDialog;
import com.dranevo.api.util.LogUtils;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseInfoResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.model.request.RechargeRequest;
import com.dranevo.taxi.model.response.RechargeRespone;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitGatewayClient;
import com.dranevo.taxi.net.task.DriverRechargeTask;
import com.dranevo.taxi.net.task.PaymentTask;
import com.dranevo.taxi.pay.alipay.PayAlipay;
import com.dranevo.taxi.pay.wechat.PayWeixin;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.view.widget.PageControlView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

/**
 * Receives the outcomes of both external payment flows and the button enable callbacks from
 * PayAlipay and PayWeixin, so those helpers can unlock mCZ when they end early.
 */
@SuppressLint("NewApi")
public class RechargeActivity extends BaseActivity implements PayWeixin.OnWeiXinPayFinishListener, PayAlipay.OnAliPayFinishListener, PayAlipay.setEnabledCallback, PayWeixin.setEnabledCallbackWX {

    private static final String TAG = RechargeActivity.class.getSimpleName();

    @BindView(R.id.mJYing)
    LinearLayout mJYing;//交易中布局
    @BindView(R.id.wechat)
    CheckBox wechat;//微信充值
    @BindView(R.id.alipay)
    CheckBox alipay;//支付宝充值
    @BindView(R.id.bbxpay)
    CheckBox bbxpay;//余额充值
    @BindView(R.id.mCZ)
    Button mCZ;//充值
    @BindView(R.id.mMoney)
    TextView mMoney;//账户余额
    @BindView(R.id.et_Rmoney)
    EditText et_Rmoney;//充值金额
    @BindView(R.id.myPageControlView)
    PageControlView pageControlView;//交易中动画指示

    /**
     * Besides tracking the checked box, this value is written back to the "last_mode_new_payment"
     * preference only after a successful payment on that channel, so the next visit preselects it.
     */
    public int payMent; // 0 为微信充值 ; 1 为支付宝 充值 ; 2 为余额充值
    private IWXAPI wxApi;
    private LoadingDialog loadingDialog;
    private PayWeixin payWeixin;

    //微信支付是否安装
    private boolean wxInstalled = false;
    //等待微信支付结果
    private boolean awaitingPayResult = false;
    /**
     * Order number of the current WeChat payment, set by requestWxH5Pay or onWeiXinPaying and read
     * by checkPaymentStatus when it queries the order.
     */
    private String orderId = null;
    /**
     * Amount string handed to the success screen as "price" on the WeChat path; the Alipay path
     * uses its own payAmount parameter, which shadows this field.
     */
    private String payAmount = null;
    /**
     * Grows by one on each 250 ms tick and is reduced modulo 3 for the indicator, so after 7 ticks
     * page 1 is lit.
     */
    private int pageIndex = 0;
    /**
     * Gates PageTicker's re-posting; each result path sets it to false, which stops the animation
     * after at most one more tick.
     */
    private boolean pollingActive = true;
    private PageTicker tickRunnable;
    private Drawable bbxPayIcon;
    private Drawable bbxPayIconDisabled;
    /**
     * Shown as the account balance in mMoney; it comes from the "owedBlanch" extra or the stored
     * preference.
     */
    private double owedAmount;
    /**
     * Balance usable for bbxpay; that option is offered only when this is positive and, once an
     * amount is typed, at least that amount.
     */
    private double availableAmount;
    /**
     * Becomes true once an order status query has been sent; leaving the screen then broadcasts
     * "action_RechargeActivity".
     */
    private boolean paymentStarted = false;
    private Context activityContext;

    /**
     * Self-rescheduling tick: each run bumps pageIndex, asks pollHandler to redraw the indicator
     * and posts itself again 250 ms later, for as long as pollingActive stays true.
     */
    private class PageTicker implements Runnable {

        @Override
        public void run() {
            if (pollingActive) {
                pageIndex++;
                pollHandler.sendEmptyMessage(MSG_PAGE_TICK);
                pollHandler.postDelayed(tickRunnable, 250);
            }
        }
    }

    /**
     * Alipay's enable callback only toggles the recharge button, with no loading dialog to close.
     */
    @Override
    public void callback(boolean isEnabled) {
        mCZ.setEnabled(isEnabled);
    }

    /**
     * Closes the loading dialog, if shown, before toggling the button, so a WeChat flow that ends
     * early does not leave the screen blocked.
     */
    @Override
    public void callbackWX(boolean isEnabled) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        mCZ.setEnabled(isEnabled);
    }

    /**
     * Same handling as callbackWX: drop any visible loading dialog, then set the recharge button
     * to the given state.
     */
    @Override
    public void callbackWeiXin(boolean enable) {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        mCZ.setEnabled(enable);
    }

    public interface ScrollToScreenCallback {
        void callback(int whichScreen);
    }

    /**
     * The layout is set and activityContext assigned before super.onCreate, so both already exist
     * when the base class's creation runs; the loading dialog is created afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recharge);
        activityContext = this;
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(this, false);
    }

    /**
     * Registers the broadcast receiver, sets the indicator to three pages to match the modulo in
     * pollHandler, then runs inits to load balances and preselect a channel.
     */
    @Override
    protected void initData() {
        receiver = new BaseBroadcast(this) {

            @Override

            public void onReceive(Context context, Intent intent) {

                super.onReceive(context, intent);
                String action = intent.getAction();
                // Only connectivity changes are acted on here; any other action registered below
                // is left to super.onReceive.
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    // 无网络时提示
                    boolean connState = SystemUtil.getNetworkStatus(context);
                    if (!connState) {

                        ToastUtil.showToast(context, getResources().getString(R.string.no_network));
                    }
                }

            }

        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // This custom action is registered alongside connectivity but gets no handling of its own
        // in this override.
        filter.addAction("action_notify_adapter_bbx");
        registerReceiver(receiver, filter);

        pageControlView.setCount(3);
        inits();
    }


    /**
     * Creates the WeChat pay helper, shows only the back button and title in the top bar, and
     * hides the balance option when the "key_account_citic" application value is "1". It then
     * installs the watcher that cleans up the amount and decides whether balance pay and the
     * recharge button are available.
     */
    @Override
    protected void initView() {
        payWeixin = new PayWeixin(this);
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_more.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_title.setText(getString(R.string.recharge));

        String s = (String) BaseApplication.getmInstance().get("key_account_citic");
        // Comparing from the literal side means a missing value (null) simply keeps bbxpay
        // visible.
        if ("1".equals(s)) {
            bbxpay.setVisibility(View.GONE);
        }
        et_Rmoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each setText below fires this watcher again, so the rules reapply to the
                // corrected text until it stops changing.
                String str = s.toString().trim();

                //第一个为点，拼接零后设置
                if (str.startsWith(".")) {
                    // A leading dot gets a zero: ".5" becomes "0.5", with the cursor moved to the
                    // end.
                    et_Rmoney.setText("0" 
                    	    + str);  
                    et_Rmoney.setSelection(et_Rmoney.length());  
                }  
                //第一个后第零后无点，清空零之后设置  
                if (str.startsWith("0") 
                    	    && str.length() > 1) {  
                    if (!str.substring(1, 2).equals(".")) {  
                    	et_Rmoney.setText(str.substring(1, str.length()));  
                    	et_Rmoney.setSelection(et_Rmoney.length());  
                    }  
                }  
                //小数点后不能超过两位  
                if (str.contains(".")) {  
                    // Counts digits after the dot: for "12.345" that is 6 - 1 - 2 = 3, more than
                    // 2, so the text is cut to "12.34".
                    if (str.length() - 1 - str.indexOf(".") > 2) {  
                    	et_Rmoney.setText(str.substring(0, str.indexOf(".") + 3));  
                    	et_Rmoney.setSelection(et_Rmoney.length());  
                    }  
                }

                // Text that will not parse, such as "" or ".", leaves this at 0, so the cap below
                // does not fire.
                double sId = 0;

                try {
                    sId = Double.valueOf(str);
                } catch(Exception e) {
                    e.printStackTrace();
                }

                // Amounts above 100000 lose their last typed character: "100001" becomes "10000".
                if (sId > 100000) {
                    et_Rmoney.setText(str.substring(0, str.length() - 1));
                    et_Rmoney.setSelection(et_Rmoney.length());
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the corrections above and decides channel availability from the final
                // text.
                if (s.length() > 0
                        && !s.toString().equals("")) {
                    // Unparseable text counts as 0, which any positive balance covers.
                    double ys = 0;
                    try {
                        ys = Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    //余额支付
                    if (availableAmount > 0 && availableAmount >= ys) {
                        setBbxPayStatus(true);
                    } else {
                        setBbxPayStatus(false);
                        if (payMent == 2) {
                            reSetCheck();
                            if (wxInstalled) {
                                payMent = 0;
                                wechat.setChecked(true);
                            } else {
                                payMent = 1;
                                alipay.setChecked(true);
                            }
                        }
                    }
                    // Any non-empty text enables the button; whether the amount is positive is
                    // checked in onClick.
                    mCZ.setEnabled(true);
                } else {
                    mCZ.setEnabled(false);
                    //余额支付
                    if (availableAmount > 0) {
                        setBbxPayStatus(true);
                    } else {
                        setBbxPayStatus(false);
                    }
                }
            }
        });
    }

    /**
     * Resets the screen to its input state: loads the owed and available amounts, clears the
     * pending order, unlocks the amount field, hides the overlay, detects WeChat and preselects a
     * channel that can actually be used.
     */
    protected void inits() {
        // A missing or zero extra falls back to the "owedBlanch" string preference, which defaults
        // to "0".
        owedAmount = getIntent().getDoubleExtra("owedBlanch", 0);
        if (owedAmount == 0) {
            owedAmount = Double.valueOf(SharedPreUtil.getStringValue(mContext, "owedBlanch", "0"));
        }

        // This amount has no stored fallback, so without the extra it is 0 and balance pay is
        // unavailable.
        availableAmount = getIntent().getDoubleExtra("availBlanck", 0);

        // Forget any earlier order and rewind the indicator so a new payment starts clean.
        orderId = null;
        payAmount = null;
        pageIndex = 0;
        pollingActive = true;

        pageControlView.generatePageControl(0);
        et_Rmoney.setEnabled(true);
        et_Rmoney.setFocusableInTouchMode(true);
        et_Rmoney.setFocusable(true);
        et_Rmoney.requestFocus();
        mMoney.setText(FormatUtil.onFormatDoubleAllPrice(owedAmount));
        mJYing.setVisibility(View.GONE);
        // Stays disabled until the amount watcher sees text.
        mCZ.setEnabled(false);
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        wxInstalled = wxApi.isWXAppInstalled();

        // Defaults to WeChat (0) when no channel has been saved yet.
        payMent = SharedPreUtil.getIntValue(mContext, "last_mode_new_payment", 0);

        // A saved channel that cannot be used falls back to WeChat if installed, else Alipay; a
        // stored value other than 0, 1 or 2 checks no box and leaves payMent as it is.
        switch (payMent) {
            case 0:
                if (!wxInstalled) {
                    payMent = 1;
                    alipay.setChecked(true);
                } else {
                    wechat.setChecked(true);
                }
                break;
            case 1:
                alipay.setChecked(true);
                break;
            case 2:
                if (availableAmount > 0) {
                    bbxpay.setChecked(true);
                } else {
                    if (wxInstalled) {
                        payMent = 0;
                        wechat.setChecked(true);
                    } else {
                        payMent = 1;
                        alipay.setChecked(true);
                    }
                }
                break;
        }

        // Without WeChat installed its box is disabled and, through setWxStatus, shown greyed out
        // with an error label.
        wechat.setEnabled(wxInstalled);
        setWxStatus(wxInstalled);
        if (availableAmount > 0) {
            setBbxPayStatus(true);
        } else {
            setBbxPayStatus(false);
        }
    }


    /**
     * 支付宝支付回调
     * aliPayComplete 是否支付完成
     * Orderid 订单号
     * payAmount 充值金额
     */
    @Override
    public void onAliPayFinish(boolean aliPayComplete, final String Orderid, final String payAmount) {
        // Locks the form and starts the animation at once, then waits 2 seconds before acting on
        // the result. A completed payment is confirmed by querying the order with PaymentTask; an
        // incomplete one goes straight to the failure screen. The payAmount used inside is this
        // method's parameter, not the field.
        try {
            pollingActive = true;
            // The ticker is created once and reused for later payments on this screen.
            if (tickRunnable == null) {
                tickRunnable = new PageTicker();
            }
            pollHandler.post(tickRunnable);
            mJYing.setVisibility(View.VISIBLE);
            et_Rmoney.setEnabled(false);
            et_Rmoney.setFocusableInTouchMode(false);
            et_Rmoney.setFocusable(false);
            // Focus moves to the balance text so the disabled amount field does not keep it.
            mMoney.requestFocus();
            mCZ.setEnabled(false);
            // The query runs 2000 ms later on pollHandler, so onDestroy can cancel it along with
            // the ticks.
            pollHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (aliPayComplete) {
                        // Marks that a query was issued, so leaving the screen sends the refresh
                        // broadcast.
                        paymentStarted = true;
                        BaseBBXTask task = new PaymentTask(RechargeActivity.this, Orderid, new BaseBBXTask.Back() {
                            @Override
                            public void success(Object obob) {
                                if (obob != null && obob instanceof Payment) {
                                    mJYing.setVisibility(View.GONE);
                                    pollingActive = false;
                                    et_Rmoney.setEnabled(true);
                                    et_Rmoney.setFocusableInTouchMode(true);
                                    et_Rmoney.setFocusable(true);
                                    et_Rmoney.requestFocus();

                                    // Alipay is remembered as the last channel as soon as any
                                    // Payment comes back, before its gateway is checked.
                                    SharedPreUtil.putIntValue(mContext, "last_mode_new_payment", 1);

                                    Payment payment = (Payment) obob;
                                    if (payment != null) {
                                        if (!TextUtils.isEmpty(payment.gateway)) {
                                            // Success requires the gateway to equal Config's
                                            // ALIAPP_XX value; any other non-empty gateway only
                                            // unlocks the form.
                                            if (payment.gateway.equals(Config.getInstance().ALIAPP_XX)) {
                                                ToastUtil.showToast(RechargeActivity.this, getString(R.string.pay_success));
                                                BaiduTTSUtil.play(RechargeActivity.this, getString(R.string.pay_success));
                                                Bundle bundle = new Bundle();
                                                bundle.putString("price", payAmount);
                                                startActivity(RechargeSuccessActivity.class, bundle);
                                                finish();
                                            }
                                        } else {
                                            ToastUtil.showToast(RechargeActivity.this, getString(R.string.no_online_pay_msg));
                                            BaiduTTSUtil.play(RechargeActivity.this, getString(R.string.no_online_pay_msg));
                                            startActivity(RechargeFailActivity.class);
                                        }
                                    }
                                    mCZ.setEnabled(true);
                                }
                            }

                            @Override
                            public void fail(int result, String errorMessage, Object obob) {
                                mJYing.setVisibility(View.GONE);
                                pollingActive = false;
                                et_Rmoney.setEnabled(true);
                                et_Rmoney.setFocusableInTouchMode(true);
                                et_Rmoney.setFocusable(true);
                                et_Rmoney.requestFocus();
                                mCZ.setEnabled(true);
                                ToastUtil.showToast(RechargeActivity.this, getString(R.string.pay_fail_msg, errorMessage));
                                BaiduTTSUtil.play(RechargeActivity.this, getString(R.string.pay_fail_msg, errorMessage));
                                startActivity(RechargeFailActivity.class);
                            }
                        });
                        task.start();
                    } else {
                        mJYing.setVisibility(View.GONE);
                        pollingActive = false;
                        et_Rmoney.setEnabled(true);
                        et_Rmoney.setFocusableInTouchMode(true);
                        et_Rmoney.setFocusable(true);
                        et_Rmoney.requestFocus();
                        mCZ.setEnabled(true);
                        ToastUtil.showToast(RechargeActivity.this, getString(R.string.pay_fail));
                        BaiduTTSUtil.play(RechargeActivity.this, getString(R.string.pay_fail));
                        startActivity(RechargeFailActivity.class);
                    }
                }
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信支付回调
     */
    @Override
    public void onWeiXinPayFinish(boolean weiXinPayComplete) {
        // WeChat's result goes to the shared checker, which reads the order id and amount stored
        // earlier instead of taking them as arguments.
        checkPaymentStatus(weiXinPayComplete);
    }

    @Override
    public void onWeiXinPaying(String orderID, String payAmount) {
        // Stores the order being paid so checkPaymentStatus can query it once WeChat reports back.
        orderId = orderID;
        this.payAmount = payAmount;
    }

    /**
     * The three channel boxes are kept mutually exclusive by hand: each tap sets payMent and
     * checks only the tapped box. The recharge button disables itself straight away so it cannot
     * start a second payment. It is re-enabled by the helpers' callbacks or by the failure
     * branches.
     */
    @Override
    @OnClick({R.id.wechat, R.id.alipay, R.id.bbxpay, R.id.top_left_layout, R.id.mCZ})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.wechat:
                payMent = 0;
                alipay.setChecked(false);
                bbxpay.setChecked(false);
                wechat.setChecked(true);
                break;
            case R.id.alipay:
                payMent = 1;
                wechat.setChecked(false);
                bbxpay.setChecked(false);
                alipay.setChecked(true);
                break;
            case R.id.bbxpay:
                payMent = 2;
                wechat.setChecked(false);
                alipay.setChecked(false);
                bbxpay.setChecked(true);
                break;
            case R.id.top_left_layout:
                finish();
                // The broadcast is sent only when an order query has been started, even though
                // finish was already called.
                if (paymentStarted) {
                    sendBroadcast(new Intent("action_RechargeActivity"));
                }
                break;
            case R.id.mCZ:
                mCZ.setEnabled(false);
                String rmoneyStr = et_Rmoney.getText().toString();
                // The length check repeats what TextUtils.isEmpty already covers; both reject an
                // empty field.
                if (!TextUtils.isEmpty(rmoneyStr) && rmoneyStr.length() > 0) {
                    double dMoney = StringUtils.parseStringToDouble(rmoneyStr);
                    // Zero or negative amounts, such as "0.00", are refused with a spoken prompt
                    // and the button is re-enabled.
                    if (dMoney > 0) {
                        if (payMent == 1) {
                            // Concatenation turns the double into text, so an entered "10" is sent
                            // as "10.0" and "0.1" as "0.1".
                            PayAlipay payAlipay = new PayAlipay(RechargeActivity.this, dMoney + "");
                            payAlipay.setOnAliPayFinishListener(RechargeActivity.this);
                            payAlipay.setMsetEnabledCallback(RechargeActivity.this);
                            payAlipay.pay();
                        } else if (payMent == 0) {
                            requestWxH5Pay(dMoney + "");
                        } else if (payMent == 2) {
                            // String.valueOf gives the same text as the concatenation used for the
                            // other channels.
                            payByBbxPay(String.valueOf(dMoney));
                        }
                    } else {
                        mCZ.setEnabled(true);
                        ToastUtil.showToast(RechargeActivity.this, getString(R.string.please_input_right_money));
                        BaiduTTSUtil.play(RechargeActivity.this, getString(R.string.please_input_right_money));
                    }
                } else {
                    mCZ.setEnabled(true);
                    ToastUtil.showToast(RechargeActivity.this, getString(R.string.please_input_right_money));
                    BaiduTTSUtil.play(RechargeActivity.this, getString(R.string.please_input_right_money));
                }
                break;
            // Any other bound view, such as top bar items, is handled by the base class.
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * The only message this handler reacts to; delayed runnables posted to it run as well.
     */
    private static final int MSG_PAGE_TICK = 1;
    /**
     * Created during construction on the main thread, so ticks and the delayed result checks run
     * there and may touch views directly.
     */
    private Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PAGE_TICK) {
                // Maps the ever-growing counter onto the three indicator pages: 0, 1, 2, 0 and so
                // on.
                pageControlView.callback(pageIndex % 3);
            }
        }
    };

    /**
     * Removing all callbacks and messages stops the ticker and any pending 2-second check, so
     * neither runs against a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pollHandler != null) {
            pollHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * WeChat counterpart of onAliPayFinish. It closes the loading dialog, locks the form, starts
     * the animation and, after 2 seconds, queries orderId when complete or fails straight away
     * otherwise. It clears awaitingPayResult first, so onResume does not start a second check for
     * the same payment.
     */
    private void checkPaymentStatus(final boolean complete) {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            pollingActive = true;
            if (tickRunnable == null) {
                tickRunnable = new PageTicker();
            }
            pollHandler.post(tickRunnable);
            mJYing.setVisibility(View.VISIBLE);
            et_Rmoney.setEnabled(false);
            et_Rmoney.setFocusableInTouchMode(false);
            et_Rmoney.setFocusable(false);
            mMoney.requestFocus();
            mCZ.setEnabled(false);

            awaitingPayResult = false;

            pollHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (complete) {
                        paymentStarted = true;
                        BaseBBXTask task = new PaymentTask(RechargeActivity.this, orderId, new BaseBBXTask.Back() {
                            @Override
                            public void success(Object obob) {
                                if (obob != null && obob instanceof Payment) {
                                    mJYing.setVisibility(View.GONE);
                                    pollingActive = false;
                                    et_Rmoney.setEnabled(true);
                                    et_Rmoney.setFocusableInTouchMode(true);
                                    et_Rmoney.setFocusable(true);
                                    et_Rmoney.requestFocus();

                                    // WeChat is remembered as the last channel once any Payment
                                    // result arrives.
                                    SharedPreUtil.putIntValue(mContext, "last_mode_new_payment", 0);

                                    Payment payment = (Payment) obob;
                                    if (payment != null) {
                                        if (!TextUtils.isEmpty(payment.gateway)) {
                                            // Success here requires the gateway to be exactly
                                            // "weixin"; other non-empty gateways only unlock the
                                            // form.
                                            if (payment.gateway.equals("weixin")) {
                                                ToastUtil.showToast(RechargeActivity.this, getString(R.string.pay_success));
                                                BaiduTTSUtil.play(RechargeActivity.this, getString(R.string.pay_success));
                                                Bundle bundle = new Bundle();
                                                // payAmount is the value stored by onWeiXinPaying
                                                // or by requestWxH5Pay.
                                                bundle.putString("price", payAmount);
                                                startActivity(RechargeSuccessActivity.class, bundle);
                                                finish();
                                            }
                                        } else {
                                            ToastUtil.showToast(RechargeActivity.this, getString(R.string.no_online_pay_msg));
                                            BaiduTTSUtil.play(RechargeActivity.this, getString(R.string.no_online_pay_msg));
                                            startActivity(RechargeFailActivity.class);
                                        }
                                    }
                                    mCZ.setEnabled(true);
                                }
                            }

                            @Override
                            public void fail(int result, String errorMessage, Object obob) {
                                mJYing.setVisibility(View.GONE);
                                pollingActive = false;
                                et_Rmoney.setEnabled(true);
                                et_Rmoney.setFocusableInTouchMode(true);
                                et_Rmoney.setFocusable(true);
                                et_Rmoney.requestFocus();
                                mCZ.setEnabled(true);
                                ToastUtil.showToast(RechargeActivity.this, getString(R.string.pay_fail_msg, errorMessage));
                                BaiduTTSUtil.play(RechargeActivity.this, getString(R.string.pay_fail_msg, errorMessage));
                                startActivity(RechargeFailActivity.class);
                            }
                        });
                        task.start();
                    } else {
                        mJYing.setVisibility(View.GONE);
                        pollingActive = false;
                        et_Rmoney.setEnabled(true);
                        et_Rmoney.setFocusableInTouchMode(true);
                        et_Rmoney.setFocusable(true);
                        et_Rmoney.requestFocus();
                        mCZ.setEnabled(true);
                        ToastUtil.showToast(RechargeActivity.this, getString(R.string.pay_fail));
                        BaiduTTSUtil.play(RechargeActivity.this, getString(R.string.pay_fail));
                        startActivity(RechargeFailActivity.class);
                    }
                }
            }, 2000);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }


    /**
     * Hardware back on key down leaves the screen the same way the top-left back does, and
     * consumes the event; other keys and key up go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    finish();
                    if (paymentStarted) {
                        sendBroadcast(new Intent("action_RechargeActivity"));
                    }
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Ends the analytics page before the base pause runs, mirroring onResume.
        MobclickAgent.onPageEnd("RechargeActivity");
        super.onPause();
    }

    /**
     * Returning from the WeChat H5 page has no direct callback, so a pending awaitingPayResult is
     * treated as complete and the order is queried; that query decides success or failure. The
     * button is enabled here, but checkPaymentStatus disables it again at once.
     */
    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("RechargeActivity");
        super.onResume();
        if (awaitingPayResult) {
            mCZ.setEnabled(true);
            checkPaymentStatus(true);
        }
    }

    //微信H5支付
    private void requestWxH5Pay(String mMoney){
        // Asks the gateway for a WeChat H5 order with channel code "wx_fjweb". The request runs
        // via RxSchedulersHelper.io_main and is tracked with addDisposable. On acceptance, orderId
        // and payAmount are stored and the returned data is handed to PayWeixin.
        RechargeRequest request = new RechargeRequest(mMoney,"wx_fjweb");
        addDisposable(RetrofitGatewayClient.getInstance().getApiGatewayService().
                getRecharge(request).
                compose(RxSchedulersHelper.<BaseInfoResponse<RechargeRespone>>io_main()).
                subscribeWith(new BaseObserver<BaseInfoResponse<RechargeRespone>>(activityContext) {
                    @Override
                    public void onNext(BaseInfoResponse<RechargeRespone> response) {

                        LogUtils.e("response" + response);

                        // Acceptance needs three things: outer status 0, a non-null info and an
                        // info status of "0"; anything else re-enables the button and shows the
                        // server's message.
                        if (response != null && response.getStatus() == 0 && response.getInfo() != null){
                            if ("0".equals(response.getInfo().getStatus())) {
                                // Set before the hand-off, so the next onResume starts the status
                                // check when the user comes back from WeChat.
                                awaitingPayResult = true;
                                orderId = response.getInfo().getOrderID();
                                // Keeps the text sent to the server, such as "10.0", for the
                                // success screen.
                                payAmount = mMoney;
                                payWeixin.payWxH5(response.getInfo().getData());

                            }else{
                                mCZ.setEnabled(true);
                                ToastUtil.showToast(activityContext,response.getInfo().getMessage());
                            }
                        } else{
                            mCZ.setEnabled(true);
                            ToastUtil.showToast(activityContext,response.getMessage());
                        }

                    }

                    @Override
                    protected void onError(int code, String errorMsg) {
                        mCZ.setEnabled(true);
                        ToastUtil.showToast(activityContext,errorMsg);

                    }
                }) );
    }


    /**
     * Pays from the account balance by sending the logged-in user's uid and token, the amount and
     * gateway "bbxpay" through DriverRechargeTask. The result comes back in that call, so there is
     * no overlay, delay or order query.
     */
    private void payByBbxPay(String amount) {
        DriverRechargeBuild build = new DriverRechargeBuild(mContext);
        Login user = BaseSDK.getUser(mContext);
        build.uid = user.uid;
        build.access_token = user.access_token;
        build.amount = amount;
        build.gateway = "bbxpay";
        BaseBBXTask task = new DriverRechargeTask(mContext, build, true, new BaseBBXTask.Back() {
            @Override
            public void success(Object obob) {
                // The button is unlocked first in both outcomes, before the result is inspected.
                mCZ.setEnabled(true);
                if (obob != null && obob instanceof DriverRecharge) {
                    DriverRecharge driverRechargeRes = (DriverRecharge) obob;
                    if (driverRechargeRes != null) {
                        // A non-null info marks success: the balance channel is remembered and the
                        // success screen gets the amount string as "price".
                        if (driverRechargeRes.info != null) {
                            SharedPreUtil.putIntValue(mContext, "last_mode_new_payment", 2);
                            ToastUtil.showToast(RechargeActivity.this, getString(R.string.pay_success));
                            BaiduTTSUtil.play(RechargeActivity.this, getString(R.string.pay_success));
                            Bundle bundle = new Bundle();
                            bundle.putString("price", amount);
                            startActivity(RechargeSuccessActivity.class, bundle);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void fail(int result, String errorMessage, Object obob) {
                // The failure message comes from info.message when present and is empty otherwise;
                // the failure screen opens only when the result object is a DriverRecharge.
                mCZ.setEnabled(true);
                if (obob != null && obob instanceof DriverRecharge) {
                    DriverRecharge driverRechargeRes = (DriverRecharge) obob;
                    RechargeInfo info = driverRechargeRes.info;
                    String message = "";
                    if (info != null) {
                        message = info.message;
                    }
                    ToastUtil.showToast(RechargeActivity.this, getString(R.string.pay_fail_msg, message));
                    BaiduTTSUtil.play(RechargeActivity.this, getString(R.string.pay_fail_msg, message));
                    startActivity(RechargeFailActivity.class);
                }
            }
        });
        task.start();
    }

    /**
     * Unchecks all three channel boxes; callers then check the one they select.
     */
    public void reSetCheck() {
        wechat.setChecked(false);
        alipay.setChecked(false);
        bbxpay.setChecked(false);
    }

    /**
     * Switches the balance option between usable and greyed out by swapping its left icon, enabled
     * state, text colour and label. Both icons are loaded once and cached. Their bounds are set to
     * their minimum size because setCompoundDrawables draws a drawable only within its bounds.
     */
    public void setBbxPayStatus(boolean isAllPay) {
        if (isAllPay) {
            if (bbxPayIcon == null) {
                bbxPayIcon = getResources().getDrawable(R.mipmap.iv_pay_cost_bbx);
                bbxPayIcon.setBounds(0, 0, bbxPayIcon.getMinimumWidth(), bbxPayIcon.getMinimumHeight());
            }
            // Index 2 is the current right-hand drawable, kept so only the left icon changes.
            bbxpay.setCompoundDrawables(bbxPayIcon, null, bbxpay.getCompoundDrawables()[2], null);
            bbxpay.setEnabled(true);
            bbxpay.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
            bbxpay.setText(getString(R.string.bbxpay));
        } else {
            if (bbxPayIconDisabled == null) {
                bbxPayIconDisabled = getResources().getDrawable(R.mipmap.iv_pay_cost_bbx_unenabled);
                bbxPayIconDisabled.setBounds(0, 0, bbxPayIconDisabled.getMinimumWidth(), bbxPayIconDisabled.getMinimumHeight());
            }
            bbxpay.setCompoundDrawables(bbxPayIconDisabled, null, bbxpay.getCompoundDrawables()[2], null);
            bbxpay.setEnabled(false);
            bbxpay.setTextColor(getResources().getColor(R.color.pub_four_level_text_color));
            bbxpay.setText(getString(R.string.bbxpay_err));
        }
    }

    /**
     * true only enables the WeChat box and leaves its look unchanged. false disables it and swaps
     * in the greyed icon, colour and error label, while keeping the right-hand drawable.
     */
    public void setWxStatus(boolean isInstall) {
        if (isInstall) {
            wechat.setEnabled(true);
        } else {
            wechat.setEnabled(false);
            Drawable rightDrawable = getResources().getDrawable(R.mipmap.iv_pay_cost_wechat_unenabled);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            wechat.setCompoundDrawables(rightDrawable, null, wechat.getCompoundDrawables()[2], null);
            wechat.setEnabled(false);
            wechat.setTextColor(getResources().getColor(R.color.pub_four_level_text_color));
            wechat.setText(getString(R.string.pay_cost_wetchat_error));
        }
    }


}
