/*
 * Robolectric tests drive the settings screen and the pages it opens against the in-process mall
 * stub, with the demo user logged in before each test. Each test starts an activity through Host,
 * taps views by id, and checks the text on screen, the next intent Host reports, the latest toast,
 * or the stub's stored state read through mall.inState. The helper text reads a view's text, page
 * reads the web page a tap opened, and pullUp drives a SmartRefreshLayout to load its next page.
 * Tests that follow a tap into a new screen take that screen from Host.next or Host.nextIntent
 * right after the tap.
 */
package com.galsalia.qbh_mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.api.UserApi;
import com.galsalia.qbh_mall.common.net.Http;
import com.galsalia.qbh_mall.common.utils.UserSP;
import com.galsalia.qbh_mall.mvp.account.view.act.LoginActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.AboutWeActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.FeedbackActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.HelpCenterActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.NotificationSettingActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.SettingActivity;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;
import mallstub.MallServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings and feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Set in setUp; its baseUrl, root and stored state are read by several assertions.
     */
    private MallServer mall;

    @Before
    public void setUp() {
        mall = Host.mall();
        Host.loginDemo();
    }

    /**
     * Reads a TextView of the settings screen by id as a plain string; the cast fails if the id
     * names another kind of view.
     */
    private static String text(SettingActivity setting, int id) {
        return ((TextView) setting.findViewById(id)).getText().toString();
    }

    /** The page intent the tap opened: its title and url. */
    private static String page() {
        Intent page = Host.nextIntent();
        // The intent must target WebViewActivity. Its title and url are joined with one space, so
        // callers can check the url alone with endsWith, or the title and url together.
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra(WebViewActivity.TITLE) + " " + page.getStringExtra(WebViewActivity.WEB_URL);
    }

    /** Scrolls the list to its end and pulls it up, as a user loads the next page. */
    static void pullUp(SmartRefreshLayout refresh) {
        // Scrolling the child by a very large amount reaches the end of the list whatever its
        // length, before the pull-up gesture starts.
        refresh.getChildAt(0).scrollBy(0, 100000);
        // The drag goes from y 800 to y 100, an upward pull of 700 pixels, and ends with
        // ACTION_UP. Host.settle runs before callers count the adapter's rows.
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 800, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0));
        Host.settle();
    }

    @Test
    public void settingsShowThePhoneVersionCacheAndPrivacyArticles() throws Exception {
        // A 4096-byte file in the app's cache dir gives a known size: 4096 / 1024 = 4, shown as
        // 4.00KB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures.bin");
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity setting = Host.start(SettingActivity.class);
        assertEquals("400-800-6688", text(setting, R.id.tv_customer_phone_number));
        assertEquals("4.00KB", text(setting, R.id.tv_cache_size));
        assertEquals("个人信息收集清单 | 第三方信息共享清单", text(setting, R.id.tv_info_use) + " | " + text(setting, R.id.tv_info_share));

        Host.click(setting, R.id.rl_call_layout);
        Intent dial = Host.nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-6688", dial.getDataString());

        Host.click(setting, R.id.rl_info_use_layout);
        // The expected url is built from the stub's baseUrl, so the check holds whatever base the
        // stub serves; this row opens article id 10.
        assertTrue(page().endsWith("个人信息收集清单 " + mall.baseUrl() + "article/viewArticle.jhtml?id=10"));
        Host.click(setting, R.id.rl_privance_layout);
        assertTrue(page().endsWith("article/viewArticle.jhtml?id=6"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.click(setting, R.id.rl_check_update_layout);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        // Clearing needs the confirm dialog's right button. Afterwards the file is gone and the
        // label reads 0K, a different format from the 4.00KB above.
        Host.click(setting, R.id.rl_clear_cache_layout);
        Host.click(Host.latestDialog().findViewById(R.id.tv_prompt_right));
        assertFalse(cached.exists());
        assertEquals("0K", text(setting, R.id.tv_cache_size));
    }

    @Test
    public void loggingOutEndsTheSessionAndOpensLogin() {
        // The token is saved before logout so it can be put back later to query the server with
        // it.
        String token = UserSP.get().getToken();
        SettingActivity setting = Host.start(SettingActivity.class);
        Host.click(setting, R.id.btn_logout);
        Host.click(Host.latestDialog().findViewById(R.id.tv_prompt_right));
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        Host.next(LoginActivity.class);
        // After logout UserSP holds an empty token, not null.
        assertEquals("", UserSP.get().getToken());

        // With the old token restored, getMineInfo answers with code 1001, showing that logout
        // also ended the session on the stub's side and not only in local storage.
        UserSP.get().setToken(token);
        assertEquals("1001", Http.get().apiService(UserApi.class).getMineInfo().blockingFirst().getCode());
    }

    @Test
    public void closingTheAccountRemovesIt() {
        SettingActivity setting = Host.start(SettingActivity.class);
        Host.click(setting, R.id.rl_destroy_account);
        Host.click(Host.latestDialog().findViewById(R.id.tv_prompt_right));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        Host.next(LoginActivity.class);
        // The users list no longer has the demo phone, and a password login with the old
        // credentials now reports the phone as unregistered.
        assertNull(mall.inState(store -> store.find("users", "phone", Host.DEMO_PHONE)));
        assertEquals("该手机号未注册", Http.get().apiService(UserApi.class)
                .loginByPwd(Host.DEMO_PHONE, Host.DEMO_PASSWORD).blockingFirst().getMessage());
    }

    @Test
    public void theNotificationAndPushSwitchesAreKept() {
        SettingActivity setting = Host.start(SettingActivity.class);
        Host.click(setting, R.id.rl_push1_layout);
        NotificationSettingActivity notification = Host.next(NotificationSettingActivity.class);
        SwitchButton notify = notification.findViewById(R.id.sb_switch_notification);
        assertTrue(notify.isChecked());
        // setChecked triggers the switch change as a tap would; the clock is advanced 500 ms and
        // settled before user 1's stored flag is read.
        notify.setChecked(false);
        Host.advance(500);
        Host.settle();
        assertEquals(0, mall.inState(store -> store.find("users", "1").get("notificationEnabled").getAsInt()).intValue());
        // Finishing the screen and starting it again shows the switch off, so the value comes back
        // from stored state and is not kept only in the view.
        notification.finish();
        notification = Host.start(NotificationSettingActivity.class);
        assertFalse(((SwitchButton) notification.findViewById(R.id.sb_switch_notification)).isChecked());

        SwitchButton push = notification.findViewById(R.id.sb_switch_button);
        assertTrue(push.isChecked());
        // The push switch is tried both ways, each time after 500 ms, against JPush's own stopped
        // flag.
        push.setChecked(false);
        Host.advance(500);
        assertTrue(JPushInterface.isPushStopped(notification));
        push.setChecked(true);
        Host.advance(500);
        assertFalse(JPushInterface.isPushStopped(notification));
    }

    @Test
    public void aboutAndHelpPageTheirArticles() {
        SettingActivity setting = Host.start(SettingActivity.class);
        Host.click(setting, R.id.rl_about_layout);
        AboutWeActivity about = Host.next(AboutWeActivity.class);
        RecyclerView aboutList = about.findViewById(R.id.rv_recycler_view);
        // The first load shows 10 rows. One pull-up adds the next page, 2 rows for about and 1 for
        // help, so the lists hold 12 and 11.
        assertEquals(10, aboutList.getAdapter().getItemCount());
        pullUp(about.findViewById(R.id.srl_refresh_layout));
        assertEquals(12, aboutList.getAdapter().getItemCount());
        MineTest.tapRow(aboutList, "公司简介");
        assertTrue(page().endsWith("公司简介 " + mall.baseUrl() + "article/viewArticle.jhtml?id=201"));

        // The help row is tapped on the settings screen, which is still open behind the about
        // page.
        Host.click(setting, R.id.rl_help_center_layout);
        HelpCenterActivity help = Host.next(HelpCenterActivity.class);
        RecyclerView helpList = help.findViewById(R.id.rv_recycler_view);
        assertEquals(10, helpList.getAdapter().getItemCount());
        pullUp(help.findViewById(R.id.srl_refresh_layout));
        assertEquals(11, helpList.getAdapter().getItemCount());
        MineTest.tapRow(helpList, "如何注销账号");
        assertTrue(page().endsWith("article/viewArticle.jhtml?id=311"));
    }

    @Test
    public void feedbackIsSentWithItsTypeTextAndUploadedPicture() {
        FeedbackActivity feedback = Host.start(FeedbackActivity.class);
        // A type is chosen first. The three-character text is under the ten characters the toast
        // asks for, so the first submit sends nothing.
        MineTest.tapRow(feedback.findViewById(R.id.rv_feedback_type_recycler_view), "功能异常");
        Host.type(feedback, R.id.et_feedback_content, "太慢了");
        Host.click(feedback, R.id.tv_toolbar_right);
        assertEquals("请详细描述问题,不少于10字", ShadowToast.getTextOfLatestToast());

        // A picture is attached before the valid text is typed, so the feedback that is sent
        // carries one uploaded file.
        Host.pickPicture(feedback, 188);
        Host.type(feedback, R.id.et_feedback_content, "搜索结果加载很慢，经常要等十几秒");
        Host.click(feedback, R.id.tv_toolbar_right);
        assertEquals("提交反馈意见成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        // The first stored feedback is checked: its type, its content and the phone, joined with "
        // | " into one assertion.
        JsonObject sent = mall.inState(store -> store.list("feedbacks").get(0).getAsJsonObject());
        assertEquals("功能异常 | 搜索结果加载很慢，经常要等十几秒 | 13800138000", sent.get("type").getAsString()
                + " | " + sent.get("content").getAsString() + " | " + sent.get("phone").getAsString());
        assertEquals(1, sent.getAsJsonArray("pics").size());
        // The picture url must start with the stub's root plus files/upload-, so it points at an
        // uploaded file on the stub.
        assertTrue(sent.getAsJsonArray("pics").get(0).getAsString().startsWith(mall.root() + "files/upload-"));
    }
}
