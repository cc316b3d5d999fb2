/*
 * Tests the net-car order flow from grabbing to payment. orderInPool posts a taxi-business order
 * before each test. The tests switch the driver's listening option on through CommonModel and grab
 * the order on OrderContestActivity. They then either slide through GDNavActivity or call
 * OrderRepository's trip requests directly, checking the server's actionStatus, status, finalPrice
 * and payStatus. Along the way the slider moves the order through the actionStatus values 0, 10,
 * 20 and 40, and then on to the fare screen. The static helpers slide, dialogView, inMinutes and
 * confirmDistance are shared with the other order tests.
 */
package com.pelrovik.taxi.ui.order.netcar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.lh.mvvmhabit.base.CommonModel;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.model.OrderRepository;
import com.pelrovik.taxi.ui.main.MainActivityTest;
import com.pelrovik.taxi.ui.nav.GDNavActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Grab a net-car order (offered only while listening), slide through the trip in navigation, confirm the metered fare, ask for payment. */
public class OrderContestActivityTest extends AppTest {
    static final String PHONE = "13800000010";

    private String id;
    private Model.Order order;

    /** An approved driver is logged in and a passenger has posted a net-car order. */
    @Before
    public void orderInPool() {
        loginAs(PHONE);
        server.approveDriver(PHONE, "粤B12345", "比亚迪秦", "白色", 4);
        id = server.addOrder(Model.BUSINESS_TAXI,
                new Model.Place(22.54, 114.05, "福田站", "440300", "深圳市", "440304"),
                new Model.Place(22.60, 114.10, "龙华站", "440300", "深圳市", "440309"),
                inMinutes(5), 42.80, 1);
        // Kept from the server so the tests can watch its fields change in place.
        order = server.order(id);
    }

    /**
     * Opens the order with its id, its vehicle call key and business type 3 as extras.
     */
    private OrderContestActivity openOrder() {
        return launch(OrderContestActivity.class, new Intent()
                .putExtra("intent_order_id", id)
                .putExtra("intent_vehicle_call_key", order.vehicleCallKey)
                .putExtra("intent_business_type", 3));
    }

    @Test
    public void noGrabButtonWhileNotListening() {
        OrderContestActivity contest = openOrder();
        // The server's request log shows the app has asked for the driver's options, whose answer
        // decides the grab button.
        until("the driver's options", () -> server.requests().stream().anyMatch(r -> r.startsWith("e/p12/driverOption/getDriverOption")));
        int[] ticks = {0};
        until("the answer on the screen", () -> ++ticks[0] > 20); // 20 rounds of the main looper
        // The listening option was never set in this test, so the grab button must stay GONE.
        assertEquals(View.GONE, contest.binding.tvInvited.getVisibility());
    }

