/*
 * Hosts the withdrawal form: it attaches the view model's rules adapter to the list, asks the view
 * model to load rules, bound account and balance, and then reacts to the view model's LiveData.
 * Typed amounts reach withdrawValue, whose observer turns the input red when the amount exceeds
 * the available balance. availBalanceData refreshes the balance label. An RxBus subscription keyed
 * by this activity's hashCode refetches the bound account when an account-update message arrives,
 * and back presses go to the view model so the result is set before finishing.
 */
package com.pelrovik.taxi.ui.personal.wallet.freecar.withdraw;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.rxbus.RxBusMessage;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityWithdrawBinding;

import io.reactivex.functions.Consumer;

public class WithdrawActivity extends BaseActivity<ActivityWithdrawBinding, WithdrawViewModel> {
    @Override
    public void initView() {
        // Sets the label from whatever balance is held at this moment; the availBalanceData
        // observer below rewrites it once the wallet request started by loadData answers.
        binding.setAvialBalance(getString(R.string.my_wallet_withdraw_balance_value, viewModel.availBalanceData.getValue()));
        binding.rvWithdrawRules.setLayoutManager(new LinearLayoutManager(this));
        binding.rvWithdrawRules.setAdapter(viewModel.getAdapter());

        viewModel.loadData();

        binding.tvWithdrawBalanceAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the full available balance string into the input, so the amount becomes
                // the whole balance.
                binding.etWithdraw.setText(viewModel.availBalanceData.getValue());
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.withdrawValue.observe(this, new Observer<Double>() {
            @Override
            public void onChanged(Double value) {
                String balance = viewModel.availBalanceData.getValue();
                // Red only when a balance is known and the typed value is above it; with balance
                // "25.00", input 30 turns red and input 20 keeps the normal colour.
                binding.etWithdraw.setTextColor(getResources().getColor(balance != null && value > Double.parseDouble(balance) ? R.color.red_f76161 : R.color.black_333));
            }
        });
        viewModel.availBalanceData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                binding.setAvialBalance(getString(R.string.my_wallet_withdraw_balance_value, value));
            }
        });
        RxBus.getDefault().toSubscribe(RxBusMessage.class, hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                if (rxBusMessage.getCode() == RxBusFlags.MSG_UPDATE_WITHDRAW_ACCOUNT) {
                    viewModel.getBindInfo();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        viewModel.onClickBack();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_withdraw;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }
}
