/*
 * Checks password login against the mall stub. A good login opens the main screen and stores the
 * token, profile, push alias and chat user name. Bad input is refused either by the screen's own
 * checks or by the server. setUp marks the guide as seen and opens a fresh login screen before
 * each test.
 */
package com.galsalia.qbh_mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.utils.UserSP;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.account.view.act.LoginActivity;
import com.white.easysp.EasySP;

import mallstub.MallServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Password login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private MallServer mall;
    private LoginActivity login;

    @Before
    public void setUp() {
        mall = Host.mall();
        Host.guideSeen();
        login = Host.start(LoginActivity.class);
    }

    /**
     * Fills both fields, sets the agreement box and taps login. Calling it again overwrites the
     * earlier input, so one screen serves several tries.
     */
    private void submit(String phone, String password, boolean agreed) {
        Host.type(login, R.id.et_input_pwd_phone, phone);
        Host.type(login, R.id.et_input_pwd_pwd, password);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(agreed);
        Host.click(login, R.id.btn_login);
    }

    @Test
    public void theDemoAccountLogsInAndOpensTheMainScreen() {
        submit(Host.DEMO_PHONE, Host.DEMO_PASSWORD, true);
        Host.next(MainActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(UserSP.get().getToken().length() > 0);
        assertEquals("演示用户", EasySP.init(login).getString("nickname"));
        assertEquals(Host.DEMO_PHONE, EasySP.init(login).getString("phone"));
        // The alias is read from the preferences file named here and equals user id 1.
        assertEquals("1", login.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null));
        assertEquals("username_1", EasySP.init(login).getString("hx_username"));
    }

    @Test
    public void theScreensChecksAndTheServersRefusalAreShown() {
        // Checks run in this order: phone format, password length (12345 has 5 characters, below
        // the minimum of 6), agreement, and only then the server.
        submit("1380013", Host.DEMO_PASSWORD, true);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        submit(Host.DEMO_PHONE, "12345", true);
        assertEquals("请输入6-16位密码", ShadowToast.getTextOfLatestToast());
        submit(Host.DEMO_PHONE, Host.DEMO_PASSWORD, false);
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        submit(Host.DEMO_PHONE, "wrong-password", true);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextIntent());
        // A refused login leaves the stored token empty.
        assertEquals("", UserSP.get().getToken());
    }
}
