/*
 * Puts a net-car trip at the pickup in @Before through the app's request classes instead of the
 * screens. Driver option 1 switches listening on and the take request takes the order.
 * OrderRepository's departure and arrival calls then move the action status to 10 and then 20.
 * Only after that does the trip screen open and start navigation. One test types a wrong boarding
 * code and expects the refusal toast with the order unchanged. The other cancels from the more
 * menu and expects the workbench to open and the destroyed navigation to be gone from Publisher's
 * observers.
 */
package com.pelrovik.taxi.ui.nav;

import static com.pelrovik.taxi.ui.order.netcar.OrderContestActivityTest.dialogView;
import static com.pelrovik.taxi.ui.order.netcar.OrderContestActivityTest.inMinutes;
import static com.pelrovik.taxi.ui.order.netcar.OrderContestActivityTest.slide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lh.base.notify.Publisher;
import com.lh.mvvmhabit.base.CommonModel;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.model.OrderRepository;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.ui.order.netcar.OrderNetTripActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** A net-car trip at the pickup: a wrong boarding code is refused and shown; a passenger's cancel ends the trip. */
public class GDNavActivityTest extends AppTest {
    static final String PHONE = "13800000011";

    private Model.Order order;
    private GDNavActivity nav;

    /** A logged-in driver took a net-car order, is at the pickup, and the trip opened navigation. */
    @Before
    public void atThePickup() throws Exception {
        loginAs(PHONE);
        server.approveDriver(PHONE, "粤B12345", "比亚迪秦", "白色", 4);
        // The empty observeForever subscribes without a lifecycle owner; the outcome is checked on
        // the server instead of in the callback.
        CommonModel.getInstance().setDriverOption(1).observeForever(r -> { });
        until("listening for net-car orders", () -> server.driver(PHONE).taxiOrderGrab == 1);
        String id = server.addOrder(Model.BUSINESS_TAXI,
                new Model.Place(22.54, 114.05, "福田站", "440300", "深圳市", "440304"),
                new Model.Place(22.60, 114.10, "龙华站", "440300", "深圳市", "440309"),
                inMinutes(5), 3600, 1);
        order = server.order(id);
        CommonModel.getInstance().setDriverTakeOrder(id, order.vehicleCallKey).observeForever(r -> { });
        until("taken", () -> order.status == Model.ORDER_TAKEN);
        // On the way and at the pickup, as the trip screen reports them.
        OrderRepository trips = new OrderRepository();
        // Coordinates are passed as strings, the same as the pickup place at 22.54, 114.05.
        trips.startDepartureNew(order.driverOid, "22.54", "114.05").observeForever(r -> { });
        until("on the way", () -> order.actionStatus == 10);
        trips.arriveStartPointNew(order.driverOid, "22.54", "114.05", 0).observeForever(r -> { });
        until("at the pickup", () -> order.actionStatus == 20);

        // The trip screen is given only the driver order id; the screen it starts next is the
        // navigation.
        OrderNetTripActivity trip = launch(OrderNetTripActivity.class, new Intent().putExtra("intent_driver_oid", order.driverOid));
        nav = follow(nextStarted(trip));
        until("the screen at the pickup", () -> nav.viewModel.orderData.getValue() != null);
    }

    @Test
    public void wrongBoardingCodeIsRefused() {
        slide(nav.findViewById(R.id.left_slide));
        // The right code is the contact phone from its eighth character on. The wrong one is 0000,
        // or 1111 when 0000 is right.
        String right = order.contactPhone.substring(7);
        ((EditText) dialogView(R.id.et_code)).setText(right.equals("0000") ? "1111" : "0000");

        until("the refusal", () -> "上车验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Status 20 is at the pickup, so a refused code leaves the order where it was and still
        // taken.
        assertEquals(20, order.actionStatus);
        assertEquals(Model.ORDER_TAKEN, order.status);
    }

    @Test
    public void passengerCancelReportedFromTheMenuEndsTheTrip() throws Exception {
        nav.findViewById(R.id.iv_more).performClick();
        dialogView(R.id.ll_cancel).performClick();
        until("the cancel", () -> order.status == Model.ORDER_CANCELLED);
        assertEquals(MainActivity.class.getName(), nextStarted(nav).getComponent().getClassName());
        assertFalse("the closed navigation still takes pushes", listensAfterClosing(nav));
    }

    /** Closes a screen as Android does after it finishes, and tells whether pushes still reach it. */
    public static boolean listensAfterClosing(Activity screen) throws Exception {
        // Runs pause, stop and destroy in Android's order, so anything the screen does on leaving
        // has run before the check.
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        android.callActivityOnPause(screen);
        android.callActivityOnStop(screen);
        android.callActivityOnDestroy(screen);
        // observers is read with a null target, so it is a static field of Publisher. A closed
        // screen still in it would go on receiving pushes.
        Field observers = Publisher.class.getDeclaredField("observers");
        observers.setAccessible(true);
        return ((List<?>) observers.get(null)).contains(screen);
    }
}
