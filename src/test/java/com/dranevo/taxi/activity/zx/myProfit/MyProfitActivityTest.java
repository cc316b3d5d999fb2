package com.dranevo.taxi.activity.zx.myProfit;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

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
        assertTrue(shown, !shown.contains("SmartRefreshLayout")); // its list is inside it, no "content view is empty" warning

        activity.findViewById(R.id.fl_item).performClick();
        MyProfitDetailActivity detail = follow(nextStarted(activity));
        RecyclerView payouts = detail.findViewById(R.id.rvProfitDetail);
        // A header with the share's total, then one row per payout.
        until("the payouts", () -> payouts.getAdapter() != null && payouts.getAdapter().getItemCount() == 3);
        until("the payouts shown", () -> String.join("|", Screen.texts(detail)).contains("50.5"));
        assertTrue(!String.join("|", Screen.texts(detail)).contains("SmartRefreshLayout"));
    }
}
