/*
 * Stand-in for the app's backend: the in-memory state of the stand-in server (StandInServer).
 * Drivers with their tokens, options, audit state, vehicle, positions and messages; the SMS codes
 * the server issued; the order pool with each order's state; the driver's schedules; app logs,
 * map keys and the published app version. Nothing is stored on disk; one server, one state.
 * All access goes through the server's lock (StandInServer.lock).
 */
package com.pelrovik.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Model {

    /** Audit states of the backend: 0 nothing sent, 1 in review, 2 refused, 3 approved. */
    public static final int AUTH_NONE = 0, AUTH_REVIEW = 1, AUTH_REFUSED = 2, AUTH_APPROVED = 3;
    /** Order states: 1 waiting in the pool, 2 taken by a driver, 4 passenger on board, 6 finished, 7 cancelled. */
    public static final int ORDER_WAITING = 1, ORDER_TAKEN = 2, ORDER_ON_BOARD = 4, ORDER_FINISHED = 6, ORDER_CANCELLED = 7;
    /** Business types as the app filters them: 3 taxi (net car), 9 hitch (free ride). */
    public static final int BUSINESS_TAXI = 3, BUSINESS_HITCH = 9;

    public final Map<String, Driver> drivers = new LinkedHashMap<>();
    public final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<JsonObject> appLogs = new ArrayList<>();
    /** Map keys per app channel, in the order they were added. */
    public final Map<String, List<MapKey>> mapKeys = new LinkedHashMap<>();
    /** Posters per area code ("" = every area). */
    public final List<Poster> posters = new ArrayList<>();
    /** The app version the backend offers; null while none is published. */
    public Version version;
    /** Reference lists of e/p5/config/app. */
    public final JsonObject appConfig = new JsonObject();
    /** The driver who logged in or refreshed last: requests that name nobody act for this one device. */
    public Driver current;

    private long nextId = 1000;

    public synchronized long nextId() {
        return ++nextId;
    }

    public Driver driverByPhone(String phone) {
        for (Driver d : drivers.values()) if (d.phone.equals(phone)) return d;
        return null;
    }

    public Driver driverByToken(String token) {
        for (Driver d : drivers.values()) if (d.token.equals(token)) return d;
        return null;
    }

    public static class SmsCode {
        public final String phone, code, purpose;
        public final long issuedAt;

        SmsCode(String phone, String code, String purpose, long issuedAt) {
            this.phone = phone;
            this.code = code;
            this.purpose = purpose;
            this.issuedAt = issuedAt;
        }
    }

    public static class Driver {
        public final String uid;
        /** The driver may change it. */
        public String phone;
        public String token;
        public final long createdAt = System.currentTimeMillis();
        public String name = "", sex = "", avatar = "";
        /** 0 net-car/free-ride mode, 2 BBX mode. */
        public int mode = 0;
        public int modeSwitch = 1;
        /** BBX driver type (400 = scheduled bus). */
        public int driverType = 0;
        public int authStatus = AUTH_NONE, authStatusTaxi = AUTH_NONE, authStatusHitch = AUTH_NONE;
        public final List<JsonObject> audits = new ArrayList<>();
        public int taxiOrderGrab = 0;
        public long optionsUpdatedAt = System.currentTimeMillis();
        public Vehicle vehicle;
        public final List<CommonLine> commonLines = new ArrayList<>();
        public final List<Schedule> schedules = new ArrayList<>();
        /** Last reported position (SET_POSITION) and header (SET_POSITION_HEAD); null until sent. */
        public JsonObject position, positionHead;
        /** Every point uploaded with allGpsPosition, in order. */
        public final List<JsonObject> track = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();

        Driver(String uid, String phone, String token) {
            this.uid = uid;
            this.phone = phone;
            this.token = token;
        }

        public int countInProgress(int businessType) {
            int n = 0;
            for (Schedule s : schedules) {
                for (Order o : s.orders) if (o.status >= ORDER_TAKEN && o.status < ORDER_FINISHED && o.businessType == businessType) n++;
            }
            return n;
        }
    }

    public static class Vehicle {
        public String vehicleNo, model, color, carClassName = "经济型", ctype = "1";
        public int seats = 4, clevel = 1, auditStatus = AUTH_APPROVED;

        public Vehicle(String vehicleNo, String model, String color, int seats) {
            this.vehicleNo = vehicleNo;
            this.model = model;
            this.color = color;
            this.seats = seats;
        }

        JsonObject toJson() {
            JsonObject carClass = J.o("car_class_name", carClassName, "clevel", clevel, "ctype", ctype, "seat_num", seats);
            return J.o("audit_status", auditStatus, "car_class", carClass, "color", color, "model", model,
                    "seats", String.valueOf(seats), "vehicle_no", vehicleNo);
        }
    }

    /** A place as the app's OrderLocation carries it. */
    public static class Place {
        public final double lat, lng;
        public final String address, city, cityName, district;

        public Place(double lat, double lng, String address, String city, String cityName, String district) {
            this.lat = lat;
            this.lng = lng;
            this.address = address;
            this.city = city;
            this.cityName = cityName;
            this.district = district;
        }

        JsonObject toJson() {
            return J.o("lat", String.valueOf(lat), "lng", String.valueOf(lng), "address", address, "short_address", address,
                    "poiName", address, "city", city, "city_name", cityName, "district", district, "adcode", district,
                    "adcode_name", cityName, "region", cityName);
        }

        static Place from(JsonObject o) {
            if (o == null) return null;
            double lat = J.dbl(o, "lat"), lng = J.dbl(o, "lng");
            if (lat == 0 && lng == 0) return null;
            // The address pickers send the area code (adcode) and city name (adcode_name) only.
            String adcode = J.str(o, "adcode"), city = J.str(o, "city"), cityName = J.str(o, "city_name"), district = J.str(o, "district");
            if (city.isEmpty() && adcode.length() == 6) city = adcode.substring(0, 4) + "00";
            if (cityName.isEmpty()) cityName = J.str(o, "adcode_name");
            if (district.isEmpty()) district = adcode;
            return new Place(lat, lng, J.str(o, "address"), city, cityName, district);
        }
    }

    public static class Order {
        public final String orderId;
        public final int businessType;
        public final Place start, end;
        /** "yyyy-MM-dd HH:mm:ss"; the latest start is 30 minutes later. */
        public final String appointTime;
        /** The passenger's fare in yuan; the free-ride and net-car app reads fares in fen (fen()). */
        public final double price;
        public final int passengers;
        public final int vehicleCallKey;
        public final String contactName, contactPhone;
        public final long createdAt = System.currentTimeMillis();
        public int status = ORDER_WAITING;
        public String driverUid, driverOid;
        /** Trip progress as the app's slider reads it (order_action_status); pay 0 unpaid, 1 paid. */
        public int actionStatus, payStatus;
        /** Fare the driver confirmed at drop-off (yuan, as price), the passenger's rating and the cancel reason. */
        public double finalPrice;
        public int rating;
        public String ratingMessage = "", cancelReason = "";
        /** The arrival at the pickup that the driver chose ("yyyy-MM-dd HH:mm:ss"), "" while none. */
        public String arrivalTime = "";
        public long boardedAt;

        Order(String orderId, int businessType, Place start, Place end, String appointTime, double price,
              int passengers, int vehicleCallKey, String contactName, String contactPhone) {
            this.orderId = orderId;
            this.businessType = businessType;
            this.start = start;
            this.end = end;
            this.appointTime = appointTime;
            this.price = price;
            this.passengers = passengers;
            this.vehicleCallKey = vehicleCallKey;
            this.contactName = contactName;
            this.contactPhone = contactPhone;
        }

        /** 1 in-city (both ends in one city), 2 cross-city. */
        public int area() {
            return start.city != null && start.city.equals(end.city) ? 1 : 2;
        }

        /** 1 estimate (the meter runs: net car), 3 fixed price (free ride), as the app's billing_type. */
        public int billingType() {
            return businessType == BUSINESS_TAXI ? 1 : 3;
        }

        public double tripKm() {
            return distanceKm(start.lat, start.lng, end.lat, end.lng);
        }

        JsonObject toJson(double pickupKm) {
            long fen = fen(this.price);
            JsonObject price = J.o("billing_type", billingType(), "total", fen, "order_amount", fen, "pay_amount", fen,
                    "driver_income", Math.round(fen * 0.9));
            JsonObject location = J.o("order_id", orderId, "start_location", start.toJson(), "end_location", end.toJson(),
                    "distance", String.format(Locale.US, "%.1f", tripKm()), "start_sort", 1, "end_sort", 2);
            JsonObject o = J.o("order_id", orderId, "order_status", status, "business_type", businessType,
                    "order_type", businessType == BUSINESS_TAXI ? 3 : area(), "appoint_time", appointTime, "appoint_time_latest", later(appointTime, 30),
                    "price_detail", price, "order_location", location, "start_location", start.toJson(),
                    "end_location", end.toJson(), "count", passengers, "vehicle_call_key", vehicleCallKey,
                    "contact_name", contactName, "contact_phone", contactPhone, "driver_oid", driverOid);
            if (pickupKm >= 0) o.addProperty("distance", String.format(Locale.US, "%.1f", pickupKm));
            return o;
        }
    }

    /** A driver's trip as the home screen lists it, with the orders it carries; an order taken from the pool makes one. */
    public static class Schedule {
        public final String scheduleId;
        public final Place start, end;
        public final String time;
        public int status = 2;
        public final List<Order> orders = new ArrayList<>();

        Schedule(String scheduleId, Place start, Place end, String time, Order order) {
            this.scheduleId = scheduleId;
            this.start = start;
            this.end = end;
            this.time = time;
            if (order != null) orders.add(order);
        }

        /** Orders not cancelled and not yet dropped off. */
        public List<Order> open() {
            List<Order> out = new ArrayList<>();
            for (Order o : orders) if (o.status < ORDER_FINISHED) out.add(o);
            return out;
        }

        public int passengers() {
            int n = 0;
            for (Order o : orders) if (o.status != ORDER_CANCELLED) n += o.passengers;
            return n;
        }
    }

    public static class CommonLine {
        public final int id;
        public final Place start, end;
        public final String dispatchedTime;

        public CommonLine(int id, Place start, Place end, String dispatchedTime) {
            this.id = id;
            this.start = start;
            this.end = end;
            this.dispatchedTime = dispatchedTime;
        }
    }

    /** One message pushed to a driver; delivered when sent on a live socket or pulled offline. */
    public static class Message {
        public final long id;
        public final int type;
        public final String data;
        public final long time = System.currentTimeMillis();
        public boolean delivered;

        Message(long id, int type, String data) {
            this.id = id;
            this.type = type;
            this.data = data;
        }

        /** A push is current for 30 minutes (the app only alerts on younger ones); sn is its serial. */
        JsonObject toJson(String uid) {
            return J.o("id", String.valueOf(id), "type", type, "data", data, "time", String.valueOf(time),
                    "expire", String.valueOf(time + 30 * 60 * 1000L), "from", "server", "to", uid, "sn", String.valueOf(id));
        }
    }

    public static class MapKey {
        public final String key, availableTime;
        public String status = "";
        public boolean valid = true;

        MapKey(String key, String availableTime) {
            this.key = key;
            this.availableTime = availableTime;
        }
    }

    public static class Poster {
        public final String area, posterUrl, jumpUrl;
        public final int sort;
        public final long createdAt = System.currentTimeMillis();

        Poster(String area, String posterUrl, String jumpUrl, int sort) {
            this.area = area;
            this.posterUrl = posterUrl;
            this.jumpUrl = jumpUrl;
            this.sort = sort;
        }
    }

    public static class Version {
        public final String version, downloadUrl, description;
        public final boolean force;
        public final long publishedAt = System.currentTimeMillis();

        Version(String version, String downloadUrl, String description, boolean force) {
            this.version = version;
            this.downloadUrl = downloadUrl;
            this.description = description;
            this.force = force;
        }
    }

    /** Great-circle distance in kilometres. */
    public static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0088 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Yuan to fen, the unit the app's fares are read in. */
    static long fen(double yuan) {
        return Math.round(yuan * 100);
    }

    static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    static String time(long millis) {
        return new SimpleDateFormat(TIME_PATTERN, Locale.US).format(new Date(millis));
    }

    static long parseTime(String time) {
        try {
            return new SimpleDateFormat(TIME_PATTERN, Locale.US).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static String later(String time, int minutes) {
        long t = parseTime(time);
        return t == 0 ? time : time(t + minutes * 60000L);
    }

    /** Tiny JSON helpers over Gson's tree. */
    static final class J {
        static JsonObject o(Object... kv) {
            JsonObject o = new JsonObject();
            for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
            return o;
        }

        static void put(JsonObject o, String k, Object v) {
            if (v == null) return;
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }

        static JsonArray a(List<? extends JsonElement> items) {
            JsonArray a = new JsonArray();
            for (JsonElement e : items) a.add(e);
            return a;
        }

        static String str(JsonObject o, String k) {
            if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
            JsonElement e = o.get(k);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        static double dbl(JsonObject o, String k) {
            try {
                String s = str(o, k).trim();
                return s.isEmpty() ? 0 : Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        static int integer(JsonObject o, String k, int def) {
            try {
                String s = str(o, k).trim();
                return s.isEmpty() ? def : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        static JsonObject obj(JsonObject o, String k) {
            return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
        }
    }
}
