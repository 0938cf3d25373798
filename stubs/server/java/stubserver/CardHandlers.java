// Backend stand-in for tests: road and parking-lot month cards, arrears checks. Start: java -cp <test-classes>:gson-2.8.5.jar stubserver.Backend [port]
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.AccountHandlers.map;

/**
 * Std: getAreainfoByComid, getSectionListByCantonid, getMonthCardTypeList, addMonthCard, getMonthCardPayInfo,
 * getMonthCardListByMebid, payMonthCardOnline, isArrears, isArrearsAndIsLimitRoad, isArrearsAndIsLimitPlo;
 * PloCard: getPloList, getCardTypeList, addCard, getCardInfo, getCardList, payMonthCardOnline, disableCardById.
 * CardInfo / PloCardInfo are the reply itself (top level): {id, monthcardorderid, cardcode, kind, realname, mebtel, identitynum,
 * carnumber, cantonid, areaid, sectionid, sectionname, sectionstring, ploid, ploname, cid, cardtypeid, typename, unitprice,
 * cardnum, number, totalprice, begintime, finaltime (epoch ms), cardstatus ("0" to pay, "1" valid, "2" expired, "3" cancelled,
 * "12" paid, not started), cardstatusdes, cardstatusbutton, needpay/canrenew/actionable "1"/"0", isrenew, expireinfo,
 * createtime, updatetime}. With isRenew=1 / ishandle=1 the period and price are those of the renewal.
 * Card type rows: {cardtypeid, typename, unitprice, minnum, maxnum, number}; canton/section rows: {cantonid, canname, areaid,
 * sectionid, sectionname, sectionstring}; lot rows: {id, name, address, comid, longitude, latitude, distance (m),
 * distancestring, hascard "1"/"0"}. ArrearsResultInfo top level: {isarrear, arrearcount, arrearmoney, isdatechange,
 * finaltime, finaltimestring}.
 */
