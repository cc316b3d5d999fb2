package com.pelrovik.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.pelrovik.standin.server.Model.J;
import static com.pelrovik.standin.server.StandInServer.Fail;
import static com.pelrovik.standin.server.StandInServer.Kind.FLAT;
import static com.pelrovik.standin.server.StandInServer.Kind.STATUS;
import static com.pelrovik.standin.server.RoutesBbx.CODE_REFUSED;

/**
 * Stand-in backend routes around the BBX workbench.
 * The home activity banner the operator published, shown while its window is open.
 * The passengers of each BBX order (at first its contact and, for further seats, escorts
 * of user_type "2"); the driver registers a passenger after a real-name match (the 18-digit ID
 * number's check digit must hold) and sets an order's passengers; hitch orders waiting near the
 * driver's trip are recommended, and a taken one joins the trip (carried as its free_order).
 * The pick window of the open trip ends at its earliest appointment; orders can be added
 * while seats are left; the UADD list (driver_type 100) offers waiting orders within round x 20 km.
 */
final class RoutesBbxHome {
    /** Codes the app knows: -10150 add refused, -10113 no pick window (the list opens without a time limit). */
    static final int CODE_ADD_REFUSED = -10150, CODE_NO_WINDOW = -10113, CODE_TAKE_GONE = -10166;
    static final double RECOMMEND_KM = 30;

    static RoutesBbxHome instance;
    private Model model;
    /** The published home activity: url, image urls, start_time and end_time; null while none. */
    JsonObject homeAct;
    /** Drivers (uid) to whom recommended hitch orders are shown. */
    final Set<String> recommendHitch = new HashSet<>();
    /** The passengers of each order, by order id, as PassengersBean carries them. */
    private final Map<String, List<JsonObject>> passengers = new HashMap<>();
    /** Passengers drivers registered, by passenger id. */
    private final Map<String, JsonObject> registered = new HashMap<>();

    private RoutesBbxHome() {
    }

    static void register(StandInServer s) {
        RoutesBbxHome r = new RoutesBbxHome();
        instance = r;
        Model m = r.model = s.model;
        s.onReset(() -> {
            r.homeAct = null;
            r.recommendHitch.clear();
            r.passengers.clear();
            r.registered.clear();
        });
        s.on(STATUS, "api/act/get_driver_home_act", c -> r.homeAct);
        passengerRoutes(s, r, m);
        addOrderRoutes(s, m);
        s.on(STATUS, "e/p10/bbxOrder/listRecommendHitchOrder", c -> {
            Model.Driver d = c.driver();
            List<Model.Order> trip = tripOrders(m, d);
            List<JsonObject> out = new ArrayList<>();
            if (!r.recommendHitch.contains(d.uid) || trip.isEmpty()) return J.a(out);
            Model.Place near = trip.get(0).start;
            int packaged = c.integer("packaged_type", 0);
            List<Model.Order> found = new ArrayList<>();
            for (Model.Order o : m.orders.values()) {
                if (o.status != Model.ORDER_WAITING || o.businessType != Model.BUSINESS_HITCH) continue;
                if (packaged == 1 && o.passengers > 1) continue;
                if (Model.distanceKm(near.lat, near.lng, o.start.lat, o.start.lng) <= RECOMMEND_KM) found.add(o);
            }
            found.sort(Comparator.comparingDouble(o -> Model.distanceKm(near.lat, near.lng, o.start.lat, o.start.lng)));
            for (Model.Order o : found) out.add(freeOrder(o, near));
            return J.a(out);
        });
        s.on(STATUS, "e/p10/bbxOrder/takeHitchOrder", c -> {
            Model.Driver d = c.driver();
            Model.Order o = m.orders.get(c.str("order_id"));
            if (o == null || o.businessType != Model.BUSINESS_HITCH || o.status != Model.ORDER_WAITING) throw new Fail(CODE_TAKE_GONE, "订单已被抢");
            String trip = c.str("bbx_dispatched_id");
            if (tripOrders(m, d).isEmpty() || (!trip.isEmpty() && !RoutesBbx.instance.bbx(d).dispatchedId.equals(trip)))
                throw new Fail(CODE_REFUSED, "行程已变更，请刷新");
            if (seatsLeft(m, d) < o.passengers) throw new Fail(CODE_ADD_REFUSED, "座位不足，不能加入该订单");
            RoutesBbx.instance.dispatch(m, d, o.orderId);
            return J.o("order_id", o.orderId);
        });
    }

