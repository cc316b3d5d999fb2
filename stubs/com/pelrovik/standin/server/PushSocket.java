/*
 * Stand-in for the app's push/GPS socket server: the TCP line protocol that the com.gim client
 * stand-in speaks (see stubs/com/gim/client.java), on an ephemeral port of 127.0.0.1.
 * - login {uid,key}: accepted when key is the driver's current token ->
 *   {"evtype":"0","status":"2","code":0}; else {"evtype":"0","status":"2","code":-10105} and closed.
 * - keepalive {uid,sn}: {"evtype":"1","srvtype":"20","status":"0"|"1","jmsg":{"sn":S,"code":C}}.
 * - request {uid,sn,srvtype,data}: srvtype 31 (GPS) answers as srvtype "30":
 *   SET_POSITION / up_driver_gps (command 16, non-zero lat/lng) keeps the driver's position,
 *   SET_POSITION_HEAD (command 18) keeps its header when it has one, allGpsPosition (command 10) appends the points to the track;
 *   srvtype 10 (pull) answers cmd 4 with the undelivered messages from start_id on and maxid;
 *   srvtype 90 (recommended pick-up/drop-off order, subscribed and pushed) is RecommendService's.
 *   Other srvtypes answer status "1" code 404 and are kept in the server's unknownPaths() as "socket:srvtype N".
 * - pushes: {"evtype":"10000","jmsg":{"id","type","data","time","expire","from","to","sn"}} to a logged-in driver.
 */
package com.pelrovik.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static com.pelrovik.standin.server.Model.J;

class PushSocket {
    private final StandInServer server;
    private final ServerSocket serverSocket;
    private final Map<String, Socket> online = new ConcurrentHashMap<>();
    private final RecommendService recommend;
    private volatile boolean closed;

    PushSocket(StandInServer server) throws IOException {
        this.server = server;
        this.serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        this.recommend = new RecommendService(server, this);
        Thread t = new Thread(this::acceptLoop, "standin-socket");
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return serverSocket.getLocalPort();
    }

    void close() {
        closed = true;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        recommend.stop();
        dropAll();
    }

    /** Drops every connection and recommendation subscription. */
    void dropAll() {
        for (Socket s : online.values()) quietClose(s);
        online.clear();
        recommend.clear();
    }

    /** Breaks uid's connection from the server side, as a network loss does. */
    void drop(String uid) {
        Socket s = online.remove(uid);
        if (s != null) quietClose(s);
    }

    boolean online(String uid) {
        return online.containsKey(uid);
    }

