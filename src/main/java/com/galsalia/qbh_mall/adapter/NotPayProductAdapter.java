/*
 * Binds one product line of an unpaid order. It fills in a title built from name plus
 * specification, the unit price, the quantity and the picture, then two optional sections. Service
 * guarantees become ServiceTextView chips in a FlexboxLayout, and gifts become
 * MyOrderFittingItemView rows in a LinearLayout. Each section is hidden when its list is null or
 * empty.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.order.OrderListResult;
import com.galsalia.qbh_mall.widget.MyOrderFittingItemView;
import com.galsalia.qbh_mall.widget.ServiceTextView;

import java.util.List;

public class NotPayProductAdapter extends GoAdapter<OrderListResult.OrderProductListBean> {

    public NotPayProductAdapter(Context context, List<OrderListResult.OrderProductListBean> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    public void convert(GoViewHolder holder, OrderListResult.OrderProductListBean productBean, int position) {
        if (productBean != null) {
            // The title joins name and specification with no separator, while tv_param shows the
            // specification alone.
            holder.setText(R.id.tv_product_title, productBean.getName() + productBean.getSpecification())
                    .setText(R.id.tv_param, productBean.getSpecification())
                    .setText(R.id.tv_product_price, "￥" + productBean.getUnitPrice().toString())
                    .setText(R.id.tv_product_count, "x" + productBean.getAmount())
                    .setImageLoader(R.id.iv_product_image, new GoViewHolder.ImageLoader() {
                        @Override
                        public void loadImage(ImageView imageView) {
                            GlideUtil.load(mContext, productBean.getRealPicture(), imageView);
                        }
                    });
            if (productBean.getSecurityList() != null && !productBean.getSecurityList().isEmpty()) {
                holder.setVisibility(R.id.ll_service_layout, View.VISIBLE);
                FlexboxLayout mFlexboxLayout = holder.getView(R.id.fl_service_container);
                // Cleared before adding because a reused holder's container would otherwise keep
                // the chips of an earlier product.
                mFlexboxLayout.removeAllViews();
                for (int i = 0; i < productBean.getSecurityList().size(); i++) {
                    ServiceTextView serviceTextView = new ServiceTextView(mContext);
                    // Each chip's text is the security name followed directly by its
                    // specification.
                    serviceTextView.setText(productBean.getSecurityList().get(i).getSecurity() + productBean.getSecurityList().get(i).getSecuritySpecification());
                    mFlexboxLayout.addView(serviceTextView);
                }
            } else {
                // Hiding on every bind with no services stops a recycled holder from showing a
                // previous product's section.
                holder.setVisibility(R.id.ll_service_layout, View.GONE);
            }

            if (productBean.getGiftList() != null && !productBean.getGiftList().isEmpty()) {
                holder.setVisibility(R.id.ll_fitting_layout, View.VISIBLE);
                LinearLayout mLl_fitting_container = holder.getView(R.id.ll_fitting_container);
                // Cleared for the same reason as the service container; each gift then gets one
                // row with its picture, count and name.
                mLl_fitting_container.removeAllViews();
                for (int i = 0; i < productBean.getGiftList().size(); i++) {
                    MyOrderFittingItemView myOrderFittingItemView = new MyOrderFittingItemView(mContext);
                    myOrderFittingItemView.setFittingImage(productBean.getGiftList().get(i).getRealPicture());
                    myOrderFittingItemView.setFittingCount(productBean.getGiftList().get(i).getAmount());
                    myOrderFittingItemView.setFittingName(productBean.getGiftList().get(i).getName());
                    mLl_fitting_container.addView(myOrderFittingItemView);
                }
            } else {
                // Hiding here keeps a recycled holder from showing gifts that belong to another
                // product.
                holder.setVisibility(R.id.ll_fitting_layout, View.GONE);
            }
        }
    }
}
