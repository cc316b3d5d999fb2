/*
 * Lets a driver request a verification code for the bound phone and submit it to cancel the
 * account. The presenter does the network work and reports back through the view methods here.
 * initView calls presenter.loadInfo, so the presenter built in initData must exist before initView
 * runs. The get-code cooldown is measured against a send time in seconds kept on BaseApplication,
 * not on this activity. Because of that, leaving and reopening the screen resumes the remaining
 * countdown instead of resetting it.
 */
package com.dranevo.taxi.activity.logout;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.util.shape.ShapeUtil;
import com.dranevo.taxi.util.shape.builder.Shape;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 说明： 注销提交页面
 */
public class DriverLogoutAccountActivity extends BaseAppCompatActivity
        implements DriverLogoutAccountContract.DriverLogoutAccountView , TextWatcher {


    /**
     * Created in initData and null before that, which is why the click handler checks it before
     * use.
     */
    private DriverLogoutAccountPresenter presenter;


    @BindView(R.id.tv_driver_phone)
    TextView tvDriverPhone;
    @BindView(R.id.edit_code)
    EditText edtCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetCode;
    @BindView(R.id.btn_submit_cancallation)
    Button btnSubmitCancallation;

    /**
     * Returns null if the base class asks before initData has run.
     */
    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set first so its views exist before the base onCreate runs.
        setContentView(R.layout.activity_driver_logout_account);
        super.onCreate(savedInstanceState);
    }




    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new DriverLogoutAccountPresenter(this, this);
    }

    @Override
    protected void initView() {
        setTopTitle(getString(R.string.string_logout_title));
        // The activity is its own TextWatcher; only onTextChanged does any work.
        edtCode.addTextChangedListener(this);
        // loadInfo disables the submit button and fills in the bound phone text.
        presenter.loadInfo();
        //返回本界面之后进行倒计时的设置
        resumeCountdown();
    }





    /**
     * The get-code label and the submit button share this handler, which branches on the clicked
     * view's id.
     */
    @OnClick({R.id.tv_getcode, R.id.btn_submit_cancallation})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_submit_cancallation:
                //请求数据接口
                String code = edtCode.getText().toString().trim();
                // Blank input after trimming returns silently: no message is shown and nothing is
                // sent.
                if(StringUtils.isEmpty(code)){

                    return;
                }
                if(null != presenter){
                    presenter.submitCancellation(code);
                }

                break;
            case R.id.tv_getcode:
                //获取验证码
                if(null != presenter){
                    // If no bound phone is stored, the tap does nothing.
                    String phone = presenter.getBindPhone();
                    if(!StringUtils.isEmpty(phone)){
                       // refreshGetCodeState returns false inside the 60-second window, so a
                       // repeat tap sends nothing; e.g. sent at 1000 s and tapped at 1045 s gives
                       // 45 < 60 and is blocked.
                       if(refreshGetCodeState()){
                           // Disabled before the request so further taps cannot send again;
                           // showGetCodeSuccess(false) re-enables it if sending fails.
                           tvGetCode.setEnabled(false);
                           presenter.sendCode(presenter.getBindPhone());
                       }
                    }
                }
                break;
        }
    }

    @Override
    public void showLoading(boolean isLoading) {
        // The flag is ignored; every call shows the dialog.
        showLoadingDialog();
    }

    @Override
    public void complete(boolean isEnd) {
        // Dismisses the dialog whatever isEnd is.
        dismissLoadingDialog();
    }

    @Override
    public void showNoData(boolean isShow) {

    }

    @Override
    public void showNetworkErr(boolean isShow) {

    }

    @Override
    public void showBindPhone(String phone) {
        // The phone is run through StringUtils.formatPhone and placed into a formatted string
        // resource.
        tvDriverPhone.setText(getString(R.string.string_logout_bind_phone, StringUtils.formatPhone(phone)));
    }

    @Override
    public void showBtnEnable(boolean isEnable) {
        // Only the enabled flag and the text color depend on isEnable; the rounded background
        // below is the same in both states.
        btnSubmitCancallation.setEnabled(isEnable);
        btnSubmitCancallation.setTextColor(getResources().getColor(isEnable ? R.color.pub_main_color : R.color.pub_third_level_text_color));
        Shape shape = new Shape.Builder().cornerRadius(ShapeUtil.dip2px(7.0F)).solidColor(Color.parseColor("#F4F6F8")).bulider();
        ShapeUtil.gradientBackground(shape, btnSubmitCancallation);
    }

    @Override
    public void showGetCodeSuccess(boolean isSuccess) {
        if(isSuccess){
            // Stored in whole seconds; refreshGetCodeState and resumeCountdown subtract it from
            // the current time in seconds, so the unit must match.
            BaseApplication.getmInstance().setGetLogoutCodeTime(System.currentTimeMillis() / 1000);
            //开始倒计时
            resumeCountdown();
        }else {
            // On failure the label that onClick disabled is re-enabled, so the driver can retry at
            // once.
            tvGetCode.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Reads the field itself rather than charSequence; both hold the same text at this point.
        String code = edtCode.getText().toString().trim();
        // Three characters or fewer keeps submit disabled: "123" disables it, "1234" enables it.
        if(StringUtils.isEmpty(code) || code.length() <= 3){
            showBtnEnable(false);
        }else {
            showBtnEnable(true);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


    /**
     * 刷新发送验证码的状态
     */
    private boolean refreshGetCodeState() {
        // Updates the label and also reports whether a new code may be sent. Inside the window it
        // only greys the label and leaves the text to the countdown; outside it restores the
        // get-code prompt.
        boolean isVerifyCodeEnable = true;
        long l = BaseApplication.getmInstance().getGetLogoutCodeTime();
        //当前时间
        long currentTime = System.currentTimeMillis() / 1000;
        //时间差
        long s = currentTime - l;
        // A stored time later than now gives a negative difference, which also counts as inside
        // the window.
        if (s < 60) {
            tvGetCode.setEnabled(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.pub_third_level_text_color));
            isVerifyCodeEnable = false;
        } else {
            isVerifyCodeEnable = true;
            tvGetCode.setEnabled(true);
            tvGetCode.setText(getString(R.string.get_verify));
            tvGetCode.setTextColor(getResources().getColor(R.color.pub_main_color));

        }
        return isVerifyCodeEnable;
    }

    /**
     * 开启倒计时，会判断时间超过了60s是不会设置倒计时的
     */
    private void resumeCountdown() {
        // Starts a countdown only for the time left in the window; e.g. sent at 1000 s and now
        // 1042 s gives s = 42, so the countdown runs 18 seconds.
        long l = BaseApplication.getmInstance().getGetLogoutCodeTime();
        //当前时间
        long currentTime = System.currentTimeMillis() / 1000;
        //时间差
        long s = currentTime - l;
        if (s < 60) {
            // s is below 60 here, so the int cast cannot overflow and seconds is between 1 and 60
            // for non-negative s.
            final int seconds = 60 - (int) s;
            startCountdown(seconds);
        }
    }


    private void startCountdown(final int seconds) {
        // Puts the label into its disabled, grey state right away, because interval emits its
        // first tick only after one second.
        refreshGetCodeState();
        // Emits 0, 1, 2 … once per second starting one second after subscribing. take(seconds)
        // stops after that many ticks and then calls onComplete.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .take(seconds)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handed to the base activity's addDisposable alongside the screen's other
                        // subscriptions.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Remaining time is seconds − tick − 1: with seconds = 18, tick 0 shows 17
                        // and tick 17 shows 0.
                        tvGetCode.setText(Html.fromHtml(getString(R.string.login_time_down, String.valueOf(seconds - aLong - 1))));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // By now at least 60 whole seconds have normally passed since the recorded
                        // send, so this re-enables the label and restores the prompt text.
                        refreshGetCodeState();
                    }
                });
    }
}