    /** A hitch order as the recommended list and a BBX order's free_order carry it. */
    static JsonObject freeOrder(Model.Order o, Model.Place near) {
        JsonObject j = o.toJson(near == null ? -1 : Model.distanceKm(near.lat, near.lng, o.start.lat, o.start.lng));
        // How well it fits the trip, in percent: 3 points off for each km between the pick-ups.
        j.addProperty("similarity", near == null ? "" : String.valueOf(Math.max(0, 100 - Math.round(Model.distanceKm(near.lat, near.lng, o.start.lat, o.start.lng) * 3))));
        j.addProperty("contact_name", o.contactName);
        return j;
    }

    /** What a BBX order (RoutesBbx.bbxOrder) carries beside its own fields: passengers and, for a hitch order, free_order. */
    static void addTo(JsonObject bbxOrder, Model.Order o) {
        bbxOrder.addProperty("passenger_id", "U" + o.orderId);
        bbxOrder.getAsJsonObject("locations").add("passenger", J.a(instance.passengersOf(o)));
        if (o.businessType == Model.BUSINESS_HITCH) bbxOrder.add("free_order", freeOrder(o, null));
    }

    /** What getinfo carries for a driver beside RoutesBbx's fields. */
    static void addTo(JsonObject info, Model.Driver d, RoutesBbx.Bbx b) {
        boolean trip = b.status == 1 && !tripOrders(instance.model, d).isEmpty();
        info.addProperty("need_auto_orders", trip ? 1 : 0);
        info.addProperty("recommend_driver_order", instance.recommendHitch.contains(d.uid) ? 1 : 0);
    }

    private List<JsonObject> passengersOf(Model.Order o) {
        return passengers.computeIfAbsent(o.orderId, k -> fit(o, new ArrayList<>(Collections.singletonList(
                passenger("P" + o.orderId, "U" + o.orderId, o.contactName, "", o.contactPhone, "1")))));
    }

    /** Customer service changed the order's passenger count: its passengers follow it. */
    static void countChanged(Model.Order o) {
        fit(o, instance.passengersOf(o));
    }

    /** The list fitted to the order's count: its passengers up to the count, then escorts for further seats. */
    private static List<JsonObject> fit(Model.Order o, List<JsonObject> list) {
        while (list.size() > o.passengers) list.remove(list.size() - 1);
        for (int i = list.size(); i < o.passengers; i++) list.add(passenger("P" + o.orderId + "-" + i, "U" + o.orderId, "随行", "", "", "2"));
        return list;
    }

    private static JsonObject passenger(String id, String uid, String name, String idCard, String phone, String type) {
        return J.o("id", id, "uid", uid, "user_name", name, "id_card", idCard, "id_type", "0", "contact_phone", phone, "user_type", type);
    }

