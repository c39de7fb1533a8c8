/*
 * Exercises the IoT client against StubServer. Each test gets an access token from the OAuth URL
 * with KEY and SECRET, builds a DefaultUiotClient with a signing secret and that token, and
 * executes requests. Effects are checked in the server's shared device state. The cases cover a
 * good signed command, two token clients side by side, a local field check that answers before any
 * network call, and a wrong signature that leaves the device unchanged. A last case logs a
 * WsClient in and has a host push reach the message handler.
 */
package com.lanrebex.iot;

import com.google.gson.JsonObject;
import com.lanrebex.iot.api.DefaultUiotClient;
import com.lanrebex.iot.api.TokenClient;
import com.lanrebex.iot.api.request.device.DevComRequest;
import com.lanrebex.iot.api.request.other.AirBoxDataGetRequest;
import com.lanrebex.iot.api.request.other.ServerUrlGetRequest;
import com.lanrebex.iot.api.request.token.TokenGetRequest;
import com.lanrebex.iot.api.response.device.DevComResponse;
import com.lanrebex.iot.api.websocket.client.Message;
import com.lanrebex.iot.api.websocket.client.MessageHandler;
import com.lanrebex.iot.api.websocket.client.WsClient;
import com.renrelia.smartcommunity.AppTestBase;

import org.junit.Test;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static com.renrelia.smartcommunity.data.UrlAddress.IOT_API;
import static com.renrelia.smartcommunity.data.UrlAddress.IOT_OAUTH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The IoT platform client (DefaultUiotClient, WsClient) against the stand-in platform. */
public class IotClientTest extends AppTestBase {
    /**
     * LIGHT is the uuid of the device row that lightVal reads back from the server state.
     */
    private static final String KEY = "YOUR_DEV_KEY", SECRET = "YOUR_DEV_SECRET", LIGHT = "00124b0001a1c001";

    private static String token() {
        // Every call fetches a fresh token, always signed with the correct SECRET. The token
        // response is a map, and its access_token entry is cast to String.
        return (String) new TokenClient(IOT_OAUTH, KEY, SECRET).getAccessToken(new TokenGetRequest()).get("access_token");
    }

    private static DefaultUiotClient client(String secret) {
        // The secret given here only signs the client's requests. Passing a wrong one therefore
        // tests the signature check alone, while the token stays valid.
        return new DefaultUiotClient(IOT_API, KEY, secret, token());
    }

    private static DevComRequest light(String val) {
        // A command for channel 1 of the light behind host RRH0001. The value to write is the only
        // thing that differs between tests.
        DevComRequest r = new DevComRequest();
        r.setHostSn("RRH0001");
        r.setUuid(LIGHT);
        r.setCategory("single_zf_switch");
        r.setModel("zf_switch_1");
        r.setChannel(1);
        r.setRegAddr("寄存器 1&2=3"); // signed as is, sent URL-encoded
        r.setVal(val);
        return r;
    }

    private static String lightVal() {
        // The read runs under the state object's monitor, so it sees the update the server thread
        // made while handling the request.
        synchronized (StubServer.state()) {
            return StubServer.state().one("devices", "uuid", LIGHT).get("val").getAsString();
        }
    }

    @Test
    public void executeSignsPostsAndParsesARequest() throws Exception {
        DevComResponse rsp = client(SECRET).execute(light("1"));
        // The error code must be null. On failure, the response message is shown as the assertion
        // text.
        assertNull(rsp.getMsg(), rsp.getErrorCode());
        assertEquals("10000", rsp.getCode());
        // Writing "1" to channel 1 leaves the stored value as "1,". Before any accepted command
        // the value is "-1,", as the bad-sign test shows.
        assertEquals("1,", lightVal());
    }

    @Test
    public void eachTokenClientKeepsItsOwnSecret() {
        TokenClient ours = new TokenClient(IOT_OAUTH, KEY, SECRET);
        // This second client is built only for its side effect. If building it changed the secret
        // the first client signs with, the first client would get no access_token.
        new TokenClient(IOT_OAUTH, KEY, "not-the-secret");
        assertNotNull(ours.getAccessToken(new TokenGetRequest()).get("access_token"));
    }

    @Test
    public void failedCheckAnswers412WithoutACall() throws Exception {
        // No test server runs on port 1 of this address, so the 412 answer must come from the
        // client's own check of the blank val, made before any connection.
        DevComResponse rsp = new DefaultUiotClient("http://127.0.0.1:1/router/api", KEY, SECRET, "-").execute(light(" "));
        assertEquals("412", rsp.getErrorCode());
        // The message ends with ":val", which names the field that failed the check.
        assertTrue(rsp.getMsg(), rsp.getMsg().endsWith(":val"));
        assertNull(rsp.getBody());
    }

    @Test
    public void badSignMapsErrorResponseAndDataShapesMap() throws Exception {
        // The token is valid but the request is signed with the wrong secret. The platform's error
        // answer is mapped to code 402 and message "invalid sign".
        DevComResponse bad = client("not-the-secret").execute(light("1"));
        assertEquals("402", bad.getErrorCode());
        assertEquals("invalid sign", bad.getMsg());
        // The rejected command left the light at its starting value.
        assertEquals("-1,", lightVal());
        DefaultUiotClient ok = client(SECRET);
        // data object: its fields plus the code; data list: the whole dataResponse
        assertEquals(StubServer.wsUrl(), ok.execute(new ServerUrlGetRequest()).getUrl());
        // A fresh request is executed again, because the earlier response was used only for its
        // URL; here the copied code is checked.
        assertEquals("10000", ok.execute(new ServerUrlGetRequest()).getCode());
        AirBoxDataGetRequest air = new AirBoxDataGetRequest();
        air.setHostSn("RRH0001");
        // The air box answer has the list shape, and its code still arrives as 10000.
        assertEquals("10000", ok.execute(air).getCode());
    }

    @Test
    public void hostMessagesReachTheHandlerAfterLogin() throws Exception {
        BlockingQueue<Message> got = new LinkedBlockingQueue<>();
        // The WebSocket client needs the key, the secret, a token and the host serial it listens
        // to.
        WsClient ws = new WsClient(IOT_API, KEY, SECRET, token(), "RRH0001");
        ws.setMessageHandler(new MessageHandler() {
            public void onMessage(Message m) {
                got.add(m);
            }

            public void closeing(int code, String reason) {
            }
        });
        ws.connect(ws.getServer());
        // The first message is the login reply, which must contain result 0. If nothing arrives
        // within 10 seconds, poll returns null and the test fails on getContent.
        Message login = got.poll(10, TimeUnit.SECONDS);
        assertTrue(login.getContent(), login.getContent().contains("\"result\":0"));
        JsonObject body = new JsonObject();
        body.addProperty("type", "dev_status");
        body.addProperty("uuid", LIGHT);
        // StubServer pushes a dev_status body for the light to host RRH0001. The handler should
        // receive it tagged with that host.
        StubServer.push("RRH0001", body);
        Message m = got.poll(10, TimeUnit.SECONDS);
        // The socket is closed before the assertions, so it is closed even when one of them fails.
        ws.close();
        assertEquals("RRH0001", m.getHostSn());
        assertTrue(m.getContent(), m.getContent().contains("\"uuid\":\"" + LIGHT + "\""));
    }
}
