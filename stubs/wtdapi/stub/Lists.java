package stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpsServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.Server.*;

/**
 * Backend stand-in: the account's own lists that several screens pick from (customers, trucks,
 * people, delivery places).
 */
public class Lists {
    static void register(HttpsServer server) {
        route("getCustomer", true, call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject c : customers(call)) {
                rows.add(row("id", c.get("id"), "cust_no", str(c, "cust_no"), "cust_name", str(c, "cust_name"),
                        "pernr_name", str(c, "pernr_name"), "vkorg", str(c, "vkorg")));
            }
            return rows.isEmpty() ? fail(0, "没有客户信息") : ok("customers", rows);
        });
        route("QueryTruck", true, call -> {
            List<JsonObject> trucks = where("trucks", "mobile", str(call.account, "mobile"));
            return trucks.isEmpty() ? fail(0, "没有绑定车辆") : ok("usertrucks", trucks);
        });
        route("QueryPhone", true, call -> {
            List<JsonObject> people = where("people", "mobile", str(call.account, "mobile"));
            return ok("userphones", people);
        });
        Handler places = call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject p : where("places", "mobile", str(call.account, "mobile"))) {
                rows.add(row("id", p.get("id"), "yddd", str(p, "name")));
            }
            return rows.isEmpty() ? fail(0, "没有预达地点") : ok("ydddlist", rows);
        };
        route("Queryarriveplace", true, places);
        route("queryyddd", true, places);
    }
}
