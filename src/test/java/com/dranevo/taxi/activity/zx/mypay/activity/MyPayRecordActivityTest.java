/*
 * Checks that a contract instalment is paid from the driver's contract balance after a refused
 * attempt with the other option. row reads list rows straight from the adapter, unwrapping a
 * HeaderViewListAdapter, and records opens the list from the personal centre. The test opens the
 * list twice, before and after paying. With a balance of 500 and a first contract of 300 per
 * period over 12 periods, paying lowers the balance to 200 and records one paid period. The
 * reopened list then shows period 2/12.
 */
package com.dranevo.taxi.activity.zx.mypay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.dranevo.taxi.fastbus.personalcenter.PersonalCenterActivity;
import com.dranevo.taxi.fastbus.personalcenter.PersonalCenterActivityTest;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;

import org.junit.Test;

/**
 * A CITIC driver sees the instalments of two car contracts, opens the first and pays its due
 * instalment: Alipay is not there and pays nothing, then the CITIC balance pays it.
 */
public class MyPayRecordActivityTest extends AppTest {
    private static final String PHONE = "13900000133";

    /** Row i of the list as the adapter draws it (headers aside). */
    private static View row(ListView list, int i) {
        // Unwrapping the HeaderViewListAdapter means index i counts only data rows, not header
        // views.
        ListAdapter adapter = list.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        // Past the last row a blank View is returned, so a wait can ask for a row before it loads
        // without an exception.
        return adapter.getCount() > i ? adapter.getView(i, null, list) : new View(list.getContext());
    }

    private static MyPayRecordActivity records(PersonalCenterActivity center) throws Exception {
        // ll_car_charge is the personal centre entry that starts the records screen.
        center.findViewById(R.id.ll_car_charge).performClick();
        return follow(nextStarted(center));
    }

    @Test
    public void paysTheDueInstalmentFromTheCiticBalance() throws Exception {
        HomePageActivityTest.loginBbx(PHONE, 400);
        server.openBbxCitic(PHONE, 500);
        server.addBbxCiticContract(PHONE, "车辆月供", 300, 12);
        server.addBbxCiticContract(PHONE, "保险分期", 100, 6);

        PersonalCenterActivity center = PersonalCenterActivityTest.personalCenter();
        MyPayRecordActivity list = records(center);
        ListView rows = list.findViewById(R.id.MyListView);
        // Row 1 holding the second contract shows both contracts are loaded.
        until("both contracts", () -> Screen.texts(row(rows, 1)).contains("保险分期"));
        View first = row(rows, 0);
        // The first contract starts at period 1 of 12.
        assertTrue(Screen.texts(first).contains("1/12期"));
        first.performClick();

        CostDetailActivity detail = follow(nextStarted(list));
        View confirm = detail.findViewById(R.id.tv_confirm);
        // The confirm button must be showing for the due instalment before it is tapped.
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        PayManagerActivity pay = follow(nextStarted(detail));
        View citic = pay.findViewById(R.id.bbxpay);
        // The bbxpay option shows only after loading, so the taps below wait for it.
        until("the CITIC balance offered", () -> citic.getVisibility() == View.VISIBLE);

        pay.findViewById(R.id.alipay).performClick();
        // The pause lets the option change settle before mCZ is tapped.
        PersonalCenterActivityTest.pause();
        pay.findViewById(R.id.mCZ).performClick(); // Alipay is not there: nothing is paid
        // The attempt has finished once mCZ is enabled again and a month-list request carrying
        // charge_id has reached the server.
        until("the unpaid instalment checked", () -> pay.findViewById(R.id.mCZ).isEnabled()
                && server.requests().stream().anyMatch(r -> r.contains("getCiticCarMonthList") && r.contains("charge_id")));
        // Nothing was taken, so the balance is still 500.
        assertEquals(500, server.bbxCiticBalance(PHONE), 0.001);
        citic.performClick();
        PersonalCenterActivityTest.pause();
        pay.findViewById(R.id.mCZ).performClick();
        until("the instalment paid", pay::isFinishing);
        // 500 − 300 = 200, one period of the first contract.
        assertEquals(200, server.bbxCiticBalance(PHONE), 0.001);
        assertEquals(1, server.bbxCiticPaidPeriods(PHONE));

        MyPayRecordActivity again = records(center);
        ListView shown = again.findViewById(R.id.MyListView);
        // Reopened, the first contract's row now shows period 2 of 12.
        until("the next instalment due", () -> Screen.texts(row(shown, 0)).contains("2/12期"));
        // Every request went to a path the server knows.
        assertEquals("[]", server.unknownPaths().toString());
    }
}
