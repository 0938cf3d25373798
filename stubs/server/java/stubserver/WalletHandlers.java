// Backend stand-in for tests: wallet, payments, coupons. Start: java -cp <test-classes>:gson-2.8.5.jar stubserver.Backend [port]
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.AccountHandlers.map;

/**
 * WalletRefund: getRefundRecordMoneyByPhoneNumber, checkRefundStatus. Std (names chosen here): getLimitRecharge,
 * rechargeOnline {money, channel}, getRechargeRecordList, actShow {actid}, getCouponList, getDiscountList.
 * Payment reply (ResRechargeSubMoney) data {rechargeid, orderid (= rechargeid), money, channel, paystatus "1" paid/"0" unpaid, balance}.
 * Channel "0" (or empty/"null") is the wallet balance and is settled at once; any other channel is a third-party
 * billing service whose order stays unpaid until a test calls Billing.markPaid(rechargeid) (test code only).
 * getLimitRecharge (ResLimitRecharge) top level {SingleMaxPrice, SingleMinPrice, rchgdescription, balance} (numbers).
 * getRechargeRecordList (ResRechargeRecord) top level {rechargetotal, consumetotal, data[{type 1 top-up/2 spend/3 refund,
 * title, money, balance, time}]}. actShow: state 1 when the seed's promotion exists and the user's newest top-up is paid. getRefundRecordMoneyByPhoneNumber data {refundmoney, totalrefundmoney}.
 * Coupon rows use ResCouponEntity names; couponstatus 2 usable, 3 used, 5 expired, 6 below the order price limit (param price).
 */
final class WalletHandlers {
    static void register(Backend b) {
        b.register("WalletRefund", "getRefundRecordMoneyByPhoneNumber", c -> {
            State.Account a = own(c);
            return Reply.ok("成功").with("data", map("refundmoney", State.money(a.balance), "totalrefundmoney", State.money(a.refunded)));
        });
        b.register("WalletRefund", "checkRefundStatus", c -> {
            State.Account a = own(c);
            if (a.balance.signum() <= 0) throw new Fail(0, "暂无可退款金额");
            return Reply.ok("可以申请退款");
        });
        b.register("Std", "getLimitRecharge", c -> {
            State.Account a = c.user();
            JsonObject r = c.s.seed.getAsJsonObject("recharge");
            return Reply.ok("成功").with("SingleMaxPrice", State.dec(State.str(r, "max"))).with("SingleMinPrice", State.dec(State.str(r, "min")))
                    .with("rchgdescription", State.str(r, "description")).with("balance", a.balance);
        });
        b.register("Std", "rechargeOnline", c -> {
            State.Account a = c.user();
            JsonObject r = c.s.seed.getAsJsonObject("recharge");
            BigDecimal money = State.dec(c.req("money"));
            if (money.compareTo(State.dec(State.str(r, "min"))) < 0 || money.compareTo(State.dec(State.str(r, "max"))) > 0)
                throw new Fail(0, "单笔充值金额需在" + State.str(r, "min") + "~" + State.str(r, "max") + "元之间");
            String ch = c.req("channel");
            if ("0".equals(ch)) throw new Fail(0, "请选择支付方式");
            return pay(c, a, "recharge", money, ch, List.of(), null, "钱包充值");
        });
        b.register("Std", "getRechargeRecordList", c -> {
            State.Account a = c.user();
            BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
            List<Object> rows = new ArrayList<>();
            for (State.Hist h : a.history) {
                if ("1".equals(h.type)) in = in.add(State.dec(h.money));
                if ("2".equals(h.type)) out = out.add(State.dec(h.money));
                rows.add(map("type", h.type, "title", h.title, "money", h.money, "balance", h.balance, "time", h.time));
            }
            return c.page(rows).with("rechargetotal", State.money(in)).with("consumetotal", State.money(out));
        });
        b.register("Std", "actShow", c -> {
            State.Account a = c.user();
            if (c.s.find("promotions", "id", c.req("actid")) == null) throw new Fail(0, "活动不存在");
            State.Payment last = null;
            for (State.Payment p : c.s.payments.values()) if (p.userId.equals(a.id) && "recharge".equals(p.kind)) last = p;
            if (last == null || !last.paid) throw new Fail(0, "充值未完成");
            return Reply.ok("成功");
        });
        b.register("Std", "getCouponList", c -> coupons(c, c.user().coupons));
        b.register("Std", "getDiscountList", c -> coupons(c, c.user().discounts));
    }

    /** One page of coupon rows (discounts use the same rows), statuses as of now and the param price. */
    static Reply coupons(Call c, List<State.Coupon> list) {
        List<Object> rows = new ArrayList<>();
        for (State.Coupon x : list) {
            int st = x.couponstatus == 2 && x.endtime < State.now() ? 5 : x.couponstatus;
            if (st == 2 && c.get("price") != null && State.dec(x.consumelimit).compareTo(State.dec(c.get("price"))) > 0) st = 6;
            if (c.get("status") != null && !c.get("status").equals(String.valueOf(st))) continue;
            rows.add(map("couponno", x.couponno, "amount", x.amount, "title", x.title, "description", x.description, "useway", x.useway,
                    "couponstatus", st, "usable", st == 2, "statusdesc", st == 2 ? "可使用" : st == 3 ? "已使用" : st == 5 ? "已过期" : "未达到使用门槛",
                    "starttime", x.starttime, "endtime", x.endtime, "createtime", x.createtime, "consumelimit", x.consumelimit,
                    "reusage", x.reusage, "tid", x.tid));
        }
        return c.page(rows);
    }

    /** The session's account; refundPhoneNumber, when sent, must be its phone. */
    private static State.Account own(Call c) {
        State.Account a = c.user();
        if (!a.phone.equals(c.get("refundPhoneNumber", a.phone))) throw new Fail(0, "手机号与账户不符");
        return a;
    }

    /** Creates a payment; a balance payment is settled at once (balance debited, history added, effect applied). */
    static Reply pay(Call c, State.Account a, String kind, BigDecimal amount, String channel, List<String> refs, String extra, String title) {
        State.Payment p = c.s.newPayment(a, kind, amount, channel, refs, extra);
        if ("0".equals(p.channel)) {
            if (a.balance.compareTo(p.amount) < 0) {
                c.s.payments.remove(p.rechargeid);
                throw new Fail(0, "余额不足");
            }
            a.balance = a.balance.subtract(p.amount);
            c.s.hist(a, "2", title, p.amount);
            c.s.apply(p);
        }
        return Reply.ok(p.paid ? "支付成功" : "订单已创建，等待支付").with("data", view(p, a));
    }

    static Map<String, Object> view(State.Payment p, State.Account a) {
        return map("rechargeid", p.rechargeid, "orderid", p.rechargeid, "money", State.money(p.amount), "channel", p.channel,
                "paystatus", p.paid ? "1" : "0", "balance", State.money(a.balance));
    }
}
