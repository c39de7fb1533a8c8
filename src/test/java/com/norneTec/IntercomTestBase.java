package com.norneTec;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.ixdavo.evertalk.communication.RecvMsg4Jni;
import com.norneTec.activity.OpneVideoActivity;
import com.norneTec.service.SmarthomeService;
import com.renrelia.smartcommunity.AppTestBase;
import com.renrelia.smartcommunity.mobile.MainActivity;
import com.renrelia.smartcommunity.mobile.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The intercom tests start from the home screen the seed user reaches through the app's login. */
public abstract class IntercomTestBase extends AppTestBase {
    /** What the app hands the engine through talk.request (its log "msg_s: PATH xml:BODY") and the ring player. */
    protected static final List<String> engine = new CopyOnWriteArrayList<>();
    private static final Logger nat = Logger.getLogger("gui-nat"), ring = Logger.getLogger("gui-rin");
    private ServiceController<SmarthomeService> service;
    private final List<ActivityController<OpneVideoActivity>> calls = new ArrayList<>();

    static {
        Handler h = new Handler() {
            public void publish(LogRecord r) {
                engine.add(r.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        nat.addHandler(h);
        ring.addHandler(h);
    }

    protected static MainActivity login() {
        typeLogin("13800138000", "123456");
        return follow(MainActivity.class, "home screen");
    }

    /** Starts the service the home screen asked for, as the system would, until it has configured the engine. */
    protected void startIntercom() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SmarthomeService.class.getName(), intent.getComponent().getClassName());
        engine.clear();
        service = Robolectric.buildService(SmarthomeService.class, intent).create().startCommand(0, 1);
        waitUntil("engine configured", () -> sent("/talk/setcfg") != null);
    }

    /** The last body sent to the engine for the path, or null. */
    protected static String sent(String path) {
        String found = null;
        for (String m : engine) if (m.startsWith("msg_s: " + path + " xml:")) found = m.substring(m.indexOf(" xml:") + 5);
        return found;
    }

    /** The call screen the home screen opened. */
    protected OpneVideoActivity callScreen() {
        Intent intent = nextStarted("call screen");
        while (!intent.getComponent().getClassName().equals(OpneVideoActivity.class.getName())) intent = nextStarted("call screen");
        calls.add(Robolectric.buildActivity(OpneVideoActivity.class, intent).setup());
        return calls.get(calls.size() - 1).get();
    }

    /** Ends the call screens as the system would once they finish (their timers watch the shared call data). */
    protected void closeCalls() {
        for (ActivityController<OpneVideoActivity> c : calls) if (!c.get().isDestroyed()) c.pause().stop().destroy();
    }

    @After
    public void stopIntercom() {
        closeCalls();
        SmarthomeService.isAppExit = true;
        if (service != null) service.destroy();
        service = null;
    }

    /** A tap on a view that acts on touch (LineLayoutAnim). */
    protected static void tap(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    protected static String engineSays(String url, String body) {
        return RecvMsg4Jni.dmsgReceiver(url, body);
    }
}
