/*
 * Robolectric tests that drive the home-automation screens through their UI while StubServer holds
 * the data, then check both the shown text and the rows in StubServer.state(). Each test logs in
 * with login(), reaches each next screen with go(), and taps rooms and device tiles found by their
 * text through row() and find(). settle() is called after every action that sends a request, so
 * that OkGo's dispatcher has drained and the main looper has run the answer handlers before
 * anything is asserted. Some tests edit the store directly to stage a refused removal, new
 * readings or records cleared elsewhere.
 */
package com.renrelia.smartcommunity.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.renrelia.smartcommunity.AppTestBase;
import com.renrelia.smartcommunity.mobile.AddhomeActivity;
import com.renrelia.smartcommunity.mobile.AirboxActivity;
import com.renrelia.smartcommunity.mobile.ChuangliangActivity;
import com.renrelia.smartcommunity.mobile.DeviseLiseActivity;
import com.renrelia.smartcommunity.mobile.EdihomeActivity;
import com.renrelia.smartcommunity.mobile.EmergencyButtonActivity;
import com.renrelia.smartcommunity.mobile.KongTiaoActivity;
import com.renrelia.smartcommunity.mobile.LoginActivity;
import com.renrelia.smartcommunity.mobile.MainActivity;
import com.renrelia.smartcommunity.mobile.OLEDscenMbActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.mobile.RedbaojingActivity;
import com.renrelia.smartcommunity.mobile.RedbodyActivity;
import com.renrelia.smartcommunity.mobile.RoomActivity;
import com.renrelia.smartcommunity.mobile.RoomPicSeleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.Dispatcher;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rooms of the Jiaju tab, the devices of a room and each device's screen, as the seed user. */
public class HomeJobsTest extends AppTestBase {
    /**
     * Uuid under which the staged alarm records are stored; the alarm button's records screen
     * lists them, and clearing is checked by counting alarms that carry it.
     */
    private static final String BUTTON = "00124b0001a1c007";

    // ---- rooms ----

    @Test
    public void addRoomWithAPickedIcon() {
        ActivityController<MainActivity> main = login();
        RecyclerView list = rooms(main.get());
        // texts() ends every text with "|", so each room contributes its name and its device
        // count.
        assertEquals("客厅|设备数：6|卧室|设备数：3|厨房|设备数：2|", texts(list));
        view(main.get(), R.id.jiaju_add_room).performClick();
        ActivityController<AddhomeActivity> add = go(AddhomeActivity.class, "add room");
        view(add.get(), R.id.addroom_select_rela).performClick();
        // Position 3 is the fourth icon, and the saved iconSign below ends in room_4.png, so the
        // file number is one more than the position.
        pickIcon(3);
        // Pausing and resuming brings the add screen back to the front after the picker has
        // finished.
        add.pause().resume();
        ((EditText) view(add.get(), R.id.addroom_edi)).setText("书房");
        view(add.get(), R.id.right_bar_rela).performClick();
        // Waits for the save request's answer; only then has the screen finished.
        settle();
        assertTrue(add.get().isFinishing());
        assertEquals(StubServer.url() + "/files/room_4.png", Store.s(StubServer.state().one("areas", "areaName", "书房"), "iconSign"));
        // Resuming the main screen reloads the room list, and settle() waits for that request; the
        // new room comes last with no devices.
        main.pause().resume();
        settle();
        assertEquals("客厅|设备数：6|卧室|设备数：3|厨房|设备数：2|书房|设备数：0|", texts(list));
    }

