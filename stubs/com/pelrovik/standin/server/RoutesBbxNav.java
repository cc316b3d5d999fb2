package com.pelrovik.standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.pelrovik.standin.server.Model.J;
import static com.pelrovik.standin.server.StandInServer.Fail;
import static com.pelrovik.standin.server.StandInServer.Kind.DATA;
import static com.pelrovik.standin.server.StandInServer.Kind.FLAT;
import static com.pelrovik.standin.server.StandInServer.Kind.STATUS;
import static com.pelrovik.standin.server.RoutesBbx.CODE_REFUSED;

/**
 * Stand-in backend routes of BBX drivers' trips.
 * Trip steps: on car (taken -> on board), off car (the trip ends at the fare the driver
 * confirmed, in fen, and waits for the passenger's payment), finish, cash collected, and refusing
 * an assigned order or handing it back for a reason (it goes back to waiting).
 * History, passenger payments, order detail, commission and the driver's pay request for the
 * passenger. A pay request only makes a pay link: the order stays unpaid until the operator's
 * orderPaid (or the driver's cash_finish) marks it paid.
 * Substitute driving: the service lots (areas) and the map's places are the operator's; a
 * driver whom the operator allows designated driving may switch to that mode, and serves the
 * orders created for passengers (arrive, change the destination, cancel); its meter bills the
 * distance the app measured at DRIVING_YUAN_PER_KM.
 * BBX order statuses as the app reads them: 2 taken, 4 on car, 10 off car unpaid, 100 paid.
 */
final class RoutesBbxNav {
    /** Codes the app knows: -10141 order already paid, -13 no substitute-driving service here. */
    static final int CODE_PAID = -10141, CODE_NO_LOT = -13;
    static final double COMMISSION_RATE = 0.1;
    /** The substitute-driving fare per km driven (yuan). */
    static final double DRIVING_YUAN_PER_KM = 3;

    /** What the backend keeps of a BBX order's trip beyond Model.Order. */
    static final class Trip {
        String arriveTime, onCarTime, offCarTime, payGate;
        /** The fare's parts as the driver sent them at drop-off (fen). */
        JsonObject fare;
        /** The meter's last reading (price/get_metered_fee): metres, minutes and fare in fen. */
        JsonObject meter;
    }

    /** A substitute-driving service area: a circle of km around a point. */
    static final class Lot {
        final String code, name, phone;
        final double lat, lng, km;

        Lot(String code, String name, String phone, double lat, double lng, double km) {
            this.code = code;
            this.name = name;
            this.phone = phone;
            this.lat = lat;
            this.lng = lng;
            this.km = km;
        }
    }

    static RoutesBbxNav instance;
    final Map<String, Trip> trips = new HashMap<>();
    final List<Lot> lots = new ArrayList<>();
    final List<Model.Place> places = new ArrayList<>();
    /** Driver uids the operator allows designated driving, those in that mode, those recording. */
    final List<String> designatedAllowed = new ArrayList<>(), designatedMode = new ArrayList<>(), recording = new ArrayList<>();

    private RoutesBbxNav() {
    }

    Trip trip(String orderId) {
        return trips.computeIfAbsent(orderId, k -> new Trip());
    }

    static int status(Model.Order o) {
        if (o.status == Model.ORDER_FINISHED) return o.payStatus == 1 ? 100 : 10;
        return o.status;
    }

    /** The fare of a finished trip, else the order's price, in fen. */
    static long fen(Model.Order o) {
        return Math.round((o.finalPrice > 0 ? o.finalPrice : o.price) * 100);
    }

