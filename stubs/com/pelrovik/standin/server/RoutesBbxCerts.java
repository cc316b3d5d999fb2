package com.pelrovik.standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static com.pelrovik.standin.server.Model.J;
import static com.pelrovik.standin.server.StandInServer.Fail;
import static com.pelrovik.standin.server.StandInServer.Kind.DATA;
import static com.pelrovik.standin.server.StandInServer.Kind.STATUS;

/**
 * Stand-in backend routes of the BBX certificates and phone number, the face photo and face check,
 * epidemic prevention, and of the photo uploads these and the legacy launch flow make. Uploaded photos
 * are kept by the URL under which the server serves them (pub/upload/...). The OCR reads what the
 * operator recorded for a photo with showDocument. Each certificate a driver submits is kept as it
 * was sent; the ID card and the ride-hailing licences wait for review, the driving and vehicle
 * licences count as certified. Comparing two faces needs a licensed face engine, which is not
 * here: check_face never matches.
 */
final class RoutesBbxCerts {
    /** The OCR's document type for each BBX recognition type (1 vehicle licence, 2 driving licence, 3 ID card front). */
    static final Map<String, String> OCR_TYPES = Map.of("1", "vehicle_license", "2", "driving_license", "3", "idcard");
    /** Epidemic items the operator may require (prevention_config keys), each with the form field the driver fills. */
    static final String[][] PREVENTION_ITEMS = {{"prevention_people", "prevention_people_url"},
            {"vehicle_disinfection", "vehicle_disinfection_url"}, {"prevention_health", "prevention_health_url"},
            {"prevention_travel", "prevention_travel_url"}, {"prevention_test", "prevention_test_url"}, {"temperature", "temperature"}};

    static RoutesBbxCerts instance;
    private final StandInServer server;
    /** Uploaded photos by the URL they are served under. */
    private final Map<String, byte[]> photos = new HashMap<>();
    /** What each driver (uid) submitted, by certificate (the endpoint's last path part, or "face"). */
    private final Map<String, Map<String, JsonObject>> certificates = new HashMap<>();
    /** The epidemic items the operator requires (none: prevention is off), and each driver's form sent since. */
    private final List<String> prevention = new ArrayList<>();
    private final Map<String, JsonObject> preventionForms = new HashMap<>();

