/*
 * Lists the orders the presenter fetches under the "WaitPay" status, ten per page, and handles the
 * per-order actions the adapter reports: cancel through a reason dialog, pay through PayActivity,
 * and change of address through AddressManagerActivity, whose answer returns in onActivityResult.
 * Every getOrderList call is preceded by setting isRefresh, the shared flag that tells
 * getOrderListSuccess whether to replace or append rows and tells complete which refresh indicator
 * to stop. pageNumber holds the last page shown: each refresh path resets it to 1, and it grows
 * only when a load-more page is appended.
 */
package com.galsalia.qbh_mall.mvp.mine.view.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.adapter.OrderAllAdapter;
import com.galsalia.qbh_mall.adapter.OrderWaitPayAdapter;
import com.galsalia.qbh_mall.common.dialog.RadioListBottomSheetDialog1;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.qbh_mall.common.utils.logs.Logger;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.entity.address.AddressListResult;
import com.galsalia.qbh_mall.entity.order.OrderListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.MyOrderPendingPaymentContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.frg.MyOrderPendingPaymentPresenter;
import com.galsalia.qbh_mall.mvp.mine.view.act.AddressManagerActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.PayActivity;

import java.util.ArrayList;
import java.util.List;

public class MyOrderPendingPaymentFragment extends BaseMvpFragment<MyOrderPendingPaymentPresenter>
        implements MyOrderPendingPaymentContract.View, OnLoadMoreListener, OnRefreshListener {

    /**
     * Filled by MyOrderPendingPaymentFragment_ViewBinding from the layout, and set back to null by
     * its unbind.
     */
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvNotPayRecyclerView;

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    /**
     * Built in initRecyclerView from initView, and initListener attaches listeners to it, so it
     * must exist before listeners are set.
     */
    private OrderWaitPayAdapter orderWaitPayAdapter;

    /**
     * Last page held by the adapter. After pages 1 and 2 are shown it is 2, so the next load-more
     * asks for page 3.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    /**
     * True for a first-page request, which replaces the list and ends with finishRefresh; false
     * for load-more, which appends and ends with finishLoadMore.
     */
    private boolean isRefresh;

    /**
     * Marks the address-picker launch so onActivityResult can tell its result apart from other
     * activity results.
     */
    private static int REQUEST_CODE = 10010;

    private AddressListResult modifyAddressInfo;

    /**
     * Saved before the picker starts because the chosen address only arrives later in
     * onActivityResult, where this id goes to updateAddress.
     */
    private Long modifyOrderId;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result from any other request, leaves the order unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                // A missing "address_info" extra gives null, and then no update request is sent.
                modifyAddressInfo
                        = (AddressListResult) data.getSerializableExtra("address_info");
                if (modifyAddressInfo != null) {
                    // The blocking loader is closed again by updateAddressSuccess or error.
                    showLoading();
                    mPresenter.updateAddress(modifyOrderId, modifyAddressInfo.getId());
                }
            }
        }
    }

    private void initRecyclerView() {
        rvNotPayRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no rows; rows arrive through getOrderListSuccess.
        orderWaitPayAdapter = new OrderWaitPayAdapter(getContext(),
                new ArrayList<>(), R.layout.item_my_order_wait_pay);
        rvNotPayRecyclerView.setAdapter(orderWaitPayAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The empty-page and error-page clicks both act as a retry of page 1 with the full-page
        // loader.
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                // The assignment resets the counter and passes 1 in the same expression.
                mPresenter.getOrderList("WaitPay", pageNumber = 1, pageSize);
            }
        });

        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getOrderList("WaitPay", pageNumber = 1, pageSize);
            }
        });

        // This fragment handles both pull-to-refresh and load-more through onRefresh and
        // onLoadMore.
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        orderWaitPayAdapter.setOnCancelOrderListener(new OrderWaitPayAdapter.OnCancelOrderListener() {
            @Override
            public void onCancel(String orderId) {
                showCancelOrderDialog(orderId);
            }
        });
        // The adapter's two id strings and the price go to PayActivity unchanged, with FLAG_PAY.
        orderWaitPayAdapter.setOnPayClickListener(new OrderWaitPayAdapter.OnPayClickListener() {
            @Override
            public void onPay(String orderId, String order_id, long price) {
                PayActivity.toThisActivity(getActivity(), PayActivity.FLAG_PAY, orderId, order_id, price);
            }
        });
        orderWaitPayAdapter.setOnModifyAddressClickListener(new OrderAllAdapter.OnModifyAddressClickListener() {
            @Override
            public void onModifyAddress(String orderId) {
                // parseLong throws NumberFormatException if the id is not a decimal number.
                modifyOrderId = Long.parseLong(orderId);
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 1);
                startActivityForResult(AddressManagerActivity.class, bundle, REQUEST_CODE);
            }
        });

    }

    /**
     * Offers five fixed reasons. The chosen reason text is sent to cancelOrder as the cancel
     * reason.
     */
    private void showCancelOrderDialog(final String orderId) {
        RadioListBottomSheetDialog1 dialog
                = RadioListBottomSheetDialog1.getInstance(getContext())
                .setItems("我不想买了", "信息填写错误，重新拍", "卖家缺货", "同城见面交易", "其它原因")
                .setTitle("请选择取消订单的理由")
                .setCheckButton(R.drawable.check_box_all_selected)
                .setBottomText("确定")
                .setOnCommitClickListener(new RadioListBottomSheetDialog1.OnCommitClickListener() {
                    @Override
                    public void onCommitClick(String msg, RadioListBottomSheetDialog1 dialog) {
                        // With no reason picked the dialog stays open and a toast asks for one.
                        if (TextUtils.isEmpty(msg)) {
                            toast("请选取消理由");
                        } else {
                            dialog.dismiss();
                            showLoading();
                            // On success, cancelOrderSuccess reloads page 1.
                            mPresenter.cancelOrder(orderId, msg);
                        }
                    }
                });
        dialog.show();
    }

    @Override
    public void fetchData() {
        // Initial load. The full-page loader stays until getOrderListSuccess or failure replaces
        // it.
        isRefresh = true;
        msvStatusView.showLoading();
        mPresenter.getOrderList("WaitPay", pageNumber = 1, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 without the full-page loader, and only while the inherited
        // isVisibleToUser flag is set, for example when the user returns from PayActivity.
        if (isVisibleToUser) {
            isRefresh = true;
            mPresenter.getOrderList("WaitPay", pageNumber = 1, pageSize);
        }
    }

    public static MyOrderPendingPaymentFragment newInstance() {
        MyOrderPendingPaymentFragment fragment = new MyOrderPendingPaymentFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_order_pending_payment;
    }

    @Override
    protected MyOrderPendingPaymentPresenter createPresenter() {
        return new MyOrderPendingPaymentPresenter();
    }

    @Override
    public void failure(String msg) {
        // Switches to the error page, whose click retries page 1.
        msvStatusView.showError();
        toast(msg);
    }

    @Override
    public void getOrderListSuccess(List<OrderListResult> orderListResults) {
        // A refresh with null or no rows shows the empty page. Otherwise the rows replace the
        // adapter's contents.
        if (isRefresh) {
            if (orderListResults == null || orderListResults.isEmpty()) {
                msvStatusView.showEmpty();
            } else {
                msvStatusView.showContent();
                orderWaitPayAdapter.clear();
                orderWaitPayAdapter.addAll(orderListResults);
            }
        } else {
            msvStatusView.showContent();
            // Advances only after the page arrives. For example, a load-more of page 2 moves the
            // counter from 1 to 2.
            pageNumber++;
            // Inserting at getItemCount places the new rows after the current last row.
            orderWaitPayAdapter.addAllAt(orderWaitPayAdapter.getItemCount(), orderListResults);
        }
    }

    @Override
    public void complete() {
        // Stops whichever indicator matches the request that just finished, as recorded in
        // isRefresh.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void error(String msg) {
        Logger.get().d(msg);
        // Closes the blocking loader that the cancel and address actions showed before their
        // requests.
        dismissLoading();
        toast(msg);
    }

    @Override
    public void cancelOrderSuccess(String msg) {
        dismissLoading();
        toast(msg);
        isRefresh = true;
        // Reloads from page 1 so the list matches the server after the cancel.
        mPresenter.getOrderList("WaitPay", pageNumber = 1, pageSize);
    }

    @Override
    public void updateAddressSuccess(String msg) {
        dismissLoading();
        // Shows a fixed message; the server's msg is not displayed.
        toast("修改地址成功");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // Advanced only once the requested page arrives, so a failed page is requested again.
        mPresenter.getOrderList("WaitPay", pageNumber + 1, pageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // Pull-to-refresh starts over at page 1. complete then calls finishRefresh because
        // isRefresh is true.
        mPresenter.getOrderList("WaitPay", pageNumber = 1, pageSize);
    }

}
