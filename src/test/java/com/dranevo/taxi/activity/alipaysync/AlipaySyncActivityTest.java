/*
 * Robolectric tests that seed the server with 120.5 of income and a 20 debt for a driver, then
 * open the withdrawal screen with the intent_alipay_is_regist extra set. The first test signs
 * Alipay in through the sign dialog using a queued auth result and waits for the Alipay channel.
 * It then probes the ceiling at 100.5 and 100.51 and withdraws 1 four times. The second test
 * checks the ceiling text before any channel is chosen. Both use AppTest's loginAs, launch and
 * until helpers and read results back from the server by phone.
 */
package com.dranevo.taxi.activity.alipaysync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.OpenAuthTask;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.personalcenter.PersonalCenterActivityTest;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The driver signs Alipay in from the withdrawal screen; a debt is kept back from what may be
 * withdrawn to it, and the withdrawals a day stop at the rules' count.
 */
public class AlipaySyncActivityTest extends AppTest {
    /**
     * This test's own phone, so the balance and the day's withdrawal count it drives are not
     * shared with the second test's driver.
     */
    private static final String PHONE = "13900000130";

    @Test
    public void debtIsKeptBackFromTheWithdrawal() throws Exception {
        loginAs(PHONE);
        server.bbxIncome(PHONE, 120.5, false);
        // With 120.5 earned and 20 owed, the withdrawable ceiling is 120.5 − 20 = 100.5, which the
        // probes at 100.5 and 100.51 below sit on either side of.
        server.bbxOwe(PHONE, 20);
        AlipaySyncActivity activity = launch(AlipaySyncActivity.class, new Intent().putExtra("intent_alipay_is_regist", true));
        TextView content = activity.findViewById(R.id.alipay_content);
        // The content line still shows the bind prompt, so no Alipay account is bound before the
        // sign-in below.
        until("no Alipay yet", () -> activity.getString(R.string.string_bind_alipay_content).equals(content.getText().toString()));
        activity.findViewById(R.id.rel_setalipay).performClick();
        Dialog sign = Screen.showingDialog();
        ((EditText) sign.findViewById(R.id.et_name)).setText("张师傅");
        ((EditText) sign.findViewById(R.id.et_account)).setText("driver@example.com");
        Bundle signed = new Bundle();
        signed.putString("result_code", "SUCCESS");
        signed.putString("auth_code", "auth-130");
        // Queues what the next OpenAuthTask call reports: status 9000 and a bundle with
        // result_code SUCCESS and an auth code, used by the commit click below.
        OpenAuthTask.setNextResult(9000, signed);
        sign.findViewById(R.id.tv_commit).performClick();
        CompoundButton alipay = activity.findViewById(R.id.radio_alipay);
        // A completed sign-in checks the Alipay radio button; the wait covers the round trip to
        // the server.
        until("the Alipay channel", alipay::isChecked);
        EditText amount = activity.findViewById(R.id.edit_withdraw_money);
        View apply = activity.findViewById(R.id.tv_apply_withdraw);
        // The text is set again on every poll in case the ceiling arrives after the first setText;
        // the wait passes once 100.5, exactly the ceiling, enables apply and the screen reports
        // loaded.
        until("100.50 to be accepted", () -> {
            amount.setText("100.5");
            return apply.isEnabled() && Screen.loaded(activity);
        });

        // One cent over the 100.5 ceiling turns apply off and shows the over-limit message in the
        // cash line.
        amount.setText("100.51");
        assertFalse(apply.isEnabled());
        assertEquals(activity.getString(R.string.outstrip_max_withdraw),
                ((TextView) activity.findViewById(R.id.tv_withdraw_cash)).getText().toString());

        // The served rules allow three withdrawals a day: the fourth is refused and takes nothing.
        amount.setText("1");
        // Four taps of 1 each. The balance after tap i is 120.5 − min(i, 3): 119.5, 118.5, 117.5,
        // and still 117.5 after the refused fourth.
        for (int i = 1; i <= 4; i++) {
            // Spaces the taps apart with the pause helper shared with the personal-center test.
            PersonalCenterActivityTest.pause();
            apply.performClick();
            double left = 120.5 - Math.min(i, 3);
            // The fourth tap changes no balance, so there is nothing to wait for; its refusal is
            // checked through the toast below.
            if (i < 4) until("withdrawal " + i, () -> server.bbxBalance(PHONE) == left);
        }
        until("the fourth refused", () -> "每个用户一天只能提现3次".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(117.5, server.bbxBalance(PHONE), 0.001);
        // Every request the screen sent went to a path the server recognises.
        assertEquals("[]", server.unknownPaths().toString());
    }

    @Test
    public void debtIsKeptBackOnceWithNoChannelChosen() throws Exception {
        loginAs("13900000131");
        server.bbxIncome("13900000131", 120.5, false);
        server.bbxOwe("13900000131", 20);
        AlipaySyncActivity activity = launch(AlipaySyncActivity.class, new Intent().putExtra("intent_alipay_is_regist", true));
        TextView content = activity.findViewById(R.id.alipay_content);
        // Screen.loaded is part of this wait because no sign-in step runs before the amount is
        // typed.
        until("the balance and no Alipay yet", () -> Screen.loaded(activity)
                && activity.getString(R.string.string_bind_alipay_content).equals(content.getText().toString()));
        ((EditText) activity.findViewById(R.id.edit_withdraw_money)).setText("50");
        // Even with no channel chosen, the ceiling is 120.5 − 20, shown as 100.50, so the debt is
        // taken off exactly once.
        assertEquals(activity.getString(R.string.withdraw_cash_money, "100.50"),
                ((TextView) activity.findViewById(R.id.tv_withdraw_cash)).getText().toString());
    }
}
