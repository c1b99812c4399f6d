/*
 * Robolectric tests take the member's checked cart lines, or a product bought at once, through the
 * settlement screen to a submitted order, checking prices, coupons, the voucher balance, the
 * address and the stub's state afterwards. setUp clears the member's held coupons, so each test
 * adds just the addresses, coupons and rewards it needs before opening settlement. It does this
 * through giveAddress, giveCoupon or direct mall.inState edits, then opens settlement with
 * settleCart or the buy button. After submitting, a test looks up the order the stub stored under
 * the order_id passed to PayActivity and checks side effects such as used coupons, stock and the
 * cart lines left. Server refusals are checked by changing stub state after settlement opens and
 * before submitting.
 */
package com.galsalia.qbh_mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.AddressManagerActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.MyOrderActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.OrderSettlementActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.PayActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import mallstub.MallServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settling the cart or a product bought now, and submitting the order. */
@RunWith(RobolectricTestRunner.class)
public class SettlementTest {

    /**
     * Set from Host.mall() in setUp and read or edited by each test through inState.
     */
    private MallServer mall;

    @Before
    public void setUp() {
        mall = Host.mall();
        Host.guideSeen();
        // The member holds only the coupons each test gives.
        mall.inState(store -> {
            // Removes every coupon held by user 2, the member whose cart these tests settle, so
            // the seed's coupons cannot change which coupon is chosen.
            for (JsonElement held : store.where("userCoupons", "userId", "2")) {
                store.list("userCoupons").remove(held);
            }
            // The inState lambda must return a value; null is returned when the edit is all that
            // matters.
            return null;
        });
    }

    /** The member's address (the seed has none for them). */
    static void giveAddress(MallServer mall, int id, String name, int isDefault) {
        // Takes the server as a parameter so other test classes can call it. isDefault 1 marks the
        // address settlement shows first, as 李四 is shown before 赵六 is picked in the first test.
        mall.inState(store -> {
            JsonObject address = new JsonObject();
            address.addProperty("id", id);
            address.addProperty("userId", 2);
            address.addProperty("name", name);
            address.addProperty("phone", "13900139000");
            address.addProperty("address", "广东省深圳市福田区");
            // The detail line includes the id, so an order's addressDetail shows which address it
            // used; id 72 gives 深南大道72号.
            address.addProperty("detailAddress", "深南大道" + id + "号");
            address.addProperty("isDefault", isDefault);
            store.list("addresses").add(address);
            return null;
        });
    }

    /** A coupon the member holds, unused. */
    private void giveCoupon(int id, int couponId) {
        mall.inState(store -> {
            JsonObject held = new JsonObject();
            held.addProperty("id", id);
            held.addProperty("userId", 2);
            held.addProperty("couponId", couponId);
            // Status 0 is the unused state; after submitting, the first test expects the used
            // coupon at 1 and the other still at 0.
            held.addProperty("status", 0);
            store.list("userCoupons").add(held);
            return null;
        });
    }

    /** The settlement of the member's checked cart lines, opened from the cart. */
    static OrderSettlementActivity settleCart() {
        // The cart tab comes from CartTest; tapping its settlement control must open
        // OrderSettlementActivity, which Host.next returns.
        View cart = CartTest.cartTab();
        Host.click(cart.findViewById(R.id.cb_settlement_layout));
        return Host.next(OrderSettlementActivity.class);
    }

