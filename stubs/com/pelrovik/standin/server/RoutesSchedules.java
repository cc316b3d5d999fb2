package com.pelrovik.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.pelrovik.standin.server.Model.J;
import static com.pelrovik.standin.server.Routes.CODE_10001;
import static com.pelrovik.standin.server.Routes.CODE_10003;
import static com.pelrovik.standin.server.Routes.CODE_BAD_REQUEST;
import static com.pelrovik.standin.server.StandInServer.Fail;
import static com.pelrovik.standin.server.StandInServer.Kind.LIST;
import static com.pelrovik.standin.server.StandInServer.Kind.STATUS;

/**
 * Stand-in backend routes of schedules (beyond the workbench basics), common lines and
 * invitations. A driver's common lines live in Model.Driver.commonLines; editing one keeps
 * its id.
 */
final class RoutesSchedules {
    private RoutesSchedules() {
    }

    static void register(StandInServer s) {
        Model m = s.model;
        // Before a net-car (BBX) order is taken, the app asks how many of them are still running.
        s.on(STATUS, "e/p12/order/getBbxProgressOrderCount", c -> {
            Model.Driver d = c.driver();
            return J.o("count", d.countInProgress(Model.BUSINESS_TAXI), "hitch_count", d.countInProgress(Model.BUSINESS_HITCH),
                    "ride_count", 0);
        });
        commonLines(s, m);
        schedules(s, m);
        places(s);
        invitations(s, m);
    }

    // ---- Invitations ----

    /** A passenger's invitation of a driver: answered once, void once the order is no longer waiting. */
    private static final class Invite {
        final int id;
        final String orderId, driverUid, scheduleId;
        Boolean accepted;

        Invite(int id, String orderId, String driverUid, String scheduleId) {
            this.id = id;
            this.orderId = orderId;
            this.driverUid = driverUid;
            this.scheduleId = scheduleId;
        }
    }

    private static final Map<Integer, Invite> invites = new HashMap<>();

    static int invite(Model m, String orderId, String phone, String scheduleId) {
        Model.Driver d = m.driverByPhone(phone);
        if (d == null || !m.orders.containsKey(orderId)) throw new IllegalArgumentException("no driver " + phone + " or order " + orderId);
        Invite i = new Invite((int) m.nextId(), orderId, d.uid, scheduleId);
        invites.put(i.id, i);
        return i.id;
    }

    private static void invitations(StandInServer s, Model m) {
        s.onReset(invites::clear);
        s.on(STATUS, "e/p10/orderInvite/getOrderInviteV2", c -> {
            Invite i = invite(c);
            Model.Order o = m.orders.get(i.orderId);
            boolean expired = i.accepted != null || o.status != Model.ORDER_WAITING;
            JsonObject order = o.toJson(-1);
            order.addProperty("order_invite_status", expired ? 3 : 1);
            return J.o("order_invite", order, "invite_expired", expired);
        });
        s.on(STATUS, "e/p10/orderInvite/inviteConfirm", c -> {
            Invite i = invite(c);
            Model.Driver d = c.driver();
            Model.Order o = m.orders.get(i.orderId);
            if (i.accepted != null || o.status != Model.ORDER_WAITING) throw new Fail(CODE_10003, "邀请已失效");
            boolean accept = "true".equals(c.str("result")) || "1".equals(c.str("result"));
            i.accepted = accept;
            String scheduleId = i.scheduleId == null ? "" : i.scheduleId;
            if (accept) scheduleId = addOrder(m, d, scheduleId, o).scheduleId;
            if (accept) RoutesTrips.chosenArrival(o, c.str("estimated_arrival_time"));
            return J.o("order_id", o.orderId, "schedule_id", scheduleId);
        });
        // The map of an invitation: the schedule (if any) with its orders' ends, and the asked orders' ends.
        s.on(STATUS, "e/p10/orderPool/listOrderAndScheduleForMap", c -> {
            Model.Driver d = c.driver();
            List<JsonObject> ends = new ArrayList<>();
            JsonObject schedule = null;
            if (!c.str("schedule_id").isEmpty()) {
                Model.Schedule sc = d.schedules.get(indexOf(d, c.str("schedule_id")));
                List<JsonObject> taken = new ArrayList<>();
                for (Model.Order o : sc.open()) {
                    taken.add(o.toJson(-1));
                    ends.add(locations(o));
                }
                schedule = J.o("schedule_id", sc.scheduleId, "status", sc.status, "start_location", sc.start.toJson(),
                        "end_location", sc.end.toJson(), "start_adcode_name", sc.start.cityName, "end_adcode_name", sc.end.cityName,
                        "schedule_time", sc.time, "schedule_time_latest", J.str(scheduleOptions.get(sc.scheduleId), "schedule_time_latest"),
                        "d_allcar_count", taken.size(), "d_user_count", sc.passengers(),
                        "order_list", J.a(taken), "face_matched", RoutesTrips.faceMatched(d));
            }
            JsonArray ids = c.body.has("order_ids") && c.body.get("order_ids").isJsonArray() ? c.body.getAsJsonArray("order_ids") : new JsonArray();
            for (int k = 0; k < ids.size(); k++) {
                Model.Order o = m.orders.get(ids.get(k).getAsString());
                if (o != null) ends.add(locations(o));
            }
            return J.o("schedule", schedule, "order", J.a(ends));
        });
    }

