// Backend stand-in for tests: bound plates and certification. Start: java -cp <test-classes>:gson-2.8.5.jar stubserver.Backend [port]
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.AccountHandlers.map;

/**
 * getBindedCarnumList (Std and CarCertified), CarCertified: verifyCarnum, bindCarnum, cancelBind, carnumDisapper,
 * uploadCarCertified, certifiedAppear.
 * Certification status: "0" none, "1" checking, "2" appeal pending, "3" certified, "5" failed, "6" appeal failed,
 * "7" certified away by another owner. BindCarModel: top level {data[plate rows], maxcount, bindcount, isover}.
 * Plate row: {id, carnumber, carnumtype, isenergy, certifiedstatus, certifiedtype, verifyflagname, bindtime, unbindtime}.
 * verifyCarnum (name chosen; ResCarVeri): top level {isveri 1/0, platenum, isEnergyCar, data{platenum, holders}}; isveri 1
 * when other accounts hold the plate and none has certified it.
 * bindCarnum (BindCarResult): top level {appearFlag "1" when another owner certified the plate, else "0"}.
 */
final class PlateHandlers {
    private static final String[] NAMES = {"未认证", "认证中", "申诉中", "已认证", "已驳回", "认证失败", "申诉失败", "已被他人认证"};

    static void register(Backend b) {
        Backend.Handler list = c -> {
            State.Account a = c.user();
            List<Object> rows = new ArrayList<>();
            for (State.Plate p : a.plates) rows.add(view(p));
            int max = c.s.seed.get("maxBind").getAsInt();
            return Reply.ok("成功").with("data", rows).with("maxcount", max).with("bindcount", rows.size())
                    .with("isover", rows.size() >= max ? "1" : "0");
        };
        b.register("Std", "getBindedCarnumList", list);
        b.register("CarCertified", "getBindedCarnumList", list);
        b.register("CarCertified", "verifyCarnum", c -> {
            State.Account a = c.user();
            String plate = plate(c.req("carnum"));
            List<State.Plate> others = holders(c.s, plate, a);
            int holders = others.size();
            // a plate another owner has certified is not verified but appealed (bindCarnum's appearFlag)
            for (State.Plate o : others) if ("3".equals(o.certifiedstatus)) holders = 0;
            return Reply.ok("成功").with("isveri", holders > 0 ? 1 : 0).with("platenum", plate)
                    .with("isEnergyCar", plate.length() == 8).with("data", holders > 0 ? map("platenum", plate, "holders", holders) : null);
        });
        b.register("CarCertified", "bindCarnum", c -> {
            State.Account a = c.user();
            String plate = plate(c.req("carnum"));
            if (c.s.plate(a, plate) != null) throw new Fail(0, "该车牌已绑定");
            int max = c.s.seed.get("maxBind").getAsInt();
            if (a.plates.size() >= max) throw new Fail(0, "最多只能绑定" + max + "辆车");
            List<State.Plate> others = holders(c.s, plate, a);
            for (State.Plate o : others)
                if ("3".equals(o.certifiedstatus))
                    return Reply.of(0, "该车牌已被其他用户认证，如有疑问请提交申诉").with("appearFlag", "1");
            if (!others.isEmpty() && "1".equals(c.get("isveri")) && (c.get("carcode", "").isEmpty() || c.get("enginecode", "").isEmpty()))
                throw new Fail(0, "请填写车架号和发动机号");
            State.Plate p = new State.Plate();
            p.id = c.s.next("CAR");
            p.carnumber = plate;
            p.carnumtype = "1".equals(c.get("carnumtype")) || plate.length() == 8 ? "1" : "0";
            p.bindtime = State.now();
            a.plates.add(p);
            return Reply.ok("绑定成功").with("appearFlag", "0").with("data", view(p));
        });
        b.register("CarCertified", "cancelBind", c -> {
            State.Account a = c.user();
            State.Plate p = c.s.plate(a, c.req("id"));
            if (p == null) throw new Fail(0, "车辆不存在");
            if ("1".equals(p.certifiedstatus) || "2".equals(p.certifiedstatus)) throw new Fail(0, "车辆认证审核中，暂不能解绑");
            a.plates.remove(p);
            return Reply.ok("解绑成功");
        });
        b.register("CarCertified", "carnumDisapper", c -> {
            State.Account a = c.user();
            State.Plate p = c.s.plate(a, c.req("id"));
            if (p == null || !"7".equals(p.certifiedstatus)) throw new Fail(0, "车辆状态不可移除");
            a.plates.remove(p);
            return Reply.ok("已移除");
        });
        b.register("CarCertified", "uploadCarCertified", c -> {
            State.Account a = c.user();
            State.Plate p = c.s.plate(a, c.req("carnumber"));
            if (p == null) p = c.s.plate(a, c.get("mebcarinfoid", "-"));
            if (p == null) throw new Fail(0, "车辆不存在");
            if ("3".equals(p.certifiedstatus) || "1".equals(p.certifiedstatus)) throw new Fail(0, "车辆已认证或正在审核");
            images(c, p);
            p.certifiedstatus = "1";
            return Reply.ok("提交成功，请等待审核");
        });
        b.register("CarCertified", "certifiedAppear", c -> {
            State.Account a = c.user();
            String plate = plate(c.req("carnumber"));
            State.Plate p = c.s.plate(a, plate);
            if (p == null) {
                if (a.plates.size() >= c.s.seed.get("maxBind").getAsInt()) throw new Fail(0, "绑定车辆已达上限");
                p = new State.Plate();
                p.id = c.s.next("CAR");
                p.carnumber = plate;
                p.carnumtype = plate.length() == 8 ? "1" : "0";
                p.bindtime = State.now();
                images(c, p);
                a.plates.add(p);
            } else {
                images(c, p);
            }
            p.certifiedstatus = "2";
            return Reply.ok("申诉已提交，请等待审核");
        });
    }

    /** Stores the uploaded picture names; each must be a file uploaded before. */
    private static void images(Call c, State.Plate p) {
        String type = c.req("certifiedtype");
        String[] keys = "1".equals(type) ? new String[]{"idcardfrontpicture", "idcardbehindpicture", "drivinglicensefrontpicture"}
                : new String[]{"businesslicensepicture", "drivinglicensefrontpicture"};
        for (String k : keys) if (!c.s.files.containsKey(c.req(k))) throw new Fail(0, "证件照片未上传");
        for (String k : keys) p.images.put(k, c.req(k));
        p.certifiedtype = type;
    }

    static String plate(String s) {
        String p = s.trim().toUpperCase();
        if (!p.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) throw new Fail(0, "车牌号格式错误");
        return p;
    }

    /** The same plate bound by accounts other than {@code except}. */
    static List<State.Plate> holders(State s, String plate, State.Account except) {
        List<State.Plate> r = new ArrayList<>();
        for (State.Account a : s.accounts.values())
            if (a != except && s.plate(a, plate) != null) r.add(s.plate(a, plate));
        return r;
    }

    static Map<String, Object> view(State.Plate p) {
        int st = Integer.parseInt(p.certifiedstatus);
        return map("id", p.id, "carnumber", p.carnumber, "carnumtype", p.carnumtype, "isenergy", "1".equals(p.carnumtype),
                "certifiedstatus", p.certifiedstatus, "certifiedtype", p.certifiedtype,
                "verifyflagname", st >= 0 && st < NAMES.length ? NAMES[st] : "", "bindtime", p.bindtime, "unbindtime", p.unbindtime);
    }
}
