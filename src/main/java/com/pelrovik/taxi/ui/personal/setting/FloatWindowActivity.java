/*
 * Screen for the floating-window permission setting. The checkbox follows
 * FloatWindowVM.hasPermission through an observer tied to this activity. On return from the
 * request with REQUEST_FLOAT_CODE, the view model is asked to check the permission again.
 */
package com.pelrovik.taxi.ui.personal.setting;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityFloatWindowBinding;
import com.pelrovik.taxi.ui.personal.setting.vm.FloatWindowVM;
import com.pelrovik.taxi.widget.floatwindow.FloatWinUtils;

public class FloatWindowActivity extends BaseActivity<ActivityFloatWindowBinding, FloatWindowVM> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_float_window;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.hasPermission.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // This observer is the only place here that writes the checkbox, so the value the
                // view model puts into hasPermission is what the user sees.
                binding.cbCheck.setChecked(aBoolean);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result for REQUEST_FLOAT_CODE triggers a recheck. The permission may have
        // changed while the other screen was open.
        if(requestCode==FloatWinUtils.REQUEST_FLOAT_CODE){
            viewModel.checkRomPermission();
        }
    }
}
