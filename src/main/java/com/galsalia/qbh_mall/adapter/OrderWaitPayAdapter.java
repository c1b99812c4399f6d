/*
 * Renders unpaid orders. Each row shows a header, action buttons and a nested product list.
 * Cancel, modify-address and pay clicks are forwarded to listeners set through the three setters,
 * each receiving the order id as text. Pay also receives the total as a string and the order's
 * timeout value. Customer service opens chat through HXIMUtil, and the logistics button does
 * nothing. Tapping any product opens WaitPayOrderDetailsActivity for that row's order.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.adapter.callback.OnItemClickListener;
import com.galsalia.qbh_mall.entity.order.OrderListResult;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitPayOrderDetailsActivity;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;

import java.util.List;

/**
 * @function 待付款的订单
 */
public class OrderWaitPayAdapter extends GoAdapter<OrderListResult> {

    /**
     * This uses OrderAllAdapter's listener type, so the nested OnModifyAddressClickListener below
     * cannot be passed to the setter.
     */
    private OrderAllAdapter.OnModifyAddressClickListener onModifyAddressClickListener;//修改收货地址，传订单的id

    /**
     * When null, cancel clicks are ignored.
     */
    private OnCancelOrderListener    onCancelOrderListener;//取消订单

    /**
     * When null, pay clicks are ignored.
     */
    private OnPayClickListener       onPayClickListener;//立即支付


    public OrderWaitPayAdapter(Context context, List<OrderListResult> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void convert(GoViewHolder holder, OrderListResult data, int position) {
        if (data != null) {
            // The total is the BigDecimal's toString prefixed with ￥, so 99.00 shows as "￥99.00".
            holder.setText(R.id.tv_order_number, "订单号：" + data.getOrderNo())
                    .setText(R.id.tv_order_status, data.getStatusDesc())
                    .setText(R.id.tv_total_product, String.format(mContext.getString(R.string.total_product), data.getProductAmount()))
                    .setText(R.id.tv_total_price, "￥" + data.getOrderAmount().toString())
                    .setChildClickListener(R.id.tv_view_logistics, new View.OnClickListener() {
                        // The click is consumed and nothing happens.
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .setChildClickListener(R.id.tv_cancel_order, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //取消订单
                            if (onCancelOrderListener != null) {
                                // The order id is converted by string concatenation before being
                                // sent.
                                onCancelOrderListener.onCancel(data.getId() + "");
                            }
                        }
                    })
                    .setChildClickListener(R.id.tv_modify_address, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //修改收货地址，未支付：传订单的id
                            if (onModifyAddressClickListener != null) {
                                // For unpaid orders the address change is keyed by the order id.
                                onModifyAddressClickListener.onModifyAddress(data.getId() + "");
                            }
                        }
                    })
                    .setChildClickListener(R.id.tv_call_customer_service, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//联系客服
                            // Opens the chat screen with the adapter's context, without any order
                            // data.
                            HXIMUtil.openView(mContext);
                        }
                    })
                    .setChildClickListener(R.id.tv_pay, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//支付
                            //跳转到支付页面
                            if (onPayClickListener != null) {
                                // Sends three values: the id as text, the total as its BigDecimal
                                // string, for example "99.00", and the raw long from getTimeout as
                                // residueTime, with no unit conversion.
                                onPayClickListener.onPay(data.getId() + "", data.getOrderAmount().toString(), data.getTimeout());
                            }
                        }
                    });

            // A fresh manager and adapter are set on each bind, replacing those left by the row's
            // previous order.
            RecyclerView rvOrderProductRecyclerView = holder.getView(R.id.rv_order_product_recycler_view);
            rvOrderProductRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Unpaid products use the not-paid item adapter and layout.
            NotPayProductAdapter adapter = new NotPayProductAdapter(mContext, data.getOrderProductList(), R.layout.item_my_order_not_pay);
            rvOrderProductRecyclerView.setAdapter(adapter);
            // The listener closes over this row's order, so every product opens the same order's
            // details.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object obj, int position) {
                    //跳转到订单详情
                    Intent intent = new Intent(mContext, WaitPayOrderDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The order id is sent as a string under "order_id".
                    bundle.putString("order_id", "" + data.getId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * 修改收货地址
     */
    public void setOnModifyAddressClickListener(OrderAllAdapter.OnModifyAddressClickListener onModifyAddressClickListener) {
        // Handlers read the field when clicked, so setting it after binding still works.
        this.onModifyAddressClickListener = onModifyAddressClickListener;
    }

    /**
     * 立即支付
     */
    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        // Passing null disables the pay callback.
        this.onPayClickListener = onPayClickListener;
    }

    /**
     * Passing null disables the cancel callback.
     */
    public void setOnCancelOrderListener(OnCancelOrderListener onCancelOrderListener) {
        this.onCancelOrderListener = onCancelOrderListener;
    }

    /**
     * The price arrives as formatted text, and residueTime is the order's timeout value passed
     * through unchanged.
     */
    public interface OnPayClickListener {
        void onPay(String id, String price, long residueTime);
    }

    /**
     * Receives the order id as text.
     */
    public interface OnCancelOrderListener {
        void onCancel(String id);
    }

    public interface OnModifyAddressClickListener {
        void onModifyAddress(String id);
    }
}
