/*
 * Shows the negotiation records of one after-sale order, named by the "after_order_id" extra, in a
 * pull-to-refresh list. initView reads the id and sets up the adapter, and initData shows the
 * loading page and sends the first request. The empty page, the error page and the pull-down
 * gesture all repeat the same request with the stored id. The presenter replies through
 * getNegotiateHistorySuccess, failure and complete, and complete is where the pull-down indicator
 * stops.
 */
package com.galsalia.qbh_mall.mvp.order_details.view;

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
import com.galsalia.qbh_mall.adapter.NegotiateHistoryAdapter;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.afterorder.NegotiateHistoryResult;
import com.galsalia.qbh_mall.mvp.order_details.contract.NegotiateHistoryContract;
import com.galsalia.qbh_mall.mvp.order_details.presenter.NegotiateHistoryPresenter;

import java.util.ArrayList;

/**
 * 协商历史。按 intent 里的 "after_order_id" 加载一条售后的协商记录，可下拉刷新。
 */
public class NegotiateHistoryActivity extends BaseMvpActivity<NegotiateHistoryPresenter> implements NegotiateHistoryContract.View, OnRefreshListener {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;

    private NegotiateHistoryAdapter negotiateHistoryAdapter;
    //售后单Id
    private String afterOrderId;

    @Override
    public NegotiateHistoryPresenter createPresenter() {
        return new NegotiateHistoryPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_negotiate_history;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras the id stays null and is sent to the presenter as is.
            afterOrderId = bundle.getString("after_order_id");
        }
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        negotiateHistoryAdapter = new NegotiateHistoryAdapter(this, new ArrayList<>(), R.layout.item_negotiate_history);
        rvRecyclerView.setAdapter(negotiateHistoryAdapter);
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
        // 空页面和错误页点击重新加载
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getNegotiateHistory(afterOrderId);
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPresenter.getNegotiateHistory(afterOrderId);
            }
        });
        // The activity itself is the refresh listener, so a pull-down lands in onRefresh.
        srlRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        mPresenter.getNegotiateHistory(afterOrderId);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // No loading page here, because the pull-down header already shows progress. The current
        // list stays visible until the reply arrives.
        mPresenter.getNegotiateHistory(afterOrderId);
    }

    @Override
    public void failure(String msg) {
        // The error page replaces the list even when it already holds rows from an earlier load.
        msvStatusView.showError();
        toast(msg);
    }

    @Override
    public void getNegotiateHistorySuccess(NegotiateHistoryResult result) {
        // 没有记录时显示空页面
        if (result == null || result.getProList() == null || result.getProList().isEmpty()) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();
        // clear followed by addAll swaps in the new records, so each refresh shows only the latest
        // list and never an appended copy.
        negotiateHistoryAdapter.clear();
        negotiateHistoryAdapter.addAll(result.getProList());
    }

    @Override
    public void complete() {
        // Only stops the pull-down header. Which status page is shown does not change here.
        srlRefreshLayout.finishRefresh();
    }
}
