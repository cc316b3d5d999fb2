/*
 * Robolectric tests of the BBX workbench, plus loginBbx, which tests of other screens call to make
 * a phone a BBX driver. loginBbx grants location and sets a GPS fix, then logs in once so the
 * server creates the driver. It switches that driver to mode 2 with the given driverType under the
 * server lock and logs in again, so the app's session carries mode 2. The tests launch
 * WelcomeActivity and follow it to the workbench. They then check standby behind the driver
 * promise, the test-task poll and the face-check gate, and most end by asserting that no unknown
 * server paths were hit.
 */
package com.dranevo.taxi.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.view.dialog.AgreementDialog;
import com.lh.baseutil.db.UserDb;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.WelcomeActivity;
import com.pelrovik.taxi.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * A BBX driver starts the app, lands on the workbench, accepts the driver promise the
 * operator requires, goes on and off standby and switches back to free ride.
 */
public class HomePageActivityTest extends AppTest {

    /**
     * The device is in Chengdu with location allowed; phone registers through the app's login, the
     * operator makes it a BBX driver of driverType, and it logs in again.
     */
    public static void loginBbx(String phone, int driverType) {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the GPS fix is set.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled and then given a 5 m-accurate fix stamped with the current time.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.657);
        here.setLongitude(104.066);
        here.setAccuracy(5);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        // The first login registers the phone; the wait below holds until the server has created
        // its driver.
        loginAs(phone);
        until("the driver on the server", () -> server.driver(phone) != null);
        // Mode and driverType are changed under the server's lock; mode 2 is what UserDb must
        // report after the second login.
        synchronized (server.lock()) {
            Model.Driver d = server.driver(phone);
            d.mode = 2;
            d.driverType = driverType;
        }
        // Logging in again picks up the new mode; UserDb.getMode() reaching 2 shows the app stored
        // it.
        loginAs(phone);
        until("the BBX login", () -> UserDb.getMode() == 2);
        settle(); // the session now is the second login's
    }

    @Test
    public void bbxDriverPromisesGoesOnAndOffStandbyAndSwitchesToFreeRide() throws Exception {
        loginBbx("13900000023", 0);
        // The promise is required before WelcomeActivity starts, so the first standby tap meets
        // it.
        server.requireDriverPromise("13900000023");
        Intent next = nextStarted(launch(WelcomeActivity.class));
        // WelcomeActivity routes this mode-2 driver to HomePageActivity.
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        HomePageActivity activity = follow(next);
        View on = activity.findViewById(R.id.btn_now_report), off = activity.findViewById(R.id.btn_cancel_report);
        // Off duty means only the report button is visible.
        until("the workbench off duty", () -> on.getVisibility() == View.VISIBLE && off.getVisibility() == View.GONE);

        on.performClick();
        until("the driver promise", () -> Screen.showingDialog() instanceof AgreementDialog);
        Dialog promise = Screen.showingDialog();
        View agree = promise.findViewById(R.id.btn_ok);
        assertFalse("agreeing waits until the promise is read", agree.isEnabled());
        WebView page = promise.findViewById(R.id.wv_agreement);
        // Here, finishing the page load and then idling 6 s of main-looper time are what enable
        // the agree button.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(agree.isEnabled());
        agree.performClick();
        until("standby", () -> off.getVisibility() == View.VISIBLE && on.getVisibility() == View.GONE);
        assertTrue(Screen.texts(activity).contains(activity.getString(R.string.homepage_listening_order)));
        // Agreeing sent setDriverPromise to the server.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("api/driver/setDriverPromise")));

        off.performClick();
        // Confirms the off-duty dialog.
        Screen.showingDialog().findViewById(R.id.btn_ok).performClick();
        until("off duty again", () -> on.getVisibility() == View.VISIBLE && off.getVisibility() == View.GONE);
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("api/driver/unactive_car")));

        // tv_option leaves the workbench for MainActivity, and the server's mode for the driver
        // becomes 1.
        activity.findViewById(R.id.tv_option).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(1, server.driver("13900000023").mode);
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    /** The workbench's test-order poll: a task the operator queued is handed over once and reaches the server as the driver's order. */
    @Test
    public void queuedTestTaskReachesTheServerAsAnOrder() throws Exception {
        loginBbx("13900000223", 0);
        // Queues one test task for the driver and returns its order id, which is polled below.
        String order = server.queueTestTask("13900000223", "13800000223", "LN101", "test", 1);
        follow(nextStarted(launch(WelcomeActivity.class)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the workbench polls 10 s after it opens
        // The order carries the driver's uid once the app has submitted it.
        until("the order served by the driver", () -> server.order(order) != null && server.order(order).driverUid != null);
        assertEquals(server.driver("13900000223").uid, server.order(order).driverUid);
        assertEquals("13800000223", server.order(order).contactPhone);
        // Counting the polls so far and waiting for one more gives the app a second chance to
        // submit the same task; exactly one submit must result.
        long polls = server.requests().stream().filter(r -> r.startsWith("pub/task/test")).count();
        until("the next poll", () -> server.requests().stream().filter(r -> r.startsWith("pub/task/test")).count() > polls);
        idle();
        // Handed over once: one passenger_order_submit across both polls.
        assertEquals(1, server.requests().stream().filter(r -> r.startsWith("api/driver_share/passenger_order_submit")).count());
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    @Test
    public void faceCheckGateStopsStandbyUntilTheFaceIsChecked() throws Exception {
        loginBbx("13900000123", 0);
        // The server requires a face check of this driver.
        server.requireFaceCheck("13900000123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomePageActivity activity = follow(nextStarted(launch(WelcomeActivity.class)));
        View on = activity.findViewById(R.id.btn_now_report);
        until("the workbench off duty", () -> on.getVisibility() == View.VISIBLE);

        on.performClick();
        // The standby tap shows the face-check start dialog instead of going on standby.
        until("the face-check dialog", () -> Screen.showingDialog() instanceof com.dranevo.taxi.activity.facerecognition.FaceRecogntionStartDialog);
        // No active_car request was sent and the report button is still shown, so the driver stays
        // off duty.
        assertTrue(server.requests().stream().noneMatch(r -> r.startsWith("api/driver/active_car")));
        assertEquals(View.VISIBLE, on.getVisibility());
    }
}
