/*
 * Opens the product details page for a product id and checks what it shows against the stub
 * server's seed data: the price line for each spec choice, the banner picture and video, coupons,
 * gifts, services, the details web page, params and paged comments. It also covers the states
 * shown for a missing product, for a product this user may not buy, and for one whose status is
 * PutOut. The static helpers are shared with ProductBuyTest: open starts the page with its
 * product_id extra, fragment finds a tab's fragment, and choose taps a spec value. Tab contents
 * that appear after paging are read only after Host.settle.
 */
package com.galsalia.qbh_mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.entity.product.ProductCommentResult;
import com.galsalia.qbh_mall.entity.product.ProductDetailsResult;
import com.galsalia.qbh_mall.entity.product.ProductParamsResult;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductBannerDetailsActivity;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductCommentDetailsActivity;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.category.view.act.SecurityDetailsActivity;
import com.galsalia.qbh_mall.mvp.category.view.frg.EvaluateFragment;
import com.galsalia.qbh_mall.mvp.category.view.frg.ProductFragment;
import com.galsalia.qbh_mall.mvp.other.act.VideoDetailsActivity;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import mallstub.MallServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The product page: prices per spec, banner, coupons, gifts, services, params, details and
 * comments, the banner video; a security service's page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    private MallServer mall;

    @Before
    public void setUp() {
        mall = Host.mall();
    }

    @Test
    public void theProductPageShowsThePriceOfTheChosenSpec() {
        // Only this test marks the guide seen, since setUp in this class does not.
        Host.guideSeen();
        Host.login("13900139000", "qbh654321");
        ProductDetailsActivity page = open("1");
        View product = fragment(page, ProductFragment.class).getView();
        String screen = Host.screenText(page);
        assertTrue(screen, screen.contains("无线降噪耳机 主动降噪 40小时续航 曜石黑 标准版"));
        // The default spec is priced at 359.00 against an official 399.00.
        assertTrue(screen, screen.contains("359.00 | 官方价￥399.00"));
        assertTrue(screen, screen.contains("快递: 0.00 | 销量 268"));
        assertTrue(screen, screen.contains("满0减50"));
        assertTrue(screen, screen.contains("商品评价 (12)"));
        assertTrue(screen, screen.contains("1/3"));

        choose(product, 1, 1);
        screen = Host.screenText(page);
        // Group 1, value 1 switches the edition: 459.00 - 419.00 gives the 40.00 shown as 已优惠, and
        // the title gains the edition name.
        assertTrue(screen, screen.contains("419.00 | 官方价￥459.00 | 已优惠￥40.00 | 无线降噪耳机 主动降噪 40小时续航 曜石黑 降噪增强版"));
        assertTrue(page.findViewById(R.id.cb_buy).isEnabled());
        choose(product, 0, 1);
        // Colour value 1 with edition value 1 is a sold-out spec, which disables add-to-cart.
        assertFalse("珍珠白 降噪增强版 is sold out", page.findViewById(R.id.cb_add_cart).isEnabled());
        choose(product, 1, 0);
        assertTrue(page.findViewById(R.id.cb_add_cart).isEnabled());
        // Back to the standard edition in the second colour: 399.00 - 359.00 again gives 40.00
        // off, and the cart button comes back.
        assertTrue(Host.screenText(page).contains("359.00 | 官方价￥399.00 | 已优惠￥40.00 | 无线降噪耳机 主动降噪 40小时续航 珍珠白 标准版"));

        // The spec's own picture is the banner; a tap opens it full screen.
        ViewPager banner = product.findViewById(R.id.vp_view_pager);
        assertEquals(1, banner.getAdapter().getCount());
        Host.click(banner.findViewById(R.id.iv_banner_image));
        ProductBannerDetailsActivity full = Host.next(ProductBannerDetailsActivity.class);
        // Picture URLs are built from the stub server root plus an image path, with one entry for
        // the chosen spec.
        List<?> pictures = (List<?>) full.getIntent().getSerializableExtra(ProductBannerDetailsActivity.FLAG_DATA);
        assertEquals(List.of(mall.root() + "img/product-1-white.png"), pictures);
        // The full-screen counter reads 1/1 because the list holds a single picture.
        assertTrue(Host.screenText(full).contains("1/1"));
    }

    @Test
    public void theProductVideoPlaysInTheBannerAndOpensFullScreen() {
        Host.loginDemo();
        ProductDetailsActivity page = open("2");
        View banner = fragment(page, ProductFragment.class).getView().findViewById(R.id.vp_view_pager);
        android.widget.VideoView player = banner.findViewById(R.id.vv_video_player);
        String video = mall.root() + "files/video-2.mp4";
        // The video URL is the stub root plus files/video-2.mp4; the shadow reports the URI the
        // player was given.
        assertEquals(video, shadowOf(player).getVideoURIString());
        // Gives the shadow player a 30000 ms (30 second) duration before start is tapped.
        shadowOf(player).setDuration(30000);
        Host.click(banner.findViewById(R.id.iv_start_player));
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.isPlaying());
        Host.click(banner.findViewById(R.id.iv_scale));
        Intent full = Host.nextIntent();
        assertEquals(VideoDetailsActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(video, full.getStringExtra("video_url"));
    }

    @Test
    public void theTabsShowDetailsParamsAndCommentsPagedAndFilteredByPictures() {
        Host.loginDemo();
        ProductDetailsActivity page = open("1");
        ViewPager tabs = page.findViewById(R.id.vp_view_pager);
        // Tab 1 is details; settle runs after the page change and before the fragment is looked
        // up.
        tabs.setCurrentItem(1);
        Host.settle();
        WebView details = fragment(page, com.galsalia.qbh_mall.mvp.category.view.frg.DetailsFragment.class).getView().findViewById(R.id.wv_web_view);
        // Details load from the server's H5 page for this product id, built on baseUrl rather than
        // root.
        assertEquals(mall.baseUrl() + "product/h5Detail.jhtml?id=1", shadowOf(details).getLastLoadedUrl());

        tabs.setCurrentItem(2);
        Host.settle();
        View params = fragment(page, com.galsalia.qbh_mall.mvp.category.view.frg.ParamsFragment.class).getView();
        List<ProductParamsResult.MajoyParametersBean> major = Shop.items(params.findViewById(R.id.rv_params_recycler_view));
        // Index 2 of the major parameter list is the noise reduction group.
        assertEquals("降噪", major.get(2).getName());
        assertTrue(Host.texts(params).containsAll(List.of("主动降噪", "蓝牙版本", "售后服务", "耳机×1，充电线×1，说明书×1")));

        // "See all" on the product tab goes to the comments, ten a page, then those with pictures.
        Host.click(fragment(page, ProductFragment.class).getView().findViewById(R.id.tv_look_all_comment));
        // See all switches the pager to tab 3, the comments.
        assertEquals(3, tabs.getCurrentItem());
        EvaluateFragment evaluate = fragment(page, EvaluateFragment.class);
        View comments = evaluate.getView().findViewById(R.id.re_comment_recycler_view);
        assertTrue(Host.texts(evaluate.getView()).contains("12"));
        assertEquals(10, Shop.items(comments).size());
        // onLoadMore is called directly with the fragment's refresh layout instead of a swipe, and
        // settle runs before the count is read.
        evaluate.onLoadMore((SmartRefreshLayout) evaluate.getView().findViewById(R.id.srl_refresh_layout));
        Host.settle();
        List<ProductCommentResult.ListBean> all = Shop.items(comments);
        // 10 on page 1 plus 2 on page 2 gives the 12 shown in the header.
        assertEquals(12, all.size());
        assertEquals("已经回购第二个了", all.get(11).getContent());
        // The picture-only filter leaves 4 of the 12 comments.
        Host.click(evaluate.getView().findViewById(R.id.rb_only_image));
        List<ProductCommentResult.ListBean> withPictures = Shop.items(comments);
        assertEquals(4, withPictures.size());
        assertEquals("降噪效果很好，地铁上也很安静", withPictures.get(0).getContent());

        Shop.tapRow(comments, 0);
        ProductCommentDetailsActivity comment = Host.next(ProductCommentDetailsActivity.class);
        String shown = Host.screenText(comment);
        // The comment page shows the author and text of the first picture comment with a 1/2
        // counter.
        assertTrue(shown, shown.contains("1/2") && shown.contains("数码控") && shown.contains("降噪效果很好，地铁上也很安静"));
    }

    @Test
    public void itsCouponsAreCollectedItsGiftShownAndItsServicesChosenAndOpened() {
        Host.loginDemo();
        ProductDetailsActivity page = open("1");
        View product = fragment(page, ProductFragment.class).getView();
        List<ProductDetailsResult.ProductDetailBean.GiftListBean> gifts = Shop.items(product.findViewById(R.id.rv_gift_recycler_view));
        assertEquals("耳机收纳包", gifts.get(0).getName());

        Host.click(product.findViewById(R.id.tv_coupon_arrow));
        View coupons = Host.latestDialog().findViewById(R.id.rv_coupon_recycler_view);
        assertTrue(Host.texts(Shop.row(coupons, 0)).contains("耳机立减50"));
        // The first tap claims the coupon and the second is refused; the store check below
        // confirms that only one row was kept.
        Host.click(Shop.row(coupons, 0).findViewById(R.id.ll_get_coupon));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        Host.click(Shop.row(coupons, 0).findViewById(R.id.ll_get_coupon));
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());
        // Counts user 1's rows with couponId 2; a count of 1 means the refused second tap stored
        // nothing.
        assertEquals(1, (int) mall.inState(store -> {
            int held = 0;
            for (JsonElement coupon : store.where("userCoupons", "userId", "1")) {
                held += coupon.getAsJsonObject().get("couponId").getAsInt() == 2 ? 1 : 0;
            }
            return held;
        }));

        // The chosen service shows as a chip; its details open the service page.
        Host.click(product.findViewById(R.id.iv_service_arrow));
        Dialog services = Host.latestDialog();
        View rows = services.findViewById(R.id.rv_recycler_view);
        Host.click(Shop.row(rows, 0).findViewById(R.id.cb_service_name_details));
        Host.click(services.findViewById(R.id.btn_confirm));
        // The chip text joins the service name and its price, 49.00.
        assertEquals(List.of("延长保修1年￥49.00"), Host.texts(product.findViewById(R.id.fl_service_container)));
        Host.click(product.findViewById(R.id.iv_service_arrow));
        // rows still points at the list found in the first dialog; row 1 opens a service whose
        // page shows 69.00.
        Host.click(Shop.row(rows, 1).findViewById(R.id.tv_service_details));
        SecurityDetailsActivity security = Host.next(SecurityDetailsActivity.class);
        String shown = Host.screenText(security);
        assertTrue(shown, shown.contains("无线降噪耳机 曜石黑 标准版") && shown.contains("69.00") && shown.contains("意外保护1年")
                && shown.contains("1年期") && shown.contains("1/1"));
        // The service's details use the same H5 endpoint, with id 902.
        assertEquals(mall.baseUrl() + "product/h5Detail.jhtml?id=902",
                shadowOf((WebView) security.findViewById(R.id.wv_web_view)).getLastLoadedUrl());
    }

    @Test
    public void aMissingProductShowsTheInvalidPageAndAGuestOrCommonUserCannotBuy() {
        Host.loginDemo();
        // Product 99 is not seeded, so the page shows its invalid toolbar and toast.
        ProductDetailsActivity page = open("99");
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_product_toolbar_invalid).getVisibility());
        assertEquals("商品不存在或已失效", ShadowToast.getTextOfLatestToast());

        page = open("3");
        // The demo user may add product 3 to the cart but cannot buy it.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_not_vip_layout).getVisibility());
        assertFalse(page.findViewById(R.id.cb_buy).isEnabled());
        assertTrue(page.findViewById(R.id.cb_add_cart).isEnabled());

        mall.inState(store -> {
            // Status PutOut is set in the store and the page is opened again, because the page
            // already open loaded its data earlier.
            store.find("products", "3").addProperty("status", "PutOut");
            return null;
        });
        page = open("3");
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_product_up_out_layout).getVisibility());
        assertFalse(page.findViewById(R.id.cb_add_cart).isEnabled());
    }

    /**
     * Starts the page through Host with product_id as a String extra.
     */
    static ProductDetailsActivity open(String productId) {
        return Host.start(ProductDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("product_id", productId));
    }

    /**
     * Returns the first fragment of the given type that the page's support fragment manager holds;
     * if none is attached, such as a tab not yet created, it fails the test naming the type.
     */
    static <T extends Fragment> T fragment(ProductDetailsActivity page, Class<T> type) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** Taps the value of the spec group, as the user picks a spec. */
    static void choose(View product, int group, int value) {
        // group indexes the spec rows; value indexes the choices inside that row's flex list.
        View specs = Shop.row(product.findViewById(R.id.rv_params_recycler_view), group);
        Shop.tapRow(specs.findViewById(R.id.rv_flex_recycler_view), value);
    }
}
