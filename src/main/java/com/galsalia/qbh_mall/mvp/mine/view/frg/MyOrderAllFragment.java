/*
 * Shows all of the user's orders in a paged list. The list has pull-to-refresh, load-more and
 * buttons for acting on each order. Reloads reset pageNumber to 1 and set isRefresh, while
 * load-more clears it. The presenter's callbacks getOrderListSuccess and complete read that flag
 * to replace or append items and to stop the matching indicator. Adapter buttons open a
 * confirmation dialog, start another screen or call the presenter directly, and each action
 * success callback reloads page 1. Changing an address is two steps: the order id is stored, then
 * the picked address comes back through onActivityResult.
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
import com.galsalia.qbh_mall.common.dialog.PromptDialog;
import com.galsalia.qbh_mall.common.dialog.RadioListBottomSheetDialog1;
import com.galsalia.qbh_mall.common.mvp.view.frg.BaseMvpFragment;
import com.galsalia.qbh_mall.common.widget.MultiStatusView;
import com.galsalia.qbh_mall.entity.address.AddressListResult;
import com.galsalia.qbh_mall.entity.order.OrderListResult;
import com.galsalia.qbh_mall.mvp.mine.contract.frg.MyOrderAllContract;
import com.galsalia.qbh_mall.mvp.mine.presenter.frg.MyOrderAllPresenter;
import com.galsalia.qbh_mall.mvp.mine.view.act.AddressManagerActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.CommonPayActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.PayActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MyOrderAllFragment extends BaseMvpFragment<MyOrderAllPresenter> implements MyOrderAllContract.View,
        OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.rv_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    /**
     * Created in initView and then used by initListener to attach every button callback, so
     * initView has to run first or those registrations fail on null.
     */
    private OrderAllAdapter orderAllAdapter;
    /**
     * Pages are 1-based. Every full reload sets pageNumber back to 1 inside the call argument, and
     * only a successful load-more increments it.
     */
    private int pageNumber = 1, pageSize = 10;
    /**
     * True while the pending list request is a page-1 reload, false while it is a load-more. It is
     * written just before each request and read when that request's callbacks arrive, so only the
     * latest request's kind is remembered.
     */
    private boolean isRefresh;
    /**
     * Ties the address picker's result to this fragment; onActivityResult ignores results carrying
     * any other request code.
     */
    private static int REQUEST_CODE = 10010;
    /**
     * Order id saved when the modify-address button is tapped and read when the picked address
     * returns, linking the outgoing picker request to the later update call; null before the first
     * tap.
     */
    private Long modifyOrderId;
    private AddressListResult modifyAddressInfo;//修改地址的数据

    @Override
    protected MyOrderAllPresenter createPresenter() {
        return new MyOrderAllPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The list starts with a vertical layout and an empty adapter; rows arrive later through
        // getOrderListSuccess.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        orderAllAdapter = new OrderAllAdapter(new ArrayList<>(), getContext());

        recyclerView.setAdapter(orderAllAdapter);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_order_all;
    }

    @Override
    public void fetchData() {
        isRefresh = true;
        // The first load shows the full-screen loading state and asks for page 1 with an empty
        // status filter, so orders of every status are requested.
        msvStatusView.showLoading();
        mPresenter.getOrderList("",pageNumber = 1,pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches page 1 again each time the fragment resumes while visible, such as after
        // returning from a screen it opened. No loading state is shown for this reload.
        if (isVisibleToUser) {
            isRefresh = true;
            mPresenter.getOrderList("",pageNumber =  1,pageSize);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the address picker continues. A cancelled pick, or a result
        // with no data or no address_info extra, leaves the order unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                modifyAddressInfo = (AddressListResult) data.getSerializableExtra("address_info");
                if (null != modifyAddressInfo) {
                    showLoading();
                    // Sends the order id saved in onModifyAddress with the chosen address id
                    // narrowed to long; the outcome arrives in updateAddressSuccess or error.
                    mPresenter.updateAddress(modifyOrderId, (long) modifyAddressInfo.getId());
                }
            }
        }
    }

    public static MyOrderAllFragment newInstance() {
        // Arguments are an empty bundle; nothing here reads them.
        MyOrderAllFragment fragment = new MyOrderAllFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void failure(String error) {
        // A failed list request replaces the list area with the error view, whose click retries
        // page 1. The page counter needs no rollback because load-more only advances it on
        // success.
        msvStatusView.showError();
        toast(error);
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefreshLayout.setOnRefreshListener(this);
        srlRefreshLayout.setOnLoadMoreListener(this);
        // The error and empty views share the same retry: reset to page 1, show loading and
        // request again.
        msvStatusView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getOrderList("",pageNumber = 1,pageSize);
            }
        });
        msvStatusView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefresh = true;
                msvStatusView.showLoading();
                mPresenter.getOrderList("",pageNumber = 1,pageSize);
            }
        });
        // Delete, confirm and close first ask for confirmation. Remind-ship calls the presenter at
        // once, and the pay, address and payment-info buttons start other screens.
        orderAllAdapter.setOnDeleteOrderClickListener(new OrderAllAdapter.OnDeleteOrderClickListener() {
            @Override
            public void onDeleteClick(String id) {
                showDeleteOrderDialog(id);
            }
        });
        orderAllAdapter.setOnRemindShipClickListener(new OrderAllAdapter.OnRemindShipClickListener() {
            @Override
            public void onRemindShipClick(String id) {
                showLoading();
                mPresenter.remindShip(id);
            }
        });
        orderAllAdapter.setOnConfirmOrderClickListener(new OrderAllAdapter.OnConfirmOrderClickListener() {
            @Override
            public void onConfirmOrderClick(String id) {
                showConfirmOrderDialog(id);
            }
        });
        orderAllAdapter.setOnClosedClickListener(new OrderAllAdapter.OnClosedClickListener() {
            @Override
            public void onClosedClick(String id) {
                showCancelOrderDialog(id);
            }
        });
        orderAllAdapter.setOnPayClickListener(new OrderAllAdapter.OnPayClickListener() {
            @Override
            public void onPay(String id, String orderNo, long totalPrice) {
                PayActivity.toThisActivity(getActivity(), PayActivity.FLAG_PAY, id, orderNo, totalPrice);
            }
        });
        orderAllAdapter.setOnModifyAddressClickListener(new OrderAllAdapter.OnModifyAddressClickListener() {
            @Override
            public void onModifyAddress(String id) {
                // Long.parseLong throws NumberFormatException if the id is not a decimal long,
                // before the picker starts.
                modifyOrderId = Long.parseLong(id);
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 1);// 1 选择地址
                startActivityForResult(AddressManagerActivity.class, bundle, REQUEST_CODE);
            }
        });
        orderAllAdapter.setOnPayInfoClickListener(new OrderAllAdapter.OnPayInfoClickListener() {
            @Override
            public void onPayInfo(String orderNo, BigDecimal orderTotalPrice) {
                // Payment info opens the common pay screen in check mode with the order number and
                // price as text. Retry below opens the same screen in add mode, passing the price
                // string as received.
                Intent intent = new Intent(getContext(), CommonPayActivity.class);
                intent.putExtra("type", "check");
                intent.putExtra("orderId", orderNo);
                intent.putExtra("orderPrice", orderTotalPrice.toString());
                startActivity(intent);
            }

        });
        orderAllAdapter.setOnRetryClickListener(new OrderAllAdapter.OnRetryClickListener() {
            @Override
            public void onRetryClick(String orderNo, String orderTotalPrice) {
                Intent intent = new Intent(getContext(), CommonPayActivity.class);
                intent.putExtra("type", "add");
                intent.putExtra("orderId", orderNo);
                intent.putExtra("orderPrice", orderTotalPrice);
                startActivity(intent);
            }
        });
    }

    private void showDeleteOrderDialog(final String id) {
        final PromptDialog dialog = new PromptDialog(getContext());
        dialog.setTitle("删除订单提示");
        dialog.setMessage("确认删除订单?");
        dialog.setLeftText("取消");
        dialog.setRightText("删除");
        dialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                dialog.dismiss();
                showLoading();
                mPresenter.deleteOrder(id);
            }
        });
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }

    private void showCancelOrderDialog(final String id) {
        // The chosen reason's own text, not its position, is sent as the close reason.
        RadioListBottomSheetDialog1.getInstance(getContext())
                .setItems("我不想买了", "信息填写错误，重新拍", "卖家缺货",
                        "同城见面交易", "其它原因")
                .setTitle("请选择取消订单的理由")
                .setCheckButton(R.drawable.check_box_all_selected)
                .setBottomText("确定")
                .setOnCommitClickListener(new RadioListBottomSheetDialog1.OnCommitClickListener() {
                    @Override
                    public void onCommitClick(String radioListContent, RadioListBottomSheetDialog1 dialog) {
                        // With no reason chosen the sheet stays open and only a hint is shown;
                        // otherwise it closes and the order is closed with that reason.
                        if (TextUtils.isEmpty(radioListContent)) {
                            toast("请选取消理由");
                            return;
                        }
                        dialog.dismiss();
                        showLoading();
                        mPresenter.closedOrder(id, radioListContent);
                    }
                })
                .show();
    }

    private void showConfirmOrderDialog(final String id) {
        final PromptDialog dialog = new PromptDialog(getContext());
        dialog.setTitle("如确定已收到货，请确认收货，如未收到货，请谨慎确认");
        // The right button closes the dialog and confirms receipt; the left one only closes it.
        dialog.setOnPromptListener(new PromptDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                dialog.dismiss();
                showLoading();
                mPresenter.confirmOrder(id);
            }
        });
        dialog.show();
    }

    @Override
    public void getOrderListSuccess(List<OrderListResult> results) {
        // A reload replaces the list and a load-more appends to its end. For example, after page 1
        // shows 10 orders, a load-more returning 10 more inserts them at position 10 and moves
        // pageNumber from 1 to 2.
        if (isRefresh) {
            // A null or empty first page shows the empty view and returns before the adapter is
            // cleared, so earlier rows stay in the adapter.
            if (results == null || results.isEmpty()) {
                msvStatusView.showEmpty();
                return;
            }
            msvStatusView.showContent();
            orderAllAdapter.clear();
            orderAllAdapter.addAll(results);
        } else {
            msvStatusView.showContent();
            pageNumber++;
            orderAllAdapter.addAllAt(orderAllAdapter.getItemCount(), results);
        }
    }

    @Override
    public void error(String error) {
        // Closes the loading indicator raised by showLoading before each order action and shows
        // the message, without touching the list or the status view.
        dismissLoading();
        toast(error);
    }

    @Override
    public void complete() {
        // Stops whichever indicator belongs to the last request kind recorded in isRefresh.
        if (isRefresh) {
            srlRefreshLayout.finishRefresh();
        } else {
            srlRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void deleteOrderSuccess(String data) {
        // Each action success closes the loading indicator, shows a message and reloads page 1 so
        // the order's new state is fetched.
        dismissLoading();
        toast("删除订单成功");
        isRefresh = true;
        mPresenter.getOrderList("",pageNumber = 1,pageSize);
    }

    @Override
    public void confirmOrderSuccess(String data) {
        dismissLoading();
        toast("确认收货成功");
        isRefresh = true;
        mPresenter.getOrderList("",pageNumber = 1,pageSize);
    }

    @Override
    public void remindShipSuccess(String data) {
        dismissLoading();
        toast(data);
        isRefresh = true;
        mPresenter.getOrderList("",pageNumber = 1,pageSize);
    }

    @Override
    public void closedOrderSuccess(String data) {
        dismissLoading();
        toast(data);
        isRefresh = true;
        mPresenter.getOrderList("",pageNumber = 1,pageSize);
    }

    /**
     * A new address reloads page 1, like the other order changes.
     */
    @Override
    public void updateAddressSuccess(String data) {
        dismissLoading();
        toast("修改地址成功");
        isRefresh = true;
        mPresenter.getOrderList("",pageNumber = 1,pageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1 without the full-screen loading state; the refresh
        // header's own progress ends in complete.
        isRefresh = true;
        mPresenter.getOrderList("",pageNumber = 1,pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // Asks for the page after the last one loaded; the counter moves only when that page
        // arrives. For example, two successful load-mores after a refresh ask for page 3.
        mPresenter.getOrderList("",pageNumber + 1,pageSize);
    }
}
