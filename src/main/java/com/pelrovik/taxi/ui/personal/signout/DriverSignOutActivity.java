/*
 * Hosts the driver account sign-out screen, binding DriverSignOutViewModel to activity_sign_out.
 */
package com.pelrovik.taxi.ui.personal.signout;

import android.os.Bundle;

import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivitySignOutBinding;

public class DriverSignOutActivity extends BaseActivity<ActivitySignOutBinding, DriverSignOutViewModel> {


    @Override
    public void initView() {
        super.initView();
        // Passes the launching intent so the view model can read the phone number under
        // intent_phone before any confirm tap sends a code to it.
        viewModel.initIntenData(getIntent());
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sign_out;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }
}
