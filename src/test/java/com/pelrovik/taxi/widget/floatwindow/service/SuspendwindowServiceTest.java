/*
 * Tests the floating work-state window of SuspendwindowService. Each test logs in as the same
 * driver and builds the service through Robolectric with create and startCommand. It then sends
 * the app to the background and idles, and takes the last view added to the shadow window manager
 * as the window. Taps go through the tap helper and reach the window as raw touch events. Results
 * are read from the fake server's driver record, from the window's texts, or from the activity the
 * application starts. The last test destroys the service and checks that this same view object has
 * left the window manager.
 */
package com.pelrovik.taxi.widget.floatwindow.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.lh.mvvmhabit.base.CommonModel;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.widget.floatwindow.lifecycle.AppLifecycleObserver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** The floating window shows the work state; a tap opens the driver's trip, or with none toggles order taking. */
public class SuspendwindowServiceTest extends AppTest {
    /**
     * Shared by all three tests; each logs in with it again.
     */
    private static final String PHONE = "13800000020";

    @Test
    public void tapWithNoScheduleStartsAndStopsListeningForOrders() throws Exception {
        loginAs(PHONE);
        server.approveDriver(PHONE, "京A12345", "大众 帕萨特", "白色", 4);
        // What the home screen sets from the driver's base info: a net-car (taxi) driver.
        MyApplication.getGlobalFloatWindowViewModel().isTaxi.setValue(true);

        // startCommand passes flags 0 and start id 1; the window is looked for only after
        // onAppBackground and idle below.
        SuspendwindowService service = Robolectric.buildService(SuspendwindowService.class).create().startCommand(0, 1).get();
        new AppLifecycleObserver().onAppBackground();
        idle();
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        // Takes the last view added, so views the window manager already held are passed over.
        View window = views.get(views.size() - 1);
        assertTrue(Screen.texts(window).containsAll(List.of("休息中", "点击听单")));

        tap(window);
        // Waits for both the server flag 1 and the label "听单中", so the tap's request and the
        // window's redraw are both covered.
        until("order taking on", () -> server.driver(PHONE).taxiOrderGrab == 1 && Screen.texts(window).contains("听单中"));
        assertTrue(Screen.texts(window).contains("点击收车"));

        tap(window);
        until("order taking off", () -> server.driver(PHONE).taxiOrderGrab == 0 && Screen.texts(window).contains("休息中"));
        assertEquals(0, server.driver(PHONE).taxiOrderGrab);
    }

    @Test
    public void tapWithATakenOrderOpensItsTripInTheApp() throws Exception {
        loginAs(PHONE);
        server.approveDriver(PHONE, "京A12345", "大众 帕萨特", "白色", 4);
        MyApplication.getGlobalFloatWindowViewModel().isTaxi.setValue(true);
        // A taxi-business order between two places; the server returns its id.
        String orderId = server.addOrder(Model.BUSINESS_TAXI, new Model.Place(39.90, 116.40, "天安门", "110100", "北京市", "东城区"),
                new Model.Place(39.99, 116.31, "中关村", "110100", "北京市", "海淀区"), "2030-01-01 08:00:00", 35, 1);
        synchronized (server.lock()) {
            // Turns order taking on directly instead of by a tap, writing the record while holding
            // the server's lock.
            server.driver(PHONE).taxiOrderGrab = 1;
        }
        // A one-element array lets the observer lambda write the result.
        boolean[] taken = new boolean[1];
        // Takes the order with the key the server stored for it; only a response with code 0
        // counts as taken.
        CommonModel.getInstance().setDriverTakeOrder(orderId, server.order(orderId).vehicleCallKey)
                .observeForever(r -> taken[0] = r != null && r.getCode() == 0);
        until("the order taken", () -> taken[0]);

        // The service starts only after the order is taken, so the tap below meets a driver with a
        // trip.
        SuspendwindowService service = Robolectric.buildService(SuspendwindowService.class).create().startCommand(0, 1).get();
        new AppLifecycleObserver().onAppBackground();
        idle();
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews();
        tap(views.get(views.size() - 1));

        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one is
        // stored in next[0] as the loop reads it.
        until("the app opened", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The extra is the order id with a "D" in front; for example, id 123 gives "D123".
        assertEquals("D" + orderId, next[0].getStringExtra("intent_driver_oid"));
    }

    @Test
    public void stoppingTheServiceTakesTheWindowAway() throws Exception {
        loginAs(PHONE);
        // The controller is kept so the same service can be destroyed later.
        ServiceController<SuspendwindowService> controller = Robolectric.buildService(SuspendwindowService.class).create().startCommand(0, 1);
        new AppLifecycleObserver().onAppBackground();
        idle();
        ShadowWindowManagerImpl windows = Shadow.extract(controller.get().getSystemService(Context.WINDOW_SERVICE));
        View window = windows.getViews().get(windows.getViews().size() - 1);

        controller.destroy();
        idle();
        // Checks for this very view object, not for a view count, so other windows do not affect
        // the result.
        assertFalse(windows.getViews().contains(window));
    }

    /** A tap, half a second after the last one (ClickFilter drops quicker taps, on the wall clock). */
    private static void tap(View window) throws InterruptedException {
        // 600 ms leaves 100 ms over the half-second gap, even right after the previous tap.
        Thread.sleep(600);
        long now = SystemClock.uptimeMillis();
        // DOWN at (100,100); the UP below lands 50 ms later, 2 px right and 1 px down.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 102, 101, 0));
    }
}
