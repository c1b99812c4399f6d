/*
 * Drives the category tab of the main screen and the category product list through Robolectric
 * against the MallServer stub taken from Host.mall(), logged in as the demo user before any screen
 * starts. The tab test reads the left and right lists' adapter items through Shop helpers, taps
 * rows, and checks the intents those taps fire. The list tests start CategoryListActivity with an
 * intent from list(), which carries a category id or a coupon id, and compare product names
 * gathered by the two names helpers. The empty-category case edits the stub's store first and only
 * then starts the screen, because the list loads its data on start.
 */
package com.galsalia.qbh_mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.entity.product.CategoryLeftResult;
import com.galsalia.qbh_mall.entity.product.CategoryRightResult;
import com.galsalia.qbh_mall.entity.product.ProductSearchListResult;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.category.view.act.CategoryListActivity;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.category.view.frg.CategoryFragment;
import com.galsalia.qbh_mall.mvp.home.view.act.SearchActivity;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yinglan.alphatabs.AlphaTabsIndicator;

import java.util.ArrayList;
import java.util.List;

import mallstub.MallServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The category tab and a category's product list. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /**
     * Stub whose store the assertions compare against and edit; set again in setUp before each
     * test.
     */
    private MallServer mall;

    @Before
    public void setUp() {
        mall = Host.mall();
        // Logged in before any Host.start call, so every screen in these tests starts with the
        // demo session.
        Host.loginDemo();
    }

    @Test
    public void theCategoryTabShowsEachCategorysSubCategoriesAndTheirProducts() {
        MainActivity main = Host.start(MainActivity.class);
        Shop.closePopupAd();
        // Child 1 of the bottom navigation is the tab that brings up the "category" fragment read
        // on the next line.
        Host.click(((AlphaTabsIndicator) main.findViewById(R.id.tab_bottom_nav)).getChildAt(1));
        View tab = Shop.<CategoryFragment>fragment(main, "category").getView();
        View left = tab.findViewById(R.id.rv_left_recycler_view);
        View right = tab.findViewById(R.id.rv_right_recycler_view);
        List<String> tops = new ArrayList<>();
        // The left list's items must be CategoryLeftResult; the cast throws if the adapter holds
        // any other type.
        for (Object item : Shop.items(left)) {
            tops.add(((CategoryLeftResult) item).getName());
        }
        assertEquals(List.of("数码影音", "电脑办公", "手机配件"), tops);
        // Before any tap, the right list holds the sub-categories of the first top category in the
        // left list.
        List<CategoryRightResult> subs = Shop.items(right);
        assertEquals("耳机", subs.get(0).getName());
        assertEquals(6, subs.get(0).getProductList().size());
        assertEquals(3, subs.size());

        // Tapping left row 1 swaps the right list's data, so subs is read again rather than
        // reused.
        Shop.tapRow(left, 1);
        subs = Shop.items(right);
        assertEquals("键盘鼠标", subs.get(0).getName());
        assertEquals(List.of("机械键盘", "无线蓝牙鼠标", "蓝牙折叠键盘"), names(subs.get(0)));
        // The monitor row's ad is a link; a product opens its page.
        View monitors = Shop.row(right, 1);
        // Only the banner's intent is inspected; the expected URL is built from baseUrl(), so it
        // follows whatever address the stub serves.
        Host.click(monitors.findViewById(R.id.cv_banner_layout));
        Intent link = Host.nextIntent();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(mall.baseUrl() + "article/viewArticle.jhtml?id=102", link.getStringExtra(WebViewActivity.WEB_URL));
        // Sub-category row 0 holds its own nested product list; its position 1 opens product "15".
        Shop.tapRow(Shop.row(right, 0).findViewById(R.id.rv_category_recycler_view_rv), 1);
        assertEquals("15", Host.next(ProductDetailsActivity.class).getIntent().getStringExtra("product_id"));
    }

    @Test
    public void aCategoryListSortsAndPagesItsProducts() {
        // Category "1" with an empty coupon id lists that category's products.
        CategoryListActivity list = Host.start(CategoryListActivity.class, list("1", ""));
        View rows = list.findViewById(R.id.rv_search_result_recycler_view);
        assertEquals(List.of("复古蓝牙收音机", "电竞游戏耳机", "真无线蓝牙耳机 Pro"), names(rows).subList(0, 3));
        // Load more is called directly rather than by a gesture; settle lets the second page bind
        // before counting, giving 13 rows, so the last index is 12.
        list.onLoadMore((SmartRefreshLayout) list.findViewById(R.id.srl_refresh_layout));
        Host.settle();
        assertEquals(13, names(rows).size());
        assertEquals("迷你蓝牙音箱", names(rows).get(12));
        // Checks the bound row view as well as the adapter data.
        assertTrue(Host.texts(Shop.row(rows, 12)).contains("迷你蓝牙音箱"));

        // A sort reloads from the first page: after sorting by sales volume only 10 rows remain of
        // the 13 loaded before.
        Host.click(list, R.id.rb_price);
        assertEquals(List.of("迷你蓝牙音箱", "复古蓝牙收音机", "蓝牙运动耳机"), names(rows).subList(0, 3));
        Host.click(list, R.id.rb_sales_volume);
        assertEquals(List.of("蓝牙智能手环", "迷你蓝牙音箱", "便携蓝牙音箱"), names(rows).subList(0, 3));
        assertEquals(10, names(rows).size());
        Shop.tapRow(rows, 0);
        assertEquals("13", Host.next(ProductDetailsActivity.class).getIntent().getStringExtra("product_id"));

        // Tapping the search field opens SearchActivity and finishes this list.
        Host.click(list, R.id.tv_input);
        Host.next(SearchActivity.class);
        assertTrue(list.isFinishing());
    }

    @Test
    public void aCouponsListHoldsItsProductsAndAnEmptyCategoryShowsTheEmptyPage() {
        // An empty category id with coupon "4" lists the coupon's four products.
        CategoryListActivity list = Host.start(CategoryListActivity.class, list("", "4"));
        assertEquals(List.of("蓝牙折叠键盘", "无线蓝牙鼠标", "机械键盘", "4K 显示器"), names(list.findViewById(R.id.rv_search_result_recycler_view)));

        // The store edit has to come before the start on the next call, because the list loads
        // once when it starts.
        mall.inState(store -> {
            store.find("products", "6").addProperty("status", "PutOut");
            return null;
        });
        list = Host.start(CategoryListActivity.class, list("22", ""));
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_msv_empty).getVisibility());
    }

    /**
     * Both extras are always put, the unused one as an empty string; the title is fixed.
     */
    private static Intent list(String categoryId, String couponId) {
        return new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class)
                .putExtra("category_id", categoryId).putExtra("coupon_id", couponId).putExtra("title", "列表");
    }

    /**
     * Names of one sub-category's products, in the order getProductList returns them.
     */
    private static List<String> names(CategoryRightResult sub) {
        List<String> names = new ArrayList<>();
        for (CategoryRightResult.ProductListBean product : sub.getProductList()) {
            names.add(product.getName());
        }
        return names;
    }

    /**
     * Product names of a search-result list; every item must be a ProductSearchListBean or the
     * cast throws.
     */
    private static List<String> names(View list) {
        List<String> names = new ArrayList<>();
        for (Object item : Shop.items(list)) {
            names.add(((ProductSearchListResult.ProductSearchListBean) item).getName());
        }
        return names;
    }
}
