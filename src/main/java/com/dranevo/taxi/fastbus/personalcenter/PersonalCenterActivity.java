/*
 * Driver's personal-center screen: it fills a rating and name header from the driver detail cached
 * in the application under "key_info" and reveals optional menu rows from DriverExtendUtils flags
 * and a server tab query. It then routes each menu tap to another screen, a dialog or a network
 * lookup. initView fills the header, starts loadDriverTab and subscribes to RxBus. onResume and
 * the bus subscription both refresh the unread-message dot from OrderListManager. Every request
 * goes through RetrofitEncryptClient on the io-to-main schedulers and is registered with
 * addDisposable, and the call and logout dialogs are built on first use and reused afterwards.
 */
package com.dranevo.taxi.fastbus.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.mypay.GetMyPayBuild;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.port.OrderMessage;
import com.dranevo.api.sdk.model.driver_account.PayAgentBuild;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.ArrearageActivity;
import com.dranevo.taxi.activity.MineBalanceActivity;
import com.dranevo.taxi.activity.MineOrdersActivity;
import com.dranevo.taxi.activity.myaccount.HelperType;
import com.dranevo.taxi.activity.OrderMessageAcitivity;
import com.dranevo.taxi.activity.SetingActivity;
import com.dranevo.taxi.activity.WebActivity;
import com.dranevo.taxi.activity.balancetransfer.BalanceTransferActivity;
import com.dranevo.taxi.activity.balancetransfer.EntrustApplyForActivity;
import com.dranevo.taxi.activity.balancetransfer.WaitEntrustApplyForActivity;
import com.dranevo.taxi.activity.mywallet.paycost.PayCostListActivity;
import com.dranevo.taxi.activity.personalinformation.PersonalInformationActivity;
import com.dranevo.taxi.activity.zx.myProfit.MyProfitActivity;
import com.dranevo.taxi.activity.zx.mypay.activity.MyPayRecordActivity;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.UserDb;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.sweepcodeticket.SweepCodeTicketActivity;
import com.dranevo.taxi.model.response.CiticWhiteInfo;
import com.dranevo.taxi.model.response.DriverTabResponse;
import com.dranevo.taxi.model.response.GetPersonalInfoResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.DriverExtendUtils;
import com.dranevo.taxi.util.LoginUtil;
import com.dranevo.taxi.util.OneKeyAlarmUtil;
import com.dranevo.taxi.util.StringUtil;
import com.dranevo.taxi.util.Util;
import com.dranevo.taxi.view.dialog.MyAlertDailog;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 个人中心
 */

public class PersonalCenterActivity extends BaseAppCompatActivity {

    /**
     * Like the other optional rows below, initView only ever sets this row and its divider to
     * VISIBLE, so when its flag is off it keeps whatever visibility the layout gives it.
     */
    @BindView(R.id.ll_my_pay)
    LinearLayout mLlPayLine;     // 我的钱包
    @BindView(R.id.v_my_pay_line)
    View mVPayLine;              // 我的钱包-分割线
    @BindView(R.id.rb_rating)
    RatingBar rbRating;//星级评分
    @BindView(com.pelrovik.taxi.R.id.tv_name)
    TextView tvName;
    @BindView(com.pelrovik.taxi.R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_Score)
    TextView tvScore;
    @BindView(R.id.ll_pay_code)
    View llPayCode;
    @BindView(R.id.pay_code_line)
    View payCodeLine;

    @BindView(R.id.ll_my_profit)
    LinearLayout llMyProfit;
    @BindView(R.id.view_my_profit)
    View viewMyProfit;

    @BindView(R.id.ll_car_charge)
    LinearLayout llCarCharge;
    @BindView(R.id.car_charge_line)
    View viewCarChargeLine;

