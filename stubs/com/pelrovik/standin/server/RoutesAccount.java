package com.pelrovik.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static com.pelrovik.standin.server.Model.J;
import static com.pelrovik.standin.server.StandInServer.Fail;
import static com.pelrovik.standin.server.StandInServer.Kind.STATUS;

/**
 * Stand-in backend routes of authentication, the personal centre, the wallet and the float
 * window: uploaded files, the OCR of document photos (it reads what the operator recorded
 * for a photo with showDocument), the driver's audit items (biz_type 1 ID card, 2 driving licence,
 * 3 vehicle licence, 4 car, 5 ride-hailing driver certificate, 6 transport certificate; status -1
 * none, 0 saved, 1 in review, 2 refused, 3 approved), the car brand list, the mini-program code and
 * the two wallets behind the pay agent (free ride /openSf on p10, net car /openDc on p12).
 */
public final class RoutesAccount {
    static final int AUDIT_NONE = -1, AUDIT_SAVED = 0, AUDIT_REVIEW = 1, AUDIT_REFUSED = 2, AUDIT_APPROVED = 3;

    /** Uploaded files by URL, what the operator says a photo shows (by its SHA-256), OCR keys handed out. */
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final Map<String, JsonObject> documents = new HashMap<>();
    private static final Map<String, String> ocrKeys = new HashMap<>();
    /** Saved documents by driver uid and biz type; wallets by uid + ledger. */
    private static final Map<String, Map<Integer, List<JsonObject>>> docs = new HashMap<>();
    private static final Map<String, Wallet> wallets = new HashMap<>();
    /** Pay agent operations by domain ("/openSf/balanceQuery"); other groups add theirs with agentDomain. */
    private static final Map<String, StandInServer.Handler> agentDomains = new HashMap<>();

    private RoutesAccount() {
    }

    static void register(StandInServer s) {
        Model m = s.model;
        s.onReset(() -> {
            files.clear();
            documents.clear();
            ocrKeys.clear();
            docs.clear();
            wallets.clear();
        });
        s.on(STATUS, "p5/fileManager/upload", c -> upload(s, c));
        s.onDownload("files/", path -> files.get(s.baseUrl() + path));
        s.on(STATUS, "e/p12/ocr/driverImage", RoutesAccount::ocr);
        // Replaces the workbench route of the same path: the audit items are kept here.
        s.on(STATUS, "e/p12/driverAudit/getDriverAudit", c -> {
            Model.Driver d = c.driver();
            return J.o("auth_status", d.authStatus, "auth_status_taxi", d.authStatusTaxi, "driver_id", d.uid,
                    "audit", J.a(audits(d)));
        });
        s.on(STATUS, "e/p12/driverAudit/getDriverAuditDetail", c -> {
            Model.Driver d = c.driver();
            JsonArray out = new JsonArray();
            for (JsonObject doc : docsOf(d).getOrDefault(c.integer("biz_type", 0), new ArrayList<>())) out.add(doc.deepCopy());
            return out;
        });
        s.on(STATUS, "e/p12/driverAudit/save", RoutesAccount::save);
        s.on(STATUS, "e/p12/driverAudit/submit", c -> submit(c.driver()));
        s.on(STATUS, "e/p12/vehicle/listBrandModel", c -> brands());
        s.on(STATUS, "e/j5/wechat/getWxaCodeunlimit", c -> {
            Model.Driver d = c.driver();
            if (d.authStatusTaxi != Model.AUTH_APPROVED) throw new Fail(Routes.CODE_10001, "网约车认证通过后才能扫码接单");
            String scene = c.str("scene");
            if (!scene.equals("d=" + d.phone + "&m=12")) throw new Fail(Routes.CODE_BAD_REQUEST, "scene 与司机不符");
            return new String(qrPng(c.str("page") + "?" + scene), StandardCharsets.ISO_8859_1);
        });
        s.on(STATUS, "e/p10/Pay/agent", c -> agent(c, "/openSf/"));
        s.on(STATUS, "e/p12/Pay/agent", c -> agent(c, "/openDc/"));
        for (String ledger : new String[]{"/openSf/", "/openDc/"}) {
            boolean net = ledger.equals("/openDc/");
            agentDomain(ledger + "balanceQuery", c -> wallet(c.driver(), net).toJson());
            agentDomain(ledger + "acctBindQuery", c -> wallet(c.driver(), net).bindJson());
            agentDomain(ledger + "acctBind", c -> bind(c, wallet(c.driver(), net)));
            agentDomain(ledger + "withdraw", c -> withdraw(c, wallet(c.driver(), net)));
            agentDomain(ledger + "driverTrace", c -> wallet(c.driver(), net).traces(J.obj(c.body, "body")));
        }
    }

