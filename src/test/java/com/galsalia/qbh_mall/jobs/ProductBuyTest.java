/*
 * Drives the product details page under Robolectric through adding to cart, buying now and
 * collecting, and checks both the screen and the stub mall server's stored rows. In setUp each
 * test takes the MallServer from Host and marks the guide as seen, then logs a user in before
 * opening a page with ProductTest.open. Store reads and writes go through mall.inState, whose
 * lambda result is handed back, so a test can seed or inspect carts, products and collections
 * directly. The helpers chooseFirstService, collectedBy and names turn dialog taps and store or
 * adapter contents into short values that the assertions compare.
 */
package com.galsalia.qbh_mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.entity.event.BuyInfoTransfer;
import com.galsalia.qbh_mall.entity.product.MyCollectionResult;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.category.view.frg.ProductFragment;
import com.galsalia.qbh_mall.mvp.mine.view.act.CollectionActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.OrderSettlementActivity;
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

/** Add to cart and buy now from the product page; collections. */
@RunWith(RobolectricTestRunner.class)
public class ProductBuyTest {

    /**
     * Stub server handle, taken again in setUp for each test; every store check below goes through
     * it.
     */
    private MallServer mall;

    @Before
    public void setUp() {
        mall = Host.mall();
        // Runs before each test, so every page in this class opens with the guide already seen.
        Host.guideSeen();
    }

    @Test
    public void addToCartPutsTheChosenLineWithItsServiceAndGiftInTheCart() {
        Host.loginDemo();
        ProductDetailsActivity page = ProductTest.open("1");
        View product = ProductTest.fragment(page, ProductFragment.class).getView();
        // Group 1, value 1 picks the spec that the cart row must carry; the asserts below expect
        // priceId 10012 for it.
        ProductTest.choose(product, 1, 1);
        chooseFirstService(product);
        Host.click(product.findViewById(R.id.iv_gift_arrow));
        Dialog gifts = Host.latestDialog();
        // The gift dialog nests a colour list inside each gift row; the first colour of the first
        // gift is picked, which the cart row stores as gift spec 8011.
        View colors = Shop.row(gifts.findViewById(R.id.rv_recycler_view), 0).findViewById(R.id.rv_colors_recycler_view);
        Host.click(Shop.row(colors, 0).findViewById(R.id.tv_history_search));
        Host.click(gifts.findViewById(R.id.btn_confirm));
        // Child 2 of the amount view is tapped once, raising the amount from 1 to 2, as the cart
        // row's amount of 2 confirms.
        Host.click(((ViewGroup) product.findViewById(R.id.alv_amount)).getChildAt(2));

        Host.click(page, R.id.cb_add_cart);
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        // Cart rows are read straight from the store for user 1, so the check does not depend on
        // the cart screen.
        JsonArray carts = mall.inState(store -> store.where("carts", "userId", "1"));
        assertEquals(1, carts.size());
        JsonObject line = carts.get(0).getAsJsonObject();
        assertEquals("1", line.get("productId").getAsString());
        assertEquals("10012", line.get("priceId").getAsString());
        assertEquals(2, line.get("amount").getAsInt());
        // Compared as JSON text: a string id would print with quotes, so this also pins that the
        // ids are stored as numbers.
        assertEquals("[9011]", line.get("securitySpecificationIds").toString());
        assertEquals("[8011]", line.get("giftSpecificationIds").toString());
        assertTrue(line.get("checked").getAsBoolean());

        // The same line again adds up.
        Host.click(page, R.id.cb_add_cart);
        // A second add of the same line merges into the existing row: 2 + 2 gives 4, read from the
        // single row asserted above.
        assertEquals(4, (int) mall.inState(store -> store.where("carts", "userId", "1").get(0).getAsJsonObject().get("amount").getAsInt()));
    }

