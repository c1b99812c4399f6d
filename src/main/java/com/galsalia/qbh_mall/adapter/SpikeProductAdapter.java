/*
 * Binds a flash-sale product card with image, name, sale price and an original price styled
 * through TextViewUtil.line after its text is set.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.product.HomeTopResult;
import com.galsalia.qbh_mall.utils.TextViewUtil;

import java.util.List;

public class SpikeProductAdapter extends GoAdapter<HomeTopResult.ActivityBean.ProductListBean> {

    public SpikeProductAdapter(Context context, List<HomeTopResult.ActivityBean.ProductListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(final GoViewHolder holder, final HomeTopResult.ActivityBean.ProductListBean result, int position) {
        if (result != null) {
            // The sale price is the activity price when one exists and the VIP price otherwise;
            // since the VIP price is also shown as the original price, a product with no activity
            // price shows the same value twice. getVipPrice is called in both cases, so a null VIP
            // price throws here.
            holder.setImageLoader(R.id.iv_product_image, new GoViewHolder.ImageLoader() {
                @Override
                public void loadImage(ImageView imageView) {
                    GlideUtil.load(mContext, result.getRealPicture(), imageView);
                }
            }).setText(R.id.tv_price, (result.getActivityPrice() != null ? result.getActivityPrice().toString() : result.getVipPrice().toString()))
                    .setText(R.id.tv_original_price, result.getVipPrice().toString())
                    .setText(R.id.tv_product_name,result.getName());
            TextView originalPrice = holder.getView(R.id.tv_original_price);
            TextViewUtil.line(originalPrice);
        }
    }
}
