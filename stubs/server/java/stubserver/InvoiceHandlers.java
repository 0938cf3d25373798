// Backend stand-in for tests: electronic invoices. Start: java -cp <test-classes>:gson-2.8.5.jar stubserver.Backend [port]
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.AccountHandlers.map;

/**
 * Std: getInvoiceExplain, getCanInvoiceOrderList, getinvoicelist, getInvoiceDetail (names from base/ZC.java),
 * applyInvoice, getMebInvoiceDetail (names chosen here).
 * searchType / ordertype: 1 road orders, 2 lot orders, 3 lot card payments, 4 road card payments, 5 parking tickets
 * (merchantId filter); startTick "yyyy-MM" filters by pay month. Items are what the user paid and has not invoiced yet.
 * Item row (InvoiceInfo): {id, amount, isselect false, invoiceStat "0" open/"4" invoiced, ploComId, ordertype, title, carplate, time}.
 * applyInvoice params: ordertype, ids (comma list), amount, invoicetype ("0" person/"1" company), title, taxpayernum (company),
 * address, content, email, mebtel, khhname, khhaccount; data {invoiceid}.
 * Invoice row (InvoiceEntity): {invoiceid, title, amount, content, ordertype, ordercount, createtime, invoicestat "2", invoicestatstr, invoicecode}.
 * getInvoiceDetail (ReInvoiceInfo) top level {title, taxpayernum, address, amount, email, mebtel} of the invoice holding item id.
 * getMebInvoiceDetail (InvoiceDetail) top level {invoice{... invoice row, email, taxpayernum, createtime as text, pdfurl}, invoiceOrders[item rows]}.
 */
final class InvoiceHandlers {
    /** Something the user paid for that can go on an invoice. */
    private static final class Item {
        String id, type, title, carplate = "", ploComId = "", invoiceid;
        BigDecimal amount;
        long time;
        Object ref;
    }

