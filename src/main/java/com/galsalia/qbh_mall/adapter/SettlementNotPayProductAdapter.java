/*
 * Binds one product line of a settlement that is not yet paid: title, specification, price,
 * quantity and image, plus two optional sections built at bind time, service tags in a flexbox and
 * gift items in a linear layout. Each section is shown only when its list has entries, and each
 * container is emptied before children are added, because the row views are reused. Child views
 * are created new on every bind, one per list entry.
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
import com.galsalia.qbh_mall.entity.order.SettlementResult;
import com.galsalia.qbh_mall.widget.MyOrderFittingItemView;
import com.galsalia.qbh_mall.widget.ServiceTextView;

import java.util.List;

public class SettlementNotPayProductAdapter extends GoAdapter<SettlementResult.ProductListBean> {

    public SettlementNotPayProductAdapter(Context context, List<SettlementResult.ProductListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(final GoViewHolder holder, final SettlementResult.ProductListBean productBean, int position) {
        if (productBean != null) {
            // The title joins name and specification with no separator, and the specification is
            // also shown on its own in tv_param; the calls chain because each setter returns the
            // holder.
            holder.setText(R.id.tv_product_title, productBean.getName() + productBean.getSpecification())
                    .setText(R.id.tv_param, productBean.getSpecification())
                    .setText(R.id.tv_product_price, "￥" + productBean.getPrice().toString())
                    .setText(R.id.tv_product_count, "x" + productBean.getAmount())
                    .setImageLoader(R.id.iv_product_image, new GoViewHolder.ImageLoader() {
                        @Override
                        public void loadImage(ImageView imageView) {
                            GlideUtil.load(mContext, productBean.getRealPicture(), imageView);
                        }
                    });

            // 根据安心服务的集合是否为空，来决定是否显示服务
            if (productBean.getSecurityList() != null && !productBean.getSecurityList().isEmpty()) {
                // With a null or empty list the service section is hidden instead.
                holder.setVisibility(R.id.ll_service_layout, View.VISIBLE);
                FlexboxLayout flexboxLayout = holder.getView(R.id.fl_service_container);
                // Without clearing, a reused row would add the new tags after the old ones, e.g. 2
                // old plus 3 new would show 5.
                flexboxLayout.removeAllViews();
                for (int i = 0; i < productBean.getSecurityList().size(); i++) {
                    // One ServiceTextView per service entry, labelled with that entry's
                    // productName.
                    ServiceTextView serviceTextView = new ServiceTextView(mContext);
                    serviceTextView.setText(productBean.getSecurityList().get(i).getProductName());
                    flexboxLayout.addView(serviceTextView);
                }
            } else {
                holder.setVisibility(R.id.ll_service_layout, View.GONE);
            }

            // 根据配件的集合是否为空，来决定是否显示配件
            if (productBean.getGiftList() != null && !productBean.getGiftList().isEmpty()) {
                // Same rule as the service section: the fitting section is hidden when there are
                // no gifts.
                holder.setVisibility(R.id.ll_fitting_layout, View.VISIBLE);
                LinearLayout linearLayout = holder.getView(R.id.ll_fitting_container);
                // Cleared for the same reason as the service container, so a reused row lists only
                // this product's gifts.
                linearLayout.removeAllViews();
                for (int i = 0; i < productBean.getGiftList().size(); i++) {
                    // Each gift becomes one MyOrderFittingItemView holding its picture and name.
                    MyOrderFittingItemView fittingItemView = new MyOrderFittingItemView(mContext);
                    fittingItemView.setFittingImage(productBean.getGiftList().get(i).getRealProductPicture());
                    fittingItemView.setFittingName(productBean.getGiftList().get(i).getProductName());
                    linearLayout.addView(fittingItemView);
                }
            } else {
                holder.setVisibility(R.id.ll_fitting_layout, View.GONE);
            }
        }
    }
}
