package com.pelrovik.standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.pelrovik.standin.server.Model.J;
import static com.pelrovik.standin.server.StandInServer.Fail;
import static com.pelrovik.standin.server.StandInServer.Kind.FLAT;
import static com.pelrovik.standin.server.StandInServer.Kind.STATUS;
import static com.pelrovik.standin.server.RoutesBbx.CODE_REFUSED;

/**
 * Stand-in backend routes of taking orders (a BBX driver grabs a pushed new order, or adds waiting orders
 * to its current trip). Grabbing or adding takes a waiting order into the driver's open dispatch
 * (the current trip), as the operator's dispatch does; an order no longer waiting is refused.
 * The add-order list offers the waiting cross-city orders (order_type 0) within round x 20 km of
 * the driver's position, nearest first, leaving out those the app already shows.
 * Take-order settings: each driver's options (multi-car assignment, first-trip line and
 * departure place) are kept here; a first-trip line needs a departure place.
 * Substitute driving: the driver creates an order for a passenger (from where the driver is
 * to the chosen place); it becomes a designated-driving order (order_type 8) in the driver's trip.
 */
final class RoutesBbxOrders {
    /** Code of a grab refused because the order has gone (taken by another driver or cancelled). */
    static final int CODE_GONE = -2, CODE_ADD_GONE = -10166;
    static final double ROUND_KM = 20;

    /** The take-order options of each driver uid, as the app's OptionsSettingBean carries them. */
    private static final Map<String, JsonObject> options = new HashMap<>();

    private RoutesBbxOrders() {
    }

    static void register(StandInServer s) {
        Model m = s.model;
        s.onReset(options::clear);
        s.on(STATUS, "e/p8/driverOption/getOptions", c -> options.computeIfAbsent(c.driver().uid, k -> J.o("is_multiple_car_assign", 0,
                "schedule_line_id", "", "schedule_line_name", "", "schedule_address", "", "schedule_line_start_city_cn", "")));
        s.on(STATUS, "e/p8/driverOption/setOptions", c -> {
            Model.Driver d = c.driver();
            if (!c.str("schedule_line_id").isEmpty() && c.str("schedule_address").isEmpty()) throw new Fail(CODE_REFUSED, "请选择首班出发位置");
            JsonObject o = J.o("is_multiple_car_assign", c.integer("is_multiple_car_assign", 0), "schedule_line_id", c.str("schedule_line_id"),
                    "schedule_line_name", c.str("schedule_line_name"), "schedule_address", c.str("schedule_address"),
                    "schedule_line_start_city_cn", c.str("schedule_line_start_city_cn"));
            if (c.obj("schedule_location") != null) o.add("schedule_location", c.obj("schedule_location"));
            options.put(d.uid, o);
            return J.o("driver_id", d.uid);
        });
        s.on(STATUS, "api/driver/driving_submit", c -> {
            Model.Driver d = c.driver();
            if (!c.body.has("elements") || !c.body.get("elements").isJsonArray() || c.body.getAsJsonArray("elements").size() == 0)
                throw new Fail(CODE_REFUSED, "请选择目的地");
            JsonObject element = c.body.getAsJsonArray("elements").get(0).getAsJsonObject();
            JsonObject from = element.getAsJsonObject("start"), to = element.getAsJsonObject("end");
            if (to == null || !to.has("location")) throw new Fail(CODE_REFUSED, "请选择目的地");
            String tel = c.str("tel");
            if (tel.length() != 11) throw new Fail(CODE_REFUSED, "请输入正确的乘客手机号");
            String id = "O" + m.nextId();
            Model.Order o = new Model.Order(id, Model.BUSINESS_TAXI, place(from), place(to), c.str("time"), c.integer("miles", 0) / 1000.0 * RoutesBbxNav.DRIVING_YUAN_PER_KM, 1, 0,
                    from == null ? "" : J.str(from, "name"), tel);
            m.orders.put(id, o);
            String dispatchedId = RoutesBbx.instance.dispatch(m, d, id);
            JsonObject order = RoutesBbx.bbxOrder(o, dispatchedId, c.str("line_id"));
            order.addProperty("order_type", 8);
            List<JsonObject> list = new ArrayList<>();
            list.add(order);
            return J.o("list", J.a(list));
        });
        s.on(STATUS, "api/driver_info/get_multiple_car_list", c -> {
            Model.Vehicle v = c.driver().vehicle;
            List<JsonObject> cars = new ArrayList<>();
            if (v != null) cars.add(J.o("car_class_id", v.ctype, "car_class_name", v.carClassName, "clevel", String.valueOf(v.clevel),
                    "ctype", v.ctype, "seat_num", String.valueOf(v.seats)));
            return J.o("list", J.a(cars));
        });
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

    private static Model.Place place(JsonObject a) {
        JsonObject at = a == null ? null : a.getAsJsonObject("location");
        if (at == null) return new Model.Place(0, 0, "", "", "", "");
        return new Model.Place(J.dbl(at, "lat"), J.dbl(at, "lng"), J.str(a, "address"), J.str(a, "city"), J.str(a, "city"), J.str(a, "district"));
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
