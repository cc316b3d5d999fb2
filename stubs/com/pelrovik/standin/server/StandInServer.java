/*
 * Stand-in for the app's own backend (gateway, BBX api and push/GPS socket), which can't be had
 * here: a small working server on 127.0.0.1 with in-memory state (Model), started by the start
 * command and the tests.
 *
 *   StandInServer server = StandInServer.start();   // HTTP + push socket on ephemeral ports
 *   server.pointApp();                               // both Config classes now name this server
 *   (or StandInServer.shared(): one started-and-pointed server per JVM; reset() between tests)
 *   server.lastCode("13800000000");                  // the SMS code the server sent to a phone
 *   server.push(uid, 100002, dataJson);              // a push message to a driver (live or offline)
 *   server.stop();
 *
 * HTTP: every path is answered by the route registered for it (Routes); bodies come JSON, or
 * encoded by the app's SDK.encrypt (decoded with the gim client stand-in's decrypt), or as a form.
 * Answers are plain JSON (the app's converter takes plain JSON as is) in the envelope the caller
 * parses:
 *   STATUS  {"status":0,"message":"ok","result":X}      mvvmhabit BaseResponse, BBX BaseResponse
 *   DATA    {"status":0,"message":"ok","data":X}        BaseDataResponse, BBX BasePageResponse
 *   LIST    {"code":0,"msg":"ok","result":[..],"pages":{"current_page","page_size","total","offset"}}  ListModel
 *   OPEN    {"code":"200","msg":"ok","data":X}          open/wechat/* answers
 *   FLAT    {"status":0,"message":"ok",...X's fields}   BBX legacy HttpComm beans (whole answer = bean)
 * An error is {"status":C,"code":C,"message":M,"msg":M} (read by every envelope); an unknown path
 * answers code 404 that way, is logged and kept in unknownPaths() (so is a socket service no handler
 * answers, as "socket:srvtype N"). A request acts for the driver
 * its token names (header token/access_token/Authorization, or access_token/token in the body
 * or query), else the uid it sends, else the driver who logged in last (the app sends no token on
 * most calls); with nobody known it fails with -10105 (token expired), as the app expects.
 * The push socket (PushSocket) speaks the line protocol of stubs/com/gim/client.java.
 */
package com.pelrovik.standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

import static com.pelrovik.standin.server.Model.J;

public class StandInServer {
    static final Logger LOG = Logger.getLogger("StandInServer");
    static final Gson GSON = new Gson();

    public enum Kind {STATUS, DATA, LIST, OPEN, FLAT}

    /** What a route computes from the request and the state. */
    public interface Handler {
        Object handle(Call call) throws Fail;
    }

    /** A refused request: its code and message go into the envelope. */
    public static class Fail extends Exception {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A page of a LIST answer. */
    public static class Page {
        final List<JsonObject> items;
        final int page, size, total;

        Page(List<JsonObject> all, int page, int size) {
            this.page = Math.max(page, 1);
            this.size = size <= 0 ? 10 : size;
            this.total = all.size();
            int from = Math.min((this.page - 1) * this.size, total);
            this.items = all.subList(from, Math.min(from + this.size, total));
        }
    }

    private static final class Route {
        final Kind kind;
        final Handler handler;

        Route(Kind kind, Handler handler) {
            this.kind = kind;
            this.handler = handler;
        }
    }

    final Object lock = new Object();
    final Model model = new Model();
    final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final List<String> unknownPaths = Collections.synchronizedList(new ArrayList<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<Runnable> resets = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;
    PushSocket socket;

    /** Starts the HTTP server and the push socket on ephemeral ports of 127.0.0.1. */
    public static StandInServer start() throws IOException {
        StandInServer s = new StandInServer();
        Routes.register(s);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::serve);
        s.http.createContext("/h5/", RoutesShell::page);
        RoutesBbxDailyData.instance.serve(s.http);
        s.http.start();
        s.socket = new PushSocket(s);
        LOG.info("stand-in server at " + s.baseUrl() + ", push socket 127.0.0.1:" + s.socketPort());
        return s;
    }

    private static StandInServer shared;