    private RoutesBbxCerts(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer s) {
        RoutesBbxCerts r = new RoutesBbxCerts(s);
        instance = r;
        s.onReset(() -> {
            r.photos.clear();
            r.certificates.clear();
            r.prevention.clear();
            r.preventionForms.clear();
        });
        s.onDownload("pub/upload/", path -> r.photos.get(s.baseUrl() + path));
        s.on(STATUS, "pub/image/user_upload2", c -> {
            String url = r.store(parts(c).get("upfile"));
            return J.o("raw", url, "thumbnail", url);
        });
        s.on(DATA, "api/upload/upload_img", c -> J.a(Arrays.asList(new com.google.gson.JsonPrimitive(r.store(parts(c).get("file"))))));
        s.on(DATA, "api/certification/ocr_certify", r::ocr);
        // Certificates and the phone number.
        s.on(STATUS, "api/driver_info/idcard_certification", c -> {
            if (!c.str("id_card").matches("\\d{17}[\\dXx]")) throw new Fail(-1, "身份证号格式有误");
            RoutesBbxAccount.Profile p = r.submit(c, "idcard_certification", "images");
            p.idCard = c.str("id_card");
            if (!c.str("driver_name").isEmpty()) p.name = c.str("driver_name");
            p.idCertified = false;
            p.idStatus = 0;
            return new JsonObject();
        });
        s.on(STATUS, "api/driver_info/driving_license_certification", c -> {
            if (c.str("driver_licence").isEmpty() || !c.str("get_driver_license_date").matches("\\d{8}")) throw new Fail(-1, "请填写驾驶证号和初次领证日期");
            RoutesBbxAccount.Profile p = r.submit(c, "driving_license_certification", "images");
            p.drivingCertified = true;
            p.licenseDate = c.str("get_driver_license_date");
            return new JsonObject();
        });
        s.on(STATUS, "api/car/vehicle_license_certification", c -> {
            if (c.str("car_number").isEmpty() || c.str("vin").isEmpty()) throw new Fail(-1, "请填写车牌号和车辆识别代码");
            RoutesBbxAccount.Profile p = r.submit(c, "vehicle_license_certification", "images");
            p.carCertified = true;
            p.carNumber = c.str("car_number");
            return new JsonObject();
        });
        s.on(STATUS, "api/driver_info/net_driver_license_certification", c -> {
            if (!c.str("card_end_date").matches("\\d{8}")) throw new Fail(-1, "请选择有效期");
            r.submit(c, "net_driver_license_certification", "image_url");
            return new JsonObject();
        });
        s.on(STATUS, "api/car/net_vehicle_transport_license_certification", c -> {
            if (c.str("certificate_no").isEmpty()) throw new Fail(-1, "请填写运输证号");
            r.submit(c, "net_vehicle_transport_license_certification", "image_url");
            return new JsonObject();
        });
        s.on(STATUS, "api/driver_info/edit_telphone", c -> {
            Model.Driver d = c.driver();
            String phone = c.str("phone").trim();
            Model.SmsCode sent = s.model.smsCodes.get(phone);
            if (sent == null || !sent.code.equals(c.str("code").trim())
                    || System.currentTimeMillis() - sent.issuedAt > Routes.SMS_CODE_LIFETIME_MS) {
                throw new Fail(Routes.CODE_SMS_FAIL, "验证码错误");
            }
            if (s.model.driverByPhone(phone) != null) throw new Fail(-1, "该手机号已注册");
            s.model.smsCodes.remove(phone);
            d.phone = phone;
            return new JsonObject();
        });
        // The driver's base face photo, and the live check against it.
        s.on(STATUS, "api/driver/face_image_status", c -> J.o("exist", r.certificate(c.driver(), "face") != null));
        s.on(STATUS, "api/driver/set_face_image", c -> {
            r.submit(c, "face", "image_url");
            return new JsonObject();
        });
        s.on(STATUS, "api/driver/check_face", c -> {
            Model.Driver d = c.driver();
            r.held(c.str("image_url"));
            if (r.certificate(d, "face") == null) return J.o("status", false, "message", "请先上传人脸底片");
            return J.o("status", false, "message", "人脸比对服务不可用");
        });
        // The epidemic form the operator requires before standby.
        s.on(DATA, "api/driver/prevalenceInfoAdd", r::prevalenceAdd);
    }

    /** The photo's bytes, kept under a new URL that the server serves. */
    private String store(byte[] photo) throws Fail {
        if (photo == null || photo.length == 0) throw new Fail(Routes.CODE_BAD_REQUEST, "没有收到图片");
        String url = server.baseUrl() + "pub/upload/" + server.model.nextId() + ".jpg";
        photos.put(url, photo);
        return url;
    }

    /** Refuses a photo URL that no upload to this server gave. */
    private void held(String url) throws Fail {
        if (!photos.containsKey(url)) throw new Fail(Routes.CODE_10003, "请先上传照片");
    }

    /** Keeps what the driver submitted, once every photo it names (a list of images, or one image_url) is held here. */
    private RoutesBbxAccount.Profile submit(StandInServer.Call c, String certificate, String photoField) throws Fail {
        Model.Driver d = c.driver();
        JsonElement named = c.body.get(photoField);
        if (named != null && named.isJsonArray() && named.getAsJsonArray().size() > 0) {
            for (JsonElement image : named.getAsJsonArray()) held(J.str(image.getAsJsonObject(), "image_url"));
        } else if (named != null && named.isJsonPrimitive()) {
            held(named.getAsString());
        } else {
            throw new Fail(Routes.CODE_10003, "请先上传照片");
        }
        JsonObject sent = c.body.deepCopy();
        sent.remove("access_token");
        certificates.computeIfAbsent(d.uid, u -> new HashMap<>()).put(certificate, sent);
        return server.bbxAccount.profile(d);
    }

