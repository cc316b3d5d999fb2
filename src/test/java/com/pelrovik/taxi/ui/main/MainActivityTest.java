/*
 * Exercises the driver's workbench. approvedDriver and locatedAt are shared helpers other tests
 * call to get a logged-in approved driver and a GPS fix from the shadowed location manager. The
 * first test checks that the banner keeps to the located city's poster, and that a hitch order
 * taken from the pool and confirmed in a dialog becomes a taken order with one schedule whose id
 * opens the trip screen. The second switches net-car listening on, grabs the order once its button
 * shows, and slides navigation through action statuses 0, 10, 20 and 40. It then reaches status 50
 * by paying on the fare screen.
 */
package com.pelrovik.taxi.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.nav.GDNavActivity;
import com.pelrovik.taxi.ui.order.netcar.OrderContestActivityTest;
import com.pelrovik.taxi.ui.order.OrderTripActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The logged-in driver's workbench shows where the driver is with the area's banner and the
 * order pool; taking an order makes it a schedule; a net-car order grabbed from the pool is
 * driven to drop-off.
 */
public class MainActivityTest extends AppTest {
    public static final String PHONE = "13800000001";
    /**
     * The fourth argument is the place's city code, read as p.city elsewhere; the Beijing poster
     * below is registered under the same 110100.
     */
    public static final Model.Place TIANANMEN = new Model.Place(39.90, 116.40, "天安门广场", "110100", "北京市", "110101");
    public static final Model.Place SUMMER_PALACE = new Model.Place(39.99, 116.31, "颐和园", "110100", "北京市", "110108");

    /** An approved driver logged in, as the workbench expects. */
    public static void approvedDriver() {
        loginAs(PHONE);
        server.approveDriver(PHONE, "京A12345", "大众朗逸", "白色", 4);
    }

