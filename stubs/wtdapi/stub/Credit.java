package stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpsServer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stub.Server.*;

/**
 * Backend stand-in: the customers' credit, their order numbers and their payments.
 */
public class Credit {
    static void register(HttpsServer server) {
        route("sap/ZWTSD_GET_CUSTOMER_CREDIT", true, call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject c : customers(call)) {
                double open = Home.openEntrustValue(str(c, "cust_no"));
                rows.add(row("cust_no", str(c, "cust_no"), "cust_name", str(c, "cust_name"),
                        "p_klimk", money(num(c, "limit") - open), "p_sauft", money(open), "vkorg", str(c, "vkorg")));
            }
            return rows.isEmpty() ? fail(0, "没有客户信息") : ok("customers", rows);
        });
        route("queryddno", true, call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject c : customers(call)) {
                for (JsonObject o : where("orders", "cust_no", str(c, "cust_no"))) {
                    if (str(o, "ddNo").contains(call.get("ddNo"))) rows.add(row("ddno", str(o, "ddNo"), "cpname", str(o, "maktx")));
                }
            }
            return rows.isEmpty() ? fail(0, "没有查询到订单号") : ok("ddnolist", rows);
        });
        route("sap/ZWTSD_GET_PAYMENT", true, call -> {
            for (JsonObject c : customers(call)) {
                if (!kunnr(str(c, "cust_no")).equals(kunnr(call.get("kunnr")))) continue;
                Map<LocalDate, List<JsonObject>> days = new TreeMap<>((a, b) -> b.compareTo(a));
                for (JsonObject p : where("payments", "cust_no", str(c, "cust_no"))) {
                    days.computeIfAbsent(day(p), d -> new ArrayList<>()).add(p);
                }
                List<Map<String, Object>> details = new ArrayList<>();
                for (Map.Entry<LocalDate, List<JsonObject>> d : days.entrySet()) {
                    double sum = 0;
                    List<Map<String, Object>> items = new ArrayList<>();
                    for (JsonObject p : d.getValue()) {
                        sum += num(p, "amount");
                        items.add(row("subtitle", str(p, "kind"), "subdata", money(num(p, "amount"))));
                    }
                    details.add(row("dates", d.getKey().toString(), "dmbtr", money(sum), "subproject", items));
                }
                return details.isEmpty() ? fail(0, "没有回款记录")
                        : ok("cust_name", str(c, "cust_name"), "kunnr", kunnr(str(c, "cust_no")), "details", details);
            }
            return fail(0, "没有该客户");
        });
    }

    static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }
}
