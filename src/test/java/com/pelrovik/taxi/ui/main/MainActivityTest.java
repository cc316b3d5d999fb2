package com.pelrovik.taxi.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.order.OrderTripActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J5: the logged-in driver's workbench shows the order pool; taking an order makes it a schedule. */
public class MainActivityTest extends AppTest {
    public static final String PHONE = "13800000001";
    public static final Model.Place TIANANMEN = new Model.Place(39.90, 116.40, "天安门广场", "110100", "北京市", "110101");
    public static final Model.Place SUMMER_PALACE = new Model.Place(39.99, 116.31, "颐和园", "110100", "北京市", "110108");

    /** An approved driver logged in, as the workbench expects. */
    public static void approvedDriver() {
        loginAs(PHONE);
        server.approveDriver(PHONE, "京A12345", "大众朗逸", "白色", 4);
    }

    @Test
    public void poolOrderTakenBecomesScheduleAndOpensTrip() {
        approvedDriver();
        String id = server.addOrder(Model.BUSINESS_HITCH, TIANANMEN, SUMMER_PALACE, "2030-01-01 09:00:00", 56, 2);

        MainActivity activity = launch(MainActivity.class);
        until("the pool order", () -> Screen.texts(activity).contains("天安门广场"));
        RecyclerView pool = activity.viewModel.inCityFragment.getView().findViewById(R.id.rv_list);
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
        until("the pool emptied", () -> pool.getAdapter().getItemCount() == 0 || !Screen.texts(pool).contains("天安门广场"));
    }

    @Test
    public void netCarOrderIsTakenOnlyAfterListeningIsSwitchedOn() throws Exception {
        approvedDriver();
        String id = server.addOrder(Model.BUSINESS_TAXI, TIANANMEN, SUMMER_PALACE, "2030-01-01 10:00:00", 38, 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.needPermissions.toArray(new String[0]));
        MainActivity activity = launch(MainActivity.class);
        RecyclerView pool = activity.viewModel.inCityFragment.getView().findViewById(R.id.rv_list);
        until("the pool order", () -> Screen.texts(pool).contains("天安门广场"));
        assertEquals(View.GONE, pool.getChildAt(0).findViewById(R.id.tv_invited).getVisibility());
        // the screen's own option load answers first, as it does before a person can tap
        until("the driver option loaded", () -> server.requests().stream().anyMatch(r -> r.contains("driverOption/getDriverOption")));
        for (int i = 0; i < 8; i++) {
            idle();
            Thread.sleep(50);
        }

        assertTrue(Screen.click(activity.getWindow().getDecorView(), activity.getString(R.string.main_start_taking_orders)));
        until("listening on", () -> server.driver(PHONE).taxiOrderGrab == 1);
        until("the grab button", () -> pool.getChildAt(0).findViewById(R.id.tv_invited).getVisibility() == View.VISIBLE);
        pool.getChildAt(0).findViewById(R.id.tv_invited).performClick();

        until("the order taken", () -> server.order(id).status == Model.ORDER_TAKEN);
        assertEquals(PHONE, server.driver(PHONE).phone);
        assertEquals(server.driver(PHONE).uid, server.order(id).driverUid);
    }
}
