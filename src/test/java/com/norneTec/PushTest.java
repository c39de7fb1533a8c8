/*
 * Drives the app's push receivers by sending their broadcasts directly, then checks what each push
 * leaves behind: the screen it opens, the saved push token, the notification it posts, or the
 * forced return to login. Every test goes through push, which builds one intent from name/value
 * pairs and lets the main looper deliver it before the assertions run. One test adds its own alarm
 * record to StubServer's state so that it can tell the pushed device's records from another
 * device's.
 */
package com.norneTec;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.renrelia.smartcommunity.mobile.LoginActivity;
import com.renrelia.smartcommunity.mobile.MainActivity;
import com.renrelia.smartcommunity.mobile.MessageNoticeActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.mobile.RedbaojingActivity;
import com.renrelia.smartcommunity.mobile.SceneQidongActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes, sent as the push services' broadcasts: alarms (MyReceiver) and the intercom receivers of JPush, Xiaomi, Huawei, Meizu. */
public class PushTest extends IntercomTestBase {
    /**
     * The Robolectric application: it sends the broadcasts and holds the shared preferences that
     * the assertions read.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Extras come as alternating name/value pairs, so ("clicked", true) becomes
     * putExtra("clicked", true). A Boolean value is stored as a boolean and an ArrayList as a
     * string list. Any other value is cast to String, so another type fails with a
     * ClassCastException, and an odd number of extras fails on the missing value.
     */
    private void push(String action, Object... extras) {
        Intent i = new Intent(action);
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Boolean) i.putExtra((String) extras[k], (Boolean) extras[k + 1]);
            else if (extras[k + 1] instanceof ArrayList) i.putStringArrayListExtra((String) extras[k], (ArrayList<String>) extras[k + 1]);
            else i.putExtra((String) extras[k], (String) extras[k + 1]);
        }
        // Robolectric hands the broadcast to the matching receivers through the main looper, so
        // nothing has run yet when this returns.
        app.sendBroadcast(i);
        // The condition is true at once, so the wait returns after its first looper step; that
        // step is what delivers the broadcast.
        waitUntil("delivered", () -> true);
    }

    @Test
    public void openedAlarmNotificationShowsTheDevicesAlarms() {
        // This record belongs to a different uuid than the one pushed below, so its 书房 text must
        // not appear in the list.
        StubServer.state().add("alarms", Store.o("id", 6, "hostSn", "RRH0001", "uuid", "00124b0001a1c0ff", "title", "烟雾报警器",
                "msgContent", "书房烟雾报警器检测到烟雾", "msgTime", "2024-05-10 08:00:00"));
        login();
        // msgType "2" with a uuid is the alarm form; the expected screen lists only that device's
        // records.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_NOTIFICATION_TITLE, "烟雾报警器",
                JPushInterface.EXTRA_EXTRA, "{\"msgType\":\"2\",\"uuid\":\"00124b0001a1c009\"}");
        RedbaojingActivity alarms = follow(RedbaojingActivity.class, "alarm records");
        // The 厨房 record is not added here, so it has to come from the server's own data for the
        // pushed uuid.
        waitUntil("alarms listed", () -> texts(alarms.getWindow().getDecorView()).contains("厨房烟雾报警器检测到烟雾"));
        assertFalse(texts(alarms.getWindow().getDecorView()).contains("书房"));
        assertEquals("烟感报警记录", ((TextView) view(alarms, R.id.center_text_bar)).getText().toString());
        // msgType "5" is the message form; it opens the notice screen on its second page (index
        // 1).
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_NOTIFICATION_TITLE, "通知",
                JPushInterface.EXTRA_EXTRA, "{\"msgType\":\"5\"}");
        MessageNoticeActivity notices = follow(MessageNoticeActivity.class, "messages");
        assertEquals("审核消息 page", 1, ((ViewPager) view(notices, R.id.message_notice_viewPager)).getCurrentItem());
        waitUntil("examine messages", () -> texts(notices.getWindow().getDecorView()).contains("房屋绑定申请"));
    }

    /** Each service reports its token in its own form (extras named in the stand-ins' headers). */
    @Test
    public void eachPushServiceSavesItsToken() {
        // Lets the start-up work queued on the main looper run first, so it cannot overwrite the
        // token after a push.
        waitUntil("app started", () -> true);
        // Each row pairs a service's token broadcast with the token expected afterwards. The JPush
        // row expects whatever getRegistrationID returns in this runtime.
        String[][] sent = {{"com.xiaomi.mipush.RECEIVE_MESSAGE", "mi-token"}, {"com.huawei.android.push.intent.REGISTRATION", "hw-token"},
                {"com.meizu.flyme.push.intent.REGISTER.FEEDBACK", "mz-token"}, {JPushInterface.ACTION_REGISTRATION_ID, JPushInterface.getRegistrationID(app)}};
        for (String[] s : sent) {
            // Each push carries every service's extra form at once, so each receiver finds its
            // token under its own name. The list is copied into an ArrayList because
            // putStringArrayListExtra takes only that type.
            push(s[0], "command", "register", "command_arguments", new ArrayList<>(Collections.singletonList(s[1])), "token", s[1], "push_id", s[1]);
            // All four services write the same preference key, and each push overwrites the last,
            // so the check runs after every push.
            assertEquals(s[1], app.getSharedPreferences("ixdavo_yunduijiang", 0).getString("ixdavo_app_push_toke", null));
        }
    }

    /** With the app in the background a push shows "a new video request"; tapping it opens the app. */
    @Test
    public void videoRequestNotifiesAndOpensTheApp() {
        login();
        // A single process entry with cached importance makes the app look as if it were in the
        // background.
        ActivityManager.RunningAppProcessInfo bg = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        bg.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(bg));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each row holds the action, the expected "title|text" and the activity the notification
        // opens. The Xiaomi row expects the pushed title and content rather than the fixed video
        // text.
        Object[][] pushes = {
                {JPushInterface.ACTION_MESSAGE_RECEIVED, "云对讲|有一条新的视频请求通知", MainActivity.class},
                {"com.huawei.android.push.intent.RECEIVE", "云对讲|有一条新的视频请求通知", SceneQidongActivity.class},
                {"com.xiaomi.mipush.RECEIVE_MESSAGE", "门口机|访客来访", SceneQidongActivity.class},
                {"com.meizu.flyme.push.intent.MESSAGE", "云对讲|有一条新的视频请求通知", MainActivity.class}};
        for (Object[] p : pushes) {
            // Clearing first means getNotification(0) can only return what this push posted, not
            // what is left from the previous row.
            nm.cancelAll();
            // The same "video" payload goes under every extra name the four receivers read.
            push((String) p[0], JPushInterface.EXTRA_MESSAGE, "video", "msg", "video", "message", "video", "title", "门口机", "content", "访客来访");
            Notification n = shadowOf(nm).getNotification(0);
            assertEquals(p[1], shadowOf(n).getContentTitle() + "|" + shadowOf(n).getContentText());
            assertEquals(((Class<?>) p[2]).getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        }
        // The Xiaomi tap arrives as another broadcast flagged clicked, not through a notification
        // the app posted.
        push("com.xiaomi.mipush.RECEIVE_MESSAGE", "clicked", true); // a tap on the notification Xiaomi showed itself
        assertEquals(SceneQidongActivity.class.getName(), nextStarted("app").getComponent().getClassName());
    }

    /** A login elsewhere, pushed through JPush, Huawei or Xiaomi, closes the screens and opens the login screen. */
    @Test
    public void kickOffOpensLogin() {
        MainActivity main = login();
        String[] actions = {JPushInterface.ACTION_MESSAGE_RECEIVED, "com.huawei.android.push.intent.RECEIVE", "com.xiaomi.mipush.MESSAGE_ARRIVED"};
        for (String a : actions) {
            // A password is stored again before every push, so the empty value checked afterwards
            // proves that this push cleared it.
            app.getSharedPreferences("ixdavo_yunduijiang", 0).edit().putString("login_password", "x").commit();
            push(a, JPushInterface.EXTRA_MESSAGE, "账号在其他设备登录", "msg", "账号在其他设备登录", "title", "账号在其他设备登录");
            Intent login = nextStarted("login screen");
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            // Error code 99 is what marks a kick-off when the login screen is opened.
            assertEquals(99, login.getIntExtra("user_error_code_key_key", 0));
            assertTrue(main.isFinishing());
            assertEquals("", app.getSharedPreferences("ixdavo_yunduijiang", 0).getString("login_password", null));
        }
    }
}
