package com.pelrovik.taxi.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lh.baseutil.entity.bean.OrderLocation;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.main.MainActivityTest;
import com.pelrovik.taxi.ui.order.invited.OrderPassengerInvitedActivityTest;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** J6: a driver publishes a trip from start to end at a chosen time and sees the pool orders that fit it. */
public class GrabSettingActivityTest extends AppTest {

    public static OrderLocation location(Model.Place p) {
        OrderLocation l = new OrderLocation().setAddress(p.address).setShort_address(p.address)
                .setLat(String.valueOf(p.lat)).setLng(String.valueOf(p.lng)).setAdcode(p.city).setAdcode_name(p.cityName);
        l.setCity(p.city);
        l.setCity_name(p.cityName);
        return l;
    }

    public static String inMinutes(int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + minutes * 60_000L));
    }

    @Test
    public void publishedTripListsFittingPoolOrders() throws Exception {
        MainActivityTest.approvedDriver();
        Model.Place tianjin = OrderPassengerInvitedActivityTest.TIANJIN;
        server.addOrder(Model.BUSINESS_HITCH, MainActivityTest.SUMMER_PALACE, tianjin, inMinutes(60), 120, 1);
        server.addOrder(Model.BUSINESS_HITCH, MainActivityTest.SUMMER_PALACE, tianjin, inMinutes(60 * 24 * 3), 120, 1);
        Intent intent = new Intent()
                .putExtra("intent_start_address_data", location(MainActivityTest.TIANANMEN))
                .putExtra("intent_end_address_data", location(tianjin));
        GrabSettingActivity setting = launch(GrabSettingActivity.class, intent);

        assertTrue(Screen.click(setting.getWindow().getDecorView(), setting.getString(R.string.choose_send_time)));
        Screen.showingDialog().findViewById(com.lh.base.R.id.tv_confrim_time).performClick();
        idle();
        assertTrue(Screen.click(setting.getWindow().getDecorView(), setting.getString(R.string.grab_option_schdule_publish)));

        Intent next = nextStarted(setting);
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        Model.Driver driver = server.driver(MainActivityTest.PHONE);
        assertEquals(1, driver.schedules.size());
        Model.Schedule schedule = driver.schedules.get(0);
        assertEquals(schedule.scheduleId, next.getStringExtra("intent_schedule_id"));
        assertEquals("120100", schedule.end.city);

        OrderListActivity list = follow(next);
        until("the fitting order", () -> Screen.texts(list).toString().contains("颐和园"));
        String shown = Screen.texts(list).toString();
        assertEquals(shown, shown.indexOf("颐和园"), shown.lastIndexOf("颐和园"));
    }
}
