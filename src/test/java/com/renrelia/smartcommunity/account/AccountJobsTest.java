/*
 * Runs each account screen end to end against StubServer: it taps the real views, follows each
 * activity the app starts, and checks both the UI and the server's records. Login state is read
 * back through the app's preferences (pref) and the server's sessions and users (live, user), so
 * each test checks what the app saved and what the server ended up holding. The static helpers are
 * shared with AccountRulesTest, which imports them.
 */
package com.renrelia.smartcommunity.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.renrelia.smartcommunity.AppTestBase;
import com.renrelia.smartcommunity.fragment.FragmentMine;
import com.renrelia.smartcommunity.mobile.BigheadActivity;
import com.renrelia.smartcommunity.mobile.ClauseActivity;
import com.renrelia.smartcommunity.mobile.ForgetActivity;
import com.renrelia.smartcommunity.mobile.LoginActivity;
import com.renrelia.smartcommunity.mobile.MainActivity;
import com.renrelia.smartcommunity.mobile.ModifyActivity;
import com.renrelia.smartcommunity.mobile.PersoncenterActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.mobile.RigistActivity;
import com.renrelia.smartcommunity.mobile.SceneQidongActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screens: start, login, guest, register, terms, password reset and change, log out, profile. */
public class AccountJobsTest extends AppTestBase {
    /**
     * The account used by most tests; it has a known password "123456" and two houses.
     */
    static final String MOBILE = "13800138000";

    /**
     * A missing key reads as "", which lets tests assert that no token was saved.
     */
    static String pref(String key) {
        return SharedPrefsStrListUtil.getStringValue(RuntimeEnvironment.getApplication(), key, "");
    }

    /**
     * Holds the server state's monitor while reading, the same lock AccountRulesTest takes when it
     * changes a user, so the read does not overlap that change.
     */
    static String user(String mobile, String field) {
        synchronized (StubServer.state()) {
            return stubserver.Store.s(StubServer.state().one("users", "mobile", mobile), field);
        }
    }

    /**
     * A token counts as live only while the server still holds a session for it; logout and
     * re-login are checked this way.
     */
    static boolean live(String token) {
        return StubServer.state().session(token) != null;
    }

    /**
     * follow passes over any other screens the app started and fails if MainActivity never starts.
     */
    static MainActivity login(String mobile, String password) {
        typeLogin(mobile, password);
        return follow(MainActivity.class, "main screen");
    }

    static void set(Activity a, int id, String text) {
        ((EditText) view(a, id)).setText(text);
    }

