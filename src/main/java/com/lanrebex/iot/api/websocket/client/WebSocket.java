/*
 * Subclasses the Java-WebSocket client and speaks the standard RFC 6455 protocol. appKey, token,
 * hostSn and the handler must be set before connecting, because onOpen reads them to send a JSON
 * login frame. Each incoming text frame is parsed into a map and handed to the handler as a
 * Message. Close events are mapped to three codes before they reach the handler.
 */
package com.lanrebex.iot.api.websocket.client;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;
import com.lanrebex.iot.util.JsonUtil;

public class WebSocket extends WebSocketClient {
    private MessageHandler messageHandler;

    private String hostSn;

    private String appKey;

    private String token;




    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public MessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public WebSocket(URI serverUri) {
        super(serverUri, new Draft_6455());
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        // The login frame is the first thing sent after the handshake, e.g.
        // {"appKey":…,"token":…,"type":"ws_login","hostSn":…}. Key order follows HashMap, not
        // insertion order.
        Map<String, String> loginMap = new HashMap<String, String>();
        loginMap.put("appKey", this.appKey);
        loginMap.put("token", this.token);
        loginMap.put("type", "ws_login");
        loginMap.put("hostSn", this.hostSn);
        send(JsonUtil.objectTojson(loginMap));
        System.out.println("opened connection");
    }

    @Override
    public void onMessage(String message) {
        
    	// Without a handler, frames are not parsed at all; they are only reported on stderr and
    	// dropped.
    	if(messageHandler != null) {
            Map<String,Object> bodyMap = new HashMap<String, Object>();
            // Each frame should be a JSON object with "body" and "hostSn" entries. Both are passed
            // on as strings, or as null when absent.
            Map<String,Object> dataMap = JsonUtil.jsonToMap(message);
            Message msg = new Message();
            // The null default keeps a missing key as null instead of the text "null". A numeric
            // hostSn such as 1001 arrives as "1001".
            msg.setContent(Objects.toString(dataMap.get("body"), null));
            msg.setHostSn(Objects.toString(dataMap.get("hostSn"), null));
            messageHandler.onMessage(msg);
        } else{
    		System.err.println("messageHandler为null...............");
    	}
    }


    @Override
    public void onClose(int code, String reason, boolean remote) {
    
    	if (messageHandler == null) {
    		// No handler to notify.
    	} else if (-1 == code) {
            messageHandler.closeing(code, "连接不上服务器.....");
        } else if (1000 == code) {
            messageHandler.closeing(code, "终端关闭连接.....");
        } else {
            messageHandler.closeing(2000, "其他关闭.......");
        }
    	// Printed on every close, whether or not a handler exists.
    	System.err.println("连接关闭或连接失败.....");
    }

    @Override
    public void onError(Exception ex) {
    }
}
