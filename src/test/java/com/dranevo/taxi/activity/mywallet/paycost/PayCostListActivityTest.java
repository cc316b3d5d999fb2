/*
 * Drives one fast-bus cost payment end to end: from the personal centre entry to the cost list,
 * then the cost's details, then the pay screen. The server starts the driver with a balance of
 * 2000 and two charges. The list must show both charges, and the rent's details must show period
 * 1/12 and send its price of 1500.00. A first pay tap is refused and leaves the balance at 2000.
 * Checking cb_bbx and tapping again lowers the balance to 500. Handing RESULT_OK back to the
 * details screen then hides its pay button and shows the paid status.
 */
package com.dranevo.taxi.activity.mywallet.paycost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.dranevo.taxi.fastbus.personalcenter.PersonalCenterActivity;
import com.dranevo.taxi.fastbus.personalcenter.PersonalCenterActivityTest;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * A fast-bus driver with two costs opens the rent and pays its due bill: Alipay is not there
 * and pays nothing, then the balance pays it and the bill shows paid.
 */
public class PayCostListActivityTest extends AppTest {
    private static final String PHONE = "13900000033";

    @Test
    public void paysTheDueBillFromTheBalance() throws Exception {
        HomePageActivityTest.loginBbx(PHONE, 400);
        server.bbxIncome(PHONE, 2000, false);
        server.addBbxCharge(PHONE, "车辆租金", 1500, 12);
        server.addBbxCharge(PHONE, "保险费", 300, 4);

        PersonalCenterActivity center = PersonalCenterActivityTest.personalCenter();
        View entry = center.findViewById(R.id.ll_pay_code);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        PayCostListActivity activity = follow(nextStarted(center));
        ViewGroup list = activity.findViewById(R.id.XRecyclerView);
        until("the rent", () -> Screen.texts(activity).contains("车辆租金") && Screen.loaded(activity));
        String shown = String.join("|", Screen.texts(activity));
        // This is the rent's total over its periods, 1500 × 12 = 18000, accepted with or without a
        // grouping separator.
        assertTrue(shown, shown.contains("18000") || shown.contains("18,000"));
        // The insurance charge is checked only after scrolling down 3000 px. Scrolling back up
        // returns the rent row to the list's attached children so it can be tapped.
        list.scrollBy(0, 3000);
        until("the insurance below it", () -> Screen.texts(activity).contains("保险费"));
        list.scrollBy(0, -3000);
        // This one-slot array lets the lambda, which can only use effectively final locals, hand
        // out the row it found.
        View[] rent = new View[1];
        until("the rent in view again", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Every attached child is checked because the rent row's child index is not fixed
                // after scrolling. Its layout_root is the view that takes the tap.
                if (Screen.texts(list.getChildAt(i)).contains("车辆租金")) rent[0] = list.getChildAt(i).findViewById(R.id.layout_root);
            }
            return rent[0] != null;
        });
        rent[0].performClick();
        PayCostDetailsActivity details = follow(nextStarted(activity));
        View pay = details.findViewById(R.id.btn_pay);
        until("the bill awaiting payment", () -> pay.getVisibility() == View.VISIBLE && Screen.loaded(details));
        assertTrue(String.join("|", Screen.texts(details)).contains("1/12"));

        pay.performClick();
        Intent payIntent = nextStarted(details);
        // This is the rent's per-period 1500, passed as a string with two decimals.
        assertEquals("1500.00", payIntent.getStringExtra("pay_price"));
        PayActivity payment = follow(payIntent);
        until("the balance read", () -> Screen.loaded(payment));
        payment.findViewById(R.id.btn_pay).performClick(); // Alipay first: cancelled, nothing paid
        // the answer reads the pay type when it comes, so the balance box waits for Alipay's refusal
        until("the Alipay payment refused", () -> payment.getString(R.string.pay_fail).equals(ShadowToast.getTextOfLatestToast()));
        // The refused attempt still reached the server on the aliapp_dr path.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("aliapp_dr")));
        PersonalCenterActivityTest.pause();
        // Nothing was taken, so the balance is still the 2000 paid in at the start.
        assertEquals(2000, server.bbxBalance(PHONE), 0.001);
        payment.findViewById(R.id.cb_bbx).performClick();
        PersonalCenterActivityTest.pause();
        payment.findViewById(R.id.btn_pay).performClick();
        until("the payment screen done", payment::isFinishing);
        // The balance is 2000 − 1500 = 500, so only the rent's period was charged.
        assertEquals(500, server.bbxBalance(PHONE), 0.001);

        // The pay screen's result is delivered by hand to the details screen. That screen must
        // then hide the pay button and show the paid status.
        shadowOf(details).receiveResult(payIntent, Activity.RESULT_OK, null);
        until("the bill paid", () -> pay.getVisibility() == View.GONE
                && Screen.texts(details).contains(details.getString(R.string.pay_cost_details_status_paid)));
        // Every request the screens made went to a path the server knows.
        assertEquals("[]", server.unknownPaths().toString());
    }
}