    @Test
    public void theCheckedLinesBecomeAnUnpaidOrderWithCouponsBalanceAndTheChosenAddress() {
        giveAddress(mall, 71, "李四", 1);
        giveAddress(mall, 72, "赵六", 0);
        giveCoupon(601, 1);
        giveCoupon(602, 3);
        mall.inState(store -> {
            // A 120.00 profit record for user 2 is the voucher balance the settlement offers
            // later, shown as 可用代金券抵扣￥120.00.
            JsonObject reward = new JsonObject();
            reward.addProperty("id", 91);
            reward.addProperty("userId", 2);
            reward.addProperty("status", "Profit");
            reward.addProperty("profit", "120.00");
            store.list("profits").add(reward);
            return null;
        });
        OrderSettlementActivity settle = settleCart();
        assertTrue(Host.screenText(settle).contains("李四"));
        assertEquals(2, Shop.items(settle.findViewById(R.id.rv_recycler_view)).size());
        // The largest coupon is taken at once; the exclusive coupons wait to be chosen.
        assertEquals("-30", text(settle, R.id.tv_coupon_can_use));
        assertEquals("2张可用", text(settle, R.id.tv_coupon_spe_can_use));
        // The goods come to 638.00; taking off the 30 coupon gives 608.00.
        assertEquals("￥638.00", text(settle, R.id.tv_value_total_price));
        assertEquals("-￥30.00", text(settle, R.id.tv_value_favorable));
        assertEquals("￥608.00", text(settle, R.id.tv_value_total));

        Host.click(settle, R.id.fl_coupon_spe_layout);
        // Choosing the first exclusive coupon adds 50 to the 30 already taken, so the discount
        // line becomes 80.00.
        Shop.tapRow(Host.latestDialog().findViewById(R.id.rv_recycler_view), 0);
        assertEquals("-50", text(settle, R.id.tv_coupon_spe_can_use));
        assertEquals("-￥80.00", text(settle, R.id.tv_value_favorable));
        Host.latestDialog().dismiss();

        assertEquals("可用代金券抵扣￥120.00", text(settle, R.id.tv_can_use_profit));
        // Using the 120.00 balance brings the total to 638 - 80 - 120 = 438.00, shown in the
        // breakdown and by the submit button.
        Host.click(settle, R.id.cb_is_use_profit);
        assertEquals("-￥120.00", text(settle, R.id.tv_value_settlement));
        assertEquals("￥438.00", text(settle, R.id.tv_value_total));
        assertEquals("￥438.00", text(settle, R.id.tv_total_price));

        // The address picker is started by the test from the captured intent. Its result is then
        // delivered to settlement with receiveResult, because no real activity stack passes
        // results here.
        Host.click(settle, R.id.plv_pay_location_view);
        Intent pick = Host.nextIntent();
        AddressManagerActivity addresses = Host.start(AddressManagerActivity.class, pick);
        Host.click(OrderTest.row(addresses.findViewById(R.id.rv_address_recycler_view), "赵六"));
        shadowOf(settle).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        Host.settle();
        assertTrue(Host.screenText(settle).contains("赵六"));
        ((EditText) settle.findViewById(R.id.et_remarks)).setText("请尽快发货");

        Host.click(settle, R.id.tv_submit_order_layout);
        Intent pay = Host.nextIntent();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // PayActivity receives the final 438.00 as a string, plus the new order's id, which the
        // lookups below use.
        assertEquals("438.00", pay.getStringExtra("order_price"));
        assertTrue(settle.isFinishing());

        JsonObject order = mall.inState(store -> store.find("orders", pay.getStringExtra("order_id")));
        assertEquals("WaitPay", order.get("status").getAsString());
        assertEquals("赵六", order.get("receiveName").getAsString());
        assertEquals("广东省深圳市福田区深南大道72号", order.get("addressDetail").getAsString());
        assertEquals("请尽快发货", order.get("buyerRemark").getAsString());
        // The stored discount is coupons plus balance: 30 + 50 + 120 = 200.00.
        assertEquals("200.00", order.get("discountAmount").getAsString());
        // The timeout passed to PayActivity must equal the one stored on the order.
        assertEquals(pay.getLongExtra("timeout", 0), order.get("timeout").getAsLong());
        JsonArray lines = order.getAsJsonArray("orderProductList");
        assertEquals("359.00", lines.get(0).getAsJsonObject().get("unitPrice").getAsString());
        assertEquals("延长保修", lines.get(0).getAsJsonObject().getAsJsonArray("securityList").get(0).getAsJsonObject().get("security").getAsString());
        assertEquals(2, lines.get(1).getAsJsonObject().get("amount").getAsInt());
        // Held coupon 602 (coupon 3) is the one used and turns 1, while 601 (coupon 1) stays 0.
        assertEquals(List.of(0, 1), mall.inState(store -> List.of(store.find("userCoupons", "601").get("status").getAsInt(),
                store.find("userCoupons", "602").get("status").getAsInt())));
        // The exclusive discount that was chosen, specialDiscounts 301, is now marked 1.
        assertEquals(1, (int) mall.inState(store -> store.find("specialDiscounts", "301").get("status").getAsInt()));
        // The balance spent is recorded as an outlay for user 2, tied to the order number and the
        // 120.00 used.
        JsonObject outlay = mall.inState(store -> store.find("outlays", "userId", "2"));
        assertEquals(order.get("orderNo").getAsString(), outlay.get("orderNo").getAsString());
        assertEquals("120.00", outlay.get("useMoney").getAsString());
        assertEquals(List.of("203", "204"), mall.inState(store -> ids(store.where("carts", "userId", "2"))));
        assertEquals(24, (int) mall.inState(store -> store.find("products", "1").getAsJsonArray("prices").get(0).getAsJsonObject().get("stock").getAsInt()));

        // It lists among the orders waiting to be paid.
        RecyclerView waiting = OrderTest.list(OrderTest.myOrders(MyOrderActivity.FLAG_PENDING_PAYMENT), 1);
        // The row with this order number in the pending-payment list must show 438.00.
        assertTrue(Host.texts(OrderTest.row(waiting, order.get("orderNo").getAsString())).toString().contains("438.00"));
    }

