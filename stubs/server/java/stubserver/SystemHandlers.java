// Backend stand-in for tests: system/content methods. Start: java -cp <test-classes>:gson-2.8.5.jar stubserver.Backend [port]
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.AccountHandlers.map;

/**
 * Std/checkForUpdate, Std/getHtmlAddress, Trinity/getBaseInfoNew, ParkBanner/getAPPParkBannerList,
 * Std/addFeedback, Std/getFeedbackList, Std/getFeedbackDetail.
 * Reply shapes chosen here (entities missing in the app):
 *   checkForUpdate data {versioncode, versionname, isupdate 1/0, isforce, downloadurl, description}
 *   getHtmlAddress top level {key, title, url}  (url serves the seed page under /html/{key})
 *   getBaseInfoNew top level {weixinappid, alipayappid, isroadparking, isparkinglot, ischarging, isarrear,
 *                  customerPhone, servicetel, isAllCarCertified ("0" = all certified), maxbind, bindcount,
 *                  isautopay, carnumtip, carinfo[plate rows], newsinfo[], articleMap[], actinfo[], bannerMap[home banners]}
 *   banner rows    {id, title, picname, picurl, linkurl, sortindex}
 *   feedback rows  {id, content, addcomplainttime, complaintstate, complaintstatename, replycontent, replytime,
 *                  isread "1"/"0"} (getFeedbackDetail: the same at top level)
 */
final class SystemHandlers {
    static void register(Backend b) {
        b.register("Std", "checkForUpdate", c -> {
            JsonObject v = c.s.seed.getAsJsonObject("version");
            String latest = c.s.latestVersion;
            boolean newer = compare(latest, c.req("versionCode")) > 0;
            return Reply.ok(newer ? "发现新版本" : "已是最新版本").with("data", map("versioncode", latest, "versionname", latest,
                    "isupdate", newer ? 1 : 0, "isforce", v.get("isforce").getAsInt(), "downloadurl", State.str(v, "downloadurl"),
                    "description", State.str(v, "description")));
        });
        b.register("Std", "getHtmlAddress", c -> {
            String k = c.req("key");
            JsonObject t = c.s.seed.getAsJsonObject("html").getAsJsonObject(k);
            if (t == null) throw new Fail(0, "页面不存在");
            return Reply.ok("成功").with("key", k).with("title", State.str(t, "title")).with("url", c.backend.baseUrl() + "/html/" + k);
        });
        b.register("Trinity", "getBaseInfoNew", c -> {
            State.Account a = c.userOrNull();
            List<Object> cars = new ArrayList<>();
            boolean allCert = true, arrear = false;
            if (a != null) for (State.Plate p : a.plates) {
                cars.add(PlateHandlers.view(p));
                allCert &= "3".equals(p.certifiedstatus);
                arrear |= !c.s.arrears(p.carnumber).isEmpty();
            }
            Reply r = Reply.ok("成功");
            for (String k : new String[]{"weixinappid", "alipayappid", "customerPhone", "servicetel"}) r.with(k, State.str(c.s.seed, k));
            c.s.services.forEach(r::with);
            return r.with("ischarging", a != null && ServicesHandlers.charging(c.s, a.id) != null ? "1" : "0").with("isautopay", a == null ? 0 : a.autopay)
                    .with("isarrear", arrear ? "1" : "0").with("isAllCarCertified", allCert ? "0" : "1")
                    .with("maxbind", c.s.seed.get("maxBind").getAsInt()).with("bindcount", cars.size()).with("carinfo", cars)
                    .with("carnumtip", a == null ? "登录后绑定车牌，停车缴费更便捷" : "+ 绑定车牌")
                    .with("newsinfo", c.s.arr("news")).with("articleMap", c.s.arr("articles")).with("actinfo", c.s.arr("acts"))
                    .with("bannerMap", banners(c, "1"));
        });
        b.register("ParkBanner", "getAPPParkBannerList", c -> c.page(banners(c, c.get("sortindex"))));
        b.register("Std", "addFeedback", c -> {
            State.Account a = c.user();
            State.Feedback f = new State.Feedback();
            f.id = c.s.next("F");
            f.content = c.req("content");
            f.createtime = State.now();
            a.feedbacks.add(0, f);
            return Reply.ok("提交成功").with("data", feedback(f));
        });
        b.register("Std", "getFeedbackList", c -> {
            List<Object> rows = new ArrayList<>();
            for (State.Feedback f : c.user().feedbacks) rows.add(feedback(f));
            return c.page(rows);
        });
        b.register("Std", "getFeedbackDetail", c -> {
            for (State.Feedback f : c.user().feedbacks)
                if (f.id.equals(c.req("id"))) {
                    f.unread = false;
                    Reply r = Reply.ok("成功");
                    feedback(f).forEach(r::with);
                    return r;
                }
            throw new Fail(0, "反馈不存在");
        });
    }

    static List<Object> banners(Call c, String sortindex) {
        List<Object> r = new ArrayList<>();
        for (JsonElement e : c.s.arr("banners")) {
            JsonObject o = e.getAsJsonObject();
            if (sortindex != null && !sortindex.equals(State.str(o, "sortindex"))) continue;
            r.add(map("id", State.str(o, "id"), "title", State.str(o, "title"), "picname", State.str(o, "picname"),
                    "picurl", imageUrl(c, "ConsultImg", State.str(o, "picname")), "linkurl", State.str(o, "linkurl"),
                    "sortindex", State.str(o, "sortindex")));
        }
        return r;
    }

    static String imageUrl(Call c, String type, String name) {
        return c.backend.baseUrl() + "/fs/image?module=sys&service=File&method=view&type=" + type + "&fileName=" + name;
    }

    private static Map<String, Object> feedback(State.Feedback f) {
        Map<String, Object> last = f.replies.isEmpty() ? new HashMap<>() : f.replies.get(f.replies.size() - 1);
        return map("id", f.id, "content", f.content, "addcomplainttime", String.valueOf(f.createtime),
                "complaintstate", last.isEmpty() ? "1" : "3", "complaintstatename", last.isEmpty() ? "申请中" : "已结案",
                "replycontent", last.get("content"), "replytime", last.get("time"), "isread", f.unread ? "0" : "1");
    }

    /** Compares dotted version strings numerically ("1.0.10" > "1.0.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String s) {
        String d = s.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }
}
