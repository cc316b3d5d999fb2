package com.dranevo.taxi.activity.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.MyServiceLineActivity;
import com.dranevo.taxi.activity.SetServiceLineActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.dranevo.taxi.activity.myaccount.takeorderset.FirstAcceptOrderLineActivity;
import com.dranevo.taxi.activity.myaccount.takeorderset.TakeOrderSetActivity;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * J43: from the workbench a fleet driver opens the account page, which shows the driver's counts,
 * certification and the data-report entry, and adds the two lines from Shuangliu to its service
 * lines, after a search for a city the lines don't serve; the first-trip line picker then offers them.
 */
public class MyAccountActivityTest extends AppTest {
    private static final String PHONE = "13900000143";

    /** The helper entry's row, scrolled into view. */
    private static View entry(RecyclerView helpers, String entry) {
        int[] next = {0};
        until("the entry " + entry, () -> {
            if (Screen.find(helpers, entry) != null) return true;
            helpers.scrollToPosition(next[0]++ % helpers.getAdapter().getItemCount());
            return false;
        });
        return Screen.find(helpers, entry);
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
        home.findViewById(R.id.top_left_layout).performClick();
        MyAccountActivity account = follow(nextStarted(home));

        until("the counts", () -> "2".equals(((TextView) account.findViewById(R.id.tv_evaluate_count)).getText().toString()));
        assertEquals("1", ((TextView) account.findViewById(R.id.tv_reg_days)).getText().toString());
        assertTrue(account.findViewById(R.id.iv_id_certified).isEnabled());
        RecyclerView helpers = account.findViewById(R.id.recycler_helpers);
        entry(helpers, account.getString(R.string.data_report));

        open(helpers, account.getString(R.string.mine_line));
        MyServiceLineActivity lines = follow(nextStarted(account));
        lines.findViewById(R.id.top_right).performClick();
        SetServiceLineActivity set = follow(nextStarted(lines));
        ListView starts = set.findViewById(R.id.start_listView), ends = set.findViewById(R.id.end_listView);
        until("the line catalogue", () -> starts.getAdapter().getCount() == 2);
        ((EditText) set.findViewById(R.id.edit_search_city)).setText("上海");
        assertEquals(set.getString(R.string.sorry_this_city_not_open), ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.edit_search_city)).setText("双流");
        starts.performItemClick(null, 0, 0);
        assertEquals(3, ends.getAdapter().getCount());
        ends.performItemClick(null, 0, 0);
        until("the lines saved", set::isFinishing);

        assertEquals(Arrays.asList("市内到市内", "成都-绵阳", "成都-德阳"), server.bbxLines(PHONE));

        open(helpers, account.getString(R.string.order_to_set));
        TakeOrderSetActivity settings = follow(nextStarted(account));
        settings.findViewById(R.id.ll_first_line).performClick();
        FirstAcceptOrderLineActivity firstLine = follow(nextStarted(settings));
        RecyclerView picker = firstLine.findViewById(com.pelrovik.taxi.R.id.recyclerView);
        until("the lines to pick the first trip's from", () -> picker.getAdapter().getItemCount() == 3);
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }
}
