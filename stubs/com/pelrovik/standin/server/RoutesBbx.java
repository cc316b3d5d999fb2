package com.pelrovik.standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.pelrovik.standin.server.Model.J;
import static com.pelrovik.standin.server.StandInServer.Fail;
import static com.pelrovik.standin.server.StandInServer.Kind.DATA;
import static com.pelrovik.standin.server.StandInServer.Kind.FLAT;
import static com.pelrovik.standin.server.StandInServer.Kind.STATUS;

/**
 * Stand-in backend routes of the BBX workbench, orders, navigation, payment, substitute driving,
 * fast bus and legacy login. Each BBX driver has a workbench state kept here:
 * the line type it may serve (authority "0" intercity, "1" both, "2" in-city), whether and on
 * which line it stands by (status / city_status -1 = off), its promise and face-check state.
 * Standing by needs a real position; the rank is the driver's place among those standing by on
 * the same line, by the time they went on.
 */
final class RoutesBbx {
    /** Codes the BBX app knows: -500 refused (driver info is fetched again), -10122 not on standby. */
    static final int CODE_REFUSED = -500, CODE_NOT_ON = -10122;

    /** A BBX driver's workbench on the backend. */
    static final class Bbx {
        String authority = "2";
        int status = -1, cityStatus = -1;
        String lineId = "";
        long standbySince;
        boolean promiseRequired, promised, faceRequired, faceMatched;
        /** The operator opened the epidemic-prevention check for the driver. */
        /** The open dispatch (the driver's current trip): its id and order ids, "" while none. */
        String dispatchedId = "";
        final List<String> dispatched = new ArrayList<>();
        /** The driver's business cache (user_cache/set) and the last route it planned (realLocation). */
        final Map<String, String> cache = new HashMap<>();
        JsonObject plannedRoute;
    }

    /** A fast-bus flight (班次) the operator assigns to a driver of driver_type 400. */
    static final class Flight {
        final String dispatchedId, flightId, lineId, lineName, startStation, endStation, departAt;
        final int seats;
        int sold;
        /** 0 not departed, 1 departed, -1 finished. */
        int status;
        /** Dispatched as a MAAS flight (type 2, sub_type 4): the app tracks its stations and offers reassigning. */
        boolean maas;

        Flight(String dispatchedId, String flightId, String lineId, String lineName, String startStation, String endStation,
               String departAt, int seats) {
            this.dispatchedId = dispatchedId;
            this.flightId = flightId;
            this.lineId = lineId;
            this.lineName = lineName;
            this.startStation = startStation;
            this.endStation = endStation;
            this.departAt = departAt;
            this.seats = seats;
        }
    }

    /** The routes of the one running server, for the operator's calls through StandInServer. */
    static RoutesBbx instance;
    private final Map<String, Bbx> workbenches = new HashMap<>();
    /** Fast-bus flights per driver uid, by departure. */
    final Map<String, List<Flight>> flights = new HashMap<>();

    private RoutesBbx() {
    }

    Bbx bbx(Model.Driver d) {
        return workbenches.computeIfAbsent(d.uid, k -> new Bbx());
    }

    static void register(StandInServer s) {
        RoutesBbx r = new RoutesBbx();
        instance = r;
        s.onReset(() -> {
            r.workbenches.clear();
            r.flights.clear();
        });
        workbench(s, r);
        fastBus(s, r);
        // The route the navigation planned, and the driver's small business cache.
        s.on(STATUS, "e/p38/driver/realLocation", c -> {
            r.bbx(c.driver()).plannedRoute = c.body;
            return new JsonObject();
        });
        s.on(FLAT, "api/user_cache/set", c -> {
            r.bbx(c.driver()).cache.put(c.str("key"), c.str("value"));
            return new JsonObject();
        });
        s.on(FLAT, "api/user_cache/get", c -> {
            String v = r.bbx(c.driver()).cache.get(c.str("key"));
            return v == null ? new JsonObject() : J.o("result", v);
        });
        // The legacy launch asks whether a newer version is published.
        s.on(FLAT, "api/version/latest", c -> {
            Model.Version v = s.model.version;
            String asked = c.str("version");
            if (v == null || Routes.compareVersions(v.version, asked) <= 0) return J.o("updata", 0, "version", asked, "force", 0);
            return J.o("updata", 1, "version", v.version, "download_url", v.downloadUrl, "description", v.description, "force", v.force ? 1 : 0);
        });
    }

