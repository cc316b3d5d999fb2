/*
 * Screen for binding an Alipay account: it inflates its layout, binds the view model as the
 * variable viewmodel, hands it the launch intent in initView, and cancels its countdown timer on
 * destroy.
 */
package com.pelrovik.taxi.ui.personal.wallet;

import android.os.Bundle;

import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityAlipayModifyBinding;

public class AlipayModifyActivity extends BaseActivity<ActivityAlipayModifyBinding, AlipayModifyViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_alipay_modify;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initView() {
        super.initView();
        // Must run before a code can be sent, because this call creates the countdown timer that
        // getCode starts.
        viewModel.initIntenData(getIntent());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from writing to LiveData after the screen is gone. The null
        // check covers a timer that was never created.
        if (viewModel.getCountDownTimer() != null) {
            viewModel.getCountDownTimer().cancel();
        }
    }
}
