// Backend stand-in for tests (not the real server). Start: java -cp <test-classes>:gson-2.8.5.jar stubserver.Backend [port]
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * HTTP stand-in for the parking backend. GET /system/data?{signed query} dispatches on service+method
 * to handlers registered by the *Handlers classes; /fs/image serves files, /fs/upClient stores uploads,
 * /html/{key} serves the seed's agreement pages. Every reply carries ngis = md5(body + requestKey).
 */
public final class Backend {
    /** One API method: returns the reply (state/msg plus fields) or throws Fail. */
    public interface Handler {
        Reply handle(Call c);
    }

    static volatile Backend current;
    final State state = new State();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer server;
    private byte[] png;

    private Backend() {
        AccountHandlers.register(this);
        SystemHandlers.register(this);
        PlateHandlers.register(this);
        ParkingHandlers.register(this);
        CardHandlers.register(this);
        WalletHandlers.register(this);
        InvoiceHandlers.register(this);
        LogoffHandlers.register(this);
        ParkServiceHandlers.register(this);
        ServicesHandlers.register(this);
    }

    public void register(String service, String method, Handler h) { handlers.put(service + "/" + method, h); }

    public static Backend start(int port) {
        try {
            Backend b = new Backend();
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            b.server.createContext("/", b::serve);
            b.server.start();
            current = b;
            return b;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        server.stop(0);
        if (current == this) current = null;
    }

    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(b.baseUrl() + "/system/");
    }

    // ---- test hooks (act on the most recently started instance) --------------------------------

    /** Sets the version checkForUpdate reports as latest, e.g. "1.0.9". */
    public static void setLatestVersion(String v) { synchronized (current.state) { current.state.latestVersion = v; } }

    /** Last SMS code sent to the phone (null if none pending). */
    public static String lastCode(String phone) { synchronized (current.state) { return current.state.codes.get(phone); } }

    /** Id of the newest payment record of the account with this phone (null if none). */
    public static String lastRechargeId(String phone) {
        synchronized (current.state) {
            State.Account a = current.state.byPhone(phone);
            String r = null;
            for (State.Payment p : current.state.payments.values()) if (a != null && p.userId.equals(a.id)) r = p.rechargeid;
            return r;
        }
    }

    /** Wallet balance of the account with this phone, e.g. "50.00". */
    public static String balance(String phone) { synchronized (current.state) { return State.money(current.state.byPhone(phone).balance); } }

    /** Sets a bound plate's certification status ("3" approved, "5"/"6" failed); approval marks other holders "7". */
    public static void setCertStatus(String phone, String plate, String status) {
        synchronized (current.state) {
            for (State.Account a : current.state.accounts.values()) {
                State.Plate p = current.state.plate(a, plate);
                if (p == null) continue;
                if (a.phone.equals(phone)) p.certifiedstatus = status;
                else if ("3".equals(status)) p.certifiedstatus = "7";
            }
        }
    }

    /** Files a feedback entry for the account with this phone, as if sent from the app; returns its id. */
    public static String addFeedback(String phone, String content) {
        synchronized (current.state) {
            State.Feedback f = new State.Feedback();
            f.id = current.state.next("F");
            f.content = content;
            f.createtime = State.now();
            current.state.byPhone(phone).feedbacks.add(0, f);
            return f.id;
        }
    }

    /**
     * A car of the plate has parked 30 minutes ago (the lot's gate camera or the collector's device reports it): kind
     * "lot" at a lot id, "road" at a berth code. Returns the order id.
     */
    public static String enter(String kind, String plate, String place) {
        synchronized (current.state) {
            State.Order o = new State.Order();
            o.orderid = current.state.next("IN");
            o.ordercode = "PK" + o.orderid;
            o.kind = kind;
            o.carplate = plate;
            if ("lot".equals(kind)) o.ploid = place;
            else o.sectionid = State.str(current.state.find("berths", "berthcode", o.berthcode = place), "sectionid");
            o.intime = State.now() - 30 * 60000L;
            current.state.orders.add(o);
            return o.orderid;
        }
    }

    /** Opens ("1") or closes ("0") a service of the base info: isroadparking or isparkinglot. */
    public static void setService(String service, String open) { synchronized (current.state) { current.state.services.put(service, open); } }

    /** A car of the plate has stopped on the road berth just now (the berth sensor's report); its bill starts after the free minutes. Returns the order id. */
    public static String parkOnBerth(String plate, String berthcode) {
        synchronized (current.state) {
            State.Order o = new State.Order();
            o.orderid = current.state.next("RO");
            o.arrearid = current.state.next("RA");
            o.ordercode = "RD" + o.orderid;
            o.carplate = plate;
            o.berthcode = berthcode;
            o.sectionid = State.str(current.state.find("berths", "berthcode", berthcode), "sectionid");
            o.intime = State.now();
            o.billstarttime = o.intime + current.state.seed.get("roadFreeMinutes").getAsInt() * 60000L;
            current.state.orders.add(o);
            return o.orderid;
        }
    }