    @Test
    public void editDeleteAndOpenRooms() {
        ActivityController<MainActivity> main = login();
        RecyclerView list = rooms(main.get());
        // A long press opens the edit screen, while the short press further down opens the room
        // itself.
        row(list, "卧室").performLongClick();
        EdihomeActivity edit = go(EdihomeActivity.class, "edit room").get();
        assertEquals("卧室", text(edit, R.id.addroom_edi));
        view(edit, R.id.addroom_select_rela).performClick();
        pickIcon(3);
        ((EditText) view(edit, R.id.addroom_edi)).setText("主卧");
        view(edit, R.id.right_bar_rela).performClick();
        settle();
        assertTrue(edit.isFinishing());
        // The seed's bedroom has areaId 2; the edit renamed that same row.
        JsonObject area = StubServer.state().one("areas", "areaId", 2);
        assertEquals("主卧", Store.s(area, "areaName"));
        assertTrue(Store.s(area, "iconSign").endsWith("/files/room_4.png"));

        row(list, "厨房").findViewById(R.id.room_delete_img).performClick();
        // Confirms the delete dialog by its ok button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals("房间删除成功", latestToast());
        assertNull(StubServer.state().one("areas", "areaId", 3));
        // The deleted room's devices are put back to areaId "0", the value for no room.
        assertEquals("0", Store.s(dev("烟雾报警器"), "areaId"));
        main.pause().resume();
        settle();
        assertEquals("客厅|设备数：6|主卧|设备数：3|", texts(list));

        row(list, "主卧").performClick();
        RoomActivity room = go(RoomActivity.class, "room").get();
        assertEquals("主卧", text(room, R.id.center_text_bar));
        // The room's tabs list the device types present in it.
        assertEquals("灯光|空调|安防|", texts(view(room, R.id.roomdevicetype_tas)));
    }

    // ---- room devices (and the rule that a long press removes the pressed device alone) ----

    @Test
    public void addAHostDeviceToARoomAndRemoveItOnLongPress() {
        // The living room has areaId 1 in the seed, as the check on the added device below shows.
        ActivityController<RoomActivity> room = openRoom(login(), "客厅");
        assertEquals("灯光|窗帘|空调|环境|安防|面板|", texts(view(room.get(), R.id.roomdevicetype_tas)));
        view(room.get(), R.id.right_bar_rela).performClick();
        DeviseLiseActivity pick = go(DeviseLiseActivity.class, "host devices").get();
        RecyclerView devices = view(pick, R.id.devise_recyler);
        row(devices, "书房灯").findViewById(R.id.item_device_chebox).performClick();
        // The picker lists only devices with areaId "0", so a single row is left here.
        assertEquals("书房灯||", texts(devices)); // only the devices in no room yet
        view(pick, R.id.add_device_butn).performClick();
        settle();
        assertTrue(pick.isFinishing());
        assertEquals("1", Store.s(dev("书房灯"), "areaId"));
        room.pause().resume();
        settle();
        // The tabs are unchanged because the room already had a light.
        assertEquals("灯光|窗帘|空调|环境|安防|面板|", texts(view(room.get(), R.id.roomdevicetype_tas)));

        deleteTile(room.get(), "书房灯");
        assertEquals("0", Store.s(dev("书房灯"), "areaId"));
        // The other light in the room keeps its areaId, so only the pressed tile was removed.
        assertEquals("1", Store.s(dev("客厅灯"), "areaId"));
        assertNull(find(room.get().getWindow().getDecorView(), "|书房灯|"));
    }

    /** The pressed device alone is removed, also after a removal the server refused (RoomDeviceType's uuid list). */
    @Test
    public void aRefusedRemovalIsNotSentAgainWithTheNext() {
        // Removing the kitchen row makes the server refuse the first removal; the row is put back
        // before the second removal, which must carry only its own device.
        ActivityController<RoomActivity> room = openRoom(login(), "厨房");
        Store st = StubServer.state();
        JsonObject kitchen = st.one("areas", "areaId", 3);
        st.del("areas", kitchen);
        deleteTile(room.get(), "烟雾报警器");
        assertEquals("房间不存在", latestToast());
        st.add("areas", kitchen);
        deleteTile(room.get(), "漏水检测器");
        assertEquals("0", Store.s(dev("漏水检测器"), "areaId"));
        // The refused device is still in room 3, so it was not sent again with the later removal.
        assertEquals("3", Store.s(dev("烟雾报警器"), "areaId"));
    }

    // ---- switch in place ----

    @Test
    public void switchTileTogglesTheLightFromItsShownState() {
        ActivityController<RoomActivity> room = openRoom(login(), "客厅");
        tile(room.get(), "客厅灯").performClick();
        settle();
        // "1," is the on value; the curtain test below uses "-1," for closed and the second tap
        // here stores it for off.
        assertEquals("1,", Store.s(dev("客厅灯"), "val"));
        tile(room.get(), "客厅灯").performClick(); // the grid was reloaded: the lit light is switched off
        settle();
        assertEquals("-1,", Store.s(dev("客厅灯"), "val"));
    }

    // ---- curtain ----

