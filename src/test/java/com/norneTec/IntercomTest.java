/*
 * Runs the door intercom under Robolectric, starting from a login through the app. The inherited
 * helpers start SmarthomeService, capture what the app sends the engine (read with sent), and feed
 * engine events back (engineSays). Door calls open OpneVideoActivity, which is checked through its
 * views, toasts, uploaded files and StubServer state. The ring helper is shared by the call tests
 * and leaves a ringing call from device SIP 90000111 on screen.
 */
package com.norneTec;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norneTec.activity.OpneVideoActivity;
import com.norneTec.ksdjutil.SystemCurrConfig;
import com.renrelia.smartcommunity.mobile.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The door intercom (its service and door calls): the engine is driven as it would be, through RecvMsg4Jni.dmsgReceiver. */
public class IntercomTest extends IntercomTestBase {

    @Test
    public void homeScreenSetsUpEngineWithStoredSipAccount() {
        login();
        startIntercom();
        // The setcfg body carries the SIP account 80000001, with the password masked as *** in the
        // log. The real password is checked through SystemCurrConfig instead.
        assertTrue(sent("/talk/setcfg"), sent("/talk/setcfg").matches(".*<ex_user>80000001</ex_user><passwd>\\*\\*\\*</passwd>.*"));
        assertEquals("sip1", SystemCurrConfig.getAppPwd());
        // A register result of 403 leaves registration status 1, and a result of 0 sets status 3.
        // The app acknowledges the engine with "ok".
        assertEquals("ok", engineSays("/ui/talk/register", "<params><result>403</result></params>"));
        assertEquals(1, SystemCurrConfig.getRegistStatus());
        engineSays("/ui/talk/register", "<params><result>0</result></params>");
        assertEquals(3, SystemCurrConfig.getRegistStatus());
    }

    /** The door station 1-1 rings: the call screen opens with its name, takes a snapshot, answers, opens the door, hangs up. */
    @Test
    public void doorCall() {
        OpneVideoActivity call = ring();
        // Ringing plays ring1.wav through the ring player's log.
        waitUntil("ring", () -> engine.contains("play:ring1.wav"));
        // The screen's visible texts must end with the hang-up, open-door and answer labels, in
        // that order.
        assertTrue(texts(call.getWindow().getDecorView()).endsWith("挂断|开门|接听|"));
        ImageView picture = view(call, R.id.opne_video_receiver_iv);
        // The current bitmap is kept so the snapshot can be detected when the drawable's bitmap
        // changes by identity.
        Object still = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        view(call, R.id.take_photo_ibtn).performClick();
        waitUntil("snapshot shown", () -> ((BitmapDrawable) picture.getDrawable()).getBitmap() != still);
        // The snapshot is uploaded under a name that starts with the door's device number,
        // D101-11.
        assertTrue(StubServer.state().files.keySet().stream().anyMatch(f -> f.startsWith("snap_D101-11_")));

        // Answering sends offhook with no body (logged as "null"), opens the microphone, and turns
        // the right button into the snapshot button.
        tap(view(call, R.id.open_video_opne_right_click));
        assertEquals("拍照", ((TextView) view(call, R.id.open_video_right_tv)).getText().toString());
        assertEquals("null", sent("/talk/offhook"));
        assertTrue(sent("/talk/mute/mic").contains("<mute>0</mute>"));
        view(call, R.id.open_mic_off_ibtn).performClick(); // the answered call's mic is open: a tap mutes it
        assertTrue(sent("/talk/mute/mic").contains("<mute>1</mute>"));

        // The latest toast is captured first, so an unchanged toast after the tap shows the unlock
        // raised no error.
        String before = latestToast();
        tap(view(call, R.id.open_video_lock_view));
        assertEquals("unlock sent without complaint", before, latestToast());
        // The engine's unlock reply with result 200 makes the app show the success toast.
        assertEquals("ok", engineSays("/ui/sip/imsg", "<params><event_url>/talk/unlock</event_url><result>200</result></params>"));
        waitForToast("开锁成功");

        // The left button hangs up: onhook goes to the engine and the call screen finishes.
        tap(view(call, R.id.open_video_opne_left_click));
        assertEquals("null", sent("/talk/onhook"));
        assertTrue(call.isFinishing());
    }