    /** Adds a pay agent operation (e/p10 and e/p12 Pay/agent dispatch on the request's domain). */
    static void agentDomain(String domain, StandInServer.Handler handler) {
        agentDomains.put(domain, handler);
    }

    private static Object agent(StandInServer.Call c, String ledger) throws Fail {
        String domain = c.str("domain");
        StandInServer.Handler h = agentDomains.get(domain);
        boolean otherLedger = (domain.startsWith("/openSf/") || domain.startsWith("/openDc/")) && !domain.startsWith(ledger);
        if (h == null) StandInServer.unknownPath(c, domain);
        if (h == null || otherLedger) throw new Fail(404, "未知的 domain " + domain);
        return h.handle(c);
    }

    // ---- Files, OCR, audit ----

    static void showDocument(byte[] photo, String imageType, Map<String, String> words) {
        JsonObject w = new JsonObject();
        for (Map.Entry<String, String> e : words.entrySet()) w.addProperty(e.getKey(), e.getValue());
        documents.put(sha256(photo), J.o("image_type", imageType, "image_words", w));
    }

    /** What the operator recorded for a photo of these bytes (image_type, image_words), or null. */
    static JsonObject document(byte[] photo) {
        return documents.get(sha256(photo));
    }

    private static JsonObject upload(StandInServer s, StandInServer.Call c) throws Fail {
        byte[] file = multipartFile(c);
        if (file == null || file.length == 0) throw new Fail(Routes.CODE_BAD_REQUEST, "没有收到文件");
        String url = s.baseUrl() + "files/" + s.model.nextId() + ".jpg";
        files.put(url, file);
        return J.o("file_url", url);
    }

