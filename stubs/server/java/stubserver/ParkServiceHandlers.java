// Backend stand-in for tests: parking services (lots near a place, lot stays and their switches, road stays). Start: java -cp <test-classes>:gson-2.8.5.jar stubserver.Backend [port]
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.AccountHandlers.map;

/**
 * Trinity (names chosen here):
 *   getNearPloList {latitude, longitude[, keyword in the name]} rows {id, name, address, latitude, longitude, total,
 *                  rest (total less the stays in progress), chargeNumber, distance (metres)}, nearest first
 *   getMebPloParkingOrder (session) data [{orderid, carnumber, ploname, intime, parkduration (seconds), payprice,
 *                  orderlock "1"/"0", iscard "1" when a valid lot card of the plate covers it}], balance,
 *                  isenough "1" when the balance covers the fees
 *   lockPloOrder {orderid, orderlock 1/0}; setAutoPay {isautopay 1/0} (the account's auto-pay)
 *   getMebRoadParkingOrder (session) parkdata [{orderid, carplate, berthcode, secname, intime, parkduration (seconds),
 *                  endtime (a prepaid stay's end), shouldpay (its paid fee, else the fee so far), iscountdown "1" while
 *                  its free period runs, countdown (seconds of it left), freepaymessage}], balance, isenough
 */
final class ParkServiceHandlers {
    static void register(Backend b) {
        b.register("Trinity", "getNearPloList", c -> {
            double lat = Double.parseDouble(c.req("latitude")), lng = Double.parseDouble(c.req("longitude"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : c.s.arr("lots")) {
                JsonObject l = e.getAsJsonObject();
                if (!State.str(l, "name").contains(c.get("keyword", ""))) continue;
                int total = l.get("total").getAsInt();
                for (State.Order o : c.s.orders) if (o.outtime == null && State.str(l, "id").equals(o.ploid)) total--;
                rows.add(map("id", State.str(l, "id"), "name", State.str(l, "name"), "address", State.str(l, "address"),
                        "latitude", State.str(l, "latitude"), "longitude", State.str(l, "longitude"), "total", l.get("total").getAsInt(),
                        "rest", total, "chargeNumber", l.get("chargenum").getAsInt(), "distance", metres(lat, lng,
                                Double.parseDouble(State.str(l, "latitude")), Double.parseDouble(State.str(l, "longitude")))));
            }
            rows.sort(Comparator.comparingInt(r -> (int) r.get("distance")));
            return c.page(rows);
        });
        b.register("Trinity", "getMebPloParkingOrder", c -> {
            State.Account a = c.user();
            List<Object> rows = new ArrayList<>();
            BigDecimal due = BigDecimal.ZERO;
            for (State.Order o : c.s.ordersOf(a, "lot")) {
                if (o.outtime != null) continue;
                boolean card = false;
                for (State.Card k : a.cards)
                    card |= "plo".equals(k.kind) && o.ploid.equals(k.ploid) && o.carplate.equals(k.carnumber) && "1".equals(State.cardStatus(k));
                BigDecimal fee = card ? BigDecimal.ZERO : c.s.shouldPay(o);
                due = due.add(fee);
                rows.add(map("orderid", o.orderid, "carnumber", o.carplate, "ploname", State.str(c.s.find("lots", "id", o.ploid), "name"),
                        "intime", o.intime, "parkduration", String.valueOf((State.now() - o.intime) / 1000), "payprice", State.money(fee),
                        "orderlock", o.orderlock, "iscard", card ? "1" : "0"));
            }
            return Reply.ok("成功").with("data", rows).with("balance", State.money(a.balance))
                    .with("isenough", a.balance.compareTo(due) >= 0 ? "1" : "0");
        });
        b.register("Trinity", "getMebRoadParkingOrder", c -> {
            State.Account a = c.user();
            List<Object> rows = new ArrayList<>();
            BigDecimal due = BigDecimal.ZERO;
            for (State.Order o : c.s.ordersOf(a, "road")) {
                if (o.outtime != null) continue;
                BigDecimal fee = o.paid ? State.dec(o.actualpay) : c.s.shouldPay(o);
                due = o.paid ? due : due.add(fee);
                long left = o.billstarttime == null ? 0 : (o.billstarttime - State.now()) / 1000;
                String place = State.str(c.s.find("sections", "sectionid", o.sectionid), "sectionname");
                rows.add(map("orderid", o.orderid, "carplate", o.carplate, "berthcode", o.berthcode,
                        "secname", place, "intime", o.intime,
                        "parkduration", String.valueOf((State.now() - o.intime) / 1000),
                        "endtime", o.parktime > 0 ? o.intime + o.parktime * 60000L : null, "shouldpay", State.money(fee),
                        "iscountdown", left > 0 ? "1" : "0", "countdown", left > 0 ? left : null,
                        "freepaymessage", left > 0 ? o.carplate + "已停入" + place + o.berthcode + "泊位，免费时段内驶离无需缴费" : ""));
            }
            return Reply.ok("成功").with("parkdata", rows).with("balance", State.money(a.balance))
                    .with("isenough", a.balance.compareTo(due) >= 0 ? "1" : "0");
        });
        b.register("Trinity", "lockPloOrder", c -> {
            State.Account a = c.user();
            State.Order o = c.s.order(c.req("orderid"));
            if (o == null || !"lot".equals(o.kind) || o.outtime != null || c.s.plate(a, o.carplate) == null) throw new Fail(0, "停车订单不存在或已结束");
            o.orderlock = "1".equals(c.req("orderlock")) ? "1" : "0";
            return Reply.ok("1".equals(o.orderlock) ? "已锁车" : "已解锁");
        });
        b.register("Trinity", "setAutoPay", c -> {
            State.Account a = c.user();
            a.autopay = "1".equals(c.req("isautopay")) ? 1 : 0;
            return Reply.ok(a.autopay == 1 ? "已开启自动支付" : "已关闭自动支付");
        });
    }

    /** Great-circle distance in whole metres. */
    static int metres(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.toRadians(lat2 - lat1) / 2, q = Math.toRadians(lng2 - lng1) / 2;
        double h = Math.sin(p) * Math.sin(p) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(q) * Math.sin(q);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }
}
