/*
 * Drives the logged-in home tab: its plates, the property phone, the scene plate, and the screen
 * that picks which services and scenes the home shows. It then opens the life tab's tiles and
 * goods. Login and the main controller come from ResidentTestBase. Each service toggle is checked
 * in the stub server's plates or scenes table before the home is resumed to show the result.
 */
package com.renrelia.smartcommunity.property;

import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renrelia.smartcommunity.mobile.ChangjingInfoActivity;
import com.renrelia.smartcommunity.mobile.MainActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.mobile.SyFunctionShowActivity;
import com.renrelia.smartcommunity.mobile.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and its shown services; the life tab. */
public class HomeTabsTest extends ResidentTestBase {

    @Test
    public void homeShowsHouseAndPlatesAndSwitchesShownServices() {
        MainActivity home = login();
        RecyclerView plates = view(home, R.id.sy_recylerview);
        // Six plates: five services and one scene, as the text check below lists.
        waitUntil("plates", () -> plates.getChildCount() == 6);
        assertEquals("仁瑞花园|", texts(((Spinner) view(home, R.id.sy_sp_tv)).getSelectedView()));
        assertEquals("报修|投诉建议|留言板|访客通行|物业缴费|回家模式|", texts(plates));
        TextView phone = view(home, R.id.sy_phone_tv);
        waitUntil("property phone", () -> phone.getText().toString().equals("物业电话：0571-88886666"));
        phone.performClick(); // the call permission is asked by the home tab, and granted
        // Robolectric only records the request, so the grant is handed back to the activity by
        // hand before the call intent can start.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:0571-88886666", nextStarted("call").getDataString());
        click(plates, "回家模式");
        assertEquals("1", follow(ChangjingInfoActivity.class, "scene plate").getIntent().getStringExtra("sceneId"));

        view(home, R.id.syleft_line_back).performClick();
        SyFunctionShowActivity services = follow(SyFunctionShowActivity.class, "shown services");
        toggle(view(services, R.id.sygn_expan_list), "访客通行");
        // Hiding a service stores "1" as plateAdd on its plate row, which is 201 for 访客通行; showing
        // a scene stores 0 on the scene row.
        waitUntil("service hidden", () -> one("plates", "plateId", "201").get("plateAdd").getAsString().equals("1"));
        toggle(view(services, R.id.sygn_expan_listt), "离家模式");
        waitUntil("scene shown", () -> one("scenes", "sceneId", "2").get("plateAdd").getAsInt() == 0);

        main.pause().resume(); // back on the home tab
        // Resuming reloads the plates: 访客通行 is gone and 离家模式 follows 回家模式.
        waitUntil("home follows", () -> texts(plates).equals("报修|投诉建议|留言板|物业缴费|回家模式|离家模式|"));
    }

    /** Opens the list's one group, taps the show box of the service named name, and waits until a rebound row shows the tap. */
    private static void toggle(ExpandableListView list, String name) {
        waitUntil("services", () -> list.getChildCount() > 0);
        // Flat position 0 is the list's one group; clicking it expands the group so that its
        // service rows exist.
        list.performItemClick(list.getChildAt(0), 0, 0);
        waitUntil(name, () -> row(list, name) != null);
        CheckBox tapped = row(list, name).findViewById(R.id.ex_chren_chebox);
        tapped.performClick();
        // Rows are rebuilt on each notify. Success needs a new box for name, not the tapped view,
        // holding the tapped state, which shows that the adapter's data took the tap and not just
        // the old view. While the row is missing, box is the tapped box and the wait goes on.
        waitUntil(name + " rebound as tapped", () -> {
            ((BaseExpandableListAdapter) list.getExpandableListAdapter()).notifyDataSetChanged();
            CheckBox box = row(list, name) == null ? tapped : row(list, name).findViewById(R.id.ex_chren_chebox);
            return box != tapped && box.isChecked() == tapped.isChecked();
        });
    }

    @Test
    public void lifeTabTilesAndGoodsOpenTheirPages() {
        MainActivity home = login();
        view(home, R.id.alLife).performClick();
        view(home, R.id.lf_hcpjp_rela).performClick();
        WebViewActivity page = follow(WebViewActivity.class, "tile page");
        assertEquals("https://www.12306.cn/index/", shadowOf((WebView) view(page, R.id.webview_wv)).getLastLoadedUrl());

        RecyclerView goods = view(home, R.id.life_recyclrview);
        click(goods, "家用净水器");
        page = follow(WebViewActivity.class, "goods page");
        assertEquals("https://store.example/goods/2", shadowOf((WebView) view(page, R.id.webview_wv)).getLastLoadedUrl());
        // Opening a goods page leaves the list's 3 items in place.
        assertEquals(3, goods.getAdapter().getItemCount());
    }
}
