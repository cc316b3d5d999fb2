package com.pelrovik.standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.pelrovik.standin.server.Model.J;
import static com.pelrovik.standin.server.RoutesBbxAccount.money;
import static com.pelrovik.standin.server.RoutesBbxAccount.round;
import static com.pelrovik.standin.server.StandInServer.Fail;
import static com.pelrovik.standin.server.StandInServer.Kind.DATA;
import static com.pelrovik.standin.server.StandInServer.Kind.STATUS;

/**
 * Stand-in backend routes of the BBX wallet beyond RoutesBbxAccount: the BBX driver's CITIC bank
 * account (opened by the operator: cards, balance, withdrawals to a card), recharge results, paying
 * costs from the balance, the CITIC instalment contracts and their repayment records, and balance
 * transfers to an entrusted driver. Pay-agent domains are added to api/pay/agent (and to the
 * e/p10 / e/p12 Pay/agent where the app sends them there). Nothing is paid through Alipay or WeChat
 * unless a test's own operator call says so.
 */
final class RoutesBbxWallet {
    /** Trace types as the balance screens read them: recharge, a cost paid. */
    static final String TRANS_RECHARGE = "2001", TRANS_PAY = "2026";

    /** A driver's CITIC account: reg_stat 3 while none is opened. */
    static final class Citic {
        String regStat = "3", omCode = "";
        double balance;
        final List<JsonObject> cards = new ArrayList<>();
        /** Entrustment of transfers: appro_stat "" none, "3" in review, "0" approved, "2" refused. */
        String approId = "", approStat = "", toPhone = "", remark = "";
        final List<JsonObject> transfers = new ArrayList<>();
        /** Instalment contracts (charge_id, cate_name, charge_amt, charge_num, curr_num, paid periods). */
        final List<JsonObject> contracts = new ArrayList<>();

        boolean open() {
            return !"3".equals(regStat);
        }
    }

    /** Pay-agent domains of api/pay/agent that RoutesBbxAccount hands on. */
    static final Map<String, StandInServer.Handler> domains = new HashMap<>();
    private static final Map<String, Citic> citics = new HashMap<>();
    /** Recharge orders (and pay-cost orders) whose payment arrived, with the channel that paid. */
    private static final Map<String, String> paid = new HashMap<>();
    private static final Set<String> wechatRecharges = new LinkedHashSet<>();
    private static StandInServer server;
    /**
     * The operator's withdrawal rules as /api/getWithdrawLimit tells them: withType "2" daily, dayTimes
     * withdrawals a day, the most per withdrawal (amtLmit) and per day (dayAmt) in yuan, fee bands
     * "threshold#fee,..." ("" none).
     */
    private static final JsonObject RULES = J.o("withType", "2", "withDate", "", "dayTimes", "3", "amtLmit", "5000",
            "dayAmt", "20000", "payDayS", "", "sysFeeList", "");
    private static JsonObject rules = RULES.deepCopy();

    private RoutesBbxWallet() {
    }

    static Citic citic(Model.Driver d) {
        return citics.computeIfAbsent(d.uid, k -> new Citic());
    }

