/*
 * Links a third-party account to a phone number and logs the driver in. The phone rule depends on
 * phoneType: mainland numbers of at most 11 digits, or 8-digit numbers. GetCodeTask requests an
 * SMS code and, on success, a 60-second VerifyCodeTimer locks the phone field. The login click
 * posts the phone, the code and the identifiers taken from the launching intent. The response
 * status then opens the main screen through LoginUtil or opens WeChatSetMsgActivity. A second
 * "code not received" path requests another code type and uses canResend to block repeats for two
 * minutes.
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.port.CommCodeBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.returns.CommCode;
import com.dranevo.api.sdk.model.share.WeChatVerifitionBean;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.sdk.net.driver.conn.CodeNet;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.VersionUtils;
import com.dranevo.taxi.fastbus.adapter.PhoneTypeAdapter;
import com.dranevo.taxi.fastbus.entity.PhoneTypeBean;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.view.dialog.PhoneTypeDialog;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.model.CodeBuild;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.LoginUtil;
import com.dranevo.taxi.util.StringUtil;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.umeng.analytics.MobclickAgent;

public class WeChatVerificationActivity extends BaseActivity implements PhoneTypeAdapter.PhoneTypeClickCallBack {

    /**
     * onCreate overwrites these three defaults with getStringExtra, which returns null when an
     * extra is absent. They are sent unchanged in the login request and forwarded to
     * WeChatSetMsgActivity.
     */
    private String openId = "";
    private String wxName = "";
    private String unionId = "";
    /**
     * phone is refreshed from editPhone on every refreshButtons call and before each request.
     * toWeChatVerifition, setLoginSuccess and the not-received click all read this last stored
     * value. verifyCode is set only on the login click.
     */
    private String phone, verifyCode;
    @BindView(R.id.btn_getcode)
    TextView btnGetcode;
    @BindView(R.id.btn_agree)
    CheckBox btnAgree;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.login_tx_btn)
    TextView loginTxBtn;
    /**
     * Non-null only while a countdown is running; startCountDown, stopCountDown and onDestroy each
     * cancel it and reset it to null.
     */
    private VerifyCodeTimer countDownTimer;
    private MyAlertDailog verifyDialog;
    /**
     * Created lazily, only after a successful resend. onDestroy removes its pending two-minute
     * runnable so that runnable cannot touch views after the screen is gone.
     */
    Handler handler;
    /**
     * Set false as soon as a resend request is sent. It becomes true again on a failed status, on
     * an error, or two minutes after a successful send.
     */
    boolean canResend = true;
    @BindView(R.id.tv_verification_code_not_received)
    TextView tvVerificationCodeNotReceived;
    @BindView(R.id.tv_phone_type)
    TextView tvPhoneType;
    private PhoneTypeDialog phoneTypeDialog;
    /**
     * A value of 0 selects isChinaPhoneLegal with an 11-character limit. A value of 1 selects
     * isHKPhoneLegal, and any non-zero value gets an 8-character limit. With any value other than
     * 0 or 1, both validity checks fail and both buttons stay disabled.
     */
    private int phoneType = 0;
    /**
     * Records that the not-received link was revealed by a code request, so selected() can bring
     * it back when the user switches back to type 0.
     */
    boolean notReceivedShown = false;

    /**
     * 获取控件的启动状态
     **/
    private void refreshButtons() {
        // Single place that recomputes both buttons from phoneType, the phone text, the code
        // length and the agree box. The phone and code watchers, the agree click and the
        // phone-type selection all call it.
        phone = editPhone.getText().toString();
        //获取验证码按钮
        if (editPhone.isEnabled()) {
            // && binds tighter than ||, so the test reads (type 0 and a valid mainland number) or
            // (type 1 and a valid 8-digit number).
            if ((0 == phoneType && StringUtils.isChinaPhoneLegal(phone)
                    || 1 == phoneType && StringUtils.isHKPhoneLegal(phone))) {
                btnGetcode.setEnabled(true);
                btnGetcode.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
                btnGetcode.setBackgroundResource(R.drawable.login_getcode_shape_pre);
            } else {
                btnGetcode.setEnabled(false);
                btnGetcode.setTextColor(getResources().getColor(R.color.notecolor2));
                btnGetcode.setBackgroundResource(R.drawable.btn_shape_gray);
            }
        }
        // 完成登录按钮
        if (((0 == phoneType && StringUtils.isChinaPhoneLegal(phone)
                || 1 == phoneType && StringUtils.isHKPhoneLegal(phone))
                && editCode.length() == 4
                && btnAgree.isChecked())) {
            loginTxBtn.setEnabled(true);
            loginTxBtn.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
            loginTxBtn.setBackgroundResource(R.drawable.login_getcode_shape_pre);
        } else {
            loginTxBtn.setEnabled(false);
            loginTxBtn.setTextColor(getResources().getColor(R.color.notecolor2));
            loginTxBtn.setBackgroundResource(R.drawable.btn_shape_gray);
        }
    }

    @Override
    protected void initData() {
        // The receiver is assigned to the inherited receiver field. It shows a no-network toast
        // whenever a connectivity change arrives while the device reports no network.
        receiver = new BaseBroadcast(this) {

            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    if (!SystemUtil.getNetworkStatus(context)) {
                        ToastUtil.showToast(context,
                                WeChatVerificationActivity.this.getResources().getString(R.string.no_network));
                    }
                }
            }
        };
        IntentFilter intent = new IntentFilter();
        intent.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, intent);
    }

    @Override
    protected void initView() {
        tx_title.setText(getString(R.string.login_btn));
        tx_title.setVisibility(View.VISIBLE);
        top_left_back.setVisibility(View.VISIBLE);
        top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
        mTop_lin.setVisibility(View.VISIBLE);
        top_logo.setVisibility(View.GONE);
        tx_mine.setVisibility(View.GONE);
        tx_more.setVisibility(View.GONE);
        mRelativeLayout.setBackgroundResource(com.pelrovik.taxi.R.color.white);
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
        // Both buttons start disabled until the watchers below find valid input.
        btnGetcode.setEnabled(false);
        loginTxBtn.setEnabled(false);
        // 给输入帐号的文本框添加监听器
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = editPhone.getText().toString();
                // Truncates pasted or over-long input. For type 0, "138001380001" (12 characters)
                // is cut to 11. setText fires afterTextChanged again, now with 11 characters, so
                // no further cut happens and the recursion ends. setSelection keeps the cursor at
                // the end.
                int maxLength = 0 == phoneType ? 11 : 8;
                if (content.length() > maxLength) {
                    String newContent = content.substring(0, maxLength);
                    editPhone.setText(newContent);
                    editPhone.setSelection(newContent.length());
                }
                refreshButtons();
            }
        });
        // 给输入验证码的文本框添加监听器
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshButtons();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keep this order: the layout and the three identifiers are in place before super.onCreate
        // runs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_wetchat_verification);
        openId = getIntent().getStringExtra("openid");
        wxName = getIntent().getStringExtra("wxname");
        unionId = getIntent().getStringExtra("unionid");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so onTick and onFinish stop updating the button after the
        // activity is destroyed.
        verifyDialog = null;
        try {
            if (null != countDownTimer) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected void onPause() {

        // Paired with onPageStart in onResume, so analytics records the time the page is visible.
        MobclickAgent.onPageEnd("WeChatVerificationActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("WeChatVerificationActivity");
        super.onResume();
    }

    @OnClick({R.id.layout_phone_type, R.id.top_left_layout, R.id.btn_agree, R.id.btn_getcode, 2131297653, R.id.login_tx_btn, R.id.tv_verification_code_not_received})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.top_left_layout:
                onBackPressed();
                break;
            case R.id.layout_phone_type:
                showPhoneTypeDialog();
                break;
            // Toggling the agree box only re-evaluates the login button.
            case R.id.btn_agree:
                refreshButtons();
                break;
            case R.id.btn_getcode:
                phone = editPhone.getText().toString();
                // isRulePhone validates against the current phoneType and reports err_phone
                // itself. When it fails, no request is sent.
                if (!StringUtils.isRulePhone(mContext, phoneType, phone, R.string.err_phone))
                    return;
                new GetCodeTask(this, phone).start();
                // The not-received link appears right after the request starts, before its result
                // is known. It appears only for mainland numbers on the bbx version type.
                if (0 == phoneType && VersionUtils.VersionType.bbx == VersionUtils.getVersionType(mContext)) {
                    tvVerificationCodeNotReceived.setVisibility(View.VISIBLE);
                    notReceivedShown = true;
                }
                break;
            case R.id.login_tx_btn:
                // 登录
                phone = editPhone.getText().toString();
                verifyCode = editCode.getText().toString();
                if (!StringUtils.isRulePhone(mContext, phoneType, phone, R.string.err_phone))
                    return;
                // The code must be exactly four digits, matching the 4-character check in
                // refreshButtons.
                if (!StringUtil.isRule(mContext, "\\d{4}", verifyCode, R.string.err_verify))
                    return;
                WeChatVerifitionBean model = new WeChatVerifitionBean(this);
                model.openid = openId;
                model.phone = phone;
                model.vcode = verifyCode;
                model.unionid = unionId;
                model.wxname = wxName;
                //imei
                model.imei = SharedPreUtil.getStringValue(this, "imei", "00:00:00:00:00:00");
                addDisposable(RetrofitClient.getInstance().getApiService().wechatVerification(model)
                        .compose(RxSchedulersHelper.io_main())
                        .subscribeWith(new BaseObserver<Login>(this, true) {
                            @Override
                            protected void onError(int code, String msg) {

                            }

                            @Override
                            public void onNext(Login loginInfo) {
                                // A null response leaves the screen unchanged.
                                if (null == loginInfo) {
                                    return;
                                }
                                // Status 0 opens the identity form. Status 1 logs in directly.
                                // Statuses 2 and 3 log in only when both carno and name are
                                // present, and otherwise open the identity form. Any other status
                                // speaks and toasts the server message, if there is one.
                                switch (loginInfo.status) {
                                    case 0:
                                        toWeChatVerifition(loginInfo.uid, loginInfo.access_token);
                                        break;
                                    case 1:
                                        setLoginSuccess(loginInfo);
                                        break;
                                    case 2:
                                    case 3:
                                        if (!TextUtils.isEmpty(loginInfo.carno) && !TextUtils.isEmpty(loginInfo.name)) {
                                            setLoginSuccess(loginInfo);
                                        } else {
                                            // 微信身份认证
                                            toWeChatVerifition(loginInfo.uid, loginInfo.access_token);
                                        }
                                        break;
                                    default:
                                        if (!TextUtils.isEmpty(loginInfo.message)) {
                                            BaiduTTSUtil.play(mContext, loginInfo.message);
                                            ToastUtil.showToast(mContext, loginInfo.message);
                                        }
                                }
                            }
                        }));
                break;
            case R.id.tv_verification_code_not_received:
                // Uses the stored phone from the last edit. The click is silently ignored while
                // the link is hidden or a resend is still blocked.
                if (tvVerificationCodeNotReceived.getVisibility() == View.VISIBLE) {
                    if (canResend) {
                        if (!StringUtils.isRulePhone(mContext, phoneType, phone, R.string.err_phone)) {
                            return;
                        }
                        showVerificationCodeDailog();
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void selected(PhoneTypeBean phoneTypeBean) {
        // Dismissing first keeps the dialog from staying on screen after a choice is made.
        if (phoneTypeDialog.isShowing() && !isFinishing()) {
            phoneTypeDialog.dismiss();
        }
        // Changing the type clears the number, because a number valid under one rule rarely fits
        // the other. The watcher fires with the old type but empty text, and the refreshButtons
        // call below then uses the new type.
        if (phoneType != phoneTypeBean.getType()) {
            editPhone.setText("");
        }
        phoneType = phoneTypeBean.getType();
        tvPhoneType.setText(StringUtils.parseEmpty(phoneTypeBean.getContent()));
        // The link is hidden unless it was revealed before and the type is mainland again. In that
        // case it is shown only for the bbx version type.
        if (!notReceivedShown || 0 != phoneType) {
            tvVerificationCodeNotReceived.setVisibility(View.INVISIBLE);
        } else if (VersionUtils.VersionType.bbx == VersionUtils.getVersionType(mContext)) {
            tvVerificationCodeNotReceived.setVisibility(View.VISIBLE);
        }
        refreshButtons();
    }

    /**
     * An inner, non-static task, so its callbacks can call startCountDown and stopCountDown on
     * this activity. The phone is captured at construction, so later edits do not change the
     * request.
     */
    public class GetCodeTask extends BaseBBXTask {

        public String phone;

        public GetCodeTask(Context context, String phone) {
            super(context);
            this.phone = phone;
        }

        @Override
        protected Object doInBackground(Object... params) {
            // code_type "1" marks this as the normal login code. The CodeNet returned here
            // performs the request, and the outcome arrives in onFailed or onSuccess.
            CodeBuild model = new CodeBuild(context);
            model.phone = phone;
            model.app_version = "2.0";
            model.code_type = "1";
            String json = new JsonBuild().setModel(model).getJson();
            return new CodeNet(context, json);
        }

        @Override
        public void onFailed(int errCode, String errMsg, Object errData) {
            // Speaks and toasts the server message, falling back to get_verify_fail. stopCountDown
            // then restores the button even if no timer is running.
            if (!TextUtils.isEmpty(errMsg)) {
                BaiduTTSUtil.play(context, errMsg);
                ToastUtil.showToast(context, errMsg);
            } else {
                BaiduTTSUtil.play(context, R.string.get_verify_fail);
                ToastUtil.showToast(context, R.string.get_verify_fail);
            }
            stopCountDown();
        }

        @Override
        public void onSuccess(Object data) {
            // Only a successful send starts the 60-second lock.
            BaiduTTSUtil.play(context, R.string.get_verify);
            ToastUtil.showToast(context, R.string.get_verify);
            startCountDown();
        }
    }

    private void showPhoneTypeDialog() {
        // The dialog is built once and reused. Its callback is this activity, so a pick lands in
        // selected().
        if (phoneTypeDialog == null) {
            phoneTypeDialog = new PhoneTypeDialog(this);
            phoneTypeDialog.setmPhoneTypeClickCallBack(this);
        }
        if (!phoneTypeDialog.isShowing() && !isFinishing()) {
            phoneTypeDialog.show();
        }
    }

    /********************************************************************
     * 验证码发送成功后的计时
     ********************************************************************/
    private class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer() {
            // Runs for 60000 ms with a tick every 1000 ms. The button is disabled already at
            // construction, before start is called.
            super(60000, 1000);
            btnGetcode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Unlocks the phone field and recomputes the get-code button with the same rule as
            // refreshButtons, using the stored phone.
            btnGetcode.setText(R.string.get_verify);
            editPhone.setEnabled(true);
            editPhone.setFocusable(true);
            editPhone.setFocusableInTouchMode(true);
            if ((0 == phoneType && StringUtils.isChinaPhoneLegal(phone)
                    || 1 == phoneType && StringUtils.isHKPhoneLegal(phone))) {
                btnGetcode.setEnabled(true);
                btnGetcode.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
                btnGetcode.setBackgroundResource(R.drawable.login_getcode_shape_pre);
            } else {
                btnGetcode.setEnabled(false);
                btnGetcode.setTextColor(getResources().getColor(R.color.notecolor2));
                btnGetcode.setBackgroundResource(R.drawable.btn_shape_gray);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnGetcode.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
            btnGetcode.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_getcode_shape_nor));
            // Integer division truncates, so 59400 ms remaining shows "59" followed by the seconds
            // suffix.
            int iMillisUntil = (int) (millisUntilFinished / 1000);
            btnGetcode.setText(iMillisUntil + getString(com.pelrovik.taxi.R.string.pickerview_seconds));
        }
    }

    private void startCountDown() {
        // Cancelling an earlier timer first prevents two timers from writing to the button.
        if (null != countDownTimer) { // 如果该计时器已经在运行，就先停止它
            stopCountDown();
        }
        countDownTimer = new VerifyCodeTimer();
        countDownTimer.start();
        // Locking the field keeps the number from changing while a code is pending for it. This
        // also makes refreshButtons skip the get-code button during the countdown.
        editPhone.setFocusable(false);
        editPhone.setEnabled(false);
        editPhone.setFocusableInTouchMode(false);
    }

    private void stopCountDown() {
        try {
            if (null != countDownTimer) { // 如果该计时器在运行，就停止它
                countDownTimer.cancel();
                // 重置计时器变量
                countDownTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            btnGetcode.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
            btnGetcode.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_getcode_shape_pre));
            btnGetcode.setText(R.string.get_verify);
            btnGetcode.setEnabled(true);
            editPhone.setEnabled(true);
            editPhone.setFocusable(true);
            editPhone.setFocusableInTouchMode(true);
        }
    }

    public void setLoginSuccess(Login loginInfo) {
        if (loginInfo != null) {
            // Proceeds only with a non-empty uid and access_token, and otherwise does nothing. The
            // stored phone is passed along with the driver info.
            if (!TextUtils.isEmpty(loginInfo.uid) && !TextUtils.isEmpty(loginInfo.access_token)) {
                LoginUtil.loginSuccessToMain(mContext, loginInfo.uid, loginInfo.access_token, phone,
                        loginInfo.driver_info);
            }
        }

    }

    /**********************************************************************
     * @用途: 获取验证码对话框
     **********************************************************************/
    protected void showVerificationCodeDailog() {
        // The dialog and its listener are built once and reused on later clicks.
        if (verifyDialog == null) {
            // 初始化获取验证码对话框
            verifyDialog = new MyAlertDailog(this);
            verifyDialog.setTitle(getResources().getString(R.string.dialog_verification_code_title));
            verifyDialog.setContent1(getResources().getString(R.string.dialog_verification_code_content));
            verifyDialog.setLeftButtonText(getResources().getString(R.string.cancel));
            verifyDialog.setRightButtonText(getResources().getString(R.string.dialog_verification_code_confirm));
            verifyDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                @Override
                public void onClickRight() {
                    // Checks connectivity before sending, so an offline tap only toasts and leaves
                    // canResend unchanged.
                    boolean isConnected = SystemUtil.getNetworkStatus(mContext);
                    if (!isConnected) {
                        ToastUtil.showToast(mContext, R.string.mydailog_content_nonet);
                        return;
                    }
                    CommCodeBuild model = new CommCodeBuild(mContext);
                    // The phone is read from the field at tap time, not from the validated stored
                    // value.
                    model.phone = editPhone.getText().toString();
                    model.type = Config.getInstance().APP_ACCOUNT_DRIVER;
                    model.app_version = "2.0";
                    // code_type "6" requests the not-received code through the encrypted client,
                    // unlike the "1" used by GetCodeTask.
                    model.code_type = "6";
                    // Cleared before sending, so repeated taps during the request are ignored by
                    // the click handler.
                    canResend = false;
                    addDisposable(RetrofitEncryptClient.getInstance().getApiService().userVCode(model)
                            .compose(RxSchedulersHelper.io_main())
                            .subscribeWith(new BaseObserver<CommCode>(WeChatVerificationActivity.this, true) {
                                @Override
                                public void onNext(CommCode commCode) {
                                    // Status 0 greys the link text and schedules its reset after
                                    // 1000 * 60 * 2 = 120000 ms. Any other status, or a null
                                    // response, unblocks at once and reports the message or
                                    // get_verify_fail.
                                    if (commCode != null && (commCode.status == 0)) {
                                        BaiduTTSUtil.play(mContext, R.string.activity_verification_code_prompt);
                                        ToastUtil.showToast(mContext, getResources().getString(R.string.activity_verification_code_prompt));
                                        tvVerificationCodeNotReceived.setTextColor(getResources().getColor(R.color.notecolor5));
                                        // 两分钟后才能再次发送
                                        if (handler == null) {
                                            handler = new Handler();
                                        }
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                canResend = true;
                                                tvVerificationCodeNotReceived.setTextColor(getResources().getColor(R.color.tv_verification_code_not_received));
                                            }
                                        }, 1000 * 60 * 2);
                                    } else {
                                        canResend = true;
                                        if (commCode != null && !TextUtils.isEmpty(commCode.message)) {
                                            BaiduTTSUtil.play(mContext, commCode.message);
                                            ToastUtil.showToast(mContext, commCode.message);
                                        } else {
                                            BaiduTTSUtil.play(mContext, R.string.get_verify_fail);
                                            ToastUtil.showToast(mContext, R.string.get_verify_fail);
                                        }
                                    }
                                }

                                @Override
                                protected void onError(int code, String msg) {
                                    // An error also unblocks the link immediately, so the user can
                                    // try again.
                                    canResend = true;
                                }
                            }));
                }
            });
        }
        // Shown only when the dialog is not already visible and the activity is not finishing.
        if (verifyDialog != null && !verifyDialog.isShowing() && !isFinishing())
            verifyDialog.show();
    }

    /**
     * @param uid
     * @param access_token
     * @用途: 微信填写身份证信息界面
     **/
    public void toWeChatVerifition(String uid, String access_token) {
        // Forwards the three identifiers, the stored phone and the server's uid and access_token
        // to the identity form. This activity stays on the back stack.
        Intent intent = new Intent();
        intent.setClass(WeChatVerificationActivity.this, WeChatSetMsgActivity.class);
        intent.putExtra("openid", openId);
        intent.putExtra("wxname", wxName);
        intent.putExtra("unionid", unionId);
        intent.putExtra("phone", phone);
        intent.putExtra("uid", uid);
        intent.putExtra("access_token", access_token);
        WeChatVerificationActivity.this.startActivity(intent);
    }
}
