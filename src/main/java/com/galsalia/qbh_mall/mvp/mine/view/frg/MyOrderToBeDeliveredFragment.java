/*
 * Shows a paged list of the user's orders in the "WaitLogistics" state and lets each row send a
 * shipment reminder or change the delivery address. Every request goes through the presenter,
 * which reports back through getOrderListSuccess, failure, error, complete and the two success
 * callbacks. The isRefresh flag is shared by both sides of that exchange: each first-page reload
 * sets it to true and resets pageNumber to 1, while load-more sets it to false and moves to the
 * next page. The callbacks then read it to decide whether to replace or append rows and which
 * refresh animation to stop. The address change is a two-step round trip: the order id is saved
 * when the picker opens, and the picked address is sent with it when the picker returns.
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
import com.galsalia.qbh_mall.adapter.OrderWaitShipAdapter;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.entity.address.AddressListResult;
import com.galsalia.qbh_mall.entity.order.OrderListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.MyOrderToBeDeliveredContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.frg.MyOrderToBeDeliveredPresenter;
import com.galsalia.qbh_mall.mvp.mine.view.act.AddressManagerActivity;

import java.util.ArrayList;
import java.util.List;

public class MyOrderToBeDeliveredFragment extends BaseMvpFragment<MyOrderToBeDeliveredPresenter>
        implements MyOrderToBeDeliveredContract.View, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.rv_wait_ship_recycler_view)
    RecyclerView rvWaitShipRecyclerView;
    /**
     * Created in initRecyclerView, and initListener registers row callbacks on it, so
     * initRecyclerView must run before initListener or those calls hit a null adapter.
     */
    private OrderWaitShipAdapter orderWaitShipAdapter;

    /**
     * Holds true while the latest request is a first-page reload and false for a load-more. Only
     * the most recent request is tracked, so whichever request was started last decides how the
     * next reply is handled.
     */
    private boolean isRefresh;

    /**
     * Holds the one-based page last requested. For example, after a refresh two load-mores request
     * pages 2 and then 3.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    /**
     * Holds the id of the order whose address is being changed, from when the picker opens until
     * onActivityResult uses it.
     */
    private Long modifyOrderId;
    private AddressListResult modifyAddressInfo;
    /**
     * Marks the address picker launch so that onActivityResult handles only that result.
     */
    private static int REQUEST_CODE = 10560;

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        initRecyclerView();
    }

    @Override
    public void fetchData() {
        isRefresh = true;
        msvStatusView.showLoading();
        // The assignment inside the argument resets the field and passes 1, so a later load-more
        // continues from page 2.
        mPresenter.getOrderList("WaitLogistics", pageNumber = 1, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike fetchData, this reload shows no loading view, so the current list stays on screen
        // until the reply replaces it.
        if (isVisibleToUser) {//用户可见时重新加载第一页
            isRefresh = true;
            mPresenter.getOrderList("WaitLogistics", pageNumber = 1, pageSize);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is handled only when the picker returned OK for this request code and carried
        // an intent.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE
                && data != null) {
            modifyAddressInfo = (AddressListResult) data.getSerializableExtra("address_info");
            // A missing address extra skips the update. Otherwise the loading view shown here is
            // closed by updateAddressSuccess or error.
            if (modifyAddressInfo != null) {
                showLoading();
                mPresenter.updateAddress(modifyOrderId, (long) modifyAddressInfo.getId());
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The error view and the empty view both retry with a first-page reload, showing the
        // loading view meanwhile.
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getOrderList("WaitLogistics", pageNumber = 1, pageSize);
            }
        });

        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getOrderList("WaitLogistics", pageNumber = 1, pageSize);
            }
        });

        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);

        orderWaitShipAdapter.setOnShipmentRemindClickListener(new OrderWaitShipAdapter.OnShipmentRemindClickListener() {
            @Override
            public void onShipmentRemindClick(String orderId) {
                // The loading view is closed by shipmentRemindSuccess on success or by error on
                // failure.
                showLoading();
                mPresenter.shipmentRemind(orderId);
            }
        });

        orderWaitShipAdapter.setOnModifyAddressClickListener(new OrderAllAdapter.OnModifyAddressClickListener() {
            @Override
            public void onModifyAddress(String orderId) {
                // A non-numeric id makes Long.parseLong throw NumberFormatException before the
                // picker opens.
                modifyOrderId = Long.parseLong(orderId);
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 1);
                startActivityForResult(AddressManagerActivity.class, bundle, REQUEST_CODE);
            }
        });
    }

    private void initRecyclerView() {
        rvWaitShipRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list, and rows arrive only through getOrderListSuccess.
        orderWaitShipAdapter = new OrderWaitShipAdapter(getContext(), new ArrayList<OrderListResult>(),
                R.layout.item_my_order_wait_ship);
        rvWaitShipRecyclerView.setAdapter(orderWaitShipAdapter);
    }

    /**
     * Returns a fragment with an empty arguments bundle, since the order state is fixed inside the
     * class.
     */
    public static MyOrderToBeDeliveredFragment newInstance() {

        Bundle args = new Bundle();

        MyOrderToBeDeliveredFragment fragment = new MyOrderToBeDeliveredFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MyOrderToBeDeliveredPresenter createPresenter() {
        return new MyOrderToBeDeliveredPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_order_to_be_delivered;
    }

    @Override
    public void getOrderListSuccess(List<OrderListResult> orderListResults) {
        // On a refresh the page replaces every row. For example, with 25 rows shown, a refresh
        // that returns 10 rows leaves 10.
        if (isRefresh) {
            // A refresh with no rows clears the adapter before showing the empty view.
            if (orderListResults == null || orderListResults.isEmpty()) {
                orderWaitShipAdapter.clear();
                msvStatusView.showEmpty();
                return;
            }
            msvStatusView.showContent();
            orderWaitShipAdapter.clear();
            orderWaitShipAdapter.addAll(orderListResults);
        } else {
            msvStatusView.showContent();
            // On a load-more the page is appended at the current end. For example, 10 shown rows
            // plus 10 new rows are inserted starting at position 10, giving 20.
            orderWaitShipAdapter.addAllAt(orderWaitShipAdapter.getItemCount(), orderListResults);
        }
    }

    @Override
    public void complete() {
        // Stops whichever indicator matches the request that just finished: the pull-down refresh
        // or the bottom load-more.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void shipmentRemindSuccess(String message) {
        dismissLoading();
        toast(message);
    }

    @Override
    public void error(String message) {
        dismissLoading();
        toast(message);
    }

    @Override
    public void updateAddressSuccess(String message) {
        dismissLoading();
        // Ignores the server's message and always shows a fixed success text.
        toast("修改地址成功");
    }

    @Override
    public void failure(String error) {
        // Switches the whole list area to the error view, whereas error only closes the loading
        // view and shows a toast.
        msvStatusView.showError();
        toast(error);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page advances before the request is sent, so the request asks for the page after the
        // last one loaded.
        pageNumber += 1;
        mPresenter.getOrderList("WaitLogistics", pageNumber, pageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        mPresenter.getOrderList("WaitLogistics", pageNumber = 1, pageSize);
    }
}
