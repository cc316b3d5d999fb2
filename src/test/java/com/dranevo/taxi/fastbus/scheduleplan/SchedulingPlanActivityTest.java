/*
 * Exercises the fast-bus scheduling plan against the test server, one scenario per test. The
 * scenarios are: departing a flight and checking tickets by scan, by passenger details and by
 * travel code; two car-yard checks tapped at once; station tracking of a MAAS flight from
 * simulated location fixes; pull-to-refresh; recreating the station list; and the running-flight
 * dialog. Each test logs in as driver type 400, seeds flights and tickets on the server, launches
 * the welcome screen and follows it into the plan. Three helpers carry the common steps. depart
 * presses start and waits for a passenger on the station list. confirm waits out ClickFilter
 * before tapping. started drains the started intents to find one of a given class.
 */
package com.dranevo.taxi.fastbus.scheduleplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.dranevo.taxi.fastbus.completedorder.PassengerOrderListActivity;
import com.dranevo.taxi.fastbus.entity.response.JourneyBean;
import com.dranevo.taxi.fastbus.journey.stationdetail.StationListDetailActivity;
import com.dranevo.taxi.fastbus.passenger.ContractPassengerListActivity;
import com.dranevo.taxi.fastbus.passenger.details.PassengerDetailsActivity;
import com.dranevo.taxi.fastbus.qrcode.ScanActivity;
import com.dranevo.taxi.fastbus.qrcode.caryards.PassengerCarYardsListActivity;
import com.dranevo.taxi.fastbus.sweepcodeticket.SweepCodeTicketActivity;
import com.dranevo.taxi.fastbus.view.dialog.CheckTicketDialog;
import com.dranevo.taxi.view.widget.LeftSileRelativeLayout;
import com.example.Util.ClickFilter;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.WelcomeActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A fast-bus driver (driver_type 400) departs today's flight from the scheduling plan,
 * checks the passengers' QR tickets (a wrong code is refused first, a passenger of the line's later
 * flight is taken aboard), sees them in the check history under My QR code, finishes the flight and
 * looks at its passenger orders.
 */
public class SchedulingPlanActivityTest extends AppTest {
    /**
     * One driver phone is shared by every test; each test logs it in again and seeds its own
     * flights.
     */
    private static final String PHONE = "13900000029";

