/*
 * Checks that the trip history splits orders by business and by state. The server gets one
 * approved driver and four orders: two net-car and two free-ride. One of each pair is taken and
 * left running, and the other is taken and then cancelled, through the driver cancel call or the
 * order repository. The free-ride tab's view model must list only the free-ride schedule and the
 * one ended free ride. After switching tabs, the net-car view model must show one running and one
 * ended order. take() and at() build the orders through the app's own take call and with start
 * times relative to now.
 */
package com.pelrovik.taxi.ui.personal.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.lh.baseutil.entity.bean.TripOrderBean;
import com.lh.mvvmhabit.base.CommonModel;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.model.OrderRepository;
import com.pelrovik.taxi.ui.personal.trip.viewmodel.FreeTripViewModel;
import com.pelrovik.taxi.ui.personal.trip.viewmodel.NetTripViewModel;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The trip history shows per tab what runs (free-ride schedule, net-car order) and what ended. */
public class TripListActivityTest extends AppTest {
    static final String PHONE = "13800000013";
    static final Model.Place A = new Model.Place(22.54, 114.05, "福田站", "440300", "深圳市", "440304");
    static final Model.Place B = new Model.Place(22.60, 114.10, "龙华站", "440300", "深圳市", "440309");

    @Test
    public void listsRunningAndEndedOrdersPerTab() {
        loginAs(PHONE);
        server.approveDriver(PHONE, "粤B12345", "比亚迪秦", "白色", 4);
        // Option 1 must reach the server as taxiOrderGrab == 1 before any net-car order is taken.
        CommonModel.getInstance().setDriverOption(1).observeForever(r -> { });
        until("listening for net-car orders", () -> server.driver(PHONE).taxiOrderGrab == 1);
        // The start times differ (30, 60, 90 and 120 minutes ahead), so each order is distinct.
        String running = take(server.addOrder(Model.BUSINESS_TAXI, A, B, at(30), 3600, 1));
        String ended = take(server.addOrder(Model.BUSINESS_TAXI, B, A, at(60), 3000, 1));
        // The net-car cancel is addressed by the order's driverOid, not by its order id.
        CommonModel.getInstance().getCancelOrder(server.order(ended).driverOid, "车辆故障", true).observeForever(r -> { });
        until("the cancel", () -> server.order(ended).status == Model.ORDER_CANCELLED);
        String hitch = take(server.addOrder(Model.BUSINESS_HITCH, A, B, at(90), 2000, 2));
        String hitchEnded = take(server.addOrder(Model.BUSINESS_HITCH, B, A, at(120), 2000, 1));
        new OrderRepository().cancelOrder(hitchEnded, "行程有变").observeForever(r -> { });
        until("the free-ride cancel", () -> server.order(hitchEnded).status == Model.ORDER_CANCELLED);

        TripListActivity activity = launch(TripListActivity.class);
        FreeTripViewModel free = activity.viewModel.freeTripFragment.getViewModel();
        until("the free-ride schedule", () -> free.getSchduleListAdapter().getData().stream()
                .anyMatch(s -> s.getPreview_order() != null && hitch.equals(s.getPreview_order().getOrder_id())));
        // The running net-car order must not leak into the free-ride schedule list.
        assertTrue("free-ride schedules only", free.getSchduleListAdapter().getData().stream()
                .noneMatch(s -> s.getPreview_order() != null && running.equals(s.getPreview_order().getOrder_id())));
        // The ended list must hold exactly one entry, the cancelled free ride.
        until("the ended free ride", () -> free.getOrderListAdapter().getData().size() == 1);
        assertEquals(hitchEnded, free.getOrderListAdapter().getData().get(0).getOrder_id());

        // Switching to the net-car tab is what brings its fragment and view model into use.
        activity.binding.tvNetcar.performClick();
        NetTripViewModel net = activity.viewModel.netTripFragment.getViewModel();
        until("the running order", () -> net.getOrderingListAdapter().getData().size() == 1);
        assertEquals(running, net.getOrderingListAdapter().getData().get(0).getOrder_id());
        until("the ended order", () -> net.getOrderListAdapter().getData().size() == 1);
        TripOrderBean done = net.getOrderListAdapter().getData().get(0);
        assertEquals(ended, done.getOrder_id());
        assertEquals("cancelled", 20, done.getOrder_status());
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    /** The driver takes an order from the pool through the app's own take-order call. */
    private static String take(String orderId) {
        Model.Order o = server.order(orderId);
        // The order's own vehicleCallKey is passed back, as the take call expects.
        CommonModel.getInstance().setDriverTakeOrder(orderId, o.vehicleCallKey).observeForever(r -> { });
        until("taking " + orderId, () -> o.status == Model.ORDER_TAKEN);
        return orderId;
    }

    /**
     * The multiplication is done in long arithmetic. For example, at(30) is now + 30 × 60000 =
     * 1,800,000 ms, formatted in local time.
     */
    private static String at(int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + minutes * 60000L));
    }
}
