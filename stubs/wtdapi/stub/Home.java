package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpsServer;

import java.time.LocalDate;

import static stub.Server.*;

/**
 * Backend stand-in: version, login and the home figures.
 */
public class Home {
    static void register(HttpsServer server) {
        route("QueryVersion", false, call -> {
            for (JsonElement e : list("versions")) {
                if (str(e.getAsJsonObject(), "edition").equals(call.get("edition"))) return ok("version", e);
            }
            return fail(0, "没有版本信息");
        });
        route("mLogin", false, call -> {
            JsonObject a = account(call.get("mobile"));
            if (a == null || !str(a, "password").equals(call.get("password"))) return fail(0, "手机号或密码错误");
            a.addProperty("token", newToken());
            return ok("token", str(a, "token"), "username", str(a, "username"), "email", str(a, "email"),
                    "Checkmessage", str(a, "Checkmessage"), "colour", str(a, "colour"));
        });
        route("sap/ZWTSD_GET_KUNNR_CREDIT_FKIMG", true, call -> {
            double limit = 0, open = 0, yesterday = 0, month = 0;
            LocalDate today = LocalDate.now();
            for (JsonObject c : customers(call)) {
                limit += num(c, "limit");
                open += openEntrustValue(str(c, "cust_no"));
                for (JsonObject s : where("shipments", "cust_no", str(c, "cust_no"))) {
                    LocalDate d = day(s);
                    if (d.equals(today.minusDays(1))) yesterday += num(s, "fkimg");
                    if (d.getYear() == today.getYear() && d.getMonth() == today.getMonth()) month += num(s, "fkimg");
                }
            }
            JsonObject order = new JsonObject();
            order.addProperty("klimk", limit - open);
            order.addProperty("d_fkimg", yesterday);
            order.addProperty("m_fkimg", month);
            order.addProperty("sauft", open);
            return ok("order", new JsonElement[]{order});
        });
    }

    /** The value of a customer's entrusts that are neither shipped nor cancelled. */
    public static double openEntrustValue(String custNo) {
        double value = 0;
        for (JsonObject e : where("entrusts", "cust_no", custNo)) {
            String status = str(e, "status");
            if (!status.equals("shipped") && !status.equals("cancelled")) value += num(e, "quantity") * num(e, "price");
        }
        return value;
    }
}
