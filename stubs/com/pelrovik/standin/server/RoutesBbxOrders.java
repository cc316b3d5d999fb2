package com.pelrovik.standin.server;

import com.google.gson.JsonObject;

import static com.pelrovik.standin.server.Model.J;
import static com.pelrovik.standin.server.StandInServer.Fail;
import static com.pelrovik.standin.server.StandInServer.Kind.FLAT;

/**
 * Stand-in backend routes of J25 (a BBX driver grabs a pushed new order). Grabbing takes a
 * waiting order into the driver's open dispatch (the current trip), as the operator's dispatch
 * does; an order no longer waiting is refused.
 */
final class RoutesBbxOrders {
    /** Code of a grab refused because the order has gone (taken by another driver or cancelled). */
    static final int CODE_GONE = -2;

    private RoutesBbxOrders() {
    }

    static void register(StandInServer s) {
        Model m = s.model;
        s.on(FLAT, "api/order/take", c -> {
            Model.Driver d = c.driver();
            Model.Order o = m.orders.get(c.str("order_id"));
            if (o == null || o.status != Model.ORDER_WAITING) throw new Fail(CODE_GONE, "订单已被抢");
            String dispatchedId = RoutesBbx.instance.dispatch(m, d, o.orderId);
            return J.o("dispatched_id", dispatchedId, "city_channel_status", 1);
        });
    }

    /** The new-order push (msg type 100) that offers a waiting order to a driver of the line lineId. */
    static JsonObject newOrderPush(Model.Order o, String lineId) {
        JsonObject start = J.o("address", o.start.address, "city", o.start.city, "district", o.start.district,
                "location", J.o("lat", String.valueOf(o.start.lat), "lng", String.valueOf(o.start.lng)));
        JsonObject end = J.o("address", o.end.address, "city", o.end.city, "district", o.end.district,
                "location", J.o("lat", String.valueOf(o.end.lat), "lng", String.valueOf(o.end.lng)));
        return J.o("order_id", o.orderId, "uid", "U" + o.orderId, "name", o.contactName, "phone", o.contactPhone,
                "time", Model.parseTime(o.appointTime) / 1000, "appoint_type", 0, "order_type", o.area() == 1 ? 1 : 0,
                "line_id", lineId, "count", o.passengers, "distance", o.tripKm(), "calc_type", "0", "formula_price", "0",
                "start", start, "end", end);
    }
}
