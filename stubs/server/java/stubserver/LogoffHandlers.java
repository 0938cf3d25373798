// Backend stand-in for tests: account closing. Start: java -cp <test-classes>:gson-2.8.5.jar stubserver.Backend [port]
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.AccountHandlers.map;

/**
 * Std: checkLogoff, applyLogoff (session).
 *   checkLogoff  top level messageArr [{type, message}]: what stops the account from closing —
 *                "1" road parking not ended, "2" lot parking not ended, "3" arrears, "4" wallet balance,
 *                "5" bound plates (empty when it may close)
 *   applyLogoff  {code (SMS code sent to the account's phone), reason}: closes the account when nothing
 *                stops it; fails with the reasons' messages otherwise
 */
final class LogoffHandlers {
    static void register(Backend b) {
        b.register("Std", "checkLogoff", c -> Reply.ok("成功").with("messageArr", reasons(c.s, c.user())));
        b.register("Std", "applyLogoff", c -> {
            State.Account a = c.user();
            if (!c.req("code").equals(c.s.codes.get(a.phone))) throw new Fail(0, "验证码错误");
            c.s.codes.remove(a.phone);
            List<Map<String, Object>> r = reasons(c.s, a);
            if (!r.isEmpty()) throw new Fail(0, (String) r.get(0).get("message"));
            c.s.accounts.remove(a.id);
            return Reply.ok("账号已注销");
        });
    }

    private static List<Map<String, Object>> reasons(State s, State.Account a) {
        List<Map<String, Object>> r = new ArrayList<>();
        boolean road = false, lot = false, arrears = false;
        for (State.Order o : s.orders) {
            if (s.plate(a, o.carplate) == null || o.outtime != null) continue;
            road |= "road".equals(o.kind);
            lot |= "lot".equals(o.kind);
        }
        for (State.Plate p : a.plates) arrears |= !s.arrears(p.carnumber).isEmpty();
        if (road) r.add(map("type", "1", "message", "您有未结束的路内停车"));
        if (lot) r.add(map("type", "2", "message", "您有未结束的停车场停车"));
        if (arrears) r.add(map("type", "3", "message", "您有未补缴的欠费"));
        if (a.balance.compareTo(BigDecimal.ZERO) > 0) r.add(map("type", "4", "message", "您的钱包还有余额"));
        if (!a.plates.isEmpty()) r.add(map("type", "5", "message", "您还有绑定的车牌"));
        return r;
    }
}