    /** The device reports a fix at the point (WGS-84), location allowed. */
    public static void locatedAt(double lat, double lng) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Permissions in MainActivity.needPermissions are granted up front so the workbench can
        // read the location without asking.
        shadowOf(app).grantPermissions(MainActivity.needPermissions.toArray(new String[0]));
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setAccuracy(5);
        here.setTime(System.currentTimeMillis());
        // The shadowed manager takes this as the GPS provider's fix, at 5 m accuracy and stamped
        // now.
        shadowOf(lm).simulateLocation(here);
    }

    @Test
    public void poolOrderTakenBecomesScheduleAndOpensTrip() {
        approvedDriver();
        // Two posters in different cities. With the driver in Beijing, only the 110100 one should
        // reach the banner, as the size-1 check confirms.
        server.addPoster("110100", server.baseUrl() + "h5/poster.png", server.baseUrl() + "h5/beijing", 1);
        server.addPoster("440300", server.baseUrl() + "h5/poster.png", server.baseUrl() + "h5/shenzhen", 1);
        locatedAt(39.9087, 116.3975);
        String id = server.addOrder(Model.BUSINESS_HITCH, TIANANMEN, SUMMER_PALACE, "2030-01-01 09:00:00", 56, 2);

        MainActivity activity = launch(MainActivity.class);
        until("the start where the driver is", () -> Screen.texts(activity).toString().contains("天安门"));
        until("the area's banner", () -> activity.viewModel.bannerListData.getValue() != null);
        assertEquals(1, activity.viewModel.bannerListData.getValue().size());
        assertEquals(server.baseUrl() + "h5/beijing", activity.viewModel.bannerListData.getValue().get(0).getJumpUrl());
        until("the pool order", () -> Screen.texts(activity).contains("天安门广场"));
        RecyclerView pool = activity.viewModel.inCityFragment.getView().findViewById(R.id.rv_list);
        // The first row's take button, then the release dialog's confirm, sends the take request.
        pool.getChildAt(0).findViewById(R.id.tv_invited).performClick();
        Dialog release = Screen.showingDialog();
        release.findViewById(com.lh.base.R.id.tv_confrim).performClick();

        Intent trip = nextStarted(activity);
        assertEquals(OrderTripActivity.class.getName(), trip.getComponent().getClassName());
        Model.Order order = server.order(id);
        assertEquals(Model.ORDER_TAKEN, order.status);
        Model.Driver driver = server.driver(PHONE);
        assertEquals(1, driver.schedules.size());
        assertEquals(driver.schedules.get(0).scheduleId, trip.getStringExtra("intent_schedule_id"));
        // The taken order has left the pool when the list is empty or no longer shows its start.
        until("the pool emptied", () -> pool.getAdapter().getItemCount() == 0 || !Screen.texts(pool).contains("天安门广场"));
    }

    @Test
    public void netCarOrderGrabbedAfterListeningIsSwitchedOnRunsToDropOff() throws Exception {
        approvedDriver();
        // A net-car order five minutes out; its grab button stays hidden until listening is
        // switched on.
        String id = server.addOrder(Model.BUSINESS_TAXI, TIANANMEN, SUMMER_PALACE, OrderContestActivityTest.inMinutes(5), 42.80, 1);
        locatedAt(39.9087, 116.3975);
        MainActivity activity = launch(MainActivity.class);
        RecyclerView pool = activity.viewModel.inCityFragment.getView().findViewById(R.id.rv_list);
        until("the pool order", () -> Screen.texts(pool).contains("天安门广场"));
        assertEquals(View.GONE, pool.getChildAt(0).findViewById(R.id.tv_invited).getVisibility());
        // the screen's own option load answers first, as it does before a person can tap
        until("the driver option loaded", () -> server.requests().stream().anyMatch(r -> r.contains("driverOption/getDriverOption")));
        // Eight rounds of idle and 50 ms sleep, about 400 ms, let the option response and the work
        // it posts settle before the tap.
        for (int i = 0; i < 8; i++) {
            idle();
            Thread.sleep(50);
        }

        assertTrue(Screen.click(activity.getWindow().getDecorView(), activity.getString(R.string.main_start_taking_orders)));
        // The server's taxiOrderGrab at 1 proves the tap switched listening on.
        until("listening on", () -> server.driver(PHONE).taxiOrderGrab == 1);
        until("the grab button", () -> pool.getChildAt(0).findViewById(R.id.tv_invited).getVisibility() == View.VISIBLE);
        pool.getChildAt(0).findViewById(R.id.tv_invited).performClick();

        until("the order taken", () -> server.order(id).status == Model.ORDER_TAKEN);
        assertEquals(server.driver(PHONE).uid, server.order(id).driverUid);

        // Navigation gets the net-car order and the driver's fix as its start.
        GDNavActivity nav = follow(nextStarted(activity));
        Model.Order order = server.order(id);
        View slider = nav.findViewById(R.id.left_slide);
        // Each pair is the status the screen must show before the slide and the status the order
        // must reach after it: 0 to 10, 10 to 20, 20 to 40, then 40. At 20, the boarding code
        // typed is the contact phone from its eighth character on. At 10 and 40, a dialog's right
        // button is confirmed as well.
        for (int[] step : new int[][]{{0, 10}, {10, 20}, {20, 40}, {40, 50}}) {
            until("the screen at " + step[0], () -> nav.viewModel.orderData.getValue() != null
                    && nav.viewModel.orderData.getValue().getOrder_action_status() == step[0]);
            OrderContestActivityTest.slide(slider);
            if (step[0] == 20) ((EditText) OrderContestActivityTest.dialogView(R.id.et_code)).setText(order.contactPhone.substring(7));
            else if (step[0] != 0) OrderContestActivityTest.dialogView(R.id.tv_dialog_right_btn).performClick(); // away from the stop
            // At 40 the loop doesn't wait: that slide opens the fare screen, and 50 is reached
            // only after paying below.
            if (step[0] != 40) until("the order at " + step[1], () -> order.actionStatus == step[1]);
        }
        Activity fare = follow(nextStarted(nav));
        fare.findViewById(R.id.tv_comfirm_pay).performClick();
        until("dropped off", () -> order.actionStatus == 50);
        assertEquals(Model.ORDER_FINISHED, order.status);
        assertTrue(server.unknownPaths().isEmpty());
    }
}
