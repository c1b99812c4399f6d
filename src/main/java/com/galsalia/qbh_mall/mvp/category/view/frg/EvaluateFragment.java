/*
 * Lists a product's reviews with pull-to-refresh, load-more paging and a filter for all reviews or
 * only those with pictures. Every request goes through the presenter's productComment with the
 * product id, the picture filter, the page number and the page size. isRefresh records whether a
 * request restarts from page 1 or appends the next page. The presenter reports back through
 * getProductCommentSuccess or failure, then calls complete, which closes the refresh or load-more
 * indicator that matches isRefresh. The first load happens in fetchData, and tapping a review
 * opens its detail screen.
 */
package com.galsalia.qbh_mall.mvp.category.view.frg;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.ProductCommentAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.entity.product.ProductCommentResult;
import com.galsalia.qbh_mall.mvp.category.contract.frg.EvaluateContract;
import com.galsalia.qbh_mall.mvp.category.presenter.frg.EvaluatePresenter;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductCommentDetailsActivity;

import java.util.ArrayList;

public class EvaluateFragment extends BaseMvpFragment<EvaluatePresenter> implements EvaluateContract.View, OnLoadMoreListener, OnRefreshLoadMoreListener {
    @BindView(R.id.re_comment_recycler_view) RecyclerView rvCommentRecyclerView;

    @BindView(R.id.rg_select) RadioGroup rgSelect;
    @BindView(R.id.tv_evaluation_count) TextView tvCommentsCount;
    @BindView(R.id.srl_refresh_layout) SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view) MultiStatusView msvStatusView;
    private ProductCommentAdapter productCommentAdapter;

    /**
     * True for any request that restarts at page 1, false only for load-more. The result, failure
     * and complete callbacks read it, so it must be set before each request.
     */
    private boolean isRefresh;

    /**
     * Picture filter passed to the presenter: -1 for all reviews, 1 for reviews with pictures, as
     * set by the radio group.
     */
    private int hasPics = -1;
    /**
     * Page counter starting at 1. Load-more increments it before requesting, and a failed
     * load-more rolls it back.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    private String productId;


    @Override
    public void fetchData() {
        isRefresh = true;
        msvStatusView.showLoading();
        // Assigning pageNumber = 1 inside the argument list resets the field and sends that same
        // value, so the two stay in step.
        mPresenter.productComment(productId, hasPics, pageNumber = 1, pageSize);
    }

    @Override
    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter();
    }

    @Override
    public void failure(String msg) {
        // Only a failed load-more rolls back the page counter, so the next load-more asks for the
        // same page again. For example, if page 3 fails, pageNumber returns to 2 and the next
        // load-more requests 3 again.
        if (!isRefresh) {
            pageNumber--;
        }
        msvStatusView.showError();
        toast(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            productId = bundle.getString("product_id");
        }
        rvCommentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        productCommentAdapter = new ProductCommentAdapter(getContext(), new ArrayList<>(), R.layout.item_product_comment);
        rvCommentRecyclerView.setAdapter(productCommentAdapter);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching the filter restarts at page 1 with the new hasPics value, which later
                // refreshes and load-mores keep using; no loading state is shown here.
                if (checkedId == R.id.rb_all) {
                    //全部评论
                    isRefresh = true;
                    mPresenter.productComment(productId, hasPics = -1, pageNumber = 1, pageSize);
                } else if (checkedId == R.id.rb_only_image) {
                    //有图评论
                    isRefresh = true;
                    mPresenter.productComment(productId, hasPics = 1, pageNumber = 1, pageSize);
                }
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.productComment(productId, hasPics, pageNumber = 1, pageSize);
            }
        });
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.productComment(productId, hasPics, pageNumber = 1, pageSize);
            }
        });
        srlRefreshLayout.setOnRefreshLoadMoreListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        productCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The item's data is a ListBean, passed whole as a Serializable so the detail
                // screen needs no further request.
                ProductCommentResult.ListBean listBean = (ProductCommentResult.ListBean) data;
                Bundle bundle = new Bundle();
                bundle.putSerializable("comment_info", listBean);
                startActivity(ProductCommentDetailsActivity.class, bundle);
            }
        });
    }

    public static EvaluateFragment newInstance(String productId) {

        EvaluateFragment fragment = new EvaluateFragment();
        Bundle args = new Bundle();
        args.putString("product_id", productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getProductCommentSuccess(ProductCommentResult result) {
        if (isRefresh) {
            // On refresh, a null result shows the empty state. A non-null result replaces the list
            // and shows the total count, even when its list is empty.
            if (result == null) {
                msvStatusView.showEmpty();
                return;
            }
            msvStatusView.showContent();
            tvCommentsCount.setText(String.format("%s", result.getTotal()));
            productCommentAdapter.clear();
            productCommentAdapter.addAll(result.getList());
        } else {
            // On load-more, a null result is ignored and the existing items stay.
            if (result == null) {
                return;
            }
            msvStatusView.showContent();
            // Appends after the last current item. For example, with 10 items shown, 10 more
            // arrive and are inserted from position 10.
            productCommentAdapter.addAllAt(productCommentAdapter.getItemCount(), result.getList());
        }
    }

    @Override
    public void complete() {
        // Closes the indicator of the request that just ended, chosen by isRefresh.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        mPresenter.productComment(productId, hasPics, pageNumber = 1, pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // isRefresh is cleared before the increment, so a failure of this request rolls the page
        // back.
        isRefresh = false;
        pageNumber++;
        mPresenter.productComment(productId, hasPics, pageNumber, pageSize);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_evaluate;
    }
}