    static void register(StandInServer s) {
        server = s;
        s.onReset(() -> {
            citics.clear();
            paid.clear();
            wechatRecharges.clear();
            rules = RULES.deepCopy();
        });
        // The withdrawal rules the withdraw screens show, and the account holder a card is bound under.
        domains.put("/api/getWithdrawLimit", c -> rules.deepCopy());
        domains.put("/api/withQuery", c -> {
            RoutesBbxAccount.Profile p = s.bbxAccount.profile(c.driver());
            return J.o("userName", p.name, "carNo", p.carNumber);
        });
        // The Alipay signing of the BBX wallet (p10 agent and the BBX api agent).
        StandInServer.Handler acctBind = c -> bindAlipay(c);
        RoutesAccount.agentDomain("/openAcct/acctBind", acctBind);
        domains.put("/openAcct/acctBind", acctBind);
        domains.put("/open/withDrawCITIC", c -> withdrawToCard(c.driver(), params(c)));
        // The bank's real-name check of the CITIC account (the app asks it before a card withdrawal).
        StandInServer.Handler bankAuth = c -> {
            Model.Driver d = c.driver();
            boolean open = citic(d).open();
            return J.o("status", open ? "0" : "1", "message", open ? "ok" : "未开通中信账户", "driver_id", d.uid,
                    "citic_id", open ? "CITIC" + d.uid : "");
        };
        s.on(STATUS, "api/bank/driverBankActAuth", bankAuth);
        s.on(STATUS, "e/p12/driverCenter/bankActAuth", bankAuth);
        // The new withdrawal screen (CITIC) names its fields in camel case.
        domains.put("/open/withDraw", c -> withdrawToCard(c.driver(), J.o("bank_card_no", J.str(params(c), "bankCardNo"),
                "order_amt", J.str(params(c), "orderAmt"))));
        domains.put("/openCitic/citicCard_bind", c -> bindCiticCard(c.driver(), params(c)));
        // What became of a recharge (or of a cost's payment order).
        domains.put("/api/paymentQuery", c -> paymentQuery(c.driver(), params(c)));
        s.on(STATUS, "e/p3/driver/recharge", c -> {
            Model.Driver d = c.driver();
            double amount = J.dbl(c.body, "amount");
            if (amount <= 0) throw new Fail(-1, "充值金额不正确");
            String id = "R" + s.model.nextId();
            s.bbxAccount.wallet(d).recharges.put(id, amount);
            wechatRecharges.add(id);
            return J.o("info", J.o("status", "0", "orderID", id, "message", "ok",
                    "data", s.baseUrl() + "h5/wxpay?order=" + id + "&amount=" + money(amount)));
        });
        // A cost's bill paid from the balance (or an order string for Alipay / WeChat).
        domains.put("/openCharge/chargePay", c -> chargePay(c.driver(), params(c)));
        domains.put("/openCharge/getCiticChargeTrace", c -> page(periods(c.driver(), params(c)), params(c)));
        domains.put("/openCharge/getCiticCarMonthList", c -> page(contracts(c.driver(), params(c)), params(c)));
        domains.put("/openCharge/getCiticChargeAmtTotal", c -> J.o("all_wait_charge_amt", money(owing(c.driver(), false)),
                "all_charge_amt", money(paidTotal(c.driver()))));
        domains.put("/openCharge/getCiticChargeDriverOverAmt", c -> J.o("all_over_amt", money(owing(c.driver(), true))));
        StandInServer.Handler payments = c -> page(payments(c.driver(), params(c)), params(c));
        domains.put("/openCharge/getCarTraceDaily", payments);
        domains.put("/openCharge/getCiticChargeDailyTotal", payments);
        domains.put("/openCharge/getCiticChargeAcctTrace", payments);
        s.on(DATA, "api/driver/carChargeCashier", c -> contractPay(c.driver(), contract(c.driver(), c.str("charge_id")), c.str("gateway")));
        s.on(DATA, "api/driver/driverStrategyPay", c -> {
            String orderNo = c.str("order_no");
            int dash = orderNo.lastIndexOf('-');
            JsonObject k = contract(c.driver(), dash < 0 ? orderNo : orderNo.substring(0, dash));
            if (dash < 0 || !orderNo.equals(orderNo(k))) throw new Fail(-1, "这一期已缴清或不存在");
            return contractPay(c.driver(), k, c.str("gateway"));
        });
        // The transfer entry, the entrustment and the transfers.
        domains.put("/api/driverTabQuery", c -> J.o("citicWhite", citic(c.driver()).open() ? "1" : ""));
        domains.put("/openAcct/getCiticWhiteInfo", c -> whiteInfo(citic(c.driver())));
        domains.put("/openCitic/driverCiticInfo", c -> {
            Model.Driver other = s.model.driverByPhone(J.str(params(c), "driver_phone"));
            boolean auth = other != null && citic(other).open() && s.bbxAccount.profile(other).idCertified;
            return J.o("isAuth", auth ? 1 : 0, "user_nm", auth ? s.bbxAccount.profile(other).name : "",
                    "citic_id", auth ? "CITIC" + other.uid : "");
        });
        domains.put("/openAcct/citicWhiteUpdate", c -> {
            Model.Driver d = c.driver();
            JsonObject p = params(c);
            Citic me = citic(d);
            if (J.str(p, "img_src").isEmpty()) throw new Fail(-1, "请上传委托书照片");
            entrust(d, me, J.str(p, "to_driver_phone"));
            me.approStat = "3";
            return whiteInfo(me);
        });
        domains.put("/openAcct/citicWhiteTransPay", c -> transfer(c.driver(), J.dbl(params(c), "order_amt")));
        domains.put("/openAcct/getCiticTransTraceList", c -> {
            Citic me = citic(c.driver());
            String from = J.str(params(c), "start_time");
            List<JsonObject> shown = new ArrayList<>();
            double total = 0;
            for (JsonObject t : me.transfers) {
                if (!from.isEmpty() && J.str(t, "set_time").substring(0, 8).compareTo(from) < 0) continue;
                shown.add(t);
                total = round(total + J.dbl(t, "order_amt"));
            }
            JsonObject o = page(shown, params(c));
            o.addProperty("all_order_amt", money(total));
            return o;
        });
    }