    /** Adds the trip's state to an order as the BBX Order carries it (RoutesBbx.bbxOrder). */
    static void amend(Model.Order o, JsonObject order) {
        Trip t = instance == null ? null : instance.trips.get(o.orderId);
        order.addProperty("order_status", status(o));
        JsonObject price = order.getAsJsonObject("price_detail");
        price.addProperty("total", fen(o));
        price.addProperty("actual_price", fen(o));
        if (t == null) return;
        if (o.payStatus == 1) price.addProperty("pay_gate", t.payGate == null ? "ALIPAY" : t.payGate);
        if (t.fare != null) for (String k : new String[]{"highwey_fee", "package_fee", "driver_other_fee"}) price.add(k, t.fare.get(k));
        J.put(order, "oncar_time", t.onCarTime);
        J.put(order, "offcar_time", t.offCarTime);
        if (t.arriveTime != null) order.getAsJsonObject("locations").addProperty("arrive_time", t.arriveTime);
    }

    /** Adds the designated-driving state to the driver info (RoutesBbx.info). */
    static void amendInfo(Model.Driver d, JsonObject info) {
        boolean on = J.integer(info, "status", -1) != -1 || J.integer(info, "city_status", -1) != -1;
        boolean mode = instance.designatedMode.contains(d.uid);
        info.addProperty("support_desinated_driver_flag", instance.designatedAllowed.contains(d.uid) ? 1 : 0);
        info.addProperty("is_drivering_service_mode", mode ? 1 : 0);
        info.addProperty("drivering_service_status", mode && on ? 1 : -1);
        info.addProperty("record_status", instance.recording.contains(d.uid) ? 1 : 0);
    }

    /** The driver's own order, else a refusal the app shows. */
    private static Model.Order own(Model m, StandInServer.Call c) throws Fail {
        Model.Order o = m.orders.get(c.str("order_id"));
        if (o == null || !c.driver().uid.equals(o.driverUid)) throw new Fail(CODE_REFUSED, "订单不存在");
        return o;
    }

    /** A meter reading of o after metres driven, at location (fen; minutes since boarding). */
    private static JsonObject meter(Model.Order o, long metres, JsonObject location) {
        long now = System.currentTimeMillis(), from = o.boardedAt > 0 ? o.boardedAt : now;
        long fare = Math.round(metres / 1000.0 * DRIVING_YUAN_PER_KM * 100);
        return J.o("order_id", o.orderId, "miles", metres, "minutes", String.valueOf((now - from) / 60000), "start_time", String.valueOf(from / 1000),
                "last_time", now / 1000, "combo_price", "0", "time_price", "0", "mile_price", String.valueOf(fare), "total_price", String.valueOf(fare),
                "wait_times", 0, "location", location == null ? null : location.deepCopy());
    }

    private static boolean inRange(String time, String from, String to) {
        return (from.isEmpty() || time.compareTo(from) >= 0) && (to.isEmpty() || time.compareTo(to) <= 0);
    }

    private static JsonObject bbx(Model.Order o) {
        return RoutesBbx.bbxOrder(o, o.driverOid == null ? "" : o.driverOid, "");
    }

    static void register(StandInServer s) {
        RoutesBbxNav r = new RoutesBbxNav();
        instance = r;
        s.onReset(() -> {
            r.trips.clear();
            r.lots.clear();
            r.places.clear();
            r.designatedAllowed.clear();
            r.designatedMode.clear();
            r.recording.clear();
        });
        navigation(s, r);
        orders(s, r);
        substitute(s, r);
    }

    // ---- On car, off car, finish, cash, refuse ----

