/*
 * Shows a product's detail page in a WebView inside a status view. initView reads product_id from
 * the arguments set by newInstance, shows loading and configures the WebView. fetchData later
 * switches to content and loads the detail page, whose address is built from the API base and that
 * id. Pages are never served from cache, and zoom is off.
 */
package com.galsalia.qbh_mall.mvp.category.view.frg;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.mvp.category.contract.frg.DetailsContract;
import com.galsalia.qbh_mall.mvp.category.presenter.frg.DetailsPresenter;

/**
 * 详情
 */
public class DetailsFragment extends BaseMvpFragment<DetailsPresenter> implements DetailsContract.View {

    @BindView(R.id.wv_web_view) WebView wvWebView;
    @BindView(R.id.msv_status_view) MultiStatusView msvStatusView;

    /**
     * Holds the presenter that createPresenter hands to the base class.
     */
    private DetailsPresenter mDetailsPresenter;
    private String productId;

    @Override
    protected DetailsPresenter createPresenter() {
        mDetailsPresenter = new DetailsPresenter();
        return mDetailsPresenter;
    }

    @Override
    public void fetchData() {
        msvStatusView.showContent();
        // Content is shown as soon as loading starts; the status view doesn't follow the WebView's
        // progress.
        wvWebView.loadUrl(BaseApi.BASE_API + "product/h5Detail.jhtml?id=" + productId);
    }

    @Override
    public void failure(String msg) {
        toast(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, productId stays null.
        if (bundle != null) {
            productId = bundle.getString("product_id");
        }
        msvStatusView.showLoading();
        initWebView();
    }

    public static DetailsFragment newInstance(String productId) {

        DetailsFragment fragment = new DetailsFragment();
        Bundle args = new Bundle();
        args.putString("product_id", productId);
        fragment.setArguments(args);
        return fragment;
    }

    private void initWebView() {
        wvWebView.setWebChromeClient(new WebChromeClient());
        WebSettings webSetting = wvWebView.getSettings();
        wvWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        });
        wvWebView.setWebChromeClient(new WebChromeClient());
        // Mixed content mode exists only from Lollipop on, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSetting.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches each page from the network, so the details always come fresh from
        // the server.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDisplayZoomControls(true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_details;
    }
}
