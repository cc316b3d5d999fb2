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
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * J43: from the workbench a fleet driver opens the account page, which shows the driver's counts,
 * certification and the data-report entry, and adds the two lines from Shuangliu to its service
 * lines, after a search for a city the lines don't serve.
 */
public class MyAccountActivityTest extends AppTest {
    private static final String PHONE = "13900000143";

    private static void open(RecyclerView helpers, String entry) {
        int[] next = {0};
        until("the entry " + entry, () -> {
            if (Screen.find(helpers, entry) != null) return true;
            helpers.scrollToPosition(Math.min(++next[0], helpers.getAdapter().getItemCount() - 1));
            return false;
        });
        View row = Screen.find(helpers, entry);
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
        until("the data-report entry", () -> Screen.find(helpers, account.getString(R.string.data_report)) != null);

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
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }
}
