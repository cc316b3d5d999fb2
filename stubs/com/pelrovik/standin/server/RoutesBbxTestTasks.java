package com.pelrovik.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static com.pelrovik.standin.server.Model.J;
import static com.pelrovik.standin.server.StandInServer.Fail;
import static com.pelrovik.standin.server.StandInServer.Kind.FLAT;
import static com.pelrovik.standin.server.StandInServer.Kind.STATUS;

/**
 * Stand-in backend routes of the BBX workbench's test orders. The operator queues test
 * tasks: a driver places a passenger's order on a catalogue line (RoutesBbxLegacy.LINES). The
 * workbench's poll (pub/task/test) hands each task over once, to a request whose driver_id and
 * line_id match it ("all" matches any), with the pause in seconds before the next poll. The app
 * then submits the passenger's order (driver_share/passenger_order_submit), which puts it in the
 * order pool, and serves it itself (driver_share/serve_self), which dispatches it to the task's
 * driver. The order's places are the line's districts, at their centres.
 */
final class RoutesBbxTestTasks {
    /** A queued task: the fields the app reads, and the pause the poll asks after handing it over. */
    private static final class Task {
        final JsonObject fields;
        final int sleep;

        Task(JsonObject fields, int sleep) {
            this.fields = fields;
            this.sleep = sleep;
        }
    }

    static RoutesBbxTestTasks instance;
    private final List<Task> queued = new ArrayList<>();
    /** Tasks handed over to the app, by order id. */
    private final Map<String, JsonObject> handed = new HashMap<>();

    private RoutesBbxTestTasks() {
    }

    static void register(StandInServer s) {
        RoutesBbxTestTasks r = new RoutesBbxTestTasks();
        instance = r;
        s.onReset(() -> {
            r.queued.clear();
            r.handed.clear();
        });
        Model m = s.model;
        s.on(FLAT, "pub/task/test", c -> {
            List<JsonObject> out = new ArrayList<>();
            int sleep = 0;
            for (Iterator<Task> it = r.queued.iterator(); it.hasNext(); ) {
                Task t = it.next();
                if (!matches(c.str("driver_id"), J.str(t.fields, "driver_id")) || !matches(c.str("line_id"), J.str(t.fields, "line_id"))) continue;
                it.remove();
                r.handed.put(J.str(t.fields, "order_id"), t.fields);
                out.add(t.fields);
                sleep = Math.max(sleep, t.sleep);
            }
            if (out.isEmpty()) return J.o("result", J.o("sleep", 0, "task", new JsonArray()), "extra", J.o("sleep", 5));
            return J.o("result", J.o("sleep", sleep, "task", J.a(out)));
        });
        s.on(STATUS, "api/driver_share/passenger_order_submit", c -> {
            String id = c.str("order_id");
            if (!r.handed.containsKey(id)) throw new Fail(-1, "没有该测试单");
            if (m.orders.containsKey(id)) throw new Fail(-1, "订单已提交");
            String[] line = null;
            for (String[] l : RoutesBbxLegacy.LINES) if (l[0].equals(c.str("line_id"))) line = l;
            if (line == null) throw new Fail(-1, "没有这条线路 " + c.str("line_id"));
            Model.Place start = new Model.Place(Double.parseDouble(line[5]), Double.parseDouble(line[6]), line[2] + line[1], line[2], line[2], line[1]);
            Model.Place end = new Model.Place(Double.parseDouble(line[7]), Double.parseDouble(line[8]), line[4] + line[3], line[4], line[4], line[3]);
            m.orders.put(id, new Model.Order(id, Model.BUSINESS_HITCH, start, end, Model.time(System.currentTimeMillis()), 0, 1, 0,
                    "乘客" + c.str("passenger_id"), c.str("phone")));
            return J.o("order_id", id);
        });
        s.on(STATUS, "api/driver_share/serve_self", c -> {
            Model.Order o = m.orders.get(c.str("order_id"));
            if (o == null || !r.handed.containsKey(o.orderId)) throw new Fail(-1, "订单不存在");
            Model.Driver d = m.drivers.get(c.str("driver_id"));
            if (d == null) throw new Fail(-1, "没有该司机");
            if (o.status != Model.ORDER_WAITING) throw new Fail(-1, "订单已有司机服务");
            return J.o("order_id", o.orderId, "dispatched_id", RoutesBbx.instance.dispatch(m, d, o.orderId));
        });
    }

    private static boolean matches(String asked, String value) {
        return asked.isEmpty() || "all".equals(asked) || asked.equals(value);
    }

    /** Queues a task for driver d to place an order on lineId for the passenger with phone; returns its order id. */
    String queue(Model m, Model.Driver d, String phone, String lineId, String channelId, int sleep) {
        long id = m.nextId();
        queued.add(new Task(J.o("driver_name", d.name.isEmpty() ? "司机" + d.phone.substring(7) : d.name, "phone", phone,
                "channel_id", channelId, "order_id", "T" + id, "driver_phone", d.phone, "driver_id", d.uid,
                "car_NO", d.vehicle == null ? "" : d.vehicle.vehicleNo, "line_id", lineId, "passenger_id", "P" + id), sleep));
        return "T" + id;
    }
}
