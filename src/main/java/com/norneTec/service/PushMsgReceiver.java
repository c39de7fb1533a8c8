/*
 * Receives Meizu push callbacks. onRegisterStatus stores the push ID in the preferences file and
 * under the key that the Huawei and JPush receivers also write. A pass-through string message
 * always raises the fixed video-request notification, with no foreground check and no look at the
 * text. The other callbacks, including the Intent form of onMessage, only log.
 */
package com.norneTec.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.renrelia.smartcommunity.mobile.MainActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public class PushMsgReceiver extends MzPushMessageReceiver {

    /**
     * 注册回复
     */
    @Override
    public void onRegister(Context context, String s) {
        // The value passed as s is not used here; the push ID is saved in onRegisterStatus
        // instead.
        Log.e("onRegisterStatus", "");
    }

    /**
     * 接收服务器推送的透传消息
     *
     */
    @Override
    public void onMessage(Context context, String s) {
        Log.e("魅族通知1", "onMessage");
        receivingNotification(context);
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        // This overload raises no notification; only the string form of onMessage does.
        Log.e("魅族通知2", "onMessage");
    }

    private void receivingNotification(Context context) {
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder mBuilder =
                new Notification.Builder(context);
        mBuilder.setContentTitle("云对讲")
                .setContentText("有一条新的视频请求通知")
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // Unlike the intents in the other receivers, this one adds the launcher category and
        // FLAG_ACTIVITY_NEW_TASK, so MainActivity can be started in a task of its own.
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 and FLAG_UPDATE_CURRENT mean that a repeated notification updates the
        // same PendingIntent instead of creating another.
        PendingIntent pintent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pintent);
        // Notification ID 0 makes each new notification replace the previous one, including ID-0
        // notifications posted by the other push receivers.
        mNotificationManager.notify(0, mBuilder.build());
    }

    /**
     * 接收服务器推送的通知消息
     *
     * @param message
     */
    @Override
    public void onNotifyMessageArrived(Context context, String message) {
        Log.e("魅族通知22222", "onNotificationArrived");
    }

    /**
     * 反注册回复；
     *
     * @param successful
     */
    @Override
    public void onUnRegister(Context context, boolean successful) {
        Log.e("魅族通知22222", "onUnRegister");
    }

    /**
     * 结果回复
     *
     * @param pushSwitchStatus
     */
    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        Log.e("魅族通知22222", "onPushStatus");
    }

    /**
     * 获取 PushId 后，可调用手机UID与pushId的方式，对设备进行推送。
     *
     * @param registerStatus
     */
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // The Meizu push ID is stored as the app's push token, and whichever receiver writes this
        // key last decides the stored value.
        String token = registerStatus.getPushId();
        Log.e("魅族推送ID", token);
        setSave(context, token, "ixdavo_app_push_toke");
    }


    /**
     * 反注册回复；
     *
     * @param unRegisterStatus
     */
    @Override
    public void onUnRegisterStatus(final Context context, UnRegisterStatus unRegisterStatus) {
        Log.e("魅族通知22222", "onUnRegisterStatus");
    }

    /**
     * 标签回复
     *
     * @param subTagsStatus
     */
    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        Log.e("魅族通知22222", "onSubTagsStatus");
    }

    /**
     * 别名回复
     *
     * @param subAliasStatus
     */
    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        Log.e("魅族通知fff", "onSubAliasStatus");
    }

    private void setSave(Context context, String value, String key) {
        SharedPreferences sp = context.getSharedPreferences("ixdavo_yunduijiang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // commit stores synchronously, so the ID is on disk before onRegisterStatus returns.
        editor.commit(); // 提交，获得真正的存储xml文件的操作类
    }
}
