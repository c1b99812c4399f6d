/*
 * Covers the main screen as the demo user: tab switching, the unread dot on the mine tab, and the
 * update offer and its download. It also covers the popup ad's coupon button, a share code found
 * on the clipboard, and session expiry closing the open screens. Each test sets stub data through
 * mall.inState before or after starting MainActivity. It then checks dialogs, toasts, started
 * intents and stored records.
 */
package com.galsalia.qbh_mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.app.Constants;
import com.galsalia.qbh_mall.dialog.ShareEarnDialog;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.account.view.act.LoginActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.SettingActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yinglan.alphatabs.AlphaTabView;
import com.yinglan.alphatabs.AlphaTabsIndicator;

import java.io.File;

import mallstub.MallServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen and session expiry. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private MallServer mall;

    @Before
    public void setUp() {
        mall = Host.mall();
        Host.loginDemo();
    }

    @Test
    public void theFiveTabsOpenTheirFragments() {
        MainActivity main = Host.start(MainActivity.class);
        Shop.closePopupAd();
        AlphaTabsIndicator tabs = main.findViewById(R.id.tab_bottom_nav);
        String[] tags = {"home", "category", "find", "cart", "mine"};
        // Tabs are tapped from last to first, so every tap, home included, moves away from a
        // different tab. Each fragment is found by its tag and must be visible.
        for (int i = tags.length - 1; i >= 0; i--) {
            Host.click(tabs.getChildAt(i));
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertNotNull(tags[i], shown);
            assertTrue(tags[i], shown.isVisible());
        }
    }

    @Test
    public void theMineTabShowsADotWhileMessagesAreUnread() {
        MainActivity main = Host.start(MainActivity.class);
        AlphaTabView mine = main.findViewById(R.id.atv_mine_tab);
        // Index 2 of getCompoundDrawables is the right-hand drawable, which holds the dot.
        assertNotNull(mine.getCompoundDrawables()[2]);

        mall.inState(store -> {
            for (JsonElement message : store.list("messages")) {
                message.getAsJsonObject().addProperty("read", true);
            }
            return null;
        });
        // With every message marked read, resuming the screen removes the dot.
        Host.resume(main);
        assertNull(mine.getCompoundDrawables()[2]);
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() {
        // An android version record is added before start, so the launch check finds it and offers
        // it.
        mall.inState(store -> {
            JsonObject version = new JsonObject();
            version.addProperty("device", "android");
            version.addProperty("version", "1.0.1");
            version.addProperty("content", "修复已知问题");
            version.addProperty("force", false);
            store.list("versions").add(version);
            return null;
        });
        // Storage permissions are granted up front so the download does not wait on a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Host.start(MainActivity.class);
        assertTrue(Host.dialogText(), Host.dialogText().contains("版本号:1.0.1"));
        assertTrue(Host.dialogText().contains("修复已知问题"));

        Host.click(Host.latestDialog().findViewById(R.id.tv_prompt_right));
        // The download finishes in the background, so the test waits for the done toast.
        Host.until(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        File apk = new File(main.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "qbh.apk");
        // The stub holds the package content; the file saved in the app's external downloads
        // folder must be non-empty.
        assertEquals("package qbh-1.0.1.apk", new String(mall.file("qbh-1.0.1.apk")));
        assertTrue(apk.length() > 0);
        // After the download, an install intent for the APK MIME type is started.
        Intent install = Host.nextIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void thePopupAdButtonCollectsItsCoupons() {
        Host.start(MainActivity.class);
        assertTrue(Host.latestDialog().isShowing());
        Host.click(Host.latestDialog().findViewById(R.id.iv_detail));
        assertEquals("优惠券已发放到您的账户", ShadowToast.getTextOfLatestToast());
        // The popup's coupons land in the store: user 1 then holds 2.
        assertEquals(2, mall.inState(store -> store.where("userCoupons", "userId", "1").size()).intValue());
    }

    @Test
    public void aShareCommandOnTheClipboardOpensTheShareDialog() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard carries a share code between ￥ marks, placed before the main screen starts
        // and reads it.
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "快来看看 ￥QBHSHARE1￥ 打开商城"));
        Host.start(MainActivity.class);
        Dialog dialog = null;
        // The last ShareEarnDialog among all shown dialogs is taken. Other dialogs, such as the
        // popup ad, are passed over.
        for (Dialog shownDialog : ShadowDialog.getShownDialogs()) {
            if (shownDialog instanceof ShareEarnDialog) {
                dialog = shownDialog;
            }
        }
        String shown = String.join(" | ", Host.texts(dialog.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("无线降噪耳机"));
        assertTrue(shown, shown.contains("分享达人"));
    }

    @Test
    public void anExpiredSessionClosesTheScreensAndOpensLogin() {
        // The main screen of an earlier login, closed.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        Host.settle();
        MainActivity main = Host.start(MainActivity.class);
        Shop.closePopupAd();
        SettingActivity setting = Host.start(SettingActivity.class);
        mall.inState(store -> {
            // Ending the current token in the stub makes the app's next request come back as
            // expired.
            store.logout(com.galsalia.qbh_mall.common.utils.UserSP.get().getToken());
            return null;
        });
        // Resuming the main screen sends that request. Login opens, and both open screens finish.
        Host.resume(main);
        Host.next(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());

        // One "1001" reply opens login once: no receiver is left from the earlier main screen.
        Host.settle();
        // Empties the queue of started intents so the check below counts from zero.
        while (Host.nextIntent() != null) {
        }
        // A single expiry broadcast must start exactly one login. A second would mean a receiver
        // from the destroyed screen still reacted.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(Constants.HTTP_TOKEN_EXPIRED));
        Host.idle();
        Host.next(LoginActivity.class);
        assertNull(Host.nextIntent());
    }
}