    @Test
    public void curtainOpensPausesAndCloses() {
        tile(openRoom(login(), "客厅").get(), "客厅窗帘").performClick();
        ChuangliangActivity c = go(ChuangliangActivity.class, "curtain").get();
        assertEquals("客厅窗帘", text(c, R.id.center_text_bar));
        // The three arrays run in step: index i pairs a button with the status text and the stored
        // val it must produce.
        int[] buttons = {R.id.cl_open_tv, R.id.cl_pause_tv, R.id.cl_close_tv};
        String[] shown = {"已开启", "已暂停", "已关闭"}, vals = {"1,", "2,", "-1,"};
        for (int i = 0; i < 3; i++) {
            view(c, buttons[i]).performClick();
            settle();
            assertEquals(shown[i], text(c, R.id.cl_sta_tv));
            assertEquals(vals[i], Store.s(dev("客厅窗帘"), "val"));
        }
    }

    // ---- thermostat and air conditioner ----

    @Test
    public void thermostatPowerAndTemperatureThenAirConditionerModeAndFan() {
        ActivityController<MainActivity> main = login();
        tile(openRoom(main, "卧室").get(), "卧室温控器").performClick();
        KongTiaoActivity k = go(KongTiaoActivity.class, "thermostat").get();
        // The thermostat starts switched off in heating mode.
        assertEquals("设备关闭中", text(k, R.id.kongtiao_sta_tv));
        assertEquals("制热", text(k, R.id.zhire_sta_tv));
        view(k, R.id.kongtiao_switch).performClick();
        settle();
        view(k, R.id.kt_wendu_down).performClick();
        settle();
        // Switching on and pressing down once shows 21, and the stored value ends with that
        // temperature.
        assertEquals("21", text(k, R.id.wendu_number_tv));
        assertEquals("执行成功", text(k, R.id.kongtiao_sta_tv));
        assertEquals("1,3,7,21", Store.s(dev("卧室温控器"), "val"));

        tile(openRoom(main, "客厅").get(), "客厅空调").performClick();
        k = go(KongTiaoActivity.class, "air conditioner").get();
        assertEquals("设备运行中", text(k, R.id.kongtiao_sta_tv));
        assertTrue(((RadioButton) view(k, R.id.moshi_xue)).isChecked());
        assertTrue(((CheckBox) view(k, R.id.kongtiao_switch)).isChecked());
        view(k, R.id.moshi_yang).performClick();
        settle();
        assertEquals("制热", text(k, R.id.zhire_sta_tv));
        ((ViewGroup) view(k, R.id.tl_1)).getChildAt(2).performClick(); // 高
        settle();
        // Both the mode change and the fan change are held in the one stored value.
        assertEquals("1,3,9,24", Store.s(dev("客厅空调"), "val"));
    }

    // ---- air box ----

    @Test
    public void airBoxShowsTheServersReadingsAndRefreshes() {
        tile(openRoom(login(), "客厅").get(), "空气盒子").performClick();
        AirboxActivity a = go(AirboxActivity.class, "air box").get();
        // The readings come in asynchronously, so the test polls the temperature field instead of
        // relying on settle().
        waitUntil("readings", () -> "26".equals(text(a, R.id.wendu_zhi_tv)));
        assertEquals("26|温度 | 舒适|45|湿度 | 舒适|35|PM2.5 | 优|650|CO2 | 正常|0.06|甲醛 | 正常|", readings(a));
        // Changing the device's val in the store, then pressing refresh, must bring every value
        // and its label up to date.
        dev("空气盒子").addProperty("val", "30,75,320,120,1500,0.2");
        view(a, R.id.right_bar_rela).performClick();
        waitUntil("new readings", () -> "30".equals(text(a, R.id.wendu_zhi_tv)));
        assertEquals("30|温度 | 热|75|湿度 | 湿气重|120|PM2.5 | 污染|1500|CO2 | 浑浊|0.2|甲醛 | 超标|", readings(a));
    }

