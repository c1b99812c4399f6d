/*
 * Lists orders that can be invoiced, each showing its picture, order time, order number, and the
 * total price as both the paid and the invoiced amount. Each row has a choose toggle whose state
 * lives in the item's choose flag, so the selection is kept across rebinds. Tapping it flips the
 * flag, refreshes the whole list and then notifies OnChooseListener.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.invoice.InvoiceOrderResult;

import java.util.List;

public class InvoiceOrderAdapter extends GoAdapter<InvoiceOrderResult> {
    public InvoiceOrderAdapter(Context context, List<InvoiceOrderResult> data) {
        super(context, data, R.layout.item_invoice_order);
    }

    @Override
    public void convert(GoViewHolder holder, InvoiceOrderResult result, final int position) {
        if (result != null) {
            GlideUtil.load(mContext, result.getPicture(), ((ImageView) holder.getView(R.id.iv_image)));
            holder.setText(R.id.tv_order_time, "下单时间：" + result.getOrderTime())
                    .setText(R.id.tv_order_number, "订单编号：" + result.getOrderNo())
                    .setText(R.id.tv_actually_pay, String.format("实付金额：￥%1$.2f", result.getTotalPrice()))
                    .setText(R.id.tv_invoice_pay, String.format("开票金额：￥%1$.2f", result.getTotalPrice()));

            // The icon reflects the stored choose flag: b4_ic_button_s when chosen, b4_ic_button_d
            // when not.
            if (getItemData(position).getChoose()) {
                holder.setImageResouce(R.id.iv_choose, R.drawable.b4_ic_button_s);
            } else {
                holder.setImageResouce(R.id.iv_choose, R.drawable.b4_ic_button_d);
            }

            holder.setChildClickListener(R.id.iv_choose, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag of the item at the position captured at bind time;
                    // notifyDataSetChanged then rebinds the rows so the icon updates.
                    getItemData(position).setChoose(!getItemData(position).getChoose());
                    notifyDataSetChanged();
                    if (onChooseListener != null) {
                        // Called after the flag changes, so the listener sees the new selection.
                        onChooseListener.onChoose();
                    }
                }
            });
        }
    }

    public interface OnChooseListener {
        void onChoose();
    }

    private OnChooseListener onChooseListener;

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }
}
