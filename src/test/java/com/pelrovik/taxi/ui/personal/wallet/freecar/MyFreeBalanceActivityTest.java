/*
 * Exercises the free-ride wallet screen. For an approved driver with a bound account, it checks
 * the balance, today's dated entry and a partial withdrawal. The server is seeded with two
 * amounts, of which only the first is withdrawable. The withdraw screen's view model supplies the
 * available balance and the masked account, and an over-limit amount must disable commit. For a
 * driver with no approval, tapping withdraw leads through a dialog to the authentication screen
 * instead.
 */
package com.pelrovik.taxi.ui.personal.wallet.freecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.authentication.FreeRiderMainActivity;
import com.pelrovik.taxi.ui.personal.wallet.freecar.withdraw.WithdrawActivity;
import com.pelrovik.taxi.ui.personal.wallet.freecar.withdraw.WithdrawViewModel;

import org.junit.Test;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The free-ride wallet: balance and dated entries, then a withdrawal to the bound Alipay account (approved drivers only). */
public class MyFreeBalanceActivityTest extends AppTest {
    private static final String PHONE = "13800000014";

    @Test
    public void approvedDriverWithdrawsPartOfTheBalanceToTheBoundAccount() throws Exception {
        loginAs(PHONE);
        server.approveDriver(PHONE, "京A12345", "大众 帕萨特", "白色", 4);
        server.creditWallet(PHONE, false, 50, 8);
        server.bindAccount(PHONE, false, "张三", "13812345678");

        MyFreeBalanceActivity wallet = launch(MyFreeBalanceActivity.class);
        MyFreeBalanceViewModel balance = new ViewModelProvider(wallet).get(MyFreeBalanceViewModel.class);
        until("the balance", () -> balance.walletBeanData.getValue() != null);
        assertEquals("58.00", balance.walletBeanData.getValue().getBalance_all());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // An entry counts only if it starts with today's date and has exactly the form yyyy-MM-dd
        // HH:mm.
        until("the credit dated today", () -> Screen.texts(wallet).stream()
                .anyMatch(t -> t.startsWith(today) && t.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")));

        wallet.findViewById(R.id.tv_get_withdraw).performClick();
        WithdrawActivity withdraw = follow(nextStarted(wallet));
        WithdrawViewModel form = new ViewModelProvider(withdraw).get(WithdrawViewModel.class);
        until("the account and balance", () -> "50.00".equals(form.availBalanceData.getValue()) && form.bindingAccount.getValue() != null);
        // The bound number 13812345678 is shown with its middle four digits masked.
        assertTrue(form.bindingAccount.getValue().contains("138****5678"));

        EditText amount = withdraw.findViewById(R.id.et_withdraw);
        // 60 is more than the 50.00 available, so commit must be disabled.
        amount.setText("60");
        assertFalse(withdraw.findViewById(R.id.tv_withdraw_commit).isEnabled());
        amount.setText("20");
        idle();
        withdraw.findViewById(R.id.tv_withdraw_commit).performClick();
        until("the withdrawal", withdraw::isFinishing);
        // Withdrawing 20 leaves 50 − 20 = 30.00 available, while the other amount stays at 8.00.
        assertEquals(new BigDecimal("30.00"), server.wallet(PHONE, false).avail);
        assertEquals(new BigDecimal("8.00"), server.wallet(PHONE, false).wait);
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    @Test
    public void driverNotYetApprovedIsSentToAuthenticationInsteadOfWithdrawing() throws Exception {
        loginAs(PHONE);
        // No approveDriver call here, so the driver has no approved car when withdraw is tapped.
        server.creditWallet(PHONE, false, 50, 0);
        MyFreeBalanceActivity wallet = launch(MyFreeBalanceActivity.class);

        wallet.findViewById(R.id.tv_get_withdraw).performClick();
        String authenticate = wallet.getString(R.string.personal_center_driver_authentication_none);
        // (the loading dialog shows first, while the driver's audit state is fetched)
        until("the authentication hint", () -> Screen.showingDialog() != null
                && Screen.find(Screen.showingDialog().getWindow().getDecorView(), authenticate) != null);
        assertTrue(Screen.click(Screen.showingDialog().getWindow().getDecorView(), authenticate));
        // Tapping the hint must start the authentication screen rather than the withdraw form.
        assertEquals(FreeRiderMainActivity.class.getName(), nextStarted(wallet).getComponent().getClassName());
    }

}
