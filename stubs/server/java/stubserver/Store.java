// Part of the stand-in server for the app's backends (see StubServer.java): not the real servers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * The in-memory state: the tables of stubs/server/seed.json (each a JSON array of objects), the issued
 * tokens, the last SMS code per mobile and the stored files. Lock on the store while reading or changing it.
 */
public class Store {
    public static final String SEED = "stubs/server/seed.json";

    /** An issued token: kind "app" (backend login), "guest" or "iot" (IoT access token of appKey). */
    public static class Session {
        public final String kind, mobile, appKey;
        public final long expires;

        Session(String kind, String mobile, String appKey, long expires) {
            this.kind = kind; this.mobile = mobile; this.appKey = appKey; this.expires = expires;
        }
    }

    public JsonObject db;
    public final Map<String, Session> tokens = new HashMap<>();
    public final Map<String, String> sms = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();

    public synchronized void load() {
        try {
            db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + SEED + " (run from the project root)", e);
        }
        tokens.clear();
        sms.clear();
        files.clear();
        for (JsonElement n : t("images")) files.put(n.getAsString(), image(n.getAsString(), n.getAsString().startsWith("pass_")));
    }

    /** The table, created empty when the seed has none. */
    public synchronized JsonArray t(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The rows of table whose fields equal the given values (compared as text), in table order. */
    public synchronized List<JsonObject> all(String table, Object... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : t(table)) {
            JsonObject o = e.getAsJsonObject();
            boolean ok = true;
            for (int i = 0; i < kv.length && ok; i += 2) ok = s(o, (String) kv[i]).equals(String.valueOf(kv[i + 1]));
            if (ok) out.add(o);
        }
        return out;
    }

    public synchronized JsonObject one(String table, Object... kv) {
        List<JsonObject> l = all(table, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    /** One more than the largest numeric idField of the table. */
    public synchronized int next(String table, String idField) {
        int max = 0;
        for (JsonObject o : all(table)) max = Math.max(max, i(o, idField));
        return max + 1;
    }

    public synchronized JsonObject add(String table, JsonObject o) {
        t(table).add(o);
        return o;
    }

    public synchronized void del(String table, JsonObject o) {
        t(table).remove(o);
    }

    public synchronized String issue(String kind, String mobile, String appKey, long ttlMillis) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Session(kind, mobile, appKey, now() + ttlMillis));
        return token;
    }

    /** The live session of token, or null. */
    public synchronized Session session(String token) {
        Session s = token == null ? null : tokens.get(token);
        return s == null || s.expires < now() ? null : s;
    }

    /** Stores bytes under a new name with the extension of fileName; returns the name. */
    public synchronized String store(String fileName, byte[] data) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String name = "up" + (files.size() + 1) + "_" + UUID.randomUUID().toString().substring(0, 8)
                + (dot < 0 ? "" : fileName.substring(dot).toLowerCase());
        files.put(name, data);
        return name;
    }

    // ---- small helpers shared by the handlers ----

    public static long now() {
        return System.currentTimeMillis();
    }

    public static String time(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static String time() {
        return time(now(), "yyyy-MM-dd HH:mm:ss");
    }

    /** The field as text; "" when absent or null. */
    public static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The field as an int; 0 when absent or not a number. */
    public static int i(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A JSON object from key, value pairs (String, Number, Boolean, JsonElement or null values). */
    public static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    public static void put(JsonObject o, String k, Object v) {
        o.add(k, v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean
                ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
    }

    public static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    /** A copy of o holding only the given fields (absent ones as ""). */
    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) r.add(k, o.has(k) ? o.get(k) : new JsonPrimitive(""));
        return r;
    }

    public static String md5(String text, boolean upper) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format(upper ? "%02X" : "%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A PNG made from the name: a plain coloured tile, or (code) a 21x21 module pattern with three finder
     * squares drawn from the name's digest — a picture of a pass code, not a scannable QR code.
     */
    public static byte[] image(String name, boolean code) {
        byte[] h;
        try {
            h = MessageDigest.getInstance("SHA-256").digest(name.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        int n = code ? 21 : 1, scale = code ? 8 : 64, color = 0xff000000 | (h[0] & 0xff) << 16 | (h[1] & 0xff) << 8 | (h[2] & 0xff);
        BufferedImage img = new BufferedImage(n * scale, n * scale, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < n; y++)
            for (int x = 0; x < n; x++) {
                boolean on = !code || finder(x, y) || finder(n - 1 - x, y) || finder(x, n - 1 - y)
                        || (x > 7 || y > 7) && (x < 13 || y > 7) && (x > 7 || y < 13) && (h[(x * n + y) % 32] >> ((x + y) % 8) & 1) == 1;
                int c = !code ? color : on ? 0xff000000 : 0xffffffff;
                for (int dy = 0; dy < scale; dy++) for (int dx = 0; dx < scale; dx++) img.setRGB(x * scale + dx, y * scale + dy, c);
            }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean finder(int x, int y) {
        int m = Math.max(Math.abs(x - 3), Math.abs(y - 3));
        return m == 3 || m <= 1;
    }
}
