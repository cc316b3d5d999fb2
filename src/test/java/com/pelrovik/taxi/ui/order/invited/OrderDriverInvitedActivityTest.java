/*
 * Covers the driver inviting orders onto a trip from the invite screen. In the first test the
 * screen is reached from a published trip's order list and the invitation is confirmed through a
 * time dialog. In the second, the screen is launched with two order ids and no schedule, so
 * confirming goes through a package dialog and then a release-trip dialog. Both tests end on
 * OrderTripActivity with the schedule id and check that the server's schedule holds the invited
 * orders. Trip publishing and places come from OrderPassengerInvitedActivityTest and
 * MainActivityTest.
 */
package com.pelrovik.taxi.ui.order.invited;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.main.MainActivityTest;
import com.pelrovik.taxi.ui.order.GrabSettingActivityTest;
import com.pelrovik.taxi.ui.order.OrderListActivity;
import com.pelrovik.taxi.ui.order.OrderTripActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** From a published trip's order list the driver opens an order and invites it onto the trip. */
public class OrderDriverInvitedActivityTest extends AppTest {

    @Test
    public void invitedOrderJoinsTheTrip() throws Exception {
        MainActivityTest.approvedDriver();
        String scheduleId = OrderPassengerInvitedActivityTest.publishedTrip();
        // Same destination as the trip and 80 minutes out, so this order fits the published trip.
        String orderId = server.addOrder(Model.BUSINESS_HITCH, MainActivityTest.SUMMER_PALACE, OrderPassengerInvitedActivityTest.TIANJIN,
                GrabSettingActivityTest.inMinutes(80), 100, 2);
        OrderListActivity list = launch(OrderListActivity.class, new Intent().putExtra("intent_schedule_id", scheduleId));
        // The list is filled from the server, and the order's start name on screen shows the
        // fitting order is there.
        until("the fitting order", () -> Screen.texts(list).toString().contains("颐和园"));
        RecyclerView orders = list.findViewById(R.id.rv_order_list);
        // The list holds just this order, so row 0 opens its invite screen.
        orders.getChildAt(0).performClick();

        OrderDriverInvitedActivity invited = follow(nextStarted(list));
        until("the order shown", () -> Screen.texts(invited).toString().contains("颐和园"));
        invited.findViewById(R.id.tv_invited).performClick();
        // The invitation asks for a time in a dialog from the base module, and that dialog's
        // confirm button sends it.
        Screen.showingDialog().findViewById(com.lh.base.R.id.tv_confrim_time).performClick();

        Intent trip = nextStarted(invited);
        assertEquals(OrderTripActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals(scheduleId, trip.getStringExtra("intent_schedule_id"));
        // The order must be the first one on the driver's first schedule, compared with the
        // server's own object.
        assertEquals(server.order(orderId), server.driver(MainActivityTest.PHONE).schedules.get(0).orders.get(0));
    }

    /** Two orders invited together with no trip yet: the driver releases a trip from them and both are on it. */
    @Test
    public void packageWithoutATripReleasesOneWithBothOrders() throws Exception {
        MainActivityTest.approvedDriver();
        String first = server.addOrder(Model.BUSINESS_HITCH, MainActivityTest.SUMMER_PALACE, OrderPassengerInvitedActivityTest.TIANJIN,
                GrabSettingActivityTest.inMinutes(80), 100, 1);
        String second = server.addOrder(Model.BUSINESS_HITCH, MainActivityTest.TIANANMEN, OrderPassengerInvitedActivityTest.TIANJIN,
                GrabSettingActivityTest.inMinutes(90), 80, 1);
        // intent_order_list carries both ids and no schedule id, so there is no trip for them to
        // join.
        OrderDriverInvitedActivity invited = launch(OrderDriverInvitedActivity.class,
                new Intent().putStringArrayListExtra("intent_order_list", new ArrayList<>(List.of(first, second))));
        // The package dialog sorts by the map's order data: wait until that has come too (loading closed).
        until("the package and its map shown", () -> Screen.texts(invited).toString().contains("组合2单") && Screen.showingDialog() == null);
        invited.findViewById(R.id.tv_invited).performClick();
        Screen.showingDialog().findViewById(com.lh.base.R.id.tv_dialog_comfirm).performClick();
        // The release prompt is a different dialog, so the wait is for one that holds tv_confrim
        // rather than the package dialog just closed.
        until("the trip's release asked", () -> Screen.showingDialog() != null
                && Screen.showingDialog().findViewById(com.lh.base.R.id.tv_confrim) != null);
        Screen.showingDialog().findViewById(com.lh.base.R.id.tv_confrim).performClick();

        // Releasing starts the trip screen for the newly made schedule.
        Intent trip = nextStarted(invited);
        assertEquals(OrderTripActivity.class.getName(), trip.getComponent().getClassName());
        Model.Driver driver = server.driver(MainActivityTest.PHONE);
        assertEquals(1, driver.schedules.size());
        assertEquals(driver.schedules.get(0).scheduleId, trip.getStringExtra("intent_schedule_id"));
        // Compared as sets, so the order in which the two orders appear on the schedule does not
        // matter.
        assertEquals(Set.of(server.order(first), server.order(second)), Set.copyOf(driver.schedules.get(0).orders));
    }
}
