package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpsServer;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stub.Server.*;

/**
 * Backend stand-in: test sheets and their files, the statement mail and the monthly statement.
 */
public class Sheets {
    static final DateTimeFormatter SLASH = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    static void register(HttpsServer server) {
        route("querylatesthyd", true, call -> {
            List<JsonObject> sheets = sheetsOf(call.account, "");
            sheets.sort(Comparator.comparing(Server::day).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject s : sheets) {
                String type = str(s, "file28").isEmpty() ? "7" : "28";
                if (rows.size() < 10 && !str(s, "file" + type).isEmpty()) {
                    rows.add(row("id", s.get("id"), "cpname", str(s, "cpname"), "type", type + "天",
                            "ccdate", day(s).format(SLASH) + " " + str(s, "time"), "filelist", str(s, "file" + type)));
                }
            }
            return rows.isEmpty() ? fail(0, "没有化验单") : ok("huayandan", rows);
        });
        route("queryhyd", true, call -> {
            LocalDate from, to;
            try {
                from = LocalDate.parse(call.get("date1"), SLASH);
                to = LocalDate.parse(call.get("date2"), SLASH);
            } catch (DateTimeParseException e) {
                return fail(0, "请选择查询日期");
            }
            List<JsonObject> sheets = sheetsOf(call.account, call.get("khNo"));
            sheets.sort(Comparator.comparing(Server::day));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject s : sheets) {
                if (day(s).isBefore(from) || day(s).isAfter(to)) continue;
                rows.add(row("id", s.get("id"), "khno", str(s, "cust_no"), "cpname", str(s, "cpname"), "stnum", str(s, "stnum"),
                        "yddd", str(s, "yddd"), "applydate", day(s).toString(), "file7", str(s, "file7"), "file28", str(s, "file28")));
            }
            if (rows.isEmpty()) return fail(0, "没有查询到化验单");
            Map<String, Object> reply = ok("huayandan", rows);
            reply.put("msg", "共" + rows.size() + "张化验单");
            return reply;
        });
        server.createContext("/hydapi/file/", ex -> {
            String name = ex.getRequestURI().getPath().substring("/hydapi/file/".length());
            String html = null;
            synchronized (Server.class) {
                for (JsonElement e : list("sheets")) {
                    for (String type : new String[]{"7", "28"}) {
                        JsonObject s = e.getAsJsonObject();
                        if (!name.isEmpty() && str(s, "file" + type).equals(name)) html = page(s, type);
                    }
                }
            }
            try {
                if (html == null) send(ex, 404, "text/plain;charset=UTF-8", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new java.io.IOException(e);
            }
        });
        route("sap/ZWTSD_KUNNR_WLMXZ", true, call -> {
            JsonObject b = call.json();
            JsonObject a = call.account;
            String email = str(b, "email");
            if (email.isEmpty()) return fail(0, "没有设置邮箱");
            LocalDate from, to;
            try {
                from = LocalDate.parse(str(b, "yearstart"), DateTimeFormatter.BASIC_ISO_DATE);
                to = LocalDate.parse(str(b, "yearend"), DateTimeFormatter.BASIC_ISO_DATE);
            } catch (DateTimeParseException e) {
                return fail(0, "日期格式错误");
            }
            List<Map<String, Object>> statements = new ArrayList<>();
            for (String no : str(b, "kunnr").split(",")) {
                JsonObject c = customer(a, no);
                if (c == null) return fail(0, "客户" + no + "不属于该账号");
                double debit = 0, credit = 0;
                List<Map<String, Object>> moves = movements(str(c, "cust_no"), from, to);
                for (Map<String, Object> m : moves) {
                    if (m.get("kind").equals("发货")) debit += (double) m.get("amount");
                    else credit += (double) m.get("amount");
                }
                statements.add(row("kunnr", kunnr(str(c, "cust_no")), "cust_name", str(c, "cust_name"), "rows", moves,
                        "debit", debit, "credit", credit));
            }
            outbox("mail", email, row("subject", "往来明细 " + from + " 至 " + to, "statements", statements));
            Map<String, Object> reply = ok();
            reply.put("msg", "往来明细已发送至" + email);
            return reply;
        });
        route("querydzd", true, call -> {
            JsonObject c = customer(call.account, call.get("kunnr"));
            if (c == null) return fail(0, "请选择客户");
            YearMonth ym;
            try {
                ym = YearMonth.parse(call.get("ym"), DateTimeFormatter.ofPattern("yyyyMM"));
            } catch (DateTimeParseException e) {
                return fail(0, "请选择月份");
            }
            List<Map<String, Object>> moves = movements(str(c, "cust_no"), ym.atDay(1), ym.atEndOfMonth());
            if (moves.isEmpty()) return fail(0, "该月没有对账数据");
            List<Map<String, Object>> details = new ArrayList<>();
            double[] totals = new double[2];
            String[] kinds = {"发货", "回款"};
            for (int k = 0; k < 2; k++) {
                TreeMap<String, List<Map<String, Object>>> days = new TreeMap<>();
                TreeMap<String, Double> daySums = new TreeMap<>();
                for (Map<String, Object> m : moves) {
                    if (!m.get("kind").equals(kinds[k])) continue;
                    String d = (String) m.get("date");
                    days.computeIfAbsent(d, x -> new ArrayList<>()).add(row("nexttitle", m.get("item"), "nextsubdata", money((double) m.get("amount"))));
                    daySums.merge(d, (double) m.get("amount"), Double::sum);
                    totals[k] += (double) m.get("amount");
                }
                List<Map<String, Object>> subs = new ArrayList<>();
                for (String d : days.keySet()) {
                    subs.add(row("subtitle", d, "subdata", money(daySums.get(d)), "nextsubproject", days.get(d)));
                }
                details.add(row("title", kinds[k], "data", money(totals[k]), "subproject", subs));
            }
            return ok("kunnr", kunnr(str(c, "cust_no")), "ym", call.get("ym"), "bukrs", str(c, "vkorg"),
                    "beizhu", "本月发货" + money(totals[0]) + "元，回款" + money(totals[1]) + "元", "details", details);
        });
    }

