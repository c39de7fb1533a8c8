/*
 * Calls five Manager requests directly, each with an id that the app appends to the request path.
 * Each answer must hold a value seeded for that id and none belonging to another. answer waits for
 * the callback and returns the body, or "failed: " followed by the error.
 */
package com.renrelia.smartcommunity.property;

import android.content.Context;

import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.lzy.okgo.callback.StringCallback;
import com.renrelia.smartcommunity.data.Manager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Response;

import static org.junit.Assert.assertTrue;

/** The UrlAddress names whose id is appended to the path: each id reaches its own server path. */
public class UrlSuffixTest extends ResidentTestBase {

    @Test
    public void appendedIdsReachTheirServerPaths() {
        login();
        Context c = RuntimeEnvironment.getApplication();
        Manager m = new Manager();
        String token = SharedPrefsStrListUtil.getStringValue(c, "token", "");
        has(answer(cb -> m.getRoomdevice(c, "3", cb)), "烟雾报警器", "客厅灯");
        has(answer(cb -> m.getRoomLogoList(c, "2", cb)), "scene_1.png", "room_1.png");
        // For host RRH0001 the rooms come back, not an answer carrying code 400.
        has(answer(cb -> m.findRoomList(c, "RRH0001", cb)), "客厅", "\"code\":400");
        has(answer(cb -> m.getyonghuInfo(c, 1, cb)), MOBILE, "用户不存在");
        has(answer(cb -> m.getidtype(c, token, "3", cb)), "电梯故障", "水管漏水");
    }

    private static void has(String answer, String shown, String notShown) {
        // The whole answer is the failure message, so a failed call shows its error.
        assertTrue(answer, answer.contains(shown) && !answer.contains(notShown));
    }

    private static String answer(Consumer<StringCallback> call) {
        String[] got = new String[1];
        call.accept(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                got[0] = s;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                got[0] = "failed: " + e;
            }
        });
        // Returns once either callback has run.
        waitUntil("answer", () -> got[0] != null);
        return got[0];
    }
}
