// Backend stand-in for tests: reply envelope. Start: java -cp <test-classes>:gson-2.8.5.jar stubserver.Backend [port]
package stubserver;

import java.util.LinkedHashMap;

/** Reply body: "state" and "msg" first, then the method's own top-level fields. */
public final class Reply extends LinkedHashMap<String, Object> {
    static Reply of(int state, String msg) {
        Reply r = new Reply();
        r.put("state", state);
        r.put("msg", msg);
        return r;
    }

    static Reply ok(String msg) { return of(1, msg); }

    Reply with(String k, Object v) {
        put(k, v);
        return this;
    }
}
