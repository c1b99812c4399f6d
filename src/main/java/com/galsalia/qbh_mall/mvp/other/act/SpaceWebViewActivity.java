/*
 * Shows one web page inside the app under a toolbar title. Both come from Intent extras that
 * toThisActivity stores under TITLE and WEB_URL, and the toolbar's left button closes the screen.
 */
package com.galsalia.qbh_mall.mvp.other.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseActivity;
import com.galsalia.qbh_mall.common.widget.Toolbar;

public class SpaceWebViewActivity
        extends BaseActivity {
    public static final String WEB_URL = "url";
    public static final String TITLE = "title";
    @BindView(R.id.wv_web_view)
    WebView wvWebView;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;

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
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initWebView(String url) {
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to an external browser.
        wvWebView.setWebViewClient(new WebViewClient());
        WebSettings settings = wvWebView.getSettings();
        // setMixedContentMode exists only from Lollipop on, so older devices skip it and keep
        // their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // JavaScript and DOM storage are turned on, and LOAD_NO_CACHE loads from the network
        // without using the cache, so server-side edits show on the next open.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // With zoom support and built-in controls off, pinch zoom is not available.
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(true);

        wvWebView.loadUrl(url);
    }

    /**
     * Callers pass the page title and address; an empty title leaves the toolbar blank.
     */
    public static void toThisActivity(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, SpaceWebViewActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(WEB_URL, url);
        activity.startActivity(intent);
    }
}