    private void acceptLoop() {
        while (!closed) {
            try {
                Socket s = serverSocket.accept();
                Thread t = new Thread(() -> serve(s), "standin-socket-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!closed) StandInServer.LOG.warning("socket accept failed: " + e);
            }
        }
    }

    private void serve(Socket s) {
        String uid = null;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty()) continue;
                JsonObject msg;
                try {
                    msg = JsonParser.parseString(line).getAsJsonObject();
                } catch (RuntimeException e) {
                    StandInServer.LOG.warning("socket: unreadable line " + line);
                    continue;
                }
                String type = J.str(msg, "type");
                if ("login".equals(type)) {
                    uid = login(s, msg);
                    if (uid == null) break;
                } else if ("disconnect".equals(type)) {
                    break;
                } else if (uid == null) {
                    write(s, J.o("evtype", "0", "status", "0", "code", -10105).toString());
                    break;
                } else if ("keepalive".equals(type)) {
                    keepAlive(s, uid, msg);
                } else if ("request".equals(type)) {
                    write(s, request(uid, msg).toString());
                }
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            if (uid != null) online.remove(uid, s);
            quietClose(s);
        }
    }

    private String login(Socket s, JsonObject msg) throws IOException {
        String uid = J.str(msg, "uid"), key = J.str(msg, "key");
        boolean ok;
        synchronized (server.lock) {
            Model.Driver d = server.model.drivers.get(uid);
            ok = d != null && d.token.equals(key);
        }
        if (!ok) {
            write(s, J.o("evtype", "0", "status", "2", "code", -10105, "message", "登录失效").toString());
            return null;
        }
        Socket old = online.put(uid, s);
        if (old != null && old != s) quietClose(old);
        write(s, J.o("evtype", "0", "status", "2", "code", 0).toString());
        return uid;
    }

    private void keepAlive(Socket s, String uid, JsonObject msg) throws IOException {
        boolean ok;
        synchronized (server.lock) {
            Model.Driver d = server.model.drivers.get(J.str(msg, "uid"));
            ok = d != null && d.uid.equals(uid);
        }
        JsonObject jmsg = J.o("sn", J.str(msg, "sn"), "code", ok ? 0 : -10105);
        write(s, J.o("evtype", "1", "srvtype", "20", "status", ok ? "0" : "1", "jmsg", jmsg).toString());
    }

    private JsonObject request(String uid, JsonObject msg) {
        String sn = J.str(msg, "sn");
        int srvtype = J.integer(msg, "srvtype", 0);
        JsonObject data = parse(J.str(msg, "data"));
        JsonObject jmsg = J.o("sn", sn, "code", 0);
        String status = "0";
        synchronized (server.lock) {
            Model.Driver d = server.model.drivers.get(uid);
            if (srvtype == 31) {
                int command = J.integer(data, "command", -1);
                if (command == 16 && J.dbl(data, "lat") != 0 && J.dbl(data, "lng") != 0) {
                    JsonObject p = J.o("lat", J.dbl(data, "lat"), "lng", J.dbl(data, "lng"), "az", J.dbl(data, "az"),
                            "iv", J.dbl(data, "iv"), "al", J.dbl(data, "al"), "adcode", J.str(data, "adcode"),
                            "time", System.currentTimeMillis());
                    d.position = p;
                } else if (command == 18) {
                    // The app sends its header before e/p12/position/index has given it one; that
                    // is taken (no header kept) rather than refused, since a refusal makes the
                    // app send it again at once.
                    if (J.obj(data, "head") != null) d.positionHead = J.obj(data, "head");
                } else if (command == 10 && data.has("locations") && data.get("locations").isJsonArray()) {
                    int n = 0;
                    for (JsonElement e : data.getAsJsonArray("locations")) {
                        if (e.isJsonObject()) {
                            d.track.add(e.getAsJsonObject());
                            n++;
                        }
                    }
                    jmsg.addProperty("count", n);
                } else {
                    status = "1";
                    jmsg.addProperty("code", 1);
                    jmsg.addProperty("message", "bad gps data");
                }
                return J.o("evtype", "1", "srvtype", "30", "status", status, "jmsg", jmsg);
            }
            if (srvtype == 10) {
                long startId = (long) J.dbl(data, "start_id");
                int count = Math.max(J.integer(data, "count", 10), 1);
                long maxId = 0;
                List<Model.Message> out = new ArrayList<>();
                for (Model.Message m : d.messages) {
                    maxId = Math.max(maxId, m.id);
                    if (!m.delivered && m.id >= startId && out.size() < count) out.add(m);
                }
                JsonArray msgs = new JsonArray();
                for (Model.Message m : out) {
                    m.delivered = true;
                    msgs.add(m.toJson(uid));
                }
                jmsg.addProperty("cmd", 4);
                jmsg.addProperty("maxid", String.valueOf(maxId));
                jmsg.add("msgs", msgs);
                return J.o("evtype", "1", "srvtype", "10", "status", "0", "jmsg", jmsg);
            }
            if (srvtype == RecommendService.SRVTYPE) return recommend.request(uid, sn, data);
        }
        server.unknownSocketService(srvtype, msg);
        jmsg.addProperty("code", 404);
        return J.o("evtype", "1", "srvtype", String.valueOf(srvtype), "status", "1", "jmsg", jmsg);
    }

    /** Sends m to uid if it is online and no pull took it first, marking it delivered before it goes (a pull meanwhile skips it). */
    void deliver(String uid, Model.Message m) {
        String line = J.o("evtype", "10000", "jmsg", m.toJson(uid)).toString();
        synchronized (server.lock) {
            if (m.delivered) return;
            m.delivered = true;
        }
        if (!send(uid, line)) {
            synchronized (server.lock) {
                m.delivered = false;
            }
        }
    }

    boolean send(String uid, String line) {
        Socket s = online.get(uid);
        if (s == null) return false;
        try {
            write(s, line);
            return true;
        } catch (IOException e) {
            online.remove(uid, s);
            return false;
        }
    }

    private static JsonObject parse(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException notJson) {
            return new JsonObject();
        }
    }

    private static void write(Socket s, String line) throws IOException {
        synchronized (s) {
            OutputStream out = s.getOutputStream();
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }

    private static void quietClose(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
