/*
 * Tests a driver's paid free-ride trip, from the trip screen to the detail and sort screens.
 * Before each test, takePaidOrder logs the driver in, has the server approve them, posts an order
 * between two stations, takes it through CommonModel and marks it paid. It leaves the order id and
 * schedule id in fields that the tests read. The tests drive the trip screen by slides and dialog
 * buttons, the detail screen through its list rows, and the sort screen by calling the adapter's
 * drag callbacks. After each step they check the server's order fields (status, actionStatus,
 * rating). The slide and dialogView helpers come from OrderContestActivityTest.
 */
package com.pelrovik.taxi.ui.order;

import static com.pelrovik.taxi.ui.order.netcar.OrderContestActivityTest.dialogView;
import static com.pelrovik.taxi.ui.order.netcar.OrderContestActivityTest.slide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.request.order.OrderGroupBean;
import com.lh.baseutil.utils.manager.ConfigManager;
import com.lh.mvvmhabit.base.CommonModel;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.model.OrderRepository;
import com.pelrovik.taxi.ui.order.adapter.OrderSortAdapter;
import com.pelrovik.taxi.utils.OrderUtils;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.ui.order.netcar.OrderContestActivityTest;
import com.pelrovik.taxi.ui.order.safe.OrderSafeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A paid free-ride trip: slide through it and rate the passenger; see its insurance and cancel
 * it; or re-order the stops of a trip of two orders, which the trip then follows, until the
 * operator asks for a face check.
 */
public class OrderTripActivityTest extends AppTest {
    static final String PHONE = "13800000009";

    /**
     * Set by takePaidOrder: the taken order's id and the schedule the server made for the driver
     * when the order was taken.
     */
    private String id, schedule;
    /**
     * The server's own order object. Its fields change in place, so the tests poll it instead of
     * fetching it again.
     */
    private Model.Order order;

    /** A logged-in driver has taken a free-ride order the passenger has paid for. */
    @Before
    public void takePaidOrder() {
        loginAs(PHONE);
        server.approveDriver(PHONE, "粤B12345", "比亚迪秦", "白色", 4);
        id = server.addOrder(Model.BUSINESS_HITCH,
                new Model.Place(22.54, 114.05, "福田站", "440300", "深圳市", "440304"),
                new Model.Place(23.13, 113.26, "广州站", "440100", "广州市", "440104"),
                OrderContestActivityTest.inMinutes(20), 60, 1);
        order = server.order(id);
        // The order is taken through the app's own request with 0 as the second argument. The
        // LiveData result is ignored, and the wait below checks the server instead.
        CommonModel.getInstance().setDriverTakeOrder(id, 0).observeForever(r -> { });
        until("taken", () -> order.status == Model.ORDER_TAKEN);
        // Taking the order created the driver's first schedule, and its id is what the trip
        // screens are launched with.
        schedule = server.driver(PHONE).schedules.get(0).scheduleId;
        // Marked paid after being taken, so every test starts from a taken, paid order; the cancel
        // test's right-button choice depends on this.
        server.orderPaid(id); // the passenger pays for the seat
    }

