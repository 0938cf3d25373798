// Backend stand-in for tests: in-memory state. Start: java -cp <test-classes>:gson-2.8.5.jar stubserver.Backend [port]
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** All mutable server data plus the seed (fixed reference data). Access is serialized by Backend. */
final class State {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    static class Plate {
        String id, carnumber, carnumtype = "0", certifiedstatus = "0", certifiedtype = "";
        long bindtime;
        Long unbindtime;
        Map<String, String> images = new LinkedHashMap<>();
    }

    static class Order {
        String orderid, arrearid, ordercode, kind = "road", carplate, cartype = "0", sectionid, berthcode = "", ploid;
        long intime;
        Long outtime, billstarttime, paytime;
        String discountrate = "", orderlock = "0";
        int parktime;
        boolean paid;
        String actualpay = "0.00", couponprice = "0.00", payer, rechargeid, invoiceid;
    }

    static class Card {
        String id, kind = "road", monthcardorderid, cardcode, realname, mebtel, carnumber, cantonid, areaid, sectionid,
                ploid, cid, cardtypeid, unitprice;
        int count, units;
        long begintime, finaltime, createtime, updatetime;
        boolean paid, cancelled;
    }

    static class Coupon {
        String couponno, amount, title, description = "", useway = "0", consumelimit = "0.00", tid, reusage = "1";
        int couponstatus = 2;
        long starttime, endtime, createtime;
    }

    static class Hist {
        String id, type, title, money, balance;
        long time;
    }

    static class Invoice {
        String invoiceid, ordertype, invoicetype, title, taxpayernum, address, content, amount, email, mebtel,
                khhname, khhaccount, ploComId, invoicecode, invoicestat = "2";
        List<String> ids = new ArrayList<>();
        long createtime;
    }

    static class Feedback {
        String id, content;
        long createtime;
        boolean unread;
        List<Map<String, Object>> replies = new ArrayList<>();
    }

    static class Account {
        String id, phone, pwd, name = "", nick = "", token;
        BigDecimal balance = BigDecimal.ZERO;
        List<Plate> plates = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<Coupon> discounts = new ArrayList<>();
        int integral;
        List<Card> cards = new ArrayList<>();
        List<Invoice> invoices = new ArrayList<>();
        List<Feedback> feedbacks = new ArrayList<>();
        List<Hist> history = new ArrayList<>();
        BigDecimal refunded = BigDecimal.ZERO;
        int autopay;
    }

    /** A payment of any kind; channel "0" = wallet balance, anything else = third party (stays unpaid). */
    static class Payment {
        String rechargeid, userId, kind, channel, extra;
        BigDecimal amount;
        List<String> refs = new ArrayList<>();
        boolean paid;
        long createtime, paytime;
        String invoiceid;
    }

    /** A reservation of a berth (services area); finishtime when the user ended it. */
    static class Booking {
        String id, userId, berthcode, carnumber;
        long starttime, endtime;
        Long finishtime;
    }

    /** A charging session at a pile (services area); endtime once ended. */
    static class Charge {
        String userId, pilecode;
        long applytime;
        Long endtime;
    }

    final JsonObject seed;
    final String key;
    String latestVersion;
    /** Road parking and parking lots: "1" open (base info's isroadparking, isparkinglot). */
    final Map<String, String> services = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, Payment> payments = new LinkedHashMap<>();
    /** Prepaid road stays waiting for their payment; paid, they join orders and start. */
    final Map<String, Order> prepaid = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final List<Booking> bookings = new ArrayList<>();
    final List<Charge> charges = new ArrayList<>();
    final Map<String, Integer> clicks = new HashMap<>();
    private int seq = 1000;

