package com.pelrovik.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.pelrovik.standin.server.Model.J;
import static com.pelrovik.standin.server.StandInServer.Fail;
import static com.pelrovik.standin.server.StandInServer.Kind.FLAT;

/**
 * Stand-in backend routes of the account page beyond RoutesBbxLegacy: the daily data report's entry (a day's
 * mileage and costs, each with its photos, which RoutesBbxLegacy's pub/Common/supply hands on), the
 * OBS bucket the photos are put into (the server is the app's OBS endpoint: obs/{bucket}/{key}), the
 * wallet's today's bill and the statistics of the driver's QR codes, counted from the passengers who
 * open the page a code shows (h5/qr?qr_id=...).
 */
final class RoutesBbxDailyData {
    /** The cost steps the fleet asks for: name, value (1 energy, 2 tolls, 3 other). */
    private static final String[] STEPS = {"能耗费用", "高速费用", "其他费用"};
    /** Energy types: type, name, the hint of what to photograph. Type 0 mixes the others. */
    private static final Object[][] ENERGY = {{2, "充电", "请拍摄充电前后的电量表"}, {3, "加汽油", "请拍摄加油机屏幕"},
            {4, "加柴油", "请拍摄加油机屏幕"}, {5, "加燃气", "请拍摄加气机屏幕"}, {0, "混合", "每次补充能耗请选择类型"}};
    /** Other costs: type, title. */
    private static final Object[][] OTHER = {{1, "停车费"}, {2, "洗车费"}};
    private static final int MAX_ENERGY = 3, MAX_TOLLS = 5;

    static RoutesBbxDailyData instance;
    private final StandInServer server;
    /** Objects put into the OBS buckets, by "bucket/key". */
    private final Map<String, byte[]> objects = new HashMap<>();
    /** The canned ACL last set on each OBS bucket (x-obs-acl), by bucket. */
    private final Map<String, String> acls = new HashMap<>();
    /** The days a driver submitted (by uid), date -> what was submitted. */
    private final Map<String, TreeMap<String, JsonObject>> reports = new HashMap<>();
    /** The id of each car by its plate. */
    private final Map<String, Long> cars = new HashMap<>();
    /** When each QR code's page was opened, by qr_id. */
    private final Map<String, List<Long>> scans = new HashMap<>();

    private RoutesBbxDailyData(StandInServer s) {
        server = s;
    }

    static void register(StandInServer s) {
        RoutesBbxDailyData r = new RoutesBbxDailyData(s);
        instance = r;
        s.onReset(() -> {
            r.objects.clear();
            r.acls.clear();
            r.reports.clear();
            r.cars.clear();
            r.scans.clear();
        });
        Model m = s.model;
        // The wallet's today's bill: the fares of the driver's orders of today that were paid, the
        // part taken in cash, and the platform's commission on them (yuan).
        RoutesBbxWallet.domains.put("/api/driverDayTotle", c -> {
            Model.Driver d = c.driver();
            String today = Model.time(System.currentTimeMillis()).substring(0, 10);
            long fares = 0, cash = 0, rake = 0;
            for (Model.Order o : m.orders.values()) {
                if (!d.uid.equals(o.driverUid) || o.status != Model.ORDER_FINISHED || o.payStatus != 1 || !o.appointTime.startsWith(today)) continue;
                long fare = RoutesBbxNav.fen(o);
                fares += fare;
                rake += Math.round(fare * RoutesBbxNav.COMMISSION_RATE);
                RoutesBbxNav.Trip trip = RoutesBbxNav.instance.trips.get(o.orderId);
                if (trip != null && "LINE".equals(trip.payGate)) cash += fare;
            }
            return J.o("order_amt", RoutesBbxAccount.money(fares / 100.0), "cash_amt", RoutesBbxAccount.money(cash / 100.0),
                    "sys_fee_amt", RoutesBbxAccount.money(rake / 100.0), "info_fee_amt", "0.00", "safe_fee_amt", "0.00", "reward_amt", "0.00");
        });
        // How often the driver's QR code (channel_id = its qr_id) was opened today, this month, in all.
        s.on(FLAT, "api/direct_order/direct_driver_count", c -> {
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            long dayStart = day.getTimeInMillis();
            day.set(Calendar.DAY_OF_MONTH, 1);
            int today = 0, month = 0;
            List<Long> times = r.scans.getOrDefault(c.str("channel_id"), new ArrayList<>());
            for (long t : times) {
                if (t >= dayStart) today++;
                if (t >= day.getTimeInMillis()) month++;
            }
            return J.o("list", J.o("today", today, "month", month, "total", times.size()));
        });
    }