    @Test
    public void grabDriveAndConfirmFareLeavesPaymentToThePassenger() throws Exception {
        // Option 1 switches listening on, and the server records it as taxiOrderGrab 1.
        CommonModel.getInstance().setDriverOption(1).observeForever(r -> { });
        until("listening for net-car orders", () -> server.driver(PHONE).taxiOrderGrab == 1);
        OrderContestActivity contest = openOrder();
        View grab = contest.binding.tvInvited; // (the included order card holds a second tv_invited)
        // (the button follows the driver's option, a request of its own: the order must be shown too)
        until("the grab button on the order", () -> grab.getVisibility() == View.VISIBLE
                && contest.viewModel.inviteOrderData.getValue() != null);
        assertEquals("42.80", contest.viewModel.showPayPrice.getValue()); // the passenger's fare, read in fen
        grab.performClick();
        // Grabbing takes the order on the server before the trip screen is followed, and the trip
        // screen then starts navigation.
        Activity trip = follow(nextStarted(contest));
        assertEquals(Model.ORDER_TAKEN, order.status);

        GDNavActivity nav = follow(nextStarted(trip));
        View slider = nav.findViewById(R.id.left_slide);
        until("the screen with the order taken", () -> actionShown(nav) == 0); // the slider takes touches from then on
        slide(slider);
        until("on the way", () -> order.actionStatus == 10);
        until("the screen on the way", () -> actionShown(nav) == 10);
        slide(slider);
        // The first slide reaches the pickup away from it, so the distance dialog is answered.
        confirmDistance();
        until("at the pickup", () -> order.actionStatus == 20);
        until("the screen at the pickup", () -> actionShown(nav) == 20);
        slide(slider);
        ((EditText) dialogView(R.id.et_code)).setText(order.contactPhone.substring(7));
        until("passenger on board", () -> order.actionStatus == 40 && order.status == Model.ORDER_ON_BOARD);
        until("the screen with the passenger on board", () -> actionShown(nav) == 40);
        slide(slider);
        // The last slide ends the ride away from the drop-off, so the distance dialog is confirmed
        // again before the fare screen starts.
        confirmDistance();

        Activity fare = follow(nextStarted(nav));
        // Confirming the fare finishes the order on the server and opens the order's detail.
        fare.findViewById(R.id.tv_comfirm_pay).performClick();
        OrderNetDetailActivity detail = follow(nextStarted(fare));
        assertEquals(Model.ORDER_FINISHED, order.status);
        until("the finished order on the detail screen", () -> detail.viewModel.orderData.getValue() != null);
        // The meter's fare (8.4 km straight, well under a minute): 10 yuan + 6 km x 2 yuan.
        assertEquals(22.00, order.finalPrice, 0.001);

        // Asking the passenger to pay only creates a pay order on the server.
        detail.findViewById(R.id.tv_passenger_repay).performClick();
        until("a pay order", () -> server.requests().stream().anyMatch(r -> r.startsWith("e/p11/payment/createPayOrder")));
        assertEquals("payment never succeeds by itself", 0, order.payStatus);
    }

    @Test
    public void arrivalAtThePickupIsReportedAfterTheScreenWasOff() throws Exception {
        MainActivityTest.locatedAt(22.5527, 114.0449); // about a kilometre north of the pickup
        CommonModel.getInstance().setDriverOption(1).observeForever(r -> { });
        until("listening for net-car orders", () -> server.driver(PHONE).taxiOrderGrab == 1);
        OrderContestActivity contest = openOrder();
        View grab = contest.binding.tvInvited;
        until("the grab button on the order", () -> grab.getVisibility() == View.VISIBLE
                && contest.viewModel.inviteOrderData.getValue() != null);
        grab.performClick();
        Activity trip = follow(nextStarted(contest));
        // Built with a controller instead of follow, so the test can pause and resume the screen
        // below.
        ActivityController<GDNavActivity> navScreen = Robolectric.buildActivity(GDNavActivity.class, nextStarted(trip)).setup();
        GDNavActivity nav = navScreen.get();
        until("the screen with the order taken", () -> actionShown(nav) == 0);
        slide(nav.findViewById(R.id.left_slide));
        until("the screen on the way", () -> actionShown(nav) == 10);

        navScreen.pause().resume(); // the screen off and on again
        Location pickup = new Location(LocationManager.GPS_PROVIDER); // the pickup's GCJ-02 point in WGS-84
        pickup.setLatitude(22.5427);
        pickup.setLongitude(114.0449);
        LocationManager device = nav.getSystemService(LocationManager.class);
        until("the fix at the pickup read", () -> { // the device reports it until the app takes it (every 3 s)
            // The fix's times are refreshed each round so the location manager sees a new fix
            // every time.
            pickup.setTime(System.currentTimeMillis());
            pickup.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(device).simulateLocation(pickup);
            // The wait ends once the app's stored latitude is within 0.0001 of 22.54, the pickup's
            // latitude in the app's own coordinates.
            return Math.abs(MyApplication.mIns.getMapLocationData().getLatitude() - 22.54) < 1e-4;
        });
        // There is no slide here, so the server's arrival can only come from the resumed screen
        // itself.
        until("the arrival reported by the screen", () -> order.actionStatus == 20);
    }

