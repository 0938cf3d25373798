// Backend stand-in for tests: parking orders, arrears and their payment. Start: java -cp <test-classes>:gson-2.8.5.jar stubserver.Backend [port]
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.AccountHandlers.map;

/**
 * Std: getArrearsStatus, getUnpayOrdersByCarPlate, getPayOtherHistoryRecord (orders the user paid for plates not
 * bound to it), payArrearOrderOnline, payTicketOrder, getBerthNowStatus, prepaidParkTime; ArrearsPay: appArrearsPayBatchByBalance, appArrearsPayBatchByThirdParty;
 * Trinity: getRoadOrderListReal, getPloOrderList.
 * Order row (ResBackDetail / StopRecodeInfoNew / ResOrderInfo share it): {orderid, arrearid, bookrecordid, ordercode, kind,
 * carplate, cartype, cartypename, secname, parkingarea, ploid, ploname, sectionid, berthcode, intime, outtime,
 * billstarttime, billstart (times: epoch ms), billduration (text), applyduration, arrearstime (seconds as text),
 * price, orderprice, discountrate, discountprice, isdiscount, shouldpay, actualpay, couponprice, paystatus "1"/"0", paytime}.
 * getArrearsStatus (ResBackRecord): top level {totalcount, totalpay, data[rows]}; optional arrearid narrows to one row.
 * getBerthNowStatus data {berthcode, berthstatus "0" free/"1" taken, sectionid, secname, hourprice, employee (the section's
 * collector)[, orderid, carplate, intime, endtime (a prepaid stay's end)]}.
 * prepaidParkTime data {berthcode, parktime (minutes), orderid, vehicletype, carnumber, price, shouldpay, endtime}; with the session
 * and one of its plates, orderid names a prepaid stay that payArrearOrderOnline pays and so starts (refused on a taken berth).
 */
