package com.pelrovik.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.pelrovik.standin.server.Model.J;
import static com.pelrovik.standin.server.StandInServer.Fail;
import static com.pelrovik.standin.server.StandInServer.Kind.DATA;
import static com.pelrovik.standin.server.StandInServer.Kind.FLAT;
import static com.pelrovik.standin.server.StandInServer.Kind.STATUS;

/**
 * Stand-in backend routes of the fast bus beyond the plan list (RoutesBbx): a fast-bus flight's
 * departure, its stations and passengers, ticket checks (by the passenger's QR ticket, by the
 * driver, by travel code, boarding another flight's passenger), reassigning a passenger, finishing
 * the flight, the driver's check history, the driver's QR code and the plan's daily-data check.
 * Each flight (RoutesBbx.Flight) runs through the stations the operator placed, any number (start
 * and end only until placed); its tickets, from the first station to the last, are kept here. A ticket's order_status: 2 waiting to be checked, 4 checked
 * (on board), 10 done, 23 reassigned, 25 overdue (never boarded); prices in fen.
 */
final class RoutesFastBus {
    /** Scan answers the app tells apart: other line, confirm boarding, other error, checked, overdue. */
    static final int NOT_THIS_LINE = -10147, CONFIRM_ABOARD = -10132, BAD_TICKET = -10133, CHECKED = -10134, OVERDUE = -10135;
    static final int WAITING = 2, ON_BOARD = 4, DONE = 10, REASSIGNED = 23, MISSED = 25;

    /** A passenger's ticket for a flight. */
    static final class Ticket {
        final String orderId, passengerId, name, phone, travelCode;
        final int priceFen;
        String dispatchedId;
        int status = WAITING;
        long checkedAt;
        String checkedBy = "";

        Ticket(String orderId, String passengerId, String name, String phone, String travelCode, int priceFen, String dispatchedId) {
            this.orderId = orderId;
            this.passengerId = passengerId;
            this.name = name;
            this.phone = phone;
            this.travelCode = travelCode;
            this.priceFen = priceFen;
            this.dispatchedId = dispatchedId;
        }
    }

    static RoutesFastBus instance;
    final List<Ticket> tickets = new ArrayList<>();
    /** A flight's stations in order, by dispatched id, once the operator placed them. */
    final java.util.Map<String, Model.Place[]> places = new java.util.HashMap<>();
    private final StandInServer server;

    private RoutesFastBus(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        RoutesFastBus r = new RoutesFastBus(s);
        instance = r;
        s.onReset(() -> {
            r.tickets.clear();
            r.places.clear();
        });
        s.on(FLAT, "api/driver_flight/dispatched", r::depart);
        s.on(STATUS, "api/driver_flight/dispatched_info", c -> r.details(r.ownFlight(c, c.str("dispatched_id"))));
        s.on(STATUS, "api/driver_flight/stations_info", c -> r.stations(r.ownFlight(c, c.str("dispatched_id"))));
        s.on(STATUS, "api/driver_flight/passenger_info", c -> r.passengerInfo(r.ownTicket(c)));
        s.on(STATUS, "api/driver_flight/driver_checked", c -> r.check(c, r.ownTicket(c)));
        s.on(FLAT, "api/scan/check_ticket", r::scan);
        s.on(FLAT, "api/scan/check_aboard", r::aboard);
        s.on(STATUS, "api/driver_flight/check_travel_code", c -> {
            Ticket t = r.ownTicket(c);
            if (!t.travelCode.equals(c.str("travel_code"))) throw new Fail(BAD_TICKET, "乘车码不正确");
            return r.check(c, t);
        });
        s.on(STATUS, "api/driver_flight/driver_cancel", c -> {
            Ticket t = r.ownTicket(c);
            if (t.status != WAITING) throw new Fail(-1, "乘客已验票，不能改派");
            t.status = REASSIGNED;
            r.flight(t.dispatchedId).sold--;
            return J.o("order_id", t.orderId);
        });
        s.on(STATUS, "api/driver_flight/finish_flight", c -> {
            RoutesBbx.Flight f = r.ownFlight(c, c.str("dispatched_id"));
            if (f.status != 1) throw new Fail(-1, f.status == 0 ? "班次未发车" : "班次已结束");
            f.status = -1;
            for (Ticket t : r.on(f)) {
                if (t.status == ON_BOARD) t.status = DONE;
                else if (t.status == WAITING) t.status = MISSED;
            }
            return J.o("left_citys_order", J.a(new ArrayList<>()));
        });
        s.on(STATUS, "api/driver_flight/scan_list", r::history);
        // The driver's own mini-program code (My QR code): scene is the driver's uid.
        s.on(DATA, "java/wechat/getWxaCodeunlimit", c -> {
            Model.Driver d = c.driver();
            if (!d.uid.equals(c.str("scene"))) throw new Fail(Routes.CODE_BAD_REQUEST, "scene 与司机不符");
            return new String(RoutesAccount.qrPng("fastbus?scene=" + d.uid), StandardCharsets.ISO_8859_1);
        });
    }