    /** Serves the OBS bucket and the QR pages on the server's HTTP server. */
    void serve(HttpServer http) {
        http.createContext("/obs/", this::obs);
        http.createContext("/h5/qr", ex -> {
            String query = ex.getRequestURI().getQuery();
            if (query != null && query.matches("(.*&)?qr_id=[^&]+.*")) {
                String qr = query.replaceFirst("^(.*&)?qr_id=([^&]+).*$", "$2");
                synchronized (server.lock) {
                    scans.computeIfAbsent(qr, k -> new ArrayList<>()).add(System.currentTimeMillis());
                }
            }
            RoutesShell.page(ex);
        });
    }

    /** PUT obs/{bucket}/{key} keeps the bytes (PUT obs/{bucket}?acl sets the bucket's access); GET answers them. */
    private void obs(HttpExchange ex) throws IOException {
        String object = ex.getRequestURI().getPath().substring("/obs/".length());
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        byte[] answer = new byte[0];
        int code = 200;
        synchronized (server.lock) {
            if ("PUT".equals(ex.getRequestMethod())) {
                boolean acl = ex.getRequestURI().getQuery() != null && ex.getRequestURI().getQuery().contains("acl");
                if (!acl && !object.contains("/")) code = 400;
                else if (!acl) objects.put(object, body);
                else if (acl) acls.put(object, ex.getRequestHeaders().getFirst("x-obs-acl"));
            } else if ("GET".equals(ex.getRequestMethod()) && objects.containsKey(object)) {
                answer = objects.get(object);
            } else {
                code = 404;
            }
        }
        ex.getResponseHeaders().set("Content-Type", object.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream");
        ex.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The canned ACL the app last set on bucket, or null if none. */
    String acl(String bucket) {
        return acls.get(bucket);
    }

    /** The bytes of the object put under key in any bucket, or null. */
    byte[] photo(String key) {
        String at = stored(key);
        return at == null ? null : objects.get(at);
    }

    private String stored(String key) {
        for (String object : objects.keySet()) if (!key.isEmpty() && object.endsWith("/" + key)) return object;
        return null;
    }

    /** The id of the driver's car, 0 for a driver without one. */
    long carId(Model.Driver d) {
        return d.vehicle == null ? 0 : cars.computeIfAbsent(d.vehicle.vehicleNo, k -> server.model.nextId());
    }

    boolean reported(Model.Driver d, String date) {
        return reports.getOrDefault(d.uid, new TreeMap<>()).containsKey(date);
    }

    /** What the driver submitted for date, as the app's DailyData parses it; null if nothing. */
    JsonObject submitted(Model.Driver d, String date) {
        return reports.getOrDefault(d.uid, new TreeMap<>()).get(date);
    }

    /** The entry's items (initDriverDailyDataConfig with detailFlag 1): mileage, and the costs in their steps. */
    void detail(Model.Driver d, JsonObject config) {
        Map.Entry<String, JsonObject> last = reports.getOrDefault(d.uid, new TreeMap<>()).lastEntry();
        JsonObject energy = J.o("maxSn", MAX_ENERGY, "energyTypes", energyTypes());
        if (last != null && array(last.getValue(), "energyItems").size() > 0)
            energy.add("lastEnergyDailyData", J.o("type", J.integer(last.getValue(), "lastEnergyType", 0)));
        List<JsonObject> other = new ArrayList<>();
        for (Object[] o : OTHER) other.add(J.o("type", o[0], "title", o[1]));
        config.add("mileageItem", J.o("name", "车辆行驶里程"));
        config.add("expenditureItem", J.o("name", "成本数据填报", "expenditureDetails", steps(), "energyItem", energy,
                "highSpeedExpensesItem", J.o("maxSn", MAX_TOLLS, "hintText", "请拍摄高速通行费发票"), "otherItems", J.a(other)));
    }

    /** A day's stored data (getDriverDailyData): the mileage and costs submitted, their photos served from the bucket. */
    JsonObject day(Model.Driver d, String date, int status) {
        JsonObject day = submitted(d, date);
        if (day == null) return J.o("uploadStatus", status);
        day = day.deepCopy();
        servePhotos(day);
        JsonObject energy = J.o("maxSn", MAX_ENERGY, "energyTypes", energyTypes(), "currentEnergyDailyData",
                J.o("type", J.integer(day, "lastEnergyType", 0), "values", array(day, "energyItems")));
        return J.o("uploadStatus", status, "mileageItem", day.get("mileageItem"), "expenditureItem", J.o("name", "成本数据填报",
                "expenditureDetails", steps(), "energyItem", energy,
                "highSpeedExpensesItemConfig", J.o("maxSn", MAX_TOLLS, "hintText", "请拍摄高速通行费发票"),
                "highSpeedExpensesItems", array(day, "highSpeedExpensesItems"), "otherItems", array(day, "otherItems")));
    }

    /**
     * Keeps a day's data (submitDriverDailyData, again to modify it): the driver's car, a mileage
     * with its photo, and every photo named held in the bucket.
     */
    void submit(Model.Driver d, JsonObject p) throws Fail {
        if (J.dbl(p, "vehicleId") != carId(d) || carId(d) == 0) throw new Fail(-1, "车辆信息不符");
        JsonObject mileage = J.obj(p, "mileageItem");
        if (mileage == null || J.integer(mileage, "endMileage", 0) <= 0) throw new Fail(-1, "请填写车辆行驶里程");
        if (array(mileage, "beforePics").size() == 0) throw new Fail(-1, "请上传里程截图或照片");
        JsonObject day = new JsonObject();
        for (String k : new String[]{"mileageItem", "energyItems", "lastEnergyType", "highSpeedExpensesItems", "otherItems"})
            if (p.has(k) && !p.get(k).isJsonNull()) day.add(k, p.get(k).deepCopy());
        keepPhotos(day);
        reports.computeIfAbsent(d.uid, k -> new TreeMap<>()).put(J.str(p, "date"), day);
    }

    /** Checks that each photo named is held, dropping what only the app's editing keeps (old and deleted photos). */
    private void keepPhotos(JsonElement e) throws Fail {
        if (e.isJsonArray()) for (JsonElement i : e.getAsJsonArray()) keepPhotos(i);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        for (String k : new String[]{"oldPics", "oldBeforePics", "oldAfterPics", "deletePics"}) o.remove(k);
        for (String k : new String[]{"beforePics", "afterPics"}) {
            for (JsonElement pic : array(o, k)) {
                if (stored(J.str(pic.getAsJsonObject(), "key")) == null) throw new Fail(-1, "图片未上传成功，请重新上传");
                pic.getAsJsonObject().remove("url");
            }
        }
        for (Map.Entry<String, JsonElement> f : o.entrySet()) keepPhotos(f.getValue());
    }

    private void servePhotos(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement i : e.getAsJsonArray()) servePhotos(i);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        for (String k : new String[]{"beforePics", "afterPics"}) {
            for (JsonElement pic : array(o, k)) {
                String at = stored(J.str(pic.getAsJsonObject(), "key"));
                if (at != null) pic.getAsJsonObject().addProperty("url", server.baseUrl() + "obs/" + at);
            }
        }
        for (Map.Entry<String, JsonElement> f : o.entrySet()) servePhotos(f.getValue());
    }

    private static JsonArray array(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    private static JsonArray steps() {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < STEPS.length; i++) out.add(J.o("name", STEPS[i], "value", i + 1, "flag", 1));
        return J.a(out);
    }

    private static JsonArray energyTypes() {
        List<JsonObject> out = new ArrayList<>();
        for (Object[] t : ENERGY) out.add(J.o("type", t[0], "name", t[1], "hintText", t[2], "flag", 1));
        return J.a(out);
    }

    /** The city (RoutesSchedules' catalogue) within 100 km of the driver's last known position, "" when unknown. */
    static String city(Model.Driver d) {
        String city = "";
        double best = 100;
        for (Object[] c : RoutesSchedules.CITIES) {
            double km = d.position == null ? best : Model.distanceKm(J.dbl(d.position, "lat"), J.dbl(d.position, "lng"), (Double) c[3], (Double) c[4]);
            if (km < best) {
                best = km;
                city = (String) c[1];
            }
        }
        return city;
    }
}