    @Test
    public void theCartRefusesMoreThanTheSpecHasInStock() {
        Host.loginDemo();
        mall.inState(store -> {
            // Stock of the first price of product 3 is cut to 2 before the page opens, so the page
            // loads with that limit.
            store.find("products", "3").getAsJsonArray("prices").get(0).getAsJsonObject().addProperty("stock", 2);
            return null;
        });
        ProductDetailsActivity page = ProductTest.open("3");
        View amount = ProductTest.fragment(page, ProductFragment.class).getView().findViewById(R.id.alv_amount);
        Host.click(((ViewGroup) amount).getChildAt(2));
        // The first tap raises the amount to 2, equal to the stock; the second would make 3 and is
        // refused with the stock toast, leaving 2.
        Host.click(((ViewGroup) amount).getChildAt(2));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        Host.click(page, R.id.cb_add_cart);
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        // Adding again would bring the cart row to 2 + 2 = 4 against a stock of 2, so the add is
        // refused and the row stays at 2.
        Host.click(page, R.id.cb_add_cart);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(2, (int) mall.inState(store -> store.where("carts", "userId", "1").get(0).getAsJsonObject().get("amount").getAsInt()));
    }

    @Test
    public void buyNowOpensTheSettlementForTheChosenLine() {
        Host.login("13900139000", "qbh654321");
        ProductDetailsActivity page = ProductTest.open("1");
        View product = ProductTest.fragment(page, ProductFragment.class).getView();
        // Group 0, value 1 with no gift and no amount change gives price 10013 and an amount of 1
        // in the transfer object.
        ProductTest.choose(product, 0, 1);
        chooseFirstService(product);
        Host.click(page, R.id.cb_buy);
        Intent settlement = Host.nextIntent();
        assertEquals(OrderSettlementActivity.class.getName(), settlement.getComponent().getClassName());
        // The read defaults to 0, so a missing flag extra fails this check instead of passing by
        // accident.
        assertEquals(2, settlement.getIntExtra("flag", 0));
        // The chosen line travels as one Serializable BuyInfoTransfer under buy_info, not as
        // separate extras.
        BuyInfoTransfer buy = (BuyInfoTransfer) settlement.getSerializableExtra("buy_info");
        assertEquals("1", buy.getProductId());
        assertEquals("10013", buy.getPriceId());
        assertEquals(1, buy.getAmount());
        assertEquals(List.of("9011"), buy.getSecuritySpecificationIds());
    }

    @Test
    public void collectingOnTheProductPageListsItAndTheListCancelsIt() {
        Host.loginDemo();
        ProductDetailsActivity page = ProductTest.open("1");
        // The checkbox mirrors the collected state; the taps go to the surrounding ll_collection
        // layout.
        CheckBox collected = page.findViewById(R.id.tv_is_collect);
        Host.click(page, R.id.ll_collection);
        assertTrue(collected.isChecked());
        // User 1 starts with products 2 and 4 collected; collectedBy sorts, so the new 1 comes
        // first.
        assertEquals(List.of("1", "2", "4"), collectedBy("1"));
        Host.click(page, R.id.ll_collection);
        assertEquals(false, collected.isChecked());
        assertEquals(List.of("2", "4"), collectedBy("1"));
        // A third tap collects product 1 again, so the list screen below shows three rows.
        Host.click(page, R.id.ll_collection);

        CollectionActivity list = Host.start(CollectionActivity.class);
        View rows = list.findViewById(R.id.rv_collection_recycler_view);
        assertEquals(List.of("无线降噪耳机", "机械键盘", "智能手表"), names(rows));
        assertTrue(Host.texts(Shop.row(rows, 0)).contains("￥359.00"));
        // Edit, tick the last row, delete the middle one: the tick moves up with its row.
        Host.click(list, R.id.tv_toolbar_right);
        Host.click(Shop.row(rows, 2).findViewById(R.id.cb_select));
        // Deleting 机械键盘 removes product 4 and leaves 智能手表 at index 1; its tick must follow it
        // there rather than stay at index 2.
        Host.click(Shop.row(rows, 1).findViewById(R.id.tv_delete));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("无线降噪耳机", "智能手表"), names(rows));
        assertEquals(List.of("1", "2"), collectedBy("1"));
        assertTrue(((CheckBox) Shop.row(rows, 1).findViewById(R.id.cb_select)).isChecked());
        // Bulk cancel needs the right button of the prompt dialog and acts on the ticked row,
        // product 2, so only product 1 remains.
        Host.click(list, R.id.tv_cancel_collection);
        Host.click(Host.latestDialog().findViewById(R.id.tv_prompt_right));
        assertEquals(List.of("1"), collectedBy("1"));

