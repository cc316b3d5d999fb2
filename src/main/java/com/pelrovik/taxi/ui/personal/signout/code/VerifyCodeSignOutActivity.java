/*
 * Screen where the driver enters the SMS code that confirms account sign-out. initView copies the
 * phone number and origin from the intent into the view model and starts a 60-second resend
 * countdown at once. It wires the code field so that four typed characters trigger signOut.
 * Tapping the resend label calls getCode, and a true value on showCodeDown restarts the countdown.
 */
package com.pelrovik.taxi.ui.personal.signout.code;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.lh.base.utils.RxSchedulersHelper;
import com.lh.baseutil.utils.KeyBoardUtil;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityVerifyCodeSignoutBinding;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class VerifyCodeSignOutActivity extends BaseActivity<ActivityVerifyCodeSignoutBinding, VerifyCodeSignOutViewModel> {

    private void showTimeDown() {
        //定时器式读秒
        binding.tvSentCode.setEnabled(false);
        binding.tvSentCode.setTextColor(getResources().getColor(R.color.tv_grey_color));
        // Ticks arrive once a second, starting one second in, and take(60) ends the stream after
        // the sixtieth tick; the subscription is registered through addDisposable.
        Observable.interval(1, 1, TimeUnit.SECONDS).take(60).compose(RxSchedulersHelper.io_main()).subscribeWith(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Long aLong) {
                // aLong counts from 0, so the label reads 60s on the first tick and 1s on the
                // last, where aLong is 59.
                binding.tvSentCode.setText(String.valueOf(60 - aLong) + "s后可重新获取");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Runs after the sixtieth tick and re-enables the label so a resend tap is
                // accepted again.
                binding.tvSentCode.setEnabled(true);
                binding.tvSentCode.setTextColor(getResources().getColor(R.color.blue_4977ff));
                binding.tvSentCode.setText(getString(R.string.login_verification_resent));
            }

        });
    }


    @Override
    public void finishActivity() {
        KeyBoardUtil.closeKeyBoard(this);
        super.finishActivity();
    }

    @Override
    public void initView() {
        super.initView();
        // Both extras come from DriverSignOutViewModel; from decides which SMS type getCode uses
        // on resend.
        viewModel.from = getIntent().getStringExtra("intent_from");
        viewModel.phone = getIntent().getStringExtra("intent_login_phone_number");
        viewModel.phoneData.setValue(String.format(getResources().getString(R.string.send_code_hint2), viewModel.phone));
        showTimeDown(); //进来就先读秒  因为注销的时候调用过
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //验证码一旦输入完成  自动判断
                if (s.toString().length() == 4) {
                    viewModel.signOut();
                }
            }
        });
        binding.tvSentCode.setOnClickListener(v -> {
            viewModel.getCode();//重新获取验证码
        });
        // getCode posts true only after a successful send, so a failed resend leaves the label
        // enabled.
        viewModel.showCodeDown.observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    //启动读秒
                    showTimeDown();
                }
            }
        });
        // Puts focus in the code field so typing can start without a tap.
        binding.etCode.setFocusable(true);
        binding.etCode.setFocusableInTouchMode(true);
        binding.etCode.requestFocus();
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_verify_code_signout;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    protected boolean iskeyboardMode() {
        return true;
    }
}
