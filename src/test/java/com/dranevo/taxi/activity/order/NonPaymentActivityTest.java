/*
 * Checks the unpaid-orders list two ways: through the whole screen against the server, and through
 * its row adapter alone. The first test seeds three finished orders for one driver and marks one
 * of them paid, so only the other two fares should show. The second test builds a bare
 * OrderResponse from JSON and checks the adapter row shows its price.
 */
package com.dranevo.taxi.activity.order;

import android.app.Activity;
import android.widget.FrameLayout;

import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.dranevo.taxi.adapter.UnpayOrderAdapter;
import com.dranevo.taxi.model.response.OrderResponse;
import com.google.gson.Gson;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The unpaid-orders screen lists the driver's finished orders the passenger has not paid, at their fares. */
public class NonPaymentActivityTest extends AppTest {

    @Test
    public void listsFinishedUnpaidOrders() throws Exception {
        HomePageActivityTest.loginBbx("13900000027", 0);
        Model.Place from = new Model.Place(30.657, 104.066, "春熙路", "510100", "成都市", "510104");
        Model.Place to = new Model.Place(30.570, 103.960, "双流机场T2", "510100", "成都市", "510116");
        String paid = server.addOrder(Model.BUSINESS_TAXI, from, to, "2026-12-16 09:00:00", 48, 1);
        String unpaid = server.addOrder(Model.BUSINESS_TAXI, to, from, "2026-12-16 18:00:00", 52, 2);
        String unpaid2 = server.addOrder(Model.BUSINESS_TAXI, from, to, "2026-12-16 20:00:00", 27, 1);
        // The orders are edited under server.lock(), so no request the server answers meanwhile
        // sees them half-changed.
        synchronized (server.lock()) {
            for (String id : new String[]{paid, unpaid, unpaid2}) {
                Model.Order o = server.order(id);
                o.driverUid = server.driver("13900000027").uid;
                o.status = Model.ORDER_FINISHED;
            }
            // payStatus 1 marks the 48 fare as paid, so it must stay out of the list.
            server.order(paid).payStatus = 1;
        }
        NonPaymentActivity activity = launch(NonPaymentActivity.class);
        // The fares 52 and 27 are shown with two decimals.
        until("the two unpaid orders", () -> Screen.texts(activity).containsAll(java.util.Arrays.asList("52.00", "27.00")));
        org.junit.Assert.assertFalse(Screen.texts(activity).contains("48.00"));
    }

    /** An unpaid order that came without its order detail is listed at its fare. */
    @Test
    public void listsAnOrderWithoutItsDetail() {
        // The price "3000" is shown as 30.00, so the row divides it by 100. driver_option is an
        // empty object and no order detail is present.
        OrderResponse order = new Gson().fromJson("{\"order_id\":\"U1\",\"order_type\":\"0\",\"appoint_time\":\"2026-12-16 09:00:00\","
                + "\"order_origin\":\"0\",\"price\":\"3000\",\"driver_option\":{}}", OrderResponse.class);
        // A plain set-up Activity gives the adapter a context to inflate its row in.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UnpayOrderAdapter adapter = new UnpayOrderAdapter(host, new java.util.ArrayList<>(java.util.Arrays.asList(order)));
        // With no recycled view and a FrameLayout parent, getView builds the row from scratch.
        org.junit.Assert.assertTrue(Screen.texts(adapter.getView(0, null, new FrameLayout(host))).contains("30.00"));
    }
}