        // Select all, cancel: the list is empty.
        Host.click(list, R.id.cb_all_selected);
        Host.click(list, R.id.tv_cancel_collection);
        Host.click(Host.latestDialog().findViewById(R.id.tv_prompt_right));
        assertEquals(List.of(), collectedBy("1"));
        // With no rows left the empty-state view is shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_msv_empty).getVisibility());
    }

    @Test
    public void aCollectOrUncollectFromAStalePageGetsTheServersRefusal() {
        Host.loginDemo();
        ProductDetailsActivity page = ProductTest.open("1");
        mall.inState(store -> {
            // A collection row for user 1 and product 1 is inserted after the page loaded, so the
            // page still shows product 1 as not collected.
            JsonObject collection = new JsonObject();
            collection.addProperty("id", 77);
            collection.addProperty("userId", 1);
            collection.addProperty("productId", 1);
            collection.addProperty("createTime", "2026-12-10 10:00:00");
            store.list("collections").add(collection);
            return null;
        });
        Host.click(page, R.id.ll_collection);
        // The tap asks to collect, and the server's refusal text comes back as a toast.
        assertEquals("商品已在收藏夹中", ShadowToast.getTextOfLatestToast());

        page = ProductTest.open("2");
        // Product 2 starts collected for user 1.
        assertTrue(((CheckBox) page.findViewById(R.id.tv_is_collect)).isChecked());
        // Drops collection 1 from the store after the page has loaded, so the page still shows
        // product 2 as collected.
        mall.inState(store -> store.list("collections").remove(store.find("collections", "1")));
        Host.click(page, R.id.ll_collection);
        assertEquals("该商品未收藏", ShadowToast.getTextOfLatestToast());
        // After the refusal the checkbox keeps its checked state rather than flipping.
        assertTrue(((CheckBox) page.findViewById(R.id.tv_is_collect)).isChecked());
    }

    /** Chooses the first security service in its dialog. */
    private static void chooseFirstService(View product) {
        Host.click(product.findViewById(R.id.iv_service_arrow));
        Dialog services = Host.latestDialog();
        // Row 0 is the service that the cart test expects stored as security spec 9011.
        Host.click(Shop.row(services.findViewById(R.id.rv_recycler_view), 0).findViewById(R.id.cb_service_name_details));
        Host.click(services.findViewById(R.id.btn_confirm));
    }

    /**
     * Reads user userId's collections from the store and returns their product ids, sorted so the
     * assertions do not depend on store order; with none it returns an empty list.
     */
    private List<String> collectedBy(String userId) {
        return mall.inState(store -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement element : store.where("collections", "userId", userId)) {
                ids.add(element.getAsJsonObject().get("productId").getAsString());
            }
            // sort(null) uses natural String order, which compares text: "10" would sort before
            // "2".
            ids.sort(null);
            return ids;
        });
    }

    /**
     * Casts every adapter item to MyCollectionResult and returns the names in row order, so order
     * assertions test what the screen lists.
     */
    private static List<String> names(View rows) {
        List<String> names = new ArrayList<>();
        for (Object item : Shop.items(rows)) {
            names.add(((MyCollectionResult) item).getName());
        }
        return names;
    }
}
