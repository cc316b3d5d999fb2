/*
 * Lets the logged-in user replace their phone number with a new one confirmed by an SMS code.
 * initView reads the current number from the intent to choose mainland or Hong Kong format. Text
 * watchers on the number and code fields keep the get-code and submit buttons enabled only while
 * the input is valid. A successful getCode starts a 60-second countdown that locks the number and
 * area-code fields until it finishes or is cancelled. Submitting sends number, code and login
 * token; on success it opens the success page and returns the new number to the caller.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.adapter.PhoneTypeAdapter;
import com.dranevo.taxi.fastbus.entity.PhoneTypeBean;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.view.dialog.PhoneTypeDialog;
import com.dranevo.taxi.model.request.CheckCodeBean;
import com.dranevo.taxi.model.request.CodeBean;
import com.dranevo.taxi.model.response.GetPersonalInfoResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 修改新手机号码
 */
public class EditNewTellPhoneActivity extends BaseActivity
        implements PhoneTypeAdapter.PhoneTypeClickCallBack {
    /**
     * Intent extra key used both to pass the new number to EditNewTellPhoneSuccessActivity and to
     * return it to the caller through setResult.
     */
    public static final String NEW_TELL_PHONE = "new_tell_phone";
    @BindView(R.id.tv_tell_phone_type)
    TextView tvTellPhoneType;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.edit_tell_phone)
    EditText editTellPhone;
    @BindView(R.id.edit_sms_code)
    EditText editSmsCode;
    @BindView(R.id.tv_get_sms_code)
    TextView tvGetSmsCode;
    @BindView(R.id.tv_to_next)
    TextView tvToNext;
    @BindView(R.id.lin_sms_code)
    LinearLayout linSmsCode;
    /**
     * 倒计时获取验证码
     */
    private SmsCountDownTimer smsCountDownTimer;
    /**
     * 0：中国大陆号码，1：中国香港号码
     */
    private int phoneType;
    /**
     * Created on the first area-code tap and reused after that.
     */
    private PhoneTypeDialog phoneTypeDialog;
    /**
     * Profile passed in under "info_key"; its current number picks the initial phone type and
     * blocks submitting that same number again.
     */
    private GetPersonalInfoResponse personalInfo;
    /**
     * Logged-in user whose access_token and uid are attached to the change request.
     */
    Login login;

    @Override
    protected void initView() {
        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.color.online_car_top_bg_color));
        tx_title.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.GONE);
        tx_title.setText(getString(R.string.information_change_tell_phone));
        login = BaseSDK.getUser(mContext);
        // The number in this profile is read immediately below, so the activity expects the
        // "info_key" extra to be present.
        personalInfo = getIntent().getParcelableExtra("info_key");
        // A current number that passes the Hong Kong check selects type 1, with an 8-digit limit.
        // Anything else selects type 0, with an 11-digit limit. The type also decides which
        // validator updateButtonsState applies.
        if (StringUtils.isHKPhoneLegal(personalInfo.getTelphone())) {
            phoneType = 1;
            tvAreaCode.setText(getResources().getString(com.pelrovik.taxi.R.string.phone_type_china_hk));
        } else {
            phoneType = 0;
            tvAreaCode.setText(getResources().getString(com.pelrovik.taxi.R.string.phone_type_china));
        }
        tvTellPhoneType.setText(getString(R.string.information_check_new_tell_phone));
        editTellPhone.setHint(getString(R.string.information_edit_new_phone_short));
        // Only the number watcher truncates input and may enable the get-code button. The code
        // watcher passes false, so typing a code can only toggle the submit button.
        editTellPhone.addTextChangedListener(new PhoneInputWatcher(true));
        editSmsCode.addTextChangedListener(new PhoneInputWatcher());

        linSmsCode.setVisibility(View.VISIBLE);
        tvToNext.setText(getString(R.string.information_check_change_phone));
    }

    @Override
    @OnClick({R.id.top_left_layout, R.id.tv_area_code, R.id.tv_get_sms_code, R.id.tv_to_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_left_layout:
                finish();
                break;
            case R.id.tv_area_code:
                showPhoneTypeDialog();
                break;
            case R.id.tv_get_sms_code:
                String tell = editTellPhone.getText().toString();
                //提交新号码验证旧号码相同
                if (null != personalInfo) {
                    // Rejects a new number identical to the current one before any request is
                    // sent, keeping the rest of the flow unchanged.
                    if (personalInfo.getTelphone().equals(tell)) {
                        ToastUtil.showTopToast(mContext, getString(R.string.information_check_new_tell_phone_error));
                        break;
                    }
                }
                getCode(tell);
                break;
            case R.id.tv_to_next:
                //提交新的手机号和验证码
                CheckCodeBean checkCodeBean = new CheckCodeBean(mContext);
                // The change request carries the stored session's token and uid together with
                // whatever number and code the fields hold at tap time.
                checkCodeBean.access_token = login.access_token;
                checkCodeBean.uid = login.uid;
                checkCodeBean.setPhone(editTellPhone.getText().toString());
                checkCodeBean.setCode(editSmsCode.getText().toString());
                addDisposable(
                        RetrofitEncryptClient.getInstance()
                                .getApiService()
                                .editTelphone(checkCodeBean)
                                .compose(RxSchedulersHelper.io_main())
                                .subscribeWith(
                                        new BaseObserver<BaseResponse>(mContext, true) {
                                            @Override
                                            public void onNext(BaseResponse response) {
                                                // Any non-zero status counts as failure. The
                                                // server's message is shown when present, otherwise
                                                // a generic request-failed text.
                                                if (response == null || response.getStatus() != 0) {
                                                    if (!StringUtils.isEmpty(response.getMessage()))
                                                        ToastUtil.showTopToast(mContext, response.getMessage());
                                                    else
                                                        ToastUtil.showTopToast(mContext, getString(R.string.request_fail));

                                                } else {
                                                    // Opens the success page and also hands the new
                                                    // number back to the caller with RESULT_OK. It then
                                                    // finishes, so pressing back on the success page
                                                    // skips this screen.
                                                    startActivity(new Intent(mContext, EditNewTellPhoneSuccessActivity.class).putExtra(NEW_TELL_PHONE, editTellPhone.getText().toString()));
                                                    Intent intent = new Intent();
                                                    intent.putExtra(NEW_TELL_PHONE, editTellPhone.getText().toString());
                                                    setResult(RESULT_OK, intent);
                                                    finish();
                                                }
                                            }

                                            @Override
                                            protected void onError(int statusCode, String errorcode) {
                                            }
                                        }));
                break;
            default:
                super.onClick(view);
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs, so any view lookup the base class performs
        // during it finds these views.
        setContentView(R.layout.activity_original_tell_phone);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer update views after the activity is destroyed.
        cancelSmsCountDown();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Paired with onPageStart in onResume so analytics records the time this page was visible.
        MobclickAgent.onPageEnd("EditNewTellPhoneActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("EditNewTellPhoneActivity");
        super.onResume();
    }

    /**
     * 取消短信验证码计时器
     */
    private void cancelSmsCountDown() {
        try {
            if (smsCountDownTimer != null) {
                smsCountDownTimer.cancel();
                smsCountDownTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally so the get-code button and input fields are unlocked even if
            // cancelling throws.
            reSetGetSmsCode();
        }
    }


    /**
     * 开始计时
     */
    private void startSmsCountDown() {
        try {
            // Any running timer is cancelled first so two timers never write to the button at
            // once.
            if (smsCountDownTimer != null) {
                smsCountDownTimer.cancel();
                smsCountDownTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        smsCountDownTimer = new SmsCountDownTimer();
        smsCountDownTimer.start();
        // Locks the number and area-code inputs while counting down, so the code just sent stays
        // tied to the number shown; reSetGetSmsCode unlocks them.
        tvGetSmsCode.setEnabled(false);
        editTellPhone.setFocusable(false);
        editTellPhone.setEnabled(false);
        editTellPhone.setFocusableInTouchMode(false);
        tvAreaCode.setEnabled(false);
    }

    /**
     * 重置 短信验证码
     */
    public void reSetGetSmsCode() {
        // Called when the countdown finishes or is cancelled. It re-enables the get-code button
        // without re-checking the number.
        tvGetSmsCode.setText(getString(R.string.get_verify));
        tvGetSmsCode.setEnabled(true);
        editTellPhone.setFocusable(true);
        editTellPhone.setEnabled(true);
        editTellPhone.setFocusableInTouchMode(true);
        tvAreaCode.setEnabled(true);
    }

    /**
     * Attached to either the number field (limitLength true) or the code field; both recompute the
     * button states after every edit.
     */
    class PhoneInputWatcher implements TextWatcher {
        boolean limitLength = false;

        public PhoneInputWatcher(boolean limitLength) {
            this.limitLength = limitLength;
        }

        public PhoneInputWatcher() {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //限制长度
            if (limitLength) {
                // Cuts the number to 11 characters for type 0 or 8 for type 1; for example, 12
                // digits typed under type 0 keep the first 11. The setText call fires this watcher
                // again, but the second pass finds the text within the limit and stops.
                String phone = editTellPhone.getText().toString();
                int maxPhoneNumLength = 0;
                if (phoneType == 0) {
                    maxPhoneNumLength = 11;
                } else {
                    maxPhoneNumLength = 8;
                }
                if (phone.length() > maxPhoneNumLength) {
                    phone = phone.substring(0, maxPhoneNumLength);
                    editTellPhone.setText(phone);
                    // Puts the cursor back at the end, since replacing the text would otherwise
                    // move it.
                    editTellPhone.setSelection(phone.length());
                }
            }

            updateButtonsState(limitLength);
        }
    }

    /**
     * Submit is enabled only when the number passes the current type's validator and the code has
     * exactly 4 characters. An invalid number disables both buttons. A valid number enables
     * get-code only when enableSmsButton is true, so code-field edits never re-enable it during a
     * countdown.
     */
    private void updateButtonsState(boolean enableSmsButton) {
        String phone = editTellPhone.getText().toString();
        //需要中国大陆和中国香港手机号码 两种手机号码的验证
        if ((phoneType == 0
                && StringUtils.isChinaPhoneLegal(phone))
                || (1 == phoneType && StringUtils.isHKPhoneLegal(phone))) {
            //电话号码满足条件开启获取短信验证码
            if (enableSmsButton) {
                tvGetSmsCode.setEnabled(true);
            }
            //短信验证码满足4位数点击下一步按钮可以使用
            tvToNext.setEnabled(editSmsCode.length() == 4 ? true : false);
        } else {
            tvGetSmsCode.setEnabled(false);
            tvToNext.setEnabled(false);
        }
    }

    /**
     * 倒计时 获取验证码 计时器
     */
    private class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer() {
            // Runs for 60 seconds, calling onTick about once per second.
            super(60000, 1000);
        }

        @Override
        public void onFinish() {
            reSetGetSmsCode();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated: 59,400 ms displays as "59s".
            int second = (int) (millisUntilFinished / 1000);
            tvGetSmsCode.setText(second + "s");
        }
    }

    /**
     * Asks the server to send an SMS code to the given number. The countdown starts only after a
     * status-0 response, so a failed request leaves the button usable for a retry. Each outcome is
     * both spoken through BaiduTTSUtil and shown as a toast.
     */
    public void getCode(String phone) {
        CodeBean codeBean = new CodeBean(mContext);
        codeBean.setPhone(phone);
        codeBean.setCode_type(6);
        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService()
                .getVCode(codeBean)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(
                        new BaseObserver<BaseResponse>(mContext, false) {
                            @Override
                            public void onNext(BaseResponse response) {
                                if (response == null || response.getStatus() != 0) {
                                    BaiduTTSUtil.play(mContext, R.string.get_verify_fail);
                                    ToastUtil.showTopToast(mContext,
                                            getString(R.string.get_verify_fail));
                                } else {
                                    BaiduTTSUtil.play(mContext, R.string.get_verify);
                                    ToastUtil.showTopToast(mContext,
                                            getString(R.string.get_verify));
                                    startSmsCountDown();
                                }
                            }

                            @Override
                            protected void onError(int statusCode, String errorMessage) {
                            }


                        }));
    }

    private void showPhoneTypeDialog() {
        //打开选择电话类型对话框，选择国家编码
        if (phoneTypeDialog == null) {
            phoneTypeDialog = new PhoneTypeDialog(this);
            phoneTypeDialog.setmPhoneTypeClickCallBack(this);
        }
        // Shows the dialog only if it is not already visible and the activity is not finishing.
        if (!phoneTypeDialog.isShowing() && !isFinishing()) {
            phoneTypeDialog.show();
        }
    }

    @Override
    public void selected(PhoneTypeBean bean) {
        if (phoneTypeDialog.isShowing() && !isFinishing()) {
            phoneTypeDialog.dismiss();
        }
        // Switching type clears the number field, which fires the watcher and disables both
        // buttons until a number valid for the new type is typed. Picking the current type keeps
        // the input.
        if (phoneType != bean.getType()) {
            phoneType = bean.getType();
            tvAreaCode.setText(StringUtils.parseEmpty(bean.getContent()));
            editTellPhone.setText("");
            editTellPhone.setText("");
        }
    }
}
