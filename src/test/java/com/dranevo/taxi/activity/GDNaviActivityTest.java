package com.dranevo.taxi.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.dranevo.taxi.activity.map.OrderHomePageActivity;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.WelcomeActivity;

import org.junit.Test;

/** J26: from the current orders, "navigate" asks for the map privacy consent once, then navigates to the pickup. */
public class GDNaviActivityTest extends AppTest {

    @Test
    public void naviFromOrderListGoesToPickup() throws Exception {
        HomePageActivityTest.loginBbx("13900000026", 0);
        Model.Place from = new Model.Place(30.600, 104.100, "春熙路", "510100", "成都市", "510104");
        Model.Place to = new Model.Place(30.570, 103.960, "双流机场T2", "510100", "成都市", "510116");
        String orderId = server.addOrder(3, from, to, "2026-12-16 18:00:00", 52, 2);
        server.dispatchToBbx("13900000026", orderId);
        HomePageActivity home = follow(nextStarted(launch(WelcomeActivity.class)));
        android.widget.Button taskHall = home.findViewById(R.id.btn_task_hall);
        until("the dispatched order on the workbench", () -> taskHall.getText().toString().equals(home.getString(R.string.task_hall_order_count, "1")));
        taskHall.performClick();
        OrderHomePageActivity orders = follow(nextStarted(home));
        until("the order in the list", () -> Screen.texts(orders).contains("双流机场T2"));

        Screen.find(orders.getWindow().getDecorView(), "Navi").performClick();
        until("the map privacy consent", () -> Screen.showingDialog() != null
                && Screen.showingDialog().findViewById(R.id.tv_agree) != null);
        Screen.showingDialog().findViewById(R.id.tv_agree).performClick();
        Intent next = nextStarted(orders);
        assertEquals(GDNaviActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("key_order_id"));
        GDNaviActivity navigation = follow(next);
        until("the route to the pickup", () -> Screen.texts(navigation).contains("春熙路")
                && server.requests().stream().anyMatch(r -> r.startsWith("e/p38/driver/realLocation")));
    }
}