    @Test
    public void failedUnlockUploadsAnOpenRecord() {
        OpneVideoActivity call = ring();
        tap(view(call, R.id.open_video_lock_view));
        // A result of 500 fails the unlock. The open record is uploaded in the background, so the
        // test waits for it.
        engineSays("/ui/sip/imsg", "<params><event_url>/talk/unlock</event_url><result>500</result></params>");
        waitUntil("open record", () -> StubServer.state().one("openRecords", "deviceNum", "D101-11") != null);
        JsonObject rec = StubServer.state().one("openRecords", "deviceNum", "D101-11");
        // The household id, mobile, open type 4 and status 0 are joined with slashes so one
        // assertion checks all four.
        assertEquals("5001001/13800138000/4/0", Store.s(rec, "householdId") + "/" + Store.s(rec, "mobile") + "/"
                + Store.s(rec, "openType") + "/" + Store.s(rec, "openStatus"));
    }

    /** A call missed while away: the home screen asks the platform, waits for the video, and the door calls back. */
    @Test
    public void missedCallIsReplayed() {
        // A missed call for the user's SIP account 80000001 from door 90000111 is seeded on the
        // server before login.
        JsonObject missed = StubServer.state().add("calls", Store.o("sipAccount", "80000001", "deviceSip", "90000111", "state", "missed"));
        login();
        // The home screen's query turns the call's state from missed to redial.
        waitUntil("replay asked", () -> "redial".equals(Store.s(missed, "state")));
        // Login also stores the device's push registration id on the user's record.
        assertEquals(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()),
                Store.s(StubServer.state().one("users", "mobile", "13800138000"), "pushToken"));
        waitUntil("loading dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("正在加载视频..."));
        Dialog loading = ShadowDialog.getLatestDialog();
        // The intercom service starts only after the loading dialog is up, as in the replay flow.
        startIntercom();
        engineSays("/ui/talk/register", "<params><result>0</result></params>");
        engineSays("/ui/talk/start", "<params><result>90000111</result></params>");
        callScreen();
        // The door's call-back from 90000111 opens the call screen, and that closes the loading
        // dialog.
        assertFalse(loading.isShowing());
    }

    /** The door hangs up while ringing (a missed call), then a second call fails with a SIP error and is hung up. */
    @Test
    public void doorEndsTheCall() {
        OpneVideoActivity first = ring();
        // A stop from the engine while ringing shows the device-hung-up toast, finishes the screen
        // and marks a missed call.
        engineSays("/ui/talk/stop", null);
        assertEquals("设备挂断", latestToast());
        assertTrue(first.isFinishing());
        assertTrue(SystemCurrConfig.getMissCall());
        // The first screen is destroyed and the captured messages are dropped, so sent() and the
        // timers see only the second call.
        closeCalls();
        engine.clear();
        engineSays("/ui/talk/start", "<params><result>90000111</result></params>");
        OpneVideoActivity second = callScreen();
        // SIP status 486 shows the busy toast, and the app hangs up by itself.
        engineSays("/ui/talk/statusCode", "<params><result>486</result></params>");
        assertEquals("当前设备正忙...", latestToast());
        waitUntil("hung up", second::isFinishing);
        assertEquals("null", sent("/talk/onhook"));
    }

    /**
     * Logs in, starts the engine and has door 90000111 call, then returns the call screen once it
     * shows the caller's name.
     */
    private OpneVideoActivity ring() {
        login();
        startIntercom();
        assertEquals("ok", engineSays("/ui/talk/start", "<params><result>90000111</result></params>"));
        OpneVideoActivity call = callScreen();
        TextView title = view(call, R.id.open_video_title_tv);
        // The caller name is filled in asynchronously, so the helper waits for it.
        waitUntil("caller name", () -> "1幢1单元门口机".equals(title.getText().toString()));
        return call;
    }
}
