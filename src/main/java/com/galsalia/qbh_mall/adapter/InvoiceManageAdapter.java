/*
 * Renders each invoice request as a row with a company name, the application time, the amount to
 * two decimals, the invoice type, an optional email and delivery address, and a review status. The
 * status also decides whether the reapply button is visible. A click on that button reports the
 * invoice's way, type, order id and id to OnReApplyListener. The email and address blocks are
 * shown or hidden in both branches, so each one matches the invoice bound to its row.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.entity.invoice.InvoiceResult;

import java.util.List;

public class InvoiceManageAdapter extends GoAdapter<InvoiceResult> {
    public InvoiceManageAdapter(Context context, List<InvoiceResult> data) {
        super(context, data, R.layout.item_invoice);
    }

    @Override
    public void convert(GoViewHolder holder, final InvoiceResult result, final int position) {
        if (result != null) {
            // The company name is a fixed string, not read from the invoice.
            holder.setText(R.id.tv_company_name,"示例商户")
                    .setText(R.id.tv_apply_time, result.getCreateTime())
                    .setText(R.id.tv_invoice_amount, String.format("￥%1$.2f", result.getTotalPrice()));

            // Way 1 is an electronic invoice; any other value, including null, is shown as paper.
            if (result.getWay() != null && result.getWay() == 1) {
                holder.setText(R.id.tv_invoice_type, "电子发票");
            } else {
                holder.setText(R.id.tv_invoice_type, "纸质发票");
            }

            if (result.getEmail() != null) {
                holder.setVisibility(R.id.ll_receive_email, View.VISIBLE);
                holder.setText(R.id.tv_receive_email, result.getEmail());
            } else {
                holder.setVisibility(R.id.ll_receive_email, View.GONE);
            }

            if (result.getAddress() != null) {
                holder.setVisibility(R.id.ll_deliver_address, View.VISIBLE);
                holder.setText(R.id.tv_deliver_address, result.getAddress());
            } else {
                holder.setVisibility(R.id.ll_deliver_address, View.GONE);
            }

            // Status 1 is pending review, 2 is approved and issued, and 3 is rejected. Only status
            // 3 shows the reapply button.
            if (result.getStatus() != null) {
                switch (result.getStatus()) {
                    case 1:
                        holder.setTextColor(R.id.tv_check_status, Color.parseColor("#333333"));
                        holder.setVisibility(R.id.btn_reapply, View.GONE);
                        holder.setText(R.id.tv_check_status, "待审核");
                        break;
                    case 2:
                        holder.setTextColor(R.id.tv_check_status, Color.parseColor("#FE1C3C"));
                        holder.setVisibility(R.id.btn_reapply, View.GONE);
                        holder.setText(R.id.tv_check_status, "审核通过，已开具发票");
                        break;
                    case 3:
                        holder.setTextColor(R.id.tv_check_status, Color.parseColor("#333333"));
                        holder.setVisibility(R.id.btn_reapply, View.VISIBLE);
                        // When a refusal reason exists, it is appended inside full-width brackets
                        // after the rejection text.
                        if (result.getRefuseReason() != null) {
                            holder.setText(R.id.tv_check_status, "审核不通过（原因：" + result.getRefuseReason()+"）");
                        } else {
                            holder.setText(R.id.tv_check_status, "审核不通过");
                        }
                        break;
                    // Unknown status codes reset the color and hide the button but leave the
                    // status text as it was.
                    default:
                        holder.setTextColor(R.id.tv_check_status, Color.parseColor("#333333"));
                        holder.setVisibility(R.id.btn_reapply, View.GONE);
                        break;
                }
            } else {
                // A null status clears the text but leaves its color unchanged.
                holder.setVisibility(R.id.btn_reapply, View.GONE);
                holder.setText(R.id.tv_check_status, "");
            }


            // Set again on every bind, so the click reports this row's invoice. Way is passed
            // minus one, so way 1 becomes type 0, and a missing way counts as 0.
            holder.setChildClickListener(R.id.btn_reapply, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReApplyListener != null) {
                        onReApplyListener.onReApply((result.getWay() != null ? result.getWay() : 0) - 1, result.getType(), result.getOrderId(), result
                                .getId());
                    }
                }
            });
        }
    }

    /**
     * Parameters in order: the adjusted way, the invoice type, the order id and the invoice id.
     */
    public interface OnReApplyListener {
        void onReApply(int type, int invoiceType, long orderId, long id);
    }

    /**
     * Optional; when null, reapply taps do nothing.
     */
    private OnReApplyListener onReApplyListener;

    public void setOnReApplyListener(OnReApplyListener onReApplyListener) {
        this.onReApplyListener = onReApplyListener;
    }
}
