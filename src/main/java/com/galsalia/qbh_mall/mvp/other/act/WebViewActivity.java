/*
 * Shows a web page under a toolbar title; callers open it through toThisActivity, which stores the
 * title and URL under TITLE and WEB_URL. initView reads both back, sets the title and calls
 * initWebView. initWebView loads the URL with the stored user token as an "authentication" header
 * and configures the WebView. The toolbar's left button closes the screen.
 */
package com.galsalia.qbh_mall.mvp.other.act;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseActivity;
import com.galsalia.qbh_mall.common.utils.UserSP;
import com.galsalia.qbh_mall.common.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity {

    /**
     * Extra keys shared by toThisActivity, which writes them, and initView, which reads them.
     */
    public static final String TITLE = "title";
    public static final String WEB_URL = "url";

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.wv_web_view)
    WebView wvWebView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        String title = getIntent().getStringExtra(TITLE);
        String url = getIntent().getStringExtra(WEB_URL);
        tlToolbar.setTitle(title);

        initWebView(url);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initWebView(String shareUrl) {
        Map<String, String> headers = new HashMap<>();
        // Extra headers passed to loadUrl apply only to this request; pages reached later by
        // following links do not receive them.
        headers.put("authentication", UserSP.get().getToken());
        wvWebView.loadUrl(shareUrl, headers);

        wvWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时中止加载
                handler.cancel();
            }
        });
        wvWebView.setWebChromeClient(new WebChromeClient());
        WebSettings mWebSettings = wvWebView.getSettings();
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources instead of
            // blocking all of them.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不启用缓存
        mWebSettings.setSupportZoom(false);  //不支持缩放
        mWebSettings.setBuiltInZoomControls(false);  //不启用内置的缩放控件
        mWebSettings.setDisplayZoomControls(true); //显示原生的缩放控件
    }

    /**
     * 去此界面
     *
     * @param activity
     * @param title
     * @param url
     */
    public static void toThisActivity(Activity activity, String title, String url) {
        // Starts without expecting a result, since this screen returns nothing.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(WEB_URL, url);
        activity.startActivity(intent);
    }
}
