/*
 * Drives the driver's account page from the workbench against the server. The first test checks
 * the counts and certification, then adds service lines through MyServiceLineActivity and
 * SetServiceLineActivity and sees them offered in the first-line picker. The second checks today's
 * bill in the wallet and the scan count in the statistics. Both tests wait for the driver details
 * the workbench fetches, because the account page builds its helper entries from them. The entry
 * and open helpers scroll the helper list until an entry's text is found, then tap its clickable
 * ancestor.
 */
package com.dranevo.taxi.activity.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.MyServiceLineActivity;
import com.dranevo.taxi.activity.ScanCodeActivity;
import com.dranevo.taxi.activity.SetServiceLineActivity;
import com.dranevo.taxi.activity.StatisticsActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.dranevo.taxi.activity.myaccount.takeorderset.FirstAcceptOrderLineActivity;
import com.dranevo.taxi.activity.myaccount.takeorderset.TakeOrderSetActivity;
import com.dranevo.taxi.activity.mywallet.MyWalletActivity;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * From the workbench a fleet driver opens the account page, which shows the driver's counts,
 * certification and the data-report entry, and adds the two lines from Shuangliu to its service
 * lines, after a search for a city the lines don't serve; the first-trip line picker then offers them.
 * The wallet shows today's bill (the paid order only) and the scan statistics count a passenger's scan.
 */
public class MyAccountActivityTest extends AppTest {
    private static final String PHONE = "13900000143";

    /** The helper entry's row, scrolled into view. */
    private static View entry(RecyclerView helpers, String entry) {
        // The next index survives between polls in a one-cell array. Scrolling cycles through the
        // rows, for 4 rows to 0, 1, 2, 3, 0 and so on, until the entry is bound.
        int[] next = {0};
        until("the entry " + entry, () -> {
            if (Screen.find(helpers, entry) != null) return true;
            int rows = helpers.getAdapter().getItemCount(); // none until the entries arrive
            if (rows > 0) helpers.scrollToPosition(next[0]++ % rows);
            return false;
        });
        return Screen.find(helpers, entry);
    }

    /** The account page builds its entries once, from the driver's details the workbench fetches. */
    private static void driverDetails() {
        // The details are read from BaseApplication under the "key_info" key; the page opened
        // before they arrive would build its entries without them.
        until("the driver's details", () -> BaseApplication.getmInstance().get("key_info") != null);
    }

    private static void open(RecyclerView helpers, String entry) {
        View row = entry(helpers, entry);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }

    @Test
    public void accountPageShowsCountsAndAddsServiceLines() throws Exception {
        HomePageActivityTest.loginBbx(PHONE, 100);
        server.evaluateDriver(PHONE, 5, "很准时");
        server.evaluateDriver(PHONE, 4, "车内干净");
        server.certifyBbxIdentity(PHONE, "王师傅", "510104198001011234");
        server.joinFleet(PHONE, "F01", "2026-12-01");
        HomePageActivity home = follow(nextStarted(launch(WelcomeActivity.class)));
        driverDetails();
        home.findViewById(R.id.top_left_layout).performClick();
        MyAccountActivity account = follow(nextStarted(home));

        // Two evaluations were posted above, so "2" shows the counts arrived from the server.
        until("the counts", () -> "2".equals(((TextView) account.findViewById(R.id.tv_evaluate_count)).getText().toString()));
        assertEquals("1", ((TextView) account.findViewById(R.id.tv_reg_days)).getText().toString());
        // The certified icon is enabled because the identity was certified on the server before
        // the launch.
        assertTrue(account.findViewById(R.id.iv_id_certified).isEnabled());
        RecyclerView helpers = account.findViewById(R.id.recycler_helpers);
        // This only checks that the data-report entry is present; it is not opened.
        entry(helpers, account.getString(R.string.data_report));

        open(helpers, account.getString(R.string.mine_line));
        MyServiceLineActivity lines = follow(nextStarted(account));
        lines.findViewById(R.id.top_right).performClick();
        SetServiceLineActivity set = follow(nextStarted(lines));
        ListView starts = set.findViewById(R.id.start_listView), ends = set.findViewById(R.id.end_listView);
        // The catalogue has loaded once the start list holds its 2 starts.
        until("the line catalogue", () -> starts.getAdapter().getCount() == 2);
        ((EditText) set.findViewById(R.id.edit_search_city)).setText("上海");
        // A search for a city no line serves gives the not-open toast at once, with no wait.
        assertEquals(set.getString(R.string.sorry_this_city_not_open), ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.edit_search_city)).setText("双流");
        starts.performItemClick(null, 0, 0);
        // After the search narrows the starts, picking the first start offers 3 end choices.
        // Picking the first end then saves and closes the screen.
        assertEquals(3, ends.getAdapter().getCount());
        ends.performItemClick(null, 0, 0);
        until("the lines saved", set::isFinishing);

