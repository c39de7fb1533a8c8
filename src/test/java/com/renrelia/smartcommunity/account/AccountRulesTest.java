/*
 * Checks the rules behind the account screens rather than whole journeys: the login form's field
 * checks, where the welcome screen falls back to login, and HttpData's post against the login
 * endpoint, including its token handling and the parsing of the reply into CommLoginBean. It
 * reuses AccountJobsTest's helpers and account, and changes server state directly where a test
 * needs a refused login.
 */
package com.renrelia.smartcommunity.account;

import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.renrelia.smartcommunity.AppTestBase;
import com.renrelia.smartcommunity.data.UrlAddress;
import com.renrelia.smartcommunity.mobile.AddShenheActivity;
import com.renrelia.smartcommunity.mobile.LoginActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.mobile.SceneQidongActivity;
import com.renrelia.smartcommunity.pojo.CommLoginBean;
import com.renrelia.smartcommunity.utils.AES;
import com.renrelia.smartcommunity.utils.GsonTools;
import com.renrelia.smartcommunity.utils.HttpData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

import static com.renrelia.smartcommunity.account.AccountJobsTest.MOBILE;
import static com.renrelia.smartcommunity.account.AccountJobsTest.login;
import static com.renrelia.smartcommunity.account.AccountJobsTest.pref;
import static com.renrelia.smartcommunity.account.AccountJobsTest.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules under start and login: login field checks, the welcome screen's fallbacks, HttpData and the login parse. */
public class AccountRulesTest extends AppTestBase {

    @Test
    public void loginFieldChecksStopBeforeTheServerOrShowItsAnswer() {
        LoginActivity login = start(LoginActivity.class);
        // Each row holds the account, the password and the expected toast. A single-space password
        // counts as empty, 17 characters is one over the 16 limit, and only the last row reaches
        // the server, which refuses the wrong password.
        String[][] cases = {{"", "123456", "账号不能为空"}, {MOBILE, " ", "密码不能为空"},
                {"12345678901234567", "123456", "账号最多输入16个字符"}, {MOBILE, "12345678901234567", "密码最多输入16个字符"},
                {MOBILE, "000000", "账号或密码错误"}};
        for (String[] c : cases) {
            set(login, R.id.count_ed, c[0]);
            set(login, R.id.pass_ed, c[1]);
            view(login, R.id.login_tv).performClick();
            waitForToast(c[2]);
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Neither the local checks nor the refused login may leave a token behind.
        assertEquals("", pref("token"));
    }

    @Test
    public void userWithoutHouseIsSentToBindOne() {
        // This account has no house, so the login leads to the binding screen instead of the main
        // screen.
        typeLogin("13700137000", "123456");
        follow(AddShenheActivity.class, "house binding screen");
        assertEquals("13700137000", pref("grigist"));
    }

    @Test
    public void welcomeFallsBackToLoginWhenTheSavedLoginExpiredOrIsRefused() {
        login(MOBILE, "123456");
        String token = pref("token");
        // A past expiry date in the stored form makes the welcome screen go to login without
        // calling the server, so the saved token must stay unchanged.
        SharedPrefsStrListUtil.putStringValue(RuntimeEnvironment.getApplication(), "exipreAt", "2000-01-0100:00:00");
        start(SceneQidongActivity.class);
        follow(LoginActivity.class, "login screen (expired)");
        assertEquals(token, pref("token"));

        SharedPrefsStrListUtil.putStringValue(RuntimeEnvironment.getApplication(), "exipreAt", "2999-01-0100:00:00");
        synchronized (StubServer.state()) {
            // Changing the password on the server makes the saved login fail, while the future
            // expiry date forces the welcome screen to try it.
            StubServer.state().one("users", "mobile", MOBILE).addProperty("password", "changed1");
        }
        start(SceneQidongActivity.class);
        follow(LoginActivity.class, "login screen (refused)");
        assertEquals("账号或密码错误", latestToast());
    }

    @Test
    public void httpDataSignsSendsTheTokenAndTheLoginAnswerParses() {
        Map<String, String> p = new HashMap<>();
        p.put("mobile", MOBILE);
        // The password is AES-encrypted as the app sends it; the empty third argument means no
        // token.
        p.put("password", AES.encrypt("123456"));
        p.put("si", "");
        CommLoginBean bean = GsonTools.fromGsonToBean(HttpData.postCommData(UrlAddress.SET_COMM_LOGIN, p, ""), CommLoginBean.class);
        assertEquals(Integer.valueOf(0), bean.getCode());
        CommLoginBean.HomeBean home = bean.getResult().get(0);
        assertEquals(Integer.valueOf(1001), home.getHouseId());
        assertEquals("RRH0001", home.getHostSn());
        assertEquals("80000001", home.getSipAccount());
        assertEquals(Integer.valueOf(1), home.getPrId());
        assertEquals(Integer.valueOf(1), home.getUserId());
        assertTrue(StubServer.state().session(home.getToken()) != null);

        p.remove("password"); // without a password only the user's own token logs in (the header)
        assertEquals(Integer.valueOf(0), GsonTools.fromGsonToBean(HttpData.postCommData(UrlAddress.SET_COMM_LOGIN, p, home.getToken()), CommLoginBean.class).getCode());
        // A wrong token with no password is refused with the same message as a wrong password.
        CommLoginBean refused = GsonTools.fromGsonToBean(HttpData.postCommData(UrlAddress.SET_COMM_LOGIN, p, "nope"), CommLoginBean.class);
        assertEquals("账号或密码错误", refused.getMsg());
        // A path the server does not know yields null rather than a reply body.
        assertNull(HttpData.postCommData(StubServer.url() + "/app/NOSUCH", p, ""));
    }
}
