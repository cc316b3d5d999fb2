/*
 * Shows the details of one order to the driver and lets the driver pay for it on the passenger's
 * behalf. It starts from the order left in the application store under "key_order_deails" and runs
 * a load chain: loadCommission, then on success getOrderDetail, then on success setOrderInfo,
 * which fills the views. That chain shares state with the click handler: order, commission,
 * discountText, baseFare and basePrice are set during loading and read again to build the
 * billing-rule link and the call and photo actions. The replace-pay action posts driverReplacePay
 * and either opens the returned link or reruns the chain. The needRefreshOnResume flag makes
 * onResume rerun the chain once after the driver returns from an outside payment screen.
 */
package com.dranevo.taxi.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.OrderDetailBuild;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.order.OrderPayOnline;
import com.dranevo.api.sdk.model.driver.port.DriverOrderInfo;
import com.dranevo.api.sdk.model.driver.port.DriverOrderInfoBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.adapter.OrderDetailAdapter;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.VersionUtils;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.ExtractionDescriptionDialogBean;
import com.dranevo.taxi.model.request.PayRequest;
import com.dranevo.taxi.model.response.CommissionBean;
import com.dranevo.taxi.model.response.OrderDetailsBean;
import com.dranevo.taxi.model.response.PayResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.OrderUtil;
import com.dranevo.taxi.util.PriceUnitUtil;
import com.dranevo.taxi.util.PriceUtil;
import com.dranevo.taxi.util.ReplaceUtils;
import com.dranevo.taxi.util.SecurityNumberUtil;
import com.dranevo.taxi.util.SelectPhotoUtlis;
import com.dranevo.taxi.util.TelUtil;
import com.dranevo.taxi.util.Util;
import com.dranevo.taxi.util.WXMiniUtils;
import com.dranevo.taxi.util.shape.ShapeUtil;
import com.dranevo.taxi.util.shape.builder.Shape;
import com.dranevo.taxi.view.dialog.OrderDetailAnalysisDialog;
import com.lh.base.app.LhBaseAplication;
import com.pelrovik.taxi.utils.AppForegroundChecker;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderDeailsActivity extends BaseActivity {
    /**
     * Headline amount. setOrderInfo writes price_detail.total here for zhaohu orders whose total
     * is not -1, and actual_price for other orders. For an unpaid off-car order under
     * discount_paymode 1, it later overwrites the value with total.
     */
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tv_passengers)
    TextView tvPassengers;
    @BindView(R.id.tv_fromaddress)
    TextView tv_fromaddress;
    @BindView(R.id.tv_toaddress)
    TextView tv_toaddress;
    /**
     * Fee breakdown list, driven by orderDetailAdapter from orderDetailItems.
     */
    @BindView(R.id.MyListView)
    RecyclerView myListView;
    /**
     * Appointment time line inside the freight block, written with the same format as tv_time.
     */
    @BindView(R.id.tv_time_goods)
    TextView tv_time_goods;
    @BindView(R.id.tv_goods_remark)
    TextView tv_goods_remark;
    @BindView(R.id.tv_goods_desc)
    TextView tv_goods_desc;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_total_price_unit)
    TextView tv_total_price_unit;
    /**
     * Created once in initView. setOrderInfo and the tv_all click both pass it orderDetailItems
     * through setData.
     */
    OrderDetailAdapter orderDetailAdapter;
    /**
     * Commission summary from getCommission, assigned only when the result has is_open == 1. While
     * it is null, setOrderInfo shows ll_price instead of the income analysis and skips the info
     * and driver fee rows.
     */
    CommissionBean commission = null;
    /**
     * Rows for the fee list, cleared and rebuilt by setOrderInfo on each load. The list is created
     * in initView, and setOrderInfo calls clear on it, so initView has to run before any load
     * result arrives.
     */
    private List<OrderDetailsBean> orderDetailItems;
    /**
     * Replace-pay button. setOrderInfo shows it only for off-car orders outside the ningxia
     * version type that are neither from origin 999 nor zhaohu. Its click goes to payByAlipay.
     */
    @BindView(R.id.tv_replace_pay)
    TextView tvReplacePay;
    /**
     * Pay-state badge. Each branch in setOrderInfo that sets this badge sets mTvIncomeStatus the
     * same way, so the two always show matching text and colours.
     */
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_pay_prompt)
    TextView tvPayPrompt;
    /**
     * Contact button. setOrderInfo picks its icon and label with the same off-car time test that
     * onClick uses to decide who gets called.
     */
    @BindView(R.id.tv_call_passenger_phone)
    TextView tv_call_passenger_phone;
    /**
     * 全部
     */
    @BindView(R.id.tv_all)
    TextView mTvAllView;
    /**
     * Order type line. setOrderInfo assembles its text in orderAreaTypeBuilder from the origin,
     * order type, channel, passenger count and the phone's last four digits.
     */
    @BindView(R.id.tv_type_phone)
    TextView tvTypePhone;
    @BindView(R.id.view_passengers)
    View viewPassengers;

    /**
     * Divider between the info fee and driver fee rows, made visible only when both rows are
     * shown.
     */
    @BindView(R.id.v_safe)
    View v_safe;

    /**
     * 司机费用金额
     */
    @BindView(R.id.layout_driver_fee)
    LinearLayout ll_driver_fee;
    @BindView(R.id.tv_driver_fee)
    TextView mTvDriverFee;

    @BindView(R.id.nestcrollview)
    NestedScrollView nestedScrollView;
    /**
     * 信息费
     */
    @BindView(R.id.layout_info_fee)
    LinearLayout ll_info_fee;
    @BindView(R.id.tv_info_fee)
    TextView mTvInfoFee;
    @BindView(R.id.ll_other_fee)
    LinearLayout ll_other_fee;

    /**
     * 收入分析
     */
    @BindView(R.id.ll_income_analysis)
    LinearLayout ll_income_analysis;
    /**
     * Wait total in the income analysis, filled from commission.getWait_price.
     */
    @BindView(R.id.tv_total_amount)
    TextView mTvWaitTotalAmount;
    /**
     * Platform commission rate text, filled from commission.getSystem_rake.
     */
    @BindView(R.id.tv_total_percentage)
    TextView mTvTotalPercentage;
    /**
     * Mirror of tvPayStatus inside the income analysis.
     */
    @BindView(R.id.tv_income_acount_pay_status)
    TextView mTvIncomeStatus;
    /**
     * Income total, set from the same amount as price each time price is set.
     */
    @BindView(R.id.tv_income_total_pay)
    TextView mTvIncomePay;
    /**
     * Plain price block, made visible by setOrderInfo when no commission is loaded.
     */
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    /**
     * 计费规则
     */
    @BindView(R.id.ll_check_rules)
    LinearLayout ll_check_rule;
    /**
     * Regular address block. setOrderInfo shows it, and hides ctlGoodsLayout, unless the order is
     * freight (type 2) or zhaohu.
     */
    @BindView(R.id.ll_other_layout)
    LinearLayout ll_other_layout;
    /**
     * Freight/zhaohu address block, the counterpart of ll_other_layout. Its start and end views
     * are filled for every order other than type 4, even while the block is hidden.
     */
    @BindView(R.id.ctl_goods_layout)
    ConstraintLayout ctlGoodsLayout;
    /**
     * Picture link, visible only when the order has an image that the tv_goods_picture click can
     * preview.
     */
    @BindView(R.id.tv_goods_picture)
    TextView tvGoodsPicture;
    /**
     * Icon shown only when the order's app_channel is "hitch".
     */
    @BindView(R.id.iv_type_sfc)
    ImageView ivTypeSfc;

    /**
     * Logged-in driver, read in initView. getOrderDetail and the passenger call use its uid and
     * token, so initView must run before either of them.
     */
    Login loginUser;

    /**
     * 抽成规则
     */
    OrderDetailAnalysisDialog analysisDialog;
    /**
     * Created on the first passenger call and reused for later calls.
     */
    SecurityNumberUtil securityNumberUtil;

    /**
     * Order on screen. It starts as the copy from the application store and is replaced by each
     * successful getOrderDetail response. Some handlers test it for null before use, and others
     * read it directly.
     */
    private Order order = null;
    /**
     * WeChat API handle, created by payByWechat on first use.
     */
    private IWXAPI wxApi;

    /**
     * 是否需要在 onResume 方法中刷新订单
     */
    boolean needRefreshOnResume = false;


    /**
     * Lines for the analysis dialog. The two hint clicks clear and refill it, and
     * showAnalysisDialog then passes it to a new dialog.
     */
    List<ExtractionDescriptionDialogBean> descriptionItems = new ArrayList<>();

    /**
     * Discount amount as text. initData sets it to "0.00", and only the discount branches in
     * setOrderInfo overwrite it. It is parsed with Double.parseDouble for the discount row, so it
     * must stay numeric text.
     */
    String discountText = "";
    /**
     * Base fare computed in setOrderInfo, either in the coupon branch or for the base fare row.
     * The billing-rule link uses it as the base_price fallback when basePrice is not above 0.
     */
    double baseFare = 0;
    /**
     * price_detail.base_price from the last load, preferred for the billing-rule link when it is
     * above 0.
     */
    double basePrice = 0;
    @BindView(R.id.line_goods_2)
    View lineGoods2;
    @BindView(R.id.tv_goods_start_name)
    TextView tvGoodsStartName;
    @BindView(R.id.tv_goods_start)
    TextView tvGoodsStart;
    @BindView(R.id.tv_goods_start_address)
    TextView tvGoodsStartAddress;
    @BindView(R.id.tv_goods_end_name)
    TextView tvGoodsEndName;
    @BindView(R.id.tv_goods_end)
    TextView tvGoodsEnd;
    @BindView(R.id.tv_goods_end_address)
    TextView tvGoodsEndAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the content view is already in place by the
        // time BaseActivity's own onCreate code runs.
        setContentView(R.layout.activity_order_deails);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled here: the activity finishes and returns
        // true, so the base handling of that key is skipped. Other keys and actions pass through
        // to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        // Takes the order that the caller left in the application-wide store under this key. If it
        // is null, both requests send an empty order_id.
        order = (Order) BaseApplication.getmInstance().get("key_order_deails");
        // Reset to a numeric default, so the discount row can still parse it when no discount
        // branch assigns a value.
        discountText = "0.00";
        tv_total_price_unit.setText(PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit));
        // Starts the load chain: commission first, then the order detail, then setOrderInfo.
        loadCommission();
    }

    @Override
    protected void initView() {
        // Read here because getOrderDetail and the passenger call build their requests from this
        // user.
        loginUser = BaseSDK.getUser(mContext);
        // The header shows only the back button and the title.
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_more.setVisibility(View.GONE);
        tx_title.setText(getString(R.string.order_detail));
        tx_title.setVisibility(View.VISIBLE);
        // The list exists before any network result arrives, because setOrderInfo clears and fills
        // it.
        orderDetailItems = new ArrayList<>();
        myListView.setLayoutManager(new LinearLayoutManager(mContext));
        orderDetailAdapter = new OrderDetailAdapter(this);
        myListView.setAdapter(orderDetailAdapter);
        myListView.setHasFixedSize(true);
        // Nested scrolling is turned off, so the list does not take scroll gestures apart from the
        // page around it.
        myListView.setNestedScrollingEnabled(false);

        // Rounded 10 dp badges: blue behind the start label and orange behind the end label of the
        // freight address block.
        ShapeUtil.gradientBackground(new Shape.Builder()
                .cornerRadius(ShapeUtil.dip2px(10))
                .solidColor(Color.parseColor("#3395FF"))
                .bulider(), tvGoodsStart);
        ShapeUtil.gradientBackground(new Shape.Builder()
                .cornerRadius(ShapeUtil.dip2px(10))
                .solidColor(Color.parseColor("#FF9601"))
                .bulider(), tvGoodsEnd);

    }

    @Override
    @OnClick({R.id.top_left_layout, R.id.tv_all, R.id.tv_replace_pay, R.id.tv_call_passenger_phone, R.id.tv_goods_picture,
            R.id.ll_extraction_description, R.id.tv_wait_hint, R.id.tv_percentage_hint, R.id.ll_check_rules})
    public void onClick(View view) {
        // One handler for all bound clicks. Ids not listed in the switch fall back to
        // BaseActivity.onClick.
        switch (view.getId()) {
            /*抽成详情*/
            case R.id.ll_extraction_description:
                // Opens the commission explanation screen with no extras.
                startActivity(new Intent(this, ExtractionDescriptionActivity.class));
                break;
            case R.id.top_left_layout:
                finish();
                break;
            case R.id.tv_all:
                // Passes the adapter the full row list with the same flag setOrderInfo uses, then
                // hides the expand button.
                orderDetailAdapter.setData(orderDetailItems, true);
                mTvAllView.setVisibility(View.GONE);
                break;
            case R.id.tv_replace_pay:
                // The replace-pay button starts payment through payByAlipay.
                payByAlipay();
                break;
            case R.id.tv_call_passenger_phone:
                // While the off-car time test gives a beforeTime result below 120 (the same test
                // setOrderInfo uses to label this button), the driver reaches the passenger
                // through SecurityNumberUtil. Otherwise the button calls customer service.
                if (order != null && !StringUtils.isEmpty(order.getOffcar_time()) && TimeUtil.beforeTime("yyyy-MM-dd HH:mm:ss",
                        order.getOffcar_time(), TimeUtil.getCurTime("yyyy-MM-dd HH:mm:ss")) < 120L) {
                    // Calls the start contact by default. A freight order (type 2) switches to the
                    // end contact when that contact has a phone, so a type 2 order with an end
                    // phone calls the end contact, while a type 0 order always calls the start
                    // contact.
                    String phone = order.locations.getStart().phone;
                    if (order.getOrder_type() == 2 && !StringUtils.isEmpty(order.locations.getEnd().phone)) {
                        phone = order.locations.getEnd().phone;
                    }
                    if (securityNumberUtil == null) {
                        securityNumberUtil = new SecurityNumberUtil(mContext);
                    }
                    securityNumberUtil.callPhone(order.order_id, phone, loginUser);
                } else {
                    // The disposable from the service call is registered through addDisposable,
                    // like the network requests.
                    addDisposable(TelUtil.onCallKF(mContext));
                }
                break;
            case R.id.tv_goods_picture:
                // Zhaohu orders preview their image list when it is non-empty. Any other case
                // falls back to the single img field, and nothing opens when that is empty too.
                // This path reads order without a null test, so it expects a loaded order.
                if (!TextUtils.isEmpty(order.getLocations().getStart().is_zhaohu) && "1".equals(order.getLocations().getStart().is_zhaohu) && order.getLocations().getStart().getImgs() != null && order.getLocations().getStart().getImgs().size() > 0) {
                    SelectPhotoUtlis.PreviewPhoto(this, order.getLocations().getStart().getImgs());
                } else {
                    if (order.locations.getStart().img != null && !StringUtils.isEmpty(order.locations.getStart().img)) {
                        SelectPhotoUtlis.PreviewPhoto(this, Collections.singletonList(order.locations.getStart().img));
                    }
                }
                break;
            case R.id.tv_wait_hint:
                // Cleared first because descriptionItems is shared with the percentage hint;
                // without this, lines from earlier taps would pile up in the dialog.
                descriptionItems.clear();
                // The wait-total hint always shows the same two formula lines.
                descriptionItems.add(new ExtractionDescriptionDialogBean("待分配总额", "基本车费 + 其他费用 - 平台抽成 - 信息费 - 保险费"));
                descriptionItems.add(new ExtractionDescriptionDialogBean("司机服务分成", "待分配总额 - 车辆租赁 / 使用费 - 运力服务商服务费"));
                showAnalysisDialog();
                break;
            case R.id.tv_percentage_hint:
                descriptionItems.clear();
                // Order type 8 describes the commission base as its itemized fees, while every
                // other type describes it as the base fare.
                if (order.getOrder_type() == 8) {
                    descriptionItems.add(new ExtractionDescriptionDialogBean("平台抽成", "(起步价 + 里程费 + 时长费 + 等待费 + 远途费) x 平台抽成比例"));
                } else {
                    descriptionItems.add(new ExtractionDescriptionDialogBean("平台抽成", "基本车费 x 平台抽成比例"));
                }
                showAnalysisDialog();
                break;
            case R.id.ll_check_rules:
                // The billing-rule page receives its inputs as a query string appended to Config
                // URL_RULE. base_price prefers basePrice and falls back to baseFare: for example,
                // basePrice 0 with baseFare 35.5 sends base_price=35.5.
                if (order != null) {
                    Intent intent = new Intent(OrderDeailsActivity.this, WebActivity.class);
                    // jointStr receives "?" followed by name and value pieces. A blank app_channel
                    // becomes an empty string, and the province comes from the app's current
                    // location.
                    String s = StringUtils.jointStr("?",
                            "app_origin=", "android",
                            "&line_id=", order.getLine_id(),
                            "&order_type=", String.valueOf(order.getOrder_type()),
                            "&base_price=", String.valueOf(basePrice > 0 ? basePrice : baseFare),
                            "&appoint_time=", order.appoint_time,
                            "&currency_id=", String.valueOf(BaseApplication.getmInstance().driverPriceUnit),
                            "&province_cn=", BaseApplication.getmInstance().getNowBDLocation().getProvince(),
                            "&car_class_id=", order.car_class_id,
                            "&car_type_name=", order.car_type_name,
                            "&calc_type=", String.valueOf(order.calc_type),
                            "&app_channel=", TextUtils.isEmpty(order.getApp_channel()) ? "" : order.getApp_channel()
                    );
                    intent.putExtra("url", Config.getInstance().URL_RULE + s);
                    intent.putExtra("title", "计费规则");
                    startActivity(intent);
                } else {
                    // Without an order there is nothing to build the rule query from, so only a
                    // toast is shown.
                    ToastUtils.s(this, "订单异常，无法查看计价规则");
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected void onPause() {
        // Ends the MobclickAgent page record and drops any loading dialog that is still showing
        // before the screen leaves.
        MobclickAgent.onPageEnd("OrderDeailsActivity");
        disLoadingDialog();
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("OrderDeailsActivity");
        super.onResume();
        // One-shot refresh after an outside payment screen. The flag is cleared before reloading,
        // so a later resume does not reload again.
        if (needRefreshOnResume) {
            needRefreshOnResume = false;
            loadCommission();
        }
    }

    public void openUrlInBrowser(String url) {
        if (TextUtils.isEmpty(url) || url.isEmpty()) return;
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            ToastUtil.showToast(LhBaseAplication.getInstance().context, "未能获得支付链接");
            return;
        }

        try {
            // The activity is started from the application context, which is why
            // FLAG_ACTIVITY_NEW_TASK is added. A device with no app for the link gets a toast
            // instead of an uncaught exception.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LhBaseAplication.getInstance().context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(LhBaseAplication.getInstance().context, "没有找到可打开链接的应用");
        }
    }

    /**
     * Asks the server for a replace-pay link on the "ali_DFH5" gateway and opens it in a browser.
     * Does nothing when no order is loaded.
     */
    private void payByAlipay() {
        if (order != null) {
            // Credentials come from a fresh BaseSDK.getUser call, and uid fills both uid and
            // driver_id.
            PayRequest request = new PayRequest(mContext);
            Login user = BaseSDK.getUser(mContext);
            request.uid = user.uid;
            request.access_token = user.access_token;
            request.order_id = order.getOrder_id();
            request.driver_id = user.uid;
            request.gateway = "ali_DFH5";
            request.orderType = "1";
            // Coupon and sale data are sent only when the order has price_detail. The coupon is
            // copied only when discount_paymode is not 1 and coupon_id is not empty.
            if (order.price_detail != null) {
                if (order.price_detail.discount_paymode != 1 && !TextUtils.isEmpty(order.coupon_id)) {
                    request.coupon_id = order.coupon_id;
                }
                PayRequest.Pricedetail pricedetail = new PayRequest.Pricedetail();
                // Sale fields go in only when the request's coupon_id equals "0" and sale_type is
                // 1. Otherwise an empty Pricedetail is sent.
                if (request.coupon_id.equals("0") && order.price_detail.sale_type == 1) {
                    pricedetail.sale_id = String.valueOf(order.price_detail.sale_id);
                    pricedetail.sale_amount = order.price_detail.sale_amount;
                    pricedetail.sale_type = order.price_detail.sale_type;
                }
                request.price_detail = pricedetail;
            }
            // io_main runs the request on the io scheduler and delivers the result on the main
            // thread. Failures reach the empty onError, so this method shows nothing for them.
            addDisposable(RetrofitEncryptClient.getInstance().getApiService().driverReplacePay(request).compose(RxSchedulersHelper.io_main())
                    .subscribeWith(new BaseObserver<PayResponse>(mContext, true) {
                        @Override
                        protected void onError(int code, String msg) {

                        }

                        @Override
                        public void onNext(PayResponse response) {
                            if (response != null) {
                                // Status 0 with a detail means detail.data holds the payment link.
                                // After the browser is started, needToHome is set on
                                // AppForegroundChecker.
                                if (response.getStatus() == 0 && response.getDetail() != null) {
                                    String url = response.getDetail().getData();

                                    openUrlInBrowser(url);

                                    AppForegroundChecker.getInstance().needToHome = true;
                                } else if (response.getStatus() == -10141) {
                                    ToastUtil.showToast(mContext, response.getMessage());
                                    setResult(RESULT_OK);
                                    loadCommission();
                                } else {
                                    // Other statuses use detail.result as the toast text and fall
                                    // back to the top-level message when there is no detail.
                                    if (response.getDetail() != null) {
                                        ToastUtil.showToast(mContext, response.getDetail().getResult());
                                    } else {
                                        ToastUtil.showToast(mContext, response.getMessage());
                                    }
                                }
                            }
                        }
                    }));

        }

    }

    /**
     * Sends the same request as payByAlipay, but on the "wx_dfweb" gateway and only when the
     * WeChat app is installed. The returned link opens inside WebActivity.
     */
    private void payByWechat() {
        if (wxApi == null) {
            // Created once and reused, while the installed check below runs on every call.
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        }
        if (wxApi.isWXAppInstalled()) {
            if (order != null) {
                PayRequest request = new PayRequest(mContext);
                Login user = BaseSDK.getUser(mContext);
                request.uid = user.uid;
                request.access_token = user.access_token;
                request.order_id = order.getOrder_id();
                request.driver_id = user.uid;
                request.gateway = "wx_dfweb";
                request.orderType = "1";
                if (order.price_detail != null) {
                    if (order.price_detail.discount_paymode != 1 && !TextUtils.isEmpty(order.coupon_id)) {
                        request.coupon_id = order.coupon_id;
                    }
                    PayRequest.Pricedetail pricedetail = new PayRequest.Pricedetail();
                    if (request.coupon_id.equals("0") && order.price_detail.sale_type == 1) {
                        pricedetail.sale_id = String.valueOf(order.price_detail.sale_id);
                        pricedetail.sale_amount = order.price_detail.sale_amount;
                        pricedetail.sale_type = order.price_detail.sale_type;
                    }
                    request.price_detail = pricedetail;
                }
                addDisposable(RetrofitEncryptClient.getInstance().getApiService().driverReplacePay(request).compose(RxSchedulersHelper.io_main())
                        .subscribeWith(new BaseObserver<PayResponse>(mContext, true) {
                            @Override
                            protected void onError(int code, String msg) {

                            }

                            @Override
                            public void onNext(PayResponse response) {
                                if (response != null) {
                                    if (response.getStatus() == 0 && response.getDetail() != null) {
                                        // A detail whose eWay is "line" needs no link: the screen
                                        // reports RESULT_OK and reloads. A missing or other eWay
                                        // opens the link in WebActivity and sets
                                        // needRefreshOnResume, so the order reloads when the
                                        // driver returns.
                                        if (response.getDetail().geteWay() == null || !response.getDetail().geteWay().equals("line")) {
                                            String url = response.getDetail().getData();
                                            needRefreshOnResume = true;
                                            mContext.startActivity(new Intent(mContext, WebActivity.class).putExtra("url", url).putExtra("pay_url", "https://pay.example"));
                                        } else {
                                            setResult(RESULT_OK);
                                            loadCommission();
                                        }
                                    } else if (response.getStatus() == -10141) {
                                        ToastUtil.showToast(mContext, response.getMessage());
                                        setResult(RESULT_OK);
                                        loadCommission();
                                    } else {
                                        if (response.getDetail() != null) {
                                            ToastUtil.showToast(mContext, response.getDetail().getResult());
                                        } else {
                                            ToastUtil.showToast(mContext, response.getMessage());
                                        }
                                    }
                                }
                            }
                        }));

            }
        } else {//未安装微信app
            ToastUtil.showToast(mContext, getString(R.string.please_install_wechat));
        }
    }

    /**
     * 显示抽成说明弹窗
     */
    private void showAnalysisDialog() {
        // A new dialog is built on each call around the shared descriptionItems. Its submit button
        // dismisses it through the analysisDialog field, which always points at the latest dialog.
        analysisDialog = new OrderDetailAnalysisDialog(OrderDeailsActivity.this, new OrderDetailAnalysisDialog.AgreementOnlistener() {
            @Override
            public void onSubmit() {
                analysisDialog.dismiss();
            }
        });
        analysisDialog.setData(descriptionItems);
        analysisDialog.show();
    }

    private void loadCommission() {
        // First link of the load chain. The loading dialog is dismissed in both outcomes, but only
        // a successful response goes on to getOrderDetail, so a failed commission request leaves
        // the order and views as they were.
        showLoadingDialog();
        OrderDetailBuild build = new OrderDetailBuild(mContext);
        build.setUid(BaseApplication.getmInstance().getUid());
        build.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        // Sends an empty order_id when no order was handed over.
        build.order_id = order != null ? order.order_id : "";
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().getCommission(build).compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<CommissionBean>>(OrderDeailsActivity.this, false) {
                    @Override
                    protected void onError(int code, String msg) {
                        disLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<CommissionBean> response) {
                        disLoadingDialog();
                        if (response != null) {
                            // commission is replaced only when the feature is open (is_open == 1).
                            // A closed or empty result leaves the field untouched, so a value from
                            // an earlier load stays.
                            if (response.getResult() != null && response.getResult().getIs_open() == 1) {
                                commission = response.getResult();
                            }
                        }
                        // Runs whether or not commission was set, so the order still shows, just
                        // without the income analysis.
                        getOrderDetail();
                    }
                }));
    }

    private void jumpToMiniProgram() {
        showLoadingDialog();
        // The mini program path carries order_id and price_detail.actual_price, so this method
        // needs a loaded order that has price_detail.
        String s = StringUtils.jointStr(
                "pages/packageA/proxyPay2/main?",
                "order_id=", order.getOrder_id(),
                "&price=", String.valueOf(order.price_detail.actual_price)
        );
        // Set before the jump, so onResume reloads the order after the driver comes back.
        needRefreshOnResume = true;

        //调起微信小程序进行支付
        WXMiniUtils.getInstance().jumpWXMiniProgram(
                this,
                s,
                new WXMiniUtils.OnJumpCallback() {
                    // Both callbacks only dismiss the loading dialog, leaving the refresh to
                    // onResume.
                    @Override
                    public void onFail(String errMsg) {
                        disLoadingDialog();
                    }

                    @Override
                    public void onSuccess() {
                        disLoadingDialog();
                    }
                });

    }

    /**
     * 获取订单详细信息
     */
    public void getOrderDetail() {

        // Second link of the chain: fetches the order with the uid and token stored in loginUser.
        DriverOrderInfoBuild driverOrderInfoBuild = new DriverOrderInfoBuild(mContext);
        driverOrderInfoBuild.uid = loginUser.uid;
        driverOrderInfoBuild.access_token = loginUser.access_token;
        driverOrderInfoBuild.order_id = order != null ? order.order_id : "";
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().getOrderDetail(driverOrderInfoBuild).compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<DriverOrderInfo>(mContext, true) {
                    @Override
                    protected void onError(int code, String msg) {

                    }

                    @Override
                    public void onNext(DriverOrderInfo driverOrderInfo) {
                        // Only a response with status 0 and an info object replaces order.
                        // Anything else keeps the previous order and views.
                        if (driverOrderInfo != null && driverOrderInfo.status == 0 && driverOrderInfo.info != null) {
                            order = driverOrderInfo.info;
                            // A non-null pay_gate makes the activity report RESULT_OK to its
                            // caller.
                            if (order.price_detail != null && order.price_detail.pay_gate != null) {
                                setResult(RESULT_OK);
                            }
                            // setOrderInfo runs after order is replaced, so it reads the fresh
                            // data together with whatever commission currently holds.
                            setOrderInfo();
                        }
                    }
                }));

    }

    public void setOrderInfo() {
        // Does nothing when order is null. Otherwise it rebuilds the fee rows, the type line, the
        // addresses, the pay badges and the discount text, and ends by passing the rows to the
        // adapter.
        if (order != null) {
            // Rows are rebuilt on each call, so clearing prevents duplicates after a reload.
            orderDetailItems.clear();
            // With commission loaded, the income analysis shows wait_price and system_rake;
            // without it, ll_price is shown. Neither branch hides the other section.
            if (commission != null) {
                ll_income_analysis.setVisibility(View.VISIBLE);
                mTvWaitTotalAmount.setText(FormatUtil.onFormatPriceRoundingCeil(commission.getWait_price()));
                mTvTotalPercentage.setText(commission.getSystem_rake());
            } else {
                ll_price.setVisibility(View.VISIBLE);
            }

            // Type 4 orders hide the billing-rule link.
            if (order.getOrder_type() == 4) {
                ll_check_rule.setVisibility(View.GONE);
            }


            // 下车两分钟内可联系乘客，否则显示客服电话
            if (!StringUtils.isEmpty(order.getOffcar_time()) && TimeUtil.beforeTime("yyyy-MM-dd HH:mm:ss",
                    order.getOffcar_time(), TimeUtil.getCurTime("yyyy-MM-dd HH:mm:ss")) < 120L) {

                // setCompoundDrawables draws nothing unless the drawable has bounds, which is why
                // setBounds uses the intrinsic size first.
                Drawable drawable = getResources().getDrawable(R.mipmap.details_icon_iphone);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tv_call_passenger_phone.setCompoundDrawables(drawable, null, null, null);
                if (2 == order.getOrder_type()) {//2=货运,谁叫车乘客叫乘客联系方式
                    tv_call_passenger_phone.setText(getString(R.string.tv_contact_goods_passengers));
                } else {
                    tv_call_passenger_phone.setText(getString(R.string.tv_contact_passengers));
                }
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.details_icon_service);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tv_call_passenger_phone.setCompoundDrawables(drawable, null, null, null);
                tv_call_passenger_phone.setText(getString(R.string.tv_security_number_call_service_tel));
            }

            // Builds the type line. For example, origin 1, origin_type 500, type 0, channel_type
            // 1, three passengers and known last four digits give the company label, the airport
            // pick-up label, the three-person label and the phone label, separated by spaces.
            StringBuilder orderAreaTypeBuilder = new StringBuilder();
            // Origin 999 orders get the system label plus either an empty-car note (type 1) or a
            // passenger count, and skip the rest of this block, including the layout choice and
            // the phone digits.
            if (order.getOrder_origin() == 999) {
                orderAreaTypeBuilder.append(mContext.getString(R.string.sys_take_order));
                orderAreaTypeBuilder.append(" ");
                if (1 == order.getOrder_type()) {
                    orderAreaTypeBuilder.append("(空车)");
                } else {
                    // The count falls back to 1 when locations is missing or its count is 0 or
                    // less.
                    orderAreaTypeBuilder.append(mContext.getString(R.string.people_number, order.locations != null && order.locations.count > 0 ? order.locations.count : 1));
                }
            } else {
                if (order.origin_type == 500) {
                    orderAreaTypeBuilder.append(mContext.getString(R.string.company_order_car));
                } else {
                    orderAreaTypeBuilder.append(OrderUtil.getHistroyOrderType(order, mContext));
                }

                //货运订单
                if (2 == order.getOrder_type() || "1".equals(order.getStart().is_zhaohu)) {// 是货运订单 ||还是招唬空城订单
                    // Freight (type 2) and zhaohu orders use the freight address block, and other
                    // orders use the regular one.
                    ctlGoodsLayout.setVisibility(View.VISIBLE);
                    ll_other_layout.setVisibility(View.GONE);
                    // Without an order message, the second divider and the remark are hidden. The
                    // zhaohu branch below may show the remark again from the start remark.
                    if (StringUtils.isEmpty(order.getOrder_message())) {
                        lineGoods2.setVisibility(View.GONE);
                        tv_goods_remark.setVisibility(View.GONE);
                    }
                    // Zhaohu orders show the order message as the goods description and the start
                    // remark as the remark. The picture link appears when the start has images.
                    if ("1".equals(order.getStart().is_zhaohu)) {//是否 招唬
                        tv_goods_desc.setVisibility(View.VISIBLE);
                        tv_goods_desc.setText(getString(R.string.order_list_goods_desc, order.getOrder_message()));
                        // 设置描述信息
                        String orderMsg = order.getStart().remark;
                        if (TextUtils.isEmpty(orderMsg)) {
                            tv_goods_remark.setVisibility(View.GONE);
                        } else {
                            tv_goods_remark.setVisibility(View.VISIBLE);
                            tv_goods_remark.setText(getString(R.string.order_list_remark, orderMsg));
                        }

                        if (order.locations.getStart().getImgs() != null && order.locations.getStart().getImgs().size() > 0) {
                            tvGoodsPicture.setVisibility(View.VISIBLE);
                        } else {
                            tvGoodsPicture.setVisibility(View.GONE);
                        }

                    } else {

                        // 设置描述信息
                        if (TextUtils.isEmpty(order.getOrder_message())) {

                            tv_goods_remark.setVisibility(View.GONE);
                        } else {
                            tv_goods_remark.setVisibility(View.VISIBLE);
                            tv_goods_remark.setText(getString(R.string.order_list_remark, order.getOrder_message()));
                        }


                        // For freight that is not zhaohu, the picture link depends on the single
                        // img field, which is what the tv_goods_picture click previews in that
                        // case.
                        if (order.locations.getStart().img != null && !StringUtils.isEmpty(order.locations.getStart().img)) {
                            tvGoodsPicture.setVisibility(View.VISIBLE);
                        } else {
                            tvGoodsPicture.setVisibility(View.GONE);
                        }

                    }
                    // The freight block's time line uses the same format as tv_time.
                    tv_time_goods.setText(mContext.getString(R.string.use_car_appoint_time, TimeUtil.changeTimeFormat(order.appoint_time, "yyyy-MM-dd HH:mm")));
                    // 不是货运订单也不是 招唬空城订单
                } else {
                    ll_other_layout.setVisibility(View.VISIBLE);
                    ctlGoodsLayout.setVisibility(View.GONE);
                }

                // 是否是机场接送订单
                if (order.getChannel_type() != 0) {
                    // The space is appended before the switch, so channel types without a label
                    // (anything other than 1, 2, 4 and 5) leave just that space.
                    orderAreaTypeBuilder.append(" ");
                    switch (order.getChannel_type()) {
                        case 0:
                            break;
                        case 1:
                            //机场接
                            orderAreaTypeBuilder.append(mContext.getString(R.string.tv_airport_pick_up));
                            break;
                        case 2:
                            //机场送
                            orderAreaTypeBuilder.append(mContext.getString(R.string.tv_airport_drop_off));
                            break;
                        case 3:
                            break;
                        case 4:
                            //汽车站接
                            orderAreaTypeBuilder.append(mContext.getString(R.string.tv_transport_station_pick_up));
                            break;
                        case 5:
                            //汽车站送
                            orderAreaTypeBuilder.append(mContext.getString(R.string.tv_transport_station_drop_off));
                            break;
                    }
                }
                // Types 0 and 4 add a passenger count, with the same fallback of 1.
                if (order.getOrder_type() == 0 || order.getOrder_type() == 4) {
                    orderAreaTypeBuilder.append(" ");
                    orderAreaTypeBuilder.append(mContext.getString(R.string.people_number, order.locations != null && order.locations.count > 0 ? order.locations.count : 1));
                }
                // Zhaohu discards everything built so far and starts the line over. Type 1 gets
                // ReplaceUtils' name for "包车" plus a suffix, and other types get a fixed string.
                // The phone digits below are still appended.
                if ("1".equals(order.getStart().is_zhaohu)) {//是招唬空城
                    orderAreaTypeBuilder.setLength(0);
                    if (order.getOrder_type() == 1) {
                        orderAreaTypeBuilder.append(ReplaceUtils.getReplaceName("包车") + "-招虎");
                    } else {
                        orderAreaTypeBuilder.append(getString(R.string.order_list_goods_zhaohu));
                    }
                }
                // The last four phone digits are appended only when present.
                if (!TextUtils.isEmpty(order.getPhoneLastFour())) {
                    orderAreaTypeBuilder.append(" ");
                    orderAreaTypeBuilder.append(mContext.getString(R.string.order_list_phone_number, order.getPhoneLastFour()));
                }
            }
            tvTypePhone.setText(orderAreaTypeBuilder.toString());


            // 显示顺风车图标
            if (!TextUtils.isEmpty(order.getApp_channel()) && "hitch".equals(order.getApp_channel())) {
                ivTypeSfc.setVisibility(View.VISIBLE);
            } else {
                ivTypeSfc.setVisibility(View.GONE);
            }
            // Bus orders (type 4) show station names. Other orders fill both the regular and the
            // freight address views, since only one of those blocks is visible.
            if (order.locations != null) {
                if (order.locations.start != null) {
                    if (order.getOrder_type() == 4) {
                        tv_fromaddress.setText(mContext.getString(R.string.order_bus_start_station, order.locations.getStart().getBusStartAddress()));
                    } else {

                        tv_fromaddress.setText(StringUtils.formatNewStypeAddress(order.locations.getStart().address));
                        tvGoodsStartAddress.setText(StringUtils.formatNewStypeAddress(order.locations.getStart().address));

                        // The contact name and the formatted phone are joined with three spaces.
                        tvGoodsStartName.setText(String.format("%s   %s", order.locations.getStart().name, StringUtils.formatPhone(order.locations.getStart().phone)));
                    }
                }
                if (order.locations.end != null) {
                    if (order.getOrder_type() == 4) {
                        tv_toaddress.setText(mContext.getString(R.string.order_bus_end_station, order.locations.getEnd().getBusEndAddress()));
                    } else {
                        tv_toaddress.setText(StringUtils.formatNewStypeAddress(order.locations.getEnd().address));
                        tvGoodsEndAddress.setText(StringUtils.formatNewStypeAddress(order.locations.getEnd().address));
                        tvGoodsEndName.setText(String.format("%s   %s", order.locations.getEnd().name, StringUtils.formatPhone(order.locations.getEnd().phone)));
                    }
                }

            }
            // Replace-pay is offered only for off-car orders outside the ningxia version type that
            // are neither from origin 999 nor zhaohu. The prompt text switches along with the
            // button.
            if (order.order_status == Order.STATUS_OFFCAR
                    && !VersionUtils.getVersionType(this).equals(VersionUtils.VersionType.ningxia)
                    && order.getOrder_origin() != 999 && (TextUtils.isEmpty(order.getLocations().getStart().is_zhaohu) || !"1".equals(order.getLocations().getStart().is_zhaohu))) {

                tvPayPrompt.setText(getString(R.string.tv_contact_passengers_prompt_replacepay));
                tvReplacePay.setVisibility(View.VISIBLE);
            } else {
                tvPayPrompt.setText(getString(R.string.tv_contact_passengers_prompt));
                tvReplacePay.setVisibility(View.GONE);
            }

            // Thanks fee, read from price_detail below and used for the last fee row. It stays 0
            // for origin 999 orders and for orders without price_detail.
            double schedule_fee = 0d;
            // Origin 999 orders decide paid or unpaid from pay_status alone. Other orders go
            // through price_detail.
            if (order.getOrder_origin() == 999) {
                if (!TextUtils.isEmpty(order.pay_status) && order.pay_status.equals("1")) {
                    tvPayStatus.setText(getString(R.string.order_list_paid));
                    tvPayStatus.setBackgroundResource(R.drawable.pay_type_blue_bg);
                    tvPayStatus.setTextColor(mContext.getResources().getColor(R.color.pub_main_color));

                    mTvIncomeStatus.setText(getString(R.string.order_list_paid));
                    mTvIncomeStatus.setBackgroundResource(R.drawable.pay_type_blue_bg);
                    mTvIncomeStatus.setTextColor(mContext.getResources().getColor(R.color.pub_main_color));
                } else {
                    tvPayStatus.setBackgroundResource(R.drawable.pay_type_orange_bg);
                    tvPayStatus.setTextColor(mContext.getResources().getColor(R.color.order_detail_orange));
                    tvPayStatus.setText(mContext.getString(R.string.no_pay));

                    mTvIncomeStatus.setBackgroundResource(R.drawable.pay_type_orange_bg);
                    mTvIncomeStatus.setTextColor(mContext.getResources().getColor(R.color.order_detail_orange));
                    mTvIncomeStatus.setText(mContext.getString(R.string.no_pay));
                }
            } else {
                if (order.price_detail != null) {
                    // Zhaohu orders show total unless it is -1, and other orders show
                    // actual_price. The same value goes to the income total.
                    if (order.getStart() != null && !TextUtils.isEmpty(order.getStart().is_zhaohu) && "1".equals(order.getStart().is_zhaohu) && order.price_detail.total != -1) {
                        price.setText(FormatUtil.onFormatPriceRoundingCeil(order.price_detail.total));
                        mTvIncomePay.setText(FormatUtil.onFormatPriceRoundingCeil(order.price_detail.total));
                    } else {
                        price.setText(FormatUtil.onFormatPriceRoundingCeil(order.price_detail.actual_price));
                        mTvIncomePay.setText(FormatUtil.onFormatPriceRoundingCeil(order.price_detail.actual_price));
                    }
                    schedule_fee = order.price_detail.schedule_fee;

                    if (schedule_fee == 0) {
                        schedule_fee = 0;
                    }

                    // With a pay_gate, both badges turn blue and name the gate. The three WeChat
                    // gates, ALIPAY, YE_PAY for origin types 500 and 501, the two replace-pay
                    // gates and LINE each get their own label. Any other gate reads as paid.
                    if (order.price_detail.pay_gate != null) {
                        tvPayStatus.setBackgroundResource(R.drawable.pay_type_blue_bg);
                        tvPayStatus.setTextColor(mContext.getResources().getColor(R.color.pub_main_color));

                        mTvIncomeStatus.setBackgroundResource(R.drawable.pay_type_blue_bg);
                        mTvIncomeStatus.setTextColor(mContext.getResources().getColor(R.color.pub_main_color));


                        if (order.price_detail.pay_gate.equals(OrderPayOnline.WEIXIN) || order.price_detail.pay_gate.equals(OrderPayOnline.WEIXIN_JSAPI) || order.price_detail.pay_gate.equals(OrderPayOnline.WEIXIN_NATIVE)) {
                            tvPayStatus.setText(getString(R.string.wetchat_pay));
                            mTvIncomeStatus.setText(getString(R.string.wetchat_pay));
                        } else if (order.price_detail.pay_gate.equals(OrderPayOnline.ALIPAY)) {
                            tvPayStatus.setText(getString(R.string.alipay_pay));
                            mTvIncomeStatus.setText(getString(R.string.alipay_pay));
                        } else if (order.price_detail.pay_gate.equals(OrderPayOnline.YE_PAY) && (order.origin_type == 500 || order.origin_type == 501)) {
                            tvPayStatus.setText(mContext.getString(R.string.order_list_company_paid));
                            mTvIncomeStatus.setText(mContext.getString(R.string.order_list_company_paid));
                        } else if (OrderPayOnline.PAY_BBX_WEIXIN.equals(order.price_detail.pay_gate) || OrderPayOnline.PAY_LANHAIBBX_WEIXIN.equals(order.price_detail.pay_gate)) {
                            tvPayStatus.setText(mContext.getString(R.string.replace_pay));
                            mTvIncomeStatus.setText(mContext.getString(R.string.replace_pay));
                        } else if (OrderPayOnline.LINE.equals(order.price_detail.pay_gate)) {
                            tvPayStatus.setText(mContext.getString(R.string.offline_payment));
                            mTvIncomeStatus.setText(mContext.getString(R.string.offline_payment));
                        } else {
                            tvPayStatus.setText(getString(R.string.order_list_paid));
                            mTvIncomeStatus.setText(getString(R.string.order_list_paid));
                        }

                    } else {
                        // Without a pay_gate, the order counts as paid when pay_status is "1" or
                        // the order is finished. Otherwise both badges show unpaid in orange.
                        if ("1".equals(order.pay_status) || order.getOrder_status() == Order.STATUS_FINISH) {
                            tvPayStatus.setText(getString(R.string.order_list_paid));
                            tvPayStatus.setBackgroundResource(R.drawable.pay_type_blue_bg);
                            tvPayStatus.setTextColor(mContext.getResources().getColor(R.color.pub_main_color));

                            mTvIncomeStatus.setText(getString(R.string.order_list_paid));
                            mTvIncomeStatus.setBackgroundResource(R.drawable.pay_type_blue_bg);
                            mTvIncomeStatus.setTextColor(mContext.getResources().getColor(R.color.pub_main_color));
                        } else {
                            tvPayStatus.setBackgroundResource(R.drawable.pay_type_orange_bg);
                            tvPayStatus.setTextColor(mContext.getResources().getColor(R.color.order_detail_orange));
                            tvPayStatus.setText(mContext.getString(R.string.no_pay));

                            mTvIncomeStatus.setBackgroundResource(R.drawable.pay_type_orange_bg);
                            mTvIncomeStatus.setTextColor(mContext.getResources().getColor(R.color.order_detail_orange));
                            mTvIncomeStatus.setText(mContext.getString(R.string.no_pay));
                        }

                    }


                } else {
                    // No price_detail at all is shown as unpaid.
                    tvPayStatus.setBackgroundResource(R.drawable.pay_type_orange_bg);
                    tvPayStatus.setTextColor(mContext.getResources().getColor(R.color.order_detail_orange));
                    tvPayStatus.setText(mContext.getString(R.string.no_pay));

                    mTvIncomeStatus.setBackgroundResource(R.drawable.pay_type_orange_bg);
                    mTvIncomeStatus.setTextColor(mContext.getResources().getColor(R.color.order_detail_orange));
                    mTvIncomeStatus.setText(mContext.getString(R.string.no_pay));
                }
            }
            // The passenger info line and its divider appear only when the passenger list is
            // non-empty.
            if (order.getLocations() != null && order.getLocations().getPassenger() != null && order.getLocations().getPassenger().size() > 0) {
                tvPassengers.setVisibility(View.VISIBLE);
                viewPassengers.setVisibility(View.VISIBLE);
                tvPassengers.setText(getString(R.string.authentication_passengers_info2, Util.getPassenersContent(order.getLocations().getPassenger())));
            } else {
                tvPassengers.setVisibility(View.GONE);
                viewPassengers.setVisibility(View.GONE);
            }
            tv_time.setText(mContext.getString(R.string.use_car_appoint_time, TimeUtil.changeTimeFormat(order.appoint_time, "yyyy-MM-dd HH:mm")));

            // Everything in this block needs price_detail: the fee rows, basePrice, the discount
            // and the fee list.
            if (order.price_detail != null) {
                /*信息费、司机费用*/
                if (commission != null && (order.price_detail.info_fee > 0 || order.price_detail.safe_fee_amt > 0)) {
                    ll_other_fee.setVisibility(View.VISIBLE);
                    int count = 0;
                    if (order.price_detail.info_fee > 0) {
                        ll_info_fee.setVisibility(View.VISIBLE);
                        mTvInfoFee.setText(FormatUtil.onFormatPriceRoundingCeil(order.price_detail.info_fee) + PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit));

                        ++ count;
                    }
                    if (order.price_detail.safe_fee_amt > 0 || order.price_detail.insurance_fee > 0) {
                        ll_driver_fee.setVisibility(View.VISIBLE);
                        mTvDriverFee.setText(FormatUtil.onFormatPriceRoundingCeil(order.price_detail.safe_fee_amt + order.price_detail.insurance_fee) + PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit));

                        ++ count;
                    }

                    if (count > 1) {
                        v_safe.setVisibility(View.VISIBLE);
                    }

                }

                // Kept for the billing-rule link.
                basePrice = order.price_detail.base_price;

                /*优惠*/
                if (order.getOrder_status() == Order.STATUS_FINISH) {
                    if (order.price_detail.discountAmt > 0) {//优惠金额
                        discountText = FormatUtil.onFormat(order.price_detail.discountAmt);
                    } else {
                        if (order.price_detail != null && (order.price_detail.sale_type == 1 || order.price_detail.sale_type == 2)) {//优惠活动
                            if (order.price_detail.pay_gate != null && (order.price_detail.sale_type != 2 || !order.price_detail.pay_gate.equals(OrderPayOnline.LINE))) {
                                discountText = FormatUtil.onFormatPriceRounding(order.price_detail.sale_amount);
                            }
                        }
                    }
                } else {
                    // Unfinished orders under discount_paymode 1 read a discount only once they
                    // are paid through a gate other than LINE. With no pay_gate yet, an off-car
                    // order shows total as its price instead.
                    if (order.price_detail.discount_paymode == 1) {
                        if (order.price_detail.pay_gate != null) {
                            if (!order.price_detail.pay_gate.equals(OrderPayOnline.LINE)) {
                                // Discount types 0 and 3 use discountAmt when positive and
                                // otherwise fall back to a sale of type 1 or 2. The third test
                                // below passes only for discount_type 3, so type 2 sets nothing in
                                // this paid branch.
                                if (order.price_detail.discount_type == 0) {
                                    if (order.price_detail.discountAmt > 0) {
                                        discountText = FormatUtil.onFormat(order.price_detail.discountAmt);
                                    } else {
                                        if (order.price_detail != null && (order.price_detail.sale_type == 1 || order.price_detail.sale_type == 2)) {//优惠活动
                                            discountText = FormatUtil.onFormatPriceRounding(order.price_detail.sale_amount);
                                        }
                                    }
                                } else if (order.price_detail.discount_type == 1) {//优惠券
                                    // For a coupon, baseFare is recomputed by PriceUtil and the
                                    // coupon amount is derived from it with coupon_sum, then
                                    // capped at sum_high_limit when that limit is positive. For
                                    // example, a derived 12 with limit 10 gives 10, and with limit
                                    // 0 it stays 12.
                                    if (order.price_detail.discountAmt > 0) {
                                        baseFare = PriceUtil.getOrderDetailBasePrice(order);
                                        double d = FormatUtil.getZhekouSumRounding(baseFare, order.coupon_sum);
                                        if (order.coupon_meta != null && order.coupon_meta.getMetadata() != null) {
                                            if (order.coupon_meta.getMetadata().sum_high_limit > 0)
                                                if (d > order.coupon_meta.getMetadata().sum_high_limit)
                                                    d = order.coupon_meta.getMetadata().sum_high_limit;
                                        }
                                        discountText = FormatUtil.onFormat(d);

                                    } else {
                                        if (order.price_detail != null && (order.price_detail.sale_type == 1 || order.price_detail.sale_type == 2)) {//优惠活动
                                            discountText = FormatUtil.onFormatPriceRounding(order.price_detail.sale_amount);
                                        }
                                    }
                                } else if (order.price_detail.discount_type != 2 && order.price_detail.discount_type == 3) {
                                    if (order.price_detail.discountAmt > 0) {
                                        discountText = FormatUtil.onFormat(order.price_detail.discountAmt);
                                    } else {
                                        if (order.price_detail != null && (order.price_detail.sale_type == 1 || order.price_detail.sale_type == 2)) {//优惠活动
                                            discountText = FormatUtil.onFormatPriceRounding(order.price_detail.sale_amount);
                                        }
                                    }
                                }
                            }
                        } else {//未付款
                            // For an unpaid off-car order, the headline and income totals switch
                            // to price_detail.total, replacing the values set earlier.
                            if (order.getOrder_status() == Order.STATUS_OFFCAR) {
                                price.setText(FormatUtil.onFormatPriceRoundingCeil(order.price_detail.total));
                                mTvIncomePay.setText(FormatUtil.onFormatPriceRoundingCeil(order.price_detail.total));
                            }
                        }
                    } else {
                        // In other pay modes, types 0 and 3 use discountAmt or a type 1 sale, so
                        // type 2 sales are ignored here. Type 1 uses the capped coupon amount, and
                        // type 2 takes discountAmt as it is, even when it is 0.
                        if (order.price_detail.discount_type == 0) {
                            if (order.price_detail.discountAmt > 0) {
                                discountText = FormatUtil.onFormat(order.price_detail.discountAmt);
                            } else {
                                if (null != order.price_detail && order.price_detail.sale_type == 1) {//优惠金额
                                    discountText = FormatUtil.onFormatPriceRounding(order.price_detail.sale_amount);
                                }
                            }
                        } else if (order.price_detail.discount_type == 1) {//优惠券
                            if (order.price_detail.discountAmt > 0) {
                                baseFare = PriceUtil.getOrderDetailBasePrice(order);
                                double d = FormatUtil.getZhekouSumRounding(baseFare, order.coupon_sum);
                                if (order.coupon_meta != null && order.coupon_meta.getMetadata() != null) {
                                    if (order.coupon_meta.getMetadata().sum_high_limit > 0)
                                        if (d > order.coupon_meta.getMetadata().sum_high_limit)
                                            d = order.coupon_meta.getMetadata().sum_high_limit;
                                }
                                discountText = FormatUtil.onFormat(d);
                            } else {
                                if (null != order.price_detail && order.price_detail.sale_type == 1) {//优惠金额
                                    discountText = FormatUtil.onFormatPriceRounding(order.price_detail.sale_amount);
                                }
                            }
                        } else if (order.price_detail.discount_type == 2) {
                            discountText = FormatUtil.onFormat(order.price_detail.discountAmt);
                        } else if (order.price_detail.discount_type == 3) {
                            if (order.price_detail.discountAmt > 0) {
                                discountText = FormatUtil.onFormat(order.price_detail.discountAmt);
                            } else {
                                if (null != order.price_detail && order.price_detail.sale_type == 1) {//优惠金额
                                    discountText = FormatUtil.onFormatPriceRounding(order.price_detail.sale_amount);
                                }
                            }
                        }
                    }
                }

                // Type 8 orders list the package, mileage, duration, waiting and long-distance
                // fees, each with its hint, followed by the discount row.
                if (8 == order.getOrder_type()) {
                    orderDetailItems.add(new OrderDetailsBean(getResources().getString(R.string.qbj), FormatUtil.onFormatPriceRoundingCeil(order.price_detail.combo_price) + PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit),
                            String.format(getResources().getString(R.string.qb_price_hint), "" + order.price_detail.default_mins, "" + order.price_detail.default_miles)));

                    orderDetailItems.add(new OrderDetailsBean(getResources().getString(R.string.lcf), FormatUtil.onFormatPriceRoundingCeil(order.price_detail.mile_price) + PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit),
                            String.format(getResources().getString(R.string.lc_price_hint), FormatUtil.onFormatMilesByOne(order.price_detail.beyond_miles))));

                    orderDetailItems.add(new OrderDetailsBean(getResources().getString(R.string.scf), FormatUtil.onFormatPriceRoundingCeil(order.price_detail.time_price) + PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit),
                            String.format(getResources().getString(R.string.sc_price_hint), "" + order.price_detail.beyond_default_mins)));

                    // Billable waiting time is wait_times minus free_wait_times, shown as 0 when
                    // not positive. For example, wait 10 and free 5 show 5, while wait 3 and free
                    // 5 show 0.
                    long free_wait_times = order.price_detail.wait_times - order.price_detail.free_wait_times;
                    orderDetailItems.add(new OrderDetailsBean(getResources().getString(R.string.ddf), FormatUtil.onFormatPriceRoundingCeil(order.price_detail.wait_fee) + PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit),
                            String.format(getResources().getString(R.string.dd_price_hint), "" + order.price_detail.free_wait_times, free_wait_times <= 0 ? 0 + "" : free_wait_times + "")));

                    orderDetailItems.add(new OrderDetailsBean(getResources().getString(R.string.ycf), FormatUtil.onFormatPriceRoundingCeil(order.price_detail.remote_fee) + PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit),
                            String.format(getResources().getString(R.string.yc_price_hint), FormatUtil.onFormatMilesByOne(order.price_detail.miles), "" + order.price_detail.remote_mile)));

                    // A positive discount gets a minus sign: "3.00" shows as -3.00 plus the unit,
                    // while "0.00" shows without a sign.
                    orderDetailItems.add(new OrderDetailsBean(getResources().getString(R.string.offcar_discount), (Double.parseDouble(discountText) > 0 ? "-" : "") + discountText + PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit), ""));
                } else {
                    // Type 3, and type 1 with business_type 1 or 2, compute the base fare here.
                    // Every other type uses order.price.
                    if (order.getOrder_type() == 3 || order.getOrder_type() == 8 ||
                            (order.getOrder_type() == 1 && (order.business_type == 1 || order.business_type == 2))) {
                        if (order.price_detail != null) {
                            // calc_type 2 uses metered_fee and calc_type 3 uses formula_price.
                            // Other calc types apply the base discount to the sum of the mileage,
                            // time, package and long-distance fees.
                            if (order.calc_type == 2) {
                                baseFare = order.price_detail.metered_fee;
                            } else if (order.calc_type == 3) {
                                baseFare = order.price_detail.formula_price;
                            } else {
                                // value is the base discount divided by 100. For example, a base
                                // discount of 80 and fees summing to 100 give 0.8 x 100 = 80. When
                                // value is 1.0 and base_discount_type is 1, origin_base_discount
                                // is added to the sum first, so 100 + 20 gives 120.
                                double value  = ArithUtil.divDoubleDown(order.price_detail.getDoubleBaseDiscount(), 100);
                                long money1 = order.price_detail.mile_price + order.price_detail.time_price + order.price_detail.combo_price + order.price_detail.remote_fee;
                                baseFare = ArithUtil.mul(value,
                                        value == 1.0 && order.price_detail.base_discount_type == 1 ?
                                                (long) ArithUtil.add(money1, order.price_detail.origin_base_discount) : money1);
                            }
                            // The base fare row shows the computed baseFare, which the
                            // billing-rule link falls back to when basePrice is not positive.
                            orderDetailItems.add(new OrderDetailsBean(getResources().getString(R.string.base_fare), FormatUtil.onFormatPriceRoundingCeil(baseFare) + PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit), ""));
                        }
                    } else {
                        orderDetailItems.add(new OrderDetailsBean(getResources().getString(R.string.base_fare), FormatUtil.onFormatPriceRoundingCeil(order.price) + PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit), ""));
                        baseFare = order.price;
                    }
                    // Every non-type-8 order gets the discount row right after its base fare, with
                    // the same sign rule as type 8.
                    orderDetailItems.add(new OrderDetailsBean(getResources().getString(R.string.offcar_discount), (Double.parseDouble(discountText) > 0 ? "-" : "") + discountText + PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit), ""));
                }

                // Extra fees each add a row only when positive, in this fixed order.
                if (order.price_detail.highwey_fee > 0) {
                    orderDetailItems.add(new OrderDetailsBean(getResources().getString(R.string.high_speed_fee), FormatUtil.onFormatPriceRoundingCeil(order.price_detail.highwey_fee) + PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit), ""));
                }
                if (order.price_detail.over_distance > 0) {
                    orderDetailItems.add(new OrderDetailsBean(getResources().getString(R.string.confirm_fee_super_distance), FormatUtil.onFormatPriceRoundingCeil(order.price_detail.over_distance) + PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit), ""));
                }
                if (order.price_detail.package_fee > 0) {
                    orderDetailItems.add(new OrderDetailsBean(getResources().getString(R.string.bring_luggage), FormatUtil.onFormatPriceRoundingCeil(order.price_detail.package_fee) + PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit), ""));
                }
                if (order.price_detail.child_fee > 0) {
                    orderDetailItems.add(new OrderDetailsBean(getResources().getString(R.string.with_children), FormatUtil.onFormatPriceRoundingCeil(order.price_detail.child_fee) + PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit), ""));
                }
                if (order.price_detail.board_lodging > 0) {
                    orderDetailItems.add(new OrderDetailsBean(getResources().getString(R.string.board_lodging_fee), FormatUtil.onFormatPriceRoundingCeil(order.price_detail.board_lodging) + PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit), ""));
                }
                if (order.price_detail.driver_other_fee > 0) {
                    orderDetailItems.add(new OrderDetailsBean(getResources().getString(R.string.driver_other_fee), FormatUtil.onFormatPriceRoundingCeil(order.price_detail.driver_other_fee) + PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit), ""));
                }
                // These two fees arrive as text and are parsed with Double.parseDouble, so any
                // non-empty value must be numeric.
                if (!TextUtils.isEmpty(order.price_detail.hypervolumeFee) && Double.parseDouble(order.price_detail.hypervolumeFee) > 0) {
                    orderDetailItems.add(new OrderDetailsBean(getResources().getString(R.string.over_large), FormatUtil.onFormatPriceRoundingCeil(Double.parseDouble(order.price_detail.hypervolumeFee)) + PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit), ""));
                }
                if (!TextUtils.isEmpty(order.price_detail.overweightFee) && Double.parseDouble(order.price_detail.overweightFee) > 0) {
                    orderDetailItems.add(new OrderDetailsBean(getResources().getString(R.string.over_weight), FormatUtil.onFormatPriceRoundingCeil(Double.parseDouble(order.price_detail.overweightFee)) + PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit), ""));
                }

                if (order.price_detail.getPassenger_other_fee() > 0) {
                    orderDetailItems.add(new OrderDetailsBean(getResources().getString(R.string.passenger_other_fee), FormatUtil.onFormatPriceRoundingCeil(order.price_detail.getPassenger_other_fee()) + PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit), ""));
                }


                // The thanks fee row appears for any non-zero schedule_fee.
                if (schedule_fee != 0) {//感谢费
                    orderDetailItems.add(new OrderDetailsBean(getResources().getString(R.string.thanks_fee), FormatUtil.onFormatPriceRoundingCeil(schedule_fee) + PriceUnitUtil.getPriceUnit(mContext, BaseApplication.getmInstance().driverPriceUnit), ""));
                }
            } else {
                // With no price_detail, the discount text comes from coupon_sum when a coupon id
                // exists and coupon_sum is positive. No fee rows are added, so the list stays
                // empty.
                if (order.coupon_id != null) {
                    if (order.coupon_sum > 0.0) {
                        discountText = FormatUtil.onFormat(order.coupon_sum);
                    } else {
                        if (order.price_detail != null && order.price_detail.sale_type == 1) {//优惠活动
                            discountText = FormatUtil.onFormatPriceRounding(order.price_detail.sale_amount);
                        }
                    }
                } else {
                    if (order.price_detail != null && order.price_detail.sale_type == 1) {//优惠活动
                        discountText = FormatUtil.onFormatPriceRounding(order.price_detail.sale_amount);
                    }
                }
            }
            // The rebuilt rows go to the adapter with the same flag the tv_all click uses.
            orderDetailAdapter.setData(orderDetailItems, true);
        }
    }
}
