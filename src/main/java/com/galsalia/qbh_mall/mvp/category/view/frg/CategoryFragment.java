/*
 * Shows a two-pane category browser: a left list of categories and a right list with the selected
 * category's content. Each pane sits in its own MultiStatusView, which switches between loading,
 * content, empty and error. initData requests the left list through the presenter. When it
 * arrives, leftSuccess fills the left adapter and at once requests the right list for the
 * adapter's selected entry, so the right pane follows the left one. Tapping a left item, or
 * retrying on either pane, repeats those requests. A banner tap in the right list opens a web page
 * or a product screen, depending on the banner's type.
 */
package com.galsalia.qbh_mall.mvp.category.view.frg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.CategoryLeftAdapter;
import com.galsalia.qbh_mall.adapter.CategoryRightAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.app.BaseApi;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.entity.product.CategoryLeftResult;
import com.galsalia.qbh_mall.entity.product.CategoryRightResult;
import com.galsalia.qbh_mall.mvp.category.presenter.frg.CategoryPresenter;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.home.contract.frg.CategoryContract;
import com.galsalia.qbh_mall.mvp.home.view.act.SearchActivity;
import com.galsalia.qbh_mall.mvp.other.act.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseMvpFragment<CategoryPresenter> implements CategoryContract.View {
    @BindView(R.id.rv_left_recycler_view) RecyclerView rvLeftRecyclerView;
    @BindView(R.id.rv_right_recycler_view) RecyclerView rvRightRecyclerView;
    @BindView(R.id.ll_search_layout) LinearLayout rlSearchLayout;
    @BindView(R.id.msv_left_status_view) MultiStatusView msvLeftStatusView;
    @BindView(R.id.msv_right_status_view) MultiStatusView msvRightStatusView;

    private CategoryLeftAdapter categoryLeftAdapter;
    private CategoryRightAdapter categoryRightAdapter;

    /**
     * Id of the most recently tapped left category, converted to text (id 12 becomes "12") because
     * the presenter takes a string.
     */
    private String categoryId;

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }

    /**
     * Left empty: loading starts from initData instead.
     */
    @Override
    public void fetchData() {

    }

    @Override
    public void failure(String msg) {
        toast(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both adapters are created here, and initListener dereferences them, so initView has to
        // run before initListener.
        super.initView(savedInstanceState);
        initLeftRecyclerView();
        initRightRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();
        // Loading is shown before the request, so the left pane reflects the pending call until
        // leftSuccess or leftFailed replaces it.
        msvLeftStatusView.showLoading();
        mPresenter.getCategoryLeft();
    }

    private void initRightRecyclerView() {
        rvRightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells the RecyclerView that adapter changes don't alter its own size, so it can skip
        // re-measuring on updates.
        rvRightRecyclerView.setHasFixedSize(true);
        categoryRightAdapter = new CategoryRightAdapter(getContext(), new ArrayList<>(), R.layout.item_category_right);
        rvRightRecyclerView.setAdapter(categoryRightAdapter);
    }

    private void initLeftRecyclerView() {
        rvLeftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryLeftAdapter = new CategoryLeftAdapter(getContext(), new ArrayList<>(), R.layout.item_category_left);
        rvLeftRecyclerView.setAdapter(categoryLeftAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        categoryLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Marks the tapped row as selected first, so later right-pane retries, which read
                // getSelected, ask for this same category.
                categoryLeftAdapter.setSelectedIndex(position);
                msvRightStatusView.showLoading();
                categoryId = ((CategoryLeftResult) data).getId() + "";
                mPresenter.getCategoryRight(categoryId);
            }
        });
        //左边重试
        msvLeftStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvLeftStatusView.showLoading();
                mPresenter.getCategoryLeft();
            }
        });
        //左边重试
        msvLeftStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvLeftStatusView.showLoading();
                mPresenter.getCategoryLeft();
            }
        });
        //右边重试
        msvRightStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvRightStatusView.showLoading();
                // Retries use the left adapter's current selection rather than categoryId, which
                // stays null until a row is tapped.
                mPresenter.getCategoryRight(categoryLeftAdapter.getSelected().getId() + "");
            }
        });
        //右边重试
        msvRightStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvRightStatusView.showLoading();
                mPresenter.getCategoryRight(categoryLeftAdapter.getSelected().getId() + "");
            }
        });
        categoryRightAdapter.setOnBannerImageClickListener(new CategoryRightAdapter.OnBannerImageClickListener() {
            @Override
            public void onBannerClick(CategoryRightResult.AdBean info) {
                // Only the types Link, Detail and Product are handled; any other type ignores the
                // tap. Detail builds its page address from the API base plus the ad id.
                if (info.getType().equals("Link")) {
                    //外链
                    if (info.getLinkUrl() != null && !TextUtils.isEmpty(info.getLinkUrl().trim())) {
                        WebViewActivity.toThisActivity(getActivity(), info.getTitle(), info.getLinkUrl());
                    }
                } else if (info.getType().equals("Detail")) {
                    //详情
                    WebViewActivity.toThisActivity(getActivity(), info.getTitle(), BaseApi.BASE_API + "common/ad_detail.jhtml?id=" + info.getId());
                } else if (info.getType().equals("Product")) {
                    //商品
                    Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The product id goes in as text under product_id, the same key name that
                    // DetailsFragment and EvaluateFragment read from their arguments.
                    bundle.putString("product_id", info.getProductId() + "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Creates the fragment with an empty arguments bundle; nothing is read from it.
     */
    public static CategoryFragment newInstance() {

        Bundle args = new Bundle();

        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.ll_search_layout)
    public void onGotoSearchView() {
        startActivity(SearchActivity.class);
    }

    @Override
    public void leftSuccess(List<CategoryLeftResult> leftResults) {
        // A null list and an empty list both show the empty state and skip the right-pane request,
        // so the right pane stays as it was.
        if (leftResults == null || leftResults.isEmpty()) {
            msvLeftStatusView.showEmpty();
            return;
        }
        msvLeftStatusView.showContent();
        // Clearing before adding replaces the list rather than appending to it, so a retry doesn't
        // duplicate categories.
        categoryLeftAdapter.clear();
        categoryLeftAdapter.addAll(leftResults);
        msvRightStatusView.showLoading();
        // Loads the right pane for whatever the adapter reports as selected after the refill. The
        // list is known to be non-empty at this point.
        mPresenter.getCategoryRight(categoryLeftAdapter.getSelected().getId() + "");
    }

    @Override
    public void leftFailed(String msg) {
        msvLeftStatusView.showError();
        toast(msg);
    }

    @Override
    public void rightSuccess(List<CategoryRightResult> rightResults) {
        // On empty, the right adapter keeps its previous items; only the status view changes.
        if (rightResults == null || rightResults.isEmpty()) {
            msvRightStatusView.showEmpty();
            return;
        }
        msvRightStatusView.showContent();
        categoryRightAdapter.clear();
        categoryRightAdapter.addAll(rightResults);
    }

    @Override
    public void rightFailed(String msg) {
        // The error state exposes the right pane's retry listener registered in initListener.
        msvRightStatusView.showError();
        toast(msg);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_category;
    }
}
