/*
 * Exercises after-sale under Robolectric for the logged-in demo user: applying from an order's
 * product line, changing an application, and working through the existing applications' detail
 * screens. Tests start screens with an id extra through screen, or follow intents from clicks.
 * They then compare the toast, the visible text and the matching record in the server's afterSales
 * list. Some tests edit that list through inState before or during a screen's life, to set up
 * states such as a passed deadline or a status changed elsewhere. row and pick come from OrderTest
 * and find list rows and dialog choices by their text.
 */
package com.galsalia.qbh_mall.jobs;

import static com.galsalia.qbh_mall.jobs.OrderTest.pick;
import static com.galsalia.qbh_mall.jobs.OrderTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.mvp.mine.view.act.AfterSaleActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.AfterSaleTypeActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.ApplyForAfterSaleActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.AfterSaleDetailsExchangeActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.AfterSaleDetailsOnlyRefundActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.AfterSaleDetailsReturnedPurchaseActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.NegotiateHistoryActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.ShipActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitEvaluationOrderDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import mallstub.MallServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Applying for after-sale on an order's product, and the applications with their details. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    /**
     * Set before each test; application and applicationOfLine read the afterSales records through
     * it.
     */
    private MallServer mall;

    @Before
    public void setUp() {
        mall = Host.mall();
        // Each test runs logged in as the demo user, whose orders and applications the records
        // belong to.
        Host.loginDemo();
    }

    /**
     * Starts the given screen with a single string extra, which the detail screens read as their
     * order or application id.
     */
    static <T extends Activity> T screen(Class<T> type, String key, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra(key, id);
        return Host.start(type, intent);
    }

    private JsonObject application(String id) {
        return mall.inState(store -> store.find("afterSales", id));
    }

    private JsonObject applicationOfLine(int lineId) {
        // Finds the application by the order line that it is for; the line id is passed as a
        // string, for example 1007 → "1007".
        return mall.inState(store -> store.find("afterSales", "orderProductId", String.valueOf(lineId)));
    }

    private static void assertShows(Activity screen, String... texts) {
        String shown = Host.screenText(screen);
        // Every text must appear somewhere in the screen's combined text, and a failure message
        // shows the whole text for comparison.
        for (String text : texts) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }

    // ---- applying ----

    @Test
    public void aReceivedProductGetsARefundWithAPicture() {
        WaitEvaluationOrderDetailsActivity details = screen(WaitEvaluationOrderDetailsActivity.class, "order_id", "5");
        // The row is picked by product name, and its own after-sale button is clicked, so the
        // application is for that order line.
        Host.click(row(details.findViewById(R.id.rv_recycler_view), "便携蓝牙音箱").findViewById(R.id.tv_application_after));
        AfterSaleTypeActivity type = Host.next(AfterSaleTypeActivity.class);
        assertShows(type, "便携蓝牙音箱", "海蓝色");
        // A received product offers all three kinds: refund only, return with refund, and
        // exchange.
        assertTrue(type.findViewById(R.id.rl_refund_return_of_goods).isShown());
        assertTrue(type.findViewById(R.id.rl_exchange).isShown());

        Host.click(type, R.id.rl_only_refund);
        // The intent is started by hand, so the test holds both the apply screen and the intent
        // that it later answers.
        Intent applyIntent = Host.nextIntent();
        ApplyForAfterSaleActivity apply = Host.start(ApplyForAfterSaleActivity.class, applyIntent);
        // The refund amount can be changed, up to the line's price of 398.00.
        assertShows(apply, "便携蓝牙音箱", "398.00", "(可修改,最多￥398.00)");

        Host.click(apply, R.id.btn_submit);
        // The reason is checked before anything else, so an empty form is refused first.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        Host.click(apply, R.id.rl_refund_reason_layout);
        pick("质量问题");
        assertEquals("质量问题", ((TextView) apply.findViewById(R.id.tv_refund_reason)).getText().toString());
        Host.type(apply, R.id.et_refund_desc, "音质有杂音");
        Host.type(apply, R.id.et_refund_price, "100");

        Host.pickPicture(apply, 188);
        RecyclerView images = apply.findViewById(R.id.rv_image_recycler_view);
        // Submitting waits until the image list has two items, after the picked picture has been
        // added.
        Host.until(() -> images.getAdapter().getItemCount() == 2);
        Host.click(apply, R.id.btn_submit);
        assertEquals("申请提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
        // The apply screen's result is handed back to the type screen by hand; receiving it makes
        // the type screen finish too.
        shadowOf(type).receiveResult(applyIntent, shadowOf(apply).getResultCode(), shadowOf(apply).getResultIntent());
        assertTrue(type.isFinishing());

        JsonObject after = applicationOfLine(1007);
        assertEquals("Refund", after.get("type").getAsString());
        assertEquals("WaitBusinessHandle", after.get("status").getAsString());
        assertEquals("质量问题", after.get("reason").getAsString());
        assertEquals("音质有杂音", after.get("desc").getAsString());
        // The typed amount of 100 is stored with two decimals as "100.00".
        assertEquals("100.00", after.get("afterPrice").getAsString());
        JsonArray pics = after.getAsJsonArray("pics");
        assertEquals(1, pics.size());
        assertTrue(pics.get(0).getAsString().startsWith(mall.root() + "files/"));

        AfterSaleActivity list = Host.start(AfterSaleActivity.class);
        // The list row shows the kind and the status of the new application.
        assertTrue(Host.texts(row(list.findViewById(R.id.rv_recycler_view), "便携蓝牙音箱")).contains("仅退款 待商家处理"));
    }

    @Test
    public void anExchangeIsAppliedForAndAnApplicationModified() {
        AfterSaleTypeActivity type = screen(AfterSaleTypeActivity.class, "after_order_id", "1006");
        Host.click(type, R.id.rl_exchange);
        ApplyForAfterSaleActivity apply = Host.start(ApplyForAfterSaleActivity.class, Host.nextIntent());
        // An exchange has no refund amount field; its reason and product labels are shown instead.
        assertFalse(apply.findViewById(R.id.ll_refund_amount).isShown());
        assertShows(apply, "换货原因", "换货商品");
        Host.click(apply, R.id.rl_refund_reason_layout);
        pick("7天无理由换货");
        Host.type(apply, R.id.et_refund_desc, "想换白色");
        Host.click(apply, R.id.btn_submit);
        assertEquals("申请提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject exchange = applicationOfLine(1006);
        assertEquals("ExchangeGoods", exchange.get("type").getAsString());
        assertEquals("想换白色", exchange.get("desc").getAsString());

        // The second half of the test modifies the existing refund application with id 1.
        AfterSaleDetailsOnlyRefundActivity refund = screen(AfterSaleDetailsOnlyRefundActivity.class, "after_order_id", "1");
        Host.click(refund, R.id.tv_modify_application);
        ApplyForAfterSaleActivity modify = Host.start(ApplyForAfterSaleActivity.class, Host.nextIntent());
        // The modify screen is filled from application 1, with its own maximum of 349.00.
        assertShows(modify, "机械键盘", "(可修改,最多￥349.00)");
        Host.click(modify, R.id.rl_refund_reason_layout);
        pick("缺货");
        Host.type(modify, R.id.et_refund_price, "300");
        Host.click(modify, R.id.btn_submit);
        assertEquals("修改申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isFinishing());
        JsonObject after = application("1");
        assertEquals("缺货", after.get("reason").getAsString());
        assertEquals("300.00", after.get("afterPrice").getAsString());
        // The modification adds a second entry to the application's history.
        assertEquals(2, after.getAsJsonArray("history").size());
    }

    @Test
    public void aProductAlreadyUnderAfterSaleIsRefused() {
        AfterSaleTypeActivity type = screen(AfterSaleTypeActivity.class, "after_order_id", "1005");
        assertShows(type, "正在售后或售后成功");
        assertFalse(type.findViewById(R.id.rl_only_refund).isShown());
    }

    // ---- applications ----

    @Test
    public void theListOpensEachApplicationAndARefundIsRevoked() {
        AfterSaleActivity list = Host.start(AfterSaleActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_recycler_view);
        // The demo user starts with three applications, one of each kind.
        assertEquals(3, rows.getAdapter().getItemCount());
        // Each row gives the text to find the row, its status label, the detail screen it opens
        // and the id it passes.
        String[][] expected = {
                {"SH20261214001", "仅退款 待商家处理", AfterSaleDetailsOnlyRefundActivity.class.getName(), "1"},
                {"SH20261201001", "退货退款 待买家退货", AfterSaleDetailsReturnedPurchaseActivity.class.getName(), "2"},
                {"SH20261202001", "换货 待买家处理", AfterSaleDetailsExchangeActivity.class.getName(), "3"}};
        for (String[] after : expected) {
            View row = row(rows, after[0]);
            assertTrue(Host.texts(row).contains(after[1]));
            // Each row's details button is expected to open a different screen class, chosen by
            // the kind of application.
            Host.click(row.findViewById(R.id.tv_view_after_sale_details));
            Intent intent = Host.nextIntent();
            assertEquals(after[2], intent.getComponent().getClassName());
            assertEquals(after[3], intent.getStringExtra("after_order_id"));
        }

        AfterSaleDetailsOnlyRefundActivity refund = screen(AfterSaleDetailsOnlyRefundActivity.class, "after_order_id", "1");
        // The detail screen shows the status, the time left before automatic closing, the reason,
        // the amount and the number.
        assertShows(refund, "仅退款  待商家处理", "剩1天23小时59分自动关闭", "多拍/拍错/不想要", "￥349.00", "SH20261214001",
                "您已成功发起申请，请耐心等待商家处理");
        Host.click(refund, R.id.tv_application_canceled);
        assertEquals("撤销申请成功", ShadowToast.getTextOfLatestToast());
        // Revoking closes the application at once, and the revoke button goes away.
        assertShows(refund, "仅退款  售后关闭");
        assertFalse(refund.findViewById(R.id.tv_application_canceled).isShown());
        assertEquals("RefundClose", application("1").get("status").getAsString());

        Host.click(refund, R.id.tl_negotiate_history);
        NegotiateHistoryActivity history = Host.next(NegotiateHistoryActivity.class);
        RecyclerView entries = history.findViewById(R.id.rv_recycler_view);
        assertEquals(2, entries.getAdapter().getItemCount());
        // The newest history entry is first: the buyer's revoke, with the buyer's name.
        assertTrue(Host.texts(entries.getChildAt(0)).contains("买家撤销了申请"));
        assertTrue(Host.texts(entries.getChildAt(0)).contains("演示用户"));
    }

    @Test
    public void aReturnIsSentBackWithALogisticsCompany() {
        AfterSaleDetailsReturnedPurchaseActivity details = screen(AfterSaleDetailsReturnedPurchaseActivity.class, "after_order_id", "2");
        // The return detail shows the address that the goods are sent back to.
        assertShows(details, "退货退款  待买家退货", "售后服务中心", "广东省东莞市松山湖工业园南路8号 售后服务中心");
        Host.click(details, R.id.tv_consignment);
        ShipActivity ship = Host.next(ShipActivity.class);

        Host.click(ship, R.id.tv_toolbar_right);
        // The logistics company is checked before the tracking number.
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        Host.click(ship, R.id.rl_select_layout);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The clock is moved on before the popup list's row is clicked.
        Host.advance(20);
        Host.click(row(popup.getContentView().findViewById(R.id.rv_pop_recycler_view), "中通快递"));
        // Picking a company closes the popup.
        assertFalse(popup.isShowing());
        Host.click(ship, R.id.tv_toolbar_right);
        assertEquals("请填写物流单号", ShadowToast.getTextOfLatestToast());
        Host.type(ship, R.id.et_logistics_number, "ZT7300009999");
        Host.type(ship, R.id.et_refund_desc, "原包装寄回");
        Host.click(ship, R.id.tv_toolbar_right);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ship.isFinishing());

        JsonObject after = application("2");
        // Once the goods are shipped back, the status moves to waiting for the business to refund,
        // and the company and number are saved.
        assertEquals("WaitBusinessRefund", after.get("status").getAsString());
        assertEquals("中通快递", after.getAsJsonObject("logistics").get("company").getAsString());
        assertEquals("ZT7300009999", after.getAsJsonObject("logistics").get("number").getAsString());
    }

    @Test
    public void aRefusedExchangeIsAgreedToClose() {
        AfterSaleDetailsExchangeActivity details = screen(AfterSaleDetailsExchangeActivity.class, "after_order_id", "3");
        // A refused exchange waits for the buyer, who can agree to close it.
        assertShows(details, "换货  待买家处理", "商家拒绝了您的申请");
        Host.click(details, R.id.tv_agree_cancel);
        assertEquals("同意取消成功", ShadowToast.getTextOfLatestToast());
        assertShows(details, "换货  售后关闭");
        assertFalse(details.findViewById(R.id.tv_agree_cancel).isShown());
        assertEquals("RefundClose", application("3").get("status").getAsString());
    }

    @Test
    public void anUnansweredRefundIsPaidWhenTheBusinessDeadlinePasses() throws InterruptedException {
        mall.inState(store -> {
            JsonObject after = store.find("afterSales", "1");
            // Without the minutes field and with a timeout 1.5 s ahead, the screen counts down to
            // the deadline.
            after.remove("closeInMinutes");
            after.addProperty("timeout", System.currentTimeMillis() + 1500);
            return null;
        });
        AfterSaleDetailsOnlyRefundActivity refund = screen(AfterSaleDetailsOnlyRefundActivity.class, "after_order_id", "1");
        // The deadline is under a minute away, so every unit shows zero.
        assertShows(refund, "剩0天0小时0分自动关闭");
        // 1600 ms of real time passes the 1500 ms deadline; the clock is then moved on and pending
        // work is run so that the screen updates.
        Thread.sleep(1600);
        Host.advance(1000);
        Host.settle();
        // When no one answers by the deadline, the refund is paid, shown as returned to WeChat,
        // and the stored status becomes RefundSuccess.
        assertShows(refund, "仅退款  退款成功", "退回微信");
        assertEquals("RefundSuccess", application("1").get("status").getAsString());
    }

    @Test
    public void revokingAFinishedApplicationIsRefused() {
        // The screen is opened first, so it still shows the revoke button when the status changes
        // behind it.
        AfterSaleDetailsOnlyRefundActivity refund = screen(AfterSaleDetailsOnlyRefundActivity.class, "after_order_id", "1");
        // Refunded by the business meanwhile.
        mall.inState(store -> {
            store.find("afterSales", "1").addProperty("status", "RefundSuccess");
            return null;
        });
        Host.click(refund, R.id.tv_application_canceled);
        // The server refuses the revoke, and the status set during the test stays as it is.
        assertEquals("售后已结束，不能撤销", ShadowToast.getTextOfLatestToast());
        assertEquals("RefundSuccess", application("1").get("status").getAsString());
    }
}
