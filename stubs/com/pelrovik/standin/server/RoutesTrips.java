package com.pelrovik.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.pelrovik.standin.server.Model.J;
import static com.pelrovik.standin.server.Routes.CODE_10003;
import static com.pelrovik.standin.server.Routes.CODE_BAD_REQUEST;
import static com.pelrovik.standin.server.StandInServer.Fail;
import static com.pelrovik.standin.server.StandInServer.Kind.LIST;
import static com.pelrovik.standin.server.StandInServer.Kind.STATUS;

/**
 * Stand-in backend routes of free-ride and net-car trips and the trip history.
 * A taken order moves on with the driver's slides. Net car (business 3): action 0 taken, 10 on the
 * way, 20 at the pickup, 40 passenger on board (code = last 4 digits of the passenger's phone),
 * 50 dropped off with the fare the driver confirmed, 60 paid. Free ride (business 9): 0, 1 on the
 * way, 2 at the pickup, 4 on board, 6 dropped off. The app reads order_status 4 on board,
 * 6 dropped off and unpaid, 100 done (dropped off and paid), 20 cancelled.
 * Fares reach the app in fen (an order's own price is in yuan); the meter charges 1000 for the
 * first 3 km, 200 a km beyond and 50 a minute.
 * Payment never completes by itself: only StandInServer.orderPaid (a test's call) marks it paid.
 * A free-ride schedule carries several orders; its stops (each order's pickup and drop-off) go in
 * the order the driver set, else every pickup before the drop-offs, in the order they were taken.
 * While the operator requires a face check of a driver, the free-ride trip actions answer 20003.
 */
final class RoutesTrips {
    static final int START_FARE = 1000, START_KM = 3, PER_KM = 200, PER_MINUTE = 50;
    static final int CODE_FACE_CHECK = 20003;

    /** Trace points uploaded for each order while the meter runs. */
    private static final Map<String, List<double[]>> traces = new HashMap<>();
    /** The stop order a driver set for a schedule: "<order_id>_start" / "<order_id>_end". */
    private static final Map<String, List<String>> stopOrders = new HashMap<>();
    /** Drivers (uid) the operator asked for a face check before their trips go on. */
    private static final java.util.Set<String> faceChecks = new java.util.HashSet<>();

    private RoutesTrips() {
    }

