package com.dranevo.taxi.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.WelcomeActivity;

import org.junit.Test;

/** J24: an order dispatched to the driver reaches the workbench and its current orders (list, then map for pick-up). */
public class OrderHomePageActivityTest extends AppTest {

    @Test
    public void dispatchedOrderShowsInCurrentOrders() throws Exception {
        HomePageActivityTest.loginBbx("13900000024", 0);
        Model.Place from = new Model.Place(30.657, 104.066, "春熙路", "510100", "成都市", "510104");
        Model.Place to = new Model.Place(30.570, 103.960, "双流机场T2", "510100", "成都市", "510116");
        server.dispatchToBbx("13900000024", server.addOrder(3, from, to, "2026-12-16 18:00:00", 52, 2));
        HomePageActivity home = follow(nextStarted(launch(WelcomeActivity.class)));
        android.widget.Button taskHall = home.findViewById(R.id.btn_task_hall);
        until("the dispatched order on the workbench", () -> taskHall.getText().toString().equals(home.getString(R.string.task_hall_order_count, "1")));
        taskHall.performClick();
        Intent next = nextStarted(home);
        assertEquals(OrderHomePageActivity.class.getName(), next.getComponent().getClassName());
        OrderHomePageActivity activity = follow(next);
        android.widget.RadioButton list = activity.findViewById(R.id.rbtn_order_list), pickUp = activity.findViewById(R.id.rbtn_pick_up);
        until("the dispatched order in the list", () -> list.isChecked() && Screen.texts(activity).contains("双流机场T2"));

        pickUp.performClick();
        idle();
        android.app.Fragment map = null;
        for (android.app.Fragment f : activity.getFragmentManager().getFragments()) if (f instanceof OrderMapFragment) map = f;
        assertTrue("map shown for pick-up", map != null && map.isVisible());
    }
}
