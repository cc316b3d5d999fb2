package com.dranevo.taxi.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.dranevo.taxi.BaseApplication;
import com.pelrovik.taxi.AppTest;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.alipaysync.AlipaySyncActivity;
import com.dranevo.taxi.db.UserDb;

import org.junit.Test;

/** J30: a BBX driver sees the balance and withdraws part of it to the signed Alipay account. */
public class MineBalanceActivityTest extends AppTest {
    private static final String PHONE = "13900000030";

    @Test
    public void showsBalanceAndWithdrawsToAlipay() throws Exception {
        loginAs(PHONE);
        server.bbxIncome(PHONE, 120.5, false);
        server.bbxIncome(PHONE, 30, true);
        server.bindBbxAlipay(PHONE, "driver@example.com", "张师傅");
        server.certifyBbxIdentity(PHONE, "张师傅", "110101199001011234");

        MineBalanceActivity balance = launch(MineBalanceActivity.class);
        until("the balance", () -> "120.50".equals(balance.unMoney.getText().toString()));
        assertEquals("30.00", balance.waitMoney.getText().toString());
        until("the Alipay signing and real name", () -> Boolean.TRUE.equals(BaseApplication.getmInstance().get("key_account_alipay"))
                && "张师傅".equals(UserDb.getIdentityName(balance)));

        balance.findViewById(R.id.mTVTakeMoney).performClick();
        Intent next = nextStarted(balance);
        assertEquals(AlipaySyncActivity.class.getName(), next.getComponent().getClassName());
        AlipaySyncActivity withdraw = follow(next);
        CompoundButton alipay = withdraw.findViewById(R.id.radio_alipay);
        until("the Alipay channel", alipay::isChecked);
        EditText amount = withdraw.findViewById(R.id.edit_withdraw_money);
        View apply = withdraw.findViewById(R.id.tv_apply_withdraw);
        until("the withdraw button to accept 100", () -> {
            amount.setText("100");
            return apply.isEnabled();
        });
        apply.performClick();

        until("the withdrawal", () -> server.bbxBalance(PHONE) == 20.5);
        until("the withdraw screen to close", withdraw::isFinishing);

        MineBalanceActivity again = launch(MineBalanceActivity.class);
        until("the new balance", () -> "20.50".equals(again.unMoney.getText().toString()));
        until("the withdrawal record", () -> {
            again.findViewById(R.id.top_right).performClick();
            Intent records = shadowOf(again).getNextStartedActivity();
            return records != null && MineGetCashRecordsActivity.class.getName().equals(records.getComponent().getClassName());
        });
        idle();
    }
}
