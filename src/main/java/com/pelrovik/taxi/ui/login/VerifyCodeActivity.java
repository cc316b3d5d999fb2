/*
 * Runs the verification-code screen. It reads the phone number from the intent into the view
 * model, formats the hint text with it, and starts a 60-second resend countdown at once. Typing a
 * fourth character triggers login, tapping the resend label asks the view model for a new code,
 * and a true showCodeDown value from the view model restarts the countdown. Leaving the screen
 * closes the keyboard first.
 */
package com.pelrovik.taxi.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.lh.base.utils.RxSchedulersHelper;
import com.lh.baseutil.utils.KeyBoardUtil;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityVerifyCodeBinding;
import com.pelrovik.taxi.ui.viewmodel.VerifyCodeViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * <p>描述：验证码</p>
 */
public class VerifyCodeActivity extends BaseActivity<ActivityVerifyCodeBinding,VerifyCodeViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_verify_code;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }
    @Override
    protected boolean iskeyboardMode() {
        return true;
    }

    @Override
    public void finishActivity() {
        KeyBoardUtil.closeKeyBoard(this);
        super.finishActivity();
    }

    @Override
    public void initView() {
        super.initView();
        // The phone number has to be stored on the view model before the hint below is formatted
        // with it.
        viewModel.phone = getIntent().getStringExtra("intent_login_phone_number");
        viewModel.phoneData.setValue(String.format(getResources().getString(R.string.send_code_hint),viewModel.phone));
        showTimeDown();
        binding.etCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Login fires when the input length becomes exactly four. Other lengths do
                // nothing, and deleting and retyping back to four fires it again.
                if (s.toString().length() == 4){
                    viewModel.login();
                }
            }
        });

        binding.tvSentCode.setOnClickListener(v -> {
            viewModel.getCode();
        });

        viewModel.showCodeDown.observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value restarts the countdown; false leaves the label as it is.
                if (aBoolean) {
                    showTimeDown();
                }
            }
        });
        // Focus is requested last, so the code field is ready for typing once the view is built.
        binding.etCode.setFocusable(true);
        binding.etCode.setFocusableInTouchMode(true);
        binding.etCode.requestFocus();
    }

    private void showTimeDown() {
        // The resend label stays disabled while the timer runs. interval(1, 1) first ticks after
        // one second, and take(60) yields ticks 0 to 59, so the label shows 60s down to 1s.
        // Completion then re-enables the label and shows the resend text. The subscription is
        // registered through addDisposable.
        binding.tvSentCode.setEnabled(false);
        Observable.interval(1, 1, TimeUnit.SECONDS)
                //设置循环次数
                .take(60)
                //线程调度
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new Observer<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        binding.tvSentCode.setText(String.valueOf(60 - aLong) + "s");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onComplete() {
                        binding.tvSentCode.setEnabled(true);
                        binding.tvSentCode.setText(getString(R.string.login_verification_resent));
                    }
                });
    }

}