    @Test
    public void slidesMoveTheOrderToDropOff() throws Exception {
        // Loaded first because the detail screen's rating rows are counted later in this test.
        MyApplication.mIns.getProfile(); // the app's config (ratings), as the home screen loads it
        until("the config", () -> ConfigManager.getInstance().getEvaluationList() != null);

        OrderTripActivity trip = launch(OrderTripActivity.class, new Intent().putExtra("intent_schedule_id", schedule));
        // The first slide waits until the screen shows its add-passengers text.
        until("the add-passengers bar before departure", () -> Screen.find(trip.getWindow().getDecorView(), trip.getString(R.string.add_more_order)) != null);
        View slider = trip.findViewById(R.id.left_slide);
        // Each pair is the action status the screen shows before a slide and the one the server
        // records after it: 0 to 1, 1 to 2, 2 to 4, 4 to 6. After the last step the order is
        // finished.
        for (int[] step : new int[][]{{0, 1}, {1, 2}, {2, 4}, {4, 6}}) {
            until("the screen at " + step[0], () -> shown(trip) == step[0]);
            slide(slider);
            // Slides from status 1 and 4 bring up a confirm dialog, answered with its right
            // button; the other slides take effect without one.
            if (step[0] == 1 || step[0] == 4) dialogView(R.id.tv_dialog_right_btn).performClick();
            // Waiting on both sides (the screen before each slide, the server after it) keeps a
            // slide from landing on a screen that has not caught up.
            until("the order at " + step[1], () -> order.actionStatus == step[1]);
        }
        assertEquals(Model.ORDER_FINISHED, order.status);
        // Finishing opens the detail screen; its fifth rating row is picked and confirmed, and the
        // server then records a rating of 5.
        OrderTripDetailActivity detail = follow(nextStarted(trip));
        RecyclerView ratings = detail.findViewById(R.id.rv_evaluation);
        // Five rating rows are expected, and clicking index 4, the last, is what gives the server
        // the rating of 5.
        until("the ratings", () -> ratings.getChildCount() == 5);
        ratings.getChildAt(4).performClick();
        dialogView(R.id.tv_comfirm).performClick();
        until("the rating", () -> order.rating == 5);
    }

