package com.dranevo.taxi.activity.myaccount.takeorderset;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.dranevo.taxi.activity.myaccount.MyAccountActivity;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.WelcomeActivity;

import org.junit.Test;

/** J43: from the workbench's account page the driver turns on multi-car assignment in the take-order settings and saves. */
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
        onOff.performClick();
        until("the switch on", () -> shadowOf(onOff.getDrawable()).getCreatedFromResId() == R.mipmap.order_set_switch_on);
        set.findViewById(R.id.save).performClick();
        until("the settings saved and closed", set::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());

        TakeOrderSetActivity again = launch(TakeOrderSetActivity.class);
        ImageView onOffAgain = again.findViewById(R.id.iv_on_off);
        until("the saved options, switch on", () -> onOffAgain.getVisibility() == View.VISIBLE
                && shadowOf(onOffAgain.getDrawable()).getCreatedFromResId() == R.mipmap.order_set_switch_on);
    }

    /** From the workbench after a BBX login, opens the account page and taps its helper entry with that text; returns the page. */
    public static MyAccountActivity openAccountEntry(int entryText) throws Exception {
        HomePageActivity home = follow(nextStarted(launch(WelcomeActivity.class)));
        home.findViewById(R.id.top_left_layout).performClick();
        MyAccountActivity account = follow(nextStarted(home));
        String entry = account.getString(entryText);
        RecyclerView helpers = account.findViewById(R.id.recycler_helpers);
        until("the helper entries", () -> helpers.getAdapter().getItemCount() > 2);
        int[] next = {0};
        until("the entry " + entry, () -> {
            if (Screen.find(helpers, entry) != null) return true;
            helpers.scrollToPosition(Math.min(++next[0], helpers.getAdapter().getItemCount() - 1));
            return false;
        });
        View row = Screen.find(helpers, entry);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        return account;
    }
}