    @Test
    @Config(qualifiers = "h800dp") // a phone tall enough to show both checks of the history
    public void fastBusDriverRunsTodaysFlight() throws Exception {
        // Without a media info provider, Robolectric's media player shadow does not accept the
        // data source, and the beep would fail to play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the scanner's beep
        HomePageActivityTest.loginBbx(PHONE, 400);
        // The camera permission is granted before the scanner opens, so it does not stop to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Flights are seeded with departure times as text in this pattern, taken from the current
        // clock.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String flight = server.addFlight(PHONE, "机场快线", "天府广场站", "双流机场站", format.format(new Date()), 30);
        // The later flight is on the same line and departs 86,400,000 ms, one day, after now.
        String later = server.addFlight(PHONE, "机场快线", "天府广场站", "双流机场站", format.format(new Date(System.currentTimeMillis() + 86400000L)), 30);
        // sellFlightTicket returns the ticket's code, which is used below as the QR content and to
        // read the ticket's status.
        String ann = server.sellFlightTicket(flight, "王安", "13800000031", 25);
        String bob = server.sellFlightTicket(later, "李博", "13800000032", 25);

        SchedulingPlanActivity plan = follow(nextStarted(launch(WelcomeActivity.class)));
        // depart returns once the first passenger's code is listed.
        StationListDetailActivity stations = depart(plan, ann);

        stations.findViewById(R.id.tv_scan_check_ticket).performClick();
        ScanActivity scan = follow(started(stations, ScanActivity.class));
        // handleDecode is fed the decoded text directly, which bypasses the camera; "12345"
        // matches no seeded ticket.
        scan.handleDecode("12345", null);
        until("the wrong code refused", () -> Screen.showingDialog() instanceof CheckTicketDialog);
        // The dialog's own decor view is searched, because the error text is in the dialog, not in
        // the scanner's layout.
        assertTrue(Screen.texts(Screen.showingDialog().getWindow().getDecorView()).contains(scan.getString(R.string.tv_other_err)));
        assertTrue(Screen.texts(Screen.showingDialog().getWindow().getDecorView()).containsAll(java.util.List.of("验票提示", "继续扫码")));
        // The right button goes on scanning, so the next decode is handled by the same scanner.
        Screen.showingDialog().findViewById(R.id.dialog_right_btn).performClick();
        scan.handleDecode(ann, null);
        // The wait ends when the server's status for the ticket reaches 4, the value this test
        // treats as checked.
        until("Ann's ticket checked", () -> server.ticketStatus(ann) == 4);
        scan.handleDecode(bob, null);
        // A ticket for the later flight is not checked at once; the scanner shows a dialog first.
        until("Bob's later flight told", () -> Screen.showingDialog() instanceof CheckTicketDialog);
        // The left button takes that passenger aboard this flight anyway.
        Screen.showingDialog().findViewById(R.id.dialog_left_btn).performClick();
        until("Bob taken aboard", () -> server.ticketStatus(bob) == 4);
        String checked = stations.getString(com.pelrovik.taxi.R.string.tv_ticket_state_check);
        // Two rows with the checked text means both passengers show as on board.
        until("both on board in the station list", () -> Screen.texts(stations).stream().filter(checked::equals).count() == 2);

        // The title bar's right text opens the driver's own QR code screen.
        stations.findViewById(R.id.tv_right_txt).performClick();
        SweepCodeTicketActivity myCode = follow(started(stations, SweepCodeTicketActivity.class));
        // The QR image must be drawn and the screen done loading before the history entry is used.
        until("my QR code", () -> ((ImageView) myCode.findViewById(R.id.iv_qr_code)).getDrawable() != null && Screen.loaded(myCode));
        myCode.findViewById(R.id.tv_code_order).performClick();
        Activity history = follow(nextStarted(myCode));
        String onBus = history.getString(R.string.tv_history_order_get_on_bus);
        // The h800dp screen is tall enough to lay out both history rows, so both can be counted.
        until("both checks in the history", () -> Screen.texts(history).stream().filter(onBus::equals).count() == 2);

        // The off-car station shows a fragment that holds the finish slider.
        stations.findViewById(R.id.ll_offcar_station).performClick();
        idle();
        LeftSileRelativeLayout finish = stations.findViewById(R.id.fl_fragment_container).findViewById(R.id.tv_finish_way);
        // The slider needs to be shown and measured, with a width above 0, before a move can drive
        // it.
        until("the finish slider", () -> finish.isShown() && finish.getWidth() > 0);
        // A move far past the slider's width, followed by a release, acts as a full swipe.
        finish.setActionMoving(10000);
        finish.setActionUp();
        // Finishing asks for confirmation through a dialog.
        confirm();
        until("the flight finished", stations::isFinishing);
        // Once the flight is finished, the server reports 10 for both tickets.
        assertEquals(10, server.ticketStatus(ann));
        assertEquals(10, server.ticketStatus(bob));
        until("the finished flight in the plan", () -> Screen.texts(plan).contains(plan.getString(R.string.flight_status_finish)));
        // Tapping the finished flight's row opens its passenger order list.
        plan.findViewById(R.id.layout_item).performClick();
        Activity orders = follow(started(plan, PassengerOrderListActivity.class));
        String done = orders.getString(com.pelrovik.taxi.R.string.tv_ticket_state_complete);
        // Both rows must show the completed state, and the list must be done loading.
        until("both passengers done", () -> Screen.texts(orders).stream().filter(done::equals).count() == 2 && Screen.loaded(orders));
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    /**
     * The plan's other checks, after a look at the booked passengers: one passenger on the passenger's
     * details, the other by travel code (the scanner's car yards).
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void driverChecksPassengersWithoutTheirQrTickets() throws Exception {
        HomePageActivityTest.loginBbx(PHONE, 400);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        String flight = server.addFlight(PHONE, "机场快线", "天府广场站", "双流机场站", now, 30);
        // The stations get coordinates and region codes, which the passenger details and
        // travel-code screens may read.
        server.placeFlightStations(flight, new Model.Place(30.657, 104.066, "天府广场站", "510100", "成都市", "510104"),
                new Model.Place(30.578, 103.947, "双流机场站", "510100", "成都市", "510116"));
        String cai = server.sellFlightTicket(flight, "蔡成", "13800000033", 25);
        String dan = server.sellFlightTicket(flight, "丹青", "13800000034", 25);
        SchedulingPlanActivity plan = follow(nextStarted(launch(WelcomeActivity.class)));
        until("today's flight", () -> Screen.texts(plan).contains("天府广场站"));
        plan.findViewById(R.id.layout_item).performClick();
        Activity booked = follow(started(plan, ContractPassengerListActivity.class));
        // check_code2 formats a code into a row's text; both formatted codes being shown means
        // both tickets are listed.
        until("both booked passengers", () -> Screen.texts(booked).containsAll(java.util.Arrays.asList(
                booked.getString(R.string.check_code2, cai), booked.getString(R.string.check_code2, dan))) && Screen.loaded(booked));
        StationListDetailActivity stations = depart(plan, cai);

        // The view whose text is the code is found first; its parent is the passenger's row, which
        // holds the on-car button.
        View caiRow = (View) Screen.find(stations.getWindow().getDecorView(), stations.getString(R.string.check_code2, cai)).getParent();
        caiRow.findViewById(R.id.rl_item_oncar).performClick();
        Activity details = follow(started(stations, PassengerDetailsActivity.class));
        // The details screen first shows the ticket as waiting, and it must be done loading before
        // check-in is tapped.
        until("Cai waiting", () -> Screen.texts(details).contains(details.getString(com.pelrovik.taxi.R.string.tv_ticket_state_wait)) && Screen.loaded(details));
        details.findViewById(R.id.tv_passenger_checking_in).performClick();
        // Checking in asks for confirmation.
        confirm();
        until("Cai checked", () -> Screen.texts(details).contains(details.getString(com.pelrovik.taxi.R.string.tv_ticket_state_check)));
        // The server reports 4 for the ticket checked from the details screen.
        assertEquals(4, server.ticketStatus(cai));

        stations.findViewById(R.id.tv_scan_check_ticket).performClick();
        ScanActivity scan = follow(started(stations, ScanActivity.class));
        // The car-yards list offers passengers by travel code, without scanning.
        scan.findViewById(R.id.tv_car_yards).performClick();
        Activity yards = follow(started(scan, PassengerCarYardsListActivity.class));
        // The travel-code list shows the raw code, so the code itself is searched for.
        until("Dan's travel code", () -> Screen.texts(yards).contains(dan) && Screen.loaded(yards));
        yards.findViewById(R.id.tv_check_ok).performClick();
        // A checked passenger leaves the travel-code list.
        until("Dan checked", () -> !Screen.texts(yards).contains(dan));
        assertEquals(4, server.ticketStatus(dan));
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    /**
     * The car yards: the driver taps the first two passengers' check before the first answer comes
     * (the checks go out one after the other); those two leave the list, the third stays.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void carYardsChecksOfTwoRowsAtOnceRemoveThoseTwo() throws Exception {
        HomePageActivityTest.loginBbx(PHONE, 400);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        String flight = server.addFlight(PHONE, "机场快线", "天府广场站", "双流机场站", now, 30);
        String hua = server.sellFlightTicket(flight, "华林", "13800000038", 25);
        String jin = server.sellFlightTicket(flight, "金石", "13800000039", 25);
        String ke = server.sellFlightTicket(flight, "柯明", "13800000041", 25);
        SchedulingPlanActivity plan = follow(nextStarted(launch(WelcomeActivity.class)));
        // Passing all three codes lets depart return as soon as any one of them is listed.
        StationListDetailActivity stations = depart(plan, hua, jin, ke); // the station list's order varies
        stations.findViewById(R.id.tv_scan_check_ticket).performClick();
        ScanActivity scan = follow(started(stations, ScanActivity.class));
        scan.findViewById(R.id.tv_car_yards).performClick();
        Activity yards = follow(started(scan, PassengerCarYardsListActivity.class));
        RecyclerView rows = yards.findViewById(com.pelrovik.taxi.R.id.recyclerView);
        // Three laid-out children means all three rows are bound and can be tapped.
        until("three travel codes", () -> rows.getChildCount() == 3 && Screen.loaded(yards));
        String[] codes = new String[3];
        // The codes are read from the rows because the list's order is not fixed; codes[0] and
        // codes[1] are the rows that will be tapped.
        for (int i = 0; i < 3; i++) {
            codes[i] = ((TextView) rows.getChildAt(i).findViewById(R.id.tv_car_yards)).getText().toString();
        }
        // Every io-scheduled task now queues on one thread, so the second tap's request cannot
        // start until the first has finished.
        ExecutorService oneByOne = Executors.newSingleThreadExecutor();
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(oneByOne));
        try {
            rows.getChildAt(0).findViewById(R.id.tv_check_ok).performClick();
            rows.getChildAt(1).findViewById(R.id.tv_check_ok).performClick();
            // The wait needs both tapped tickets at 4 on the server, the adapter down to one item,
            // and no dialog left showing.
            until("both checked, the list answered", () -> server.ticketStatus(codes[0]) == 4 && server.ticketStatus(codes[1]) == 4
                    && rows.getAdapter().getItemCount() == 1 && Screen.showingDialog() == null);
        } finally {
            // The finally block restores the default io scheduler and stops the thread even if the
            // wait fails, so later work does not stay on one thread.
            RxJavaPlugins.setIoSchedulerHandler(null);
            oneByOne.shutdown();
        }
        // The adapter count drops before layout runs, so the test waits for the children to match
        // it.
        until("one row left", () -> rows.getChildCount() == 1);
        // The row left is the third one, the one that was never tapped.
        assertEquals(codes[2], ((TextView) rows.getChildAt(0).findViewById(R.id.tv_car_yards)).getText().toString());
    }

    /**
     * A MAAS flight of three stations: the plan shows the next station as the driver goes,
     * and a waiting passenger is reassigned off the departed flight from its station list.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void maasFlightTracksItsStationsAndReassignsAPassenger() throws Exception {
        HomePageActivityTest.loginBbx(PHONE, 400); // the device at the first station
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        String flight = server.addFlight(PHONE, "机场快线", "天府广场站", "双流机场站", now, 30);
        // The flight is marked as dispatched the MAAS way, which is what makes the plan show the
        // multi-station tracking.
        server.dispatchAsMaas(flight);
        double[][] fixes = {{30.657, 104.066}, {30.640, 104.040}, {30.578, 103.947}}; // WGS-84, as the device reports
        String[] names = {"天府广场站", "红牌楼站", "双流机场站"};
        Model.Place[] placed = new Model.Place[3];
        for (int i = 0; i < 3; i++) { // the stations in Baidu coordinates, as the app's location reads them
            // Each GPS fix is converted with the map SDK. The device keeps reporting the raw fix,
            // while the station carries the converted value.
            LatLng bd = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(new LatLng(fixes[i][0], fixes[i][1])).convert();
            placed[i] = new Model.Place(bd.latitude, bd.longitude, names[i], "510100", "成都市", "510104");
        }
        server.placeFlightStations(flight, placed);
        String eve = server.sellFlightTicket(flight, "易文", "13800000035", 25);
        server.sellFlightTicket(flight, "傅明", "13800000036", 25);
        SchedulingPlanActivity plan = follow(nextStarted(launch(WelcomeActivity.class)));
        StationListDetailActivity stations = depart(plan, eve);

        TextView next = plan.findViewById(R.id.tv_station_name);
        // At departure the device is at the first station, so the next station shown is the middle
        // one.
        until("tracking the middle station", () -> plan.findViewById(R.id.ll_multi_station).isShown() && names[1].contentEquals(next.getText()));
        AtomicInteger ticks = new AtomicInteger(); // the plan shows the next station again on each tracking tick
        ((SchedulingPlanPresenter) plan.getmPresenter()).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                ticks.incrementAndGet();
            }
        });
        // Robolectric's shadow of this location manager lets the test push location fixes.
        LocationManager device = (LocationManager) plan.getSystemService(Context.LOCATION_SERVICE);
        for (int i = 1; i < 3; i++) { // the driver comes to the middle station, then drives on
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(fixes[i][0]);
            here.setLongitude(fixes[i][1]);
            Model.Place there = placed[i];
            // Each attempt stamps the fix with the current wall time and elapsed time, so every
            // report is a new fix. The wait ends when the app's latitude matches the converted
            // station latitude to within 1e-6.
            until("the fix read", () -> { // the device reports its position until the app takes it (every 3 s)
                here.setTime(System.currentTimeMillis());
                here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf(device).simulateLocation(here);
                return Math.abs(BaseApplication.getmInstance().getLocationData().latitude - there.lat) < 1e-6;
            });
            // A tick after the new fix was taken means the plan re-evaluated the next station at
            // that position.
            int seen = ticks.get();
            until("a tracking tick there", () -> ticks.get() > seen);
        }
        // After the last fix, the end station shows as next, together with its end flag.
        until("the end station next", () -> names[2].contentEquals(next.getText()) && plan.findViewById(R.id.iv_end_station_flag).isShown());

        String eveCode = stations.getString(R.string.check_code2, eve);
        // The passenger's row is found through its code text, the same way as for check-in.
        View eveRow = (View) Screen.find(stations.getWindow().getDecorView(), eveCode).getParent();
        // The reassign button is only used once it is enabled.
        until("reassigning offered", () -> eveRow.findViewById(R.id.tv_change_order).isEnabled());
        eveRow.findViewById(R.id.tv_change_order).performClick();
        // The double dialog's right button confirms the reassignment.
        Screen.showingDialog().findViewById(R.id.tv_dialog_double_right).performClick();
        until("Eve off the flight's list", () -> !Screen.texts(stations).contains(eveCode));
        // The server reports 23 for the reassigned ticket.
        assertEquals(23, server.ticketStatus(eve));
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    /** A pull down from the top of the plan, started on a flight's row, fetches the plan anew. */
    @Test
    @Config(qualifiers = "h800dp")
    public void pullDownOnAFlightReloadsThePlan() throws Exception {
        HomePageActivityTest.loginBbx(PHONE, 400);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        server.addFlight(PHONE, "机场快线", "天府广场站", "双流机场站", now, 30);
        SchedulingPlanActivity plan = follow(nextStarted(launch(WelcomeActivity.class)));
        until("today's flight", () -> Screen.texts(plan).contains("天府广场站") && Screen.loaded(plan));
        // The second flight is added on the server only after the plan has loaded, so it can
        // appear only if the plan reloads.
        server.addFlight(PHONE, "机场快线", "春熙路站", "双流机场站", now, 30);
        RecyclerView list = plan.findViewById(R.id.XRecyclerView);
        View row = list.getChildAt(0);
        // The row takes clicks, so the gesture starts on a view that could have treated it as a
        // tap.
        assertTrue(row.findViewById(R.id.layout_item).isClickable());
        // The touch starts 10 px inside the row's top-left corner.
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        long t = SystemClock.uptimeMillis();
        // The gesture is a DOWN, then ten moves of 30 px 10 ms apart, then an UP at 110 ms, 300 px
        // below the start: a 300 px pull down.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * 30, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + 300, 0));
        // The flight from the other start station shows only after the plan was fetched again.
        until("the flight added since", () -> Screen.texts(plan).contains("春熙路站") && Screen.loaded(plan));
    }

    /** The station list made anew (the phone turned) still lists each passenger once. */
    @Test
    @Config(qualifiers = "h800dp")
    public void stationListTurnedListsEachPassengerOnce() throws Exception {
        HomePageActivityTest.loginBbx(PHONE, 400);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        String flight = server.addFlight(PHONE, "机场快线", "天府广场站", "双流机场站", now, 30);
        String fay = server.sellFlightTicket(flight, "方怡", "13800000037", 25);
        SchedulingPlanActivity plan = follow(nextStarted(launch(WelcomeActivity.class)));
        until("today's flight", () -> Screen.texts(plan).contains("天府广场站") && Screen.loaded(plan));
        // Screen.click taps the view showing the start-car text and returns false if there is
        // none.
        assertTrue(Screen.click(plan.getWindow().getDecorView(), plan.getString(R.string.start_car)));
        // The intent is captured rather than followed, so the test can build the activity with a
        // controller that is able to recreate it.
        Intent toStations = started(plan, StationListDetailActivity.class);
        // The component is set to the app's package so the built activity resolves as the app's
        // own.
        toStations.setClassName("com.pelrovik.taxi", StationListDetailActivity.class.getName());
        ActivityController<StationListDetailActivity> screen = Robolectric.buildActivity(StationListDetailActivity.class, toStations).setup();
        String fayCode = screen.get().getString(R.string.check_code2, fay);
        until("Fay to check", () -> Screen.texts(screen.get()).contains(fayCode) && Screen.loaded(screen.get()));

        // recreate tears the activity down and builds it again as a configuration change does; get
        // returns the new instance.
        StationListDetailActivity turned = screen.recreate().get();
        // Pending fragment transactions run now, so the restored fragments are in place before the
        // wait.
        turned.getFragmentManager().executePendingTransactions();
        until("Fay to check again", () -> Screen.texts(turned).contains(fayCode) && Screen.loaded(turned));
        // Exactly one match: a duplicated passenger row would raise the count.
        assertEquals(1, Screen.texts(turned).stream().filter(fayCode::equals).count());
    }

    /** The running-flight dialog, shown a second time for another journey, opens that journey's stations. */
    @Test
    public void runningFlightDialogOpensTheJourneyItWasShownFor() throws Exception {
        HomePageActivityTest.loginBbx(PHONE, 400);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        String first = server.addFlight(PHONE, "机场快线", "天府广场站", "双流机场站", now, 30);
        // Two flights with the same line and time, so only the dispatched id tells them apart.
        String second = server.addFlight(PHONE, "机场快线", "天府广场站", "双流机场站", now, 30);
        SchedulingPlanActivity plan = follow(nextStarted(launch(WelcomeActivity.class)));
        until("today's flights", () -> Screen.texts(plan).contains("天府广场站") && Screen.loaded(plan));
        for (String id : new String[]{first, second}) {
            // The journey carries only its dispatched id, the value the started station list is
            // checked against.
            JourneyBean journey = new JourneyBean();
            journey.setDispatched_id(id);
            // In the second pass, the dialog is shown again for the other journey.
            plan.showFinishOrderDialog(journey, null);
            until("the dialog for " + id, () -> Screen.showingDialog() != null);
            long shown = System.currentTimeMillis();
            // The test waits past ClickFilter.INTERVAL from when the dialog showed, so the tap is
            // not dropped.
            until("the dialog's double-tap filter letting a tap through", () -> System.currentTimeMillis() - shown > ClickFilter.INTERVAL);
            Screen.showingDialog().findViewById(R.id.btn_single).performClick();
            // The station list must open with the id of the journey this showing was for, not the
            // first one.
            assertEquals(id, started(plan, StationListDetailActivity.class).getStringExtra("dispatched_id_key"));
        }
    }

    /** Departs today's flight from the plan; returns its station list once a passenger with one of the codes is listed. */
    private static StationListDetailActivity depart(SchedulingPlanActivity plan, String... codes) throws Exception {
        until("today's flight", () -> Screen.texts(plan).contains("天府广场站") && Screen.loaded(plan));
        // The assertion fails if no view shows the start-car text.
        assertTrue(Screen.click(plan.getWindow().getDecorView(), plan.getString(R.string.start_car)));
        StationListDetailActivity stations = follow(started(plan, StationListDetailActivity.class));
        // The wait passes when any one of the codes is listed in the station list.
        until("the passenger to check", () -> Arrays.stream(codes).anyMatch(code -> Screen.texts(stations).contains(stations.getString(R.string.check_code2, code))));
        return stations;
    }

    /** Taps the showing dialog's confirm, once the app's double-tap filter (ClickFilter) lets a new tap through. */
    private static void confirm() throws InterruptedException {
        // A 50 ms margin over the filter interval, because the filter compares wall-clock times.
        Thread.sleep(ClickFilter.INTERVAL + 50);
        Screen.showingDialog().findViewById(R.id.btn_confirm).performClick();
    }

    /** The next activity the screen started of the given class (others it started on the way are skipped). */
    private static Intent started(Activity from, Class<?> wanted) {
        // A one-element array holds the result, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        until(wanted.getSimpleName() + " started", () -> {
            // Each poll drains every intent started so far and drops the ones that do not match. A
            // later match overwrites an earlier one, so the last matching intent is returned.
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                // Intents without a component are skipped instead of failing on a null class name.
                if (i.getComponent() != null && wanted.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
