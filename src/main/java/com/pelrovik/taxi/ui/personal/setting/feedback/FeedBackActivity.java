/*
 * Hosts the feedback screen by inflating activity_feed_back and binding FeedBackViewModel as the
 * layout's viewmodel variable. Text changes and the submit action reach the view model through its
 * binding commands, not through this activity.
 */
package com.pelrovik.taxi.ui.personal.setting.feedback;

import android.os.Bundle;

import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityFeedBackBinding;

public class FeedBackActivity extends BaseActivity<ActivityFeedBackBinding, FeedBackViewModel> {


    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }
}
