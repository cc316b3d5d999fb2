/*
 * Shows a static prompt screen ahead of login. The activity only supplies its layout resource and
 * the binding variable id, and the base activity uses them to inflate the layout and bind the view
 * model.
 */
package com.pelrovik.taxi.ui.login;

import android.os.Bundle;

import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityJumpLoginPromptBinding;
import com.pelrovik.taxi.ui.viewmodel.JumpLoginPromptViewModel;

/**
 * <p>描述：作为登录的前置提示页面</p>
 */
public class JumpLoginPromptActivity extends BaseActivity<ActivityJumpLoginPromptBinding,JumpLoginPromptViewModel> {

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_jump_login_prompt;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }
}
