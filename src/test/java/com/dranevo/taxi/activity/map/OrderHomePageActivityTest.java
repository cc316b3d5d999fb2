package com.dranevo.taxi.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.WelcomeActivity;

import org.junit.Test;

/** J24: the workbench opens the current orders (list + map). */
public class OrderHomePageActivityTest extends AppTest {

    @Test
    public void workbenchOpensCurrentOrders() throws Exception {
        HomePageActivityTest.loginBbx("13900000024", 0);
        HomePageActivity home = follow(nextStarted(launch(WelcomeActivity.class)));
        home.findViewById(R.id.btn_task_hall).performClick();
        Intent next = nextStarted(home);
        assertEquals(OrderHomePageActivity.class.getName(), next.getComponent().getClassName());
        OrderHomePageActivity activity = follow(next);
        android.widget.RadioButton list = activity.findViewById(R.id.rbtn_order_list), pickUp = activity.findViewById(R.id.rbtn_pick_up);
        until("the (empty) order list", () -> list.isChecked() && Screen.texts(activity).contains(activity.getString(R.string.order_list_no_data)));

        pickUp.performClick();
        idle();
        android.app.Fragment map = null;
        for (android.app.Fragment f : activity.getFragmentManager().getFragments()) if (f instanceof OrderMapFragment) map = f;
        assertTrue("map shown for pick-up", map != null && map.isVisible());
    }
}
