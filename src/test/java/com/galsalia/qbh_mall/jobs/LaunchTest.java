/*
 * Runs the launch path from the splash screen, with the clock advanced by hand. It covers a first
 * launch through the agreement dialog and guide pages to login, and a later launch without login.
 * It also covers launches after login, which reach the ad page or go straight to the main screen
 * depending on the stub's adPage record. Host.guideSeen and Host.loginDemo are called before the
 * splash starts, so the splash takes the intended branch.
 */
package com.galsalia.qbh_mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.account.view.act.LoginActivity;
import com.galsalia.qbh_mall.mvp.other.act.AdPageActivity;
import com.galsalia.qbh_mall.mvp.other.act.GuideActivity;
import com.galsalia.qbh_mall.mvp.other.act.SplashActivity;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;
import com.white.easysp.EasySP;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import mallstub.MallServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher opens the guide on first launch, then login, the ad page or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private MallServer mall;

    @Before
    public void setUp() {
        mall = Host.mall();
    }

    @Test
    public void firstLaunchGoesThroughTheGuideToLogin() {
        SplashActivity splash = Host.start(SplashActivity.class);
        GuideActivity guide = Host.next(GuideActivity.class);
        assertTrue(splash.isFinishing());
        // The agreement dialog must be closed before the guide pages can be used.
        assertTrue(Host.dialogText().contains("同意"));
        Host.click(Host.latestDialog().findViewById(R.id.btn_i_know));

        ViewPager pages = guide.findViewById(R.id.vp_guide_page);
        assertEquals(3, pages.getAdapter().getCount());
        // Jumps to the last page, index 2 of 3. idle lets the page change run so the start button
        // shows.
        pages.setCurrentItem(2);
        Host.idle();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.btn_start_up).getVisibility());
        Host.click(guide, R.id.btn_start_up);

        Host.next(LoginActivity.class);
        assertTrue(EasySP.init(guide).getBoolean("is_first_start_up"));
    }

    @Test
    public void laterLaunchWithoutTokenOpensLoginAfterTwoSeconds() {
        Host.guideSeen();
        Host.start(SplashActivity.class);
        // 1000 ms starts nothing, and a further 1100 ms (2100 in all) opens login. So the wait
        // ends between those two points.
        Host.advance(1000);
        assertEquals(null, Host.nextIntent());
        Host.advance(1100);
        Host.next(LoginActivity.class);
    }

    @Test
    public void withTokenTheAdPageCountsDownToTheMainScreen() {
        Host.loginDemo();
        SplashActivity splash = Host.start(SplashActivity.class);
        // The boot page's picture shows while the splash waits.
        ImageView picture = splash.findViewById(R.id.iv_ad_image);
        // Waits until the picture has loaded, since it arrives with no fixed delay.
        Host.until(() -> picture.getDrawable() != null);
        Host.advance(2100);
        AdPageActivity ad = Host.next(AdPageActivity.class);
        // One second after the ad page opens, the skip label reads 3.
        Host.advance(1000);
        assertTrue(Host.screenText(ad).contains("跳过 3"));
        Host.click(ad, R.id.tv_skip);
        Host.next(MainActivity.class);
    }

    @Test
    public void aDetailAdOpensItsPageFromTheMall() throws Exception {
        Host.loginDemo();
        mall.inState(store -> {
            // Setting the ad type to Detail makes a tap on the ad image open a web page.
            store.object("adPage").addProperty("type", "Detail");
            return null;
        });
        Host.start(SplashActivity.class);
        Host.advance(2100);
        Host.click(Host.next(AdPageActivity.class), R.id.iv_ad_image);
        String url = Host.next(WebViewActivity.class).getIntent().getStringExtra(WebViewActivity.WEB_URL);
        assertEquals(mall.baseUrl() + "common/viewAdPage.jhtml?id=1", url);
        // The URL is fetched from the stub, which serves the page text.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("开屏活动"));
        }
    }

    @Test
    public void withTokenAndNoTypedAdTheMainScreenOpens() {
        Host.loginDemo();
        // With the type removed, the splash goes to the main screen after the same 2100 ms wait,
        // with no ad page between.
        mall.inState(store -> store.object("adPage").remove("type"));
        Host.start(SplashActivity.class);
        Host.advance(2100);
        Host.next(MainActivity.class);
    }
}