    /** The operator sells a ticket of a flight; returns its travel code (also its QR ticket). */
    String sell(String dispatchedId, String name, String phone, double price) {
        RoutesBbx.Flight f = flight(dispatchedId);
        if (f == null || f.status != 0) throw new IllegalArgumentException("no flight to sell: " + dispatchedId);
        if (f.sold >= f.seats) throw new IllegalArgumentException("flight full: " + dispatchedId);
        String code;
        do code = String.format("%06d", server.random.nextInt(1000000)); while (byCode(code) != null);
        long id = server.model.nextId();
        tickets.add(new Ticket("B" + id, "P" + id, name, phone, code, (int) Math.round(price * 100), dispatchedId));
        f.sold++;
        return code;
    }

    Ticket byCode(String code) {
        for (Ticket t : tickets) if (t.travelCode.equals(code)) return t;
        return null;
    }

    RoutesBbx.Flight flight(String dispatchedId) {
        for (List<RoutesBbx.Flight> list : RoutesBbx.instance.flights.values())
            for (RoutesBbx.Flight f : list) if (f.dispatchedId.equals(dispatchedId)) return f;
        return null;
    }

    private String owner(RoutesBbx.Flight f) {
        for (java.util.Map.Entry<String, List<RoutesBbx.Flight>> e : RoutesBbx.instance.flights.entrySet())
            if (e.getValue().contains(f)) return e.getKey();
        return "";
    }

    private RoutesBbx.Flight ownFlight(StandInServer.Call c, String dispatchedId) throws Fail {
        RoutesBbx.Flight f = flight(dispatchedId);
        if (f == null || !owner(f).equals(c.driver().uid)) throw new Fail(NOT_THIS_LINE, "没有该班次");
        return f;
    }

    private Ticket ownTicket(StandInServer.Call c) throws Fail {
        for (Ticket t : tickets) {
            if (t.orderId.equals(c.str("order_id"))) {
                ownFlight(c, t.dispatchedId);
                return t;
            }
        }
        throw new Fail(BAD_TICKET, "没有该乘客订单");
    }

    private List<Ticket> on(RoutesBbx.Flight f) {
        List<Ticket> out = new ArrayList<>();
        for (Ticket t : tickets) if (t.dispatchedId.equals(f.dispatchedId) && t.status != REASSIGNED) out.add(t);
        return out;
    }

    /** The flight's i-th station id (i 0-based); last() is the end station. */
    private static String station(RoutesBbx.Flight f, int i) {
        return f.lineId + "-" + (i + 1);
    }

    private int last(RoutesBbx.Flight f) {
        Model.Place[] at = places.get(f.dispatchedId);
        return at == null ? 1 : at.length - 1;
    }

    private String stationName(RoutesBbx.Flight f, int i) {
        Model.Place[] at = places.get(f.dispatchedId);
        return at != null ? at[i].address : i == 0 ? f.startStation : f.endStation;
    }

    /** The driver checks a waiting passenger of a departed flight. */
    private JsonObject check(StandInServer.Call c, Ticket t) throws Fail {
        RoutesBbx.Flight f = flight(t.dispatchedId);
        if (f.status != 1) throw new Fail(-1, f.status == 0 ? "班次未发车，不能验票" : "班次已结束");
        if (t.status != WAITING) throw new Fail(CHECKED, "该乘客已验票");
        t.status = ON_BOARD;
        t.checkedAt = System.currentTimeMillis();
        t.checkedBy = c.driver().uid;
        JsonObject p = passenger(t);
        p.addProperty("tts_msg", "验票成功，乘车码" + t.travelCode);
        return p;
    }

    private JsonObject journey(RoutesBbx.Flight f) {
        return J.o("dispatched_id", f.dispatchedId, "flight_id", f.flightId, "flights_no", f.flightId, "line_name", f.lineName,
                "start_station_name", f.startStation, "end_station_name", f.endStation, "flights_dispatched_datetime", f.departAt);
    }

