/*
 * Shows shipping progress for one order: the name and number fields of the result, plus a list of
 * progress entries. The order id comes from the starting intent's extras in initView. Every load
 * passes it to the presenter's logistics: the first one in initData, a retry from the error view,
 * and a pull to refresh. The presenter answers through getLogisticsSuccess or failure and then
 * complete, which ends the pull animation.
 */
package com.galsalia.qbh_mall.mvp.mine.view.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.LogisticsProgressAdapter;
import com.galsalia.qbh_mall.common.mvp.view.act.BaseMvpActivity;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.common.widget.Toolbar;
import com.galsalia.qbh_mall.entity.order.LogisticsProgressResult;
import com.galsalia.qbh_mall.mvp.mine.contract.act.LookLogisticsInfoContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.act.LookLogisticsInfoPresenter;

import java.util.ArrayList;

/**
 * 查看物流信息页面
 */
public class LookLogisticsInfoActivity extends BaseMvpActivity<LookLogisticsInfoPresenter>
    implements LookLogisticsInfoContract.View, OnRefreshListener {

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.tl_toolbar)
    Toolbar tlToolbar;
    @BindView(R.id.rv_logistics_recycler_view)
    RecyclerView rvLogisticsRecyclerView;
    @BindView(R.id.tv_logistics_number)
    TextView tvLogisticsNumber;
    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;

    /**
     * Read from the extra order_id. It stays null when the intent has no extras or lacks the key,
     * and that null is what the presenter then receives.
     */
    private String orderId;
    /**
     * Reference to this activity, used as the Context for the list.
     */
    private LookLogisticsInfoActivity self = this;
    private LogisticsProgressAdapter logisticsProgressAdapter;

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        // Full-screen loading is shown only for this first load and for error retries; pull to
        // refresh keeps the current content visible.
        mPresenter.logistics(orderId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("order_id");
        }
        //初始化物流进度RecyclerView
        initLogisticsRecyclerView();
    }

    /**
     * 初始化物流进度RecyclerView
     */
    private void initLogisticsRecyclerView() {
        rvLogisticsRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // Starts with an empty list, which getLogisticsSuccess fills.
        logisticsProgressAdapter = new LogisticsProgressAdapter(self, new ArrayList<>()
        , R.layout.item_logistics_info_progress);
        rvLogisticsRecyclerView.setAdapter(logisticsProgressAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msvStatusView.showLoading();
                mPresenter.logistics(orderId);
            }
        });
        srlRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_look_logistics_info;
    }

    @Override
    public LookLogisticsInfoPresenter createPresenter() {
        return new LookLogisticsInfoPresenter();
    }

    @Override
    public void failure(String message) {
        msvStatusView.showError();
        toast(message);
    }

    @Override
    public void getLogisticsSuccess(LogisticsProgressResult logisticsProgressResult) {
        // A null result shows the empty state and leaves the name, number and entries from any
        // earlier load unchanged.
        if (logisticsProgressResult == null) {
            msvStatusView.showEmpty();
            return;
        }
        msvStatusView.showContent();
        tvLogisticsName.setText(logisticsProgressResult.getCom());
        tvLogisticsNumber.setText(logisticsProgressResult.getNu());
        // Clearing before addAll makes a refresh replace the entries instead of appending
        // duplicates.
        logisticsProgressAdapter.clear();
        logisticsProgressAdapter.addAll(logisticsProgressResult.getData());
    }

    @Override
    public void complete() {
        // Ends the pull animation started by onRefresh.
        srlRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.logistics(orderId);
    }
}
