/*
 * Checks the profit-share list and its payout details, first for a single share and then across
 * paged loading. Shares and their payouts are seeded on the server per phone. Tapping fl_item
 * opens the detail screen, whose adapter holds one header row plus one row per payout. With 11
 * shares and 11 payouts on one share, the first page shows 10 of each and a load-more brings the
 * eleventh.
 */
package com.dranevo.taxi.activity.zx.myProfit;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.zx.myProfit.detail.MyProfitDetailActivity;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** A BBX driver sees the profit shares held, and opens one to see its payouts. */
public class MyProfitActivityTest extends AppTest {
    private static final String PHONE = "13900000034";

    @Test
    public void listsProfitSharesAndPayouts() throws Exception {
        loginAs(PHONE);
        // One share with two payouts, 100 and 50.5, totalling 150.5.
        server.addBbxProfitShare(PHONE, "城际线路分润", "20260101", 100, 50.5);

        MyProfitActivity activity = launch(MyProfitActivity.class);
        until("the share", () -> Screen.texts(activity).contains("城际线路分润"));
        String shown = String.join("|", Screen.texts(activity));
        // The start date appears with dashes, and the total 100 + 50.5 = 150.5 is shown.
        assertTrue(shown, shown.contains("开始日期：2026-01-01") && shown.contains("150.5"));
        assertTrue(shown, !shown.contains("SmartRefreshLayout")); // its list is inside it, no "content view is empty" warning

        // fl_item finds the first share's row.
        activity.findViewById(R.id.fl_item).performClick();
        MyProfitDetailActivity detail = follow(nextStarted(activity));
        RecyclerView payouts = detail.findViewById(R.id.rvProfitDetail);
        // A header with the share's total, then one row per payout.
        until("the payouts", () -> payouts.getAdapter() != null && payouts.getAdapter().getItemCount() == 3);
        // The row count alone does not prove the rows are drawn, so the 50.5 payout is waited for
        // too.
        until("the payouts shown", () -> String.join("|", Screen.texts(detail)).contains("50.5"));
        assertTrue(!String.join("|", Screen.texts(detail)).contains("SmartRefreshLayout"));
    }

    @Test
    public void loadsSharesAndPayoutsPastTheFirstPage() throws Exception {
        loginAs(PHONE);
        // Pages hold 10 rows: the eleventh share and the first share's eleventh payout come on page 2.
        server.addBbxProfitShare(PHONE, "分润1", "20260101", 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11);
        // Shares 2 to 11 each hold a single payout of 10, bringing the shares to 11.
        for (int i = 2; i <= 11; i++) server.addBbxProfitShare(PHONE, "分润" + i, "20260101", 10);

        MyProfitActivity activity = launch(MyProfitActivity.class);
        RecyclerView shares = activity.findViewById(R.id.rvProfitInfo);
        until("the first page of shares", () -> shares.getAdapter().getItemCount() == 10);
        // autoLoadMore must start loading the next page.
        assertTrue(((SmartRefreshLayout) activity.findViewById(R.id.smartRefreshLayout)).autoLoadMore());
        // 10 rows from page 1 + 1 from page 2 = 11.
        until("the eleventh share", () -> shares.getAdapter().getItemCount() == 11);

        activity.findViewById(R.id.fl_item).performClick();
        MyProfitDetailActivity detail = follow(nextStarted(activity));
        RecyclerView payouts = detail.findViewById(R.id.rvProfitDetail);
        // 1 header + 10 payouts = 11 rows.
        until("the header and the first page of payouts", () -> payouts.getAdapter() != null && payouts.getAdapter().getItemCount() == 11);
        assertTrue(((SmartRefreshLayout) detail.findViewById(R.id.smartRefreshLayout)).autoLoadMore());
        // With the eleventh payout from page 2, that makes 12 rows.
        until("the eleventh payout", () -> payouts.getAdapter().getItemCount() == 12);
        detail.findViewById(R.id.tvAll).performClick(); // another range starts again at its first page
        // The count drops back to 1 header + 10 payouts, not 12.
        until("the first page of all payouts", () -> payouts.getAdapter().getItemCount() == 11);
    }
}
