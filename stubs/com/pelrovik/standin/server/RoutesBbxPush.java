package com.pelrovik.standin.server;

import com.google.gson.JsonObject;

import static com.pelrovik.standin.server.Model.J;
import static com.pelrovik.standin.server.StandInServer.Kind.FLAT;

/**
 * Stand-in backend routes of the push handling for BBX drivers: what the app asks at each socket login (the line
 * the driver stands by on, and its open dispatch), and the customer service's changes to an order
 * that reach the driver as pushes (83 order changed, 20 order cancelled).
 */
final class RoutesBbxPush {
    /** The app's push types: an order customer service changed, one it cancelled. */
    static final int PUSH_ORDER_CHANGED = 83, PUSH_ORDER_CANCELLED = 20;

    private RoutesBbxPush() {
    }

    static void register(StandInServer s) {
        Model m = s.model;
        s.on(FLAT, "api/driver/cur_line_info", c -> J.o("line_id", RoutesBbx.instance.bbx(c.driver()).lineId));
        // The open dispatch: the one whose orders are taken and not yet finished ("" when none).
        s.on(FLAT, "api/driver/cur_dispatched_id", c -> {
            RoutesBbx.Bbx b = RoutesBbx.instance.bbx(c.driver());
            boolean open = false;
            for (String id : b.dispatched) {
                Model.Order o = m.orders.get(id);
                open |= o != null && o.status >= Model.ORDER_TAKEN && o.status < Model.ORDER_FINISHED;
            }
            return J.o("infos", J.o("dispatched_id", open ? b.dispatchedId : ""), "cur_pre_dispatched_id", "");
        });
    }

    /** Customer service cancels a driver's order: it leaves the dispatch; the push tells why. */
    static String cancel(Model m, String orderId, String reason) {
        Model.Order o = m.orders.get(orderId);
        if (o == null || o.driverUid == null || o.status >= Model.ORDER_FINISHED) throw new IllegalArgumentException("no open order " + orderId);
        RoutesBbx.instance.bbx(m.drivers.get(o.driverUid)).dispatched.remove(orderId);
        o.status = Model.ORDER_CANCELLED;
        o.cancelReason = reason;
        return J.o("order_id", orderId, "reason", reason, "order_status", String.valueOf(o.status)).toString();
    }

    /** Customer service changes the passenger count of a driver's order; the push names the order. */
    static String changePassengers(Model m, String orderId, int passengers) {
        Model.Order o = m.orders.get(orderId);
        if (o == null || o.driverUid == null || o.status >= Model.ORDER_FINISHED) throw new IllegalArgumentException("no open order " + orderId);
        Model.Order changed = new Model.Order(o.orderId, o.businessType, o.start, o.end, o.appointTime, o.price, passengers,
                o.vehicleCallKey, o.contactName, o.contactPhone);
        changed.status = o.status;
        changed.driverUid = o.driverUid;
        changed.driverOid = o.driverOid;
        changed.boardedAt = o.boardedAt;
        m.orders.put(orderId, changed);
        RoutesBbxHome.countChanged(changed);
        JsonObject push = J.o("order_id", orderId, "count", passengers, "order_type", o.area() == 1 ? 1 : 0);
        return push.toString();
    }
}
