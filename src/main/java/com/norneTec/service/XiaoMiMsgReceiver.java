/*
 * Handles push SDK callbacks. When a notification or pass-through message has a title containing
 * "登录", it posts SipRegistBean(-1, true) on EventBus and clears the saved login password. A
 * successful register result saves the push token. Both values go to the "ixdavo_yunduijiang"
 * preferences file. A pass-through message also shows a status-bar notification when the app is
 * not in the foreground, and tapping a pushed notification launches the app's main entry.
 */
package com.norneTec.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.renrelia.smartcommunity.mobile.MainActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.mobile.SceneQidongActivity;
import com.norneTec.ksdjmodel.SipRegistBean;
import com.norneTec.ksdjutil.CommonUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XiaoMiMsgReceiver extends PushMessageReceiver{

    //通知消息到达
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.e("小米3", "onReceivePassThroughMessage");
        String title = message.getTitle();
        // The content is read but not used here.
        message.getContent();
        // An empty or null title skips the check.
        if (!TextUtils.isEmpty(title) && title.contains("登录")) {
            // 在其他设备登录
            EventBus.getDefault().post(new SipRegistBean(-1, true));
            // The password is overwritten with an empty string; the key itself is kept.
            setSave(context, "", "login_password");
        }
    }

    //注册推送
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.e("小米ccc", "onReceiveRegisterResult");
        //将application的token值进行保存，方便后台给该用户推送信息
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Uses the first command argument, or null when the list is missing or empty.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String COMMAND_REGISTER = "register";
        if (COMMAND_REGISTER.equals(command)) {
            // A result code of 0 means the registration succeeded; other results save nothing.
            if (message.getResultCode() == 0) {//说明返回成功
                // The key is spelled exactly as written, and readers must use the same string.
                setSave(context, cmdArg1, "ixdavo_app_push_toke");
            }
        }

    }

    private void setSave(Context context, String value, String key) {
        SharedPreferences sp = context.getSharedPreferences("ixdavo_yunduijiang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // commit writes synchronously before the callback returns.
        editor.commit();
    }

    //透传消息
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        super.onReceivePassThroughMessage(context, miPushMessage);
        Log.e("小米1", "onReceivePassThroughMessage");
        String title = miPushMessage.getTitle();
        String description = miPushMessage.getContent();
        if (!TextUtils.isEmpty(title) && title.contains("登录")) {
            // 在其他设备登录
            EventBus.getDefault().post(new SipRegistBean(-1, true));
            setSave(context, "", "login_password");
        }
        // A notification is shown only when the app is not in the foreground; the tap opens
        // SceneQidongActivity if the service check fails, MainActivity otherwise.
        if (!CommonUtils.isRunningForeground(context)) {
            if (!CommonUtils.isServiceRunning(context, "com.norneTec.service.SmarthomeService")) {
                receivingNotification(context, title, description, SceneQidongActivity.class);
            } else {
                receivingNotification(context, title, description, MainActivity.class);
            }
        }
    }

    //获取消息展示到消息栏
    private void receivingNotification(Context context, String title, String description, Class<?> mainActivityClass) {
        //获取消息管理对象
        NotificationManager mNotificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 消息创建者
        Notification.Builder mBuilder = new Notification.Builder(context);
        // DEFAULT_ALL turns on the default sound, vibration and lights, and auto-cancel removes
        // the notification when it is tapped.
        mBuilder.setContentTitle(title) // 设置通知栏标题
                .setContentText(description)// 设置通知栏显示内容
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                        // 设置这个标志当用户单击面板就可以让通知将自动取消
                .setAutoCancel(true)
                        // 设置通知小ICON
                .setSmallIcon(R.mipmap.ic_launcher);
        // 创建一个启动其他Activity的Intent
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // An explicit target class, so the tap opens whichever activity the caller chose.
        intent.setClass(context, mainActivityClass);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new
        // notification replaces the target of the previous one.
        PendingIntent pintent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pintent);
        // The fixed id 0 means each new notification replaces the last one, so at most one is
        // shown.
        mNotificationManager.notify(0, mBuilder.build());

    }

    //命令发送后的响应
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onCommandResult(context, miPushCommandMessage);
        Log.e("小米1", "onCommandResult");
    }

    /*
     *用户手动点击推送消息
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        // Launches the fixed package's main entry instead of a particular activity.
        Intent launchIntent = context.getPackageManager()
                .getLaunchIntentForPackage("com.renrelia.smartcommunity.mobile");
        // NEW_TASK is required when starting an activity from a receiver context;
        // RESET_TASK_IF_NEEDED brings the app's existing task forward in its launch state.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(launchIntent);
    }

}
