package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend "wtdapi" (not the real service): an HTTPS server on
 * 127.0.0.1:38830 that answers every host name the app uses (stubs/hosts maps them here; the build
 * makes the key store target/wtdapi.p12). Its data is the JSON seed in stubs/wtdapi/seed/, held in
 * memory; every answer is computed from that store and the request. Each area class registers its
 * endpoints by the path below /wtdapi/.
 */
public class Server {
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One request: its parameters (URL query and form body), raw body, and the checked account. */
    public static class Call {
        public final Map<String, String> params = new HashMap<>();
        public String body = "";
        public JsonObject account;

        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    private static HttpsServer server;
    private static final Map<String, Handler> routes = new HashMap<>();
    private static final Map<String, Boolean> open = new HashMap<>();
    public static JsonObject db;
    static final Gson gson = new Gson();

    public static synchronized void start() throws Exception {
        if (server != null) return;
        load();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/wtdapi.p12")) {
            ks.load(in, "wtdapi".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "wtdapi".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 38830), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ctx));
        server.createContext("/wtdapi/", Server::serve);
        Home.register(server);
        Lists.register(server);
        Credit.register(server);
        Trucks.register(server);
        Sheets.register(server);
        People.register(server);
        Shipments.register(server);
        Entrusts.register(server);
        server.start();
    }

    /** Loads every seed file; arrays under the same key are joined. */
    public static synchronized void load() throws Exception {
        db = new JsonObject();
        File[] files = new File("stubs/wtdapi/seed").listFiles((d, n) -> n.endsWith(".json"));
        java.util.Arrays.sort(files);
        for (File f : files) {
            try (InputStreamReader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                    if (!db.has(e.getKey())) db.add(e.getKey(), new JsonArray());
                    db.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                }
            }
        }
    }

    /** Registers an endpoint by its path below /wtdapi/; all but open ones check mobile + token. */
    public static void route(String path, boolean checkSession, Handler handler) {
        routes.put(path, handler);
        open.put(path, !checkSession);
    }

    private static void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().substring("/wtdapi/".length());
            Call call = new Call();
            parse(ex.getRequestURI().getRawQuery(), call.params);
            call.body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(call.body, call.params);
            if (call.body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : call.json().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) call.params.putIfAbsent(e.getKey(), e.getValue().getAsString());
                }
            }
            Handler h = routes.get(path);
            Object reply;
            synchronized (Server.class) {
                if (h == null) {
                    reply = fail(404, "no such endpoint: " + path);
                } else if (!open.get(path) && (reply = session(call)) != null) {
                    // session refused
                } else {
                    reply = h.handle(call);
                }
            }
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    /** Null when mobile + token name the account's current session, otherwise the code-9 reply. */
    private static Object session(Call call) {
        JsonObject a = account(call.get("mobile"));
        if (a == null || !a.has("token") || !a.get("token").getAsString().equals(call.get("token"))) {
            return fail(9, "账号在其他设备登录，请重新登录！");
        }
        if (a.has("expired") && a.get("expired").getAsBoolean()) {
            return fail(9, "密码已到期，请修改密码后重新登录");
        }
        call.account = a;
        return null;
    }

    public static void send(HttpExchange ex, int status, String type, byte[] b) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parse(String query, Map<String, String> into) throws Exception {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    // ---- the store ----

    public static JsonArray list(String key) {
        if (!db.has(key)) db.add(key, new JsonArray());
        return db.getAsJsonArray(key);
    }

    public static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    public static double num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    public static JsonObject account(String mobile) {
        for (JsonElement e : list("accounts")) {
            if (str(e.getAsJsonObject(), "mobile").equals(mobile)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The records of a list whose field equals the value. */
    public static java.util.List<JsonObject> where(String key, String field, String value) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : list(key)) {
            if (str(e.getAsJsonObject(), field).equals(value)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The customers of the checked account. */
    public static java.util.List<JsonObject> customers(Call call) {
        return where("customers", "mobile", str(call.account, "mobile"));
    }

    /** A record's date: its days-ago offset resolved against today. */
    public static LocalDate day(JsonObject record) {
        return LocalDate.now().minusDays((long) num(record, "daysAgo"));
    }

    /** SAP's form of a customer number: left-padded with zeros to ten characters. */
    public static String kunnr(String custNo) {
        StringBuilder b = new StringBuilder(custNo);
        while (b.length() < 10) b.insert(0, '0');
        return b.toString();
    }

    /** Adds a message to the outbox in place of an SMS or mail. */
    public static void outbox(String kind, String to, Object content) {
        JsonObject m = new JsonObject();
        m.addProperty("kind", kind);
        m.addProperty("to", to);
        m.add("content", gson.toJsonTree(content));
        list("outbox").add(m);
    }

    public static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- replies ----

    /** A reply row: the keys and values in order. */
    public static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    public static Map<String, Object> ok(Object... keysAndValues) {
        Map<String, Object> m = row("code", 1, "msg", "成功");
        m.putAll(row(keysAndValues));
        return m;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }
}
