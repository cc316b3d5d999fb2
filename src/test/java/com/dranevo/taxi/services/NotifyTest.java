package com.dranevo.taxi.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.dranevo.api.sdk.model.driver.port.OrderMessage;
import com.dranevo.taxi.ForSDk;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.map.OrderHomePageActivity;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.view.dialog.OrderCancelDialog;
import com.dranevo.taxi.view.dialog.OrderUpdateDialog;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.services.OnlineTest;
import com.pelrovik.taxi.utils.LoginUtil;

import org.junit.Test;

/**
 * In the BBX module, with the workbench open, the socket logs in with the BBX login; its
 * pushes show as system notifications, each time one comes.
 */
public class NotifyTest extends OnlineTest {

    @Test
    public void bbxPushShowsNotificationAndTappingClearsIt() throws Exception {
        String uid = online("13800000040");
        LoginUtil.loginToBbx(screen, false);
        follow(nextStarted(screen)); // the workbench
        until("the BBX socket login", () -> ForSDk.loginflag == 1 && server.online(uid));

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        String title = app.getString(R.string.bind_card_success_notice);
        for (int i = 0; i < 2; i++) { // the same push twice: each one is notified
            server.push(uid, 88, "{\"status\":\"0\",\"message\":\"\"}");
            until("the bank card notification", () -> notification(nm, title) != null);
            notification(nm, title).contentIntent.send();
            until("the tapped notification to go", () -> notification(nm, title) == null);
        }
    }

    /**
     * Customer service changes (83) and then cancels (20) the driver's order: each shows its dialog and is stored;
     * the changed order, looked at from its dialog, lists as many passengers as its new count.
     */
    @Test
    public void bbxOrderChangeAndCancelPushesShowDialogsOverTheWorkbench() throws Exception {
        String uid = online("13800000140");
        Model.Place from = new Model.Place(30.600, 104.100, "春熙路", "510100", "成都市", "510104");
        Model.Place to = new Model.Place(30.570, 103.960, "双流机场T2", "510100", "成都市", "510116");
        String orderId = server.addOrder(Model.BUSINESS_TAXI, from, to, "2026-12-16 18:00:00", 52, 2);
        server.dispatchToBbx("13800000140", orderId);
        LoginUtil.loginToBbx(screen, false);
        HomePageActivity workbench = follow(nextStarted(screen));
        OrderListManager orders = OrderListManager.getInstance(app);
        until("the order on the workbench", () -> ForSDk.loginflag == 1 && orders.getOrder(orderId) != null);

        long changed = server.changeBbxPassengers(orderId, 3);
        until("the order-change dialog", () -> Screen.showingDialog() instanceof OrderUpdateDialog);
        assertFalse("no price line for a change of passengers", Screen.showingDialog().findViewById(R.id.tv_price_update).isShown());
        assertEquals(3, orders.getOrder(orderId).locations.count);
        Screen.showingDialog().findViewById(R.id.tv_look_order).performClick();
        OrderHomePageActivity current = follow(nextStarted(workbench));
        String three = app.getString(R.string.authentication_passengers_info, server.order(orderId).contactName + "，随行2人");
        until("the order's three passengers in the current orders", () -> Screen.texts(current).contains(three));
        settle(); // an order-list answer still under way would store the order again after the cancel
        long cancelled = server.cancelBbxByService(orderId, "乘客行程有变");
        // the push thread shows the dialog, then deletes the stored order
        until("the cancel dialog and the order gone", () -> Screen.showingDialog() instanceof OrderCancelDialog && orders.getOrder(orderId) == null);
        assertFalse(workbench.isFinishing());
        for (long id : new long[]{changed, cancelled}) {
            OrderMessage stored = orders.getOrderMessage(String.valueOf(id));
            assertEquals(uid, stored.msg_to);
            assertFalse(stored.msg_time.isEmpty());
        }
        assertTrue(server.unknownPaths().isEmpty());
    }

    private static Notification notification(NotificationManager nm, String title) {
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (title.contentEquals(shadowOf(n).getContentTitle())) return n;
        }
        return null;
    }
}
