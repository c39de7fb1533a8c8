// Stand-in for Huawei push 2.x's PushReceiver: dispatches the broadcasts of a stand-in push service.
// Actions and extras: com.huawei.android.push.intent.REGISTRATION with String "token" -> onToken;
// com.huawei.android.push.intent.RECEIVE with "msg" (byte[] or String, UTF-8) -> onPushMsg;
// com.huawei.intent.action.PUSH_STATE with "event" (an Event name, default NOTIFICATION_OPENED) -> onEvent.
package com.huawei.android.pushagent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.Charset;

public abstract class PushReceiver extends BroadcastReceiver {
    public enum Event { NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN, PLUGINRSP }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        if ("com.huawei.android.push.intent.REGISTRATION".equals(action)) {
            onToken(context, extras.getString("token"), extras);
        } else if ("com.huawei.android.push.intent.RECEIVE".equals(action)) {
            Object msg = extras.get("msg");
            onPushMsg(context, msg instanceof byte[] ? (byte[]) msg
                    : String.valueOf(msg == null ? "" : msg).getBytes(Charset.forName("UTF-8")), extras);
        } else if ("com.huawei.intent.action.PUSH_STATE".equals(action)) {
            String event = extras.getString("event");
            onEvent(context, event == null ? Event.NOTIFICATION_OPENED : Event.valueOf(event), extras);
        }
    }

    public void onToken(Context context, String token) {}

    public void onToken(Context context, String token, Bundle extras) { onToken(context, token); }

    public boolean onPushMsg(Context context, byte[] msg, Bundle extras) { return false; }

    public void onEvent(Context context, Event event, Bundle extras) {}
}
