package com.dranevo.taxi.activity.mywallet.paycost;

import static org.junit.Assert.assertTrue;

import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;

import org.junit.Test;

/** J33: a BBX driver sees the costs charged in instalments, with what is left to pay. */
public class PayCostListActivityTest extends AppTest {
    private static final String PHONE = "13900000033";

    @Test
    public void listsCostsInInstalments() {
        loginAs(PHONE);
        server.addBbxCharge(PHONE, "车辆租金", 1500, 12);

        PayCostListActivity activity = launch(PayCostListActivity.class);
        until("the cost", () -> Screen.texts(activity).contains("车辆租金"));
        String shown = String.join("|", Screen.texts(activity));
        assertTrue(shown, shown.contains("18000") || shown.contains("18,000"));
    }
}
