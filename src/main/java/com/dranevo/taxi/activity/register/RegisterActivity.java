/*
 * Drives the driver sign-up screen: the user enters a phone number, requests an SMS code, types
 * the code and a six-digit password, and the server checks the code before AuthenticationActivity
 * opens with phone and password. Text watchers and the agreement checkbox recompute, on each
 * change, whether the get-code and register buttons are enabled, and phoneType decides which phone
 * rule applies. A successful code request starts a 60-second CodeCountDownTimer, and
 * isCountingDown stops the phone watcher from re-enabling the button until the timer ends or the
 * request fails. The not-received link sends a second code request from a confirm dialog, and
 * canRequestVerificationCode with a Handler blocks it for two minutes after a success.
 */
package com.dranevo.taxi.activity.register;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.port.CodeSucc;
import com.dranevo.api.sdk.model.driver.port.CommCodeBuild;
import com.dranevo.api.sdk.model.driver.returns.CommCode;
import com.dranevo.api.sdk.model.share.BaseModelRespBean;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.sdk.net.driver.port.RegisterCodeNet;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.WebActivity;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.VersionUtils;
import com.dranevo.taxi.constant.Constants;
import com.dranevo.taxi.fastbus.adapter.PhoneTypeAdapter;
import com.dranevo.taxi.fastbus.entity.PhoneTypeBean;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.view.dialog.PhoneTypeDialog;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.model.CodeBuild;
import com.dranevo.taxi.model.request.CheckCodeBean;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.StringUtil;
import com.dranevo.taxi.view.dialog.DialogSingleBtn;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.umeng.analytics.MobclickAgent;

/**
 * 注册
 *
 */
public class RegisterActivity extends BaseActivity implements PhoneTypeAdapter.PhoneTypeClickCallBack {
    /**
     * 中文的正则表达式
     */
    String chineseCharRegex = "[\\u4e00-\\u9fa5]+";
    /**
     * 手机号
     */
    private String phone;
    /**
     * 密码
     */
    private String password;
    /**
     * 获取验证码倒计时工具
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * 获取验证码按钮
     */
    @BindView(R.id.btn_getcode)
    TextView btnGetcode;
    /**
     * 注册按钮
     */
    @BindView(R.id.btn_register)
    TextView btnRegister;
    /**
     * 输入密码
     */
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    /**
     * 输入验证码
     */
    @BindView(R.id.edit_code)
    EditText editCode;
    /**
     * 手机号
     */
    @BindView(R.id.edit_phone)
    EditText editPhone;
    /**
     * 没有收到验证码?
     */
    @BindView(R.id.tv_verification_code_not_received)
    TextView tvVerificationCodeNotReceived;
    /**
     * 选择手机号国际区
     */
    @BindView(R.id.tv_phone_type)
    TextView tvPhoneType;
    /**
     * Built on first use by showPhoneTypeDialog and kept for reuse; selected() dismisses it.
     */
    private PhoneTypeDialog phoneTypeDialog;
    /**
     * Region of the phone number, 0 by default. 0 selects the isChinaPhoneLegal rule and an
     * 11-digit limit, 1 selects isHKPhoneLegal, and any non-zero value gets an 8-digit limit. Only
     * selected() changes it.
     */
    private int phoneType;
    /**
     * 获取验证码提示框
     */
    private MyAlertDailog verificationCodeDialog;
    /**
     * 验证码布局
     */
    @BindView(R.id.linear_code)
    LinearLayout linearCode;
    /**
     * Created lazily on the first successful resend, used to re-allow resends after two minutes,
     * and cleared in onDestroy.
     */
    Handler handler;
    /**
     * 请求验证码标识，避免重复请求
     */
    boolean canRequestVerificationCode = true;
    /**
     * 同意用户协议
     */
    @BindView(R.id.btn_agree)
    CheckBox btnAgree;
    /**
     * 是否发送验证码
     */
    boolean codeSent = false;
    /**
     * 是否处于验证码倒计时中
     */
    boolean isCountingDown = false;

