/*
 * Drives the my-orders screen and the details screen for each order state against the mall server,
 * checking both what is shown and what the server's store holds afterwards. Static helpers open
 * the orders screen on a tab, find a list's rows by text, load more by pulling up, and answer
 * dialogs by tapping a list item or a button by its text; PayTest calls them too. Each test logs
 * in the demo user in setUp. Tests then reach into the store through inState to read order fields,
 * or to change an order while a screen still shows the old state, which provokes refusals and
 * timeouts. Orders are addressed by store id and rows by order number.
 */
package com.galsalia.qbh_mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.mvp.mine.view.act.AddressManagerActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.CommonPayActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.LookLogisticsInfoActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.MyOrderActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.PayActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.CloseOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.CompleteOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitCheckOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitEvaluationOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitPayOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitReceiptOrderDetailsActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitShipOrderDetailsActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import mallstub.MallServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My orders by state with their row actions, and the details screen of each state. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * The server returned by Host.mall() in setUp; order and status read its store.
     */
    private MallServer mall;

    @Before
    public void setUp() {
        mall = Host.mall();
        Host.loginDemo();
    }

    // ---- helpers shared by the order, after-sale and evaluation tests ----

    /** My orders opened on the tab, as the mine screen opens it. */
    static MyOrderActivity myOrders(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class);
        // The flag extra picks the opening tab. For example, FLAG_PENDING_PAYMENT opens the page
        // the tests read as list index 1.
        intent.putExtra("flag", tab);
        return Host.start(MyOrderActivity.class, intent);
    }

    /** Selects the tab as a tap on it does and answers its list. */
    static RecyclerView tab(MyOrderActivity orders, int index) {
        TabLayout tabs = orders.findViewById(R.id.tl_tab_layout);
        tabs.getTabAt(index).select();
        // settle lets the tab selection and the page's loading complete before the list is read.
        Host.settle();
        return list(orders, index);
    }

    static RecyclerView list(MyOrderActivity orders, int index) {
        ViewPager pager = orders.findViewById(R.id.vp_view_pager);
        // The page fragment at that position must already have its view, or getView() returns null
        // and the lookup throws.
        Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        SmartRefreshLayout layout = page.getView().findViewById(R.id.srl_refresh_layout);
        // The list is taken as the refresh layout's first child, so the layout must keep it in
        // that position.
        return (RecyclerView) layout.getChildAt(0);
    }

    /** The shown row of the list that holds the text, scrolled to. */
    static View row(RecyclerView list, String text) {
        View row = findRow(list, text);
        assertNotNull("no row with " + text, row);
        return row;
    }

    static View findRow(RecyclerView list, String text) {
        // Each position is scrolled to and given time to lay out, because RecyclerView binds only
        // views near the visible window. A position that is still unbound gives a null holder and
        // is skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Host.advance(20);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Matches a substring in any text of the row, so a partial order number also matches;
            // the first matching position wins.
            if (holder != null && Host.texts(holder.itemView).stream().anyMatch(t -> t.contains(text))) {
                return holder.itemView;
            }
        }
        // Returns null after every position is checked, which the tests use to prove that a row
        // has gone.
        return null;
    }

    /** Taps the first product of an order row (the product list inside the row). */
    static void tapProduct(View row) {
        RecyclerView products = row.findViewById(R.id.rv_order_product_recycler_view);
        // Clicks the first laid-out child of the row's inner product list, so the row must show at
        // least one product.
        Host.click(products.getChildAt(0));
    }

    /** The user's pull up at the end of the list. */
    static void pullUp(RecyclerView list) {
        // Scrolling to the last item first puts the list at its end, so the upward drag below
        // reaches the load-more footer instead of only scrolling.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.advance(20);
        SmartRefreshLayout layout = (SmartRefreshLayout) list.getParent();
        long time = SystemClock.uptimeMillis();
        // A synthetic gesture: down at y 300, move to 150 after 50 ms, up at 100 after 100 ms, an
        // upward drag of 200 px at x 100. All three events share one down time, as one gesture
        // needs.
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 100, 150, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        // Settling lets the load request and the adapter update finish before callers count items.
        Host.settle();
    }

    /** The view showing exactly this text under root, or null. */
    static View withText(View root, String text) {
        // Invisible or gone subtrees are skipped, so only what the user can see can match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Needs an exact match on the whole text, unlike findRow's substring match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Searches depth-first in child order, and the first match found stops the search.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the item of the shown dialog's list (the row that holds the text). */
    static void pick(String item) {
        Dialog dialog = Host.latestDialog();
        // Gives the dialog time to lay out its list before the search.
        Host.advance(20);
        View view = withText(dialog.getWindow().getDecorView(), item);
        assertNotNull("no item " + item + " in " + Host.dialogText(), view);
        // Climbs from the matched text up to the view whose parent is the RecyclerView, so the
        // click goes to the row item rather than its inner text. The text must therefore sit
        // inside a RecyclerView row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        Host.click(view);
    }

    /** Taps the dialog's button with this text. */
    static void tapInDialog(String text) {
        View view = withText(Host.latestDialog().getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in " + Host.dialogText(), view);
        Host.click(view);
    }

    static JsonObject order(MallServer mall, int id) {
        // inState runs the lambda against the server's store and returns its result; find takes
        // the id as a string.
        return mall.inState(store -> store.find("orders", String.valueOf(id)));
    }

    static String status(MallServer mall, int id) {
        // Throws NullPointerException if the order is missing or has no status field.
        return order(mall, id).get("status").getAsString();
    }

    // ---- my orders ----

    @Test
    public void waitPayTabPagesTenAtATimeAndCancelsWithAReason() {
        // The pending page's first load holds ten orders. One pull-up brings the remaining two,
        // including an order that appears only on that second page.
        MyOrderActivity orders = myOrders(MyOrderActivity.FLAG_PENDING_PAYMENT);
        RecyclerView list = list(orders, 1);
        assertEquals(10, list.getAdapter().getItemCount());
        pullUp(list);
        assertEquals(12, list.getAdapter().getItemCount());
        assertNotNull(row(list, "QBH20261009111"));

        View first = row(list, "QBH20261215001");
        assertTrue(Host.texts(first).contains("￥686.00"));
        // Confirming without a reason is refused with a toast, and the store's status stays
        // WaitPay.
        Host.click(first.findViewById(R.id.tv_cancel_order));
        tapInDialog("确定");
        assertEquals("请选取消理由", ShadowToast.getTextOfLatestToast());
        assertEquals("WaitPay", status(mall, 1));

        pick("卖家缺货");
        tapInDialog("确定");
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        // Success sets the status to Cancel and stores the chosen reason as cancelReason. The
        // count then falls back to ten and the order disappears.
        assertEquals("Cancel", status(mall, 1));
        assertEquals("卖家缺货", order(mall, 1).get("cancelReason").getAsString());
        assertEquals("the list reloads from page 1", 10, list.getAdapter().getItemCount());
        assertNull(findRow(list, "QBH20261215001"));
    }

    @Test
    public void rowsRemindShippingConfirmReceiptAndDeleteAClosedOrder() {
        MyOrderActivity orders = myOrders(MyOrderActivity.FLAG_TO_BE_DELIVERED);
        // FLAG_TO_BE_DELIVERED opens list index 3, the orders waiting to ship.
        RecyclerView toShip = list(orders, 3);
        Host.click(row(toShip, "QBH20261213001").findViewById(R.id.tv_remind_ship));
        assertEquals("已提醒商家尽快发货", ShadowToast.getTextOfLatestToast());
        assertNotNull(order(mall, 4).get("remindTime"));
        // A second remind on the same order gets a different toast: it has already been reminded
        // today.
        Host.click(row(toShip, "QBH20261213001").findViewById(R.id.tv_remind_ship));
        assertEquals("今天已经提醒过了，商家会尽快发货", ShadowToast.getTextOfLatestToast());

        RecyclerView toReceive = tab(orders, 4);
        Host.click(row(toReceive, "QBH20261201001").findViewById(R.id.tv_confirm_receipt));
        // tv_prompt_right is the confirm button of the prompt dialog. Confirming moves order 3 to
        // WaitComment.
        Host.click(Host.latestDialog().findViewById(R.id.tv_prompt_right));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("WaitComment", status(mall, 3));
        assertFalse("the tab is empty now", toReceive.isShown());

        RecyclerView all = tab(orders, 0);
        View cancelled = row(all, "QBH20261110001");
        assertTrue(Host.texts(cancelled).contains("已取消"));
        Host.click(cancelled.findViewById(R.id.tv_delete_order));
        Host.click(Host.latestDialog().findViewById(R.id.tv_prompt_right));
        assertEquals("删除订单成功", ShadowToast.getTextOfLatestToast());
        // Deletion marks the order with a deleted field in the store and removes its row from the
        // All tab.
        assertTrue(order(mall, 7).has("deleted"));
        assertNull(findRow(all, "QBH20261110001"));
    }

    @Test
    public void rowsPayShowTheTransferCallServiceAndChangeTheAddress() {
        mall.inState(store -> {
            // Adds a second, non-default address for userId 1, so the picker has another address
            // to choose.
            JsonObject address = new JsonObject();
            address.addProperty("id", 77);
            address.addProperty("userId", 1);
            address.addProperty("name", "王五");
            address.addProperty("phone", "13600136000");
            address.addProperty("address", "广东省广州市天河区");
            address.addProperty("detailAddress", "体育西路100号");
            address.addProperty("isDefault", 0);
            store.list("addresses").add(address);
            return null;
        });
        MyOrderActivity orders = myOrders(MyOrderActivity.FLAG_PENDING_PAYMENT);
        View first = row(list(orders, 1), "QBH20261215001");

        Host.click(first.findViewById(R.id.tv_pay));
        Intent pay = Host.nextIntent();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("order_id"));
        assertEquals("686.00", pay.getStringExtra("order_price"));
        // The pay screen receives the store's timeout unchanged, as a long.
        assertEquals(order(mall, 1).get("timeout").getAsLong(), pay.getLongExtra("timeout", 0));

        // Tab 2 holds orders waiting for the transfer check. Its pay-info button opens the
        // transfer screen with type check for order 2 at 899.00.
        Host.click(row(tab(orders, 2), "QBH20261214001").findViewById(R.id.tv_pay_info));
        Intent transfer = Host.nextIntent();
        assertEquals(CommonPayActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals("check", transfer.getStringExtra("type"));
        assertEquals("2", transfer.getStringExtra("orderId"));
        assertEquals("899.00", transfer.getStringExtra("orderPrice"));

        // The pending tab is selected again so its row can serve the remaining actions.
        first = row(tab(orders, 1), "QBH20261215001");
        Host.click(first.findViewById(R.id.tv_call_customer_service));
        assertTrue(Host.dialogText().contains("在线客服"));
        Host.latestDialog().dismiss();

        Host.click(first.findViewById(R.id.tv_modify_address));
        Intent pickAddress = Host.nextIntent();
        // Robolectric only records the started intent, so the picker is started here from that
        // same intent. Its result is then handed back by hand.
        AddressManagerActivity addresses = Host.start(AddressManagerActivity.class, pickAddress);
        Host.click(row(addresses.findViewById(R.id.rv_address_recycler_view), "王五"));
        assertTrue(addresses.isFinishing());
        // receiveResult passes the picker's result code and data to the orders screen's
        // onActivityResult; settle lets the address update reach the server.
        shadowOf(orders).receiveResult(pickAddress, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        Host.settle();
        assertEquals("修改地址成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王五", order(mall, 1).get("receiveName").getAsString());
        // The store keeps the picked address as receiveName, plus an addressDetail made of address
        // followed by detailAddress with no separator.
        assertEquals("广东省广州市天河区体育西路100号", order(mall, 1).get("addressDetail").getAsString());
    }

    @Test
    public void anActionOnAStaleRowShowsTheRefusal() {
        MyOrderActivity orders = myOrders(MyOrderActivity.FLAG_PENDING_PAYMENT);
        View first = row(list(orders, 1), "QBH20261215001");
        // Paid elsewhere meanwhile and waiting to ship.
        mall.inState(store -> {
            store.find("orders", "1").addProperty("status", "WaitLogistics");
            return null;
        });
        // The row still offers cancel, but the server refuses it and leaves both status and
        // cancelReason untouched.
        Host.click(first.findViewById(R.id.tv_cancel_order));
        pick("我不想买了");
        tapInDialog("确定");
        assertEquals("该订单不能取消", ShadowToast.getTextOfLatestToast());
        assertEquals("WaitLogistics", status(mall, 1));
        assertFalse(order(mall, 1).has("cancelReason"));
    }

    // ---- order details ----

    @Test
    public void eachOrderOpensTheDetailsOfItsState() {
        // Each entry holds the order number, the details screen its state must open, and the state
        // label that screen must show. Cancelled and closed orders both open
        // CloseOrderDetailsActivity.
        Object[][] expected = {
                {"QBH20261215001", WaitPayOrderDetailsActivity.class, "待付款"},
                {"QBH20261214001", WaitCheckOrderDetailsActivity.class, "待审核"},
                {"QBH20261213001", WaitShipOrderDetailsActivity.class, "待发货"},
                {"QBH20261201001", WaitReceiptOrderDetailsActivity.class, "待收货"},
                {"QBH20261205001", WaitEvaluationOrderDetailsActivity.class, "待评价"},
                {"QBH20261120001", CompleteOrderDetailsActivity.class, "已完成"},
                {"QBH20261110001", CloseOrderDetailsActivity.class, "已取消"},
                {"QBH20261108001", CloseOrderDetailsActivity.class, "已关闭"}};
        RecyclerView all = list(myOrders(MyOrderActivity.FLAG_ALL), 0);
        for (Object[] order : expected) {
            tapProduct(row(all, (String) order[0]));
            @SuppressWarnings("unchecked")
            Activity screen = Host.next((Class<? extends Activity>) order[1]);
            String shown = Host.screenText(screen);
            assertTrue(shown, shown.contains((String) order[0]) && shown.contains((String) order[2]));
        }

        // Order 6's completed details must show its products, receiver, amounts, sign-for time and
        // last tracking step.
        String shown = Host.screenText(details(CompleteOrderDetailsActivity.class, 6));
        for (String text : new String[]{"智能手表42mm 银色", "移动电源 20000mAh白色", "张三", "13800138000",
                "广东省深圳市南山区科技园科苑路15号", "1028.00", "1038.00", "2026-11-23 16:05:00",
                "【深圳市】快件已签收，签收人：本人"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }

    @Test
    public void unpaidDetailsShowTheAmountsCopyTheNumberAndCloseWithAReason() {
        WaitPayOrderDetailsActivity details = details(WaitPayOrderDetailsActivity.class, 1);
        String screen = Host.screenText(details);
        // The figures satisfy 706.00 − 20.00 = 686.00, the same amount the order's row showed.
        for (String text : new String[]{"待付款", "无线降噪耳机曜石黑", "￥399.00", "x2", "耳机收纳包", "张三",
                "706.00", "20.00", "686.00", "2026-12-15 20:15:00", "剩0天23小时59分自动关闭"}) {
            assertTrue(text + " in " + screen, screen.contains(text));
        }

        Host.click(details, R.id.tv_copy_order_number);
        // Copying puts the order number into the clipboard's first item.
        assertEquals("复制到剪切板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("QBH20261215001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Host.click(details, R.id.tv_close_order);
        pick("信息填写错误，重新拍");
        tapInDialog("确定");
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        // Closing the order from its details also finishes the details screen.
        assertTrue(details.isFinishing());
        assertEquals("信息填写错误，重新拍", order(mall, 1).get("cancelReason").getAsString());
    }

    @Test
    public void shippingDetailsRemindAndTakeANewAddress() {
        WaitShipOrderDetailsActivity details = details(WaitShipOrderDetailsActivity.class, 4);
        Host.click(details, R.id.tv_remind_ship);
        assertEquals("已提醒商家尽快发货", ShadowToast.getTextOfLatestToast());

        Host.click(details, R.id.tv_modify_address);
        Intent pickAddress = Host.nextIntent();
        AddressManagerActivity addresses = Host.start(AddressManagerActivity.class, pickAddress);
        Host.click(row(addresses.findViewById(R.id.rv_address_recycler_view), "张三"));
        // The picked address is changed in the store after the pick but before the result is
        // delivered. The screen then shows the new detail, so it must read the address from the
        // server after the result arrives, not from the picked row.
        mall.inState(store -> {
            store.find("addresses", "1").addProperty("detailAddress", "科技园科苑路20号");
            return null;
        });
        shadowOf(details).receiveResult(pickAddress, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        Host.settle();
        assertEquals("修改地址成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.screenText(details).contains("广东省深圳市南山区科技园科苑路20号"));
    }

    @Test
    public void receiptDetailsShowTheTrackingStepsAndConfirm() {
        WaitReceiptOrderDetailsActivity details = details(WaitReceiptOrderDetailsActivity.class, 3);
        // The receipt details show the latest courier step.
        assertTrue(Host.screenText(details).contains("派件员 李师傅"));
        Host.click(details, R.id.tv_check_deliver);
        LookLogisticsInfoActivity logistics = Host.next(LookLogisticsInfoActivity.class);
        String screen = Host.screenText(logistics);
        // The logistics screen lists the carrier, the tracking number and each step with its date
        // and time.
        for (String text : new String[]{"顺丰速运", "SF1234567890", "【深圳市】快件已到达 深圳转运中心",
                "【东莞市】顺丰速运 已收取快件", "2026-12-02", "09:30:00"}) {
            assertTrue(text + " in " + screen, screen.contains(text));
        }

        Host.click(details, R.id.tv_confirm_receipt);
        Host.click(Host.latestDialog().findViewById(R.id.tv_prompt_right));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
        assertEquals("WaitComment", status(mall, 3));
    }

    @Test
    public void closedDetailsDeleteACancelledOrderOrCancelARefusedOne() {
        CloseOrderDetailsActivity cancelled = details(CloseOrderDetailsActivity.class, 7);
        // A cancelled order offers delete but no cancel button. Order 8, closed, offers retry and
        // cancel, and cancelling it with a reason moves it to Cancel.
        assertFalse(cancelled.findViewById(R.id.tv_cancel_order).isShown());
        Host.click(cancelled, R.id.tv_delete_order);
        Host.click(Host.latestDialog().findViewById(R.id.tv_prompt_right));
        assertTrue(cancelled.isFinishing());
        assertTrue(order(mall, 7).has("deleted"));

        CloseOrderDetailsActivity refused = details(CloseOrderDetailsActivity.class, 8);
        assertTrue(Host.screenText(refused).contains("已关闭"));
        assertTrue(refused.findViewById(R.id.tv_retry).isShown());
        Host.click(refused, R.id.tv_cancel_order);
        pick("其它原因");
        tapInDialog("确定");
        assertTrue(refused.isFinishing());
        assertEquals("Cancel", status(mall, 8));
    }

    @Test
    public void anUnpaidOrderClosesWhenItsTimeRunsOut() throws InterruptedException {
        mall.inState(store -> {
            // The deadline becomes 1500 ms ahead on the real clock, and closeInMinutes is dropped,
            // leaving timeout as the order's only deadline field. With under a minute left, the
            // screen shows zero days, hours and minutes.
            store.find("orders", "1").addProperty("timeout", System.currentTimeMillis() + 1500);
            store.find("orders", "1").remove("closeInMinutes");
            return null;
        });
        WaitPayOrderDetailsActivity details = details(WaitPayOrderDetailsActivity.class, 1);
        assertTrue(Host.screenText(details).contains("剩0天0小时0分自动关闭"));
        // The deadline is on the real clock, so real time must pass: 1600 ms goes beyond the 1500
        // ms set above. advance then runs the screen's pending countdown work.
        Thread.sleep(1600);
        Host.advance(1000);
        assertTrue(details.isFinishing());
        // The expired order shows as cancelled in the All tab and as Cancel in the store.
        assertTrue(Host.texts(row(list(myOrders(MyOrderActivity.FLAG_ALL), 0), "QBH20261215001")).contains("已取消"));
        assertEquals("Cancel", status(mall, 1));
    }

    private static <T extends Activity> T details(Class<T> screen, int orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // The details screens read the order id from the order_id extra as a string.
        intent.putExtra("order_id", String.valueOf(orderId));
        return Host.start(screen, intent);
    }
}
