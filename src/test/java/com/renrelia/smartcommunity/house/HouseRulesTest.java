/*
 * Checks two behaviours of the house screens against the stub server: paging in the community
 * search, and which house stays current across logins. Rows are seeded into StubServer.state()
 * before the app asks for them, and the login, row and MAIN helpers come from HouseJobsTest. The
 * second test reads the parsed houses from LoginActivity's static fields and the saved values
 * through three preference helpers. intercom joins the seven intercom values so that one assertion
 * covers them all.
 */
package com.renrelia.smartcommunity.house;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.example.tailinlibrary.util.SharedPrefsStrListUtil;
import com.norneTec.config.AppConfig;
import com.norneTec.ksdjutil.SharedPreUtils;
import com.renrelia.smartcommunity.AppTestBase;
import com.renrelia.smartcommunity.mobile.LoginActivity;
import com.renrelia.smartcommunity.mobile.MainActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.mobile.SearchXqLocationActivity;
import com.renrelia.smartcommunity.pojo.CommLoginBean;
import com.renrelia.smartcommunity.utils.CommonUtil;
import com.renrelia.smartcommunity.utils.GsonTools;
import com.renrelia.smartcommunity.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashSet;
import java.util.Set;

import stubserver.Store;
import stubserver.StubServer;

import static com.renrelia.smartcommunity.house.HouseJobsTest.MAIN;
import static com.renrelia.smartcommunity.house.HouseJobsTest.login;
import static com.renrelia.smartcommunity.house.HouseJobsTest.row;
import static org.junit.Assert.assertEquals;

public class HouseRulesTest extends AppTestBase {

    /** Load-more asks for the page after the first's next_id, with the search text kept, also after the full list's end. */
    @Test
    public void searchLoadMoreFollowsNextIdWithTheSearchText() {
        // The store's lock is held while the 24 rows go in, so other code locking the same store
        // sees all of them or none.
        synchronized (StubServer.state()) {
            for (int id = 201; id <= 224; id++) {
                // Even ids get the searched name, so ids 202 to 224 match "测试": 12 rows, which is
                // a first page of 10 and a second page of 2.
                StubServer.state().add("communities", Store.o("homeId", id, "homeName", (id % 2 == 0 ? "测试小区" : "其他小区") + id));
            }
        }
        login(MAIN, MainActivity.class);
        Context app = RuntimeEnvironment.getApplication();
        SearchXqLocationActivity search = start(SearchXqLocationActivity.class,
                new Intent(app, SearchXqLocationActivity.class).putExtra("tnl", "fwglz"));
        RecyclerView found = view(search, R.id.community_recyler);
        // A page holds 10 rows; the loop below reaches the last shown row to ask for the next one.
        waitUntil("first list", () -> found.getAdapter().getItemCount() == 10);
        for (int shown : new int[]{20, 27}) { // the full list, page by page
            row(found, found.getAdapter().getItemCount() - 1);
            waitUntil(shown + " communities", () -> found.getAdapter().getItemCount() == shown);
        }
        row(found, 26);
        // Row 26 is the last of the 27; waiting out the request it starts keeps that answer out of
        // the search list below.
        endCallsUnderWay(); // its empty last page: the full list has reached its end
        ((EditText) view(search, R.id.serch_xqloca_ed)).setText("测试");
        view(search, R.id.serch_xqloca_img).performClick();
        // The search replaces the list, so its first row must be the lowest matching id, 202, and
        // not a row left over from the full list.
        waitUntil("first page", () -> texts(found).startsWith("测试小区202|"));
        // Row 9 is the last row of the 10-row first page, so reaching it asks for the page after
        // next_id, which must hold the 2 remaining matches.
        row(found, 9);
        waitUntil("second page", () -> found.getAdapter().getItemCount() == 12);
        // The set keeps the shown order; a repeated row would leave fewer than 12 names and fail
        // the comparison.
        Set<String> names = new LinkedHashSet<>();
        for (int i = 0; i < 12; i++) names.add(texts(row(found, i)).split("\\|")[0]);
        assertEquals("[测试小区202, 测试小区204, 测试小区206, 测试小区208, 测试小区210, 测试小区212, 测试小区214, 测试小区216, "
                + "测试小区218, 测试小区220, 测试小区222, 测试小区224]", names.toString());
    }

    /**
     * The login's houses as parsed; the current house's records (saveHouseInfo); a house made current is
     * current again at the next login.
     */
    @Test
    public void currentHouseIsSavedAndKeptAtTheNextLogin() {
        login(MAIN, MainActivity.class);
        Context app = RuntimeEnvironment.getApplication();
        StringBuilder parsed = new StringBuilder();
        for (CommLoginBean.HomeBean h : LoginActivity.allHomeData) {
            parsed.append(h.getHouseId()).append(' ').append(h.getHostSn()).append(' ').append(h.getPrId()).append(' ')
                    .append(h.getUserId()).append(' ').append(h.getCuId()).append(' ').append(h.getSipAccount()).append(';');
        }
        // The second house has an empty host serial, which gives the two spaces.
        assertEquals("1001 RRH0001 1 1 1 80000001;1002  2 1 1 80000002;", parsed.toString());
        assertEquals("5001001|" + SharedPrefsStrListUtil.getStringValue(app, "token", "") + "|RR0101|1|" + MAIN + "|80000001|sip1",
                intercom(app));
        assertEquals("仁瑞花园1幢1单元3层301", SharePrefUtil.getString(app, "house_current_name", ""));

        // Makes house 1002 current; its JSON goes under HOUSE_DATA and its name under
        // house_current_name.
        CommonUtil.saveHouseInfo(app, LoginActivity.allHomeData.get(1));
        assertEquals(1002, (int) GsonTools.fromGsonToBean(SharePrefUtil.getString(app, "HOUSE_DATA", ""), CommLoginBean.HomeBean.class).getHouseId());
        assertEquals("仁瑞花园1幢1单元3层302", SharePrefUtil.getString(app, "house_current_name", ""));
        login(MAIN, MainActivity.class);
        assertEquals(1002, LoginActivity.HOUSE_ID);
        // The "-" default shows that the key is written with house 1002's empty serial and not
        // left absent.
        assertEquals("", SharedPrefsStrListUtil.getStringValue(app, "gethoustSn", "-"));
        assertEquals("5001002|" + SharedPrefsStrListUtil.getStringValue(app, "token", "") + "|RR0101|1|" + MAIN + "|80000002|sip2",
                intercom(app));
    }

    /**
     * Reads the seven values from the SAVEPATHNAME store in this fixed order and joins them with
     * "|", matching the expected strings above.
     */
    private static String intercom(Context c) {
        SharedPreUtils p = new SharedPreUtils(c);
        StringBuilder sb = new StringBuilder();
        for (String k : new String[]{AppConfig.SHARE_APP_HOUSE_ID, AppConfig.SHARE_APP_UUID, AppConfig.SHARE_APP_COMMUNITY_CODE,
                AppConfig.SHARE_APP_USER_ID, AppConfig.SHARE_APP_USER_TEL, AppConfig.SHARE_APP_SIP_ACCOUNT, AppConfig.SHARE_APP_SIP_PASSWORD}) {
            sb.append(sb.length() == 0 ? "" : "|").append(p.getString(AppConfig.SAVEPATHNAME, k));
        }
        return sb.toString();
    }
}
