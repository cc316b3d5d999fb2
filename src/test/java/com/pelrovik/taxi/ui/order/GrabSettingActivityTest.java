/*
 * Tests trip publishing and the order pools around it. location turns a Model.Place into the
 * OrderLocation extras the setting screen reads, and inMinutes formats a time from now. pick and
 * city drive an address picker's search box and city list as a finger would, and all four are
 * public for other tests. The tests check that the city list lies inside its panel, and that the
 * in-city and cross-city pools keep to the driver's city and a chosen destination. They also check
 * that a start distance dragged to its left end is published as 3 km, and that a published trip
 * lists only the pool order within its time.
 */
package com.pelrovik.taxi.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lh.baseutil.entity.bean.OrderLocation;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.address.CitySelectActivity;
import com.pelrovik.taxi.ui.address.EndAddressSelectActivity;
import com.pelrovik.taxi.ui.address.StartAddressSelectActivity;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.ui.main.MainActivityTest;
import com.pelrovik.taxi.ui.order.invited.OrderPassengerInvitedActivityTest;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * From the workbench the driver picks a start and (after looking in the wrong city) an end
 * address in the pickers, publishes the trip at a chosen time and sees the pool orders that fit it.
 */
public class GrabSettingActivityTest extends AppTest {

    public static OrderLocation location(Model.Place p) {
        // The city code fills both adcode and city, and the address fills both full and short
        // address, so every field the screens read agrees.
        OrderLocation l = new OrderLocation().setAddress(p.address).setShort_address(p.address)
                .setLat(String.valueOf(p.lat)).setLng(String.valueOf(p.lng)).setAdcode(p.city).setAdcode_name(p.cityName);
        l.setCity(p.city);
        l.setCity_name(p.cityName);
        return l;
    }

    public static String inMinutes(int minutes) {
        // minutes * 60_000L is computed in long; 60 minutes gives 3,600,000 ms ahead. The time is
        // formatted in the default time zone with US digits.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + minutes * 60_000L));
    }

