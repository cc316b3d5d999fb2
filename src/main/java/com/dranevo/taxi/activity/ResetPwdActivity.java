/*
 * Lets a user reset a six-digit password: they enter a phone number, request a verification code,
 * type the code and a new password, then submit. Text watchers keep the code button and the reset
 * button enabled only while the field lengths fit. A 60-second CountDownTimer locks the phone
 * field and relabels the code button while a code is pending. A dialog offers a second code
 * request, which is then blocked for two minutes through codeRequestAllowed and a Handler, and
 * onDestroy tears down the dialog, timer and handler callbacks these flows leave behind.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.Code;
import com.dranevo.api.sdk.model.driver.port.CommCodeBuild;
import com.dranevo.api.sdk.model.driver.returns.CommCode;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.sdk.net.passeger.conn.CodeNet;
import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.VersionUtils;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.net.task.ResetPwdTask;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.EditTextUtil;
import com.dranevo.taxi.util.MD5Util;
import com.dranevo.taxi.util.StringUtil;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.umeng.analytics.MobclickAgent;

public class ResetPwdActivity extends BaseActivity {

    @BindView(R.id.et_usernum)
    EditText et_usernum;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_verification_code_not_received)
    TextView tvVerificationCodeNotReceived;
    @BindView(R.id.mReset)
    TextView mReset;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.cb_visiable)
    CheckBox cbVisiable;
    @BindView(R.id.et_newPwd)
    EditText et_newPwd;
    @BindView(R.id.fl_pwd)
    FrameLayout flPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reset_pwd);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("ResetPwdActivity");
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("ResetPwdActivity");
        super.onPause();
    }

    @OnClick({R.id.top_left_layout, R.id.tv_verification_code_not_received, R.id.tv_code, R.id.mReset, R.id.fl_pwd})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_left_layout:
                finish();
                break;
            case R.id.tv_verification_code_not_received:
                // The not-received link acts only once it has been made visible in
                // requestVerificationCode and while no dialog request is pending or cooling down.
                if (tvVerificationCodeNotReceived.getVisibility() == View.VISIBLE && codeRequestAllowed) {

                    // The regex demands exactly 11 digits starting with 1; a 10-digit number or
                    // one starting with 2 returns here without opening the dialog.
                    if (!StringUtil.isRule(mContext, "1\\d{10}", et_usernum.getText().toString(), R.string.err_phone)) {
                        return;
                    }
                    showVerificationCodeDailog();

                }
                break;
            case R.id.tv_code:
                //获取验证码
                if (tv_code.isEnabled()) {

                    // tv_code is enabled only while the phone field holds 11 characters and no
                    // countdown is running.
                    requestVerificationCode();
                }
                break;
            case R.id.mReset:
                if (mReset.isEnabled()) {
                    // Disabling the button first blocks a second tap from sending a duplicate
                    // reset; every exit path below re-enables it, and the network path does so
                    // only after the task reports back.
                    mReset.setEnabled(false);
                    String usernum = et_usernum.getText().toString();
                    String code = et_code.getText().toString();
                    String newPwd = et_newPwd.getText().toString();

                    if (TextUtils.isEmpty(usernum)) {
                        mReset.setEnabled(true);
                        ToastUtil.showToast(mContext, getString(R.string.please_input_phone));
                        return;
                    }
                    if (TextUtils.isEmpty(code)) {
                        mReset.setEnabled(true);
                        ToastUtil.showToast(mContext, getString(R.string.please_input_phone_verification_code));
                        return;
                    }
                    // The password must be exactly six digits (123456 passes, 12345a fails) and
                    // its MD5 hash must differ from the easy_pwd string resource; only then is the
                    // reset task started.
                    if (StringUtil.isRule(mContext, "^\\d{6}$", newPwd, R.string.err_mima)
                            && !MD5Util.MD5Encode(newPwd, "UTF-8").equals(getString(R.string.easy_pwd))) {
                        new ResetPwdTask(mContext, usernum, code, newPwd, new BaseBBXTask.Back() {
                            @Override
                            public void success(Object object) {
                                mReset.setEnabled(true);

                                BaiduTTSUtil.play(mContext,getString(R.string.reset_pwd_success));
                                startActivity(ResetPwdSuccessActivity.class);
                            }

                            @Override
                            public void fail(int code, String msg, Object object) {
                                ToastUtil.showToast(mContext, msg);
                                mReset.setEnabled(true);
                            }
                        }).start();
                        return;
                    }
                    // This point is reached when the format check failed or the hash matched; only
                    // the hash match gets the too-simple message here, while any format message
                    // rests with isRule, which was given err_mima.
                    if (MD5Util.MD5Encode(newPwd, "UTF-8").equals(getString(R.string.easy_pwd))) {
                        ToastUtil.showToast(mContext, getString(R.string.your_pwd_too_simple_please_reinput));
                    }
                    mReset.setEnabled(true);
                }
                break;
            case R.id.fl_pwd:
                // Tapping the frame toggles the checkbox, whose listener in initView switches the
                // password field between shown and hidden.
                cbVisiable.setChecked(!cbVisiable.isChecked());
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing an open dialog before the window goes away avoids a leaked window; the field
        // is then cleared so nothing reuses it.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = null;
        try {
            // Cancelling stops onTick and onFinish from touching views of a destroyed activity.
            if (codeTimer != null) {
                codeTimer.cancel();
                codeTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (handler != null) {
            // Passing null removes every pending runnable, including the 120-second one that
            // re-enables the code fallback.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back finishes the screen directly and returns true, so the base class never sees the
            // key event.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //获取验证码
    private void requestVerificationCode() {
        String phone = et_usernum.getText().toString();
        // Nothing happens if the phone fails StringUtils.isRulePhone; the countdown is not started
        // here but only in GetCodeTask.onSuccess.
        if (StringUtils.isRulePhone(mContext, 0, phone)) {
            if (SystemUtil.getNetworkStatus(mContext)) {
                new GetCodeTask(mContext, phone).start();
                // The not-received link is revealed only for the bbx version type, and nothing on
                // this screen hides it again.
                if (VersionUtils.getVersionType(mContext) == VersionUtils.VersionType.bbx) {
                    tvVerificationCodeNotReceived.setVisibility(View.VISIBLE);
                }
            } else {
                // Without a network no request is sent, and the failure is both spoken and shown
                // as a toast.
                BaiduTTSUtil.play(mContext, R.string.get_verify_fail);
                ToastUtil.showToast(mContext, R.string.get_verify_fail);
            }
        }
    }

    /**
     * A background task that sends the code request; success starts the countdown, while failure
     * shows the server message or a generic failure and restores the code button.
     */
    public class GetCodeTask extends BaseBBXTask {
        public String phone;

        public GetCodeTask(Context context, String phone) {
            super(context);
            this.phone = phone;
        }

        @Override
        public void onSuccess(Object obj) {
            BaiduTTSUtil.play(context, R.string.get_verify);
            ToastUtil.showToast(context, R.string.get_verify);
            startCodeCountDown();
        }

        @Override
        public void onFailed(int code, String msg, Object obj) {
            // An empty or null server message falls back to the get_verify_fail string.
            if (!TextUtils.isEmpty(msg)) {
                BaiduTTSUtil.play(context, msg);
                ToastUtil.showToast(context, msg);
            } else {
                BaiduTTSUtil.play(context, R.string.get_verify_fail);
                ToastUtil.showToast(context, R.string.get_verify_fail);
            }
            resetCodeCountDown();
        }

        @Override
        protected Object doInBackground(Object... object) {
            // code_type and app_version are fixed values sent with every request from this screen,
            // and the dialog request below sends the same values.
            Code codeModel = new Code(context);
            codeModel.code_type = "2";
            codeModel.phone = phone;
            codeModel.app_version = "2.0";
            String json = new JsonBuild().setModel(codeModel).getJson();
            LogUtils.e("", "json  :" + json.toString());

            return new CodeNet(context, json);
        }

    }


    //验证码倒计时
    private void startCodeCountDown() {
        try {
            // Any running timer is cancelled first, so two timers never write their countdown text
            // over each other.
            if (codeTimer != null) {
                codeTimer.cancel();
                codeTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The new timer's constructor disables tv_code at once, before the first tick arrives.
        codeTimer = new CodeCountDownTimer();
        codeTimer.start();
        // The phone field is locked while a code is pending, so the number cannot change under the
        // code that was sent.
        et_usernum.setFocusable(false);
        et_usernum.setEnabled(false);
        et_usernum.setFocusableInTouchMode(false);
    }

    //停止倒计时并恢复验证码按钮
    private void resetCodeCountDown() {
        try {
            if (codeTimer != null) {
                codeTimer.cancel();
                codeTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Running in finally restores the code button and phone field even if cancel threw;
            // the phone field stays disabled when the screen was opened from login, since that
            // number is prefilled.
            tv_code.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
            tv_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_getcode_shape_pre));
            tv_code.setText(R.string.get_verify);
            tv_code.setTextSize(11);
            tv_code.setEnabled(true);
            et_usernum.setFocusable(true);
            et_usernum.setEnabled(!getIntent().getBooleanExtra("intent_jump_from_is_login", false));
            et_usernum.setFocusableInTouchMode(true);
        }
    }

    @Override
    protected void initView() {
        // Only connectivity broadcasts are checked; a toast appears when the device goes offline,
        // not when it reconnects.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent
                        .getAction())) {
                    boolean isNetOk = SystemUtil.getNetworkStatus(context);
                    if (!isNetOk) {
                        ToastUtil.showToast(context, ResetPwdActivity.this.getResources().getString(R.string.no_network));
                    }
                }
            }
        };
        IntentFilter workOrderIntentFilter = new IntentFilter();
        workOrderIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, workOrderIntentFilter);
        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.GONE);
        tx_title.setText(getString(R.string.reset_pwd));
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
        mTop_lin.setVisibility(View.VISIBLE);

        // The reset button starts disabled and is turned on only by ResetInputWatcher once all
        // three fields reach their lengths.
        mReset.setEnabled(false);
        // Only the phone watcher controls the code button; all three watchers re-evaluate the
        // reset button.
        et_usernum.addTextChangedListener(new ResetInputWatcher(true));
        et_code.addTextChangedListener(new ResetInputWatcher(false));
        et_newPwd.addTextChangedListener(new ResetInputWatcher(false));

        cbVisiable.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EditTextUtil.setEdtPwdVisiable(et_newPwd, isChecked);
            }
        });
        // On a box that is already unchecked this fires no callback, since CompoundButton notifies
        // only when the state actually changes.
        cbVisiable.setChecked(false);

        /**
         * 加入此字段标识在登录页面进入此页面
         */
        Intent intent = getIntent();
        // The watchers are attached above, so setText here runs afterTextChanged: an 11-character
        // stored phone enables tv_code at once, and only then is the phone field locked.
        if (intent.getBooleanExtra("intent_jump_from_is_login", false)) {
            et_usernum.setText(OrderListManager.getInstance(mContext).getPhoneMessage());
            et_usernum.setEnabled(false);
        }
    }

    /**
     * Recomputes button states after every edit; isPhoneField makes only the phone watcher update
     * tv_code.
     */
    class ResetInputWatcher implements TextWatcher {
        boolean isPhoneField;

        public ResetInputWatcher(boolean isPhone) {
            isPhoneField = isPhone;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isPhoneField) {
                //验证码按钮可用性控制
                if (et_usernum.getText().length() == 11) {
                    tv_code.setEnabled(true);
                    tv_code.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
                    tv_code.setBackgroundResource(R.drawable.login_getcode_shape_pre);
                } else {
                    tv_code.setEnabled(false);
                    tv_code.setTextColor(getResources().getColor(R.color.notecolor2));
                    tv_code.setBackgroundResource(R.drawable.btn_shape_gray);
                }
            }

            //重置密码按钮可用性控制
            if (et_usernum.getText().length() == 11 && et_code.getText().length() == 4
                    && et_newPwd.getText().length() == 6) {
                // Example: an 11-character phone, a 4-character code and a 6-character password
                // enable the button; a 5-character password keeps it grey, and any later edit that
                // breaks a length disables it again.
                mReset.setEnabled(true);
                mReset.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
                mReset.setBackgroundResource(R.drawable.login_getcode_shape_pre);
            } else {
                mReset.setEnabled(false);
                mReset.setTextColor(getResources().getColor(R.color.notecolor2));
                mReset.setBackgroundResource(R.drawable.btn_shape_gray);
            }

            // The visibility toggle frame is shown only while the password field has text.
            flPwd.setVisibility(et_newPwd.getText().length() > 0 ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    protected void initData() {

    }

    /**
     * Created lazily on the first successful dialog request and released in onDestroy.
     */
    Handler handler;
    /**
     * Goes false when a dialog request is sent, and back to true when it fails or 120 seconds
     * after it succeeds; while false, the not-received link ignores taps.
     */
    boolean codeRequestAllowed = true;
    /**
     * At most one live timer is kept; both start and reset cancel the old one first.
     */
    private CodeCountDownTimer codeTimer;

    private class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer() {
            // Runs 60,000 ms in total, with a tick every 1,000 ms.
            super(1000 * 60, 1000);
            tv_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tv_code.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
            tv_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_getcode_shape_pre));
            tv_code.setText(R.string.get_verify);
            tv_code.setEnabled(true);
            tv_code.setTextSize(11);
            et_usernum.setFocusable(true);
            // This is the same restore as resetCodeCountDown, run when the 60 seconds run out.
            et_usernum.setEnabled(!getIntent().getBooleanExtra("intent_jump_from_is_login", false));
            et_usernum.setFocusableInTouchMode(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_code.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
            tv_code.setTextSize(15);
            tv_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.reset_getcode_shape_nor));
            // Integer division rounds down: 59,400 ms left shows "59 s".
            int second = (int) (millisUntilFinished / 1000);
            tv_code.setText(second + " s");
        }

    }

    private MyAlertDailog alertDialog;

    protected void showVerificationCodeDailog() {
        // The dialog is built once and reused for later taps; the listener reads the phone field
        // when the button is pressed, not when the dialog was built.
        if (alertDialog == null) {
            alertDialog = new MyAlertDailog(this);
            alertDialog.setTitle(getResources().getString(R.string.dialog_verification_code_title));
            alertDialog.setContent1(getResources().getString(R.string.dialog_verification_code_content));
            alertDialog.setLeftButtonText(getResources().getString(R.string.cancel));
            alertDialog.setRightButtonText(getResources().getString(R.string.dialog_verification_code_confirm));
            alertDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                @Override
                public void onClickRight() {
                    if (SystemUtil.getNetworkStatus(mContext)) {
                        CommCodeBuild builder = new CommCodeBuild(ResetPwdActivity.this);
                        builder.phone = et_usernum.getText().toString();
                        builder.type = Config.getInstance().APP_ACCOUNT_DRIVER;
                        builder.code_type = "2";
                        builder.app_version = "2.0";
                        builder.vtype = "";
                        // Cleared before sending, so repeated taps on the link are ignored while
                        // the request is in flight.
                        codeRequestAllowed = false;
                        // The subscription is registered through addDisposable, and
                        // RxSchedulersHelper.io_main sets its threads; the callbacks below update
                        // views directly.
                        addDisposable(RetrofitEncryptClient.getInstance().getApiService()
                                .userVCode(builder)
                                .compose(RxSchedulersHelper.io_main())
                                .subscribeWith(new BaseObserver<CommCode>(ResetPwdActivity.this, true) {
                                    @Override
                                    protected void onError(int code, String msg) {
                                        codeRequestAllowed = true;
                                    }

                                    @Override
                                    public void onNext(CommCode commCode) {
                                        // Status 0 counts as success; anything else, including a
                                        // null body, allows a new request at once.
                                        if (commCode != null && commCode.status == 0) {
                                            BaiduTTSUtil.play(ResetPwdActivity.this.mContext, R.string.activity_verification_code_prompt);
                                            ToastUtil.showToast(ResetPwdActivity.this, ResetPwdActivity.this.getResources().getString(R.string.activity_verification_code_prompt));
                                            tvVerificationCodeNotReceived.setTextColor(ResetPwdActivity.this.getResources().getColor(R.color.notecolor5));
                                            if (handler == null) {
                                                handler = new Handler();
                                            }
                                            // After 120,000 ms (two minutes) the link is allowed
                                            // again and its normal colour restored; onDestroy
                                            // removes this runnable if the screen closes first.
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    codeRequestAllowed = true;
                                                    tvVerificationCodeNotReceived.setTextColor(ResetPwdActivity.this.getResources().getColor(R.color.tv_verification_code_not_received));
                                                }
                                            }, 120_000);
                                        } else {
                                            codeRequestAllowed = true;
                                            if (commCode != null && !TextUtils.isEmpty(commCode.message)) {
                                                BaiduTTSUtil.play(ResetPwdActivity.this.mContext, commCode.message);
                                                ToastUtil.showToast(ResetPwdActivity.this, commCode.message);
                                            } else {
                                                BaiduTTSUtil.play(ResetPwdActivity.this.mContext, R.string.get_verify_fail);
                                                ToastUtil.showToast(ResetPwdActivity.this.mContext, R.string.get_verify_fail);
                                            }
                                        }
                                    }

                                }));

                    } else {
                        // Without a network the flag is left untouched, so the link stays usable.
                        ToastUtil.showToast(mContext, R.string.mydailog_content_nonet);
                    }
                }
            });
        }
        // The dialog is shown only if it is not already visible and the activity is not finishing.
        if (alertDialog != null && !alertDialog.isShowing() && !isFinishing()) {
            alertDialog.show();
        }
    }


}
