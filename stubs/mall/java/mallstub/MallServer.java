package mallstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the mall's HTTP API (BaseApi.BASE_API), which can't be had here: a small HTTP server
 * on loopback that answers the paths of api/*.java in the shape HttpResult reads
 * ({"code": "1" on success, "message", "object"}). Its state lives in memory ({@link Store}), seeded
 * from mall-data/*.json; each call does its work on that state. It also stands in for the SMS/e-mail
 * gateway (codes are printed to its log and kept for tests: {@link #lastCode}) and for Qiniu's
 * upload host (POST upload, GET files/...). Pictures named in the data (img/...) are plain
 * placeholders, one solid colour each.
 */
public class MallServer {

    /** The path prefix of BaseApi.BASE_API. */
    public static final String API = "/mall/api/";

    public interface Route {
        Object handle(Call call);
    }

    /** A refusal with the server's code and message (code "0" for a plain failure). */
    public static class Refusal extends RuntimeException {
        final String code;

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }

        public Refusal(String message) {
            this("0", message);
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> needsLogin = new HashMap<>();
    private final Map<String, java.util.function.Function<Call, String>> pages = new HashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Store store = new Store();

    private MallServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        store.reset(root());
        Routes.registerAll(this);
    }

    /** Starts a server on a free loopback port, seeded from mall-data/*.json. */
    public static MallServer start() {
        try {
            MallServer mall = new MallServer();
            mall.server.start();
            log("listening on " + mall.baseUrl());
            return mall;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the seeded state. */
    public synchronized void reset() {
        store.reset(root());
        files.clear();
    }

    public String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String baseUrl() {
        return root().replaceAll("/$", "") + API;
    }

    public String uploadUrl() {
        return root() + "upload";
    }

    /** The last code "sent" by SMS or e-mail to this phone or address, or null. */
    public synchronized String lastCode(String to) {
        return store.codes.get(to);
    }

    public synchronized <T> T inState(java.util.function.Function<Store, T> work) {
        return work.apply(store);
    }

    /** The key the app's AESUtil shares with the server (a setting, as on the real server). */
    public String aesKey;

    /** Registers a web page (HTML) under API, such as article/viewSysArticle.jhtml. */
    public void page(String path, java.util.function.Function<Call, String> html) {
        pages.put(path, html);
    }

    /** Registers a path under API; calls to it need a known token unless open. */
    public void route(String path, boolean open, Route route) {
        routes.put(path, route);
        needsLogin.put(path, !open);
    }

    /** A plain HTML page. */
    public static String html(String title, String content) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><div>" + content + "</div></body></html>";
    }

    static void log(String line) {
        System.out.println("[mall] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            synchronized (this) {
                if (path.equals("/upload")) {
                    sendJson(exchange, 200, upload(exchange, body));
                } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                    send(exchange, 200, "application/octet-stream", files.get(path.substring(7)));
                } else if (path.startsWith("/img/")) {
                    send(exchange, 200, "image/png", Png.solid(path));
                } else if (path.startsWith(API) && pages.containsKey(path.substring(API.length()))) {
                    Call call = new Call(store, parseQuery(exchange.getRequestURI().getRawQuery()), body,
                            exchange.getRequestHeaders().getFirst("authentication"));
                    send(exchange, 200, "text/html; charset=utf-8", pages.get(path.substring(API.length()))
                            .apply(call).getBytes(StandardCharsets.UTF_8));
                } else if (path.startsWith(API) && routes.containsKey(path.substring(API.length()))) {
                    sendJson(exchange, 200, call(path.substring(API.length()), exchange, body));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject call(String path, HttpExchange exchange, byte[] body) {
        JsonObject reply = new JsonObject();
        try {
            Call call = new Call(store, parseQuery(exchange.getRequestURI().getRawQuery()), body,
                    exchange.getRequestHeaders().getFirst("authentication"));
            if (needsLogin.get(path) && call.user == null) {
                throw new Refusal("1001", "登录已过期，请重新登录");
            }
            Object object = routes.get(path).handle(call);
            reply.addProperty("code", "1");
            reply.addProperty("message", object instanceof String ? (String) object : "操作成功");
            reply.add("object", GSON.toJsonTree(object));
            log(path + " -> 1");
        } catch (Refusal refusal) {
            reply.addProperty("code", refusal.code);
            reply.addProperty("message", refusal.getMessage());
            log(path + " -> " + refusal.code + " " + refusal.getMessage());
        }
        return reply;
    }

    /** Qiniu's form upload: fields "token" and "file"; answers the stored file's url. */
    private JsonObject upload(HttpExchange exchange, byte[] body) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = Multipart.parse(type, body);
        JsonObject reply = new JsonObject();
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        if (token == null || !store.uploadTokens.contains(token) || !parts.containsKey("file")) {
            reply.addProperty("error", "bad token or no file");
            return reply;
        }
        String key = "upload-" + store.nextId() + Multipart.extension(type, body);
        files.put(key, parts.get("file"));
        reply.addProperty("key", key);
        reply.addProperty("url", root() + "files/" + key);
        log("upload " + key + " (" + parts.get("file").length + " bytes)");
        return reply;
    }

    /** Stores a file the server serves itself (e.g. the update package). */
    public synchronized String putFile(String key, byte[] data) {
        files.put(key, data);
        return root() + "files/" + key;
    }

    public synchronized byte[] file(String key) {
        return files.get(key);
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> query = new HashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            query.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    static JsonElement parseJson(byte[] body) {
        if (body == null || body.length == 0) {
            return null;
        }
        try {
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
