package com.renrelia.smartcommunity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renrelia.smartcommunity.mobile.LoginActivity;
import com.renrelia.smartcommunity.mobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.lzy.okgo.OkGo;

import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app runs under Robolectric against the stand-in server, started once per JVM on
 * 127.0.0.1 (it sets the app's one server setting) and reset to its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static {
        StubServer.start();
    }

    @Before
    public void resetServer() {
        StubServer.reset();
    }

    /** Lets the server calls still under way end and their answers run, so none lands in the next test. */
    @After
    public void endCallsUnderWay() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitUntil("calls under way to end", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts a screen as the system would (create, start, resume, visible). */
    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <A extends Activity> A start(Class<A> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the login screen, types the account and password and taps 登录. */
    protected static LoginActivity typeLogin(String mobile, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) view(login, R.id.count_ed)).setText(mobile);
        ((EditText) view(login, R.id.pass_ed)).setText(password);
        view(login, R.id.login_tv).performClick();
        return login;
    }

    /** Runs the main looper, letting real time pass, until the condition holds (server answers arrive). */
    protected static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(10);
            } catch (Exception e) {
                throw new AssertionError(what, e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The next screen the app started, started in turn (null-safe: fails when none was started). */
    protected static Intent nextStarted(String what) {
        final Intent[] found = new Intent[1];
        waitUntil(what, () -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    /** The next intent the app started for the expected screen, passing over others. */
    protected static Intent nextStarted(Class<? extends Activity> expected, String what) {
        Intent intent = nextStarted(what);
        while (!intent.getComponent().getClassName().equals(expected.getName())) {
            intent = nextStarted(what + " (saw " + intent.getComponent().getShortClassName() + ")");
        }
        return intent;
    }

    protected static <A extends Activity> A follow(Class<A> expected, String what) {
        return start(expected, nextStarted(expected, what));
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** All texts shown in a view tree, joined by '|'. */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    protected static <V extends View> V view(Activity activity, int id) {
        V v = activity.findViewById(id);
        assertNotNull("view " + id, v);
        return v;
    }
}
