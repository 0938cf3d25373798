// Backend stand-in for tests: the home page's own methods. Start: java -cp <test-classes>:gson-2.8.5.jar stubserver.Backend [port]
package stubserver;

import java.util.ArrayList;
import java.util.List;

import static stubserver.AccountHandlers.map;

/**
 * Trinity/getMebRoadParkingOrder (name from the app's caller; session): the user's road orders in progress,
 * top level parkdata [{orderid, carplate, berthcode, secname, intime, iscountdown "1" while the free period
 * runs, countdown (seconds of it left), freepaymessage}]. (Trinity/getBaseInfoNew is in SystemHandlers.)
 */
final class HomeHandlers {
    static void register(Backend b) {
        b.register("Trinity", "getMebRoadParkingOrder", c -> {
            List<Object> rows = new ArrayList<>();
            for (State.Order o : c.s.ordersOf(c.user(), "road")) {
                if (o.outtime != null) continue;
                long left = o.billstarttime == null ? 0 : (o.billstarttime - State.now()) / 1000;
                String place = State.str(c.s.find("sections", "sectionid", o.sectionid), "sectionname");
                rows.add(map("orderid", o.orderid, "carplate", o.carplate, "berthcode", o.berthcode, "secname", place,
                        "intime", o.intime, "iscountdown", left > 0 ? "1" : "0", "countdown", left > 0 ? left : null,
                        "freepaymessage", left > 0 ? o.carplate + "已停入" + place + o.berthcode + "泊位，免费时段内驶离无需缴费" : ""));
            }
            return Reply.ok("成功").with("parkdata", rows);
        });
    }
}