final class ParkingHandlers {
    static void register(Backend b) {
        b.register("Std", "getArrearsStatus", c -> {
            State.Account a = c.user();
            List<Object> rows = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (State.Plate p : a.plates)
                for (State.Order o : c.s.arrears(p.carnumber)) {
                    if (c.get("arrearid") != null && !c.get("arrearid").equals(o.arrearid)) continue;
                    rows.add(view(c.s, o));
                    total = total.add(c.s.shouldPay(o));
                }
            return c.page(rows).with("totalcount", rows.size()).with("totalpay", State.money(total));
        });
        b.register("Std", "getUnpayOrdersByCarPlate", c -> {
            c.user();
            List<Object> rows = new ArrayList<>();
            for (State.Order o : c.s.arrears(PlateHandlers.plate(c.req("carplate")))) rows.add(view(c.s, o));
            return c.page(rows);
        });
        b.register("Std", "getPayOtherHistoryRecord", c -> {
            State.Account a = c.user();
            List<Object> rows = new ArrayList<>();
            for (State.Order o : c.s.orders) if (a.id.equals(o.payer) && c.s.plate(a, o.carplate) == null) rows.add(view(c.s, o));
            return c.page(rows);
        });
        b.register("Std", "payArrearOrderOnline", c -> {
            State.Account a = c.user();
            State.Order o = c.s.order(c.req("orderid"));
            if (o == null) throw new Fail(0, "订单不存在");
            if (o.paid) throw new Fail(0, "订单已支付");
            if (o.outtime == null && o.parktime == 0) throw new Fail(0, "订单未结束");
            if (!"1".equals(c.get("issubstitute")) && c.s.plate(a, o.carplate) == null) throw new Fail(0, "非本人车辆订单");
            BigDecimal due = c.s.shouldPay(o), off = BigDecimal.ZERO;
            String couponno = c.get("couponno", null);
            if (couponno != null) {
                State.Coupon cp = c.s.coupon(a, couponno);
                if (cp == null || cp.couponstatus != 2 || cp.endtime < State.now() || cp.tid != null || "1".equals(cp.useway) || "3".equals(cp.useway)
                        || State.dec(cp.consumelimit).compareTo(due) > 0) throw new Fail(0, "优惠券不可用");
                off = State.dec(cp.amount);
            }
            BigDecimal amount = due.subtract(off).max(BigDecimal.ZERO);
            if (c.get("total_fee") != null && State.dec(c.get("total_fee")).compareTo(amount) != 0) throw new Fail(0, "支付金额有误，请刷新后重试");
            return WalletHandlers.pay(c, a, "order", amount, c.get("channel"), List.of(o.orderid), couponno, "停车缴费");
        });
        b.register("ArrearsPay", "appArrearsPayBatchByBalance", c -> {
            State.Account a = c.user();
            List<String> ids = new ArrayList<>();
            BigDecimal total = arrearsOf(c, a, c.csv("orderids"), ids);
            if (State.dec(c.req("shouldpay")).compareTo(total) != 0) throw new Fail(0, "欠费金额已变化，请刷新后重试");
            return WalletHandlers.pay(c, a, "order", total, "0", ids, null, "欠费补缴");
        });
        b.register("ArrearsPay", "appArrearsPayBatchByThirdParty", c -> {
            State.Account a = c.user();
            List<String> ids = new ArrayList<>();
            BigDecimal total = arrearsOf(c, a, c.csv("rechargeid"), ids);
            if (c.get("rechargemoney") != null && State.dec(c.get("rechargemoney")).compareTo(total) != 0) throw new Fail(0, "欠费金额已变化，请刷新后重试");
            String channel = c.get("platformType", c.get("channel", "third"));
            return WalletHandlers.pay(c, a, "order", total, "0".equals(channel) ? "third" : channel, ids, null, "欠费补缴");
        });
        b.register("Std", "payTicketOrder", c -> {
            State.Account a = c.user();
            JsonObject t = c.s.find("tickets", "ticketid", c.req("ticketid"));
            if (t == null || !State.str(t, "ploid").equals(c.req("ploid"))) throw new Fail(0, "停车券不存在");
            int n = Integer.parseInt(c.req("buynum"));
            if (n < 1 || n > 99) throw new Fail(0, "购买数量有误");
            BigDecimal amount = State.dec(State.str(t, "price")).multiply(BigDecimal.valueOf(n));
            return WalletHandlers.pay(c, a, "ticket", amount, c.get("channel"), List.of(State.str(t, "ticketid")), String.valueOf(n), "购买停车券");
        });
        b.register("Std", "getBerthNowStatus", c -> {
            JsonObject berth = c.s.find("berths", "berthcode", c.req("berthcode"));
            if (berth == null) throw new Fail(0, "泊位不存在");
            JsonObject sec = c.s.find("sections", "sectionid", State.str(berth, "sectionid"));
            Map<String, Object> d = map("berthcode", State.str(berth, "berthcode"), "berthstatus", "0", "sectionid", State.str(sec, "sectionid"),
                    "secname", State.str(sec, "sectionname"), "hourprice", State.str(sec, "hourprice"), "employee", State.str(sec, "collector"));
            for (State.Order o : c.s.orders)
                if (o.outtime == null && State.str(berth, "berthcode").equals(o.berthcode)) {
                    d.put("berthstatus", "1");
                    d.put("orderid", o.orderid);
                    d.put("carplate", o.carplate);
                    d.put("intime", o.intime);
                    if (o.parktime > 0) d.put("endtime", o.intime + o.parktime * 60000L);
                }
            return Reply.ok("成功").with("data", d);
        });
        b.register("Std", "prepaidParkTime", c -> {
            JsonObject berth = c.s.find("berths", "berthcode", c.req("berthcode"));
            if (berth == null) throw new Fail(0, "泊位不存在");
            int minutes = Integer.parseInt(c.req("parktime"));
            if (minutes <= 0) throw new Fail(0, "停车时长有误");
            BigDecimal hour = State.dec(State.str(c.s.find("sections", "sectionid", State.str(berth, "sectionid")), "hourprice"));
            BigDecimal price = hour.multiply(BigDecimal.valueOf((minutes + 59) / 60));
            State.Account a = c.userOrNull();
            String orderid = "";
            if (a != null && c.s.plate(a, c.get("carnumber", "")) != null) {
                for (State.Order o : c.s.orders)
                    if (o.outtime == null && State.str(berth, "berthcode").equals(o.berthcode)) throw new Fail(0, "该泊位已有车辆停放");
                orderid = c.s.prepay(berth, c.get("carnumber"), minutes);
            }
            return Reply.ok("成功").with("data", map("berthcode", State.str(berth, "berthcode"), "parktime", minutes, "orderid", orderid,
                    "vehicletype", c.get("vehicletype", ""), "carnumber", c.get("carnumber", ""), "price", State.money(price),
                    "shouldpay", State.money(price), "endtime", State.now() + minutes * 60000L));
        });
        b.register("Trinity", "getRoadOrderListReal", c -> c.page(rows(c, "road")));
        b.register("Trinity", "getPloOrderList", c -> c.page(rows(c, "lot")));
    }

