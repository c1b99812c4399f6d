/*
 * Exercises payment of an order and of the membership fee through the WeChat and Alipay SDKs and
 * by bank transfer. It checks the payment records and order states in the mall server's store, and
 * the result screen each answer opens. payOrder reaches the pay screen from the pending tab
 * through OrderTest's helpers, and result waits for the result screen, since Alipay answers on
 * another thread. PayTask.setNextResultStatus steers the next Alipay answer, and weChatAnswers
 * feeds a pay response into the app as the WeChat SDK delivers it. The store is also changed
 * mid-flow to check that stale orders are refused.
 */
package com.galsalia.qbh_mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.mvp.mine.view.act.CommonPayActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.MyOrderActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.PayActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.PayResultActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.PaymentApproveActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.TransferAccountListActivity;
import com.galsalia.qbh_mall.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import mallstub.MallServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying an order or the membership fee through WeChat or Alipay, and the result page; paying by
 * bank transfer.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * The server returned by Host.mall(); its store holds the orders, payments and transfers read
     * below.
     */
    private MallServer mall;

    @Before
    public void setUp() {
        mall = Host.mall();
        Host.loginDemo();
    }

    /** The pay page of the demo user's first unpaid order, as its row's pay button opens it. */
    static PayActivity payOrder() {
        MyOrderActivity orders = OrderTest.myOrders(MyOrderActivity.FLAG_PENDING_PAYMENT);
        // Uses order 1, the pending order at 686.00.
        Host.click(OrderTest.row(OrderTest.list(orders, 1), "QBH20261215001").findViewById(R.id.tv_pay));
        return Host.next(PayActivity.class);
    }

    /** Waits for the screen the payment's answer opens (Alipay answers on its own thread). */
    static PayResultActivity result() {
        // Polls until an activity start has been recorded. peekNextStartedActivity does not
        // consume it, so Host.next can still take it.
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Host.next(PayResultActivity.class);
    }

    @Test
    public void anOrderIsPaidOnlyWhenThePlatformSaysSoAndTheResultShows() {
        PayActivity pay = payOrder();
        assertEquals("￥686.00", SettlementTest.text(pay, R.id.tv_pay_price));
        // Leaving asks first, with the time left to pay.
        pay.onBackPressed();
        assertTrue(Host.dialogText().contains("您的订单在23小时59分钟内未支付将被取消"));
        // Choosing to keep paying closes the dialog without finishing the pay screen.
        OrderTest.tapInDialog("继续支付");
        assertFalse(pay.isFinishing());

        Host.click(pay, R.id.btn_determine);
        // Paying with no method chosen is refused with a toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // WeChat: the request is made, but no WeChat app is here to pay it.
        Host.click(pay, R.id.rl_wx_pay);
        Host.click(pay, R.id.btn_determine);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The payment record is written when the request is made, with its way and amount, even
        // though no WeChat client is there to take it.
        JsonObject payment = lastPayment();
        assertEquals("Weixin", payment.get("payWay").getAsString());
        assertEquals("686.00", payment.get("amount").getAsString());

        // Alipay answers "cancelled" unless told otherwise.
        Host.click(pay, R.id.rl_ali_pay);
        Host.click(pay, R.id.btn_determine);
        PayResultActivity failed = result();
        // Without a preset status, the Alipay answer leads to the failure layout only, and a
        // payment record with way Alipay is added.
        assertEquals(View.VISIBLE, failed.findViewById(R.id.ll_pay_failed).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.ll_pay_success).getVisibility());
        assertEquals("Alipay", lastPayment().get("payWay").getAsString());

        PayTask.setNextResultStatus("9000");
        // With status 9000 preset, the same button leads to the success layout and a view-order
        // button for order 1.
        Host.click(pay, R.id.btn_determine);
        PayResultActivity paid = result();
        assertEquals(View.VISIBLE, paid.findViewById(R.id.ll_pay_success).getVisibility());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.btn_view_order).getVisibility());
        assertEquals("1", paid.getIntent().getStringExtra("order_id"));
        // The store's order stays WaitPay: the success page from the client's answer does not by
        // itself change the order.
        assertEquals("WaitPay", OrderTest.status(mall, 1));

        // WeChat's answer, as its SDK hands it to the app, shows the result for the carried order.
        assertEquals(View.VISIBLE, weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, "1").findViewById(R.id.ll_pay_failed).getVisibility());
        PayResultActivity paidByWeChat = weChatAnswers(BaseResp.ErrCode.ERR_OK, "1");
        assertEquals(View.VISIBLE, paidByWeChat.findViewById(R.id.ll_pay_success).getVisibility());
        // The result screen carries the order id that travelled in the response's extData.
        assertEquals("1", paidByWeChat.getIntent().getStringExtra("order_id"));
    }

    /** Sends WeChat's pay response to the app's entry screen through WeChat's SDK; answers the result screen. */
    private static PayResultActivity weChatAnswers(int errCode, String orderId) {
        // Builds the answer as the WeChat SDK would send it. The pay response is written into a
        // bundle, and the target package and class address the app's WXPayEntryActivity.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = orderId;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        // send starts the entry screen, which must finish itself after passing the answer on; the
        // result screen is the next one started.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        assertTrue(Host.next(WXPayEntryActivity.class).isFinishing());
        return Host.next(PayResultActivity.class);
    }

    @Test
    public void anOrderNoLongerWaitingToBePaidIsRefused() {
        PayActivity pay = payOrder();
        mall.inState(store -> {
            // The order is cancelled after the pay screen opened, so the request meets a stale
            // order.
            store.find("orders", "1").addProperty("status", "Cancel");
            return null;
        });
        Host.click(pay, R.id.rl_ali_pay);
        Host.click(pay, R.id.btn_determine);
        assertEquals("订单不是待付款状态", ShadowToast.getTextOfLatestToast());
        // On refusal, nothing is added to payments and no screen is started.
        assertEquals(0, mall.inState(store -> store.list("payments").size()).intValue());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void theMembershipFeeIsPaidTheSameWay() {
        PaymentApproveActivity approve = Host.start(PaymentApproveActivity.class);
        // The membership fee is 299.00 and goes through the same method choice as an order.
        assertEquals("299.00", SettlementTest.text(approve, R.id.tv_payment_price));
        Host.click(approve, R.id.btn_open);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        Host.click(approve, R.id.rl_ali_pay);
        Host.click(approve, R.id.btn_open);
        assertEquals(View.VISIBLE, result().findViewById(R.id.ll_pay_failed).getVisibility());
        JsonObject payment = lastPayment();
        // The record is of kind membership, not an order payment.
        assertEquals("membership", payment.get("kind").getAsString());
        assertEquals("299.00", payment.get("amount").getAsString());

        PayTask.setNextResultStatus("9000");
        Host.click(approve, R.id.btn_open);
        Activity paid = result();
        assertEquals(View.VISIBLE, paid.findViewById(R.id.ll_pay_success).getVisibility());
        // A membership success hides the view-order button.
        assertEquals(View.GONE, paid.findViewById(R.id.btn_view_order).getVisibility());
    }

    @Test
    public void aTransferIsSubmittedWithItsProofAndWaitsForTheCheck() {
        // Camera and storage permissions are granted up front, so the proof picker is not stopped
        // by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        PayActivity pay = payOrder();
        Host.click(pay, R.id.rl_common_pay);
        Host.click(pay, R.id.btn_determine);
        CommonPayActivity transfer = Host.next(CommonPayActivity.class);
        // The transfer screen opens with the order's amount and a default receiving account.
        assertEquals("￥686.00", SettlementTest.text(transfer, R.id.tv_pay_amount));
        assertEquals("755912345678901", SettlementTest.text(transfer, R.id.tv_receiving_account));
        assertEquals("招商银行深圳科技园支行", SettlementTest.text(transfer, R.id.tv_bank_name));

        // Another receiving account, from the list.
        Host.click(transfer, R.id.tv_select_account);
        Intent choose = Host.nextIntent();
        TransferAccountListActivity accounts = Host.start(TransferAccountListActivity.class, choose);
        // Tapping row index 1 picks the second account, and its result is delivered by hand with
        // receiveResult.
        Shop.tapRow(accounts.findViewById(R.id.rv_address_recycler_view), 1);
        shadowOf(transfer).receiveResult(choose, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        assertEquals("中国工商银行深圳南山支行", SettlementTest.text(transfer, R.id.tv_bank_name));
        assertEquals("4000023309200123456", SettlementTest.text(transfer, R.id.tv_receiving_account));

        Host.click(transfer, R.id.btn_submit);
        // Submitting before any proof is uploaded is refused.
        assertEquals("请上传转账证明", ShadowToast.getTextOfLatestToast());
        Host.click(transfer, R.id.rl_upload_proof);
        OrderTest.pick("相册选择");
        // Taps the album choice, then hands over the picture and waits for its upload before the
        // remark and submit.
        upload(transfer);
        ((EditText) transfer.findViewById(R.id.et_remark)).setText("已转账，尾号3456");
        Host.click(transfer, R.id.btn_submit);
        PayResultActivity result = Host.next(PayResultActivity.class);
        // A submitted transfer shows the waiting-for-check label on the result screen.
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_wait_check).getVisibility());

        JsonObject order = OrderTest.order(mall, 1);
        // Submission moves order 1 to WaitAudit with orderType 2. It also stores a transfer whose
        // picture path starts with the server root followed by files/upload-.
        assertEquals("WaitAudit", order.get("status").getAsString());
        assertEquals(2, order.get("orderType").getAsInt());
        String picture = mall.inState(store -> store.find("transfers", "orderId", "1").get("picture").getAsString());
        assertTrue(picture.startsWith(mall.root() + "files/upload-"));

        // The order waits for the check; its row shows the transfer as submitted.
        MyOrderActivity orders = OrderTest.myOrders(MyOrderActivity.FLAG_ALL);
        // Tab 2 now lists order 1. Its pay-info button opens the transfer screen in check mode,
        // showing the submitted remark and account with the submit button gone.
        Host.click(OrderTest.row(OrderTest.tab(orders, 2), "QBH20261215001").findViewById(R.id.tv_pay_info));
        CommonPayActivity check = Host.next(CommonPayActivity.class);
        assertEquals("已转账，尾号3456", SettlementTest.text(check, R.id.et_remark));
        assertEquals("755912345678901", SettlementTest.text(check, R.id.tv_receiving_account));
        assertEquals(View.GONE, check.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void aRefusedTransferIsSentAgainButAnOrderPaidMeanwhileIsNot() {
        // Sending a transfer again for order 8 with type add puts the order back to WaitAudit.
        Intent retry = new Intent(RuntimeEnvironment.getApplication(), CommonPayActivity.class)
                .putExtra("type", "add").putExtra("orderId", "8").putExtra("orderPrice", "349.00");
        CommonPayActivity transfer = Host.start(CommonPayActivity.class, retry);
        upload(transfer);
        Host.click(transfer, R.id.btn_submit);
        Host.next(PayResultActivity.class);
        assertEquals("WaitAudit", OrderTest.status(mall, 8));

        Intent add = new Intent(RuntimeEnvironment.getApplication(), CommonPayActivity.class)
                .putExtra("type", "add").putExtra("orderId", "1").putExtra("orderPrice", "686.00");
        transfer = Host.start(CommonPayActivity.class, add);
        upload(transfer);
        mall.inState(store -> {
            // Order 1 is moved to WaitLogistics after the upload but before submit, so the server
            // refuses the transfer and stores no transfer row for it.
            store.find("orders", "1").addProperty("status", "WaitLogistics");
            return null;
        });
        Host.click(transfer, R.id.btn_submit);
        assertEquals("该订单不能转账支付", ShadowToast.getTextOfLatestToast());
        assertEquals("WaitLogistics", OrderTest.status(mall, 1));
        assertTrue(mall.inState(store -> store.find("transfers", "orderId", "1") == null));
    }

    /** Hands the transfer screen a proof picture as the album would, and waits for its upload. */
    private static void upload(CommonPayActivity transfer) {
        Host.pickPicture(transfer, 1);
        // The wait ends once no DialogFragment is left in the screen's fragment manager, which is
        // taken as the upload having finished.
        Host.until(() -> transfer.getSupportFragmentManager().getFragments().stream()
                .noneMatch(fragment -> fragment instanceof DialogFragment));
    }

    private JsonObject lastPayment() {
        // Reads the newest payment record. payments must not be empty, or get(-1) throws.
        return mall.inState(store -> {
            JsonArray payments = store.list("payments");
            return payments.get(payments.size() - 1).getAsJsonObject();
        });
    }
}
