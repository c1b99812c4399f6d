/*
 * Shows one tab of the user's coupons, chosen by an int flag stored in the fragment arguments,
 * which picks one of three item layouts for the adapter. Data comes from the presenter in pages of
 * ten through weCouponList, which answers through success, failure and complete. The isRefresh
 * flag, set before each request, tells those callbacks whether the answer is a fresh first page or
 * an appended page. Pull-to-refresh, load-more, the error view's retry tap and update() are the
 * ways a request starts.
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
import com.galsalia.qbh_mall.adapter.MyCouponCenterAdapter;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.entity.coupon.MyCouponCenterResult;
import com.galsalia.qbh_mall.mvp.category.view.act.CategoryListActivity;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.MyCouponFragmentContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.frg.MyCouponFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @instructions: 我的优惠券-> Fragment
 **/

public class MyCouponFragment extends BaseMvpFragment<MyCouponFragmentPresenter> implements MyCouponFragmentContract.View,
        OnRefreshListener,
        OnLoadMoreListener {

    /**
     * These three views are filled in by MyCouponFragment_ViewBinding, so they are null before
     * binding and after unbind.
     */
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvMyCouponRecyclerView;

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;

    /**
     * Argument key that newInstance writes and initView reads.
     */
    private static final String FLAG = "flag";
    /**
     * The tab flag, passed both to the adapter and to every presenter request.
     */
    private int mStatus;
    /**
     * True for first-page loads and false for load-more. Only the most recent request's kind is
     * kept.
     */
    private boolean isRefresh;
    /**
     * One-based page index. It is reset to 1 on each refresh and advanced before each load-more.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    private MyCouponCenterAdapter couponCenterAdapter;


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // With no arguments, mStatus keeps its default of 0 and the tab behaves like flag 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStatus = bundle.getInt(FLAG);
        }
        initMyCouponRecyclerView();
    }

    private void initMyCouponRecyclerView() {
        rvMyCouponRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Flags 0, 1 and 2 each choose a different row layout for the same adapter class.
        switch (mStatus) {
            case 0:
                couponCenterAdapter = new MyCouponCenterAdapter(getContext(), new ArrayList<>(), R.layout.item_my_coupon_unused_llb);
                break;
            case 1:
                couponCenterAdapter = new MyCouponCenterAdapter(getContext(), new ArrayList<>(), R.layout.item_my_coupon_used_llb);
                break;
            case 2:
                couponCenterAdapter = new MyCouponCenterAdapter(getContext(), new ArrayList<>(), R.layout.item_my_coupon_expired_llb);
                break;
            default:
                break;
        }
        couponCenterAdapter.setmStatus(mStatus);
        rvMyCouponRecyclerView.setAdapter(couponCenterAdapter);

    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // A tap on the error view retries from page 1 with the full-screen loading state.
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRefresh = true;
                msvStatusView.showLoading();
                // The assignment inside the argument resets the field and passes 1 in a single
                // step.
                mPresenter.weCouponList(mStatus, pageNumber = 1, pageSize);
            }
        });

        // This uses the adapter built in initView, so it relies on initView having run first.
        couponCenterAdapter.setOnUseCouponClickListener(new MyCouponCenterAdapter.OnUseCouponClickListener() {
            @Override
            public void onUseClick(String couponId, String reductionPrice) {
                // A use tap opens the category list with the coupon id and reduction price, and an
                // empty string as the first argument.
                CategoryListActivity.toThisActivity(getActivity(), "", couponId, reductionPrice);
            }
        });
    }

    /**
     * The first load shows the full-screen loading view, unlike pull-to-refresh, which has its own
     * indicator.
     */
    @Override
    public void fetchData() {
        isRefresh = true;
        msvStatusView.showLoading();
        mPresenter.weCouponList(mStatus, pageNumber = 1, pageSize);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_coupon;
    }



    /**
     * Stores the flag in the arguments so initView can read it back when the fragment is created.
     */
    public static MyCouponFragment newInstance(int flag){
        MyCouponFragment myCouponFragment = new MyCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG, flag);
        myCouponFragment.setArguments(bundle);
        return myCouponFragment;
    }
    @Override
    protected MyCouponFragmentPresenter createPresenter() {
        return new MyCouponFragmentPresenter();
    }

    /**
     * A failed load-more rolls back its increment. For example, a failure on page 3 sets
     * pageNumber back to 2, so the next load-more asks for page 3 again.
     */
    @Override
    public void failure(String msg) {
        if (!isRefresh) {
            pageNumber--;
        }
        // The error view is shown for any failure, load-more included.
        msvStatusView.showError();
        toast(msg);
    }

    /**
     * Ends whichever indicator matches the last request's kind.
     */
    @Override
    public void complete() {
        if (isRefresh){
            srlRefreshLayout.finishRefresh();
        }else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void success(List<MyCouponCenterResult> myCouponCenterResultList) {
        if (isRefresh){
            // On refresh, a null or empty result shows the empty state and leaves the old rows in
            // the adapter.
            if (myCouponCenterResultList == null || myCouponCenterResultList.isEmpty()){
                msvStatusView.showEmpty();
            }else {
                msvStatusView.showContent();
                couponCenterAdapter.clear();
                couponCenterAdapter.addAll(myCouponCenterResultList);
            }
        }else {
            msvStatusView.showContent();
            // On load-more, the rows are appended after the current last item.
            couponCenterAdapter.addAllAt(couponCenterAdapter.getItemCount(), myCouponCenterResultList);
        }
    }

    /**
     * The pull gesture shows its own indicator, so no loading view is shown here.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        mPresenter.weCouponList(mStatus, pageNumber = 1, pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNumber++;
        mPresenter.weCouponList(mStatus, pageNumber, pageSize);
    }

    /**
     * update() reloads page 1 without a loading view, replacing the rows once success runs.
     */
    public void update() {
        isRefresh = true;
        mPresenter.weCouponList(mStatus, pageNumber = 1, pageSize);
    }
}