    /** In an address picker: types the keyword into the search box and taps the row of the address. */
    public static void pick(Activity picker, String keyword, String address) {
        EditText search = picker.findViewById(R.id.et_search);
        // The box is clicked first, as a finger focuses it, and only then is the keyword typed.
        search.performClick();
        search.setText(keyword);
        RecyclerView rows = picker.findViewById(R.id.search_list);
        // Rows appear only after the search answers, so each poll scans the visible rows and taps
        // the first whose texts contain the address.
        until(address + " found", () -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (Screen.texts(rows.getChildAt(i)).toString().contains(address)) {
                    rows.getChildAt(i).performClick();
                    return true;
                }
            }
            return false;
        });
        // A chosen address closes the picker; waiting for that keeps the caller's next step from
        // running against an open picker.
        until("the picker closed", picker::isFinishing);
    }

    /** In an address picker: opens the city list, scrolls to the city and taps it. */
    public static void city(Activity picker, String city) {
        picker.findViewById(R.id.tv_city).performClick();
        RecyclerView cities = picker.findViewById(R.id.citys_list);
        until("the city " + city, () -> {
            if (Screen.click(cities, city)) return true;
            // Half a list height per poll brings rows further down into view until the city can be
            // clicked.
            cities.scrollBy(0, cities.getHeight() / 2); // down the list, as a finger does
            return false;
        });
    }

    @Test
    public void cityListOpensInsideItsPanel() {
        MainActivityTest.approvedDriver();
        EndAddressSelectActivity end = launch(EndAddressSelectActivity.class);
        end.findViewById(R.id.tv_city).performClick();
        RecyclerView cities = end.findViewById(R.id.citys_list);
        until("the cities", () -> cities.getAdapter().getItemCount() > 0);
        View panel = end.findViewById(R.id.citydrag_layout);
        View list = end.findViewById(R.id.select_city_layout);
        // A left of 0 means the list lies inside the panel on screen, and equal heights mean its
        // last rows are not cut off.
        assertEquals("on screen, not pushed off to the right", 0, list.getLeft());
        assertEquals("the last rows not cut off below the panel", panel.getHeight(), list.getHeight());
    }

    @Test
    public void poolsKeepToTheDriversCityAndTheChosenDestination() throws Exception {
        MainActivityTest.approvedDriver();
        MainActivityTest.locatedAt(39.9087, 116.3975); // in Beijing
        // Located before the workbench opens, every pool request carries the driver's city: one sent before would list all cities
        until("the driver located", () -> MyApplication.mIns.getCurrentLocation() != null);
        server.addOrder(Model.BUSINESS_HITCH, MainActivityTest.TIANANMEN, MainActivityTest.SUMMER_PALACE, inMinutes(60), 40, 1);
        server.addOrder(Model.BUSINESS_HITCH, OrderPassengerInvitedActivityTest.TIANJIN,
                new Model.Place(39.15, 117.18, "天津之眼", "120100", "天津市", "120105"), inMinutes(60), 30, 1);
        // The two orders from Tiananmen to Shanghai and Hangzhou are for the cross-city pool. The
        // Tianjin order starts in another city and must stay out of the in-city pool.
        server.addOrder(Model.BUSINESS_HITCH, MainActivityTest.TIANANMEN,
                new Model.Place(31.19, 121.32, "虹桥站", "310100", "上海市", "310112"), inMinutes(60), 500, 1);
        server.addOrder(Model.BUSINESS_HITCH, MainActivityTest.TIANANMEN,
                new Model.Place(30.29, 120.21, "杭州东站", "330100", "杭州市", "330104"), inMinutes(60), 450, 1);
        MainActivity main = launch(MainActivity.class);
        View inCity = main.viewModel.inCityFragment.getView();
        until("the in-city order", () -> shows(inCity, "颐和园"));
        assertFalse(shows(inCity, "天津之眼")); // another city's

        assertTrue(Screen.click(main.getWindow().getDecorView(), main.getString(R.string.cross_city)));
        View crossCity = main.viewModel.crossCityFragment.getView();
        until("both cross-city orders", () -> shows(crossCity, "虹桥站") && shows(crossCity, "杭州东站"));
        // The cross-city pool's city field opens the city picker; choosing Shanghai should drop
        // the Hangzhou order and keep Hongqiao.
        crossCity.findViewById(R.id.tv_city).performClick();
        CitySelectActivity cities = follow(nextStarted(main));
        RecyclerView list = cities.findViewById(R.id.citys_list);
        until("上海市 tapped", () -> {
            if (Screen.click(list, "上海市")) return true;
            list.scrollBy(0, list.getHeight() / 2); // down the list, as a finger does
            return false;
        });
        until("the orders to Shanghai alone", () -> shows(crossCity, "虹桥站") && !shows(crossCity, "杭州东站"));
        assertTrue(server.unknownPaths().isEmpty());
    }

    @Test
    public void optionsReopenedAtTheNearestDistancePublishThreeKm() throws Exception {
        MainActivityTest.approvedDriver();
        Intent intent = new Intent()
                .putExtra("intent_start_address_data", location(MainActivityTest.SUMMER_PALACE))
                .putExtra("intent_end_address_data", location(OrderPassengerInvitedActivityTest.TIANJIN));
        GrabSettingActivity setting = launch(GrabSettingActivity.class, intent);
        View hint = setting.findViewById(R.id.tv_auto_grab_hint);
        ViewGroup row = (ViewGroup) hint.getParent();
        // The grab-by-options button is located by its position right after the auto-grab hint in
        // the same row.
        row.getChildAt(row.indexOfChild(hint) + 1).performClick(); // grab by options
        assertTrue(Screen.click(setting.getWindow().getDecorView(), setting.getString(R.string.choose_send_time)));
        // Two time dialogs come one after the other, first the start and then the latest time;
        // idle lets the second one appear.
        Screen.showingDialog().findViewById(com.lh.base.R.id.tv_confrim_time).performClick(); // the start
        idle();
        Screen.showingDialog().findViewById(com.lh.base.R.id.tv_confrim_time).performClick(); // the latest
        idle();

        setting.findViewById(R.id.tv_on_way_update).performClick();
        View start = Screen.showingDialog().findViewById(com.lh.base.R.id.seekbar_start);
        // The drag starts at the bar's middle and moves to x = -20, past its left edge. That sets
        // the nearest start distance, which must be published as 3.
        long t = SystemClock.uptimeMillis(); // the finger drags the start distance to its left end
        start.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, start.getWidth() / 2f, 5, 0));
        start.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, -20, 5, 0));
        start.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, -20, 5, 0));
        Screen.showingDialog().findViewById(com.lh.base.R.id.tv_comfirm).performClick();
        idle();
        setting.findViewById(R.id.tv_on_way_update).performClick(); // looked at again, left as it is
        // Confirming the reopened dialog unchanged must keep the 3 chosen before rather than reset
        // it.
        Screen.showingDialog().findViewById(com.lh.base.R.id.tv_comfirm).performClick();
        idle();

        assertTrue(Screen.click(setting.getWindow().getDecorView(), setting.getString(R.string.grab_option_schdule_publish)));
        until("the published trip", () -> server.driver(MainActivityTest.PHONE).schedules.size() == 1);
        // The addSchedule body is read from the server's request log, and start_distance_range
        // must be the string 3.
        String published = server.requests().stream().filter(r -> r.startsWith("e/p10/schedule/addSchedule")).findFirst().get();
        assertTrue(published, published.contains("\"start_distance_range\":\"3\""));
        assertTrue(server.unknownPaths().isEmpty());
    }

    private static boolean shows(View list, String place) {
        // Matches a place name as part of any text in the view, not only as a whole text.
        return Screen.texts(list).stream().anyMatch(t -> t.contains(place));
    }

    @Test
    public void tripPublishedFromThePickersListsFittingPoolOrders() throws Exception {
        MainActivityTest.approvedDriver();
        MainActivityTest.locatedAt(39.9087, 116.3975); // by Tiananmen
        Model.Place tianjin = OrderPassengerInvitedActivityTest.TIANJIN;
        server.addOrder(Model.BUSINESS_HITCH, MainActivityTest.SUMMER_PALACE, tianjin, inMinutes(60), 120, 1);
        // The same route three days later lies outside the published time, so only the first order
        // should fit.
        server.addOrder(Model.BUSINESS_HITCH, MainActivityTest.SUMMER_PALACE, tianjin, inMinutes(60 * 24 * 3), 120, 1);
        MainActivity main = launch(MainActivity.class);
        until("the located start", () -> main.viewModel.startLocation.getValue() != null);

        main.findViewById(R.id.tv_start_address).performClick();
        StartAddressSelectActivity start = follow(nextStarted(main));
        pick(start, "颐和园", "颐和园");
        until("the start on the workbench", () -> "颐和园".equals(main.viewModel.startLocation.getValue().getShort_address()));

        main.findViewById(R.id.ll_end_address).performClick();
        EndAddressSelectActivity end = follow(nextStarted(main));
        EditText search = end.findViewById(R.id.et_search);
        search.setText("天津站"); // still in Beijing: nothing there
        // Waiting for the suggestion request ensures the Beijing search ran before the city is
        // switched to Tianjin.
        until("the search in Beijing", () -> server.requests().stream().anyMatch(r -> r.contains("suggestionBycode")));
        city(end, "天津市");
        pick(end, "天津站", "天津站");

        // With both addresses chosen, the workbench itself starts the setting screen.
        GrabSettingActivity setting = follow(nextStarted(main));
        assertTrue(Screen.click(setting.getWindow().getDecorView(), setting.getString(R.string.choose_send_time)));
        // Only the first time dialog is confirmed here, unlike the options test above.
        Screen.showingDialog().findViewById(com.lh.base.R.id.tv_confrim_time).performClick();
        idle();
        assertTrue(Screen.click(setting.getWindow().getDecorView(), setting.getString(R.string.grab_option_schdule_publish)));

        Intent next = nextStarted(setting);
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        Model.Driver driver = server.driver(MainActivityTest.PHONE);
        assertEquals(1, driver.schedules.size());
        Model.Schedule schedule = driver.schedules.get(0);
        assertEquals(schedule.scheduleId, next.getStringExtra("intent_schedule_id"));
        assertEquals("颐和园", schedule.start.address);
        assertEquals("天津站", schedule.end.address);
        assertEquals("天津市", schedule.end.cityName);

        OrderListActivity list = follow(next);
        until("the fitting order", () -> Screen.texts(list).toString().contains("颐和园"));
        RecyclerView orders = list.findViewById(R.id.rv_order_list);
        assertEquals(1, orders.getAdapter().getItemCount()); // the one three days later does not fit
        assertTrue(server.unknownPaths().isEmpty());
    }
}
