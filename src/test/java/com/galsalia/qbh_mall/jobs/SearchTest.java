/*
 * Walks from the home tab's search bar through a keyword search to the result list, checking the
 * hot and history keywords, the result order for each sort, paging and the saved history. It also
 * covers the refusal of an empty keyword and the empty page for a keyword with no match. setUp
 * logs the demo user in before each test. The search helper types a keyword, fires the IME search
 * action and returns the results page after checking that the keyword reached it.
 */
package com.galsalia.qbh_mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.entity.product.HotSearchResult;
import com.galsalia.qbh_mall.entity.product.ProductSearchListResult;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.home.view.act.SearchActivity;
import com.galsalia.qbh_mall.mvp.home.view.act.SearchResultActivity;
import com.galsalia.qbh_mall.mvp.home.view.frg.HomeFragment;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import mallstub.MallServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search: hot and history keywords, results sorted and paged. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private MallServer mall;

    @Before
    public void setUp() {
        mall = Host.mall();
        Host.loginDemo();
    }

    @Test
    public void aKeywordFindsSortsAndPagesItsProductsAndIsRemembered() {
        MainActivity main = Host.start(MainActivity.class);
        Shop.closePopupAd();
        Host.click(Shop.<HomeFragment>fragment(main, "home").getView().findViewById(R.id.ll_search_layout));
        SearchActivity search = Host.next(SearchActivity.class);
        assertEquals(List.of("蓝牙", "耳机", "智能手表", "键盘"), keywords(search.findViewById(R.id.rv_hot_recycler_view)));
        // The history starts with one seeded keyword for user 1.
        assertEquals(List.of("音箱"), keywords(search.findViewById(R.id.rv_history_recycler_view)));

        SearchResultActivity results = search(search, "蓝牙");
        View list = results.findViewById(R.id.rv_search_result_recycler_view);
        // Newest first, ten a page; load more appends the rest.
        assertEquals(List.of("复古蓝牙收音机", "蓝牙折叠键盘", "真无线蓝牙耳机 Pro"), names(list).subList(0, 3));
        // Only the first page of 10 is listed before loading more.
        assertEquals(10, names(list).size());
        results.onLoadMore((SmartRefreshLayout) results.findViewById(R.id.srl_refresh_layout));
        Host.settle();
        // Load more brings the count to 12; items 10 and 11 come from page 2.
        assertEquals(List.of("蓝牙自拍杆", "迷你蓝牙音箱"), names(list).subList(10, 12));
        assertTrue(Host.texts(Shop.row(list, 11)).contains("迷你蓝牙音箱"));
        // Every listed name must contain the keyword.
        for (String name : names(list)) {
            assertTrue(name, name.contains("蓝牙"));
        }

        // Each sort starts again from page 1.
        Host.click(results, R.id.rb_price);
        assertEquals(List.of("蓝牙自拍杆", "迷你蓝牙音箱", "无线蓝牙鼠标"), names(list).subList(0, 3));
        // The 12 loaded earlier drop back to 10 after the sort.
        assertEquals(10, names(list).size());
        // A second tap on price changes the order, putting a different product first.
        Host.click(results, R.id.rb_price);
        assertEquals("真无线蓝牙耳机 Pro", names(list).get(0));
        Host.click(results, R.id.rb_sales_volume);
        assertEquals(List.of("无线蓝牙鼠标", "蓝牙自拍杆", "蓝牙智能手环"), names(list).subList(0, 3));
        Host.click(results, R.id.rb_evaluation);
        assertEquals(List.of("便携蓝牙音箱", "真无线蓝牙耳机 Pro"), names(list).subList(0, 2));
        // Row 0 shows the sold count for that product.
        assertTrue(Host.texts(Shop.row(list, 0)).contains("已售 540"));

        // The search is remembered, latest first; clearing empties the history.
        search = Host.start(SearchActivity.class);
        // The new keyword is listed before the older 音箱.
        assertEquals(List.of("蓝牙", "音箱"), keywords(search.findViewById(R.id.rv_history_recycler_view)));
        Host.click(search, R.id.iv_del_history);
        assertEquals(View.GONE, search.findViewById(R.id.ll_history_search_layout).getVisibility());
        // Clearing also deletes user 1's searchHistory rows on the server, not just the view.
        assertEquals(0, (int) mall.inState(store -> store.where("searchHistory", "userId", "1").size()));
        // Tapping hot keyword 1, 耳机, searches it directly without typing.
        Shop.tapRow(search.findViewById(R.id.rv_hot_recycler_view), 1);
        results = Host.next(SearchResultActivity.class);
        assertEquals("真无线蓝牙耳机 Pro", names(results.findViewById(R.id.rv_search_result_recycler_view)).get(1));
    }

    @Test
    public void anEmptyKeywordIsRefusedAndNoMatchShowsTheEmptyPage() {
        SearchActivity search = Host.start(SearchActivity.class);
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // No results page is launched for the empty keyword.
        assertNull(Host.nextIntent());

        SearchResultActivity results = search(search, "吹风机");
        // A keyword with no match shows the empty-state view and an empty list.
        assertEquals(View.VISIBLE, results.findViewById(R.id.ll_msv_empty).getVisibility());
        assertTrue(names(results.findViewById(R.id.rv_search_result_recycler_view)).isEmpty());
    }

    /**
     * Types the keyword into the field and fires IME_ACTION_SEARCH on the view directly rather
     * than by a key press, then asserts that the next SearchResultActivity received the keyword
     * under SEARCH_CONTENT.
     */
    private static SearchResultActivity search(SearchActivity search, String keyword) {
        EditText input = search.findViewById(R.id.et_search);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity results = Host.next(SearchResultActivity.class);
        assertEquals(keyword, results.getIntent().getStringExtra("SEARCH_CONTENT"));
        return results;
    }

    /**
     * The hot and history lists both hold HotSearchResult items, so one reader serves both.
     */
    private static List<String> keywords(View list) {
        List<String> keywords = new ArrayList<>();
        for (Object item : Shop.items(list)) {
            keywords.add(((HotSearchResult) item).getKeyword());
        }
        return keywords;
    }

    /**
     * Casts each result item to ProductSearchListBean and returns the names in row order.
     */
    private static List<String> names(View list) {
        List<String> names = new ArrayList<>();
        for (Object item : Shop.items(list)) {
            names.add(((ProductSearchListResult.ProductSearchListBean) item).getName());
        }
        return names;
    }
}
