package com.pelrovik.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.pelrovik.standin.server.Model.J;
import static com.pelrovik.standin.server.StandInServer.Fail;
import static com.pelrovik.standin.server.StandInServer.Kind.FLAT;
import static com.pelrovik.standin.server.StandInServer.Kind.STATUS;

/**
 * Stand-in backend routes of the BBX password reset, the legacy launch, login, register and
 * WeChat verification, and of the account page: counts, certification, service lines,
 * first-trip lines, QR pages, sharing orders with friends and the daily data report; the test-task
 * poll is RoutesBbxTestTasks). A BBX driver logs in with the MD5 of a six-digit password (RoutesBbxAccount.Profile); a
 * driver without a car is sent to bind one first. Service lines are picked from the backend's
 * line catalogue (LINES).
 */
final class RoutesBbxLegacy {
    /** Legacy login answers: 3 registered but no car bound (the app opens the bind-car page). */
    static final int CODE_BIND_CAR = 3;

    /**
     * The backend's intercity line catalogue: line id, start district, start city, end district, end
     * city, then the start's and the end's latitude and longitude (the districts' centres).
     */
    static final String[][] LINES = {{"LN101", "双流区", "成都", "涪城区", "绵阳", "30.5800", "103.9300", "31.4740", "104.7480"},
            {"LN102", "双流区", "成都", "旌阳区", "德阳", "30.5800", "103.9300", "31.1330", "104.4050"},
            {"LN103", "郫都区", "成都", "涪城区", "绵阳", "30.8010", "103.8940", "31.4740", "104.7480"}};

    static RoutesBbxLegacy instance;
    /** Service lines a driver set (driver_share/set_lines), by uid, as line_id -> line json. */
    private final Map<String, Map<String, JsonObject>> serviceLines = new HashMap<>();
    /** Friends per driver uid: friend uid -> times they shared orders. */
    private final Map<String, Map<String, Integer>> friends = new HashMap<>();
    /** WeChat openid -> uid of the driver it is bound to. */
    private final Map<String, String> wechat = new HashMap<>();
    /** Fleet (motorcade) code and the first date it asks its drivers for daily data, by uid. */
    private final Map<String, String[]> fleets = new HashMap<>();
    /** Days (yyyy-MM-dd) a driver reported as not driven, by uid. */
    private final Map<String, List<String>> notDriven = new HashMap<>();

    private RoutesBbxLegacy() {
    }

