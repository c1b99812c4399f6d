/*
 * Drives the account screens under Robolectric, from code login and the agreement pages to
 * registration, forgotten passwords and phone and password changes. Each test steps through the
 * screens with Host helpers: it starts a screen, types into fields, clicks, and takes the screen
 * that opens next. It then checks both the latest toast and the records that MallServer holds,
 * which it reads through inState. The private helpers chain into one path: sendCode gets a code,
 * register uses it and returns the password screen, and setFirstPassword finishes on the main
 * screen. The mall field set in setUp is the state that the tests and helpers share.
 */
package com.galsalia.qbh_mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.utils.UserSP;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.account.view.act.CompanyRegActivity;
import com.galsalia.qbh_mall.mvp.account.view.act.ForgotPwdActivity;
import com.galsalia.qbh_mall.mvp.account.view.act.LoginActivity;
import com.galsalia.qbh_mall.mvp.account.view.act.RegisterActivity;
import com.galsalia.qbh_mall.mvp.account.view.act.RegisterTypeActivity;
import com.galsalia.qbh_mall.mvp.account.view.act.SettingPwdActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.ModifyPhoneActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.ModifyPwdActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.UserInfoActivity;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;
import com.google.gson.JsonObject;

import mallstub.MallServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account: code login and agreements, registration, forgotten password, phone and password changes. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Set again before each test; sendCode reads codes from it and user reads account records from
     * it.
     */
    private MallServer mall;

    @Before
    public void setUp() {
        // Taken before any screen is started, so each test reads the same server that its screens
        // talk to.
        mall = Host.mall();
        Host.guideSeen();
    }

    /** Taps "send code" on the screen and answers the code the stand-in's gateway sent. */
    private String sendCode(android.app.Activity screen, int sendButton, String phone) {
        Host.click(screen, sendButton);
        // Checking the success toast first means a failed send stops the test here, not later at a
        // null code.
        assertEquals("发送验证码成功", ShadowToast.getTextOfLatestToast());
        // The code that the server recorded for this phone is typed back in, so the test never has
        // to guess it.
        String code = mall.lastCode(phone);
        assertNotNull(code);
        return code;
    }

    private JsonObject user(String phone) {
        // Looks the account up by its phone field, so callers get the record as the server stores
        // it, or whatever find answers when no account has that phone.
        return mall.inState(store -> store.find("users", "phone", phone));
    }

    /** Sends and types the code on a RegisterActivity, accepts the agreement and registers. */
    private SettingPwdActivity register(RegisterActivity register, String phone) {
        // The phone must be typed before sendCode clicks, because the code is sent to and looked
        // up for this phone.
        Host.type(register, R.id.et_phone, phone);
        Host.type(register, R.id.et_code, sendCode(register, R.id.cdtv_get_code, phone));
        ((CheckBox) register.findViewById(R.id.cb_protocol)).setChecked(true);
        // Without the agreement box checked, the registration click would not be expected to lead
        // to SettingPwdActivity.
        Host.click(register, R.id.btn_register);
        return Host.next(SettingPwdActivity.class);
    }

    private void setFirstPassword(SettingPwdActivity setting, String password) {
        // Both fields get the same value, so the two password entries match.
        Host.type(setting, R.id.et_pwd, password);
        Host.type(setting, R.id.et_new_pwd, password);
        Host.click(setting, R.id.tv_toolbar_right);
        // The registration success toast appears only at this step, after the password is set, not
        // at the earlier register click.
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        Host.next(MainActivity.class);
    }

    @Test
    public void aPersonRegistersSetsAPasswordAndLogsInWithIt() {
        // Goes login → register type → personal → RegisterActivity → SettingPwdActivity → main
        // screen.
        LoginActivity login = Host.start(LoginActivity.class);
        Host.click(login, R.id.btn_register);
        RegisterTypeActivity type = Host.next(RegisterTypeActivity.class);
        Host.click(type, R.id.ll_geren);
        SettingPwdActivity setting = register(Host.next(RegisterActivity.class), "13700137000");
        // The account record already exists before any password is set.
        assertNotNull(user("13700137000"));

        setFirstPassword(setting, "newpass88");
        // Logging in with the new password proves that the password was saved on the account
        // created above.
        assertEquals("13700137000", Host.login("13700137000", "newpass88").getPhone());
    }

    @Test
    public void aRegisteredPhoneGetsNoRegistrationCode() {
        // RegisterActivity is started directly with a regType extra of "1", skipping the type
        // screen.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RegisterActivity.class);
        intent.putExtra("regType", "1");
        RegisterActivity register = Host.start(RegisterActivity.class, intent);
        Host.type(register, R.id.et_phone, Host.DEMO_PHONE);
        Host.click(register, R.id.cdtv_get_code);
        assertEquals("发送验证码失败", ShadowToast.getTextOfLatestToast());
        assertNull(mall.lastCode(Host.DEMO_PHONE));
    }

    @Test
    public void aCompanyRegistersWithItsUploadedLicence() {
        RegisterTypeActivity type = Host.start(RegisterTypeActivity.class);
        Host.click(type, R.id.ll_qiye);
        CompanyRegActivity company = Host.next(CompanyRegActivity.class);
        Host.type(company, R.id.et_name, "星河科技有限公司");
        Host.type(company, R.id.et_name_simple, "星河科技");
        Host.type(company, R.id.et_code, "91440300MA5XXXXX1");
        Host.type(company, R.id.et_address, "深圳市南山区科技园1号");
        // Submitting before any licence picture is picked is refused with a toast, so the form
        // stays open.
        Host.click(company, R.id.btn_submit);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        // With a picture picked, the second submit goes on to the phone registration screen.
        Host.pickPicture(company, 1);
        Host.click(company, R.id.btn_submit);

        SettingPwdActivity setting = register(Host.next(RegisterActivity.class), "13600136000");
        // The enterprise fields typed on the company form end up nested in the new user's record,
        // including the short name.
        JsonObject enterprise = user("13600136000").getAsJsonObject("enterprise");
        assertEquals("星河科技", enterprise.get("abbreviation").getAsString());
        String licence = enterprise.get("licensePicture").getAsString();
        // The licence is stored as a URL under the server's files path, for example root +
        // "files/" + name.
        assertTrue(licence, licence.startsWith(mall.root() + "files/"));
        // Removing that prefix gives the file name, and the server must hold a file under it,
        // which shows the upload really happened.
        assertNotNull(mall.file(licence.substring((mall.root() + "files/").length())));

        setFirstPassword(setting, "company66");
        Host.login("13600136000", "company66");
    }

    /**
     * Switches the login screen to its code form and checks the agreement box, so callers only
     * have to fill in the phone and code.
     */
    private LoginActivity codeLoginScreen() {
        LoginActivity login = Host.start(LoginActivity.class);
        Host.click(login, R.id.ll_phone_and_pwd_login_tv);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        return login;
    }

    @Test
    public void theSentCodeLogsIn() {
        LoginActivity login = codeLoginScreen();
        Host.type(login, R.id.et_input_phone_phone, Host.DEMO_PHONE);
        String code = sendCode(login, R.id.cdtv_get_code, Host.DEMO_PHONE);

        Host.type(login, R.id.et_input_phone_code, code);
        Host.click(login, R.id.btn_login);
        Host.next(MainActivity.class);
        // A non-empty token in UserSP shows that the login stored a session.
        assertNotEquals("", UserSP.get().getToken());
        // A code that was used to log in is no longer recorded for the phone, so it cannot be used
        // twice.
        assertNull("the code is used up", mall.lastCode(Host.DEMO_PHONE));
    }

    @Test
    public void aWrongCodeOrAnUnknownPhoneShowsTheServersMessage() {
        LoginActivity login = codeLoginScreen();
        Host.type(login, R.id.et_input_phone_phone, Host.DEMO_PHONE);
        String code = sendCode(login, R.id.cdtv_get_code, Host.DEMO_PHONE);
        // Whichever of "000000" and "111111" differs from the sent code is typed, so the code is
        // wrong in every case.
        Host.type(login, R.id.et_input_phone_code, code.equals("000000") ? "111111" : "000000");
        Host.click(login, R.id.btn_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // No next intent means a wrong code keeps the user on the login screen.
        assertNull(Host.nextIntent());

        Host.type(login, R.id.et_input_phone_phone, "13700137000");
        Host.click(login, R.id.cdtv_get_code);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertNull(mall.lastCode("13700137000"));
    }

    @Test
    public void theAgreementTitlesOpenTheirPages() {
        LoginActivity login = Host.start(LoginActivity.class);
        // The first title's intent is only inspected, while the second is followed into its
        // WebViewActivity.
        Host.click(login, R.id.tv_user_protocol);
        Intent page = Host.nextIntent();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra(WebViewActivity.TITLE));
        // Only the end of the URL is compared, so the test does not depend on which host the pages
        // are served from.
        assertTrue(page.getStringExtra(WebViewActivity.WEB_URL).endsWith("article/viewSysArticle.jhtml?articleType=RegProtocol"));

        Host.click(login, R.id.tv_register_protocol);
        WebViewActivity privacy = Host.next(WebViewActivity.class);
        assertTrue(Host.screenText(privacy).contains("隐私政策"));
    }

    /** Logs in on the password form of the login screen; answers the toast when it stays. */
    private String passwordLogin(String phone, String password) {
        // A fresh LoginActivity is started on each call, so the two calls in one test do not share
        // a screen.
        LoginActivity login = Host.start(LoginActivity.class);
        Host.type(login, R.id.et_input_pwd_phone, phone);
        Host.type(login, R.id.et_input_pwd_pwd, password);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        Host.click(login, R.id.btn_login);
        // A finishing screen means the login went through and null is returned; otherwise the
        // toast gives the reason it was refused.
        return login.isFinishing() ? null : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodesToken() {
        LoginActivity login = Host.start(LoginActivity.class);
        Host.click(login, R.id.tv_forgot_pwd);
        ForgotPwdActivity forgot = Host.next(ForgotPwdActivity.class);
        Host.type(forgot, R.id.et_phone, Host.DEMO_PHONE);
        String code = sendCode(forgot, R.id.cdtv_get_code, Host.DEMO_PHONE);
        // A wrong code must be rejected before the new password fields are shown.
        Host.type(forgot, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        Host.click(forgot, R.id.tv_toolbar_right);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // A new code is requested because the wrong attempt comes first, and the test then types
        // the new code.
        Host.type(forgot, R.id.et_code, sendCode(forgot, R.id.cdtv_get_code, Host.DEMO_PHONE));
        Host.click(forgot, R.id.tv_toolbar_right);
        // The same toolbar button first checks the code and reveals the password fields, then
        // submits the new password.
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.ll_new_pwd_layout).getVisibility());
        Host.type(forgot, R.id.et_pwd, "reset2026");
        Host.type(forgot, R.id.et_new_pwd, "reset2026");
        Host.click(forgot, R.id.tv_toolbar_right);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        // After the reset the screen finishes on its own.
        assertTrue(forgot.isFinishing());

        // The old demo password now fails and the new one logs in, so the reset changed the stored
        // password.
        assertEquals("密码错误", passwordLogin(Host.DEMO_PHONE, Host.DEMO_PASSWORD));
        assertNull(passwordLogin(Host.DEMO_PHONE, "reset2026"));
        Host.next(MainActivity.class);
    }

    @Test
    public void thePhoneIsChangedAfterTheCurrentOneIsVerified() {
        Host.loginDemo();
        UserInfoActivity info = Host.start(UserInfoActivity.class);
        // Reaches ModifyPhoneActivity from the user info screen, as a user would, after the demo
        // login.
        Host.click(info, R.id.rl_band_phone_layout);
        ModifyPhoneActivity modify = Host.next(ModifyPhoneActivity.class);
        Host.type(modify, R.id.et_original_phone, Host.DEMO_PHONE);
        Host.type(modify, R.id.et_original_code, sendCode(modify, R.id.cdtv_original_code, Host.DEMO_PHONE));
        Host.click(modify, R.id.tv_toolbar_right);
        // The fields for the new phone appear only after the current phone's code has been
        // checked.
        assertEquals(View.VISIBLE, modify.findViewById(R.id.ll_new_layout).getVisibility());

        Host.type(modify, R.id.et_new_phone, "13900139000");
        Host.click(modify, R.id.cdtv_new_code);
        // 13900139000 already belongs to another account, so no code is sent for it.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        Host.type(modify, R.id.et_new_phone, "13500135000");
        Host.type(modify, R.id.et_new_code, sendCode(modify, R.id.cdtv_new_code, "13500135000"));
        Host.click(modify, R.id.tv_toolbar_right);
        assertEquals(View.VISIBLE, modify.findViewById(R.id.ll_binding_success_layout).getVisibility());

        // The record found under the new phone keeps id "1", so the same account has its phone
        // changed and no new account is made.
        assertEquals("1", user("13500135000").get("id").getAsString());
        // Login now works with the new phone and the unchanged password.
        Host.login("13500135000", Host.DEMO_PASSWORD);
    }

    @Test
    public void anotherPhoneThanTheAccountsIsNotVerified() {
        Host.loginDemo();
        ModifyPhoneActivity modify = Host.start(ModifyPhoneActivity.class);
        // The member's phone from CartTest is used here: a code can be sent to it, but it does not
        // match the logged-in account.
        Host.type(modify, R.id.et_original_phone, "13900139000");
        Host.type(modify, R.id.et_original_code, sendCode(modify, R.id.cdtv_original_code, "13900139000"));
        Host.click(modify, R.id.tv_toolbar_right);
        assertEquals("手机号与当前账号不一致", ShadowToast.getTextOfLatestToast());
        // The step for the new phone stays hidden, so the flow cannot go on.
        assertEquals(View.GONE, modify.findViewById(R.id.ll_new_layout).getVisibility());
    }

    @Test
    public void thePasswordIsChangedAfterTheOriginalIsChecked() {
        Host.loginDemo();
        UserInfoActivity info = Host.start(UserInfoActivity.class);
        Host.click(info, R.id.rl_pwd_layout);
        ModifyPwdActivity modify = Host.next(ModifyPwdActivity.class);
        Host.type(modify, R.id.et_original_pwd, "wrong123");
        Host.click(modify, R.id.tv_toolbar_right);
        // A wrong original password keeps the fields for the new password hidden.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, modify.findViewById(R.id.ll_new_layout).getVisibility());

        Host.type(modify, R.id.et_original_pwd, Host.DEMO_PASSWORD);
        Host.click(modify, R.id.tv_toolbar_right);
        assertEquals(View.VISIBLE, modify.findViewById(R.id.ll_new_layout).getVisibility());
        Host.type(modify, R.id.et_new_pwd, "changed99");
        Host.type(modify, R.id.et_new_pwd_again, "changed99");
        Host.click(modify, R.id.tv_toolbar_right);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // A successful change sends the user back to LoginActivity.
        Host.next(LoginActivity.class);
        // The token is emptied, so the old session ends with the change.
        assertEquals("", UserSP.get().getToken());

        assertEquals("密码错误", passwordLogin(Host.DEMO_PHONE, Host.DEMO_PASSWORD));
        Host.login(Host.DEMO_PHONE, "changed99");
    }
}
