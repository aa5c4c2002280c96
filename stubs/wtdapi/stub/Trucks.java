package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpsServer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.Server.*;

/**
 * Backend stand-in: binding and deleting the account's trucks, and a truck's shipments of yesterday.
 */
public class Trucks {
    static void register(HttpsServer server) {
        route("addTruck", true, call -> {
            String no = call.get("truck_no").trim();
            String mobile = str(call.account, "mobile");
            if (no.isEmpty()) return fail(0, "车牌号不能为空");
            if (where("trucks", "mobile", mobile).stream().anyMatch(t -> str(t, "truck_no").equals(no))) {
                return fail(0, "该车辆已绑定");
            }
            int id = 0;
            for (JsonElement e : list("trucks")) id = Math.max(id, (int) num(e.getAsJsonObject(), "id"));
            JsonObject truck = new JsonObject();
            truck.addProperty("id", id + 1);
            truck.addProperty("mobile", mobile);
            truck.addProperty("truck_no", no);
            list("trucks").add(truck);
            return ok("msg", "绑定成功");
        });
        route("DeleteTruck", true, call -> {
            for (JsonElement e : list("trucks")) {
                JsonObject t = e.getAsJsonObject();
                if (str(t, "id").equals(call.get("id")) && str(t, "mobile").equals(str(call.account, "mobile"))) {
                    list("trucks").remove(e);
                    return ok("msg", "删除成功");
                }
            }
            return fail(0, "没有该车辆");
        });
        route("QueryTruckDetail", true, call -> {
            String no = call.get("truck_no");
            LocalDate yesterday = LocalDate.now().minusDays(1);
            Map<String, Map<String, Double>> byMaterial = new LinkedHashMap<>();
            double total = 0;
            for (JsonObject c : customers(call)) {
                for (JsonObject s : where("shipments", "cust_no", str(c, "cust_no"))) {
                    if (!str(s, "truck_no").equals(no) || !day(s).equals(yesterday)) continue;
                    byMaterial.computeIfAbsent(str(s, "maktx"), k -> new LinkedHashMap<>())
                            .merge(str(c, "cust_name"), num(s, "fkimg"), Double::sum);
                    total += num(s, "fkimg");
                }
            }
            List<Map<String, Object>> details = new ArrayList<>();
            for (Map.Entry<String, Map<String, Double>> m : byMaterial.entrySet()) {
                List<Map<String, Object>> rows = new ArrayList<>();
                double sum = 0;
                for (Map.Entry<String, Double> c : m.getValue().entrySet()) {
                    rows.add(row("subtitle", c.getKey(), "subdata", c.getValue()));
                    sum += c.getValue();
                }
                details.add(row("matnr", m.getKey(), "fkimg", sum, "subproject", rows));
            }
            return ok("chehao", no, "fkimg", total, "details", details);
        });
    }
}
