/*
 * Gives the property tests a logged-in seed resident and the steps they share on its screens.
 * login types the seed credentials, then starts MainActivity from the intent LoginActivity sent
 * and keeps its controller in main. openPlate, and the tests that pause or resume the home, rely
 * on that field, so login must run first. The other helpers find rows by their texts, fill forms,
 * pick dates and photos, and read the stub server's tables.
 */
package com.renrelia.smartcommunity.property;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renrelia.smartcommunity.AppTestBase;
import com.renrelia.smartcommunity.base.BaseActivity;
import com.renrelia.smartcommunity.mobile.LoginActivity;
import com.renrelia.smartcommunity.mobile.MainActivity;
import com.renrelia.smartcommunity.mobile.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The seed user's logged-in state (through LoginActivity) and the steps the property screens share. */
abstract class ResidentTestBase extends AppTestBase {
    static final String MOBILE = "13800138000";
    /**
     * Null until login runs; each login sets it anew.
     */
    ActivityController<MainActivity> main;

    MainActivity login() {
        typeLogin(MOBILE, "123456");
        Intent next = nextStarted("main screen");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent LoginActivity sent, so that intent's extras reach the home screen.
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        return main.get();
    }

    /** Taps the home plate named name and starts the screen it opens. */
    <A extends Activity> A openPlate(String name, Class<A> screen) {
        RecyclerView plates = view(main.get(), R.id.sy_recylerview);
        click(plates, name);
        return follow(screen, name);
    }

    /** The shown row of a list holding text, null when none. */
    static View row(ViewGroup list, String text) {
        // Only attached children are searched, and the first whose texts contain text wins, so a
        // text that is part of an earlier row's text matches that earlier row.
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    static void click(ViewGroup list, String text) {
        // Waits because a row may appear only after an answer arrives, then looks the row up
        // again, since rows can be rebound.
        waitUntil("row " + text, () -> row(list, text) != null);
        row(list, text).performClick();
    }

    static String title(Activity a) {
        return ((TextView) view(a, R.id.center_text_bar)).getText().toString();
    }

    static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    /** Opens the time picker of line and confirms the current time days ahead. */
    static void pickDay(View form, int line, int days) {
        form.findViewById(line).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker p = find(d.getWindow().getDecorView(), DatePicker.class);
        // Today plus days; for example, 3 days on from the 30th lands in the next month.
        // Calendar.MONTH is 0-based, like DatePicker's month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        p.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog closing shows that the pick was taken before the form is read.
        waitUntil("picked time", () -> !d.isShowing());
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V find(View v, Class<V> type) {
        // Searches depth-first, parent before children; the first match in that order is returned,
        // or null when there is none.
        if (type.isInstance(v)) return (V) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        return null;
    }

    /** Taps the add button of the photo grid, answers the chooser with n photos and waits for their upload; returns their URLs. */
    static String pickPhotos(BaseActivity a, int n) throws Exception {
        RecyclerView grid = view(a, R.id.picture_recycler);
        waitUntil("photo grid", () -> grid.getChildCount() > 0);
        // The last cell of the grid is the add button.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.gridimage_img).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        byte[][] photos = new byte[n][];
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            // nanoTime makes each photo's bytes unique, so its stored file can be found by content
            // below.
            photos[i] = ("photo " + i + " " + System.nanoTime()).getBytes();
            File f = new File(a.getCacheDir(), "picked" + i + ".png");
            Files.write(f.toPath(), photos[i]);
            if (clip == null) clip = ClipData.newRawUri("", Uri.fromFile(f));
            else clip.addItem(new ClipData.Item(Uri.fromFile(f)));
        }
        // Counted before the result is delivered, so the wait below sees only these n uploads.
        int stored = StubServer.state().files.size();
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, picked);
        // The progress bar going away marks the screen as done with the upload, not just the
        // server.
        waitUntil("upload", () -> StubServer.state().files.size() == stored + n && a.mProgressBarView.getVisibility() == View.GONE);
        StringBuilder urls = new StringBuilder();
        // Holds the store's lock while the files map is read.
        synchronized (StubServer.state()) {
            for (byte[] p : photos)
                for (Map.Entry<String, byte[]> e : StubServer.state().files.entrySet())
                    if (Arrays.equals(e.getValue(), p)) urls.append('|').append(StubServer.url()).append("/files/").append(e.getKey());
        }
        // URLs come in the order of the photos, joined by "|". n must be at least 1; with 0, clip
        // and urls stay empty and substring(1) throws.
        return urls.substring(1);
    }

    static JsonObject one(String table, Object... kv) {
        return StubServer.state().one(table, kv);
    }
}
