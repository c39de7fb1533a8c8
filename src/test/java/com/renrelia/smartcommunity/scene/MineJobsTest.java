/*
 * Robolectric scenarios for screens reached from the main screen after logging in through
 * SceneTestBase. They cover the floating door button, the about screen, alarm delivery settings,
 * device management with deleting and joining a device, the join step's back and refusal paths,
 * and the guest guard. Each test drives views, waits on asynchronous results with waitUntil or
 * waitForToast, then checks the stub server's tables through db, str and num, which read the
 * shared StubServer state. The last test starts as guest and requires that none of six entries
 * starts an activity.
 */
package com.renrelia.smartcommunity.scene;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renrelia.smartcommunity.mobile.AboutUsActivity;
import com.renrelia.smartcommunity.mobile.AddAdviceStepActivity;
import com.renrelia.smartcommunity.mobile.AlarmServiceActivity;
import com.renrelia.smartcommunity.mobile.MainActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.mobile.SelectSheBeiType;
import com.renrelia.smartcommunity.mobile.SheBeiGLActivity;
import com.renrelia.smartcommunity.mobile.YijianOpdorActivity;
import com.renrelia.smartcommunity.pojo.RoomDevice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import gdut.bsx.view.FloatDragLayout;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineJobsTest extends SceneTestBase {

    /**
     * The button is found not by id but as the FloatDragLayout child of the content frame; the
     * guest test reuses this, and a missing button fails at once.
     */
    private static View floatButton(MainActivity main) {
        ViewGroup content = main.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof FloatDragLayout) return content.getChildAt(i);
        throw new AssertionError("no floating button");
    }

    /** The view of page i of the screen's ViewPager (its fragments in page order). */
    private static View page(FragmentActivity a, int i) {
        Fragment f = a.getSupportFragmentManager().getFragments().get(i);
        return f.getView();
    }

    /** The floating button lists the doors of the user's community; one is opened. */
    @Test
    public void oneTapDoor() {
        MainActivity main = login();
        floatButton(main).performClick();
        YijianOpdorActivity doors = follow(YijianOpdorActivity.class, "door list");
        waitUntil("doors", () -> rows(doors, R.id.yjopdpr_recyler) == 3);
        // Third data row, with no header offset; its door's open record is checked below.
        View third = row(doors, R.id.yjopdpr_recyler, 2, false);
        assertEquals("1幢1单元门口机", ((TextView) third.findViewById(R.id.item_dnak_name)).getText().toString());
        third.findViewById(R.id.item_dnak_but).performClick();
        waitForToast("门锁已打开");
        // The server's open record for device D101-11 must carry the resident's household id, read
        // as a string.
        assertEquals("5001001", str(db("openRecords", "deviceNum", "D101-11"), "householdId"));
    }

    /** The about screen shows the installed version and the server's verdict on it. */
    @Test
    public void aboutShowsUpdateStatus() {
        MainActivity main = login();
        view(main, R.id.aboutus_rela).performClick();
        AboutUsActivity about = follow(AboutUsActivity.class, "about");
        TextView status = view(about, R.id.yhrj_versionName_sm);
        // The status comes from the server's answer, so it is polled; the version name beside it
        // is already set.
        waitUntil("status", () -> status.getText().toString().equals("有新版本可以更新啦~"));
        assertEquals("示例社区V1.0", ((TextView) view(about, R.id.yhrj_versionName)).getText().toString());
    }

    /** The alarm settings show the stored delivery ways, and switching SMS delivery on is stored. */
    @Test
    public void alarmDeliverySettings() {
        MainActivity main = login();
        view(main, R.id.alarm_service_rela).performClick();
        AlarmServiceActivity alarm = follow(AlarmServiceActivity.class, "alarm settings");
        CheckBox sms = view(alarm, R.id.alarm_service_mes), push = view(alarm, R.id.alarm_service_notice);
        // Waiting for the push box proves the stored settings have loaded before the SMS box is
        // read as off.
        waitUntil("stored settings", push::isChecked);
        assertFalse(sms.isChecked());
        sms.performClick();
        // Ticking SMS must set pushModeSms to 1 for resident 1 while pushMode stays 1.
        waitUntil("stored", () -> num(db("residents", "prId", 1), "pushModeSms") == 1);
        assertEquals(1, num(db("residents", "prId", 1), "pushMode"));
    }

    /** Device management lists the host's devices by kind, deletes one, and a new one joins the host. */
    @Test
    public void hostDevicesDeleteAndJoin() {
        MainActivity main = login();
        view(main, R.id.shebeigl_rela).performClick();
        SheBeiGLActivity gl = follow(SheBeiGLActivity.class, "device management");
        TabLayout tabs = view(gl, R.id.shebeigl_tas);
        // Six kind tabs, the first being 灯光, whose page holds three lights.
        waitUntil("device groups", () -> tabs.getTabCount() == 6);
        assertEquals("灯光", tabs.getTabAt(0).getText().toString());
        View lights = page(gl, 0);
        waitUntil("lights", () -> texts(lights).equals("客厅灯|卧室灯|书房灯|"));
        // The third row is 书房灯; the first popup item deletes it, which must also remove device 12
        // on the server.
        longPressAndPick(((ViewGroup) lights.findViewById(R.id.shebeigl_recyler)).getChildAt(2));
        waitUntil("deleted", () -> texts(lights).equals("客厅灯|卧室灯|"));
        assertNull(db("devices", "deviceId", 12));

        view(gl, R.id.right_bar_rela).performClick();
        SelectSheBeiType type = follow(SelectSheBeiType.class, "device kinds");
        waitUntil("kinds", () -> ((TabLayout) view(type, R.id.shebeitype_tas)).getTabCount() == 6);
        View kinds = page(type, 0);
        waitUntil("switch kind", () -> texts(kinds).equals("一路开关|"));
        ((ViewGroup) kinds.findViewById(R.id.shebeileixing_recyler)).getChildAt(0).performClick();
        AddAdviceStepActivity step = follow(AddAdviceStepActivity.class, "join step");
        waitForToast("入网成功");
        assertTrue(step.isFinishing());
        assertEquals(3, StubServer.state().all("devices", "model", "zf_switch_1").size()); // 书房灯 deleted, one joined
    }

    /** Join mode: backing out closes it on the host; a kind the host does not support is refused. */
    @Test
    public void joinModeClosedOnBackAndUnknownKindRefused() {
        login();
        // Started straight from an intent carrying a curtain motor kind, skipping the kind list.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), AddAdviceStepActivity.class)
                .putExtra("shebeileixinginfo", new RoomDevice(2, "cc_motor", "curtain_controller", "", "窗帘电机", "1"));
        // Kept as a controller so this activity can be torn down before the second start below.
        ActivityController<AddAdviceStepActivity> c = Robolectric.buildActivity(AddAdviceStepActivity.class, it).setup();
        // Join mode shows on the server as a joining property on the host row; backing out must
        // clear it again.
        waitUntil("join mode open", () -> db("hosts", "hostSn", "RRH0001").has("joining"));
        waitUntil("countdown", () -> view(c.get(), R.id.circle_progress_djs).getVisibility() == View.VISIBLE);
        view(c.get(), R.id.left_line_back).performClick();
        waitForToast("设备入网模式已关闭");
        assertTrue(c.get().isFinishing());
        assertFalse(db("hosts", "hostSn", "RRH0001").has("joining"));
        c.pause().stop().destroy();

        // Same intent, now with a model the host does not know, so joining must never be set.
        it.putExtra("shebeileixinginfo", new RoomDevice(99, "no_such_model", "curtain_controller", "", "未知设备", "1"));
        AddAdviceStepActivity refused = start(AddAdviceStepActivity.class, it);
        waitForToast("不支持的设备类型");
        assertTrue(refused.isFinishing());
        assertFalse(db("hosts", "hostSn", "RRH0001").has("joining"));
    }

    /** The guest guard: a guest gets the login prompt instead of the door, about, device, host and scene-style screens. */
    @Test
    public void guestIsAskedToLogIn() {
        MainActivity main = login(null);
        waitUntil("bind prompt", () -> view(main, R.id.bindhost_rela_cj).getVisibility() == View.VISIBLE);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        for (View v : new View[]{floatButton(main), view(main, R.id.aboutus_rela), view(main, R.id.shebeigl_rela),
                view(main, R.id.alarm_service_rela), view(main, R.id.lijibangding_host_tv_cj), view(main, R.id.changjing_Subject_switching)}) {
            v.performClick();
            waitUntil("login prompt", () -> dialogTexts().contains("想查看更多,请登录！"));
            // Dismissed so the next view's wait cannot pass on this dialog, since dialogTexts
            // ignores dialogs that are no longer showing.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }
}
