/*
 * Shows a vertical list whose adapter comes from the view model, with nested scrolling off, and
 * starts a refresh on the refresh layout as soon as the view is built. Each null-data callback
 * from the base class dismisses the loading dialog. The 3333 tag also puts the message empty view
 * into the adapter when the current page is the first.
 */
package com.pelrovik.taxi.ui.message;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityMessageBinding;
import com.pelrovik.taxi.ui.viewmodel.MessageViewModel;
import com.pelrovik.taxi.utils.NoDataAdapterUtils;

public class MessageActivity extends BaseActivity<ActivityMessageBinding, MessageViewModel> {

    @Override
    public void initView() {
        super.initView();
        binding.rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        binding.rvList.setAdapter(viewModel.getAdapter());
        binding.rvList.setNestedScrollingEnabled(false);
        binding.srl.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void showOrHideNullDataView(int xtag) {
        super.showOrHideNullDataView(xtag);
        dismissLoadingDialog();
        if (xtag == 3333) {
            // Only page 1 gets the empty view; for later pages this method leaves the adapter
            // unchanged.
            if (viewModel.getLoadHelper().getPageNum() == 1) {
                NoDataAdapterUtils.getInstance().showMessageEmptyView(viewModel.getAdapter(), this);
            }
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }
}