final class CardHandlers {
    static void register(Backend b) {
        b.register("Std", "getAreainfoByComid", c -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : c.s.arr("cantons")) rows.add(section(null, e.getAsJsonObject()));
            return c.page(rows);
        });
        b.register("Std", "getSectionListByCantonid", c -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : c.s.arr("sections")) {
                JsonObject sec = e.getAsJsonObject();
                if (c.get("cantonid") == null || c.get("cantonid").equals(State.str(sec, "cantonid")))
                    rows.add(section(sec, c.s.find("cantons", "cantonid", State.str(sec, "cantonid"))));
            }
            return c.page(rows);
        });
        b.register("Std", "getMonthCardTypeList", c -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : c.s.arr("cardTypes"))
                if (e.getAsJsonObject().getAsJsonArray("sectionids").toString().contains("\"" + c.req("sectionid") + "\""))
                    rows.add(type(e.getAsJsonObject()));
            return c.page(rows);
        });
        b.register("PloCard", "getCardTypeList", c -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : c.s.arr("ploCardTypes"))
                if (c.req("cid").equals(State.str(e.getAsJsonObject(), "cid"))) rows.add(type(e.getAsJsonObject()));
            return c.page(rows);
        });
        b.register("Std", "addMonthCard", c -> {
            State.Account a = c.user();
            JsonObject sec = c.s.find("sections", "sectionid", c.req("sectionid"));
            JsonObject t = c.s.find("cardTypes", "cardtypeid", c.req("cardtypeid"));
            if (sec == null) throw new Fail(0, "路段不存在");
            if (t == null || !t.getAsJsonArray("sectionids").toString().contains("\"" + c.req("sectionid") + "\"")) throw new Fail(0, "月卡类型不存在");
            State.Card card = prepare(c, a, "road", c.get("monthcardid"), c.req("carnumber"), t, Integer.parseInt(c.req("cardNum")), c.req("mebtel"));
            for (State.Card o : a.cards)
                if (o != card && "road".equals(o.kind) && o.carnumber.equals(card.carnumber) && !o.cancelled && !"2".equals(State.cardStatus(o)))
                    throw new Fail(0, "该车辆已办理月卡");
            card.cantonid = State.str(sec, "cantonid");
            card.areaid = State.str(sec, "areaid");
            card.sectionid = State.str(sec, "sectionid");
            return card(c.s, card, false, Reply.ok("提交成功"));
        });
        b.register("PloCard", "addCard", c -> {
            State.Account a = c.user();
            JsonObject lot = c.s.find("lots", "id", c.req("ploid"));
            JsonObject t = c.s.find("ploCardTypes", "cardtypeid", c.req("itemtype"));
            if (lot == null || !State.str(lot, "comid").equals(c.req("cid"))) throw new Fail(0, "停车场不存在");
            if (t == null || !State.str(t, "cid").equals(c.req("cid"))) throw new Fail(0, "车卡类型不存在");
            if (!State.str(t, "number").equals(c.get("cardnum", State.str(t, "number")))) throw new Fail(0, "车卡类型已调整，请重新选择");
            State.Card card = prepare(c, a, "plo", c.get("cardid"), c.req("carnumber"), t, Integer.parseInt(c.req("number")), c.req("tel"));
            card.ploid = State.str(lot, "id");
            card.cid = State.str(lot, "comid");
            return card(c.s, card, false, Reply.ok("提交成功"));
        });
        b.register("Std", "getMonthCardPayInfo", c -> card(c.s, mine(c, "road", c.req("monthcardid")), "1".equals(c.get("isRenew")), Reply.ok("成功")));
        b.register("PloCard", "getCardInfo", c -> card(c.s, mine(c, "plo", c.req("cardid")), "1".equals(c.get("ishandle")), Reply.ok("成功")));
        b.register("Std", "getMonthCardListByMebid", c -> list(c, "road"));
        b.register("PloCard", "getCardList", c -> list(c, "plo"));
        b.register("Std", "payMonthCardOnline", c -> payCard(c, "road"));
        b.register("PloCard", "payMonthCardOnline", c -> payCard(c, "plo"));
        b.register("PloCard", "disableCardById", c -> {
            State.Card card = mine(c, "plo", c.req("cardid"));
            if (card.paid || card.cancelled) throw new Fail(0, "该车卡不能取消");
            card.cancelled = true;
            card.updatetime = State.now();
            return Reply.ok("已取消");
        });
        b.register("PloCard", "getPloList", c -> {
            double lng = Double.parseDouble(c.get("longitude", "0")), lat = Double.parseDouble(c.get("latitude", "0"));
            double radius = Double.parseDouble(c.get("radius", "3000000"));
            String kw = c.get("keyword", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : c.s.arr("lots")) {
                JsonObject l = e.getAsJsonObject();
                long d = Math.round(distance(lat, lng, l.get("latitude").getAsDouble(), l.get("longitude").getAsDouble()));
                if (d > radius || !(State.str(l, "name") + State.str(l, "address")).contains(kw)) continue;
                boolean has = false;
                for (JsonElement t : c.s.arr("ploCardTypes")) has |= State.str(l, "comid").equals(State.str(t.getAsJsonObject(), "cid"));
                rows.add(map("id", State.str(l, "id"), "name", State.str(l, "name"), "address", State.str(l, "address"), "comid", State.str(l, "comid"),
                        "longitude", State.str(l, "longitude"), "latitude", State.str(l, "latitude"), "distance", d,
                        "distancestring", d >= 1000 ? String.format("%.1fkm", d / 1000.0) : d + "m", "hascard", has ? "1" : "0"));
            }
            rows.sort((x, y) -> Long.compare((Long) x.get("distance"), (Long) y.get("distance")));
            return c.page(rows);
        });
        b.register("Std", "isArrears", c -> arrears(c, null));
        b.register("Std", "isArrearsAndIsLimitRoad", c -> arrears(c, mine(c, "road", c.req("monthcardid"))));
        b.register("Std", "isArrearsAndIsLimitPlo", c -> arrears(c, mine(c, "plo", c.req("cardid"))));
    }

    /** Validates an application and returns the new card (or the given unpaid one, updated). */
    private static State.Card prepare(Call c, State.Account a, String kind, String id, String plate, JsonObject t, int count, String tel) {
        if (c.s.plate(a, plate) == null) throw new Fail(0, "请先绑定车辆");
        if (!c.req("unitprice").isEmpty() && State.dec(c.req("unitprice")).compareTo(State.dec(State.str(t, "unitprice"))) != 0)
            throw new Fail(0, "价格已调整，请重新选择");
        if (count < t.get("minnum").getAsInt() || count > t.get("maxnum").getAsInt()) throw new Fail(0, "办理数量有误");
        if (!tel.matches("1\\d{10}")) throw new Fail(0, "手机号格式错误");
        if (!c.s.arrears(plate).isEmpty()) throw new Fail(0, "该车辆存在欠费，请补缴后再办理");
        if (t.has("limitnum")) {
            int sold = 0;
            for (State.Account x : c.s.accounts.values()) for (State.Card k : x.cards) if (!k.cancelled && k.cardtypeid.equals(State.str(t, "cardtypeid"))) sold++;
            if (sold >= t.get("limitnum").getAsInt()) throw new Fail(0, "该类型月卡已售罄");
        }
        State.Card card = id == null ? null : c.s.card(a, id);
        if (card != null && (card.paid || card.cancelled)) throw new Fail(0, "该月卡已支付或已取消");
        if (card == null) {
            card = new State.Card();
            card.id = c.s.next("road".equals(kind) ? "MC" : "PC");
            card.monthcardorderid = c.s.next("MO");
            card.cardcode = card.id;
            card.kind = kind;
            card.createtime = State.now();
            a.cards.add(0, card);
        }
        card.realname = c.req("realname");
        card.mebtel = tel;
        card.carnumber = plate;
        card.cardtypeid = State.str(t, "cardtypeid");
        card.unitprice = State.money(State.dec(State.str(t, "unitprice")));
        card.count = count;
        card.units = count * Integer.parseInt(State.str(t, "number"));
        card.begintime = State.now();
        card.finaltime = State.cardEnd(card.begintime, card.units);
        card.updatetime = card.begintime;
        return card;
    }

    private static State.Card mine(Call c, String kind, String id) {
        State.Card card = c.s.card(c.user(), id);
        if (card == null || !kind.equals(card.kind)) throw new Fail(0, "月卡不存在");
        return card;
    }

    private static Reply list(Call c, String kind) {
        List<Object> rows = new ArrayList<>();
        for (State.Card k : c.user().cards) if (kind.equals(k.kind)) rows.add(card(c.s, k, false, new Reply()));
        return c.page(rows);
    }

    private static Reply payCard(Call c, String kind) {
        State.Account a = c.user();
        State.Card card = mine(c, kind, c.req("monthcardid"));
        String st = State.cardStatus(card);
        boolean renew = "2".equals(c.get("paytype"));
        if (renew ? !("1".equals(st) || "12".equals(st)) : !"0".equals(st)) throw new Fail(0, renew ? "当前月卡不可续费" : "当前月卡无需支付");
        BigDecimal amount = State.dec(card.unitprice).multiply(BigDecimal.valueOf(card.count));
        if (State.dec(c.req("applyprice")).compareTo(amount) != 0) throw new Fail(0, "支付金额有误，请刷新后重试");
        return WalletHandlers.pay(c, a, "card", amount, c.get("channel"), List.of(card.id), renew ? "renew" : "buy", renew ? "月卡续费" : "月卡办理");
    }

    private static Reply arrears(Call c, State.Card card) {
        c.user();
        String plate = c.req("carnumber");
        BigDecimal sum = BigDecimal.ZERO;
        List<State.Order> list = c.s.arrears(plate);
        for (State.Order o : list) sum = sum.add(c.s.shouldPay(o));
        boolean change = card != null && !card.paid && card.begintime < State.startOfToday();
        long fin = card == null ? 0 : change ? State.cardEnd(State.now(), card.units) : card.finaltime;
        String msg = !list.isEmpty() ? "车辆" + plate + "存在" + list.size() + "笔欠费，合计" + State.money(sum) + "元，请补缴后再办理"
                : change ? "月卡有效期限调整为" + State.fmt(fin, "yyyy-MM-dd") + "，是否继续办理？" : "";
        return Reply.ok(msg).with("isarrear", list.isEmpty() ? "0" : "1").with("arrearcount", list.size()).with("arrearmoney", State.money(sum))
                .with("isdatechange", change ? "1" : "0").with("finaltime", fin).with("finaltimestring", fin == 0 ? "" : State.fmt(fin, "yyyy-MM-dd"));
    }

    /** Puts the card's fields into r (renewal period and price when renew). */
    private static Reply card(State s, State.Card k, boolean renew, Reply r) {
        String st = State.cardStatus(k);
        boolean pay = "0".equals(st), canRenew = "1".equals(st) || "12".equals(st);
        if (renew && !canRenew) throw new Fail(0, "当前月卡不可续费");
        long begin = renew ? k.finaltime + 1 : k.begintime, fin = renew ? State.cardEnd(begin, k.units) : k.finaltime;
        JsonObject sec = s.find("sections", "sectionid", k.sectionid), can = s.find("cantons", "cantonid", k.cantonid);
        JsonObject lot = s.find("lots", "id", k.ploid);
        JsonObject t = s.find("road".equals(k.kind) ? "cardTypes" : "ploCardTypes", "cardtypeid", k.cardtypeid);
        long days = (k.finaltime - State.now()) / 86400000L;
        String[] des = {"待支付", "生效中", "已过期", "已取消"};
        return r.with("id", k.id).with("monthcardorderid", k.monthcardorderid).with("cardcode", k.cardcode).with("kind", k.kind)
                .with("realname", k.realname).with("mebtel", k.mebtel).with("identitynum", "").with("carnumber", k.carnumber)
                .with("cantonid", k.cantonid).with("areaid", k.areaid).with("sectionid", k.sectionid).with("sectionname", State.str(sec, "sectionname"))
                .with("sectionstring", sec == null ? "" : State.str(can, "canname") + " " + State.str(sec, "sectionname"))
                .with("ploid", k.ploid).with("ploname", State.str(lot, "name")).with("cid", k.cid).with("cardtypeid", k.cardtypeid)
                .with("typename", State.str(t, "typename")).with("unitprice", k.unitprice).with("cardnum", k.count).with("number", k.units)
                .with("totalprice", State.money(State.dec(k.unitprice).multiply(BigDecimal.valueOf(k.count))))
                .with("begintime", begin).with("finaltime", fin).with("cardstatus", st)
                .with("cardstatusdes", "12".equals(st) ? "待生效" : des[Integer.parseInt(st)])
                .with("cardstatusbutton", pay ? "去支付" : canRenew ? "续费" : "").with("needpay", pay ? "1" : "0")
                .with("canrenew", canRenew ? "1" : "0").with("actionable", pay || canRenew ? "1" : "0").with("isrenew", renew ? "1" : "0")
                .with("expireinfo", pay ? "请尽快完成支付" : "1".equals(st) ? (days <= 7 ? "还有" + days + "天到期" : "") : "2".equals(st) ? "月卡已过期" : "")
                .with("createtime", k.createtime).with("updatetime", String.valueOf(k.updatetime));
    }

    private static Map<String, Object> type(JsonObject t) {
        return map("cardtypeid", State.str(t, "cardtypeid"), "typename", State.str(t, "typename"), "unitprice", State.str(t, "unitprice"),
                "minnum", State.str(t, "minnum"), "maxnum", State.str(t, "maxnum"), "number", State.str(t, "number"));
    }

    private static Map<String, Object> section(JsonObject sec, JsonObject can) {
        return map("cantonid", State.str(can, "cantonid"), "canname", State.str(can, "canname"), "areaid", State.str(can, "areaid"),
                "sectionid", State.str(sec, "sectionid"), "sectionname", State.str(sec, "sectionname"),
                "sectionstring", sec == null ? State.str(can, "canname") : State.str(can, "canname") + " " + State.str(sec, "sectionname"));
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.toRadians(lat2 - lat1), g = Math.toRadians(lng2 - lng1);
        double h = Math.sin(r / 2) * Math.sin(r / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(g / 2) * Math.sin(g / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
