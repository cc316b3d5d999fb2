/*
 * Stand-in for the socket's recommendation service (srvtype 90, the app's
 * SOCKET_SERVICE_TYPE_RECOMMEND): the pick-up and drop-off order it suggests for a BBX dispatch.
 * - request data {uid,req:{action,method,oid,token,stage},params:{driver_id,dispatched_id,line_id}},
 *   oid = dispatched_id + "_" + line_id. "get" subscribes oid to the driver's dispatch
 *   params.dispatched_id and answers its suggestion; "del" drops the subscription.
 * - answer {"evtype":"1","srvtype":"90","status":"0","jmsg":{"sn","code":0,"req":req,"result":R}}
 *   (R only for "get"); the same line is pushed again whenever a subscribed dispatch's suggestion
 *   changes (checked twice a second), as RecommendData.initData reads it.
 * - R: {"start_sequnence":[order ids],"suggest_on_times":[..],"end_sequnence":[..],"suggest_off_times":[..]},
 *   times "yyyy-MM-dd HH:mm:ss", of the dispatch's open orders (taken, not yet dropped off). The car
 *   picks up in appoint_time order (ties in dispatch order), not before an order's appoint_time,
 *   then drops off at the nearest destination left each time; it drives at 30 km/h (2 minutes a km).
 */
package com.pelrovik.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static com.pelrovik.standin.server.Model.J;

final class RecommendService {
    static final int SRVTYPE = 90;
    private static final long MILLIS_PER_KM = 120000;

    private static final class Subscription {
        final String uid, dispatchedId;
        final JsonObject req;
        final String sn;
        volatile String sent = "";

        Subscription(String uid, String dispatchedId, JsonObject req, String sn) {
            this.uid = uid;
            this.dispatchedId = dispatchedId;
            this.req = req;
            this.sn = sn;
        }
    }

    private final StandInServer server;
    private final PushSocket socket;
    /** By uid + " " + oid. */
    private final Map<String, Subscription> subscriptions = new ConcurrentHashMap<>();
    private final Thread pusher = new Thread(this::pushLoop, "standin-recommend");

    RecommendService(StandInServer server, PushSocket socket) {
        this.server = server;
        this.socket = socket;
        pusher.setDaemon(true);
        pusher.start();
    }

    void clear() {
        subscriptions.clear();
    }

    void stop() {
        pusher.interrupt();
    }

    /** Answers a srvtype 90 request of uid (the caller holds server.lock). */
    JsonObject request(String uid, String sn, JsonObject data) {
        JsonObject req = J.obj(data, "req");
        String action = J.str(req, "action"), oid = J.str(req, "oid");
        if (oid.isEmpty() || !("get".equals(action) || "del".equals(action))) {
            return J.o("evtype", "1", "srvtype", String.valueOf(SRVTYPE), "status", "1",
                    "jmsg", J.o("sn", sn, "code", 1, "message", "bad recommend request"));
        }
        if ("del".equals(action)) {
            subscriptions.remove(uid + " " + oid);
            return answer(sn, req, null);
        }
        Subscription s = new Subscription(uid, J.str(J.obj(data, "params"), "dispatched_id"), req, sn);
        JsonObject answer = answer(sn, req, result(server.model, uid, s.dispatchedId));
        s.sent = answer.toString();
        subscriptions.put(uid + " " + oid, s);
        return answer;
    }

    private static JsonObject answer(String sn, JsonObject req, JsonObject result) {
        JsonObject jmsg = J.o("sn", sn, "code", 0, "req", req);
        if (result != null) jmsg.add("result", result);
        return J.o("evtype", "1", "srvtype", String.valueOf(SRVTYPE), "status", "0", "jmsg", jmsg);
    }

    /** Pushes each subscription's suggestion again when it differs from the one last sent. */
    private void pushLoop() {
        while (true) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
            for (Subscription s : subscriptions.values()) {
                String line;
                synchronized (server.lock) {
                    line = answer(s.sn, s.req, result(server.model, s.uid, s.dispatchedId)).toString();
                }
                if (!line.equals(s.sent) && socket.send(s.uid, line)) s.sent = line;
            }
        }
    }

    /** The suggestion for uid's dispatch dispatchedId: empty lists when it has no open orders. */
    static JsonObject result(Model m, String uid, String dispatchedId) {
        List<Model.Order> orders = new ArrayList<>();
        Model.Driver d = m.drivers.get(uid);
        RoutesBbx.Bbx b = d == null ? null : RoutesBbx.instance.bbx(d);
        if (b != null && b.dispatchedId.equals(dispatchedId)) {
            for (String id : b.dispatched) {
                Model.Order o = m.orders.get(id);
                if (o != null && o.status >= Model.ORDER_TAKEN && o.status < Model.ORDER_FINISHED) orders.add(o);
            }
        }
        orders.sort(Comparator.comparingLong(o -> Model.parseTime(o.appointTime)));
        JsonArray on = new JsonArray(), onTimes = new JsonArray(), off = new JsonArray(), offTimes = new JsonArray();
        long t = 0;
        Model.Place at = null;
        for (Model.Order o : orders) {
            t = Math.max(Model.parseTime(o.appointTime), at == null ? 0 : t + drive(at, o.start));
            at = o.start;
            on.add(o.orderId);
            onTimes.add(Model.time(t));
        }
        List<Model.Order> left = new ArrayList<>(orders);
        while (!left.isEmpty()) {
            Model.Order next = left.get(0);
            for (Model.Order o : left) if (drive(at, o.end) < drive(at, next.end)) next = o;
            t += drive(at, next.end);
            at = next.end;
            left.remove(next);
            off.add(next.orderId);
            offTimes.add(Model.time(t));
        }
        return J.o("start_sequnence", on, "suggest_on_times", onTimes, "end_sequnence", off, "suggest_off_times", offTimes);
    }

    private static long drive(Model.Place from, Model.Place to) {
        return Math.round(Model.distanceKm(from.lat, from.lng, to.lat, to.lng) * MILLIS_PER_KM);
    }
}
