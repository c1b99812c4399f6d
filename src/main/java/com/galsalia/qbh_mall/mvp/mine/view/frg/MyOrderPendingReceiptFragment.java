/*
 * Lists orders the presenter fetches under the "WaitConfirm" status, ten per page, with
 * pull-to-refresh and load-more. The adapter's confirm button opens a PromptDialog, and only its
 * right button sends confirmOrder. The flag isRefresh is set before each getOrderList call and
 * decides both whether getOrderListSuccess replaces or appends rows and which indicator complete
 * stops. pageNumber is the last page shown: it is reset to 1 on every refresh path and grows by
 * one when a load-more page arrives.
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
import com.galsalia.qbh_mall.adapter.OrderWaitReceiptAdapter;
import com.galsalia.qbh_mall.common.dialog.PromptDialog;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.entity.order.OrderListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.MyOrderPendingReceiptContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.frg.MyOrderPendingReceiptPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyOrderPendingReceiptFragment extends BaseMvpFragment<MyOrderPendingReceiptPresenter>
        implements MyOrderPendingReceiptContract.View, OnLoadMoreListener, OnRefreshListener {

    /**
     * Filled by MyOrderPendingReceiptFragment_ViewBinding, and set back to null by its unbind.
     */
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvWaitReceiptRecyclerView;

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    /**
     * Created in initRecyclerView from initView. initListener attaches the confirm listener to it,
     * so it must exist first.
     */
    private OrderWaitReceiptAdapter orderWaitReceiptAdapter;

    /**
     * Last page held by the adapter. With pages 1 to 3 shown, the next load-more asks for page 4.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    /**
     * True for page-1 requests, false for load-more. It is read when the response and the
     * completion callback arrive.
     */
    private boolean isRefresh;

    @Override
    public void fetchData() {
        msvStatusView.showLoading();
        isRefresh = true;
        // The assignment resets the counter and passes 1 in one expression.
        mPresenter.getOrderList("WaitConfirm", pageNumber = 1, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Silent reload of page 1 on resume, only while the inherited isVisibleToUser flag is set.
        if (isVisibleToUser) {
            isRefresh = true;
            mPresenter.getOrderList("WaitConfirm", pageNumber = 1, pageSize);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // The empty-page and error-page clicks both retry page 1 behind the full-page loader.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                isRefresh = true;
                mPresenter.getOrderList("WaitConfirm", pageNumber = 1, pageSize);
            }
        });

        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                isRefresh = true;
                mPresenter.getOrderList("WaitConfirm", pageNumber = 1, pageSize);
            }
        });

        orderWaitReceiptAdapter.setOnConfirmOrderClickListener(new OrderWaitReceiptAdapter.OnConfirmOrderClickListener() {
            @Override
            public void onConfirmClick(String orderId) {
                showConfirmOrderDialog(orderId);
            }
        });
    }

    /**
     * The left button only dismisses. The right button dismisses, shows the blocking loader, and
     * sends the confirmation.
     */
    private void showConfirmOrderDialog(final String orderId) {
        final PromptDialog dialog = new PromptDialog(getContext());
        dialog.setTitle("如确定已收到货，请确认收货，如未收到货，请谨慎确认");
        dialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                dialog.dismiss();
                showLoading();
                // The loader is closed by confirmOrderSuccess or error.
                mPresenter.confirmOrder(orderId);
            }
        });
        dialog.show();
    }

    private void initRecyclerView() {
        rvWaitReceiptRecyclerView.setLayoutManager(new LinearLayoutManager(
                getContext()));
        // Starts with no rows; getOrderListSuccess fills it.
        orderWaitReceiptAdapter = new OrderWaitReceiptAdapter(getContext(),
                new ArrayList<>(), R.layout.item_my_order_wait_receipt);
        rvWaitReceiptRecyclerView.setAdapter(orderWaitReceiptAdapter);
    }

    public static MyOrderPendingReceiptFragment newInstance() {
        MyOrderPendingReceiptFragment fragment = new MyOrderPendingReceiptFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_order_pending_receipt;
    }

    @Override
    protected MyOrderPendingReceiptPresenter createPresenter() {
        return new MyOrderPendingReceiptPresenter();
    }

    @Override
    public void failure(String msg) {
        // Shows the error page, whose click retries page 1.
        msvStatusView.showError();
        toast(msg);
    }

    @Override
    public void getOrderListSuccess(List<OrderListResult> orderListResults) {
        // A refresh with null or no rows shows the empty page. Otherwise the new rows replace the
        // old ones.
        if (isRefresh) {
            if (orderListResults == null || orderListResults.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                orderWaitReceiptAdapter.clear();
                orderWaitReceiptAdapter.addAll(orderListResults);
            }
        } else {
            msvStatusView.showContent();
            // Advances only once the load-more page arrives, for example from 2 to 3 after page 3
            // is appended.
            pageNumber++;
            // Inserting at getItemCount appends after the current last row.
            orderWaitReceiptAdapter.addAllAt(orderWaitReceiptAdapter
                    .getItemCount(), orderListResults);
        }
    }

    @Override
    public void complete() {
        // Stops the indicator that matches the request that just finished.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void confirmOrderSuccess(String msg) {
        dismissLoading();
        toast(msg);
        isRefresh = true;
        // Reloads page 1 after a confirmation so the list reflects the server state.
        mPresenter.getOrderList("WaitConfirm", pageNumber = 1, pageSize);
    }

    @Override
    public void error(String msg) {
        // Closes the blocking loader from the confirm action and shows the message.
        dismissLoading();
        toast(msg);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // Requests the next page. The counter advances only once that page arrives.
        mPresenter.getOrderList("WaitConfirm", pageNumber + 1, pageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh starts over at page 1, and complete then calls finishRefresh.
        isRefresh = true;
        mPresenter.getOrderList("WaitConfirm", pageNumber = 1, pageSize);
    }

}