    private Object depart(StandInServer.Call c) throws Fail {
        RoutesBbx.Flight f = ownFlight(c, c.str("dispatched_id"));
        if (f.status != 0) throw new Fail(-2, f.status == 1 ? "班次已发车" : "班次已结束");
        for (RoutesBbx.Flight other : RoutesBbx.instance.flights.get(owner(f))) {
            if (other.status == 1) return J.o("status", -1, "message", "您有未结束的班次", "result", journey(other));
        }
        f.status = 1;
        return J.o("result", journey(f));
    }

    private JsonObject passenger(Ticket t) {
        RoutesBbx.Flight f = flight(t.dispatchedId);
        JsonObject start = J.o("station_name", f.startStation, "address", f.startStation, "area_level", 0);
        JsonObject end = J.o("station_name", f.endStation, "address", f.endStation, "area_level", 0);
        Model.Place[] at = places.get(f.dispatchedId);
        if (at != null) {
            for (int i : new int[]{0, at.length - 1}) {
                JsonObject location = J.o("lat", String.valueOf(at[i].lat), "lng", String.valueOf(at[i].lng));
                (i == 0 ? start : end).add("location", location);
                (i == 0 ? start : end).addProperty("station_location", location.toString());
            }
        }
        return J.o("order_id", t.orderId, "passenger_id", t.passengerId, "order_status", t.status, "pay_status", "1",
                "flights_no", f.flightId, "flights_id", f.flightId, "dispatched_id", f.dispatchedId, "appoint_time", f.departAt,
                "flights_dispatched_datetime", f.departAt, "start_station_id", station(f, 0), "start_station_name", f.startStation,
                "end_station_id", station(f, last(f)), "end_station_name", f.endStation, "travel_code", t.travelCode, "name", t.name,
                "phone", t.phone, "price", t.priceFen, "order_origin", "0", "order_detail", J.o("count", 1, "start", start, "end", end));
    }

    private JsonObject details(RoutesBbx.Flight f) {
        List<JsonObject> stations = new ArrayList<>();
        for (int i = 0; i <= last(f); i++) {
            stations.add(J.o("station_id", station(f, i), "sequence", i + 1, "station_name", stationName(f, i), "status", 1,
                    "if_station_oncar", i < last(f) ? 1 : 0, "if_station_offcar", i > 0 ? 1 : 0,
                    "flights_dispatched_time", i == 0 ? f.departAt.substring(11, 16) : ""));
        }
        List<JsonObject> passengers = new ArrayList<>();
        for (Ticket t : on(f)) passengers.add(passenger(t));
        JsonObject info = J.o("dispatched_id", f.dispatchedId, "flights_id", Long.parseLong(f.flightId), "flights_no", f.flightId,
                "flights_date", f.departAt.substring(0, 10), "flights_dispatched_datetime", f.departAt, "line_id", f.lineId,
                "available_seats", f.seats - f.sold, "status", f.status, "station_infos", J.a(stations));
        return J.o("flight_info", info, "list", J.a(passengers), "citys_list", J.a(new ArrayList<>()),
                "driver_line_info", J.o("status", String.valueOf(f.status)));
    }

