/*
 * Renders orders that are waiting to be reviewed. Every action opens another screen, so the
 * adapter holds no listeners. The logistics button opens LookLogisticsInfoActivity with the order
 * id, and the evaluate button opens ReleaseEvaluationActivity with the order number instead of the
 * id. Tapping a product in the nested list, which is rebuilt on each bind from the order's
 * products, opens WaitEvaluationOrderDetailsActivity for that order. Each launch uses mContext.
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
import com.galsalia.qbh_mall.mvp.mine.view.act.LookLogisticsInfoActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.ReleaseEvaluationActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.WaitEvaluationOrderDetailsActivity;

import java.util.List;

/**
 * @function 待评价的订单
 */
public class OrderWaitEvaluationAdapter extends GoAdapter<OrderListResult> {

    public OrderWaitEvaluationAdapter(Context context, List<OrderListResult> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void convert(GoViewHolder holder, OrderListResult data, int position) {
        if (data != null) {
            // The header is filled the same way as the other order lists: number, status,
            // formatted item count and a ￥-prefixed total.
            holder.setText(R.id.tv_order_number, "订单号：" + data.getOrderNo())
                    .setText(R.id.tv_order_status, data.getStatusDesc())
                    .setText(R.id.tv_total_product, String.format(mContext.getString(R.string.total_product), data.getProductAmount()))
                    .setText(R.id.tv_total_price, "￥" + data.getOrderAmount().toString())
                    .setChildClickListener(R.id.tv_view_logistics, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击查看物流信息
                            Intent intent = new Intent(mContext, LookLogisticsInfoActivity.class);
                            Bundle bundle = new Bundle();
                            // Sends the numeric id as a string under "order_id".
                            bundle.putString("order_id", "" + data.getId());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    })
                    .setChildClickListener(R.id.tv_evaluation, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //马上评价
                            Intent intent = new Intent(mContext, ReleaseEvaluationActivity.class);
                            Bundle bundle = new Bundle();
                            // The evaluation screen receives the order number string under
                            // "order_no", not the numeric id.
                            bundle.putString("order_no", data.getOrderNo());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    });

            // The list is rebuilt on each bind, so a reused row shows only this order's products.
            RecyclerView rvOrderProductRecyclerView = holder.getView(R.id.rv_order_product_recycler_view);
            rvOrderProductRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Products are shown with the paid-item adapter and layout.
            PayedProductAdapter adapter = new PayedProductAdapter(mContext, data.getOrderProductList(), R.layout.item_my_order_payed);
            rvOrderProductRecyclerView.setAdapter(adapter);
            // Every product in the list opens the details of the enclosing order, whichever
            // product is tapped.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object obj, int position) {
                    //跳转到订单详情
                    Intent intent = new Intent(mContext, WaitEvaluationOrderDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", "" + data.getId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }

}
