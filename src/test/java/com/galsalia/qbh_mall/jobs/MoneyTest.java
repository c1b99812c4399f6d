/*
 * Checks the money screens against the demo user's records on the mall server: the rebate summary
 * with its four record tabs, the reward totals with their three tabs and the outlay list, and the
 * voucher balance with its paged account entries. Each test opens its screens through Host after
 * setUp logs in, then reads the shown texts with the list helpers from CouponTest. For rewards and
 * vouchers the shown row amounts are added up again, so each header figure is checked against its
 * own rows rather than only against a fixed string.
 */
package com.galsalia.qbh_mall.jobs;

import static com.galsalia.qbh_mall.jobs.CouponTest.pullUp;
import static com.galsalia.qbh_mall.jobs.CouponTest.row;
import static com.galsalia.qbh_mall.jobs.CouponTest.rows;
import static com.galsalia.qbh_mall.jobs.CouponTest.tab;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.mvp.mine.view.act.AccountDetailActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.OutlayDetailsActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.RebateActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.RewardDetailsActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.VoucherActivity;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rebates, rewards, outlays and the voucher account with their figures. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    /**
     * Runs before each test: Host.mall() first, then the demo login, so every screen opens as that
     * user unless a test logs in as someone else.
     */
    @Before
    public void setUp() {
        Host.mall();
        Host.loginDemo();
    }

    private static String text(android.app.Activity screen, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if the screen has no such view.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void rebatesShowTheirFiguresAndTheRecordsOfEachType() {
        RebateActivity rebate = Host.start(RebateActivity.class);
        // Received 35.00 + 52.50; spent 20.00 (the cancelled use gave its 15.00 back).
        assertEquals("￥87.50", text(rebate, R.id.tv_total_rebate));
        // Usable is received minus spent: 87.50 − 20.00 = 67.50.
        assertEquals("￥67.50", text(rebate, R.id.tv_usable_rebate));
        // Tab 0 holds received rebates, newest first. In the spent tab below, the cancelled use
        // still appears as a row marked cancelled, although its amount no longer counts.
        assertEquals(List.of("订单编号：QBH20261105001 | 企业采购 | 到账时间：2026-11-12 10:00 | +52.50",
                "订单编号：QBH20261101001 | 企业采购 | 到账时间：2026-11-08 10:00 | +35.00"), rows(tab(rebate, 0)));
        RecyclerView spent = tab(rebate, 1);
        assertEquals(List.of("订单编号：QBH20261120001 | 返利抵扣 | 下单时间：2026-11-20 13:00 | -20.00",
                "订单编号：QBH20261110001 | 返利抵扣 | 下单时间：2026-11-10 09:00 | -15.00 | 已取消"), rows(spent));
        // Tab 2 holds a rebate not yet received, with its expected arrival time; tab 3 holds one
        // that expired.
        assertEquals(List.of("订单编号：QBH20261205001 | 企业采购 | 下单时间：2026-12-05 09:00 | 预计到账：2026-12-20 10:00 | +28.00 | 待评价"),
                rows(tab(rebate, 2)));
        assertEquals(List.of("订单编号：QBH20261108001 | 过期时间：2026-11-11 00:00 | +18.00"), rows(tab(rebate, 3)));
    }

    @Test
    public void rewardsShowTheirTotalsByStateAndTheOutlays() {
        RewardDetailsActivity rewards = Host.start(RewardDetailsActivity.class);
        assertEquals("130.00", text(rewards, R.id.tv_profit));
        // The pending figure is the sum of the tab-1 rows: 25.00 + 11.00 = 36.00.
        assertEquals("36.00", text(rewards, R.id.tv_wait_profit));
        RecyclerView received = tab(rewards, 0);
        // The adapter holds nine received rows, and the loop below sums them.
        assertEquals(9, received.getAdapter().getItemCount());
        assertEquals("李雷 | 2026-11-02 18:00:00 签收 | +￥10.00", String.join(" | ", Host.texts(row(received, 0))));
        BigDecimal sum = BigDecimal.ZERO;
        for (String row : rows(received)) {
            // replaceAll with the whole-row pattern leaves only the digits after +￥. A row without
            // that marker would pass through unchanged and make BigDecimal throw. Every amount has
            // two decimals, so the sum keeps scale 2 and can equal 130.00 under BigDecimal.equals,
            // which also compares scale.
            sum = sum.add(new BigDecimal(row.replaceAll(".*\\+￥([0-9.]+).*", "$1")));
        }
        assertEquals(new BigDecimal("130.00"), sum);
        assertEquals(List.of("刘洋 | 待收货 | ￥25.00", "林青 | 待发货 | ￥11.00"), rows(tab(rewards, 1)));
        View refunded = row(tab(rewards, 2), 0);
        // A refunded reward shows its failure mark, tv_fail, as well as the expired label among
        // its texts.
        assertEquals(View.VISIBLE, refunded.findViewById(R.id.tv_fail).getVisibility());
        assertEquals("何方 | 好友退款 | ￥16.00 | 已失效", String.join(" | ", Host.texts(refunded)));

        Host.click(rewards, R.id.tv_toolbar_right);
        OutlayDetailsActivity outlays = Host.next(OutlayDetailsActivity.class);
        // Outlays run newest first, and each one is a voucher deduction tied to an order.
        assertEquals(List.of("代金券抵钱 | 订单号：QBH20261205001 | 2026-12-05 09:00:00 | -￥4.50",
                "代金券抵钱 | 订单号：QBH20261201001 | 2026-12-01 10:00:00 | -￥15.50",
                "代金券抵钱 | 订单号：QBH20261120001 | 2026-11-20 13:00:00 | -￥20.00"),
                rows(outlays.findViewById(R.id.rv_recycler_view)));
    }

    @Test
    public void theVoucherBalanceIsTheSumOfTheAccountEntriesPagedToTheirEnd() {
        VoucherActivity voucher = Host.start(VoucherActivity.class);
        // The same 90.00 is checked again at the end, as the signed sum of all entries after
        // paging.
        assertEquals("90.00", text(voucher, R.id.tv_balance));
        Host.click(voucher, R.id.btn_reward_details);
        AccountDetailActivity account = Host.next(AccountDetailActivity.class);
        RecyclerView entries = account.findViewById(R.id.rcy_detail);
        // The first page holds ten entries. The first pull-up loads the last two, and a second
        // pull-up adds none, so the list stops at its end instead of repeating a page.
        assertEquals(10, entries.getAdapter().getItemCount());
        assertEquals("邀请奖励 | +￥18.00 | 订单号：QBH20261116001 | 2026-11-16 18:00:00",
                String.join(" | ", Host.texts(row(entries, 3))));
        pullUp(entries);
        assertEquals(12, entries.getAdapter().getItemCount());
        pullUp(entries);
        assertEquals(12, entries.getAdapter().getItemCount());
        BigDecimal balance = BigDecimal.ZERO;
        for (String row : rows(entries)) {
            // The pattern captures the amount after either sign, and the sign is then read from
            // the row to decide between add and subtract. For example, a row with +￥18.00 adds
            // 18.00.
            BigDecimal amount = new BigDecimal(row.replaceAll(".*[+-]￥([0-9.]+).*", "$1"));
            balance = row.contains("-￥") ? balance.subtract(amount) : balance.add(amount);
        }
        assertEquals(new BigDecimal("90.00"), balance);
    }

    @Test
    public void anAccountWithoutRecordsShowsZeroAndEmptyPages() {
        // Switches to a second account that has no records, after the demo login from setUp.
        Host.login("13900139000", "qbh654321");
        VoucherActivity voucher = Host.start(VoucherActivity.class);
        assertEquals("0.00", text(voucher, R.id.tv_balance));
        Host.click(voucher, R.id.btn_reward_details);
        AccountDetailActivity account = Host.next(AccountDetailActivity.class);
        // With no entries, the empty view ll_msv_empty is shown in place of rows.
        assertEquals(View.VISIBLE, account.findViewById(R.id.ll_msv_empty).getVisibility());

        RebateActivity rebate = Host.start(RebateActivity.class);
        assertEquals("￥0.00", text(rebate, R.id.tv_usable_rebate));
        // The empty view sits two levels above the list, so the walk up from tab 0's list reaches
        // the container that holds it.
        View income = (View) tab(rebate, 0).getParent().getParent();
        assertEquals(View.VISIBLE, income.findViewById(R.id.ll_msv_empty).getVisibility());
    }
}
