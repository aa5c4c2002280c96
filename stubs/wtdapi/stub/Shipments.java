package stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpsServer;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;

import static stub.Server.*;

/**
 * Backend stand-in: shipment totals and details (yesterday, this month, history) summed from the shipment records.
 */
public class Shipments {
    static void register(HttpsServer server) {
        route("sap/ZWTSD_GET_LIKP_TOTAL", true, call -> {
            double yesterday = 0, month = 0;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject c : customers(call)) {
                double d = sum(records(c, Shipments::isYesterday)), m = sum(records(c, Shipments::isThisMonth));
                yesterday += d;
                month += m;
                rows.add(row("kunnr", kunnr(str(c, "cust_no")), "cust_name", str(c, "cust_name"), "d_fkimg", d, "m_fkimg", m));
            }
            if (yesterday == 0 && month == 0) return fail(0, "没有发货记录");
            return ok("d_fkimg", yesterday, "m_fkimg", month, "orders", rows);
        });
        route("sap/ZWTSD_GET_LIKP_DETAIL", true, call -> {
            if (call.get("i_sign").equals("3")) return history(call);
            JsonObject c = null;
            for (JsonObject each : customers(call)) {
                if (kunnr(str(each, "cust_no")).equals(kunnr(call.get("kunnr")))) c = each;
            }
            if (c == null) return fail(0, "没有该客户");
            if (call.get("i_sign").equals("1")) {
                List<JsonObject> recs = records(c, Shipments::isYesterday);
                if (recs.isEmpty()) return fail(0, "昨日没有发货记录");
                List<Map<String, Object>> details = new ArrayList<>();
                for (Map.Entry<String, List<JsonObject>> e : group(recs, s -> str(s, "maktx"), Comparator.naturalOrder()).entrySet()) {
                    details.add(row("matnr", e.getKey(), "fkimg", sum(e.getValue()), "subproject", pairs(e.getValue(), s -> str(s, "truck_no"))));
                }
                return ok("details", details);
            }
            if (call.get("i_sign").equals("2")) {
                List<JsonObject> recs = records(c, Shipments::isThisMonth);
                if (recs.isEmpty()) return fail(0, "本月没有发货记录");
                return ok("kunnr", kunnr(str(c, "cust_no")), "cust_name", str(c, "cust_name"), "dates", YearMonth.now().toString(),
                        "fkimg", sum(recs), "data_dates", pairs(recs, s -> day(s).toString()), "matnr", pairs(recs, s -> str(s, "maktx")));
            }
            return fail(0, "i_sign错误");
        });
    }

    /** Every shipment of the account's customers: per customer, per day (newest first), per material. */
    private static Object history(Call call) {
        List<Map<String, Object>> details = new ArrayList<>();
        for (JsonObject c : customers(call)) {
            List<Map<String, Object>> days = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : group(records(c, d -> true), s -> day(s).toString(), Comparator.reverseOrder()).entrySet()) {
                days.add(row("dates", e.getKey(), "fkimg", sum(e.getValue()), "subproject", pairs(e.getValue(), s -> str(s, "maktx"))));
            }
            if (!days.isEmpty()) details.add(row("cust_name", str(c, "cust_name"), "kunnr", kunnr(str(c, "cust_no")), "subdate", days));
        }
        return details.isEmpty() ? fail(0, "没有历史发货记录") : ok("details", details);
    }

    private static boolean isYesterday(LocalDate d) {
        return d.equals(LocalDate.now().minusDays(1));
    }

    private static boolean isThisMonth(LocalDate d) {
        return YearMonth.from(d).equals(YearMonth.now());
    }

    private static List<JsonObject> records(JsonObject customer, Predicate<LocalDate> period) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : where("shipments", "cust_no", str(customer, "cust_no"))) {
            if (period.test(day(s))) out.add(s);
        }
        return out;
    }

    private static double sum(List<JsonObject> recs) {
        double total = 0;
        for (JsonObject s : recs) total += num(s, "fkimg");
        return total;
    }

    private static Map<String, List<JsonObject>> group(List<JsonObject> recs, Function<JsonObject, String> key, Comparator<String> order) {
        Map<String, List<JsonObject>> out = new TreeMap<>(order);
        for (JsonObject s : recs) out.computeIfAbsent(key.apply(s), k -> new ArrayList<>()).add(s);
        return out;
    }

    /** Subtitle/subdata rows: the records' quantity summed by the key. */
    private static List<Map<String, Object>> pairs(List<JsonObject> recs, Function<JsonObject, String> key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : group(recs, key, Comparator.naturalOrder()).entrySet()) {
            out.add(row("subtitle", e.getKey(), "subdata", sum(e.getValue())));
        }
        return out;
    }
}
