/*
 * Orders the driver's order list for display and replaces the stored list with the result.
 * sortOrders first sets the shared dispatchId, which is empty unless DriverInfoUtil.isReport
 * accepts the cached driver detail, and then sorts with orderComparator. sortAndStore then splits
 * the orders into four public static lists by status and by whether a positive seq is set. It
 * re-sorts the sequenced groups by seq, numbers them for display, joins the four groups and
 * rewrites the database. All state is static, so each call clears and refills the same lists, and
 * the returned list is the shared sortedOrders, which the next call empties.
 */
package com.dranevo.taxi.util;

import android.content.Context;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class OrderSortUtils {

    /**
     * When this is empty, orderComparator skips the dispatch rule; sortOrders sets it before each
     * sort.
     */
    private static String dispatchId = "";

    /**
     * sortAndStore fills these lists. Orders below Order.STATUS_ONCAR go to the OnCar lists and
     * the rest to the OffCar lists; Orderly lists hold orders with a positive seq, Disorder lists
     * those with seq 0 or less.
     */
    public static List<Order> OrderlyOnCarOrders = new ArrayList<Order>();
    public static List<Order> OrderlyOffCarOrders = new ArrayList<Order>();

    public static List<Order> DisorderOnCarOrders = new ArrayList<Order>();
    public static List<Order> DisorderOffCarOrders = new ArrayList<Order>();

    /**
     * sortAndStore does not clear this map, so entries from earlier calls stay. A repeated
     * order_id replaces the value but keeps its first insertion position.
     */
    public static HashMap<String, Order> hashOrders = new LinkedHashMap<String, Order>();

    private static List<Order> sortedOrders = new ArrayList<Order>();

    /**
     * Keys are compared in turn: flights_no first, then dispatch ownership when dispatched_ids
     * differ and dispatchId is set, then order_status ascending and appoint_time. Example: with
     * equal flights_no and dispatchId "7", an order with dispatched_id "7" and status 5 sorts
     * before one with dispatched_id "9" and status 2.
     */
    private static Comparator orderComparator = new Comparator() {

        @Override
        public int compare(Object o1, Object o2) {
            Order order1 = (Order) o1;
            Order order2 = (Order) o2;

            if (!order1.getFlights_no().equals(order2.getFlights_no())) {
                // When flights_no differs, an order with "prestandbycitys" goes after the other
                // one; otherwise flights_no decides.
                if ("prestandbycitys".equals(order1.getFlights_no())) {
                    return 1;
                } else if ("prestandbycitys".equals(order2.getFlights_no())) {
                    return -1;
                } else {
                    return order1.getFlights_no().compareTo(order2.getFlights_no());
                }
            }

            //走调度派件规则
            if (!order1.dispatched_id.equals(order2.dispatched_id) && !StringUtils.isEmpty(dispatchId)) {
                // An order whose dispatched_id equals dispatchId goes first. If neither matches,
                // the comparison falls through to status and then time.
                if (!dispatchId.equals(order1.dispatched_id)
                        && dispatchId.equals(order2.dispatched_id)) {
                    return 1;
                }

                if (!dispatchId.equals(order2.dispatched_id)
                        && dispatchId.equals(order1.dispatched_id)) {
                    return -1;
                }

                if (order1.getOrder_status() < order2.getOrder_status()) {
                    return -1;
                } else if (order1.getOrder_status() > order2.getOrder_status()) {
                    return 1;
                }

                // parserTime's result 2 is mapped to equal and 1 or -1 are passed through; any
                // other value is returned unchanged.
                int compare = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", order1.appoint_time, order2.appoint_time);
                if (compare == 2) {
                    return 0;
                } else if (compare == 1) {
                    return 1;
                } else if (compare == -1) {
                    return -1;
                }
                return compare;
            }

            // This applies the same status-then-time order when dispatched_ids match or dispatchId
            // is empty.
            if (order1.getOrder_status() < order2.getOrder_status()) {
                return -1;
            } else if (order1.getOrder_status() > order2.getOrder_status()) {
                return 1;
            }

            int compare = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", order1.appoint_time, order2.appoint_time);
            if (compare == 2) {
                return 0;
            } else if (compare == 1) {
                return 1;
            } else if (compare == -1) {
                return -1;
            }
            return compare;
        }
    };

    /**
     * Uses on_seq when the first order's status is below 4 and off_seq otherwise. It returns -1, 0
     * or 1.
     */
    private static Comparator seqComparator = new Comparator() {

        @Override
        public int compare(Object o1, Object o2) {
            Order order1 = (Order) o1;
            Order order2 = (Order) o2;

            // Only order1's status picks the key. sortAndStore applies this comparator to lists
            // already split by that status, so both orders fall on the same side.
            if (order1.order_status < Order.STATUS_ONCAR) {
                if (order1.on_seq < order2.on_seq) {
                    return -1;
                } else if (order1.on_seq > order2.on_seq) {
                    return 1;
                }
            } else {
                if (order1.off_seq < order2.off_seq) {
                    return -1;
                } else if (order1.off_seq > order2.off_seq) {
                    return 1;
                }
            }

            return 0;
        }
    };

    /**
     * 按列表中的位置给订单设置显示用的上车或下车序号（从1开始）
     */
    private static void assignShowSeqs(List<Order> orderList, boolean onCar) {
        for (int i = 0; i < orderList.size(); i++) {
            // 上车
            if (onCar) {
                orderList.get(i).show_on_seq = i + 1;
            } else {
                orderList.get(i).show_off_seq = i + 1;
            }
        }
    }

    /**
     * The input is expected to be sorted by orderComparator already. Disorder lists keep that
     * order, while Orderly lists are re-sorted by seq. Example: on-car orders with on_seq 2, 0 and
     * 1 give the sequenced pair with show_on_seq 1 and 2, and the seq-0 order is placed after all
     * sequenced off-car orders.
     */
    private static List<Order> sortAndStore(Context context, List<Order> orders) {

        // Clearing happens first because the lists are static; a list returned by an earlier call
        // is emptied here too.
        sortedOrders.clear();
        OrderlyOnCarOrders.clear();
        OrderlyOffCarOrders.clear();
        DisorderOnCarOrders.clear();
        DisorderOffCarOrders.clear();

        for (int i = 0; i < orders.size(); i++) {
            hashOrders.put(orders.get(i).order_id, orders.get(i));
            // on
            if (orders.get(i).order_status < Order.STATUS_ONCAR) {
                if (orders.get(i).on_seq > 0) {
                    OrderlyOnCarOrders.add(orders.get(i));
                } else {
                    DisorderOnCarOrders.add(orders.get(i));
                }
                // off
            } else {
                if (orders.get(i).off_seq > 0) {
                    OrderlyOffCarOrders.add(orders.get(i));
                } else {
                    DisorderOffCarOrders.add(orders.get(i));
                }
            }
        }

        // Collections.sort is stable, so orders with equal seq keep their orderComparator order.
        Collections.sort(OrderlyOnCarOrders, seqComparator);
        Collections.sort(OrderlyOffCarOrders, seqComparator);

        // The final order is sequenced on-car, sequenced off-car, unsequenced on-car, then
        // unsequenced off-car. Only the sequenced groups get show seqs.
        sortedOrders.addAll(OrderlyOnCarOrders);
        assignShowSeqs(OrderlyOnCarOrders, true);
        sortedOrders.addAll(OrderlyOffCarOrders);
        assignShowSeqs(OrderlyOffCarOrders, false);
        sortedOrders.addAll(DisorderOnCarOrders);
        sortedOrders.addAll(DisorderOffCarOrders);

        // The stored list is replaced as a whole, so with no orders the table is left empty.
        OrderListManager.getInstance(context).deletedAll();
        if (null != sortedOrders && sortedOrders.size() > 0) {
            OrderListManager.getInstance(context).insert1(sortedOrders);
        }

        return sortedOrders;
    }

    /**
     * Returns null for null input. Otherwise the caller's list is sorted in place before grouping.
     */
    public static List<Order> sortOrders(Context context, List<Order> orders) {
        if (null != orders) {
            DriverDetail detail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
            // dispatchId is reset on every call, so a value left over from an earlier driver state
            // is not reused.
            if (!DriverInfoUtil.isReport(detail)) {
                dispatchId = "";
            } else {
                dispatchId = SharedPreUtil.getStringValue(context, "dispatch_id_bbx", "");
            }

            Collections.sort(orders, orderComparator);
            return sortAndStore(context, orders);
        }
        return null;
    }

}