    private static JsonObject params(StandInServer.Call c) {
        JsonObject p = c.obj("params");
        if (p == null) p = c.obj("body");
        return p == null ? new JsonObject() : p;
    }

    private static JsonObject page(List<JsonObject> all, JsonObject params) {
        StandInServer.Page page = new StandInServer.Page(all, J.integer(params, "page", 1), J.integer(params, "rows", 10));
        return J.o("data", J.a(page.items), "count", page.total);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /** What api/driver/getinfo adds for the wallet: CITIC account, its manager code and the menus the driver has. */
    static void driverInfo(Model.Driver d, JsonObject info) {
        Citic me = citic(d);
        RoutesBbxAccount.Wallet w = server.bbxAccount.wallet(d);
        info.addProperty("is_citic", me.open() ? "1" : "0");
        if (info.get("om_code").getAsString().isEmpty()) info.addProperty("om_code", me.omCode); // a fleet joined keeps its code
        info.addProperty("fee_splitting_config", w.shares.isEmpty() ? "0" : "1");
        info.addProperty("menu_config", J.o("citic_charge", me.open(), "show_payment", !w.charges.isEmpty()).toString());
        info.add("driver_extend", J.o("citic_car_charge", me.contracts.isEmpty() ? "0" : "1"));
    }

    // ---- The CITIC account, its cards and withdrawals ----

    /** The bank opens a CITIC account for the driver, managed by an account manager (om_code). */
    static void openCitic(Model.Driver d, double balance) {
        Citic me = citic(d);
        me.regStat = "1";
        me.omCode = "OM" + d.uid;
        me.balance = round(me.balance + balance);
    }

    /** Refuses a withdrawal above the rules' most per withdrawal, or past their times and amount a day with today's withdrawals. */
    static void withinRules(RoutesBbxAccount.Wallet w, double amount) throws Fail {
        if (amount > J.dbl(rules, "amtLmit") + 1e-9) throw new Fail(-1, "每次提现金额最高为" + J.str(rules, "amtLmit") + "元");
        int times = 0;
        double today = 0;
        for (JsonObject t : w.traces) {
            if (!RoutesBbxAccount.TRANS_WITHDRAW.equals(J.str(t, "transType")) || !J.str(t, "orderTime").startsWith(now("yyyyMMdd"))) continue;
            times++;
            today += J.dbl(t, "orderAmt");
        }
        if (times >= J.integer(rules, "dayTimes", Integer.MAX_VALUE)) throw new Fail(-1, "每个用户一天只能提现" + J.str(rules, "dayTimes") + "次");
        if (today + amount > J.dbl(rules, "dayAmt") + 1e-9) throw new Fail(-1, "每天提现金额最高为" + J.str(rules, "dayAmt") + "元");
    }

    /** The pay platform pays out the driver's waiting withdrawals (orderStat 11): they are done (0). */
    static void paidOut(Model.Driver d) {
        for (JsonObject t : server.bbxAccount.wallet(d).traces) {
            if (RoutesBbxAccount.TRANS_WITHDRAW.equals(J.str(t, "transType")) && "11".equals(J.str(t, "orderStat"))) t.addProperty("orderStat", "0");
        }
    }

    /** /openCitic/bankActQuery: the CITIC account and its cards beside the legacy card sent for binding. */
    static JsonObject bankAct(Model.Driver d, JsonObject legacyCard) {
        Citic me = citic(d);
        // bind_card_stat: 0 no account, 1 account without a card (the app offers to add one), 2 cards bound.
        JsonObject o = J.o("reg_stat", me.regStat, "bind_card_stat", !me.cards.isEmpty() ? "2" : me.open() ? "1" : "0",
                "isMoreCard", me.cards.size() > 1 ? "1" : "0", "list", J.a(me.cards), "phone", d.phone);
        if (!me.cards.isEmpty()) {
            o.addProperty("bank_card_no", J.str(me.cards.get(0), "bank_card_no"));
            o.addProperty("bank_code", J.str(me.cards.get(0), "bank_code"));
        }
        if (legacyCard != null) for (String k : legacyCard.keySet()) o.add(k, legacyCard.get(k));
        return o;
    }

    static double citicBalance(Model.Driver d) {
        return citic(d).balance;
    }

    private static JsonObject bindCiticCard(Model.Driver d, JsonObject p) throws Fail {
        // Code -1 would tell the app the card is not in the ID holder's name; these refusals are plain messages.
        Citic me = citic(d);
        if (!me.open()) throw new Fail(1, "请先开通中信账户");
        String no = J.str(p, "bank_card_no"), code = J.str(p, "bank_code");
        boolean known = false;
        for (String[] b : RoutesBbxAccount.BANKS) known |= b[0].equals(code);
        if (!known) throw new Fail(1, "不支持该银行");
        if (!no.matches("\\d{12,19}") || !RoutesBbxAccount.luhn(no)) throw new Fail(1, "银行卡号不正确");
        for (JsonObject card : me.cards) if (J.str(card, "bank_card_no").equals(no)) throw new Fail(1, "该银行卡已绑定");
        me.cards.add(J.o("bank_card_no", no, "bank_code", code));
        return J.o("message", "绑定成功");
    }

    private static JsonObject withdrawToCard(Model.Driver d, JsonObject p) throws Fail {
        Citic me = citic(d);
        String no = J.str(p, "bank_card_no");
        double amount = J.dbl(p, "order_amt");
        boolean bound = false;
        for (JsonObject card : me.cards) bound |= J.str(card, "bank_card_no").equals(no);
        if (!bound) throw new Fail(-1, "请选择已绑定的银行卡");
        if (amount < RoutesBbxAccount.DRAW_LIMIT) throw new Fail(-1, "提现金额不能少于" + money(RoutesBbxAccount.DRAW_LIMIT) + "元");
        RoutesBbxAccount.Wallet w = server.bbxAccount.wallet(d);
        withinRules(w, amount);
        if (amount > me.balance + 1e-9) throw new Fail(-1, "可提现余额不足");
        me.balance = round(me.balance - amount);
        w.traces.add(0, J.o("orderID", "W" + server.model.nextId(), "transType", RoutesBbxAccount.TRANS_WITHDRAW, "orderAmt", amount,
                "avaiAmt", w.avail, "cateName", "提现到银行卡", "channel", "CITIC", "bankCardNo", no, "remark", "提现",
                "orderTime", now("yyyyMMddHHmmss"), "orderStat", "11"));
        return J.o("message", "提现申请已提交，等待银行到账");
    }

    private static JsonObject bindAlipay(StandInServer.Call c) throws Fail {
        JsonObject b = params(c);
        String name = J.str(b, "user_name").trim(), acct = J.str(b, "acct_no").trim();
        if (J.str(b, "auth_token").isEmpty()) return J.o("status", "1", "message", "支付宝授权失败，请重试");
        if (name.isEmpty() || acct.isEmpty()) return J.o("status", "1", "message", "请填写姓名和支付宝账号");
        RoutesBbxAccount.Wallet w = server.bbxAccount.wallet(c.driver());
        w.alipayName = name;
        w.alipayNo = acct;
        return J.o("status", "0", "message", "签约成功");
    }

    // ---- Recharges ----

    /** The payment of the driver's latest unpaid recharge arrives: it pays the debt first, the rest is balance. */
    static String rechargePaid(Model.Driver d) {
        RoutesBbxAccount.Wallet w = server.bbxAccount.wallet(d);
        String id = null;
        for (String r : w.recharges.keySet()) if (!paid.containsKey(r)) id = r;
        if (id == null) throw new IllegalStateException("no unpaid recharge of " + d.phone);
        double amount = w.recharges.get(id), toDebt = Math.min(amount, w.owed);
        paid.put(id, wechatRecharges.contains(id) ? "weixin" : "aliapp_xx");
        w.owed = round(w.owed - toDebt);
        w.avail = round(w.avail + amount - toDebt);
        w.traces.add(0, J.o("orderID", id, "transType", TRANS_RECHARGE, "orderAmt", amount, "avaiAmt", w.avail,
                "owedAmt", -w.owed, "cateName", "余额充值", "orderTime", now("yyyyMMddHHmmss"), "orderStat", "0"));
        return id;
    }

    /** A recharge answers the channel that paid it ("" while unpaid); a contract's period answers paid or not. */
    private static JsonObject paymentQuery(Model.Driver d, JsonObject p) throws Fail {
        String id = J.str(p, "orderID");
        if (server.bbxAccount.wallet(d).recharges.containsKey(id)) return J.o("orderID", id, "gateway", paid.getOrDefault(id, ""));
        for (JsonObject k : citic(d).contracts) {
            if (!id.startsWith(J.str(k, "charge_id") + "-")) continue;
            if (!paid.containsKey(id)) throw new Fail(-1, "支付未完成");
            return J.o("orderID", id, "gateway", paid.get(id));
        }
        throw new Fail(404, "没有这笔订单 " + id);
    }

    // ---- Costs paid from the balance; CITIC instalment contracts ----

    /** The bill of a cost that awaits payment: paid at once from the balance, or an order string for Alipay / WeChat. */
    private static JsonObject chargePay(Model.Driver d, JsonObject p) throws Fail {
        RoutesBbxAccount.Wallet w = server.bbxAccount.wallet(d);
        for (JsonObject ch : w.charges) {
            if (!J.str(ch, "id_code").equals(J.str(p, "id_code"))) continue;
            JsonObject bill = null;
            for (JsonElement e : ch.getAsJsonArray("bills")) if ("3".equals(J.str(e.getAsJsonObject(), "order_stat"))) bill = e.getAsJsonObject();
            if (bill == null) throw new Fail(-1, "没有待缴的账单");
            double amount = J.dbl(bill, "order_amt");
            String gateway = J.str(p, "gateway");
            if (!"bbxpay".equals(gateway)) {
                if (!"aliapp_dr".equals(gateway) && !"wx_web".equals(gateway)) throw new Fail(-1, "不支持的支付方式 " + gateway);
                return J.o("data", "out_trade_no=" + J.str(ch, "id_code") + "-" + J.str(ch, "times") + "&total_amount=" + money(amount));
            }
            if (amount > w.avail - w.owed + 1e-9) throw new Fail(-1, "余额不足");
            w.avail = round(w.avail - amount);
            bill.addProperty("order_stat", "0");
            bill.addProperty("trans_time", now("yyyyMMddHHmmss"));
            ch.addProperty("balance", money(J.dbl(ch, "balance") - amount));
            w.traces.add(0, J.o("orderID", "P" + server.model.nextId(), "transType", TRANS_PAY, "orderAmt", amount, "avaiAmt", w.avail,
                    "cateName", J.str(ch, "cate_name"), "orderTime", now("yyyyMMddHHmmss"), "orderStat", "0"));
            return J.o("data", "");
        }
        throw new Fail(404, "没有这笔费用");
    }

    /** The CITIC bank sets up an instalment contract: periods instalments of amount, the first one due today. */
    static void addContract(Model.Driver d, String cateName, double amount, int periods) {
        citic(d).contracts.add(J.o("charge_id", "K" + server.model.nextId(), "cate_name", cateName, "charge_amt", money(amount),
                "charge_num", String.valueOf(periods), "curr_num", "1", "start_date", now("yyyyMMdd"), "payments", J.a(new ArrayList<>())));
    }

    private static JsonObject contract(Model.Driver d, String chargeId) throws Fail {
        for (JsonObject k : citic(d).contracts) if (J.str(k, "charge_id").equals(chargeId)) return k;
        throw new Fail(404, "没有这份合同 " + chargeId);
    }

    private static int curr(JsonObject k) {
        return J.integer(k, "curr_num", 1);
    }

    private static boolean settled(JsonObject k) {
        return curr(k) > J.integer(k, "charge_num", 1);
    }

    /** The due date of period n (1-based): a month apart from the start, yyyyMMdd. */
    private static String dueDate(JsonObject k, int n) {
        try {
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.setTime(new SimpleDateFormat("yyyyMMdd", Locale.US).parse(J.str(k, "start_date")));
            cal.add(java.util.Calendar.MONTH, n - 1);
            return new SimpleDateFormat("yyyyMMdd", Locale.US).format(cal.getTime());
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String orderNo(JsonObject k) {
        return J.str(k, "charge_id") + "-" + curr(k);
    }

    /** Each contract with its current period, as the car-charge list reads it (or one contract by charge_id). */
    private static List<JsonObject> contracts(Model.Driver d, JsonObject p) {
        String only = J.str(p, "charge_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : citic(d).contracts) {
            if (!only.isEmpty() && !only.equals(J.str(k, "charge_id"))) continue;
            boolean done = settled(k);
            int n = Math.min(curr(k), J.integer(k, "charge_num", 1));
            out.add(J.o("charge_id", J.str(k, "charge_id"), "cate_name", J.str(k, "cate_name"), "charge_type", "2",
                    "curr_num", String.valueOf(n), "charge_num", J.str(k, "charge_num"), "charge_amt", J.str(k, "charge_amt"),
                    "has_charge_amt", done ? J.str(k, "charge_amt") : "0", "end_date", dueDate(k, n), "charge_date", dueDate(k, n),
                    "charge_stat", done ? "0" : "1", "charge_stat_nm", done ? "已缴清" : "待缴费", "server_date", now("yyyyMMdd")));
        }
        return out;
    }

    /** Every period due so far of each contract, the latest first, as the repayment records read them. */
    private static List<JsonObject> periods(Model.Driver d, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : citic(d).contracts) {
            int last = Math.min(curr(k), J.integer(k, "charge_num", 1));
            for (int n = last; n >= 1; n--) {
                boolean done = n < curr(k);
                out.add(J.o("contract_id", J.str(k, "charge_id"), "contract_name", J.str(k, "cate_name"), "charge_type", "2",
                        "curr_num", String.valueOf(n), "charge_amt", J.str(k, "charge_amt"), "order_no", J.str(k, "charge_id") + "-" + n,
                        "wait_charge_amt", done ? "0" : J.str(k, "charge_amt"), "charge_date", dueDate(k, n),
                        "order_stat", done ? "0" : "3", "order_stat_name", done ? "已缴清" : "待缴费", "server_date", now("yyyyMMdd")));
            }
        }
        return out;
    }

    /** The payments made on one contract (contract_id or charge_id), the latest first. */
    private static List<JsonObject> payments(Model.Driver d, JsonObject p) throws Fail {
        String id = J.str(p, "charge_id").isEmpty() ? J.str(p, "contract_id") : J.str(p, "charge_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : contract(d, id).getAsJsonArray("payments")) out.add(0, e.getAsJsonObject());
        return out;
    }

    /** Unpaid instalments due so far (overdue only: due before today). */
    private static double owing(Model.Driver d, boolean overdueOnly) {
        double sum = 0;
        String today = now("yyyyMMdd");
        for (JsonObject k : citic(d).contracts) {
            if (settled(k)) continue;
            if (!overdueOnly || dueDate(k, curr(k)).compareTo(today) < 0) sum += J.dbl(k, "charge_amt");
        }
        return round(sum);
    }

    private static double paidTotal(Model.Driver d) {
        double sum = 0;
        for (JsonObject k : citic(d).contracts) sum += J.dbl(k, "charge_amt") * (curr(k) - 1);
        return round(sum);
    }

    /** Pays the current period of a contract: from the CITIC balance at once, or an order string for Alipay / WeChat. */
    private static JsonObject contractPay(Model.Driver d, JsonObject k, String gateway) throws Fail {
        if (settled(k)) throw new Fail(-1, "合同已缴清");
        double amount = J.dbl(k, "charge_amt");
        if (!"bbxpay".equals(gateway)) {
            if (!"aliapp".equals(gateway) && !"wx_web".equals(gateway)) throw new Fail(-1, "不支持的支付方式 " + gateway);
            return J.o("status", 0, "message", "ok", "data", "out_trade_no=" + orderNo(k) + "&total_amount=" + money(amount));
        }
        Citic me = citic(d);
        if (amount > me.balance + 1e-9) return J.o("status", 1, "message", "中信账户余额不足");
        me.balance = round(me.balance - amount);
        paid.put(orderNo(k), gateway);
        k.getAsJsonArray("payments").add(J.o("trans_time", now("yyyyMMddHHmmss"), "trans_date", now("yyyyMMdd"),
                "order_amt", money(amount), "charge_amt", money(amount), "curr_num", String.valueOf(curr(k)), "gateway", gateway));
        k.addProperty("curr_num", String.valueOf(curr(k) + 1));
        return J.o("status", 0, "message", "缴费成功", "data", "");
    }

    // ---- Entrustment and transfers ----

    private static JsonObject whiteInfo(Citic me) {
        Model.Driver to = server.model.driverByPhone(me.toPhone);
        return J.o("appro_id", me.approId, "appro_stat", me.approStat, "remark", me.remark, "to_driver_phone", me.toPhone,
                "to_driver_name", to == null ? "" : server.bbxAccount.profile(to).name);
    }

    /** Checks that toPhone names another driver with an opened CITIC account, and records the entrustment. */
    private static void entrust(Model.Driver d, Citic me, String toPhone) throws Fail {
        Model.Driver to = server.model.driverByPhone(toPhone);
        if (to == null || to == d || !citic(to).open()) throw new Fail(-1, "受托司机中信账户未开通或未实名");
        if (!me.open()) throw new Fail(-1, "请先开通中信账户");
        me.toPhone = toPhone;
        if (me.approId.isEmpty()) me.approId = "A" + server.model.nextId();
        me.remark = "";
    }

    /** The operator decides on the driver's entrustment of transfers to toPhone (an application, or one made at the counter). */
    static void reviewEntrust(Model.Driver d, String toPhone, boolean approve) throws Fail {
        Citic me = citic(d);
        entrust(d, me, toPhone);
        me.approStat = approve ? "0" : "2";
        me.remark = approve ? "审核通过" : "委托书不清晰，请重新上传";
    }

    private static JsonObject transfer(Model.Driver d, double amount) throws Fail {
        Citic me = citic(d);
        if (!"0".equals(me.approStat)) throw new Fail(-1, "转账授权未通过");
        if (amount <= 0) throw new Fail(-1, "转移金额不可为0");
        if (amount > me.balance + 1e-9) throw new Fail(-1, "可转移余额不足");
        Model.Driver to = server.model.driverByPhone(me.toPhone);
        me.balance = round(me.balance - amount);
        citic(to).balance = round(citic(to).balance + amount);
        me.transfers.add(0, J.o("set_time", now("yyyyMMddHHmmss"), "to_driver_name", server.bbxAccount.profile(to).name,
                "to_driver_phone", me.toPhone, "order_amt", money(amount)));
        return J.o("message", "转移成功");
    }
}
