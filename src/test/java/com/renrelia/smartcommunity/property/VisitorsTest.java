/*
 * Robolectric tests of the screens opened from the 访客通行 plate, run against the stub server. The
 * first two tests fill the person form and the car form, which are separate fragments of one
 * ViewPager found by the page helpers below. They submit the form and compare the stored server
 * row, and the screen that follows, with what was typed. The third test seeds eleven extra person
 * and car rows before login, then scrolls both record lists to check that a second page loads.
 */
package com.renrelia.smartcommunity.property;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.JsonObject;
import com.renrelia.smartcommunity.fragment.Garagefragment;
import com.renrelia.smartcommunity.fragment.HumanDecency;
import com.renrelia.smartcommunity.mobile.ErweiCodeActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.mobile.VisitorAppointmentActivity;
import com.renrelia.smartcommunity.mobile.VisitorRecordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Visitor pass, visitor car booking, visitor records. */
public class VisitorsTest extends ResidentTestBase {

    @Test
    public void visitorPassShowsItsQrCodeAndSharingAsksForWeChat() {
        login();
        VisitorAppointmentActivity booking = openPlate("访客通行", VisitorAppointmentActivity.class);
        View form = page(booking, HumanDecency.class);
        type(form, R.id.yyfk_name_tv, "赵七");
        type(form, R.id.yyfk_mobile_ed, "13512345678");
        type(form, R.id.yyfk_peopel_number, "2");
        // Enter and leave days get different arguments here; the car test gives both 1 and then
        // expects equal stored times.
        pickDay(form, R.id.yjjrtime_qusele_line, 1);
        pickDay(form, R.id.yjlktime_qusele_line, 2);
        // Clicked before submitting; with it, the submit is expected to open the QR-code screen
        // instead of ending in a toast as the car form does.
        form.findViewById(R.id.yyfk_erweima_tv).performClick();
        form.findViewById(R.id.visitor_tijiao_tv).performClick();
        ErweiCodeActivity pass = follow(ErweiCodeActivity.class, "visitor QR code");

        JsonObject v = one("visitors", "vvName", "赵七");
        // Five stored fields are joined with pipes so one failure shows them all. vapNum and
        // houseId go through JsonElement.toString, so they match only when stored as numbers; a
        // string "2" would print with quotes.
        assertEquals("13512345678|2|0|" + MOBILE + "|1001", v.get("vvPhone").getAsString() + "|" + v.get("vapNum") + "|"
                + v.get("openDoor").getAsString() + "|" + v.get("createMobile").getAsString() + "|" + v.get("houseId"));
        // The pass screen is handed the stub server's base URL, one slash, then the stored qrCode
        // value.
        assertEquals(StubServer.url() + "/" + v.get("qrCode").getAsString(), pass.getIntent().getStringExtra("fkewm"));
        // Only the address part loses its trailing pipe, so the pipe after the name is the
        // separator in the expected string.
        assertEquals("张三|仁瑞花园1幢1单元3层301", texts(view(pass, R.id.visitor_info_name)) + texts(view(pass, R.id.visitor_info_adress)).replaceAll("\\|$", ""));
        waitUntil("QR image", () -> ((ImageView) view(pass, R.id.da_erweima_img)).getDrawable() != null);

        view(pass, R.id.share_ewm_tv).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.llShareWechat).performClick();
        // No WeChat app exists in the test environment, so sharing is expected to end in the
        // prompt to install it.
        waitForToast("请先安装微信再分享");
    }

    @Test
    public void carPageBooksAVisitorCar() {
        login();
        VisitorAppointmentActivity booking = openPlate("访客通行", VisitorAppointmentActivity.class);
        ((XTabLayout) view(booking, R.id.visitorappoint_xtableyout)).getTabAt(1).select();
        assertEquals(1, ((ViewPager) view(booking, R.id.visitorappoint_viewPager)).getCurrentItem());
        View form = page(booking, Garagefragment.class);
        // Typed with a lowercase b; the stored plate is expected as 浙B6789.
        type(form, R.id.yyfk_car_number, "浙b6789");
        type(form, R.id.yyfk_name_tv, "钱八");
        type(form, R.id.yyfk_mobile_ed, "13612345678");
        type(form, R.id.yyfk_peopel_number, "3");
        pickDay(form, R.id.yjjrtime_car_line, 1);
        pickDay(form, R.id.yjlktime_car_line, 1);
        form.findViewById(R.id.visitor_tijiao_tv).performClick();
        waitForToast("提交成功");

        JsonObject car = one("carVisitors", "carAccessName", "钱八");
        assertEquals("浙B6789|13612345678|3|" + MOBILE, car.get("carnum").getAsString() + "|" + car.get("carAccessPhone").getAsString()
                + "|" + car.get("numberOfPeers") + "|" + car.get("createMobile").getAsString());
        assertEquals(car.get("enterTime"), car.get("outTime"));
        // After a successful submit the arrival field is expected to be back at its placeholder.
        assertEquals("请选择", ((TextView) form.findViewById(R.id.yjjrtime_car)).getText().toString());
    }

    @Test
    public void visitorRecordsListPeopleAndCarsByPages() {
        // Ids 2 to 12 give each list twelve rows, two more than the ten the first page is waited
        // for below.
        for (int n = 2; n <= 12; n++) {
            // Deep copies of seed row 1, so the seed keeps its own name. Only id and name change,
            // so every car copy keeps the seed plate checked at the end.
            JsonObject p = one("visitors", "id", 1).deepCopy(), c = one("carVisitors", "id", 1).deepCopy();
            p.addProperty("id", n);
            p.addProperty("vvName", "访客" + n);
            c.addProperty("id", n);
            c.addProperty("carAccessName", "车主" + n);
            StubServer.state().add("visitors", p);
            StubServer.state().add("carVisitors", c);
        }
        login();
        VisitorAppointmentActivity booking = openPlate("访客通行", VisitorAppointmentActivity.class);
        view(booking, R.id.right_bar_rela).performClick();
        VisitorRecordActivity records = follow(VisitorRecordActivity.class, "visitor records");
        RecyclerView people = page(records, 0).findViewById(R.id.visitorrecod_recycler);
        RecyclerView cars = page(records, 1).findViewById(R.id.visitorrecod_recycler);
        for (RecyclerView list : new RecyclerView[]{people, cars}) {
            waitUntil("first page", () -> list.getAdapter().getItemCount() >= 10);
            // Scrolling to the tenth row is what should bring in the second page, after which the
            // count must be exactly 12.
            list.scrollToPosition(9);
            waitUntil("second page", () -> list.getAdapter().getItemCount() == 12);
            list.scrollToPosition(11);
            // Every copy was renamed, so only the seed row still carries 赵六; waiting for it after
            // scrolling to the end checks that it is shown.
            waitUntil("the seed record", () -> row(list, "赵六") != null);
        }
        // The list text is the failure message; the pipe after 访客2 keeps a longer name from
        // matching.
        assertTrue(texts(people), texts(people).contains("访客2|"));
        assertTrue(texts(cars), texts(cars).contains("浙A12345|"));
    }

    private static View page(android.support.v4.app.FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type);
    }

    private static View page(android.support.v4.app.FragmentActivity a, int i) {
        // Relies on the fragment manager listing the record pages in page order: 0 for people, 1
        // for cars.
        return a.getSupportFragmentManager().getFragments().get(i).getView();
    }
}
