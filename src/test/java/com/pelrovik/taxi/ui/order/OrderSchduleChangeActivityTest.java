package com.pelrovik.taxi.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lh.baseutil.rxbus.RxBus;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.main.MainActivityTest;
import com.pelrovik.taxi.ui.order.invited.OrderPassengerInvitedActivityTest;

import org.junit.Test;

/** J6: a published trip's destination is changed; the server keeps the trip (same id) with the new end. */
public class OrderSchduleChangeActivityTest extends AppTest {

    @Test
    public void changedDestinationIsSaved() {
        MainActivityTest.approvedDriver();
        String scheduleId = OrderPassengerInvitedActivityTest.publishedTrip();
        OrderSchduleChangeActivity activity = launch(OrderSchduleChangeActivity.class,
                new Intent().putExtra("intent_schedule_id", scheduleId));
        until("the trip loaded", () -> activity.viewModel.scheduleDetailData.getValue() != null);
        // The end-address picker hands its choice back on the bus (8).
        RxBus.getDefault().post(8, GrabSettingActivityTest.location(MainActivityTest.SUMMER_PALACE));
        idle();

        activity.findViewById(R.id.tv_comfirm).performClick();

        until("the change saved", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(scheduleId, shadowOf(activity).getResultIntent().getStringExtra("intent_schedule_id"));
        Model.Schedule trip = server.driver(MainActivityTest.PHONE).schedules.get(0);
        assertEquals(scheduleId, trip.scheduleId);
        assertEquals("颐和园", trip.end.address);
    }
}