        // The server's line list for the driver must hold the in-city line followed by the two
        // added lines, in this order.
        assertEquals(Arrays.asList("市内到市内", "成都-绵阳", "成都-德阳"), server.bbxLines(PHONE));

        open(helpers, account.getString(R.string.order_to_set));
        TakeOrderSetActivity settings = follow(nextStarted(account));
        settings.findViewById(R.id.ll_first_line).performClick();
        FirstAcceptOrderLineActivity firstLine = follow(nextStarted(settings));
        RecyclerView picker = firstLine.findViewById(com.pelrovik.taxi.R.id.recyclerView);
        // The first-trip picker lists the same 3 lines the server now holds.
        until("the lines to pick the first trip's from", () -> picker.getAdapter().getItemCount() == 3);
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    @Test
    public void walletShowsTodaysBillAndStatisticsCountTheScans() throws Exception {
        String phone = "13900000443";
        HomePageActivityTest.loginBbx(phone, 0);
        // Both orders are stamped with the current time, so they fall on today's bill.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        Model.Place here = new Model.Place(30.657, 104.066, "天府广场", "510100", "成都市", "510105");
        String paid = server.addOrder(Model.BUSINESS_TAXI, here, here, now, 88, 1);
        server.dispatchToBbx(phone, paid);
        server.dispatchToBbx(phone, server.addOrder(Model.BUSINESS_TAXI, here, here, now, 50, 1)); // not finished
        synchronized (server.lock()) {
            // Only the first order is marked finished before being paid, so the bill counts 88 and
            // not the 50 of the unfinished order.
            server.order(paid).status = Model.ORDER_FINISHED;
        }
        server.orderPaid(paid);
        HomePageActivity home = follow(nextStarted(launch(WelcomeActivity.class)));
        driverDetails();
        home.findViewById(R.id.top_left_layout).performClick();
        MyAccountActivity account = follow(nextStarted(home));
        RecyclerView helpers = account.findViewById(R.id.recycler_helpers);

        // The balance row is the helper list's first item; its view holder exists only once the
        // list is bound.
        until("the balance", () -> helpers.findViewHolderForAdapterPosition(0) != null);
        helpers.findViewHolderForAdapterPosition(0).itemView.performClick();
        MyWalletActivity wallet = follow(nextStarted(account));
        TextView income = wallet.findViewById(R.id.tv_today_income_balance);
        until("today's bill", () -> income.getText().toString().contains("88.00"));
        Thread.sleep(350); // the account page takes no second tap within 300 ms

        open(helpers, account.getString(R.string.scan_order));
        ScanCodeActivity scan = follow(nextStarted(account));
        // Opening the code's URL records a scan on the server, which the statistics then count as
        // 1 for both today and the total.
        new URL(scan.getIntent().getStringExtra("url")).openStream().close(); // a passenger scans the code
        scan.findViewById(R.id.mineG).performClick();
        StatisticsActivity statistics = follow(nextStarted(scan));
        TextView today = statistics.findViewById(R.id.tv_todayScancodeNum), total = statistics.findViewById(R.id.tv_totalScancodeNum);
        until("the scans counted", () -> "1".contentEquals(today.getText()) && "1".contentEquals(total.getText()));
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }
}
