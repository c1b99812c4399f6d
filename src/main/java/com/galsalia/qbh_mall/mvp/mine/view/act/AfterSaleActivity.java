/*
 * Shows the user's after-sale orders in a pull-to-refresh list with load-more turned off. Each
 * onResume asks the presenter for the list and shows the loading state only the first time.
 * Pull-to-refresh and the retry actions of the empty and error states run the same request. The
 * presenter replies through getAfterOrderSuccess, failure and complete, which set the status view,
 * replace the adapter's rows, and end the refresh animation.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.AfterSaleAdapter;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.afterorder.AfterSaleOrderResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.AfterSaleContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.AfterSalePresenter;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleActivity extends BaseMvpActivity<AfterSalePresenter> implements AfterSaleContract.View,
        OnRefreshListener {
    private AfterSaleActivity self = this;

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar; //标题栏
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvAfterSaleRecyclerView; //售后recycler view
    /**
     * Switches between the loading, content, empty and error displays.
     */
    @BindView(R.id.msv_status_view) MultiStatusView msvStatusView; // 状态切换
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout; //刷新布局

    private AfterSaleAdapter afterSaleAdapter;
    /**
     * True until the first onResume, which is the only one that shows the loading view.
     */
    private boolean isFirst = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_after_sale;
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
        // The error and empty states both retry by showing loading and fetching the list again.
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getAfterOrderList();
            }
        });
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getAfterOrderList();
            }
        });
        srlRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Only pull-down refresh is offered; getAfterOrderList takes no paging argument.
        srlRefreshLayout.setEnableLoadMore(false);
        initAfterSaleRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume refetches, so the list stays current after returning from other screens;
        // only the first shows loading.
        if (isFirst) {
            msvStatusView.showLoading();
            mPresenter.getAfterOrderList(); //获取售后列表
            isFirst = false;
        } else {
            mPresenter.getAfterOrderList(); //获取售后列表
        }
    }

    private void initAfterSaleRecyclerView() {
        rvAfterSaleRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter starts with an empty list that getAfterOrderSuccess fills.
        afterSaleAdapter = new AfterSaleAdapter(self, new ArrayList<AfterSaleOrderResult>(), R.layout.item_after_sale);
        rvAfterSaleRecyclerView.setAdapter(afterSaleAdapter);
    }

    @Override
    public AfterSalePresenter createPresenter() {
        return new AfterSalePresenter();
    }

    @Override
    public void failure(String msg) {
        msvStatusView.showError();
        toast(msg);
    }

    @Override
    public void getAfterOrderSuccess(List<AfterSaleOrderResult> afterSaleOrderResults) {
        // A null or empty result shows the empty state and leaves the adapter as it was.
        if (afterSaleOrderResults == null || afterSaleOrderResults.isEmpty()) {
            msvStatusView.showEmpty();
            return;
        }

        msvStatusView.showContent();
        // Clearing before addAll replaces the rows, so refreshing never duplicates them.
        afterSaleAdapter.clear();
        afterSaleAdapter.addAll(afterSaleOrderResults);
    }

    @Override
    public void complete() {
        // Ends the pull-to-refresh animation started by onRefresh.
        srlRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refreshing skips the loading state. The result takes the same success and failure paths
        // as other loads.
        mPresenter.getAfterOrderList();
    }
}
