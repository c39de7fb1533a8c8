package com.renrelia.smartcommunity.scene;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListPopupWindow;

import com.renrelia.smartcommunity.AppTestBase;
import com.renrelia.smartcommunity.mobile.LoginActivity;
import com.renrelia.smartcommunity.mobile.MainActivity;
import com.renrelia.smartcommunity.mobile.R;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Logs in through the app's login screen and helps with rows, popup menus and dialogs. */
abstract class SceneTestBase extends AppTestBase {

    /** Logs in with the seed user (null mobile: "随便看看", the guest) and returns the main screen. */
    static MainActivity login(String mobile) {
        if (mobile == null) {
            view(start(LoginActivity.class), R.id.suibiankan_tv).performClick();
        } else {
            typeLogin(mobile, "123456");
        }
        return follow(MainActivity.class, "main screen");
    }

    static MainActivity login() {
        return login("13800138000");
    }

    /** The row of the list's data position (after a header when there is one), once laid out. */
    static View row(Activity a, int listId, int position, boolean header) {
        RecyclerView rv = view(a, listId);
        int p = position + (header ? 1 : 0);
        View[] v = new View[1];
        waitUntil("row " + p, () -> {
            RecyclerView.ViewHolder h = rv.findViewHolderForLayoutPosition(p);
            return (v[0] = h == null ? null : h.itemView) != null;
        });
        return v[0];
    }

    static int rows(Activity a, int listId) {
        RecyclerView.Adapter ad = ((RecyclerView) view(a, listId)).getAdapter();
        return ad == null ? -1 : ad.getItemCount();
    }

    /** Long-presses the row and picks the first item of the popup menu it shows. */
    static void longPressAndPick(View row) {
        row.performLongClick();
        ListPopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        popup.getListView().performItemClick(null, 0, 0);
    }

    /** The texts of the latest dialog shown, "" when none. */
    static String dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** The server's row of table whose field k is v (null when none). */
    static JsonObject db(String table, String k, Object v) {
        synchronized (StubServer.state()) {
            return StubServer.state().one(table, k, v);
        }
    }

    static String str(JsonObject o, String k) {
        return Store.s(o, k);
    }

    static int num(JsonObject o, String k) {
        return Store.i(o, k);
    }

    /** The device ids of the scene's actions on the server, e.g. "[1, 3, 4]". */
    static String actions(String sceneId) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : db("scenes", "sceneId", sceneId).getAsJsonArray("actions"))
            sb.append(sb.length() == 0 ? "" : ", ").append(num(e.getAsJsonObject(), "deviceId"));
        return "[" + sb + "]";
    }
}
