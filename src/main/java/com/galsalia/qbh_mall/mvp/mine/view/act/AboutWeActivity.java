/*
 * Shows a paged list of articles in a refreshable RecyclerView and opens a tapped article in
 * WebViewActivity. initView builds an empty adapter, and initData shows the loading state and asks
 * the presenter for page 1. Pull-to-refresh, load-more and the empty and error retry taps all call
 * aboutWeList with the current page and size. The isRefresh flag is set before each request and
 * read in the callbacks: success uses it to replace or append rows, and complete uses it to finish
 * either the refresh or the load-more indicator.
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
import com.galsalia.qbh_mall.adapter.AboutWeAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.article.AboutWeArticleListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.AboutWeContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.AboutWePresenter;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class AboutWeActivity extends BaseMvpActivity<AboutWePresenter> implements AboutWeContract.View, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvAboutRecyclerView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    /**
     * Holds this activity so the anonymous listeners below can pass it as a Context.
     */
    private AboutWeActivity self = this;

    private AboutWeAdapter aboutWeAdapter;
    /**
     * True for first-page requests (initial load, refresh, retry) and false for load-more; it must
     * be set before each request because success and complete read it when the response arrives.
     */
    private boolean isRefresh;
    /**
     * One-based page index, reset to 1 on refresh or retry and incremented on load-more; after the
     * first load, two load-mores request pages 2 and 3.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();
        // pageNumber is not reset here and relies on its initial value of 1.
        msvStatusView.showLoading();
        isRefresh = true;
        mPresenter.aboutWeList(pageNumber,pageSize);
    }

    private void initRecyclerView() {
        rvAboutRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter starts with no rows; rows are added only by success.
        aboutWeAdapter = new AboutWeAdapter(self, new ArrayList<>(), R.layout.item_about_we);
        rvAboutRecyclerView.setAdapter(aboutWeAdapter);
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
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // Retrying from the empty state resets to page 1 without switching the status view to
        // loading, so it keeps showing until success or failure changes it.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                pageNumber = 1;
                mPresenter.aboutWeList(pageNumber,pageSize);
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                pageNumber = 1;
                mPresenter.aboutWeList(pageNumber,pageSize);
            }
        });
        //条目点击事件
        aboutWeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // The clicked item is cast to AboutWeArticleListResult, so the adapter must hold
                // only that type. The URL is BaseApi.BASE_API followed by the article view path,
                // with the item's id as the query value.
                AboutWeArticleListResult dto = (AboutWeArticleListResult) item;
                WebViewActivity.toThisActivity(self,dto.getTitle(), BaseApi.BASE_API+"article/viewArticle.jhtml?id="+dto.getId());
            }


        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about_we;
    }

    @Override
    public AboutWePresenter createPresenter() {
        return new AboutWePresenter();
    }

    @Override
    public void failure(String msg) {
        toast(msg);
        msvStatusView.showError();
    }

    @Override
    public void success(List<AboutWeArticleListResult> result) {
        if(isRefresh){
            if (null==result||result.isEmpty()){
                msvStatusView.showEmpty();
            }else {
                msvStatusView.showContent();
                aboutWeAdapter.clear();
                aboutWeAdapter.addAll(result);
            }
        }else {
            msvStatusView.showContent();
            // Inserting at the current item count appends, so with 10 rows shown the next page of
            // 10 lands at index 10.
            aboutWeAdapter.addAllAt(aboutWeAdapter.getItemCount(), result);
        }
    }

    @Override
    public void complete() {
        // This must match the request that just finished, so isRefresh must not change between
        // sending a request and this callback.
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
        mPresenter.aboutWeList(pageNumber,pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page is advanced before the request, so the call asks for the next page.
        pageNumber++;
        mPresenter.aboutWeList(pageNumber,pageSize);
    }
}