    /**
     * Each station with the passengers still to board there and those on board who leave there, so
     * the counts move on as the driver checks and reassigns passengers.
     */
    private JsonObject stations(RoutesBbx.Flight f) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i <= last(f); i++) {
            int onCar = 0, offCar = 0;
            for (Ticket t : on(f)) {
                if (i == 0 && t.status == WAITING) onCar++;
                if (i == last(f) && t.status == ON_BOARD) offCar++;
            }
            out.add(J.o("station_id", station(f, i), "station_name", stationName(f, i), "sequence", String.valueOf(i + 1),
                    "on_car_count", String.valueOf(onCar), "off_car_count", String.valueOf(offCar),
                    "flights_dispatched_time", i == 0 ? f.departAt.substring(11, 16) : ""));
            Model.Place[] at = places.get(f.dispatchedId);
            if (at != null) {
                Model.Place p = at[i];
                JsonArray lngLat = new JsonArray();
                lngLat.add(p.lng);
                lngLat.add(p.lat);
                out.get(out.size() - 1).add("location", J.o("type", "Point", "coordinates", lngLat));
            }
        }
        return J.o("dispatched_id", f.dispatchedId, "flights_id", f.flightId, "flights_no", f.flightId, "line_id", f.lineId,
                "line_name", f.lineName, "start_station_id", station(f, 0), "start_station_name", f.startStation,
                "end_station_id", station(f, last(f)), "end_station_name", f.endStation, "status", String.valueOf(f.status),
                "flights_dispatched_datetime", f.departAt, "sold_seats", String.valueOf(f.sold),
                "available_seats", String.valueOf(f.seats - f.sold), "station_infos", J.a(out),
                "driver_maas_flight_conf", J.o("distance_limit", "100"));
    }

    private JsonObject passengerInfo(Ticket t) {
        RoutesBbx.Flight f = flight(t.dispatchedId);
        return J.o("order_status", t.status, "pay_status", "1", "flights_no", f.flightId, "travel_code", t.travelCode, "name", t.name,
                "phone", t.phone, "id_cart", "", "start_station", f.startStation, "end_station", f.endStation, "appoint_time", f.departAt,
                "driver_id", owner(f), "order_detail", passenger(t).get("order_detail"));
    }

    private static JsonObject answer(int status, String message, JsonElement result) {
        return J.o("status", status, "message", message, "result", result);
    }

    /** The passenger's QR ticket scanned on a departed flight. */
    private Object scan(StandInServer.Call c) throws Fail {
        RoutesBbx.Flight f = ownFlight(c, c.str("dispatched_id"));
        Ticket t = byCode(c.str("passenger_qr_ticket").trim());
        if (t == null || t.status == REASSIGNED) return answer(BAD_TICKET, "无效的车票", null);
        if (t.status == ON_BOARD || t.status == DONE) return answer(CHECKED, "该车票已验票", null);
        if (t.status == MISSED) return answer(OVERDUE, "车票已过期", null);
        RoutesBbx.Flight bought = flight(t.dispatchedId);
        if (bought != f) {
            if (!bought.lineId.equals(f.lineId)) return answer(NOT_THIS_LINE, "非本线路车票", null);
            return answer(CONFIRM_ABOARD, "乘客购买的是" + bought.departAt.substring(11, 16) + "班次，是否确认登车？",
                    J.o("order_id", t.orderId, "passenger_id", t.passengerId));
        }
        JsonObject p = check(c, t);
        return answer(0, "验票成功", J.o("flight", p, "order_id", t.orderId, "passenger_id", t.passengerId, "tts_msg", p.get("tts_msg")));
    }

    /** The driver takes a passenger of another flight of the same line on board this flight. */
    private Object aboard(StandInServer.Call c) throws Fail {
        RoutesBbx.Flight f = ownFlight(c, c.str("dispatched_id"));
        Ticket t = null;
        for (Ticket x : tickets) if (x.orderId.equals(c.str("order_id")) && x.passengerId.equals(c.str("passenger_id"))) t = x;
        if (t == null || t.status != WAITING) throw new Fail(BAD_TICKET, "车票不可登车");
        RoutesBbx.Flight bought = flight(t.dispatchedId);
        if (!bought.lineId.equals(f.lineId)) throw new Fail(NOT_THIS_LINE, "非本线路车票");
        if (bought != f) {
            if (f.sold >= f.seats) throw new Fail(-1, "本班次已满员");
            bought.sold--;
            f.sold++;
            t.dispatchedId = f.dispatchedId;
        }
        return answer(0, "确认登车成功", check(c, t));
    }

    /** The tickets this driver checked, newest first, a page at a time. */
    private JsonObject history(StandInServer.Call c) throws Fail {
        String uid = c.driver().uid;
        List<Ticket> checked = new ArrayList<>();
        for (Ticket t : tickets) if (uid.equals(t.checkedBy)) checked.add(t);
        checked.sort((a, b) -> Long.compare(b.checkedAt, a.checkedAt));
        List<JsonObject> all = new ArrayList<>();
        for (Ticket t : checked) {
            RoutesBbx.Flight f = flight(t.dispatchedId);
            all.add(J.o("flights_no", f.flightId, "start_station_name", f.startStation, "end_station_name", f.endStation,
                    "order_count", 1, "order_price", t.priceFen, "order_status", t.status, "order_time", Model.time(t.checkedAt)));
        }
        StandInServer.Page p = new StandInServer.Page(all, c.integer("page", 1), c.integer("epage", 10));
        return J.o("count", p.total, "list", J.a(p.items));
    }
}
