/*
 * Callback set on WebSocket: onMessage runs once per received frame, and closeing runs on each
 * close with a code and text.
 */
package com.lanrebex.iot.api.websocket.client;

/**
 * 消息处理动作
 *
 */
public interface MessageHandler {

    void onMessage(Message message);

    /**
     * Receives code -1, 1000, or 2000 for any other close reason.
     */
    void closeing(int code, String reason);
}
