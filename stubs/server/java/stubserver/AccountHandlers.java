// Backend stand-in for tests: account methods. Start: java -cp <test-classes>:gson-2.8.5.jar stubserver.Backend [port]
package stubserver;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Std: login, checkPhoneExist, sendMsgCode, register, resetPassword, logout, getUserAccount.
 * Reply shapes (entities missing in the app, names chosen here):
 *   login          data {u, t, v, ts, phone, name, nickname, balance}
 *   checkPhoneExist data {phone, exist: "1"/"0"} (state 1 either way)
 *   sendMsgCode    data {phone, type}  (code itself only via Backend.lastCode)
 *   register       data = same as login (the new account is logged in)
 *   getUserAccount top level {u, phone, balance, couponcount, discountcount, integralcount (text), unreadcnt, bindcount}
 */
final class AccountHandlers {
    private static final SecureRandom RND = new SecureRandom();

    static void register(Backend b) {
        b.register("Std", "login", c -> {
            State.Account a = c.s.byPhone(c.req("phone"));
            if (a == null) throw new Fail(0, "该手机号未注册");
            if (!a.pwd.equalsIgnoreCase(c.req("pwd"))) throw new Fail(0, "手机号或密码错误");
            return session(c, a, "登录成功");
        });
        b.register("Std", "checkPhoneExist", c -> {
            String phone = phone(c);
            return Reply.ok(c.s.byPhone(phone) != null ? "该手机号已注册" : "该手机号未注册")
                    .with("data", map("phone", phone, "exist", c.s.byPhone(phone) != null ? "1" : "0"));
        });
        b.register("Std", "sendMsgCode", c -> {
            String phone = phone(c);
            String code = String.format("%06d", RND.nextInt(1000000));
            c.s.codes.put(phone, code);
            return Reply.ok("验证码已发送").with("data", map("phone", phone, "type", c.get("type", "")));
        });
        b.register("Std", "register", c -> {
            String phone = phone(c);
            if (c.s.byPhone(phone) != null) throw new Fail(0, "该手机号已注册");
            checkCode(c, phone);
            State.Account a = new State.Account();
            a.id = c.s.next("");
            a.phone = phone;
            a.pwd = c.req("pwd").toLowerCase();
            a.nick = phone.substring(0, 3) + "****" + phone.substring(7);
            c.s.accounts.put(a.id, a);
            return session(c, a, "注册成功");
        });
        b.register("Std", "resetPassword", c -> {
            String phone = phone(c);
            State.Account a = c.s.byPhone(phone);
            if (a == null) throw new Fail(0, "该手机号未注册");
            checkCode(c, phone);
            a.pwd = c.req("pwd").toLowerCase();
            a.token = null;
            return Reply.ok("密码重置成功");
        });
        b.register("Std", "logout", c -> {
            c.user().token = null;
            return Reply.ok("已退出登录");
        });
        b.register("Std", "getUserAccount", c -> {
            State.Account a = c.user();
            int unread = 0;
            for (State.Feedback f : a.feedbacks) if (f.unread) unread++;
            return Reply.ok("成功").with("u", a.id).with("phone", a.phone).with("balance", State.money(a.balance))
                    .with("couponcount", String.valueOf(usable(a.coupons))).with("discountcount", String.valueOf(usable(a.discounts)))
                    .with("integralcount", String.valueOf(a.integral)).with("unreadcnt", unread).with("bindcount", a.plates.size());
        });
    }

    private static Reply session(Call c, State.Account a, String msg) {
        byte[] r = new byte[16];
        RND.nextBytes(r);
        StringBuilder tok = new StringBuilder();
        for (byte x : r) tok.append(String.format("%02x", x));
        a.token = tok.toString();
        return Reply.ok(msg).with("data", map("u", a.id, "t", a.token, "v", a.token, "ts", String.valueOf(State.now()),
                "phone", a.phone, "name", a.name, "nickname", a.nick, "balance", State.money(a.balance)));
    }

    /** Coupons (or discounts) usable now. */
    private static int usable(List<State.Coupon> list) {
        int n = 0;
        for (State.Coupon x : list) if (x.couponstatus == 2 && x.endtime > State.now()) n++;
        return n;
    }

    private static String phone(Call c) {
        String p = c.req("phone");
        if (!p.matches("1\\d{10}")) throw new Fail(0, "手机号格式错误");
        return p;
    }

    private static void checkCode(Call c, String phone) {
        if (!c.req("code").equals(c.s.codes.get(phone))) throw new Fail(0, "验证码错误");
        c.s.codes.remove(phone);
    }

    /** Ordered map from alternating key/value arguments. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
