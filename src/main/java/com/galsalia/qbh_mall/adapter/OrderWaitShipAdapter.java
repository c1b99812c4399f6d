/*
 * Lists orders awaiting shipment, one row per OrderListResult with the order number, status,
 * product count and total, plus a nested list of the order's products built with
 * PayedProductAdapter. Three row buttons lead out of the adapter. The remind-ship and
 * modify-address buttons hand the order id, as a string, to listeners the host sets through the
 * two setters, while the customer-service button calls HXIMUtil.openView. The listener fields are
 * read when a button is clicked, not when the row is bound, so they may be set before or after the
 * data is shown.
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
import com.galsalia.qbh_mall.mvp.order_details.view.WaitShipOrderDetailsActivity;
import com.galsalia.qbh_mall.utils.hx.HXIMUtil;

import java.util.List;

/**
 * 待发货订单列表适配器
 */
public class OrderWaitShipAdapter extends GoAdapter<OrderListResult> {
    /**
     * Set only through setOnModifyAddressClickListener; while it is null, a modify-address tap
     * does nothing.
     */
    private OrderAllAdapter.OnModifyAddressClickListener onModifyAddressClickListener;
    private OnShipmentRemindClickListener onShipmentRemindClickListener;

    public OrderWaitShipAdapter(Context context, List<OrderListResult> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final OrderListResult result, int position) {
        // A null entry leaves the row's views untouched by this bind.
        if (result != null) {
            holder.setText(R.id.tv_order_number, "订单号：" + result.getOrderNo())
                  .setText(R.id.tv_order_status, result.getStatusDesc())
                  .setText(R.id.tv_total_product, String.format(mContext.getString(R.string.total_product), result.getProductAmount()))
                  .setText(R.id.tv_total_price, "￥" + result.getOrderAmount().toString())
                  .setChildClickListener(R.id.tv_remind_ship, new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          if (onShipmentRemindClickListener != null)
                              onShipmentRemindClickListener.onShipmentRemindClick(result.getId() + "");
                      }
                  }).setChildClickListener(R.id.tv_modify_address, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onModifyAddressClickListener != null)
                        onModifyAddressClickListener.onModifyAddress(result.getId() + "");
                }
            }).setChildClickListener(R.id.tv_call_customer_service, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    HXIMUtil.openView(mContext);
                }
            });

            // Every bind creates a new layout manager and a new PayedProductAdapter for the nested
            // list, so the products always come from the order bound last.
            RecyclerView rv_order_product_recycler_view = holder.getView(R.id.rv_order_product_recycler_view);
            rv_order_product_recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
            PayedProductAdapter payedProductAdapter = new PayedProductAdapter(mContext, result.getOrderProductList(), R.layout.item_my_order_payed);
            rv_order_product_recycler_view.setAdapter(payedProductAdapter);
            // A tap on any product opens the details of the whole order, passing the order id
            // under "order_id"; the tapped item's data and position are not used.
            payedProductAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object data, int position) {
                    Intent intent = new Intent(mContext, WaitShipOrderDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", result.getId() + "");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    public interface OnModifyAddressClickListener {
        void onModifyAddress(String orderId);
    }

    /**
     * The parameter is typed with OrderAllAdapter's listener interface, so callers pass that type.
     */
    public void setOnModifyAddressClickListener(OrderAllAdapter.OnModifyAddressClickListener onModifyAddressClickListener) {
        this.onModifyAddressClickListener = onModifyAddressClickListener;
    }


    public interface OnShipmentRemindClickListener {
        void onShipmentRemindClick(String orderId);
    }

    public void setOnShipmentRemindClickListener(OnShipmentRemindClickListener onShipmentRemindClickListener) {
        this.onShipmentRemindClickListener = onShipmentRemindClickListener;
    }
}
