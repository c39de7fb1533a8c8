/*
 * Receives Huawei push callbacks: it stores the device push token and reacts to pass-through
 * messages. Tokens go into the same SharedPreferences file and key that JpushReceiver and
 * PushMsgReceiver write, so whichever push service reports last sets the stored token. A message
 * containing "登录" posts a SipRegistBean event and clears the stored login password. Any other
 * non-empty message raises a fixed video-request notification, but only while the app is not in
 * the foreground.
 */
package com.norneTec.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.renrelia.smartcommunity.mobile.MainActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.mobile.SceneQidongActivity;
import com.norneTec.ksdjmodel.SipRegistBean;
import com.norneTec.ksdjutil.CommonUtils;
import com.huawei.android.pushagent.PushReceiver;

import org.greenrobot.eventbus.EventBus;

public class HuaWeiMsgReceiver extends PushReceiver {

    @Override
    public void onToken(Context context, String token, Bundle bundle) {
        // Calls the two-argument onToken of PushReceiver, so the Bundle is not forwarded.
        super.onToken(context, token);
            Log.e("华为TOKEN", token);
            setSave(context, token, "ixdavo_app_push_toke");
    }

    private void setSave(Context context, String value, String key) {
        SharedPreferences sp = context.getSharedPreferences("ixdavo_yunduijiang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, so the value is stored before this
        // method returns.
        editor.commit(); // 提交，获得真正的存储xml文件的操作类
    }

    /**
     * 华为推送内容
     *
     * @param context
     * @param bytes
     * @param bundle
     * @return
     */
    @Override
    public boolean onPushMsg(Context context, byte[] bytes, Bundle bundle) {
        try {
            // The bytes are decoded with the platform default charset, and any exception from here
            // on is caught below and only printed.
            String notif = new String(bytes);
            Log.e("华为推送", notif);
            //透传消息的内容
            if (!TextUtils.isEmpty(notif)) {
                if (notif.contains("登录")) {
                    EventBus.getDefault().post(new SipRegistBean(-1, true));
                    // Writing an empty string blanks the saved password but keeps the key present.
                    setSave(context, "", "login_password");
                } else {
                    // Notifies only while the app is in the background. The tap opens MainActivity
                    // if the named service is running, otherwise SceneQidongActivity.
                    if (!CommonUtils.isRunningForeground(context)) {
                        if (CommonUtils.isServiceRunning(context, "com.norneTec.service.SmarthomeService")) {
                            receivingNotification(context, MainActivity.class);
                        } else {
                            receivingNotification(context, SceneQidongActivity.class);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns false for every message, whichever branch ran.
        return false;

    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        super.onEvent(context, event, extras);
        Log.e("华为推送111", "onEvent");
    }


    private void receivingNotification(Context context, Class<?> mainActivityClass) {
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder mBuilder =
                new Notification.Builder(context);
        // The title and text are fixed and are not taken from the push payload.
        mBuilder.setContentTitle("云对讲")
                .setContentText("有一条新的视频请求通知")
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClass(context, mainActivityClass);
        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's extras
        // instead of a new one being created.
        PendingIntent pintent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pintent);
        // Notification ID 0 means each new notification replaces the previous ID-0 notification of
        // the app, including those posted by the other push receivers.
        mNotificationManager.notify(0, mBuilder.build());
    }


}
