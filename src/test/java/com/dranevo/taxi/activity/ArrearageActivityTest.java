package com.dranevo.taxi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.pelrovik.taxi.AppTest;
import com.dranevo.taxi.R;

import org.junit.Test;

/** J32: a BBX driver in arrears sees the debt and tries to recharge it through Alipay, which never pays here. */
public class ArrearageActivityTest extends AppTest {
    private static final String PHONE = "13900000032";

    @Test
    public void showsDebtAndRechargeNeverPays() throws Exception {
        loginAs(PHONE);
        server.bbxOwe(PHONE, 35);

        ArrearageActivity activity = launch(ArrearageActivity.class);
        until("the debt", () -> "-35.00".equals(activity.unMoney.getText().toString()));

        activity.findViewById(R.id.mTVAddMoney).performClick();
        Intent next = nextStarted(activity);
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(-35.0, next.getDoubleExtra("owedBlanch", 0), 0.001);

        // Alipay is not there: the payment never completes, the app says so and the debt stays.
        RechargeActivity recharge = follow(next);
        recharge.findViewById(R.id.alipay).performClick();
        idle();
        ((EditText) recharge.findViewById(R.id.et_Rmoney)).setText("35");
        recharge.findViewById(R.id.mCZ).performClick();
        assertEquals(RechargeFailActivity.class.getName(), nextStarted(recharge).getComponent().getClassName());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("api/driver/recharge")));
        ArrearageActivity again = launch(ArrearageActivity.class);
        until("the debt", () -> "-35.00".equals(again.unMoney.getText().toString()));
    }
}
