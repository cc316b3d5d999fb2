package com.pelrovik.taxi.widget.floatwindow.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.widget.floatwindow.lifecycle.AppLifecycleObserver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** J20: the floating window shows the work state; a tap with no trip to open toggles order taking. */
public class SuspendwindowServiceTest extends AppTest {
    private static final String PHONE = "13800000020";

    @Test
    public void tapWithNoScheduleStartsAndStopsListeningForOrders() throws Exception {
        loginAs(PHONE);
        server.approveDriver(PHONE, "京A12345", "大众 帕萨特", "白色", 4);
        // What the home screen sets from the driver's base info: a net-car (taxi) driver.
        MyApplication.getGlobalFloatWindowViewModel().isTaxi.setValue(true);

        SuspendwindowService service = Robolectric.buildService(SuspendwindowService.class).create().startCommand(0, 1).get();
        new AppLifecycleObserver().onAppBackground();
        idle();
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        View window = views.get(views.size() - 1);
        assertTrue(Screen.texts(window).containsAll(List.of("休息中", "点击听单")));

        tap(window);
        until("order taking on", () -> server.driver(PHONE).taxiOrderGrab == 1 && Screen.texts(window).contains("听单中"));
        assertTrue(Screen.texts(window).contains("点击收车"));

        tap(window);
        until("order taking off", () -> server.driver(PHONE).taxiOrderGrab == 0 && Screen.texts(window).contains("休息中"));
        assertEquals(0, server.driver(PHONE).taxiOrderGrab);
    }

    /** A tap, half a second after the last one (ClickFilter drops quicker taps, on the wall clock). */
    private static void tap(View window) throws InterruptedException {
        Thread.sleep(600);
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 102, 101, 0));
    }
}
