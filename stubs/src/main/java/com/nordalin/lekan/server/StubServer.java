/*
 * Runs an HTTP server on the loopback address, with one handler on "/" that routes each request by
 * path and method. For /mobile/ paths, query and form-encoded POST parameters are merged into one
 * map, where body values overwrite query values with the same key, and passed to api; if api does
 * not answer, the request falls through to a 404. File reads, form uploads, mkblk/bput/mkfile
 * uploads and the two h5 pages go to media or page. Any exception gives a 500 carrying its text,
 * and the exchange is closed in every case. The constructor must build media before seeding the
 * data, because loadSeed takes it. SMS codes are kept in a static map, so lastCode sees codes from
 * every server in the JVM.
 */
package com.nordalin.lekan.server;

// Stand-in for the LeKan backend (Constant.BASE_URL, every "mobile/..." call of api/*.kt), its SMS
// gateway (codes are printed to stdout and kept for lastCode) and Qiniu's upload / file host.
// A JDK HttpServer on 127.0.0.1 with in-memory state (StubData) seeded from /server/seed.json.
//   POST|GET /mobile/<name>   the app API (StubApi)
//   POST /                    Qiniu form upload; /mkblk, /bput, /mkfile resumable upload (StubMedia)
//   GET  /files/<key>         stored files ("?vframe/..." gives a JPEG frame of a video)
//   GET  /h5/agreement, /h5/privacy   the pages systemInfo points at

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    private static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final StubMedia media;
    private final StubApi api;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        media = new StubMedia(base);
        StubData data = new StubData();
        data.loadSeed(media);
        api = new StubApi(data, media, base);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "lekan-stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port), seeded and ready. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/", the Retrofit base URL (calls are relative "mobile/..."). */
    public String baseUrl() {
        return base;
    }

    /** The Qiniu upload host: the same server ("http://127.0.0.1:PORT/"). */
    public String uploadUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to phone by any running server, or null. */
    public static String lastCode(String phone) {
        return LAST_CODES.get(phone);
    }

    static void recordCode(String phone, String code) {
        LAST_CODES.put(phone, code);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub] LeKan stub server at " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/mobile/")) {
                Map<String, String> params = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), params);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (method.equals("POST") && (type == null || type.toLowerCase().startsWith("application/x-www-form-urlencoded"))) {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                }
                if (api.handle(ex, path.substring("/mobile/".length()), params)) return;
            } else if (path.startsWith("/files/") && method.equals("GET")) {
                media.serve(ex, path.substring("/files/".length()));
                return;
            } else if (path.equals("/") && method.equals("POST")) {
                media.formUpload(ex, body);
                return;
            } else if (method.equals("POST") && (path.startsWith("/mkblk/") || path.startsWith("/bput/") || path.startsWith("/mkfile/"))) {
                media.resumable(ex, path, body);
                return;
            } else if (path.equals("/h5/agreement") || path.equals("/h5/privacy")) {
                page(ex, path.endsWith("agreement"));
                return;
            }
            send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException ignored) {
                // headers already sent
            }
        } finally {
            ex.close();
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private void page(HttpExchange ex, boolean agreement) throws IOException {
        String title = agreement ? "乐看用户协议" : "乐看隐私政策";
        String text = agreement
                ? "欢迎使用乐看。使用本应用即表示你同意遵守社区规范：不发布违法、低俗、侵权内容，尊重其他用户。"
                : "乐看仅为提供服务收集必要的信息（手机号、你发布的视频与资料），不会向第三方出售你的个人信息。";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static void sendJson(HttpExchange ex, Object o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }
}
