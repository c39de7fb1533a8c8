// Part of the stand-in server for the app's backends (see StubServer.java): not the real servers.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The IoT platform's WebSocket: a client logs in with {"appKey","token","type":"ws_login","hostSn"} (token =
 * an IoT access token issued to that appKey); from then on it gets every host message {hostSn, body} of its host
 * (of all hosts when it gave none). Every frame sent carries both keys.
 */
class Ws extends WebSocketServer {
    private final Store store;
    private final Map<WebSocket, String> logins = new ConcurrentHashMap<>(); // socket -> hostSn ("" = all)
    private final CountDownLatch started = new CountDownLatch(1);

    Ws(InetSocketAddress address, Store store) {
        super(address);
        this.store = store;
        setReuseAddr(true);
    }

    void startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("WebSocket server did not start");
    }

    String url() {
        return "ws://127.0.0.1:" + getPort();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject m;
        try {
            m = JsonParser.parseString(message).getAsJsonObject();
        } catch (Exception e) {
            return;
        }
        if (!"ws_login".equals(Store.s(m, "type"))) return;
        String hostSn = Store.s(m, "hostSn");
        Store.Session s;
        synchronized (store) {
            s = store.session(Store.s(m, "token"));
        }
        boolean ok = s != null && "iot".equals(s.kind) && s.appKey.equals(Store.s(m, "appKey"));
        conn.send(Store.o("hostSn", hostSn, "body", Store.o("type", "ws_login", "result", ok ? 0 : 1,
                "msg", ok ? "登录成功" : "token无效")).toString());
        if (ok) logins.put(conn, hostSn);
        else conn.close(1008, "token无效");
    }

    /** Sends {hostSn, body} to the logged-in clients of that host. */
    void push(String hostSn, JsonObject body) {
        String frame = Store.o("hostSn", hostSn, "body", body).toString();
        for (Map.Entry<WebSocket, String> e : logins.entrySet())
            if ((e.getValue().isEmpty() || e.getValue().equals(hostSn)) && e.getKey().isOpen()) e.getKey().send(frame);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        logins.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) ex.printStackTrace();
    }
}
