package com.dranevo.taxi.activity.zx.myProfit;

import static org.junit.Assert.assertTrue;

import com.dranevo.taxi.BbxDriverTest;
import com.pelrovik.taxi.Screen;

import org.junit.Test;

/** J34: a BBX driver sees the profit shares held, with what each has paid out. */
public class MyProfitActivityTest extends BbxDriverTest {
    private static final String PHONE = "13900000034";

    @Test
    public void listsProfitShares() {
        loginBbxDriver(PHONE);
        server.addBbxProfitShare(PHONE, "城际线路分润", "20260101", 100, 50.5);

        MyProfitActivity activity = launch(MyProfitActivity.class);
        until("the share", () -> Screen.texts(activity).contains("城际线路分润"));
        String shown = String.join("|", Screen.texts(activity));
        assertTrue(shown, shown.contains("开始日期：2026-01-01") && shown.contains("150.5"));
    }
}
