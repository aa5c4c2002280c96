package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpsServer;

import java.util.Map;
import java.util.Random;

import static stub.Server.*;

/**
 * Backend stand-in: the account's pickup people, password change, customer names and delivery places.
 */
public class People {
    static void register(HttpsServer server) {
        route("addPhone", true, call -> {
            String name = call.get("phone_name"), no = call.get("phone_no");
            if (name.isEmpty() || no.isEmpty()) return fail(0, "姓名和手机号不能为空");
            JsonObject p;
            if (call.get("id").equals("-1")) {
                p = new JsonObject();
                p.addProperty("id", nextId("people"));
                p.addProperty("mobile", str(call.account, "mobile"));
                list("people").add(p);
            } else if ((p = own("people", call)) == null) {
                return fail(0, "没有该提货人");
            }
            p.addProperty("phone_name", name);
            p.addProperty("phone_no", no);
            return ok("msg", "保存成功");
        });
        route("DeletePhone", true, call -> delete("people", call, "没有该提货人"));
        route("verifyChangeNameCode", true, call -> {
            String code = String.format("%06d", new Random().nextInt(1000000));
            call.account.addProperty("changeCode", code);
            outbox("sms", str(call.account, "mobile"), "您的验证码是" + code + "，用于修改密码。");
            return ok("msg", "验证码已发送");
        });
        route("modifypassword", true, call -> {
            if (call.get("password").isEmpty()) return fail(0, "密码不能为空");
            if (call.get("code").isEmpty() || !call.get("code").equals(str(call.account, "changeCode"))) return fail(0, "验证码错误");
            call.account.remove("changeCode");
            call.account.addProperty("password", call.get("password"));
            return ok("msg", "密码修改成功，请重新登录");
        });
        route("modifycustomer", true, call -> {
            JsonObject c = own("customers", call);
            if (c == null) return fail(0, "没有该客户");
            if (call.get("cust_name").isEmpty()) return fail(0, "客户名称不能为空");
            c.addProperty("cust_name", call.get("cust_name"));
            return ok("msg", "修改成功");
        });
        route("Changearriveplace", true, call -> {
            JsonObject p = own("places", call);
            if (p == null) return fail(0, "没有该预达地点");
            if (call.get("expectedplace").isEmpty()) return fail(0, "预达地点不能为空");
            p.addProperty("name", call.get("expectedplace"));
            return ok("msg", "修改成功");
        });
        route("Deletearriveplace", true, call -> delete("places", call, "没有该预达地点"));
    }

    /** The record of the list with the call's id, if it belongs to the account. */
    static JsonObject own(String key, Call call) {
        for (JsonObject o : where(key, "mobile", str(call.account, "mobile"))) {
            if (str(o, "id").equals(call.get("id"))) return o;
        }
        return null;
    }

    static Object delete(String key, Call call, String missing) {
        JsonObject o = own(key, call);
        if (o == null) return fail(0, missing);
        list(key).remove(o);
        return ok("msg", "删除成功");
    }

    static int nextId(String key) {
        int max = 0;
        for (JsonElement e : list(key)) max = Math.max(max, (int) num(e.getAsJsonObject(), "id"));
        return max + 1;
    }
}
