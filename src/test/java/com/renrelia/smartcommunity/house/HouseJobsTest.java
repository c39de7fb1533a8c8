/*
 * Robolectric tests for binding houses, the house list, family members, reviewing binding requests
 * and paged notices, run through the UI against StubServer. Screens are reached with follow(), and
 * the tests wait for results by polling with waitUntil and waitForToast rather than by draining
 * the HTTP dispatcher. Each read or direct edit of the store synchronizes on the object
 * StubServer.state() returns. Helpers pick items from AlertDialog lists, fetch RecyclerView rows
 * by adapter position and mimic a return to a screen with reenter(), which makes it load its data
 * again.
 */
package com.renrelia.smartcommunity.house;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norneTec.config.AppConfig;
import com.norneTec.ksdjutil.SharedPreUtils;
import com.renrelia.smartcommunity.AppTestBase;
import com.renrelia.smartcommunity.fragment.Message_one_fragment;
import com.renrelia.smartcommunity.fragment.Message_two_fragment;
import com.renrelia.smartcommunity.mobile.AddChenyuanActivity;
import com.renrelia.smartcommunity.mobile.AddShenheActivity;
import com.renrelia.smartcommunity.mobile.BangdingFangwu;
import com.renrelia.smartcommunity.mobile.FangwuGuanliActivity;
import com.renrelia.smartcommunity.mobile.MainActivity;
import com.renrelia.smartcommunity.mobile.MessageNoticeActivity;
import com.renrelia.smartcommunity.mobile.MsgInfoActivity;
import com.renrelia.smartcommunity.mobile.MyPeopleActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.mobile.SearchXqLocationActivity;
import com.renrelia.smartcommunity.mobile.SelectShequ2Activity;
import com.renrelia.smartcommunity.mobile.ShenheInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.lang.reflect.Field;

import androidx.test.platform.app.InstrumentationRegistry;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Houses, binding applications, family, reviews and notices. */
public class HouseJobsTest extends AppTestBase {
    /**
     * MAIN is the seed user who owns houses; APPLICANT has no house, only a binding application.
     */
    static final String MAIN = "13800138000", APPLICANT = "13700137000";

    /** Logs in through the login screen; returns the screen the app opens next. */
    static <A extends Activity> A login(String mobile, Class<A> next) {
        typeLogin(mobile, "123456");
        // Every login uses the same password; follow() waits for the next screen of the given
        // type.
        return follow(next, "screen after login");
    }

