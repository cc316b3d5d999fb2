/*
 * Lists the user's saved common routes. The adapter takes each emission of lineLiveDatas, and the
 * list is requested again on every onResume, so edits made on another screen appear on return.
 */
package com.pelrovik.taxi.ui.address;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lh.baseutil.entity.bean.address.CommonLineBean;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityCommonLineManagerBinding;
import com.pelrovik.taxi.ui.viewmodel.CommonLineManagerViewModel;

import java.util.List;

public class CommonLineManagerActivity extends BaseActivity<ActivityCommonLineManagerBinding, CommonLineManagerViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_common_line_manager;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initView() {
        super.initView();
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(viewModel.initAdapter());
        viewModel.lineLiveDatas.observe(this, new Observer<List<CommonLineBean>>() {
            @Override
            public void onChanged(List<CommonLineBean> commonLineBeans) {
                // Each emission replaces the whole adapter data set.
                viewModel.initAdapter().setNewData(commonLineBeans);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows the first initView, so this is where the first load happens as
        // well.
        viewModel.getCommonLineList();
    }
}
