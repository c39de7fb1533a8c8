/*
 * Handles push-service broadcasts by matching the intent action: registration, custom messages,
 * received notifications, rich-push callbacks and connection changes are only logged, and unknown
 * actions get an unhandled log line. A tapped notification goes to openNotification when
 * LoginActivity reports a current house; otherwise a toast asks the user to log in first.
 * openNotification parses the JSON extra and either shows a toast or starts the alarm or message
 * screen. printBundle renders all extras for the log line written before dispatch.
 */
package com.renrelia.smartcommunity.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.renrelia.smartcommunity.mobile.LoginActivity;
import com.renrelia.smartcommunity.mobile.MessageNoticeActivity;
import com.renrelia.smartcommunity.mobile.RedbaojingActivity;
import com.renrelia.smartcommunity.utils.TostUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Log tag for onReceive and printBundle; openNotification logs under its own ad hoc tags
     * instead.
     */
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
       // Every exception is caught and logged so the receiver never crashes. This includes the
       // NullPointerException from printBundle when the intent has no extras, which skips all
       // handling.
       try {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getExtras());

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // The registration id is only logged here, not stored or sent anywhere.
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            // Without a current house the tap only shows the please-log-in toast and nothing is
            // opened.
            if (LoginActivity.getCurrentHouseBean() != null) {
                openNotification(context, bundle);
            }else {
                TostUtil.showShortXm(context,"请先登录，再查看");
            }


        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }catch (Exception e){
        Log.e(TAG, "[MyReceiver] onReceive failed - " + intent.getAction(), e);
    }

    }

    //打开通知处理函数。
    private void openNotification(Context context, Bundle bundle){
        // Reads the JSON extra and routes on its msgType: 2 opens the alarm screen, 5 the message
        // screen, 1, 3 and 4 show the same toast, and any other value does nothing.
        Log.d("推送下来的所有值",bundle.toString());
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String titles = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        try {
            JSONObject jsonObject = new JSONObject(extras);
            // getString throws JSONException when msgType is missing; it is caught below and only
            // printed, so the tap opens nothing.
            String megType = jsonObject.getString("msgType");
            Log.d("megType","s"+megType);
            if (megType.equals("1")) {
                TostUtil.showShortXm(context,"二期再见");
            }else if (megType.equals("2")){//报警信息
                Intent i = new Intent(context,RedbaojingActivity.class);
                // The notification title picks the sensor type, and an unknown title returns
                // without opening anything. A null title throws NullPointerException, which
                // reaches the catch in onReceive. The type goes under alamerType and the push's
                // device uuid under deviceuuid, as the alarm screen reads them.
                if (titles.equals("红外人体探测器")) {
                    i.putExtra("alamerType","ss_motion_sensor");
                }else if (titles.equals("烟雾报警器")) {
                    i.putExtra("alamerType","ss_smoke_detector");
                }else if (titles.equals("漏水检测器")) {
                    i.putExtra("alamerType","ss_leak_detection");
                }else return;
                // optString yields an empty string when the push carries no uuid.
                i.putExtra("deviceuuid", jsonObject.optString("uuid"));
                // All push extras are copied into the intent as well, alongside the two keys set
                // above.
                i.putExtras(bundle);
                // NEW_TASK is required to start an activity from a receiver context; CLEAR_TOP
                // closes activities above an existing alarm screen in the task instead of stacking
                // another one.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            }else if (megType.equals("3")) {
                TostUtil.showShortXm(context,"二期再见");
            } else if (megType.equals("4")) {
                TostUtil.showShortXm(context,"二期再见");
            } else if (megType.equals("5")) {//跳转消息界面
                Intent it=new Intent(context, MessageNoticeActivity.class);
                // Fixed key and value pair passed to the message screen on every launch from a
                // tapped notification.
                it.putExtra("msgsh","msfre");
                // started from a receiver context, so a new task is required
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra; the two keys holding non-string values are read with the
        // matching typed getter, and the JSON extra is expanded field by field.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing JSON extra is skipped with an info log and adds no line.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Each JSON field becomes its own line under the EXTRA key, e.g. a field
                        // msgType of 5 gives "key:cn.jpush.android.EXTRA, value: [msgType - 5]".
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON adds nothing for this key; the loop continues with the
                    // remaining keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

}
