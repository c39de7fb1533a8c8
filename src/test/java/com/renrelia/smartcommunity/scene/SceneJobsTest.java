/*
 * Robolectric scenarios for the scene tab and the scene screens: arming and disarming the host,
 * deleting a scene, and switching to a grid. They also cover running a scene, removing and adding
 * its actions, refusing a duplicate device, and binding a host by scan and SMS code. Some tests
 * edit a server row returned by db before login, relying on it being the stored object, so that
 * the app loads that state. Results are checked both on screen and in the StubServer tables.
 */
package com.renrelia.smartcommunity.scene;

import android.Manifest;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.renrelia.smartcommunity.mobile.BangdingHostActivity;
import com.renrelia.smartcommunity.mobile.ChangjingInfoActivity;
import com.renrelia.smartcommunity.mobile.MainActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.mobile.SceneAddDeviMoreActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SceneJobsTest extends SceneTestBase {

    /**
     * The current text color shows which of the arm and disarm labels is active; blue marks the
     * active one.
     */
    private static int color(MainActivity main, int id) {
        return ((TextView) view(main, id)).getCurrentTextColor();
    }

    /** The scene tab shows the host's state and scenes; arm, disarm, delete a scene, switch to the grid. */
    @Test
    public void scenesArmDisarmDeleteAndGrid() {
        // Starts the host armed; below, 1 is read as armed and 2 as disarmed.
        db("hosts", "hostSn", "RRH0001").addProperty("armState", 1);
        MainActivity main = login();
        int blue = main.getResources().getColor(R.color.bar_left_text);
        // The count of 4 matches the expected text: a header holding 布防 and 撤防 plus three scenes.
        waitUntil("scenes and armed state", () -> rows(main, R.id.scene_recylerview) == 4 && color(main, R.id.bufang_tv) == blue);
        assertEquals("布防|撤防|回家模式|离家模式|睡眠模式|", texts(view(main, R.id.scene_recylerview)));

        view(main, R.id.cj_chefang_linear).performClick();
        waitForToast("已撤防");
        assertEquals(2, num(db("hosts", "hostSn", "RRH0001"), "armState"));
        assertEquals(blue, color(main, R.id.chefang_tv));
        view(main, R.id.cj_bufang_linear).performClick();
        waitForToast("已布防");
        assertEquals(1, num(db("hosts", "hostSn", "RRH0001"), "armState"));

        // Data position 1 plus the header gives layout position 2, the scene 离家模式, which is stored
        // with sceneId "2".
        longPressAndPick(row(main, R.id.scene_recylerview, 1, true));
        waitForToast("场景删除成功");
        assertEquals(null, db("scenes", "sceneId", "2"));
        assertEquals("布防|撤防|回家模式|睡眠模式|", texts(view(main, R.id.scene_recylerview)));

        view(main, R.id.changjing_Subject_switching).performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        RecyclerView list = view(main, R.id.scene_recylerview);
        waitUntil("grid of scenes", () -> list.getLayoutManager() instanceof GridLayoutManager && rows(main, R.id.scene_recylerview) == 3);
    }

    /** A scene's actions are shown, the scene runs, an action is deleted and another device added. */
    @Test
    public void sceneDetailsRunDeleteAndAdd() {
        MainActivity main = login();
        row(main, R.id.scene_recylerview, 0, true).performClick();
        ChangjingInfoActivity info = follow(ChangjingInfoActivity.class, "scene details");
        waitUntil("actions", () -> rows(info, R.id.sceneinfo_recyler) == 3);
        // Each action row adds its name and an empty text, hence the double pipes.
        assertEquals("客厅灯||客厅窗帘||客厅空调||", texts(view(info, R.id.sceneinfo_recyler)));

        view(info, R.id.zhixingcj_che).performClick();
        waitForToast("执行场景成功");
        assertEquals("1,", str(db("devices", "deviceId", 1), "val"));
        // Running the scene writes each action's value to its device: device 1 (客厅灯) gets "1," and
        // device 4 (客厅空调) gets "1,2,8,24".
        assertEquals("1,2,8,24", str(db("devices", "deviceId", 4), "val"));

        // Deletes the second action, 客厅窗帘, so the scene's device ids go from [1, 3, 4] to [1, 4].
        longPressAndPick(row(info, R.id.sceneinfo_recyler, 1, false));
        waitForToast("删除成功");
        waitUntil("two actions left", () -> rows(info, R.id.sceneinfo_recyler) == 2);
        assertEquals("[1, 4]", actions("1"));

        assertEquals(View.VISIBLE, view(info, R.id.right_bar_rela).getVisibility());
        view(info, R.id.right_bar_rela).performClick();
        SceneAddDeviMoreActivity add = follow(SceneAddDeviMoreActivity.class, "add devices");
        row(add, R.id.scadddev_recy, 1, false).findViewById(R.id.ex_scenechren_chebox).performClick(); // 卧室灯
        view(add, R.id.right_bar_rela).performClick();
        waitUntil("added", add::isFinishing);
        // The new device 2 is appended after the remaining actions.
        assertEquals("[1, 4, 2]", actions("1"));
    }

    /** The duplicate check of SceneAddDeviMoreActivity: a device already in the scene can't be ticked or sent. */
    @Test
    public void deviceAlreadyInSceneIsNotAddedAgain() {
        MainActivity main = login();
        row(main, R.id.scene_recylerview, 0, true).performClick();
        ChangjingInfoActivity info = follow(ChangjingInfoActivity.class, "scene details");
        waitUntil("actions", () -> rows(info, R.id.sceneinfo_recyler) == 3);
        view(info, R.id.right_bar_rela).performClick();
        SceneAddDeviMoreActivity add = follow(SceneAddDeviMoreActivity.class, "add devices");
        // Device 1 is already an action of the scene, so ticking it must be refused with a toast
        // and leave the box unticked.
        CheckBox box = row(add, R.id.scadddev_recy, 0, false).findViewById(R.id.ex_scenechren_chebox); // 客厅灯
        box.performClick();
        assertEquals("不能重复添加该设备", latestToast());
        assertFalse(box.isChecked());
        view(add, R.id.right_bar_rela).performClick();
        // With nothing ticked, sending is refused and the screen stays open.
        assertEquals("请选择一个设备添加", latestToast());
        assertFalse(add.isFinishing());
        assertEquals("[1, 3, 4]", actions("1"));
    }

    /** A house without a host offers binding; scan, SMS code and password bind the host. */
    @Test
    public void bindHost() {
        // An empty hostSn makes house 1001 hostless, so the scene tab offers binding.
        db("houses", "houseId", 1001).addProperty("hostSn", "");
        MainActivity main = login();
        waitUntil("bind prompt", () -> view(main, R.id.bindhost_rela_cj).getVisibility() == View.VISIBLE);
        view(main, R.id.lijibangding_host_tv_cj).performClick();
        BangdingHostActivity bind = follow(BangdingHostActivity.class, "bind host");

        // Granted first so that the scan click starts the capture screen rather than asking for
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Set only around the start of the capture screen and cleared right after it, so later
        // tests do not see it.
        CaptureActivity.scannedText = "RRH0009";
        view(bind, R.id.bindhosn_erweima_tv).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(bind).getNextStartedActivityForResult();
        CaptureActivity capture = start(CaptureActivity.class, scan.intent);
        CaptureActivity.scannedText = null;
        // The test started the capture screen itself, so its result is handed back to the bind
        // screen by hand.
        shadowOf(bind).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("RRH0009", ((EditText) view(bind, R.id.bindhosn_moble_ed)).getText().toString());

        ((EditText) view(bind, R.id.bindhosn_conut_ed)).setText("13800138000");
        view(bind, R.id.bindhosn_send_code).performClick();
        // The code is fetched from the stub server once it has been issued for that number.
        waitUntil("SMS code", () -> StubServer.smsCode("13800138000") != null);
        ((EditText) view(bind, R.id.bindhosn_code_ed)).setText(StubServer.smsCode("13800138000"));
        ((EditText) view(bind, R.id.bangdinghost_pass_ed)).setText("123456");
        view(bind, R.id.bangding_tv).performClick();
        waitForToast("绑定主机成功");
        assertTrue(bind.isFinishing());
        assertEquals("RRH0009", str(db("houses", "houseId", 1001), "hostSn"));
    }
}
