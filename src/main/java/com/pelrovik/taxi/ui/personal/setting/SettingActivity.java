/*
 * Settings screen: it hands the launch intent to SettingViewModel, fills and wires the settings
 * list, and attaches that list to the RecyclerView.
 */
package com.pelrovik.taxi.ui.personal.setting;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivitySettingBinding;

// 设置界面
public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.initIntentData(getIntent());
        viewModel.initPersonalCenterData();
        viewModel.initItemClick();
        binding.rvSetting.setLayoutManager(new LinearLayoutManager(this));
        // getAdapter builds the adapter only once, so this is the same instance that the calls
        // above filled with rows and gave a click listener.
        binding.rvSetting.setAdapter(viewModel.getAdapter());
    }

}
