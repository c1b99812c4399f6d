/*
 * Fills the grid cards of a home category with a product picture, name, original price and VIP
 * price, plus an enterprise price for enterprise members. Which price labels appear and how the
 * VIP price is formatted depend on vipType, which the parent adapter sets before binding.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.product.HomeCategoryResult;
import com.galsalia.qbh_mall.utils.TextViewUtil;
import com.galsalia.qbh_mall.utils.ToolUtils;

import java.util.List;

class HomeCategoryTopAdapter extends GoAdapter<HomeCategoryResult.UptListBean> {
    private OnMoreCategoryClickListener onMoreCategoryClickListener;

    private String vipType = "";

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
        // A null argument is stored as "", so getVipType never returns null.
        if (this.vipType == null) this.vipType = "";
    }

    HomeCategoryTopAdapter(Context context, List<HomeCategoryResult.UptListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final HomeCategoryResult.UptListBean result, int position) {
        if (result != null) {
            holder.setImageLoader(R.id.iv_product_image, new GoViewHolder.ImageLoader() {
                @Override
                public void loadImage(ImageView imageView) {
                    GlideUtil.load(mContext, result.getRealPicture(), imageView);
                }
            }).setText(R.id.tv_original_price, "官方价 ￥" + result.getMarkerPrice().toString())
                    .setText(R.id.tv_product_name, result.getName())
                    .setVisibility(R.id.txt_eprice, "Enterprise".equals(vipType) ? View.VISIBLE : View.GONE)
                    .setText(R.id.txt_eprice, "企业内购价 ￥" + result.getEprice().toString())
                    .setText(R.id.tv_vip_price, "内购价 ￥" + ("Common".equals(vipType) ? ToolUtils.conversionChar
                            (result.getVipPrice()) : result.getVipPrice().toString()));
            // Applied to the same original-price view after its text has been set.
            TextViewUtil.line((TextView) holder.getView(R.id.tv_original_price));
        }
    }

    public interface OnMoreCategoryClickListener {
        void onMoreClick();
    }

    public void setOnMoreCategoryClickListener(OnMoreCategoryClickListener onMoreCategoryClickListener) {
        this.onMoreCategoryClickListener = onMoreCategoryClickListener;
    }

}
