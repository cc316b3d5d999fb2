package com.pelrovik.taxi.ui.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.ui.login.JumpLoginPromptActivity;
import com.pelrovik.taxi.ui.order.invited.OrderDriverInvitedActivity;
import com.pelrovik.taxi.ui.order.netcar.OrderContestActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** A deep link opens the net-car order or the invitation it names for a logged-in driver, else the login prompt. */
public class BbxEntryActivityTest extends AppTest {
    private static final String PHONE = "13800003333";

    private static Intent link(String orderId, int businessType, int key) {
        Uri uri = Uri.parse("pelroviktaxi://bbx/open?order_id=" + orderId + "&business_type=" + businessType
                + "&vehicle_call_key=" + key);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Resolving through the package manager fails the test if the manifest stops routing this
        // scheme and path to the entry screen.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(BbxEntryActivity.class.getName(), target.activityInfo.name);
        return intent;
    }

    @Test
    public void linksOpenNetCarOrderOrInvitationForLoggedInDriver() throws Exception {
        loginAs(PHONE);
        Model.Place from = new Model.Place(30.66, 104.06, "天府广场", "510100", "成都市", "510104");
        Model.Place to = new Model.Place(30.57, 104.07, "火车南站", "510100", "成都市", "510107");
        // The call key is read back from the server so the link carries exactly the key the server
        // assigned.
        String orderId = server.addOrder(Model.BUSINESS_TAXI, from, to, "2030-01-01 10:00:00", 35.5, 1);
        int key = server.order(orderId).vehicleCallKey;

        // The link gives business type 3 with the order id and key, and both must come through as
        // extras on the contest screen.
        BbxEntryActivity entry = launch(BbxEntryActivity.class, link(orderId, 3, key));

        Intent next = nextStarted(entry);
        assertEquals(OrderContestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("intent_order_id"));
        assertEquals(key, next.getIntExtra("intent_vehicle_call_key", 0));
        assertTrue(entry.isFinishing());

        // O42 is never added to the server, so the hitch type with key 0 is what selects the
        // invitation screen, and the id arrives wrapped in a list.
        BbxEntryActivity invite = launch(BbxEntryActivity.class, link("O42", Model.BUSINESS_HITCH, 0));
        Intent invited = nextStarted(invite);
        assertEquals(OrderDriverInvitedActivity.class.getName(), invited.getComponent().getClassName());
        assertEquals(Arrays.asList("O42"), invited.getStringArrayListExtra("intent_order_list"));
    }

    @Test
    public void linkWithoutLoginOpensLoginPrompt() throws Exception {
        // No loginAs here, so whatever the order, the entry screen must go to the login prompt.
        BbxEntryActivity entry = launch(BbxEntryActivity.class, link("O1", 3, 1));

        Intent next = nextStarted(entry);
        assertEquals(JumpLoginPromptActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(entry.isFinishing());
    }
}
