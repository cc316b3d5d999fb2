/*
 * Stand-in for the outside push-socket and crypto client SDK (com.gim.client): our own small
 * replacement. It connects over TCP to the IP and port that login() is given (the app passes
 * com.lh.baseutil.Config IP/PORT, pointed at the stand-in server), logs in, sends requests and
 * keep-alives, disconnects, and hands each pushed line to listener.handleMessage on its own
 * reader thread.
 *
 * Wire protocol: TCP, UTF-8, one JSON object per line ('\n' ends a line), both ways.
 * "time" in every client line is the server clock in seconds: now + the offset that setTime(t) set.
 * Client -> server:
 *   {"type":"login","uid":U,"key":K,"ver":V,"n":N,"appVersion":A,"time":T}   first line after connect
 *   {"type":"request","uid":U,"sn":S,"srvtype":N,"data":D,"time":T}          D: the caller's text as given
 *   {"type":"keepalive","uid":U,"sn":S,"tm":N,"time":T}                       S: the caller's second argument
 *   {"type":"disconnect","uid":U,"time":T}                                    then the client closes the socket
 * Server -> client: any JSON object per line; each line goes unchanged to listener.handleMessage.
 * The app reads them as com.lh.baseutil.gclient.GMsg (evtype, srvtype, status, jmsg):
 *   login answer:      {"evtype":"0","status":"2","code":0}     (status 2 + code 0 = logged in; else refused)
 *   request answer:    {"evtype":"1","srvtype":"N","status":"0","jmsg":{"sn":S,"code":0,...}}
 *   keepalive answer:  {"evtype":"1","srvtype":"20","status":"0","jmsg":{"sn":S,"code":0}}
 *   pushes:            {"evtype":"10000","jmsg":{...}} (online notices) or another evtype the app handles
 * When the connection fails or drops without disconnect() having been called, the client itself
 * hands {"evtype":"0","status":"0","code":-1} to the listener (logged out).
 *
 * encrypt/decrypt/aesEncrypt/aesDecrypt are one reversible encoding shared with the stand-in
 * server: Base64 (RFC 4648, no line breaks) of the UTF-8 text. Decoding text that is not Base64
 * returns it unchanged.
 */
package com.gim;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class client {
    private static final String TAG = "gim.client";
    private static int logLevel = 0;

    private listener listener;
    private volatile Socket socket;
    private volatile boolean closing;
    private volatile long timeOffset;
    /** All writes and connects run one after another off the caller's thread. */
    private final ExecutorService writer = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "gim-writer");
            t.setDaemon(true);
            return t;
        }
    });

    public void init(listener l) {
        this.listener = l;
    }

    public static void loglevel(int level) {
        logLevel = level;
    }

    /** t: the server's clock in seconds; later lines carry it in "time". */
    public void setTime(long t) {
        timeOffset = t - System.currentTimeMillis() / 1000;
    }

    public void login(final String ip, final int port, String ver, int n, String uid, String appVersion, String key) {
        final JSONObject line = line("login");
        put(line, "uid", uid);
        put(line, "key", key);
        put(line, "ver", ver);
        put(line, "n", n);
        put(line, "appVersion", appVersion);
        writer.execute(new Runnable() {
            @Override
            public void run() {
                close();
                closing = false;
                try {
                    Socket s = new Socket();
                    s.connect(new InetSocketAddress(ip, port), 10000);
                    socket = s;
                    startReader(s);
                    write(s, line);
                } catch (IOException e) {
                    log("connect " + ip + ":" + port + " failed: " + e);
                    lost(null);
                }
            }
        });
    }

    /** Returns the line that is sent. */
    public String request(String uid, String sn, int srvtype, String data) {
        JSONObject line = line("request");
        put(line, "uid", uid);
        put(line, "sn", sn);
        put(line, "srvtype", srvtype);
        put(line, "data", data);
        send(line);
        return line.toString();
    }

    public void keepAlive(String uid, String sn, int tm) {
        JSONObject line = line("keepalive");
        put(line, "uid", uid);
        put(line, "sn", sn);
        put(line, "tm", tm);
        send(line);
    }

    public void disconnect(String uid) {
        final JSONObject line = line("disconnect");
        put(line, "uid", uid);
        writer.execute(new Runnable() {
            @Override
            public void run() {
                closing = true;
                Socket s = socket;
                if (s != null) {
                    try {
                        write(s, line);
                    } catch (IOException ignored) {
                    }
                }
                close();
            }
        });
    }

    private void send(final JSONObject line) {
        writer.execute(new Runnable() {
            @Override
            public void run() {
                Socket s = socket;
                if (s == null) {
                    log("not connected, dropped " + line);
                    return;
                }
                try {
                    write(s, line);
                } catch (IOException e) {
                    log("write failed: " + e);
                    lost(s);
                }
            }
        });
    }

    private void startReader(final Socket s) throws IOException {
        final BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String msg;
                    while ((msg = in.readLine()) != null) {
                        if (msg.isEmpty()) continue;
                        log("<< " + msg);
                        if (listener != null) listener.handleMessage(msg);
                    }
                } catch (IOException e) {
                    log("read ended: " + e);
                }
                lost(s);
            }
        }, "gim-reader");
        t.setDaemon(true);
        t.start();
    }

    private void write(Socket s, JSONObject line) throws IOException {
        log(">> " + line);
        OutputStream out = s.getOutputStream();
        out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** The connection s is gone; tells the listener unless disconnect() or a new login closed it. */
    private synchronized void lost(Socket s) {
        if (s != null && s != socket) return;
        boolean asked = closing;
        close();
        if (!asked && listener != null) {
            listener.handleMessage("{\"evtype\":\"0\",\"status\":\"0\",\"code\":-1}");
        }
    }

    private synchronized void close() {
        Socket s = socket;
        socket = null;
        if (s != null) {
            closing = true;
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private JSONObject line(String type) {
        JSONObject o = new JSONObject();
        put(o, "type", type);
        put(o, "time", System.currentTimeMillis() / 1000 + timeOffset);
        return o;
    }

    private static void put(JSONObject o, String name, Object value) {
        try {
            o.put(name, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static void log(String msg) {
        if (logLevel > 0) Log.d(TAG, msg);
    }

    public static String encrypt(String data) {
        return Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8));
    }

    public static String decrypt(String data) {
        try {
            return new String(Base64.getDecoder().decode(data.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notBase64) {
            return data;
        }
    }

    public static String aesEncrypt(String data) {
        return encrypt(data);
    }

    public static String aesDecrypt(String data) {
        return decrypt(data);
    }
}
