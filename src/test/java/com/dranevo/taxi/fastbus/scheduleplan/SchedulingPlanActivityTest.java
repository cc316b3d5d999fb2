package com.dranevo.taxi.fastbus.scheduleplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.dranevo.taxi.fastbus.journey.stationdetail.StationListDetailActivity;
import com.dranevo.taxi.fastbus.qrcode.ScanActivity;
import com.dranevo.taxi.fastbus.sweepcodeticket.SweepCodeTicketActivity;
import com.dranevo.taxi.fastbus.view.dialog.CheckTicketDialog;
import com.dranevo.taxi.view.widget.LeftSileRelativeLayout;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * J29: a fast-bus driver (driver_type 400) departs today's flight from the scheduling plan,
 * checks the passengers' QR tickets (a wrong code is refused first, a passenger of the line's later
 * flight is taken aboard), sees them in the check history under My QR code, and finishes the flight.
 */
public class SchedulingPlanActivityTest extends AppTest {
    private static final String PHONE = "13900000029";

    @Test
    public void fastBusDriverRunsTodaysFlight() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the scanner's beep
        HomePageActivityTest.loginBbx(PHONE, 400);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        long now = System.currentTimeMillis();
        String flight = server.addFlight(PHONE, "机场快线", "天府广场站", "双流机场站", format.format(new Date(now)), 30);
        String later = server.addFlight(PHONE, "机场快线", "天府广场站", "双流机场站", format.format(new Date(now + 86400000L)), 30);
        String ann = server.sellFlightTicket(flight, "王安", "13800000031", 25);
        String bob = server.sellFlightTicket(later, "李博", "13800000032", 25);

        Intent next = nextStarted(launch(WelcomeActivity.class));
        assertEquals(SchedulingPlanActivity.class.getName(), next.getComponent().getClassName());
        SchedulingPlanActivity plan = follow(next);
        until("today's flight", () -> Screen.texts(plan).contains("天府广场站"));
        assertTrue(Screen.click(plan.getWindow().getDecorView(), plan.getString(R.string.start_car)));
        StationListDetailActivity stations = follow(started(plan, StationListDetailActivity.class));
        try { until("the passenger to check", () -> Screen.texts(stations).contains(stations.getString(R.string.check_code2, ann)));
        } catch (AssertionError e) { System.out.println("DEBUG " + server.requests() + "\nTEXTS " + Screen.texts(stations));
            androidx.recyclerview.widget.RecyclerView rv = stations.findViewById(R.id.fl_fragment_container).findViewById(com.pelrovik.taxi.R.id.recyclerView);
            System.out.println("RV " + rv.getHeight() + " " + rv.getAdapter().getItemCount() + " " + rv.getChildCount() + " container " + stations.findViewById(R.id.fl_fragment_container).getHeight() + " root " + stations.getWindow().getDecorView().getHeight());
            throw e; }

        stations.findViewById(R.id.tv_scan_check_ticket).performClick();
        ScanActivity scan = follow(started(stations, ScanActivity.class));
        scan.handleDecode("12345", null);
        until("the wrong code refused", () -> Screen.showingDialog() instanceof CheckTicketDialog);
        assertTrue(Screen.texts(Screen.showingDialog().getWindow().getDecorView()).contains(scan.getString(R.string.tv_other_err)));
        Screen.showingDialog().findViewById(R.id.dialog_right_btn).performClick();
        scan.handleDecode(ann, null);
        until("Ann's ticket checked", () -> server.ticketStatus(ann) == 4);
        scan.handleDecode(bob, null);
        until("Bob's later flight told", () -> Screen.showingDialog() instanceof CheckTicketDialog);
        Screen.showingDialog().findViewById(R.id.dialog_left_btn).performClick();
        until("Bob taken aboard", () -> server.ticketStatus(bob) == 4);

        stations.findViewById(R.id.tv_right_txt).performClick();
        SweepCodeTicketActivity myCode = follow(started(stations, SweepCodeTicketActivity.class));
        until("my QR code", () -> ((ImageView) myCode.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        myCode.findViewById(R.id.tv_code_order).performClick();
        Activity history = follow(nextStarted(myCode));
        String onBus = history.getString(R.string.tv_history_order_get_on_bus);
        until("both checks in the history", () -> Screen.texts(history).stream().filter(onBus::equals).count() == 2);

        stations.findViewById(R.id.ll_offcar_station).performClick();
        idle();
        LeftSileRelativeLayout finish = stations.findViewById(R.id.fl_fragment_container).findViewById(R.id.tv_finish_way);
        until("the finish slider", () -> finish.isShown() && finish.getWidth() > 0);
        finish.setActionMoving(10000);
        finish.setActionUp();
        Screen.showingDialog().findViewById(R.id.btn_confirm).performClick();
        until("the flight finished", stations::isFinishing);
        assertEquals(10, server.ticketStatus(ann));
        assertEquals(10, server.ticketStatus(bob));
        until("the finished flight in the plan", () -> Screen.texts(plan).contains(plan.getString(R.string.flight_status_finish)));
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    /** The next activity the screen started of the given class (others it started on the way are skipped). */
    private static Intent started(Activity from, Class<?> wanted) {
        Intent[] found = new Intent[1];
        until(wanted.getSimpleName() + " started", () -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && wanted.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
