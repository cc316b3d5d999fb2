package com.dranevo.taxi.activity.submitOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.example.Util.ClickFilter;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;

import org.junit.Test;

/** J28: a designated driver creates a substitute-driving order for a passenger and goes on to serve it. */
public class SubmitOrderActivityTest extends AppTest {

    @Test
    public void orderCreatedForThePassengerOpensTheSubstituteDriving() throws Exception {
        HomePageActivityTest.loginBbx("13900000028", 0);
        SubmitOrderActivity submit = launch(SubmitOrderActivity.class);
        ((EditText) submit.findViewById(R.id.et_phone)).setText("13712345678");
        ((TextView) submit.findViewById(R.id.et_name)).setText("张先生");

        submit.findViewById(R.id.tv_end_address).performClick();
        Intent pick = nextStarted(submit);
        assertEquals(AddressSelectActivity.class.getName(), pick.getComponent().getClassName());
        PoiInfo place = new PoiInfo();
        place.name = "太古里";
        place.address = "中纱帽街8号";
        place.city = "成都市";
        place.location = new LatLng(30.653, 104.083);
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(SubmitOrderActivity.ADDRESS_INFO_KEY, place));
        until("submit enabled", () -> submit.findViewById(R.id.btn_submit).isEnabled());

        Thread.sleep(ClickFilter.INTERVAL + 1); // the screen drops a second tap within its click interval
        submit.findViewById(R.id.btn_submit).performClick();
        Intent next = nextStarted(submit);
        assertTrue(next.getComponent().getClassName().endsWith("MySubstituteDrivingActivity"));
        Model.Order order = server.order(BaseApplication.getmInstance().getSubtituteOrder().order_id);
        assertEquals("13712345678", order.contactPhone);
        assertEquals(server.driver("13900000028").uid, order.driverUid);
    }
}
