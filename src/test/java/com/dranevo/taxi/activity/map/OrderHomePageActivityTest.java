/*
 * Drives the driver's order screens from the workbench with orders that the server dispatches or
 * recommends, polling with until() because data arrives asynchronously. The first test follows two
 * dispatched orders from the workbench count into the list. It edits one order's passengers
 * through PassengersActivity and PassengerInfoModifyActivity, feeding each result back by hand,
 * then switches to the map and taps the first order's marker. The other tests join a recommended
 * hitch order to the trip and check that on-board orders follow the drop-off order. Shared helpers
 * open the current orders, find a row's passengers entry, and search the view tree for a shown
 * view.
 */
package com.dranevo.taxi.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Html;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.authentication.PassengerInfoModifyActivity;
import com.dranevo.taxi.activity.authentication.PassengersActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Two orders dispatched to the driver reach the workbench and its current orders (list, then
 * map for pick-up); the driver adds a passenger to the one-passenger order, after a refused ID number.
 */
public class OrderHomePageActivityTest extends AppTest {

    @Test
    public void dispatchedOrderShowsInCurrentOrders() throws Exception {
        HomePageActivityTest.loginBbx("13900000024", 0);
        Model.Place from = new Model.Place(30.657, 104.066, "春熙路", "510100", "成都市", "510104");
        Model.Place to = new Model.Place(30.570, 103.960, "双流机场T2", "510100", "成都市", "510116");
        String orderId = server.addOrder(Model.BUSINESS_TAXI, from, to, "2026-12-16 18:00:00", 52, 2);
        server.dispatchToBbx("13900000024", orderId);
        server.dispatchToBbx("13900000024", server.addOrder(Model.BUSINESS_TAXI, to, from, "2026-12-16 20:00:00", 48, 1));
        HomePageActivity home = follow(nextStarted(launch(WelcomeActivity.class)));
        android.widget.Button taskHall = home.findViewById(R.id.btn_task_hall);
        // The workbench button shows the order count through a format resource, so "2" here means
        // both dispatched orders have been loaded.
        until("the dispatched order on the workbench", () -> taskHall.getText().toString().equals(home.getString(R.string.task_hall_order_count, "2")));
        taskHall.performClick();
        Intent next = nextStarted(home);
        assertEquals(OrderHomePageActivity.class.getName(), next.getComponent().getClassName());
        OrderHomePageActivity activity = follow(next);
        android.widget.RadioButton list = activity.findViewById(R.id.rbtn_order_list), pickUp = activity.findViewById(R.id.rbtn_pick_up);
        // The list tab must be checked and its rows bound before rows are searched; the airport
        // text appears in the rows once the orders are bound.
        until("the dispatched order in the list", () -> list.isChecked() && Screen.texts(activity).contains("双流机场T2"));

        // The row is chosen by its start address. to.address is the start of the second order
        // only, so this opens that order's passengers.
        passengersOf(activity, to.address).performClick();
        PassengersActivity passengers = follow(nextStarted(activity));
        until("the order's passengers", () -> Screen.texts(passengers).stream().anyMatch(t -> t.startsWith("乘客")));
        passengers.findViewById(R.id.fl_add_passenger).performClick();
        Intent toAdd = nextStarted(passengers);
        PassengerInfoModifyActivity add = follow(toAdd);
        ((EditText) add.findViewById(R.id.edt_name)).setText("李四");
        ((EditText) add.findViewById(R.id.edt_identity_num)).setText("110105194912310021");
        add.findViewById(R.id.btn_confirm).performClick();
        // The first ID number is expected to be refused with a toast, and the screen stays open,
        // so the same activity takes the corrected number.
        until("the ID number refused", () -> add.getString(R.string.identity_card_error).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) add.findViewById(R.id.edt_identity_num)).setText("11010519491231002X");
        add.findViewById(R.id.btn_confirm).performClick();
        until("the passenger added", add::isFinishing);
        // The add screen's result is not handed back automatically here, so it is passed to the
        // passengers screen with the intent that started it.
        shadowOf(passengers).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        RecyclerView listed = passengers.findViewById(R.id.rv_passengers);
        // Two items means the added passenger joined the one already on the order.
        until("the new passenger listed", () -> listed.getAdapter().getItemCount() == 2);
        passengers.findViewById(R.id.tv_comfirm).performClick();
        until("the passengers saved", passengers::isFinishing);
        passengersOf(activity, to.address).performClick();
        PassengersActivity again = follow(nextStarted(activity));
        // The expected title is built from the same resource and stripped of HTML, so it matches
        // the text the screen renders.
        String saved = Html.fromHtml(again.getString(R.string.identity_passenger_modify_nums_title, 2, 2, 0)).toString();
        until("the saved passengers shown again", () -> Screen.texts(again).contains(saved));
        // An empty list means the server recognised every request path the app used during the
        // flow; the message lists any it did not.
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());

        pickUp.performClick();
        // Letting the main looper run completes the tab switch, so the map fragment is attached
        // before the fragments are searched.
        idle();
        android.app.Fragment map = null;
        for (android.app.Fragment f : activity.getFragmentManager().getFragments()) if (f instanceof OrderMapFragment) map = f;
        assertTrue("map shown for pick-up", map != null && map.isVisible());

        // No order chosen: the order panel (with its "passengers" row) is hidden; tapping an
        // order's marker shows it, and its passengers row opens that order's passengers.
        android.view.View panel = map.getView().findViewById(R.id.layout_info), riders = map.getView().findViewById(R.id.tv_passengers);
        // With no order chosen, both the panel and its passengers row must be hidden before the
        // marker tap.
        assertTrue(!panel.isShown() && !riders.isShown());
        com.baidu.mapapi.map.BaiduMap baidu = ((OrderMapFragment) map).getBaiduMap();
        com.baidu.mapapi.map.Marker[] marker = new com.baidu.mapapi.map.Marker[1];
        // Markers are added asynchronously, so each poll looks for the one whose extra bundle
        // holds the first order's id. The one-cell array lets the lambda hand the marker out.
        until("the orders on the map", () -> (marker[0] = baidu.getMarkers().stream()
                .filter(m -> orderId.equals(m.getExtraInfo() == null ? null : m.getExtraInfo().getString("order_id"))).findFirst().orElse(null)) != null);
        // Centring the map on the marker puts it under the middle of the map view, where the tap
        // below lands.
        baidu.setMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory.newLatLng(marker[0].getPosition()));
        android.view.View mapView = map.getView().findViewById(R.id.mMapView);
        long t = android.os.SystemClock.uptimeMillis();
        // A down event and an up event 50 ms apart at the view centre make a single tap on the
        // centred marker.
        mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, mapView.getWidth() / 2f, mapView.getHeight() / 2f, 0));
        mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, mapView.getWidth() / 2f, mapView.getHeight() / 2f, 0));
        // The panel shows "春熙路", which is the start of the first order only, so the tap chose the
        // marker's order.
        until("the chosen order's panel", () -> panel.isShown() && riders.isShown() && Screen.texts(panel).contains("春熙路"));
        riders.performClick();
        assertEquals(PassengersActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void recommendedHitchOrderJoinsTheTrip() throws Exception {
        HomePageActivityTest.loginBbx("13900000124", 0);
        // The server is told to offer hitch orders to this driver, so the hitch order added below
        // comes back as a recommendation.
        server.recommendHitchOrders("13900000124");
        Model.Place from = new Model.Place(30.657, 104.066, "春熙路", "510100", "成都市", "510104");
        Model.Place to = new Model.Place(30.570, 103.960, "双流机场T2", "510100", "成都市", "510116");
        String trip = server.addOrder(Model.BUSINESS_TAXI, from, to, "2026-12-16 18:00:00", 52, 1);
        server.dispatchToBbx("13900000124", trip);
        String hitch = server.addOrder(Model.BUSINESS_HITCH, new Model.Place(30.663, 104.053, "宽窄巷子", "510100", "成都市", "510105"),
                to, "2026-12-16 18:30:00", 40, 1);
        // The count is "1" because only the dispatched trip counts on the workbench; the hitch
        // order is only recommended.
        OrderHomePageActivity orders = currentOrders("1");
        android.widget.ListView list = orders.findViewById(R.id.MyListView);
        // The recommendation is expected at the end of the list, so each poll scrolls to the last
        // row and then looks for a shown invite view.
        until("the recommended hitch order, scrolled to", () -> {
            list.setSelection(list.getCount() - 1);
            return visible(list, R.id.tv_invited) != null;
        });

        visible(list, R.id.tv_invited).performClick();
        com.dranevo.taxi.activity.order.freeorder.FreeOrderDetailActivity detail = follow(nextStarted(orders));
        until("the hitch order's detail", () -> Screen.texts(detail).stream().anyMatch(t -> t.contains("宽窄巷子")));
        // The detail screen's invite view uses an id from the com.pelrovik.taxi R class, not the
        // app's own R.
        detail.findViewById(com.pelrovik.taxi.R.id.tv_invited).performClick();
        until("the hitch order in the trip", () -> server.order(hitch).status == Model.ORDER_TAKEN);
        // Both orders having the same driverOid shows the hitch order joined the dispatched trip
        // and not a separate one.
        assertEquals(server.order(trip).driverOid, server.order(hitch).driverOid);
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    /**
     * Both passengers on board: the list follows the recommendation service's drop-off order (the
     * nearer destination first), not the booking times.
     */
    @Test
    public void onBoardOrdersListInTheRecommendedDropOffOrder() throws Exception {
        HomePageActivityTest.loginBbx("13900000224", 0);
        String far = server.addOrder(Model.BUSINESS_TAXI, new Model.Place(30.657, 104.066, "春熙路", "510100", "成都市", "510104"),
                new Model.Place(30.570, 103.960, "双流机场T2", "510100", "成都市", "510116"), "2026-12-16 18:00:00", 52, 1);
        String near = server.addOrder(Model.BUSINESS_TAXI, new Model.Place(30.663, 104.053, "宽窄巷子", "510100", "成都市", "510105"),
                new Model.Place(30.6596, 104.0558, "人民公园", "510100", "成都市", "510105"), "2026-12-16 18:10:00", 15, 1);
        server.dispatchToBbx("13900000224", far);
        server.dispatchToBbx("13900000224", near);
        // The statuses are changed under the server's lock, so the change cannot interleave with
        // code holding that monitor.
        synchronized (server.lock()) {
            // Setting both orders on board puts them into the drop-off ordering that this test
            // checks.
            server.order(far).status = server.order(near).status = Model.ORDER_ON_BOARD;
        }
        OrderHomePageActivity orders = currentOrders("2");
        android.widget.ListView list = orders.findViewById(R.id.MyListView);
        // The far order is booked 10 minutes earlier, so a list sorted by booking time would show
        // "春熙路" first, and "宽窄巷子" first shows the recommended order.
        until("the nearer drop-off listed first", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                android.widget.TextView from = list.getChildAt(i).findViewById(R.id.tv_address_start);
                // Only the first shown row is judged. Layout must be settled and the list at
                // position 0, so that a row scrolled or bound partway through a relayout does not
                // count.
                if (from != null && from.isShown()) return !list.isLayoutRequested() && list.getFirstVisiblePosition() == 0 && from.getText().toString().equals("宽窄巷子");
            }
            return false;
        });
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());

        // The driver leaves the current orders: the closed list no longer takes the socket's pushes.
        android.app.Fragment listed = null;
        for (android.app.Fragment f : orders.getFragmentManager().getFragments()) if (f instanceof OrderListFragment) listed = f;
        // The lifecycle calls are made by hand in order pause, stop, destroy, as when the driver
        // leaves the screen.
        android.app.Instrumentation android = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        android.callActivityOnPause(orders);
        android.callActivityOnStop(orders);
        android.callActivityOnDestroy(orders);
        // The publisher's observer list is private, so reflection reads it from the SDK's
        // publisher to check that the list fragment was removed.
        java.lang.reflect.Field observers = com.lh.baseutil.gclient.GMsgPublisher.class.getDeclaredField("observers");
        observers.setAccessible(true);
        assertTrue("the closed list still takes pushes", listed != null && !((java.util.List<?>) observers.get(com.lh.baseutil.sdk.SDK.GetSDK().publisher)).contains(listed));
    }

    /** The launch's workbench, once it counts the driver's orders, opens the current orders. */
    private static OrderHomePageActivity currentOrders(String count) throws Exception {
        HomePageActivity home = follow(nextStarted(launch(WelcomeActivity.class)));
        android.widget.Button taskHall = home.findViewById(R.id.btn_task_hall);
        until("the trip on the workbench", () -> taskHall.getText().toString().equals(home.getString(R.string.task_hall_order_count, count)));
        taskHall.performClick();
        return follow(nextStarted(home));
    }

    /**
     * The passengers entry of the row of the order picked up at start, the list scrolled on to it:
     * rows are found once the list is laid out, as a tap acts on the order its row was bound to.
     */
    private static android.view.View passengersOf(OrderHomePageActivity activity, String start) {
        android.widget.ListView list = activity.findViewById(R.id.MyListView);
        android.view.View[] entry = new android.view.View[1];
        until("the passengers of the order from " + start + " in the list", () -> {
            // While a layout is pending, rows may still show stale data, so the search waits for
            // the layout to finish.
            if (list.isLayoutRequested()) return false;
            for (int i = 0; i < list.getChildCount(); i++) {
                android.widget.TextView from = list.getChildAt(i).findViewById(R.id.tv_address_start);
                // entry[0] holds the candidate of each row in turn and is returned only once a
                // row's start and shown entry both match.
                entry[0] = list.getChildAt(i).findViewById(R.id.fl_passengers);
                if (from != null && start.equals(from.getText().toString()) && entry[0] != null && entry[0].isShown()) return true;
            }
            // Each failed poll moves the selection one row on and wraps at the end. With 3 rows
            // and row 2 first, the next selection is 0. Math.max keeps an empty list from dividing
            // by zero.
            list.setSelection((list.getFirstVisiblePosition() + 1) % Math.max(list.getCount(), 1));
            return false;
        });
        return entry[0];
    }

    /**
     * Searches the tree depth first and returns the first view with the id that is shown, or null
     * when there is none; parents are checked before their children.
     */
    private static android.view.View visible(android.view.View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = visible(((android.view.ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
