// Stand-in for Xiaomi MiPush's PushMessageReceiver: dispatches the broadcasts of a stand-in push service.
// Actions and String extras: com.xiaomi.mipush.RECEIVE_MESSAGE with "command" (+ ArrayList<String>
// "command_arguments", number "result_code", 0 = success) -> onReceiveRegisterResult (command "register")
// and onCommandResult; RECEIVE_MESSAGE with "title", "content" -> onReceivePassThroughMessage, or
// onNotificationMessageClicked when boolean "clicked" is true; com.xiaomi.mipush.MESSAGE_ARRIVED with
// "title", "content" -> onNotificationMessageArrived; com.xiaomi.mipush.ERROR (command extras) -> onCommandResult.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        MiPushMessage msg = new MiPushMessage(intent.getStringExtra("title"), intent.getStringExtra("content"));
        if ("com.xiaomi.mipush.MESSAGE_ARRIVED".equals(action)) {
            onNotificationMessageArrived(context, msg);
        } else if ("com.xiaomi.mipush.ERROR".equals(action) || intent.hasExtra("command")) {
            Object code = intent.getExtras() == null ? null : intent.getExtras().get("result_code");
            MiPushCommandMessage cmd = new MiPushCommandMessage(intent.getStringExtra("command"),
                    intent.getStringArrayListExtra("command_arguments"), code instanceof Number ? ((Number) code).longValue() : 0);
            if ("register".equals(cmd.getCommand())) onReceiveRegisterResult(context, cmd);
            onCommandResult(context, cmd);
        } else if ("com.xiaomi.mipush.RECEIVE_MESSAGE".equals(action)) {
            if (intent.getBooleanExtra("clicked", false)) onNotificationMessageClicked(context, msg);
            else onReceivePassThroughMessage(context, msg);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {}
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {}
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {}
    public void onCommandResult(Context context, MiPushCommandMessage message) {}
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {}
}
