package com.pelrovik.standin.server;

import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.pelrovik.standin.server.Model.J;
import static com.pelrovik.standin.server.StandInServer.Fail;
import static com.pelrovik.standin.server.StandInServer.Kind.FLAT;
import static com.pelrovik.standin.server.StandInServer.Kind.STATUS;

/**
 * Stand-in backend routes of the BBX wallet, bank cards, arrears, costs, profits, personal info,
 * face, settings, comments and epidemic prevention. The pay platform is reached through api/pay/agent,
 * whose body names a "domain" and carries "params"; each domain is answered from the driver's
 * wallet kept here. Withdrawals really move money out of the balance; no payment into the
 * platform ever succeeds here.
 */
final class RoutesBbxAccount {
    /** Withdrawal trace type; the screens ask for 2015 (the balance account's traces), 2016 (the debt account's) or one type. */
    static final String TRANS_WITHDRAW = "2023";
    static final double DRAW_LIMIT = 1.0;

    /** A BBX driver's money and accounts on the pay platform. */
    static final class Wallet {
        double avail, wait, owed;
        /** Bank orders (withdrawals) newest first, as BankOrder. */
        final List<JsonObject> traces = new ArrayList<>();
        String alipayNo = "", alipayName = "";
        /** The bank card sent for binding: number, bank code, holder, validFlag (1 in review, 0 bound, 2 refused); null if none. */
        JsonObject card;
        /** Recharge orders opened (id -> amount); none is ever paid by this server. */
        final Map<String, Double> recharges = new java.util.LinkedHashMap<>();
        /** Costs charged in instalments (rent, fees), as PayCostResponse. */
        final List<JsonObject> charges = new ArrayList<>();
        /** Profit shares with their payouts, as MyProfitInfoRespone + "traces". */
        final List<JsonObject> shares = new ArrayList<>();
    }

    /** A BBX driver's certification state, as driver_info/get_info tells it. */
    static final class Profile {
        String name = "", idCard = "", carNumber = "", licenseDate = "";
        int idStatus = -1, colorId = 0;
        boolean idCertified, drivingCertified, carCertified;
        String colorName = "";
        /** MD5 of the login password, "" while none is set. */
        String password = "";
    }

    /** Banks a card may be bound at: code, name. */
    static final String[][] BANKS = {{"ICBC", "中国工商银行"}, {"CCB", "中国建设银行"}, {"ABC", "中国农业银行"}, {"CMB", "招商银行"}};

    /** Reference list of car colours: id, name, rgb. */
    static final String[][] COLORS = {{"1", "白色", "#FFFFFF"}, {"2", "黑色", "#000000"}, {"3", "银色", "#C0C0C0"}, {"4", "蓝色", "#1E50A0"}};

    private final Map<String, Wallet> wallets = new HashMap<>();
    private final Map<String, Profile> profiles = new HashMap<>();
    /** Comments passengers left per driver uid, newest first. */
    private final Map<String, List<JsonObject>> comments = new HashMap<>();

    private RoutesBbxAccount() {
    }

    Wallet wallet(Model.Driver d) {
        return wallets.computeIfAbsent(d.uid, k -> new Wallet());
    }

    Profile profile(Model.Driver d) {
        return profiles.computeIfAbsent(d.uid, k -> new Profile());
    }

    /** An order income the platform books for the driver: available at once, or pending. */
    void income(Model.Driver d, double amount, boolean pending) {
        Wallet w = wallet(d);
        if (pending) w.wait = round(w.wait + amount);
        else w.avail = round(w.avail + amount);
    }

    /** A cost the platform charges the driver in periods instalments of amount each, the first one due. */
    void charge(Model.Driver d, String cateName, double amount, int periods) {
        long now = System.currentTimeMillis(), month = 30L * 24 * 3600 * 1000;
        String day = Model.time(now).substring(0, 10);
        wallet(d).charges.add(J.o("id_code", "C" + System.nanoTime(), "cate_name", cateName, "order_amt", money(amount),
                "cycle_num", String.valueOf(periods), "times", "1", "balance", money(amount * periods),
                "all_amt", money(amount * periods), "last_date", day, "next_date", Model.time(now + month).substring(0, 10),
                "charge_stat", "1", "bills", J.a(java.util.Collections.singletonList(J.o("cycle_date", "1/" + periods,
                        "order_amt", money(amount), "order_stat", "3", "charge_date", day, "trans_time", "")))));
    }