    private static void navigation(StandInServer s, RoutesBbxNav r) {
        Model m = s.model;
        s.on(STATUS, "api/driver/oncar", c -> {
            Model.Order o = own(m, c);
            if (o.status != Model.ORDER_TAKEN) throw new Fail(CODE_REFUSED, "订单状态已改变");
            o.status = Model.ORDER_ON_BOARD;
            o.boardedAt = System.currentTimeMillis();
            Trip t = r.trip(o.orderId);
            t.onCarTime = Model.time(o.boardedAt);
            return J.o("on_car_time", t.onCarTime, "tts_msg", "乘客已上车，请前往" + o.end.address);
        });
        s.on(FLAT, "api/driver/offcar", c -> {
            Model.Order o = own(m, c);
            if (o.status != Model.ORDER_ON_BOARD) throw new Fail(CODE_REFUSED, "乘客未上车");
            JsonObject fare = c.obj("price_detail");
            long total = fare == null ? 0 : (long) J.dbl(fare, "total");
            if (total <= 0) throw new Fail(CODE_REFUSED, "请确认订单金额");
            o.finalPrice = total / 100.0;
            o.status = Model.ORDER_FINISHED;
            Trip t = r.trip(o.orderId);
            t.fare = fare;
            t.offCarTime = Model.time(System.currentTimeMillis());
            return new JsonObject();
        });
        s.on(FLAT, "api/order/finish", c -> {
            Model.Order o = own(m, c);
            if (o.status < Model.ORDER_ON_BOARD || o.status > Model.ORDER_FINISHED) throw new Fail(CODE_REFUSED, "订单状态已改变");
            o.status = Model.ORDER_FINISHED;
            return new JsonObject();
        });
        // The driver took the fare in cash: the order counts as paid offline (pay_gate LINE).
        s.on(FLAT, "api/driver/cash_finish", c -> {
            Model.Order o = own(m, c);
            if (o.status != Model.ORDER_FINISHED) throw new Fail(CODE_REFUSED, "乘客未下车");
            if (o.payStatus == 1) throw new Fail(CODE_PAID, "订单已支付");
            o.payStatus = 1;
            r.trip(o.orderId).payGate = "LINE";
            return new JsonObject();
        });
        // Refusing an assigned order, or handing a taken one back for the reason the driver chose
        // (order/driver_cancel; driver_share/cancel_order for UADD drivers), gives it back to the
        // dispatch centre, which assigns it anew: it waits again, without this driver.
        StandInServer.Handler handBack = c -> {
            Model.Order o = own(m, c);
            if (o.status != Model.ORDER_TAKEN) throw new Fail(CODE_REFUSED, "订单状态已改变");
            RoutesBbx.instance.bbx(c.driver()).dispatched.remove(o.orderId);
            o.status = Model.ORDER_WAITING;
            o.driverUid = o.driverOid = null;
            o.cancelReason = c.str("reason");
            return new JsonObject();
        };
        s.on(FLAT, "api/distribute/cancel", handBack);
        s.on(FLAT, "api/order/driver_cancel", handBack);
        s.on(FLAT, "api/driver_share/cancel_order", handBack);
    }

    // ---- History, payments, detail, commission, pay for the passenger ----

    private static void orders(StandInServer s, RoutesBbxNav r) {
        Model m = s.model;
        // Finished orders appointed within the period, newest first, count a page after start_id.
        s.on(FLAT, "api/distribute/my_history", c -> {
            Model.Driver d = c.driver();
            List<Model.Order> all = new ArrayList<>();
            for (Model.Order o : m.orders.values()) {
                if (d.uid.equals(o.driverUid) && o.status == Model.ORDER_FINISHED
                        && inRange(o.appointTime, c.str("start_appoint_time"), c.str("end_appoint_time"))) all.add(0, o);
            }
            all.sort((a, b) -> b.appointTime.compareTo(a.appointTime));
            int from = 0;
            for (int i = 0; i < all.size(); i++) if (all.get(i).orderId.equals(c.str("start_id"))) from = i + 1;
            List<JsonObject> page = new ArrayList<>();
            for (int i = from; i < all.size() && page.size() < c.integer("count", 10); i++) page.add(bbx(all.get(i)));
            return J.o("count", page.size(), "all_count", all.size(), "list", J.a(page));
        });
        // What passengers paid for the driver's orders appointed within the period (fen).
        s.on(FLAT, "api/distribute/order_price_all", c -> {
            Model.Driver d = c.driver();
            List<JsonObject> out = new ArrayList<>();
            for (Model.Order o : m.orders.values()) {
                if (d.uid.equals(o.driverUid) && o.status == Model.ORDER_FINISHED && o.payStatus == 1
                        && inRange(o.appointTime, c.str("start_time"), c.str("end_time"))) out.add(J.o("order_id", o.orderId, "price", fen(o)));
            }
            return J.o("list", J.a(out));
        });
        s.on(FLAT, "api/driver/order_info", c -> J.o("info", bbx(own(m, c))));
        // The platform keeps COMMISSION_RATE of each fare; the driver's share waits until paid.
        s.on(STATUS, "api/driver/getCommission", c -> {
            Model.Order o = own(m, c);
            long fare = fen(o), rake = Math.round(fare * COMMISSION_RATE);
            return J.o("gateway", o.payStatus == 1 ? "ALIPAY" : "", "system_rake", Math.round(COMMISSION_RATE * 100) + "%",
                    "actual_price", fare, "wait_price", o.payStatus == 1 ? 0 : fare - rake, "pay_status", String.valueOf(o.payStatus), "is_open", 1);
        });
        // The driver asks for a pay link to show the passenger; paying it is the operator's orderPaid.
        s.on(FLAT, "api/pay/driver_create_order", c -> {
            Model.Order o = own(m, c);
            if (o.status != Model.ORDER_FINISHED) throw new Fail(CODE_REFUSED, "行程未结束");
            if (o.payStatus == 1) throw new Fail(CODE_PAID, "订单已支付");
            String url = s.baseUrl() + "pay/h5?order_id=" + o.orderId + "&gateway=" + c.str("gateway") + "&amount=" + fen(o);
            return J.o("detail", J.o("data", url, "result", "待支付"));
        });
    }

