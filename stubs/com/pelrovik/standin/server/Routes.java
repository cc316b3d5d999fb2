/*
 * Stand-in for the app's backend: the endpoints of the stand-in server (StandInServer), each
 * computing its answer from the request and the in-memory state (Model). Grouped by the job that
 * calls them; paths are relative to the server's base URL, as the app's Retrofit interfaces and
 * Config bases name them (gateway paths e/pNN/..., p9/..., open/...; BBX api paths under api/).
 */
package com.pelrovik.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static com.pelrovik.standin.server.Model.J;
import static com.pelrovik.standin.server.StandInServer.Fail;
import static com.pelrovik.standin.server.StandInServer.Kind.DATA;
import static com.pelrovik.standin.server.StandInServer.Kind.LIST;
import static com.pelrovik.standin.server.StandInServer.Kind.OPEN;
import static com.pelrovik.standin.server.StandInServer.Kind.STATUS;

final class Routes {
    /** Error codes the app knows (ApiDisposableObserver.CodeRule). */
    static final int CODE_SMS_FAIL = 30003, CODE_10001 = 10001, CODE_10003 = 10003, CODE_BAD_REQUEST = 400;
    static final long SMS_CODE_LIFETIME_MS = 5 * 60 * 1000L;

    private Routes() {
    }

    static void register(StandInServer s) {
        Model m = s.model;
        fillAppConfig(m);
        appStart(s, m);
        login(s, m);
        workbench(s, m);
        RoutesShell.register(s);
        RoutesSchedules.register(s);
        RoutesTrips.register(s);
        RoutesAccount.register(s);
        RoutesPush.register(s);
        RoutesBbx.register(s);
        RoutesBbxOrders.register(s);
        RoutesBbxAccount.register(s);
        RoutesBbxLegacy.register(s);
        RoutesBbxCerts.register(s);
        RoutesBbxNav.register(s);
        RoutesBbxWallet.register(s);
        RoutesFastBus.register(s);
        RoutesBbxHome.register(s);
        RoutesBbxTestTasks.register(s);
        RoutesBbxDailyData.register(s);
        RoutesBbxPush.register(s);
    }

    // ---- App start, server time, config, logs, map keys, token refresh ----

    private static void appStart(StandInServer s, Model m) {
        s.on(STATUS, "p9/common/init", c -> J.o("time", System.currentTimeMillis() / 1000));
        s.on(STATUS, "e/p5/config/app", c -> m.appConfig.deepCopy());
        s.on(DATA, "e/p5/appLog/report", c -> {
            JsonArray logs = c.body.has("logs") && c.body.get("logs").isJsonArray() ? c.body.getAsJsonArray("logs") : new JsonArray();
            int n = 0;
            for (JsonElement e : logs) {
                if (e.isJsonObject()) {
                    m.appLogs.add(e.getAsJsonObject());
                    n++;
                }
            }
            if (n == 0) throw new Fail(CODE_BAD_REQUEST, "没有日志");
            return J.o("count", n);
        });
        s.on(STATUS, "e/p13/api/log/i", c -> {
            m.appLogs.add(c.body);
            return new JsonObject();
        });
        s.on(OPEN, "open/wechat/getChannelKey", c -> {
            String channel = c.str("app_channel");
            if (channel.isEmpty()) throw new Fail(CODE_BAD_REQUEST, "app_channel 为空");
            List<JsonObject> keys = new ArrayList<>();
            for (Model.MapKey k : m.mapKeys.getOrDefault(channel, new ArrayList<>())) {
                if (k.valid) keys.add(J.o("map_key", k.key, "available_time", k.availableTime, "key_type", c.str("key_type")));
            }
            return J.a(keys);
        });
        s.on(OPEN, "open/wechat/keyStatusBack", c -> {
            String channel = c.str("app_channel"), key = c.str("map_key");
            for (Model.MapKey k : m.mapKeys.getOrDefault(channel, new ArrayList<>())) {
                if (k.key.equals(key)) {
                    k.status = c.str("infocode") + " " + c.str("info");
                    // AMap answers infocode 10000 for a working key; any other code retires it.
                    k.valid = "10000".equals(c.str("infocode"));
                    return J.o("map_key", key, "valid", k.valid);
                }
            }
            throw new Fail(404, "未知的 key " + key);
        });
        s.on(STATUS, "e/p12/login/refreshToken", c -> {
            Model.Driver d = c.driver();
            m.current = d;
            return loginBean(d);
        });
    }

