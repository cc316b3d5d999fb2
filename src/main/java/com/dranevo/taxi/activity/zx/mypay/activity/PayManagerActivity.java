/*
 * Shows one payment due on a contract or a car charge, lets the driver pay it by WeChat, Alipay or
 * account balance, and then checks with the server whether the payment went through. initData
 * reads the record and the source type from the intent and fills the labels. initView creates the
 * CiticPay helper and calls inits, which loads the bank balance to decide whether the balance
 * option is offered. The pay button sends the order through submitPayment to one of two endpoints
 * chosen by jumpFromType; third-party payments go to CiticPay, and its finish callback or a return
 * to the page posts a delayed message that runs the matching status query. A confirmed payment
 * closes this page and CostDetailActivity.
 */
package com.dranevo.taxi.activity.zx.mypay.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.port.AccountLeftPortBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.returns.CiticPayRespone;
import com.dranevo.api.sdk.model.driver_account.CiticPayBuild;
import com.dranevo.api.sdk.model.driver_account.PayAgentBuild;
import com.dranevo.api.sdk.model.driver_account.PayChargeQueryBuild;
import com.dranevo.api.sdk.model.driver_account.PayQueryBuild;
import com.dranevo.api.util.LoadingDialog;
import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.myaccount.HelperType;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BasePageResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.MyPayRecordResponse;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.net.task.BankAccountLeftTask;
import com.dranevo.taxi.pay.citicpay.CiticPay;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.view.widget.PageControlView;

import java.util.List;

/**
 * Listens for CiticPay's pay-finish callback and handles its own clicks; a pay-finish callback
 * always leads to a server status query and never ends the flow by itself.
 */
public class PayManagerActivity extends BaseAppCompatActivity implements CiticPay.OnPayFinishListener, CiticPay.setEnabledCallback, View.OnClickListener {
    private Drawable bgDrawable;
    private Drawable iconDrawable;

