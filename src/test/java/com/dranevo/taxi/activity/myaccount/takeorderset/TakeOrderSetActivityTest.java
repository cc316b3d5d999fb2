/*
 * Drives the take-order settings screen, which the tests reach through the account page of the
 * workbench. The first test turns on multi-car assignment, saves, and reopens the screen to see
 * the saved option loaded from the server. The second sets the driver on standby, checks that the
 * first set-out location is refused until a first line is chosen, and picks the in-city line. It
 * then picks the map address and expects the address in the saved options request.
 * openAccountEntry is shared with other tests and waits for the driver details before opening the
 * account page and tapping an entry.
 */
package com.dranevo.taxi.activity.myaccount.takeorderset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.dranevo.taxi.activity.myaccount.MyAccountActivity;
import com.example.Util.ClickFilter;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** From the workbench's account page the driver turns on multi-car assignment in the take-order settings and saves. */
public class TakeOrderSetActivityTest extends AppTest {

    @Test
    public void multiCarAssignmentIsSavedFromTheAccountPage() throws Exception {
        HomePageActivityTest.loginBbx("13900000043", 0);
        MyAccountActivity account = openAccountEntry(R.string.order_to_set);
        TakeOrderSetActivity set = follow(nextStarted(account));
        ImageView onOff = set.findViewById(R.id.iv_on_off);
        // the layout's own picture shows until the server's options arrive
        until("the loaded options, switch off", () -> onOff.getVisibility() == View.VISIBLE
                && shadowOf(onOff.getDrawable()).getCreatedFromResId() == R.mipmap.order_set_switch_off);
        // One tap flips the switch; the new picture is checked by the resource it was created
        // from.
        onOff.performClick();
        until("the switch on", () -> shadowOf(onOff.getDrawable()).getCreatedFromResId() == R.mipmap.order_set_switch_on);
        set.findViewById(R.id.save).performClick();
        until("the settings saved and closed", set::isFinishing);
        // Saving must close the screen with RESULT_OK, which is the result the account page
        // receives.
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());

        // A fresh launch loads the options from the server again, so the switch showing on proves
        // the save reached it.
        TakeOrderSetActivity again = launch(TakeOrderSetActivity.class);
        ImageView onOffAgain = again.findViewById(R.id.iv_on_off);
        until("the saved options, switch on", () -> onOffAgain.getVisibility() == View.VISIBLE
                && shadowOf(onOffAgain.getDrawable()).getCreatedFromResId() == R.mipmap.order_set_switch_on);
    }

    @Test
    public void firstSetOutLocationGetsTheAddressInTheLinesCity() throws Exception {
        HomePageActivityTest.loginBbx("13900000343", 0);
        HomePageActivity home = follow(nextStarted(launch(WelcomeActivity.class)));
        View on = home.findViewById(R.id.btn_now_report), off = home.findViewById(R.id.btn_cancel_report);
        // the layout shows both buttons until the driver's state arrives
        until("the workbench off duty", () -> on.getVisibility() == View.VISIBLE && off.getVisibility() == View.GONE);
        on.performClick(); // standing by, the driver's own in-city line lies where it stands
        until("standby", () -> off.getVisibility() == View.VISIBLE && on.getVisibility() == View.GONE);
        MyAccountActivity account = openAccountEntry(R.string.order_to_set);
        // The tap time is kept so that the map confirm can be held back until ClickFilter.INTERVAL
        // has passed since this tap.
        long entryTapped = System.currentTimeMillis();
        TakeOrderSetActivity set = follow(nextStarted(account));
        ImageView onOff = set.findViewById(R.id.iv_on_off); // the layout's own picture shows until the options arrive
        until("the loaded options", () -> shadowOf(onOff.getDrawable()).getCreatedFromResId() == R.mipmap.order_set_switch_off);
        set.findViewById(R.id.ll_first_location).performClick();
        // The location entry is refused with this toast until a first line is set, and no screen
        // is started.
        assertEquals("请先设置首班接单线路", ShadowToast.getTextOfLatestToast());
        idle();
        set.findViewById(R.id.ll_first_line).performClick();
        Intent toLine = nextStarted(set);
        FirstAcceptOrderLineActivity line = follow(toLine);
        RecyclerView lines = line.findViewById(com.pelrovik.taxi.R.id.recyclerView);
        until("the driver's lines", () -> Screen.find(lines, "市内到市内") != null);
        ((View) Screen.find(lines, "市内到市内").getParent()).performClick();
        line.findViewById(R.id.btn_confirm).performClick();
        // The picker's result is fed back by hand with the intent that started it, so the settings
        // screen records the chosen line.
        shadowOf(set).receiveResult(toLine, shadowOf(line).getResultCode(), shadowOf(line).getResultIntent());
        idle();

        set.findViewById(R.id.ll_first_location).performClick();
        Intent toLocation = nextStarted(set);
        // The location screen is told the chosen line's city through the "city" extra.
        assertEquals("成都市", toLocation.getStringExtra("city"));
        FirstSetOutLocationActivity location = follow(toLocation);
        TextView address = location.findViewById(R.id.tv_map_addr);
        // the map's confirm drops a tap within the click interval (real time) of the account entry's; a fast machine gets here sooner
        until("the confirm taking a tap", () -> System.currentTimeMillis() - entryTapped > ClickFilter.INTERVAL);
        until("the address found", () -> "青羊区天府广场".contentEquals(address.getText()));
        location.findViewById(R.id.btn_map_confirm).performClick();
        shadowOf(set).receiveResult(toLocation, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        // The address comes back through the result and shows on the settings screen before the
        // save.
        assertEquals("青羊区天府广场", ((TextView) set.findViewById(R.id.tv_first_go_location)).getText().toString());
        idle();
        set.findViewById(R.id.save).performClick();
        until("the settings saved", set::isFinishing);
        // The saved options request must carry the picked address, which shows the address was
        // sent to the server and not only shown.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("e/p8/driverOption/setOptions") && r.contains("青羊区天府广场")));
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    /** From the workbench after a BBX login, opens the account page and taps its helper entry with that text; returns the page. */
    public static MyAccountActivity openAccountEntry(int entryText) throws Exception {
        HomePageActivity home = follow(nextStarted(launch(WelcomeActivity.class)));
        // the account page builds its entries once, from the driver's details the workbench fetches
        until("the driver's details", () -> com.dranevo.taxi.BaseApplication.getmInstance().get("key_info") != null);
        home.findViewById(R.id.top_left_layout).performClick();
        MyAccountActivity account = follow(nextStarted(home));
        String entry = account.getString(entryText);
        RecyclerView helpers = account.findViewById(R.id.recycler_helpers);
        // More than 2 items means the entries built from the driver details have arrived, not only
        // the fixed ones.
        until("the helper entries", () -> helpers.getAdapter().getItemCount() > 2);
        int[] next = {0};
        until("the entry " + entry, () -> {
            if (Screen.find(helpers, entry) != null) return true;
            // Unlike the cycling scroll in MyAccountActivityTest, this scrolls forward one row per
            // poll and stops at the last index, so an entry above the first rows bound is never
            // revisited.
            helpers.scrollToPosition(Math.min(++next[0], helpers.getAdapter().getItemCount() - 1));
            return false;
        });
        View row = Screen.find(helpers, entry);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        return account;
    }
}