    /** An 18-digit resident ID number whose check digit holds (GB 11643). */
    static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static void passengerRoutes(StandInServer s, RoutesBbxHome r, Model m) {
        s.on(STATUS, "pub/BaiduFace/personIdMatch", c -> {
            boolean match = !c.str("user_name").trim().isEmpty() && validIdCard(c.str("id_card"));
            return J.o("matched", match ? "1" : "0");
        });
        s.on(STATUS, "api/driver/getPassengerDetailList", c -> {
            Model.Order o = own(m, c);
            return J.a(r.passengersOf(o));
        });
        s.on(STATUS, "api/driver/addPsgByDriver", c -> {
            c.driver();
            if (c.str("user_name").trim().isEmpty()) throw new Fail(CODE_REFUSED, "请输入乘车人姓名");
            if (!validIdCard(c.str("id_card"))) throw new Fail(CODE_REFUSED, "身份证号码有误");
            String id = "P" + m.nextId();
            r.registered.put(id, passenger(id, c.str("user_id"), c.str("user_name").trim(), c.str("id_card").toUpperCase(),
                    c.str("contact_phone"), c.str("user_type").isEmpty() ? "1" : c.str("user_type")));
            return J.o("id", id);
        });
        s.on(STATUS, "api/driver/updatePassengerDetail", c -> {
            Model.Order o = own(m, c);
            JsonArray sent = c.body.has("passenger_info") && c.body.get("passenger_info").isJsonArray() ? c.body.getAsJsonArray("passenger_info") : new JsonArray();
            if (sent.size() == 0) throw new Fail(CODE_REFUSED, "请添加乘车人");
            Map<String, JsonObject> known = new HashMap<>();
            for (JsonObject p : r.passengersOf(o)) known.put(J.str(p, "id"), p);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : sent) {
                JsonObject p = e.getAsJsonObject();
                JsonObject was = r.registered.containsKey(J.str(p, "id")) ? r.registered.get(J.str(p, "id")) : known.get(J.str(p, "id"));
                if (was == null) throw new Fail(CODE_REFUSED, "乘车人不存在");
                JsonObject now = was.deepCopy();
                now.addProperty("user_type", J.str(p, "user_type"));
                list.add(now);
            }
            r.passengers.put(o.orderId, list);
            return "ok";
        });
    }

    /** The driver's order named by order_id. */
    private static Model.Order own(Model m, StandInServer.Call c) throws Fail {
        Model.Driver d = c.driver();
        Model.Order o = m.orders.get(c.str("order_id"));
        if (o == null || !d.uid.equals(o.driverUid)) throw new Fail(CODE_REFUSED, "订单不存在");
        return o;
    }

    /** The open orders of the driver's current trip (open dispatch), earliest appointment first. */
    static List<Model.Order> tripOrders(Model m, Model.Driver d) {
        RoutesBbx.Bbx b = RoutesBbx.instance.bbx(d);
        List<Model.Order> out = new ArrayList<>();
        for (String id : b.dispatched) {
            Model.Order o = m.orders.get(id);
            if (o != null && o.status >= Model.ORDER_TAKEN && o.status < Model.ORDER_FINISHED) out.add(o);
        }
        out.sort(Comparator.comparingLong(o -> Model.parseTime(o.appointTime)));
        return out;
    }

    private static int seatsLeft(Model m, Model.Driver d) {
        int used = 0;
        for (Model.Order o : tripOrders(m, d)) used += o.passengers;
        return (d.vehicle == null ? 4 : d.vehicle.seats) - used;
    }

    private static void addOrderRoutes(StandInServer s, Model m) {
        // An intercity driver stands by on its line (the line-choice dialog), as active_car does in-city.
        s.on(FLAT, "api/driver/standby", c -> {
            Model.Driver d = c.driver();
            RoutesBbx.Bbx b = RoutesBbx.instance.bbx(d);
            JsonObject at = c.obj("cur_location");
            if (at == null || (J.dbl(at, "lat") == 0 && J.dbl(at, "lng") == 0)) throw new Fail(CODE_REFUSED, "定位失败，请稍后再试");
            if (b.faceRequired && !b.faceMatched) throw new Fail(CODE_REFUSED, "请先完成人脸识别");
            if ("2".equals(b.authority) || !c.str("line_id").equals("L" + d.uid)) throw new Fail(CODE_REFUSED, "您不能服务该线路");
            if (b.status == -1 && b.cityStatus == -1) b.standbySince = System.currentTimeMillis();
            b.lineId = c.str("line_id");
            b.status = 1;
            d.position = J.o("lat", J.dbl(at, "lat"), "lng", J.dbl(at, "lng"));
            return J.o("line_id", b.lineId);
        });
        s.on(STATUS, "api/line_extend/check_driver_pick_expire", c -> {
            Model.Driver d = c.driver();
            List<Model.Order> trip = tripOrders(m, d);
            if (trip.isEmpty()) throw new Fail(CODE_NO_WINDOW, "当前没有行程");
            String end = trip.get(0).appointTime;
            long left = (Model.parseTime(end) - System.currentTimeMillis()) / 1000;
            int carpool = 0, chartered = 0, count = 0;
            for (Model.Order o : trip) {
                count += o.passengers;
                if (o.passengers >= (d.vehicle == null ? 4 : d.vehicle.seats)) chartered++;
                else carpool++;
            }
            // Once the window is over, left_time is negative: the app then hides the add-order entry.
            return J.o("pick_end_datetime", end, "left_time", left, "order_count", trip.size(), "carpool_count", carpool,
                    "chartered_count", chartered, "package_count", 0, "amount_count", count);
        });
        s.on(STATUS, "api/line_extend/check_driver_order", c -> {
            Model.Driver d = c.driver();
            List<Model.Order> trip = tripOrders(m, d);
            if (!trip.isEmpty() && seatsLeft(m, d) <= 0) throw new Fail(CODE_ADD_REFUSED, "车辆已满座，不能再加单");
            if (trip.isEmpty() || Model.parseTime(trip.get(0).appointTime) <= System.currentTimeMillis()) throw new Fail(CODE_NO_WINDOW, "接客时间已过");
            return J.o("seats_left", seatsLeft(m, d));
        });
        s.on(STATUS, "api/driver_share/is_exceed", c -> {
            Model.Driver d = c.driver();
            if (seatsLeft(m, d) <= 0) throw new Fail(CODE_ADD_REFUSED, "车辆已满座，不能再接单");
            return null;
        });
        s.on(FLAT, "api/auto_orders/find_orders", c -> {
            Model.Driver d = c.driver();
            Set<Integer> types = new HashSet<>();
            if (c.body.has("order_type") && c.body.get("order_type").isJsonArray()) {
                for (JsonElement t : c.body.getAsJsonArray("order_type")) types.add(t.getAsInt());
            }
            JsonObject at = c.obj("location");
            double lat = at == null ? 0 : J.dbl(at, "lat"), lng = at == null ? 0 : J.dbl(at, "lng");
            if (lat == 0 && lng == 0 && d.position != null) {
                lat = J.dbl(d.position, "lat");
                lng = J.dbl(d.position, "lng");
            }
            // Round n answers its own ring, (n-1) to n times ROUND_KM out, as the app adds each round's page to the list.
            double km = Math.max(c.integer("round", 1), 1) * RoutesBbxOrders.ROUND_KM;
            List<JsonObject> out = new ArrayList<>();
            for (Model.Order o : m.orders.values()) {
                int type = o.area() == 1 ? 1 : 0;
                if (o.status != Model.ORDER_WAITING || o.businessType == Model.BUSINESS_HITCH || (!types.isEmpty() && !types.contains(type))) continue;
                double dis = Model.distanceKm(lat, lng, o.start.lat, o.start.lng);
                if (dis > km || km > RoutesBbxOrders.ROUND_KM && dis <= km - RoutesBbxOrders.ROUND_KM) continue;
                JsonObject bbx = RoutesBbx.bbxOrder(o, "", c.str("line_id"));
                JsonObject locations = bbx.getAsJsonObject("locations");
                out.add(J.o("order_info", J.o("order_id", o.orderId, "uid", "U" + o.orderId, "appoint_time", o.appointTime, "appoint_type", 1,
                                "order_type", type, "dis", dis, "line_id", c.str("line_id"), "price", bbx.get("price"), "status", o.status,
                                "price_detail", bbx.get("price_detail"), "pay_status", "0", "order_message", ""),
                        "detail", J.o("count", o.passengers, "start", locations.get("start"), "end", locations.get("end"))));
            }
            out.sort(Comparator.comparingDouble(x -> J.dbl(x.getAsJsonObject("order_info"), "dis")));
            return J.o("list", J.a(out));
        });
        s.on(FLAT, "api/driver_share/take_order", c -> {
            Model.Driver d = c.driver();
            Model.Order o = m.orders.get(c.str("order_id"));
            if (o == null || o.status != Model.ORDER_WAITING) throw new Fail(CODE_TAKE_GONE, "订单已被抢");
            if (seatsLeft(m, d) < o.passengers) throw new Fail(-2, "已超过接单上限");
            return J.o("dispatched_id", RoutesBbx.instance.dispatch(m, d, o.orderId));
        });
    }
}
