/*
 * Drives the schedule-change screen end to end. An approved driver's published trip is opened from
 * its order list, the edit action leads to the change screen, and the end address is re-picked in
 * the address picker and confirmed. The server's copy of the trip is then checked, and the same
 * list cancels it. The list activity stays alive for the whole test so that its binding's
 * listeners can be clicked again after the change screen finishes. click and find locate a view by
 * the exact listener object the binding exposes, searching the window's view tree depth first.
 */
package com.pelrovik.taxi.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.address.EndAddressSelectActivity;
import com.pelrovik.taxi.ui.main.MainActivityTest;
import com.pelrovik.taxi.ui.order.invited.OrderPassengerInvitedActivityTest;
import com.pelrovik.taxi.ui.order.netcar.OrderContestActivityTest;

import org.junit.Test;

/**
 * A published trip's destination is changed in the end-address picker from the trip's order
 * list (the server keeps the trip, same id, with the new end); then the trip is cancelled there.
 */
public class OrderSchduleChangeActivityTest extends AppTest {

    @Test
    public void destinationChangedInThePickerThenTripCancelled() throws Exception {
        MainActivityTest.approvedDriver();
        String scheduleId = OrderPassengerInvitedActivityTest.publishedTrip();
        // Added before the list opens, so this order is part of what the list and the picker load.
        server.addOrder(Model.BUSINESS_HITCH, MainActivityTest.SUMMER_PALACE, OrderPassengerInvitedActivityTest.TIANJIN,
                GrabSettingActivityTest.inMinutes(90), 120, 1); // a place the picker knows
        OrderListActivity list = launch(OrderListActivity.class, new Intent().putExtra("intent_schedule_id", scheduleId));
        // The edit and cancel listeners come from the list's binding rather than from a view id,
        // so click walks the view tree to find the view holding that listener.
        click(list, list.binding.getOnSchduleEdit());
        OrderSchduleChangeActivity activity = follow(nextStarted(list));
        // The end-address view is clicked only after the trip detail has arrived, so the picker
        // opens over a loaded trip.
        until("the trip loaded", () -> activity.viewModel.scheduleDetailData.getValue() != null);

        activity.findViewById(R.id.tv_address_end_value).performClick();
        EndAddressSelectActivity end = follow(nextStarted(activity));
        // The city is chosen before the keyword search, and the asserts below expect both this
        // city and the picked name on the trip's end.
        GrabSettingActivityTest.city(end, "北京市");
        GrabSettingActivityTest.pick(end, "颐和", "颐和园");
        activity.findViewById(R.id.tv_comfirm).performClick();

        // The change screen closes itself after a successful save, and its result carries the same
        // schedule id back, so the trip was edited rather than replaced.
        until("the change saved", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(scheduleId, shadowOf(activity).getResultIntent().getStringExtra("intent_schedule_id"));
        // With one trip published, the driver's first schedule is the edited one: same id, new
        // end.
        Model.Driver driver = server.driver(MainActivityTest.PHONE);
        Model.Schedule trip = driver.schedules.get(0);
        assertEquals(scheduleId, trip.scheduleId);
        assertEquals("颐和园", trip.end.address);
        assertEquals("北京市", trip.end.cityName);

        // This is the same list launched above, so the cancel listener comes from the same
        // binding.
        click(list, list.binding.getOnSchduleCancelClick());
        OrderContestActivityTest.dialogView(R.id.tv_dialog_left_btn).performClick(); // the left button confirms
        // The test waits on the server's schedule list, not the screen, so it passes only once the
        // cancel has reached the server.
        until("the trip cancelled", driver.schedules::isEmpty);
        assertTrue(server.unknownPaths().isEmpty());
    }

    /** Clicks the view of the screen that carries the listener. */
    static void click(Activity screen, View.OnClickListener listener) {
        // The search starts from the decor view, so the whole window is searched and not only the
        // content layout.
        View found = find(screen.getWindow().getDecorView(), listener);
        // Fails the test when no view carries the listener, for example when the binding's
        // listener was never set on a view.
        assertTrue(found != null);
        found.performClick();
    }

    private static View find(View view, View.OnClickListener listener) {
        // Compares by identity: the match must be the very listener object the binding holds.
        if (shadowOf(view).getOnClickListener() == listener) return view;
        if (view instanceof ViewGroup) {
            // Depth first, with children in index order; the first match is returned, so if two
            // views share the listener, the earlier one in the tree is clicked.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), listener);
                if (found != null) return found;
            }
        }
        return null;
    }
}