    /**
     * Shown only by loadDriverTab when the server reports a non-empty CITIC white entry, not by
     * any local flag.
     */
    @BindView(R.id.ll_tran_balance)
    LinearLayout llTranBalance;
    @BindView(R.id.v_tran_balance_line)
    View viewTranBalanceLine;
    /**
     * Red dot on the message row, toggled by updateMsgUI from the unread-message count.
     */
    @BindView(R.id.iv_message_hint)
    ImageView ivMsgHint;
    /**
     * Both dialogs stay null until their menu entry is first tapped, then the same instance is
     * reused for later taps.
     */
    private MyAlertDailog tellPhoneDialog;
    private MyAlertDailog loginOutDialog;
    /**
     * Request code for the message screen; the dot is refreshed in onResume when this screen comes
     * back to the front.
     */
    private static final int REQUEST_ORDER_MESSAGE = 102;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so it already exists when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_personal_center);
        super.onCreate(savedInstanceState);
    }

    /**
     * Looks up the driver's CITIC authorization state and opens one of three screens from it. The
     * request wraps a GetMyPayBuild whose driver_id is the user's uid inside a PayAgentBuild that
     * carries the endpoint path, token and uid. loadDriverTab builds its request the same way.
     */
    private void goToBalanceTransfer() {
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        // Without a cached driver detail or an om_code the tap does nothing: no loading dialog and
        // no request.
        if (driverDetail == null || TextUtils.isEmpty(driverDetail.om_code))
            return;

        showLoadingDialog();
        Login user = BaseSDK.getUser(PersonalCenterActivity.this);
        PayAgentBuild agentBuild = new PayAgentBuild(PersonalCenterActivity.this);
        GetMyPayBuild tradeBuild = new GetMyPayBuild(PersonalCenterActivity.this);
        agentBuild.domain = "/openAcct/getCiticWhiteInfo";
        agentBuild.access_token = user.access_token;
        agentBuild.uid = user.uid;
        tradeBuild.driver_id = agentBuild.uid;
        agentBuild.params = tradeBuild;

        addDisposable(RetrofitEncryptClient.getInstance().getApiService()
                .getCiticWhiteInfo(agentBuild)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<CiticWhiteInfo>(PersonalCenterActivity.this) {

                    @Override
                    public void onNext(CiticWhiteInfo citicWhiteInfo) {
                        dismissLoadingDialog();
                        // A null response or any non-zero status opens nothing; the loading dialog
                        // has already been dismissed above.
                        if (citicWhiteInfo != null && citicWhiteInfo.getStatus() == 0) {
                            // Routing by appro_stat: "0" opens the transfer screen with the info,
                            // "3" opens the waiting screen with no extras, and anything else,
                            // including an empty or null value, opens the application screen with
                            // the info. For example, appro_stat "3" lands on
                            // WaitEntrustApplyForActivity.
                            if (!TextUtils.isEmpty(citicWhiteInfo.getAppro_stat()) && citicWhiteInfo.getAppro_stat().equals("0")) {
                                Intent intent = new Intent(PersonalCenterActivity.this, BalanceTransferActivity.class);
                                intent.putExtra("data", citicWhiteInfo);
                                startActivity(intent);

                            } else if (!TextUtils.isEmpty(citicWhiteInfo.getAppro_stat()) && citicWhiteInfo.getAppro_stat().equals("3")) {
                                startActivity(new Intent(PersonalCenterActivity.this, WaitEntrustApplyForActivity.class));
                            } else {
                                Intent intent = new Intent(PersonalCenterActivity.this, EntrustApplyForActivity.class);
                                intent.putExtra("data", citicWhiteInfo);
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    protected void onError(int status, String message) {
                        // On failure only the loading dialog is closed and no screen is opened.
                        dismissLoadingDialog();
                    }
                })
        );
    }

    /**
     * Single handler for every menu entry. The local intent declared in the QR-code case is
     * assigned again, not redeclared, in later cases, because all cases of a switch share one
     * block scope.
     */
    @OnClick({R.id.lin_driver_information, R.id.btn_driver_qr_code, R.id.btn_contact_service, R.id.ll_order_history, R.id.ll_my_profit,
            R.id.btn_mysetting, R.id.ll_one_key_alarm, R.id.ll_tran_balance, R.id.ll_car_charge, R.id.ll_pay_code, R.id.btn_loginout,
            R.id.btn_invite_gift, R.id.ll_message, R.id.ll_my_pay, R.id.ll_withdraw_account, R.id.ll_arrearage_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_driver_information:
                toInformation();
                break;
            case R.id.btn_driver_qr_code:
                Intent intent = new Intent(this, SweepCodeTicketActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_contact_service:
                tellPhone();
                break;
            case R.id.ll_order_history:
                // Relies on the base class's startActivity(Class) overload.
                startActivity(MineOrdersActivity.class);
                break;
            case R.id.btn_mysetting:
                Intent intent2 = new Intent(this, SetingActivity.class);
                // intent_flag 1 is the only extra the settings screen receives from here.
                intent2.putExtra("intent_flag", 1);
                startActivity(intent2);
                break;
            case R.id.ll_my_profit://我的分润
                startActivity(new Intent(this, MyProfitActivity.class));
                break;
            case R.id.ll_one_key_alarm://一键报警
                OneKeyAlarmUtil.show(this);
                break;
            case R.id.ll_tran_balance://转账授权
                goToBalanceTransfer();
                break;
            case R.id.ll_car_charge:
                // 我的钱包-中信用车费用
                intent = new Intent(this, MyPayRecordActivity.class);
                // Both wallet entries open MyPayRecordActivity. Only this type value, DRIVER_MY_CAR_CHARGE here and
                // DRIVER_MY_PAY for ll_my_pay, tells them apart.
                intent.putExtra("intent_jump_from_my_account_type", HelperType.DRIVER_MY_CAR_CHARGE);
                startActivity(intent);
                break;
            case R.id.ll_pay_code://扫码收款
                startActivity(new Intent(this, PayCostListActivity.class));
                break;
            case R.id.btn_loginout:
                loginout();
                break;
            case R.id.btn_invite_gift:
                // The recruit URL gets the current uid and access token appended as plain query
                // parameters, without any encoding. For example, uid 42 and token abc give
                // "<base>?uid=42&access_token=abc".
                String inviteFriendsUrlStr = Config.getInstance().URL_DRIVER_RECUIT + "?uid="
                        + BaseApplication.getmInstance().getUid() + "&access_token="
                        + BaseApplication.getmInstance().getAccess_token();
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", inviteFriendsUrlStr);
                startActivity(intent);
                break;
            case R.id.ll_message:
                //消息记录
                intent = new Intent(this, OrderMessageAcitivity.class);
                // Opened for a result with REQUEST_ORDER_MESSAGE. The unread dot is updated by
                // onResume once this screen is back in front.
                startActivityForResult(intent, REQUEST_ORDER_MESSAGE);
                break;
            case R.id.ll_my_pay:
                // 我的钱包
                intent = new Intent(this, MyPayRecordActivity.class);
                intent.putExtra("intent_jump_from_my_account_type", HelperType.DRIVER_MY_PAY);
                startActivity(intent);
                break;

            case R.id.ll_withdraw_account://提现账户
                startActivity(new Intent(this, MineBalanceActivity.class));
                break;
            case R.id.ll_arrearage_account://欠款账户
                startActivity(new Intent(this, ArrearageActivity.class));
                break;
        }
    }

    @Override
    protected BasePresenter getmPresenter() {
        // This screen has no presenter, so the base class receives null.
        return null;
    }

    @Override
    protected void initView() {
        setTopTitle(getString(R.string.personal_center));
        // The header and optional rows are set only when the cached detail exists. The tab query
        // and bus subscription below run in either case.
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (null != driverDetail) {
            // 评分
            tvScore.setText(String.valueOf(StringUtil.format(driverDetail.star)));
            rbRating.setRating(StringUtil.format(driverDetail.star));

            // 名字
            tvName.setText(StringUtil.formatName(this, driverDetail.driver_name));
            if (DriverExtendUtils.init().isShowPayCost()) {
                payCodeLine.setVisibility(View.VISIBLE);
                llPayCode.setVisibility(View.VISIBLE);
            }
            if (DriverExtendUtils.init().isShowFeeSplitting()) {
                llMyProfit.setVisibility(View.VISIBLE);
                viewMyProfit.setVisibility(View.VISIBLE);
            }
            if (DriverExtendUtils.init().isShowCiticCarCharge()) {//显示中信用车费
                llCarCharge.setVisibility(View.VISIBLE);
                viewCarChargeLine.setVisibility(View.VISIBLE);
            }
            if (DriverExtendUtils.init().isShowCiticPayCost()) {//显示中信-我的钱包
                mVPayLine.setVisibility(View.VISIBLE);
                mLlPayLine.setVisibility(View.VISIBLE);
            }
        }
        // Started here, so the transfer row can appear after the screen is already shown.
        loadDriverTab();
        // The subscription is keyed by this activity's hashCode, which identifies it on the bus.
        RxBus.getDefault().toSubscribe(RxBusMessage.class, hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage messageEvent) throws Exception {
                // Only messages with code 119 refresh the dot; null messages and every other code
                // are ignored.
                if (null != messageEvent && 119 == messageEvent.getCode())
                    updateMsgUI();
            }
        });

    }

    /**
     * Asks the server which extra tabs the driver has. It uses the same guard and request shape as
     * goToBalanceTransfer, but with the driverTabQuery path.
     */
    private void loadDriverTab() {
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (driverDetail == null || TextUtils.isEmpty(driverDetail.om_code))
            return;
        showLoadingDialog();
        Login user = BaseSDK.getUser(PersonalCenterActivity.this);
        PayAgentBuild agentBuild = new PayAgentBuild(PersonalCenterActivity.this);
        GetMyPayBuild tradeBuild = new GetMyPayBuild(PersonalCenterActivity.this);
        agentBuild.domain = "/api/driverTabQuery";
        agentBuild.access_token = user.access_token;
        agentBuild.uid = user.uid;
        tradeBuild.driver_id = agentBuild.uid;
        agentBuild.params = tradeBuild;
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().getDriverTabQuery(agentBuild)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<DriverTabResponse>(PersonalCenterActivity.this) {
                    @Override
                    public void onNext(DriverTabResponse tabResponse) {
                        dismissLoadingDialog();
                        if (tabResponse == null)
                            return;

                        // Any exception from the response getters is printed and swallowed, so the
                        // row simply stays as the layout left it.
                        try {
                            if (tabResponse.getStatus() == 0 && !TextUtils.isEmpty(tabResponse.getCiticWhite())) {//中信转账授权
                                viewTranBalanceLine.setVisibility(View.VISIBLE);
                                llTranBalance.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    protected void onError(int status, String message) {
                        dismissLoadingDialog();
                    }
                })
        );
    }

    /**
     * Shows a confirm dialog before dialing. Confirming dismisses the dialog first and then dials
     * the number held in R.string.tell_phone through Util.tellPhone.
     */
    public void tellPhone() {
        if (tellPhoneDialog == null) {
            tellPhoneDialog = new MyAlertDailog(this);
            tellPhoneDialog.setContent(getString(R.string.personal_is_tell_phone));
            tellPhoneDialog.setLeftButtonText(getString(R.string.pub_dialog_cancel));
            tellPhoneDialog.setLeftButtonColor(R.color.dialog_cancel_color);
            tellPhoneDialog.setRightButtonText(getString(R.string.pub_dialog_confirm));
            tellPhoneDialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
                @Override
                public void onClickLeft() {
                    tellPhoneDialog.dismiss();
                }
            });
            tellPhoneDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                @Override
                public void onClickRight() {
                    if (tellPhoneDialog != null) tellPhoneDialog.dismiss();
                    Util.tellPhone(PersonalCenterActivity.this, getString(R.string.tell_phone));
                }
            });

        }
        // The isShowing check keeps repeated taps from showing the same dialog twice.
        if (tellPhoneDialog != null && !tellPhoneDialog.isShowing()) {
            tellPhoneDialog.show();
        }
    }

    /**
     * Shows a logout confirmation and speaks a voice prompt with it. Confirming clears the stored
     * user data first and then calls LoginUtil.exit.
     */
    public void loginout() {
        if (loginOutDialog == null) {
            loginOutDialog = new MyAlertDailog(this);
            loginOutDialog.setContent(getString(R.string.personal_loginout));
            loginOutDialog.setLeftButtonText(getString(R.string.pub_dialog_cancel));
            loginOutDialog.setLeftButtonColor(R.color.dialog_cancel_color);
            loginOutDialog.setRightButtonText(getString(R.string.pub_dialog_confirm));
            loginOutDialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
                @Override
                public void onClickLeft() {
                    loginOutDialog.dismiss();
                }
            });
            loginOutDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                @Override
                public void onClickRight() {
                    // An exception is printed and swallowed. If clearData throws, exit is skipped
                    // and the driver stays on this screen.
                    try {
                        if (loginOutDialog != null) {
                            loginOutDialog.dismiss();
                        }
                        UserDb.clearData(PersonalCenterActivity.this);
                        LoginUtil.exit(PersonalCenterActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (loginOutDialog != null && !loginOutDialog.isShowing()) {
            loginOutDialog.show();
            // The prompt plays only when the dialog actually opens, never on a tap while it is
            // already showing.
            BaiduTTSUtil.play(this, getString(R.string.personal_loginout_voice));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only forwards to the base class; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return, for example from the message screen, so the
        // dot matches the stored unread messages.
        updateMsgUI();
    }

    /**
     * Fetches fresh personal info on every tap instead of using the cached detail, stores part of
     * it and then opens the information screen.
     */
    public void toInformation() {
        BaseRequest baseRequest = new BaseRequest(this);
        Login user = BaseSDK.getUser(PersonalCenterActivity.this);
        baseRequest.access_token = user.access_token;
        baseRequest.uid = user.uid;
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().getPersonalInfo(baseRequest)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<GetPersonalInfoResponse>>(PersonalCenterActivity.this, true) {
                    @Override
                    public void onNext(BaseResponse<GetPersonalInfoResponse> personalInfoResponseBaseResponse) {
                        // Both status 0 and a non-null result are required. A null result with
                        // status 0 still shows the server-error toast.
                        if (personalInfoResponseBaseResponse.getStatus() == 0 && personalInfoResponseBaseResponse.getResult() != null) {
                            // The ID card number and name are saved to UserDb before the next
                            // screen starts.
                            UserDb.saveIdentityNo(PersonalCenterActivity.this, personalInfoResponseBaseResponse.getResult().getId_card());
                            UserDb.saveIdentityName(PersonalCenterActivity.this, personalInfoResponseBaseResponse.getResult().getDriver_name());
                            Intent intent = new Intent();
                            intent.putExtra("info_key", personalInfoResponseBaseResponse.getResult());
                            intent.setClass(PersonalCenterActivity.this, PersonalInformationActivity.class);
                            // explain_key is always false from this entry point.
                            intent.putExtra("explain_key", false);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(PersonalCenterActivity.this, getString(R.string.pub_server_error));
                        }
                    }

                    @Override
                    protected void onError(int status, String message) {

                    }
                })
        );
    }

    //刷新消息小红点
    public void updateMsgUI() {
        // size() is called on the result directly, so a null list would throw here.
        final List<OrderMessage> orderTypeUnReadMessages = OrderListManager.getInstance(this).getOrderTypeUnReadMessages("");
        // Any unread message, one or more, shows the dot; zero hides it with GONE.
        ivMsgHint.setVisibility(orderTypeUnReadMessages.size() > 0 ? View.VISIBLE : View.GONE);

    }
}