    State() {
        seed = new JsonParser().parse(new InputStreamReader(
                State.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        key = seed.get("requestKey").getAsString();
        latestVersion = seed.getAsJsonObject("version").get("versioncode").getAsString();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("services").entrySet()) services.put(e.getKey(), e.getValue().getAsString());
        Gson g = new Gson();
        List<Account> list = g.fromJson(seed.get("accounts"), new TypeToken<List<Account>>() {}.getType());
        for (Account a : list) accounts.put(a.id, a);
        orders.addAll(g.fromJson(seed.get("orders"), new TypeToken<List<Order>>() {}.getType()));
    }

    // ---- lookups -------------------------------------------------------------------------------

    String next(String prefix) { return prefix + (++seq); }

    Account byPhone(String phone) {
        for (Account a : accounts.values()) if (a.phone.equals(phone)) return a;
        return null;
    }

    JsonArray arr(String name) { return seed.getAsJsonArray(name); }

    JsonObject find(String array, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : arr(array)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && value.equals(o.get(field).getAsString())) return o;
        }
        return null;
    }

    static String str(JsonObject o, String f) { return o != null && o.has(f) ? o.get(f).getAsString() : ""; }

    Plate plate(Account a, String idOrNumber) {
        for (Plate p : a.plates) if (p.id.equals(idOrNumber) || p.carnumber.equals(idOrNumber)) return p;
        return null;
    }

    Order order(String id) {
        for (Order o : orders) if (id.equals(o.orderid) || id.equals(o.arrearid)) return o;
        return prepaid.get(id);
    }

    Card card(Account a, String id) {
        for (Card c : a.cards) if (c.id.equals(id)) return c;
        return null;
    }

    /** Unpaid, finished road orders of one plate (= arrears). */
    List<Order> arrears(String plate) {
        List<Order> r = new ArrayList<>();
        for (Order o : orders) if (!o.paid && o.outtime != null && "road".equals(o.kind) && o.carplate.equals(plate)) r.add(o);
        return r;
    }

    List<Order> ordersOf(Account a, String kind) {
        List<Order> r = new ArrayList<>();
        for (Order o : orders) if (o.kind.equals(kind) && plate(a, o.carplate) != null) r.add(o);
        r.sort((x, y) -> Long.compare(y.intime, x.intime));
        return r;
    }

    // ---- prices --------------------------------------------------------------------------------

    /** Whole started hours between billing start and end (a prepaid stay's paid end) times the section's or lot's hour price. */
    BigDecimal orderPrice(Order o) {
        long end = o.outtime != null ? o.outtime : o.parktime > 0 ? o.intime + o.parktime * 60000L : now();
        long start = o.billstarttime == null ? o.intime : o.billstarttime;
        return hourPrice(o).multiply(BigDecimal.valueOf(Math.max(0, (end - start + 3599999) / 3600000)));
    }

    BigDecimal hourPrice(Order o) {
        JsonObject src = "lot".equals(o.kind) ? find("lots", "id", o.ploid) : find("sections", "sectionid", o.sectionid);
        return dec(str(src, "hourprice"));
    }

    BigDecimal shouldPay(Order o) {
        BigDecimal p = orderPrice(o);
        return o.discountrate.isEmpty() ? p : p.multiply(dec(o.discountrate)).setScale(2, RoundingMode.HALF_UP);
    }

    /** Card period: whole blocks of 6 units add months, each remaining unit adds 30 days (as the app shows it). */
    static long cardEnd(long begin, int units) {
        ZonedDateTime z = Instant.ofEpochMilli(begin).atZone(ZONE).plusMonths(units / 6 * 6L).plusDays(units % 6 * 30L);
        return z.toInstant().toEpochMilli() - 1;
    }

    /** "0" to pay, "1" valid, "2" expired, "3" cancelled, "12" paid but not yet started. */
    static String cardStatus(Card c) {
        if (c.cancelled) return "3";
        if (!c.paid) return "0";
        long n = now();
        return n < c.begintime ? "12" : n > c.finaltime ? "2" : "1";
    }

    // ---- payments ------------------------------------------------------------------------------

    Payment newPayment(Account a, String kind, BigDecimal amount, String channel, List<String> refs, String extra) {
        Payment p = new Payment();
        p.rechargeid = next("R");
        p.userId = a.id;
        p.kind = kind;
        p.amount = amount.setScale(2, RoundingMode.HALF_UP);
        p.channel = channel == null || channel.isEmpty() || "null".equals(channel) ? "0" : channel;
        p.refs.addAll(refs);
        p.extra = extra;
        p.createtime = now();
        payments.put(p.rechargeid, p);
        return p;
    }

    /** Marks a payment paid and applies its effect (orders paid, card started/renewed, wallet topped up, tickets). */
    void apply(Payment p) {
        if (p.paid) return;
        p.paid = true;
        p.paytime = now();
        Account a = accounts.get(p.userId);
        switch (p.kind) {
            case "order":
                for (String id : p.refs) {
                    Order o = order(id);
                    if (o == null || o.paid) continue;
                    o.paid = true;
                    o.paytime = p.paytime;
                    o.payer = a.id;
                    o.rechargeid = p.rechargeid;
                    if (prepaid.remove(o.orderid) != null) {
                        o.intime = p.paytime;
                        orders.add(o);
                    }
                    BigDecimal cp = p.extra == null ? BigDecimal.ZERO : useCoupon(a, p.extra);
                    o.couponprice = money(cp);
                    o.actualpay = money(shouldPay(o).subtract(cp).max(BigDecimal.ZERO));
                }
                break;
            case "card": {
                Card c = card(a, p.refs.get(0));
                if ("renew".equals(p.extra) && c.paid) {
                    c.finaltime = cardEnd(c.finaltime + 1, c.units);
                } else {
                    if (c.begintime < startOfToday()) c.begintime = p.paytime;
                    c.finaltime = cardEnd(c.begintime, c.units);
                    c.paid = true;
                }
                c.updatetime = p.paytime;
                break;
            }
            case "recharge":
                a.balance = a.balance.add(p.amount);
                hist(a, "1", "钱包充值", p.amount);
                break;
            case "ticket": {
                JsonObject t = find("tickets", "ticketid", p.refs.get(0));
                for (int i = 0; i < Integer.parseInt(p.extra); i++) {
                    Coupon c = new Coupon();
                    c.couponno = next("CP");
                    c.amount = str(t, "amount");
                    c.title = str(t, "title");
                    c.useway = "1";
                    c.tid = str(t, "ploid");
                    c.starttime = c.createtime = now();
                    c.endtime = now() + 30L * 86400000L;
                    a.coupons.add(c);
                }
                break;
            }
            default:
                break;
        }
    }

    /** A prepaid stay of the plate at the berth for so many minutes, waiting for its payment (replaces the plate's earlier one). */
    String prepay(JsonObject berth, String plate, int minutes) {
        prepaid.values().removeIf(o -> o.carplate.equals(plate));
        Order o = new Order();
        o.orderid = next("PP");
        o.ordercode = "RD" + o.orderid;
        o.carplate = plate;
        o.berthcode = str(berth, "berthcode");
        o.sectionid = str(berth, "sectionid");
        o.parktime = minutes;
        o.intime = now();
        prepaid.put(o.orderid, o);
        return o.orderid;
    }

    BigDecimal useCoupon(Account a, String couponno) {
        for (Coupon c : a.coupons)
            if (c.couponno.equals(couponno) && c.couponstatus == 2) {
                c.couponstatus = 3;
                return dec(c.amount);
            }
        return BigDecimal.ZERO;
    }

    Coupon coupon(Account a, String couponno) {
        for (Coupon c : a.coupons) if (c.couponno.equals(couponno)) return c;
        return null;
    }

    void hist(Account a, String type, String title, BigDecimal amount) {
        Hist h = new Hist();
        h.id = next("H");
        h.type = type;
        h.title = title;
        h.money = money(amount);
        h.balance = money(a.balance);
        h.time = now();
        a.history.add(0, h);
    }

    // ---- small helpers -------------------------------------------------------------------------

    static long now() { return System.currentTimeMillis(); }

    static long startOfToday() { return ZonedDateTime.now(ZONE).toLocalDate().atStartOfDay(ZONE).toInstant().toEpochMilli(); }

    static String fmt(long t, String pattern) { return DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochMilli(t).atZone(ZONE)); }

    static BigDecimal dec(String s) {
        try {
            return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(0, "金额格式错误");
        }
    }

    static String money(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** "2小时5分" style text for a duration in milliseconds. */
    static String duration(long ms) {
        long m = Math.max(0, ms / 60000);
        return (m >= 60 ? m / 60 + "小时" : "") + m % 60 + "分";
    }
}