    // ---- SMS code login ----

    private static void login(StandInServer s, Model m) {
        s.on(STATUS, "e/p12/sms/sendCode", c -> {
            String phone = c.str("phone").trim();
            if (!phone.matches("1\\d{10}")) throw new Fail(CODE_SMS_FAIL, "请输入正确的手机号");
            String code = String.format("%04d", s.random.nextInt(10000));
            m.smsCodes.put(phone, new Model.SmsCode(phone, code, c.str("message_id"), System.currentTimeMillis()));
            StandInServer.LOG.info("SMS to " + phone + ": " + code);
            return J.o("phone", phone, "message_id", c.str("message_id"));
        });
        s.on(STATUS, "e/p12/sms/checkCode", c -> {
            Model.Driver d = c.driver();
            useCode(m, d.phone, c.str("code"));
            return new JsonObject();
        });
        s.on(STATUS, "e/p12/login/smsCode", c -> {
            String phone = c.str("phone").trim();
            if (!phone.matches("1\\d{10}")) throw new Fail(CODE_SMS_FAIL, "请输入正确的手机号");
            useCode(m, phone, c.str("code").trim());
            Model.Driver d = m.driverByPhone(phone);
            if (d == null) {
                String uid = String.valueOf(m.nextId());
                d = new Model.Driver(uid, phone, newToken(s));
                m.drivers.put(uid, d);
            } else {
                d.token = newToken(s);
            }
            m.current = d;
            return loginBean(d);
        });
    }

    /** Accepts code for phone once, while it is fresh. */
    private static void useCode(Model m, String phone, String code) throws Fail {
        Model.SmsCode sent = m.smsCodes.get(phone);
        if (sent == null) throw new Fail(CODE_SMS_FAIL, "请先获取验证码");
        if (System.currentTimeMillis() - sent.issuedAt > SMS_CODE_LIFETIME_MS) {
            m.smsCodes.remove(phone);
            throw new Fail(CODE_SMS_FAIL, "验证码已过期，请重新获取");
        }
        if (!sent.code.equals(code)) throw new Fail(CODE_SMS_FAIL, "验证码错误");
        m.smsCodes.remove(phone);
    }

    private static String newToken(StandInServer s) {
        return Long.toHexString(s.random.nextLong()) + Long.toHexString(s.random.nextLong());
    }

    static JsonObject loginBean(Model.Driver d) {
        JsonObject relation = J.o("uid", d.uid, "token", d.token, "driver_type", d.driverType);
        return J.o("uid", d.uid, "token", d.token, "phone", d.phone, "extra", J.o("auth_status", d.authStatus),
                "mode", d.mode, "mode_switch", d.modeSwitch, "relation_bbx", relation, "relation_hitch", relation.deepCopy());
    }

    // ---- Home workbench ----

