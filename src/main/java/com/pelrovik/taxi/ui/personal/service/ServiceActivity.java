/*
 * Sets up the service screen with its layout bound to ServiceViewModel under the viewmodel
 * variable, and asks the view model to load data once the view is set up.
 */
package com.pelrovik.taxi.ui.personal.service;

import android.os.Bundle;

import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityServiceBinding;

public class ServiceActivity extends BaseActivity<ActivityServiceBinding, ServiceViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_service;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.loadData();
    }
}
