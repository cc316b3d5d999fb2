/*
 * Hosts the account-unban screen. The base activity inflates activity_account_unban and binds the
 * view model to the layout's viewmodel variable, and then initView asks the view model to load its
 * data.
 */
package com.pelrovik.taxi.ui.personal.setting.accountUnban;

import android.os.Bundle;

import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityAccountUnbanBinding;

public class AccountUnbanActivity extends BaseActivity<ActivityAccountUnbanBinding, AccountUnbanViewModel> {


    @Override
    public void initView() {
        super.initView();
        viewModel.loadData();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_account_unban;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }
}
