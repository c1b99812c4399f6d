/*
 * Tests the cart as the seeded member sees it, both the main screen's cart tab and the cart
 * screen, under Robolectric. cartTab logs the member in and opens the tab. Each test then clicks
 * checkboxes, steppers, count and service dialogs and the manage actions, and compares the
 * screen's totals and rows with the cart records. It reads those records from the server's carts
 * and collections lists through inState. Some tests first change stock or add cart lines through
 * inState, to reach stock limits and the non-member case.
 */
package com.galsalia.qbh_mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.entity.cart.CartListResult;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.cart.view.act.CartActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.OrderSettlementActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yinglan.alphatabs.AlphaTabsIndicator;

import java.util.ArrayList;
import java.util.List;

import mallstub.MallServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The cart tab and the cart screen. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /** The member whose cart is seeded (the demo user is a Common user, who cannot settle). */
    static final String MEMBER_PHONE = "13900139000";
    /**
     * Password of the member account above, used by cartTab to log in.
     */
    static final String MEMBER_PASSWORD = "qbh654321";

    /**
     * Set before each test; line, cartIds and collected read the cart and collection records
     * through it.
     */
    private MallServer mall;

    @Before
    public void setUp() {
        mall = Host.mall();
        Host.guideSeen();
    }

    /** The main screen's cart tab, as the member opens it. */
    static View cartTab() {
        // Logs in the member, whose records have userId 2, as cartIds and collected query.
        Host.login(MEMBER_PHONE, MEMBER_PASSWORD);
        MainActivity main = Host.start(MainActivity.class);
        Shop.closePopupAd();
        // The fourth child of the bottom navigation is the cart tab.
        Host.click(((AlphaTabsIndicator) main.findViewById(R.id.tab_bottom_nav)).getChildAt(3));
        // Returns the view of the fragment tagged "cart", so callers look up the cart's views
        // inside it.
        return Shop.fragment(main, "cart").getView();
    }

    @Test
    public void theCartListsItsLinesAndTheTotalFollowsChecksCountsAndServices() {
        View cart = cartTab();
        View rows = cart.findViewById(R.id.rv_cart_recycler_view);
        assertTrue(Host.texts(cart).contains("购物车(3)"));
        assertEquals(List.of("无线降噪耳机", "移动电源 20000mAh", "蓝牙运动耳机"), names(rows));
        // The line that cannot be bought is listed in the separate failed list, not among the
        // valid lines.
        assertEquals("4K 显示器", ((CartListResult.DisableListBean) Shop.items(cart.findViewById(R.id.rv_fail_recycler_view)).get(0)).getProductName());
        assertTrue(Host.texts(Shop.row(rows, 0)).contains("延长保修1年"));
        assertEquals("￥638.00", text(cart, R.id.tv_total_price));
        assertEquals("结算(2)", text(cart, R.id.cb_settlement_layout));

        // Unchecking a line takes it out of the total.
        Host.click(Shop.row(rows, 0).findViewById(R.id.cb_all_selected));
        assertEquals("￥230.00", text(cart, R.id.tv_total_price));
        assertEquals("结算(1)", text(cart, R.id.cb_settlement_layout));
        assertFalse(line(201).get("checked").getAsBoolean());

        // One more with the stepper, then a typed count.
        Host.click(Shop.row(rows, 1).findViewById(R.id.iv_add));
        assertEquals(3, line(202).get("amount").getAsInt());
        assertEquals("￥345.00", text(cart, R.id.tv_total_price));
        assertFalse(((CheckBox) Shop.row(rows, 0).findViewById(R.id.cb_all_selected)).isChecked());
        // Clicking the count opens a dialog where the new count is typed and confirmed.
        Host.click(Shop.row(rows, 1).findViewById(R.id.et_number));
        ((EditText) Host.latestDialog().findViewById(R.id.et_count)).setText("5");
        Host.click(Host.latestDialog().findViewById(R.id.btn_confirm));
        assertEquals(5, line(202).get("amount").getAsInt());
        // Five units make 5 × 115.00 = 575.00.
        assertEquals("￥575.00", text(cart, R.id.tv_total_price));
        assertEquals("5", text(Shop.row(rows, 1), R.id.et_number));

        // Check all: every line counts.
        Host.click(cart.findViewById(R.id.cb_accounts_all));
        assertEquals("￥1122.00", text(cart, R.id.tv_total_price));
        assertEquals("结算(3)", text(cart, R.id.cb_settlement_layout));

        // The service dialog replaces the line's service: accidental protection instead of warranty.
        Host.click(Shop.row(rows, 0).findViewById(R.id.ll_more_layout));
        View services = Host.latestDialog().findViewById(R.id.rv_recycler_view);
        // Choosing the second service replaces the line's service ids with that service's id
        // alone, so only one stays.
        Host.click(Shop.row(services, 1).findViewById(R.id.cb_service_name_details));
        Host.click(Host.latestDialog().findViewById(R.id.btn_confirm));
        assertEquals("[9021]", line(201).get("securitySpecificationIds").toString());
        assertTrue(Host.texts(Shop.row(rows, 0)).contains("意外保护1年"));
        // The new service costs 20.00 more, so the total rises from 1122.00 to 1142.00.
        assertEquals("￥1142.00", text(cart, R.id.tv_total_price));

        Host.click(cart.findViewById(R.id.cb_settlement_layout));
        Intent settle = Host.nextIntent();
        assertEquals(OrderSettlementActivity.class.getName(), settle.getComponent().getClassName());
        // Settling from the cart opens OrderSettlementActivity with the cart flag.
        assertEquals(OrderSettlementActivity.FLAG_CART, settle.getIntExtra("flag", 0));
    }

    @Test
    public void linesAreMovedToTheCollectionRemovedAndInvalidOnesCleared() {
        View cart = cartTab();
        View rows = cart.findViewById(R.id.rv_cart_recycler_view);
        Host.click(cart.findViewById(R.id.tv_toolbar_right));
        // The toolbar's right button switches the cart to manage mode with its action bar.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_manager_cart_layout).getVisibility());

        // The checked lines: collected (they stay in the cart), then removed.
        Host.click(cart.findViewById(R.id.tv_move_collection));
        assertEquals("收藏成功，前往我得收藏查看", ShadowToast.getTextOfLatestToast());
        // The two checked lines, for products 1 and 5, are collected, sorted by collected().
        assertEquals(List.of("1", "5"), collected());
        Host.click(cart.findViewById(R.id.tv_delete));
        assertEquals(List.of("蓝牙运动耳机"), names(rows));
        assertTrue(Host.texts(cart).contains("购物车(1)"));
        assertEquals(List.of("203", "204"), cartIds());

        // The invalid line: collected, then cleared.
        Host.click(cart.findViewById(R.id.tv_move_favorites));
        assertEquals(List.of("1", "5", "6"), collected());
        Host.click(cart.findViewById(R.id.tv_clear_fail_product));
        assertEquals(List.of("203"), cartIds());
        assertEquals(View.GONE, cart.findViewById(R.id.rl_fail_product_layout).getVisibility());

        // The line left is not checked: nothing to remove.
        Host.click(cart.findViewById(R.id.tv_delete));
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("203"), cartIds());
    }

    @Test
    public void countsStayBetweenOneAndTheStock() {
        mall.inState(store -> {
            store.find("products", "5").getAsJsonArray("prices").get(0).getAsJsonObject().addProperty("stock", 3);
            return null;
        });
        View cart = cartTab();
        View row = Shop.row(cart.findViewById(R.id.rv_cart_recycler_view), 1);
        Host.click(row.findViewById(R.id.iv_add));
        Host.click(row.findViewById(R.id.iv_add));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(3, line(202).get("amount").getAsInt());

        Host.click(row.findViewById(R.id.et_number));
        EditText count = Host.latestDialog().findViewById(R.id.et_count);
        count.setText("12");
        assertEquals("已超出商品库存", ShadowToast.getTextOfLatestToast());
        // Typing 12 is refused as soon as it is entered, and the field is set back to the current
        // count of 3.
        assertEquals("3", count.getText().toString());
        count.setText("0");
        Host.click(Host.latestDialog().findViewById(R.id.btn_confirm));
        assertEquals("商品数量最少为1", ShadowToast.getTextOfLatestToast());
        // A count of 0 is refused on confirm, and the dialog stays open for a new value.
        assertTrue(Host.latestDialog().isShowing());
        count.setText("1");
        Host.click(Host.latestDialog().findViewById(R.id.btn_confirm));
        assertEquals(1, line(202).get("amount").getAsInt());

        Host.click(row.findViewById(R.id.iv_reduce));
        // At 1 the minus button is refused, so a count never drops below one.
        assertEquals("不允许再减少数量", ShadowToast.getTextOfLatestToast());
        assertEquals(1, line(202).get("amount").getAsInt());
    }

    @Test
    public void aLineAboveItsStockCannotBeBoughtAndACommonUserCannotSettle() {
        // The demo user is a Common user with id 1, so the lines added below are written for
        // userId 1.
        Host.loginDemo();
        mall.inState(store -> {
            JsonObject line = new JsonObject();
            line.addProperty("id", 501);
            line.addProperty("userId", 1);
            line.addProperty("productId", 3);
            line.addProperty("priceId", 10031);
            line.addProperty("amount", 2);
            line.add("securitySpecificationIds", new JsonArray());
            line.add("giftSpecificationIds", new JsonArray());
            line.addProperty("checked", true);
            store.list("carts").add(line);
            // The copy shares the amount of 2, the check and the empty service lists, and differs
            // only in id, product and price.
            JsonObject other = line.deepCopy();
            other.addProperty("id", 502);
            other.addProperty("productId", 4);
            other.addProperty("priceId", 10041);
            store.list("carts").add(other);
            // Product 4's stock becomes 1, below the copied line's amount of 2.
            store.find("products", "4").getAsJsonArray("prices").get(0).getAsJsonObject().addProperty("stock", 1);
            return null;
        });
        CartActivity screen = Host.start(CartActivity.class);
        View rows = screen.findViewById(R.id.rv_cart_recycler_view);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_not_vip_layout).getVisibility());
        // A Common user sees the non-member notice, and the settle button is disabled.
        assertFalse(screen.findViewById(R.id.cb_settlement_layout).isEnabled());
        // The line above its stock is not in the total (199.00 x 2 for the other line).
        assertEquals("￥398.00", ((TextView) screen.findViewById(R.id.tv_total_price)).getText().toString());
        View over = Shop.row(rows, 1);
        // Only the line above its stock shows the tv_is_buy button.
        assertEquals(View.VISIBLE, over.findViewById(R.id.tv_is_buy).getVisibility());
        Host.click(over.findViewById(R.id.tv_is_buy));
        assertEquals(List.of("501"), mall.inState(store -> ids(store.where("carts", "userId", "1"))));
        assertEquals(List.of("便携蓝牙音箱"), names(rows));
    }

    private JsonObject line(int id) {
        return mall.inState(store -> store.find("carts", String.valueOf(id)));
    }

    private List<String> cartIds() {
        return mall.inState(store -> ids(store.where("carts", "userId", "2")));
    }

    private List<String> collected() {
        return mall.inState(store -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement element : store.where("collections", "userId", "2")) {
                ids.add(element.getAsJsonObject().get("productId").getAsString());
            }
            // The ids are sorted, so the comparisons do not depend on the order in which the
            // server stored the collections.
            ids.sort(null);
            return ids;
        });
    }

    /**
     * Keeps the records' order, so the expected lists in the tests follow the server's storage
     * order.
     */
    private static List<String> ids(Iterable<JsonElement> records) {
        List<String> ids = new ArrayList<>();
        for (JsonElement element : records) {
            ids.add(element.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    static List<String> names(View rows) {
        List<String> names = new ArrayList<>();
        for (Object item : Shop.items(rows)) {
            // Every item in the list is cast to ProductListBean, so this is meant for the
            // valid-lines list only; the failed list holds DisableListBean items.
            names.add(((CartListResult.ProductListBean) item).getProductName());
        }
        return names;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