    static void register(StandInServer s) {
        Model m = s.model;
        s.onReset(() -> {
            traces.clear();
            stopOrders.clear();
            faceChecks.clear();
        });
        // The ratings a driver can give a passenger (e/p5/config/app "evaluation").
        String[] names = {"非常差", "差", "一般", "好", "非常好"};
        JsonArray ratings = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonArray tags = new JsonArray();
            tags.add(i < 2 ? "迟到" : "准时");
            tags.add(i < 2 ? "不文明" : "礼貌");
            ratings.add(J.o("result", i + 1, "name", names[i], "message", tags));
        }
        m.appConfig.add("evaluation", ratings);
        netCar(s, m);
        freeRide(s, m);
        history(s, m);
    }

    // ---- Net-car order ----

    private static void netCar(StandInServer s, Model m) {
        s.on(STATUS, "e/p12/order/getOrderDetail", c -> {
            Model.Order o = m.orders.get(c.str("order_id"));
            if (o == null) throw new Fail(CODE_10003, "订单不存在");
            int key = c.integer("vehicle_call_key", -1);
            if (o.businessType == Model.BUSINESS_TAXI && key > 0 && key != o.vehicleCallKey) {
                throw new Fail(CODE_10003, "订单信息已变更，请刷新");
            }
            if (o.driverUid != null && !o.driverUid.equals(c.driver().uid)) throw new Fail(CODE_10003, "订单已被接走");
            return detail(o);
        });
        s.on(STATUS, "e/p12/taxiorder/getOrderDetail", c -> detail(own(m, c)));
        s.on(STATUS, "e/p12/taxiOrder/startDeparture", c -> step(own(m, c), 0, 10));
        s.on(STATUS, "e/p12/taxiOrder/arriveStartPoint", c -> step(own(m, c), 10, 20));
        s.on(STATUS, "e/p12/taxiOrder/confirmGetOn", c -> {
            Model.Order o = own(m, c);
            String phone = o.contactPhone;
            if (!phone.substring(phone.length() - 4).equals(c.str("number"))) throw new Fail(CODE_10003, "上车验证码错误");
            board(o, 20, 40);
            return new JsonObject();
        });
        s.on(STATUS, "p15/Gaode/uploadTraces", c -> {
            JsonArray points = c.body.has("locations") && c.body.get("locations").isJsonArray()
                    ? c.body.getAsJsonArray("locations") : new JsonArray();
            List<double[]> trace = traces.computeIfAbsent(c.str("order_id"), k -> new ArrayList<>());
            for (JsonElement e : points) {
                if (e.isJsonObject()) trace.add(new double[]{J.dbl(e.getAsJsonObject(), "lat"), J.dbl(e.getAsJsonObject(), "lng")});
            }
            return new JsonObject();
        });
        s.on(STATUS, "p15/price/calc", c -> {
            Model.Order o = m.orders.get(c.str("order_id"));
            if (o == null || !c.driver().uid.equals(o.driverUid)) throw new Fail(CODE_10003, "订单不存在");
            if (o.actionStatus < 40) throw new Fail(CODE_10003, "乘客未上车");
            double km = meteredKm(o);
            int minutes = (int) ((System.currentTimeMillis() - o.boardedAt) / 60000L);
            return J.o("order_id", o.orderId, "mile", round1(km), "time", minutes, "price", price(o, km, minutes));
        });
        s.on(STATUS, "e/p12/taxiOrder/getOrderFinishPrice", c -> {
            Model.Order o = own(m, c);
            return price(o, J.dbl(c.body, "distance"), c.integer("duration", 0));
        });
        s.on(STATUS, "e/p12/taxiOrder/confirmGetOff", c -> {
            Model.Order o = own(m, c);
            if (o.actionStatus != 40) throw new Fail(CODE_10003, "订单状态已变更");
            JsonObject price = c.obj("price_detail");
            double total = price == null ? 0 : J.dbl(price, "total");
            if (total <= 0) throw new Fail(CODE_BAD_REQUEST, "请确认车费");
            o.finalPrice = total / 100;
            o.actionStatus = 50;
            o.status = Model.ORDER_FINISHED;
            return J.o("driver_oid", o.driverOid, "order_id", o.orderId);
        });
        s.on(STATUS, "e/p11/payment/createPayOrder", c -> {
            Model.Order o = m.orders.get(c.str("order_id"));
            if (o == null || !c.driver().uid.equals(o.driverUid)) throw new Fail(CODE_10003, "订单不存在");
            if (o.payStatus == 1) throw new Fail(CODE_10003, "订单已支付");
            if (o.status != Model.ORDER_FINISHED) throw new Fail(CODE_10003, "乘客下车后才能收款");
            return s.baseUrl() + "pay/" + c.str("gateway") + "?order_id=" + o.orderId
                    + "&amount=" + Model.fen(o.finalPrice);
        });
        // The passenger cancels (the driver reports it from the trip's menu) and the driver reassigns.
        s.on(STATUS, "e/p12/taxiOrder/cancelOrder", c -> {
            Model.Order o = m.orders.get(c.str("order_id"));
            if (o == null || !c.driver().uid.equals(o.driverUid)) throw new Fail(CODE_10003, "订单不存在");
            return cancel(o, "乘客取消", c.driver());
        });
        s.on(STATUS, "e/p12/taxiOrder/cancelDriverOrder", c -> cancel(own(m, c), c.str("cancel_reason"), c.driver()));
        StandInServer.Handler phone = c -> {
            Model.Order o = m.orders.get(c.str("order_id"));
            if (o == null || !c.driver().uid.equals(o.driverUid)) throw new Fail(CODE_10003, "订单不存在");
            if (o.status >= Model.ORDER_FINISHED) throw new Fail(CODE_10003, "行程已结束，无法联系乘客");
            return J.o("virtual_phone", "170" + o.contactPhone.substring(3), "phone", "170" + o.contactPhone.substring(3));
        };
        s.on(STATUS, "e/p12/order/getVirtualPhone", phone);
        s.on(STATUS, "e/p10/order/getVirtualPhone", phone);
        s.on(STATUS, "e/p5/map/distance", c -> {
            Model.Place a = Model.Place.from(c.obj("start_location")), b = Model.Place.from(c.obj("end_location"));
            if (a == null || b == null) throw new Fail(CODE_BAD_REQUEST, "缺少起终点");
            // Road distance taken as 1.3 times the straight line, driven at 30 km/h.
            double km = Model.distanceKm(a.lat, a.lng, b.lat, b.lng) * 1.3;
            return J.o("distance", String.valueOf(Math.round(km * 1000)), "duration", (int) Math.round(km / 30 * 3600),
                    "show_distance", String.format(Locale.US, "%.1f", km));
        });
    }

    /** The order of the request's driver_oid (or order_id), taken by this driver. */
    private static Model.Order own(Model m, StandInServer.Call c) throws Fail {
        String oid = c.str("driver_oid"), id = c.str("order_id");
        Model.Driver d = c.driver();
        for (Model.Order o : m.orders.values()) {
            boolean named = !oid.isEmpty() ? oid.equals(o.driverOid) : id.equals(o.orderId);
            if (named) {
                if (!d.uid.equals(o.driverUid)) throw new Fail(CODE_10003, "订单已被改派");
                return o;
            }
        }
        throw new Fail(CODE_10003, "订单不存在");
    }

    private static JsonObject step(Model.Order o, int from, int to) throws Fail {
        if (o.status == Model.ORDER_CANCELLED) throw new Fail(CODE_10003, "订单已取消");
        if (o.actionStatus != from) throw new Fail(CODE_10003, "订单状态已变更");
        o.actionStatus = to;
        return new JsonObject();
    }

    private static void board(Model.Order o, int from, int to) throws Fail {
        step(o, from, to);
        o.status = Model.ORDER_ON_BOARD;
        o.boardedAt = System.currentTimeMillis();
    }

    private static JsonObject cancel(Model.Order o, String reason, Model.Driver d) throws Fail {
        if (o.status >= Model.ORDER_ON_BOARD) throw new Fail(CODE_10003, "乘客已上车，无法取消");
        o.status = Model.ORDER_CANCELLED;
        o.cancelReason = reason;
        int cancelled = 0;
        for (Model.Schedule sc : d.schedules) for (Model.Order x : sc.orders) if (x.status == Model.ORDER_CANCELLED) cancelled++;
        return J.o("order_id", o.orderId, "driver_oid", o.driverOid, "left_cancel_count", Math.max(3 - cancelled, 0));
    }

    /** Kilometres driven since boarding: along the uploaded trace, else the planned straight line. */
    private static double meteredKm(Model.Order o) {
        List<double[]> t = traces.getOrDefault(o.orderId, new ArrayList<>());
        if (t.size() < 2) return o.tripKm();
        double km = 0;
        for (int i = 1; i < t.size(); i++) km += Model.distanceKm(t.get(i - 1)[0], t.get(i - 1)[1], t.get(i)[0], t.get(i)[1]);
        return km;
    }

    /** The fare in fen: metered for estimate-billed (taxi) orders with a distance, else the order's fixed price. */
    private static JsonObject price(Model.Order o, double km, int minutes) {
        int billing = o.billingType();
        double fare = billing == 1 && km > 0
                ? START_FARE + Math.max(0, Math.ceil(km - START_KM)) * PER_KM + minutes * PER_MINUTE : Model.fen(o.price);
        return J.o("billing_type", billing, "total", fare, "combo_total", fare, "combo_price", START_FARE,
                "mile_price", fare, "metered_fee", fare, "highway_fee", 0, "order_amount", fare, "pay_amount", fare,
                "driver_income", Math.round(fare * 0.9), "over_distance", round1(Math.max(0, km - START_KM)));
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    /** order_status as the app reads it. */
    static int appStatus(Model.Order o) {
        switch (o.status) {
            case Model.ORDER_CANCELLED:
                return 20;
            case Model.ORDER_FINISHED:
                return o.payStatus == 1 ? 100 : 6;
            default:
                return o.status;
        }
    }

    /** The order as the trip screens read it. */
    static JsonObject detail(Model.Order o) {
        JsonObject j = o.toJson(-1);
        j.addProperty("order_status", appStatus(o));
        j.addProperty("order_action_status", o.actionStatus);
        // The passenger confirms boarding on their side as the driver does.
        j.addProperty("passenger_order_action_status", o.status >= Model.ORDER_ON_BOARD ? 3 : 0);
        j.addProperty("pay_status", o.payStatus);
        if (o.businessType == Model.BUSINESS_TAXI) j.addProperty("order_type", 3);
        JsonObject price = price(o, 0, 0);
        if (o.finalPrice > 0) {
            long fen = Model.fen(o.finalPrice);
            for (String k : new String[]{"total", "combo_total", "mile_price", "metered_fee", "order_amount", "pay_amount"}) {
                price.addProperty(k, fen);
            }
            price.addProperty("driver_income", Math.round(fen * 0.9));
        }
        j.add("price_detail", price);
        j.addProperty("estimated_arrival_time", o.arrivalTime.isEmpty() ? o.appointTime : o.arrivalTime);
        j.addProperty("contact_vphone", "170" + o.contactPhone.substring(3));
        if (o.rating > 0) j.add("evaluation", J.o("result", o.rating, "message", o.ratingMessage));
        return j;
    }

    /** Keeps the arrival at the pickup that the driver chose for o ("yyyy-MM-dd HH:mm:ss"); anything else leaves it. */
    static void chosenArrival(Model.Order o, String time) {
        if (Model.parseTime(time) != 0) o.arrivalTime = time;
    }

    /** The passenger's payment for an order arrives (a test's own call on the payment stand-in). */
    static void paid(Model m, String orderId) {
        Model.Order o = m.orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        o.payStatus = 1;
        if (o.businessType == Model.BUSINESS_TAXI && o.actionStatus == 50) o.actionStatus = 60;
    }

    // ---- Free-ride trip ----

    private static void freeRide(StandInServer s, Model m) {
        s.on(STATUS, "e/p10/schedule/getScheduleDetail", c -> {
            Model.Driver d = c.driver();
            Model.Schedule sc = schedule(d, c.str("schedule_id"));
            // 1 running, 2 done (every passenger dropped off: the trip screen hands on to the trip
            // detail), 6 cancelled (every order).
            int finished = 0, cancelled = 0;
            for (Model.Order o : sc.orders) {
                if (o.status == Model.ORDER_FINISHED) finished++;
                else if (o.status == Model.ORDER_CANCELLED) cancelled++;
            }
            int n = sc.orders.size();
            int status = n == 0 || finished + cancelled < n ? 1 : finished > 0 ? 2 : 6;
            JsonObject chosen = RoutesSchedules.options(sc.scheduleId);
            int max = RoutesSchedules.seats(d, sc);
            JsonObject j = J.o("driver_id", d.uid, "status", status, "schedule_time", sc.time,
                    "schedule_time_latest", Model.later(sc.time, 30), "start_location", sc.start.toJson(),
                    "end_location", sc.end.toJson(), "schedule_id", sc.scheduleId,
                    "has_other_people", n - cancelled > 1 ? 1 : 0, "max_passenger", max, "face_matched", faceMatched(d),
                    "grab_mode", 1, "d_allcar_count", n - cancelled, "d_user_count", sc.passengers(),
                    "left_seat", Math.max(max - sc.passengers(), 0), "is_accept_order", Routes.acceptsOrders(sc));
            // What the driver chose when publishing or changing the schedule wins.
            for (Map.Entry<String, JsonElement> e : chosen.entrySet()) {
                if (!e.getValue().isJsonNull() && !J.str(chosen, e.getKey()).isEmpty()) j.add(e.getKey(), e.getValue());
            }
            return j;
        });
        s.on(STATUS, "e/p10/driverOrder/listScheduleOrder", c -> {
            Model.Schedule sc = schedule(c.driver(), c.str("schedule_id"));
            List<String> stops = stops(sc);
            List<JsonObject> out = new ArrayList<>();
            for (Model.Order o : sc.orders) {
                if (o.status == Model.ORDER_CANCELLED || o.status == Model.ORDER_FINISHED && o.payStatus == 1) continue;
                JsonObject j = detail(o);
                JsonObject loc = J.obj(j, "order_location");
                loc.addProperty("start_sort", stops.indexOf(o.orderId + "_start") + 1);
                loc.addProperty("end_sort", stops.indexOf(o.orderId + "_end") + 1);
                out.add(j);
            }
            return J.a(out);
        });
        s.on(STATUS, "e/p10/OrderPool/orderDetail", c -> {
            Model.Driver d = c.driverOrNull();
            List<JsonObject> out = new ArrayList<>();
            JsonArray ids = c.body.has("order_ids") && c.body.get("order_ids").isJsonArray() ? c.body.getAsJsonArray("order_ids") : new JsonArray();
            for (JsonElement e : ids) {
                Model.Order o = m.orders.get(e.getAsString());
                if (o == null) continue;
                if (o.driverUid != null && (d == null || !o.driverUid.equals(d.uid))) continue;
                out.add(detail(o));
            }
            if (out.isEmpty()) throw new Fail(CODE_10003, "订单不存在");
            return J.a(out);
        });
        s.on(STATUS, "e/p10/driverOrder/startDeparture", c -> step(faceChecked(m, c), 0, 1));
        s.on(STATUS, "e/p10/driverOrder/arriveStartPoint", c -> step(faceChecked(m, c), 1, 2));
        s.on(STATUS, "e/p10/driverOrder/confirmGetOn", c -> {
            board(faceChecked(m, c), 2, 4);
            return new JsonObject();
        });
        s.on(STATUS, "e/p10/driverOrder/confirmGetOff", c -> {
            Model.Order o = faceChecked(m, c);
            step(o, 4, 6);
            o.status = Model.ORDER_FINISHED;
            o.finalPrice = o.price;
            return J.o("driver_oid", o.driverOid, "order_id", o.orderId);
        });
        s.on(STATUS, "e/p10/driverOrder/cancelOrderByDriver", c -> {
            Model.Order o = own(m, c);
            if (c.str("cancel_reason").trim().isEmpty()) throw new Fail(CODE_BAD_REQUEST, "请选择取消原因");
            return cancel(o, c.str("cancel_reason"), c.driver());
        });
        s.on(STATUS, "e/p10/driverOrder/setScheduleOrderSort", c -> {
            Model.Schedule sc = schedule(c.driver(), c.str("schedule_id"));
            JsonArray sort = c.body.has("order_sort") && c.body.get("order_sort").isJsonArray() ? c.body.getAsJsonArray("order_sort") : new JsonArray();
            List<String> stops = new ArrayList<>();
            for (JsonElement e : sort) stops.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
            if (!new java.util.HashSet<>(stops).equals(new java.util.HashSet<>(stops(sc)))) throw new Fail(CODE_10003, "行程订单已变化，请刷新");
            // Each order's pickup must come before its drop-off.
            for (String stop : stops) {
                if (stop.endsWith("_end") && stops.indexOf(stop.substring(0, stop.length() - 4) + "_start") > stops.indexOf(stop)) {
                    throw new Fail(CODE_10003, "下车点不能排在上车点之前");
                }
            }
            stopOrders.put(sc.scheduleId, stops);
            return new JsonObject();
        });
        s.on(STATUS, "e/p10/OrderEvaluation/evaluatePassenger", c -> {
            Model.Order o = own(m, c);
            if (o.status != Model.ORDER_FINISHED) throw new Fail(CODE_10003, "行程结束后才能评价");
            if (o.rating > 0) throw new Fail(CODE_10003, "已评价");
            int result = c.integer("result", 0);
            if (result < 1 || result > 5) throw new Fail(CODE_BAD_REQUEST, "请选择评价");
            o.rating = result;
            o.ratingMessage = c.str("message");
            return new JsonObject();
        });
        s.on(STATUS, "e/p9/insure/detail", c -> {
            Model.Order o = m.orders.get(c.str("order_id"));
            if (o == null) throw new Fail(CODE_10003, "订单不存在");
            if (o.driverUid == null) throw new Fail(CODE_10003, "接单后生效");
            return J.o("insure_no", "INS" + o.orderId, "url", s.baseUrl() + "h5/insure?order_id=" + o.orderId,
                    "message", "本行程已投保乘客意外险", "phone", "95500");
        });
    }

    private static Model.Schedule schedule(Model.Driver d, String id) throws Fail {
        for (Model.Schedule sc : d.schedules) if (sc.scheduleId.equals(id)) return sc;
        throw new Fail(CODE_10003, "行程不存在");
    }

    /**
     * The stops of a schedule's orders that are not cancelled ("<order_id>_start" / "_end"), in the
     * order the driver set; stops it did not name (orders taken since) follow, pickups first.
     */
    private static List<String> stops(Model.Schedule sc) {
        List<String> all = new ArrayList<>();
        for (String end : new String[]{"_start", "_end"}) {
            for (Model.Order o : sc.orders) if (o.status != Model.ORDER_CANCELLED) all.add(o.orderId + end);
        }
        List<String> out = new ArrayList<>(stopOrders.getOrDefault(sc.scheduleId, new ArrayList<>()));
        out.retainAll(all);
        for (String stop : all) if (!out.contains(stop)) out.add(stop);
        return out;
    }

    /** "1" unless the operator asked for the driver's face check, "0" until it is passed. */
    static String faceMatched(Model.Driver d) {
        return faceChecks.contains(d.uid) ? "0" : "1";
    }

    /** The operator requires the driver's face check: the trip's actions wait for it (20003). */
    static void requireFaceCheck(Model.Driver d) {
        faceChecks.add(d.uid);
    }

    /** The request's order, when the driver needs no face check first. */
    private static Model.Order faceChecked(Model m, StandInServer.Call c) throws Fail {
        Model.Order o = own(m, c);
        if (faceChecks.contains(c.driver().uid)) throw new Fail(CODE_FACE_CHECK, "请先完成人脸识别");
        return o;
    }

    // ---- Trip history ----

    private static void history(StandInServer s, Model m) {
        // Free ride: the driver's orders that ended (dropped off or cancelled), newest first.
        s.on(LIST, "e/p10/DriverCenter/listDriverOrder", c -> page(c, orders(c.driver(), Model.BUSINESS_HITCH, true)));
        // Net car: used = ended, unused = still running.
        s.on(LIST, "e/p12/driverCenter/listUsedOrder", c -> page(c, orders(c.driver(), Model.BUSINESS_TAXI, true)));
        s.on(STATUS, "e/p12/driverCenter/listUnusedOrder", c -> J.a(orders(c.driver(), Model.BUSINESS_TAXI, false)));
    }

    private static List<JsonObject> orders(Model.Driver d, int business, boolean ended) {
        List<Model.Order> list = new ArrayList<>();
        for (Model.Schedule sc : d.schedules) {
            for (Model.Order o : sc.orders) if (o.businessType == business && (o.status >= Model.ORDER_FINISHED) == ended) list.add(o);
        }
        list.sort(Comparator.comparingLong((Model.Order o) -> Model.parseTime(o.appointTime)).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (Model.Order o : list) out.add(detail(o));
        return out;
    }

    private static StandInServer.Page page(StandInServer.Call c, List<JsonObject> all) {
        return new StandInServer.Page(all, c.integer("page", 1), c.integer("limit", 10));
    }
}