    static View row(RecyclerView list, int position) {
        // Scrolling first gets the row bound; the view holder is polled for because binding
        // happens after layout.
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The user comes back to a screen (another one was on top). */
    static void reenter(Activity a) {
        // Pausing and then resuming through the instrumentation runs the screen's onResume, which
        // reloads its data.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
    }

    /** Opens the picker behind view id and picks the item with that text. */
    static void pick(Activity a, int id, String item) {
        // The latest dialog is remembered before the click so that the wait sees a new dialog
        // rather than one left from an earlier pick.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        view(a, id).performClick();
        waitUntil("picker for " + item, () -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        Adapter items = d.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // Items are matched by equals against the adapter's items; if none matches, the test
            // fails.
            if (item.equals(items.getItem(i))) {
                shadowOf(d).clickOnItem(i);
                return;
            }
        }
        fail("no " + item);
    }

    /** A row the stand-in server now holds. */
    static JsonObject stored(String table, Object... kv) {
        // Synchronizes on the store object for the duration of the lookup.
        synchronized (StubServer.state()) {
            return StubServer.state().one(table, kv);
        }
    }

    static <F extends Fragment> RecyclerView list(FragmentActivity a, Class<F> page) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Both message pages show their list under the same view id, so the page's fragment
            // class selects which one is meant.
            if (page.isInstance(f)) return f.getView().findViewById(R.id.messageg_recylerview);
        }
        throw new AssertionError("no page " + page);
    }

    /** The row of the house list marked as the current house (-1: none). */
    static int current(RecyclerView list) {
        // Only attached children are checked, so the returned index equals an adapter position
        // only while the list has not scrolled.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.xiaoqu_tg_img).getVisibility() == View.VISIBLE) return i;
        }
        return -1;
    }

    /** The state icon of a row of the applications list: the mipmap its image request loads (Glide keeps the request in the tag). */
    static void assertIcon(int mipmap, View row) throws Exception {
        ImageView icon = row.findViewById(R.id.addshenhe_tg_img);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // Glide's request object in the view's tag holds the loaded model in a field named model;
        // reflection reads it to compare with the mipmap id.
        Field model = icon.getTag().getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(mipmap, model.get(icon.getTag()));
    }

    /** House management → community search → add-house form; the application waits for review. */
    @Test
    public void bindHouseFromHouseManagement() {
        MainActivity main = login(MAIN, MainActivity.class);
        view(main, R.id.fangwuguanli_rela).performClick();
        FangwuGuanliActivity houses = follow(FangwuGuanliActivity.class, "house management");
        view(houses, R.id.right_bar_rela).performClick();
        SearchXqLocationActivity search = follow(SearchXqLocationActivity.class, "community search");
        RecyclerView found = view(search, R.id.community_recyler);
        // Three communities are listed before any search.
        waitUntil("all communities", () -> found.getChildCount() == 3);
        ((EditText) view(search, R.id.serch_xqloca_ed)).setText("仁瑞花");
        view(search, R.id.serch_xqloca_img).performClick();
        // Searching by part of the name leaves one community.
        waitUntil("the one match", () -> texts(found).equals("仁瑞花园|浙江省杭州市西湖区文三路仁瑞花园|"));
        row(found, 0).performClick();
        SelectShequ2Activity form = follow(SelectShequ2Activity.class, "add-house form");
        pick(form, R.id.loudong_rela, "2幢");
        pick(form, R.id.unit_rela, "1单元");
        pick(form, R.id.house_rela, "201");
        pick(form, R.id.yuwofx_rela, "租赁");
        pick(form, R.id.loudong_rela, "2幢"); // a building picked again: its unit and house are picked again
        view(form, R.id.addFangwu_sure_tv).performClick();
        // Picking the building again cleared its unit, so the form refuses to submit until the
        // unit and house are picked again.
        waitForToast("请选择单元信息");
        pick(form, R.id.unit_rela, "1单元");
        pick(form, R.id.house_rela, "201");
        view(form, R.id.addFangwu_sure_tv).performClick();
        waitForToast("添加成功,请联系户主审核");
        assertTrue(form.isFinishing());
        JsonObject a = stored("applications", "sendMobile", MAIN, "houseId", 1005);
        // relation 6 is the code sent for the picked 租赁, and state 0 means waiting for review.
        assertEquals("6/0", a.get("relation") + "/" + a.get("state"));
    }

    /** Binding applications (and the other way in to binding a house): a user without a house sees his applications with their state, and applies again. */
    @Test
    public void applicationsOfUserWithoutHouse() throws Exception {
        // Marks the seeded application refused (state 2) before login, so its row shows the
        // refused icon.
        stored("applications", "id", 1).addProperty("state", 2);
        // A user without a house lands on the applications screen after logging in.
        AddShenheActivity list = login(APPLICANT, AddShenheActivity.class);
        RecyclerView rows = view(list, R.id.addshenhe_recyler);
        waitUntil("refused application", () -> texts(rows).equals("仁瑞花园|1幢1单元3层301|"));
        assertIcon(R.mipmap.icon_fwgl_weitongguo, row(rows, 0));
        view(list, R.id.right_bar_rela).performClick();
        SearchXqLocationActivity search = follow(SearchXqLocationActivity.class, "community search");
        RecyclerView found = view(search, R.id.community_recyler);
        waitUntil("communities", () -> found.getChildCount() == 3);
        row(found, 0).performClick();
        BangdingFangwu form = follow(BangdingFangwu.class, "bind form");
        pick(form, R.id.bangding_loudong_rela, "1幢");
        pick(form, R.id.bangding_unit_rela, "2单元");
        pick(form, R.id.bangding_house_rela, "501");
        pick(form, R.id.bangding_yuwogx_rela, "亲戚");
        view(form, R.id.bangdingfw_tv).performClick();
        waitUntil("bind form closed", form::isFinishing);
        // The new application for house 1003 waits in state 0.
        assertEquals(0, stored("applications", "sendMobile", APPLICANT, "houseId", 1003).get("state").getAsInt());
        reenter(list);
        // Newest first: the new application comes above the refused one, and its icon is the
        // pending one.
        waitUntil("both applications", () -> texts(rows).equals("仁瑞花园|1幢2单元5层501|仁瑞花园|1幢1单元3层301|"));
        assertIcon(R.mipmap.icon_fwgl_shenhe, row(rows, 0));
    }

    /** A house approved after login is made current (the other tabs follow) and another house is deleted. */
    @Test
    public void switchAndDeleteHouses() {
        MainActivity main = login(MAIN, MainActivity.class);
        // Builds a building, unit and house in community 102 and makes MAIN a resident of it,
        // giving a third house that has an empty hostSn.
        synchronized (StubServer.state()) { // approved after login, in another community
            StubServer.state().add("buildings", Store.o("buId", 21, "homeId", 102, "buName", "1幢", "buildingCode", 1));
            StubServer.state().add("units", Store.o("unId", 211, "buId", 21, "unName", "1单元", "unitCode", 1));
            StubServer.state().add("houses", Store.o("houseId", 2001, "unId", 211, "flName", "8层", "houseName", "801", "householdId", 5002001, "hostSn", ""));
            StubServer.state().add("residents", Store.o("prId", 9, "mobile", MAIN, "name", "张三", "houseId", 2001, "relation", 1));
        }
        view(main, R.id.fangwuguanli_rela).performClick();
        FangwuGuanliActivity houses = follow(FangwuGuanliActivity.class, "house management");
        RecyclerView list = view(houses, R.id.fangwugl_recyler);
        // House 301 is current at first, the first row.
        waitUntil("three houses, 301 current", () -> texts(list).equals("仁瑞花园|1幢1单元3层301|仁瑞花园|1幢1单元3层302|仁瑞公寓|1幢1单元8层801|") && current(list) == 0);
        row(list, 2).performClick();
        waitUntil("801 current", () -> current(list) == 2);
        // Choosing the house stores its householdId in shared preferences.
        assertEquals("5002001", new SharedPreUtils(houses).getString(AppConfig.SAVEPATHNAME, AppConfig.SHARE_APP_HOUSE_ID));
        row(list, 0).performLongClick();
        // The first popup item deletes the long-pressed house.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        // With row 0 gone, 801 moves up to index 1 and is still current.
        waitUntil("301 deleted", () -> texts(list).equals("仁瑞花园|1幢1单元3层302|仁瑞公寓|1幢1单元8层801|") && current(list) == 1);
        assertNull(stored("residents", "mobile", MAIN, "houseId", 1001));
        view(houses, R.id.left_line_back).performClick();
        waitUntil("mine tab shows 801", () -> "仁瑞公寓1幢1单元8层801".equals(((TextView) view(main, R.id.wo_adrress_tv)).getText().toString()));
        // House 801 has no hostSn, so the scenes tab asks for a host to be bound and the room
        // list, reloaded on resume, is empty.
        waitUntil("scenes tab asks to bind a host", () -> view(main, R.id.bindhost_rela_cj).getVisibility() == View.VISIBLE);
        reenter(main);
        waitUntil("no rooms without a host", () -> ((RecyclerView) view(main, R.id.jiaju_room_recy)).getAdapter().getItemCount() == 0);
        waitUntil("home tab shows 801's community, phone and plates", () -> texts(((Spinner) view(main, R.id.sy_sp_tv)).getSelectedView()).equals("仁瑞公寓|")
                && ((TextView) view(main, R.id.sy_phone_tv)).getText().toString().equals("物业电话：0571-88886677")
                && texts(view(main, R.id.sy_recylerview)).equals("报修|投诉建议|留言板|访客通行|物业缴费|"));
    }

    /** Family members listed, one added, one deleted on long press. */
    @Test
    public void family() {
        MainActivity main = login(MAIN, MainActivity.class);
        view(main, R.id.mypeople_rela).performClick();
        MyPeopleActivity people = follow(MyPeopleActivity.class, "family");
        RecyclerView list = view(people, R.id.mypeople_recyler);
        waitUntil("members", () -> texts(list).equals("张三|13800138000|户主|李四|13900139000|配偶|"));
        view(people, R.id.right_bar_rela).performClick();
        AddChenyuanActivity add = follow(AddChenyuanActivity.class, "add member");
        ((EditText) view(add, R.id.add_chenyuan_name_ed)).setText("张小三");
        ((EditText) view(add, R.id.add_chenyuan_phone_ed)).setText("13600000001");
        pick(add, R.id.addchengyuan_guanxi_rela, "子女");
        view(add, R.id.addchengyuan_buttv).performClick();
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        // The member is added to house 1001 with relation 3, the code sent for 子女.
        assertEquals(3, stored("residents", "mobile", "13600000001", "houseId", 1001).get("relation").getAsInt());
        reenter(people);
        waitUntil("three members", () -> texts(list).endsWith("李四|13900139000|配偶|张小三|13600000001|子女|"));
        // Long-pressing the second member and taking the first popup item deletes that member,
        // stored with prId 3.
        row(list, 1).performLongClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        waitUntil("李四 deleted", () -> texts(list).equals("张三|13800138000|户主|张小三|13600000001|子女|"));
        assertNull(stored("residents", "prId", 3));
    }

    /** The owner approves one binding request and refuses another. */
    @Test
    public void reviewBindingRequests() {
        synchronized (StubServer.state()) {
            // A second pending request on house 1001, newer than the seeded one, so it lists
            // first.
            StubServer.state().add("applications", Store.o("id", 2, "sendMobile", "13600000002", "dealMobile", MAIN, "houseId", 1001,
                    "relation", 6, "type", 0, "state", 0, "title", "房屋绑定申请", "content", "赵六申请绑定", "createTime", "2024-05-07 10:00:00"));
        }
        MainActivity main = login(MAIN, MainActivity.class);
        view(main, R.id.syright_bar_rela).performClick();
        MessageNoticeActivity notices = follow(MessageNoticeActivity.class, "messages");
        ((TabLayout) view(notices, R.id.message_notice_xtableyout)).getTabAt(1).select();
        RecyclerView list = list(notices, Message_two_fragment.class);
        // The regular expression requires "审核中" to appear at least twice in the list's texts.
        waitUntil("two requests", () -> list.getChildCount() == 2 && texts(list).matches("(.*审核中.*){2}"));
        // Row 1 is the older, seeded request from APPLICANT.
        row(list, 1).performClick();
        ShenheInfoActivity info = follow(ShenheInfoActivity.class, "request");
        assertTrue(texts(info.getWindow().getDecorView()).contains("手机号码：" + APPLICANT + "|王五申请绑定仁瑞花园1幢1单元301，关系：亲戚|"));
        view(info, R.id.shenheinfo_tongyi).performClick();
        waitForToast("审核通过");
        assertTrue(info.isFinishing());
        row(list, 0).performClick();
        info = follow(ShenheInfoActivity.class, "second request");
        view(info, R.id.shenheinfo_jujue).performClick();
        waitForToast("审核拒绝");
        // State 1 marks the approved request and 2 the refused one.
        assertEquals("1/2", stored("applications", "id", 1).get("state") + "/" + stored("applications", "id", 2).get("state"));
        // Approval makes APPLICANT a resident of house 1001 with relation 5, the code of the
        // applied 亲戚; the refused applicant gets no resident row.
        assertEquals(5, stored("residents", "mobile", APPLICANT, "houseId", 1001).get("relation").getAsInt());
        assertNull(stored("residents", "mobile", "13600000002"));
        reenter(notices);
        // Row 0 (refused) must come before row 1 (approved).
        waitUntil("states shown", () -> texts(list).matches(".*未通过.*已通过.*"));
    }

    /** The home tab's message button opens the notices, paged by next_id; opening one marks it read. */
    @Test
    public void notices() {
        synchronized (StubServer.state()) {
            // Adds twenty unread notices with ids 4 to 23.
            for (int i = 4; i <= 23; i++) {
                StubServer.state().add("notices", Store.o("id", i, "msgHostSn", "RRH0001", "msgTitle", "通知" + i, "msgContent", "内容" + i,
                        "msgTime", "2024-06-01 09:00:00", "msgType", 1, "msgState", 0));
            }
        }
        MainActivity main = login(MAIN, MainActivity.class);
        view(main, R.id.syright_bar_rela).performClick();
        MessageNoticeActivity notices = follow(MessageNoticeActivity.class, "messages");
        RecyclerView list = list(notices, Message_one_fragment.class);
        // The first page holds 16 notices, newest id first.
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 16);
        View first = row(list, 0);
        assertTrue(texts(first).contains("通知23|内容23|"));
        // The red dot marks the unread notice (msgState 0).
        assertEquals(View.VISIBLE, first.findViewById(R.id.msg_redd_tv).getVisibility());
        first.performClick();
        MsgInfoActivity info = follow(MsgInfoActivity.class, "notice");
        assertTrue(texts(info.getWindow().getDecorView()).endsWith("|通知23|2024-06-01 09:00:00|内容23|"));
        // Opening the notice sets msgState to 1 in the store, and the row's dot is hidden.
        waitUntil("marked read", () -> stored("notices", "id", 23).get("msgState").getAsInt() == 1);
        assertTrue(first.findViewById(R.id.msg_redd_tv).getVisibility() != View.VISIBLE);
        // Bringing row 15, the last one loaded, into view fetches the next page.
        row(list, 15);
        // 23 in all, so the store holds three notices besides the twenty added.
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 23);
        // The last row is one of the seeded notices.
        assertTrue(texts(row(list, 22)).contains("停水通知"));
        assertTrue(row(list, 0).findViewById(R.id.msg_redd_tv).getVisibility() != View.VISIBLE); // still read when shown again
    }
}
