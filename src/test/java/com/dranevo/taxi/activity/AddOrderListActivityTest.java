package com.dranevo.taxi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.dranevo.taxi.view.widget.OrderListLeftSileRelativeLayout;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.WelcomeActivity;

import org.junit.Test;

/** J25: a driver on standby opens the add-order list and slides a nearby waiting order into the current trip. */
public class AddOrderListActivityTest extends AppTest {

    @Test
    public void nearbyOrderIsSlidIntoTheCurrentTrip() throws Exception {
        HomePageActivityTest.loginBbx("13900000125", 0);
        HomePageActivity home = follow(nextStarted(launch(WelcomeActivity.class)));
        View on = home.findViewById(R.id.btn_now_report), off = home.findViewById(R.id.btn_cancel_report);
        until("the workbench off duty", () -> on.getVisibility() == View.VISIBLE);
        on.performClick();
        until("standby", () -> off.getVisibility() == View.VISIBLE);
        Model.Place from = new Model.Place(30.650, 104.070, "天府广场", "510100", "成都市", "510104");
        Model.Place to = new Model.Place(29.563, 106.551, "解放碑", "500100", "重庆市", "500103");
        String orderId = server.addOrder(3, from, to, "2026-12-16 18:00:00", 120, 2);

        AddOrderListActivity list = launch(AddOrderListActivity.class, new Intent().putExtra("is_home", true));
        until("the waiting order in the list", () -> Screen.texts(list).stream().anyMatch(t -> t.contains("天府广场")));
        OrderListLeftSileRelativeLayout slider = slider(list.getWindow().getDecorView());
        slider.setActionMoving(10000);
        slider.setActionUp();
        until("the order in the trip", () -> server.order(orderId).status == Model.ORDER_TAKEN);
        until("the list emptied", () -> slider(list.getWindow().getDecorView()) == null);
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("api/auto_orders/add_orders")));
        assertEquals(server.order(orderId).driverUid, server.driver("13900000125").uid);
    }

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
}
