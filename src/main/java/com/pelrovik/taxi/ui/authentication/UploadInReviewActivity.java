/*
 * Screen with no state of its own. It inflates activity_upload_in_review, binds a plain
 * BaseViewModel to the viewmodel variable, and makes tvBack finish the activity, returning to the
 * screen that started it.
 */
package com.pelrovik.taxi.ui.authentication;

import android.os.Bundle;

import com.lh.mvvmhabit.base.BaseActivity;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityUploadInReviewBinding;

public class UploadInReviewActivity extends BaseActivity<ActivityUploadInReviewBinding, BaseViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_upload_in_review;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initView() {
        super.initView();
        binding.tvBack.setOnClickListener(view -> finish());
    }
}
