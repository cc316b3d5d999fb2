package com.dranevo.taxi.activity.map;

import static org.junit.Assert.assertEquals;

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
        org.robolectric.shadows.ShadowLog.stream = System.out;
        HomePageActivityTest.loginBbx("13900000024", 0);
        HomePageActivity home = follow(nextStarted(launch(WelcomeActivity.class)));
        home.findViewById(R.id.btn_task_hall).performClick();
        Intent next = nextStarted(home);
        assertEquals(OrderHomePageActivity.class.getName(), next.getComponent().getClassName());
        OrderHomePageActivity activity = follow(next);
        for (int i = 0; i < 20; i++) idle();
        System.out.println("TEXTS " + Screen.texts(activity));
        System.out.println("UNKNOWN " + server.unknownPaths());
    }
}
