/*
 * Binds the product details gift list, loading each gift's real picture into its image view
 * through GlideUtil. No text is bound, and the entry is not checked for null.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.product.ProductDetailsResult;

import java.util.List;

/**
 * 產品詳情頁贈品列表Adapter
 */
public class ProductDetailsGiftAdapter extends GoAdapter<ProductDetailsResult.ProductDetailBean.GiftListBean> {

    public ProductDetailsGiftAdapter(Context context, List<ProductDetailsResult.ProductDetailBean.GiftListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, final ProductDetailsResult.ProductDetailBean.GiftListBean giftListBean, int position) {
        holder.setImageLoader(R.id.iv_gift_image, new GoViewHolder.ImageLoader() {
            @Override
            public void loadImage(ImageView imageView) {
                // The picture path is read only when the holder calls the loader, not at the start
                // of the bind.
                GlideUtil.load(mContext, giftListBean.getRealPicture(), imageView);
            }
        });
    }
}