    /** The in-city line a driver serves: one per driver, in its own city. */
    static JsonObject line(Model.Driver d, Bbx b) {
        String id = "L" + d.uid;
        boolean city = "2".equals(b.authority);
        return J.o("line_id", id, "line_name", city ? "市内到市内" : "城际到城际", "start_line", "市内", "end_line", city ? "市内" : "城际",
                "addr", "", "type", city ? 1 : 0);
    }

    private static boolean onStandby(Bbx b) {
        return b.status != -1 || b.cityStatus != -1;
    }

    static JsonObject info(Model.Driver d, Bbx b) {
        List<String> cityLines = new ArrayList<>();
        if (!"0".equals(b.authority)) cityLines.add("L" + d.uid);
        JsonObject info = J.o("status", b.status, "city_status", b.cityStatus, "authority", b.authority, "line_id", b.lineId,
                "city_lines", StandInServer.GSON.toJsonTree(cityLines), "driver_name", d.name.isEmpty() ? "司机" + d.phone.substring(7) : d.name,
                "phone", d.phone, "uphone", d.phone, "car_number", d.vehicle == null ? "" : d.vehicle.vehicleNo,
                "seat_num", d.vehicle == null ? "4" : String.valueOf(d.vehicle.seats), "driver_type", d.driverType, "star", 5.0,
                "record_status", 0, "drivering_service_status", -1, "cur_pre_dispatched_id", "", "is_citic", "0",
                "om_code", RoutesBbxLegacy.instance.fleetCode(d));
        RoutesBbxNav.amendInfo(d, info);
        RoutesBbxHome.addTo(info, d, b);
        return info;
    }

    /** An order as the BBX OrderResponse carries it. */
    static JsonObject orderResponse(Model.Order o) {
        long price = RoutesBbxNav.fen(o); // fen, as the app reads every price field here
        JsonObject start = J.o("address", o.start.address, "city", o.start.city, "city_cn", o.start.cityName, "district", o.start.district,
                "phone", o.contactPhone, "name", o.contactName, "location", J.o("lat", o.start.lat, "lng", o.start.lng));
        JsonObject end = J.o("address", o.end.address, "city", o.end.city, "city_cn", o.end.cityName, "district", o.end.district,
                "phone", o.contactPhone, "location", J.o("lat", o.end.lat, "lng", o.end.lng));
        return J.o("order_id", o.orderId, "order_status", String.valueOf(RoutesBbxNav.status(o)), "order_type", o.area() == 1 ? "1" : "0",
                "business_type", String.valueOf(o.businessType), "travel_type", "0", "appoint_type", "0", "appoint_time", o.appointTime,
                "count", String.valueOf(o.passengers), "order_origin", "0", "driver_id", o.driverUid, "price", String.valueOf(price),
                "flights_id", "", "dispatched_id", o.driverOid == null ? "" : o.driverOid,
                "driver_option", J.o("order_message", "", "sale_amount", 0),
                "price_detail", J.o("total", String.valueOf(price), "price", String.valueOf(price), "actual_price", price),
                "order_detail", J.o("count", o.passengers, "driver_id", o.driverUid, "start", start, "end", end));
    }

