package com.dranevo.taxi.fastbus.scheduleplan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.WelcomeActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** J29: a fast-bus driver (driver_type 400) lands on the scheduling plan and sees today's flight. */
public class SchedulingPlanActivityTest extends AppTest {

    @Test
    public void fastBusDriverSeesTodaysFlight() throws Exception {
        HomePageActivityTest.loginBbx("13900000029", 400);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        server.addFlight("13900000029", "机场快线", "天府广场站", "双流机场站", today + " 23:50:00", 30);

        Intent next = nextStarted(launch(WelcomeActivity.class));
        assertEquals(SchedulingPlanActivity.class.getName(), next.getComponent().getClassName());
        SchedulingPlanActivity activity = follow(next);
        until("today's flight", () -> Screen.texts(activity).contains("天府广场站"));
    }
}