    /** The bytes of the part named "file" of a multipart/form-data body. */
    private static byte[] multipartFile(StandInServer.Call c) {
        int b = c.contentType.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = "--" + c.contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(c.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            String data = part.substring(head + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            return data.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private static JsonObject ocr(StandInServer.Call c) throws Fail {
        String url = c.str("image_url"), type = c.str("image_type");
        byte[] file = files.get(url);
        if (file == null) throw new Fail(Routes.CODE_10003, "图片不存在，请重新上传");
        JsonObject doc = documents.get(sha256(file));
        if (doc == null) throw new Fail(Routes.CODE_10003, "未识别到证件信息，请重新拍摄");
        if (!J.str(doc, "image_type").equals(type)) throw new Fail(Routes.CODE_10003, "证件类型不符，请重新拍摄");
        String key = "ocr" + Long.toHexString(sha256(file).hashCode() & 0xffffffffL) + ocrKeys.size();
        ocrKeys.put(key, url);
        return J.o("image_type", type, "image_url", url, "key", key, "image_words", J.obj(doc, "image_words").deepCopy());
    }

    private static int bizType(String imageType) {
        switch (imageType) {
            case "idcard": case "idcard_back": return 1;
            case "driving_license": return 2;
            case "vehicle_license": case "vehicle_license2": return 3;
            case "vehicle_body": return 4;
            case "taxi_driver": return 5;
            case "taxi_vehicle": return 6;
            default: return 0;
        }
    }

    private static Map<Integer, List<JsonObject>> docsOf(Model.Driver d) {
        return docs.computeIfAbsent(d.uid, u -> new HashMap<>());
    }

    /** The driver's six audit items (kept in Driver.audits), created from the driver's auth state. */
    static List<JsonObject> audits(Model.Driver d) {
        if (d.audits.isEmpty()) {
            for (int biz = 1; biz <= 6; biz++) {
                boolean approved = biz <= 4 ? d.authStatusHitch == Model.AUTH_APPROVED : d.authStatusTaxi == Model.AUTH_APPROVED;
                d.audits.add(J.o("id", biz, "biz_type", biz, "biz_id", 0, "audit_status", approved ? AUDIT_APPROVED : AUDIT_NONE,
                        "audit_msg", ""));
            }
        }
        for (JsonObject a : d.audits) {
            int biz = J.integer(a, "biz_type", 0);
            boolean approved = biz <= 4 ? d.authStatusHitch == Model.AUTH_APPROVED : d.authStatusTaxi == Model.AUTH_APPROVED;
            if (approved && J.integer(a, "audit_status", AUDIT_NONE) == AUDIT_NONE) a.addProperty("audit_status", AUDIT_APPROVED);
        }
        return d.audits;
    }

    /**
     * A net-car licence's state as the personal centre reads it (taxi_license, taxi_trans_license):
     * 0 none, 1 saved, 2 in review, 3 approved, 4 refused; from the audit item of biz type 5 or 6.
     */
    static int license(Model.Driver d, int biz) {
        switch (J.integer(audit(d, biz), "audit_status", AUDIT_NONE)) {
            case AUDIT_SAVED: return 1;
            case AUDIT_REVIEW: return 2;
            case AUDIT_APPROVED: return 3;
            case AUDIT_REFUSED: return 4;
            default: return 0;
        }
    }

    private static JsonObject audit(Model.Driver d, int biz) {
        for (JsonObject a : audits(d)) if (J.integer(a, "biz_type", 0) == biz) return a;
        throw new IllegalStateException("no audit item " + biz);
    }

    private static JsonObject save(StandInServer.Call c) throws Fail {
        Model.Driver d = c.driver();
        JsonArray data = c.body.has("data") && c.body.get("data").isJsonArray() ? c.body.getAsJsonArray("data") : new JsonArray();
        Map<Integer, List<JsonObject>> saved = new LinkedHashMap<>();
        for (JsonElement e : data) {
            if (!e.isJsonObject()) continue;
            JsonObject doc = e.getAsJsonObject();
            int biz = bizType(J.str(doc, "image_type"));
            if (biz == 0) throw new Fail(Routes.CODE_BAD_REQUEST, "未知的证件类型 " + J.str(doc, "image_type"));
            String url = J.str(doc, "image_url"), key = J.str(doc, "key");
            if (!files.containsKey(url)) throw new Fail(Routes.CODE_10003, "请先上传证件照片");
            if (!key.isEmpty() && !url.equals(ocrKeys.get(key))) throw new Fail(Routes.CODE_10003, "证件识别结果已失效，请重新拍摄");
            check(J.str(doc, "image_type"), J.obj(doc, "image_words"));
            saved.computeIfAbsent(biz, b -> new ArrayList<>()).add(doc.deepCopy());
        }
        if (saved.isEmpty()) throw new Fail(Routes.CODE_BAD_REQUEST, "没有要保存的证件");
        for (Map.Entry<Integer, List<JsonObject>> e : saved.entrySet()) {
            JsonObject a = audit(d, e.getKey());
            if (J.integer(a, "audit_status", AUDIT_NONE) == AUDIT_REVIEW) throw new Fail(Routes.CODE_10001, "资料审核中，不能修改");
            docsOf(d).put(e.getKey(), e.getValue());
            a.addProperty("audit_status", AUDIT_SAVED);
            a.addProperty("audit_msg", "");
        }
        return J.o("uid", d.uid);
    }

    /** The checks the backend makes on the words of a document. */
    private static void check(String imageType, JsonObject words) throws Fail {
        if (imageType.equals("idcard")) {
            if (J.str(words, "name").trim().isEmpty()) throw new Fail(Routes.CODE_BAD_REQUEST, "请填写姓名");
            if (!J.str(words, "idcard").matches("\\d{17}[\\dXx]")) throw new Fail(Routes.CODE_BAD_REQUEST, "身份证号格式有误");
        } else if (imageType.equals("idcard_back") || imageType.equals("driving_license")) {
            String until = J.str(words, "valid_for");
            if (until.isEmpty() || until.equals("长期")) return;
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
                f.setLenient(false);
                if (f.parse(until).before(new Date())) throw new Fail(Routes.CODE_BAD_REQUEST, "证件已过期");
            } catch (ParseException e) {
                throw new Fail(Routes.CODE_BAD_REQUEST, "有效期格式有误");
            }
        }
    }

    /** Saved items go into review; the driver's auth status follows (free ride for 1-4, net car for 5-6). */
    private static JsonObject submit(Model.Driver d) throws Fail {
        boolean any = false, taxi = false;
        for (JsonObject a : audits(d)) {
            if (J.integer(a, "audit_status", AUDIT_NONE) == AUDIT_SAVED) {
                a.addProperty("audit_status", AUDIT_REVIEW);
                any = true;
                taxi |= J.integer(a, "biz_type", 0) >= 5;
            }
        }
        if (!any) throw new Fail(Routes.CODE_10001, "没有待提交的认证资料");
        if (d.authStatusHitch != Model.AUTH_APPROVED) d.authStatus = d.authStatusHitch = Model.AUTH_REVIEW;
        if (taxi && d.authStatusTaxi != Model.AUTH_APPROVED) d.authStatusTaxi = Model.AUTH_REVIEW;
        return J.o("auth_status", d.authStatus);
    }

    private static JsonArray brands() {
        String[][] list = {{"奥迪", "A", "A4L", "A6L", "Q5L"}, {"比亚迪", "B", "秦PLUS", "汉", "宋PLUS"}, {"本田", "B", "雅阁", "思域"},
                {"大众", "D", "帕萨特", "朗逸", "迈腾"}, {"丰田", "F", "凯美瑞", "卡罗拉"}, {"吉利", "J", "帝豪", "星瑞"}};
        JsonArray out = new JsonArray();
        for (String[] b : list) {
            JsonArray models = new JsonArray();
            for (int i = 2; i < b.length; i++) models.add(b[i]);
            out.add(J.o("brand", b[0], "brand_letter", b[1], "model", models));
        }
        return out;
    }

    // ---- The mini-program code a passenger scans ----

    /** A PNG (8-bit grey) of the QR code of text. */
    static byte[] qrPng(String text) throws Fail {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < m.getHeight(); y++) {
                    z.write(0);
                    for (int x = 0; x < m.getWidth(); x++) z.write(m.get(x, y) ? 0 : 255);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(m.getWidth());
            h.writeInt(m.getHeight());
            h.write(new byte[]{8, 0, 0, 0, 0});
            chunk(png, "IHDR", ihdr.toByteArray());
            chunk(png, "IDAT", raw.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new Fail(500, "生成小程序码失败: " + e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        out.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }

    // ---- Wallets ----

    /** One wallet of a driver: amounts in yuan (2 decimals), the bound Alipay account, its traces. */
    public static final class Wallet {
        public BigDecimal avail = BigDecimal.ZERO.setScale(2), wait = BigDecimal.ZERO.setScale(2);
        public String userName = "", acctNo = "";
        public final List<JsonObject> traces = new ArrayList<>();
        String lastWithdrawDay = "";

        void bind(String userName, String acctNo) {
            this.userName = userName;
            this.acctNo = acctNo;
        }

        JsonObject toJson() {
            return J.o("status", "0", "message", "ok", "balance", avail.add(wait).toPlainString(),
                    "avail_balance", avail.toPlainString(), "wait_balance", wait.toPlainString());
        }

        JsonObject bindJson() {
            boolean bound = !acctNo.isEmpty();
            return J.o("status", "0", "message", bound ? "已绑定" : "未绑定", "acct_type", bound ? "ALIPAY" : "0",
                    "acct_no", acctNo, "user_name", userName);
        }

        /** Traces of one direction (dc_type C in, D out, empty all), newest first, a page of rows. */
        JsonObject traces(JsonObject q) {
            String dc = J.str(q, "dc_type");
            int page = Math.max(J.integer(q, "page", 1), 1), rows = Math.max(J.integer(q, "rows", 10), 1);
            List<JsonObject> shown = new ArrayList<>();
            for (int i = traces.size() - 1; i >= 0; i--) {
                if (dc.isEmpty() || dc.equals(J.str(traces.get(i), "dc_type"))) shown.add(traces.get(i));
            }
            int from = Math.min((page - 1) * rows, shown.size());
            return J.o("status", "0", "message", "ok", "data", J.a(shown.subList(from, Math.min(from + rows, shown.size()))));
        }

        void trace(String dc, BigDecimal amount, String name) {
            String now = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()); // as the wallet list parses it
            traces.add(J.o("org_order_no", "T" + System.nanoTime(), "stat_name", name, "trans_type", dc.equals("C") ? "1" : "2",
                    "dc_type", dc, "set_time", now, "order_amt", amount.toPlainString(), "appoint_time", now,
                    "order_type", "1", "set_stat", "1", "order_tab_name", name, "avail_balance", avail.toPlainString()));
        }
    }

    static Wallet wallet(Model.Driver d, boolean netCar) {
        if (d == null) throw new IllegalArgumentException("no such driver");
        return wallets.computeIfAbsent(d.uid + (netCar ? "/dc" : "/sf"), k -> new Wallet());
    }

    static void credit(Model.Driver d, boolean netCar, double avail, double wait) {
        Wallet w = wallet(d, netCar);
        BigDecimal a = BigDecimal.valueOf(avail).setScale(2, RoundingMode.HALF_UP);
        w.avail = w.avail.add(a);
        w.wait = w.wait.add(BigDecimal.valueOf(wait).setScale(2, RoundingMode.HALF_UP));
        if (a.signum() > 0) w.trace("C", a, "订单收入");
    }

    /** Binding needs the Alipay auth code the app got from Alipay's sign-in. */
    private static JsonObject bind(StandInServer.Call c, Wallet w) {
        JsonObject b = J.obj(c.body, "body");
        String name = J.str(b, "user_name").trim(), acct = J.str(b, "acct_no").trim();
        if (J.str(b, "auth_token").isEmpty()) return J.o("status", "1", "message", "支付宝授权失败，请重试");
        if (name.isEmpty() || acct.isEmpty()) return J.o("status", "1", "message", "请填写姓名和支付宝账号");
        w.bind(name, acct);
        return w.bindJson();
    }

    /** A withdrawal application: to the bound account, within the available balance, once a day. */
    private static JsonObject withdraw(StandInServer.Call c, Wallet w) throws Fail {
        BigDecimal amount;
        try {
            amount = new BigDecimal(J.str(J.obj(c.body, "body"), "order_amt").trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException | ArithmeticException e) {
            throw new Fail(Routes.CODE_BAD_REQUEST, "提现金额有误");
        }
        if (amount.signum() <= 0) throw new Fail(Routes.CODE_BAD_REQUEST, "提现金额有误");
        if (w.acctNo.isEmpty()) throw new Fail(Routes.CODE_10001, "请先绑定支付宝账号");
        if (amount.compareTo(w.avail) > 0) throw new Fail(Routes.CODE_10001, "可提现余额不足");
        String today = Model.time(System.currentTimeMillis()).substring(0, 10);
        if (today.equals(w.lastWithdrawDay)) throw new Fail(Routes.CODE_10001, "每日只能提现一次");
        w.lastWithdrawDay = today;
        w.avail = w.avail.subtract(amount);
        w.trace("D", amount, "提现");
        return J.o("status", "0", "message", "提现申请已提交");
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
