// Backend stand-in for tests: charging, car services and their stores, berth reservations, self-pay orders. Start: java -cp <test-classes>:gson-2.8.5.jar stubserver.Backend [port]
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.AccountHandlers.map;

/**
 * Names chosen here (seed: chargePiles, carServices, carLifeStores, bookBerths, bookPics).
 * Trinity:
 *   getChargePileInfo {pilecode} top level {pilecode, interfacetype, chargetype, power (kW), strategy, elecprice, serviceprice}
 *   applyCharge {pilecode} top level status 2 while the pile connects (2 s after the first apply), then 3 (charging);
 *               an unknown pile, a pile in use or another session of the user fails
 *   getChargingInfo / endCharging (session) the pile's fields plus {degree (kWh), amount, duration (seconds), quantity (battery %)}
 * Std:
 *   getCarLifeShowList rows {id, title, photopath, photoname, isbanner "1"/"0", clickrate}; updateClickRate {id}
 *   getCarLifeStoreList {serviceid, latitude, longitude} rows {id, name, address, latitude, longitude, tel, time, content,
 *                       pics[], distance (metres)}, nearest first
 *   getBookBerthList [{keyword} in the section name or berth code] rows of free bookable berths {berthcode, secname,
 *                    berthtype, price (per hour)}, top level pics[] (names for File/Bookview)
 *   bookBerth {berthcode, carnumber (a bound plate), booktime 15/30 minutes}; getBookingNow; endBooking {id};
 *   getBookRecordList — reservation rows {id, berthcode, secname, berthtype, carnumber, price, starttime, endtime,
 *                    remain (ms), bookstatus "1" booked / "2" ended / "3" expired, statusname}
 *   getAutonomyPayOrder data [the newest unpaid finished road order of the user's plates, as ParkingHandlers rows] (0 or 1)
 */
