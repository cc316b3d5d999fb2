/*
 * Checks that a withdrawal from the net-car wallet screen takes money only from the true-flagged
 * wallet. The test sets up an approved driver with two credited wallets and a bound account on the
 * fake server. It then opens the balance screen, follows its withdraw button into the form and
 * submits 25. The result is read back from the server, not from the screen.
 */
package com.pelrovik.taxi.ui.personal.wallet.netcar;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.personal.wallet.netcar.withdraw.WithdrawNetActivity;
import com.pelrovik.taxi.ui.personal.wallet.netcar.withdraw.WithdrawNetViewModel;

import org.junit.Test;

import java.math.BigDecimal;

/** The net-car wallet withdraws from its own balance, leaving the free-ride wallet alone. */
public class MyNetBalanceActivityTest extends AppTest {
    private static final String PHONE = "13800000017";

    @Test
    public void netCarWithdrawalTakesFromTheNetCarBalanceOnly() throws Exception {
        loginAs(PHONE);
        server.approveDriver(PHONE, "京A12345", "大众 帕萨特", "白色", 4);
        // The true-flagged wallet gets 40 and the false-flagged one 15; the form later waits for
        // "40.00", so the true flag is the wallet this screen draws on.
        server.creditWallet(PHONE, true, 40, 0);
        server.creditWallet(PHONE, false, 15, 0);
        server.bindAccount(PHONE, true, "张三", "13812345678");

        MyNetBalanceActivity wallet = launch(MyNetBalanceActivity.class);
        MyNetBalanceViewModel balance = new ViewModelProvider(wallet).get(MyNetBalanceViewModel.class);
        until("the balance", () -> balance.walletBeanData.getValue() != null);
        wallet.findViewById(R.id.tv_get_withdraw).performClick();
        WithdrawNetActivity withdraw = follow(nextStarted(wallet));
        WithdrawNetViewModel form = new ViewModelProvider(withdraw).get(WithdrawNetViewModel.class);
        // Typing waits until both the 40.00 balance and the bound account are in the form's view
        // model.
        until("the account and balance", () -> "40.00".equals(form.availBalanceData.getValue()) && form.bindingAccount.getValue() != null);

        ((EditText) withdraw.findViewById(R.id.et_withdraw)).setText("25");
        idle();
        withdraw.findViewById(R.id.tv_withdraw_commit).performClick();
        until("the withdrawal", withdraw::isFinishing);
        // 40 − 25 leaves 15.00 in the true-flagged wallet, while the false-flagged one still holds
        // its own 15, so both lines expect 15.00 for different reasons. BigDecimal.equals compares
        // scale too, so 15 would not match 15.00.
        assertEquals(new BigDecimal("15.00"), server.wallet(PHONE, true).avail);
        assertEquals(new BigDecimal("15.00"), server.wallet(PHONE, false).avail);
    }
}
