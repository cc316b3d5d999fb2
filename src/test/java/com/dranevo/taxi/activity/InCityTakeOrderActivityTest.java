/*
 * Tests the screen a BBX driver sees when an order is offered by push. The offered helper brings a
 * driver online, logs into BBX, waits until the socket and driver info are ready, adds an order,
 * has the server offer it and returns the offer screen that opens. One test grabs the order and
 * expects it taken, with the current-orders screen opened. The other dispatches the order before
 * the grab and expects a failure toast, the offer closing and no screen started.
 */
package com.dranevo.taxi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.ForSDk;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.map.OrderHomePageActivity;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.services.OnlineTest;
import com.pelrovik.taxi.utils.LoginUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A new order pushed to a BBX driver on the workbench pops up, and the driver grabs it into the current trip. */
public class InCityTakeOrderActivityTest extends OnlineTest {

    /**
     * Set by offered to the order it creates, so the tests can look that order up on the server.
     */
    private String orderId;

    @Test
    public void pushedOrderIsGrabbedIntoTheCurrentTrip() throws Exception {
        InCityTakeOrderActivity grab = offered("13900000025");
        assertTrue(Screen.texts(grab).contains("春熙路"));

        grab.findViewById(R.id.layout_take_order).performClick();
        assertEquals(OrderHomePageActivity.class.getName(), nextStarted(grab).getComponent().getClassName());
        assertEquals(Model.ORDER_TAKEN, server.order(orderId).status);
    }

    @Test
    public void orderGoneBeforeTheGrabIsRefusedAndTheOfferCloses() throws Exception {
        InCityTakeOrderActivity grab = offered("13900000225");
        // Dispatching takes the order out of the waiting state, so the grab request that follows
        // finds it no longer open.
        server.dispatchToBbx("13900000225", orderId); // the operator gave it away meanwhile: no longer waiting

        grab.findViewById(R.id.layout_take_order).performClick();
        until("the offer closed", grab::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(grab.getString(R.string.take_order_fail)));
        // A refused grab must not open the current-orders screen.
        assertNull(shadowOf(grab).getNextStartedActivity());
    }

    /** A BBX driver on the workbench whose socket is online is offered a new order by push. */
    private InCityTakeOrderActivity offered(String phone) throws Exception {
        String uid = online(phone);
        LoginUtil.loginToBbx(screen, false);
        HomePageActivity home = follow(nextStarted(screen));
        // A push reaches the app only after the server sees this uid online, so the offer is made
        // after all three conditions hold.
        until("the BBX socket login and driver info", () -> ForSDk.loginflag == 1 && server.online(uid)
                && BaseApplication.getmInstance().get("key_info") != null);
        Model.Place from = new Model.Place(30.657, 104.066, "春熙路", "510100", "成都市", "510104");
        Model.Place to = new Model.Place(30.570, 103.960, "双流机场T2", "510100", "成都市", "510116");
        orderId = server.addOrder(Model.BUSINESS_TAXI, from, to, "2026-12-16 18:00:00", 52, 2);

        // The offer push makes the workbench start the grab screen, which the test reads from the
        // home screen's next started intent.
        server.offerToBbx(phone, orderId);
        Intent next = nextStarted(home);
        assertEquals(InCityTakeOrderActivity.class.getName(), next.getComponent().getClassName());
        return follow(next);
    }
}