    @BindView(R.id.mJYing)
    LinearLayout mJYing;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(com.pelrovik.taxi.R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_qi)
    TextView mTvQi;
    @BindView(R.id.tv_amt_hint)
    TextView mTvAmt;
    @BindView(R.id.tv_cumulative_hint)
    TextView mTvCumulative;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.mCZ)
    Button mCZ;
    /**
     * Set once in initData from the "data" parcelable extra; if it is null, no amounts are shown,
     * no payment is submitted and both status queries only dismiss the dialog.
     */
    private MyPayRecordResponse payRecord = null;

    @BindView(R.id.myPageControlView)
    PageControlView pageControlView;

    /**
     * 当前支付的方式
     */
    public  int payMent;
    /**
     * These three check boxes behave as one radio group: onClick checks one, unchecks the other
     * two, and sets payMent to 0 for WeChat, 1 for Alipay or 2 for balance.
     */
    @BindView(R.id.alipay)
    CheckBox alipay;
    @BindView(R.id.bbxpay)
    CheckBox bbxpay;
    @BindView(R.id.wechat)
    CheckBox wechat;

    /**
     * Set when a wx_web order is created; while it is true, every onResume schedules a status
     * query, which covers the user coming back from the WeChat app.
     */
    boolean pendingWxPayQuery = false;//返回页面时是否查询支付结果

    private LoadingDialog loadingDialog2;

    /**
     * Indicator auto-scroll state: pageIndex only grows, and the handler maps it onto the three
     * pages with a modulo.
     */
    private PageScrollTask pageScrollTask;
    private int pageIndex = 0;
    private boolean autoScrollEnabled=true;//是否允许自动滚动
    private boolean scrollStarted=false;    //是否已经开始滚动
    /**
     * While autoScrollEnabled is true, each run advances pageIndex, asks the handler to refresh
     * the indicator and reposts pageScrollTask 250 ms later; setting the flag to false ends the
     * loop at the next run.
     */
    private class PageScrollTask implements Runnable {
        @Override
        public void run() {
            if (autoScrollEnabled) {
                pageIndex++;
                handler.sendEmptyMessage(1);
                handler.postDelayed(pageScrollTask,500/2);
            }
        }
    }
    public interface ScrollToScreenCallback {
        void callback(int position);
    }


    /**
     * Created in initView with this activity as its listener; it must exist before any third-party
     * payment reaches citicPay.pay.
     */
    CiticPay citicPay = null;

    /**
     * Read from the intent and defaulting to DRIVER_MY_PAY; submitPayment and the handler treat
     * any other value as a car charge, while the balance check and initData test explicitly for
     * DRIVER_MY_CAR_CHARGE.
     */
    private int jumpFromType;//跳转标识

    /**
     * Offers the balance option only when the bank balance is strictly greater than the amount
     * due. The amount is wait_charge_amt, or charge_amt for a car charge. For example, a balance
     * of 100.00 against 100.00 due gives 0 and hides the option, while 100.01 shows it. A null
     * record also hides it.
     */
    private void loadBankAccountBalance(){
        new BankAccountLeftTask(PayManagerActivity.this, true, new BaseBBXTask.Back() {
            @Override
            public void fail(int code, String message, Object obj) {
                ToastUtil.showToast(PayManagerActivity.this, message);
            }

            @Override
            public void success(Object obj) {
                // A result of any other type leaves the option's visibility as the layout set it.
                if(obj == null || !(obj instanceof AccountLeftPortBuild)){
                    return;
                }
                AccountLeftPortBuild accountLeftPortBuild = (AccountLeftPortBuild) obj;
                String money = payRecord != null ? payRecord.getWait_charge_amt() : null;
                if (payRecord != null && jumpFromType == HelperType.DRIVER_MY_CAR_CHARGE) {//车充时使用charge_amt
                    money = payRecord.getCharge_amt();
                }
                if (payRecord != null && StringUtils.getBalance(accountLeftPortBuild.citicBalance) - StringUtils.getBalance(money) > 0) {
                    bbxpay.setVisibility(View.VISIBLE);
                } else {
                    bbxpay.setVisibility(View.GONE);
                }
            }
        }).start();
    }

    /**
     * 提交缴费
     */
    private void submitPayment(String payType) {
        if (payRecord != null) {
            CiticPayBuild param = new CiticPayBuild(this);
            // A contract payment is identified by its order number, while a car-charge payment is
            // identified by its charge id plus its installment number.
            if (jumpFromType == HelperType.DRIVER_MY_PAY) {
                param.order_no = payRecord.getOrder_no();
            } else {//车充
                param.charge_id = payRecord.getCharge_id();
                param.curr_num = payRecord.getCurr_num();
            }
            param.gateway = payType;
            param.setUid(BaseApplication.getmInstance().getUid());
            param.setAccess_token(BaseApplication.getmInstance().getAccess_token());
            // The same parameters go to different endpoints, and the same source test later picks
            // the matching status query in the handler.
            if (jumpFromType == HelperType.DRIVER_MY_PAY) {
                payByStrategy(payType, param);
            } else {
                payByCharge(payType, param);
            }
        }
    }

    /**
     * For a car charge, the call succeeds only when both the outer status and the data status are
     * 0. A balance payment is then settled at once and the page closes. Any other gateway passes
     * the returned order data to citicPay.pay, and the result comes back through onPayFinish, or
     * through onResume for WeChat. Each rejection or error re-enables the pay button so the user
     * can retry.
     */
    private void payByCharge(String payType, CiticPayBuild param) {
        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService().driverCarChargePay(param)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BasePageResponse<CiticPayRespone>>(this, true) {
                    @Override
                    public void onNext(BasePageResponse<CiticPayRespone> responese) {
                        if (responese != null && responese.getStatus() == 0 && responese.getData() != null) {
                            if (responese.getData().status == 0) {
                                if (payType.equals("bbxpay")) {
                                    ToastUtil.showToast(PayManagerActivity.this, "缴费成功");
                                    toMyPayRecord();
                                } else {
                                    //需要延时查询
                                    if (payType.equals("wx_web")) {
                                        pendingWxPayQuery = true;
                                    }
                                    citicPay.pay(payType, responese.getData());
                                }
                            } else {
                                mCZ.setEnabled(true);
                                ToastUtil.showToast(PayManagerActivity.this, responese.getData().message);
                            }
                        } else {
                            mCZ.setEnabled(true);
                            ToastUtil.showToast(PayManagerActivity.this, responese.getMessage());
                        }
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        mCZ.setEnabled(true);
                        ToastUtil.showToast(PayManagerActivity.this, msg);
                    }

                }));
    }

    /**
     * Works like payByCharge, except that only the data status is checked and the outer status is
     * ignored. When the response itself is null, the button is re-enabled without a toast.
     */
    private void payByStrategy(String payType, CiticPayBuild param) {
        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService().driverStrategyPay(param)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BasePageResponse<CiticPayRespone>>(this, true) {
                    @Override
                    public void onNext(BasePageResponse<CiticPayRespone> responese) {
                        if (responese != null && responese.getData() != null) {
                            if (responese.getData().status == 0) {
                                if (payType.equals("bbxpay")) {
                                    ToastUtil.showToast(PayManagerActivity.this, "缴费成功");
                                    toMyPayRecord();
                                } else {
                                    //需要延时查询
                                    if (payType.equals("wx_web")) {
                                        pendingWxPayQuery = true;
                                    }
                                    citicPay.pay(payType, responese.getData());
                                }
                            } else {
                                mCZ.setEnabled(true);
                                ToastUtil.showToast(PayManagerActivity.this, responese.getData().message);
                            }
                        } else {
                            mCZ.setEnabled(true);
                            if (responese != null) {
                                ToastUtil.showToast(PayManagerActivity.this, responese.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        mCZ.setEnabled(true);
                        ToastUtil.showToast(PayManagerActivity.this, msg);
                    }

                }));
    }

    /**
     * Asks the payment gateway about a contract order through a proxy request. The wrapper carries
     * the target path, the user's uid and token, and an inner query with the order number and
     * channel CHARGE. An outer status of 0 counts as paid and closes the page; anything else
     * quietly re-enables the button. Each branch dismisses the loading dialog opened by
     * delayedQueryStatus.
     */
    private void queryPaymentResult() {
        if(payRecord!=null){
            Login user = BaseSDK.getUser(PayManagerActivity.this);
            PayAgentBuild qgentBuild = new PayAgentBuild(PayManagerActivity.this);
            PayQueryBuild param = new PayQueryBuild(PayManagerActivity.this);
            param.orderID = payRecord.getOrder_no();
            param.channel = "CHARGE";
            qgentBuild.domain = "/api/paymentQuery";
            qgentBuild.access_token = user.access_token;
            qgentBuild.uid = user.uid;
            qgentBuild.params = param;
            addDisposable(RetrofitEncryptClient.getInstance()
                    .getApiService().getPaymentQuery(qgentBuild)
                    .compose(RxSchedulersHelper.io_main())
                    .subscribeWith(new BaseObserver<BasePageResponse>(this,true) {
                        @Override
                        public void onNext(BasePageResponse response) {
                            dismissLoadingDialog();
                            if (response!=null && response.getStatus()==0) {
                                ToastUtil.showToast(PayManagerActivity.this,"缴费成功");
                                toMyPayRecord();
                            }else{
                                mCZ.setEnabled(true);
                            }
                        }

                        @Override
                        protected void onError(int code, String msg) {
                            dismissLoadingDialog();
                            mCZ.setEnabled(true);
                            ToastUtil.showToast(PayManagerActivity.this,msg);
                        }

                    }));
        }else{
            dismissLoadingDialog();
        }
    }

    /**
     * Opens the loading dialog and posts message 2; the handler runs queryPaymentResult or
     * getChargePayResult after 2000 ms, so the payment backend has time to record the result.
     */
    public void delayedQueryStatus() {
        showLoadingDialog();
        // 延时2秒查询支付状态
        handler.sendEmptyMessageDelayed(2,2000);
    }

    /**
     * Checks a car-charge installment by fetching the month list for its charge id and installment
     * number, and reading charge_stat of the first entry only. A value of "0" means paid and
     * closes the page. An empty list or a failed status falls into the else branch, which shows
     * the server message.
     */
    public void getChargePayResult() {
        if (payRecord!=null) {
            Login user = BaseSDK.getUser(PayManagerActivity.this);
            PayAgentBuild qgentBuild = new PayAgentBuild(PayManagerActivity.this);
            PayChargeQueryBuild param = new PayChargeQueryBuild(PayManagerActivity.this);
            param.charge_id = payRecord.getCharge_id();
            param.curr_num = payRecord.getCurr_num();
            qgentBuild.domain = "/openCharge/getCiticCarMonthList";
            qgentBuild.access_token = user.access_token;
            qgentBuild.uid = user.uid;
            qgentBuild.params = param;
            addDisposable(RetrofitEncryptClient.getInstance()
                    .getApiService().getCarChargePaymentQuery(qgentBuild)
                    .compose(RxSchedulersHelper.io_main())
                    .subscribeWith(new BaseObserver<BasePageResponse<List<MyPayRecordResponse>>>(this) {
                        @Override
                        public void onNext(BasePageResponse<List<MyPayRecordResponse>> responese) {
                            dismissLoadingDialog();
                            if (responese != null && responese.getStatus() == 0 && responese.getData() != null && responese.getData().size() > 0) {
                                if ("0".equals(responese.getData().get(0).getCharge_stat())) {
                                    ToastUtil.showToast(PayManagerActivity.this, "缴费成功");
                                    toMyPayRecord();
                                } else {
                                    mCZ.setEnabled(true);
                                }
                            } else {
                                mCZ.setEnabled(true);
                                ToastUtil.showToast(PayManagerActivity.this, responese.getMessage());
                            }
                        }

                        @Override
                        protected void onError(int code, String msg) {
                            dismissLoadingDialog();
                            mCZ.setEnabled(true);
                            ToastUtil.showToast(PayManagerActivity.this,msg);
                        }

                    }));
        }else{
            dismissLoadingDialog();
        }
    }

    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    /**
     * The layout is set before super.onCreate, so it is already in place while the base class's
     * onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_manager);
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Missing extras leave payRecord null and make the source default to a contract payment.
        payRecord = getIntent().getParcelableExtra("data");
        jumpFromType = getIntent().getIntExtra("intent_jump_from_my_account_type", HelperType.DRIVER_MY_PAY); // 获取上一个界面来源
        if (payRecord != null) {
            //租户信息
            String spe_money = "0";
            if (jumpFromType == HelperType.DRIVER_MY_PAY) {
                if (!TextUtils.isEmpty(payRecord.getContract_name())) {
                    mTvName.setText(payRecord.getContract_name());
                }
                if (!TextUtils.isEmpty(payRecord.getCurr_num())) {
                    mTvQi.setText(payRecord.getCurr_num() + "期");
                }
                spe_money = FormatUtil.onFormatDoublePriceYuan(StringUtils.getBalance(payRecord.getWait_charge_amt()));
            }else{//车充
                if (!TextUtils.isEmpty(payRecord.getCate_name())) {
                    mTvName.setText(payRecord.getCate_name());
                }
                if(!TextUtils.isEmpty(payRecord.getCurr_num()) && !TextUtils.isEmpty(payRecord.getCharge_num())){
                    mTvQi.setText(payRecord.getCurr_num() + "/" + payRecord.getCharge_num() + "期");
                }
                spe_money = FormatUtil.onFormatDoublePriceYuan(ArithUtil.sub(StringUtils.getBalance(payRecord.getCharge_amt()), StringUtils.getBalance(payRecord.getHas_charge_amt())));
            }
            //租户价格
            String zhp_money = "";
            // A car charge whose charge_amt is "-1" has no fixed total, so a per-order rule is
            // shown instead of a price. Charge type "1" shows charge_ratio with "%", and any other
            // type shows it as a yuan amount. mTvSign is hidden and the text is drawn smaller.
            if(jumpFromType==HelperType.DRIVER_MY_CAR_CHARGE && "-1".equals(payRecord.getCharge_amt())){//车充比例
                mTvSign.setVisibility(View.GONE);
                if("1".equals(payRecord.getCharge_type())){//比例
                    zhp_money = StringUtils.jointStr("每笔订单流水：",payRecord.getCharge_ratio(),"%");
                }else{//固定
                    zhp_money = StringUtils.jointStr("每笔订单流水：", FormatUtil.onFormatDoublePriceYuan(StringUtils.getBalance(payRecord.getCharge_ratio())),"元");
                }
                mTvMoney.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
            }else{
                mTvSign.setVisibility(View.VISIBLE);
                zhp_money = FormatUtil.onFormatDoublePriceYuan(StringUtils.getBalance(payRecord.getCharge_amt()));
                mTvMoney.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
            }
            mTvMoney.setText(zhp_money);
            //支付区域
            String payDate = "";
            String chargePayMode = "";
            // payDate starts as charge_date, but a car charge always takes end_date instead, even
            // when end_date is empty.
            if(!TextUtils.isEmpty(payRecord.getCharge_date())){
                payDate = payRecord.getCharge_date();
            }
            if(jumpFromType==HelperType.DRIVER_MY_CAR_CHARGE){//车充使用end_date
                payDate = payRecord.getEnd_date();
            }
            if(!TextUtils.isEmpty(payRecord.getCharge_type())){
                // The amount hint and the mode label below are set only when charge_type is
                // non-empty; an unknown type leaves the mode label empty.
                switch (payRecord.getCharge_type()){
                    case "1": chargePayMode = "每日等比缴费";break;
                    case "2": chargePayMode = "固定日期缴费";break;
                    case "3":
                        chargePayMode = "营收比例缴费";
                        // For revenue-ratio payments, the server date replaces charge_date
                        // whenever TimeUtil.parserYMTime returns a non-negative value for the two
                        // yyyyMMdd dates.
                        if(!TextUtils.isEmpty(payRecord.getCharge_date()) && !TextUtils.isEmpty(payRecord.getServer_date())) {
                            if(TimeUtil.parserYMTime("yyyyMMdd", payRecord.getCharge_date(), payRecord.getServer_date()) >= 0){
                                payDate = payRecord.getServer_date();
                            }
                        }
                        mTvCumulative.setVisibility(View.VISIBLE);
                        // The amount already received. For a contract it is the displayed total
                        // minus the amount owed, floored at 0.00: a 500 total with 180 owed gives
                        // 320. Both values are formatted strings parsed back by getBalance. A car
                        // charge uses has_charge_amt directly.
                        String receipt = "0.00";
                        if (jumpFromType == HelperType.DRIVER_MY_PAY) {
                            if(StringUtils.getBalance(zhp_money) - StringUtils.getBalance(spe_money) < 0){
                                receipt = "0.00";
                            }else{
                                receipt = FormatUtil.onFormatDoublePriceYuan(ArithUtil.sub(StringUtils.getBalance(zhp_money), StringUtils.getBalance(spe_money)));
                            }
                        }else{
                            receipt = FormatUtil.onFormatDoublePriceYuan(StringUtils.getBalance(payRecord.getHas_charge_amt()));
                        }
                        mTvCumulative.setText(Html.fromHtml(String.format(getString(R.string.pay_manager_cumulative), TimeUtils.initDateFormat(payDate, "yyyyMMdd", "MM月dd日"), receipt)));
                    ;break;
                }
                // A car charge always shows the cumulative line from has_charge_amt, whatever its
                // charge type, so for type "3" it rewrites the same text set just above.
                if(jumpFromType==HelperType.DRIVER_MY_CAR_CHARGE){
                    mTvCumulative.setVisibility(View.VISIBLE);
                    String receipt = FormatUtil.onFormatDoublePriceYuan(StringUtils.getBalance(payRecord.getHas_charge_amt()));
                    mTvCumulative.setText(Html.fromHtml(String.format(getString(R.string.pay_manager_cumulative), TimeUtils.initDateFormat(payDate, "yyyyMMdd", "MM月dd日"), receipt)));
                }
                mTvAmt.setText(Html.fromHtml(String.format(getString(R.string.pay_manager_amt), TimeUtils.initDateFormat(payDate, "yyyyMMdd", "MM月dd日"), spe_money)));
                mTvType.setText(chargePayMode);// 缴费模式
            }
        }
    }

    @Override
    protected void initView() {
        setTopTitle(getString(R.string.my_pay_page));
        setTopBgColor(R.color.online_car_top_bg_color);
        // The listeners are attached here, before the user can press pay, so neither callback can
        // be missed.
        citicPay = new CiticPay(PayManagerActivity.this);
        citicPay.setOnPayFinishListener(this);
        citicPay.setMsetEnabledCallback(this);
        // The indicator has three pages, which matches the modulo 3 in the handler.
        pageControlView.setCount(3);
        inits();
    }

    /**
     * Resets the page to its first state. WeChat is checked to match payMent's default of 0, and
     * the balance lookup runs asynchronously, showing the balance option later if funds are
     * sufficient.
     */
    protected void inits() {
        pageIndex = 0;
        autoScrollEnabled = true;
        pageControlView.generatePageControl(0);
        mJYing.setVisibility(View.GONE);
        mCZ.setEnabled(true);
        wechat.setChecked(true);
        wechat.setEnabled(true);
        loadBankAccountBalance();
    }

    @Override
    public void callback(boolean success) {

    }

    @OnClick({R.id.wechat, R.id.alipay, R.id.bbxpay, R.id.mCZ, R.id.top_left_layout})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_left_layout:
                finish();
                break;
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
            // Disabling the button blocks a second submit while a request is in flight; the
            // failure callbacks enable it again.
            case R.id.mCZ:
                mCZ.setEnabled(false);
                if (payMent == 1) {
                    submitPayment("aliapp");
                } else if (payMent == 0) {
                    submitPayment("wx_web");
                } else if(payMent == 2){
                    submitPayment("bbxpay");
                }
                break;
            default:;
        }
    }

    /**
     * The success flag and the message are ignored; only the delayed server query decides whether
     * the payment is done.
     */
    @Override
    public void onPayFinish(boolean success, String msg) {
        delayedQueryStatus();
    }

    /**
     * Returning from the WeChat app goes through here, and the pending flag triggers the status
     * check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (pendingWxPayQuery) {
            delayedQueryStatus();
        }
    }

    /**
     * Clears all three boxes but leaves payMent as it was, so a later pay press still uses the
     * last selected method.
     */
    public void reSetCheck() {
        wechat.setChecked(false);
        alipay.setChecked(false);
        bbxpay.setChecked(false);
    }
    /**
     * Closes CostDetailActivity as well as this page, so the user lands on the screen before the
     * cost details.
     */
    public void toMyPayRecord() {
        AppAcitvityManager.finishActivity(CostDetailActivity.class);
        finish();
    }


    /**
     * Message 1 redraws the indicator at pageIndex % 3, so pageIndex 4 shows page 1. Message 2 is
     * the delayed status query, chosen by the same source test as submitPayment.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    pageControlView.callback(pageIndex % 3);
                    break;
                case 2:
                    if (jumpFromType==HelperType.DRIVER_MY_PAY) {
                        queryPaymentResult();
                    }else{
                        getChargePayResult();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing every pending message keeps a delayed status query from running after the
            // activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