    private static Invite invite(StandInServer.Call c) throws Fail {
        Invite i = invites.get(c.integer("invite_id", 0));
        if (i == null || !i.driverUid.equals(c.driver().uid)) throw new Fail(CODE_10003, "邀请不存在");
        return i;
    }

    private static JsonObject locations(Model.Order o) {
        return J.o("order_id", o.orderId, "start_location", o.start.toJson(), "end_location", o.end.toJson());
    }

    /** o joins the driver's schedule scheduleId within its seats, or a new one when the id is empty. */
    private static Model.Schedule addOrder(Model m, Model.Driver d, String scheduleId, Model.Order o) throws Fail {
        int auth = o.businessType == Model.BUSINESS_TAXI ? d.authStatusTaxi : d.authStatusHitch;
        if (auth != Model.AUTH_APPROVED) throw new Fail(CODE_10001, "认证通过后才能接单");
        if (o.status != Model.ORDER_WAITING) throw new Fail(CODE_10003, "订单已被接走");
        Model.Schedule sc = scheduleId.isEmpty() ? null : d.schedules.get(indexOf(d, scheduleId));
        if (sc != null && sc.passengers() + o.passengers > seats(d, sc)) throw new Fail(CODE_10003, "该行程剩余座位不足");
        o.status = Model.ORDER_TAKEN;
        o.driverUid = d.uid;
        o.driverOid = "D" + o.orderId;
        if (sc == null) {
            sc = new Model.Schedule("S" + m.nextId(), o.start, o.end, o.appointTime, o);
            d.schedules.add(sc);
        } else {
            sc.orders.add(o);
        }
        return sc;
    }

    /** The passenger seats a schedule offers: those the driver chose for it, else the car's. */
    static int seats(Model.Driver d, Model.Schedule sc) {
        return J.integer(options(sc.scheduleId), "max_passenger", d.vehicle == null ? 4 : d.vehicle.seats);
    }

    /** Keeps what the driver chose for a trip made from a pool order (seats, other people). */
    static void remember(String scheduleId, JsonObject request) {
        JsonObject options = new JsonObject();
        for (String k : new String[]{"max_passenger", "has_other_people", "grab_mode"}) {
            if (!J.str(request, k).isEmpty()) options.add(k, request.get(k));
        }
        scheduleOptions.put(scheduleId, options);
    }

    // ---- Published trips (schedules) ----

    /** What a published schedule asks for beyond Model.Schedule: seats, other people, grab mode, latest time. */
    private static final Map<String, JsonObject> scheduleOptions = new HashMap<>();

