package com.pelrovik.standin.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.pelrovik.standin.server.StandInServer.Fail;
import static com.pelrovik.standin.server.StandInServer.Kind.STATUS;

/**
 * Stand-in backend routes of the app shell (deep link, settings, messages, H5 pages, WeChat
 * callbacks): log out, feedback, driver account cancellation with an SMS code,
 * and the H5 pages under BASE_URL_H5 (served as plain HTML by page()).
 */
final class RoutesShell {
    /** Feedback texts the drivers sent, as "uid: text", in order. */
    static final List<String> FEEDBACK = new ArrayList<>();

    private RoutesShell() {
    }

    static void register(StandInServer s) {
        Model m = s.model;
        s.onReset(FEEDBACK::clear);
        // Logging out retires the token: a later request with it is refused as expired.
        s.on(STATUS, "e/p12/login/logout", c -> {
            Model.Driver d = c.driver();
            d.token = "";
            if (m.current == d) m.current = null;
            return new JsonObject();
        });
        s.on(STATUS, "e/p10/feedback/add", c -> {
            Model.Driver d = c.driver();
            String content = c.str("content").trim();
            if (content.isEmpty()) throw new Fail(Routes.CODE_BAD_REQUEST, "请输入反馈内容");
            if (content.length() > 500) throw new Fail(Routes.CODE_BAD_REQUEST, "反馈内容不能超过500字");
            FEEDBACK.add(d.uid + ": " + content);
            return new JsonObject();
        });
        // A driver with a trip in progress may not cancel the account.
        s.on(STATUS, "e/p12/driver/checkCancelDriver", c -> {
            checkCancel(c.driver());
            return new JsonObject();
        });
        s.on(STATUS, "e/p12/driver/cancelDriver", c -> {
            Model.Driver d = c.driver();
            checkCancel(d);
            Model.SmsCode sent = m.smsCodes.get(d.phone);
            if (sent == null) throw new Fail(Routes.CODE_SMS_FAIL, "请先获取验证码");
            if (System.currentTimeMillis() - sent.issuedAt > Routes.SMS_CODE_LIFETIME_MS) {
                m.smsCodes.remove(d.phone);
                throw new Fail(Routes.CODE_SMS_FAIL, "验证码已过期，请重新获取");
            }
            if (!sent.code.equals(c.str("code").trim())) throw new Fail(Routes.CODE_SMS_FAIL, "验证码错误");
            m.smsCodes.remove(d.phone);
            m.drivers.remove(d.uid);
            if (m.current == d) m.current = null;
            return new JsonObject();
        });
    }

    private static void checkCancel(Model.Driver d) throws Fail {
        for (Model.Schedule sc : d.schedules) {
            if (!sc.open().isEmpty()) throw new Fail(Routes.CODE_10001, "您还有进行中的订单，暂不能注销");
        }
    }

    /** The H5 pages under BASE_URL_H5 ("h5/..."): a plain page naming what was asked for. */
    static void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getQuery();
        String name = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.html?$", "");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(name) + "</title></head>"
                + "<body><h1>" + escape(name) + "</h1><p>" + escape(query == null ? "" : query) + "</p></body></html>";
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
