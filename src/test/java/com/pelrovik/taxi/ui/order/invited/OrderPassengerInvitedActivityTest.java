/*
 * Tests the driver's side of a passenger's invitation to a published trip, and provides
 * publishedTrip and TIANJIN, which other order tests reuse. publishedTrip sends a schedule through
 * GrabRepository and waits on the server until the driver has one. Each test adds an order that
 * fits the trip and has the server record an invitation. It then opens the invite screen with the
 * invitation, schedule and order ids as extras. Accepting must add the order to the trip, while an
 * invitation whose order is no longer open must show the invalid notice and leave the trip without
 * orders.
 */
package com.pelrovik.taxi.ui.order.invited;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lh.baseutil.entity.request.order.GrabRequest;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.model.GrabRepository;
import com.pelrovik.taxi.ui.main.MainActivityTest;
import com.pelrovik.taxi.ui.order.GrabSettingActivityTest;
import com.pelrovik.taxi.ui.order.OrderTripActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A passenger invites the driver onto a published trip; the driver accepts and the order joins it. */
public class OrderPassengerInvitedActivityTest extends AppTest {
    /**
     * The shared destination of the published trip and of the orders the tests match to it.
     */
    public static final Model.Place TIANJIN = new Model.Place(39.13, 117.21, "天津站", "120100", "天津市", "120102");

    /** The driver publishes a trip as GrabSetting does; returns its id. */
    public static String publishedTrip() {
        GrabRequest trip = new GrabRequest();
        // The trip starts at MainActivityTest.TIANANMEN and ends at TIANJIN, one hour out, with
        // the earliest and latest times equal.
        trip.setStart_location(GrabSettingActivityTest.location(MainActivityTest.TIANANMEN));
        trip.setEnd_location(GrabSettingActivityTest.location(TIANJIN));
        trip.setSchedule_time(GrabSettingActivityTest.inMinutes(60));
        trip.setSchedule_time_latest(GrabSettingActivityTest.inMinutes(60));
        trip.setGrab_mode("1");
        trip.setMax_passenger("3");
        trip.setHas_other_people("1");
        // The LiveData result is ignored; the wait below reads the server instead.
        new GrabRepository().addSchedule(trip).observeForever(r -> { });
        // The driver is looked up by MainActivityTest.PHONE, so callers log that driver in first,
        // as each test here does with approvedDriver.
        Model.Driver driver = server.driver(MainActivityTest.PHONE);
        until("the trip published", () -> !driver.schedules.isEmpty());
        // Returns the first schedule, which is the new one only if the driver had none before.
        return driver.schedules.get(0).scheduleId;
    }

    @Test
    public void acceptingInvitationAddsOrderToTrip() {
        MainActivityTest.approvedDriver();
        String scheduleId = publishedTrip();
        String orderId = server.addOrder(Model.BUSINESS_HITCH, MainActivityTest.SUMMER_PALACE, TIANJIN,
                GrabSettingActivityTest.inMinutes(70), 90, 1);
        // The server returns the invitation as an int id, passed on as intent_invited_id.
        int invite = server.invite(orderId, MainActivityTest.PHONE, scheduleId);

        OrderPassengerInvitedActivity activity = launch(OrderPassengerInvitedActivity.class, new Intent()
                .putExtra("intent_invited_id", invite).putExtra("intent_schedule_id", scheduleId).putExtra("intent_order_id", orderId));
        until("the inviting order", () -> Screen.texts(activity).toString().contains("颐和园"));
        activity.findViewById(R.id.tv_comfirm).performClick();
        // Accepting asks for a time in the base module's dialog, and its confirm button sends the
        // acceptance.
        Screen.showingDialog().findViewById(com.lh.base.R.id.tv_confrim_time).performClick();

        Intent trip = nextStarted(activity);
        assertEquals(OrderTripActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals(scheduleId, trip.getStringExtra("intent_schedule_id"));
        Model.Order order = server.order(orderId);
        // Accepting takes the order and puts it first on the trip.
        assertEquals(Model.ORDER_TAKEN, order.status);
        assertEquals(order, server.driver(MainActivityTest.PHONE).schedules.get(0).orders.get(0));
    }

    @Test
    public void invitationForTakenOrderIsShownInvalid() {
        MainActivityTest.approvedDriver();
        String scheduleId = publishedTrip();
        String orderId = server.addOrder(Model.BUSINESS_HITCH, MainActivityTest.SUMMER_PALACE, TIANJIN,
                GrabSettingActivityTest.inMinutes(70), 90, 1);
        int invite = server.invite(orderId, MainActivityTest.PHONE, scheduleId);
        // The order is cancelled after the invitation exists, so the screen loads an invitation
        // whose order is no longer open.
        server.order(orderId).status = Model.ORDER_CANCELLED;

        OrderPassengerInvitedActivity activity = launch(OrderPassengerInvitedActivity.class, new Intent()
                .putExtra("intent_invited_id", invite).putExtra("intent_schedule_id", scheduleId).putExtra("intent_order_id", orderId));
        String invalid = activity.getString(R.string.string_passenger_invite_invalid);
        // The notice is looked for in the texts of any showing dialog.
        until("the invalid-invite notice", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && Screen.texts(d.getWindow().getDecorView()).contains(invalid)));
        // Confirm is still clicked with the invitation invalid, and the trip must stay without
        // orders.
        activity.findViewById(R.id.tv_comfirm).performClick();
        assertEquals(0, server.driver(MainActivityTest.PHONE).schedules.get(0).orders.size());
    }
}
