/*
 * Shows a paged, pull-to-refresh list of orders from the presenter and lets the user tick rows one
 * by one or all at once. It keeps a running total of the ticked orders' prices and passes the
 * ticked ids on to the invoice edit screen. Each request trigger sets pageNumber and isRefresh
 * before calling getOrderList. The presenter's success, complete and failure callbacks then read
 * isRefresh to decide whether to replace or append rows and which refresh animation to stop. After
 * every change to the rows or their ticks, countTotal works out the total and the select-all state
 * again from the adapter's data.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.InvoiceOrderAdapter;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.invoice.InvoiceOrderResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.InvoiceOrderListContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.InvoiceOrderListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChooseOrderActivity extends BaseMvpActivity<InvoiceOrderListPresenter> implements InvoiceOrderListContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.tl_toolbar)
    Toolbar          tlToolbar;
    @BindView(R.id.rv_recycler_view)
    RecyclerView     rvRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView  msvStatusView;
    @BindView(R.id.iv_choose_all)
    ImageView        ivChooseAll;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    private InvoiceOrderAdapter   invoiceOrderAdapter;
    /**
     * True while the pending request is for page 1, whose result replaces the list. False for a
     * load-more page, whose result is appended.
     */
    private boolean               isRefresh;
    private LinearLayoutManager   linearLayoutManager;
    /**
     * Page numbers start at 1. They go back to 1 on every refresh and go up by one on each
     * load-more.
     */
    private int                   pageNumber     = 1;
    private int                   pageSize       = 10;
    private boolean               isChooseAll    = false;// 是否选择了所有的订单
    private int                   type           = 1;
    private int                   invoiceType    = 1;
    /**
     * Recomputed from zero on each countTotal call, never carried over between calls.
     */
    private float                 totalPrice;

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        isRefresh = true;
        // The first load uses the starting pageNumber of 1.
        mPresenter.getOrderList(pageNumber, pageSize, type);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        invoiceOrderAdapter = new InvoiceOrderAdapter(this, new ArrayList<>());
        // The adapter calls this when a single row's tick changes, so the total and the select-all
        // icon stay in step with the rows.
        invoiceOrderAdapter.setOnChooseListener(new InvoiceOrderAdapter.OnChooseListener() {
            @Override
            public void onChoose() {
                countTotal();
            }
        });
        rvRecyclerView.setAdapter(invoiceOrderAdapter);
        linearLayoutManager = new LinearLayoutManager(this);
        rvRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);

        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries reload the list from the first page.
                isRefresh = true;
                pageNumber = 1;
                msvStatusView.showLoading();
                mPresenter.getOrderList(pageNumber, pageSize, type);
            }
        });
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getOrderList(pageNumber, pageSize, type);
            }
        });
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.btn_next_step, R.id.iv_choose_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_choose_all:
                // isChooseAll still holds the state from before the tap. This branch sets every
                // row to the opposite state, and the flag is then flipped to match.
                if (isChooseAll) {// 取消选择
                    ivChooseAll.setImageResource(R.drawable.b4_ic_button_d);
                    for (InvoiceOrderResult invoiceOrderResult : invoiceOrderAdapter.getDataAll()) {
                        invoiceOrderResult.setChoose(false);
                        invoiceOrderAdapter.notifyDataSetChanged();
                    }
                } else {// 选择所有
                    ivChooseAll.setImageResource(R.drawable.b4_ic_button_s);
                    for (InvoiceOrderResult invoiceOrderResult : invoiceOrderAdapter.getDataAll()) {
                        invoiceOrderResult.setChoose(true);
                        invoiceOrderAdapter.notifyDataSetChanged();
                    }
                }
                isChooseAll = !isChooseAll;
                // countTotal sets isChooseAll again from the rows. For an empty list it leaves the
                // flag true whichever branch ran.
                countTotal();
                break;
            case R.id.btn_next_step:
                // Joins the ticked ids with commas. For example, ticked ids 12 and 15 first give
                // "12,15,", and the last comma is removed below to give "12,15".
                StringBuilder stringBuilder = new StringBuilder();
                for (InvoiceOrderResult invoiceOrderResult : invoiceOrderAdapter.getDataAll()) {
                    if (invoiceOrderResult.getChoose()) {
                        stringBuilder.append(invoiceOrderResult.getId());
                        stringBuilder.append(",");
                    }
                }
                // An empty builder means no row was ticked, so the user is prompted and nothing is
                // opened.
                if (stringBuilder.toString().isEmpty()) {
                    toast("请选择开票订单");
                    return;
                }
                // Safe only because the check above guarantees at least one "id," pair, so the
                // last character is always a comma.
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                Bundle bundle = new Bundle();
                bundle.putString("ids", stringBuilder.toString());

                // The edit screen receives the comma-joined ids under the "ids" key.
                startActivity(new Intent(this, ApplyInvoiceEditActivity.class).putExtras(bundle));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the activity comes back to the foreground, for example on
        // return from the edit screen. The result replaces the rows and their ticks.
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getOrderList(pageNumber, pageSize, type);
    }

    /**
     * 计算总价和选择状态
     */
    private void countTotal() {
        totalPrice = 0;
        int deleteChooseCount = 0;
        for (InvoiceOrderResult invoiceOrderResult : invoiceOrderAdapter.getDataAll()) {
            if (invoiceOrderResult.getChoose()) {
                deleteChooseCount++;
                totalPrice += invoiceOrderResult.getTotalPrice();
            }
        }
        // A match means every row is ticked. On an empty list, 0 equals 0, so the select-all icon
        // shows as selected.
        if (deleteChooseCount == invoiceOrderAdapter.getDataAll().size()) {
            ivChooseAll.setImageResource(R.drawable.b4_ic_button_s);
            isChooseAll = true;
        } else {
            ivChooseAll.setImageResource(R.drawable.b4_ic_button_d);
            isChooseAll = false;
        }
        // Formats the total to two decimal places with a yuan sign. For example, 12.5 plus 30
        // gives "￥42.50".
        tvTotalPrice.setText(String.format("￥%1$.2f", totalPrice));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        mPresenter.getOrderList(pageNumber, pageSize, type);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Marks the request as a next-page load, so success appends the rows and complete stops
        // the load-more indicator instead.
        isRefresh = false;
        // Not rolled back on failure. The error view's retry reloads from page 1 with
        // isRefresh set to true.
        ++pageNumber;
        mPresenter.getOrderList(pageNumber, pageSize, type);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_order;
    }

    @Override
    public InvoiceOrderListPresenter createPresenter() {
        return new InvoiceOrderListPresenter();
    }

    @Override
    public void success(List<InvoiceOrderResult> invoiceOrderResult) {
        if (isRefresh) {
            // A null or empty first page clears any old rows and shows the empty view instead of
            // the list.
            if (invoiceOrderResult == null || invoiceOrderResult.isEmpty()) {
                invoiceOrderAdapter.clear();
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                invoiceOrderAdapter.clear();
                invoiceOrderAdapter.addAll(invoiceOrderResult);
            }
        } else {
            msvStatusView.showContent();
            // Appends the page after the rows already shown, using the current item count as the
            // insert position.
            invoiceOrderAdapter.addAllAt(invoiceOrderAdapter.getItemCount(), invoiceOrderResult);
        }
        // Runs after each result, because replaced or appended rows change both the total and
        // whether every row is ticked.
        countTotal();
    }

    @Override
    public void complete() {
        // Picks which indicator to stop from isRefresh, so the flag must still hold the value set
        // for the request that just finished.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void failure(String msg) {
        toast(msg);
        // Shows the error view, whose click handler reloads from page 1.
        msvStatusView.showError();
    }
}
