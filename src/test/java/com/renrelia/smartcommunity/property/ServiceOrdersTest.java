/*
 * Drives the service forms that one screen class shows under three plates (repair, complaint and
 * message board), and the service records list. Each form test fills the form, submits it, and
 * reads the stored order back from the stub server's orders table by its title, using fields to
 * join the chosen values. The records test copies a seeded order into more rows to make two pages,
 * then opens one of them for its details.
 */
package com.renrelia.smartcommunity.property;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.renrelia.smartcommunity.mobile.BaoxiuGuanliActivity;
import com.renrelia.smartcommunity.mobile.MainActivity;
import com.renrelia.smartcommunity.mobile.R;
import com.renrelia.smartcommunity.mobile.RecordInfoActivity;
import com.renrelia.smartcommunity.mobile.ServiceRecordActivity;

import org.junit.Test;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Repair, complaint and message board; service records. */
public class ServiceOrdersTest extends ResidentTestBase {

    @Test
    public void repairPlateSendsCategoriesPhotoAndText() throws Exception {
        login();
        BaoxiuGuanliActivity form = openPlate("报修", BaoxiuGuanliActivity.class);
        assertEquals("一键报修", title(form));
        Spinner kind = view(form, R.id.bs_dalei_spi), sub = view(form, R.id.bs_xiaolei_spi);
        // Before any pick, the sub spinner holds the first kind's list, which starts with 水管漏水.
        waitUntil("sub categories", () -> sub.getAdapter() != null && "水管漏水".equals(sub.getAdapter().getItem(0)));
        // Index 1 is the 门窗 kind, whose list starts with 门锁损坏.
        kind.setSelection(1);
        waitUntil("门窗 sub categories", () -> "门锁损坏".equals(sub.getAdapter().getItem(0)));
        String photos = pickPhotos(form, 3); // Robolectric's spinner reports a pick twice: sub categories come twice
        // Three photos fill the grid, so its add cell is gone.
        assertEquals(3, ((RecyclerView) view(form, R.id.picture_recycler)).getAdapter().getItemCount()); // no add button after 3
        sub.setSelection(1);
        type(form, R.id.tsjy_title_ed, "窗户关不上");
        type(form, R.id.tsjy_content_ed, "卧室窗户把手松动");
        view(form, R.id.tijiao_tv).performClick();
        waitForToast("报修成功");

        JsonObject order = one("orders", "orderTitle", "窗户关不上");
        // Expected values: order type 174 for repair, the picked kind and sub category ids 2 and
        // 22, house 1001, the seed user, and the photo URLs in the form pickPhotos returns.
        assertEquals("卧室窗户把手松动|174|报修|2|22|1001|" + MOBILE + "|" + photos, fields(order,
                "orderContent", "orderType", "typeName", "idServ", "idType", "houseId", "createUser", "orderPic"));
        // A stored order clears the title; texts ends each text with "|", which replace drops.
        assertEquals("", texts(view(form, R.id.tsjy_title_ed)).replace("|", ""));
    }

    @Test
    public void repairKindWithoutSubCategoriesAsksForOne() throws Exception {
        // A fourth kind with no sub categories, picked below at index 3.
        StubServer.state().add("servTypes", Store.o("idserv", "4", "servtype", "其他"));
        login();
        BaoxiuGuanliActivity form = openPlate("报修", BaoxiuGuanliActivity.class);
        Spinner kind = view(form, R.id.bs_dalei_spi), sub = view(form, R.id.bs_xiaolei_spi);
        waitUntil("sub categories", () -> sub.getAdapter() != null && "水管漏水".equals(sub.getAdapter().getItem(0)));
        kind.setSelection(3);
        waitUntil("no sub categories", () -> sub.getAdapter().getCount() == 0);
        type(form, R.id.tsjy_title_ed, "楼道堆物");
        type(form, R.id.tsjy_content_ed, "三楼楼道堆满纸箱");
        view(form, R.id.tijiao_tv).performClick();
        // Submitting with no sub category is refused, and nothing is stored.
        waitForToast("请选择类别");
        assertNull(one("orders", "orderTitle", "楼道堆物"));
    }

