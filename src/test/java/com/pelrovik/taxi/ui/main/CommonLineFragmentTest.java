/*
 * Gives the approved driver one common line from Tiananmen to Tianjin at 08:00 and one hitch order
 * on that same route. It then opens the workbench on its third tab, index 2, and expects that
 * order as the list's only row.
 */
package com.pelrovik.taxi.ui.main;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.order.invited.OrderPassengerInvitedActivityTest;

import org.junit.Test;

/** The workbench's third tab lists the waiting orders on the driver's common line. */
public class CommonLineFragmentTest extends AppTest {

    @Test
    public void commonLineTabListsTheLinesOrders() {
        MainActivityTest.approvedDriver();
        server.driver(MainActivityTest.PHONE).commonLines.add(
                new Model.CommonLine(1, MainActivityTest.TIANANMEN, OrderPassengerInvitedActivityTest.TIANJIN, "08:00"));
        // The order's start, end and hour match the common line, so it is the single row the
        // assertion counts.
        server.addOrder(Model.BUSINESS_HITCH, MainActivityTest.TIANANMEN, OrderPassengerInvitedActivityTest.TIANJIN,
                "2030-01-01 08:00:00", 120, 1);

        MainActivity activity = launch(MainActivity.class);
        activity.switchFragment(2);
        RecyclerView orders = activity.viewModel.commonLineFragment.getView().findViewById(R.id.rv_list);
        until("the line's order", () -> Screen.texts(orders).toString().contains("天安门广场"));
        assertEquals(1, orders.getAdapter().getItemCount());
    }
}
