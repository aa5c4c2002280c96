package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpsServer;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.Server.*;

/**
 * Backend stand-in: the account's orders and entrust orders (find, detail, create, send, cancel).
 */
public class Entrusts {
    static void register(HttpsServer server) {
        route("query", true, call -> {
            LocalDate from = date(call.get("startdate")), to = date(call.get("enddate"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject e : where("entrusts", "mobile", str(call.account, "mobile"))) {
                LocalDate d = day(e);
                if (str(e, "status").equals("cancelled") || (from != null && d.isBefore(from)) || (to != null && d.isAfter(to))
                        || (call.get("flag").equals("1") && validUntil(e).isBefore(LocalDate.now()))
                        || !is(e, "cust_no", call.get("khdh")) || !is(e, "ddNo", call.get("ddno")) || !is(e, "yddd", call.get("yddd"))
                        || !str(e, "maktx").contains(call.get("cpmc")) || !str(e, "frmno").contains(call.get("frmno"))) {
                    continue;
                }
                rows.add(row("frmno", str(e, "frmno"), "ddno", str(e, "ddNo"), "yddd", str(e, "yddd"), "cpname", str(e, "maktx"),
                        "ytnum", amount(num(e, "quantity")), "state", state(e), "cno", str(e, "truck_no"),
                        "applydate", d.toString(), "yxdate", validUntil(e).toString()));
            }
            return rows.isEmpty() ? fail(0, "没有符合条件的委托单") : ok("entrustdec", rows);
        });
        route("queryfrmno", true, call -> {
            JsonObject e = entrust(call, call.get("frmno"));
            if (e == null) return fail(0, "没有该委托单");
            JsonObject o = order(str(e, "ddNo")), c = first(where("customers", "cust_no", str(e, "cust_no")));
            boolean shipped = str(e, "status").equals("shipped");
            Map<String, Object> r = row("frmno", str(e, "frmno"), "ddno", str(e, "ddNo"), "deptno", str(c, "vkorg"),
                    "khname", str(c, "cust_name"), "khno", str(e, "cust_no"), "cpname", str(e, "maktx"), "cpno", str(e, "matnr"),
                    "fzyd", str(o, "vstel"), "yddd", str(e, "yddd"), "ytnum", amount(num(e, "quantity")),
                    "ythnum", amount(num(e, "stsl")), "cno", str(e, "truck_no"), "thname", str(e, "thry"), "state", state(e),
                    "applydate", day(e).toString(), "yxdate", validUntil(e).toString());
            if (shipped) {
                r.putAll(row("stnum", amount(num(e, "stsl")), "stcno", str(e, "truck_no"), "ccno", str(e, "ccdh"),
                        "hybh", str(e, "hybh"), "ccdate", day(e).toString()));
            }
            return ok("entrustdec", new Object[]{r});
        });
        route("sap/ZSD_CREATE_BILL", true, call -> {
            JsonObject e = entrust(call, call.get("frmno"));
            if (e == null) return fail(0, "没有该委托单");
            if (str(e, "status").equals("shipped")) return fail(0, "委托单已发货，不能发送");
            JsonObject o = order(str(e, "ddNo"));
            double q = amount(call.get("ytnum")), more = q - num(e, "quantity");
            if (q <= 0 || more > num(o, "open")) return fail(0, "委托数量超过订单未开数量");
            if (call.get("cno").isEmpty() || call.get("thname").isEmpty()) return fail(0, "请填写提货车号和提货人员");
            o.addProperty("open", num(o, "open") - more);
            e.addProperty("quantity", q);
            e.addProperty("truck_no", call.get("cno"));
            e.addProperty("thry", call.get("thname"));
            if (!call.get("yddd").isEmpty()) e.addProperty("yddd", call.get("yddd"));
            e.addProperty("status", "sent");
            return ok("msg", "委托单已发送", "usertrucks", row("frmNo", str(e, "frmno"), "cNo", str(e, "truck_no"),
                    "thName", str(e, "thry"), "ytNum", amount(q), "state", state(e)));
        });
        route("notes/DeleteEntrustdec", true, call -> {
            List<JsonObject> found = new ArrayList<>();
            for (String no : call.get("frmno").split(",")) {
                JsonObject e = entrust(call, no.trim());
                if (e == null) return fail(0, "没有委托单 " + no);
                if (str(e, "status").equals("shipped")) return fail(0, "委托单 " + no + " 已发货，不能注销");
                found.add(e);
            }
            for (JsonObject e : found) {
                e.addProperty("status", "cancelled");
                JsonObject o = order(str(e, "ddNo"));
                o.addProperty("open", num(o, "open") + num(e, "quantity"));
            }
            return ok("msg", "已注销" + found.size() + "张委托单");
        });
        route("sap/ZWTSD_GET_ORDERS_KUNNR", true, call -> {
            JsonObject o = accountOrder(call, call.get("ddno"));
            if (o == null) return fail(0, "没有该订单");
            JsonObject c = first(where("customers", "cust_no", str(o, "cust_no")));
            return ok("order", new Object[]{row("vbeln", str(o, "ddNo"), "vkorg", str(c, "vkorg"), "kunnr", kunnr(str(o, "cust_no")),
                    "name1", str(c, "cust_name"), "matnr", str(o, "matnr"), "maktx", str(o, "maktx"), "vstel", str(o, "vstel"),
                    "yddd", str(o, "yddd"), "open", amount(num(o, "open")))});
        });
        route("notes/notescreate", true, call -> {
            JsonObject o = accountOrder(call, call.get("ddno"));
            if (o == null) return fail(0, "没有该订单");
            double q = amount(call.get("ytnum"));
            if (q <= 0 || q > num(o, "open")) return fail(0, "委托数量超过订单未开数量");
            if (call.get("cno").isEmpty() || call.get("thname").isEmpty()) return fail(0, "请填写提货车号和提货人员");
            int last = 0;
            for (JsonElement x : list("entrusts")) {
                String digits = str(x.getAsJsonObject(), "frmno").replaceAll("\\D", "");
                if (!digits.isEmpty()) last = Math.max(last, Integer.parseInt(digits));
            }
            JsonObject e = new JsonObject();
            e.addProperty("frmno", String.format("WT%07d", last + 1));
            e.addProperty("mobile", str(call.account, "mobile"));
            for (String k : new String[]{"cust_no", "ddNo", "matnr", "maktx"}) e.addProperty(k, str(o, k));
            e.addProperty("quantity", q);
            e.addProperty("price", num(o, "price"));
            e.addProperty("yddd", call.get("yddd").isEmpty() ? str(o, "yddd") : call.get("yddd"));
            e.addProperty("status", "created");
            e.addProperty("truck_no", call.get("cno"));
            e.addProperty("thry", call.get("thname"));
            e.addProperty("remark", call.get("beizhu"));
            e.addProperty("daysAgo", 0);
            e.addProperty("validDays", 7);
            list("entrusts").add(e);
            o.addProperty("open", num(o, "open") - q);
            return ok("msg", "委托单已生成", "record", row("frmNo", str(e, "frmno"), "ddNo", str(e, "ddNo"), "khNo", str(e, "cust_no"),
                    "cpName", str(e, "maktx"), "ytNum", amount(q), "cNo", str(e, "truck_no"), "thName", str(e, "thry"),
                    "applyDate", day(e).toString(), "yxDate", validUntil(e).toString(), "state", state(e)));
        });
    }

    private static String state(JsonObject e) {
        switch (str(e, "status")) {
            case "sent": return "已发送";
            case "shipped": return "已发货";
            case "cancelled": return "已注销";
            default: return "未发送";
        }
    }

    private static LocalDate validUntil(JsonObject e) {
        return day(e).plusDays((long) num(e, "validDays"));
    }

    /** True when the filter is empty or the field equals it. */
    private static boolean is(JsonObject e, String field, String filter) {
        return filter.isEmpty() || str(e, field).equals(filter);
    }

    private static LocalDate date(String s) {
        try {
            return s.isEmpty() ? null : LocalDate.parse(s.replace('/', '-'));
        } catch (Exception e) {
            return null;
        }
    }

    private static double amount(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String amount(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    private static JsonObject first(List<JsonObject> records) {
        return records.isEmpty() ? new JsonObject() : records.get(0);
    }

    private static JsonObject order(String ddNo) {
        return first(where("orders", "ddNo", ddNo));
    }

    /** The account's entrust of that number that is not cancelled, or null. */
    private static JsonObject entrust(Server.Call call, String frmno) {
        for (JsonObject e : where("entrusts", "frmno", frmno)) {
            if (str(e, "mobile").equals(str(call.account, "mobile")) && !str(e, "status").equals("cancelled")) return e;
        }
        return null;
    }

    /** The order of that number when it belongs to one of the account's customers, or null. */
    private static JsonObject accountOrder(Server.Call call, String ddNo) {
        for (JsonObject c : customers(call)) {
            for (JsonObject o : where("orders", "ddNo", ddNo)) {
                if (str(o, "cust_no").equals(str(c, "cust_no"))) return o;
            }
        }
        return null;
    }
}
