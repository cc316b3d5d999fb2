/*
 * Walks a designated-driving order from switching mode to the running fare meter. The server
 * allows the driver's designated mode and holds a driving lot in the city and two map places that
 * share a search prefix. The account screen switches mode, the home page starts listening, and the
 * submit screen builds the order with a destination picked from the search. The created order is
 * checked on the server through the id held by BaseApplication. Sliding on the meter screen starts
 * the service, and a GPS fix 2 km from the pickup must raise the fare from 0.00 to 6.00.
 */
package com.dranevo.taxi.activity.submitOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.daijia.order.mydriver.MySubstituteDrivingActivity;
import com.dranevo.taxi.activity.daijia.order.substitute.SubstituteOrderActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.dranevo.taxi.activity.myaccount.MyAccountActivity;
import com.dranevo.taxi.activity.myaccount.takeorderset.TakeOrderSetActivityTest;
import com.dranevo.taxi.view.widget.MapLeftSileRelativeLayout;
import com.example.Util.ClickFilter;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;

import org.junit.Test;

/**
 * A driver the operator allows designated driving switches to that mode, starts listening,
 * creates an order for a passenger (destination found by the map search, the passenger's QR
 * shown) and goes on to serve it until arriving at the pickup.
 */
public class SubmitOrderActivityTest extends AppTest {

    @Test
    public void designatedDriverCreatesAnOrderAndArrives() throws Exception {
        HomePageActivityTest.loginBbx("13900000028", 0);
        server.allowDesignatedDriving("13900000028");
        // The lot's point, 30.657, 104.066, is the pickup that the later GPS fix is measured from.
        server.addDrivingLot("510100", "成都市", "028-88886666", 30.657, 104.066, 30);
        // Both places' names start with the search text, so the search must list both before the
        // second one is picked.
        server.addMapPlace(new Model.Place(30.653, 104.083, "太古里", "510100", "成都市", "锦江区"));
        server.addMapPlace(new Model.Place(30.650, 104.086, "太古里南区", "510100", "成都市", "锦江区"));
        MyAccountActivity account = TakeOrderSetActivityTest.openAccountEntry(R.string.my_account_to_designter_mode);

        HomePageActivity designated = follow(nextStarted(account));
        View listen = designated.findViewById(R.id.btn_now_report);
        // The workbench must show the designated-service title with the listen button up before
        // that button is tapped.
        until("the designated workbench", () -> Screen.texts(designated).contains(designated.getString(R.string.designater_service))
                && listen.getVisibility() == View.VISIBLE);
        listen.performClick();
        // The listen button hides once listening has started.
        until("listening", () -> listen.getVisibility() == View.GONE);
        designated.findViewById(R.id.tv_submit_order).performClick();
        SubmitOrderActivity submit = follow(nextStarted(designated));
        ImageView qr = submit.findViewById(R.id.iv_qr_code);
        // The QR image appears only after loading, so the form is filled after it.
        until("the passenger's QR", () -> qr.getDrawable() != null && Screen.loaded(submit));

        ((TextView) submit.findViewById(R.id.et_name)).setText("张先生");
        ((EditText) submit.findViewById(R.id.et_phone)).setText("1371234567"); // one digit short
        submit.findViewById(R.id.tv_end_address).performClick();
        Intent pickIntent = nextStarted(submit);
        AddressSelectActivity pick = follow(pickIntent);
        EditText search = pick.findViewById(R.id.et_search);
        search.setText("太古");
        // Both results must be listed before one is picked, so a half-filled result list is never
        // used.
        until("two places found", () -> Screen.texts(pick).containsAll(java.util.Arrays.asList("太古里", "太古里南区")) && Screen.loaded(pick));
        // The label is found by its text, then its parents are walked up to the first one with a
        // click listener, which is the row.
        View place = Screen.find(pick.getWindow().getDecorView(), "太古里南区");
        while (!place.hasOnClickListeners()) place = (View) place.getParent();
        place.performClick();
        // The picker's result is handed to the submit screen by hand.
        shadowOf(submit).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        // With 10 digits the submit button stays disabled even with the destination set.
        assertFalse("a short phone number is refused", submit.findViewById(R.id.btn_submit).isEnabled());
        ((EditText) submit.findViewById(R.id.et_phone)).setText("13712345678");
        // The full 11 digits enable submit.
        until("submit enabled", () -> submit.findViewById(R.id.btn_submit).isEnabled());

        Thread.sleep(ClickFilter.INTERVAL + 1); // the screen drops a second tap within its click interval
        submit.findViewById(R.id.btn_submit).performClick();
        Intent serving = nextStarted(submit);
        assertEquals(MySubstituteDrivingActivity.class.getName(), serving.getComponent().getClassName());
        // The order id comes from the app's current substitute order, and the server's copy of
        // that order is then checked.
        String orderId = BaseApplication.getmInstance().getSubtituteOrder().order_id;
        Model.Order order = server.order(orderId);
        assertEquals("13712345678", order.contactPhone);
        assertTrue(order.end.address, order.end.address.endsWith("太古里南区"));
        assertEquals(server.driver("13900000028").uid, order.driverUid);

        MySubstituteDrivingActivity driving = follow(serving);
        assertTrue(Screen.loaded(driving));
        // Tapping the slider view on the serving screen records arrival at the pickup and opens
        // the meter screen.
        driving.findViewById(R.id.leftsile).performClick();
        Intent map = nextStarted(driving);
        assertEquals(SubstituteOrderActivity.class.getName(), map.getComponent().getClassName());
        // The server has recorded arrival for this order.
        assertNotNull(server.arrivedAt(orderId));

        // The fare: the service starts, and the meter shows the fare of the distance driven (3 yuan a km)
        SubstituteOrderActivity meter = follow(map);
        MapLeftSileRelativeLayout slider = meter.findViewById(R.id.leftsile);
        TextView destination = meter.findViewById(R.id.tv_end_address);
        until("the order on the map", () -> destination.getText().toString().endsWith("太古里南区"));
        assertFalse(Screen.texts(meter).contains("Leftsile") || Screen.texts(meter).contains("Layout info"));
        // Dragging the slider its full width and then lifting is the swipe that starts the
        // service.
        slider.setActionMoving(slider.getWidth());
        slider.setActionUp();
        TextView fare = meter.findViewById(R.id.tv_sub_price);
        // ORDER_ON_BOARD on the server and a visible fare together show the service has begun.
        until("the service started", () -> server.order(orderId).status == Model.ORDER_ON_BOARD && fare.getVisibility() == View.VISIBLE);
        // Nothing has been driven yet, so the fare reads 0.00.
        assertEquals(meter.getString(R.string.sub_price, "0.00"), fare.getText().toString());
        Location ahead = new Location(LocationManager.GPS_PROVIDER);
        // 30.675 − 30.657 = 0.018° of latitude, about 2.0 km at roughly 111 km per degree.
        ahead.setLatitude(30.675); // 2 km north of the pickup
        ahead.setLongitude(104.066);
        ahead.setAccuracy(5);
        ahead.setTime(System.currentTimeMillis());
        shadowOf(meter.getSystemService(LocationManager.class)).simulateLocation(ahead);
        // 2 km × 3 yuan = 6.00.
        until("the fare of 2 km", () -> fare.getText().toString().equals(meter.getString(R.string.sub_price, "6.00")));
        // The distance driven is shown with one decimal.
        assertEquals(meter.getString(R.string.service_km, "2.0"), ((TextView) meter.findViewById(R.id.tv_service_km)).getText().toString());
        assertEquals("[]", server.unknownPaths().toString());
    }
}
