/*
 * Shows a two-column grid of the products in one category, optionally narrowed by a coupon, with
 * sort tabs, a price sort that toggles, and load-more paging. initData, each sort change and the
 * error retry all reset to page 1, set isRefresh and call productList with the current sort and
 * dir. onLoadMore instead advances pageNumber and sets isLoadingMore. success() reads those flags
 * to replace or append adapter rows, failure() shows the error layout, and complete() finishes the
 * matching SmartRefreshLayout indicator. The flags and paging fields are shared between listeners
 * and callbacks, so each request sets them before it calls the presenter.
 */
package com.galsalia.qbh_mall.mvp.category.view.act;

import android.app.Activity;
import android.content.Intent;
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
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.product.ProductSearchListResult;
import com.galsalia.qbh_mall.mvp.category.contract.act.CategoryListContract;
import com.galsalia.qbh_mall.mvp.category.presenter.act.CategoryListPresenter;
import com.galsalia.qbh_mall.mvp.home.view.act.SearchActivity;

import java.util.ArrayList;

/**
 * 分类商品列表界面
 */
public class CategoryListActivity extends BaseMvpActivity<CategoryListPresenter> implements CategoryListContract.View, OnLoadMoreListener {

    @BindView(R.id.rv_search_result_recycler_view)
    RecyclerView rvSearchResultRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rb_price)
    RadioButton rbPrice;
    @BindView(R.id.mrg_sort_radio_group)
    MyRadioGroup mrgSortRadioGroup;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.iv_arrow_up)
    ImageView ivArrowUp;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    /**
     * 分页参数
     */
    private boolean isRefresh;
    /**
     * Page numbers start at 1. Every new query resets to 1, and each load-more adds one, so two
     * load-mores after a sort request page 3.
     */
    private int pageNumber = 1;
    /**
     * The page size is a constant 10 that is sent with every request.
     */
    private int pageSize = 10;
    /**
     * True from a load-more request until its response completes. Responses arrive in request
     * order, so while it is set the next response belongs to that load-more.
     */
    private boolean isLoadingMore;
    /**
     * 搜索适配器
     */
    private SearchResultAdapter searchResultAdapter;
    /**
     * 分类id
     */
    private String categoryId;
    /**
     * 优惠券id
     */
    private String couponId;
    /**
     * toolbar 标题
     */
    private String titleStr;

    /**
     * 排序参数
     */
    private boolean isChecked = false;
    /**
     * sort and dir hold the query now in force. onLoadMore reuses them so later pages keep the
     * same order.
     */
    private String sort = "Time";
    private String dir = "DESC";

    /**
     * Alias of this, used as the Context for tinting and for the adapter.
     */
    private CategoryListActivity self = this;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_category_list;
    }

    @Override
    public CategoryListPresenter createPresenter() {
        return new CategoryListPresenter();
    }

    @Override
    public void initView(Bundle savedState) {
        super.initView(savedState);
        Bundle bundle = getIntent().getExtras();
        // Without extras, categoryId, couponId and titleStr stay null, and those nulls go to the
        // toolbar and to the presenter.
        if (bundle != null) {
            categoryId = bundle.getString("category_id");
            couponId = bundle.getString("coupon_id");
            titleStr = bundle.getString("title");
        }
        tlToolbar.setTitle(titleStr);//toolbar 设置标题
        // The down arrow starts in the unselected colour to match the default time sort.
        ImageViewUtil.forceTint(self, ivArrowDown, R.drawable.b1_ic_misumi_s, getResources().getColor(R.color.color_font_F2));
        // initListener sets the item click listener on searchResultAdapter, so this must run
        // before it.
        initSearchResultRecyclerView();//绑定数据适配器
    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();//展示布局页
        isRefresh = true;
        sort = "Time";
        dir = "DESC";
        // These literals match the values passed to productList just below, so a later load-more
        // continues the same time-descending query.
        pageNumber = 1;
        //获取分类下所有的商品
        mPresenter.productList("Time", "DESC", "", categoryId, couponId, pageNumber, pageSize);

    }

    @Override
    public void initListener() {
        super.initListener();
        //页面返回
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //选择排序方式
        mrgSortRadioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // Every tab resets to page 1 with isRefresh set, so its response replaces the
                // list. normal() clears isChecked, so the next price click sorts ascending.
                switch (checkedId) {
                    case R.id.rb_most_new:
                        normal();
                        isRefresh = true;
                        msvStatusView.showLoading();
                        pageNumber = 1;
                        sort = "Time";
                        dir = "DESC";
                        mPresenter.productList(sort, dir, "", categoryId, couponId, pageNumber, pageSize);

                        break;
                    case R.id.rb_sales_volume:
                        normal();
                        isRefresh = true;
                        msvStatusView.showLoading();
                        pageNumber = 1;
                        sort = "SaleAmount";
                        dir = "DESC";
                        mPresenter.productList(sort, dir, "", categoryId, couponId, pageNumber, pageSize);

                        break;
                    case R.id.rb_evaluation:
                        msvStatusView.showLoading();
                        isRefresh = true;
                        pageNumber = 1;
                        sort = "Comments";
                        dir = "DESC";
                        mPresenter.productList(sort, dir, "", categoryId, couponId, pageNumber, pageSize);
                        // Here normal() runs after the request is sent. Only the arrows and
                        // isChecked change, so the order does not affect the query.
                        normal();
                        break;
                }
            }
        });

        //选择价格排序方式
        rbPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price button flips between orders. Starting from false, the first click asks
                // for ASC and sets isChecked true, and the second asks for DESC and sets it false.
                if (isChecked) {//选中
                    checkedDown();
                    isChecked = false;
                    msvStatusView.showLoading();
                    isRefresh = true;
                    pageNumber = 1;
                    sort = "Price";
                    dir = "DESC";
                    mPresenter.productList(sort, dir, "", categoryId, couponId, pageNumber, pageSize);
                } else {//点击一次
                    checkedUp();
                    isChecked = true;
                    msvStatusView.showLoading();
                    isRefresh = true;
                    pageNumber = 1;
                    sort = "Price";
                    dir = "ASC";
                    mPresenter.productList(sort, dir, "", categoryId, couponId, pageNumber, pageSize);
                }
            }
        });

        //加载更多
        srlRefreshLayout.setOnLoadMoreListener(this);
        //点击错误布局
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A retry always reloads page 1 by time, descending, whichever sort was active
                // before the error.
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                sort = "Time";
                dir = "DESC";
                mPresenter.productList(sort, dir, "", categoryId, couponId, pageNumber, pageSize);
            }
        });
        //详情
        searchResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                // Adapter items are cast to ProductSearchListBean. The id is turned into a string
                // for the "product_id" extra.
                ProductSearchListResult.ProductSearchListBean bean = (ProductSearchListResult.ProductSearchListBean) o;
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_id", bean.getId() + "");
                    startActivity(ProductDetailsActivity.class, bundle);//详情
                }
            }
        });

    }

    /**
     * 恢复正常状态
     */
    private void normal() {
        // Puts both arrows back in the unselected colour and clears the price toggle.
        isChecked = false;
        ImageViewUtil.forceTint(self, ivArrowUp, R.drawable.b1_ic_misumi_d, getResources().getColor(R.color.color_font_F2));
        ImageViewUtil.forceTint(self, ivArrowDown, R.drawable.b1_ic_misumi_s, getResources().getColor(R.color.color_font_F2));

    }

    /**
     * 价格降序
     */
    private void checkedDown() {
        // The down arrow takes the primary colour and the up arrow goes back to the default.
        ImageViewUtil.forceTint(self, ivArrowUp, R.drawable.b1_ic_misumi_d, getResources().getColor(R.color.color_font_F2));
        ImageViewUtil.forceTint(self, ivArrowDown, R.drawable.b1_ic_misumi_s, getResources().getColor(R.color.color_primary));
    }

    /**
     * 价格升序
     */
    private void checkedUp() {
        // The up arrow takes the primary colour and the down arrow goes back to the default.
        ImageViewUtil.forceTint(self, ivArrowUp, R.drawable.b1_ic_misumi_d, getResources().getColor(R.color.color_primary));
        ImageViewUtil.forceTint(self, ivArrowDown, R.drawable.b1_ic_misumi_s, getResources().getColor(R.color.color_font_F2));
    }

    @OnClick(R.id.tv_input)
    public void onGotoSearchView() {
        startActivity(SearchActivity.class);
        // This screen closes once search opens, so going back from search does not return here.
        finish();
    }

    /**
     * 绑定数据适配
     */
    private void initSearchResultRecyclerView() {
        // The adapter starts with an empty list. Rows are added only in success().
        searchResultAdapter = new SearchResultAdapter(self, new ArrayList<ProductSearchListResult.ProductSearchListBean>(), R.layout.item_search_result_list);
        // A two-column grid.
        rvSearchResultRecyclerView.setLayoutManager(new GridLayoutManager(self, 2));
        rvSearchResultRecyclerView.setAdapter(searchResultAdapter);
    }


    /**
     * @param activity
     */
    public static void toThisActivity(Activity activity, String categoryId, String couponId, String title) {
        // The keys must match the ones initView reads: "category_id", "coupon_id" and "title".
        Intent intent = new Intent(activity, CategoryListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("category_id", categoryId);
        bundle.putString("coupon_id", couponId);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 获取商品分类下的商品
     *
     * @param result
     */
    @Override
    public void success(ProductSearchListResult result) {
        if (isLoadingMore && isRefresh) {
            // A load-more page of an earlier query, ended by a new sort; it is not shown.
            return;
        }
        if (isRefresh) {
            // A null or empty first page shows the empty state and returns before clear(), so the
            // adapter's earlier rows are not removed.
            if (result.getProductList() == null || result.getProductList().isEmpty()) {
                msvStatusView.showEmpty();
                return;
            }
            msvStatusView.showContent();
            searchResultAdapter.clear();
            searchResultAdapter.addAll(result.getProductList());
        } else {
            msvStatusView.showContent();
            // Later pages are appended after the current last row. Unlike the first page, they are
            // not checked for emptiness.
            searchResultAdapter.addAllAt(searchResultAdapter.getItemCount(), result.getProductList());
        }

        // The user's VIP type is applied to the adapter on every response that includes an app
        // user.
        if (result.getAppUser() != null) {
            searchResultAdapter.setVipType(result.getAppUser().getVipType());
        }
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Setting isRefresh false makes success() append. sort and dir are left alone, so the new
        // page continues the current order.
        isRefresh = false;
        isLoadingMore = true;
        pageNumber += 1;
        mPresenter.productList(sort, dir, "", categoryId, couponId, pageNumber, pageSize);
    }

    /**
     * 网络请求失败
     *
     * @param error
     */
    @Override
    public void failure(String error) {
        // Any failed request, including a load-more, swaps the list for the error layout and shows
        // the message as a toast.
        msvStatusView.showError();
        toast(error);
    }

    /**
     * 网络请求完成
     */
    @Override
    public void complete() {
        // A pending load-more is ended first; otherwise isRefresh picks which SmartRefreshLayout
        // indicator to finish, so it must still describe the request that just ended.
        if (isLoadingMore) {
            // Cleared here so that a refresh response arriving later is no longer taken for a
            // stale load-more in success().
            isLoadingMore = false;
            srlRefreshLayout.finishLoadMore();
        } else if (isRefresh) {
            // A first-page request ended, so the refresh indicator is closed.
            srlRefreshLayout.finishRefresh();
        } else {
            // A load-more ended after an earlier load-more already cleared isLoadingMore, so the
            // load-more indicator is closed.
            srlRefreshLayout.finishLoadMore();
        }
    }

}
