/*
 * Robolectric tests of the mine tab and the screens it leads to. They cover profile labels, the
 * badges checked against counts recomputed from the store, coupon collecting and navigation to
 * each entry. They also cover the membership labels, profile edits, adding, editing and deleting
 * addresses through the level-by-level region selector, the message centre's paging and unread
 * counts, and the routing of push notifications through the splash screen. setUp logs in the demo
 * user (user 1) before each test; the membership test logs in again as user 2. The static helpers
 * row, tapRow, find and tapDialogRow are package-visible, and MembershipTest also uses
 * tapDialogRow.
 */
package com.galsalia.qbh_mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Switch;
import android.widget.TextView;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.AddAddressActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.AddressManagerActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.AfterSaleActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.CollectionActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.CouponCenterActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.EvaluationCenterActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.FeedbackActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.ModifyNicknameActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.MsgCenterActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.MyCouponActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.MyOrderActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.SettingActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.UserInfoActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.VipApproveActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.VoucherActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.AddressSelectorActivity;
import com.galsalia.qbh_mall.mvp.other.act.SplashActivity;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mallstub.MallServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The mine tab and its screens. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private MallServer mall;

    @Before
    public void setUp() {
        mall = Host.mall();
        Host.loginDemo();
    }

    /**
     * Set by mineTab; changeUser resumes it, so mineTab must have run first.
     */
    private MainActivity main;

    /** MainActivity with its mine tab shown; answers the tab's view. */
    private View mineTab() {
        main = Host.start(MainActivity.class);
        return Shop.mineTab(main);
    }

    /** The row of the list that shows the text (the list laid out first). */
    static View row(RecyclerView list, String text) {
        // A RecyclerView creates child views only when it is laid out, so the list is measured
        // 1080 wide and up to 5000 high before its children are searched. Rows that fall below
        // that height are not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches when one of the texts under it equals the text exactly, as
            // List.contains compares.
            if (Host.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // When no row matches, the error lists every text in the list to show what was there.
        throw new AssertionError("no row " + text + " in " + Host.texts(list));
    }

    /** Taps the row of the list that shows the text. */
    static void tapRow(RecyclerView list, String text) {
        Host.click(row(list, text));
    }

    /** The first view under root of the type (and with the text, if given). */
    static <T extends View> T find(View root, Class<T> type, String text) {
        // Searches depth-first, a parent before its children. With text given, only a TextView of
        // the type whose whole text equals it can match; a view that does not match is still
        // searched below.
        if (type.isInstance(root) && (text == null || (root instanceof TextView && ((TextView) root).getText().toString().equals(text)))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing under root matches.
        return null;
    }

    /** Taps the row of the latest (bottom sheet) dialog that shows the text. */
    static void tapDialogRow(String text) {
        // The bottom sheet's list has the id rv_recycler_view; the picture-source rows are tapped
        // this way too.
        tapRow(Host.latestDialog().findViewById(R.id.rv_recycler_view), text);
    }

    private JsonObject demoUser() {
        // Read again after each change, so the value compared is the current one.
        return mall.inState(store -> store.find("users", "1"));
    }

    private void opens(Class<? extends Activity> screen) {
        // Takes the next started intent; null means the tap started no screen, and the failure
        // names the expected screen.
        Intent intent = Host.nextIntent();
        assertNotNull(screen.getSimpleName() + " was not opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private int orders(String status) {
        return mall.inState(store -> {
            int count = 0;
            for (JsonElement order : store.where("orders", "userId", "1")) {
                // Counts the demo user's orders whose status equals the given one exactly.
                count += order.getAsJsonObject().get("status").getAsString().equals(status) ? 1 : 0;
            }
            return count;
        });
    }

    private String badge(View tab, int id) {
        TextView badge = tab.findViewById(id);
        // A hidden badge reads as 0, so it compares equal to a count of zero; a shown badge
        // answers its text.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "0";
    }

    @Test
    public void theMineTabShowsProfileBadgesAndCouponsAndOpensEachEntry() {
        View tab = mineTab();
        assertEquals("演示用户", ((TextView) tab.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("普通会员", ((TextView) tab.findViewById(R.id.tv_vip_type)).getText().toString());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.txt_apply_vip).getVisibility());
        // Three unread messages; each order badge must equal the count recomputed from the store
        // for its status.
        assertEquals("3", badge(tab, R.id.tv_count_msg));
        assertEquals(String.valueOf(orders("WaitPay")), badge(tab, R.id.ttv_wait_pay));
        assertEquals(String.valueOf(orders("WaitAudit")), badge(tab, R.id.ttv_wait_check));
        assertEquals(String.valueOf(orders("WaitLogistics")), badge(tab, R.id.ttv_wait_ship));
        assertEquals(String.valueOf(orders("WaitConfirm")), badge(tab, R.id.ttv_wait_receipt));
        assertEquals(String.valueOf(orders("WaitComment")), badge(tab, R.id.ttv_wait_evaluation));
        int afterSales = mall.inState(store -> {
            int open = 0;
            for (JsonElement after : store.where("afterSales", "userId", "1")) {
                // After-sales whose status starts with Refund are not counted, and every other one
                // is.
                open += after.getAsJsonObject().get("status").getAsString().startsWith("Refund") ? 0 : 1;
            }
            return open;
        });
        assertEquals(String.valueOf(afterSales), badge(tab, R.id.ttv_wait_after_sale));

        RecyclerView coupons = tab.findViewById(R.id.rv_coupon_recycler_view);
        // Every stored coupon is offered at first. Collecting one removes its row and leaves the
        // demo user holding exactly one userCoupons record.
        int collectable = mall.inState(store -> store.list("coupons").size());
        assertEquals(collectable, coupons.getAdapter().getItemCount());
        tapRow(coupons, "满100减10");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(collectable - 1, coupons.getAdapter().getItemCount());
        assertEquals(1, (int) mall.inState(store -> store.where("userCoupons", "userId", "1").size()));

        RecyclerView grid = tab.findViewById(R.id.rv_service_recycler_view);
        // Each pair is a grid label and the screen that tapping it must start.
        Object[][] entries = {{"内购认证", VipApproveActivity.class}, {"优惠券", MyCouponActivity.class},
                {"收货地址", AddressManagerActivity.class}, {"我的收藏", CollectionActivity.class},
                {"意见反馈", FeedbackActivity.class}, {"常见问题", WebViewActivity.class}, {"代金券", VoucherActivity.class}};
        for (Object[] entry : entries) {
            tapRow(grid, (String) entry[0]);
            opens((Class<? extends Activity>) entry[1]);
        }
        // This row opens a dialog rather than a screen.
        tapRow(grid, "联系客服");
        assertTrue(Host.dialogText().contains("在线客服"));

        // The VIP row opens the member centre for members only.
        Host.click(tab.findViewById(R.id.ll_is_vip_layout));
        // The demo user is not a member, so the VIP row starts nothing.
        assertNull(Host.nextIntent());
        // Each pair is a view id on the tab and the screen that tapping it must start.
        Object[][] buttons = {{R.id.civ_avatar, UserInfoActivity.class}, {R.id.iv_setting, SettingActivity.class}, {R.id.rl_msg_layout, MsgCenterActivity.class},
                {R.id.rl_coupon_center_layout, CouponCenterActivity.class}, {R.id.rl_pay_layout, MyOrderActivity.class},
                {R.id.rl_evaluate_layout, EvaluationCenterActivity.class}, {R.id.rl_after_sale_layout, AfterSaleActivity.class}};
        for (Object[] button : buttons) {
            Host.click(tab.findViewById((Integer) button[0]));
            opens((Class<? extends Activity>) button[1]);
        }
    }

    private String text(View tab, int id) {
        return text(tab.findViewById(id));
    }

    private static String text(View view) {
        // Casts to TextView, so a view of another kind throws ClassCastException.
        return ((TextView) view).getText().toString();
    }

    private void changeUser(String vipType, String expiresDate) {
        // Changes user 2, the member account, then resumes the main screen so the tab reloads it.
        // For example, Payment with a past expiry shows the expired label and the renewal link.
        mall.inState(store -> {
            store.find("users", "2").addProperty("vipType", vipType);
            store.find("users", "2").addProperty("expiresDate", expiresDate);
            return null;
        });
        Host.resume(main);
    }

    @Test
    public void theMembershipStateShowsOnTheMineTab() {
        Host.login("13900139000", "qbh654321");
        View tab = mineTab();
        assertEquals("付费会员", text(tab, R.id.tv_vip_type));
        assertEquals(View.GONE, tab.findViewById(R.id.txt_apply_vip).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.txt_apply_enterprise).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.txt_renewal_vip).getVisibility());

        changeUser("Payment", "2026-01-01");
        assertEquals("会员已到期", text(tab, R.id.tv_vip_type));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.txt_renewal_vip).getVisibility());

        // Five days from today, so the expiry is near: the tab shows the date, the apply link and
        // a days-left tip.
        String soon = java.time.LocalDate.now().plusDays(5).toString();
        changeUser("Temp", soon);
        assertEquals(soon + "到期", text(tab, R.id.tv_valid));
        assertEquals("申请正式会员", text(tab, R.id.txt_apply_vip));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_vip_valid_tip).getVisibility());
        assertTrue(text(tab, R.id.tv_valid_tip).contains("天后到期"));
    }

    @Test
    public void theProfileShowsAndEachChangeShowsOnTheNextLoad() {
        SettingActivity setting = Host.start(SettingActivity.class);
        Host.click(setting, R.id.ll_user_info_layout);
        UserInfoActivity info = Host.next(UserInfoActivity.class);
        assertEquals("演示用户 | 13800138000 | 男 | 1990-01-01",
                String.join(" | ", text(info.findViewById(R.id.tv_username)), text(info.findViewById(R.id.tv_phone)),
                        text(info.findViewById(R.id.tv_sex)), text(info.findViewById(R.id.tv_birthday))));

        // The picked picture is uploaded at once, and its path under the server root's files/
        // folder becomes the avatar.
        Host.pickPicture(info, 1);
        String avatar = demoUser().get("avatar").getAsString();
        assertTrue(avatar, avatar.startsWith(mall.root() + "files/upload-"));

        Host.click(info, R.id.rl_sex_layout);
        tapDialogRow("女");
        assertEquals("女", text(info.findViewById(R.id.tv_sex)));
        // The picked sheet row is stored as Woman.
        assertEquals("Woman", demoUser().get("sex").getAsString());

        Host.click(info, R.id.rl_birthday_layout);
        View picker = Host.latestDialog().getWindow().getDecorView();
        // DatePicker months start at 0, so month 2 is March, and the field then shows 1995-03-05.
        find(picker, DatePicker.class, null).updateDate(1995, 2, 5);
        // The dialog's confirm button is found by its text.
        Host.click(find(picker, TextView.class, "确定"));
        assertEquals("1995-03-05", text(info.findViewById(R.id.tv_birthday)));

        Host.click(info, R.id.rl_nickname_layout);
        ModifyNicknameActivity nickname = Host.next(ModifyNicknameActivity.class);
        Host.type(nickname, R.id.et_nickname, "数码控");
        Host.click(nickname, R.id.tv_toolbar_right);
        assertEquals("修改昵称成功", ShadowToast.getTextOfLatestToast());
        assertTrue(nickname.isFinishing());
        // Resuming reloads the profile, which now shows the saved nickname.
        Host.resume(info);
        assertEquals("数码控", text(info.findViewById(R.id.tv_username)));
    }

    /** Picks the region level by level in the selector the form opens, and hands its result back. */
    private void pickRegion(AddAddressActivity form, String... levels) {
        // The form starts the selector for a result, and the test starts the selector from that
        // same intent.
        Host.click(form, R.id.ll_area_layout);
        Intent request = Host.nextIntent();
        AddressSelectorActivity selector = Host.start(AddressSelectorActivity.class, request);
        for (String level : levels) {
            // Each tap lists the next level, and after the last level the selector finishes by
            // itself.
            tapRow(selector.findViewById(R.id.rv_recycler_view), level);
        }
        assertTrue(selector.isFinishing());
        // Hands the selector's result to the form as the platform would; settle lets the form
        // finish handling it.
        shadowOf(form).receiveResult(request, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        Host.settle();
    }

    private List<String> addresses() {
        return mall.inState(store -> {
            List<String> list = new ArrayList<>();
            for (JsonElement element : store.where("addresses", "userId", "1")) {
                JsonObject address = element.getAsJsonObject();
                // Each entry is the name, a space, then the region and the detail with no space
                // between them, then a default marker when isDefault is 1.
                list.add(address.get("name").getAsString() + " " + address.get("address").getAsString()
                        + address.get("detailAddress").getAsString() + (address.get("isDefault").getAsInt() == 1 ? " 默认" : ""));
            }
            return list;
        });
    }

    @Test
    public void addressesAreAddedEditedAndDeletedWithARegionPickedLevelByLevel() {
        AddressManagerActivity manager = Host.start(AddressManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.rv_address_recycler_view);
        // The demo user starts with one address.
        assertEquals(1, list.getAdapter().getItemCount());

        Host.click(manager, R.id.iv_add_address);
        AddAddressActivity add = Host.next(AddAddressActivity.class);
        Host.type(add, R.id.et_recipient, "李四");
        Host.type(add, R.id.et_phone, "13700137000");
        Host.type(add, R.id.et_details_address, "文三路100号数码大厦");
        Host.click(add, R.id.tv_toolbar_right);
        // Saving is refused until a region is picked.
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        pickRegion(add, "浙江省", "杭州市", "西湖区");
        assertEquals("浙江省杭州市西湖区", text(add.findViewById(R.id.tv_area)));
        ((Switch) add.findViewById(R.id.s_is_default)).setChecked(true);
        Host.click(add, R.id.tv_toolbar_right);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // Only the new address carries the default marker.
        assertEquals(Arrays.asList("张三 广东省深圳市南山区科技园科苑路15号", "李四 浙江省杭州市西湖区文三路100号数码大厦 默认"), addresses());

        // The manager reloads on resume, so each round resumes it before looking for the next row.
        Host.resume(manager);
        assertEquals(2, list.getAdapter().getItemCount());
        Host.click(row(list, "张三").findViewById(R.id.tv_edit));
        AddAddressActivity edit = Host.next(AddAddressActivity.class);
        Host.type(edit, R.id.et_recipient, "张小三");
        Host.click(edit, R.id.tv_toolbar_right);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张小三 广东省深圳市南山区科技园科苑路15号", addresses().get(0));

        Host.resume(manager);
        Host.click(row(list, "李四").findViewById(R.id.tv_edit));
        edit = Host.next(AddAddressActivity.class);
        // The province and the city share one name here, and each tap still works because each tap
        // lists a new level.
        pickRegion(edit, "北京市", "北京市", "海淀区");
        Host.click(edit, R.id.tv_toolbar_right);
        assertEquals("李四 北京市北京市海淀区文三路100号数码大厦 默认", addresses().get(1));

        Host.resume(manager);
        Host.click(row(list, "张小三").findViewById(R.id.tv_edit));
        AddAddressActivity delete = Host.next(AddAddressActivity.class);
        Host.click(delete, R.id.btn_delete_address);
        // Deleting asks first, and the right-hand button of the prompt confirms.
        Host.click(Host.latestDialog().findViewById(R.id.tv_prompt_right));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        Host.resume(manager);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("李四 北京市北京市海淀区文三路100号数码大厦 默认"), addresses());
    }

    private String badge(Activity screen, int id) {
        // Searches the whole window of the screen for the badge.
        return badge(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void messagesAreListedByTypeAndReadingOneLowersItsCount() {
        // Older, read system messages: a second page.
        mall.inState(store -> {
            // Adds ten read copies of message 1 with ids 110 to 119 and distinct titles, so the
            // system list needs a second page.
            for (int i = 10; i < 20; i++) {
                JsonObject message = store.find("messages", "1").deepCopy();
                message.addProperty("id", 100 + i);
                message.addProperty("title", "旧消息" + i);
                message.addProperty("read", true);
                message.addProperty("createTime", "2026-11-" + i + " 10:00:00");
                store.list("messages").add(message);
            }
            return null;
        });
        MsgCenterActivity center = Host.start(MsgCenterActivity.class);
        RecyclerView list = center.findViewById(R.id.rv_recycler_view);
        // Unread counts per type: the added messages are read, so they leave the system count at
        // 2.
        assertEquals("2 | 1 | 0", String.join(" | ", badge(center, R.id.tv_count_msg_system),
                badge(center, R.id.tv_count_msg_logistics), badge(center, R.id.tv_count_msg_activity)));
        assertTrue(Host.texts(list).contains("冬季专场开始了"));

        Host.click(center, R.id.rb_msg_center_system);
        // The first page holds 10 rows, and the asserted order puts the policy message before the
        // welcome message.
        assertEquals(10, list.getAdapter().getItemCount());
        List<String> texts = Host.texts(list);
        assertTrue(texts.toString(), texts.indexOf("隐私政策更新") < texts.indexOf("欢迎来到商城"));
        // Called directly, as a pull-up would do; the second page brings the rows from 10 to 12,
        // so there are 12 system messages in all.
        center.onLoadMore((SmartRefreshLayout) center.findViewById(R.id.srl_refresh_layout));
        Host.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        tapRow(list, "隐私政策更新");
        Intent page = Host.nextIntent();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // A system message opens its page by id, and id 4 is the message tapped.
        assertTrue(page.getStringExtra(WebViewActivity.WEB_URL).endsWith("appUser/viewMsg.jhtml?id=4"));
        // Back on the list: reloaded from its first page, no row twice.
        Host.resume(center);
        assertEquals("1", badge(center, R.id.tv_count_msg_system));
        // The list is back to 10 rows because it reloads from page one rather than adding to the
        // rows it had.
        assertEquals(10, list.getAdapter().getItemCount());

        Host.click(center, R.id.rb_msg_center_logistics);
        tapRow(list, "您的订单已发货");
        Intent order = Host.nextIntent();
        assertTrue(order.getComponent().getClassName().endsWith("OrderDetailsActivity"));
        // A logistics message opens the order it names, with id 3 passed as a string.
        assertEquals("3", order.getStringExtra("order_id"));
        Host.resume(center);
        assertEquals("0", badge(center, R.id.tv_count_msg_logistics));
        // Reading the message marks it read in the store, so the logistics badge drops to 0.
        assertTrue(mall.inState(store -> store.find("messages", "2").get("read").getAsBoolean()));
    }

    /**
     * Starts the launcher as a tap on a push notification with these extras does; answers the
     * intent of the screen opened on top of the main screen.
     */
    private Intent openPush(String extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity.class);
        // The given extras become the n_extras field of the JMessageExtra JSON.
        intent.putExtra("JMessageExtra", "{\"n_extras\": " + extras + "}");
        Host.start(SplashActivity.class, intent);
        // Moves the clock on 2100 ms so the splash screen goes on to the next screens.
        Host.advance(2100);
        // The target intent is taken first, and the one after it must start MainActivity.
        Intent target = Host.nextIntent();
        opens(MainActivity.class);
        return target;
    }

    @Test
    public void aPushNotificationOpensTheScreenItNames() {
        WebViewActivity page = Host.start(WebViewActivity.class,
                openPush("{\"id\": 4, \"title\": \"隐私政策更新\", \"detailType\": \"Detail\"}"));
        assertTrue(Host.screenText(page).contains("隐私政策更新"));

        // An Order push picks its screen by orderStatus: WaitLogistics leads to
        // WaitShipOrderDetailsActivity, and detailId becomes order_id.
        Intent order = openPush("{\"id\": 2, \"detailType\": \"Order\", \"detailId\": 4, \"orderStatus\": \"WaitLogistics\"}");
        assertEquals("com.galsalia.qbh_mall.mvp.order_details.view.WaitShipOrderDetailsActivity", order.getComponent().getClassName());
        assertEquals("4", order.getStringExtra("order_id"));
    }
}