    @Test
    public void complaintAndMessageBoardPlatesOpenTheirForms() throws Exception {
        login();
        BaoxiuGuanliActivity form = openPlate("投诉建议", BaoxiuGuanliActivity.class);
        assertEquals("投诉建议", title(form));
        Spinner kind = view(form, R.id.bs_dalei_spi);
        // Complaints use only the kind spinner.
        assertEquals(View.INVISIBLE, view(form, R.id.bs_xiaolei_spi).getVisibility());
        waitUntil("complaint kinds", () -> kind.getAdapter() != null && kind.getAdapter().getCount() == 3);
        kind.setSelection(1);
        type(form, R.id.tsjy_content_ed, "夜间巡逻太少");
        view(form, R.id.tijiao_tv).performClick();
        // A missing title is refused first; the content alone is not enough.
        waitForToast("请输入标题");
        type(form, R.id.tsjy_title_ed, "巡逻");
        view(form, R.id.tijiao_tv).performClick();
        waitForToast("投诉成功");
        // Complaint orders carry type 173 and an empty idType, which leaves the trailing "|".
        assertEquals("夜间巡逻太少|173|投诉|42|", fields(one("orders", "orderTitle", "巡逻"), "orderContent", "orderType", "typeName", "idServ", "idType"));

        form.finish();
        BaoxiuGuanliActivity board = openPlate("留言板", BaoxiuGuanliActivity.class);
        assertEquals("留言板", title(board));
        assertEquals(View.GONE, view(board, R.id.fenlei_liner).getVisibility());
        String photo = pickPhotos(board, 1);
        for (String t : new String[]{"出售婴儿车", "求购书架"}) {
            type(board, R.id.tsjy_title_ed, t);
            type(board, R.id.tsjy_content_ed, t + "，联系1栋301");
            view(board, R.id.tijiao_tv).performClick();
            // Each message must be stored and the title cleared before the next one is typed, so
            // the two submits don't overlap.
            waitUntil("message " + t, () -> one("orders", "orderTitle", t) != null && texts(view(board, R.id.tsjy_title_ed)).equals("|"));
        }
        waitForToast("留言成功");
        assertEquals("205|" + photo, fields(one("orders", "orderTitle", "出售婴儿车"), "orderType", "orderPic"));
        assertEquals("205|", fields(one("orders", "orderTitle", "求购书架"), "orderType", "orderPic")); // the photo went with the first only
    }

    @Test
    public void serviceRecordsPageAndOpenTheirDetails() {
        // Order 1 is the seed order; eleven copies give ids 2 to 12, and 12 rows in all.
        JsonObject seed = one("orders", "orderId", 1);
        for (int n = 2; n <= 12; n++) {
            JsonObject o = seed.deepCopy();
            o.addProperty("orderId", n);
            o.addProperty("orderTitle", "工单" + n);
            StubServer.state().add("orders", o);
        }
        MainActivity home = login();
        view(home, R.id.alMine).performClick();
        view(home, R.id.service_record_rela).performClick();
        ServiceRecordActivity records = follow(ServiceRecordActivity.class, "service records");
        RecyclerView list = view(records, R.id.servicerecod_recycler);
        waitUntil("first page", () -> list.getAdapter().getItemCount() >= 10);
        // The list starts with the highest id, 12.
        assertTrue(texts(list).startsWith("报修:|工单12|"));
        // Showing row 9, the last row of the 10-row first page, asks for the second page.
        list.scrollToPosition(9);
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 12);
        // Order 1 is the last row; it must be attached before row can find it.
        list.scrollToPosition(11);
        click(list, "厨房水管漏水");
        RecordInfoActivity info = follow(RecordInfoActivity.class, "record details");
        assertEquals("报修详情", title(info));
        assertTrue(texts(info.getWindow().getDecorView()).contains("厨房水管漏水|2024-04-20 09:30:00|厨房水槽下方水管接口漏水，请安排维修。|"));
        // Opening the details leaves the list as it was.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /**
     * Joins each key's value as a string with "|" between them. A missing key makes get return
     * null and the call fails, and at least one key is needed for the last separator to be cut.
     */
    private static String fields(JsonObject o, String... keys) {
        StringBuilder sb = new StringBuilder();
        for (String k : keys) sb.append(o.get(k).getAsString()).append('|');
        return sb.substring(0, sb.length() - 1);
    }
}