    /**
     * One server for the whole run, started and pointed at the app on first call. The BBX Retrofit
     * clients and HttpComm keep the first URL they read, so tests in one JVM share one server and
     * call reset() between them.
     */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            shared = start();
        }
        shared.pointApp();
        return shared;
    }

    /** Forgets all state (drivers, codes, orders, logs, keys, posters, version) and drops the sockets. */
    public void reset() {
        synchronized (lock) {
            model.drivers.clear();
            model.smsCodes.clear();
            model.orders.clear();
            model.appLogs.clear();
            model.mapKeys.clear();
            model.posters.clear();
            model.version = null;
            model.current = null;
        }
        synchronized (lock) {
            for (Runnable r : resets) r.run();
        }
        socket.dropAll();
        unknownPaths.clear();
        requests.clear();
    }

    /** State kept by a group of routes outside Model: cleared with it by reset(). */
    void onReset(Runnable clear) {
        resets.add(clear);
    }

    private final Map<String, java.util.function.Function<String, byte[]>> downloads = new LinkedHashMap<>();

    /** Files under a path prefix (e.g. the app's update package): bytes computed from path and state, null = none. */
    void onDownload(String prefix, java.util.function.Function<String, byte[]> file) {
        downloads.put(prefix, file);
    }

    public void stop() {
        synchronized (StandInServer.class) {
            if (shared == this) shared = null;
        }
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
        if (socket != null) socket.close();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String socketHost() {
        return "127.0.0.1";
    }

    public int socketPort() {
        return socket.port();
    }

    /**
     * Points the app at this server: com.lh.baseutil.Config (gateway, H5, socket IP/PORT) and
     * com.dranevo.api.sdk.Config (api, gateway, java and web bases, photo uploads, socket IP/PORT). Call it before
     * the app's first request: the BBX Retrofit clients and HttpComm keep the URL they first read.
     */
    public void pointApp() {
        String base = baseUrl();
        com.lh.baseutil.Config lh = com.lh.baseutil.Config.getInstance();
        lh.BASE_URL_GATEWAY = base;
        lh.BASE_URL_H5 = base + "h5/";
        lh.IP = socketHost();
        lh.PORT = socketPort();
        com.dranevo.api.sdk.Config bbx = com.dranevo.api.sdk.Config.getInstance();
        bbx.BASE_URL = base + "api/";
        bbx.BASE_URL_GATEWAY = base;
        bbx.JAVA_BASE_URL = base + "java/";
        bbx.BASE_GETQRCODE_URL = bbx.JAVA_BASE_URL + "qr/appGetQRUrl.do";
        bbx.BASE_WEB_URL = base + "web/static";
        bbx.endPoint = base + "obs";
        bbx.UPLOAD_URL_SOURCE = bbx.UPLOAD_URL_SOURCE_UPLOAD = bbx.UPLOAD_URL_IMAGES = bbx.UPLOAD_URL_IMAGES_HTTP = base + "pub/image/user_upload2";
        bbx.IP = socketHost();
        bbx.PORT = socketPort();
    }

    // ---- what tests (and the start) read and do, as a user or the backend's operator would ----

    /** The last SMS code sent to phone, as the user reads it; null if none was sent. */
    public String lastCode(String phone) {
        synchronized (lock) {
            Model.SmsCode c = model.smsCodes.get(phone);
            return c == null ? null : c.code;
        }
    }

    /** The driver registered with phone, or null. Its fields may be changed under lock(). */
    public Model.Driver driver(String phone) {
        synchronized (lock) {
            return model.driverByPhone(phone);
        }
    }

    /** The lock that guards the state, for a caller changing a driver's fields. */
    public Object lock() {
        return lock;
    }

    /** The operator approves a driver's audit (free ride and net car) with a vehicle. */
    public void approveDriver(String phone, String vehicleNo, String vehicleModel, String color, int seats) {
        synchronized (lock) {
            Model.Driver d = model.driverByPhone(phone);
            if (d == null) throw new IllegalArgumentException("no driver with phone " + phone);
            d.authStatus = d.authStatusTaxi = d.authStatusHitch = Model.AUTH_APPROVED;
            d.vehicle = new Model.Vehicle(vehicleNo, vehicleModel, color, seats);
        }
    }

    /**
     * A passenger posts an order into the pool; returns its order id. appointTime is
     * "yyyy-MM-dd HH:mm:ss"; an order whose ends lie in one city is in-city, else cross-city.
     */
    public String addOrder(int businessType, Model.Place start, Model.Place end, String appointTime, double price, int passengers) {
        synchronized (lock) {
            String id = "O" + model.nextId();
            int key = businessType == Model.BUSINESS_TAXI ? (int) (model.nextId() % 100000) : 0;
            model.orders.put(id, new Model.Order(id, businessType, start, end, appointTime, price, passengers, key,
                    "乘客" + id.substring(id.length() - 4), "1" + (3000000000L + model.nextId())));
            return id;
        }
    }

    /**
     * The passenger of orderId invites the driver with phone to carry it, on the driver's schedule
     * scheduleId (null: on a new trip); returns the invite id the driver's push names.
     */
    public int invite(String orderId, String phone, String scheduleId) {
        synchronized (lock) {
            return RoutesSchedules.invite(model, orderId, phone, scheduleId);
        }
    }

    public Model.Order order(String orderId) {
        synchronized (lock) {
            return model.orders.get(orderId);
        }
    }

    /** The passenger's payment for a finished order arrives; the app never pays by itself, only a test calls this. */
    public void orderPaid(String orderId) {
        synchronized (lock) {
            RoutesTrips.paid(model, orderId);
        }
    }

    /** The operator requires a BBX driver to pass a face check before standing by. */
    public void requireFaceCheck(String phone) {
        synchronized (lock) {
            RoutesBbx.instance.bbx(model.driverByPhone(phone)).faceRequired = true;
        }
    }

    /** The operator dispatches a waiting order to a BBX driver; returns the dispatch id. */
    public String dispatchToBbx(String phone, String orderId) {
        synchronized (lock) {
            return RoutesBbx.instance.dispatch(model, model.driverByPhone(phone), orderId);
        }
    }

    /** The backend offers a waiting order to a BBX driver by a new-order push; returns the message id. */
    public long offerToBbx(String phone, String orderId) {
        String uid, data;
        synchronized (lock) {
            Model.Driver d = model.driverByPhone(phone);
            uid = d.uid;
            data = RoutesBbxOrders.newOrderPush(model.orders.get(orderId), "L" + d.uid).toString();
        }
        return push(uid, 100, data);
    }

    /** The operator assigns a fast-bus flight to a driver; returns its dispatched id. */
    public String addFlight(String phone, String lineName, String startStation, String endStation, String departAt, int seats) {
        synchronized (lock) {
            return RoutesBbx.instance.addFlight(model, model.driverByPhone(phone), lineName, startStation, endStation, departAt, seats);
        }
    }

    /**
     * Pushes a message of type (the app's msg type, e.g. 100002 new order) with data (JSON text)
     * to the driver uid: sent at once when the driver's socket is logged in, else kept until the
     * app pulls its offline messages. Returns the message id.
     */
    public long push(String uid, int type, String data) {
        Model.Message m;
        synchronized (lock) {
            Model.Driver d = model.drivers.get(uid);
            if (d == null) throw new IllegalArgumentException("no driver " + uid);
            m = new Model.Message(model.nextId(), type, data);
            d.messages.add(m);
        }
        socket.deliver(uid, m);
        return m.id;
    }

    /** Sends one raw line to the driver's socket; false when it is not connected. */
    public boolean pushLine(String uid, String line) {
        return socket.send(uid, line);
    }

    /** Breaks the driver's socket connection, as a network loss does. */
    public void dropSocket(String uid) {
        socket.drop(uid);
    }

    /** True while uid has a logged-in socket. */
    public boolean online(String uid) {
        return socket.online(uid);
    }

    /** Publishes the app version the backend offers for update. */
    public void publishVersion(String version, boolean force, String description) {
        synchronized (lock) {
            model.version = new Model.Version(version, baseUrl() + "download/driver-" + version + ".apk", description, force);
        }
    }

    /** Adds a home poster for an area code ("" = all areas). */
    public void addPoster(String area, String posterUrl, String jumpUrl, int sort) {
        synchronized (lock) {
            model.posters.add(new Model.Poster(area, posterUrl, jumpUrl, sort));
        }
    }

    /** Adds a map key the backend hands out to an app channel. */
    public void addMapKey(String channel, String key, String availableTime) {
        synchronized (lock) {
            model.mapKeys.computeIfAbsent(channel, c -> new ArrayList<>()).add(new Model.MapKey(key, availableTime));
        }
    }

    /** The operator records what a document photo shows: the OCR reads these words from an upload of these bytes. */
    public void showDocument(byte[] photo, String imageType, Map<String, String> words) {
        synchronized (lock) {
            RoutesAccount.showDocument(photo, imageType, words);
        }
    }

    /** Earnings reach a driver's free-ride (netCar false) or net-car wallet: available and still-settling amounts. */
    public void creditWallet(String phone, boolean netCar, double avail, double wait) {
        synchronized (lock) {
            RoutesAccount.credit(model.driverByPhone(phone), netCar, avail, wait);
        }
    }

    /** The driver bound a withdrawal account (Alipay) to the free-ride (netCar false) or net-car wallet earlier. */
    public void bindAccount(String phone, boolean netCar, String userName, String acctNo) {
        synchronized (lock) {
            RoutesAccount.wallet(model.driverByPhone(phone), netCar).bind(userName, acctNo);
        }
    }

    /** A driver's wallet (free ride or net car) as the backend holds it: balances, bound account, traces. */
    public RoutesAccount.Wallet wallet(String phone, boolean netCar) {
        synchronized (lock) {
            return RoutesAccount.wallet(model.driverByPhone(phone), netCar);
        }
    }

    // ---- BBX driver's wallet, profile and comments (RoutesBbxAccount) ----
    RoutesBbxAccount bbxAccount;

    private Model.Driver known(String phone) {
        Model.Driver d = model.driverByPhone(phone);
        if (d == null) throw new IllegalArgumentException("no driver with phone " + phone);
        return d;
    }

    /** The platform books an order income for the BBX driver: available at once, or pending settlement. */
    public void bbxIncome(String phone, double amount, boolean pending) {
        synchronized (lock) {
            bbxAccount.income(known(phone), amount, pending);
        }
    }

    /** The BBX driver's available balance on the pay platform. */
    public double bbxBalance(String phone) {
        synchronized (lock) {
            return bbxAccount.wallet(known(phone)).avail;
        }
    }

    /** The pay platform holds a signed Alipay account for the driver. */
    public void bindBbxAlipay(String phone, String account, String name) {
        synchronized (lock) {
            RoutesBbxAccount.Wallet w = bbxAccount.wallet(known(phone));
            w.alipayNo = account;
            w.alipayName = name;
        }
    }

    /** The operator approves the BBX driver's real-name (ID card) certification. */
    public void certifyBbxIdentity(String phone, String name, String idCard) {
        synchronized (lock) {
            RoutesBbxAccount.Profile p = bbxAccount.profile(known(phone));
            p.name = name;
            p.idCard = idCard;
            p.idCertified = true;
            p.idStatus = 1;
            known(phone).name = name; // one name for the driver in getinfo and get_info
        }
    }

    /** The BBX driver's login password (plain digits; the server keeps its MD5, as the app sends it). */
    public void setBbxPassword(String phone, String password) {
        synchronized (lock) {
            bbxAccount.profile(known(phone)).password = RoutesBbxAccount.md5(password);
        }
    }

    /** True when password is the BBX driver's current password. */
    public boolean bbxPasswordIs(String phone, String password) {
        synchronized (lock) {
            return bbxAccount.profile(known(phone)).password.equalsIgnoreCase(RoutesBbxAccount.md5(password));
        }
    }

    /** The name of the car colour the BBX driver set, "" if none. */
    public String bbxCarColor(String phone) {
        synchronized (lock) {
            return bbxAccount.profile(known(phone)).colorName;
        }
    }

    /** The platform charges the BBX driver a cost (e.g. car rent) in periods instalments of amount. */
    public void addBbxCharge(String phone, String cateName, double amount, int periods) {
        synchronized (lock) {
            bbxAccount.charge(known(phone), cateName, amount, periods);
        }
    }

    /** The BBX driver holds a profit share (start date yyyy-MM-dd) with these payouts so far. */
    public void addBbxProfitShare(String phone, String shareName, String startDate, double... payouts) {
        synchronized (lock) {
            bbxAccount.share(known(phone), shareName, startDate, payouts);
        }
    }

    /** The platform books a debt (arrears) on the BBX driver's account. */
    public void bbxOwe(String phone, double amount) {
        synchronized (lock) {
            RoutesBbxAccount.Wallet w = bbxAccount.wallet(known(phone));
            w.owed = RoutesBbxAccount.round(w.owed + amount);
        }
    }

    /** The bank card the BBX driver sent for binding, as "bankCode bankNo holder validFlag" (validFlag 1 in review); null if none. */
    public String bbxBankCard(String phone) {
        synchronized (lock) {
            com.google.gson.JsonObject c = bbxAccount.wallet(known(phone)).card;
            return c == null ? null : Model.J.str(c, "bankCode") + " " + Model.J.str(c, "bankNo") + " "
                    + Model.J.str(c, "acctName") + " " + Model.J.str(c, "validFlag");
        }
    }

    /** A passenger rates the BBX driver (1-5 stars) with a comment. */
    public void evaluateDriver(String phone, int star, String suggest) {
        synchronized (lock) {
            bbxAccount.comment(known(phone), star, suggest);
        }
    }

    /** Two BBX drivers become friends: each may share orders with the other. */
    public void befriendBbx(String phone, String friendPhone) {
        synchronized (lock) {
            RoutesBbxLegacy.instance.befriend(known(phone), known(friendPhone));
        }
    }

    /** The BBX driver joins a fleet (om_code) that asks for daily data from firstDate (yyyy-MM-dd) on. */
    public void joinFleet(String phone, String fleetCode, String firstDate) {
        synchronized (lock) {
            RoutesBbxLegacy.instance.fleet(known(phone), fleetCode, firstDate);
        }
    }

    /** The names of the BBX driver's lines: its own, then the service lines it set. */
    public List<String> bbxLines(String phone) {
        synchronized (lock) {
            List<String> names = new ArrayList<>();
            for (JsonObject l : RoutesBbxLegacy.instance.lines(known(phone))) names.add(Model.J.str(l, "line_name"));
            return names;
        }
    }

    /** What the BBX driver submitted for a certificate (its endpoint's last path part, or "face"), as JSON; null if nothing. */
    public String bbxCertificate(String phone, String certificate) {
        synchronized (lock) {
            JsonObject sent = RoutesBbxCerts.instance.certificate(known(phone), certificate);
            return sent == null ? null : sent.toString();
        }
    }

    /** The bytes of a photo uploaded to this server, by the URL it answered; null if none. */
    public byte[] photo(String url) {
        synchronized (lock) {
            return RoutesBbxCerts.instance.photo(url);
        }
    }

    /** The operator requires these epidemic items (prevention_config keys, e.g. "temperature") before standby; none turns it off. */
    public void requirePrevention(String... items) {
        synchronized (lock) {
            RoutesBbxCerts.instance.requirePrevention(items);
        }
    }

    /** The epidemic form the BBX driver sent since the operator's requirement, as JSON; null if none. */
    public String bbxPreventionForm(String phone) {
        synchronized (lock) {
            JsonObject form = RoutesBbxCerts.instance.preventionForm(known(phone));
            return form == null ? null : form.toString();
        }
    }

    /** The operator allows a BBX driver designated (substitute) driving. */
    public void allowDesignatedDriving(String phone) {
        synchronized (lock) {
            RoutesBbxNav.instance.designatedAllowed.add(known(phone).uid);
        }
    }

    /** The operator opens substitute driving in an area: km around a point, with its service phone. */
    public void addDrivingLot(String code, String name, String phone, double lat, double lng, double km) {
        synchronized (lock) {
            RoutesBbxNav.instance.lots.add(new RoutesBbxNav.Lot(code, name, phone, lat, lng, km));
        }
    }

    /** A place the map search knows (its address is the title, its district the detail). */
    public void addMapPlace(Model.Place place) {
        synchronized (lock) {
            RoutesBbxNav.instance.places.add(place);
        }
    }

    /** When the BBX driver reported arriving at the order's pickup, null if not yet. */
    public String arrivedAt(String orderId) {
        synchronized (lock) {
            RoutesBbxNav.Trip t = RoutesBbxNav.instance.trips.get(orderId);
            return t == null ? null : t.arriveTime;
        }
    }

    /** The operator requires a free-ride driver's face check: the trip's actions wait for it. */
    public void requireTripFaceCheck(String phone) {
        synchronized (lock) {
            RoutesTrips.requireFaceCheck(model.driverByPhone(phone));
        }
    }

    /** The CITIC bank opens an account for the BBX driver (reg_stat 3 no longer), holding balance. */
    public void openBbxCitic(String phone, double balance) {
        synchronized (lock) {
            RoutesBbxWallet.openCitic(known(phone), balance);
        }
    }

    /** The BBX driver's CITIC balance, and the cards bound to the CITIC account (card numbers). */
    public double bbxCiticBalance(String phone) {
        synchronized (lock) {
            return RoutesBbxWallet.citic(known(phone)).balance;
        }
    }

    public List<String> bbxCiticCards(String phone) {
        synchronized (lock) {
            List<String> out = new ArrayList<>();
            for (JsonObject card : RoutesBbxWallet.citic(known(phone)).cards) out.add(J.str(card, "bank_card_no"));
            return out;
        }
    }

    /** The operator approves (validFlag 0) or refuses (validFlag 2) the bank card the BBX driver sent for binding. */
    public void reviewBbxBankCard(String phone, boolean approve) {
        synchronized (lock) {
            JsonObject card = bbxAccount.wallet(known(phone)).card;
            if (card == null) throw new IllegalStateException("no card sent by " + phone);
            card.addProperty("validFlag", approve ? "0" : "2");
            if (!approve) card.addProperty("message", "开户名与卡号不符，请重新绑定");
        }
    }

    /** The payment of the BBX driver's latest recharge arrives (never by itself: only a test calls this); returns its order id. */
    public String bbxRechargePaid(String phone) {
        synchronized (lock) {
            return RoutesBbxWallet.rechargePaid(known(phone));
        }
    }

    /** The CITIC bank sets up an instalment contract (e.g. car rent) for the BBX driver: periods of amount, the first due today. */
    public void addBbxCiticContract(String phone, String cateName, double amount, int periods) {
        synchronized (lock) {
            RoutesBbxWallet.addContract(known(phone), cateName, amount, periods);
        }
    }

    /** Instalments of the driver's CITIC contracts paid so far. */
    public int bbxCiticPaidPeriods(String phone) {
        synchronized (lock) {
            int n = 0;
            for (JsonObject k : RoutesBbxWallet.citic(known(phone)).contracts) n += J.integer(k, "curr_num", 1) - 1;
            return n;
        }
    }

    /** The operator decides on the BBX driver's entrustment of balance transfers to the driver with toPhone. */
    public void reviewBbxEntrust(String phone, String toPhone, boolean approve) {
        synchronized (lock) {
            try {
                RoutesBbxWallet.reviewEntrust(known(phone), toPhone, approve);
            } catch (Fail f) {
                throw new IllegalStateException(f.getMessage());
            }
        }
    }

    /** A passenger buys (and pays) a ticket of a fast-bus flight; returns its travel code, also its QR ticket. */
    public String sellFlightTicket(String dispatchedId, String name, String phone, double price) {
        synchronized (lock) {
            return RoutesFastBus.instance.sell(dispatchedId, name, phone, price);
        }
    }

    /** The operator places a fast-bus flight's stations in order, start to end, each named by its address. */
    public void placeFlightStations(String dispatchedId, Model.Place... stations) {
        if (stations.length < 2) throw new IllegalArgumentException("a flight needs a start and an end station");
        synchronized (lock) {
            RoutesFastBus.instance.places.put(dispatchedId, stations.clone());
        }
    }

    /** A fast-bus ticket's order_status (2 waiting, 4 checked, 10 done, 23 reassigned, 25 overdue) by its travel code. */
    public int ticketStatus(String travelCode) {
        synchronized (lock) {
            return RoutesFastBus.instance.byCode(travelCode).status;
        }
    }

    /** The operator requires a BBX driver to accept the driver promise before standing by. */
    public void requireDriverPromise(String phone) {
        synchronized (lock) {
            RoutesBbx.instance.bbx(known(phone)).promiseRequired = true;
        }
    }

    /** The operator publishes the workbench's activity banner, shown from start to end ("yyyy-MM-dd HH:mm:ss"). */
    public void publishHomeAct(String url, String imageUrl, String start, String end) {
        synchronized (lock) {
            RoutesBbxHome.instance.homeAct = J.o("url", url, "start_time", start, "end_time", end,
                    "image", J.o("netcar_url", imageUrl, "fastbus_url", imageUrl));
        }
    }

    /** The operator sets the lines a BBX driver serves: "0" intercity, "1" both, "2" in-city. */
    public void bbxAuthority(String phone, String authority) {
        synchronized (lock) {
            RoutesBbx.instance.bbx(known(phone)).authority = authority;
        }
    }

    /** The operator lets a BBX driver see hitch orders recommended for its trip. */
    public void recommendHitchOrders(String phone) {
        synchronized (lock) {
            RoutesBbxHome.instance.recommendHitch.add(known(phone).uid);
        }
    }

    /** The operator dispatches a fast-bus flight as a MAAS flight: the app then tracks its stations and offers reassigning. */
    public void dispatchAsMaas(String dispatchedId) {
        synchronized (lock) {
            RoutesFastBus.instance.flight(dispatchedId).maas = true;
        }
    }

    /**
     * The operator queues a test task for the BBX workbench's poll: the driver with driverPhone
     * places an order on the catalogue line lineId for the passenger with passengerPhone, and the
     * poll asks for sleep seconds' pause after it. Returns the order id.
     */
    public String queueTestTask(String driverPhone, String passengerPhone, String lineId, String channelId, int sleep) {
        synchronized (lock) {
            return RoutesBbxTestTasks.instance.queue(model, known(driverPhone), passengerPhone, lineId, channelId, sleep);
        }
    }

    /** Alipay and the bank pay out the BBX driver's waiting withdrawals (never by themselves: only a test calls this). */
    public void bbxWithdrawalsPaidOut(String phone) {
        synchronized (lock) {
            RoutesBbxWallet.paidOut(known(phone));
        }
    }

    /** What the BBX driver submitted as the daily data of date (yyyy-MM-dd), as JSON; null if nothing. */
    public String bbxDailyData(String phone, String date) {
        synchronized (lock) {
            JsonObject day = RoutesBbxDailyData.instance.submitted(known(phone), date);
            return day == null ? null : day.toString();
        }
    }

    /** The bytes the app put into the OBS bucket under key, or null. */
    public byte[] obsObject(String key) {
        synchronized (lock) {
            return RoutesBbxDailyData.instance.photo(key);
        }
    }

    /** The canned ACL (e.g. public-read) the app last set on the OBS bucket, or null if none. */
    public String obsBucketAcl(String bucket) {
        synchronized (lock) {
            return RoutesBbxDailyData.instance.acl(bucket);
        }
    }

    /** Customer service cancels a BBX driver's open order, pushing it to the driver; returns the message id. */
    public long cancelBbxByService(String orderId, String reason) {
        String uid, data;
        synchronized (lock) {
            uid = model.orders.get(orderId).driverUid;
            data = RoutesBbxPush.cancel(model, orderId, reason);
        }
        return push(uid, RoutesBbxPush.PUSH_ORDER_CANCELLED, data);
    }

    /** Customer service changes the passenger count of a BBX driver's open order, pushing it; returns the message id. */
    public long changeBbxPassengers(String orderId, int passengers) {
        String uid, data;
        synchronized (lock) {
            uid = model.orders.get(orderId).driverUid;
            data = RoutesBbxPush.changePassengers(model, orderId, passengers);
        }
        return push(uid, RoutesBbxPush.PUSH_ORDER_CHANGED, data);
    }

    /** Paths the app asked for that no route answers, and "socket:srvtype N" for socket services (each also logged). */
    public List<String> unknownPaths() {
        return new ArrayList<>(unknownPaths);
    }

    /** Every request served, as "path body" with the decoded body. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    // ---- HTTP plumbing ----

    void on(Kind kind, String path, Handler handler) {
        routes.put(path, new Route(kind, handler));
    }

    /** A route that dispatches on a name inside the request (a pay-agent domain, a uri) records one it lacks, as "path name". */
    static void unknownPath(Call c, String name) {
        c.server.unknownPaths.add(c.path + " " + name);
        LOG.warning("no route for " + c.path + " " + name + " body " + c.body);
    }

    /** A socket request whose srvtype no handler answers. */
    void unknownSocketService(int srvtype, JsonObject request) {
        unknownPaths.add("socket:srvtype " + srvtype);
        LOG.warning("socket: no handler for srvtype " + srvtype + " request " + request);
    }

    private void serve(HttpExchange ex) throws IOException {
        // A target that starts with "//" (an empty first segment, as the identity match sends) parses as an authority.
        String authority = ex.getRequestURI().getRawAuthority();
        String path = ((authority == null ? "" : authority) + ex.getRequestURI().getPath()).replaceFirst("^/+", "");
        for (Map.Entry<String, java.util.function.Function<String, byte[]>> d : downloads.entrySet()) {
            if (!path.startsWith(d.getKey())) continue;
            byte[] file;
            synchronized (lock) {
                file = d.getValue().apply(path);
            }
            requests.add(path);
            if (file == null) {
                LOG.warning("no file " + path);
                byte[] notFound = ("no file " + path).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(404, notFound.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(notFound);
                }
                return;
            }
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        JsonObject answer;
        try {
            Call call = new Call(this, ex, path);
            requests.add(path + " " + call.body);
            Route route = routes.get(path);
            if (route == null) {
                unknownPaths.add(path);
                LOG.warning("no route for " + path + " body " + call.body);
                answer = error(404, "stand-in server has no endpoint " + path);
            } else {
                try {
                    Object result;
                    synchronized (lock) {
                        result = route.handler.handle(call);
                    }
                    answer = envelope(route.kind, result);
                } catch (Fail f) {
                    answer = error(f.code, f.getMessage());
                }
            }
        } catch (RuntimeException e) {
            LOG.warning("failed " + path + ": " + e);
            answer = error(500, "server error: " + e);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonElement tree(Object result) {
        if (result == null) return null;
        return result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result);
    }

    private static JsonObject envelope(Kind kind, Object result) {
        switch (kind) {
            case DATA:
                return J.o("status", 0, "message", "ok", "data", tree(result));
            case LIST: {
                Page p = (Page) result;
                JsonObject pages = J.o("current_page", p.page, "page_size", p.size, "total", p.total,
                        "offset", (p.page - 1) * p.size);
                return J.o("code", 0, "msg", "ok", "result", J.a(p.items), "pages", pages);
            }
            case OPEN:
                return J.o("code", "200", "msg", "ok", "data", tree(result));
            case FLAT: {
                // BBX legacy beans (HttpComm tasks) read their fields beside status at the top level.
                JsonObject flat = J.o("status", 0, "message", "ok");
                JsonElement t = tree(result);
                if (t != null && t.isJsonObject()) for (Map.Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) flat.add(e.getKey(), e.getValue());
                return flat;
            }
            default:
                return J.o("status", 0, "message", "ok", "result", tree(result));
        }
    }

    static JsonObject error(int code, String message) {
        return J.o("status", code, "code", code, "message", message, "msg", message);
    }

    /** One request: its path, decoded body (query and form fields merged in) and the driver it names. */
    public static class Call {
        public final String path;
        public final JsonObject body;
        /** The request body as sent, and its Content-Type (a multipart upload keeps its body here only). */
        public final byte[] raw;
        public final String contentType;
        private final StandInServer server;
        private final String headerToken;

        Call(StandInServer server, HttpExchange ex, String path) throws IOException {
            this.server = server;
            this.path = path;
            this.raw = readBytes(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            this.contentType = type == null ? "" : type;
            this.body = contentType.startsWith("multipart/") ? new JsonObject() : decode(new String(raw, StandardCharsets.UTF_8));
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) form(query, body);
            String h = ex.getRequestHeaders().getFirst("token");
            if (h == null) h = ex.getRequestHeaders().getFirst("access_token");
            if (h == null) h = ex.getRequestHeaders().getFirst("Authorization");
            this.headerToken = h == null ? null : h.replaceFirst("^Bearer\\s+", "").trim();
        }

        public String str(String name) {
            return J.str(body, name);
        }

        public int integer(String name, int def) {
            return J.integer(body, name, def);
        }

        public JsonObject obj(String name) {
            return J.obj(body, name);
        }

        /** The driver this request acts for, or null when it names nobody the server knows. */
        public Model.Driver driverOrNull() throws Fail {
            Model model = server.model;
            String token = headerToken != null && !headerToken.isEmpty() ? headerToken : str("access_token");
            if (token.isEmpty()) token = str("token");
            if (!token.isEmpty()) {
                Model.Driver d = model.driverByToken(token);
                if (d == null) throw new Fail(-10105, "token已过期，请重新登录");
                return d;
            }
            Model.Driver byUid = model.drivers.get(str("uid"));
            return byUid != null ? byUid : model.current;
        }

        public Model.Driver driver() throws Fail {
            Model.Driver d = driverOrNull();
            if (d == null) throw new Fail(-10105, "token已过期，请重新登录");
            return d;
        }

        private static byte[] readBytes(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }

        /** JSON as is, the app's encoding (gim client stand-in) decoded, or form fields. */
        static JsonObject decode(String raw) {
            String text = raw.trim();
            if (!text.isEmpty() && !text.startsWith("{") && !text.startsWith("[")) {
                String decoded = com.gim.client.decrypt(text).trim();
                if (decoded.startsWith("{") || decoded.startsWith("[")) text = decoded;
            }
            JsonObject body = new JsonObject();
            if (text.startsWith("{")) {
                try {
                    return JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException notJson) {
                    return body;
                }
            }
            if (text.startsWith("[")) {
                try {
                    body.add("list", JsonParser.parseString(text).getAsJsonArray());
                } catch (RuntimeException notJson) {
                    // an unreadable list leaves the body empty
                }
                return body;
            }
            if (text.contains("=")) form(text, body);
            return body;
        }

        private static void form(String text, JsonObject into) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) continue;
                try {
                    into.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException impossible) {
                    throw new IllegalStateException(impossible);
                }
            }
        }
    }

    static JsonArray array(List<JsonObject> items) {
        return J.a(items);
    }
}