    static void register(Backend b) {
        b.register("Std", "getInvoiceExplain", c -> Reply.ok("成功").with("content", State.str(c.s.seed, "invoiceExplain")));
        b.register("Std", "getCanInvoiceOrderList", c -> {
            List<Object> rows = new ArrayList<>();
            for (Item i : items(c.s, c.user()))
                if (i.invoiceid == null && i.type.equals(c.get("searchType", "1")) && (c.get("startTick") == null || c.get("startTick").equals(State.fmt(i.time, "yyyy-MM")))
                        && (!"5".equals(i.type) || c.get("merchantId") == null || c.get("merchantId").equals(i.ploComId))) rows.add(view(i));
            return c.page(rows);
        });
        b.register("Std", "applyInvoice", c -> {
            State.Account a = c.user();
            List<Item> all = items(c.s, a), chosen = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (String id : c.csv("ids")) {
                Item it = null;
                for (Item i : all) if (i.id.equals(id) && i.type.equals(c.req("ordertype"))) it = i;
                if (it == null || it.invoiceid != null) throw new Fail(0, "订单不可开票");
                chosen.add(it);
                sum = sum.add(it.amount);
            }
            if (State.dec(c.req("amount")).compareTo(sum) != 0) throw new Fail(0, "开票金额有误");
            boolean company = "1".equals(c.get("invoicetype"));
            if (company && c.get("taxpayernum", "").isEmpty()) throw new Fail(0, "请填写纳税人识别号");
            if (!c.req("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(0, "邮箱格式错误");
            State.Invoice v = new State.Invoice();
            v.invoiceid = c.s.next("INV");
            v.invoicecode = String.format("%012d", Math.abs(v.invoiceid.hashCode()) * 7919L % 1000000000000L);
            v.ordertype = c.req("ordertype");
            v.invoicetype = company ? "1" : "0";
            v.title = c.req("title");
            v.taxpayernum = c.get("taxpayernum", "");
            v.address = c.get("address", "");
            v.content = c.get("content", "停车服务费");
            v.amount = State.money(sum);
            v.email = c.req("email");
            v.mebtel = c.get("mebtel", a.phone);
            v.khhname = c.get("khhname", "");
            v.khhaccount = c.get("khhaccount", "");
            v.createtime = State.now();
            for (Item i : chosen) {
                v.ids.add(i.id);
                if (i.ref instanceof State.Order) ((State.Order) i.ref).invoiceid = v.invoiceid;
                else ((State.Payment) i.ref).invoiceid = v.invoiceid;
            }
            a.invoices.add(0, v);
            c.s.files.put(v.invoiceid + ".pdf", pdf(v));
            return Reply.ok("开票申请已提交").with("data", map("invoiceid", v.invoiceid));
        });
        b.register("Std", "getinvoicelist", c -> {
            List<Object> rows = new ArrayList<>();
            for (State.Invoice v : c.user().invoices) rows.add(row(v));
            return c.page(rows);
        });
        b.register("Std", "getInvoiceDetail", c -> {
            for (State.Invoice v : c.user().invoices)
                if (v.ids.contains(c.req("id")))
                    return Reply.ok("成功").with("title", v.title).with("taxpayernum", v.taxpayernum).with("address", v.address)
                            .with("amount", v.amount).with("email", v.email).with("mebtel", v.mebtel);
            throw new Fail(0, "发票不存在");
        });
        b.register("Std", "getMebInvoiceDetail", c -> {
            State.Account a = c.user();
            for (State.Invoice v : a.invoices)
                if (v.invoiceid.equals(c.req("invoiceid"))) {
                    Map<String, Object> inv = row(v);
                    inv.put("createtime", String.valueOf(v.createtime));
                    inv.put("email", v.email);
                    inv.put("taxpayernum", v.taxpayernum);
                    inv.put("pdfurl", SystemHandlers.imageUrl(c, "Invoice", v.invoiceid + ".pdf"));
                    List<Object> orders = new ArrayList<>();
                    for (Item i : items(c.s, a)) if (v.invoiceid.equals(i.invoiceid)) orders.add(view(i));
                    return Reply.ok("成功").with("invoice", inv).with("invoiceOrders", orders);
                }
            throw new Fail(0, "发票不存在");
        });
    }

    private static List<Item> items(State s, State.Account a) {
        List<Item> r = new ArrayList<>();
        for (State.Order o : s.orders) {
            if (!o.paid || !a.id.equals(o.payer)) continue;
            JsonObject lot = s.find("lots", "id", o.ploid), sec = s.find("sections", "sectionid", o.sectionid);
            r.add(item(o.orderid, "lot".equals(o.kind) ? "2" : "1", "lot".equals(o.kind) ? State.str(lot, "name") : State.str(sec, "sectionname"),
                    State.dec(o.actualpay), o.paytime, o.invoiceid, o, o.carplate, State.str(lot, "comid")));
        }
        for (State.Payment p : s.payments.values()) {
            if (!p.paid || !a.id.equals(p.userId)) continue;
            if ("card".equals(p.kind)) {
                State.Card k = s.card(a, p.refs.get(0));
                r.add(item(p.rechargeid, "plo".equals(k.kind) ? "3" : "4", "plo".equals(k.kind) ? "停车场月卡" : "路内月卡",
                        p.amount, p.paytime, p.invoiceid, p, k.carnumber, k.cid == null ? "" : k.cid));
            } else if ("ticket".equals(p.kind)) {
                JsonObject t = s.find("tickets", "ticketid", p.refs.get(0));
                r.add(item(p.rechargeid, "5", State.str(t, "title"), p.amount, p.paytime, p.invoiceid, p, "", State.str(t, "merchantid")));
            }
        }
        return r;
    }

    private static Item item(String id, String type, String title, BigDecimal amount, Long time, String invoiceid, Object ref, String plate, String comid) {
        Item i = new Item();
        i.id = id;
        i.type = type;
        i.title = title;
        i.amount = amount;
        i.time = time == null ? 0 : time;
        i.invoiceid = invoiceid;
        i.ref = ref;
        i.carplate = plate;
        i.ploComId = comid;
        return i;
    }

    private static Map<String, Object> view(Item i) {
        return map("id", i.id, "amount", State.money(i.amount), "isselect", false, "invoiceStat", i.invoiceid == null ? "0" : "4",
                "ploComId", i.ploComId, "ordertype", i.type, "title", i.title, "carplate", i.carplate, "time", i.time);
    }

    private static Map<String, Object> row(State.Invoice v) {
        return map("invoiceid", v.invoiceid, "title", v.title, "amount", v.amount, "content", v.content, "ordertype", v.ordertype,
                "ordercount", v.ids.size(), "createtime", v.createtime, "invoicestat", v.invoicestat, "invoicestatstr", "已开票",
                "invoicecode", v.invoicecode);
    }

    /** A one-page PDF naming the invoice (ASCII text only). */
    private static byte[] pdf(State.Invoice v) {
        String text = "BT /F1 12 Tf 40 780 Td (Invoice " + v.invoiceid + " code " + v.invoicecode + " amount " + v.amount + ") Tj ET";
        String[] obj = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[obj.length];
        for (int i = 0; i < obj.length; i++) {
            off[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(obj[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(obj.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(obj.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