    @Override
    protected void initData() {
        // Registers a receiver for connectivity changes, so a toast appears whenever the network
        // drops while the screen is open.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);

                String action = intent.getAction();
                // The literal equals the value of ConnectivityManager.CONNECTIVITY_ACTION, which
                // is the action the filter below subscribes to.
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                    // Only loss of connectivity is reported; reconnecting shows nothing.
                    if (!SystemUtil.getNetworkStatus(context)) {
                        ToastUtil.showToast(context, RegisterActivity.this.getResources().getString(R.string.no_network));
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);

    }

    /**
     * Sets up the shared title bar: title and back arrow shown, logo and side actions hidden,
     * white background.
     */
    @Override
    protected void initView() {
        String txt_register = getString(R.string.register);
        tx_title.setText(txt_register);
        tx_title.setVisibility(View.VISIBLE);
        top_left_back.setVisibility(View.VISIBLE);
        top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
        mTop_lin.setVisibility(View.VISIBLE);
        top_logo.setVisibility(View.GONE);
        tx_mine.setVisibility(View.GONE);
        tx_more.setVisibility(View.GONE);
        mRelativeLayout.setBackgroundResource(com.pelrovik.taxi.R.color.white);
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));

        // Both buttons start disabled; only the watchers and the checkbox listener enable them
        // once input is valid.
        btnGetcode.setEnabled(false);
        btnRegister.setEnabled(false);

        // One plain-mode watcher serves the code and password boxes and only refreshes the
        // register button. The phone box gets its own watcher in phone mode, which also trims the
        // length and refreshes the get-code button.
        PhoneInputWatcher contentwatcher = new PhoneInputWatcher();
        editCode.addTextChangedListener(contentwatcher);
        editPwd.addTextChangedListener(contentwatcher);
        editPhone.addTextChangedListener(new PhoneInputWatcher(true));

        /* 同意用户协议 */
        btnAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Ticking the agreement re-runs the same check as typing. setCanEnabled does not
                // read the checkbox itself, so the tick is checked again when register is clicked.
                setCanEnabled();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register_u);
        super.onCreate(savedInstanceState);
    }

    @Override
    @OnClick({R.id.top_left_layout, R.id.btn_register, R.id.btn_getcode,
            R.id.btn_bbx_agreement, R.id.layout_phone_type, R.id.tv_verification_code_not_received,
            R.id.btn_bbx_agreement_private})
    public void onClick(View v) {
        // One handler is bound to seven views; each case either opens a page or runs one step of
        // the sign-up flow.
        switch (v.getId()) {
            case R.id.top_left_layout:
                onBackPressed();
                break;
            case R.id.btn_bbx_agreement_private:
                // Both agreement links open WebActivity with a url extra; the service link appends
                // a fixed id constant to its base URL.
                Bundle bundle = new Bundle();
                bundle.putString("url", Config.getInstance().BBX_DRIVER_PRIVATE_AGREEMENT_URL);
                startActivity(WebActivity.class, bundle);
                break;
            case R.id.btn_bbx_agreement:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", Config.getInstance().BBX_DRIVER_SERVICE_AGREEMENT_URL + Constants.WEBVIEW_SERIVICE_ID);
                startActivity(WebActivity.class, bundle1);
                break;
            case R.id.tv_verification_code_not_received:
                /* 没有收到验证码? */
                if (tvVerificationCodeNotReceived.getVisibility() == View.VISIBLE && canRequestVerificationCode) {
                    // Acts only while the link is visible and no resend is pending. The phone
                    // check is a fixed pattern, 1 followed by ten digits, whatever phoneType is:
                    // 13800138000 passes and 1380013800 fails. On failure the method returns
                    // without opening the dialog.
                    String phone = editPhone.getText().toString();
                    if (StringUtil.isRule(mContext, "1\\d{10}", phone,
                            R.string.err_phone)) {
                        showVerificationCodeDailog();
                    } else {
                        return;
                    }
                }
                break;
            case R.id.layout_phone_type:
                showPhoneTypeDialog();
                break;
            case R.id.btn_getcode:
                // Stores the number in the shared phone field, validates it against the selected
                // region, and starts the code task only when a network is present.
                phone = editPhone.getText().toString();
                if (!StringUtils.isRulePhone(mContext, phoneType, phone, R.string.err_phone)) {
                    return;
                }

                if (SystemUtil.getNetworkStatus(mContext)) {
                    new GetCodeTask(this, phone).start();
                    // The not-received link is offered only for the bbx version type and region 0.
                    // codeSent records this so selected() can show the link again after switching
                    // back to region 0.
                    if (VersionUtils.getVersionType(mContext) == VersionUtils.VersionType.bbx && phoneType == 0) {
                        tvVerificationCodeNotReceived.setVisibility(View.VISIBLE);
                        codeSent = true;
                    }
                } else {
                    showNoNetwork();
                }
                break;
            case R.id.btn_register:
                // The agreement is checked first, so an unticked box shows the reminder dialog
                // even when every field is valid.
                if (!btnAgree.isChecked()) {
                    DialogSingleBtn dialogSingleBtn = new DialogSingleBtn(this, getString(R.string.dialog_warm_reminder_title),
                            getString(R.string.string_agreement_next), getString(R.string.ok));
                    dialogSingleBtn.show();
                    return;
                }

                phone = editPhone.getText().toString();
                password = editPwd.getText().toString();
                String vcode = editCode.getText().toString();
                if (!StringUtils.isRulePhone(mContext, phoneType, phone, R.string.err_phone)) {
                    return;
                }
                // The password must be exactly six digits: 123456 passes, 12345a fails. The
                // verification code gets no check here beyond the four-character length
                // setCanEnabled requires to enable the button.
                if (!StringUtil.isRule(mContext, "^\\d{6}$", password,
                        R.string.err_mima)) {
                    return;
                }

                // Only phone and code are sent for checking; the password is passed on to
                // AuthenticationActivity in the intent extras.
                CheckCodeBean checkCodeBean = new CheckCodeBean(this);
                checkCodeBean.setPhone(phone);
                checkCodeBean.setCode(vcode);

                addDisposable(RetrofitEncryptClient.getInstance().getApiService().userCheckCode(checkCodeBean)
                        .compose(RxSchedulersHelper.io_main())
                        .subscribeWith(new BaseObserver<BaseModelRespBean>(this, true, true) {
                            @Override
                            protected void onError(int code, String message) {
                            }

                            @Override
                            public void onNext(BaseModelRespBean bean) {
                                // Status 0 means the code was accepted: the next step opens with
                                // phone and password and this screen finishes. The phone and
                                // password fields are read when the response arrives, not when the
                                // button was clicked.
                                if (bean != null && bean.getStatus() == 0) {
                                    Intent intent1 = new Intent(RegisterActivity.this, AuthenticationActivity.class);
                                    intent1.putExtra("phone", phone);
                                    intent1.putExtra("password", password);
                                    startActivity(intent1);
                                    finish();

                                } else {
                                    // Any other status, or a null body, is spoken and toasted. The
                                    // server message is used first, and register_fail when it is
                                    // empty.
                                    if (bean != null && !TextUtils.isEmpty(bean.getMessage())) {
                                        BaiduTTSUtil.play(mContext, bean.getMessage());
                                        ToastUtil.showToast(mContext, bean.getMessage());
                                    } else {
                                        BaiduTTSUtil.play(mContext, R.string.register_fail);
                                        ToastUtil.showToast(mContext, R.string.register_fail);
                                    }
                                }

                            }
                        }));
                break;
            default:
                break;
        }
    }

    /**
     * 显示手机号国际区选择弹框
     */
    private void showPhoneTypeDialog() {
        // Creates the dialog once and registers this activity as its callback, so a chosen region
        // arrives in selected().
        if (phoneTypeDialog == null) {
            phoneTypeDialog = new PhoneTypeDialog(this);
            phoneTypeDialog.setmPhoneTypeClickCallBack(this);
        }
        // Not shown again while already visible, or while the activity is finishing.
        if (!phoneTypeDialog.isShowing() && !isFinishing()) {
            phoneTypeDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        verificationCodeDialog = null;
        // Cancelling the timer stops onTick and onFinish from updating the buttons after the
        // screen is gone.
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removes the pending two-minute runnable, which would otherwise reset the resend flag and
        // recolor the link after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }

    /**
     * 获取验证码任务
     */
    public class GetCodeTask extends BaseBBXTask {

        /**
         * Number captured when the task is created, so later edits to the phone box do not change
         * this request.
         */
        public String phone;

        public GetCodeTask(Context context, String phone) {
            super(context);
            this.phone = phone;
        }

        /**
         * Builds the request body from CodeBuild with the captured phone and code_type "4",
         * serialises it through JsonBuild, and returns a RegisterCodeNet for it.
         */
        @Override
        protected Object doInBackground(Object... params) {
            CodeBuild codeBuild = new CodeBuild(context);
            codeBuild.phone = phone;
            codeBuild.code_type = "4";
            String json = new JsonBuild().setModel(codeBuild).getJson();
            return new RegisterCodeNet(context, json);
        }

        @Override
        public void onFailed(int action, String err, Object errData) {
            // Uses the error text when there is any and get_verify_fail when it is empty. Either
            // way the get-code button is reset so the user can try again.
            if (!TextUtils.isEmpty(err)) {
                BaiduTTSUtil.play(context, err);
                ToastUtil.showToast(context, err);
            } else {
                BaiduTTSUtil.play(context, R.string.get_verify_fail);
                ToastUtil.showToast(context, R.string.get_verify_fail);
            }
            resetGetCodeButton();
        }

        @Override
        public void onSuccess(Object object) {
            // Only a CodeSucc result is handled. Status 0 announces the sent code and starts the
            // countdown. Status 1 announces that the number is already registered and closes the
            // screen. Any other status or type does nothing, so the get-code button stays as it
            // was.
            if (object != null) {
                if (object instanceof CodeSucc) {
                    CodeSucc succ = (CodeSucc) object;
                    /* 0:验证码发送成功 1:手机号已经注册*/
                    if (succ.status == 0) {
                        BaiduTTSUtil.play(context, R.string.get_verify);
                        ToastUtil.showToast(context, R.string.get_verify);
                        startCountDown();
                    } else if (succ.status == 1) {
                        BaiduTTSUtil.play(context, R.string.register_err);
                        ToastUtil.showToast(context, R.string.register_err);
                        finish();
                    }

                }
            }
        }
    }

    @Override
    protected void onPause() {
        // Page tracking starts in onResume and ends here under the same name, so the two calls
        // must stay paired.
        MobclickAgent.onPageEnd("RegisterActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("RegisterActivity");
        super.onResume();
    }

    @Override
    public void selected(PhoneTypeBean phoneTypeBean) {
        // Dismissed only when showing and the activity is still alive.
        if (phoneTypeDialog.isShowing() && !isFinishing()) {
            phoneTypeDialog.dismiss();
        }

        // Switching region clears the number, since the length limit and the validation rule
        // change. The clear fires the phone watcher, which disables get-code unless a countdown is
        // running. Reselecting the same region keeps the number.
        if (phoneType != phoneTypeBean.getType()) {
            editPhone.setText("");
        }
        phoneType = phoneTypeBean.getType();
        tvPhoneType.setText(StringUtils.parseEmpty(phoneTypeBean.getContent()));
        // The not-received link reappears only for region 0, only after a code was sent, and only
        // for the bbx version. Any other region hides it.
        if (codeSent && phoneType == 0) {
            if (VersionUtils.getVersionType(mContext) == VersionUtils.VersionType.bbx) {
                tvVerificationCodeNotReceived.setVisibility(View.VISIBLE);
            }
        } else {
            tvVerificationCodeNotReceived.setVisibility(View.INVISIBLE);
        }
        setCanEnabled();
    }

    /**
     * 验证码里面的计时器，60秒倒计时，每秒回调一次
     */
    private class CodeCountDownTimer extends CountDownTimer {

        /**
         * 60 000 ms in total with 1 000 ms steps. The constructor disables the get-code button, so
         * it stays off for the whole countdown.
         */
        public CodeCountDownTimer() {
            super(60000, 1000);
            btnGetcode.setEnabled(false);
        }

        /**
         * 每次countDownInterval调用一次
         */
        @Override
        public void onTick(long time) {
            // Reapplies white text and the normal shape on every tick.
            btnGetcode.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
            btnGetcode.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_getcode_shape_nor));
            // Seconds are truncated: 45 700 ms remaining shows 45秒.
            int seconds = (int) (time / 1000);
            btnGetcode.setText(seconds + "秒");
        }

        /**
         * 到达时间结束
         */
        @Override
        public void onFinish() {
            // The flag is cleared before the recheck, so the button turns back on only if the
            // current number is valid.
            isCountingDown = false;
            btnGetcode.setText(R.string.get_verify);
            setIsEnabledCode(editPhone.getText().toString());
        }


    }

    /**
     * Shared text watcher; phoneMode decides whether it also trims and validates the phone box.
     */
    class PhoneInputWatcher implements TextWatcher {
        public boolean phoneMode = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Phone mode reads editPhone rather than s, because it is attached with phoneMode true
            // only to editPhone.
            if (phoneMode) {
                String pNum = editPhone.getText().toString();
                int limit;
                // In region 0, pasting 138001380001 (12 digits) is cut to 13800138000 with the
                // caret at the end. setText re-enters this method, but the second pass is already
                // within the limit, so it does not loop.
                if (phoneType == 0) {
                    limit = 11;
                } else {
                    limit = 8;
                }
                if (pNum.length() > limit) {
                    pNum = pNum.substring(0, limit);
                    editPhone.setText(pNum);
                    editPhone.setSelection(pNum.length());
                }

                // During a countdown the get-code button is left alone, so typing a valid number
                // cannot re-enable it early.
                if (!isCountingDown) {
                    setIsEnabledCode(pNum);
                }
            }

            // Runs for every watched box, so any edit refreshes the register button.
            setCanEnabled();
        }

        /**
         * true turns on phone mode; the no-argument constructor keeps it false.
         */
        public PhoneInputWatcher(boolean b) {
            this.phoneMode = b;
        }

        public PhoneInputWatcher() {
        }
    }

    /**
     * 设置注册按钮是否可用
     */
    public void setCanEnabled() {
        // Also overwrites the shared phone field. Register turns on only when the number matches
        // the selected region's rule, the code box holds exactly 4 characters and the password box
        // exactly 6. Regions other than 0 and 1 never qualify. With region 0, a valid number, code
        // 1234 and password 12345, the button stays off until a sixth password character.
        phone = editPhone.getText().toString();
        if (((phoneType == 0 && StringUtils.isChinaPhoneLegal(phone)) || (1 == phoneType && StringUtils.isHKPhoneLegal(phone))) && editCode.length() == 4 && editPwd.length() == 6) {
            setEnabledTrue();
        } else {
            setEnabledFalse();
        }
    }

    /**
     * Off look: grey shape and notecolor2 text, the same pair setIsEnabledCode uses for its off
     * state.
     */
    public void setEnabledFalse() {
        btnRegister.setEnabled(false);
        btnRegister.setTextColor(getResources().getColor(R.color.notecolor2));
        btnRegister.setBackgroundResource(R.drawable.btn_shape_gray);
    }

    /**
     * On look, matching the get-code button's enabled state.
     */
    public void setEnabledTrue() {
        btnRegister.setEnabled(true);
        btnRegister.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
        btnRegister.setBackgroundResource(R.drawable.login_getcode_shape_pre);
    }

    /**
     * 设置获取验证码是否可用
     */
    public void setIsEnabledCode(String phoneNum) {
        // Same region rule as setCanEnabled. && binds tighter than ||, so each region is paired
        // with its own check.
        if (phoneType == 0 && StringUtils.isChinaPhoneLegal(phoneNum) || phoneType == 1 && StringUtils.isHKPhoneLegal(phoneNum)) {
            btnGetcode.setEnabled(true);
            btnGetcode.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
            btnGetcode.setBackgroundResource(R.drawable.login_getcode_shape_pre);
        } else {
            btnGetcode.setEnabled(false);
            btnGetcode.setTextColor(getResources().getColor(R.color.notecolor2));
            btnGetcode.setBackgroundResource(R.drawable.btn_shape_gray);
        }
    }

    /**
     * 使获取验证码按钮倒计时
     */
    private void startCountDown() {
        // The flag is set first so the phone watcher stops touching the button. Any running timer
        // is cancelled before a new one replaces it, so two timers never write the label at once.
        isCountingDown = true;

        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        countDownTimer = new CodeCountDownTimer();
        countDownTimer.start();
    }

    /**
     * 重置获取验证码按钮信息
     */
    private void resetGetCodeButton() {
        // Called after a failed request. It stops any countdown, then in finally restores the
        // label and works out enablement from the current number again, even if cancel threw.
        isCountingDown = false;
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            btnGetcode.setText(R.string.get_verify);
            setIsEnabledCode(editPhone.getText().toString());
        }
    }

    /**
     * 显示没网的提示
     */
    private void showNoNetwork() {
        ToastUtil.showToast(mContext, R.string.mydailog_content_nonet);
    }

    /**
     * 显示获取验证码弹框
     */
    protected void showVerificationCodeDailog() {
        // Built once and reused, so the confirm listener is attached only when the dialog is first
        // created.
        if (verificationCodeDialog == null) {
            verificationCodeDialog = new MyAlertDailog(this);
            verificationCodeDialog.setTitle(getResources().getString(R.string.dialog_verification_code_title));
            verificationCodeDialog.setContent1(getResources().getString(R.string.dialog_verification_code_content));
            verificationCodeDialog.setLeftButtonText(getResources().getString(R.string.cancel));
            verificationCodeDialog.setRightButtonText(getResources().getString(R.string.dialog_verification_code_confirm));
            verificationCodeDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                @Override
                public void onClickRight() {
                    if (SystemUtil.getNetworkStatus(mContext)) {
                        // The request uses the driver account type, code_type "4" and a fixed
                        // app_version. The phone is read when confirm is pressed, not when the
                        // dialog opened.
                        CommCodeBuild commCodeBuild = new CommCodeBuild(RegisterActivity.this);
                        commCodeBuild.phone = editPhone.getText().toString();
                        commCodeBuild.type = Config.getInstance().APP_ACCOUNT_DRIVER;
                        commCodeBuild.code_type = "4";
                        commCodeBuild.app_version = "2.0";

                        // Set before sending, so further taps on the link are ignored until the
                        // request ends.
                        canRequestVerificationCode = false;

                        addDisposable(RetrofitEncryptClient.getInstance().getApiService().userVCode(commCodeBuild)
                                .compose(RxSchedulersHelper.io_main())
                                .subscribeWith(new BaseObserver<CommCode>(RegisterActivity.this, true) {
                                    @Override
                                    protected void onError(int code, String message) {
                                        // A failed request allows resends again at once.
                                        canRequestVerificationCode = true;
                                    }

                                    @Override
                                    public void onNext(CommCode commCode) {
                                        // On success the link turns notecolor5. Resends are
                                        // allowed again after 2 * 60 * 1000 = 120 000 ms, when the
                                        // original color returns.
                                        if (commCode != null && commCode.status == 0) {
                                            ToastUtil.showToast(RegisterActivity.this, getResources().getString(R.string.activity_verification_code_prompt));
                                            BaiduTTSUtil.play(RegisterActivity.this, R.string.activity_verification_code_prompt);
                                            tvVerificationCodeNotReceived.setTextColor(getResources().getColor(R.color.notecolor5));
                                            if (handler == null) {
                                                handler = new Handler();
                                            }
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    canRequestVerificationCode = true;
                                                    tvVerificationCodeNotReceived.setTextColor(getResources().getColor(R.color.tv_verification_code_not_received));
                                                }
                                            }, 2 * 60 * 1000);
                                        } else {
                                            // Any non-success allows resends again at once. Status
                                            // 1 means the number is already registered and closes
                                            // the screen; otherwise the server message is used,
                                            // with get_verify_fail when it is empty.
                                            canRequestVerificationCode = true;
                                            if (commCode != null && commCode.status == 1) {
                                                BaiduTTSUtil.play(RegisterActivity.this, R.string.register_err);
                                                ToastUtil.showToast(RegisterActivity.this, R.string.register_err);
                                                finish();
                                            } else {
                                                if (commCode != null && !TextUtils.isEmpty(commCode.message)) {
                                                    BaiduTTSUtil.play(RegisterActivity.this, commCode.message);
                                                    ToastUtil.showToast(RegisterActivity.this, commCode.message);
                                                } else {
                                                    BaiduTTSUtil.play(RegisterActivity.this.mContext, R.string.get_verify_fail);
                                                    ToastUtil.showToast(RegisterActivity.this.mContext, R.string.get_verify_fail);
                                                }
                                            }
                                        }

                                    }
                                }));

                    } else {
                        showNoNetwork();
                    }
                }
            });
        }

        // Shown only if not already visible and the activity is not finishing.
        if (verificationCodeDialog != null && !verificationCodeDialog.isShowing() && !isFinishing()) {
            verificationCodeDialog.show();
        }
    }
}
