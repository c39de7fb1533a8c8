/*
 * Sets up the pushed-message channel. The constructor runs a ServerUrlGetRequest through the REST
 * client with the given credentials and keeps the reply, which getServer exposes. connect then
 * opens a WebSocket to the address the caller passes, copying appKey, token, hostSn and the
 * handler into it at that moment. setMessageHandler must therefore come before connect, since
 * later changes do not reach a socket already created. The constructor blocks on the HTTP call and
 * lets ApiException from execute propagate.
 */
package com.lanrebex.iot.api.websocket.client;

import com.lanrebex.iot.api.DefaultUiotClient;
import com.lanrebex.iot.api.UiotClient;
import com.lanrebex.iot.api.exception.ApiException;
import com.lanrebex.iot.api.request.other.ServerUrlGetRequest;
import com.lanrebex.iot.api.response.other.ServerUrlGetResponse;

import java.net.URI;

/**
 * websocket客户端接口
 *
 */
public class WsClient {

    /**
     * Reply from the server-URL lookup; read only by getServer.
     */
    private ServerUrlGetResponse response;

    private WebSocket webSocket;//websocket客户端

    private String appKey;
    private String token;

    private String hostSn;
    private MessageHandler messageHandler;//消息监听句柄

    public WsClient(String serverUrl, String appKey, String appSecret,String token) throws ApiException {
    	// appSecret is used only for this lookup client and is not kept.
    	UiotClient client = new DefaultUiotClient(serverUrl, appKey, appSecret, token);
        ServerUrlGetRequest request = new ServerUrlGetRequest();
        response = client.execute(request);
        this.appKey = appKey;
        this.token = token;
    }

    /**
     * Same lookup as the other constructor, but also stores hostSn. Without it, hostSn goes into
     * the login frame as null.
     */
    public WsClient(String serverUrl, String appKey, String appSecret,String token,String hostSn) throws ApiException {
    	UiotClient client = new DefaultUiotClient(serverUrl, appKey, appSecret, token);
        ServerUrlGetRequest request = new ServerUrlGetRequest();
        response = client.execute(request);
        this.appKey = appKey;
        this.token = token;
        this.hostSn = hostSn;
    }

    /**
     * 连接到websocket服务
     */
    public void connect(String wsServer) {
        try {
            // Only wsServer is used here. The looked-up URL takes effect only if the caller passes
            // getServer() in.
            webSocket = new WebSocket(new URI(wsServer));
            webSocket.setMessageHandler(messageHandler);
            webSocket.setAppKey(this.appKey);
            webSocket.setToken(this.token);
            webSocket.setHostSn(this.hostSn);
            // Java-WebSocket's connect is non-blocking, so this returns at once and the login
            // frame is sent later from onOpen.
            webSocket.connect();
        } catch (Exception e) {
            // A failure such as a malformed URI is printed and swallowed. webSocket then keeps
            // whatever value it had before.
            e.printStackTrace();
        }
    }

    /**
     * 断开websocket通道
     */
    public void close() {
        // Lets close be called before connect, or after a failed connect, without error.
        if (webSocket != null) {
            webSocket.close();
        }
    }

    public String getServer() {
    	return response.getUrl();
    }
    
    /**
     * 获取消息处理句柄
     */
    public MessageHandler getMessageHandler() {
		return messageHandler;
	}
    
    /**
     * 设置消息的监听
     */
    public void setMessageHandler(MessageHandler messageHandler) {
		this.messageHandler = messageHandler;
	}
}
