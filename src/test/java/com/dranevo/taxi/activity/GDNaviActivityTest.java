package com.dranevo.taxi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.R;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.util.GaoDeNaviUtil;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.dranevo.taxi.activity.map.OrderHomePageActivity;
import com.dranevo.taxi.services.Notify;
import com.dranevo.taxi.view.widget.MapLeftSileRelativeLayout;
import com.example.Util.ClickFilter;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.nav.GDNavActivityTest;
import com.pelrovik.taxi.ui.WelcomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the current orders, "navigate" asks for the map privacy consent once, then navigates
 * to the pickup; sliding there boards the passenger, and at the destination the slide opens the
 * fare screen, where the highway and parking fees join the fare that sets the passenger down.
 */
public class GDNaviActivityTest extends AppTest {

    private String orderId;

    /** Logs phone in to BBX with one order dispatched to it, and opens its current orders from the workbench. */
    private OrderHomePageActivity dispatchedOrders(String phone) throws Exception {
        HomePageActivityTest.loginBbx(phone, 0);
        Model.Place from = new Model.Place(30.600, 104.100, "春熙路", "510100", "成都市", "510104");
        Model.Place to = new Model.Place(30.570, 103.960, "双流机场T2", "510100", "成都市", "510116");
        orderId = server.addOrder(Model.BUSINESS_TAXI, from, to, "2026-12-16 18:00:00", 52, 2);
        server.dispatchToBbx(phone, orderId);
        HomePageActivity home = follow(nextStarted(launch(WelcomeActivity.class)));
        android.widget.Button taskHall = home.findViewById(R.id.btn_task_hall);
        until("the dispatched order on the workbench", () -> taskHall.getText().toString().equals(home.getString(R.string.task_hall_order_count, "1")));
        taskHall.performClick();
        OrderHomePageActivity orders = follow(nextStarted(home));
        until("the order in the list", () -> Screen.texts(orders).contains("双流机场T2"));
        return orders;
    }

    @Test
    public void naviBoardsAndSetsDownAtTheConfirmedFare() throws Exception {
        OrderHomePageActivity orders = dispatchedOrders("13900000026");

        Screen.find(orders.getWindow().getDecorView(), "导航").performClick();
        long naviTapped = System.currentTimeMillis();
        until("the map privacy consent", () -> Screen.showingDialog() != null
                && Screen.showingDialog().findViewById(R.id.tv_agree) != null);
        Screen.showingDialog().findViewById(R.id.tv_agree).performClick();
        Intent next = nextStarted(orders);
        assertEquals(GDNaviActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("key_order_id"));
        GDNaviActivity navigation = follow(next);
        until("the route to the pickup", () -> Screen.texts(navigation).contains("春熙路")
                && server.requests().stream().anyMatch(r -> r.startsWith("e/p38/driver/realLocation")));

        slide(navigation);
        until("on board, the navigation closed", () -> navigation.isFinishing() && server.order(orderId).status == Model.ORDER_ON_BOARD);
        assertFalse("the closed navigation still takes pushes", GDNavActivityTest.listensAfterClosing(navigation));
        // the list drops a tap within its click interval (real time) of the one before; a fast machine gets here sooner
        until("the list taking another tap", () -> System.currentTimeMillis() - naviTapped > ClickFilter.INTERVAL);
        Screen.find(orders.getWindow().getDecorView(), "导航").performClick();
        GDNaviActivity toDestination = follow(nextStarted(orders));
        until("the route to the destination", () -> Screen.texts(toDestination).contains("双流机场T2"));
        slide(toDestination);
        Intent fareScreen = nextStarted(toDestination);
        assertEquals(OffCarPayMoneyActivity.class.getName(), fareScreen.getComponent().getClassName());
        OffCarPayMoneyActivity fare = follow(fareScreen);
        ((EditText) fare.findViewById(R.id.et_highway_fee)).setText("十元"); // not a number: not counted
        assertEquals("52.0", ((TextView) fare.findViewById(R.id.tv_total_price)).getText().toString());
        ((EditText) fare.findViewById(R.id.et_highway_fee)).setText("10");
        ((EditText) fare.findViewById(R.id.et_parking_fee)).setText("5.5");
        assertEquals("67.5", ((TextView) fare.findViewById(R.id.tv_total_price)).getText().toString());
        fare.findViewById(R.id.btn_confirm).performClick();
        until("the fare screen closed", fare::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(fare).getResultCode());
        Model.Order done = server.order(orderId);
        assertEquals(Model.ORDER_FINISHED, done.status);
        assertEquals(67.5, done.finalPrice, 0.001);
        assertEquals(0, done.payStatus);
        assertTrue(server.unknownPaths().isEmpty());
    }