    private static void schedules(StandInServer s, Model m) {
        s.onReset(scheduleOptions::clear);
        s.on(STATUS, "e/p10/schedule/addSchedule", c -> {
            Model.Driver d = c.driver();
            if (d.authStatusHitch != Model.AUTH_APPROVED) throw new Fail(CODE_10001, "认证通过后才能发布行程");
            Model.Schedule sc = schedule(c, "S" + m.nextId(), null, null);
            d.schedules.add(sc);
            return J.o("schedule_id", sc.scheduleId);
        });
        s.on(STATUS, "e/p10/schedule/updateSchedule", c -> {
            Model.Driver d = c.driver();
            int at = indexOf(d, c.str("schedule_id"));
            Model.Schedule old = d.schedules.get(at);
            Model.Schedule sc = schedule(c, old.scheduleId, old, null);
            sc.orders.addAll(old.orders);
            sc.status = old.status;
            d.schedules.set(at, sc);
            return J.o("schedule_id", sc.scheduleId);
        });
        s.on(STATUS, "e/p10/schedule/cancelSchedule", c -> {
            Model.Driver d = c.driver();
            int at = indexOf(d, c.str("schedule_id"));
            if (!d.schedules.get(at).open().isEmpty()) throw new Fail(CODE_10003, "行程中还有未完成的订单，不能取消");
            scheduleOptions.remove(d.schedules.remove(at).scheduleId);
            return new JsonObject();
        });
        // The waiting free-ride orders that fit a schedule's route and time.
        s.on(LIST, "e/p10/OrderPool/scheduleOrderList", c -> {
            Model.Driver d = c.driver();
            Model.Schedule sc = d.schedules.get(indexOf(d, c.str("schedule_id")));
            List<Model.Order> fit = new ArrayList<>();
            for (Model.Order o : m.orders.values()) {
                if (o.status == Model.ORDER_WAITING && o.businessType != Model.BUSINESS_TAXI && fits(sc, o)) fit.add(o);
            }
            fit.sort(Comparator.comparingLong(o -> Math.abs(Model.parseTime(o.appointTime) - Model.parseTime(sc.time))));
            List<JsonObject> items = new ArrayList<>();
            if (c.integer("packaged_type", 0) == 1) {
                // Packages: two fitting orders whose passengers share the car's seats.
                int seats = d.vehicle == null ? 4 : d.vehicle.seats;
                for (int i = 0; i < fit.size(); i++) {
                    for (int k = i + 1; k < fit.size(); k++) {
                        Model.Order a = fit.get(i), b = fit.get(k);
                        if (a.passengers + b.passengers > seats - 1) continue;
                        int similar = (similarity(sc, a) + similarity(sc, b)) / 2;
                        items.add(J.o("is_packaged", true, "isSingle", true, "similarity", String.valueOf(similar),
                                "order_list", J.a(List.of(orderJson(sc, a), orderJson(sc, b))),
                                "order_ids", StandInServer.GSON.toJsonTree(List.of(a.orderId, b.orderId))));
                    }
                }
            } else {
                for (Model.Order o : fit) items.add(orderJson(sc, o));
            }
            return new StandInServer.Page(items, c.integer("page", 1), c.integer("limit", 10));
        });
        // The driver adds pool orders to a published schedule, within its seats.
        s.on(STATUS, "e/p10/schedule/addScheduleOrder", c -> {
            Model.Driver d = c.driver();
            int at = indexOf(d, c.str("schedule_id"));
            Model.Schedule sc = d.schedules.get(at);
            JsonArray group = c.body.has("order_group") && c.body.get("order_group").isJsonArray()
                    ? c.body.getAsJsonArray("order_group") : new JsonArray();
            if (group.size() == 0) throw new Fail(CODE_BAD_REQUEST, "请选择订单");
            List<Model.Order> asked = new ArrayList<>();
            int passengers = sc.passengers();
            for (int k = 0; k < group.size(); k++) {
                Model.Order o = m.orders.get(J.str(group.get(k).getAsJsonObject(), "order_id"));
                if (o == null) throw new Fail(CODE_10003, "订单不存在");
                asked.add(o);
                passengers += o.passengers;
            }
            if (passengers > seats(d, sc)) throw new Fail(CODE_10003, "该行程剩余座位不足");
            for (int k = 0; k < group.size(); k++) {
                addOrder(m, d, sc.scheduleId, asked.get(k));
                RoutesTrips.chosenArrival(asked.get(k), J.str(group.get(k).getAsJsonObject(), "estimated_arrival_time"));
            }
            return new JsonObject();
        });
    }

