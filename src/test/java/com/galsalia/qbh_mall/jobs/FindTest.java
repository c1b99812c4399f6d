/*
 * Tests the find tab and article details against the stub, logged in as the demo user. The first
 * test reads pager fragments' lists through Shop.items, loads more by calling onLoadMore directly,
 * opens an article and posts a comment, then counts the store's articleComments records to check
 * what was saved. The second starts FindDetailsActivity directly with an article id and checks
 * that empty and blank comments are refused.
 */
package com.galsalia.qbh_mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.FindPagerAdapter;
import com.galsalia.qbh_mall.entity.article.FindArticleListResult;
import com.galsalia.qbh_mall.entity.article.FindCommentResult;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.find.view.act.FindDetailsActivity;
import com.galsalia.qbh_mall.mvp.find.view.frg.FindListFragment;
import com.galsalia.qbh_mall.mvp.home.view.frg.FindFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yinglan.alphatabs.AlphaTabsIndicator;

import java.util.List;

import mallstub.MallServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The find tab: banner, article categories and pages, an article with its comments. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {

    /**
     * Stub whose store the comment counts are read from; set before each test.
     */
    private MallServer mall;

    @Before
    public void setUp() {
        mall = Host.mall();
        Host.loginDemo();
    }

    @Test
    public void theFindTabPagesArticlesAndAnArticleTakesANewComment() {
        MainActivity main = Host.start(MainActivity.class);
        Shop.closePopupAd();
        // Child 2 of the bottom navigation is the tab that brings up the "find" fragment.
        Host.click(((AlphaTabsIndicator) main.findViewById(R.id.tab_bottom_nav)).getChildAt(2));
        View find = Shop.<FindFragment>fragment(main, "find").getView();
        // The category tab titles appear joined by " | " in the screen text.
        assertTrue(Host.screenText(main).contains("好物推荐 | 使用技巧 | 品牌故事"));

        // The first category's articles, newest first, ten a page.
        ViewPager pages = find.findViewById(R.id.vp_view_pager);
        FindListFragment first = (FindListFragment) ((FindPagerAdapter) pages.getAdapter()).getItem(0);
        View articles = first.getView().findViewById(R.id.rv_recycler_view);
        assertEquals(10, Shop.items(articles).size());
        // The first page holds 10 articles; loading more brings the total to 12, the newest first.
        first.onLoadMore((SmartRefreshLayout) first.getView().findViewById(R.id.srl_refresh_layout));
        Host.settle();
        List<FindArticleListResult> all = Shop.items(articles);
        assertEquals(12, all.size());
        assertEquals("冬季降噪耳机选购指南", all.get(0).getTitle());
        assertTrue(Host.texts(Shop.row(articles, 11)).contains("年度数码好物盘点"));
        // Switching the pager and settling lets the second category load its own list.
        pages.setCurrentItem(1);
        Host.settle();
        FindListFragment second = (FindListFragment) ((FindPagerAdapter) pages.getAdapter()).getItem(1);
        assertEquals("耳机降噪模式怎么用", Shop.<FindArticleListResult>items(second.getView().findViewById(R.id.rv_recycler_view)).get(0).getTitle());

        // The banner opens its product.
        Host.click(find.findViewById(R.id.iv_header_image));
        assertEquals("2", Host.next(ProductDetailsActivity.class).getIntent().getStringExtra("product_id"));

        // The article: its page, its comments paged, and a new comment at the top.
        Shop.tapRow(articles, 0);
        FindDetailsActivity article = Host.next(FindDetailsActivity.class);
        WebView web = article.findViewById(R.id.wv_web_view);
        // Opening article 101 loads its page URL with viewAmount=1.
        assertEquals(mall.baseUrl() + "article/viewArticle.jhtml?id=101&viewAmount=1", shadowOf(web).getLastLoadedUrl());
        // The comment list is checked only after the page's progress is reported as 100.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        View comments = article.findViewById(R.id.rv_comment_recycler_view);
        assertEquals(10, Shop.items(comments).size());
        article.onLoadMore((SmartRefreshLayout) article.findViewById(R.id.srl_refresh_layout));
        Host.settle();
        assertEquals(12, Shop.items(comments).size());
        assertTrue(Host.texts(Shop.row(comments, 11)).contains("感谢分享"));

        // After posting, the list restarts from the first page: 12 rows become 10 with the new
        // comment on top, while the store grows from 12 to 13.
        Host.type(article, R.id.et_comment, "很实用的推荐");
        Host.click(article, R.id.tv_release_comment);
        List<FindCommentResult> shown = Shop.items(comments);
        assertEquals(10, shown.size());
        assertEquals("很实用的推荐", shown.get(0).getContent());
        assertTrue(Host.texts(Shop.row(comments, 0)).contains("演示用户"));
        assertEquals(13, (int) mall.inState(store -> store.where("articleComments", "articleId", "101").size()));
    }

    @Test
    public void anEmptyCommentIsRefusedByTheScreenAndABlankOneByTheServer() {
        FindDetailsActivity article = Host.start(FindDetailsActivity.class, new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), FindDetailsActivity.class).putExtra("article_id", "113"));
        // Reset clears the first toast, so the same message afterwards must come from the blank
        // attempt.
        Host.click(article, R.id.tv_release_comment);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Host.type(article, R.id.et_comment, "   ");
        Host.click(article, R.id.tv_release_comment);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // The blank attempt clears the input field and stores nothing, leaving article 113 with
        // its single comment.
        assertEquals("", ((EditText) article.findViewById(R.id.et_comment)).getText().toString());
        assertEquals(1, (int) mall.inState(store -> store.where("articleComments", "articleId", "113").size()));
    }
}