    JsonObject certificate(Model.Driver d, String certificate) {
        return certificates.getOrDefault(d.uid, new HashMap<>()).get(certificate);
    }

    /** A ride-hailing licence's state as get_info tells it: -1 not submitted, 0 in review. */
    int netStatus(Model.Driver d, String certificate) {
        return certificate(d, certificate) == null ? -1 : 0;
    }

    byte[] photo(String url) {
        return photos.get(url);
    }

    /** Recognises a document photo from what the operator recorded for it, and keeps the photo. */
    private JsonObject ocr(StandInServer.Call c) throws Fail {
        Map<String, byte[]> parts = parts(c);
        byte[] photo = parts.get("upfile");
        String type = parts.containsKey("type") ? new String(parts.get("type"), StandardCharsets.UTF_8).trim() : "";
        JsonObject doc = photo == null ? null : RoutesAccount.document(photo);
        if (doc == null) throw new Fail(Routes.CODE_10003, "未识别到证件信息，请重新拍摄");
        if (!J.str(doc, "image_type").equals(OCR_TYPES.get(type))) throw new Fail(Routes.CODE_10003, "证件类型不符，请重新拍摄");
        String url = store(photo);
        return J.o("success", true, "info_Positive", J.obj(doc, "image_words").deepCopy(), "images", J.o("raw", url, "thumbnail", url));
    }

    // ---- Epidemic prevention ----

    /** The operator requires these epidemic items (prevention_config keys) before standby; none turns prevention off. */
    void requirePrevention(String... items) {
        prevention.clear();
        prevention.addAll(Arrays.asList(items));
        preventionForms.clear();
    }

    JsonObject preventionForm(Model.Driver d) {
        return preventionForms.get(d.uid);
    }

    /** getPrevalenceInfo: is_open "0" off, "1" the form is due, "2" sent (with its prevention id). */
    static JsonObject prevalenceInfo(StandInServer.Call c) throws Fail {
        RoutesBbxCerts r = instance;
        if (r.prevention.isEmpty()) return J.o("is_open", "0", "prevention_id", "", "line_id", c.str("line_id"));
        JsonObject config = new JsonObject();
        for (String[] item : PREVENTION_ITEMS) config.addProperty(item[0], r.prevention.contains(item[0]) ? "1" : "0");
        JsonObject form = r.preventionForms.get(c.driver().uid);
        return J.o("is_open", form == null ? "1" : "2", "prevention_id", form == null ? "" : J.str(form, "prevention_id"),
                "line_id", c.str("line_id"), "prevention_config", config);
    }

    private JsonObject prevalenceAdd(StandInServer.Call c) throws Fail {
        Model.Driver d = c.driver();
        if (prevention.isEmpty()) throw new Fail(-1, "当前无需上传");
        for (String[] item : PREVENTION_ITEMS) {
            if (!prevention.contains(item[0])) continue;
            String value = c.str(item[1]);
            if (value.isEmpty()) throw new Fail(-1, "请上传全部防疫信息");
            if (!item[0].equals("temperature")) {
                held(value);
                continue;
            }
            double t;
            try {
                t = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new Fail(-1, "体温格式有误");
            }
            if (t < 35 || t > 37.2) throw new Fail(-1, "体温异常，请就医");
        }
        JsonObject form = c.body.deepCopy();
        form.remove("access_token");
        form.addProperty("prevention_id", "PV" + server.model.nextId());
        preventionForms.put(d.uid, form);
        return J.o("prevention_id", J.str(form, "prevention_id"));
    }

    /** The parts of a multipart/form-data body by name (text parts as their bytes). */
    static Map<String, byte[]> parts(StandInServer.Call c) {
        Map<String, byte[]> out = new HashMap<>();
        int b = c.contentType.indexOf("boundary=");
        if (b < 0) return out;
        String boundary = "--" + c.contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(c.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String data = part.substring(head + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            out.put(part.substring(name + 6, part.indexOf('"', name + 6)), data.getBytes(StandardCharsets.ISO_8859_1));
        }
        return out;
    }
}
