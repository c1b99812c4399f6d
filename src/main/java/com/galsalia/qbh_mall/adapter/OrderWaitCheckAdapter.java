/*
 * Renders orders that are awaiting review. Each row shows the order number, status, item count and
 * total. Its buttons either forward to listeners registered through the setters or act directly.
 * Modify-address and pay-info clicks pass the order id as a string, customer service opens chat
 * through HXIMUtil, and the logistics button has an empty handler. Each bind builds a fresh nested
 * product list. Tapping any of its products opens WaitCheckOrderDetailsActivity for the order in
 * that row.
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
import com.galsalia.qbh_mall.mvp.order_details.view.WaitCheckOrderDetailsActivity;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * @function 待审核的订单
 */
public class OrderWaitCheckAdapter extends GoAdapter<OrderListResult> {

    /**
     * This field takes OrderAllAdapter's listener type, so callers pass that interface and not the
     * same-named one nested at the bottom of this class.
     */
    private OrderAllAdapter.OnModifyAddressClickListener onModifyAddressClickListener;//修改收货地址
    private OnPayInfoClickListener                       onPayInfoClickListener;//缴费信息


    public OrderWaitCheckAdapter(Context context, List<OrderListResult> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void convert(GoViewHolder holder, OrderListResult data, int position) {
        if (data != null) {
            // The item count goes through the total_product format string, and the BigDecimal
            // total is prefixed with ￥, for example 12.50 becomes "￥12.50".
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
                    .setChildClickListener(R.id.tv_call_customer_service, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//联系客服
                            HXIMUtil.openView(mContext);
                        }
                    })
                    .setChildClickListener(R.id.tv_modify_address, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //修改收货地址
                            if (onModifyAddressClickListener != null) {
                                // The id is turned into text by concatenation, so an id of 42 is
                                // sent as "42".
                                onModifyAddressClickListener.onModifyAddress(data.getId() + "");
                            }
                        }
                    })
                    .setChildClickListener(R.id.tv_pay_info, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //去缴费
                            if (onPayInfoClickListener != null) {
                                // Sends the order id as text along with the BigDecimal total,
                                // without conversion.
                                onPayInfoClickListener.onPayInfo(data.getId() + "", data.getOrderAmount());
                            }
                        }
                    });

            // A new layout manager and product adapter are created on every bind. This replaces
            // whatever the reused row showed for its previous order.
            RecyclerView rvOrderProductRecyclerView = holder.getView(R.id.rv_order_product_recycler_view);
            rvOrderProductRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            NotPayProductAdapter adapter = new NotPayProductAdapter(mContext, data.getOrderProductList(), R.layout.item_my_order_not_pay);
            rvOrderProductRecyclerView.setAdapter(adapter);
            // The listener captures this row's order, so a tap on any product opens the details of
            // the same order.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object obj, int position) {
                    //跳转到订单详情
                    Intent intent = new Intent(mContext, WaitCheckOrderDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The order id travels as a string under the "order_id" key.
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
        // The click handlers read this field at click time and skip the call when it is null. A
        // listener set after binding still takes effect.
        this.onModifyAddressClickListener = onModifyAddressClickListener;
    }

    /**
     * 缴费信息
     */
    public void setOnPayInfoClickListener(OnPayInfoClickListener onPayInfoClickListener) {
        // Passing null turns pay-info clicks into no-ops.
        this.onPayInfoClickListener = onPayInfoClickListener;
    }

    /**
     * Receives the order id as text and the order total.
     */
    public interface OnPayInfoClickListener {
        void onPayInfo(String id, BigDecimal amount);
    }

    public interface OnModifyAddressClickListener {
        void onModifyAddress(String id);
    }

}