    static void register(StandInServer s) {
        RoutesBbxLegacy r = new RoutesBbxLegacy();
        instance = r;
        s.onReset(() -> {
            r.serviceLines.clear();
            r.friends.clear();
            r.wechat.clear();
            r.fleets.clear();
            r.notDriven.clear();
        });
        Model m = s.model;
        // ---- Reset the password with an SMS code ----
        s.on(FLAT, "api/user/reset_password", c -> {
            Model.Driver d = registered(m, c.str("phone"));
            useCode(m, d.phone, c.str("code"));
            if (c.str("passwd").isEmpty()) throw new Fail(-1, "新密码不能为空");
            s.bbxAccount.profile(d).password = c.str("passwd");
            return new JsonObject();
        });
        // ---- Legacy launch, login, register, bind car, WeChat verification ----
        s.on(FLAT, "api/user/token", c -> {
            Model.Driver d = m.driverByToken(c.str("access_token"));
            if (d == null || !d.uid.equals(c.str("uid"))) throw new Fail(-10105, "token已过期，请重新登录");
            m.current = d;
            return J.o("uid", d.uid, "access_token", d.token);
        });
        s.on(FLAT, "api/user/smslogin", c -> {
            Model.Driver d = registered(m, c.str("phone"));
            if (c.integer("login_mode", 1) == 2) {
                String pwd = s.bbxAccount.profile(d).password;
                if (pwd.isEmpty() || !pwd.equalsIgnoreCase(c.str("code"))) throw new Fail(-1, "手机号或密码错误");
            } else {
                useCode(m, d.phone, c.str("code"));
            }
            return r.login(s, d, true);
        });
        s.on(STATUS, "api/user/v_code_voice", c -> {
            String phone = c.str("phone").trim();
            if (!phone.matches("1\\d{10}")) throw new Fail(Routes.CODE_SMS_FAIL, "请输入正确的手机号");
            String code = String.format("%04d", s.random.nextInt(10000));
            m.smsCodes.put(phone, new Model.SmsCode(phone, code, "voice " + c.str("code_type"), System.currentTimeMillis()));
            StandInServer.LOG.info("voice call to " + phone + ": " + code);
            return new JsonObject();
        });
        s.on(STATUS, "api/user/check_code", c -> {
            useCode(m, c.str("phone").trim(), c.str("code").trim());
            return new JsonObject();
        });
        s.on(STATUS, "api/user/driver_real_name_register", c -> {
            String phone = c.str("phone").trim();
            if (!phone.matches("1\\d{10}")) throw new Fail(-1, "请输入正确的手机号");
            if (m.driverByPhone(phone) != null) throw new Fail(-200, "该手机号已注册");
            if (c.str("password").isEmpty() || c.str("username").isEmpty() || c.str("id_card").isEmpty()) throw new Fail(-1, "请完善身份信息");
            if (c.str("car_number").isEmpty()) throw new Fail(-1, "请上传行驶证");
            Model.Driver d = new Model.Driver(String.valueOf(m.nextId()), phone, newToken(s));
            d.name = c.str("username");
            d.sex = c.str("sex");
            d.vehicle = new Model.Vehicle(c.str("car_number"), c.str("model"), "", 4);
            m.drivers.put(d.uid, d);
            RoutesBbxAccount.Profile p = s.bbxAccount.profile(d);
            p.password = c.str("password");
            p.name = d.name;
            p.idCard = c.str("id_card");
            p.carNumber = d.vehicle.vehicleNo;
            p.idStatus = 0;
            m.current = d;
            return J.o("uid", d.uid, "access_token", d.token, "driver_info", RoutesBbx.info(d, RoutesBbx.instance.bbx(d)));
        });
        s.on(FLAT, "api/driver_share/bind_driver_info", c -> {
            Model.Driver d = registered(m, c.str("phone"));
            String pwd = s.bbxAccount.profile(d).password;
            if (pwd.isEmpty()) s.bbxAccount.profile(d).password = c.str("passwd");
            else if (!pwd.equalsIgnoreCase(c.str("passwd"))) throw new Fail(-1, "密码错误");
            String carNo = c.str("carno").trim().toUpperCase(Locale.ROOT), name = c.str("name").trim();
            if (!carNo.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) throw new Fail(-1, "请输入正确的车牌号");
            if (name.isEmpty()) throw new Fail(-1, "请输入真实姓名");
            d.name = name;
            d.vehicle = new Model.Vehicle(carNo, "", "", 4);
            s.bbxAccount.profile(d).carNumber = carNo;
            if (!c.str("openid").isEmpty()) r.wechat.put(c.str("openid"), d.uid);
            // the app keeps the token the login (or WeChat verification) answered before the car was bound
            return r.login(s, d, false);
        });
        s.on(FLAT, "api/driver_share/wechat_login", c -> {
            Model.Driver d = m.drivers.get(r.wechat.getOrDefault(c.str("openid"), ""));
            if (d == null) return J.o("status", 2, "message", "请验证手机号");
            return r.login(s, d, true);
        });
        s.on(FLAT, "api/driver_share/wechat_login_v_code", c -> {
            String phone = c.str("phone").trim();
            useCode(m, phone, c.str("vcode").trim());
            Model.Driver d = m.driverByPhone(phone);
            if (d == null) {
                d = new Model.Driver(String.valueOf(m.nextId()), phone, newToken(s));
                m.drivers.put(d.uid, d);
            }
            if (d.vehicle == null) {
                d.token = newToken(s);
                return J.o("uid", d.uid, "access_token", d.token, "phone", d.phone, "message", "请完善车辆信息");
            }
            r.wechat.put(c.str("openid"), d.uid);
            JsonObject o = r.login(s, d, true);
            o.addProperty("status", 1);
            return o;
        });
        // ---- The account page ----
        s.on(STATUS, "api/driver/counts", c -> {
            Model.Driver d = c.driver();
            String today = Model.time(System.currentTimeMillis()).substring(0, 10);
            int finished = 0, finishedToday = 0, open = 0, all = 0;
            for (Model.Order o : m.orders.values()) {
                if (!d.uid.equals(o.driverUid)) continue;
                all++;
                if (o.status == Model.ORDER_FINISHED) {
                    finished++;
                    if (o.appointTime.startsWith(today)) finishedToday++;
                } else if (o.status < Model.ORDER_FINISHED) open++;
            }
            long days = (System.currentTimeMillis() - d.createdAt) / (24 * 3600 * 1000L) + 1;
            return J.o("finish_count", finished, "finish_count_today", finishedToday, "unfinish_count", open, "all_count", all,
                    "today_trip_counts", finishedToday, "evaluate_count", s.bbxAccount.commentCount(d), "reg_days", days,
                    "line_count", r.lines(d).size(), "is_verified", s.bbxAccount.profile(d).idCertified);
        });
        s.on(STATUS, "api/driver_info/check_certified", c -> {
            Model.Driver d = c.driver();
            RoutesBbxAccount.Profile p = s.bbxAccount.profile(d);
            boolean car = p.carCertified;
            return J.o("certified", p.idCertified && car, "certifiy_info", J.o("id_certifyed", p.idCertified ? 1 : 0,
                    "car_certified", car ? 1 : 0, "carno", d.vehicle == null ? 0 : 1, "net_driver_certifyed", 0, "net_car", 0));
        });
        s.on(STATUS, "e/p8/driverLine/listDriverLine", c -> {
            Model.Driver d = c.driver();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : r.lines(d)) {
                out.add(J.o("line_id", J.str(l, "line_id"), "line_name", J.str(l, "line_name"), "start_line", J.str(l, "start_line"),
                        "end_line", J.str(l, "end_line"), "start_city_cn", J.str(l, "start_city_cn"),
                        "is_incity", J.str(l, "start_line").equals(J.str(l, "end_line")) ? "1" : "0", "auto_standby", "0"));
            }
            return J.a(out);
        });
        s.on(FLAT, "api/svconfig/getline_plus", c -> J.o("version", 1, "cities", catalogue()));
        s.on(STATUS, "api/driver_share/set_lines", c -> {
            Model.Driver d = c.driver();
            JsonArray lines = c.body.has("lines") && c.body.get("lines").isJsonArray() ? c.body.getAsJsonArray("lines") : new JsonArray();
            if (lines.size() == 0) throw new Fail(-1, "请选择线路");
            Map<String, JsonObject> mine = r.serviceLines.computeIfAbsent(d.uid, k -> new LinkedHashMap<>());
            for (JsonElement e : lines) {
                String id = J.str(e.getAsJsonObject(), "line_id");
                String[] known = null;
                for (String[] l : LINES) if (l[0].equals(id)) known = l;
                if (known == null) throw new Fail(-1, "没有这条线路 " + id);
                mine.put(id, J.o("line_id", id, "line_name", known[2] + "-" + known[4], "start_line", known[1], "end_line", known[3],
                        "start_city_cn", known[2], "addr", "", "type", 0));
            }
            return new JsonObject();
        });
        s.on(STATUS, "api/driver_share/delete_lines", c -> {
            Map<String, JsonObject> mine = r.serviceLines.getOrDefault(c.driver().uid, new HashMap<>());
            JsonArray ids = c.body.has("line_ids") && c.body.get("line_ids").isJsonArray() ? c.body.getAsJsonArray("line_ids") : new JsonArray();
            for (JsonElement id : ids) if (mine.remove(id.getAsString()) == null) throw new Fail(-1, "该线路不能删除");
            return new JsonObject();
        });
        // Recommend (type 1) and scan-to-order (type 2) pages; token signs uid and type.
        s.on(FLAT, "java/qr/appGetQRUrl.do", c -> {
            Model.Driver d = m.drivers.get(c.str("uid"));
            int type = c.integer("type", 0);
            if (d == null) throw new Fail(-10105, "token已过期，请重新登录");
            if (!RoutesBbxAccount.md5(d.uid + "bbx_app" + type).equalsIgnoreCase(c.str("token"))) throw new Fail(-1, "签名错误");
            String qr = "Q" + d.uid + "-" + type;
            return J.o("url", s.baseUrl() + "h5/qr?qr_id=" + qr + "&channel=" + c.str("app_channel"), "qr_id", qr);
        });
        // The data service's own envelope travels as the result.
        s.on(STATUS, "pub/Common/supply", r::dailyData);
        s.on(STATUS, "api/driver_share/get_link", c -> {
            Model.Driver d = c.driver();
            Model.Order o = m.orders.get(c.str("order_id"));
            if (o == null) throw new Fail(-1, "订单不存在");
            return s.baseUrl() + "h5/share?order_id=" + o.orderId + "&driver_id=" + d.uid + "&type=" + c.integer("type", 0);
        });
        s.on(STATUS, "api/driver_share/to_friends", c -> {
            Model.Driver d = c.driver();
            if (m.orders.get(c.str("order_id")) == null) throw new Fail(-1, "订单不存在");
            Map<String, Integer> mine = r.friends.getOrDefault(d.uid, new HashMap<>());
            JsonArray to = c.body.has("to_driver_ids") && c.body.get("to_driver_ids").isJsonArray()
                    ? c.body.getAsJsonArray("to_driver_ids") : new JsonArray();
            if (to.size() == 0) throw new Fail(-1, "请选择好友");
            for (JsonElement id : to) if (!mine.containsKey(id.getAsString())) throw new Fail(-1, "不是您的好友");
            for (JsonElement id : to) mine.merge(id.getAsString(), 1, Integer::sum);
            return new JsonObject();
        });
        s.on(FLAT, "api/driver_share/get_friend_lists", c -> {
            Model.Driver d = c.driver();
            List<JsonObject> all = new ArrayList<>();
            for (Map.Entry<String, Integer> f : r.friends.getOrDefault(d.uid, new HashMap<>()).entrySet()) {
                Model.Driver friend = m.drivers.get(f.getKey());
                if (friend == null) continue;
                all.add(J.o("friend_driver_id", friend.uid, "friend_driver_name", friend.name,
                        "friend_driver_car_number", friend.vehicle == null ? "" : friend.vehicle.vehicleNo,
                        "friend_driver_status", RoutesBbx.instance.bbx(friend).status != -1 || RoutesBbx.instance.bbx(friend).cityStatus != -1 ? 1 : 0,
                        "cooperation_times", f.getValue()));
            }
            int pos = Math.min(Math.max(c.integer("pos", 0), 0), all.size()), count = c.integer("count", 10);
            return J.o("result", J.a(all.subList(pos, Math.min(pos + Math.max(count, 1), all.size()))), "count", all.size());
        });
    }

    /** The driver's lines: its own in-city line, then the service lines it set. */
    List<JsonObject> lines(Model.Driver d) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject own = RoutesBbx.line(d, RoutesBbx.instance.bbx(d));
        own.addProperty("start_city_cn", RoutesBbxDailyData.city(d));
        out.add(own);
        out.addAll(serviceLines.getOrDefault(d.uid, new HashMap<>()).values());
        return out;
    }

    void befriend(Model.Driver a, Model.Driver b) {
        friends.computeIfAbsent(a.uid, k -> new LinkedHashMap<>()).putIfAbsent(b.uid, 0);
        friends.computeIfAbsent(b.uid, k -> new LinkedHashMap<>()).putIfAbsent(a.uid, 0);
    }

    void fleet(Model.Driver d, String code, String firstDate) {
        fleets.put(d.uid, new String[]{code, firstDate});
    }

    /** The fleet code driver_info carries (om_code), "" for a driver of no fleet. */
    String fleetCode(Model.Driver d) {
        String[] f = fleets.get(d.uid);
        return f == null ? "" : f[0];
    }

    /** A successful legacy login: a new token, the driver's info; a driver without a car binds one first. */
    JsonObject login(StandInServer s, Model.Driver d, boolean newToken) {
        if (newToken) d.token = newToken(s);
        s.model.current = d;
        JsonObject o = J.o("uid", d.uid, "access_token", d.token, "phone", d.phone, "name", d.name,
                "carno", d.vehicle == null ? "" : d.vehicle.vehicleNo);
        if (d.vehicle == null) {
            o.addProperty("status", CODE_BIND_CAR);
            o.addProperty("message", "请绑定车辆");
        } else {
            o.add("driver_info", RoutesBbx.info(d, RoutesBbx.instance.bbx(d)));
        }
        return o;
    }

    /**
     * The daily data report behind pub/Common/supply, chosen by uri: the fleet's config (whether its
     * drivers report, from when; with detailFlag 1 also the entry's items), the calendar of days
     * since then with each day's state (0 missing, 1 reported and awaiting review, 2 not driven) and
     * the driver's car, a day reported as not driven, and a day's data entered and read back
     * (RoutesBbxDailyData).
     */
    private JsonObject dailyData(StandInServer.Call c) throws Fail {
        Model.Driver d = c.driver();
        JsonObject p = c.obj("parameters");
        if (p == null) p = new JsonObject();
        String[] fleet = fleets.get(d.uid);
        boolean reports = fleet != null && fleet[0].equals(J.str(p, "motorCadeCode"));
        List<String> off = notDriven.computeIfAbsent(d.uid, k -> new ArrayList<>());
        RoutesBbxDailyData data = RoutesBbxDailyData.instance;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = day.format(new Date());
        switch (c.str("uri")) {
            case "/driver/dailyData/initDriverDailyDataConfig": {
                int missing = 0;
                if (reports) for (String date : days(fleet[1], today)) if (state(d, date) == 0 && !date.equals(today)) missing++;
                JsonObject config = J.o("uploadFlag", reports ? 1 : 0, "firstOpenDate", reports ? fleet[1] : "", "pendingDataFlag", missing > 0 ? 1 : 0,
                        "uploadStatus", state(d, today) != 0 ? 1 : 0);
                if (reports && J.integer(p, "detailFlag", 0) == 1) data.detail(d, config);
                return ok(config);
            }
            case "/driver/dailyData/findDriverDailyDatas": {
                if (!reports) throw new Fail(-1, "车队未开启数据上报");
                List<JsonObject> calendar = new ArrayList<>();
                int missing = 0;
                for (String date : days(fleet[1], today)) {
                    int state = state(d, date);
                    if (state == 0 && !date.equals(today)) missing++;
                    calendar.add(J.o("date", date, "dateText", date.substring(5), "uploadStatus", state, "vehicleId", data.carId(d),
                            "motorCadeCode", fleet[0], "auditRemark", "", "todayFlag", date.equals(today) ? 1 : 0));
                }
                return ok(J.o("missingDataFlag", missing > 0 ? 1 : 0, "calendarDatas", J.a(calendar),
                        "missingDataNoticeText", missing > 0 ? "您有" + missing + "天数据未上报" : ""));
            }
            case "/driver/dailyData/submitDriverNotDrivingData": {
                String date = J.str(p, "date");
                if (!reports) throw new Fail(-1, "车队未开启数据上报");
                if (!days(fleet[1], today).contains(date)) throw new Fail(-1, "日期不在上报范围内");
                if (data.reported(d, date)) throw new Fail(-1, "该日数据已上报");
                if (!off.contains(date)) off.add(date);
                return ok(new JsonObject());
            }
            case "/driver/dailyData/getDriverDailyData":
                if (!reports) throw new Fail(-1, "车队未开启数据上报");
                return ok(data.day(d, J.str(p, "date"), state(d, J.str(p, "date"))));
            case "/driver/dailyData/submitDriverDailyData": {
                String date = J.str(p, "date");
                if (!reports) throw new Fail(-1, "车队未开启数据上报");
                if (!days(fleet[1], today).contains(date)) throw new Fail(-1, "日期不在上报范围内");
                if (off.contains(date)) throw new Fail(-1, "该日已上报未出车");
                data.submit(d, p);
                return ok(new JsonObject());
            }
            default:
                StandInServer.unknownPath(c, c.str("uri"));
                throw new Fail(404, "数据上报没有接口 " + c.str("uri"));
        }
    }

    /** A day's state in the calendar: 0 missing, 1 reported (awaiting review), 2 not driven. */
    private int state(Model.Driver d, String date) {
        if (notDriven.getOrDefault(d.uid, new ArrayList<>()).contains(date)) return 2;
        return RoutesBbxDailyData.instance.reported(d, date) ? 1 : 0;
    }

    private static JsonObject ok(JsonObject result) {
        return J.o("status", 0, "message", "ok", "result", result);
    }

    private static List<String> days(String from, String to) {
        List<String> out = new ArrayList<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            for (long t = day.parse(from).getTime(); out.size() < 400; t += 24 * 3600 * 1000L) {
                String date = day.format(new Date(t));
                if (date.compareTo(to) > 0) break;
                out.add(date);
            }
        } catch (java.text.ParseException e) {
            return out;
        }
        return out;
    }

    /** The line catalogue as svconfig/getline_plus nests it: start cities, their districts, the ends reached from each. */
    private static JsonObject catalogue() {
        Map<String, Map<String, List<String[]>>> byCity = new LinkedHashMap<>();
        for (String[] l : LINES) byCity.computeIfAbsent(l[2], k -> new LinkedHashMap<>()).computeIfAbsent(l[1], k -> new ArrayList<>()).add(l);
        List<JsonObject> cities = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<String[]>>> city : byCity.entrySet()) {
            List<JsonObject> districts = new ArrayList<>();
            for (Map.Entry<String, List<String[]>> district : city.getValue().entrySet()) {
                List<JsonObject> ends = new ArrayList<>();
                for (String[] l : district.getValue()) {
                    JsonObject end = J.o("city", l[4], "code", l[0], "name", l[3], "line_id", l[0], "line_name", l[2] + "-" + l[4],
                            "is_incity", "0", "incity_type", "0", "is_detail", "0", "is_new", "0", "is_show", "1", "service_phone", "", "incity_phone", "");
                    ends.add(J.o("city", l[4], "code", l[0], "name", l[4], "province", "四川", "child_citys", J.a(java.util.Collections.singletonList(end))));
                }
                districts.add(J.o("city", city.getKey(), "code", district.getKey(), "name", district.getKey(), "is_city", "0", "is_detail", "0",
                        "is_new", "0", "to_cities", J.a(ends)));
            }
            cities.add(J.o("city", city.getKey(), "code", city.getKey(), "name", city.getKey(), "province", "四川", "child_citys", J.a(districts)));
        }
        return J.o("app_code", "driver", "app_interface", 1, "app_name", "driver", "app_citys", J.a(cities));
    }

    /** The phone's driver; a phone nobody registered is refused. */
    private static Model.Driver registered(Model m, String phone) throws Fail {
        Model.Driver d = m.driverByPhone(phone.trim());
        if (d == null) throw new Fail(-1, "该手机号未注册");
        return d;
    }

    /** Accepts the code last sent to phone, once, while it is fresh. */
    private static void useCode(Model m, String phone, String code) throws Fail {
        Model.SmsCode sent = m.smsCodes.get(phone);
        if (sent == null || System.currentTimeMillis() - sent.issuedAt > Routes.SMS_CODE_LIFETIME_MS) throw new Fail(-1, "请先获取验证码");
        if (!sent.code.equals(code)) throw new Fail(-1, "验证码错误");
        m.smsCodes.remove(phone);
    }

    private static String newToken(StandInServer s) {
        return Long.toHexString(s.random.nextLong()) + Long.toHexString(s.random.nextLong());
    }
}