    /** The account's sheets, of one customer when custNo is given. */
    static List<JsonObject> sheetsOf(JsonObject account, String custNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : where("customers", "mobile", str(account, "mobile"))) {
            if (custNo.isEmpty() || str(c, "cust_no").equals(custNo)) out.addAll(where("sheets", "cust_no", str(c, "cust_no")));
        }
        return out;
    }

    /** The account's customer of that number (with or without SAP's leading zeros), or null. */
    static JsonObject customer(JsonObject account, String no) {
        for (JsonObject c : where("customers", "mobile", str(account, "mobile"))) {
            if (!no.isEmpty() && kunnr(str(c, "cust_no")).equals(kunnr(no))) return c;
        }
        return null;
    }

    /** A customer's shipments and payments within the dates, by date. */
    static List<Map<String, Object>> movements(String custNo, LocalDate from, LocalDate to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject s : where("shipments", "cust_no", custNo)) {
            if (day(s).isBefore(from) || day(s).isAfter(to)) continue;
            out.add(row("date", day(s).toString(), "kind", "发货", "item", str(s, "maktx") + " " + str(s, "truck_no") + " " + num(s, "fkimg") + "吨",
                    "amount", num(s, "fkimg") * num(s, "price")));
        }
        for (JsonObject p : where("payments", "cust_no", custNo)) {
            if (day(p).isBefore(from) || day(p).isAfter(to)) continue;
            out.add(row("date", day(p).toString(), "kind", "回款", "item", str(p, "kind"), "amount", num(p, "amount")));
        }
        out.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("date")));
        return out;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** The file of a sheet: a small HTML page of its record. */
    static String page(JsonObject s, String type) {
        List<JsonObject> c = where("customers", "cust_no", str(s, "cust_no"));
        return "<html><head><meta charset=\"utf-8\"><title>" + str(s, "stnum") + "</title></head><body>"
                + "<h3>" + str(s, "cpname") + " " + type + "天化验单</h3><table>"
                + "<tr><td>化验单号</td><td>" + str(s, "stnum") + "</td></tr>"
                + "<tr><td>客户</td><td>" + (c.isEmpty() ? "" : str(c.get(0), "cust_name")) + "</td></tr>"
                + "<tr><td>提货日期</td><td>" + day(s) + "</td></tr>"
                + "<tr><td>预达地点</td><td>" + str(s, "yddd") + "</td></tr>"
                + "<tr><td>" + type + "天抗压强度</td><td>" + str(s, "r" + type) + " MPa</td></tr>"
                + "</table></body></html>";
    }
}