    /** Resolves arrear or order ids to unpaid orders of the user's plates; fills order ids and returns the sum due. */
    private static BigDecimal arrearsOf(Call c, State.Account a, List<String> ids, List<String> orderIds) {
        BigDecimal total = BigDecimal.ZERO;
        for (String id : ids) {
            State.Order o = c.s.order(id);
            if (o == null || c.s.plate(a, o.carplate) == null) throw new Fail(0, "订单不存在");
            if (o.paid) throw new Fail(0, "订单已支付，请刷新");
            if (!orderIds.contains(o.orderid)) orderIds.add(o.orderid);
            total = total.add(c.s.shouldPay(o));
        }
        return total;
    }

    private static List<Object> rows(Call c, String kind) {
        List<Object> r = new ArrayList<>();
        for (State.Order o : c.s.ordersOf(c.user(), kind)) r.add(view(c.s, o));
        return r;
    }

    static Map<String, Object> view(State s, State.Order o) {
        JsonObject sec = s.find("sections", "sectionid", o.sectionid), lot = s.find("lots", "id", o.ploid);
        String place = "lot".equals(o.kind) ? State.str(lot, "name") : State.str(sec, "sectionname");
        long bill = o.billstarttime == null ? o.intime : o.billstarttime, end = o.outtime == null ? State.now() : o.outtime;
        BigDecimal price = s.orderPrice(o), due = s.shouldPay(o);
        return map("orderid", o.orderid, "arrearid", o.arrearid, "bookrecordid", o.orderid, "ordercode", o.ordercode,
                "kind", o.kind, "carplate", o.carplate, "cartype", o.cartype, "cartypename", "1".equals(o.cartype) ? "新能源车" : "2".equals(o.cartype) ? "大型车" : "小型车",
                "secname", place, "parkingarea", place, "ploid", o.ploid, "ploname", State.str(lot, "name"), "sectionid", o.sectionid,
                "berthcode", o.berthcode, "intime", o.intime, "outtime", o.outtime, "billstarttime", bill, "billstart", bill,
                "billduration", State.duration(end - bill), "applyduration", String.valueOf((end - o.intime) / 1000),
                "arrearstime", o.paid || o.outtime == null ? "0" : String.valueOf((State.now() - o.outtime) / 1000),
                "price", State.money(price), "orderprice", State.money(price), "discountrate", o.discountrate,
                "discountprice", State.money(price.subtract(due)), "isdiscount", due.compareTo(price) < 0 ? "1" : "0",
                "shouldpay", State.money(due), "actualpay", o.actualpay, "couponprice", o.couponprice,
                "paystatus", o.paid ? "1" : "0", "paytime", o.paytime);
    }
}
