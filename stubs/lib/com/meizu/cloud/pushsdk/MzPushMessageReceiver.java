// Stand-in for Meizu push's MzPushMessageReceiver: dispatches the broadcasts of a stand-in push service.
// Actions and extras: com.meizu.flyme.push.intent.MESSAGE with String "message" -> onMessage(Context, Intent)
// and onMessage(Context, String), or onNotifyMessageArrived when boolean "arrived" is true;
// com.meizu.flyme.push.intent.REGISTER.FEEDBACK with String "push_id" -> onRegister and onRegisterStatus;
// com.meizu.flyme.push.intent.UNREGISTER.FEEDBACK with boolean "success" (default true) -> onUnRegister
// and onUnRegisterStatus.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.meizu.flyme.push.intent.MESSAGE".equals(action)) {
            String message = intent.getStringExtra("message");
            if (intent.getBooleanExtra("arrived", false)) {
                onNotifyMessageArrived(context, message);
            } else {
                onMessage(context, intent);
                onMessage(context, message);
            }
        } else if ("com.meizu.flyme.push.intent.REGISTER.FEEDBACK".equals(action)) {
            String pushId = intent.getStringExtra("push_id");
            onRegister(context, pushId);
            onRegisterStatus(context, new RegisterStatus(pushId));
        } else if ("com.meizu.flyme.push.intent.UNREGISTER.FEEDBACK".equals(action)) {
            boolean success = intent.getBooleanExtra("success", true);
            onUnRegister(context, success);
            onUnRegisterStatus(context, new UnRegisterStatus());
        }
    }

    public abstract void onRegister(Context context, String pushId);
    public abstract void onMessage(Context context, String message);
    public void onMessage(Context context, Intent intent) {}
    public void onNotifyMessageArrived(Context context, String message) {}
    public abstract void onUnRegister(Context context, boolean success);
    /**
     * None of the broadcasts this stub handles calls onPushStatus, onSubTagsStatus or
     * onSubAliasStatus, while the Meizu SDK calls them when switch, tag and alias requests get
     * their answers.
     */
    public abstract void onPushStatus(Context context, PushSwitchStatus status);
    public abstract void onRegisterStatus(Context context, RegisterStatus status);
    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus status);
    public abstract void onSubTagsStatus(Context context, SubTagsStatus status);
    public abstract void onSubAliasStatus(Context context, SubAliasStatus status);
}
