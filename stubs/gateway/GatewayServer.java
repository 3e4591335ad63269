/*
 * Stand-in for the payment OpenAPI gateway the app calls, written from the app's own callers
 * (GsonRequest's form posts, ApiRequestBase/OpenApiRequestFactory signing, SignatureFilter, JsLogin,
 * JsPwdDialog, UpdateChecker). Serves on 127.0.0.1:18765: POST /gateway.html (signed calls),
 * /web/gateway.html (login and pay-password pages) and /download/<name>.apk (the version's APK).
 * Its data comes from stubs/gateway/gateway-data.json, relative to the working directory.
 */
package gateway;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.yiji.appsecretkey.AppSecretTool2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GatewayServer {

    public static final int PORT = 18765;
    static final String DATA_FILE = "stubs/gateway/gateway-data.json";

    private static GatewayStore store;

    private GatewayServer() {
    }

    /** Starts the server once per class loader; a port already bound is taken as the server running. */
    public static synchronized void start() {
        if (store != null) return;
        try {
            store = GatewayStore.load(new File(DATA_FILE));
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.createContext("/", GatewayServer::handle);
            server.start();
        } catch (BindException e) {
            // another class loader or process serves the port
        } catch (IOException e) {
            store = null;
            throw new IllegalStateException("gateway stand-in not started", e);
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("gateway stand-in on http://127.0.0.1:" + PORT);
    }

    /** What is left to refund of a trade ("0.00" form), or null for an unknown trade. */
    public static String refundLeft(String tradeNo) {
        return store.refundLeft(tradeNo);
    }

    /** The feedback texts kept for a user, oldest first. */
    public static List<String> feedback(String userId) {
        return store.feedback(userId);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean post = "POST".equals(ex.getRequestMethod());
            if (path.equals("/gateway.html") && post) {
                api(ex, form(body(ex)));
            } else if (path.equals("/web/gateway.html")) {
                web(ex, post);
            } else if (path.startsWith("/download/")) {
                download(ex, path);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static String key(Map<String, String> f) {
        return store.partners.get(f.get("partnerId"));
    }

    /** The partner is known and the sign covers the other fields as the app signs them. */
    private static boolean signed(Map<String, String> f) {
        String key = key(f);
        if (key == null || f.get("sign") == null) return false;
        Map<String, String> fields = new LinkedHashMap<>(f);
        fields.remove("sign");
        return f.get("sign").equalsIgnoreCase(AppSecretTool2.signWithKey(new Gson().toJson(fields), null, key));
    }

    private static void api(HttpExchange ex, Map<String, String> f) throws IOException {
        JsonObject answer = signed(f) ? store.serve(f) : GatewayStore.result("UNAUTHENTICATED", "签名验证失败");
        String key = key(f);
        if (key != null) answer.addProperty("sign", AppSecretTool2.signWithKey(answer.toString(), null, key));
        send(ex, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void web(HttpExchange ex, boolean post) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        Map<String, String> q = form(query);
        if (!signed(q)) {
            page(ex, 403, "请求无效", "<p>签名验证失败</p>");
            return;
        }
        Map<String, String> in = post ? form(body(ex)) : new LinkedHashMap<String, String>();
        String action = "/web/gateway.html?" + esc(query);
        if ("commonLoginRedirect".equals(q.get("service"))) {
            if (!post) {
                page(ex, 200, "登录", "<form method=\"post\" action=\"" + action + "\">"
                        + "<input id=\"userName\" name=\"userName\" onclick=\"if(window.JS_OBJ)JS_OBJ.inputOnclick()\">"
                        + "<input id=\"password\" name=\"password\" type=\"password\">"
                        + "<button type=\"submit\">登录</button></form>");
                return;
            }
            GatewayStore.Merchant m = store.login(in.get("userName"), in.get("password"));
            page(ex, 200, "登录结果", hidden("resultCode", m == null ? "FAIL" : "EXECUTE_SUCCESS")
                    + hidden("userName", m == null ? String.valueOf(in.get("userName")) : m.userName)
                    + hidden("userId", m == null ? "" : m.userId)
                    + "<p>" + (m == null ? "用户名或密码错误" : "登录成功") + "</p>");
        } else if ("verifyPayPwd".equals(q.get("service"))) {
            if (!post) {
                page(ex, 200, "支付密码", "<form method=\"post\" action=\"" + action + "\">"
                        + "<input id=\"payPassword\" name=\"payPassword\" type=\"password\">"
                        + "<button type=\"submit\">确认</button></form>");
                return;
            }
            GatewayStore.Merchant m = store.merchant(q.get("userId"));
            boolean ok = m != null && m.payPassword.equals(in.get("payPassword"));
            page(ex, 200, "支付密码", hidden("resultCode", ok ? "EXECUTE_SUCCESS" : "FAIL")
                    + "<p>" + (ok ? "验证通过" : "支付密码错误") + "</p>");
        } else {
            page(ex, 404, "请求无效", "<p>服务不存在</p>");
        }
    }

    private static void download(HttpExchange ex, String path) throws IOException {
        GatewayStore.Version v = store.version(path);
        File apk = v == null ? null : new File(v.apk);
        if (apk == null || !apk.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(apk.toPath()));
    }

    private static String hidden(String id, String value) {
        return "<input type=\"hidden\" id=\"" + id + "\" name=\"" + id + "\" value=\"" + esc(value) + "\">";
    }

    private static void page(HttpExchange ex, int status, String title, String body) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
        send(ex, status, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Decodes form or query fields (k=v&..., values URL-encoded). */
    private static Map<String, String> form(String text) throws UnsupportedEncodingException {
        Map<String, String> f = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return f;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) f.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return f;
    }
}
