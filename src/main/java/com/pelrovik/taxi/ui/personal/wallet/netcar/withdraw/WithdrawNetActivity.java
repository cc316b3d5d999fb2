/*
 * Shows the ride-hailing withdrawal screen: it binds the view model, shows its withdrawal rule
 * list, starts the data load, and recolours the amount field whenever the typed amount goes above
 * the available balance. The balance text follows the view model's availBalanceData. A bus message
 * about an updated withdraw account makes it fetch the bound account again.
 */
package com.pelrovik.taxi.ui.personal.wallet.netcar.withdraw;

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
import com.pelrovik.taxi.databinding.ActivityWithdrawNetBinding;

import io.reactivex.functions.Consumer;

/**
 * 网约车提现
 */
public class WithdrawNetActivity extends BaseActivity<ActivityWithdrawNetBinding, WithdrawNetViewModel> {
    /**
     * Back goes through the view model, so the result is set to RESULT_OK before the screen
     * finishes.
     */
    @Override
    public void onBackPressed() {
        viewModel.onClickBack();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_withdraw_net;
    }

    @Override
    public void initView() {
        // Fills the balance label from whatever availBalanceData holds at this moment; the
        // observer below rewrites it once loadWalletInfo delivers the server value.
        binding.setAvialBalance(getString(R.string.my_wallet_withdraw_balance_value, viewModel.availBalanceData.getValue()));
        binding.rvWithdrawRules.setLayoutManager(new LinearLayoutManager(this));
        binding.rvWithdrawRules.setAdapter(viewModel.getAdapter());
        viewModel.loadData();
        binding.tvWithdrawBalanceAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the full available balance string into the amount field.
                binding.etWithdraw.setText(viewModel.availBalanceData.getValue());
            }
        });
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.withdrawValue.observe(this, new Observer<Double>() {
            @Override
            public void onChanged(Double integer) {
                String availBalance = viewModel.availBalanceData.getValue();
                // Red when the amount is above the parsed balance, e.g. 25.0 against "20.00";
                // black otherwise, including while no balance has loaded.
                binding.etWithdraw.setTextColor(getResources().getColor(availBalance != null && integer > Double.parseDouble(availBalance) ? R.color.red_f76161 : R.color.black_333));
            }
        });

        viewModel.availBalanceData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String availBalanceData) {
                binding.setAvialBalance(getString(R.string.my_wallet_withdraw_balance_value, availBalanceData));
            }
        });

        // The subscription is keyed by this activity's hashCode; on MSG_UPDATE_WITHDRAW_ACCOUNT
        // only the bound account is fetched again, not the balance.
        RxBus.getDefault().toSubscribe(RxBusMessage.class, hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                if (rxBusMessage.getCode() == RxBusFlags.MSG_UPDATE_WITHDRAW_ACCOUNT) {
                    viewModel.getBindInfo();
                }
            }
        });
    }

}
