package com.pelrovik.standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.pelrovik.standin.server.Model.J;
import static com.pelrovik.standin.server.StandInServer.Fail;
import static com.pelrovik.standin.server.StandInServer.Kind.FLAT;

/**
 * Stand-in backend routes of J25 (a BBX driver grabs a pushed new order, or adds waiting orders
 * to its current trip). Grabbing or adding takes a waiting order into the driver's open dispatch
 * (the current trip), as the operator's dispatch does; an order no longer waiting is refused.
 * The add-order list offers the waiting cross-city orders (order_type 0) within round x 20 km of
 * the driver's position, nearest first, leaving out those the app already shows.
 */
final class RoutesBbxOrders {
    /** Code of a grab refused because the order has gone (taken by another driver or cancelled). */
    static final int CODE_GONE = -2, CODE_ADD_GONE = -10166;
    static final double ROUND_KM = 20;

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
        s.on(FLAT, "api/auto_orders/find_near_active_order_all", c -> {
            Model.Driver d = c.driver();
            List<String> shown = new ArrayList<>();
            if (c.body.has("except_orders") && c.body.get("except_orders").isJsonArray()) {
                for (JsonElement id : c.body.getAsJsonArray("except_orders")) shown.add(id.getAsString());
            }
            double km = c.integer("round", 1) * ROUND_KM;
            List<JsonObject> out = new ArrayList<>();
            for (Model.Order o : m.orders.values()) {
                if (o.status != Model.ORDER_WAITING || o.area() == 1 || shown.contains(o.orderId)) continue;
                double dis = d.position == null ? 0 : Model.distanceKm(J.dbl(d.position, "lat"), J.dbl(d.position, "lng"), o.start.lat, o.start.lng);
                if (dis > km) continue;
                JsonObject bbx = RoutesBbx.bbxOrder(o, "", c.str("line_id"));
                JsonObject locations = bbx.getAsJsonObject("locations");
                out.add(J.o("order_info", J.o("order_id", o.orderId, "uid", "U" + o.orderId, "appoint_time", o.appointTime, "appoint_type", 1,
                                "order_type", 0, "dis", dis, "line_id", c.str("line_id"), "price", bbx.get("price"), "status", o.status,
                                "price_detail", bbx.get("price_detail"), "pay_status", "0", "order_message", ""),
                        "detail", J.o("count", o.passengers, "start", locations.get("start"), "end", locations.get("end"))));
            }
            out.sort(Comparator.comparingDouble(x -> J.dbl(x.getAsJsonObject("order_info"), "dis")));
            return J.o("list", J.a(out));
        });
        s.on(FLAT, "api/auto_orders/add_orders", c -> {
            Model.Driver d = c.driver();
            if (!c.body.has("orders") || !c.body.get("orders").isJsonArray()) throw new Fail(CODE_ADD_GONE, "请选择订单");
            for (JsonElement e : c.body.getAsJsonArray("orders")) {
                Model.Order o = m.orders.get(J.str(e.getAsJsonObject(), "order_id"));
                if (o == null || o.status != Model.ORDER_WAITING) throw new Fail(CODE_ADD_GONE, "订单已被抢");
            }
            for (JsonElement e : c.body.getAsJsonArray("orders")) RoutesBbx.instance.dispatch(m, d, J.str(e.getAsJsonObject(), "order_id"));
            return new JsonObject();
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
