/*
 * Builds two orders finished today for one driver, only one of them paid, and opens the day's
 * history from the home page's finished-orders entry. The history has to count both orders, sum
 * only what was paid and mark the other as waiting for payment. The unpaid order's detail opens a
 * pay link carrying its id and its amount in cents. Once the server marks that order paid, a
 * second pay tap is refused and the pay button disappears.
 */
package com.dranevo.taxi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's history lists the driver's finished orders with what passengers paid; the detail
 * of an unpaid one asks the platform for a pay link for the passenger, and the order stays
 * unpaid until the passenger pays.
 */
public class MineOrdersActivityTest extends AppTest {

    @Test
    public void historyDetailAndPayForThePassenger() throws Exception {
        HomePageActivityTest.loginBbx("13900000127", 0);
        // The date keeps a trailing space so the time of day can be appended straight after it.
        String today = new SimpleDateFormat("yyyy-MM-dd ", Locale.US).format(new Date());
        Model.Place from = new Model.Place(30.657, 104.066, "春熙路", "510100", "成都市", "510104");
        Model.Place to = new Model.Place(30.570, 103.960, "双流机场T2", "510100", "成都市", "510116");
        // Both orders fall early today, so both appear in today's history; the one added second,
        // at 52, is later and so newest.
        String paid = server.addOrder(Model.BUSINESS_TAXI, from, to, today + "00:01:00", 48, 1);
        String unpaid = server.addOrder(Model.BUSINESS_TAXI, to, from, today + "00:02:00", 52, 2);
        // Both orders are given to the driver and finished while the server's lock is held, so the
        // edits do not interleave with requests it is serving.
        synchronized (server.lock()) {
            for (String id : new String[]{paid, unpaid}) {
                server.order(id).driverUid = server.driver("13900000127").uid;
                server.order(id).status = Model.ORDER_FINISHED;
            }
        }
        // Only the 48 order is paid; the 52 one stays unpaid for the pay-link part.
        server.orderPaid(paid);
        HomePageActivity home = follow(nextStarted(launch(WelcomeActivity.class)));
        home.findViewById(R.id.ll_today_finish_order).performClick();
        MineOrdersActivity history = follow(nextStarted(home));
        TextView count = history.findViewById(R.id.orderNum), passengersPaid = history.findViewById(R.id.orderMoney);
        // The summary counts both orders but only the paid 48 as passenger payment, shown as
        // "48.00".
        until("today's two orders", () -> count.getText().toString().equals(history.getString(R.string.orders_number, 2))
                && passengersPaid.getText().toString().equals(history.getString(R.string.order_history_passenger_pay, "48.00")));
        ListView list = history.findViewById(R.id.MyListView);
        // Header and footer views are subtracted so that only order rows are counted.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // The unpaid order shows its price, 52.00, together with the waiting-for-payment label.
        assertTrue(Screen.texts(history).containsAll(java.util.Arrays.asList("52.00", history.getString(R.string.wait_pay))));
        list.performItemClick(null, list.getHeaderViewsCount(), 0); // the newest: the unpaid one
        OrderDeailsActivity detail = follow(nextStarted(history));
        View pay = detail.findViewById(R.id.tv_replace_pay);
        // The pay button is shown only for an unpaid order, and the price check ties the detail to
        // the 52 order.
        until("the unpaid order's detail", () -> pay.getVisibility() == View.VISIBLE
                && ((TextView) detail.findViewById(R.id.price)).getText().toString().equals("52.00"));
        pay.performClick();
        // The pay link is started from the application context, not from the detail activity, so
        // the application's queue is the one checked.
        Intent link = nextStarted(RuntimeEnvironment.getApplication());
        // The amount is sent in cents: 52.00 × 100 = 5200.
        assertTrue(link.getDataString().contains("order_id=" + unpaid) && link.getDataString().contains("amount=5200"));
        // Opening the link does not change the order; it stays unpaid until the server records a
        // payment.
        assertEquals(0, server.order(unpaid).payStatus);

        server.orderPaid(unpaid); // the passenger pays the link; asking again is refused
        pay.performClick();
        // After the refused request the detail hides the pay button, and the refusal is shown as a
        // toast.
        until("the order shown paid", () -> pay.getVisibility() == View.GONE);
        assertEquals("订单已支付", ShadowToast.getTextOfLatestToast());
        assertTrue(server.unknownPaths().isEmpty());
    }

    /**
     * Overload for the application context, whose started activities the activity-based helper
     * does not see; it waits until one appears and returns it.
     */
    private static Intent nextStarted(android.app.Application app) {
        Intent[] next = new Intent[1];
        until("the pay link opened", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }
}