    @Test
    public void buyingASpikeProductNowMakesAnActivityOrderAtItsPrice() {
        giveAddress(mall, 71, "李四", 1);
        // The member logs in here before opening product 3; the buy button then opens settlement
        // directly, without going through the cart.
        Host.login(CartTest.MEMBER_PHONE, CartTest.MEMBER_PASSWORD);
        ProductDetailsActivity page = ProductTest.open("3");
        Host.click(page, R.id.cb_buy);
        OrderSettlementActivity settle = Host.next(OrderSettlementActivity.class);
        assertTrue(Host.screenText(settle).contains("￥149.00"));
        // The total is the product's 149.00, with no coupon or balance taken.
        assertEquals("￥149.00", text(settle, R.id.tv_value_total));

        Host.click(settle, R.id.tv_submit_order_layout);
        Intent pay = Host.nextIntent();
        assertEquals("149.00", pay.getStringExtra("order_price"));
        JsonObject order = mall.inState(store -> store.find("orders", pay.getStringExtra("order_id")));
        // The order is flagged as an activity order, and its line carries the 149.00 price.
        assertTrue(order.get("activity").getAsBoolean());
        assertEquals("149.00", order.getAsJsonArray("orderProductList").get(0).getAsJsonObject().get("unitPrice").getAsString());
        // Stock is taken from the spike activity's own product entry, which the test reads from
        // the spike object.
        assertEquals(19, (int) mall.inState(store -> store.object("spike").getAsJsonArray("products").get(0).getAsJsonObject().get("stock").getAsInt()));
        // A bought-now line leaves the cart as it was.
        assertEquals(4, (int) mall.inState(store -> store.where("carts", "userId", "2").size()));
    }

    @Test
    public void onlyCouponsWithinTheirLimitsAreOfferedAndAnExclusiveOneThatDoesNotStackIsRefused() {
        giveAddress(mall, 71, "李四", 1);
        giveCoupon(601, 1);
        giveCoupon(602, 2);
        giveCoupon(603, 3);
        mall.inState(store -> {
            store.find("carts", "201").addProperty("checked", false);
            return null;
        });
        // 230.00 of power banks: the 300 coupon and the earphone coupon do not apply, nor the
        // exclusive coupon from 500.
        OrderSettlementActivity settle = settleCart();
        assertEquals("-10", text(settle, R.id.tv_coupon_can_use));
        Host.click(settle, R.id.fl_coupon_layout);
        // The picker lists one coupon, the 10 one already taken: 230.00 - 10 = 220.00.
        assertEquals(1, Shop.items(Host.latestDialog().findViewById(R.id.rv_recycler_view)).size());
        Host.latestDialog().dismiss();
        assertEquals("1张可用", text(settle, R.id.tv_coupon_spe_can_use));
        assertEquals("￥220.00", text(settle, R.id.tv_value_total));

        Host.click(settle, R.id.fl_coupon_spe_layout);
        Shop.tapRow(Host.latestDialog().findViewById(R.id.rv_recycler_view), 0);
        // Tapping the one exclusive coupon offered is refused with a toast, and the label and
        // total stay unchanged.
        assertEquals("该优惠券不可叠加使用", ShadowToast.getTextOfLatestToast());
        assertEquals("1张可用", text(settle, R.id.tv_coupon_spe_can_use));
        assertEquals("￥220.00", text(settle, R.id.tv_value_total));
    }

    @Test
    public void withoutAnAddressNothingIsSubmittedAndTheServersRefusalsShow() {
        // The member's order count is taken first, so the end of the test can show that no order
        // was added.
        int orders = mall.inState(store -> store.where("orders", "userId", "2").size());
        OrderSettlementActivity settle = settleCart();
        assertTrue(Host.screenText(settle).contains("您还没有收货地址"));
        // Without an address the submit control is disabled, so a tap is not even possible.
        assertFalse(settle.findViewById(R.id.tv_submit_order_layout).isEnabled());

        giveAddress(mall, 71, "李四", 1);
        // Settlement is opened again so it loads the newly added address.
        settle = settleCart();
        // Meanwhile the address is deleted elsewhere, then the stock runs low.
        mall.inState(store -> store.list("addresses").remove(store.find("addresses", "71")));
        Host.click(settle, R.id.tv_submit_order_layout);
        assertEquals("收货地址不存在", ShadowToast.getTextOfLatestToast());
        // The address is restored so the second submit gets past the address check and fails on
        // stock instead.
        giveAddress(mall, 71, "李四", 1);
        mall.inState(store -> {
            store.find("products", "5").getAsJsonArray("prices").get(0).getAsJsonObject().addProperty("stock", 1);
            return null;
        });
        Host.click(settle, R.id.tv_submit_order_layout);
        assertEquals("移动电源 20000mAh库存不足", ShadowToast.getTextOfLatestToast());
        // After both refusals the screen stays open, the order count is unchanged and all 4 cart
        // lines remain.
        assertFalse(settle.isFinishing());
        assertEquals(orders, (int) mall.inState(store -> store.where("orders", "userId", "2").size()));
        assertEquals(4, (int) mall.inState(store -> store.where("carts", "userId", "2").size()));
    }

    /**
     * Reads text anywhere under the activity's decor view through CartTest.text, so views in
     * fragments or included layouts are found too.
     */
    static String text(android.app.Activity screen, int id) {
        return CartTest.text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Collects each record's id as a string, in the order the records come, for list comparison.
     */
    private static List<String> ids(Iterable<JsonElement> records) {
        List<String> ids = new ArrayList<>();
        for (JsonElement element : records) {
            ids.add(element.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }
}