    /** An order as the BBX driver order (Order) carries it within a dispatch. */
    static JsonObject bbxOrder(Model.Order o, String dispatchedId, String lineId) {
        JsonObject start = J.o("address", o.start.address, "name", o.contactName, "phone", o.contactPhone, "city", o.start.city,
                "district", o.start.district, "location", J.o("lat", String.valueOf(o.start.lat), "lng", String.valueOf(o.start.lng)));
        JsonObject end = J.o("address", o.end.address, "name", o.contactName, "phone", o.contactPhone, "city", o.end.city,
                "district", o.end.district, "location", J.o("lat", String.valueOf(o.end.lat), "lng", String.valueOf(o.end.lng)));
        JsonObject order = J.o("order_id", o.orderId, "id", o.orderId, "order_status", o.status, "order_type", o.area() == 1 ? 1 : 0,
                "dispatched_id", dispatchedId, "line_id", lineId, "appoint_time", o.appointTime, "create_time", Model.time(o.createdAt),
                "tel", o.contactPhone, "business_type", o.businessType, "price", (int) Math.round(o.price * 100), "pay_status", String.valueOf(o.payStatus),
                "distance", o.tripKm(), "locations", J.o("start", start, "end", end, "count", o.passengers), "uid", "U" + o.orderId, "is_maas", "0", "order_message", "",
                "price_detail", J.o("total", Math.round(o.price * 100), "formula_price", Math.round(o.price * 100), "currency_id", 0,
                        "status", String.valueOf(o.payStatus)));
        RoutesBbxNav.amend(o, order);
        // Orders of one dispatch are one flight: the list groups and sorts by it.
        order.addProperty("flights_no", dispatchedId);
        RoutesBbxHome.addTo(order, o);
        return order;
    }

    /** The operator dispatches a waiting order to a BBX driver: it joins the driver's open dispatch. */
    String dispatch(Model m, Model.Driver d, String orderId) {
        Model.Order o = m.orders.get(orderId);
        if (o == null || o.status != Model.ORDER_WAITING) throw new IllegalArgumentException("order not waiting: " + orderId);
        Bbx b = bbx(d);
        if (b.dispatchedId.isEmpty()) b.dispatchedId = "P" + m.nextId();
        o.status = Model.ORDER_TAKEN;
        o.driverUid = d.uid;
        o.driverOid = b.dispatchedId;
        b.dispatched.add(orderId);
        return b.dispatchedId;
    }

    /** The orders of a dispatch that are still open. */
    private static List<JsonObject> openOrders(Model m, Bbx b, String dispatchedId) {
        List<JsonObject> out = new ArrayList<>();
        if (!b.dispatchedId.equals(dispatchedId)) return out;
        for (String id : b.dispatched) {
            Model.Order o = m.orders.get(id);
            if (o != null && o.status >= Model.ORDER_TAKEN && o.status < Model.ORDER_FINISHED) out.add(bbxOrder(o, dispatchedId, b.lineId));
        }
        return out;
    }

    // ---- Workbench, standby on/off, rank, counts, promise, face gate ----

