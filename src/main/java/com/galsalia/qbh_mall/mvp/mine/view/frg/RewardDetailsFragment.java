/*
 * Shows a paged list of reward entries in one of three states, chosen by the flag argument:
 * FLAG_ALREADY, FLAG_AWAIT or FLAG_FAIL. These map to the profit kinds "Profit", "WaitProfit" and
 * "DisableProfit" passed to the presenter's getProfitList. The first load, the retry taps and
 * pull-to-refresh all restart at page 1 with isRefresh set, while load-more raises pageNumber
 * before asking. Replies arrive through getProfitListSuccess, failure and complete, where
 * isRefresh decides whether rows are replaced or appended. The inner adapter also reads mFlag, so
 * one row layout shows a different price sign and status line for each state.
 */
package com.galsalia.qbh_mall.mvp.mine.view.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.entity.profit.RewardDetailsListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.RewardDetailsFragmentContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.frg.RewardDetailsFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class RewardDetailsFragment extends BaseMvpFragment<RewardDetailsFragmentPresenter> implements RewardDetailsFragmentContract.View, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRewardRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    /**
     * Holds the page last requested, not the last one received: from 1, a load-more sets it to 2
     * before asking, and the next load-more asks for 3 whether or not page 2 arrived.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * True for a page-1 reload and false for a load-more; read by getProfitListSuccess and
     * complete when the reply comes.
     */
    private boolean isRefresh;

    private RewardListAdapter rewardListAdapter;

    /**
     * Bundle key shared by newInstance and initView.
     */
    private static final String FLAG = "flag";
    public static final int FLAG_ALREADY = 1;//已到账
    public static final int FLAG_AWAIT = 2;//待到账
    public static final int FLAG_FAIL = 3;//到账失败

    /**
     * Stays 0 when there are no arguments; 0 matches no case in the switches, so no request is
     * made and rows get no price or status text.
     */
    private int mFlag;

    @Override
    public void fetchData() {
        retryRefresh();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            mFlag = getArguments().getInt(FLAG);
        }
        initRewardRecyclerView();
    }

    private void initRewardRecyclerView() {
        rvRewardRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; each row is bound with item_we_invite_list by RewardListAdapter.convert.
        rewardListAdapter = new RewardListAdapter(getContext(), new ArrayList<>(), R.layout.item_we_invite_list);
        rvRewardRecyclerView.setAdapter(rewardListAdapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_reward_details;
    }

    public static RewardDetailsFragment newInstance(int flag) {
        RewardDetailsFragment fragment = new RewardDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FLAG, flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // 空状态或者错误状态的点击重试事件
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryRefresh();
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryRefresh();
            }
        });
    }

    /**
     * 重试刷新
     */
    private void retryRefresh() {
        // Used by fetchData and both retry taps; shows the loading overlay before the page-1
        // request.
        msvStatusView.showLoading();
        isRefresh = true;
        pageNumber = 1;
        // The three strings name the profit kind to fetch; the adapter also compares each row's
        // status with "DisableProfit".
        switch (mFlag) {

            case FLAG_ALREADY:
                mPresenter.getProfitList("Profit", pageNumber, pageSize);
                break;
            case FLAG_AWAIT:
                mPresenter.getProfitList("WaitProfit", pageNumber, pageSize);
                break;
            case FLAG_FAIL:
                mPresenter.getProfitList("DisableProfit", pageNumber, pageSize);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Same page-1 reload as retryRefresh, but without the overlay, since the pull-to-refresh
        // header shows progress.
        isRefresh = true;
        pageNumber = 1;
        switch (mFlag) {

            case FLAG_ALREADY:
                mPresenter.getProfitList("Profit", pageNumber, pageSize);
                break;
            case FLAG_AWAIT:
                mPresenter.getProfitList("WaitProfit", pageNumber, pageSize);
                break;
            case FLAG_FAIL:
                mPresenter.getProfitList("DisableProfit", pageNumber, pageSize);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // Advanced before the request, so the call below asks for the next page.
        pageNumber++;
        switch (mFlag) {

            case FLAG_ALREADY:
                mPresenter.getProfitList("Profit", pageNumber, pageSize);
                break;
            case FLAG_AWAIT:
                mPresenter.getProfitList("WaitProfit", pageNumber, pageSize);
                break;
            case FLAG_FAIL:
                mPresenter.getProfitList("DisableProfit", pageNumber, pageSize);
                break;
            default:
                break;
        }
    }

    @Override
    protected RewardDetailsFragmentPresenter createPresenter() {
        return new RewardDetailsFragmentPresenter();
    }

    @Override
    public void failure(String error) {
        // Shows the error view, whose tap runs retryRefresh.
        msvStatusView.showError();
        toast(error);
    }

    @Override
    public void getProfitListSuccess(List<RewardDetailsListResult> rewardDetailsListResult) {
        if (isRefresh == true) {
            // A null or empty first page shows the empty view and returns before clear, so earlier
            // rows stay in the adapter.
            if (rewardDetailsListResult == null || rewardDetailsListResult.isEmpty()) {
                msvStatusView.showEmpty();
                return;
            } else {
                msvStatusView.showContent();
                rewardListAdapter.clear();
                rewardListAdapter.addAll(rewardDetailsListResult);
            }
        } else {
            msvStatusView.showContent();
            // Appends the page after the current last row.
            rewardListAdapter.addAllAt(rewardListAdapter.getItemCount(), rewardDetailsListResult);
        }
    }

    @Override
    public void complete() {
        // Finishes the indicator matching the last request's kind; the refresh layout keeps
        // animating otherwise.
        if (isRefresh == true) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Inner, non-static class so that convert can read the fragment's mFlag.
     */
    private class RewardListAdapter extends GoAdapter<RewardDetailsListResult> {
        /**
         * Adapter 构造函数
         *
         * @param context  上下文环境
         * @param list     数据源
         * @param layoutId 布局id
         */
        public RewardListAdapter(Context context, List<RewardDetailsListResult> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(GoViewHolder holder, final RewardDetailsListResult result, int position) {
            // A null entry leaves the recycled holder's views as they were.
            if (result != null) {
                holder.setText(R.id.tv_username, result.getInviteName());
                // Loading is deferred to the holder; result is final so the callback can read its
                // picture.
                holder.setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.loadAvatar(mContext, result.getRealInviatePicture(), imageView);
                    }
                });

                switch (mFlag) {

                    case FLAG_ALREADY:
                        // Only entries already paid get a plus sign before the amount.
                        holder.setText(R.id.tv_price, "+￥" + result.getProfit().toString());
                        // Completion time followed by the sign-off text.
                        holder.setText(R.id.tv_status, result.getOrderCompleteTime() + " 签收");
                        break;
                    case FLAG_AWAIT:
                        holder.setText(R.id.tv_price, "￥" + result.getProfit().toString());
                        holder.setText(R.id.tv_status, result.getOrderStatusDesc());
                        break;
                    case FLAG_FAIL:
                        holder.setText(R.id.tv_price, "￥" + result.getProfit().toString());
                        holder.setText(R.id.tv_status, "好友退款");
                        break;
                    default:
                        break;

                }
                // Driven by the row's own status, not mFlag, so it also applies on other tabs;
                // getOrderStatus must not be null here.
                holder.setVisibility(R.id.tv_fail, result.getOrderStatus().equals("DisableProfit") ? View.VISIBLE : View.GONE);
            }
        }
    }
}