    private static JsonObject orderJson(Model.Schedule sc, Model.Order o) {
        JsonObject j = o.toJson(Model.distanceKm(sc.start.lat, sc.start.lng, o.start.lat, o.start.lng));
        j.addProperty("similarity", String.valueOf(similarity(sc, o)));
        return j;
    }

    /** A schedule from the request's fields, those it leaves out kept from old; its options are stored. */
    private static Model.Schedule schedule(StandInServer.Call c, String id, Model.Schedule old, Model.Order order) throws Fail {
        Model.Place start = Model.Place.from(c.obj("start_location")), end = Model.Place.from(c.obj("end_location"));
        if (start == null) start = old == null ? null : old.start;
        if (end == null) end = old == null ? null : old.end;
        if (start == null || end == null) throw new Fail(CODE_BAD_REQUEST, "请选择起点和终点");
        String time = c.str("schedule_time").isEmpty() && old != null ? old.time : c.str("schedule_time");
        if (Model.parseTime(time) == 0) throw new Fail(CODE_BAD_REQUEST, "请选择出发时间");
        JsonObject options = old == null ? new JsonObject() : scheduleOptions.getOrDefault(id, new JsonObject());
        for (String k : new String[]{"max_passenger", "has_other_people", "grab_mode", "schedule_time_latest", "grab_option"}) {
            if (c.body.has(k) && !c.body.get(k).isJsonNull()) options.add(k, c.body.get(k));
        }
        String latest = J.str(options, "schedule_time_latest");
        if (Model.parseTime(latest) != 0 && Model.parseTime(latest) < Model.parseTime(time)) {
            throw new Fail(CODE_BAD_REQUEST, "最晚出发时间不能早于出发时间");
        }
        scheduleOptions.put(id, options);
        return new Model.Schedule(id, start, end, time, order);
    }

    /** The options a published schedule was given (max_passenger, has_other_people, grab_mode, schedule_time_latest, grab_option); empty when none. */
    static JsonObject options(String scheduleId) {
        JsonObject o = scheduleOptions.get(scheduleId);
        return o == null ? new JsonObject() : o.deepCopy();
    }

    private static int indexOf(Model.Driver d, String scheduleId) throws Fail {
        for (int i = 0; i < d.schedules.size(); i++) if (d.schedules.get(i).scheduleId.equals(scheduleId)) return i;
        throw new Fail(CODE_10003, "行程不存在");
    }

    /** An order fits when each end lies in the schedule's city (or within 30 km) and it starts within 2 hours of the schedule. */
    private static boolean fits(Model.Schedule sc, Model.Order o) {
        long gap = Math.abs(Model.parseTime(o.appointTime) - Model.parseTime(sc.time));
        return near(sc.start, o.start) && near(sc.end, o.end) && gap <= 2 * 3600_000L;
    }

    private static boolean near(Model.Place a, Model.Place b) {
        return !a.city.isEmpty() && a.city.equals(b.city) || Model.distanceKm(a.lat, a.lng, b.lat, b.lng) <= 30;
    }

    /** How much of the schedule's route the order shares: 100 less 2 per km of detour at both ends. */
    private static int similarity(Model.Schedule sc, Model.Order o) {
        double detour = Model.distanceKm(sc.start.lat, sc.start.lng, o.start.lat, o.start.lng)
                + Model.distanceKm(sc.end.lat, sc.end.lng, o.end.lat, o.end.lng);
        return (int) Math.max(0, Math.round(100 - 2 * detour));
    }

    // ---- Cities and places for the address pickers ----

    /** The cities the backend serves: code, name, pinyin, centre. */
    static final Object[][] CITIES = {
            {"110100", "北京市", "beijing", 39.9042, 116.4074}, {"120100", "天津市", "tianjin", 39.0842, 117.2009},
            {"310100", "上海市", "shanghai", 31.2304, 121.4737}, {"440100", "广州市", "guangzhou", 23.1291, 113.2644},
            {"440300", "深圳市", "shenzhen", 22.5431, 114.0579}, {"330100", "杭州市", "hangzhou", 30.2741, 120.1551},
            {"320100", "南京市", "nanjing", 32.0603, 118.7969}, {"510100", "成都市", "chengdu", 30.5728, 104.0668},
    };