    private static void workbench(StandInServer s, RoutesBbx r) {
        Model m = s.model;
        s.on(FLAT, "api/driver/getinfo", c -> {
            Model.Driver d = c.driver();
            JsonObject info = info(d, r.bbx(d));
            RoutesBbxWallet.driverInfo(d, info);
            return J.o("info", info);
        });
        s.on(FLAT, "api/driver/lines", c -> {
            Model.Driver d = c.driver();
            List<JsonObject> lines = new ArrayList<>();
            lines.addAll(RoutesBbxLegacy.instance.lines(d)); // its own line, then the service lines it set
            return J.o("list", J.a(lines));
        });
        s.on(STATUS, "api/svconfig/getsystime", c -> J.o("time_stamp", System.currentTimeMillis() / 1000));
        s.on(STATUS, "api/driver/getDriverPromise", c -> {
            Bbx b = r.bbx(c.driver());
            return J.o("is_promise", b.promiseRequired && !b.promised ? 1 : 0, "url", s.baseUrl() + "h5/promise");
        });
        s.on(STATUS, "api/driver/setDriverPromise", c -> {
            r.bbx(c.driver()).promised = true;
            return null;
        });
        s.on(STATUS, "api/driver_account/enable_face", c -> {
            Bbx b = r.bbx(c.driver());
            return J.o("enable_face", b.faceRequired ? 1 : 0, "matched_face", b.faceMatched ? 1 : 0);
        });
        s.on(DATA, "api/driver/getPrevalenceInfo", RoutesBbxCerts::prevalenceInfo);
        s.on(FLAT, "api/driver/active_car", c -> {
            Model.Driver d = c.driver();
            Bbx b = r.bbx(d);
            JsonObject at = c.obj("cur_location");
            if (at == null || (J.dbl(at, "lat") == 0 && J.dbl(at, "lng") == 0)) throw new Fail(CODE_REFUSED, "定位失败，请稍后再试");
            if (b.faceRequired && !b.faceMatched) throw new Fail(CODE_REFUSED, "请先完成人脸识别");
            String lineId = c.str("line_id").isEmpty() ? "L" + d.uid : c.str("line_id");
            if (!lineId.equals("L" + d.uid)) throw new Fail(CODE_REFUSED, "您不能服务该线路");
            if (!onStandby(b)) b.standbySince = System.currentTimeMillis();
            b.lineId = lineId;
            if ("2".equals(b.authority)) b.cityStatus = 1;
            else b.status = 1;
            d.position = J.o("lat", J.dbl(at, "lat"), "lng", J.dbl(at, "lng"));
            return J.o("line_id", lineId, "city_line_id", "2".equals(b.authority) ? lineId : "");
        });
        StandInServer.Handler off = c -> {
            Bbx b = r.bbx(c.driver());
            if (!onStandby(b)) throw new Fail(CODE_NOT_ON, "您当前未报班");
            b.status = b.cityStatus = -1;
            b.lineId = "";
            return new JsonObject();
        };
        s.on(FLAT, "api/driver/unactive_car", off);
        s.on(FLAT, "api/driver/cancel_standby", off);
        s.on(FLAT, "api/driver/rank", c -> {
            Model.Driver d = c.driver();
            Bbx b = r.bbx(d);
            if (!onStandby(b) || !b.lineId.equals(c.str("line_id"))) return J.o("result", 0);
            int rank = 1;
            for (Bbx o : r.workbenches.values()) if (o != b && onStandby(o) && o.lineId.equals(b.lineId) && o.standbySince < b.standbySince) rank++;
            return J.o("result", rank);
        });
        s.on(STATUS, "api/driver/count_today", c -> {
            Model.Driver d = c.driver();
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            int today = 0, all = 0, open = 0;
            for (Model.Order o : m.orders.values()) {
                if (!d.uid.equals(o.driverUid)) continue;
                all++;
                if (o.status == Model.ORDER_FINISHED && o.createdAt >= day.getTimeInMillis()) today++;
                if (o.status >= Model.ORDER_TAKEN && o.status < Model.ORDER_FINISHED) open++;
            }
            return J.o("finish_count_today", today, "today_trip_counts", today, "unfinish_count", open, "all_count", all,
                    "finish_count", all - open, "is_verified", true);
        });
        s.on(STATUS, "api/driver/baidueye", c -> J.o("open_status", onStandby(r.bbx(c.driver())) ? 1 : 0));
        s.on(FLAT, "api/cancel_reason/driver_lists", c -> {
            List<JsonObject> reasons = new ArrayList<>();
            String[] texts = {"乘客联系不上", "乘客要求取消", "车辆故障"};
            for (int i = 0; i < texts.length; i++) reasons.add(J.o("id", i + 1, "reason", texts[i]));
            return J.o("list", J.a(reasons));
        });
        // The driver's open dispatch and its orders.
        s.on(FLAT, "api/driver/dispatched_id_list", c -> {
            Bbx b = r.bbx(c.driver());
            boolean open = !openOrders(m, b, b.dispatchedId).isEmpty();
            List<com.google.gson.JsonElement> ids = new ArrayList<>();
            if (open) ids.add(new com.google.gson.JsonPrimitive(b.dispatchedId));
            return J.o("list", J.a(ids), "cur_dispatched_id", open ? b.dispatchedId : "", "cur_pre_dispatched_id", "");
        });
        // The requested dispatch with its own type (none asked: all of the driver's): flights are type 2, MAAS ones sub_type 4.
        s.on(STATUS, "api/driver/listDispatchedId", c -> {
            Bbx b = r.bbx(c.driver());
            String wanted = c.str("dispatched_id");
            List<JsonObject> out = new ArrayList<>();
            for (Flight f : r.flights.getOrDefault(c.driver().uid, new ArrayList<>())) {
                if (wanted.isEmpty() || wanted.equals(f.dispatchedId))
                    out.add(J.o("dispatched_id", f.dispatchedId, "line_id", f.lineId, "type", "2", "sub_type", f.maas ? "4" : "0"));
            }
            if ((wanted.isEmpty() || wanted.equals(b.dispatchedId)) && !openOrders(m, b, b.dispatchedId).isEmpty())
                out.add(J.o("dispatched_id", b.dispatchedId, "line_id", b.lineId, "type", "1", "sub_type", "0"));
            return J.a(out);
        });
        s.on(STATUS, "api/driver/dispatched_list_by_ids", c -> {
            Bbx b = r.bbx(c.driver());
            List<JsonObject> orders = new ArrayList<>();
            if (c.body.has("dispatched_id_list") && c.body.get("dispatched_id_list").isJsonArray()) {
                for (com.google.gson.JsonElement id : c.body.getAsJsonArray("dispatched_id_list")) orders.addAll(openOrders(m, b, id.getAsString()));
            }
            return J.o("list", J.a(orders), "ai_list", J.a(new ArrayList<>()));
        });
        // The driver's finished orders whose passenger has not paid yet, newest first.
        s.on(STATUS, "api/driver/get_driver_orders_unpaid", c -> {
            Model.Driver d = c.driver();
            List<JsonObject> out = new ArrayList<>();
            for (Model.Order o : m.orders.values()) {
                if (d.uid.equals(o.driverUid) && o.status == Model.ORDER_FINISHED && o.payStatus == 0) out.add(0, orderResponse(o));
            }
            return J.a(out);
        });
    }

