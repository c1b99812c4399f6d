/*
 * Lists after-sale orders with product picture, title, spec and a combined type and status line.
 * The type string drives two things: the label in front of the after-sale number, and which of
 * three detail screens the details button opens. That button also passes the order id as a string
 * extra under "after_order_id".
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.afterorder.AfterSaleOrderResult;
import com.galsalia.qbh_mall.mvp.order_details.view.AfterSaleDetailsExchangeActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.AfterSaleDetailsOnlyRefundActivity;
import com.galsalia.qbh_mall.mvp.order_details.view.AfterSaleDetailsReturnedPurchaseActivity;

import java.util.List;

/**
 * f_售后界面（Adapter）
 */
public class AfterSaleAdapter extends GoAdapter<AfterSaleOrderResult> {
    public AfterSaleAdapter(Context context, List<AfterSaleOrderResult> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final AfterSaleOrderResult result, int position) {
        if (result == null) {
            return;
        }

        // "ExchangeGoods" gets the exchange label and any other type gets the refund label.
        // getType() must be non-null, or equals throws.
        holder.setText(R.id.tv_refund_order_number, (result.getType().equals("ExchangeGoods") ? "换货编号" : "退款编号：") + result.getAfterNo())
                .setText(R.id.tv_product_title, result.getProductTitle())
                .setText(R.id.tv_param, result.getSpecification())
                .setText(R.id.tv_refund_status, result.getTypeDesc() + " " + result.getStatusDesc())
                .setImageLoader(R.id.iv_product_image, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.load(mContext, result.getRealProductPicture(), imageView);
                    }
                })
                .setChildClickListener(R.id.tv_view_after_sale_details, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The three branches differ only in the target screen. A type matching
                        // none of "Refund", "SaleReturn" or "ExchangeGoods" makes the tap do
                        // nothing.
                        if (result.getType().equals("Refund")) {
                            Intent intent = new Intent(mContext, AfterSaleDetailsOnlyRefundActivity.class);
                            Bundle bundle = new Bundle();
                            // The numeric id becomes a string via + "", so the detail screen must
                            // read it with getString rather than getInt.
                            bundle.putString("after_order_id", result.getId() + "");
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);

                        } else if (result.getType().equals("SaleReturn")) {
                            Intent intent = new Intent(mContext, AfterSaleDetailsReturnedPurchaseActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("after_order_id", result.getId() + "");
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);

                        } else if (result.getType().equals("ExchangeGoods")) {
                            Intent intent = new Intent(mContext, AfterSaleDetailsExchangeActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("after_order_id", result.getId() + "");
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);

                        }

                    }
                });
    }
}