    @Test
    public void tripDetailShowsInsuranceAndCancelsBeforeBoarding() throws Exception {
        OrderTripDetailActivity detail = launch(OrderTripDetailActivity.class, new Intent().putExtra("intent_schedule_id", schedule));
        RecyclerView orders = detail.findViewById(R.id.rv_order_trip);
        // One row, because the schedule holds only the order from takePaidOrder.
        until("the order", () -> orders.getChildCount() == 1);

        orders.getChildAt(0).findViewById(R.id.tv_safe).performClick();
        OrderSafeActivity safe = follow(nextStarted(detail));
        // The insurance screen must show the number the server issued for this order, INS followed
        // by its id.
        until("the insurance", () -> ("INS" + id).equals(safe.viewModel.insuranceNoData.getValue()));

        orders.getChildAt(0).findViewById(R.id.tv_order_cancel).performClick();
        dialogView(R.id.tv_dialog_right_btn).performClick(); // paid: the right button confirms
        until("the cancel", () -> order.status == Model.ORDER_CANCELLED);
        // After its only order is cancelled, the detail screen sends the driver to MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "h1200dp") // a tall screen: the four stops at once
    public void secondOrdersPickupMovedFirstAndTheTripFollowsIt() throws Exception {
        // A second order from another station to the same end, starting 10 minutes after the
        // first.
        String second = server.addOrder(Model.BUSINESS_HITCH,
                new Model.Place(22.55, 114.10, "罗湖站", "440300", "深圳市", "440303"),
                new Model.Place(23.13, 113.26, "广州站", "440100", "广州市", "440104"),
                OrderContestActivityTest.inMinutes(30), 60, 1);
        String arrival = OrderContestActivityTest.inMinutes(40); // the arrival the driver chose
        // Invites the second order onto the existing schedule with the arrival the driver chose,
        // one OrderGroupBean per invited order.
        new OrderRepository().getScheduleInvited(schedule,
                java.util.Collections.singletonList(new OrderGroupBean(second, arrival))).observeForever(r -> { });
        until("the second order on the trip", () -> server.order(second).status == Model.ORDER_TAKEN);
        server.orderPaid(second);
        Model.Order other = server.order(second);

        OrderTripActivity trip = launch(OrderTripActivity.class, new Intent().putExtra("intent_schedule_id", schedule));
        until("both orders", () -> trip.viewModel.orderListData.getValue() != null && trip.viewModel.orderListData.getValue().size() == 2);
        // The chosen arrival must come back on one of the two orders, which shows the server kept
        // it.
        assertTrue(trip.viewModel.orderListData.getValue().stream().anyMatch(o -> arrival.equals(o.getEstimated_arrival_time())));
        trip.findViewById(R.id.iv_jump_sort).performClick();
        OrderSortActivity sort = follow(nextStarted(trip));
        RecyclerView stops = sort.findViewById(R.id.rv_order_list_sort);
        // Four stops are expected, a pickup and a drop-off for each order. The row at position 2
        // must also be laid out, because drag needs view holders at both positions.
        until("four stops", () -> stops.getAdapter() != null && stops.getAdapter().getItemCount() == 4
                && stops.findViewHolderForAdapterPosition(2) != null);
        drag(stops, 2, 0); // the first drop-off before its pickup: refused, the list stays
        // Row 0 is still the first order's pickup, whose sort key is its id followed by _start.
        assertEquals(id + "_start", ((OrderSortAdapter) stops.getAdapter()).getItem(0).getOrder_sort());
        drag(stops, 1, 0); // the second passenger is picked up first
        // Going back with an unsaved order asks whether to save, and this dialog's right button
        // saves.
        sort.onBackPressed();
        dialogView(R.id.tv_dialog_double_right).performClick(); // save the new order
        until("the stops saved", sort::isFinishing);
        // The sort screen was started for a result, which Robolectric does not deliver on its own.
        // The result intent is therefore handed to the trip screen so it can react as after a real
        // return.
        shadowOf(trip).receiveResult(shadowOf(trip).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                shadowOf(sort).getResultIntent());

        until("the trip follows the new order", () -> {
            // getCurrentOrder picks the order the driver deals with next, and after the re-sort
            // that must be the second order.
            Order current = OrderUtils.getCurrentOrder(trip.viewModel.orderListData.getValue());
            return current != null && second.equals(current.getOrder_id());
        });
        // This slide acts on the second order: it goes to status 1 while the first order stays at
        // 0.
        slide(trip.findViewById(R.id.left_slide));
        until("on the way to the second passenger", () -> other.actionStatus == 1);
        assertEquals(0, order.actionStatus);

        // The next slide waits until the screen, not just the server, shows the current order at
        // status 1.
        until("the screen on the way", () -> {
            Order current = OrderUtils.getCurrentOrder(trip.viewModel.orderListData.getValue());
            return current != null && current.getOrder_action_status() == 1;
        });
        // From here on the server asks this driver's trip for a face check.
        server.requireTripFaceCheck(PHONE);
        // Camera and storage permissions are granted so that the face check does not stop at a
        // system prompt.
        shadowOf(MyApplication.mIns).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        slide(trip.findViewById(R.id.left_slide));
        dialogView(R.id.tv_dialog_right_btn).performClick(); // away from the pickup
        // Each round clicks the confirm text on any showing dialog, then checks whether the latest
        // toast is the face-auth failure text.
        until("the face check asked for and failed", () -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) { // the permission notes: the driver agrees
                if (d.isShowing()) Screen.click(d.getWindow().getDecorView(), "确定");
            }
            return trip.getString(R.string.string_face_auth_fail).equals(ShadowToast.getTextOfLatestToast());
        });
        // The failed face check leaves the second order where it was, at status 1.
        assertEquals(1, other.actionStatus);
        assertTrue(server.unknownPaths().isEmpty());
    }

    /** Drags the row at from onto the row at to and lets go, as the item touch helper reports it. */
    private static void drag(RecyclerView list, int from, int to) {
        // Calls the adapter's drag callbacks directly, in start, move, end order. A position with
        // no laid-out row gives a null view holder, so both rows must be on screen.
        OrderSortAdapter adapter = (OrderSortAdapter) list.getAdapter();
        RecyclerView.ViewHolder source = list.findViewHolderForAdapterPosition(from);
        adapter.onItemDragStart(source);
        adapter.onItemDragMoving(source, list.findViewHolderForAdapterPosition(to));
        adapter.onItemDragEnd(source);
        idle();
    }

    /**
     * Gives the action status of the first order in the screen's list, or -1 before any list has
     * loaded; the slide loop compares it with each step's start.
     */
    private static int shown(OrderTripActivity trip) {
        java.util.List<Order> list = trip.viewModel.orderListData.getValue();
        return list == null || list.isEmpty() ? -1 : list.get(0).getOrder_action_status();
    }
}
