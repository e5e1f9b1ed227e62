// Stand-in for the app's backend: small working replacement on the loopback interface, written from this app's calls.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Serves /api/... (envelope {status, message, data}) and /image/... (seed images and uploads). */
public final class StubServer {

    interface Handler {
        Object run(Req r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Map<String, Handler> ROUTES = new HashMap<>();
    /** Folder of data.json and images/, relative to the project directory the JVM runs in. */
    static final Path DIR = Paths.get("stubs/server");
    private static Store store;
    private static HttpServer server;
    private static ExecutorService pool;
    private static String origin;

    private StubServer() {
    }

    static void on(String path, Handler h) {
        ROUTES.put(path, h);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with fresh state from data.json; returns baseUrl(). */
    public static synchronized String start(int port) throws IOException {
        stop();
        if (ROUTES.isEmpty()) {
            Account.register();
            Shop.register();
            Orders.register();
            Social.register();
            Courses.register();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        origin = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        reset();
        server.createContext("/api/", StubServer::api);
        server.createContext("/image/", StubServer::image);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
        return baseUrl();
    }

    /** Puts the state back to data.json's. */
    public static synchronized void reset() throws IOException {
        store = new Store(JsonParser.parseString(new String(Files.readAllBytes(DIR.resolve("data.json")), StandardCharsets.UTF_8)).getAsJsonObject(), origin + "image/");
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    public static String baseUrl() {
        return origin + "api/";
    }

    /** The last SMS code issued for a phone, or null. */
    public static String smsCode(String phone) {
        synchronized (store) {
            return store.sms.get(phone);
        }
    }

    /** Publishes the app versions the update check answers with (the backend's admin side); returns the previous list. */
    public static String versions(String json) {
        synchronized (store) {
            String old = GSON.toJson(store.list("versions"));
            store.data.add("versions", JsonParser.parseString(json));
            return old;
        }
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    private static void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        Handler h = ROUTES.get(path);
        if (h == null) {
            send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Req r = new Req(store, body(ex), ex.getRequestURI().getRawQuery());
        JsonObject out = new JsonObject();
        String json;
        synchronized (r.st) {
            try {
                Object data = h.run(r);
                out.addProperty("status", 1);
                out.addProperty("message", r.message);
                out.add("data", data == null ? new JsonObject() : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            } catch (Fail f) {
                out.addProperty("status", f.status);
                out.addProperty("message", f.getMessage());
                out.add("data", new JsonObject());
            } catch (Exception e) {
                e.printStackTrace();
                out.addProperty("status", 5000);
                out.addProperty("message", "系统错误");
                out.add("data", JsonNull.INSTANCE);
            }
            json = GSON.toJson(out);
        }
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        byte[] raw = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            return Multipart.parse(raw, type, store);
        }
        try {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // not JSON
        }
        return new JsonObject();
    }

    private static void image(HttpExchange ex) throws IOException {
        String name = URLDecoder.decode(ex.getRequestURI().getPath().substring("/image/".length()), "UTF-8");
        byte[] b;
        synchronized (store) {
            b = store.uploads.get(name);
        }
        Path p = DIR.resolve("images").resolve(name).normalize();
        if (b == null && !name.contains("..") && Files.isRegularFile(p)) {
            b = Files.readAllBytes(p);
        }
        if (b == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", b);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            o.write(buf, 0, n);
        }
        return o.toByteArray();
    }
}
