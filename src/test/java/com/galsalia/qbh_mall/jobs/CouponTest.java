/*
 * Tests my coupons by state, the coupon centre and exchange codes against the stub, and holds
 * static list helpers that other money tests call. tab selects a pager tab and returns the page's
 * RecyclerView, row scrolls one position into view and returns its item view, rows joins each
 * row's texts, and pullUp fakes the drag that asks the refresh layout for more. held reads the
 * stub's store directly, so the tests check what the server recorded and not only what a screen
 * shows. exchange opens CouponExchangeActivity from the toolbar and stores the launching intent in
 * request[0], so the caller can hand the result back with receiveResult.
 */
package com.galsalia.qbh_mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.mvp.mine.view.act.CouponCenterActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.CouponExchangeActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.MyCouponActivity;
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

/** My coupons by state, the coupon centre and exchange codes. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * Stub whose store held() reads and the expiry step edits; set before each test.
     */
    private MallServer mall;

    @Before
    public void setUp() {
        mall = Host.mall();
        // Only the guide is marked seen here; each test logs in as its own user.
        Host.guideSeen();
    }

    // ---- helpers shared by the money tests ----

    /** Selects the tab of the screen's pager as a tap does and answers the page's list. */
    static RecyclerView tab(FragmentActivity screen, int index) {
        // Selecting the Tab goes through the same path as a tap; settle then lets the selected
        // page load before its list is read.
        TabLayout tabs = screen.findViewById(R.id.tl_tab_layout);
        tabs.getTabAt(index).select();
        Host.settle();
        ViewPager pager = screen.findViewById(R.id.vp_view_pager);
        // The page is taken from the adapter's getItem at the same index as the tab.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        return page.getView().findViewById(R.id.rv_recycler_view);
    }

    /** The texts of every row of the list, each row's texts joined by " | ". */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Every adapter position is visited through row(), which scrolls it into view, so
        // off-screen rows are included; an empty adapter gives an empty list.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(String.join(" | ", Host.texts(row(list, i))));
        }
        return rows;
    }

    static View row(RecyclerView list, int position) {
        // Scrolling and then advancing 20 ms gives layout a chance to bind the holder; a position
        // that still has no holder fails with its number.
        list.scrollToPosition(position);
        Host.advance(20);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", holder);
        return holder.itemView;
    }

    /** The row of the list that shows the text. */
    static View row(RecyclerView list, String text) {
        // Returns the first row where any of its texts contains the given text as a substring; on
        // failure the message lists every row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (Host.texts(row).stream().anyMatch(t -> t.contains(text))) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows(list));
    }

    /** The user's pull up at the end of the list (its parent is the refresh layout). */
    static void pullUp(RecyclerView list) {
        // Scrolls to the last position first, then sends down, move and up at x 100 from y 300 to
        // 100 over 100 ms, a 200 px upward drag. The cast requires the list's direct parent to be
        // the SmartRefreshLayout.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.advance(20);
        SmartRefreshLayout layout = (SmartRefreshLayout) list.getParent();
        long time = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 100, 150, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        Host.settle();
    }

    /** The ids of the coupons the user holds. */
    private List<String> held(String userId) {
        // Couponids of the user's userCoupons records, in the store's order, so a newly added
        // coupon shows last.
        return mall.inState(store -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement element : store.where("userCoupons", "userId", userId)) {
                ids.add(element.getAsJsonObject().get("couponId").getAsString());
            }
            return ids;
        });
    }

    /** Types the code on the exchange screen the toolbar's "兑换" opens and taps exchange. */
    private CouponExchangeActivity exchange(Activity from, Intent[] request, String code) {
        // request is a one-slot array so the launch intent can come back out beside the returned
        // screen.
        Host.click(from, R.id.tv_toolbar_right);
        request[0] = Host.nextIntent();
        CouponExchangeActivity exchange = Host.start(CouponExchangeActivity.class, request[0]);
        Host.type(exchange, R.id.et_card, code);
        Host.click(exchange, R.id.btn_exchange);
        return exchange;
    }

    @Test
    public void myCouponsShowByStateAndAnExchangedAndACollectedCouponJoinThem() {
        // This test signs in with a phone and password instead of the demo account.
        Host.login("13900139000", "qbh654321");
        MyCouponActivity mine = Host.start(MyCouponActivity.class);
        // Tab 0 lists unused coupons, tab 1 used ones; each row's texts are joined by " | " as
        // rows() builds them.
        assertEquals(List.of("￥ | 10 | 满￥100使用 | 满100减10 | 全场通用券 | 2026-12-01 ~ 2027-12-31 | 立即使用"), rows(tab(mine, 0)));
        assertEquals(List.of("￥ | 50 | 无线降噪耳机 | 耳机立减50 | 商品专享券 | 2026-12-01 ~ 2027-12-31 | 已使用"), rows(tab(mine, 1)));
        assertEquals(1, tab(mine, 2).getAdapter().getItemCount());
        row(tab(mine, 2), "满300减30");

        // A code for the speaker's coupon: the exchange screen closes and the unused tab shows it.
        Intent[] request = new Intent[1];
        // Exchange code "spk30" succeeds, which finishes the exchange screen.
        CouponExchangeActivity exchange = exchange(mine, request, "spk30");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(exchange.isFinishing());
        // The finished screen's result code and intent are handed to mine with the captured
        // request; the unused tab is counted only after this and settle, and has grown from 1 to
        // 2.
        shadowOf(mine).receiveResult(request[0], shadowOf(exchange).getResultCode(), shadowOf(exchange).getResultIntent());
        Host.settle();
        assertEquals(2, tab(mine, 0).getAdapter().getItemCount());
        row(tab(mine, 0), "音箱立减30");
        // The exchanged coupon "6" is appended after the three held before.
        assertEquals(List.of("1", "2", "3", "6"), held("2"));

        // The centre offers what the user does not hold yet; collecting one takes it off the list.
        CouponCenterActivity centre = Host.start(CouponCenterActivity.class);
        RecyclerView offered = centre.findViewById(R.id.rv_recycler_view);
        // The centre offers 7 coupons; collecting the first leaves 6 and appends coupon "4" to
        // held.
        assertEquals(7, offered.getAdapter().getItemCount());
        View first = row(offered, 0);
        assertEquals(List.of("￥", "20", "机械键盘、4K 显示器、无线蓝牙鼠标、蓝牙折叠键盘", "2026-12-01 - 2027-12-31", "立即领取"), Host.texts(first));
        assertEquals(List.of("￥", "20", "满200减20", "2026-12-01 - 2027-06-30", "立即领取"), Host.texts(row(offered, 1)));
        Host.click(first.findViewById(R.id.ll_use_coupon_layout));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(6, offered.getAdapter().getItemCount());
        assertFalse(rows(offered).toString().contains("机械键盘"));
        assertEquals(List.of("1", "2", "3", "6", "4"), held("2"));
    }

    @Test
    public void theCentrePagesToItsEndWrongEmptyOrHeldCodesAreRefusedAndAnEndedCouponExpires() {
        // For the demo user the centre shows 10, a pull up adds 1, and a second pull up adds none,
        // so paging has reached its end.
        Host.loginDemo();
        CouponCenterActivity centre = Host.start(CouponCenterActivity.class);
        RecyclerView offered = centre.findViewById(R.id.rv_recycler_view);
        assertEquals(10, offered.getAdapter().getItemCount());
        pullUp(offered);
        assertEquals(11, offered.getAdapter().getItemCount());
        pullUp(offered);
        assertEquals(11, offered.getAdapter().getItemCount());

        Intent[] request = new Intent[1];
        // A code of two spaces is refused with the empty-code message, so a blank code counts as
        // empty.
        CouponExchangeActivity exchange = exchange(centre, request, "  ");
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        Host.type(exchange, R.id.et_card, "NOSUCH");
        Host.click(exchange, R.id.btn_exchange);
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        // Failed codes leave the exchange screen open for another try.
        assertFalse(exchange.isFinishing());

        // Collected by its code while the centre still offers it: tapping the row is refused.
        Host.type(exchange, R.id.et_card, "QBH2026");
        // The centre is not reloaded here, so it still offers the coupon just taken by code and
        // tapping its row is refused.
        Host.click(exchange, R.id.btn_exchange);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        Host.click(row(offered, "满100减10").findViewById(R.id.ll_use_coupon_layout));
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());
        // The same code entered again is refused and request is reused for the new launch.
        exchange = exchange(centre, request, "QBH2026");
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());
        assertFalse(exchange.isFinishing());
        // Three attempts on coupon "1" leave exactly one record for user "1".
        assertEquals(List.of("1"), held("1"));

        // Once the coupon has ended, the unused one is listed as expired.
        mall.inState(store -> {
            // Setting the end time before MyCouponActivity starts makes the unused tab empty and
            // moves the coupon to tab 2.
            store.find("coupons", "1").addProperty("endTime", "2026-12-01 00:00:00");
            return null;
        });
        MyCouponActivity mine = Host.start(MyCouponActivity.class);
        assertEquals(0, tab(mine, 0).getAdapter().getItemCount());
        row(tab(mine, 2), "满100减10");
    }
}
