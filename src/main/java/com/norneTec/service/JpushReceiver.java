/*
 * Handles JPush broadcasts according to their action string. Registration stores the JPush
 * registration ID under the same preferences key the other push receivers use. A custom message
 * containing "登录" posts a SipRegistBean event and clears the saved login password, and any other
 * message shows a fixed video-request notification while the app is not in the foreground. A
 * received notification is answered by sending a broadcast with action "com.zhe.ci.yao", and the
 * remaining actions only log or do nothing.
 */
package com.norneTec.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.renrelia.smartcommunity.mobile.MainActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.mobile.SceneQidongActivity;
import com.norneTec.ksdjmodel.SipRegistBean;
import com.norneTec.ksdjutil.AppManagerUtil;
import com.norneTec.ksdjutil.CommonUtils;

import org.greenrobot.eventbus.EventBus;

public class JpushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the MESSAGE_RECEIVED branch and the notification it builds read this bundle.
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // The ID is read from JPushInterface, not from the intent extras.
            String token = JPushInterface.getRegistrationID(context);
            Log.e("极光推送", token);
            setSave(context, token, "ixdavo_app_push_toke");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.e("ACTION_MESSAGE_RECEIV2", "2222222222222");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            // The message text is matched as a plain substring, so any text without "登录" is
            // treated as a call notification.
            String contnet = bundle.getString("cn.jpush.android.MESSAGE");
            //内容
            if (contnet.contains("登录")) {
                EventBus.getDefault().post(new SipRegistBean(-1, true));
                setSave(context, "", "login_password");
            } else {
                if (!CommonUtils.isRunningForeground(context)) {
                    receivingNotification(context, bundle);
                }
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.e("ACTION_MESSAGE_REC3", "ppp33333333333------3333-------->");
            Intent iden = new Intent();
            iden.setAction("com.zhe.ci.yao");
            // The broadcast is sent with no target package or component, so delivery depends on
            // whichever receivers are registered for this action.
            context.sendBroadcast(iden);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e("ACTION_MESSAGE_RE4", "444444444444");
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
        }
    }

    private void setSave(Context context, String value, String key) {
        SharedPreferences sp = context.getSharedPreferences("ixdavo_yunduijiang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // commit stores the value synchronously before returning.
        editor.commit(); // 提交，获得真正的存储xml文件的操作类
    }


    private void receivingNotification(Context context, Bundle bundle) {
        NotificationManager m = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String title = bundle.getString("cn.jpush.android.ALERT");
        String message = bundle.getString("cn.jpush.android.EXTRA");
        Notification.Builder builder1 = new Notification.Builder(context);
        builder1.setSmallIcon(R.mipmap.ic_launcher);
        builder1.setContentTitle("云对讲");
        builder1.setContentText("有一条新的视频请求通知");
        builder1.setWhen(System.currentTimeMillis());
        builder1.setDefaults(Notification.DEFAULT_ALL);
        builder1.setAutoCancel(true);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // count is read from the shared AppManagerUtil instance when the notification is built,
        // not when it is tapped.
        int count = AppManagerUtil.getAppManager().count;
        // When AppManagerUtil's count is 0 the tap opens SceneQidongActivity, otherwise MainActivity.
        if (count == 0) {
            intent.setClass(context, SceneQidongActivity.class);
        } else {
            intent.setClass(context, MainActivity.class);
        }
        PendingIntent pintent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder1.setContentIntent(pintent);
        // ID 0 makes this notification replace the app's previous ID-0 notification, including
        // ones from HuaWeiMsgReceiver and PushMsgReceiver.
        m.notify(0, builder1.build());
    }


}
