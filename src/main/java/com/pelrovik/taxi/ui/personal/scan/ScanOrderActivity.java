/*
 * Shows the code image from ScanCodeViewModel for three minutes and then closes itself. initView
 * starts the fetch and a one-second CountDownTimer whose ticks write a formatted label into the
 * view model. initViewObservable puts each non-null bitmap into the image view.
 */
package com.pelrovik.taxi.ui.personal.scan;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;

import androidx.lifecycle.Observer;

import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityScanOrderBinding;

public class ScanOrderActivity extends BaseActivity<ActivityScanOrderBinding, ScanCodeViewModel> {
    private CountDownTimer countDownTimer;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_scan_order;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.loadScanCode();
        countDownTimer = new CountDownTimer(3 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the seconds, so 59,400 ms left gives 59.
                long timeNum = millisUntilFinished / 1000;
                viewModel.timeCountDownData.setValue(Html.fromHtml(getString(R.string.string_scan_code_count_down, timeNum)));
            }

            @Override
            public void onFinish() {
                // Reaching zero closes the screen, so the code is shown for at most 180,000 ms.
                finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.miniCode.observe(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                if (bitmap != null) {
                    binding.ivQrCode.setImageBitmap(bitmap);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Stopping the timer keeps ticks from reaching the view model, and onFinish from
            // calling finish, after the screen is gone.
            countDownTimer.cancel();
        }
    }
}
