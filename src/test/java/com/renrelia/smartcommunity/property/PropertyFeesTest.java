/*
 * Drives the property fee screen: ticking whole fees or single months, the total they make, and
 * handing the ticked items to the payment screen. The first test sends one order to WeChat, seen
 * in the stub server's payOrders table and in the SDK's log, and one to Alipay, and checks that
 * the fees stay unpaid. The second test unticks months until nothing is left to pay. tick and open
 * look rows up by text because the list rebuilds its rows.
 */
package com.renrelia.smartcommunity.property;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renrelia.smartcommunity.mobile.OrderZhifuActivity;
import com.renrelia.smartcommunity.mobile.PropertyPayActivity;
import com.renrelia.smartcommunity.mobile.R;

import com.tencent.mm.opensdk.constants.ConstantsAPI;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** Property fees, and the total the checked months make. */
public class PropertyFeesTest extends ResidentTestBase {

    @Test
    public void checkedFeesGoToWeChatAndAlipayAndStayUnpaid() {
        login();
        PropertyPayActivity fees = openPlate("物业缴费", PropertyPayActivity.class);
        ExpandableListView list = view(fees, R.id.propay_expan_list);
        waitUntil("pending fees", () -> list.getChildCount() == 2);
        assertEquals("|物业费|360.0||停车费|150.0|", texts(list));
        // Ticking the fee ticks both its months (360.0); one parking month adds 150.0, which makes
        // 510.00.
        tick(list, "物业费", R.id.propay_parrent_chebox);
        open(list, "停车费");
        tick(list, "2024-05-01 - 2024-05-31|150.0", R.id.propay_chilren_chebox);
        assertEquals("合计：￥510.00|", texts(view(fees, R.id.propay_total_tv)));

        view(fees, R.id.propay_jiaofei_but).performClick();
        OrderZhifuActivity pay = follow(OrderZhifuActivity.class, "payment");
        assertEquals("510.00|", texts(view(pay, R.id.jiaofei_jine_tv)));
        view(pay, R.id.zhifu_but).performClick();
        // Paying before a way is chosen only shows this prompt.
        waitForToast("请选择支付方式");
        view(pay, R.id.wx_rela).performClick();
        view(pay, R.id.zhifu_but).performClick();
        // One order holds all three ticked items: two property months and one parking month, each
        // given by its fee id.
        waitUntil("WeChat order", () -> StubServer.state().t("payOrders").size() == 1);
        JsonObject order = StubServer.state().t("payOrders").get(0).getAsJsonObject();
        assertEquals("wechatpay|510.0|[\"F1001-2405-WY\",\"F1001-2406-WY\",\"F1001-2405-TC\"]|unpaid", order.get("payway").getAsString() + "|"
                + order.get("payTotal") + "|" + order.get("items") + "|" + order.get("state").getAsString());
        // The WeChat SDK logs each request it sends; a pay-type request there shows that the order
        // was handed on.
        waitUntil("WeChat SDK asked to pay", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.equals("sendReq, req type = " + ConstantsAPI.COMMAND_PAY_BY_WX)));
        view(pay, R.id.zhifubao_rela).performClick();
        view(pay, R.id.zhifu_but).performClick();
        waitForToast("6001：");
        // Neither payment changes the three fees of house 1001.
        assertEquals(3, StubServer.state().all("fees", "idhouse", 1001, "state", "unpaid").size()); // billing answers unpaid
    }

    @Test
    public void uncheckingAMonthUnchecksItsFeeAndLowersTheTotal() {
        login();
        PropertyPayActivity fees = openPlate("物业缴费", PropertyPayActivity.class);
        ExpandableListView list = view(fees, R.id.propay_expan_list);
        waitUntil("pending fees", () -> list.getChildCount() == 2);
        tick(list, "物业费", R.id.propay_parrent_chebox);
        open(list, "物业费");
        // Unticking June from the fully ticked fee leaves May's 180.00 and must clear the fee's
        // own box.
        tick(list, "6月份", R.id.propay_chilren_chebox);
        assertEquals("合计：￥180.00|", texts(view(fees, R.id.propay_total_tv)));
        waitUntil("fee unticked", () -> !((android.widget.CheckBox) row(list, "物业费").findViewById(R.id.propay_parrent_chebox)).isChecked());
        tick(list, "5月份", R.id.propay_chilren_chebox);
        assertEquals("合计：￥0.00|", texts(view(fees, R.id.propay_total_tv)));
        view(fees, R.id.propay_jiaofei_but).performClick();
        // With nothing ticked, paying is refused.
        waitForToast("请选择缴费项目");
    }

    /** Taps the box of the shown row holding text (rows are rebuilt after each tap). */
    private static void tick(ExpandableListView list, String text, int box) {
        waitUntil("row " + text, () -> row(list, text) != null);
        row(list, text).findViewById(box).performClick();
    }

    private static void open(ExpandableListView list, String group) {
        waitUntil("row " + group, () -> row(list, group) != null);
        View r = row(list, group);
        // performItemClick needs the flat position: the first visible position plus the row's
        // index among the attached children.
        list.performItemClick(r, list.getFirstVisiblePosition() + list.indexOfChild(r), 0);
    }
}