    /**
     * Joins the value and label of temperature, humidity, PM2.5, CO2 and formaldehyde in screen
     * order, each followed by "|".
     */
    private static String readings(Activity a) {
        int[] ids = {R.id.wendu_zhi_tv, R.id.wendu_zhuangtai_tv, R.id.shidu_zhi_tv, R.id.shidu_zhuangtai_tv, R.id.pm_zhi_tv,
                R.id.pm_zhuangtai_tv, R.id.co_zhi_tv, R.id.co_zhuangtai_tv, R.id.jiaquan_zhi_tv, R.id.jiaquan_zhuangtai_tv};
        StringBuilder sb = new StringBuilder();
        for (int id : ids) sb.append(text(a, id)).append('|');
        return sb.toString();
    }

    // ---- alarm sensors ----

    @Test
    public void alarmButtonRecordsArePagedAndCleared() {
        // Adds twenty records for the button, i from 0 to 19 with seconds 10 to 29, so the
        // newest-first list starts with the record for i = 19.
        for (int i = 0; i < 20; i++)
            StubServer.state().add("alarms", Store.o("id", 100 + i, "hostSn", "RRH0001", "uuid", BUTTON, "title", "紧急按钮",
                    "msgContent", "按下" + i, "msgTime", "2024-06-01 10:00:" + (10 + i)));
        RedbaojingActivity r = buttonRecords();
        RecyclerView list = view(r, R.id.redbjrecode_recyler);
        // The first page holds 16 of the 21 records (the twenty added and one seeded).
        assertEquals(16, list.getAdapter().getItemCount());
        assertTrue(texts(list).startsWith("2024-06-01 10:00:29|按下19|2024-06-01 10:00:28|按下18|"));
        // Scrolling to the last loaded row fetches the next page: 16 + 5 = 21.
        list.scrollToPosition(15);
        settle();
        assertEquals(21, list.getAdapter().getItemCount());
        // Scrolling to the end again loads nothing more, so the count stays 21.
        list.scrollToPosition(20);
        settle();
        assertEquals(21, list.getAdapter().getItemCount());
        // The seeded record is the oldest and comes last.
        assertTrue(texts(list).endsWith("2024-05-06 02:30:55|卧室紧急按钮被按下|"));

        view(r, R.id.right_bar_rela).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("清空成功", latestToast());
        assertEquals(0, list.getChildCount());
        // Only the button's records are deleted; the smoke alarm's two records stay.
        assertEquals(0, StubServer.state().all("alarms", "uuid", BUTTON).size());
        assertEquals(2, StubServer.state().all("alarms", "title", "烟雾报警器").size());
    }

    /** A pull-to-refresh whose answer is empty empties the shown list (records cleared elsewhere). */
    @Test
    public void refreshingRecordsClearedElsewhereEmptiesTheList() throws Exception {
        RedbaojingActivity r = buttonRecords();
        RecyclerView list = view(r, R.id.redbjrecode_recyler);
        assertEquals("2024-05-06 02:30:55|卧室紧急按钮被按下|", texts(list));
        // Deletes the button's one seeded record behind the screen's back.
        StubServer.state().del("alarms", StubServer.state().one("alarms", "uuid", BUTTON));
        SwipeRefreshLayout swipe = view(r, R.id.redbjrecode_swipeRefreshLayout);
        swipe.setRefreshing(true); // as the pull gesture does, then its listener
        // SwipeRefreshLayout keeps its listener in the private field mListener; reflection fetches
        // it so that onRefresh can be fired as the gesture would fire it.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        settle();
        assertEquals("", texts(list));
    }

    /**
     * Opens the bedroom's alarm button screen, checks its title and status, then opens its records
     * screen.
     */
    private static RedbaojingActivity buttonRecords() {
        tile(openRoom(login(), "卧室").get(), "紧急按钮").performClick();
        EmergencyButtonActivity e = go(EmergencyButtonActivity.class, "alarm button").get();
        assertEquals("紧急按钮", text(e, R.id.center_text_bar));
        assertEquals("正在运行正常", text(e, R.id.jinjianiu_sm_statu));
        view(e, R.id.right_bar_rela).performClick();
        RedbaojingActivity r = go(RedbaojingActivity.class, "records").get();
        assertEquals("紧急按钮记录", text(r, R.id.center_text_bar));
        return r;
    }

    // ---- motion sensor, OLED panel ----

