/*
 * Drives the home tab of the main screen and the topic detail screen against the mall stub, with
 * the demo user logged in. It reads adapter items and on-screen text, then checks which activity
 * and extras each tap starts. Store reads and writes all go through mall.inState. The topic tests
 * check coupon collection in two places: on screen, through toasts, and in the stub's userCoupons
 * list. couponsOf reads back what user 1 holds.
 */
package com.galsalia.qbh_mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.entity.SpecialDetailDto;
import com.galsalia.qbh_mall.entity.SpecialListDto;
import com.galsalia.qbh_mall.entity.product.HomeCategoryResult;
import com.galsalia.qbh_mall.entity.product.HomeTopResult;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.category.view.act.CategoryListActivity;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.home.view.act.ThematicDetailActivity;
import com.galsalia.qbh_mall.mvp.home.view.frg.HomeFragment;
import com.galsalia.qbh_mall.mvp.other.act.SpaceWebViewActivity;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yyydjk.library.BannerLayout;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import mallstub.MallServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home tab and its topics. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Stub server for these tests. Its baseUrl prefixes the URLs the banners must open, and its
     * store is read and changed only inside inState.
     */
    private MallServer mall;

    @Before
    public void setUp() {
        mall = Host.mall();
        // Runs before each test and ahead of any Host.start call, so every screen opens with the
        // demo user already logged in.
        Host.loginDemo();
    }

    @Test
    public void homeShowsItsBlocksAndEachOpensItsTarget() {
        MainActivity main = Host.start(MainActivity.class);
        // The popup ad is closed first so that later taps reach the home views and not the dialog.
        Shop.closePopupAd();
        View home = Shop.<HomeFragment>fragment(main, "home").getView();

        // Spike: the day's session counts down to its end; new products; topics; category floors.
        List<HomeTopResult.ActivityBean.ProductListBean> spike = Shop.items(home.findViewById(R.id.rv_spike_recycler_view));
        assertEquals(3, spike.size());
        assertEquals("便携蓝牙音箱", spike.get(0).getName());
        // The countdown's three fields are turned into seconds; for example 01:02:03 gives 1*3600
        // + 2*60 + 3 = 3723.
        long shown = Long.parseLong(text(home, R.id.tv_count_down_hours)) * 3600
                + Long.parseLong(text(home, R.id.tv_count_down_minute)) * 60 + Long.parseLong(text(home, R.id.tv_count_down_second));
        // Seconds from now to 23:59:59 today. The shown value may differ by up to 3 s, because the
        // two clock reads and the view's tick do not happen at the same instant.
        long left = Duration.between(LocalDateTime.now(), LocalDateTime.now().with(LocalTime.of(23, 59, 59))).getSeconds();
        assertTrue(shown + " vs " + left, Math.abs(shown - left) <= 3);
        assertEquals(4, Shop.items(home.findViewById(R.id.rv_new_product_recycler_view)).size());
        List<SpecialListDto> topics = Shop.items(home.findViewById(R.id.rcy_thematic));
        assertEquals("2", topics.get(0).getId());
        List<HomeCategoryResult.ProductListBean> floors = Shop.items(home.findViewById(R.id.rv_category_recycler_view));
        assertEquals(3, floors.size());
        assertEquals("数码影音", floors.get(0).getName());
        assertEquals("蓝牙智能手环", floors.get(0).getUptList().get(0).getName());
        assertTrue(Host.screenText(main).contains("限时秒杀"));

        // Banners open by type: detail page, link, topic, product.
        BannerLayout banner = home.findViewById(R.id.banner1);
        // Each tapBanner is followed by reading the next started intent, so the banners must be
        // tapped and checked one at a time in this order. Index 0 opens the web detail page for ad
        // 1.
        Shop.tapBanner(banner, 0);
        Intent detail = Host.nextIntent();
        assertEquals(SpaceWebViewActivity.class.getName(), detail.getComponent().getClassName());
        Host.assertRegistered(detail);
        assertEquals(mall.baseUrl() + "common/ad_detail.jhtml?id=1", detail.getStringExtra(SpaceWebViewActivity.WEB_URL));
        Shop.tapBanner(banner, 1);
        Intent link = Host.nextIntent();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(mall.baseUrl() + "article/viewArticle.jhtml?id=101", link.getStringExtra(WebViewActivity.WEB_URL));
        Shop.tapBanner(banner, 2);
        // Topic and product banners are checked only by the extra they pass: thematic_id 1 and
        // product_id 9.
        assertEquals("1", Host.next(ThematicDetailActivity.class).getIntent().getStringExtra("thematic_id"));
        Shop.tapBanner(banner, 3);
        assertEquals("9", Host.next(ProductDetailsActivity.class).getIntent().getStringExtra("product_id"));

        // A spike product, the big topic image, a floor's "more" cell.
        Shop.tapRow(home.findViewById(R.id.rv_spike_recycler_view), 0);
        // Row 0 of the spike list opens product 3.
        assertEquals("3", Host.next(ProductDetailsActivity.class).getIntent().getStringExtra("product_id"));
        Host.click(home.findViewById(R.id.img_thematic));
        assertEquals("1", Host.next(ThematicDetailActivity.class).getIntent().getStringExtra("thematic_id"));
        View floor = Shop.row(home.findViewById(R.id.rv_category_recycler_view), 0);
        View down = floor.findViewById(R.id.rv_home_category_h_recycler_view);
        // The "more" cell sits right after the floor's down-list items, so its position is
        // downList.size(); with three items it would be row 3. It opens the category list for
        // category 1.
        Shop.tapRow(down, floors.get(0).getDownList().size());
        CategoryListActivity list = Host.next(CategoryListActivity.class);
        assertEquals("1", list.getIntent().getStringExtra("category_id"));
    }

    @Test
    public void aTopicShowsItsCouponsAndGoodsAndGivesItsCoupons() {
        MainActivity main = Host.start(MainActivity.class);
        Shop.closePopupAd();
        // The topic is reached from the big topic image, the same route the first test checks.
        Host.click(Shop.<HomeFragment>fragment(main, "home").getView().findViewById(R.id.img_thematic));
        ThematicDetailActivity topic = Host.next(ThematicDetailActivity.class);
        assertTrue(Host.screenText(topic).contains("冬季数码专场"));
        View coupons = topic.findViewById(R.id.rcy_coupon);
        // Row 0 is the free coupon. The list holds its type, its minimum spend and its button
        // label, in the order texts returns them.
        assertEquals(List.of("免费领取", "满￥100使用", "立即领取"), texts(Shop.row(coupons, 0), R.id.tv_type, R.id.txt_limitAmount, R.id.txt_get_coupon));
        // Row 1 is the card-code coupon, which gives nothing until a code is confirmed.
        assertEquals("卡密兑换", texts(Shop.row(coupons, 1), R.id.tv_type).get(0));
        List<SpecialDetailDto.GoodsBean> goods = Shop.items(topic.findViewById(R.id.rcy_goods));
        assertEquals(4, goods.size());
        assertEquals("无线降噪耳机", goods.get(0).getName());

        // A free coupon at a tap, the other with its card code; both then are the user's.
        Host.click(Shop.row(coupons, 0).findViewById(R.id.ll_get_coupon));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        Host.click(Shop.row(coupons, 1).findViewById(R.id.ll_get_coupon));
        // Tapping the card-code coupon opens a dialog for the code instead of giving the coupon at
        // once.
        Dialog dialog = Host.latestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_pwd)).setText("WINTER2026");
        Host.click(dialog.findViewById(R.id.tv_input_pwd_confirm));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The store now holds coupons 1 and 3 for user 1, in the order they were taken.
        assertEquals(List.of("1", "3"), couponsOf("1"));

        Shop.tapRow(topic.findViewById(R.id.rcy_goods), 0);
        assertEquals("1", Host.next(ProductDetailsActivity.class).getIntent().getStringExtra("product_id"));
    }

    @Test
    public void topicCouponsRefuseAWrongCodeATakenCouponAndASoldOutOne() {
        // Started straight from an intent for topic 1, skipping the home tab.
        ThematicDetailActivity topic = Host.start(ThematicDetailActivity.class, topic("1"));
        View coupons = topic.findViewById(R.id.rcy_coupon);
        Host.click(Shop.row(coupons, 1).findViewById(R.id.ll_get_coupon));
        Dialog dialog = Host.latestDialog();
        // Confirming with an empty code is refused with a prompt, and the dialog stays open for
        // another try.
        Host.click(dialog.findViewById(R.id.tv_input_pwd_confirm));
        assertEquals("请输入卡密", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_input_pwd)).setText("WINTER2025");
        Host.click(dialog.findViewById(R.id.tv_input_pwd_confirm));
        assertEquals("卡密错误", ShadowToast.getTextOfLatestToast());

        // The free coupon is tapped twice. The second tap is refused, and the store keeps a single
        // record of coupon 1.
        Host.click(Shop.row(coupons, 0).findViewById(R.id.ll_get_coupon));
        Host.click(Shop.row(coupons, 0).findViewById(R.id.ll_get_coupon));
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("1"), couponsOf("1"));

        // The office topic's coupon has one to give; another user took it.
        mall.inState(store -> {
            JsonObject taken = new JsonObject();
            taken.addProperty("id", 500);
            taken.addProperty("userId", 2);
            taken.addProperty("couponId", 4);
            taken.addProperty("status", 0);
            store.list("userCoupons").add(taken);
            return null;
        });
        topic = Host.start(ThematicDetailActivity.class, topic("2"));
        View soldOut = Shop.row(topic.findViewById(R.id.rcy_coupon), 0);
        assertEquals("已领完", texts(soldOut, R.id.txt_get_coupon).get(0));
        // Tapping a sold-out coupon adds nothing to user 1's holdings.
        Host.click(soldOut.findViewById(R.id.ll_get_coupon));
        assertEquals(List.of("1"), couponsOf("1"));
    }

    /**
     * Intent that opens the topic screen for the given id through the thematic_id extra.
     */
    private Intent topic(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), ThematicDetailActivity.class).putExtra("thematic_id", id);
    }

    /** The ids of the coupons the user holds. */
    private List<String> couponsOf(String userId) {
        // Filters userCoupons by userId and returns each record's couponId as a string, in store
        // order. A user with no records gives an empty list.
        return mall.inState(store -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement held : store.where("userCoupons", "userId", userId)) {
                ids.add(held.getAsJsonObject().get("couponId").getAsString());
            }
            return ids;
        });
    }

    /**
     * Reads each id's text under root in the order given, so the result lines up with the ids for
     * a single list comparison.
     */
    private static List<String> texts(View root, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(text(root, id));
        }
        return texts;
    }

    /**
     * The id must name a TextView under root; any other view type fails the cast.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
