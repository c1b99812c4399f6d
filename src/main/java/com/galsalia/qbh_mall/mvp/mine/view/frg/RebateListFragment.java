/*
 * Shows a paged list of rebate records of one type. The type comes in as the "type" argument set
 * by newInstance and is read in initView. Every request goes through the presenter's
 * getRebateList, and replies come back through getOrderListSuccess, failure, error and complete.
 * The isRefresh flag is set before each request and tells those callbacks whether rows replace the
 * list or are appended, and which refresh indicator to stop. Every reload resets pageNumber to 1,
 * and only a successful load-more raises it.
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
import com.galsalia.qbh_mall.adapter.RebateAdapter;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.entity.RebateEntity;
import com.galsalia.qbh_mall.entity.address.AddressListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.RebateListContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.frg.RebateListPresenter;

import java.util.ArrayList;
import java.util.List;

public class RebateListFragment extends BaseMvpFragment<RebateListPresenter> implements RebateListContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv_recycler_view)
    RecyclerView recyclerView;
    /**
     * Rebate type from the arguments, passed unchanged to the adapter and to every getRebateList
     * call.
     */
    private int type;
    private RebateAdapter rebateAdapter;
    /**
     * True while the pending request reloads page 1 and false for a load-more; it is a single
     * flag, so it reflects only the kind of request started most recently.
     */
    private boolean isRefresh;

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    /**
     * Number of pages currently shown; request sites reset it to 1 inline with "pageNumber = 1"
     * inside the call.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    private Long modifyOrderId;

    private static int REQUEST_CODE = 10010;
    private AddressListResult modifyAddressInfo;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Relies on creation through newInstance; without arguments getArguments() returns null
        // and this line throws.
        this.type = getArguments().getInt("type");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty and is filled by getOrderListSuccess.
        rebateAdapter = new RebateAdapter(new ArrayList<>(), getContext(), type);

        recyclerView.setAdapter(rebateAdapter);

    }

    @Override
    public void fetchData() {
        isRefresh = true;
        msvStatusView.showLoading();
        // The assignment inside the argument resets the counter and passes 1 in the same step.
        mPresenter.getRebateList(type, pageNumber = 1, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on each resume while visible, without the loading overlay, so the current
        // rows stay until the reply replaces them.
        if (isVisibleToUser == true) {
            isRefresh = true;
            mPresenter.getRebateList(type, pageNumber = 1, pageSize);
        }

    }

    public static RebateListFragment newInstance(int type) {
        RebateListFragment fragment = new RebateListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected RebateListPresenter createPresenter() {
        return new RebateListPresenter();
    }

    @Override
    public void failure(String errorInfo) {
        // Switches to the error view, whose click listener below retries from page 1.
        msvStatusView.showError();
        this.toast(errorInfo);
    }

    @Override
    public void initListener() {
        super.initListener();

        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);

        // Both retry taps repeat fetchData's steps: loading overlay, isRefresh set, page 1.
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getRebateList(type, pageNumber = 1, pageSize);

            }
        });

        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getRebateList(type, pageNumber = 1, pageSize);
            }
        });
    }

    //订单列表
    @Override
    public void getOrderListSuccess(List<RebateEntity> list) {
        if (isRefresh == true) {
            // A null or empty first page shows the empty view and returns before clear, so the
            // adapter keeps its earlier rows.
            if (list == null || list.isEmpty()) {
                msvStatusView.showEmpty();
                return;
            }
            msvStatusView.showContent();
            rebateAdapter.clear();
            rebateAdapter.addAll(list);
        } else {
            // Counted only on arrival, so a failed load-more asks for the same page next time:
            // with pageNumber 2, a failed request for page 3 leaves it at 2 and the next load-more
            // asks for 3 again.
            pageNumber++;
            msvStatusView.showContent();
            // Appends after the last row; an empty page still raises pageNumber by one.
            rebateAdapter.addAllAt(rebateAdapter.getItemCount(), list);
        }
    }

    @Override
    public void error(String errorInfo) {
        // Unlike failure, leaves the status view as it is and only dismisses the loading indicator
        // and shows the message.
        this.dismissLoading();
        this.toast(errorInfo);
    }

    @Override
    public void complete() {
        // SmartRefreshLayout keeps animating until told to finish, so this stops whichever
        // indicator the last request started.
        if (isRefresh == true) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_order_all;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // Pull-to-refresh reloads page 1 without the loading overlay; the refresh header shows
        // progress instead.
        mPresenter.getRebateList(type, pageNumber = 1, pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // The next page is requested and the counter advances once it arrives. With pageSize 10,
        // the third load-more after a refresh asks for page 4, rows 31 to 40.
        mPresenter.getRebateList(type, pageNumber + 1, pageSize);
    }


}