    @Test
    public void motionSensorShowsItsStateAndRecords() {
        tile(openRoom(login(), "客厅").get(), "人体感应器").performClick();
        RedbodyActivity b = go(RedbodyActivity.class, "motion sensor").get();
        assertEquals("正在运行正常", text(b, R.id.redbody_statu));
        view(b, R.id.right_bar_rela).performClick();
        RedbaojingActivity r = go(RedbaojingActivity.class, "records").get();
        assertEquals("红外报警记录", text(r, R.id.center_text_bar));
        // The motion sensor has a single seeded record.
        assertEquals("2024-05-07 13:20:18|客厅人体感应器检测到有人移动|", texts(view(r, R.id.redbjrecode_recyler)));
    }

    @Test
    public void oledPanelListsItsScenes() {
        tile(openRoom(login(), "客厅").get(), "OLED情景面板").performClick();
        OLEDscenMbActivity o = go(OLEDscenMbActivity.class, "panel").get();
        assertEquals("OLED情景面板", text(o, R.id.center_text_bar));
        assertEquals("回家模式|离家模式|睡眠模式|", texts(view(o, R.id.oled_recyler)));
    }

    // ---- helpers ----

    /** The seed user's login through LoginActivity; the main screen it opens. */
    static ActivityController<MainActivity> login() {
        // The seed user's phone number and password.
        typeLogin("13800138000", "123456");
        return go(MainActivity.class, "main screen");
    }

    /** The next screen of that type the app started, started in turn, once its first answers are in. */
    static <A extends Activity> ActivityController<A> go(Class<A> type, String what) {
        // Intents of other screen types started earlier are taken and skipped, so go() consumes
        // the started queue up to the first screen of the wanted type.
        Intent it = nextStarted(what);
        while (!it.getComponent().getClassName().equals(type.getName())) it = nextStarted(what);
        // setup() takes the activity through create, start and resume, and settle() then waits for
        // the requests it sends on opening.
        ActivityController<A> c = Robolectric.buildActivity(type, it).setup();
        settle();
        return c;
    }

    /** Runs the main looper until every request sent has been answered and the answers handled. */
    static void settle() {
        // The dispatcher counts the OkHttp calls still running for the client OkGo uses.
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        do {
            // Blocks until no call is running, then idles the main looper for 100 ms so the posted
            // answer handlers run.
            waitUntil("answers", () -> d.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } while (d.runningCallsCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The Jiaju tab's room list. */
    static RecyclerView rooms(MainActivity main) {
        // Tapping alPoster switches to the tab that holds the room list.
        view(main, R.id.alPoster).performClick();
        settle();
        return view(main, R.id.jiaju_room_recy);
    }

    static ActivityController<RoomActivity> openRoom(ActivityController<MainActivity> main, String name) {
        row(rooms(main.get()), name).performClick();
        return go(RoomActivity.class, "room " + name);
    }

    static View tile(RoomActivity room, String name) {
        // Device tiles are searched for in the whole window, since find() matches any RecyclerView
        // child.
        return row(room.getWindow().getDecorView(), name);
    }

    private static void deleteTile(RoomActivity room, String name) {
        tile(room, name).performLongClick();
        // The first item of the long-press popup removes the device from the room.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(0);
        settle();
    }

    private static void pickIcon(int position) {
        RoomPicSeleActivity pick = go(RoomPicSeleActivity.class, "icons").get();
        RecyclerView icons = view(pick, R.id.roompic_recy);
        // Waits for the four icons to be laid out before tapping one; a tap must finish the
        // picker.
        waitUntil("icons", () -> icons.getChildCount() == 4);
        icons.getChildAt(position).performClick();
        assertTrue(pick.isFinishing());
    }

    /** The list row under root (a RecyclerView's child) showing text. */
    static View row(View root, String text) {
        // A one-element array lets the polling lambda hand the found view back.
        View[] found = new View[1];
        waitUntil("row " + text, () -> (found[0] = find(root, "|" + text + "|")) != null);
        return found[0];
    }

    private static View find(View v, String text) {
        // A leading "|" lets "|name|" match the first text too: a row whose texts() is "客厅|设备数：6|"
        // becomes "|客厅|设备数：6|", which contains "|客厅|", while a part of a name such as "|客|" does
        // not match.
        if (v.getParent() instanceof RecyclerView && ("|" + texts(v)).contains(text)) return v;
        // The loop runs only for a ViewGroup and returns the first match in depth-first order.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    /**
     * Looks the device up in the store by its devName.
     */
    static JsonObject dev(String name) {
        return StubServer.state().one("devices", "devName", name);
    }
}
