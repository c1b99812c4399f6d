/*
 * Lists invoices page by page, with pull to refresh, load more, and a status view for the loading,
 * empty, content and error states. Every load goes through the presenter's getInvoiceUserList with
 * pageNumber and pageSize; the presenter answers with success or failure and then complete. The
 * isRefresh flag, set before each request, tells success whether to replace or append to
 * invoiceResults, and tells complete which pull animation to end. The toolbar's right button opens
 * order choosing, and each item's re-apply opens invoice editing.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.content.Intent;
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
import com.galsalia.qbh_mall.adapter.InvoiceManageAdapter;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.invoice.InvoiceResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.InvoiceListContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.InvoiceListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票管理页面
 */
public class InvoiceManageActivity extends BaseMvpActivity<InvoiceListPresenter>
        implements InvoiceListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is notified,
     * never replaced, so the adapter keeps seeing the same list.
     */
    private List<InvoiceResult> invoiceResults;
    private InvoiceManageAdapter invoiceManageAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set before each request and read when the answer arrives: true means the page replaces the
     * list, false means the page is appended.
     */
    private boolean isRefresh;
    /**
     * Page numbers start at 1 and each load more adds one. For example, after two load-mores the
     * next request asks for page 3 with 10 items; any refresh goes back to page 1.
     */
    private int pageNumber = 1, pageSize = 10;

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getInvoiceUserList(pageNumber, pageSize);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 whenever the screen becomes visible again, for example after
        // returning from an activity it started.
        msvStatusView.showLoading();
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getInvoiceUserList(pageNumber, pageSize);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The list must exist before the adapter is built from it and before any result arrives,
        // since success writes into it.
        invoiceResults = new ArrayList<>();
        invoiceManageAdapter = new InvoiceManageAdapter(this, invoiceResults);
        rvRecyclerView.setAdapter(invoiceManageAdapter);
        linearLayoutManager = new LinearLayoutManager(this);
        rvRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // Retries from the error and empty states both restart from page 1 behind the full-screen
        // loading state.
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                mPresenter.getInvoiceUserList(pageNumber, pageSize);
            }
        });
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                mPresenter.getInvoiceUserList(pageNumber, pageSize);
            }
        });
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InvoiceManageActivity.this, ChooseOrderActivity.class));
            }
        });
        invoiceManageAdapter.setOnReApplyListener(new InvoiceManageAdapter.OnReApplyListener() {
            @Override
            public void onReApply(int type, int status, long ids, long id) {
                Bundle bundle = new Bundle();
                // Both ids are passed on as strings, under the keys ids and id.
                bundle.putString("ids", ids + "");
                bundle.putString("id", String.valueOf(id));
                startActivity(new Intent(InvoiceManageActivity.this, ApplyInvoiceEditActivity.class)
                    .putExtras(bundle));
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getInvoiceUserList(pageNumber, pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Switches to appending mode. pageNumber is incremented before the request, so it names
        // the page being asked for.
        isRefresh = false;
        pageNumber ++;
        mPresenter.getInvoiceUserList(pageNumber, pageSize);
    }

    @Override
    public InvoiceListPresenter createPresenter() {
        return new InvoiceListPresenter();
    }

    @Override
    public void success(List<InvoiceResult> invoiceUserResults) {
        // On refresh, a null or empty page shows the empty state and leaves any earlier items in
        // invoiceResults untouched.
        if (isRefresh) {
            if(invoiceUserResults == null || invoiceUserResults.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                invoiceResults.clear();
                invoiceResults.addAll(invoiceUserResults);
                invoiceManageAdapter.notifyDataSetChanged();
            }
        } else {
            // On load more, content stays visible even for a null or empty page; nothing is added,
            // so the list simply stops growing.
            msvStatusView.showContent();
            if (invoiceUserResults != null) {
                invoiceResults.addAll(invoiceUserResults);
            }
            invoiceManageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void complete() {
        // Ends whichever pull animation matches the request that just finished.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void failure(String message) {
        toast(message);
        // Any failure, whether from a refresh or a load more, switches the view to the error
        // state.
        msvStatusView.showError();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_invoice_manage;
    }
}
