/*
 * Stand-in for the three servers the app talks to and that can't be had here, on one port of 127.0.0.1:
 *  - its community backend, SERVER/app/NAME (account, houses, family, property services, smart home); the part
 *    that commands the home hosts is a plain stand-in: a command only changes the stored device state;
 *  - the door-intercom platform, SERVER/cmp/... ;
 *  - the IoT platform, SERVER/oauth/oauth/token and SERVER/router/api, and its WebSocket on a second port.
 * The state lives in memory, loaded from stubs/server/seed.json (read relative to the working directory, the
 * project root); stored files are served at SERVER/files/NAME. Start: StubServer.start(), or main (prints the URL).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    private static final Store store = new Store();
    private static HttpServer http;
    private static Ws ws;
    private static String base;

    /**
     * Starts the server once (per class loader: each Robolectric sandbox has its own) on any free port of
     * 127.0.0.1, and points the app's setting smartcommunity.server at it; returns the base URL.
     */
    public static String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (base != null) return base;
        try {
            store.load();
            InetAddress lo = InetAddress.getByName("127.0.0.1");
            ws = new Ws(new InetSocketAddress(lo, 0), store);
            ws.startAndWait();
            http = HttpServer.create(new InetSocketAddress(lo, port), 0);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver-http");
                t.setDaemon(true);
                return t;
            }));
            http.createContext("/", StubServer::serve);
            http.start();
            base = "http://127.0.0.1:" + http.getAddress().getPort();
            System.setProperty("smartcommunity.server", base); // the app's one server setting, read when UrlAddress loads
            return base;
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /** Reloads the seed: every test starts from the same state (tokens, SMS codes and uploads are dropped). */
    public static void reset() {
        store.load();
    }

    /** The base URL, e.g. http://127.0.0.1:PORT (null before start). */
    public static String url() {
        return base;
    }

    /** The WebSocket address answered by the IoT call url.get. */
    public static String wsUrl() {
        return ws == null ? null : ws.url();
    }

    /** The state: store.db holds the tables (store.all/one to query); lock on it while reading. */
    public static Store state() {
        return store;
    }

    /** The last SMS code made for mobile by VERIFYCODE (null if none or already used). */
    public static String smsCode(String mobile) {
        synchronized (store) {
            return store.sms.get(mobile);
        }
    }

    /** Sends {hostSn, body} to the WebSocket clients logged in for that host. */
    public static void push(String hostSn, JsonObject body) {
        if (ws != null) ws.push(hostSn, body);
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    // ---- HTTP ----

    /** A parsed request: query, form and multipart text fields in p, a JSON object body in json, uploads in files. */
    public static class Req {
        public String method, path, token;
        public final Map<String, List<String>> p = new LinkedHashMap<>();
        public final Map<String, List<Object[]>> files = new LinkedHashMap<>(); // {fileName, bytes}
        public JsonObject json;
        public HttpExchange ex;

        /** The field from the JSON body or the parameters; null when absent or JSON null. */
        public String s(String k) {
            if (json != null && json.has(k)) return json.get(k).isJsonNull() ? null : Store.s(json, k);
            List<String> l = p.get(k);
            return l == null || l.isEmpty() ? null : l.get(0);
        }

        public String s(String k, String def) {
            String v = s(k);
            return v == null ? def : v;
        }

        public int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (Exception e) {
                return def;
            }
        }

        /** A JSON array field's items, or every value of a repeated parameter. */
        public List<String> list(String k) {
            List<String> out = new ArrayList<>();
            if (json != null && json.has(k) && json.get(k).isJsonArray()) {
                for (JsonElement e : json.getAsJsonArray(k)) out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
            } else if (p.containsKey(k)) out.addAll(p.get(k));
            return out;
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        void add(String k, String v) {
            p.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static void serve(HttpExchange ex) {
        try {
            Req r = read(ex);
            int status = 200;
            String type = "application/json;charset=utf-8";
            byte[] body = null;
            JsonElement j = null;
            String path = r.path;
            if (path.startsWith("/files/") && r.method.equals("GET")) {
                synchronized (store) {
                    body = store.files.get(path.substring(7));
                }
                type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
            } else if (path.startsWith("/app/")) {
                synchronized (store) {
                    j = Community.handle(store, r, path.substring(5));
                }
            } else if (path.startsWith("/cmp/")) {
                synchronized (store) {
                    j = Platforms.intercom(store, r, path.substring(4));
                }
            } else if (path.equals("/oauth/oauth/token")) {
                synchronized (store) {
                    j = Platforms.token(store, r);
                }
                if (j != null && j.getAsJsonObject().has("error")) status = 401;
            } else if (path.equals("/router/api")) {
                synchronized (store) {
                    j = Platforms.router(store, r, ws);
                }
            }
            if (j != null) body = j.toString().getBytes(StandardCharsets.UTF_8);
            if (body == null) {
                status = 404;
                type = "text/plain";
                body = ("no route " + r.method + " " + path).getBytes(StandardCharsets.UTF_8);
            }
            send(ex, status, type, body);
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) {
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(body);
            }
        } catch (Exception ignored) {
            ex.close();
        }
    }

    static Req read(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.token = ex.getRequestHeaders().getFirst("token");
        form(r, ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        byte[] body = buf.toByteArray();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        ct = ct == null ? "" : ct.toLowerCase();
        if (ct.startsWith("multipart/form-data")) {
            multipart(r, body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (ct.contains("json") || body.length > 0 && body[0] == '{') {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) r.json = e.getAsJsonObject();
            }
        } else if (body.length > 0) {
            form(r, new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static void form(Req r, String raw) throws Exception {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            r.add(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, sep, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (fileName != null) r.files.computeIfAbsent(name, x -> new ArrayList<>()).add(new Object[]{fileName, data});
            else if (name != null) r.add(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 4;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Base URL + "/" + rel for stored relative paths ("files/x.png"); other values as they are. */
    static String abs(String rel) {
        return rel == null || rel.isEmpty() || rel.contains("://") ? rel : base + "/" + rel;
    }
}
