/*
 * Lists orders waiting for a comment in a paged list with pull-to-refresh and load-more, and opens
 * an order's details screen on tap. Every request passes the WaitComment status to the presenter.
 * Reloads reset pageNumber to 1 and set isRefresh, while load-more clears isRefresh and advances
 * pageNumber before asking. The presenter's callbacks read isRefresh to replace or append items,
 * to stop the right indicator and, on failure, to step pageNumber back.
 */
package com.galsalia.qbh_mall.mvp.mine.view.frg;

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
import com.galsalia.qbh_mall.adapter.OrderWaitEvaluationAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.entity.order.OrderListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.MyOrderCommentContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.frg.MyOrderCommentPresenter;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitEvaluationOrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class MyOrderCommentFragment extends BaseMvpFragment<MyOrderCommentPresenter> implements MyOrderCommentContract
        .View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_recycler_view)
    RecyclerView rvEvaluationRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    private OrderWaitEvaluationAdapter orderWaitEvaluationAdapter;
    /**
     * A 1-based page counter. onLoadMore advances it before the request and failure steps it back,
     * so a failed load-more does not skip a page.
     */
    private int pageNumber = 1, pageSize = 10;
    /**
     * Kind of the latest list request: true for a page-1 reload, false for a load-more.
     */
    private boolean isRefresh;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_order_comment;
    }

    @Override
    public void fetchData() {
        msvStatusView.showLoading();
        isRefresh = true;
        mPresenter.getOrderList("WaitComment",pageNumber = 1,pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches page 1 again without a loading state whenever the fragment resumes while
        // visible.
        if (isVisibleToUser) {
            isRefresh = true;
            mPresenter.getOrderList("WaitComment",pageNumber = 1,pageSize);
        }
    }

    public static MyOrderCommentFragment newInstance() {
        MyOrderCommentFragment fragment = new MyOrderCommentFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        rvEvaluationRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        orderWaitEvaluationAdapter = new OrderWaitEvaluationAdapter(getContext(), new ArrayList<OrderListResult>(), R
                .layout.item_my_order_wait_evaluation);

        rvEvaluationRecyclerView.setAdapter(orderWaitEvaluationAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        orderWaitEvaluationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                // The clicked item is cast to an order and null items are ignored. Otherwise the
                // order id is passed as a string under order_id.
                OrderListResult item = (OrderListResult) o;
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", item.getId() + "");
                    MyOrderCommentFragment.this.startActivity(WaitEvaluationOrderDetailsActivity.class, bundle);
                }
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getOrderList("WaitComment",pageNumber = 1,pageSize);
            }
        });
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getOrderList("WaitComment",pageNumber = 1,pageSize);
            }
        });
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected MyOrderCommentPresenter createPresenter() {
        return new MyOrderCommentPresenter();
    }

    @Override
    public void failure(String error) {
        // Undoes the increment made in onLoadMore. For example, a load-more asks for page 2; if it
        // fails, pageNumber returns to 1 and the next load-more asks for page 2 again.
        if (!isRefresh) {
            pageNumber--;
        }
        // Even a failed load-more switches the whole list area to the error view.
        msvStatusView.showError();
        toast(error);
    }

    @Override
    public void getOrderListSuccess(List<OrderListResult> results) {
        if (isRefresh) {
            // A null or empty first page shows the empty view and leaves the adapter's earlier
            // rows in place.
            if (results == null || results.isEmpty()) {
                msvStatusView.showEmpty();
                return;
            }
            msvStatusView.showContent();
            orderWaitEvaluationAdapter.clear();
            orderWaitEvaluationAdapter.addAll(results);
        } else {
            msvStatusView.showContent();
            // Appends after the current last row; pageNumber was already advanced in onLoadMore.
            orderWaitEvaluationAdapter.addAllAt(orderWaitEvaluationAdapter.getItemCount(), results);
        }
    }

    @Override
    public void complete() {
        // Stops the indicator matching the last request kind.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        mPresenter.getOrderList("WaitComment",pageNumber = 1,pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // Advanced before the request and rolled back in failure, so a successful load-more leaves
        // it naming the page just added.
        pageNumber++;
        mPresenter.getOrderList("WaitComment",pageNumber,pageSize);
    }
}
