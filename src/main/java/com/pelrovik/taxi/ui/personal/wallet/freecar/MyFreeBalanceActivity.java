/*
 * Runs the wallet balance screen. It binds the view model's adapter to the list, selects the first
 * tab and loads the first page, then shows a notice text in the marquee view. When the withdraw
 * screen returns RESULT_OK, it reloads the wallet data shortly afterwards. The back key is handed
 * to the view model, which sets RESULT_OK and finishes the activity.
 */
package com.pelrovik.taxi.ui.personal.wallet.freecar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityMyBalanceBinding;
import com.pelrovik.taxi.utils.NoDataAdapterUtils;

public class MyFreeBalanceActivity extends BaseActivity<ActivityMyBalanceBinding, MyFreeBalanceViewModel> {

    @Override
    public void initView() {

        // Tab value 1 is the one tabClickAll sets, so the first tab starts selected, matching the
        // empty dcType the view model starts with.
        viewModel.tabClickEvent.setValue(1);
        binding.setTextTabColorCheck(getResources().getColor(R.color.blue_4977ff));
        binding.setTextTabColorNormal(getResources().getColor(R.color.black_333));

        binding.rvWalletList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvWalletList.setAdapter(viewModel.getAdapter());

        // The view model's pageNum field stays 1, so this loads page 1, and that also fetches the
        // wallet totals.
        viewModel.initWalletData();
        binding.marqueeViewH.setFocusable(true);
        binding.marqueeViewH.setFocusableInTouchMode(true);
        binding.marqueeViewH.setText(getString(R.string.string_wallet_top_note));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == MyFreeBalanceViewModel.REQUEST_CODE_WITHDRAW && resultCode == RESULT_OK) {
            // After a successful withdrawal, the list and wallet totals are requested again 200 ms
            // later on this thread's handler.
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

        // The default back handling is replaced, so leaving by the back key always gives the
        // caller RESULT_OK.
        viewModel.onClickBack();
    }

    @Override
    protected void showOrHideNullDataView(int status) {
        // The empty view gets the current dcType, so it is built for whichever tab is selected.
        super.showOrHideNullDataView(status);

        // 3333: no data on the first page
        if(viewModel.getLoadHelper().getPageNum() == 1 && status == 3333)
            NoDataAdapterUtils.getInstance().showBalanceEmptyView(viewModel.getAdapter(), this, viewModel.getDc_type());
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_balance;
    }
    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }


}
