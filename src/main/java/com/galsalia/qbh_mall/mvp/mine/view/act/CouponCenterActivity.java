/*
 * Lists coupons the user can claim, page by page, in a pull-to-refresh list, and lets the user
 * claim one. Every list load goes through the presenter's couponList with pageNumber and pageSize.
 * The isRefresh flag, set before each call, decides whether couponListSuccess replaces the
 * adapter's items or appends to them, and whether complete ends a refresh or a load-more. Claiming
 * a coupon, returning from the exchange screen, and tapping the error or empty view all reload
 * from page 1.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.CouponCenterAdapter;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.coupon.CouponCenterResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.CouponCenterContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.CouponCenterPresenter;

import java.util.ArrayList;
import java.util.List;

public class CouponCenterActivity extends BaseMvpActivity<CouponCenterPresenter> implements
        CouponCenterContract.View,
        OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvCouponCenterRecyclerView;

    private CouponCenterActivity self = this;
    /**
     * Read by couponListSuccess and complete, so it must be set before each couponList call.
     */
    private boolean isRefresh;
    /**
     * One-based; it is reset to 1 for every reload and increased only by load-more.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    private CouponCenterAdapter couponCenterAdapter;

    /**
     * Request code for the exchange screen; a RESULT_OK reply carrying it reloads the list.
     */
    private final int REQUEST_CODE_COUPON_EXCHANGE = 1001;


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // 优惠券中心列表布局
        initCouponCenterRecyclerView();
    }

    // 优惠券中心列表布局
    private void initCouponCenterRecyclerView() {
        rvCouponCenterRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // Starts with an empty list; items arrive only through couponListSuccess.
        couponCenterAdapter = new CouponCenterAdapter(self, new ArrayList<CouponCenterResult>(), R.layout.item_coupon_center);
        rvCouponCenterRecyclerView.setAdapter(couponCenterAdapter);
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

        tlToolbar.setOnRightClickListener(new Toolbar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(CouponExchangeActivity.class, REQUEST_CODE_COUPON_EXCHANGE);
            }
        });

        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);

        // 异常页面处理
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same reload as the empty view below, with the status view showing loading while
                // it runs.
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                mPresenter.couponList(pageNumber, pageSize);
            }
        });

        // 空页面处理
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRefresh = true;
                msvStatusView.showLoading();
                pageNumber = 1;
                mPresenter.couponList(pageNumber, pageSize);
            }
        });

        // 我要领取点击事件
        couponCenterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object item, int position) {
                // The row's id is turned into a string for the presenter, the same form the claim
                // button passes.
                CouponCenterResult couponCenterResult = (CouponCenterResult) item;
                showLoading();
                mPresenter.getCoupon("" + couponCenterResult.getId());
            }
        });
        // 立即领取按钮：与整行点击一样领取
        couponCenterAdapter.setOnUseCouponClickListener(new CouponCenterAdapter.OnUseCouponClickListener() {
            @Override
            public void onUseClick(String couponId, String couponContent) {
                showLoading();
                mPresenter.getCoupon(couponId);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // isRefresh starts false, so this first load takes the append branch of couponListSuccess
        // and inserts at index 0 of the empty adapter.
        msvStatusView.showLoading();
        pageNumber = 1;
        mPresenter.couponList(pageNumber, pageSize);
    }

    @Override
    public CouponCenterPresenter createPresenter() {
        return new CouponCenterPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_coupon_center;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //页面参数返回 重新刷新页面
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_COUPON_EXCHANGE) {
            isRefresh = true;
            msvStatusView.showLoading();
            pageNumber = 1;
            mPresenter.couponList(pageNumber, pageSize);
        }
    }

    @Override
    public void couponListSuccess(List<CouponCenterResult> couponCenterResultList) {
        if (isRefresh) {
            // On a refresh, a null or empty page shows the empty view and leaves the adapter
            // untouched; otherwise the new items replace the old ones.
            if (couponCenterResultList == null || couponCenterResultList.isEmpty())
                msvStatusView.showEmpty();
            else {
                msvStatusView.showContent();
                couponCenterAdapter.clear();
                couponCenterAdapter.addAll(couponCenterResultList);
            }
        } else {
            msvStatusView.showContent();
            // Appends after the current last item; for example, with the first page of 10 loaded,
            // page 2 is inserted starting at index 10.
            couponCenterAdapter.addAllAt(couponCenterAdapter.getItemCount(), couponCenterResultList);
        }
    }

    @Override
    public void complete() {
        if (isRefresh) srlRefreshLayout.finishRefresh();
        else srlRefreshLayout.finishLoadMore();
    }

    @Override
    public void getCouponSuccess() {
        toast("领取成功");
        dismissLoading();

        //刷新列表
        isRefresh = true;
        // Reloads page 1 so the claimed coupon's new state shows, without switching the status
        // view to loading.
        pageNumber = 1;
        mPresenter.couponList(pageNumber, pageSize);
    }

    @Override
    public void getCouponFailed(String msg) {
        toast(msg);
        dismissLoading();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNumber = 1;
        mPresenter.couponList(pageNumber, pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // Advances before the request, so after page 2 is asked for, the next load-more asks for
        // page 3.
        pageNumber = pageNumber + 1;
        mPresenter.couponList(pageNumber, pageSize);
    }

    @Override
    public void failure(String msg) {
        // Shows the error view whenever the presenter reports failure; tapping that view reloads
        // page 1.
        msvStatusView.showError();
        dismissLoading();
        toast(msg);
    }

    // 我的优惠券
    @OnClick(R.id.btn_my_coupon)
    public void onClickMyCoupon() {
        startActivity(MyCouponActivity.class);
    }
}
