// Backend stand-in for tests: one decoded request. Start: java -cp <test-classes>:gson-2.8.5.jar stubserver.Backend [port]
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** A signed request handed to a handler: decoded query parameters plus access to the state. */
public final class Call {
    final Backend backend;
    final State s;
    final Map<String, String> p;

    Call(Backend backend, Map<String, String> params) {
        this.backend = backend;
        this.s = backend.state;
        this.p = params;
    }

    String get(String k) { return p.get(k); }

    String get(String k, String def) {
        String v = p.get(k);
        return v == null || v.isEmpty() ? def : v;
    }

    /** Required parameter; missing or empty fails with "缺少参数 k". */
    String req(String k) {
        String v = p.get(k);
        if (v == null || v.trim().isEmpty() || "null".equals(v)) throw new Fail(0, "缺少参数 " + k);
        return v.trim();
    }

    List<String> csv(String k) {
        List<String> r = new ArrayList<>();
        for (String x : Arrays.asList(req(k).split(","))) if (!x.trim().isEmpty()) r.add(x.trim());
        return r;
    }

    /** The session's account: u must name an account whose token equals t (or v); else state 4. */
    State.Account user() {
        State.Account a = p.get("u") == null ? null : s.accounts.get(p.get("u"));
        String tok = p.get("t") != null ? p.get("t") : p.get("v");
        if (a == null || a.token == null || !a.token.equals(tok)) throw new Fail(4, "登录失效，请重新登录");
        return a;
    }

    /** The session's account, or null when the request carries no valid session. */
    State.Account userOrNull() {
        try {
            return user();
        } catch (Fail f) {
            return null;
        }
    }

    /** Success reply whose "data" is one page of the list (pageIndex from 1, pageSize default 20; all without pageIndex or with isPage=0). */
    Reply page(List<?> all) {
        List<?> data = all;
        if (p.get("pageIndex") != null && !"0".equals(p.get("isPage"))) {
            int size = Integer.parseInt(get("pageSize", "20")), from = (Integer.parseInt(get("pageIndex", "1")) - 1) * size;
            data = from >= all.size() || from < 0 ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
        }
        return Reply.ok("成功").with("data", new ArrayList<>(data)).with("count", all.size());
    }
}
