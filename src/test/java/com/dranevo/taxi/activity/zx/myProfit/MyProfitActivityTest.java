package com.dranevo.taxi.activity.zx.myProfit;

import static org.junit.Assert.assertTrue;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.zx.myProfit.detail.MyProfitDetailActivity;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;

import org.junit.Test;

/** J34: a BBX driver sees the profit shares held, and opens one to see its payouts. */
public class MyProfitActivityTest extends AppTest {
    private static final String PHONE = "13900000034";

    @Test
    public void listsProfitSharesAndPayouts() throws Exception {
        loginAs(PHONE);
        server.addBbxProfitShare(PHONE, "城际线路分润", "20260101", 100, 50.5);

        MyProfitActivity activity = launch(MyProfitActivity.class);
        until("the share", () -> Screen.texts(activity).contains("城际线路分润"));
        String shown = String.join("|", Screen.texts(activity));
        assertTrue(shown, shown.contains("开始日期：2026-01-01") && shown.contains("150.5"));

        activity.findViewById(R.id.fl_item).performClick();
        MyProfitDetailActivity detail = follow(nextStarted(activity));
        until("the payouts", () -> String.join("|", Screen.texts(detail)).contains("50.5"));
        String payouts = String.join("|", Screen.texts(detail));
        assertTrue(payouts, payouts.contains("100") && payouts.contains("城际线路分润"));
    }
}
