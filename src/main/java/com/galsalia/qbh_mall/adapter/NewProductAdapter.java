/*
 * Binds home-page new-product cards and loads each card's homepage image with Glide. The card at
 * position 0 is given twice the height of every other card.
 */
package com.galsalia.qbh_mall.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.common.adapter.GoViewHolder;
import com.galsalia.qbh_mall.common.utils.Dimens;
import com.galsalia.qbh_mall.common.utils.image.GlideUtil;
import com.galsalia.qbh_mall.entity.product.HomeTopResult;

import java.util.List;

public class NewProductAdapter extends GoAdapter<HomeTopResult.HotListBean> {

    public NewProductAdapter(Context context, List<HomeTopResult.HotListBean> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    public void convert(GoViewHolder holder, HomeTopResult.HotListBean result, int position) {
        if (result != null) {
            // 首条数据高度与其余数据高度不一致，设置高度
            if (position == 0) {
                // 获取CardView的布局参数
                CardView mCardView = holder.getView(R.id.cv_layout);
                ViewGroup.LayoutParams layoutParams = mCardView.getLayoutParams();
                // 设置CardView的高度
                layoutParams.height = 2 * Dimens.dp2px(Dimens.getDp(mContext, R.dimen.dp_125));
                // Reassigning the layout params makes the card lay out again with the new height.
                mCardView.setLayoutParams(layoutParams);
            } else {
                // 获取CardView的布局参数
                CardView mCardView = holder.getView(R.id.cv_layout);
                ViewGroup.LayoutParams layoutParams = mCardView.getLayoutParams();
                // 设置CardView的高度
                layoutParams.height = Dimens.dp2px(Dimens.getDp(mContext, R.dimen.dp_125));
                mCardView.setLayoutParams(layoutParams);
            }
            // The image is loaded directly on every bind, not through the holder's image loader
            // callback.
            ImageView iv_product_image = holder.getView(R.id.iv_product_image);
            // 加载图片
            GlideUtil.load(mContext, result.getRealHomepage(), iv_product_image);
        }
    }
}