    /** A profit share the driver holds with its payouts so far. */
    void share(Model.Driver d, String shareName, String startDate, double... payouts) {
        double total = 0;
        List<JsonObject> traces = new ArrayList<>();
        String now = new java.text.SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new java.util.Date());
        for (double p : payouts) {
            total = round(total + p);
            traces.add(J.o("share_amt", money(p), "trans_time", now, "sys_seq", "T" + System.nanoTime()));
        }
        wallet(d).shares.add(J.o("share_id", "S" + System.nanoTime(), "share_name", shareName, "all_share_amt", money(total),
                "start_date", startDate, "share_stat", "1", "share_stat_name", "分润中", "user_d_nm", d.name,
                "traces", J.a(traces)));
    }

    /** A passenger's rating of 1-5 stars, kept as the 0-100 score the app reads (util.StringUtil.format divides by 20). */
    void comment(Model.Driver d, int star, String suggest) {
        comments.computeIfAbsent(d.uid, k -> new ArrayList<>()).add(0,
                J.o("create_time", Model.time(System.currentTimeMillis()), "star", String.valueOf(star * 20), "suggest", suggest));
    }

    int commentCount(Model.Driver d) {
        return comments.getOrDefault(d.uid, new ArrayList<>()).size();
    }

    static void register(StandInServer s) {
        RoutesBbxAccount r = new RoutesBbxAccount();
        s.bbxAccount = r;
        s.onReset(() -> {
            r.wallets.clear();
            r.profiles.clear();
            r.comments.clear();
        });
        s.on(FLAT, "api/pay/agent", c -> r.payAgent(c));
        s.on(FLAT, "api/driver/get_evaluate_info", c -> {
            List<JsonObject> list = r.comments.getOrDefault(c.driver().uid, new ArrayList<>());
            return J.o("info", J.a(list));
        });
        // SMS code for binding a card (the legacy answer carries the code; the app compares it).
        s.on(FLAT, "api/user/v_code_with_type", c -> {
            String phone = c.str("phone").trim();
            if (!phone.matches("1\\d{10}")) throw new Fail(Routes.CODE_SMS_FAIL, "请输入正确的手机号");
            String code = String.format("%04d", s.random.nextInt(10000));
            s.model.smsCodes.put(phone, new Model.SmsCode(phone, code, "bank_card", System.currentTimeMillis()));
            StandInServer.LOG.info("SMS to " + phone + ": " + code);
            return J.o("code", code);
        });
        // A recharge through Alipay or WeChat only opens a payment order; nothing here ever pays it.
        s.on(FLAT, "api/driver/recharge", c -> {
            Model.Driver d = c.driver();
            String gateway = c.str("gateway");
            double amount = J.dbl(c.body, "amount");
            if (amount <= 0) throw new Fail(-1, "充值金额不正确");
            if (!"aliapp".equals(gateway) && !"wx_web".equals(gateway)) throw new Fail(-1, "不支持的支付方式 " + gateway);
            String id = "R" + System.nanoTime();
            r.wallet(d).recharges.put(id, amount);
            return J.o("info", J.o("status", "0", "orderID", id, "message", "ok",
                    "data", "out_trade_no=" + id + "&total_amount=" + money(amount) + "&subject=recharge"));
        });
        // Cancel the account: only with no money on it and no debt, confirmed by an SMS code.
        s.on(STATUS, "api/driver_account/before_cancellation", c -> {
            r.checkCancellable(c.driver());
            return new JsonObject();
        });
        s.on(STATUS, "api/user/v_code", c -> {
            String phone = c.str("phone").trim();
            if (!phone.matches("1\\d{10}")) throw new Fail(Routes.CODE_SMS_FAIL, "请输入正确的手机号");
            String code = String.format("%04d", s.random.nextInt(10000));
            s.model.smsCodes.put(phone, new Model.SmsCode(phone, code, c.str("code_type"), System.currentTimeMillis()));
            StandInServer.LOG.info("SMS to " + phone + ": " + code);
            return new JsonObject();
        });
        s.on(STATUS, "api/driver_account/cancellation", c -> {
            Model.Driver d = c.driver();
            r.checkCancellable(d);
            Model.SmsCode sent = s.model.smsCodes.get(d.phone);
            if (sent == null || !sent.code.equals(c.str("vcode").trim())
                    || System.currentTimeMillis() - sent.issuedAt > Routes.SMS_CODE_LIFETIME_MS) {
                throw new Fail(Routes.CODE_SMS_FAIL, "验证码错误");
            }
            s.model.smsCodes.remove(d.phone);
            s.model.drivers.remove(d.uid);
            if (s.model.current == d) s.model.current = null;
            r.wallets.remove(d.uid);
            r.profiles.remove(d.uid);
            r.comments.remove(d.uid);
            return new JsonObject();
        });
        // Personal info, car colour.
        s.on(STATUS, "api/driver_info/get_info", c -> r.personalInfo(c.driver()));
        s.on(STATUS, "api/car/get_vehicle_color_list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (String[] col : COLORS) list.add(J.o("id", col[0], "name", col[1], "rgb", col[2]));
            return J.o("list", J.a(list));
        });
        s.on(STATUS, "api/car/set_vehicle_color", c -> {
            Profile p = r.profile(c.driver());
            String id = c.str("vehicle_color_id");
            for (String[] col : COLORS) {
                if (col[0].equals(id)) {
                    p.colorId = Integer.parseInt(id);
                    p.colorName = col[1];
                    return new JsonObject();
                }
            }
            throw new Fail(Routes.CODE_BAD_REQUEST, "没有这种颜色");
        });
        // Change password with the old one.
        s.on(FLAT, "api/user/modify_password", c -> {
            Model.Driver d = c.driver();
            Profile p = r.profile(d);
            if (p.password.isEmpty() || !p.password.equalsIgnoreCase(c.str("old_passwd"))) throw new Fail(-1, "原密码错误");
            String next = c.str("new_passwd");
            if (next.isEmpty()) throw new Fail(-1, "新密码不能为空");
            p.password = next;
            return new JsonObject();
        });
    }

    void checkCancellable(Model.Driver d) throws Fail {
        Wallet w = wallet(d);
        if (w.avail > 0 || w.wait > 0) throw new Fail(-1, "账户还有余额，请先提现");
        if (w.owed > 0) throw new Fail(-1, "账户有欠款，请先还清");
    }

    JsonObject personalInfo(Model.Driver d) {
        Profile p = profile(d);
        return J.o("driver_name", p.name.isEmpty() ? d.name : p.name, "id_card", p.idCard, "id_card_cerrified", p.idCertified, "telphone", d.phone,
                "driving_license_cerrified", p.drivingCertified, "get_driver_license_date", p.licenseDate,
                "car_number", p.carNumber, "car_cerrified", p.carCertified, "net_driver_license_status", RoutesBbxCerts.instance.netStatus(d, "net_driver_license_certification"),
                "net_car_license_status", RoutesBbxCerts.instance.netStatus(d, "net_vehicle_transport_license_certification"), "vehicle_color_id", p.colorId, "vehicle_color_name", p.colorName,
                "id_card_cerrified_status", p.idStatus);
    }

    // ---- the pay platform behind api/pay/agent ----

    private Object payAgent(StandInServer.Call c) throws Fail {
        Model.Driver d = c.driver();
        JsonObject params = c.obj("params");
        if (params == null) params = new JsonObject();
        Wallet w = wallet(d);
        String domain = c.str("domain");
        switch (domain) {
            case "/api/blanchQuery":
                return J.o("availBlanck", w.avail, "accBlanch", round(w.avail + w.wait), "freezeBlanck", 0,
                        "owedBlanch", -w.owed, "citicBalance", money(RoutesBbxWallet.citicBalance(d)), "waitBalance", money(w.wait), "driverID", d.uid);
            case "/api/driverTrace": {
                String type = J.str(params, "transType");
                List<JsonObject> shown = new ArrayList<>();
                for (JsonObject t : w.traces) {
                    boolean debt = J.str(t, "owedAmt").length() > 0;
                    if (type.isEmpty() || type.equals(J.str(t, "transType")) || ("2015".equals(type) && !debt) || ("2016".equals(type) && debt)) shown.add(t);
                }
                StandInServer.Page page = new StandInServer.Page(shown, J.integer(params, "page", 1), J.integer(params, "rows", 10));
                return J.o("count", page.total, "data", J.a(page.items));
            }
            case "/api/getDrawLimit":
                return J.o("amtLimit", money(DRAW_LIMIT));
            case "/openAcct/acctBindQuery":
                return w.alipayNo.isEmpty() ? J.o("acct_type", "")
                        : J.o("acct_type", "ALIPAY", "acct_no", w.alipayNo, "user_name", w.alipayName);
            case "/openCitic/bankActQuery":
                // The CITIC account (reg_stat 3 while none), its cards, and the bank card sent for binding, if any.
                return RoutesBbxWallet.bankAct(d, w.card);
            case "/api/getBankInfo": {
                List<JsonObject> banks = new ArrayList<>();
                for (String[] b : BANKS) banks.add(J.o("bankCode", b[0], "bankName", b[1]));
                return J.o("data", J.a(banks));
            }
            case "/open/driverRegister":
                return registerCard(w, params);
            case "/openCharge/chargeInfoQuery": {
                List<JsonObject> shown = new ArrayList<>();
                for (JsonObject ch : w.charges) {
                    JsonObject o = ch.deepCopy();
                    o.remove("bills");
                    shown.add(o);
                }
                return page(shown, params);
            }
            case "/openCharge/chargeTraceQuery": {
                // The bills of one cost so far, the latest first; order_stat 3 awaits payment, 0 paid.
                for (JsonObject ch : w.charges) {
                    if (!J.str(ch, "id_code").equals(J.str(params, "id_code"))) continue;
                    List<JsonObject> bills = new ArrayList<>();
                    for (com.google.gson.JsonElement e : ch.getAsJsonArray("bills")) bills.add(0, e.getAsJsonObject());
                    return page(bills, params);
                }
                throw new Fail(404, "没有这笔费用");
            }
            case "/openCharge/getCiticShareInfoList": {
                List<JsonObject> shown = new ArrayList<>();
                for (JsonObject sh : w.shares) {
                    JsonObject o = sh.deepCopy();
                    o.remove("traces");
                    shown.add(o);
                }
                return page(shown, params);
            }
            case "/openCharge/getCiticShareTraceList":
                return shareTraces(w, params);
            case "/open/withDrawBBX":
                return withdrawToAlipay(d, w, J.dbl(params, "order_amt"));
            default:
                if (RoutesBbxWallet.domains.containsKey(domain)) return RoutesBbxWallet.domains.get(domain).handle(c);
                StandInServer.unknownPath(c, domain);
                throw new Fail(404, "支付平台没有接口 " + domain);
        }
    }

    /** A share's payouts between time_start and time_end (yyyyMMdd, inclusive; empty = open), newest first. */
    private static JsonObject shareTraces(Wallet w, JsonObject params) throws Fail {
        String id = J.str(params, "share_id"), from = J.str(params, "time_start"), to = J.str(params, "time_end");
        for (JsonObject sh : w.shares) {
            if (!J.str(sh, "share_id").equals(id)) continue;
            List<JsonObject> shown = new ArrayList<>();
            double total = 0;
            for (com.google.gson.JsonElement e : sh.getAsJsonArray("traces")) {
                JsonObject t = e.getAsJsonObject();
                String day = J.str(t, "trans_time").substring(0, 8);
                if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) continue;
                shown.add(0, t);
                total = round(total + J.dbl(t, "share_amt"));
            }
            JsonObject o = page(shown, params);
            o.addProperty("share_amt_total", money(total));
            return o;
        }
        throw new Fail(404, "没有这个分润 " + id);
    }

    /** A page of items in the Java pay platform's shape: data (this page) and count (all). */
    private static JsonObject page(List<JsonObject> all, JsonObject params) {
        StandInServer.Page page = new StandInServer.Page(all, J.integer(params, "page", 1), J.integer(params, "rows", 10));
        return J.o("data", J.a(page.items), "count", page.total);
    }

    /** Takes a bank card for binding: a known bank, a holder and a card number passing the Luhn check; it waits for review. */
    private static JsonObject registerCard(Wallet w, JsonObject params) throws Fail {
        String bankCode = J.str(params, "bankCode"), bankNo = J.str(params, "bankNo"), name = J.str(params, "acctName").trim();
        String bankName = null;
        for (String[] b : BANKS) if (b[0].equals(bankCode)) bankName = b[1];
        if (bankName == null) throw new Fail(-1, "不支持该银行");
        if (name.isEmpty()) throw new Fail(-1, "请填写开户名");
        if (!bankNo.matches("\\d{12,19}") || !luhn(bankNo)) throw new Fail(-1, "银行卡号不正确");
        w.card = J.o("bankNo", bankNo, "bankCode", bankCode, "instName", bankName, "acctName", name, "validFlag", "1");
        return new JsonObject();
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int n = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) n = n * 2 > 9 ? n * 2 - 9 : n * 2;
            sum += n;
        }
        return sum % 10 == 0;
    }

    /** Takes amount out of the available balance to the bound Alipay account, and books the trace. */
    private static JsonObject withdrawToAlipay(Model.Driver d, Wallet w, double amount) throws Fail {
        if (w.alipayNo.isEmpty()) throw new Fail(-1, "请先绑定支付宝账号");
        if (amount < DRAW_LIMIT) throw new Fail(-1, "提现金额不能少于" + money(DRAW_LIMIT) + "元");
        RoutesBbxWallet.withinRules(w, amount);
        if (amount > round(w.avail - w.owed) + 1e-9) throw new Fail(-1, "可提现余额不足");
        w.avail = round(w.avail - amount);
        String id = "W" + System.nanoTime();
        w.traces.add(0, J.o("orderID", id, "transType", TRANS_WITHDRAW, "orderAmt", amount, "avaiAmt", w.avail,
                "cateName", "提现到支付宝", "channel", "ALIPAY", "bankCardNo", w.alipayNo, "remark", "提现",
                "orderTime", RoutesBbxWallet.now("yyyyMMddHHmmss"), "orderStat", "11")); // waiting until it is paid out
        return J.o("message", "提现申请已提交");
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
