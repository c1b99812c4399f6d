/*
 * Shows a paged list of outlay detail records with pull-to-refresh and load-more. initView sets up
 * a linear RecyclerView with an empty adapter, and initData shows the loading state and requests
 * the first page. Swipe, load-more, and taps on the status view's empty and error states each call
 * the presenter again with pageNumber and pageSize. The isRefresh flag, set before each request,
 * tells the callbacks whether to replace or append rows, whether to show the error view or step
 * the page back, and which refresh animation to finish.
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
import com.galsalia.qbh_mall.adapter.OutlayDetailsListAdapter;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.profit.OutlayDetailsListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.OutlayDetailsContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.OutlayDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class OutlayDetailsActivity extends BaseMvpActivity<OutlayDetailsPresenter> implements
        OutlayDetailsContract.View,
        OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvOutlayDetailsRecyclerView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;

    private OutlayDetailsActivity self = this;
    /**
     * 1-based index of the most recently requested page. It is incremented before a load-more
     * request and decremented if that request fails, so the next load-more asks for the same page
     * again.
     */
    private int pageNumber = 1;
    /**
     * Rows requested per page, fixed at 10.
     */
    private int pageSize = 10;
    /**
     * True when the pending request loads the first page and false for load-more. It is read by
     * outlayDetailsSuccess, failure and complete.
     */
    private boolean isRefresh;

    private OutlayDetailsListAdapter outlayDetailsListAdapter;


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvOutlayDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(self));

        // The adapter starts with an empty list; rows arrive only through outlayDetailsSuccess.
        outlayDetailsListAdapter = new OutlayDetailsListAdapter(self, new ArrayList<>(), R.layout.item_outlay_details_list);
        rvOutlayDetailsRecyclerView.setAdapter(outlayDetailsListAdapter);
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
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // Tapping the empty or error placeholder reloads from page 1.
        msvStatusView.setEmptyClickListener(view -> retryRefresh());
        msvStatusView.setErrorClickListener(view -> retryRefresh());
    }

    private void retryRefresh() {
        // Does the same as onRefresh, but also switches the status view to loading, which
        // onRefresh does not.
        msvStatusView.showLoading();
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getOutlayDetails(pageNumber, pageSize);
    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        isRefresh = true;
        // pageNumber is not reset here and relies on its initial value of 1.
        mPresenter.getOutlayDetails(pageNumber, pageSize);
    }

    @Override
    public OutlayDetailsPresenter createPresenter() {
        return new OutlayDetailsPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_outlay_details;
    }

    @Override
    public void failure(String message) {
        // A failed first-page load replaces the screen with the error view. A failed load-more
        // keeps the shown rows and undoes the increment: for example, a failed request for page 3
        // leaves pageNumber at 2.
        if (isRefresh) {
            msvStatusView.showError();
        } else {
            pageNumber--;
        }
        toast(message);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getOutlayDetails(pageNumber, pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNumber++;
        mPresenter.getOutlayDetails(pageNumber, pageSize);
    }

    @Override
    public void outlayDetailsSuccess(List<OutlayDetailsListResult> outlayDetailsListResults) {
        // A refresh with rows clears the adapter and refills it, while a null or empty refresh
        // result shows the empty state. A load-more result is appended at the current item count
        // with no emptiness check.
        if (isRefresh) {
            if (outlayDetailsListResults != null && !outlayDetailsListResults.isEmpty()) {
                msvStatusView.showContent();
                outlayDetailsListAdapter.clear();
                outlayDetailsListAdapter.addAll(outlayDetailsListResults);
            } else {
                msvStatusView.showEmpty();
            }
        } else {
            msvStatusView.showContent();
            outlayDetailsListAdapter.addAllAt(outlayDetailsListAdapter.getItemCount(), outlayDetailsListResults);
        }
    }


    @Override
    public void complete() {
        // Ends the animation that matches the request type, relying on isRefresh still holding the
        // value set for that request.
        if (isRefresh) srlRefreshLayout.finishRefresh();
        else srlRefreshLayout.finishLoadMore();
    }
}
