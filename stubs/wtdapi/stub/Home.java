package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpsServer;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.Server.*;

/**
 * Backend stand-in: version (and its apk), login, the home figures, feedback, messages and the
 * heartbeat's session check.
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
        route("sendemailyewu", true, call -> {
            if (call.get("yijian").trim().isEmpty()) return fail(0, "意见内容为空");
            outbox("feedback", "yewu", row("mobile", str(call.account, "mobile"), "khname", call.get("khname"),
                    "yijian", call.get("yijian"), "phonedevicebrand", call.get("phonedevicebrand"),
                    "phonesystemmodel", call.get("phonesystemmodel"), "phonesystemversion", call.get("phonesystemversion"),
                    "emailtime", LocalDateTime.now().withNano(0).toString()));
            return ok("msg", "意见已发送，感谢您的反馈");
        });
        route("Queryedithistoryfrmno", true, call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject m : where("messages", "mobile", str(call.account, "mobile"))) {
                rows.add(row("id", m.get("id"), "frmno", str(m, "frmno"), "date", day(m).toString(),
                        "flag", str(m, "flag"), "meno", str(m, "meno"), "mobile", str(m, "mobile")));
            }
            return rows.isEmpty() ? fail(0, "暂无消息") : ok("edithistory", rows);
        });
        route("checkpassword", true, call -> ok());
        server.createContext("/wtdapi/apk/", ex -> {
            String name = ex.getRequestURI().getPath().substring("/wtdapi/apk/".length());
            byte[] apk = null;
            synchronized (Server.class) {
                for (JsonElement e : list("versions")) {
                    if (str(e.getAsJsonObject(), "v_address").endsWith("/apk/" + name)) apk = apk(e.getAsJsonObject());
                }
            }
            try {
                if (apk != null) send(ex, 200, "application/vnd.android.package-archive", apk);
                else send(ex, 404, "text/plain", ("no such apk: " + name).getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new java.io.IOException(e);
            }
        });
    }

    /** The bytes served as the apk of a version record. */
    public static byte[] apk(JsonObject version) {
        return ("APK " + str(version, "edition") + " " + str(version, "v_number") + "\n" + version).getBytes(StandardCharsets.UTF_8);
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