final class ServicesHandlers {
    static void register(Backend b) {
        b.register("Trinity", "getChargePileInfo", c -> all(Reply.ok("成功"), pile(c)));
        b.register("Trinity", "applyCharge", c -> {
            State.Account a = c.user();
            JsonObject pile = pile(c);
            State.Charge mine = charging(c.s, a.id);
            if (mine == null) {
                for (State.Charge x : c.s.charges) if (x.endtime == null && x.pilecode.equals(c.req("pilecode"))) throw new Fail(0, "充电桩正在使用中");
                mine = new State.Charge();
                mine.userId = a.id;
                mine.pilecode = State.str(pile, "pilecode");
                mine.applytime = State.now();
                c.s.charges.add(mine);
            } else if (!mine.pilecode.equals(c.req("pilecode"))) {
                throw new Fail(0, "您有正在进行的充电");
            }
            boolean connected = State.now() - mine.applytime >= 2000;
            return Reply.ok(connected ? "充电中" : "连接中").with("status", connected ? 3 : 2);
        });
        b.register("Trinity", "getChargingInfo", c -> {
            State.Charge x = charging(c.s, c.user().id);
            if (x == null) throw new Fail(0, "当前没有充电");
            return figures(c.s, x, Reply.ok("充电中"));
        });
        b.register("Trinity", "endCharging", c -> {
            State.Charge x = charging(c.s, c.user().id);
            if (x == null) throw new Fail(0, "当前没有充电");
            x.endtime = State.now();
            return figures(c.s, x, Reply.ok("充电已结束"));
        });
        b.register("Std", "getCarLifeShowList", c -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : c.s.arr("carServices")) {
                JsonObject o = e.getAsJsonObject();
                rows.add(map("id", State.str(o, "id"), "title", State.str(o, "title"), "photopath", State.str(o, "photopath"),
                        "photoname", State.str(o, "photoname"), "isbanner", State.str(o, "isbanner"), "clickrate", c.s.clicks.getOrDefault(State.str(o, "id"), 0)));
            }
            return c.page(rows);
        });
        b.register("Std", "updateClickRate", c -> {
            if (c.s.find("carServices", "id", c.req("id")) == null) throw new Fail(0, "服务不存在");
            return Reply.ok("成功").with("clickrate", c.s.clicks.merge(c.req("id"), 1, Integer::sum));
        });
        b.register("Std", "getCarLifeStoreList", c -> {
            double lat = Double.parseDouble(c.req("latitude")), lng = Double.parseDouble(c.req("longitude"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : c.s.arr("carLifeStores")) {
                JsonObject o = e.getAsJsonObject();
                if (!State.str(o, "serviceid").equals(c.req("serviceid"))) continue;
                Map<String, Object> r = c.backend.gson.fromJson(o, Map.class);
                r.put("distance", ParkServiceHandlers.metres(lat, lng, Double.parseDouble(State.str(o, "latitude")), Double.parseDouble(State.str(o, "longitude"))));
                rows.add(r);
            }
            rows.sort(Comparator.comparingInt(r -> (int) r.get("distance")));
            return c.page(rows);
        });
        b.register("Std", "getBookBerthList", c -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : c.s.arr("bookBerths")) {
                Map<String, Object> r = berth(c.s, e.getAsJsonObject());
                String k = c.get("keyword", "");
                if (free(c.s, (String) r.get("berthcode")) && (((String) r.get("secname")).contains(k) || ((String) r.get("berthcode")).contains(k))) rows.add(r);
            }
            return c.page(rows).with("pics", c.s.arr("bookPics"));
        });
        b.register("Std", "bookBerth", c -> {
            State.Account a = c.user();
            JsonObject berth = c.s.find("bookBerths", "berthcode", c.req("berthcode"));
            if (berth == null) throw new Fail(0, "泊位不可预约");
            if (c.s.plate(a, c.req("carnumber")) == null) throw new Fail(0, "请选择已绑定的车牌");
            int minutes = Integer.parseInt(c.req("booktime"));
            if (minutes != 15 && minutes != 30) throw new Fail(0, "预约时长有误");
            if (booked(c.s, a.id) != null) throw new Fail(0, "您已有进行中的预约");
            if (!free(c.s, c.req("berthcode"))) throw new Fail(0, "泊位已被占用");
            State.Booking k = new State.Booking();
            k.id = c.s.next("BK");
            k.userId = a.id;
            k.berthcode = c.req("berthcode");
            k.carnumber = c.req("carnumber");
            k.starttime = State.now();
            k.endtime = k.starttime + minutes * 60000L;
            c.s.bookings.add(k);
            return booking(c.s, k, Reply.ok("预约成功"));
        });
        b.register("Std", "getBookingNow", c -> {
            State.Booking k = booked(c.s, c.user().id);
            if (k == null) throw new Fail(0, "当前没有预约");
            return booking(c.s, k, Reply.ok("成功"));
        });
        b.register("Std", "endBooking", c -> {
            State.Booking k = booked(c.s, c.user().id);
            if (k == null || !k.id.equals(c.req("id"))) throw new Fail(0, "预约不存在或已结束");
            k.finishtime = State.now();
            return booking(c.s, k, Reply.ok("预约已结束"));
        });
        b.register("Std", "getBookRecordList", c -> {
            String me = c.user().id;
            List<Object> rows = new ArrayList<>();
            for (State.Booking k : c.s.bookings) if (k.userId.equals(me)) rows.add(0, booking(c.s, k, new Reply()));
            return c.page(rows);
        });
        b.register("Std", "getAutonomyPayOrder", c -> {
            State.Account a = c.user();
            State.Order last = null;
            for (State.Order o : c.s.ordersOf(a, "road")) if (!o.paid && o.outtime != null && (last == null || o.outtime > last.outtime)) last = o;
            List<Object> rows = new ArrayList<>();
            if (last != null) rows.add(ParkingHandlers.view(c.s, last));
            return Reply.ok("成功").with("data", rows);
        });
    }

    /** The user's session that has not ended, or null. */
    static State.Charge charging(State s, String userId) {
        for (State.Charge x : s.charges) if (x.endtime == null && x.userId.equals(userId)) return x;
        return null;
    }

    private static JsonObject pile(Call c) {
        JsonObject p = c.s.find("chargePiles", "pilecode", c.req("pilecode"));
        if (p == null) throw new Fail(0, "充电桩不存在");
        return p;
    }

    /** Charged since the pile connected: power × hours kWh at electricity + service price; battery from 30 %, 1 % a minute. */
    private static Reply figures(State s, State.Charge x, Reply r) {
        JsonObject p = s.find("chargePiles", "pilecode", x.pilecode);
        long ms = Math.max(0, (x.endtime == null ? State.now() : x.endtime) - x.applytime - 2000);
        BigDecimal degree = State.dec(State.str(p, "power")).multiply(BigDecimal.valueOf(ms)).divide(BigDecimal.valueOf(3600000), 2, RoundingMode.HALF_UP);
        BigDecimal amount = degree.multiply(State.dec(State.str(p, "elecprice")).add(State.dec(State.str(p, "serviceprice"))));
        return all(r, p).with("degree", degree.toPlainString()).with("amount", State.money(amount))
                .with("duration", ms / 1000).with("quantity", Math.min(100, 30 + ms / 60000));
    }

    private static Reply all(Reply r, JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) r.put(e.getKey(), e.getValue().getAsString());
        return r;
    }

    private static Map<String, Object> berth(State s, JsonObject o) {
        JsonObject sec = s.find("sections", "sectionid", State.str(s.find("berths", "berthcode", State.str(o, "berthcode")), "sectionid"));
        return map("berthcode", State.str(o, "berthcode"), "secname", State.str(sec, "sectionname"), "berthtype", State.str(o, "berthtype"),
                "price", State.str(sec, "hourprice"));
    }

    /** No stay in progress and no reservation running at the berth. */
    private static boolean free(State s, String berthcode) {
        for (State.Order o : s.orders) if (o.outtime == null && berthcode.equals(o.berthcode)) return false;
        for (State.Booking k : s.bookings) if (k.berthcode.equals(berthcode) && running(k)) return false;
        return true;
    }

    private static boolean running(State.Booking k) { return k.finishtime == null && State.now() < k.endtime; }

    private static State.Booking booked(State s, String userId) {
        for (State.Booking k : s.bookings) if (k.userId.equals(userId) && running(k)) return k;
        return null;
    }

    private static Reply booking(State s, State.Booking k, Reply r) {
        r.putAll(berth(s, s.find("bookBerths", "berthcode", k.berthcode)));
        String status = running(k) ? "1" : k.finishtime != null ? "2" : "3";
        return r.with("id", k.id).with("carnumber", k.carnumber).with("starttime", k.starttime).with("endtime", k.endtime)
                .with("remain", running(k) ? k.endtime - State.now() : 0).with("bookstatus", status)
                .with("statusname", "1".equals(status) ? "预约中" : "2".equals(status) ? "已结束" : "已过期");
    }
}
