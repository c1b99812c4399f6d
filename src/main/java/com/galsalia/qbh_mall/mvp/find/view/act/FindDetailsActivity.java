/*
 * Shows one article in a WebView above a paged list of its comments, with a box for posting a new
 * comment and a share dialog. The article id arrives in the intent extras. initData loads the page
 * URL and asks the presenter for comment page 1, and the presenter's callbacks fill the adapter.
 * pageNumber and isRefresh together track paging: a reload or a posted comment resets to page 1
 * and replaces the list, while load-more advances the page and appends.
 */
package com.galsalia.qbh_mall.mvp.find.view.act;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.FindCommentAdapter;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.dialog.ShareDialog;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.logs.Logger;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.article.FindCommentResult;
import com.galsalia.qbh_mall.mvp.find.contract.act.FindDetailsContract;
import com.galsalia.qbh_mall.mvp.find.presenter.act.FindDetailsPresenter;
import com.galsalia.qbh_mall.utils.qq.QQUtil;
import com.galsalia.qbh_mall.utils.sina.SinaUtil;
import com.galsalia.qbh_mall.utils.wxpay.WxPayUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章详情
 */
public class FindDetailsActivity extends BaseMvpActivity<FindDetailsPresenter> implements FindDetailsContract.View,
        OnLoadMoreListener, IUiListener {
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.wv_web_view)
    WebView wvWebView;
    @BindView(R.id.rv_comment_recycler_view)
    RecyclerView rvCommentRecyclerView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout smlRefreshLayout;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_release_comment)
    TextView tvReleaseComment;

    /**
     * Holds the activity for use inside anonymous listeners, where this would name the listener
     * instead.
     */
    private FindDetailsActivity self = this;
    private FindCommentAdapter findCommentAdapter;
    private String articleId;
    /**
     * The last comment page requested, starting at 1. onLoadMore raises it before its request, and
     * replayFailed steps it back when an appended page fails.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * True when the pending comment request should replace the list, false when it should append.
     * It is set just before every replayList call.
     */
    private boolean isRefresh;

    @Override
    public FindDetailsPresenter createPresenter() {
        return new FindDetailsPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_find_details;
    }

    @Override
    public void failure(String msg) {
        toast(msg);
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

        // Only load-more is wired here; each pull asks onLoadMore for the next page.
        smlRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // Without extras, articleId stays null, so the page URL carries the text null and the
        // comment requests get a null id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            articleId = bundle.getString("article_id");

        }

        initWebView();
        initCommentRecyclerView();


    }

    @OnClick(R.id.tv_release_comment)
    public void onReleaseComment() {
        // The keyboard is hidden before the empty check, so it closes even when the post is
        // rejected.
        hideInputMethod();
        String comment = etComment.getText().toString();
        if(TextUtils.isEmpty(comment)){
            toast("评论内容不能为空");
            return;
        }
        // The box is cleared before the request is sent, so the typed text is gone whatever the
        // outcome.
        etComment.setText("");
        mPresenter.comment(articleId,comment);
    }

    @Override
    public void initData() {
        super.initData();
        // The loading state stays until the WebView reports progress 100 in onProgressChanged.
        msvStatusView.showLoading();
        Logger.get().d(articleId + "");
        // viewAmount=1 is sent on this load only; the share links below use the same path without
        // it.
        wvWebView.loadUrl(BaseApi.BASE_API + "article/viewArticle.jhtml?id="+articleId+"&viewAmount=1");
        isRefresh = true;
        // The assignment inside the call resets pageNumber to 1, so calling initData again
        // restarts paging.
        mPresenter.replayList(articleId, pageNumber = 1, pageSize);

    }

    private void initCommentRecyclerView() {
        findCommentAdapter = new FindCommentAdapter(self, new ArrayList<>(), R.layout.item_find_article_comment);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(self);
        rvCommentRecyclerView.setLayoutManager(linearLayoutManager);

        rvCommentRecyclerView.setAdapter(findCommentAdapter);
    }

    private void initWebView() {
        WebSettings webSettings = wvWebView.getSettings();
        // Any SSL error cancels the load rather than proceeding, so the article does not show on a
        // bad certificate.
        wvWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        wvWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);//监听进度改变
                // Progress 100 switches the status view from loading to content; comment results
                // play no part in this.
                if (newProgress == 100) {
                    msvStatusView.showContent();
                }
            }
        });
        // setMixedContentMode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(false);//设置是否支持缩放
        webSettings.setBuiltInZoomControls(false);//设置是否使用内置的缩放机制
        webSettings.setDisplayZoomControls(true);//设置是否显示原生的缩放控件
    }


    @Override
    public void replaySuccess(List<FindCommentResult> data) {
        // A null or empty page is ignored. On a reload the current comments stay shown, and on
        // load-more nothing is appended.
        if (data == null || data.isEmpty()) return;
        // Example: after a posted comment, isRefresh is true and page 1 replaces the list. After
        // load-more for page 2, its items are added at index getItemCount(), after the existing
        // ones.
        if (isRefresh) {
            findCommentAdapter.clear();
            findCommentAdapter.addAll(data);
        } else {
            findCommentAdapter.addAllAt(findCommentAdapter.getItemCount(), data);
        }
    }

    @Override
    public void replayFailed(String msg) {
        // Example: load-more raises pageNumber from 2 to 3, and a failure returns it to 2. A
        // failed reload leaves it at 1.
        if (!isRefresh) {
            // The requested page did not arrive, so the next load-more asks for it again.
            pageNumber--;
        }
        toast(msg);
    }

    @Override
    public void complete() {
        // Stops the load-more indicator when a comment request ends, whichever way it was started.
        smlRefreshLayout.finishLoadMore();
    }

    @Override
    public void commentSuccess() {
        // The list is rebuilt from the first page instead of the new comment being appended.
        isRefresh = true;
        mPresenter.replayList(articleId, pageNumber = 1, pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // Pre-increment asks for the next page: with pageNumber 1, this requests page 2 and leaves
        // pageNumber at 2.
        mPresenter.replayList(articleId, ++pageNumber, pageSize);
    }

    @OnClick(R.id.iv_share)
    public void onShare() {
        ShareDialog.newInstance(self)
                .setShareItem(R.drawable.b2_ic_wa_d, "微信")
                .setShareItem(R.drawable.b2_ic_friend_d, "朋友圈")
                .setShareItem(R.drawable.b2_ic_sina_d, "微博")
                .setShareItem(R.drawable.b2_ic_qq_d, "QQ")

                .setShareItemClickListener(new ShareDialog.OnShareItemClickListener() {
                    @Override
                    public void onItemClick(ShareDialog dialog, int position) {
                        dialog.dismiss();
                        // Positions follow the order of the setShareItem calls above. Positions 0
                        // and 1 go through WxPayUtil with last argument 0 and 1, position 2
                        // through SinaUtil, and position 3 through QQUtil with this activity as
                        // listener.
                        switch (position) {
                            case 0:
                                WxPayUtil.shareText(BaseApi.BASE_API + "article/viewArticle.jhtml?id="+articleId, 0);
                                break;
                            case 1:
                                WxPayUtil.shareWeb(BaseApi.BASE_API + "article/viewArticle.jhtml?id="+articleId, "", "", null, 1);
                                break;
                            case 2:
                                SinaUtil.create(self);
                                SinaUtil.shareText("文章详情", BaseApi.BASE_API + "article/viewArticle.jhtml?id="+articleId);
                                break;
                            case 3:
                                QQUtil.shareQQ(self, "文章详情", "", BaseApi.BASE_API + "article/viewArticle.jhtml?id="+articleId,
                                        "", self);
                                break;

                        }
                    }
                })
                .setOnCancelClickListener(new ShareDialog.OnCancelClickListener() {
                    @Override
                    public void onCancelClick(ShareDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * These IUiListener callbacks, passed to QQUtil.shareQQ, are empty, so a share outcome shows
     * nothing on this screen.
     */
    @Override
    public void onComplete(Object response) {

    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both share helpers see every activity result, with its raw codes, before the base class
        // does.
        QQUtil.shareResult(requestCode, resultCode, data, self);
        SinaUtil.authCallback(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