    @Test
    public void clearedHighwayFeeCountsAsNoneWhenTheFareIsConfirmed() throws Exception {
        // (the order taken and the passenger on board through the app's own requests)
        CommonModel.getInstance().setDriverOption(1).observeForever(r -> { });
        until("listening for net-car orders", () -> server.driver(PHONE).taxiOrderGrab == 1);
        // A one-element array so that the observer lambda can store the driver oid the take
        // request returns.
        String[] oid = new String[1];
        CommonModel.getInstance().setDriverTakeOrder(id, order.vehicleCallKey).observeForever(r -> {
            // Only a response with a result sets the oid; the trip requests below need it.
            if (r.getResult() != null) oid[0] = r.getResult().getDriver_oid();
        });
        until("the order taken", () -> oid[0] != null);
        OrderRepository trip = new OrderRepository();
        // Each trip request sends the pickup's coordinates as strings and waits for the server's
        // action status before the next request.
        trip.startDepartureNew(oid[0], "22.54", "114.05").observeForever(r -> { });
        until("on the way", () -> order.actionStatus == 10);
        trip.arriveStartPointNew(oid[0], "22.54", "114.05", 10).observeForever(r -> { });
        until("at the pickup", () -> order.actionStatus == 20);
        // The same boarding code as in the slide test: the contact phone without its first seven
        // characters.
        trip.comfirmGetOnNew(oid[0], order.contactPhone.substring(7), "22.54", "114.05").observeForever(r -> { });
        until("passenger on board", () -> order.actionStatus == 40);

        // Launched directly with the oid, the order id, the drop-off coordinates and billing type
        // 1.
        OrderPayComfirmActivity fare = launch(OrderPayComfirmActivity.class, new Intent()
                .putExtra("intent_driver_oid", oid[0]).putExtra("intent_order_id", id)
                .putExtra("intent_end_lat", "22.60").putExtra("intent_end_lng", "114.10")
                .putExtra("intent_order_billing_type", 1));
        until("the fare on the screen", () -> fare.viewModel.payPriceDetailData.getValue() != null);
        ((EditText) fare.findViewById(R.id.ed_price_high_way)).setText(""); // no highway fee
        fare.findViewById(R.id.tv_comfirm_pay).performClick();
        until("the passenger set down", () -> order.status == Model.ORDER_FINISHED);
        assertEquals(22.00, order.finalPrice, 0.001); // the meter's fare alone
    }

    public static String inMinutes(int minutes) {
        // Formats now plus the given minutes in the default time zone. For example, at 10:00:00,
        // inMinutes(90) gives 11:30:00 on the same day, and minutes * 60000L keeps the product in
        // long.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + minutes * 60000L));
    }

    /** Drags the slider from its left edge to its right edge, as the driver does. */
    public static void slide(View slider) {
        // All three events share the down time t, with event times 50 ms apart, so the slider
        // receives them as one gesture.
        long t = SystemClock.uptimeMillis();
        // A width floor of 10 lets the slide run before layout has given the slider its width: at
        // width 0 the move and the up still go to x 9.
        int w = Math.max(slider.getWidth(), 10);
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 5, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, w - 1, 5, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w - 1, 5, 0));
        idle();
    }

    static int actionShown(GDNavActivity nav) {
        // -1 until the navigation screen has its order.
        return nav.viewModel.orderData.getValue() == null ? -1 : nav.viewModel.orderData.getValue().getOrder_action_status();
    }

    /** The view of a showing dialog (waits for it). */
    public static View dialogView(int id) {
        // A one-element array so that the lambda can hand back the view it found.
        View[] found = new View[1];
        until("a dialog with " + id, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Dismissed dialogs stay in the shown list, so only a dialog still showing counts,
                // and the first one holding the id is used.
                if (d.isShowing() && (found[0] = d.findViewById(id)) != null) return true;
            }
            return false;
        });
        return found[0];
    }

    /** The driver is away from the stop (no location fix here): confirms the stop anyway. */
    static void confirmDistance() {
        dialogView(R.id.tv_dialog_right_btn).performClick();
    }
}
