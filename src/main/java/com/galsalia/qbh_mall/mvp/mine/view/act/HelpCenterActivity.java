/*
 * Shows a paged list of help articles with pull-to-refresh and load-more, and opens a tapped
 * article in WebViewActivity. Every load calls the presenter with pageNumber and pageSize.
 * isRefresh records whether a request replaces the list from page 1 or appends the next page, and
 * the presenter's success, failure and complete callbacks all read it to decide what to do. The
 * status view covers the first load and the empty and error states, and tapping either state
 * restarts from page 1.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.HelpCenterAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.HelpCenterEntity;
import com.galsalia.qbh_mall.entity.article.AboutWeArticleListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.HelpCenterContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.HelpCenterPresenter;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：帮助中心
 */
public class HelpCenterActivity extends BaseMvpActivity<HelpCenterPresenter>
        implements HelpCenterContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvHelpCenterRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    private HelpCenterActivity self = this;
    private HelpCenterAdapter helpCenterAdapter;
    /**
     * 是否是刷新
     */
    private boolean isRefresh;
    /**
     * 1-based index of the last requested page: load-more advances it before requesting, and a
     * failed load-more steps it back.
     */
    private int pageNumber = 1;
    /**
     * Number of articles asked for per page.
     */
    private int pageSize = 10;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initHelpCenterRecyclerView();
    }

    private void initHelpCenterRecyclerView() {
        rvHelpCenterRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        helpCenterAdapter = new HelpCenterAdapter(self, new ArrayList<>(), R.layout.item_help_center);
        rvHelpCenterRecyclerView.setAdapter(helpCenterAdapter);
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
        helpCenterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Casts the item to HelpCenterEntity and opens its own title and URL.
                HelpCenterEntity entity = (HelpCenterEntity) item;
                WebViewActivity.toThisActivity(self, entity.getTitle(), entity.getUrl());
            }
        });
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the empty state starts a fresh first-page load.
                isRefresh = true;
                pageNumber = 1;
                mPresenter.helpCenterList(pageNumber, pageSize);
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same restart as the empty-state tap, used for the error state.
                isRefresh = true;
                pageNumber = 1;
                mPresenter.helpCenterList(pageNumber, pageSize);
            }
        });
        helpCenterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Builds the article URL from BaseApi.BASE_API and the article id; for example, id
                // 5 gives BASE_API + "article/viewArticle.jhtml?id=5".
                AboutWeArticleListResult result = (AboutWeArticleListResult) item;
                WebViewActivity.toThisActivity(self,
                        result.getTitle(),
                        BaseApi.BASE_API + "article/viewArticle.jhtml?id=" + result.getId());
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The first load shows the loading state and counts as a refresh, so an error or empty
        // result replaces the whole screen.
        msvStatusView.showLoading();
        isRefresh = true;
        mPresenter.helpCenterList(pageNumber, pageSize);
    }

    @Override
    public HelpCenterPresenter createPresenter() {
        return new HelpCenterPresenter();
    }

    @Override
    public void failure(String msg) {
        toast(msg);
        // A failed refresh shows the error state. A failed load-more keeps the current list and
        // undoes the page increment: a failed request for page 3 sets pageNumber back to 2, so the
        // next load-more asks for page 3 again.
        if (isRefresh) {
            msvStatusView.showError();
        } else {
            pageNumber -= 1;
        }
    }

    @Override
    public void success(List<AboutWeArticleListResult> data) {
        if (isRefresh) {
            // On refresh, a null or empty page shows the empty state; otherwise the adapter's
            // items are replaced by this page.
            if (data == null || data.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                helpCenterAdapter.clear();
                helpCenterAdapter.addAll(data);
            }
        } else {
            msvStatusView.showContent();
            // Load-more appends the page after the items already shown.
            helpCenterAdapter.addAllAt(helpCenterAdapter.getItemCount(), data);
        }
    }

    @Override
    public void complete() {
        // Stops whichever indicator the request started, as chosen by isRefresh.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        mPresenter.helpCenterList(pageNumber, pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // isRefresh is set to false before the increment so that complete and failure treat this
        // request as an append.
        isRefresh = false;
        pageNumber += 1;
        mPresenter.helpCenterList(pageNumber, pageSize);
    }
}
