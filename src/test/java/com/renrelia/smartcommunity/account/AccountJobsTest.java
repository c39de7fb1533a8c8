package com.renrelia.smartcommunity.account;

import android.widget.EditText;

import com.renrelia.smartcommunity.AppTestBase;
import com.renrelia.smartcommunity.mobile.LoginActivity;
import com.renrelia.smartcommunity.mobile.MainActivity;
import com.renrelia.smartcommunity.mobile.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class AccountJobsTest extends AppTestBase {

    static MainActivity login(String mobile, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) view(login, R.id.count_ed)).setText(mobile);
        ((EditText) view(login, R.id.pass_ed)).setText(password);
        view(login, R.id.login_tv).performClick();
        return follow(MainActivity.class, "main screen");
    }

    @Test
    public void passwordLogin() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        MainActivity main = login("13800138000", "123456");
        waitUntil("settle", () -> true);
        System.out.println(texts(main.getWindow().getDecorView()));
    }
}
