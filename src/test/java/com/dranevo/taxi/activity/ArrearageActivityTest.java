package com.dranevo.taxi.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.pelrovik.taxi.AppTest;
import com.dranevo.taxi.R;

import org.junit.Test;

/** J32: a BBX driver in arrears sees the debt and goes on to recharge it, carrying the debt along. */
public class ArrearageActivityTest extends AppTest {
    private static final String PHONE = "13900000032";

    @Test
    public void showsDebtAndOpensRecharge() {
        loginAs(PHONE);
        server.bbxOwe(PHONE, 35);

        ArrearageActivity activity = launch(ArrearageActivity.class);
        until("the debt", () -> "-35.00".equals(activity.unMoney.getText().toString()));

        activity.findViewById(R.id.mTVAddMoney).performClick();
        Intent next = nextStarted(activity);
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(-35.0, next.getDoubleExtra("owedBlanch", 0), 0.001);
    }
}
