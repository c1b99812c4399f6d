/*
 * Shows a paged list of account detail records with pull-to-refresh and load-more. Each onResume
 * shows the loading state and reloads page 1, so the list is fetched again every time the screen
 * returns to the foreground. Refresh, load-more and the empty and error retry taps all call the
 * presenter's accountDetail with pageNumber and pageSize. isRefresh is set before each request;
 * accountDetailSuccess reads it to replace or append rows, and complete reads it to finish the
 * matching indicator. Failures show a toast and the error state.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.AccountDetailAdapter;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.AccountDetailListDto;
import com.galsalia.qbh_mall.mvp.mine.contract.act.AccountDetailContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.AccountDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户明细
 */
public class AccountDetailActivity extends BaseMvpActivity<AccountDetailPresenter> implements AccountDetailContract.View, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rcy_detail)
    RecyclerView rcyDetail;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    private AccountDetailAdapter accountDetailAdapter;
    /**
     * True for page-1 requests and false for load-more; the response callbacks read it, so it has
     * to be set before each request.
     */
    private boolean isRefresh;
    /**
     * One-based page counter: reset to 1 by onResume, refresh and retry, and raised by one on each
     * load-more.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initRcyView();
    }

    private void initRcyView() {
        // The adapter starts empty; rows arrive only through accountDetailSuccess.
        accountDetailAdapter = new AccountDetailAdapter(this, new ArrayList<>(), R.layout.item_account_detail);
        rcyDetail.setLayoutManager(new LinearLayoutManager(this));
        rcyDetail.setAdapter(accountDetailAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through AccountDetailActivity_ViewBinding,
        // after the base onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading happens here rather than in initData, so a previous load-more position is
        // dropped on every resume and the list starts again from page 1.
        msvStatusView.showLoading();
        isRefresh = true;
        pageNumber = 1;
        mPresenter.accountDetail(pageNumber, pageSize);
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
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike pull-to-refresh, the retry taps switch the status view to loading first,
                // since no refresh indicator is showing.
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                mPresenter.accountDetail(pageNumber, pageSize);
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                mPresenter.accountDetail(pageNumber, pageSize);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_detail;
    }

    @Override
    public AccountDetailPresenter createPresenter() {
        return new AccountDetailPresenter();
    }

    @Override
    public void accountDetailSuccess(List<AccountDetailListDto> list) {
        // On a refresh, a null or empty list shows the empty state and keeps any old rows. A
        // non-empty list clears the adapter and replaces its rows.
        if (isRefresh) {
            if (null == list || list.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                accountDetailAdapter.clear();
                accountDetailAdapter.addAll(list);
            }
        } else {
            msvStatusView.showContent();
            // The page is appended after the current last row, so with 20 rows shown a page of 10
            // is inserted starting at index 20.
            accountDetailAdapter.addAllAt(accountDetailAdapter.getItemCount(), list);
        }
    }

    @Override
    public void complete() {
        // This finishes the indicator that matches the request type recorded when the call was
        // sent.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void failure(String msg) {
        // Both refresh and load-more failures switch the whole screen to the error state.
        toast(msg);
        msvStatusView.showError();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // The counter is raised before the call, so the request asks for the following page.
        pageNumber++;
        mPresenter.accountDetail(pageNumber, pageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        mPresenter.accountDetail(pageNumber, pageSize);
    }
}