    /**
     * The tab's fragment is found by type among those attached after the click; a tab that never
     * attached fails here rather than later on a null view.
     */
    static FragmentMine mineTab(MainActivity main) {
        view(main, R.id.alMine).performClick();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof FragmentMine) return (FragmentMine) f;
        throw new AssertionError("no FragmentMine");
    }

    /**
     * Clicks a view inside the tab's own layout; the fragment's view must already exist.
     */
    static void click(FragmentMine mine, int id) {
        mine.getView().findViewById(id).performClick();
    }

    /** Asks for an SMS code on a screen and types the code the server sent. */
    static void smsCode(Activity a, int send, int codeField, String mobile) {
        // The code is sent asynchronously, so the test polls the server until it records a code
        // for that mobile and then types exactly that code.
        view(a, send).performClick();
        waitUntil("SMS code", () -> StubServer.smsCode(mobile) != null);
        set(a, codeField, StubServer.smsCode(mobile));
    }

    /**
     * Depth-first search of the dialog's view tree, returning the first DatePicker found or null;
     * the date dialog exposes no direct getter for its picker.
     */
    static android.widget.DatePicker datePicker(android.view.View v) {
        if (v instanceof android.widget.DatePicker) return (android.widget.DatePicker) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.DatePicker p = datePicker(((android.view.ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        return null;
    }

    @Test
    public void welcomeLogsInSilentlyWithTheSavedLogin() {
        login(MOBILE, "123456");
        String firstToken = pref("token");
        // Starting the welcome screen again simulates a relaunch with the login already saved.
        SceneQidongActivity welcome = start(SceneQidongActivity.class);
        follow(MainActivity.class, "main screen after the silent login");
        assertTrue(welcome.isFinishing());
        assertTrue(live(pref("token")));
        // A new token shows that the welcome screen really logged in again rather than reusing the
        // stored token.
        assertFalse(firstToken.equals(pref("token")));
        // The current house is taken from the login reply; 1001 is the first house of this
        // account.
        assertEquals(Integer.valueOf(1001), LoginActivity.getCurrentHouseBean().getHouseId());
    }

    @Test
    public void passwordLoginSavesHousesAndRemembersThePassword() {
        LoginActivity login = start(LoginActivity.class);
        // The remember box is ticked before the login, so the second login screen must show both
        // fields filled in.
        view(login, R.id.remenber_pass_chebox).performClick();
        set(login, R.id.count_ed, MOBILE);
        set(login, R.id.pass_ed, "123456");
        view(login, R.id.login_tv).performClick();
        follow(MainActivity.class, "main screen");
        assertTrue(login.isFinishing());
        // Two houses come from the server's reply for this account, and the first one's host SN
        // and SIP account are saved.
        assertEquals(2, LoginActivity.allHomeData.size());
        assertEquals("RRH0001", pref("gethoustSn"));
        assertEquals("80000001", pref("ixdavo_share_app_sip_account"));
        assertTrue(live(pref("token")));

        LoginActivity again = start(LoginActivity.class);
        assertEquals(MOBILE, ((EditText) view(again, R.id.count_ed)).getText().toString());
        assertEquals("123456", ((EditText) view(again, R.id.pass_ed)).getText().toString());
    }

    @Test
    public void guestLoginOpensMainAndGuardsActions() {
        LoginActivity login = start(LoginActivity.class);
        view(login, R.id.suibiankan_tv).performClick();
        MainActivity main = follow(MainActivity.class, "main screen as guest");
        String token = pref("token");
        assertEquals("guest", StubServer.state().session(token).kind);
        FragmentMine mine = mineTab(main);
        // Each of the three entries must show a dialog for a guest instead of opening its screen;
        // the check after the loop confirms that nothing was started.
        for (int id : new int[]{R.id.personalcenter_rela, R.id.mypeople_rela, R.id.right_bar_rela}) {
            click(mine, id);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(live(token));
        android.view.ViewGroup content = main.findViewById(android.R.id.content);
        // The floating door button is the last child added to the content view; for a guest it
        // opens a dialog whose positive button leads to login.
        content.getChildAt(content.getChildCount() - 1).performClick(); // the floating door button
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        follow(LoginActivity.class, "login screen from the guest dialog");
        assertTrue(main.isFinishing());
    }

    @Test
    public void registerWithSmsCode() {
        LoginActivity login = start(LoginActivity.class);
        view(login, R.id.right_text_bar).performClick();
        RigistActivity reg = follow(RigistActivity.class, "register screen");
        // A number with no account yet, so registration succeeds.
        String m = "13600136000";
        set(reg, R.id.rigist_moble_ed, m);
        smsCode(reg, R.id.rigist_send_code, R.id.rigist_code_ed, m);
        set(reg, R.id.rigist_pass_ed, "abc123");
        view(reg, R.id.rigist_tv).performClick();
        waitForToast("注册成功");
        assertTrue(reg.isFinishing());
        // The server stores the password exactly as typed once the app's encryption is undone, so
        // the plain value is compared.
        assertEquals("abc123", user(m, "password"));
    }

    @Test
    public void termsScreenShowsTheTerms() {
        LoginActivity login = start(LoginActivity.class);
        view(login, R.id.regist_tv).performClick();
        ClauseActivity terms = follow(ClauseActivity.class, "terms screen");
        assertTrue(texts(terms.getWindow().getDecorView()).contains("注册和使用本应用，即表示您同意以下条款"));
    }

    @Test
    public void forgotPasswordResetsItWithSmsCode() {
        LoginActivity login = start(LoginActivity.class);
        view(login, R.id.forget_tv).performClick();
        ForgetActivity forget = follow(ForgetActivity.class, "forgot password screen");
        set(forget, R.id.forget_moble_ed, MOBILE);
        smsCode(forget, R.id.forget_send_code, R.id.forget_code_ed, MOBILE);
        set(forget, R.id.forget_pass_ed, "新密码abcdefghijklm");
        view(forget, R.id.forget_tv).performClick();
        waitForToast("修改成功");
        assertTrue(forget.isFinishing());
        assertEquals("新密码abcdefghijklm", user(MOBILE, "password"));
        login(MOBILE, "新密码abcdefghijklm"); // 16 characters, not ASCII: the AES round trip holds
    }

    @Test
    public void changePasswordAndTheNextSilentLoginUsesIt() {
        MainActivity main = login(MOBILE, "123456");
        click(mineTab(main), R.id.personalcenter_rela);
        PersoncenterActivity center = follow(PersoncenterActivity.class, "profile screen");
        view(center, R.id.modify_pass_rela).performClick();
        ModifyActivity modify = follow(ModifyActivity.class, "change password screen");
        set(modify, R.id.modify_moble_ed, "123456");
        set(modify, R.id.modify_pass_ed, "654321");
        set(modify, R.id.modify_pass_agin_ed, "654321");
        view(modify, R.id.modify_tv).performClick();
        waitForToast("修改成功");
        assertEquals("654321", user(MOBILE, "password"));
        // The relaunch succeeds only if the app saved the new password for its silent login.
        start(SceneQidongActivity.class);
        follow(MainActivity.class, "main screen after the silent login with the new password");
    }

    @Test
    public void logoutEndsTheSession() {
        MainActivity main = login(MOBILE, "123456");
        String token = pref("token");
        click(mineTab(main), R.id.right_bar_rela);
        follow(LoginActivity.class, "login screen");
        assertTrue(main.isFinishing());
        // The revocation call is asynchronous, so the test polls until the server drops the
        // session.
        waitUntil("token revoked", () -> !live(token));
    }

    @Test
    public void leavingBeforeTheTabsLoadDropsTheirReplies() {
        typeLogin(MOBILE, "123456");
        // The activity is built by hand to keep its controller, so the test can drive pause,
        // resume and destroy itself.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class, "main screen")).setup();
        TextView name = mineTab(main.get()).getView().findViewById(R.id.wo_anem_tv);
        waitUntil("header", () -> "张三".equals(name.getText().toString()));
        // Lets the first round of tab loads finish, so only the reloads started by resume are
        // still pending when the screen is destroyed.
        endCallsUnderWay();
        main.pause().resume(); // back on the main screen: the tabs load again
        main.pause().stop().destroy();
        endCallsUnderWay(); // their replies arrive after the screen is gone
    }

    @Test
    public void profileShowsAndEditsTheUser() throws Exception {
        MainActivity main = login(MOBILE, "123456");
        FragmentMine mine = mineTab(main);
        TextView name = mine.getView().findViewById(R.id.wo_anem_tv);
        TextView address = mine.getView().findViewById(R.id.wo_adrress_tv);
        waitUntil("header", () -> "张三".equals(name.getText().toString()) && "仁瑞花园1幢1单元3层301".equals(address.getText().toString()));
        click(mine, R.id.personalcenter_rela);
        PersoncenterActivity center = follow(PersoncenterActivity.class, "profile screen");
        assertEquals("1990-01-01", ((TextView) view(center, R.id.personcenter_tv_time)).getText().toString());

        // Tapping the avatar starts an image pick for result; the 4x4 PNG written next is returned
        // as the picked file.
        view(center, R.id.person_toux_img).performClick();
        File png = new File(center.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(center).getNextStartedActivityForResult().intent;
        // Delivers the pick result with a file URI, which starts the upload; the test then polls
        // until the server stores a photo URL.
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitUntil("avatar stored", () -> !user(MOBILE, "photourl").isEmpty());

        set(center, R.id.personcenter_edit, "小张");
        ((Spinner) view(center, R.id.sp_gender)).setSelection(1);
        view(center, R.id.personcenter_rela_time).performClick();
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (1995, 5, 6) is saved as 1995-06-06.
        datePicker(picker.getWindow().getDecorView()).updateDate(1995, 5, 6);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Runs the dialog's date callback before saving, so the saved birthday holds the new date.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view(center, R.id.personcenter_sure_tv).performClick();
        waitForToast("修改成功");
        assertEquals("小张", user(MOBILE, "nickname"));
        assertEquals("2", user(MOBILE, "sex"));
        assertEquals("1995-06-06", user(MOBILE, "birthday"));

        // Clears the intents left from earlier steps, so follow below finds the avatar screen's
        // intent and not an older one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        mine.onResume(); // back on the tab: FragmentMine reloads the header
        waitUntil("new name", () -> "小张".equals(name.getText().toString()));
        click(mine, R.id.wo_touxiang_img);
        BigheadActivity big = follow(BigheadActivity.class, "avatar screen");
        // The big avatar is shown from the server URL joined to the stored relative photo path
        // with "/".
        assertEquals(StubServer.url() + "/" + user(MOBILE, "photourl"), big.getIntent().getStringExtra("bighead"));
    }
}