    // ---- Fast bus scheduling plan ----

    /** The operator assigns a flight departing at departAt ("yyyy-MM-dd HH:mm:ss"); returns its dispatched id. */
    String addFlight(Model m, Model.Driver d, String lineName, String startStation, String endStation, String departAt, int seats) {
        String id = String.valueOf(m.nextId());
        Flight f = new Flight("D" + id, id, "F" + d.uid, lineName, startStation, endStation, departAt, seats);
        List<Flight> list = flights.computeIfAbsent(d.uid, k -> new ArrayList<>());
        list.add(f);
        list.sort((a, b) -> a.departAt.compareTo(b.departAt));
        return f.dispatchedId;
    }

    private static void fastBus(StandInServer s, RoutesBbx r) {
        // type -1 yesterday, 0 today, 1 tomorrow, relative to date (yyyy-MM-dd, today when empty).
        s.on(STATUS, "api/driver_flight/dispatcheds", c -> {
            Model.Driver d = c.driver();
            Calendar day = Calendar.getInstance();
            String date = c.str("date");
            if (!date.isEmpty()) day.setTimeInMillis(Model.parseTime(date + " 00:00:00"));
            day.add(Calendar.DAY_OF_MONTH, c.integer("type", 0));
            String wanted = Model.time(day.getTimeInMillis()).substring(0, 10);
            List<JsonObject> out = new ArrayList<>();
            for (Flight f : r.flights.getOrDefault(d.uid, new ArrayList<>())) {
                if (!f.departAt.startsWith(wanted)) continue;
                out.add(J.o("dispatched_id", f.dispatchedId, "flight_id", f.flightId, "line_id", f.lineId, "line_name", f.lineName,
                        "start_station_name", f.startStation, "end_station_name", f.endStation, "flights_date", wanted,
                        "flights_dispatched_datetime", f.departAt, "flights_dispatched_time", f.departAt.substring(11, 16),
                        "flights_no", f.flightId, "max_passenger", String.valueOf(f.seats), "sold_seats", String.valueOf(f.sold),
                        "d_user_count", String.valueOf(f.sold), "status", f.status));
            }
            return J.o("date", wanted, "list", J.a(out));
        });
    }
}
