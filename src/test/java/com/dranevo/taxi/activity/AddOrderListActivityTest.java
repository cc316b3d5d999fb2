/*
 * Drives the add-order lists end to end against the test server, and checks the list's adapter on
 * its own. Each flow test logs a driver in, seeds orders on the server and starts from the welcome
 * screen. It then polls UI or server state with until, slides a row to take an order, and reads
 * the server's order records to see the outcome. The other three tests bind order JSON straight to
 * an AddOrderListAdapter: a recycled row must reset what the earlier order set, and clearing the
 * adapter must leave no row to slide. The slide and slider helpers act on the first shown slider a
 * depth-first walk of the view tree finds, so each slide takes the top row.
 */
package com.dranevo.taxi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.dranevo.taxi.activity.uadd.UADDAddOrderlistActivity;
import com.dranevo.taxi.adapter.AddOrderListAdapter;
import com.dranevo.taxi.view.dialog.ReportChoiceLineDialog;
import com.dranevo.taxi.view.widget.OrderListLeftSileRelativeLayout;
import com.google.gson.Gson;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * An intercity driver with a trip under way opens the add-order list from the workbench
 * (within the trip's pick window) and slides nearby waiting orders into the trip; a driver of
 * driver_type 100 takes an order from the free (UADD) list.
 */
public class AddOrderListActivityTest extends AppTest {

    /**
     * CHUNXI is the trip's pickup in both flow tests, and JIEFANGBEI is the destination of every
     * order they add.
     */
    private static final Model.Place CHUNXI = new Model.Place(30.657, 104.066, "春熙路", "510100", "成都市", "510104");
    private static final Model.Place JIEFANGBEI = new Model.Place(29.563, 106.551, "解放碑", "500100", "重庆市", "500103");

    private static String inTwoHours() {
        // Gives an appointment 2 * 3600_000L = 7,200,000 ms after the current clock, formatted as
        // date and time, so the orders stay ahead of the clock whenever the test runs.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() + 2 * 3600_000L));
    }

    @Test
    public void nearbyOrdersAreSlidIntoTheCurrentTrip() throws Exception {
        // Per the class comment, the second argument is the driver type: 0 here for the intercity
        // driver, 100 in the free-list test.
        HomePageActivityTest.loginBbx("13900000125", 0);
        server.bbxAuthority("13900000125", "0");
        String trip = server.addOrder(Model.BUSINESS_TAXI, CHUNXI, JIEFANGBEI, inTwoHours(), 120, 1);
        // Dispatching the first order to this driver gives them the trip under way that later
        // orders are added to.
        server.dispatchToBbx("13900000125", trip);
        HomePageActivity home = follow(nextStarted(launch(WelcomeActivity.class)));
        View on = home.findViewById(R.id.btn_now_report), addOrder = home.findViewById(R.id.fl_addOrder);
        // The driver goes on duty through the report button and the line-choice dialog; the
        // add-order entry only appears after that.
        until("the workbench off duty", () -> on.getVisibility() == View.VISIBLE);
        on.performClick();
        until("the line choice", () -> Screen.showingDialog() instanceof ReportChoiceLineDialog);
        Screen.showingDialog().findViewById(R.id.btn_check_report).performClick();
        until("the add-order entry within the pick window", () -> addOrder.getVisibility() == View.VISIBLE);

        Model.Place tianfu = new Model.Place(30.650, 104.070, "天府广场", "510100", "成都市", "510104");
        Model.Place taikoo = new Model.Place(30.656, 104.067, "太古里", "510100", "成都市", "510104");
        // Both extra orders start near the trip's pickup; the test expects the one at taikoo to
        // head the list as the nearest.
        String added = server.addOrder(Model.BUSINESS_TAXI, tianfu, JIEFANGBEI, inTwoHours(), 120, 1);
        String gone = server.addOrder(Model.BUSINESS_TAXI, taikoo, JIEFANGBEI, inTwoHours(), 90, 1);
        addOrder.performClick();
        Intent next = nextStarted(home);
        assertEquals(AddOrderListActivity.class.getName(), next.getComponent().getClassName());
        // The list screen gets the trip's appointment time as its time limit.
        assertEquals(server.order(trip).appointTime, next.getStringExtra(AddOrderListActivity.TIME_LIMIT_KEY));
        AddOrderListActivity list = follow(next);
        // Waiting for the loaded state as well as the text keeps the slide below from racing a
        // list that is still filling.
        until("the nearest waiting order on top of the list", () -> Screen.texts(list).stream().anyMatch(t -> t.contains("太古里")) && Screen.loaded(list));

        // The change is made under the server's lock because the server reads the same order
        // records while answering the app's requests.
        synchronized (server.lock()) {
            server.order(gone).status = Model.ORDER_CANCELLED; // its passenger cancelled it meanwhile
        }
        // The first slide always hits the top row, which is the cancelled order; the server
        // refuses it, and the test expects that row to drop out.
        slide(list); // the nearest first: refused, and it leaves the list
        until("the next order in its place", () -> Screen.texts(list).stream().noneMatch(t -> t.contains("太古里"))
                && Screen.texts(list).stream().anyMatch(t -> t.contains("天府广场")));
        slide(list);
        until("the order in the trip", () -> server.order(added).status == Model.ORDER_TAKEN);
        until("the list emptied", () -> slider(list.getWindow().getDecorView()) == null);
        // An equal driverOid shows the order joined the driver's existing trip rather than
        // starting a new one.
        assertEquals(server.order(trip).driverOid, server.order(added).driverOid);
        // An empty unknown-paths list means the server recognised every request path the app sent
        // during the flow.
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    @Test
    public void uaddDriverTakesAnOrderFromTheFreeList() throws Exception {
        // Driver type 100 with no authority grant and no dispatch: this driver reaches orders only
        // through the free-list entry.
        HomePageActivityTest.loginBbx("13900000325", 100);
        String near = server.addOrder(Model.BUSINESS_TAXI, CHUNXI, JIEFANGBEI, inTwoHours(), 120, 1);
        HomePageActivity home = follow(nextStarted(launch(WelcomeActivity.class)));
        View select = home.findViewById(R.id.btn_uadd_select_order);
        until("the free-list entry", () -> select.getVisibility() == View.VISIBLE);
        select.performClick();
        Intent next = nextStarted(home);
        assertEquals(UADDAddOrderlistActivity.class.getName(), next.getComponent().getClassName());
        UADDAddOrderlistActivity list = follow(next);
        until("the waiting order in the free list", () -> Screen.texts(list).stream().anyMatch(t -> t.contains("春熙路")));
        // The free list asks find_orders once per round. Waiting for the round 4 request and for
        // the loaded state lets every round answer before the count below. If the order came back
        // in more than one round, the count would be above 1.
        until("every round asked, the list loaded", () -> server.requests().stream().anyMatch(r -> r.startsWith("api/auto_orders/find_orders") && r.contains("\"round\":4"))
                && Screen.loaded(list));
        assertEquals(1, list.getItemCounts()); // in its own ring's round alone

        slide(list);
        until("the order taken", () -> server.order(near).status == Model.ORDER_TAKEN);
        // Matching driverUid shows the order went to this driver's account.
        assertEquals(server.driver("13900000325").uid, server.order(near).driverUid);
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    /** A row that showed a call order's goods line, rebound to an ordinary order, shows no goods line. */
    @Test
    public void recycledRowDropsTheGoodsLineOfTheCallOrderItShowed() {
        // The first order has is_zhaohu set to 1 on its start and a non-empty order_message; the
        // second has neither. The goods line should show only for the first.
        String call = "{\"order_id\":\"A1\",\"appoint_time\":\"2026-01-01 10:00:00\",\"order_message\":\"两箱水果\",\"pay_status\":\"0\","
                + "\"locations\":{\"count\":1,\"start\":{\"address\":\"天府广场\",\"is_zhaohu\":\"1\",\"appoint_time\":\"2026-01-01 10:00:00\"},\"end\":{\"address\":\"解放碑\"}}}";
        String plain = "{\"order_id\":\"A2\",\"appoint_time\":\"2026-01-01 10:00:00\",\"order_message\":\"\",\"pay_status\":\"0\","
                + "\"locations\":{\"count\":1,\"start\":{\"address\":\"太古里\"},\"end\":{\"address\":\"解放碑\"}}}";
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = rowsOf(call, plain);
        // One holder is bound to both orders in turn, as RecyclerView does when it recycles a row.
        // A visibility left over from the first bind would fail the second assertion.
        RecyclerView.ViewHolder row = rows.createViewHolder(new FrameLayout(MyApplication.mIns), 0);
        rows.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tv_goods_desc).getVisibility());
        rows.bindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_goods_desc).getVisibility());
    }

    /** A row that showed an intercity order, rebound to an instant city order (order_type 3), shows that order's type. */
    @Test
    public void recycledRowShowsTheTypeOfACityOrder() {
        // The intercity order has order_type 0; the city order has order_type 3 and appoint_type
        // 0, which the assertion expects to show as the instant type.
        String intercity = "{\"order_id\":\"A1\",\"order_type\":0,\"appoint_time\":\"2026-01-01 10:00:00\",\"pay_status\":\"0\","
                + "\"locations\":{\"count\":2,\"start\":{\"address\":\"天府广场\"},\"end\":{\"address\":\"解放碑\"}}}";
        String city = "{\"order_id\":\"A2\",\"order_type\":3,\"appoint_type\":0,\"appoint_time\":\"2026-01-01 10:00:00\",\"pay_status\":\"0\","
                + "\"locations\":{\"count\":1,\"start\":{\"address\":\"太古里\"},\"end\":{\"address\":\"春熙路\"}}}";
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = rowsOf(intercity, city);
        RecyclerView.ViewHolder row = rows.createViewHolder(new FrameLayout(MyApplication.mIns), 0);
        rows.bindViewHolder(row, 0);
        rows.bindViewHolder(row, 1);
        assertEquals(MyApplication.mIns.getString(R.string.pub_order_type_sn_instant),
                ((TextView) row.itemView.findViewById(R.id.tv_order_type)).getText().toString());
    }

    /** Clearing the list leaves no row of the cleared orders to slide. */
    @Test
    public void clearedListKeepsNoRowToSlide() {
        String plain = "{\"order_id\":\"A1\",\"appoint_time\":\"2026-01-01 10:00:00\",\"pay_status\":\"0\","
                + "\"locations\":{\"count\":1,\"start\":{\"address\":\"太古里\"},\"end\":{\"address\":\"解放碑\"}}}";
        // A set-up host activity makes the RecyclerView attached and visible; slider only returns
        // views that are shown.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        AddOrderListAdapter adapter = new AddOrderListAdapter(host);
        list.setAdapter(adapter);
        host.setContentView(list);
        adapter.addData(Arrays.asList(new Gson().fromJson(plain, Order.class)));
        // Rows appear only after a layout pass, so the test polls rather than checking right after
        // addData.
        until("the order listed", () -> slider(list) != null);
        adapter.clearAllData();
        // After clearAllData, the test expects the layout to remove the row; a leftover shown
        // slider would keep this wait from ever ending.
        until("its row gone", () -> slider(list) == null);
    }

    /**
     * Drags the first shown slider 10000 px, far past any row's width, then lifts, which completes
     * the slide gesture. This throws NullPointerException if no slider is shown.
     */
    private static void slide(android.app.Activity list) {
        OrderListLeftSileRelativeLayout slider = slider(list.getWindow().getDecorView());
        slider.setActionMoving(10000);
        slider.setActionUp();
    }

    /**
     * Depth-first search that returns the first shown OrderListLeftSileRelativeLayout, or null
     * when none is shown. Hidden or detached rows are skipped through isShown.
     */
    private static OrderListLeftSileRelativeLayout slider(View v) {
        if (v instanceof OrderListLeftSileRelativeLayout && v.isShown()) return (OrderListLeftSileRelativeLayout) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                OrderListLeftSileRelativeLayout s = slider(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }

    /** The list's adapter holding the given orders (JSON as the server gives them). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> rowsOf(String... orders) {
        // The adapter is never attached to a RecyclerView. The raw cast lets the tests call
        // createViewHolder and bindViewHolder with a plain ViewHolder type, whatever holder type
        // the adapter declares.
        AddOrderListAdapter adapter = new AddOrderListAdapter(MyApplication.mIns);
        Gson gson = new Gson();
        adapter.addData(Arrays.stream(orders).map(o -> gson.fromJson(o, Order.class)).collect(Collectors.toList()));
        return (RecyclerView.Adapter) adapter;
    }
}