    private static void workbench(StandInServer s, Model m) {
        StandInServer.Handler pool = c -> orderPool(m, c);
        s.on(LIST, "e/p12/order/listOrderPool", pool);
        s.on(LIST, "e/p10/OrderPool/mainOrderList", pool);
        StandInServer.Handler schedules = c -> homeSchedules(c.driver(), c.str("date"), false);
        s.on(STATUS, "e/p12/DriverSchedule/listHomeSchedule", schedules);
        s.on(STATUS, "e/p12/driverSchedule/listHomeMixedSchedule", schedules);
        s.on(STATUS, "e/p10/schedule/listHomeSchedule", c -> homeSchedules(c.driver(), c.str("date"), true));
        s.on(STATUS, "e/p12/driverOption/getDriverOption", c -> options(c.driver()));
        s.on(STATUS, "e/p12/driverOption/setDriverOption", c -> {
            Model.Driver d = c.driver();
            JsonObject o = c.obj("options");
            if (o == null) throw new Fail(CODE_BAD_REQUEST, "缺少 options");
            int grab = J.integer(o, "taxi_order_grab", -1), mode = J.integer(o, "mode", -1);
            if (grab == 1 && d.authStatusTaxi != Model.AUTH_APPROVED) throw new Fail(CODE_10001, "网约车认证通过后才能开启接单");
            if (grab == 0 || grab == 1) d.taxiOrderGrab = grab;
            // 0 free ride (asked to try BBX), 1 free ride chosen, 2 BBX.
            if (mode >= 0 && mode <= 2) d.mode = mode;
            else if (mode != -1) throw new Fail(CODE_BAD_REQUEST, "不支持的模式 " + mode);
            d.optionsUpdatedAt = System.currentTimeMillis();
            return options(d);
        });
        s.on(STATUS, "e/p12/driverCenter/baseInfo", c -> {
            Model.Driver d = c.driver();
            return J.o("auth_status_hitch", d.authStatusHitch, "auth_status_taxi", d.authStatusTaxi, "contact_name", d.name,
                    "contact_phone", d.phone, "is_citic", 0, "my_car", d.vehicle == null ? null : d.vehicle.toJson(),
                    "promoter_url", s.baseUrl() + "h5/promoter/" + d.uid, "remark", "", "sex", d.sex,
                    "taxi_license", RoutesAccount.license(d, 5), "taxi_trans_license", RoutesAccount.license(d, 6), "user_avatar", d.avatar,
                    "vehicle_no", d.vehicle == null ? "" : d.vehicle.vehicleNo);
        });
        s.on(STATUS, "e/p12/order/getProgressOrderCount", c -> {
            Model.Driver d = c.driver();
            int taxi = d.countInProgress(Model.BUSINESS_TAXI), hitch = d.countInProgress(Model.BUSINESS_HITCH), ride = 0;
            for (Model.Schedule sc : d.schedules) {
                for (Model.Order o : sc.open()) {
                    if (o.status >= Model.ORDER_TAKEN && o.businessType != Model.BUSINESS_TAXI && o.businessType != Model.BUSINESS_HITCH) ride++;
                }
            }
            return J.o("count", taxi, "hitch_count", hitch, "ride_count", ride);
        });
        s.on(STATUS, "e/p12/taxiOrder/takeOrder", c -> {
            Model.Order o = takeable(m, c.driver(), c.str("order_id"));
            int key = c.integer("vehicle_call_key", 0);
            if (key != 0 && key != o.vehicleCallKey) throw new Fail(CODE_10003, "订单信息已变更，请刷新");
            take(m, c.driver(), o);
            return J.o("order_id", o.orderId, "driver_oid", o.driverOid);
        });
        s.on(STATUS, "e/p10/schedule/addScheduleByOrder", c -> {
            Model.Driver d = c.driver();
            Model.Order o = takeable(m, d, c.str("order_id"));
            Model.Schedule sc = take(m, d, o);
            RoutesSchedules.remember(sc.scheduleId, c.body);
            RoutesTrips.chosenArrival(o, c.str("estimated_arrival_time"));
            return scheduleJson(d, sc);
        });
        s.on(STATUS, "e/p5/appVersion/latest", c -> {
            String asked = c.str("version");
            Model.Version v = m.version;
            boolean newer = v != null && compareVersions(v.version, asked) > 0;
            if (!newer) return J.o("latest", 0, "version", asked, "force_update", 0);
            return J.o("latest", 1, "version", v.version, "download_url", v.downloadUrl, "force_update", v.force ? 1 : 0,
                    "description", v.description);
        });
        s.on(STATUS, "e/j2/advertising/getPoster", c -> {
            String area = c.str("area");
            List<Model.Poster> shown = new ArrayList<>();
            for (Model.Poster p : m.posters) if (p.area.isEmpty() || area.startsWith(p.area)) shown.add(p);
            shown.sort(Comparator.comparingInt(p -> p.sort));
            List<JsonObject> out = new ArrayList<>();
            for (Model.Poster p : shown) {
                out.add(J.o("createTime", Model.time(p.createdAt), "jumpUrl", p.jumpUrl, "posterUrl", p.posterUrl,
                        "sort", p.sort, "uid", String.valueOf(p.createdAt)));
            }
            return J.a(out);
        });
        s.on(STATUS, "e/p10/driver/getDriverVehicle", c -> {
            Model.Driver d = c.driver();
            return d.vehicle == null ? null : d.vehicle.toJson();
        });
        s.on(STATUS, "e/p10/driverCommonLine/list", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (Model.CommonLine l : c.driver().commonLines) {
                out.add(J.o("id", l.id, "start_location", l.start.toJson(), "end_location", l.end.toJson(),
                        "dispatched_time", l.dispatchedTime));
            }
            return J.a(out);
        });
        // The header the app sends with its GPS positions over the socket. The token names a
        // driver, so the asking end is the driver app (driver_type 1) of this app's kind (type 1);
        // the backend holds no business-travel or rental accounts (2/3, 3/0).
        s.on(STATUS, "e/p12/position/index", c -> {
            Model.Driver d = c.driver();
            List<String> lines = new ArrayList<>();
            for (Model.CommonLine l : d.commonLines) lines.add(String.valueOf(l.id));
            return J.o("app", "driver", "app_channel", c.str("app_channel"),
                    "car_class_name", d.vehicle == null ? "" : d.vehicle.carClassName,
                    "car_no", d.vehicle == null ? "" : d.vehicle.vehicleNo, "driver_type", 1,
                    "line_ids", StandInServer.GSON.toJsonTree(lines), "type", 1, "uid", d.uid);
        });
    }

    private static JsonObject options(Model.Driver d) {
        return J.o("id", Integer.parseInt(d.uid), "driver_id", d.uid, "mode", d.mode, "taxi_order_grab", d.taxiOrderGrab,
                "create_time", Model.time(d.createdAt), "update_time", Model.time(d.optionsUpdatedAt));
    }

    /**
     * The waiting orders a driver may see: type 1 in-city, 2 cross-city, 3 a common line's
     * (common_line_id); business_type -1/0 all, else that type; taxi orders only while the driver
     * listens for them (taxi_order_grab 1). sort_by 2 departure time, 3 price high first, 4 pickup
     * distance, else (0/1 smart) pickup distance then departure time. Pages start at 1. The in-city
     * pool keeps to the city the driver is in, as the start_location sent says (pickup distances are
     * from it; none without it); an end_location sent (the "go to city" filter) keeps
     * to orders ending in its city.
     */
    private static StandInServer.Page orderPool(Model m, StandInServer.Call c) throws Fail {
        Model.Driver d = c.driverOrNull();
        int type = c.integer("type", 1), business = c.integer("business_type", -1), sort = c.integer("sort_by", 0);
        Model.CommonLine line = null;
        if (type == 3) {
            int lineId = c.integer("common_line_id", 0);
            if (d != null) for (Model.CommonLine l : d.commonLines) if (l.id == lineId) line = l;
            if (line == null) throw new Fail(CODE_10003, "常用路线不存在");
        }
        Model.Place from = Model.Place.from(c.obj("start_location"));
        String fromCity = type == 1 && from != null ? from.city : "", toCity = city(c.obj("end_location"));
        List<Model.Order> shown = new ArrayList<>();
        for (Model.Order o : m.orders.values()) {
            if (o.status != Model.ORDER_WAITING) continue;
            if (!fromCity.isEmpty() && !fromCity.equals(o.start.city) || !toCity.isEmpty() && !toCity.equals(o.end.city)) continue;
            if (business > 0 && o.businessType != business) continue;
            if (type == 3 ? !onLine(o, line) : o.area() != type) continue;
            shown.add(o);
        }
        final Model.Place here = from;
        Comparator<Model.Order> byTime = Comparator.comparingLong(o -> Model.parseTime(o.appointTime));
        Comparator<Model.Order> byPickup = Comparator.comparingDouble(o -> pickupKm(here, o));
        if (sort == 2) shown.sort(byTime);
        else if (sort == 3) shown.sort(Comparator.comparingDouble((Model.Order o) -> -o.price).thenComparing(byTime));
        else if (sort == 4) shown.sort(byPickup.thenComparing(byTime));
        else shown.sort(byPickup.thenComparing(byTime));
        List<JsonObject> items = new ArrayList<>();
        for (Model.Order o : shown) items.add(o.toJson(here == null ? -1 : pickupKm(here, o)));
        return new StandInServer.Page(items, c.integer("page", 1), c.integer("limit", 10));
    }

    /** The city code ("310100") of a location the app sends: its city, else its area code's city; "" when none. */
    private static String city(JsonObject location) {
        String city = location == null ? "" : J.str(location, "city"), adcode = location == null ? "" : J.str(location, "adcode");
        return !city.isEmpty() ? city : adcode.length() == 6 ? adcode.substring(0, 4) + "00" : "";
    }

    private static double pickupKm(Model.Place here, Model.Order o) {
        return here == null ? 0 : Model.distanceKm(here.lat, here.lng, o.start.lat, o.start.lng);
    }

    /** An order fits a common line when each end lies in the line's city (or within 30 km of its end). */
    private static boolean onLine(Model.Order o, Model.CommonLine l) {
        return near(o.start, l.start) && near(o.end, l.end);
    }

    private static boolean near(Model.Place a, Model.Place b) {
        if (a.city != null && !a.city.isEmpty() && a.city.equals(b.city)) return true;
        return Model.distanceKm(a.lat, a.lng, b.lat, b.lng) <= 30;
    }

    private static Model.Order takeable(Model m, Model.Driver d, String orderId) throws Fail {
        Model.Order o = m.orders.get(orderId);
        if (o == null) throw new Fail(CODE_10003, "订单不存在");
        int auth = o.businessType == Model.BUSINESS_TAXI ? d.authStatusTaxi : d.authStatusHitch;
        if (auth != Model.AUTH_APPROVED) throw new Fail(CODE_10001, "认证通过后才能接单");
        // The app offers the grab button for taxi orders only while the driver listens for them.
        if (o.businessType == Model.BUSINESS_TAXI && d.taxiOrderGrab != 1) throw new Fail(CODE_10001, "请先开启听单");
        if (o.status != Model.ORDER_WAITING) throw new Fail(CODE_10003, "订单已被接走");
        return o;
    }

    /** The driver takes o: it leaves the pool and becomes one of the driver's schedules. */
    private static Model.Schedule take(Model m, Model.Driver d, Model.Order o) {
        o.status = Model.ORDER_TAKEN;
        o.driverUid = d.uid;
        o.driverOid = "D" + o.orderId;
        Model.Schedule sc = new Model.Schedule("S" + m.nextId(), o.start, o.end, o.appointTime, o);
        d.schedules.add(sc);
        return sc;
    }

    /** The driver's open schedules (or all of one date, "yyyy-MM-dd"), earliest first. */
    /** The driver's schedules of a day (or the open ones); freeRideOnly leaves out those of net-car orders. */
    private static JsonElement homeSchedules(Model.Driver d, String date, boolean freeRideOnly) {
        List<Model.Schedule> list = new ArrayList<>();
        for (Model.Schedule sc : d.schedules) {
            if (freeRideOnly && sc.orders.stream().anyMatch(o -> o.businessType == Model.BUSINESS_TAXI)) continue;
            boolean open = sc.orders.isEmpty() || !sc.open().isEmpty();
            if (date.isEmpty() ? open : sc.time.startsWith(date)) list.add(sc);
        }
        list.sort(Comparator.comparingLong(sc -> Model.parseTime(sc.time)));
        List<JsonObject> out = new ArrayList<>();
        for (Model.Schedule sc : list) out.add(scheduleJson(d, sc));
        return J.a(out);
    }

    private static JsonObject scheduleJson(Model.Driver d, Model.Schedule sc) {
        String today = Model.time(System.currentTimeMillis()).substring(0, 10);
        int todayOrders = 0, todayPassengers = 0;
        for (Model.Schedule other : d.schedules) {
            if (!other.time.startsWith(today)) continue;
            for (Model.Order o : other.orders) {
                if (o.status == Model.ORDER_CANCELLED) continue;
                todayOrders++;
                todayPassengers += o.passengers;
            }
        }
        List<Model.Order> open = sc.open();
        Model.Order o = open.isEmpty() ? (sc.orders.isEmpty() ? null : sc.orders.get(0)) : open.get(0);
        // What the driver chose when publishing the trip wins over the car's seats and grabbing by hand (1).
        JsonObject chosen = RoutesSchedules.options(sc.scheduleId);
        int seats = RoutesSchedules.seats(d, sc);
        boolean taxi = o != null && o.businessType == Model.BUSINESS_TAXI;
        return J.o("schedule_id", sc.scheduleId, "start_location", sc.start.toJson(), "end_location", sc.end.toJson(),
                "schedule_time", sc.time, "schedule_time_latest", Model.later(sc.time, 30), "grab_mode", J.integer(chosen, "grab_mode", 1),
                "status", sc.status, "d_allcar_count", todayOrders, "d_user_count", todayPassengers,
                "business_type", 1, // the service kind: 1 ordinary (the backend sells no yearly or monthly packages)
                "is_accept_order", acceptsOrders(sc), "left_seat", Math.max(seats - sc.passengers(), 0),
                "max_passenger", seats, "type", taxi ? 3 : 1, "preview_order", o == null ? null : RoutesTrips.detail(o));
    }

    /** 1 while a trip takes more orders: until 30 minutes after its departure time. */
    static int acceptsOrders(Model.Schedule sc) {
        return System.currentTimeMillis() <= Model.parseTime(sc.time) + 30 * 60000L ? 1 : 0;
    }

    /** Compares dotted version numbers: "1.2.10" is after "1.2.9". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    /** The backend's reference lists for e/p5/config/app. */
    private static void fillAppConfig(Model m) {
        JsonObject c = m.appConfig;
        c.add("driver_license_class", strings("A1", "A2", "A3", "B1", "B2", "C1", "C2"));
        c.add("ethnicity", strings("汉族", "壮族", "回族", "满族", "维吾尔族", "苗族", "彝族", "土家族", "藏族", "蒙古族"));
        c.add("vehicle_auth_seats", strings("4", "5", "6", "7"));
        c.add("vehicle_color", strings("白色", "黑色", "银色", "灰色", "红色", "蓝色", "金色", "棕色", "绿色"));
        c.add("vehicle_no_prefix", strings("京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖", "鲁", "新", "苏",
                "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁", "琼"));
        c.add("vehicle_use_character", strings("非营运", "预约出租客运"));
        c.add("reassignment_reason", strings("车辆故障", "身体不适", "路况拥堵无法按时到达"));
        c.addProperty("account_unban_qrcode_url", "");
    }

    private static JsonArray strings(String... values) {
        return StandInServer.GSON.toJsonTree(Arrays.asList(values)).getAsJsonArray();
    }
}