    // ---- Substitute driving ----

    private static void substitute(StandInServer s, RoutesBbxNav r) {
        Model m = s.model;
        s.on(STATUS, "api/driver/drivering_service_mode", c -> {
            Model.Driver d = c.driver();
            if (!r.designatedAllowed.contains(d.uid)) throw new Fail(CODE_REFUSED, "您暂未开通代驾服务");
            if (!r.designatedMode.contains(d.uid)) r.designatedMode.add(d.uid);
            return null;
        });
        s.on(STATUS, "api/driver/change_record", c -> {
            Model.Driver d = c.driver();
            r.recording.remove(d.uid);
            if (c.integer("record_status", 0) == 1) r.recording.add(d.uid);
            return null;
        });
        s.on(STATUS, "api/location/cur_drivering_service_lot", c -> {
            JsonObject at = c.obj("location");
            for (Lot lot : r.lots) {
                if (at != null && Model.distanceKm(lot.lat, lot.lng, J.dbl(at, "lat"), J.dbl(at, "lng")) <= lot.km)
                    return J.o("lot_code", lot.code, "lot_name", lot.name, "incity_type", 1, "incity_phone", lot.phone);
            }
            throw new Fail(CODE_NO_LOT, "当前位置暂未开通代驾服务");
        });
        // The map's places in the lot's city whose name or address holds the keyword.
        s.on(DATA, "pub/map/suggestion_bycode/", c -> {
            String key = c.str("keyword").trim();
            List<JsonObject> out = new ArrayList<>();
            for (Model.Place p : r.places) {
                if (key.isEmpty() || !(p.address.contains(key) || p.district.contains(key))) continue;
                if (!c.str("lot_code").isEmpty() && !c.str("lot_code").equals(p.city)) continue;
                out.add(J.o("title", p.address, "address", p.district, "province", "", "city", p.cityName, "district", p.district,
                        "location", J.o("lat", p.lat, "lng", p.lng)));
            }
            return J.a(out);
        });
        // The destinations of the passenger's earlier substitute-driving orders, newest first, once each.
        s.on(STATUS, "api/user/driving_address_list", c -> {
            List<JsonObject> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Model.Order o : m.orders.values()) {
                if (!o.contactPhone.equals(c.str("phone")) || seen.contains(o.end.address)) continue;
                seen.add(o.end.address);
                out.add(0, J.o("address", o.end.address, "street", o.end.district, "city", o.end.cityName, "lat", o.end.lat, "lng", o.end.lng));
            }
            return J.a(out);
        });
        // The applet QR a passenger scans to order this driver (PNG, Base64).
        s.on(DATA, "java/qr/getDrivingAppletCode.do", c -> {
            Model.Driver d = m.drivers.get(c.str("uid"));
            if (d == null || c.str("token").isEmpty()) throw new Fail(CODE_REFUSED, "签名错误");
            byte[] png = RoutesAccount.qrPng("pages/driving/main?driver_id=" + d.uid + "&order_origin=" + c.str("orderOrigin"));
            return Base64.getEncoder().encodeToString(png);
        });
        s.on(STATUS, "api/driver/arrive", c -> {
            Model.Order o = own(m, c);
            if (o.status != Model.ORDER_TAKEN) throw new Fail(CODE_REFUSED, "订单状态已改变");
            r.trip(o.orderId).arriveTime = Model.time(System.currentTimeMillis());
            return "";
        });
        s.on(STATUS, "api/order/driverCancel", c -> {
            Model.Order o = own(m, c);
            if (o.status != Model.ORDER_TAKEN) throw new Fail(CODE_REFUSED, "乘客已上车，不能取消");
            RoutesBbx.instance.bbx(c.driver()).dispatched.remove(o.orderId);
            o.status = Model.ORDER_CANCELLED;
            return J.o("line_id", "", "passenger_id", c.str("passenger_id"));
        });
        s.on(STATUS, "api/driver/changeAddress", c -> {
            Model.Order o = own(m, c);
            JsonObject end = c.obj("end"), at = end == null ? null : J.obj(end, "location");
            if (at == null || o.status > Model.ORDER_ON_BOARD) throw new Fail(CODE_REFUSED, "不能修改目的地");
            Model.Order changed = new Model.Order(o.orderId, o.businessType, o.start, new Model.Place(J.dbl(at, "lat"), J.dbl(at, "lng"),
                    J.str(end, "address"), J.str(end, "city"), J.str(end, "city"), J.str(end, "district")), o.appointTime, o.price,
                    o.passengers, o.vehicleCallKey, o.contactName, o.contactPhone);
            changed.status = o.status;
            changed.driverUid = o.driverUid;
            changed.driverOid = o.driverOid;
            changed.boardedAt = o.boardedAt;
            m.orders.put(o.orderId, changed);
            return null;
        });
        // The meter of a substitute-driving order: the distance the app measured since the
        // passenger boarded, billed per km; the last reading is kept for the app's restart.
        s.on(FLAT, "api/price/get_metered_fee", c -> {
            Model.Order o = own(m, c);
            Trip t = r.trip(o.orderId);
            t.meter = meter(o, Math.max(0, (long) J.dbl(c.body, "miles")), c.obj("location"));
            return t.meter;
        });
        s.on(FLAT, "api/price/get_last_price_info", c -> {
            Model.Order o = own(m, c);
            Trip t = r.trip(o.orderId);
            return J.o("info", t.meter != null ? t.meter : meter(o, 0, J.o("lat", o.start.lat, "lng", o.start.lng)));
        });
        // Designated drivers within max_distance metres of the point (the asking driver too).
        s.on(STATUS, "e/p8/location/listDesignatedDriverLocation", c -> {
            JsonObject at = c.obj("location");
            List<JsonObject> out = new ArrayList<>();
            for (Model.Driver d : m.drivers.values()) {
                if (!r.designatedMode.contains(d.uid) || d.position == null || at == null) continue;
                double metres = 1000 * Model.distanceKm(J.dbl(at, "lat"), J.dbl(at, "lng"), J.dbl(d.position, "lat"), J.dbl(d.position, "lng"));
                if (metres < c.integer("min_distance", 0) || metres > c.integer("max_distance", 1000)) continue;
                String line = RoutesBbx.instance.bbx(d).lineId;
                out.add(J.o("line_id", line, "location", d.position.deepCopy(), "type", 0, "show_status", line.isEmpty() ? "0" : "1"));
            }
            return J.a(out);
        });
    }
}
