/*
 * Shows a paged list of orders in the "WaitAudit" state, loaded through the presenter with
 * pull-to-refresh, load-more, and retry from the error or empty view. Each row can open the
 * payment screen or an address picker. The shared isRefresh flag tells getOrderListSuccess whether
 * to replace or append rows, and tells complete which indicator to stop. Every reload sets the
 * flag and resets pageNumber to 1, and load-more clears the flag and advances the page. An address
 * change saves the order id when the picker opens and sends it with the chosen address id once
 * onActivityResult receives a result.
 */
package com.galsalia.qbh_mall.mvp.mine.view.frg;

import android.app.Activity;
import android.content.Intent;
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
import com.galsalia.qbh_mall.adapter.OrderAllAdapter;
import com.galsalia.qbh_mall.adapter.OrderWaitCheckAdapter;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.entity.address.AddressListResult;
import com.galsalia.qbh_mall.entity.order.OrderListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.MyOrderWaitCheckContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.frg.MyOrderWaitCheckPresenter;
import com.galsalia.qbh_mall.mvp.mine.view.act.AddressManagerActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.CommonPayActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MyOrderWaitCheckFragment extends BaseMvpFragment<MyOrderWaitCheckPresenter>
        implements MyOrderWaitCheckContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    /**
     * Built in initView, and initListener registers row callbacks on it, so initView must run
     * first.
     */
    private OrderWaitCheckAdapter orderWaitCheckAdapter;

    /**
     * Is true for a first-page reload and false for a load-more, and always reflects the most
     * recently started request.
     */
    private boolean isRefresh;

    /**
     * Holds the one-based page last requested. Reloads set it to 1, and each load-more adds one,
     * so the requests go 1, 2, 3 and so on.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    /**
     * Keeps the order being edited between the picker launch and its result.
     */
    private Long modifyOrderId;
    private AddressListResult modifyAddressInfo;
    /**
     * Distinguishes the address picker result in onActivityResult.
     */
    private static int REQUEST_CODE = 10000;

    public static MyOrderWaitCheckFragment newInstance() {

        Bundle args = new Bundle();

        MyOrderWaitCheckFragment fragment = new MyOrderWaitCheckFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderWaitCheckAdapter = new OrderWaitCheckAdapter(getContext(),
                new ArrayList<OrderListResult>(), R.layout.item_my_order_wait_check);
        recyclerView.setAdapter(orderWaitCheckAdapter);
    }

    @Override
    public void fetchData() {
        isRefresh = true;
        msvStatusView.showLoading();
        // Assigning inside the argument both resets the page and requests page 1.
        mPresenter.getOrderList("WaitAudit", pageNumber = 1, pageSize);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 without the loading view, so the existing rows stay visible until the
        // reply arrives.
        if (isVisibleToUser) {//用户可见时重新加载第一页
            isRefresh = true;
            mPresenter.getOrderList("WaitAudit", pageNumber = 1, pageSize);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is acted on only when the picker returned OK for this request code with
        // intent data.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE
                && data != null) {
            modifyAddressInfo = (AddressListResult) data.getSerializableExtra("address_info");
            // Without an address extra nothing is sent. Otherwise the loading view is closed later
            // by updateAddressSuccess or error.
            if (modifyAddressInfo != null) {
                showLoading();
                mPresenter.updateAddress(modifyOrderId, (long) modifyAddressInfo.getId());
            }
        }
    }

    @Override
    protected MyOrderWaitCheckPresenter createPresenter() {
        return new MyOrderWaitCheckPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_order_wait_check;
    }

    @Override
    public void failure(String error) {
        // A list-loading failure replaces the list area with the error view, whose click listener
        // retries from page 1.
        msvStatusView.showError();
        toast(error);
    }

    @Override
    public void initListener() {
        super.initListener();

        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);

        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getOrderList("WaitAudit", pageNumber = 1, pageSize);
            }
        });

        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getOrderList("WaitAudit", pageNumber = 1, pageSize);
            }
        });

        // Opens the payment screen with the type "check", the order id, and the price converted to
        // a string with BigDecimal.toString.
        orderWaitCheckAdapter.setOnPayInfoClickListener(new OrderWaitCheckAdapter.OnPayInfoClickListener() {
            @Override
            public void onPayInfo(String orderId, BigDecimal price) {
                Intent intent = new Intent(getContext(), CommonPayActivity.class);
                intent.putExtra("type", "check");
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderPrice", price.toString());
                startActivity(intent);
            }
        });

        orderWaitCheckAdapter.setOnModifyAddressClickListener(new OrderAllAdapter.OnModifyAddressClickListener() {
            @Override
            public void onModifyAddress(String orderId) {
                // Long.parseLong throws NumberFormatException for a non-numeric id, so the picker
                // does not open in that case.
                modifyOrderId = Long.parseLong(orderId);
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 1);
                startActivityForResult(AddressManagerActivity.class, bundle, REQUEST_CODE);
            }
        });
    }

    @Override
    public void getOrderListSuccess(List<OrderListResult> orderListResults) {
        // A refresh replaces all rows. For example, 30 shown rows become the 10 returned for page
        // 1.
        if (isRefresh) {
            // An empty refresh clears earlier rows from the adapter before showing the empty view.
            if (orderListResults == null || orderListResults.isEmpty()) {
                orderWaitCheckAdapter.clear();
                msvStatusView.showEmpty();
                return;
            }
            msvStatusView.showContent();
            orderWaitCheckAdapter.clear();
            orderWaitCheckAdapter.addAll(orderListResults);
        } else {
            msvStatusView.showContent();
            // A load-more appends at the end. For example, 10 shown rows plus 10 new rows are
            // inserted starting at position 10.
            orderWaitCheckAdapter.addAllAt(orderWaitCheckAdapter.getItemCount(), orderListResults);
        }
    }

    @Override
    public void error(String message) {
        dismissLoading();
        toast(message);

    }

    @Override
    public void updateAddressSuccess(String message) {
        dismissLoading();
        // The message argument is not shown; a fixed success text is used instead.
        toast("修改地址成功");
    }

    @Override
    public void complete() {
        // Stops the pull-down refresh for a reload, or the bottom loader for a load-more.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        mPresenter.getOrderList("WaitAudit", pageNumber = 1, pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page is incremented before the request, so it asks for the page following the last
        // one loaded.
        pageNumber += 1;
        mPresenter.getOrderList("WaitAudit", pageNumber, pageSize);
    }
}
