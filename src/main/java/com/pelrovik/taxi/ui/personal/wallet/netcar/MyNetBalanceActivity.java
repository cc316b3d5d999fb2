/*
 * Shows the net wallet balance list. initView selects tab 1, sets the tab text colours, attaches
 * the view model's adapter and loads wallet data. onActivityResult repeats that load after a
 * successful withdrawal. The empty-state hook adds a balance-specific empty view on the first
 * page, and back presses are handed to the view model.
 */
package com.pelrovik.taxi.ui.personal.wallet.netcar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityMyBalanceNetBinding;
import com.pelrovik.taxi.utils.NoDataAdapterUtils;

public class MyNetBalanceActivity extends BaseActivity<ActivityMyBalanceNetBinding, MyNetBalanceViewModel> {
    @Override
    public void initView() {
        //初始状态
        viewModel.tabClickEvent.setValue(1);
        binding.setTextTabColorCheck(getResources().getColor(R.color.blue_4977ff));
        binding.setTextTabColorNormal(getResources().getColor(R.color.black_333));

        binding.rvWalletList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvWalletList.setAdapter(viewModel.getAdapter());
        viewModel.initWalletData();

        binding.marqueeViewH.setFocusable(true);
        binding.marqueeViewH.setFocusableInTouchMode(true);
        binding.marqueeViewH.setText(getString(R.string.string_net_wallet_top_note));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CODE_WITHDRAW returning RESULT_OK reloads the wallet. The reload runs 200 ms
        // later rather than immediately.
        if (requestCode == MyNetBalanceViewModel.REQUEST_CODE_WITHDRAW && resultCode == RESULT_OK) {
            // new Handler() binds to the looper of the calling thread, here the main thread, so
            // initWalletData runs on the UI thread once the delay ends.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewModel.initWalletData();
                }
            }, 200);
        }
    }

    @Override
    public void onBackPressed() {
        viewModel.onClickBack();
    }

    @Override
    protected void showOrHideNullDataView(int count) {
        super.showOrHideNullDataView(count);
        // The base handling runs first. The balance empty view is added only when the loader is on
        // page 1 and the count passed in is exactly 3333, using the shared adapter and the view
        // model's dc_type.
        if (viewModel.getLoadHelper().getPageNum() == 1 && count == 3333) {
            NoDataAdapterUtils.getInstance().showBalanceEmptyView(viewModel.getAdapter(), this, viewModel.getDc_type());
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_balance_net;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }
}
