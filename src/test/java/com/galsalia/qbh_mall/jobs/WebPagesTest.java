package com.galsalia.qbh_mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.VideoView;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.utils.UserSP;
import com.galsalia.qbh_mall.mvp.other.act.SpaceWebViewActivity;
import com.galsalia.qbh_mall.mvp.other.act.VideoDetailsActivity;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;

import mallstub.MallServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Web pages with their title and page, and the video page with its controller. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private MallServer mall;
    private Activity from;

    @Before
    public void setUp() {
        mall = Host.mall();
        Host.loginDemo();
        // A bare Activity that only serves as the context the screens are launched from; Host.next
        // then starts each screen from the recorded intent.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void webPagesShowTheirTitleAndLoadThePageWithTheToken() {
        String url = mall.baseUrl() + "article/viewSysArticle.jhtml?articleType=RegProtocol";
        WebViewActivity.toThisActivity(from, "用户协议", url);
        // Host.next fails unless the started intent targets WebViewActivity and the manifest
        // registers it.
        WebViewActivity web = Host.next(WebViewActivity.class);
        assertTrue(Host.screenText(web).contains("用户协议"));
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.wv_web_view));
        assertEquals(url, page.getLastLoadedUrl());
        // The token that Host.loginDemo stored must be sent as the "authentication" header along
        // with the page load.
        assertEquals(UserSP.get().getToken(), page.getLastAdditionalHttpHeaders().get("authentication"));

        // For the space page only the title and URL are checked, not the headers.
        SpaceWebViewActivity.toThisActivity(from, "冬季数码节", mall.baseUrl() + "common/ad_detail.jhtml?id=1");
        SpaceWebViewActivity space = Host.next(SpaceWebViewActivity.class);
        assertTrue(Host.screenText(space).contains("冬季数码节"));
        assertEquals(mall.baseUrl() + "common/ad_detail.jhtml?id=1",
                shadowOf((WebView) space.findViewById(R.id.wv_web_view)).getLastLoadedUrl());
    }

    @Test
    public void theVideoPageOpensTheVideoWithItsControllerAndHandsBackThePosition() {
        // The video screen is started directly with its extras: position 0 and not playing.
        Intent intent = new Intent(from, VideoDetailsActivity.class);
        intent.putExtra("video_url", mall.root() + "files/video.mp4");
        intent.putExtra("position", 0);
        intent.putExtra("is_playing", false);
        VideoDetailsActivity video = Host.start(VideoDetailsActivity.class, intent);
        VideoView player = video.findViewById(R.id.vv_video_player);
        assertEquals(mall.root() + "files/video.mp4", shadowOf(player).getVideoURIString());
        assertNotNull(video.findViewById(R.id.cb_play));

        // Tapping return must finish the screen with RESULT_OK and a position extra for its
        // caller.
        Host.click(video, R.id.iv_return);
        assertTrue(video.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(video).getResultCode());
        assertTrue(shadowOf(video).getResultIntent().hasExtra("position"));
    }
}