    /** Handing back: the driver gives the order back for the reason chosen (closing the dialog first keeps it). */
    @Test
    public void handBackGivesTheOrderBackForTheChosenReason() throws Exception {
        OrderHomePageActivity orders = dispatchedOrders("13900000126");
        Screen.find(orders.getWindow().getDecorView(), "改派").performClick();
        until("the reasons", () -> Screen.showingDialog() != null && Screen.showingDialog().findViewById(R.id.rg_reason) != null);
        Screen.showingDialog().findViewById(R.id.closeDialog).performClick();
        Thread.sleep(ClickFilter.INTERVAL + 1); // the list drops a second tap within its click interval
        Screen.find(orders.getWindow().getDecorView(), "改派").performClick();
        until("the reasons again", () -> Screen.showingDialog() != null && Screen.showingDialog().findViewById(R.id.rg_reason) != null);
        android.app.Dialog reasons = Screen.showingDialog();
        reasons.findViewById(R.id.tv_reason4).performClick();
        reasons.findViewById(R.id.btn_ok).performClick();
        until("the order given back", () -> server.order(orderId).status == Model.ORDER_WAITING);
        assertEquals(orders.getString(R.string.change_order_reason4), server.order(orderId).cancelReason);
        assertNull(server.order(orderId).driverUid);
        // the hand-back names the order's passenger (the order's uid), not the driver
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("api/order/driver_cancel ") && r.contains("\"passenger_id\":\"U" + orderId + "\"")));
        until("the order gone from the list", () -> !Screen.texts(orders).contains("双流机场T2"));
        assertTrue(server.unknownPaths().isEmpty());
    }

    /** The trip is ended elsewhere while the driver navigates to the destination: the push brings the notice, whose button ends the navigation. */
    @Test
    public void tripEndedElsewhereEndsTheNavigation() throws Exception {
        OrderHomePageActivity orders = dispatchedOrders("13900000226");
        Screen.find(orders.getWindow().getDecorView(), "导航").performClick();
        long naviTapped = System.currentTimeMillis();
        until("the map privacy consent", () -> Screen.showingDialog() != null
                && Screen.showingDialog().findViewById(R.id.tv_agree) != null);
        Screen.showingDialog().findViewById(R.id.tv_agree).performClick();
        GDNaviActivity navigation = follow(nextStarted(orders));
        until("the route to the pickup", () -> Screen.texts(navigation).contains("春熙路"));
        slide(navigation);
        until("on board", () -> navigation.isFinishing() && server.order(orderId).status == Model.ORDER_ON_BOARD);
        until("the list taking another tap", () -> System.currentTimeMillis() - naviTapped > ClickFilter.INTERVAL);
        Screen.find(orders.getWindow().getDecorView(), "导航").performClick();
        long toDestinationTapped = System.currentTimeMillis();
        GDNaviActivity toDestination = follow(nextStarted(orders));
        until("the route to the destination", () -> Screen.texts(toDestination).contains("双流机场T2"));

        synchronized (server.lock()) {
            server.order(orderId).status = Model.ORDER_FINISHED; // the operator ends the trip, unpaid
        }
        // the push that tells of it, as the BBX socket hands it on (this driver's socket is not logged in here)
        Notify.Message.onLineNotifyNext(toDestination, new JSONObject("{\"type\":601,\"data\":\"{}\"}"));
        Dialog[] notice = new Dialog[1];
        until("the trip-ended notice", () -> (notice[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && ((ContextWrapper) d.getContext()).getBaseContext() == toDestination
                && Screen.texts(d.getWindow().getDecorView()).contains(toDestination.getString(R.string.navi_order_offcar))).findFirst().orElse(null)) != null);
        // the dialog drops a tap within its click interval (real time) of the one before
        until("the dialog taking a tap", () -> System.currentTimeMillis() - toDestinationTapped > ClickFilter.INTERVAL);
        Screen.click(notice[0].getWindow().getDecorView(), toDestination.getString(R.string.exit_navigation));
        until("the navigation closed", toDestination::isFinishing);
        assertTrue(server.unknownPaths().isEmpty());
    }

    /** An order on board with a fixed price and no price detail (the panel allows one): the navigation shows its price. */
    @Test
    public void fixedPriceWithoutPriceDetailIsShown() throws Exception {
        HomePageActivityTest.loginBbx("13900000326", 0);
        Order stored = new Order();
        stored.order_id = "N326";
        stored.order_status = Order.STATUS_ONCAR;
        stored.jsonData = "{\"order_id\":\"N326\",\"order_type\":0,\"business_type\":0,\"price\":3000,\"pay_status\":\"0\",\"tel\":\"13800001234\","
                + "\"locations\":{\"start\":{\"address\":\"春熙路\",\"location\":{\"lat\":\"30.6\",\"lng\":\"104.1\"}},"
                + "\"end\":{\"address\":\"双流机场T2\",\"location\":{\"lat\":\"30.57\",\"lng\":\"103.96\"}}}}";
        OrderListManager.getInstance(MyApplication.mIns).insert2(stored);
        SharedPreUtil.putBooleanValue(MyApplication.mIns, "gaode_stauts", true); // the map privacy consent given before
        GaoDeNaviUtil.startGDNavi(MyApplication.mIns, stored, -1, new LatLng(30.57, 103.96), false);
        GDNaviActivity navigation = follow(shadowOf(MyApplication.mIns).getNextStartedActivity());
        MapLeftSileRelativeLayout slider = navigation.findViewById(R.id.leftsile);
        until("the price", () -> "30.00".equals(slider.getPrice()));
    }

    /** The driver drags the slider across the order panel. */
    private static void slide(GDNaviActivity navigation) {
        MapLeftSileRelativeLayout slider = navigation.findViewById(R.id.leftsile);
        slider.setActionMoving(slider.getWidth());
        slider.setActionUp();
    }
}
