/*
 * Shows paged product results for the keyword passed in "SEARCH_CONTENT" in a two-column grid,
 * with tabs that re-sort by newest, sales, rating or price. Every new query (first load, sort tab,
 * price toggle, error retry) sets isRefresh, shows the loading state and requests page 1.
 * Scrolling to the end triggers onLoadMore, which asks for the next page with the same sort and
 * dir. The presenter replies through success or failure, and complete ends the load-more state.
 * Together, isRefresh and isLoadingMore decide whether a reply replaces the list, appends to it,
 * is dropped as stale, or rolls back the page counter.
 */
package com.galsalia.qbh_mall.mvp.home.view.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.SearchResultAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.utils.ImageViewUtil;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.MyRadioGroup;
import com.galsalia.qbh_mall.entity.product.ProductSearchListResult;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.home.contract.act.SearchResultContract;
import com.galsalia.qbh_mall.mvp.home.presenter.act.SearchResultPresenter;

import java.util.ArrayList;

public class SearchResultActivity extends BaseMvpActivity<SearchResultPresenter> implements SearchResultContract.View, OnLoadMoreListener {

    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.iv_arrow_up)
    ImageView ivArrowUp;
    @BindView(R.id.rv_search_result_recycler_view)
    RecyclerView rvSearchResultRecyclerView;
    @BindView(R.id.mrg_sort_radio_group)
    MyRadioGroup mrgSortRadioGroup;
    @BindView(R.id.rb_price)
    RadioButton rbPrice;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    private SearchResultActivity self = this;
    /*搜索结果adapter*/
    private SearchResultAdapter searchResultAdapter;
    private String searchContent;

    /**
     * Page number of the last request, starting at 1. It is reset to 1 for each new query and
     * raised by one per load-more.
     */
    private int pageNumber = 1;
    /**
     * Number of items asked for per page, sent with every request.
     */
    private int pageSize = 10;
    /*是否是刷新*/
    private boolean isRefresh;
    /**
     * True from a load-more request until its response completes. Responses arrive in request
     * order, so while it is set the next response belongs to that load-more.
     */
    private boolean isLoadingMore;

    /*判断价格是升序还是降序*/
    private boolean isChecked = false;

    /*排序依据*/
    private String sort = "Time";
    /*升序还是降序*/
    private String dir = "DESC";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_result;
    }

    @Override
    public SearchResultPresenter createPresenter() {
        return new SearchResultPresenter();
    }

    /**
     * A failed new query shows the error view, whose retry listener reloads page 1. A failed
     * load-more rolls pageNumber back, so the next load-more asks for the same page again: page 3
     * fails, pageNumber returns to 2, and the next onLoadMore requests 3.
     */
    @Override
    public void failure(String message) {
        if (isRefresh) {
            msvStatusView.showError();
        } else {
            pageNumber--;
        }
        toast(message);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Extras are null when the screen is started without a Bundle, which leaves searchContent
        // null for every request.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            searchContent = extras.getString("SEARCH_CONTENT");
        }

        // Only the down arrow is tinted here; the up arrow keeps its layout appearance until a tab
        // or the price button calls normal, checkedUp or checkedDown.
        ImageViewUtil.forceTint(self, ivArrowDown, R.drawable.b1_ic_misumi_s, getResources().getColor(R.color.color_font_F2));

        //初始化搜索结果列表
        initSearchResultRecyclerView();
    }

    private void initSearchResultRecyclerView() {
        searchResultAdapter = new SearchResultAdapter(self, new ArrayList<ProductSearchListResult.ProductSearchListBean>(), R.layout.item_search_result_list);

        rvSearchResultRecyclerView.setLayoutManager(new GridLayoutManager(self, 2));

        rvSearchResultRecyclerView.setAdapter(searchResultAdapter);
    }

    @OnClick(R.id.ll_back_layout)
    public void onFinish() {
        finish();
    }

    @OnClick(R.id.ll_search_layout)
    public void onGotoSearchView() {
        startActivity(SearchActivity.class);
        // Finishing after opening SearchActivity means going back from the new search screen does
        // not return to these old results.
        finish();
    }

    @Override
    public void initData() {
        super.initData();

        // The first query passes null sort and dir rather than the "Time"/"DESC" field defaults,
        // so the initial order is left to the presenter.
        msvStatusView.showLoading();
        isRefresh = true;
        pageNumber = 1;
        //请求接口
        mPresenter.productList(null, null, searchContent, pageNumber, pageSize);
    }

    @Override
    public void initListener() {
        super.initListener();
        mrgSortRadioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // Each tab resets the price arrows and isChecked through normal(), then starts a
                // fresh page-1 query with its own sort key, always descending.
                switch (checkedId) {
                    case R.id.rb_most_new:

                        //最新
                        normal();

                        isRefresh = true;
                        msvStatusView.showLoading();
                        sort = "Time";
                        dir = "DESC";
                        pageNumber = 1;
                        mPresenter.productList(sort, dir, searchContent, pageNumber, pageSize);
                        break;
                    case R.id.rb_sales_volume:

                        //销量
                        normal();

                        isRefresh = true;
                        msvStatusView.showLoading();
                        sort = "SaleAmount";
                        dir = "DESC";
                        pageNumber = 1;
                        mPresenter.productList(sort, dir, searchContent, pageNumber, pageSize);
                        break;
                    case R.id.rb_evaluation:

                        //评价
                        isRefresh = true;
                        msvStatusView.showLoading();
                        sort = "Comments";
                        dir = "DESC";
                        pageNumber = 1;
                        mPresenter.productList(sort, dir, searchContent, pageNumber, pageSize);

                        // Here normal() runs after the request. The order does not matter, because
                        // normal() only changes arrow tints and isChecked.
                        normal();
                        break;
                }
            }
        });

        // The price button toggles on each click and starts ascending. When isChecked is false it
        // sends ASC and sets isChecked to true; the next click sends DESC and sets it to false.
        // Because the tabs call normal(), the first price click after switching tabs is ascending
        // again.
        rbPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChecked) {//降序
                    checkedDown();

                    isChecked = false;
                    isRefresh = true;
                    msvStatusView.showLoading();
                    sort = "Price";
                    dir = "DESC";
                    pageNumber = 1;
                    mPresenter.productList(sort, dir, searchContent, pageNumber, pageSize);
                } else {//升序
                    checkedUp();

                    isChecked = true;
                    isRefresh = true;
                    msvStatusView.showLoading();
                    sort = "Price";
                    dir = "ASC";
                    pageNumber = 1;
                    mPresenter.productList(sort, dir, searchContent, pageNumber, pageSize);
                }
            }
        });

        srlRefreshLayout.setOnLoadMoreListener(this);

        //错误点击重新加载
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads page 1 with the sort and dir the tabs currently show.
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                mPresenter.productList(sort, dir, searchContent, pageNumber, pageSize);
            }
        });

        searchResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // data is the clicked item, and a null item is ignored. The id is converted to a
                // string and sent under "product_id".
                ProductSearchListResult.ProductSearchListBean obj = (ProductSearchListResult.ProductSearchListBean) data;
                if (obj != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_id", obj.getId() + "");
                    startActivity(ProductDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 重置价格排序箭头
     */
    private void normal() {
        //升序/降序
        isChecked = false;
        ImageViewUtil.forceTint(self, ivArrowUp, R.drawable.b1_ic_misumi_d, getResources().getColor(R.color.color_font_F2));
        ImageViewUtil.forceTint(self, ivArrowDown, R.drawable.b1_ic_misumi_s, getResources().getColor(R.color.color_font_F2));
    }

    /**
     * 降序
     */
    private void checkedDown() {
        ImageViewUtil.forceTint(self, ivArrowUp, R.drawable.b1_ic_misumi_d, getResources().getColor(R.color.color_font_F2));
        ImageViewUtil.forceTint(self, ivArrowDown, R.drawable.b1_ic_misumi_s, getResources().getColor(R.color.color_primary));
    }

    /**
     * 升序
     */
    private void checkedUp() {
        ImageViewUtil.forceTint(self, ivArrowUp, R.drawable.b1_ic_misumi_d, getResources().getColor(R.color.color_primary));
        ImageViewUtil.forceTint(self, ivArrowDown, R.drawable.b1_ic_misumi_s, getResources().getColor(R.color.color_font_F2));
    }

    @Override
    public void success(ProductSearchListResult result) {
        if (isLoadingMore && isRefresh) {
            // A load-more page of an earlier query, ended by a new sort; it is not shown.
            return;
        }
        // A new query replaces the whole list. An empty first page shows the empty view and
        // returns before the adapter or the vip type is touched.
        if (isRefresh) {
            if (result.getProductList() == null || result.getProductList().isEmpty()) {
                msvStatusView.showEmpty();
                return;
            } else {
                msvStatusView.showContent();
            }

            searchResultAdapter.clear();
            searchResultAdapter.addAll(result.getProductList());
        } else {
            // A load-more appends at the current end: with 10 items shown, the new page starts at
            // index 10. An empty page appends nothing but still shows content.
            msvStatusView.showContent();
            searchResultAdapter.addAllAt(searchResultAdapter.getItemCount(), result.getProductList());
        }
        // The vip type is taken from the response's user whenever that user is present, on first
        // pages and appended pages alike.
        if (result.getAppUser() != null) {
            searchResultAdapter.setVipType(result.getAppUser().getVipType());
        }

    }

    @Override
    public void complete() {
        // Ends the refresh layout's load-more animation and any pending load-more.
        isLoadingMore = false;
        srlRefreshLayout.finishLoadMore();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Clearing isRefresh sends the reply to the append branch of success, and makes a failure
        // roll back the increment below.
        isRefresh = false;
        isLoadingMore = true;
        pageNumber++;
        mPresenter.productList(sort, dir, searchContent, pageNumber, pageSize);
    }

}