    private static void places(StandInServer s) {
        s.on(STATUS, "e/p11/area/citys", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (Object[] city : CITIES) {
                String py = (String) city[2];
                out.add(J.o("code", city[0], "name", city[1], "py", py, "letter", py.substring(0, 1).toUpperCase(Locale.US)));
            }
            out.sort(Comparator.comparing(o -> J.str(o, "py")));
            return J.a(out);
        });
        // The places a driver used before: the ends (type 2) or starts of the schedules and common lines.
        s.on(STATUS, "e/p10/schedule/recommendAddress", c -> {
            Model.Driver d = c.driver();
            boolean ends = c.integer("type", 2) != 1;
            Map<String, JsonObject> out = new LinkedHashMap<>();
            for (int i = d.schedules.size() - 1; i >= 0; i--) add(out, ends ? d.schedules.get(i).end : d.schedules.get(i).start);
            for (Model.CommonLine l : d.commonLines) add(out, ends ? l.end : l.start);
            return J.a(new ArrayList<>(out.values()));
        });
        // Places in a city whose name holds the keyword: the order pool's and drivers' known places.
        s.on(STATUS, "e/p9/map/suggestionBycode", c -> {
            String keyword = c.str("keyword").trim(), district = c.str("district");
            Map<String, JsonObject> out = new LinkedHashMap<>();
            List<Model.Place> known = new ArrayList<>();
            for (Model.Order o : s.model.orders.values()) {
                known.add(o.start);
                known.add(o.end);
            }
            for (Model.Driver d : s.model.drivers.values()) {
                for (Model.Schedule sc : d.schedules) {
                    known.add(sc.start);
                    known.add(sc.end);
                }
                for (Model.CommonLine l : d.commonLines) {
                    known.add(l.start);
                    known.add(l.end);
                }
            }
            for (Model.Place p : known) {
                boolean inCity = district.isEmpty() || district.equals(p.city) || district.equals(p.district) || district.equals(p.cityName);
                if (inCity && !keyword.isEmpty() && p.address.contains(keyword)) out.putIfAbsent(p.address, p.toJson());
            }
            return J.a(new ArrayList<>(out.values()));
        });
    }

    private static void add(Map<String, JsonObject> out, Model.Place p) {
        out.putIfAbsent(p.address, J.o("address", p.address, "short_address", p.address, "adcode", p.city,
                "adcode_name", p.cityName, "lat", String.valueOf(p.lat), "lng", String.valueOf(p.lng)));
    }

    // ---- Common lines ----

    private static void commonLines(StandInServer s, Model m) {
        // An id names the line to change; without one a line is added.
        s.on(STATUS, "e/p10/driverCommonLine/add", c -> {
            Model.Driver d = c.driver();
            Model.Place start = Model.Place.from(c.obj("start_location")), end = Model.Place.from(c.obj("end_location"));
            if (start == null || end == null) throw new Fail(CODE_BAD_REQUEST, "请选择起点和终点");
            int id = c.integer("id", 0);
            int at = -1;
            for (int i = 0; i < d.commonLines.size(); i++) if (d.commonLines.get(i).id == id) at = i;
            if (id != 0 && at < 0) throw new Fail(CODE_10003, "常用路线不存在");
            Model.CommonLine line = new Model.CommonLine(id != 0 ? id : (int) m.nextId(), start, end, c.str("dispatched_time"));
            if (at >= 0) d.commonLines.set(at, line);
            else d.commonLines.add(line);
            return true;
        });
        s.on(STATUS, "e/p10/driverCommonLine/del", c -> {
            int id = c.integer("line_id", 0);
            if (!c.driver().commonLines.removeIf(l -> l.id == id)) throw new Fail(CODE_10003, "常用路线不存在");
            return true;
        });
    }
}