    /** The auto-pay switch of the account with this phone (1 on). */
    public static int autoPay(String phone) { synchronized (current.state) { return current.state.byPhone(phone).autopay; } }

    /** Taps counted on a car-life service. */
    public static int clicks(String serviceId) { synchronized (current.state) { return current.state.clicks.getOrDefault(serviceId, 0); } }

    /** Adds a service reply to a feedback entry (marks it unread for its author). */
    public static void replyFeedback(String feedbackId, String text) {
        synchronized (current.state) {
            for (State.Account a : current.state.accounts.values())
                for (State.Feedback f : a.feedbacks)
                    if (f.id.equals(feedbackId)) {
                        Map<String, Object> r = new HashMap<>();
                        r.put("content", text);
                        r.put("time", State.now());
                        f.replies.add(r);
                        f.unread = true;
                    }
        }
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
            if ((path.equals("/system/data") || path.equals("/fs/image")) && "File".equals(q.get("service")) && String.valueOf(q.get("method")).matches("view|Bookview")) {
                byte[] f = file(q.get("fileName"));
                if (f == null) json(ex, 404, Reply.of(0, "文件不存在"));
                else send(ex, 200, f, q.get("fileName").endsWith(".pdf") ? "application/pdf" : q.get("fileName").matches(".*\\.jpe?g") ? "image/jpeg" : "image/png");
            } else if (path.startsWith("/html/")) {
                String html = "<html><head><meta charset=\"utf-8\"></head><body>" + State.str(state.seed.getAsJsonObject("html").getAsJsonObject(path.substring(6)), "body") + "</body></html>";
                send(ex, 200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            } else if (path.equals("/system/data")) {
                json(ex, 200, signed(q) ? dispatch(q) : Reply.of(0, "sign error"));
            } else if (path.equals("/fs/upClient")) {
                json(ex, 200, signed(q) ? upload(ex, q) : Reply.of(0, "sign error"));
            } else {
                json(ex, 404, Reply.of(0, "not found"));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 200, Reply.of(0, "server error: " + e));
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(Map<String, String> q) {
        Handler h = handlers.get(q.get("service") + "/" + q.get("method"));
        if (h == null) return Reply.of(0, "unknown method");
        synchronized (state) {
            try {
                return h.handle(new Call(this, q));
            } catch (Fail f) {
                return Reply.of(f.state, f.getMessage());
            } catch (NumberFormatException e) {
                return Reply.of(0, "参数格式错误");
            }
        }
    }

    /** md5 of "k1=v1&k2=v2..." (sorted, decoded, without mmw/result) + key must equal mmw (or result). */
    private boolean signed(Map<String, String> q) {
        String sign = q.get("mmw") != null ? q.get("mmw") : q.get("result");
        if (sign == null) return false;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(q).entrySet()) {
            if (e.getKey().equals("mmw") || e.getKey().equals("result")) continue;
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        return State.md5(sb + state.key).equalsIgnoreCase(sign);
    }

    private Reply upload(HttpExchange ex, Map<String, String> q) throws IOException {
        synchronized (state) {
            try {
                new Call(this, q).user();
                String name = new Call(this, q).req("fileName");
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                if (ct == null || !ct.contains("boundary=")) return Reply.of(0, "缺少文件");
                String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
                for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                    int h = part.indexOf("\r\n\r\n");
                    if (h < 0 || !part.substring(0, h).contains("name=\"content\"")) continue;
                    String data = part.substring(h + 4);
                    if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                    state.files.put(name, data.getBytes(StandardCharsets.ISO_8859_1));
                    return Reply.ok("上传成功").with("data", name);
                }
                return Reply.of(0, "缺少文件");
            } catch (Fail f) {
                return Reply.of(f.state, f.getMessage());
            }
        }
    }

    private byte[] file(String name) throws IOException {
        synchronized (state) {
            if (name != null && state.files.containsKey(name)) return state.files.get(name);
            for (JsonElement e : state.arr("images")) {
                if (!e.getAsString().equals(name)) continue;
                if (png == null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), "png", out);
                    png = out.toByteArray();
                }
                return png;
            }
            return null;
        }
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private void json(HttpExchange ex, int code, Reply r) throws IOException {
        send(ex, code, gson.toJson(r).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(body);
            md.update(state.key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : md.digest()) sb.append(String.format("%02x", x));
            ex.getResponseHeaders().set("ngis", sb.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
