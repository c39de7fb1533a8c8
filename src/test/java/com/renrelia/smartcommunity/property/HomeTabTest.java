package com.renrelia.smartcommunity.property;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.renrelia.smartcommunity.AppTestBase;
import com.renrelia.smartcommunity.mobile.LoginActivity;
import com.renrelia.smartcommunity.mobile.MainActivity;
import com.renrelia.smartcommunity.mobile.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertTrue;

public class HomeTabTest extends AppTestBase {

    static MainActivity login() {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) view(login, R.id.count_ed)).setText("13800138000");
        ((EditText) view(login, R.id.pass_ed)).setText("123456");
        view(login, R.id.login_tv).performClick();
        return follow(MainActivity.class, "main screen");
    }

    @Test
    public void homeShowsPlates() {
        ShadowLog.stream = System.out;
        MainActivity main = login();
        RecyclerView plates = view(main, R.id.sy_recylerview);
        waitUntil("plates", () -> plates.getAdapter().getItemCount() > 0);
        System.out.println(texts(main.getWindow().getDecorView()));
    }
}
