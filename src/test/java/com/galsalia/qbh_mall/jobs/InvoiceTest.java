/*
 * Drives the invoice screens against the mall stub as the demo user. It covers the request list,
 * picking received orders with a running total, filling and sending the request form, and
 * resending a refused request with a picked address. The stub's invoices list starts with one
 * refused request of user 1. Results are checked on screen, through toasts, and in that list. Row
 * contents are compared as the joined strings that CouponTest's rows builds.
 */
package com.galsalia.qbh_mall.jobs;

import static com.galsalia.qbh_mall.jobs.CouponTest.row;
import static com.galsalia.qbh_mall.jobs.CouponTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.mvp.mine.view.act.AddressManagerActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.ApplyInvoiceActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.ApplyInvoiceEditActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.ChooseOrderActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.EditInvoiceActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.InvoiceManageActivity;
import com.google.gson.JsonObject;

import java.util.List;

import mallstub.MallServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Invoice requests for received orders, and a refused one sent again. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    /**
     * Stub server whose invoices list these tests read through inState.
     */
    private MallServer mall;

    @Before
    public void setUp() {
        mall = Host.mall();
        Host.loginDemo();
    }

    private JsonObject invoice(String id) {
        // deepCopy gives a snapshot detached from the store, so it can be read after inState
        // returns and later stub changes do not alter it.
        return mall.inState(store -> store.find("invoices", id).deepCopy());
    }

    /** The user's invoice requests, as stored. */
    private int invoices() {
        // Counts records with userId 1. The refused request already counts, so the starting value
        // is 1.
        return mall.inState(store -> store.where("invoices", "userId", "1").size());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Opens the request form directly, with the order ids as a comma-separated string such as
     * "5,6".
     */
    private ApplyInvoiceEditActivity form(String ids) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyInvoiceEditActivity.class).putExtra("ids", ids);
        return Host.start(ApplyInvoiceEditActivity.class, intent);
    }

    @Test
    public void ordersChosenWithARunningTotalAreInvoicedAndARefusedRequestIsSentAgain() {
        InvoiceManageActivity manage = Host.start(InvoiceManageActivity.class);
        RecyclerView requests = manage.findViewById(R.id.rv_recycler_view);
        // At start the list holds a single refused request with a reapply button.
        assertEquals(List.of("示例商户 | 申请时间： | 2026-12-10 10:00:00 | 发票金额： | ￥129.00 | 发票类型： | 电子发票 | 接收邮箱： "
                + "| finance@xinghe.com | 审核不通过（原因：纳税人识别号有误） | 重新申请"), rows(requests));

        ApplyInvoiceActivity apply = Host.start(ApplyInvoiceActivity.class);
        // Electronic is chosen before confirming, which leads on to the order picker.
        Host.click(apply, R.id.iv_electronic_invoice);
        Host.click(apply, R.id.btn_confirm);
        ChooseOrderActivity choose = Host.next(ChooseOrderActivity.class);
        RecyclerView orders = choose.findViewById(R.id.rv_recycler_view);
        // The received orders that are in no request yet, newest first, at what was paid.
        assertEquals(2, orders.getAdapter().getItemCount());
        assertEquals("订单编号：QBH20261205001", text(row(orders, 0), R.id.tv_order_number));
        assertEquals("实付金额：￥797.00", text(row(orders, 0), R.id.tv_actually_pay));
        assertEquals("开票金额：￥1038.00", text(row(orders, 1), R.id.tv_invoice_pay));

        TextView total = choose.findViewById(R.id.tv_total_price);
        Host.click(choose, R.id.btn_next_step);
        // Next with nothing chosen is refused, and the screen stays on the picker.
        assertEquals("请选择开票订单", ShadowToast.getTextOfLatestToast());
        // Running total, traced step by step. Row 1 alone gives 1038.00. Choose-all adds row 0's
        // 797.00 for 1835.00. Choose-all again clears every mark, giving 0.00. Marking both rows
        // by hand returns to 1835.00.
        Host.click(row(orders, 1).findViewById(R.id.iv_choose));
        assertEquals("￥1038.00", total.getText().toString());
        Host.click(choose, R.id.iv_choose_all);
        assertEquals("￥1835.00", total.getText().toString());
        Host.click(choose, R.id.iv_choose_all);
        assertEquals("￥0.00", total.getText().toString());
        Host.click(row(orders, 0).findViewById(R.id.iv_choose));
        Host.click(row(orders, 1).findViewById(R.id.iv_choose));
        assertEquals("￥1835.00", total.getText().toString());
        Host.click(choose, R.id.btn_next_step);

        ApplyInvoiceEditActivity form = Host.next(ApplyInvoiceEditActivity.class);
        // Electronic is picked again on the form, so the form asks for an email and not an
        // address.
        Host.click(form, R.id.iv_electronic_invoice);
        Host.type(form, R.id.et_invoice_head, "星河科技有限公司");
        Host.type(form, R.id.et_identifier_number, "91440300MA5G00002Y");
        Host.type(form, R.id.et_bank_name, "招商银行深圳分行");
        Host.type(form, R.id.et_receive_email, "finance@xinghe.com");
        Host.click(form, R.id.tv_toolbar_right);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // The new request is appended after the refused one, so it sits at index 1 of the store
        // list.
        JsonObject sent = mall.inState(store -> store.list("invoices").get(1).getAsJsonObject().deepCopy());
        // orderIds is stored as a JSON array of the chosen orders. way 1 is what the electronic
        // choice sends here.
        assertEquals("[5,6]", sent.get("orderIds").toString());
        assertEquals("招商银行深圳分行", sent.get("openBank").getAsString());
        assertEquals(1, sent.get("way").getAsInt());

        // Resuming reloads the list. The new pending request comes first.
        Host.resume(manage);
        assertEquals(2, requests.getAdapter().getItemCount());
        assertTrue(rows(requests).get(0).contains("￥1835.00 | 发票类型： | 电子发票 | 接收邮箱： | finance@xinghe.com | 待审核"));

        // The refused request again, now for a person on paper, sent to a picked address.
        Host.click(row(requests, "审核不通过").findViewById(R.id.btn_reapply));
        ApplyInvoiceEditActivity again = Host.next(ApplyInvoiceEditActivity.class);
        // Switches to a person invoice on paper, which needs a delivery address instead of an
        // email.
        Host.click(again, R.id.iv_choose_person);
        Host.type(again, R.id.et_invoice_head, "张三");
        Host.click(again, R.id.rl_choose_address);
        // The address tap's intent is read back and used to start the address screen by hand. Its
        // result is then handed to the form with receiveResult, since the test must deliver the
        // picked row itself.
        Intent pick = Host.nextIntent();
        AddressManagerActivity addresses = Host.start(AddressManagerActivity.class, pick);
        Host.click(row((RecyclerView) addresses.findViewById(R.id.rv_address_recycler_view), "张三"));
        shadowOf(again).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("科技园科苑路15号", text(again.getWindow().getDecorView(), R.id.tv_choose_address));
        Host.click(again, R.id.tv_toolbar_right);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject resent = invoice("1");
        // Status 1 goes with the pending label shown later, and invoiceType 2 with paper. The
        // address is the picked contact's name, phone and full address in one string.
        assertEquals(1, resent.get("status").getAsInt());
        assertEquals(2, resent.get("invoiceType").getAsInt());
        assertEquals("张三 13800138000 广东省深圳市南山区科技园科苑路15号", resent.get("address").getAsString());

        Host.resume(manage);
        assertTrue(rows(requests).toString(), rows(requests).get(1).contains(
                "￥129.00 | 发票类型： | 纸质发票 | 收货地址： | 张三 13800138000 广东省深圳市南山区科技园科苑路15号 | 待审核"));
        // Still two requests: resending rewrites request 1 instead of adding a new one.
        assertEquals(2, invoices());
    }

    @Test
    public void theFormRefusesWhatItChecksAndTheServerAnOrderAlreadyRequested() {
        // Each submit shows the first failing check, in this order: title, tax number, then
        // address while electronic is not chosen. After switching to electronic, it checks that an
        // email is present and then its format.
        ApplyInvoiceEditActivity form = form("5");
        Host.click(form, R.id.tv_toolbar_right);
        assertEquals("请填写发票抬头", ShadowToast.getTextOfLatestToast());
        Host.type(form, R.id.et_invoice_head, "星河科技有限公司");
        Host.click(form, R.id.tv_toolbar_right);
        assertEquals("请填写纳税人识别号", ShadowToast.getTextOfLatestToast());
        Host.type(form, R.id.et_identifier_number, "91440300MA5G00002Y");
        Host.click(form, R.id.tv_toolbar_right);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        Host.click(form, R.id.iv_electronic_invoice);
        Host.click(form, R.id.tv_toolbar_right);
        assertEquals("请填写您的接收邮箱地址", ShadowToast.getTextOfLatestToast());
        Host.type(form, R.id.et_receive_email, "finance.xinghe.com");
        Host.click(form, R.id.tv_toolbar_right);
        assertEquals("接收邮箱地址格式不正确", ShadowToast.getTextOfLatestToast());
        // Checks that fail on the form store nothing, so the count stays at the single refused
        // request.
        assertEquals(1, invoices());

        // Order 9 is in the refused request already.
        form = form("9");
        Host.type(form, R.id.et_invoice_head, "星河科技有限公司");
        Host.type(form, R.id.et_identifier_number, "91440300MA5G00002Y");
        Host.click(form, R.id.iv_electronic_invoice);
        Host.type(form, R.id.et_receive_email, "finance@xinghe.com");
        Host.click(form, R.id.tv_toolbar_right);
        // The server's refusal names the order's number. The form stays open and no request is
        // stored.
        assertEquals("订单QBH20261203001已申请过发票", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(1, invoices());
    }

    @Test
    public void theEditFormSendsATitleForTheOrders() {
        // The invoice kind is passed as the enum's ordinal. type 2 asks for the special kind.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditInvoiceActivity.class)
                .putExtra("ids", "5,6").putExtra("invoiceType", EditInvoiceActivity.InvoiceType.ELECTRONIC.ordinal()).putExtra("type", 2);
        EditInvoiceActivity edit = Host.start(EditInvoiceActivity.class, intent);
        // A special invoice is for a company only.
        assertEquals(View.GONE, edit.findViewById(R.id.iv_choose_person).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.rl_choose_address).getVisibility());
        Host.type(edit, R.id.et_invoice_head, "星河科技有限公司");
        Host.type(edit, R.id.et_identifier_number, "91440300MA5G00002Y");
        Host.type(edit, R.id.et_receive_email, "finance@xinghe.com");
        Host.click(edit, R.id.tv_toolbar_right);
        // The activity finishing shows the send went through. The stored request keeps type 2 and
        // the typed email.
        assertTrue(edit.isFinishing());
        JsonObject sent = mall.inState(store -> store.list("invoices").get(1).getAsJsonObject().deepCopy());
        assertEquals("[5,6]", sent.get("orderIds").toString());
        assertEquals(2, sent.get("type").getAsInt());
        assertEquals("finance@xinghe.com", sent.get("email").getAsString());
    }
}
