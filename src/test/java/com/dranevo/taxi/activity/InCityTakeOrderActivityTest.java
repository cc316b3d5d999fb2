package com.dranevo.taxi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.ForSDk;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.map.OrderHomePageActivity;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.services.OnlineTest;
import com.pelrovik.taxi.utils.LoginUtil;

import org.junit.After;
import org.junit.Test;

/** J25: a new order pushed to a BBX driver on the workbench pops up, and the driver grabs it into the current trip. */
public class InCityTakeOrderActivityTest extends OnlineTest {

    @Test
    public void pushedOrderIsGrabbedIntoTheCurrentTrip() throws Exception {
        String uid = online("13900000025");
        LoginUtil.loginToBbx(screen, false);
        HomePageActivity home = follow(nextStarted(screen));
        until("the BBX socket login and driver info", () -> ForSDk.loginflag == 1 && server.online(uid)
                && BaseApplication.getmInstance().get("key_info") != null);
        Model.Place from = new Model.Place(30.657, 104.066, "春熙路", "510100", "成都市", "510104");
        Model.Place to = new Model.Place(30.570, 103.960, "双流机场T2", "510100", "成都市", "510116");
        String orderId = server.addOrder(3, from, to, "2026-12-16 18:00:00", 52, 2);

        server.offerToBbx("13900000025", orderId);
        Intent next = nextStarted(home);
        assertEquals(InCityTakeOrderActivity.class.getName(), next.getComponent().getClassName());
        InCityTakeOrderActivity grab = follow(next);
        assertTrue(Screen.texts(grab).contains("春熙路"));

        grab.findViewById(R.id.layout_take_order).performClick();
        assertEquals(OrderHomePageActivity.class.getName(), nextStarted(grab).getComponent().getClassName());
        assertEquals(Model.ORDER_TAKEN, server.order(orderId).status);
    }

    @After
    public void backToTaxiMode() {
        MyApplication.mIns.lazyInitTaxiSdk();
    }
}
