/*
 * Holds one pushed WebSocket message for a handler: the frame's body text and the host serial it
 * came with. WebSocket.onMessage fills both fields from the parsed frame, and either may be null.
 */
package com.lanrebex.iot.api.websocket.client;

import java.io.Serializable;

/**
 * 消息实体，返回给客户端
 *
 */
public class Message implements Serializable {
    private static final long serialVersionUID = -6339084365164598012L;
    private String content;
    private String hostSn;//主机sn

    public String getHostSn() {
        return hostSn;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
