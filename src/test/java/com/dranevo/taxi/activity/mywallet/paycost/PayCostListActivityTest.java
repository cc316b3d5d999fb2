package com.dranevo.taxi.activity.mywallet.paycost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dranevo.taxi.R;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;

import org.junit.Test;

/** J33: a BBX driver sees the costs charged in instalments, opens one and goes to pay the bill that is due. */
public class PayCostListActivityTest extends AppTest {
    private static final String PHONE = "13900000033";

    @Test
    public void listsCostsAndGoesToPayTheDueBill() throws Exception {
        loginAs(PHONE);
        server.addBbxCharge(PHONE, "车辆租金", 1500, 12);

        PayCostListActivity activity = launch(PayCostListActivity.class);
        until("the cost", () -> Screen.texts(activity).contains("车辆租金"));
        String shown = String.join("|", Screen.texts(activity));
        assertTrue(shown, shown.contains("18000") || shown.contains("18,000"));

        ViewGroup list = activity.findViewById(R.id.XRecyclerView);
        list.findViewById(R.id.layout_root).performClick();
        PayCostDetailsActivity details = follow(nextStarted(activity));
        View pay = details.findViewById(R.id.btn_pay);
        until("the bill awaiting payment", () -> pay.getVisibility() == View.VISIBLE);
        assertTrue(String.join("|", Screen.texts(details)).contains("1/12"));

        pay.performClick();
        Intent next = nextStarted(details);
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1500.00", next.getStringExtra("pay_price"));
    }
}
