/*
 * Robolectric tests that drive the membership screens against the mall server taken from Host.
 * They cover approval by email code, by card picture, by another proof and by enterprise licence,
 * the state screen's not-approved, waiting and refused layouts, and the member centre's packages
 * and renewal payments. Each test logs in, starts screens through Host, taps views by id, and
 * checks both the toasts and the records read back from the server's store through mall.inState.
 * The helpers copy the stored records, so each assertion sees the values as they were when read.
 */
package com.galsalia.qbh_mall.jobs;

import static com.galsalia.qbh_mall.jobs.CouponTest.row;
import static com.galsalia.qbh_mall.jobs.CouponTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.CompanyVipApproveActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.HuaweiVipApproveActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.MemberCentreActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.PayResultActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.VipApproveActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import mallstub.MallServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Approvals and their state, the membership packages and renewal. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    /**
     * A well-formed address: asking for a code for it succeeds, and mall.lastCode looks the code
     * up by this same string.
     */
    private static final String EMAIL = "zhang.san@huawei.com";

    /**
     * Set again before each test; every helper below reads stored records through it.
     */
    private MallServer mall;

    @Before
    public void setUp() {
        mall = Host.mall();
        Host.guideSeen();
    }

    private JsonObject user(String id) {
        // Deep-copies the stored user inside inState, so later changes to the store leave the
        // returned object as it was when read.
        return mall.inState(store -> store.find("users", id).deepCopy());
    }

    /** The user's approvals, as stored. */
    private List<JsonObject> approvals(String userId) {
        // Each matching record is deep-copied, so the list is a snapshot; an empty list means the
        // user has no approval yet, and get(0) in a test would then throw.
        return mall.inState(store -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement element : store.where("approvals", "userId", userId)) {
                list.add(element.getAsJsonObject().deepCopy());
            }
            return list;
        });
    }

    private static boolean shown(Activity screen, int id) {
        // Only VISIBLE counts: INVISIBLE and GONE both answer false. The id must exist on the
        // screen, or getVisibility is called on null.
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The approval screen opened from the state screen, as for a result. */
    private HuaweiVipApproveActivity huawei(VipApproveActivity state, Intent[] request) {
        // The tapped row asks for the approval screen, and the test starts that screen itself from
        // the captured intent. The intent goes back through request[0] so the caller can later
        // hand the screen's result to the state screen with receiveResult.
        Host.click(state, R.id.rl_huawei_layout);
        request[0] = Host.nextIntent();
        return Host.start(HuaweiVipApproveActivity.class, request[0]);
    }

    /** Picks the approval mode from the screen's mode popup. */
    private void mode(HuaweiVipApproveActivity screen, int item) {
        // Tapping the header opens the mode popup, which is taken as the latest popup the
        // application shadow saw; picking an item must close it.
        Host.click(screen, R.id.ll_top_layout);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        Host.click(popup.getContentView().findViewById(item));
        assertFalse(popup.isShowing());
    }

    /**
     * Types the address and taps the send-code button, then answers the code the server recorded
     * for that address, or null when none was sent.
     */
    private String sendEmailCode(HuaweiVipApproveActivity screen, String email) {
        Host.type(screen, R.id.et_email, email);
        Host.click(screen, R.id.cdtv_get_code);
        return mall.lastCode(email);
    }

    @Test
    public void anEmailApprovalIsSentAndTheStateScreenThenShowsItWaiting() {
        // The demo user is user 1 and has no approval at first, so the state screen opens on the
        // not-approved layout.
        Host.loginDemo();
        VipApproveActivity state = Host.start(VipApproveActivity.class);
        assertTrue(shown(state, R.id.include_auth_no_layout));
        assertFalse(shown(state, R.id.include_auth_wait_layout));

        Intent[] request = new Intent[1];
        HuaweiVipApproveActivity approve = huawei(state, request);
        mode(approve, R.id.tv_email);
        assertEquals("邮箱认证", ((TextView) approve.findViewById(R.id.tv_vip_mode)).getText().toString());
        assertTrue(shown(approve, R.id.include_email));
        String code = sendEmailCode(approve, EMAIL);
        assertEquals("验证码发送成功，前往邮箱查收", ShadowToast.getTextOfLatestToast());
        // A non-null code shows the server stored one for the address; typing it back is what lets
        // the commit pass.
        assertNotNull(code);
        Host.type(approve, R.id.et_code, code);
        Host.click(approve, R.id.btn_commit);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(approve.isFinishing());
        // Submitting sets the user's authStatus to Wait and stores an approval that carries the
        // typed address.
        assertEquals("Wait", user("1").get("authStatus").getAsString());
        assertEquals(EMAIL, approvals("1").get(0).get("email").getAsString());

        // The sent approval closes the state screen; opened again it shows the review waiting.
        shadowOf(state).receiveResult(request[0], shadowOf(approve).getResultCode(), shadowOf(approve).getResultIntent());
        assertTrue(state.isFinishing());
        // A fresh start reads the status again, so the waiting layout now replaces the
        // not-approved one.
        state = Host.start(VipApproveActivity.class);
        assertTrue(shown(state, R.id.include_auth_wait_layout));
        assertFalse(shown(state, R.id.include_auth_no_layout));
    }

    @Test
    public void aBusinessCardApprovalSendsItsUploadedPictureAndNotOneOfAnotherMode() {
        Host.loginDemo();
        // The picture comes from the gallery, so the storage permission is granted before the
        // upload.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        HuaweiVipApproveActivity approve = Host.start(HuaweiVipApproveActivity.class);
        // A work card picture does not carry over to another mode.
        mode(approve, R.id.tv_work_card);
        Host.click(approve, R.id.btn_work_card_upload);
        MineTest.tapDialogRow("相册选择");
        // This picture belongs to the work card mode only; the card mode's own upload is still
        // empty, which the next commit checks.
        Host.pickPicture(approve, 2);
        mode(approve, R.id.tv_card);
        assertTrue(shown(approve, R.id.include_card));
        assertFalse(shown(approve, R.id.include_word_card));
        Host.click(approve, R.id.btn_commit);
        assertEquals("请上传名片", ShadowToast.getTextOfLatestToast());

        Host.click(approve, R.id.btn_card_upload);
        MineTest.tapDialogRow("相册选择");
        Host.pickPicture(approve, 4);
        Host.click(approve, R.id.btn_commit);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        // The approval is stored with the card mode's type, not the work card's.
        JsonObject approval = approvals("1").get(0);
        assertEquals("BusinessCard", approval.get("authType").getAsString());
        String card = approval.get("businessCard").getAsString();
        // The stored path is the server root plus files/ plus a name, so cutting that prefix off
        // leaves the name that mall.file must find. For example, a path of root + files/upload-x
        // is looked up as upload-x.
        assertNotNull(mall.file(card.substring((mall.root() + "files/").length())));
        assertEquals("Wait", user("1").get("authStatus").getAsString());
    }

    @Test
    public void anotherProofNeedsItsNameAndPictureAndAWrongEmailCodeOrASecondApprovalIsRefused() {
        Host.loginDemo();
        HuaweiVipApproveActivity approve = Host.start(HuaweiVipApproveActivity.class);
        mode(approve, R.id.tv_email);
        // A string that is not an address is refused with a toast, and no code is recorded for it.
        sendEmailCode(approve, "zhang.san");
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        assertNull(mall.lastCode("zhang.san"));
        String code = sendEmailCode(approve, EMAIL);
        // Five digits fail the length check before the code is compared.
        Host.type(approve, R.id.et_code, "12345");
        Host.click(approve, R.id.btn_commit);
        assertEquals("请输入6位验证码", ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code that must differ from the sent one: if the server sent 000000 the
        // test types 111111, and otherwise it types 000000.
        Host.type(approve, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        Host.click(approve, R.id.btn_commit);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(approve.isFinishing());
        // A refused code leaves the screen open and the status at No.
        assertEquals("No", user("1").get("authStatus").getAsString());

        mode(approve, R.id.tv_other);
        // The other-proof mode checks its name first and its picture second, and each missing
        // field gets its own toast.
        Host.click(approve, R.id.btn_commit);
        assertEquals("请输入证件名称", ShadowToast.getTextOfLatestToast());
        Host.type(approve, R.id.et_other_name, "在职证明");
        Host.click(approve, R.id.btn_commit);
        assertEquals("请上传工牌", ShadowToast.getTextOfLatestToast());
        Host.pickPicture(approve, 8);
        Host.click(approve, R.id.btn_commit);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        // The typed proof name is stored in certNo.
        assertEquals("在职证明", approvals("1").get(0).get("certNo").getAsString());

        // Waiting for review: another approval is refused.
        approve = Host.start(HuaweiVipApproveActivity.class);
        mode(approve, R.id.tv_email);
        // The code is valid, so the refusal comes from the Wait status alone; the count staying at
        // 1 shows nothing more was stored.
        Host.type(approve, R.id.et_code, sendEmailCode(approve, EMAIL));
        Host.click(approve, R.id.btn_commit);
        assertEquals("认证审核中，请勿重复提交", ShadowToast.getTextOfLatestToast());
        assertEquals(1, approvals("1").size());
    }

    @Test
    public void aRefusedApprovalShowsItsReasonAndCanBeMadeAgain() {
        Host.loginDemo();
        // Writes the refused status and its reason straight into the store, so the state screen
        // has a refusal to show without a review step.
        mall.inState(store -> {
            store.find("users", "1").addProperty("authStatus", "Fail");
            store.find("users", "1").addProperty("reason", "名片信息不清晰");
            return null;
        });
        VipApproveActivity state = Host.start(VipApproveActivity.class);
        assertTrue(shown(state, R.id.include_auth_fail_layout));
        assertEquals("失败原因：名片信息不清晰", ((TextView) state.findViewById(R.id.txt_fail_reason)).getText().toString());
        // Resetting switches the screen back to the not-approved layout, and the approval row
        // still leads to the approval screen.
        Host.click(state, R.id.btn_reset_approve);
        assertTrue(shown(state, R.id.include_auth_no_layout));
        assertFalse(shown(state, R.id.include_auth_fail_layout));

        Host.click(state, R.id.rl_huawei_layout);
        assertEquals(HuaweiVipApproveActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
    }

    @Test
    public void aMemberAppliesForTheEnterpriseWithItsLicenceAndTheMineTabLeadsToTheWaitingState() {
        // This account is the paying member, stored as user 2.
        Host.login("13900139000", "qbh654321");
        View tab = Shop.mineTab(Host.start(MainActivity.class));
        Host.click(tab.findViewById(R.id.txt_apply_enterprise));
        CompanyVipApproveActivity company = Host.next(CompanyVipApproveActivity.class);
        Host.type(company, R.id.et_name, "星河科技有限公司");
        Host.type(company, R.id.et_name_simple, "星河科技");
        Host.click(company, R.id.btn_submit);
        // The company form checks the licence number before the address and before the licence
        // picture.
        assertEquals("请输入营业执照注册号", ShadowToast.getTextOfLatestToast());
        Host.type(company, R.id.et_code, "91440300MA5XXXXX1");
        Host.type(company, R.id.et_address, "深圳市南山区科技园1号");
        Host.click(company, R.id.btn_submit);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        Host.pickPicture(company, 1);
        Host.click(company, R.id.btn_submit);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(company.isFinishing());
        JsonObject enterprise = user("2").getAsJsonObject("enterprise");
        assertEquals("星河科技", enterprise.get("abbreviation").getAsString());
        // The uploaded licence is stored under the server root's files/ folder with a name that
        // starts with upload-.
        assertTrue(enterprise.get("licensePicture").getAsString().startsWith(mall.root() + "files/upload-"));
        assertEquals("Wait", user("2").get("authStatus").getAsString());

        // The applied enterprise waits: the tab's link opens the state screen in enterprise mode.
        tab = Shop.mineTab(Host.start(MainActivity.class));
        // The enterprise link stays visible while the application waits, but it now opens the
        // state screen rather than the form.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.txt_apply_enterprise).getVisibility());
        Host.click(tab.findViewById(R.id.txt_apply_enterprise));
        VipApproveActivity state = Host.next(VipApproveActivity.class);
        assertTrue(Host.screenText(state).contains("企业会员认证"));
        assertTrue(shown(state, R.id.include_auth_wait_layout));
    }

    /** The member centre, opened from the mine tab's VIP row as a member would. */
    private MemberCentreActivity memberCentre() {
        // Starts MainActivity, taps the VIP row on its mine tab and takes the next started screen,
        // which must be the member centre; for a non-member the row starts nothing.
        Host.click(Shop.mineTab(Host.start(MainActivity.class)).findViewById(R.id.ll_is_vip_layout));
        return Host.next(MemberCentreActivity.class);
    }

    /** The membership payments of the user, as stored. */
    private List<JsonObject> renewals(String userId) {
        return mall.inState(store -> {
            List<JsonObject> list = new ArrayList<>();
            // Payments of other kinds for the same user are skipped, and each kept one is
            // deep-copied.
            for (JsonElement element : store.where("payments", "userId", userId)) {
                if (element.getAsJsonObject().get("kind").getAsString().equals("renewal")) {
                    list.add(element.getAsJsonObject().deepCopy());
                }
            }
            return list;
        });
    }

    /** The payment result screen the app opens once the payment stand-in has answered. */
    private Intent payResult() {
        // A one-slot array lets the lambda store the intent, since a lambda cannot assign a local
        // variable. Host.until repeats the check until a screen has been started.
        Intent[] next = new Intent[1];
        Host.until(() -> (next[0] = Host.nextIntent()) != null);
        assertEquals(PayResultActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void theCentreListsThePackagesAndARenewalStaysUnpaidUntilThePaymentIsMade() {
        Host.login("13900139000", "qbh654321");
        MemberCentreActivity centre = memberCentre();
        RecyclerView packages = centre.findViewById(R.id.rcy_month);
        // Three packages in this order; the first is selected at start, so the bar shows its
        // price.
        assertEquals(List.of("月度会员 | ￥29.90", "季度会员 | ￥79.00", "年度会员 | ￥299.00"), rows(packages));
        // The bar's price (the package rows have a txt_price of their own).
        TextView price = ((View) centre.findViewById(R.id.btn_payment).getParent()).findViewById(R.id.txt_price);
        assertEquals("￥29.90", price.getText().toString());
        assertEquals("2027-06-30到期", ((TextView) centre.findViewById(R.id.txt_expires_time)).getText().toString());
        Host.click(row(packages, "年度会员"));
        assertEquals("￥299.00", price.getText().toString());
        Host.click(centre, R.id.btn_payment);
        // Paying with no method chosen only shows a toast and adds no renewal record.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // Alipay's stand-in answers unpaid: the failed result, and the payment waits unpaid.
        Host.click(centre, R.id.rl_ali_pay);
        Host.click(centre, R.id.btn_payment);
        // The result screen gets flag 1 for this unpaid answer, and flag 2 further on for the
        // answer after setNextResultStatus.
        assertEquals(1, payResult().getExtras().getInt("flag"));
        JsonObject renewal = renewals("2").get(0);
        // The renewal records the chosen package, id 3, which is the third row of the list,
        // together with its price.
        assertEquals("3", renewal.get("packageId").getAsString());
        assertEquals("299.00", renewal.get("amount").getAsString());
        assertEquals("Unpaid", renewal.get("status").getAsString());

        // WeChat's SDK reaches no app; told paid, Alipay's side shows success, yet nothing here
        // made the payment: the membership still ends when it did.
        Host.click(centre, R.id.rl_wx_pay);
        Host.click(centre, R.id.btn_payment);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Sets the status the next PayTask answer carries; only the result screen's flag changes
        // because of it.
        PayTask.setNextResultStatus("9000");
        Host.click(centre, R.id.rl_ali_pay);
        Host.click(centre, R.id.btn_payment);
        assertEquals(2, payResult().getExtras().getInt("flag"));
        // Three renewals, one for each tap made with a method chosen: the first Alipay try, the
        // WeChat try and the second Alipay try. The earlier tap with no method added none.
        assertEquals(3, renewals("2").size());
        for (JsonObject payment : renewals("2")) {
            assertEquals("Unpaid", payment.get("status").getAsString());
        }
        // The user's expiry date is unchanged by the answered payment.
        assertEquals("2027-06-30", user("2").get("expiresDate").getAsString());
    }
}
